/*
 * Leader certification screen where the user fills a photo grid and writes a short introduction,
 * then submits. onCreate reads "nick" from the intent, builds the views, and creates the progress
 * dialog and handler. Tapping a grid cell records the cell index, hides the keyboard and opens a
 * camera/album/cancel popup whose rows are wired to separate listener classes. Submit validates
 * the photos and text, then posts the image field, nick and introduction through
 * HttpClientUsageUtil. UploadResponseHandler reports the result back. Package-private fields such
 * as posi, leader_introduction, dialog and adapter.holder are shared with those helper classes in
 * this package.
 */
package com.alnetec.authentication.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.loopj.android.http.RequestParams;
import com.renrizo.activity.R;
import com.alnetec.authentication.util.CleanableEditText;
import com.alnetec.authentication.util.PopupWindows;
import com.alnetec.ui.NoScrollGridView;
import com.alnetec.util.HttpClientUsageUtil;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 领队认证界面：上传照片和简介
 */
public class CertificationLeaderActivity extends BaseActivity implements View.OnClickListener{
	private static String TAG = "CertificationLeaderActivity";
    static private final int START_DIALOG = 1;
    static private final int START_SHOW = 3;
    static private final int START_STOP = 4;
 	private Handler handler;
	private RelativeLayout cert_leader_return;
	private TextView cert_leader_tijiao;
	private NoScrollGridView certifi_noScrollgridview;
	CleanableEditText leader_introduction;
	/**
	 * photopath decides whether submit passes (it needs at least three entries), while the grid
	 * displays photho. The two lists are kept separately.
	 */
	private List<String> photopath;
	private List<Bitmap> photho;//图片的显示
	
	private String st_rleader_introduction;
	private String sno;
	private String nick; 
	//下面是动态变化的界面(照相，选照片)
	final void popupwind() {
		
		// The popup opens only when external storage is mounted; otherwise a toast is shown and
		// nothing opens.
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			try {
				// Each row listener receives pop so it can dismiss this same popup instance.
				PopupWindows pop = new PopupWindows(CertificationLeaderActivity.this, certifi_noScrollgridview);
				
				RelativeLayout item_popupwindows_camera = (RelativeLayout) pop.view.findViewById(R.id.item_popupwindows_camera);
				item_popupwindows_camera.setOnClickListener(new PopupCameraListener(this, pop));
				
				RelativeLayout item_popupwindows_Photo = (RelativeLayout) pop.view.findViewById(R.id.item_popupwindows_Photo);
				item_popupwindows_Photo.setOnClickListener(new PopupPictureListener(this, pop));
				
				RelativeLayout item_popupwindows_cancel = (RelativeLayout) pop.view.findViewById(R.id.item_popupwindows_cancel);
				item_popupwindows_cancel.setOnClickListener(new PopupCancelListener(this, pop));
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		} else {
			Toast.makeText(getApplicationContext(), "没有内存卡", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Starts null; uploadImg passes it as the upload token to UploadManager.put.
	 */
	String token = null;
	/**
	 * Package-private so UploadResponseHandler can dismiss it on failure.
	 */
	ProgressDialog dialog;
	private String name;
	/**
	 * Sent as the "imgs" request parameter on submit.
	 */
	private String simages;//变成一行后上传到服务器的字段。
	/**
	 * 获得上传图片的凭证
	 */
	private void getUptoken(){
	}
	 /**
	  * Index of the grid cell last tapped, written by GridItemClickListener before the popup
	  * opens.
	  */
	 int posi = 0;
	
	/**
	 * 初始化这个界面的各个控件
	 */ GridAdapter adapter;
	private void intview() {
			
		// Both lists are created here, so intview must run before the grid asks the adapter for
		// its count.
		photopath = new ArrayList<String>();
		
		photho = new ArrayList<Bitmap>();
		leader_introduction = (CleanableEditText)findViewById(R.id.cert_header_et_introduction);
		
		cert_leader_return =(RelativeLayout)findViewById(R.id.cert_leader_return);
		cert_leader_return.setOnClickListener(new BackClickListener(this));
		cert_leader_tijiao =(TextView)findViewById(R.id.cert_leader_tijiao);
		adapter = new  GridAdapter(CertificationLeaderActivity.this);
		certifi_noScrollgridview =(NoScrollGridView)findViewById(R.id.certifi_noScrollgridview);
		certifi_noScrollgridview.setAdapter(adapter);
		cert_leader_tijiao.setOnClickListener(this);
	}
	
	 @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			
	}
	
	private int PICTURE;
	private int CAMERA;
	private int REQUE_CODE_CROP;
	//当选择图片的时候，裁切一下
	private void cropImageUri(Uri uri, int outputX, int outputY,int CODE) {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.new_activity_certification_leader);
		
		// The intent must carry extras; getExtras returning null makes getString throw. nick is
		// later posted with the submit.
		Intent in = this.getIntent();
		Bundle bd = in.getExtras();
		nick = bd.getString("nick");
		
		intview();
		dialog = new ProgressDialog(CertificationLeaderActivity.this);  
		handler = new CertificationHandler(this);
	}
	
	private void exitPopupWin(){
		Intent in =new Intent();
		sendBroadcast(in.setAction("com.alnetec.popupout"));
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		
		case R.id.cert_leader_tijiao:
			
			st_rleader_introduction = leader_introduction.getText().toString();//头像的信息
			// Checks run in order and only the first failing one shows a toast. For example, two
			// photos plus an empty introduction reports only the photo count. A 41-character
			// introduction is rejected; 40 is accepted.
			if (photopath.size() < 3) {
				Toast.makeText(this, "请选择相册前面三张图片", Toast.LENGTH_SHORT).show();
			}else if (st_rleader_introduction.equals("") || st_rleader_introduction == null) {
				Toast.makeText(this, "请您填写介绍信息！", Toast.LENGTH_SHORT).show();
			}
			else if(st_rleader_introduction.length()>40){
				Toast.makeText(this, "您输入的简介超过规定的字数", Toast.LENGTH_SHORT).show();
			}else{
				try {
					dialog.setTitle("正在提交......");
					// The dialog is shown before the request. It is dismissed here if sending
					// throws, or by UploadResponseHandler on a failed response.
					dialog.show();
					
					//上传照片字段、昵称和简介
					RequestParams requestParams = new RequestParams();
					requestParams.put("imgs", simages); 
					requestParams.put("nick", nick);
					requestParams.put("imgInfo",st_rleader_introduction);
					HttpClientUsageUtil.uploadPhoto( requestParams, new UploadResponseHandler(this));
				} catch (Exception e) {
					e.printStackTrace();
					dialog.dismiss();
					Toast.makeText(this, "信息提交失败，请检查一下网络", Toast.LENGTH_SHORT).show();
				}
			}
		
			break;
	
		default:
			break;
		}
		
	}
	/**
	 * Upload task: onPreExecute shows the shared dialog, and each progress value is a photo index
	 * mapped to the key "photo"+index (2 gives "photo2") before mytesk runs.
	 */
	class UploadImgTask extends AsyncTask<Void, Integer, String>{
		private String photokeystr;
		private String photokey;
		@Override
		protected String doInBackground(Void... arg0) {
			return null;
		}
		@Override
		protected void onPreExecute() {
			dialog.show();
		}
		protected void onProgressUpdate(Integer... values) {
			int selectedPosition = values[0];
			photokey = "photo"+selectedPosition;
			mytesk(photokey);
		}
		protected void onPostExecute(String msg) {
			
		}
		
		private void uploadImg(String filePath, String key){
			UpCompletionHandler upCompletionHandler = new UploadCompletionHandler(this);
			
			// Uploads are tagged with mime type "image/jpg" and no extra parameters.
			UploadOptions uploadOptions = new UploadOptions(null,"image/jpg", true, null, null);
			
			UploadManager uploadManager = new UploadManager();
			// Locks on the task instance, so calls to put from the same task do not overlap.
			synchronized (this) {
				uploadManager.put(filePath, key, token, upCompletionHandler, uploadOptions);
			}
			
		}
		private void mytesk(String string){
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					
				}
			}).start();
		}
	}
	/**
	 * Grid cells come straight from photho: getCount is its size and getItem its element, so the
	 * grid shows whatever photho holds.
	 */
	class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater; //视图容器
		/**
		 * -1 means no cell is selected; the value is only read back through getSelectedPosition.
		 */
		private int selectedPosition = -1;//选中的位置   
		private boolean shape;
		public boolean isShape() {
			return shape;
		}
		public void setShape(boolean shape) {
			this.shape = shape;
		}
		public GridAdapter(Context context){        //构造函数
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return  photho.size();
		}

		public Object getItem(int arg0) {
			return photho.get(arg0);
		}

		public long getItemId(int arg0) {
			return arg0;
		}
	
		public void setSelectedPosition(int position) {	
			selectedPosition = position;	
		}
	
		public int getSelectedPosition() {
			return selectedPosition;
		}
		
		public class ViewHolder {
			public ImageView image;
		}
		/**
		 * Overwritten on every getView call, so it refers to the most recently bound row.
		 * GridItemClickListener reads its image only to get a window token.
		 */
		ViewHolder holder;
	    public View getView(int position, View convertView, ViewGroup parent) {
			// A row is inflated only when no recycled view is given; otherwise its holder is taken
			// back from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.bimp_item2, parent,false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);	
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.image.setImageBitmap(photho.get(position));
			// A new listener is attached on each bind, carrying this row's position.
			holder.image.setOnClickListener(new GridItemClickListener(CertificationLeaderActivity.this, this, position));
			return convertView;
	}
}
}
