/*
 * Finds the package display info row whose columns equal every value in a ContentValues query and
 * turns it into a PGEftPkgDispInfo. It builds a WHERE clause of "column = ?" parts joined by AND,
 * with the values bound as string arguments, and reads only the first matching row. PGEftPkgLoader
 * calls it once per package row while its own transaction is open. The transaction and close steps
 * here therefore run only when the loader is called alone.
 */
package us.renbenix.edit.sdk.core.resource.db.loader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import us.renbenix.edit.sdk.core.model.PGEftPkgDispInfo;
import us.renbenix.edit.sdk.core.resource.db.PGEftDbHolder;
import us.renbenix.edit.sdk.core.resource.db.table.PGEftPkgDispInfoTable;

public class PGEftPkgDispInfoLoader implements IPGEftLoader {
    private Context mContext;

    public PGEftPkgDispInfoLoader(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public PGEftPkgDispInfo load(ContentValues query) {
        // Stays null when the context is null or no row matches.
        PGEftPkgDispInfo mPkgDispInfo = null;

        if(mContext != null){
            SQLiteDatabase mDb = PGEftDbHolder.instance().getWritableDatabase(mContext);
            // Begins a transaction only if none is open, so a call made from PGEftPkgLoader leaves
            // the commit and close to that caller.
            boolean isTransaction = mDb.inTransaction();
            if(!isTransaction){
                mDb.beginTransaction();
            }

            // For example, the query {eft_pkg_key: "p1"} gives the selection "eft_pkg_key = ?"
            // with args ["p1"], and two entries give "a = ? AND b = ?". A null query throws
            // NullPointerException.
            Iterator<Map.Entry<String, Object>> mIter = query.valueSet().iterator();
            StringBuilder mSelection = new StringBuilder();
            // The array has one slot per query entry, so each placeholder gets exactly one
            // argument.
            String[] mSelectionArgs = new String[query.size()];
            int j = 0;
            while(mIter.hasNext()){
                Map.Entry<String, Object> entry = mIter.next();
                mSelection.append(entry.getKey()).append(" = ?");
                // Values are bound as text through String.valueOf, so a null value is sent as the
                // string "null".
                mSelectionArgs[j++] = String.valueOf(entry.getValue());
                // j counts the parts already written, so " AND " is appended only while more
                // entries remain.
                if(j < query.keySet().size()){
                    mSelection.append(" AND ");
                }
            }

            Cursor mCursor = mDb.query(PGEftPkgDispInfoTable.TABLE_NAME, null, mSelection.toString(), mSelectionArgs, null, null, null);
            // When several rows match, only the first is read.
            if(mCursor != null && mCursor.getCount() > 0){
                mCursor.moveToFirst();

                mPkgDispInfo = new PGEftPkgDispInfo();
                // Columns are found by name through getColumnIndex, so the order of columns in the
                // table does not matter.
                mPkgDispInfo.eft_pkg_key = mCursor.getString(mCursor.getColumnIndex(PGEftPkgDispInfo.COLUMN_KEY_EFT_PKG_KEY));
                mPkgDispInfo.chinese_name = mCursor.getString(mCursor.getColumnIndex(PGEftPkgDispInfo.COLUMN_KEY_CHINESE_NAME));
                mPkgDispInfo.english_name = mCursor.getString(mCursor.getColumnIndex(PGEftPkgDispInfo.COLUMN_KEY_ENGLISH_NAME));
                mPkgDispInfo.thumb_img = mCursor.getString(mCursor.getColumnIndex(PGEftPkgDispInfo.COLUMN_KEY_THUMB_IMG));
                mPkgDispInfo.preview_img = mCursor.getString(mCursor.getColumnIndex(PGEftPkgDispInfo.COLUMN_KEY_PREVIEW_IMG));
                mPkgDispInfo.intro = mCursor.getString(mCursor.getColumnIndex(PGEftPkgDispInfo.COLUMN_KEY_INTRO));
            }

            // The cursor is closed before the transaction ends.
            if( mCursor != null ) {
                mCursor.close();
            }

            // The commit and close run only when this call began the transaction.
            if(!isTransaction){
                mDb.setTransactionSuccessful();
                mDb.endTransaction();

                mDb.close();
            }
        }

        return mPkgDispInfo;
    }

    @Override
    public List loadList(ContentValues query) {
        return null;
    }
}
