package com.quavarix.soutantivy;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.Robolectric;

/**
 * The device's contacts, which the host lacks: a provider that takes inserts and lists no phone
 * rows, enough for MainActivity's first-run service contact.
 */
public class Contacts extends ContentProvider {
	private long rows;

	/** Registers it for this test's application. */
	public static void install() {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		return new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER});
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, ++rows);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
