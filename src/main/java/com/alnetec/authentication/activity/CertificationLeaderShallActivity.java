/*
 * Screen where a user submits a leader introduction and qualification photos. A grid cell opens a
 * popup for the camera or the gallery, and either result goes through the system crop activity.
 * The cropped image is saved as a file and placed into the parallel lists photho (bitmaps) and
 * photopath (file paths) at index posi. The submit button checks the text and the photo list,
 * starts UploadImgTask and closes the screen. The static access methods expose the introduction
 * text, the paths and the handler to the task, and the handler reports the server's answer with a
 * toast.
 */
package com.alnetec.authentication.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.easemob.chatuidemo.activity.FileUtils;
import com.renrizo.HttpUtil.HeadHttpUtils;
import com.renrizo.activity.R;
import com.alnetec.authentication.util.CleanableEditText;
import com.alnetec.authentication.util.PopupWindows;
import com.alnetec.ui.NoScrollGridView;
import com.alnetec.util.Path;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificationLeaderShallActivity extends BaseActivity implements OnClickListener {
	private static String TAG="CertificationLeaderActivity";
	private TextView cert_leader_tijiao;
	private RelativeLayout cert_leader_return;
	private NoScrollGridView certifi_noScrollgridview;
	/**
	 * These are request codes for startActivityForResult. A camera or gallery result is chained
	 * into a new crop request under REQUE_CODE_CROP, and only that crop result changes the photo
	 * lists.
	 */
	private int CAMERA=0,PICTURE=1, REQUE_CODE_CROP=3;
	/**
	 * photho and photopath are kept index-aligned, because every replace or append in
	 * onActivityResult touches both at the same index. The grid draws only from photho.
	 */
	private List<Bitmap> photho = new ArrayList<Bitmap>();
	private List<String> photopath = new ArrayList<String>();
	CleanableEditText leader_introduction;
	private String st_rleader_introduction;
	GridAdapter adapter;
	/**
	 * This is the grid index the next cropped photo goes to, and it is set by the cell click
	 * listener. An index below photopath.size() replaces that entry; any other index appends.
	 */
	int posi;
	/**
	 * what == 2 carries the server response text. An empty string counts as failure. A
	 * JSONException is printed and also counts as failure.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				String text = (String) msg.obj;
				if ("".equals(text)) {
					Toast.makeText(CertificationLeaderShallActivity.this, "提交失败，请重新尝试", 0).show();
					break;
				}
				try {
					// For a plain integer status, get returns an Integer, so equals(200) matches
					// only an integer 200. A status such as the string "200" or 200.0 falls
					// through to the failure toast.
					if (new JSONObject(text).get("status").equals(200)) {
						Toast.makeText(CertificationLeaderShallActivity.this, "提交成功", 0).show();
						// Only the bitmap list is cleared here; photopath keeps its entries.
						photho.clear();
						break;
					}
					Toast.makeText(CertificationLeaderShallActivity.this, "提交失败，请重新尝试", 0).show();
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(CertificationLeaderShallActivity.this, "提交失败，请重新尝试", 0).show();
				}
				break;
			default:
				break;
			}
		}
	};

	// Accessors used by the upload task implementation
	static String access$6(CertificationLeaderShallActivity activity) {
		return activity.st_rleader_introduction;
	}

	static List access$5(CertificationLeaderShallActivity activity) {
		return activity.photopath;
	}

	static Handler access$7(CertificationLeaderShallActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_certifi_leader);
		// intview must run after setContentView, since every findViewById in it reads the inflated
		// layout.
		intview();
	}
	private void intview() {
		cert_leader_tijiao=(TextView)findViewById(R.id.cert_leader_tijiao);
		leader_introduction=(CleanableEditText)findViewById(R.id.leader_introduction);
		cert_leader_return=(RelativeLayout)findViewById(R.id.cert_leader_return);
		certifi_noScrollgridview=(NoScrollGridView)findViewById(R.id.certifi_noScrollgridview);
		cert_leader_tijiao.setOnClickListener(this);
		cert_leader_return.setOnClickListener(this);
		 // The adapter is kept in a field because onActivityResult calls notifyDataSetChanged on
		 // it and the cell click listener reads its holder.
		 adapter=new GridAdapter(this);
		certifi_noScrollgridview.setAdapter(adapter);
	}
	/**
	 * 获取图库图片
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
			// The three branches below are independent checks, and each needs a matching request
			// code, RESULT_OK and non-null data. A cancelled activity therefore changes nothing.
			if (requestCode == CAMERA&& resultCode == Activity.RESULT_OK&&data!=null) {
				// Without mounted external storage, the camera shot is dropped and no crop is
				// started.
				if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					return;
				}
				DateFormat df = new DateFormat();
				// Two captures in the same second get the same name.
				String name = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg" ;
				Bundle bundle = data.getExtras();
				Bitmap bitmap = (Bitmap) bundle.get("data");// 获取相机返回的数据，并转换为Bitmap图片格式
				FileUtils.saveBitmap(bitmap, "" +name);
				Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri uri = Uri.fromFile(new File(FileUtils.SDPATH, name + ".JPEG"));
				intent1.setData(uri);
				sendBroadcast(intent1);
				// The 250 by 400 crop target keeps the 5:8 aspect set in cropImageUri, since 250/5
				// = 400/8 = 50.
				cropImageUri(uri, 250, 400, REQUE_CODE_CROP);

			} 
			if (requestCode == PICTURE&& resultCode == Activity.RESULT_OK&&data!=null) {
				Uri uri1 = data.getData();
				cropImageUri(uri1, 250, 400, REQUE_CODE_CROP);
			}
			// The bitmap comes from the "data" extra. When that extra is absent, it is decoded
			// from crop_temp.JPEG, the file cropImageUri asked the cropper to write.
			if (requestCode == REQUE_CODE_CROP && resultCode == Activity.RESULT_OK&&data!=null) {
				Bitmap bitmap = data.getParcelableExtra("data");
				if (bitmap == null) {
					bitmap = BitmapFactory.decodeFile(new File(FileUtils.SDPATH, "crop_temp.JPEG").getPath());
				}
				// The stamp has the form yyyyMMdd_HHmmss. filename is SDPATH + stamp + ".JPEG",
				// and that string is what photopath records.
				String photo_path = (String) DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
				FileUtils.saveBitmap(bitmap, photo_path);
				String filename = FileUtils.SDPATH + photo_path + ".JPEG";
				Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri uri = Uri.fromFile(new File(filename));
				intent1.setData(uri);
				sendBroadcast(intent1);
				// Example: with 2 photos, tapping cell 1 sets posi to 1, so entry 1 is replaced in
				// both lists. Tapping the add cell at index 2 sets posi to 2, which is not below
				// size 2, so the photo is appended.
				if(posi<photopath.size()){
					photho.remove(posi); 
					photopath.remove(posi);
					photho.add(posi,bitmap); 
					photopath.add(posi,filename);
				}else{
					photho.add(bitmap); 
					photopath.add(filename);
				}
				Log.d("照相", filename);
				// This refreshes the grid so its cell count (photos + 1) and images follow the
				// updated lists.
				adapter.notifyDataSetChanged();
			}
			
	}
	
	 /** 
	     * 裁剪图片方法实现 
	     * @param uri 
	     */  
	    private void cropImageUri(Uri uri, int outputX, int outputY, int requestCode){  
	        Intent intent = new Intent("com.android.camera.action.CROP");  
	        intent.setDataAndType(uri, "image/*");  
	        intent.putExtra("crop", "true");  
	        // Callers must pass an outputX/outputY pair with the same 5:8 ratio, or the requested
	        // size and aspect disagree.
	        intent.putExtra("aspectX", 5);  
	        intent.putExtra("aspectY", 8);  
	        intent.putExtra("outputX", outputX);  
	        intent.putExtra("outputY", outputY);  
	        intent.putExtra("scale", true);  
	        // The crop output goes to a separate file, so the input image is left untouched.
	        new File(FileUtils.SDPATH).mkdirs();
	        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtils.SDPATH, "crop_temp.JPEG")));  
	        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());  
	        intent.putExtra("noFaceDetection", true); //no face detection  
	        // return-data asks for the bitmap in the result extras, while EXTRA_OUTPUT above also
	        // names the fallback file the crop branch decodes.
	        intent.putExtra("return-data", true);  
	        startActivityForResult(intent, requestCode);  
	    } 

	  /*
	   * 弹窗，获取图片方式
	   */
	  final void popupwind(){
		  // This is called from a grid cell click after posi is set. The popup is anchored on the
		  // grid, and each button's activity result is routed in onActivityResult by CAMERA or
		  // PICTURE.
		  View view = View.inflate(this, R.layout.item_popupwindows, null);
		  final PopupWindows popup = new PopupWindows(this, certifi_noScrollgridview, view);
		  //获取button的对象
		  Button camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
		  Button Photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		  Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		  //添加点击事件
		  camera.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small thumbnail in
					// the "data" extra, which is what the CAMERA branch reads.
					Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				    startActivityForResult(intent1, CAMERA);
					popup.dismiss();
				}
			});
		  
		  Photo.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 Intent intent2 = new Intent(Intent.ACTION_PICK,  android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					    startActivityForResult(intent2, PICTURE);
					popup.dismiss();
				}
			});
		  
		  cancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});
	  }
	  /*
	   * 弹窗，退出编辑个人理念
	   */
	  private void exitPopupWin(){
		  // This popup is shown by the back control and is anchored on the grid. Its cancel button
		  // dismisses it, and the screen stays open.
		  View view = View.inflate(this, R.layout.item_popupwindows_shaipub_cancel, null);
		  final PopupWindows popup = new PopupWindows(this, certifi_noScrollgridview, view);
		  //获取button的对象
		  Button camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
		  Button Photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		  Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		  //添加点击事件
		  camera.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
		  
		  Photo.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
		  
		  cancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					popup.dismiss();
				}
			});
	  }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cert_leader_tijiao:
			// Submitting needs non-empty introduction text and at least one photo. Each failed
			// check warns the user and returns before any upload starts.
			if (TextUtils.isEmpty(leader_introduction.getText())) {
				leader_introduction.setShakeAnimation();
				Toast.makeText(CertificationLeaderShallActivity.this, "请输入领队介绍！", 0).show();
				return;
			}else if(photho.size()==0){
				Toast.makeText(CertificationLeaderShallActivity.this, "资质是空的", 0).show();
				return;
			}
			// The activity finishes right after the task starts, so the handler's later toast
			// arrives after finish has been called.
			new UploadImgTask().execute();
			finish();
			break;
		case R.id.cert_leader_return:
			exitPopupWin();
			break;
		default:
			break;
		}
		
	}

	/**
	 * Adapter over photho with one extra trailing add cell. The holder field is reassigned on each
	 * getView, so it refers to the most recently bound cell.
	 */
	class GridAdapter extends BaseAdapter {
        ViewHolder holder;
        private LayoutInflater inflater; // 视图容器
        private int selectedPosition = -1;// 选中的位置
        private boolean shape;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        @Override
        public int getCount() {
            // Example: 3 photos give 4 cells, where indices 0 to 2 show photos and index 3 shows
            // the add icon.
            return photho.size() + 1;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * ListView Item设置
         */
        @SuppressLint("ResourceAsColor") 
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated and tagged with a new holder. A recycled view reuses the
            // holder stored in its tag.
            if (convertView == null) {

                convertView = inflater.inflate(
                        R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (position == photho.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_addpic_unfocused));
            } else {
                holder.image.setImageBitmap(photho.get(position));
            }
            // A new listener is made on each bind and captures this position, so a recycled view
            // reports the index it currently shows.
            holder.image.setOnClickListener(new GridImageClickListener(
                    CertificationLeaderShallActivity.this, this, position));
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

    }
	
	 class UpdateTextTask extends AsyncTask<Void, Integer, Void> { 
        String string = "";
         private Context context;
		
         UpdateTextTask(Context context){
        	 this.context=context;
         }


        @Override
        protected void onPreExecute() {
            Log.d(TAG, "开始执行");
        }


        @Override
        protected Void doInBackground(Void... params) {
            // Retry until the server returns a non-empty response
            while (true) {
        	// The URL carries the login name and access token from the application object and is
        	// rebuilt on each pass.
        	final String url = Path.getrenzhengs+"?login="+DemoApplication.getInstance().getUserName()+"&access_token="
			+DemoApplication.getInstance().getToken();
        	
            try {
                string =HeadHttpUtils.getEntity(
                        url,
                        CertificationLeaderShallActivity.this);
    				// Only a non-empty body ends the loop. An empty string or an IOException leads
    				// straight to another request.
    				if (!"".equals(string)) {
    					return null;
    				}
            } catch (IOException e) {
                e.printStackTrace();
            }
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.d(TAG, "执行完毕");
            Log.d(TAG,string);
            JSONObject json;
            try {
				json = new JSONObject(string);
				// A status other than 200 shows a toast. A body that is not JSON, or that lacks an
				// integer status, is only printed.
				if (json.getInt("status")==(200)) {
					Log.d(TAG, string);	
				} else {
					Toast.makeText(context, "服务器失败", 0).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} 
            
        }

    } 

	/**
	 * The submit button starts this task with no arguments. Every method here is declared native,
	 * and the String from doInBackground is handed to onPostExecute as AsyncTask does.
	 */
	class UploadImgTask extends AsyncTask<Void, Integer, String> {
		private String photokey;
		private String photokeystr;

		// Method bodies are supplied at runtime by the hotfix helper
		static {
			fixHelper.fixfunc(new int[]{6422, 6423, 6424, 6425, 6426, 6427, 6428, 6429, 6430, 6431, 6432});
		}

		UploadImgTask() {
		}

		private native String getUptoken();

		private native void mytesk(String path);

		private native void uploadImg(String path, String upToken);

		@Override
		protected native String doInBackground(Void... params);

		@Override
		protected native void onPostExecute(String result);

		@Override
		protected native void onPreExecute();

		@Override
		protected native void onProgressUpdate(Integer... values);
	}
	 
}
