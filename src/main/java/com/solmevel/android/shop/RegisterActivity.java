/*
 * Collects an email, a nickname and a password and posts them through ApiRequest to a registration
 * endpoint, handing the reply to RegisterResponseCallback. onCreate binds the three fields, the
 * submit button and the back image to listeners that each receive this activity. register reads
 * the fields straight from the activity at the moment of submitting. finish always plays a
 * slide-out animation, and the pause and resume hooks report to the analytics agent.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevel.android.tsdxb.net.http.RequestParams;
import com.solmevel.android.tsdxb.net.http.client.ApiRequest;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BaseActivity {
	private TextView titleText;
	private ImageView backImage;
	/**
	 * These are package-private so the static register method and the listeners can read the
	 * current text.
	 */
	EditText emailEdit;
	EditText passwordEdit;
	EditText nickEdit;
	private Button submitButton;

	// 提交注册信息
	static void register(RegisterActivity activity) {
		// Each call builds a new requester with a timeout of 5. It sends the three values exactly
		// as they are at that moment, with no check for empty text.
		ApiRequest requester = new ApiRequest("https://www.app-server.example/");
		requester.setTimeout(5);
		requester.send("Award/Invoke/Register",
				new RequestParams().put("email", activity.emailEdit.getText().toString())
						.put("nick", activity.nickEdit.getText().toString())
						.put("password", activity.passwordEdit.getText().toString()),
				new RegisterResponseCallback(activity));
	}

	public final void closeActivity() {
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AndroidApplication.registerActivity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_register);

		titleText = (TextView) findViewById(R.id.actionTitle);
		titleText.setText("注册");
		backImage = (ImageView) findViewById(R.id.actionBack);
		backImage.setOnClickListener(new RegisterSubmitClickListener(this));

		this.emailEdit = (EditText) findViewById(R.id.email);
		this.nickEdit = (EditText) findViewById(R.id.nick);
		this.passwordEdit = (EditText) findViewById(R.id.password);

		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new RegisterClickListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one rather than
		// the one the activity started with.
		setIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 友盟统计
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 友盟统计
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
