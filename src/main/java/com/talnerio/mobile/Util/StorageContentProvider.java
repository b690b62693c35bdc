package com.talnerio.mobile.Util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets a camera app write the profile photo into the app's private files directory when external
 * storage is not mounted (ProfileFragment.takePicture). Every Uri of this authority opens the one
 * photo file; there are no rows to query or change.
 */
public class StorageContentProvider extends ContentProvider {

	public static final Uri CONTENT_URI = Uri.parse("content://com.talnerio.mobile.storage/");

	/**
	 * The same name ProfileFragment gives picFile in the files directory.
	 */
	private static final String PHOTO_FILE_NAME = "acme_group_temp_photo.jpg";

	@Override
	public boolean onCreate() {
		// There is nothing to load, and true marks the provider as ready.
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File file = new File(getContext().getFilesDir(), PHOTO_FILE_NAME);
		// The requested mode is ignored. The file is opened read-write and created if it is
		// missing, so a writer can fill it on first use.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
	}

	@Override
	public String getType(Uri uri) {
		// Every Uri reports JPEG, matching the one photo file that openFile returns.
		return "image/jpeg";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
}
