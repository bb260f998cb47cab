package com.welnelor.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renrizo.activity.R;

/**
 * Warning sign: a red warning sign over the whole screen, to be seen from afar.
 */
public class WarningActivity extends NrActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.activity_warning);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText("警示牌");
		Button back = (Button) findViewById(R.id.btnleft);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
