/*
 * Names the eft table and its columns and holds the SQL that creates and drops it. PGEftInstaller
 * inserts rows into TABLE_NAME using column keys from PGEft, so those keys have to name columns
 * declared here.
 */
package us.renbenix.edit.sdk.core.resource.db.table;

public class PGEftTable {

    public final static String TABLE_NAME = "eft";

    /**
     * eft_id is an AUTOINCREMENT primary key; inserts leave it out and SQLite assigns it.
     */
    public final static String COLUMN_KEY_EFT_ID = "eft_id";
    /**
     * eft_key is UNIQUE. A second insert with the same key breaks the constraint, and
     * SQLiteDatabase.insert reports this by returning -1 instead of throwing.
     */
    public final static String COLUMN_KEY_EFT_KEY = "eft_key";
    public final static String COLUMN_KEY_PKG_KEY = "eft_pkg_key";
    public final static String COLUMN_KEY_PREVIEW_CMD = "preview_cmd";
    public final static String COLUMN_KEY_GPU_CMD = "gpu_cmd";
    public final static String COLUMN_KEY_CPU_CMD = "cpu_cmd";
    /**
     * Stored as INTEGER; PGEftInstaller writes 1 for true and -1 for false.
     */
    public final static String COLUMN_KEY_LIVE_PREVIEW = "live_preview";
    public final static String COLUMN_KEY_TIME_INT = "time_int";

    /**
     * IF NOT EXISTS means running this again against an existing table changes nothing.
     */
    public final static String CREATE_EFT_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(\n"
                    + COLUMN_KEY_EFT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,\n"
                    + COLUMN_KEY_EFT_KEY + " TEXT UNIQUE,\n"
                    + COLUMN_KEY_PKG_KEY + " TEXT,\n"
                    + COLUMN_KEY_PREVIEW_CMD + " TEXT,\n"
                    + COLUMN_KEY_GPU_CMD + " TEXT,\n"
                    + COLUMN_KEY_CPU_CMD + " TEXT,\n"
                    + COLUMN_KEY_LIVE_PREVIEW + " INTEGER,\n"
                    + COLUMN_KEY_TIME_INT + " INTEGER\n"
                    + ")";

    /**
     * IF EXISTS means dropping a table that is not there raises no error.
     */
    public final static String DROP_EFT_TABLE_SQL =
            "DROP TABLE IF EXISTS " + TABLE_NAME;

}
