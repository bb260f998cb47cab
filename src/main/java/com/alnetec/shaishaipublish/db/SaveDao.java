/*
 * Stores and reads offline-saved posts in the save_offline table that Save_offLineHelper creates.
 * Each method gets its own database from the helper and closes it before returning, so no
 * connection or cursor is shared between calls. Rows are written with addOffSave, found by their
 * stype flag through searchStypeOne or searchStypenull, read back by id or all at once with the
 * two queryAll overloads, and removed by id with deleteSave.
 */
package com.alnetec.shaishaipublish.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SaveDao {
	/**
	 * One helper is built per DAO; each method below opens a database from it and closes that
	 * database before returning.
	 */
	private Save_offLineHelper helper;

      public SaveDao(final Context context) {
    	  helper = new Save_offLineHelper(context);
	}

	/**
	 * 保存数据进入离线数据库
	 * @param message
	 * @param images
	 * @param created_at
	 * @param loc_text
	 * @param alt
	 * @param weather
	 * @param stype
	 */
	public void addOffSave(String message,String images,String created_at,String loc_text,String alt,String weather,String stype){

		// _id is left out so SQLite assigns the next autoincrement key; the value insert returns
		// (the new row id, or -1 on error) is discarded.
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("message", message);
		values.put("images", images);
		values.put("created_at", created_at);
		values.put("loc_text", loc_text);
		values.put("alt", alt);
		values.put("weather", weather);
		values.put("stype", stype);
		db.insert("save_offline", null, values);
		db.close();
	}

	/**
	 * 删除已传的保存数据
	 * @param _id
	 */
	public void deleteSave(int _id){
		SQLiteDatabase db =  helper.getWritableDatabase();
		// _id is the primary key, so at most one row is removed; an id with no row deletes nothing
		// and raises no error.
		db.delete("save_offline", "_id=?", new String[]{_id+""});
		db.close();
	}

	/**
	 * 查找是否有传输状态为1的数据，未传成功的数据
	 * @return
	 */
	public int searchStypeOne(){
		SQLiteDatabase db = helper.getReadableDatabase();
		// stype is stored as text, so the flag is matched as the string "1".
		Cursor cursor = db.rawQuery("select _id from save_offline where stype=?", new String[]{"1"});
		// Only the first matching row's id is returned, in whatever order SQLite scans. -1 cannot
		// clash with a real id because autoincrement keys start at 1.
		int _id=-1;
		if(cursor.moveToFirst()){
			_id = cursor.getInt(0);
			cursor.close();
			db.close();
			return _id;
		}else{
			cursor.close();
			db.close();
			return -1;
		}
	}

	/**
	 * 查找是否有传输状态为0的数据，未传成功的数据
	 * @return
	 */
	public int searchStypenull(){
		SQLiteDatabase db = helper.getReadableDatabase();
		// Same lookup as searchStypeOne, but for rows whose stype is the string "0".
		Cursor cursor = db.rawQuery("select _id from save_offline where stype=?", new String[]{"0"});
		int _id=-1;
		if(cursor.moveToFirst()){
			_id = cursor.getInt(0);
			cursor.close();
			db.close();
			return _id;
		}else{
			cursor.close();
			db.close();
			return -1;
		}
	}
	/**
	 * 查找某记录
	 * @param _id
	 * @return
	 */
	public Save_bean queryAll(int _id){
		// If no row matches, the loop never runs and this bean is returned with none of its
		// setters called, never null.
		Save_bean info = new Save_bean();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from save_offline where _id=?", new String[]{_id+""});
		while(cursor.moveToNext()){	
			// Column indexes follow the order of the create statement in Save_offLineHelper: 0 is
			// _id, 1 is message, and so on up to 7 for stype.
			String message = cursor.getString(1);
			String images = cursor.getString(2);
			String created_at = cursor.getString(3);
			String loc_text = cursor.getString(4);
			String alt = cursor.getString(5);
			String weather = cursor.getString(6);
			String stype = cursor.getString(7);
			
			info.setMessage(message);
			info.setImages(images);
			info.setCreated_at(created_at);
			info.setAlt(alt);
			info.setWeather(weather);
			info.setStype(stype);
			info.setLoc_text(loc_text);
		}
		cursor.close();
		db.close();
		return info;
	}
	/**
	 * 查找所有的数据
	 * @return
	 */
	public List<Save_bean> queryAll(){
		List<Save_bean> list = new ArrayList<Save_bean>();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from save_offline", null);
		while(cursor.moveToNext()){	
			// Here the id is copied into each bean, so callers can pass it to deleteSave. An empty
			// table gives an empty list.
			int _id = cursor.getInt(0);
			String message = cursor.getString(1);
			String images = cursor.getString(2);
			String created_at = cursor.getString(3);
			String loc_text = cursor.getString(4);
			String alt = cursor.getString(5);
			String weather = cursor.getString(6);
			String stype = cursor.getString(7);
			
			Save_bean info = new Save_bean();
			info.set_id(_id);
			info.setMessage(message);
			info.setImages(images);
			info.setCreated_at(created_at);
			info.setAlt(alt);
			info.setWeather(weather);
			info.setStype(stype);
			info.setLoc_text(loc_text);
			list.add(info);
		}
		cursor.close();
		db.close();
		return list;
	}
	
}
