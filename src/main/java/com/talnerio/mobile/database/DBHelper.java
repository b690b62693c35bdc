/*
 * Stores used coupons and notification messages in two tables of the database built by
 * DbSqliteHelper. Every public data method calls open() itself, so the single writable handle is
 * created on first use and reused while it stays open. Coupons are written as an upsert keyed by
 * coupon code: an existence query decides between update and insert. Reads walk a full-table
 * cursor into model lists. Errors inside try blocks are printed and swallowed. Failures in open()
 * or in the query before a read's try block propagate to the caller.
 */
package com.talnerio.mobile.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.talnerio.mobile.model.NotificationData;
import com.talnerio.mobile.model.UsedCoupponDetailsData;

import java.util.ArrayList;

public class DBHelper {

  /**
   * Shared by all methods; opened lazily by open().
   */
  private SQLiteDatabase db;
  private DbSqliteHelper sqliteDb;

  public DBHelper(Context context) {
    sqliteDb = new DbSqliteHelper(context);

  }

  /**
   * Reopens only when no handle exists yet or the last one was closed, so calling it repeatedly is
   * cheap.
   */
  public void open() throws SQLException {
    if (db == null || !db.isOpen()) {
      db = sqliteDb.getWritableDatabase();
    }
  }

  /**
   * Closes the helper's database, after which db.isOpen() is false and the next open() fetches a
   * fresh handle.
   */
  public void close() {
    sqliteDb.close();
  }

  private void closeCursor(Cursor cursor) {
    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
  }

    /**
     * Returns true when at least one coupon row has this code. Because open() and the query sit
     * outside the try block, failures there are thrown to the caller rather than reported as
     * false.
     */
    public boolean isUsedCouponCodeExists(String couponCode){
        open();
        Cursor cursor = db.query(DbSqliteHelper.TBL_COUPON, new String[]{DbSqliteHelper.COUPON_CODE}, DbSqliteHelper.COUPON_CODE
                        + " = ?"
                , new String[]{String.valueOf(couponCode)}, null, null,"1");
        try {
           if(cursor.getCount()>0){
               return true;
           }else{
               return false;
           }
        }
        catch (Exception ex) {
            ex.printStackTrace();

        }
        finally {
            // Runs even after a return inside the try block, so the cursor is closed on every path
            // once the query has succeeded.
            closeCursor(cursor);
        }
        // Reached only when reading the count threw.
        return false;
    }

    /**
     * Deletes every coupon row but keeps the table itself; errors are only printed.
     */
    public void dropTable() {
    try {
       open();
        db.execSQL("DELETE FROM "+DbSqliteHelper.TBL_COUPON);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * Upserts one coupon by its code. For example, if code A is already stored, the existence
     * check returns true and that row's columns are overwritten; otherwise a new row is added.
     * Failures are printed and the method returns normally, so the caller cannot tell whether
     * anything was written.
     */
    public void insertUsedCoupon(UsedCoupponDetailsData usedCouponObj){

      try
      {
        open();

          ContentValues cv = new ContentValues();
          cv.put(DbSqliteHelper.COUPON_CODE, usedCouponObj.getCouponCode());
          cv.put(DbSqliteHelper.PROMO_CODE, usedCouponObj.getPromoCode());
          cv.put(DbSqliteHelper.COUPON_START_DATE, usedCouponObj.getCouponStartDate());
          cv.put(DbSqliteHelper.COUPON_END_DATE, usedCouponObj.getCouponEndDate());
          cv.put(DbSqliteHelper.PROMO_HEADER_1, usedCouponObj.getPromoHeader1());
          cv.put(DbSqliteHelper.PROMO_HEADER_2, usedCouponObj.getPromoHeader2());
          cv.put(DbSqliteHelper.PROMO_HEADER_3, usedCouponObj.getPromoHeader3());
          cv.put(DbSqliteHelper.PROMO_IMAGE, usedCouponObj.getPromoImage());
          cv.put(DbSqliteHelper.PROMO_STORE, usedCouponObj.getPromoStore());
          cv.put(DbSqliteHelper.PROMO_VALIDITY_MSG, usedCouponObj.getPromoValidityMsg());
          cv.put(DbSqliteHelper.PROMO_BRAND, usedCouponObj.getPromoBrand());
          cv.put(DbSqliteHelper.PROMO_FORMAT, usedCouponObj.getPromoFormat());
          // The literal name must match the circleId column written out in the coupon CREATE
          // statement.
          cv.put("circleId", usedCouponObj.getCircleId());
          cv.put(DbSqliteHelper.PROMO_SELECTED, usedCouponObj.getPromoSelected());

          // The nested call runs open() again, which does nothing here because the handle is
          // already open.
          if(isUsedCouponCodeExists(usedCouponObj.getCouponCode())){
            db.update(DbSqliteHelper.TBL_COUPON, cv, DbSqliteHelper.COUPON_CODE+ " = ?",
                    new String[]{String.valueOf(usedCouponObj.getCouponCode())});
          }else{
            db.insert(DbSqliteHelper.TBL_COUPON, null, cv);
          }
      }catch(Exception ex){
        ex.printStackTrace();
      }
    }


    /**
     * Always inserts a new row, so sending the same notification id twice stores two rows.
     */
    public void insertNotification(NotificationData notificationObj){

        try
        {
            open();

            ContentValues cv = new ContentValues();
            cv.put("notification_id", notificationObj.getNotificationID());
            cv.put("notification_message", notificationObj.getNotificationMessage());

            db.insert("tbl_notification", null, cv);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Builds one model per coupon row, looking up each column by name so that the column order in
     * the table does not matter.
     */
    public ArrayList<UsedCoupponDetailsData> getAllUsedCoupons(){
        ArrayList<UsedCoupponDetailsData> couponList = new ArrayList<UsedCoupponDetailsData>();
        open();
        Cursor cursor = db.query(DbSqliteHelper.TBL_COUPON, null, null, null, null, null, null);
        try {
            // An empty table skips the loop and yields an empty list.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
               UsedCoupponDetailsData  coupon = new UsedCoupponDetailsData();
                coupon.setCouponCode(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.COUPON_CODE)));
                coupon.setPromoCode(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.PROMO_CODE)));
                coupon.setCouponStartDate(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.COUPON_START_DATE)));
                coupon.setCouponEndDate(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.COUPON_END_DATE)));
                coupon.setPromoHeader1(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.PROMO_HEADER_1)));
                coupon.setPromoHeader2(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.PROMO_HEADER_2)));
                coupon.setPromoHeader3(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.PROMO_HEADER_3)));
                coupon.setPromoImage(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.PROMO_IMAGE)));
                coupon.setPromoStore(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.PROMO_STORE)));
                coupon.setPromoValidityMsg(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.PROMO_VALIDITY_MSG)));
                coupon.setPromoBrand(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.PROMO_BRAND)));
                coupon.setPromoFormat(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.PROMO_FORMAT)));
                coupon.setCircleId(cursor.getString(cursor.getColumnIndex("circleId")));
                coupon.setPromoSelected(cursor.getString(cursor.getColumnIndex(DbSqliteHelper.PROMO_SELECTED)));
                couponList.add(coupon);
                cursor.moveToNext();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // A failure while reading rows returns null instead of a partial list, so callers must
            // handle both null and empty results.
            return  null;
        }
        finally {
            closeCursor(cursor);
        }
        return couponList;
    }

    /**
     * Reads every notification row in the same way; it returns an empty list for an empty table
     * and null if reading fails.
     */
    public ArrayList<NotificationData> getAllNotificationMessage(){
        ArrayList<NotificationData> notificationList = new ArrayList<NotificationData>();
        open();
        Cursor cursor = db.query("tbl_notification", null, null, null, null, null, null);
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
              NotificationData notificationData = new NotificationData();

                notificationData.setNotificationID(cursor.getString(cursor.getColumnIndex("notification_id")));
                notificationData.setNotificationMessage(cursor.getString(cursor.getColumnIndex("notification_message")));

                notificationList.add(notificationData);
                cursor.moveToNext();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return  null;
        }
        finally {
            closeCursor(cursor);
        }
        return notificationList;
    }



}
