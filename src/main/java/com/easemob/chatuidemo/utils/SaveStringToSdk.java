/*
 * Static helpers that append strings to a text file, overwrite an image file, and read or truncate
 * either file under a directory the caller gives. Text saves put a '#' between entries, so the
 * file grows as a '#'-separated list that readFile returns whole. Both save methods first create
 * the directory and file when missing. Every method catches and prints its own exceptions, so a
 * failed read gives null and a failed write gives no signal.
 */
package com.easemob.chatuidemo.utils;

import android.util.Log;

import com.ali.fixHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;

public class SaveStringToSdk {
	static {
		fixHelper.fixfunc(new int[]{8422, 1});
	}

	public SaveStringToSdk() {
	
	}
	public final static  String filePath="/sdcard/namecard/";
	/**
	 * Not final, so changing it redirects the text save, the one-argument readFile and emptyFile
	 * to another file name.
	 */
	public static String fileName="guijiUpNoNet.txt";
	public static final String  imageFileName="alnetec.png";
//字符串追加保存到文件
	
		public static void saveFile(String toSaveString, String filePath) {
	    FileOutputStream outStream = null;  
	    
		try {
			// The filePath parameter shadows the constant of the same name, so the directory is
			// whatever the caller passes.
			File saveFile = new File(filePath, fileName);
			if (!saveFile.exists()) {
				File dir = new File(saveFile.getParent());
				dir.mkdirs();
				saveFile.createNewFile();
			}
			// Append mode keeps the existing text and does not truncate, so the emptiness check
			// below still sees the old content.
			outStream = new FileOutputStream(saveFile, true);  
			//文件非空时先写入#作为分隔
			  if(!"".equals(readFile(filePath))){
					// Example: a file holding "a" plus a save of "b" gives "a#b"; a new or empty
					// file reads as "", so the first entry has no leading '#'. A null read also
					// counts as non-empty.
					outStream.write("#".getBytes());
				}
			    // getBytes uses the platform default charset, which readFile also uses when
			    // decoding.
			    outStream.write(toSaveString.getBytes()); 
			    outStream.close();
			    Log.d("", "保存成功");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
	    
		//图片存入sdk 
			
			public static void saveFile(byte[] toSaveString, String filePath) {
		    FileOutputStream outStream = null;  
		    
			try {
				File saveFile = new File(filePath, imageFileName);
				if (!saveFile.exists()) {
					File dir = new File(saveFile.getParent());
					dir.mkdirs();
					saveFile.createNewFile();
				}
				// Overwrites, so each save replaces the previous image; the file is truncated on
				// open, so it reads back empty and no '#' is written.
				outStream = new FileOutputStream(saveFile, false);  
				//文件非空时先写入#作为分隔
				  if(!"".equals(readFile(filePath,imageFileName))){
						outStream.write("#".getBytes());
					}
				    outStream.write(toSaveString); 
				    outStream.close();
				    Log.d("111111", "保存成功");
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			}
//读取指定文件内容
			
			public static String readFile(String filePath,String imageFileName) {
			// Returns the whole file decoded with the platform default charset, or null when it is
			// absent or reading throws; the imageFileName parameter shadows the constant.
			String result = null;
			try {
				File readFile = new File(filePath, imageFileName);
				if (readFile.exists()) {
					FileInputStream inStream = new FileInputStream(readFile);
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int length = -1;
					while ((length = inStream.read(buffer)) != -1) {
						stream.write(buffer, 0, length);

					}
					result = stream.toString();
					stream.close();
					inStream.close();
					return result;
				}
				Log.d("111111", "没有文件");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
			}	    
	    
//读取文件	    
		public  static String  readFile(String filePath){
			  String result = null;
			try {
				File readFile = new File(filePath, fileName);
				if (readFile.exists()) {
					FileInputStream inStream = new FileInputStream(readFile);
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int length = -1;
					while ((length = inStream.read(buffer)) != -1) {
						stream.write(buffer, 0, length);

					}
					result= stream.toString();
					stream.close();
					inStream.close();
					Log.d("", "文件" + result);
					return result;
				}
				Log.d("", "没有文件");
			} catch (Exception e) {
			e.printStackTrace();
			}
			return result;
		}   
//清空文件
	public  static void emptyFile(String SDPATH){
	      // A non-appending FileWriter truncates the file to zero length, or creates it if
	      // missing, so writing "" leaves it empty.
	      FileWriter fileWriter;
		try {
	//SDPATH为文件所在目录
				File file = new File(SDPATH, fileName);		
	       //建立FileWriter对象，不追加写入
				fileWriter = new  FileWriter(file);  
	       //清空内容  
				fileWriter.write("");  
				fileWriter.close();
		} catch (Exception e) {
	        e.printStackTrace();
		}      
	      
	}
}
