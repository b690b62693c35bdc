/*
 * Reads and writes phone numbers in the phContactTable of the database that DbSqliteHelper builds.
 * open() must run before any other call, because every query uses the database handle that it
 * sets. Rows come back as ContactsModel objects that carry only the number.
 */
package com.talnerio.mobile.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.talnerio.mobile.model.ContactsModel;

import java.util.ArrayList;

public class AppContactDataSource {
  private SQLiteDatabase sqlDatabase;
  private DbSqliteHelper sqlHelper;
  /**
   * Column order matters: index 0 is the key and index 1 is the number, which is the index
   * getAllContacts reads.
   */
  private String[] allColumns = { DbSqliteHelper.primaryKey, DbSqliteHelper.ContactNumber};

  public AppContactDataSource(Context context) {
    sqlHelper = new DbSqliteHelper(context);
  }

  /**
   * Leaves sqlDatabase null until it is called, so any query made earlier fails.
   */
  public void open() throws SQLException {
    sqlDatabase = sqlHelper.getWritableDatabase();
  }

  public void close() {
    sqlHelper.close();
  }

  /**
   * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
   */
  public Long createContacts(ContentValues contentValues) {
    Long insertId = sqlDatabase.insert(DbSqliteHelper.phContactTable, null, contentValues);
    return insertId;
  }
  
  /**
   * Matches on the number column, so every row holding that number is updated; returns 0 when none
   * match.
   */
  public int updateContacts(ContentValues contentValues, String contactNumber) {
	  
	  int updatedRows = sqlDatabase.update(DbSqliteHelper.phContactTable, contentValues,
				DbSqliteHelper.ContactNumber + " = ?", new String[]{String.valueOf(contactNumber)});
	  return updatedRows;
  }

  /**
   * Only the cursor's row count is read; the cursor is closed before returning.
   */
  public boolean isContactAvailableOrNot(String contactNumber) {
	
	  Cursor cursor = sqlDatabase.query(DbSqliteHelper.phContactTable,
        									new String[]{DbSqliteHelper.ContactNumber}, DbSqliteHelper.ContactNumber + "=?",
        									new String[]{contactNumber}, null, null, null,null);
	  int count = cursor.getCount();
	  cursor.close();
	  if( count > 0 ){
		  
		  return true;
	  }
	  else {
		  
		  return false;
	  }
  }
  public ArrayList<ContactsModel> getAllContacts() {
	  
	ArrayList<ContactsModel> appContactsList = new ArrayList<ContactsModel>();

    Cursor cursor = sqlDatabase.query(DbSqliteHelper.phContactTable, allColumns, null, null, null, null, null);

    // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is skipped
    // and an empty list is returned.
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
    	
    	ContactsModel appContactModel = new ContactsModel();
    	// Only the number is copied; the primary key at index 0 is read by the query but not kept.
    	appContactModel.setMobileNumber(cursor.getString(1));
    	appContactsList.add(appContactModel);
      cursor.moveToNext();
    }
    // make sure to close the cursor
    cursor.close();
    return appContactsList;
  }
  
  /**
   * Applies the same row-to-model mapping as the loop in getAllContacts, taking the number from
   * column 1.
   */
  private ContactsModel cursorToContactsList(Cursor cursor) {
	  
	ContactsModel appContactModel = new ContactsModel();
    appContactModel.setMobileNumber(cursor.getString(1));
    return appContactModel;
  }
}
