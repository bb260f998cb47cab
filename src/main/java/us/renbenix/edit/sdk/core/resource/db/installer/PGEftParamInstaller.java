/*
 * Stores a map of effect parameters in the parameter table, one key/value row per map entry. Like
 * the other installers, it joins a caller's transaction; otherwise it begins, commits and closes
 * on its own.
 */
package us.renbenix.edit.sdk.core.resource.db.installer;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.Map;

import us.renbenix.edit.sdk.core.model.PGParam;
import us.renbenix.edit.sdk.core.resource.db.PGEftDbHolder;
import us.renbenix.edit.sdk.core.resource.db.table.PGEftParamTable;

/**
 * 安装滤镜的参数
 */
public class PGEftParamInstaller implements IPGEftInstaller {
    private Context mContext;

    public PGEftParamInstaller(Context context) {
        this.mContext = context;
    }

    @Override
    public void install(Object obj) {
        // Only Map arguments are accepted. The cast to Map<String, String> is unchecked, so a key
        // or value of another type throws ClassCastException when it is read below.
        if (mContext != null && obj instanceof Map) {
            Map<String, String> mParamMap = (Map<String, String>) obj;
            // An empty map returns before the database is opened.
            if (mParamMap.size() <= 0) return;

            SQLiteDatabase mDb = PGEftDbHolder.instance().getWritableDatabase(mContext);
            boolean isTransaction = mDb.inTransaction();
            if (!isTransaction) {
                mDb.beginTransaction();
            }

            Iterator<Map.Entry<String, String>> iter = mParamMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();

                // Each entry gets its own ContentValues. For example, {"a":"1","b":"2"} becomes
                // two rows: key a with value 1, and key b with value 2.
                ContentValues mValues = new ContentValues();
                mValues.put(PGParam.COLUMN_KEY_KEY, entry.getKey());
                mValues.put(PGParam.COLUMN_KEY_VALUE, entry.getValue());

                mDb.insert(PGEftParamTable.TABLE_NAME, null, mValues);
            }

            // The commit and close run only when this call began the transaction.
            if (!isTransaction) {
                mDb.setTransactionSuccessful();
                mDb.endTransaction();

                mDb.close();
            }
        }
    }

    /**
     * Typed overload. The cast to Object makes it call install(Object) instead of this method
     * again.
     */
    public void install(Map paramMap) {
        install((Object) paramMap);
    }

    @Override
    public void update(Object obj) {

    }

    public void update(Map paramMap) {

    }

    @Override
    public void unInstall(Object obj) {

    }

    public void unInstall(Map paramMap) {

    }

    @Override
    public void unInstallAll() {
    }
}
