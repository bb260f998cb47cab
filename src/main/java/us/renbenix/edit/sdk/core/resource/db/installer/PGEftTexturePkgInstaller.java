/*
 * Writes every texture of a texture package into the texture table as one row per texture, each
 * tagged with the package directory. It uses the shared connection and begins, commits and closes
 * a transaction only when none is already open.
 */
package us.renbenix.edit.sdk.core.resource.db.installer;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import us.renbenix.edit.sdk.core.model.PGTexture;
import us.renbenix.edit.sdk.core.model.PGTexturePkg;
import us.renbenix.edit.sdk.core.resource.db.PGEftDbHolder;
import us.renbenix.edit.sdk.core.resource.db.table.PGEftTextureTable;

/**
 * 滤镜贴图包的安装器。
 */
public class PGEftTexturePkgInstaller implements IPGEftInstaller {
    private Context mContext;

    public PGEftTexturePkgInstaller(Context context) {
        this.mContext = context;
    }

    @Override
    public void install(Object obj) {
        // A null context, or an argument that is not a PGTexturePkg (null included), is ignored
        // without error.
        if (mContext != null && obj instanceof PGTexturePkg) {
            PGTexturePkg mTexturePkg = (PGTexturePkg) obj;

            SQLiteDatabase mDb = PGEftDbHolder.instance().getWritableDatabase(mContext);
            boolean isTransaction = mDb.inTransaction();
            if (!isTransaction) {
                mDb.beginTransaction();
            }

            // One ContentValues is reused for all rows. Each pass overwrites the same four keys,
            // so no value carries over from the previous texture.
            ContentValues mValues = new ContentValues();
            // For a package with three textures, the loop inserts three rows that share the
            // directory and take each texture's own index, name and type. An empty list inserts
            // nothing, and a null list throws NullPointerException.
            for (int i = 0; i < mTexturePkg.list.size(); i++) {
                mValues.put(PGTexture.COLUMN_KEY_EFT_TEXTURE_PKG_DIR, mTexturePkg.eft_texture_pkg_dir);
                mValues.put(PGTexture.COLUMN_KEY_INDEX, mTexturePkg.list.get(i).index);
                mValues.put(PGTexture.COLUMN_KEY_NAME, mTexturePkg.list.get(i).name);
                mValues.put(PGTexture.COLUMN_KEY_TYPE, mTexturePkg.list.get(i).type);

                mDb.insert(PGEftTextureTable.TABLE_NAME, null, mValues);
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
     * Typed overload. The cast to Object makes it call install(Object) rather than this method
     * again.
     */
    public void install(PGTexturePkg texturePkg) {
        install((Object) texturePkg);
    }

    @Override
    public void update(Object obj) {
    }

    public void update(PGTexturePkg texturePkg) {
    }

    @Override
    public void unInstall(Object obj) {
    }

    public void unInstall(PGTexturePkg texturePkg) {
    }

    @Override
    public void unInstallAll() {
    }
}
