/*
 * Static helpers that keep only the most recent string in a single text file, plus readers and a
 * truncating clear. saveFile creates the file when missing, opens an appending stream, truncates
 * the file through emptyFile when it already has content, then writes, so the file ends up holding
 * just the new string. Exceptions are caught and printed, never thrown.
 */
package com.easemob.chatuidemo.utils;

import android.util.Log;

import com.ali.fixHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;

public class SaveTarckToSdk {
	static {
		fixHelper.fixfunc(new int[]{6453, 1});
	}

	public SaveTarckToSdk() {
	
	}
	public static String fileName="track.txt";
	public final static  String filePath="/sdcard/namecard/";
	//字符串保存到文件，只保留最新内容
		public static void saveFile(String toSaveString, String filePath) {
		    FileOutputStream outStream = null;
		    
			try {
				
				Log.d("", toSaveString);
				File saveFile = new File(filePath,fileName);

				if (!saveFile.exists()) {
					File dir = new File(saveFile.getParent());
					dir.mkdirs();
					saveFile.createNewFile();
				    
				}
				// Append mode sends each write to the current end of file; once emptyFile has
				// truncated it, that end is offset zero.
				outStream = new FileOutputStream(saveFile, true);
			    //文件非空时先清空
			        if(!"".equals(readFile(filePath))){
					 // Example: the file holds "old" and "new" is saved; readFile returns "old",
					 // emptyFile cuts the file to zero bytes, and the append write leaves exactly
					 // "new".
					 emptyFile( filePath);	
					}
				    outStream.write(toSaveString.getBytes()); 
				    outStream.close();
				    Log.d("", "保存成功");
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	
//读取文件	    
		public  static String  readFile(String filePath,String fileName){
			  // Reads any named file in the directory rather than the static fileName; returns
			  // null when it is absent or reading throws.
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
				// Uses the mutable static fileName, the same file that saveFile and emptyFile work
				// on.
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
		    	  File file = new File(SDPATH,fileName);	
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
