/*
 * Shows three preset report reasons and a free-text field; picking a reason stores its text in
 * content, starts a JubaoThread that holds this dialog, and dismisses the dialog. The caller
 * passes isuser, object and person to the constructor and must call addView before any click
 * arrives, since onClick reads holder. Each dialog creates its own JubaoHandler that refers back
 * to it.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.renrizo.activity.R;

public class JubaoDialog extends Dialog implements View.OnClickListener{

	private String content;
	private Context context;
	private boolean isuser;
	private String object;
	private String person;
	private ViewHolder holder;
	
	private Handler handler = new JubaoHandler(this);
	
	public JubaoDialog(Context context, int theme,boolean isuser,String object,String person) {
		super(context, theme);
		this.context =context;
		this.isuser = isuser;
		this.object = object;
		this.person = person;
	}
	
	/**
	 * Returns the inflated view without installing it; the caller must set it as the dialog's
	 * content.
	 */
	public View addView(){
		View view = View.inflate(context, R.layout.jubaodialog, null);
		holder = new ViewHolder();
		holder.qizha = (Button) view.findViewById(R.id.jubao_qizha);
		holder.seqing = (Button) view.findViewById(R.id.jubao_seqing);
		holder.guanggao = (Button) view.findViewById(R.id.jubao_guanggao);
		holder.qita = (EditText) view.findViewById(R.id.jubao_qita);
		holder.send = (ImageButton) view.findViewById(R.id.jubao_send);
		
		holder.qizha.setOnClickListener(this);
		holder.seqing.setOnClickListener(this);
		holder.guanggao.setOnClickListener(this);
		holder.send.setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jubao_qizha:
			content = "欺诈骗钱";
			jubao();
			dismiss();
			break;
			
		case R.id.jubao_seqing:
			content = "色情暴力";
			jubao();
			dismiss();
			break;
			
		case R.id.jubao_guanggao:
			content = "广告骚扰";
			jubao();
			dismiss();
			break;
			
		case R.id.jubao_send:
			// Text that is empty after trimming gets a toast and leaves the dialog open; otherwise
			// the untrimmed text is reported.
			content = holder.qita.getText().toString();
			if(TextUtils.isEmpty(content.trim())){
				Toast.makeText(context, "请输入内容！", Toast.LENGTH_LONG).show();
			}else{
				jubao();
				dismiss();
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Every report starts a new thread; each branch of onClick assigns content before calling
	 * this.
	 */
	private void jubao(){
		JubaoThread thread = new JubaoThread(this);
		thread.start();
	}
	
	class ViewHolder{
		Button qizha,seqing,guanggao;
		EditText qita;
		ImageButton send;
	}
}
