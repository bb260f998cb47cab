/*
 * Lets a user type a phone number during registration, checks it in the background against numbers
 * the server already holds, and copies every edit into DemoApplication's user name. onCreate binds
 * the views with findView, puts back any number saved by onSaveInstanceState, then calls getData
 * to start the check and onClick to attach the listeners. getData runs on its own thread and
 * writes telNum and flag, which the UI thread also touches: clicking the field clears it and
 * resets flag. Pressing back opens HXLoginActivity and closes this screen.
 */
package com.alnetec.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.activity.HXLoginActivity;
import com.alnetec.util.Path;
import com.alnetec.view.InputEditText;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterInputTel extends Activity{
    private static final String Tag = "RegisterInputTel";
    public InputEditText mTel;
    Button mButOK;
    Button mButRet;
    private String mTelNum;
    private TextView mTelAlert;
    private TextView tv_title;
    private TextView pro;
    /**
     * Phone numbers from the users endpoint; getData replaces the list with a fresh one on every
     * run, from its background thread.
     */
    private List<String> telNum;
    // 用来标记返回标志
    private int flag = 0;
    /**
     * Number restored from saved state in onCreate, null on a fresh launch; the background thread
     * in getData also reads it.
     */
    private String save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DemoApplication.getInstance().AddActivity(this);
        // 不显示标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must come after requestWindowFeature, because Android rejects window features requested
        // once the content view is set.
        setContentView(R.layout.register_tel);
        // Runs before the restore below, since mTel is only assigned inside findView.
        findView();
        if(savedInstanceState != null){
            save = savedInstanceState.getString("number");
            Log.d(Tag, "save:"+save);
            mTel.setText(save);
        }
        // Started after the restored number is put into mTel, so the duplicate check compares
        // against that number.
        getData();
        onClick();
    }

    /**
     * 获取存在的数据
     */
    private void getData() {
        // Both HTTP requests run off the main thread, where Android forbids network access.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                URL urlTel = null;
                // Cleared before each check so a match from an earlier run does not carry over.
                flag = 0;
                try {
                    url = new URL(Path.users);
                    urlTel = new URL(Path.commonpath + "has_name");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // The two requests run one after the other; parsing starts only when both have
                // returned.
                String result = HttpUtil.getJsonContent(url);
                String phoneName = HttpUtil.getJsonContent(urlTel);
                telNum = new ArrayList<String>();
                List<String> usernameList = new ArrayList<String>();

                try {
                    // If either response is not a JSON array, the JSONException is caught below
                    // and the loops stop, leaving telNum with whatever was added so far.
                    JSONArray jsonArray = new JSONArray(result);
                    JSONArray jsonNameArray = new JSONArray(phoneName);

                    // 获取已存在的用户名
                    for (int i = 0; i < jsonNameArray.length(); i++) {
                        JSONObject jsonName = jsonNameArray.getJSONObject(i);
                        String userName = jsonName.getString("uername");
                        usernameList.add(userName);
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // 获取已存在的 电话号码
                        telNum.add(jsonObject.getString("telephone"));
                        // When a number was restored, it goes to DemoApplication.setUserName from
                        // this thread, once for each element in the array.
                        if (save != null) {
                            DemoApplication.getInstance().setUserName(save);
                        }
                    }

                    // The last deciding entry wins: for ["138", "", "139"] and input "138", i=0
                    // sets flag to 1, i=1 resets it to 0, i=2 changes nothing, so flag ends at 0.
                    for (int i = 0; i < telNum.size(); i++) {
                        if (telNum.get(i).equals(mTel.getText().toString())) {
                            flag = 1;
                        } else if("".equals(telNum.get(i))){
                            flag = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d(Tag, "flag in run:"+flag);
            }
        }).start();
    }

    // 绑定控件时间
    private void onClick() {
        // 为 edittext添加点击事件
        mTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空提示和输入框
                mTelAlert.setText("");
                // Clearing the text also fires the TextWatcher added in onClick, so the stored
                // user name becomes "".
                mTel.setText("");
                // Resets the duplicate mark, since the number it was computed for has just been
                // removed.
                flag = 0;
            }
        });
        // 条款
        pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterInputTel.this, RegisterChkPro.class));
            }
        });
        // 传递电话号码
        DemoApplication.getInstance().setUserName(mTel.getText().toString());
        mTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites the stored name with the full current text.
                DemoApplication.getInstance().setUserName(s.toString());
            }
        });
    }


    // 注册页面是控件设计
    private void findView() {
        //设置给题目显示内容
        tv_title = (TextView) findViewById(R.id.tv_title);
        mButOK = (Button) findViewById(R.id.register_ok);
        mButRet = (Button) findViewById(R.id.btnleft);
        mTelAlert = (TextView) findViewById(R.id.tel_alert);
        // The layout view must be an InputEditText, or this cast fails.
        mTel = (InputEditText) findViewById(R.id.register_tel_num);
        tv_title.setText(R.string.register);
        // 设置条款横线
        pro = (TextView) findViewById(R.id.userpro);
        // setFlags replaces the paint's whole flag set with this value instead of adding it to the
        // existing flags.
        pro.getPaint().setFlags(8);
    }
    /**
     * 返回
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the login screen instead of whatever was below in the stack; the key event
        // still reaches super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, HXLoginActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept in mTelNum as well as in the bundle so onDestroy can log the last saved value.
        mTelNum = mTel.getText().toString();
        Log.d(Tag, "mTelNum in on saveInstanceState:"+mTelNum);
        // Same "number" key that onCreate reads back.
        outState.putString("number", mTelNum);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTelNum is null here if onSaveInstanceState never ran.
        Log.d(Tag, "mTelNum in onDestory:"+mTelNum);
    }
}
