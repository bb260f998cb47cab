/*
 * Holds one process-wide helper for the filter database, plus the last writable database it
 * returned. The installers and loaders in this package reach the database through
 * instance().getWritableDatabase(context), so they all share the same helper.
 */
package us.renbenix.edit.sdk.core.resource.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * PGEft 数据库单例封装类。
 */
public class PGEftDbHolder {
    private static PGEftDbHolder DB_HOLDER = new PGEftDbHolder();
    private SQLiteDatabase mDb;
    private PGEftDbHelper mDbHelper;

    private PGEftDbHolder(){ }

    public static PGEftDbHolder instance(){
        return DB_HOLDER;
    }

    /**
     * 创建/获取 数据库实例
     * @param context 操作资源
     * @return 可写权限的数据库实例
     */
    public SQLiteDatabase getWritableDatabase(Context context){
        // The helper is built once, from the context of the first call; contexts passed to later
        // calls are not used.
        if(mDbHelper == null) {
            mDbHelper = new PGEftDbHelper(context);
        }
        // The database is fetched again on every call rather than cached, and the result replaces
        // mDb.
        mDb = mDbHelper.getWritableDatabase();

        return mDb;
    }

    /**
     * 关闭数据库
     */
    public void close(){
        // Both null checks let close() run even if no database was ever opened.
        if(mDb != null) {
            mDb.close();
        }
        if(mDbHelper != null){
            mDbHelper.close();
        }
    }
}
