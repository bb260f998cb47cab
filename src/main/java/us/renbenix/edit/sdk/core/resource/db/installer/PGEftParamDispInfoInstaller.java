/*
 * Inserts one parameter display info record as one row of the parameter display info table,
 * copying the PGParamDispInfo fields into columns. It joins a transaction that is already open,
 * which is how PGEftInstaller calls it. Called alone, it wraps the single insert in its own
 * transaction and then closes the database.
 */
package us.renbenix.edit.sdk.core.resource.db.installer;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import us.renbenix.edit.sdk.core.model.PGParamDispInfo;
import us.renbenix.edit.sdk.core.resource.db.PGEftDbHolder;
import us.renbenix.edit.sdk.core.resource.db.table.PGEftParamDispInfoTable;

/**
 * 滤镜参数描述信息表的安装器。
 */
public class PGEftParamDispInfoInstaller implements IPGEftInstaller {
    private Context mContext;

    public PGEftParamDispInfoInstaller(Context context) {
        this.mContext = context;
    }

    @Override
    public void install(Object obj) {
        // A null context, or any argument that is not a PGParamDispInfo (null included), is
        // ignored without error.
        if (mContext != null && obj instanceof PGParamDispInfo) {
            PGParamDispInfo mParamDispInfo = (PGParamDispInfo) obj;

            SQLiteDatabase mDb = PGEftDbHolder.instance().getWritableDatabase(mContext);
            // Begins a transaction only if none is open, so a call made from PGEftInstaller
            // becomes part of that caller's transaction.
            boolean isTransaction = mDb.inTransaction();
            if (!isTransaction) {
                mDb.beginTransaction();
            }

            ContentValues mValues = new ContentValues();
            // eft_key ties this row to its effect; the id, names, display type and the max, min
            // and default values are copied unchanged.
            mValues.put(PGParamDispInfo.COLUMN_KEY_EFT_KEY, mParamDispInfo.eft_key);
            mValues.put(PGParamDispInfo.COLUMN_KEY_ID, mParamDispInfo.id);
            mValues.put(PGParamDispInfo.COLUMN_KEY_CHINESE_NAME, mParamDispInfo.chinese_name);
            mValues.put(PGParamDispInfo.COLUMN_KEY_ENGLISH_NAME, mParamDispInfo.english_name);
            mValues.put(PGParamDispInfo.COLUMN_KEY_DISP_TYPE, mParamDispInfo.disp_type);
            mValues.put(PGParamDispInfo.COLUMN_KEY_MAX, mParamDispInfo.max);
            mValues.put(PGParamDispInfo.COLUMN_KEY_MIN, mParamDispInfo.min);
            mValues.put(PGParamDispInfo.COLUMN_KEY_DEFAULT_VALUE, mParamDispInfo.default_value);
            mValues.put(PGParamDispInfo.COLUMN_KEY_VALUE_PAIR, "unsupported! But you can get it! By Jane Roe");

            mDb.insert(PGEftParamDispInfoTable.TABLE_NAME, null, mValues);

            // The commit and close run only when this call began the transaction.
            if (!isTransaction) {
                mDb.setTransactionSuccessful();
                mDb.endTransaction();

                mDb.close();
            }
        }
    }

    /**
     * Typed overload. The cast to Object makes it call install(Object); without the cast, overload
     * resolution would pick this method again and it would recurse.
     */
    public void install(PGParamDispInfo paramDispInfo) {
        install((Object) paramDispInfo);
    }

    @Override
    public void update(Object obj) {
    }

    public void update(PGParamDispInfo paramDispInfo) {
    }

    @Override
    public void unInstall(Object obj) {
    }

    public void unInstall(PGParamDispInfo paramDispInfo) {
    }

    @Override
    public void unInstallAll() {
    }
}
