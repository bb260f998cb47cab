/*
 * Fragment menu of outdoor entries, where each tap opens a WebActivity page or MainActivity. The
 * view is inflated once and reused: onCreateView detaches it from any old parent before returning
 * it. onActivityCreated then wires the four rows to onClick, which builds each web URL from a Path
 * base plus the get query of login, token and HX id.
 */
package com.alnetec.shaishai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;
import com.alnetec.util.Path;
import com.alnetec.webview.WebActivity;
import com.welnelor.activity.MainActivity;

public class OutdoorsFragment extends Fragment implements View.OnClickListener {
	private View view;
	private LinearLayout ll_me_outdoor;
	private LinearLayout ll_outdoor_insurance;
	private LinearLayout ll_outdoor_exercise;
	private LinearLayout ll_outdoor_tools;
 /**
  * Built once when the fragment is constructed, from the DemoApplication values at that moment, so
  * a later change of user or token shows up only in a new fragment instance.
  */
 String  get="?login="+DemoApplication.getInstance().getUserName()+"&access_token="+DemoApplication.getInstance().getToken()+"&username="+DemoApplication.getInstance().getHXId();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Reused across onCreateView calls so the row fields stay valid; the insurance and
		// exercise rows are set GONE, leaving the my-outdoor and tools rows visible.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_outdoor, null);
			ll_me_outdoor = (LinearLayout) view.findViewById(R.id.ll_me_outdoor);

			ll_outdoor_insurance = (LinearLayout) view.findViewById(R.id.ll_outdoor_insurance);
			ll_outdoor_insurance.setVisibility(View.GONE);
			ll_outdoor_tools = (LinearLayout) view.findViewById(R.id.ll_outdoor_tools);
			ll_outdoor_exercise = (LinearLayout) view.findViewById(R.id.ll_outdoor_exercise);
			ll_outdoor_exercise.setVisibility(View.GONE);
		}
		// A reused view can still be attached to its previous container, and Android throws
		// IllegalStateException when a view that has a parent is added again, so it is detached
		// first.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the row fields are set; the hidden rows get the listener too
		// but cannot be tapped while GONE.
		ll_me_outdoor.setOnClickListener(this);

		ll_outdoor_insurance.setOnClickListener(this);
		ll_outdoor_tools.setOnClickListener(this);
		ll_outdoor_exercise.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_me_outdoor: {
			Intent insurance_intent = new Intent(getActivity(), WebActivity.class);
			insurance_intent.putExtra("url", Path.me_outdoor+get);
			// Only this entry sets isInsurance and uses startActivityForResult, with request code
			// 0, so its result comes to this fragment's onActivityResult.
			insurance_intent.putExtra("isInsurance", true);
			insurance_intent.putExtra("name", "我的户外");
			startActivityForResult(insurance_intent, 0);
			break;
		}
		case R.id.ll_outdoor_insurance: {
			Intent intent = new Intent(getActivity(), WebActivity.class);
			intent.putExtra("url", Path.outdoor_insurance+get);
			intent.putExtra("name", "户外保险");
			startActivity(intent);
			break;
		}
		case R.id.ll_outdoor_tools: {
			Intent tools_intent = new Intent(getActivity(), MainActivity.class);
			startActivity(tools_intent);
			break;
		}
		case R.id.ll_outdoor_exercise: {
			Intent exercise_intent = new Intent(getActivity(), WebActivity.class);
			exercise_intent.putExtra("url", Path.outdoor_exercise+get);
			exercise_intent.putExtra("name", "户外活动");
			startActivity(exercise_intent);
			break;
		}
		
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// No request code has a case, so the result for code 0 from the my-outdoor page falls to
		// default and nothing more happens.
		switch (requestCode) {
		default:
			break;
		}
	}


}
