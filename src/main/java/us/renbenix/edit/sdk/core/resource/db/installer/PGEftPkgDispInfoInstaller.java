/*
 * Inserts a filter package's display information (key, names, thumbnail and preview images, intro)
 * as one row of the package display info table. It uses the shared connection and, like the other
 * installers, commits and closes only when it opened the transaction itself.
 */
package us.renbenix.edit.sdk.core.resource.db.installer;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import us.renbenix.edit.sdk.core.model.PGEftPkgDispInfo;
import us.renbenix.edit.sdk.core.resource.db.PGEftDbHolder;
import us.renbenix.edit.sdk.core.resource.db.table.PGEftPkgDispInfoTable;

/**
 * 滤镜包描述表的安装器。
 */
public class PGEftPkgDispInfoInstaller implements IPGEftInstaller {
    private Context mContext;

    public PGEftPkgDispInfoInstaller(Context context) {
        this.mContext = context;
    }

    @Override
    public void install(Object obj) {
        // A null context, or an argument that is not a PGEftPkgDispInfo (null included), is
        // ignored without error.
        if (mContext != null && obj instanceof PGEftPkgDispInfo) {
            PGEftPkgDispInfo mPkgDispInfo = (PGEftPkgDispInfo) obj;

            SQLiteDatabase mDb = PGEftDbHolder.instance().getWritableDatabase(mContext);
            // Begins a transaction only if none is open, so this insert joins any transaction a
            // caller already holds.
            boolean isTransaction = mDb.inTransaction();
            if (!isTransaction) {
                mDb.beginTransaction();
            }

            ContentValues mValues = new ContentValues();
            // eft_pkg_key is the column that PGEftPkgDispInfoLoader filters on when PGEftPkgLoader
            // attaches display info to a package.
            mValues.put(PGEftPkgDispInfo.COLUMN_KEY_EFT_PKG_KEY, mPkgDispInfo.eft_pkg_key);
            mValues.put(PGEftPkgDispInfo.COLUMN_KEY_CHINESE_NAME, mPkgDispInfo.chinese_name);
            mValues.put(PGEftPkgDispInfo.COLUMN_KEY_ENGLISH_NAME, mPkgDispInfo.english_name);
            mValues.put(PGEftPkgDispInfo.COLUMN_KEY_THUMB_IMG, mPkgDispInfo.thumb_img);
            mValues.put(PGEftPkgDispInfo.COLUMN_KEY_PREVIEW_IMG, mPkgDispInfo.preview_img);
            mValues.put(PGEftPkgDispInfo.COLUMN_KEY_INTRO, mPkgDispInfo.intro);

            mDb.insert(PGEftPkgDispInfoTable.TABLE_NAME, null, mValues);

            // The commit and close run only when this call began the transaction.
            if (!isTransaction) {
                mDb.setTransactionSuccessful();
                mDb.endTransaction();

                mDb.close();
            }
        }
    }

    /**
     * Typed overload. The cast to Object makes it call install(Object) rather than this method
     * again.
     */
    public void install(PGEftPkgDispInfo pkgDispInfo) {
        install((Object) pkgDispInfo);
    }

    @Override
    public void update(Object obj) {
    }

    public void update(PGEftPkgDispInfo pkgDispInfo) {
    }

    @Override
    public void unInstall(Object obj) {
    }

    public void unInstall(PGEftPkgDispInfo pkgDispInfo) {
    }

    @Override
    public void unInstallAll() {
    }
}
