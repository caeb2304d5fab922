/*
 * Stores video entries in one SQLite table and reads them back: onCreate builds the table on first
 * open, insertData writes parallel arrays as rows, and selectData returns all rows as a cursor.
 */
package net.zallaro.jivelite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SqlOpenHelper extends SQLiteOpenHelper {
	static String DATABASE_NAME = "mydb.db";

	static int VERSION = 1;
	String TABLE_NAME1 = "mytable";
	int idd= 1;
	String name = "name";
	String img = "img";
	String videourl="videourl";
	String youtubeurl="youtubeurl";

	/**
	 * selectData names its columns, so cursor indexes follow that select list (idd at 0), not this
	 * creation order.
	 */
	String SCRIPT1 = "create table " + TABLE_NAME1 + "(" + name + " TEXT,"
			+ "idd INTEGER," +img+" TEXT,"+videourl+" TEXT,"+youtubeurl+" TEXT)";
	SQLiteDatabase sqldb;

	public SqlOpenHelper(Context context, String name,
			SQLiteDatabase.CursorFactory cursorFactory, int version) {
		super(context, name, cursorFactory, version);
		System.out.println("@@@@@constr...");

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("!!!!!!!!!!!oncresqlitee");
		db.execSQL(SCRIPT1);
	}

	/**
	 * Left empty, so raising VERSION keeps the existing table unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Index i across the five arrays forms one row, so every array must be at least as long as
	 * aname; one ContentValues is reused because all five keys are overwritten each pass.
	 */
	public void insertData(String[] aname, Integer[] id, String[] aimg,String[] videourl,String[] youtubeurl) {
		sqldb = getWritableDatabase();
		ContentValues values = new ContentValues();
		for (int i = 0; i < aname.length; i++) {
			values.put(name, aname[i]);
			values.put("idd", id[i]);
			values.put(img, aimg[i]);
			values.put("videourl", videourl[i]);
			values.put("youtubeurl", youtubeurl[i]);
			sqldb.insert(TABLE_NAME1, null, values);
			Log.v("data inserte", "dsfdsf");

		}
		sqldb.close();
	}

	/**
	 * The database is left open so the returned cursor stays readable; the caller must close it.
	 */
	public Cursor selectData() {
		String query = "Select idd,name,img,videourl,youtubeurl From " + TABLE_NAME1;
		sqldb = getWritableDatabase();
		Cursor cursor = sqldb.rawQuery(query, null);
		if (cursor == null) {
			System.out.println("cursor null");
		} else {
			System.out.println("> cursuone al=" + cursor);
		}
		return cursor;
	}
}
