/*
 * Creates the version-1 marend.db database with one shoucang table of favourite texts, keyed by an
 * integer _id with a content column.
 */
package com.xiao.marend.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 收藏数据库
 */
public class YeSqlite extends SQLiteOpenHelper {

	public YeSqlite(Context context) {
		super(context, "marend.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String title = "shoucang";
		db.execSQL("create table "+title+"(_id integer primary key,content text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
