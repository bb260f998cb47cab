/*
 * Loads the filter packages from the eft_pkg table that match every column value in a query, and
 * attaches each package's display info by its key through PGEftPkgDispInfoLoader. It opens or
 * joins a transaction on the shared connection and builds the same AND-joined selection as the
 * display info loader. It then turns each matching row into a PGEftPkg. The nested display info
 * query sees the open transaction, so it leaves the commit and close to this method. The
 * single-object load returns null.
 */
package us.renbenix.edit.sdk.core.resource.db.loader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import us.renbenix.edit.sdk.core.model.PGEftPkg;
import us.renbenix.edit.sdk.core.resource.db.PGEftDbHolder;

public class PGEftPkgLoader implements IPGEftLoader {

    private Context mContext;

    public PGEftPkgLoader(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public PGEftPkg load(ContentValues query) {



        return null;
    }

    @Override
    public List loadList(ContentValues query) {
        // Stays null only when the context is null; otherwise an empty list is returned when no
        // row matches.
        List mEftPkgList = null;

        if(mContext != null){
            // Begins a transaction only if none is open; the nested loads below then join it.
            SQLiteDatabase mDb = PGEftDbHolder.instance().getWritableDatabase(mContext);
            boolean isTransaction = mDb.inTransaction();
            if(!isTransaction){
                mDb.beginTransaction();
            }

            // Builds "col = ?" parts joined by AND, binding each value as text. For example,
            // {type: "1"} gives "type = ?" with args ["1"].
            Iterator<Map.Entry<String, Object>> mIter = query.valueSet().iterator();
            StringBuilder mSelection = new StringBuilder();
            String[] mSelectionArgs = new String[query.size()];
            int j = 0;
            while(mIter.hasNext()){
                Map.Entry<String, Object> entry = mIter.next();
                mSelection.append(entry.getKey()).append(" = ?");
                mSelectionArgs[j++] = String.valueOf(entry.getValue());
                if(j < query.keySet().size()){
                    mSelection.append(" AND ");
                }
            }

            // One display info loader is created and reused for every package row.
            PGEftPkgDispInfoLoader mEftPkgDispInfoLoader = new PGEftPkgDispInfoLoader(mContext);
            PGEftPkg mEftPkg = null;

            mEftPkgList = new ArrayList();
            // The table and column names here are literals, so they have to match the eft_pkg
            // schema by hand.
            Cursor mCursor = mDb.query("eft_pkg", null, mSelection.toString(), mSelectionArgs, null, null, null);

            /**
             * mCursor.getCount()
             * 得到返回的记录数量
             */
            if(mCursor != null && mCursor.getCount() > 0){
                // moveToFirst followed by do/while moveToNext visits each row once; the count
                // check ensures the first row exists.
                mCursor.moveToFirst();
                do {
                    mEftPkg = new PGEftPkg();
                    mEftPkg.eft_pkg_key = mCursor.getString(mCursor.getColumnIndex("eft_pkg_key"));
                    mEftPkg.type = mCursor.getString(mCursor.getColumnIndex("type"));
                    mEftPkg.pkg_group_key = mCursor.getString(mCursor.getColumnIndex("pkg_group_key"));
                    mEftPkg.guid = mCursor.getString(mCursor.getColumnIndex("guid"));
                    mEftPkg.ver_int = mCursor.getInt(mCursor.getColumnIndex("ver_int"));

                    // 再去查其他的表
                    ContentValues mEftPkgDispInfoQuery = new ContentValues();
                    // The nested query filters only on the package key. For example, a package row
                    // with key p1 looks up the display info row whose eft_pkg_key is p1. With no
                    // match, eft_pkg_disp_info stays null.
                    mEftPkgDispInfoQuery.put("eft_pkg_key", mEftPkg.eft_pkg_key);
                    mEftPkg.eft_pkg_disp_info = mEftPkgDispInfoLoader.load(mEftPkgDispInfoQuery);

                    mEftPkgList.add(mEftPkg);

                }while(mCursor.moveToNext());
            }

            // The cursor is closed before the transaction ends.
            if( mCursor != null ) {
                mCursor.close();
            }

            // The commit and close run only when this call began the transaction, so nested
            // display info loads never close the connection this loop uses.
            if(!isTransaction){
                mDb.setTransactionSuccessful();
                mDb.endTransaction();

                mDb.close();
            }
        }

        return mEftPkgList;
    }
}
