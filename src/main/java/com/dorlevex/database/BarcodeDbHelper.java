/*
 * Stores scan records in a single SQLite table and reads, adds, edits and deletes them for the
 * scan screen. The writable database is opened once in the constructor and shared by every query
 * method until close is called. The table has no key column, so update and delete find rows by the
 * pair of filename and timestamp.
 */
package com.dorlevex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorlevex.model.BarcodeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码扫描记录数据库helper
 */
public class BarcodeDbHelper extends SQLiteOpenHelper {

	/**
	 * Raising this number makes onUpgrade run, which drops the table and so loses every stored
	 * record.
	 */
	private static int version = 1;
	private static String dbName = "hongdun.db";
	private static String tableName = "barcode";

	/**
	 * No primary key; rows are told apart only by filename plus timestamp.
	 */
	private static String createTableSql = "CREATE TABLE " + tableName
			+ "(content TEXT, filename TEXT, timestamp TEXT, remark TEXT);";
	private static String dropTableSql = "DROP TABLE IF EXISTS ";

	private Context context;
	private SQLiteDatabase database;

	public BarcodeDbHelper(Context context) {
		super(context, dbName, null, version);
		this.context = context;
		// The first call creates the database file and runs onCreate; queries below rely on this
		// field being open.
		database = getWritableDatabase();
	}

	private void createTable(SQLiteDatabase database) {
		database.execSQL(createTableSql);
	}

	private void dropTable(SQLiteDatabase database) {
		database.execSQL(dropTableSql + tableName);
	}

	/**
	 * 查询所有记录
	 * @return 所有的扫描记录, null表示没有任何扫描记录
	 */
	public List queryAll() {
		// timestamp is text, but in the yyyy-MM-dd kk:mm:ss format the scan screen writes, text
		// order is time order, so DESC gives newest first.
		String sql = "SELECT content,filename,timestamp,remark FROM " + tableName + " ORDER BY timestamp DESC";
		Cursor cursor = database.rawQuery(sql, null);

		// Stays null when the cursor has no rows, so callers must treat null as an empty result.
		List resultList=null;
		if (cursor.getCount() > 0) {
			resultList = new ArrayList();
			cursor.moveToFirst();
			BarcodeRecord record;
			for (; !cursor.isAfterLast(); cursor.moveToNext()) {
				record = new BarcodeRecord();
				record.setContent(cursor.getString(0));
				record.setFilename(cursor.getString(1));
				record.setTimestamp(cursor.getString(2));
				record.setRemark(cursor.getString(3));

				resultList.add(record);
			}
			cursor.close();
		} else {
			cursor.close();
		}

		return resultList;
	}

	public void insert(BarcodeRecord record) {
		ContentValues cv = new ContentValues();
		cv.put("content", record.getContent());
		cv.put("filename", record.getFilename());
		cv.put("timestamp", record.getTimestamp());
		// remark is not set, so a new row's remark column is NULL until updateRemark writes it.
		database.insert(tableName, null, cv);			
	}

	public void updateRemark(String remark, BarcodeRecord record) {
		String sql = "UPDATE " + tableName + " SET remark=? WHERE "
				+ "filename=? AND timestamp=?;";
		// Bound arguments keep the remark text out of the SQL string; every row with the same
		// filename and timestamp gets the new remark.
		database.execSQL(sql, new String[]{remark, record.getFilename(), record.getTimestamp()});
	}

	public void delete(BarcodeRecord record) {
		String sql = "DELETE FROM " + tableName + " WHERE "
				+ "filename=? AND timestamp=?;";
		database.execSQL(sql, new String[]{record.getFilename(), record.getTimestamp()});
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		createTable(database);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// Upgrade keeps no data: the old table is dropped and an empty one is created.
		dropTable(database);
		createTable(database);
	}

}
