/*
 * Keeps purchase rows in a SQLite file through SQLiteOpenHelper, which creates the single table
 * with a text key and an integer quantity the first time the file is opened.
 * queryAllPurchasedItems opens the file lazily, and close releases it.
 */
package net.garlaria.english.main;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The purchased items, one row per product id ("_id", the first column).
 */
public class PurchaseDatabase {
	private static final String DATABASE_NAME = "purchase.db";
	private static final String PURCHASED_ITEMS_TABLE = "purchased";

	private final DatabaseHelper mDatabaseHelper;

	public PurchaseDatabase(Context context) {
		mDatabaseHelper = new DatabaseHelper(context);
	}

	public Cursor queryAllPurchasedItems() {
		// All-null arguments select every column and row with no ordering; the caller closes the
		// returned cursor.
		return mDatabaseHelper.getReadableDatabase().query(PURCHASED_ITEMS_TABLE, null, null, null,
				null, null, null);
	}

	public void close() {
		mDatabaseHelper.close();
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + PURCHASED_ITEMS_TABLE
					+ " (_id TEXT PRIMARY KEY, quantity INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
	}
}
