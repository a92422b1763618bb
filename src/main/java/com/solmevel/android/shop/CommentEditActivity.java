/*
 * Shows a comment editor for one product and posts the comment to the server. The product id comes
 * from the intent, and the page closes when the id is missing. The three sync check boxes start
 * from choices saved in shared preferences. On submit, submitComment saves the current choices
 * back, sums the checked platforms into syncFlags, and sends that sum with the sign key and text.
 * CommentSubmitCallback receives the reply. checkLogin is a static helper that sends users without
 * a sign key to LoginActivity.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.solmevel.android.tsdxb.callback.ResultCallback;
import com.solmevel.android.tsdxb.net.http.RequestParams;
import com.solmevel.android.tsdxb.net.http.client.ApiRequest;
import com.umeng.analytics.MobclickAgent;

/**
 * 评论编辑页面
 */
public class CommentEditActivity extends BaseActivity  {
	
	/**
	 * Read from the "product_id" extra; 0 means the extra was absent.
	 */
	int productId;

	EditText contentEdit;
	
	CheckBox qqWeiboCheck;
	
	CheckBox weiboCheck;
	
	CheckBox qzoneCheck;
	
	/**
	 * 标记同步的分享平台：1 微博，2 腾讯微博，4 QQ空间
	 */
	int syncFlags = 0;
	
	/**
	 * 取消发表按钮
	 */
	private ImageView closeIcon;

	
	/**
	 * 提交评论按钮
	 */
	Button submitButton;
	
	ResultCallback callback = new CommentEditCallback(this);
	
	/**
	 * 页面消息处理
	 */
	protected Handler handler = new CommentEditHandler(this);
	
	/**
	 * 从intent中读取productId
	 */
	private void readProductIdFromIntent() {
		// getIntExtra falls back to 0, so a missing extra and an explicit 0 are treated the same.
		productId = getIntent().getIntExtra("product_id", 0);
		if(productId != 0) {
			initViews();
		}else{
			// The views are never initialized on this path; the toast is shown and the page closes
			// at once.
			Toast.makeText(getApplicationContext(), "没有获得到文章信息，稍后再试", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	
	/**
	 * 检查是否已登录，未登录时跳转到登录页面
	 */
	static boolean checkLogin(CommentEditActivity activity) {
		boolean loggedIn = false;
		// An absent sign key yields the default "", so a user who never logged in also counts as
		// logged out.
		if("".equals(preferences.getString("USER_SIGN_KEY", ""))) {
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.animation_activity_enter_from_right, R.anim.animation_activity_exit_to_left);
			Toast.makeText(activity.getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
		}else{
			loggedIn = true;
		}
		// Only reports the state; the caller must stop on false, since the login page has already
		// been launched.
		return loggedIn;
	}
	
	/**
	 * 初始化页面中的试图
	 */
	final void initViews() {
		qqWeiboCheck = (CheckBox) findViewById(R.id.check_sync_qqweibo);
		qzoneCheck = (CheckBox) findViewById(R.id.check_sync_qzone);
		weiboCheck = (CheckBox) findViewById(R.id.check_sync_weibo);
		
		// Restores the choice written by submitComment on the last submit; unchecked when nothing
		// was saved yet.
		if(preferences.getBoolean("COMMENT_QQWEIBO", false)) {
			qqWeiboCheck.setChecked(true);
		}else{
			qqWeiboCheck.setChecked(false);
		}
		
		if(preferences.getBoolean("COMMENT_QZONE", false)) {
			qzoneCheck.setChecked(true);
		}else{
			qzoneCheck.setChecked(false);
		}
		if(preferences.getBoolean("COMMENT_WEIBO", false)) {
			weiboCheck.setChecked(true);
		}else{
			weiboCheck.setChecked(false);
		}
        
        closeIcon = (ImageView)findViewById(R.id.btn_close);
        closeIcon.setOnClickListener(new CommentEditCancelListener(this));
        submitButton = (Button)findViewById(R.id.btn_submit_comment);
        contentEdit = (EditText)findViewById(R.id.edit_comment_content);
        
        // Showing the keyboard together with requesting focus lets typing start on the content
        // field right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        contentEdit.requestFocus();
        
        submitButton.setOnClickListener(new CommentSubmitListener(this));
	}
	
	/**
	 * 保存同步平台选择并提交评论
	 */
	static void submitComment(CommentEditActivity activity) {
		SharedPreferences.Editor editor = preferences.edit();
		// Reset first so a second submit does not add onto the previous sum; with Tencent Weibo
		// and Weibo checked the value becomes 2 + 1 = 3.
		activity.syncFlags = 0;
		if(activity.qqWeiboCheck.isChecked()) {
			activity.syncFlags += 2;
			editor.putBoolean("COMMENT_QQWEIBO", true);
		}else{
			editor.putBoolean("COMMENT_QQWEIBO", false);
		}
		if(activity.qzoneCheck.isChecked()) {
			activity.syncFlags += 4;
			editor.putBoolean("COMMENT_QZONE", true);
		}else{
			editor.putBoolean("COMMENT_QZONE", false);
		}
		if(activity.weiboCheck.isChecked()) {
			activity.syncFlags++;
			editor.putBoolean("COMMENT_WEIBO", true);
		}else{
			editor.putBoolean("COMMENT_WEIBO", false);
		}
		// commit writes synchronously, so the choices are stored before the request goes out.
		editor.commit();
		ApiRequest request =
				new ApiRequest("https://www.deals.example/");
		request.setMode(3);
		// The comment text is sent exactly as typed, and the sign key is read fresh from
		// preferences at send time.
		request.send("Award/Invoke/Comment",
				new RequestParams().put("id", "" + activity.productId)
				.put("syncweibo", "" + activity.syncFlags)
				.put("signkey", preferences.getString("USER_SIGN_KEY", ""))
				.put("comment", activity.contentEdit.getText().toString()),
				new CommentSubmitCallback(activity));
	}
	
	@Override
	public void finish() {
		super.finish();
		// Applied after super.finish so the slide-out animation replaces the default exit
		// transition.
		overridePendingTransition(R.anim.back_slide_out_left, R.anim.back_slide_out_right);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AndroidApplication.registerActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_edit);
        readProductIdFromIntent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must come before the reread, otherwise readProductIdFromIntent would still see
		// the old extras.
		setIntent(intent);
		readProductIdFromIntent();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so the analytics session covers only the time the page is visible.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
