/*
 * Wraps the favourites table in a lazily created shared instance. Each call opens the database,
 * runs one insert, delete or query on shoucang keyed by the content text, and closes it, so no
 * connection stays open between calls.
 */
package com.xiao.marend.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class YeSqliteUtil {

	/**
	 * Created on the first getInstance call and reused afterwards; only that first context reaches
	 * the helper, and contexts passed in later calls are ignored.
	 */
	private static YeSqliteUtil instance = null;
	private  YeSqlite dbHelper = null;

	public static YeSqliteUtil getInstance(Context context){
		if(instance == null){
			instance = new YeSqliteUtil(context);
		}
		return instance;
	}

	public YeSqliteUtil(Context context){
		dbHelper = new YeSqlite(context);
	}
	/**
	 * 增加收藏数据
	 */
	public void addShouCang(String content){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("content", content);
		// SQLite assigns _id because it is the integer primary key, so saving the same text twice
		// yields two separate rows.
		db.insert("shoucang", "_id", cv);
		db.close();
	}
	/**
	 * 删除收藏数据
	 */
	public void deleteShouCang(String content){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Matches on the text, so every row with exactly this content is removed at once.
		db.delete("shoucang", "content=?", new String[]{content});
		db.close();
	}
	/**
	 * 获取收藏数据
	 */
	public ArrayList<String> getShouCang(){
		ArrayList<String> contents = new ArrayList<String>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.query("shoucang", null, null, null, null, null, null);
		// Walks the cursor by absolute position; rows come back in whatever order SQLite returns
		// them, since no sort order is requested.
		for(int a=0 ; a<cursor.getCount() ; a++){
			cursor.moveToPosition(a);
			String content = cursor.getString(cursor.getColumnIndex("content"));
			contents.add(content);
		}
		db.close();
		cursor.close();
		return contents;
	}
	/**
	 * 判断收藏数据存不存在
	 */
	public boolean isShouCang(String content){
		boolean exists = false;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String selection = "content=?";
		String[] selectionArgs = {content};
		Cursor cursor = db.query("shoucang",null,selection,selectionArgs,null,null,null);
		// Any matching row counts, so duplicated texts still give true.
		if(cursor.getCount()>0){
			exists = true;
		}
		db.close();
		cursor.close();
		return exists;
	}
}
