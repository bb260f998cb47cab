/*
 * Stores byte chunks in one file named by fileName inside a caller-given directory, appending each
 * new chunk after a "#" separator, and can read the whole file back as text or truncate it.
 * saveFile calls readFile to decide whether a separator is needed, so both look in the same
 * directory.
 */
package com.easemob.chatuidemo.activity;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;

public class SaveStringToSdk {


	public static final String filePath = "/sdcard/namecard/";
	public static final String fileName = "alnetec.png";
	public static final String alnetecDownlaod="http://www.sample-app.example/download";
    /**
     * 写入储存卡
     */
    public static void saveFile(byte[] toSaveString, String filePath) {
        try {

            // The file and any missing parent directories are created first, so the readFile check
            // below sees an existing, possibly empty file.
            File saveFile = new File(filePath, fileName);
            if (!saveFile.exists()) {
                File dir = new File(saveFile.getParent());
                dir.mkdirs();
                saveFile.createNewFile();
            }

            // The true flag opens the file in append mode, keeping earlier chunks.
            FileOutputStream outStream = new FileOutputStream( saveFile, true);

            //判断文件是否已有内容
            if (!"".equals(readFile(filePath))) {
                //写代表之间区域的“#”号
                outStream.write("#".getBytes());
            }

            // Example: saving "a" into an empty file and then "b" leaves "a#b".
            outStream.write(toSaveString);
            outStream.close();
            Log.d("", "保存成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 读取存储卡中的文件
     */
    public static String readFile( String filePath) {
        // Returns null when the file does not exist or reading fails, and the empty string for an
        // existing empty file.
        String str = null;
        try {
            File readFile = new File( filePath, fileName);
            if (readFile.exists()) {
                FileInputStream inStream = new FileInputStream(readFile);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                byte[] buffer = new byte[1024];
                int length = -1;
                while ((length = inStream.read(buffer)) != -1) {
                    stream.write(buffer, 0, length);
                }

                // Bytes are decoded with the platform default charset.
                String content = stream.toString();
                stream.close();
                inStream.close();
                Log.d("", "文件" + content);
                return content;
            } else {
                Log.d("", "没有文件");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 清空名片链接
     */
    public static void emptyFile(String SDPATH) {
        try {

            File file = new File(SDPATH, fileName);
            // Opening a FileWriter without append truncates the file, so writing an empty string
            // leaves it at zero length.
            FileWriter fw = new FileWriter(file);
            fw.write("");
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
