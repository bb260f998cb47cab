/*
 * Loads and saves the statistics SDK's settings as a Java Properties file in the app's private
 * files directory. getProperties reads the whole file into a new Properties on each call, and
 * saveProperties rewrites the file from the set it is given. To change one setting, a caller reads
 * the set, changes it and saves it all back. Read and write failures are logged and never thrown.
 */
package us.renbenix.bigdata.filecache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import us.renbenix.common.log.L;

/**
 * Settings of the statistics SDK, kept in the app's private file "bd_preferences.properties".
 */
public class BDPreferences {
    private static final String FILE_NAME = "bd_preferences.properties";

    /**
     * Empty properties when the file does not exist yet or cannot be read.
     */
    public static Properties getProperties(Context context) {
        Properties properties = new Properties();
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                L.e("read " + FILE_NAME + " failed: " + e);
            }
        }
        return properties;
    }

    public static void saveProperties(Context context, Properties properties) {
        // FileOutputStream without append empties the file first, so any key not in properties is
        // gone from the file afterwards.
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), FILE_NAME))) {
            properties.store(out, null);
        } catch (IOException e) {
            L.e("write " + FILE_NAME + " failed: " + e);
        }
    }
}
