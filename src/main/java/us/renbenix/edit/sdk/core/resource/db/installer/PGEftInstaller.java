/*
 * Writes one filter effect, or a list of them, into the database. For each effect it writes the
 * display info row, then the parameter display rows, then the parameter key/value rows, and last
 * the effect's own row in the eft table. The nested installers share the same connection from
 * PGEftDbHolder. Each checks inTransaction(), so only the outermost call begins, commits and
 * closes. The list form opens the transaction before looping, so every effect in one list commits
 * together.
 */
package us.renbenix.edit.sdk.core.resource.db.installer;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import us.renbenix.edit.sdk.core.model.PGEft;
import us.renbenix.edit.sdk.core.resource.db.PGEftDbHolder;
import us.renbenix.edit.sdk.core.resource.db.table.PGEftDispInfoTable;
import us.renbenix.edit.sdk.core.resource.db.table.PGEftTable;

/**
 * 滤镜资源的安装器类。
 */
public class PGEftInstaller implements IPGEftInstaller {
    private Context mContext;

    public PGEftInstaller(Context context) {
        this.mContext = context;
    }

    @Override
    public void install(Object obj) {
        if (mContext != null) {
            // No instanceof check comes before the cast, so an argument of any other type throws
            // ClassCastException.
            PGEft mEft = (PGEft) obj;

            SQLiteDatabase mDb = PGEftDbHolder.instance().getWritableDatabase(mContext);
            // Records whether a caller already opened a transaction. If so, this call neither
            // begins nor ends one and leaves the commit to that caller.
            boolean isTransaction = mDb.inTransaction();
            if (!isTransaction) {
                mDb.beginTransaction();
            }

            ContentValues mValues = new ContentValues();
            // 向滤镜描述表中写入滤镜描述信息
            if (mEft.eft_disp_info != null) {
                mValues.put(PGEft.COLUMN_KEY_EFT_KEY, mEft.eft_disp_info.eft_key);
                mValues.put(PGEft.COLUMN_KEY_CHINESE_NAME, mEft.eft_disp_info.chinese_name);
                mValues.put(PGEft.COLUMN_KEY_ENGLISH_NAME, mEft.eft_disp_info.english_name);
                mValues.put(PGEft.COLUMN_KEY_GROUP_KEY, mEft.eft_disp_info.group_key);
                mValues.put(PGEft.COLUMN_KEY_THUMB_IMG, mEft.eft_disp_info.thumb_img);
                mValues.put(PGEft.COLUMN_KEY_PREVIEW_IMG, mEft.eft_disp_info.preview_img);

                mDb.insert(PGEftDispInfoTable.TABLE_NAME, null, mValues);
            }

            // 向滤镜参数描述表中写入描述信息
            if (mEft.param_disp_info_arr != null && mEft.param_disp_info_arr.length > 0) {
                // Each parameter display info is installed one by one. Because a transaction is
                // already open here, those calls join it instead of committing on their own.
                PGEftParamDispInfoInstaller mParamDispInfoInstaller = new PGEftParamDispInfoInstaller(mContext);
                for (int i = 0; i < mEft.param_disp_info_arr.length; i++) {
                    mParamDispInfoInstaller.install(mEft.param_disp_info_arr[i]);
                }
            }

            // 向滤镜参数表中写入参数
            if (mEft.param != null && mEft.param.size() > 0) {
                // The whole parameter map is handed over at once and becomes one row per entry.
                PGEftParamInstaller mParamInstaller = new PGEftParamInstaller(mContext);
                mParamInstaller.install(mEft.param);
            }

            // A fresh ContentValues is used so that no display info column carries over into the
            // eft row.
            mValues = new ContentValues();
            mValues.put(PGEft.COLUMN_KEY_EFT_KEY, mEft.eft_key);
            mValues.put(PGEft.COLUMN_KEY_PREVIEW_CMD, mEft.preview_cmd);
            mValues.put(PGEft.COLUMN_KEY_GPU_CMD, mEft.gpu_cmd);
            mValues.put(PGEft.COLUMN_KEY_CPU_CMD, mEft.cpu_cmd);
            // The boolean is stored as 1 for true and -1 for false, not 0.
            mValues.put(PGEft.COLUMN_KEY_LIVE_PREVIEW, (mEft.live_preview ? 1 : -1));
            mValues.put(PGEft.COLUMN_KEY_TIME_INT, mEft.time_int);

            mDb.insert(PGEftTable.TABLE_NAME, null, mValues);

            // Only the call that began the transaction marks it successful, ends it and closes the
            // database.
            if (!isTransaction) {
                mDb.setTransactionSuccessful();
                mDb.endTransaction();

                mDb.close();
            }
        }
    }

    /**
     * Installs every non-null element under one transaction. A null context, or a null or empty
     * list, returns without touching the database.
     */
    public void install(List elist) {
        if (mContext == null) return;
        if (elist == null || elist.size() <= 0) return;

        SQLiteDatabase mDb = PGEftDbHolder.instance().getWritableDatabase(mContext);
        boolean isTransaction = mDb.inTransaction();
        if (!isTransaction) {
            mDb.beginTransaction();
        }

        // Each element goes through install(Object). That call sees inTransaction() as true and
        // leaves the commit to this method.
        for (int i = 0; i < elist.size(); i++) {
            if (elist.get(i) != null) {
                install(elist.get(i));
            }
        }

        if (!isTransaction) {
            mDb.setTransactionSuccessful();
            mDb.endTransaction();

            mDb.close();
        }
    }

    @Override
    public void update(Object obj) {
    }

    public void update(List elist) {
    }

    @Override
    public void unInstall(Object obj) {
    }

    public void unInstall(List elist) {
    }

    @Override
    public void unInstallAll() {
    }
}
