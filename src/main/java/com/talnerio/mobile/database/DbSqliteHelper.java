/*
 * Defines the table and column names of the app's local SQLite database and builds its schema
 * through SQLiteOpenHelper. The two data classes in this package each create their own instance
 * and use the shared constants in their queries. DBHelper also uses the literal names circleId and
 * tbl_notification, so those must stay in step with the CREATE statements here. onCreate builds
 * all three tables in a new database file, and onUpgrade adds the two later tables when an older
 * file is opened.
 */
package com.talnerio.mobile.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbSqliteHelper extends SQLiteOpenHelper{

  public static final String operatorId = "OperatorId";
  public static final String circularId = "CircularId";
  public static final String ContactNumber = "ContactNumber";
  public static final String phContactTable = "phContactTable";
  public static final String primaryKey = "primaryKey";
  /**
   * Every instance opens this same file, so both data classes share one database.
   */
  public static final String DATABASE_NAME = "t24.db";
    /**
     * SQLiteOpenHelper compares this value with the version stored in the file and calls onUpgrade
     * when the stored one is lower.
     */
    private static final int DATABASE_VERSION = 2;
  public static final String TBL_COUPON ="tbl_coupon";
    // Table columns

    public static final String _ID = "_id";
    public static final String COUPON_CODE = "couponCode";
    public static final String PROMO_CODE = "promoCode";
    public static final String COUPON_START_DATE = "couponStartDate";
    public static final String COUPON_END_DATE = "couponEndDate";
    public static final String PROMO_HEADER_1 = "promoHeader1";
    public static final String PROMO_HEADER_2 = "promoHeader2";
    public static final String PROMO_HEADER_3 = "promoHeader3";
    public static final String PROMO_IMAGE = "promoImage";
    public static final String PROMO_STORE = "promoStore";
    public static final String PROMO_VALIDITY_MSG = "promoValidityMsg";
    public static final String PROMO_BRAND = "promoBrand";
    public static final String PROMO_FORMAT = "promoFormat";
    public static final String PROMO_SELECTED= "promoSelected";

                /**
                 * The autoincrement key is column 0 and the number is column 1, the order
                 * AppContactDataSource relies on.
                 */
                private static final String createPhContactTable = "create table if not exists "
                            + phContactTable + "("+ primaryKey+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                            + ContactNumber+ " Text not null);";


    /**
     * Has no unique constraint on couponCode; uniqueness per code depends only on the upsert in
     * DBHelper.insertUsedCoupon.
     */
    private static final String CREATE_COUPON_TBL = "CREATE TABLE IF NOT EXISTS " + TBL_COUPON + "( "
                + _ID + " integer primary key autoincrement, "
                + COUPON_CODE + " VARCHAR (100), "
                + PROMO_CODE + " VARCHAR (100), "
                + COUPON_START_DATE + " VARCHAR (250), "
                + COUPON_END_DATE + " VARCHAR (250), "
                + PROMO_HEADER_1 + " VARCHAR (250), "
                + PROMO_HEADER_2 + " VARCHAR (250), "
                + PROMO_HEADER_3 + " VARCHAR (250), "
                + PROMO_IMAGE + " VARCHAR (550), "
                + PROMO_STORE + " VARCHAR (550), "
                + PROMO_VALIDITY_MSG + " VARCHAR (550), "
                + PROMO_BRAND + " VARCHAR (250), "
                + PROMO_FORMAT + " VARCHAR (250), "
                + "circleId VARCHAR (100),"
                + PROMO_SELECTED + " VARCHAR (20) );";

    /**
     * Built in onCreate, and in onUpgrade for a database upgraded from version 1.
     */
    private static final String CREATE_NOTIFICATION_TABL = "CREATE TABLE IF NOT EXISTS tbl_notification( "
            + "tab_id integer primary key autoincrement, "
            + "notification_id VARCHAR (250), "
            + "notification_message VARCHAR (1000) );";


    /**
     * Passing a null cursor factory makes queries return the default cursor type.
     */
    public DbSqliteHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase sqldatabase) {

    // Runs only when the database file is first created.
    sqldatabase.execSQL(createPhContactTable);
      sqldatabase.execSQL(CREATE_COUPON_TBL);
      sqldatabase.execSQL(CREATE_NOTIFICATION_TABL);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // A database older than version 2 lacks the coupon and notification tables.
      if(oldVersion < 2){
          // Opening a version-1 file gives oldVersion 1, which is below 2, so both statements run;
          // IF NOT EXISTS makes them harmless if either table is already present.
          db.execSQL(CREATE_COUPON_TBL);
          db.execSQL(CREATE_NOTIFICATION_TABL);
      }
  }
}
