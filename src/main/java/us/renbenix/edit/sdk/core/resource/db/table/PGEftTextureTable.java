/*
 * Declares the eft_texture table, where PGEftTexturePkgInstaller writes one row per texture, along
 * with its column names and its create and drop SQL.
 */
package us.renbenix.edit.sdk.core.resource.db.table;

/**
 * PGEft 数据库滤镜贴图表。
 */
public class PGEftTextureTable {

    public final static String TABLE_NAME = "eft_texture";

    /**
     * An AUTOINCREMENT primary key that SQLite fills in, since the installer never sets it.
     */
    public static final String COLUMN_KEY_EFT_TEXTURE_ID = "eft_texture_id";
    public static final String COLUMN_KEY_EFT_TEXTURE_PKG_DIR = "eft_texture_pkg_dir";
    /**
     * The column is named texture_index because INDEX is an SQL keyword.
     */
    public static final String COLUMN_KEY_INDEX = "texture_index";
    public static final String COLUMN_KEY_NAME = "name";
    public static final String COLUMN_KEY_TYPE = "type";
    /**
     * IF NOT EXISTS means running this against an existing table changes nothing; the type column
     * is declared INTEGER.
     */
    public final static String CREATE_EFT_TEXTURE_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(\n"
                    + COLUMN_KEY_EFT_TEXTURE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,\n"
                    + COLUMN_KEY_EFT_TEXTURE_PKG_DIR + " TEXT,\n"
                    + COLUMN_KEY_INDEX + " INTEGER,\n"
                    + COLUMN_KEY_NAME + " TEXT,\n"
                    + COLUMN_KEY_TYPE + " INTEGER\n"
                    + ")";

    /**
     * IF EXISTS means dropping a table that is not there raises no error.
     */
    public final static String DROP_EFT_TEXTURE_TABLE_SQL =
            "DROP TABLE IF EXISTS " + TABLE_NAME;
}
