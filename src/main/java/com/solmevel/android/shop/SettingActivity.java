/*
 * Runs the settings screen: an account row that logs in or out depending on a stored sign key, and
 * image display options saved in preferences. It also offers cache clearing behind a confirm
 * dialog and spinner, the version display, and an update check that can download and install a
 * package. onCreate finds the views and gives each row a listener that receives this activity, and
 * those listeners call back into package-private fields and methods such as checkUpdate,
 * downloadApk and postDownloadDone. The download runs on its own thread and returns to the main
 * thread through postDownloadDone. onRestart rebuilds the account views so they follow login
 * changes made on other screens.
 */
package com.solmevel.android.shop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.solmevel.android.tsdxb.push.GexinSdkMsgReceiver;
import com.solmevel.android.tsdxb.view.AlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
	/**
	 * 清除缓存弹出确认窗口
	 */
	Dialog confirmDialog;
	ProgressDialog updateProgressDialog;
	ProgressDialog clearCacheDialog;
	/**
	 * UI消息处理
	 */
	Handler uiHandler;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted here run
	 * on that thread even when posted from the download thread.
	 */
	private Handler mainHandler = new Handler();
	Handler updateCheckHandler = new Handler();
	/**
	 * 淡入动画
	 */
	AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);

	/**
	 * 淡出动画
	 */
	AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0);

	/**
	 * ScrollView
	 */
	private ScrollView scrollView;

	/**
	 * 头部
	 */
	private RelativeLayout loginLayout;
	private RelativeLayout registerLayout;

	private TextView userText;
	private TextView nickText;
	/**
	 * 字体大小设置部分
	 */
	private LinearLayout fontSizeLayout;

	/**
	 * 显示设置部分
	 */
	private CheckBox showImagesCheck;
	LinearLayout imageOptionsLayout;
	CheckBox highImagesCheck;
	CheckBox lowImagesCheck;

	/**
	 * 缓存清空布局
	 */
	private LinearLayout clearCacheLayout;
	/**
	 * 清空缓存选项中的缓存大小
	 */
	private TextView cacheSizeText;

	private TextView versionText;// 应用版本号
	LinearLayout backLayout;// 返回
	/**
	 * 关于布局
	 */
	private RelativeLayout aboutLayout;

	/**
	 * 推送设置布局
	 */
	private RelativeLayout pushSettingsLayout;

	/**
	 * 更新布局
	 */
	private RelativeLayout updateLayout;

	/**
	 * 反馈布局
	 */
	private RelativeLayout feedbackLayout;
	/**
	 * 版本布局
	 */
	private RelativeLayout versionLayout;

	/**
	 * 获取versionCode
	 * 
	 * @param context
	 * @return
	 */
	private static int getVersionCode(Context context) {
		// If the package lookup fails, -1 stays the result, so checkUpdate then offers an update
		// whenever the latest code is 0 or above.
		int versionCode = -1;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					"com.solmevel.android.tsdxb", 0).versionCode;
		} catch (Exception e) {
			Log.e("SettingActivity", e.getMessage());
		}
		return versionCode;
	}

	/**
	 * 获取versionName
	 * 
	 * @param context
	 * @return
	 */
	static String getVersionName(Context context) {
		// An empty string comes back when the lookup fails, so the version row and the update
		// message show nothing for it.
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					"com.solmevel.android.tsdxb", 0).versionName;
		} catch (Exception e) {
			Log.e("SettingActivity", e.getMessage());
		}
		return versionName;
	}

	/**
	 * 初始化用户登录模块
	 */
	final void initAccountViews() {
		// A fresh message handler is made on every call, because onRestart calls this as well as
		// onCreate.
		uiHandler = new SettingMessageHandler(this);

		this.nickText = (TextView) this.findViewById(R.id.nick_name);
		this.userText = (TextView) this.findViewById(R.id.user_name);

		// 登陆状态变化
		this.loginLayout = (RelativeLayout) this.findViewById(R.id.loginLayout);
		this.registerLayout = (RelativeLayout) this
				.findViewById(R.id.registerLayout);

		// 如果没有登录,点击登陆
		if ("".equals(preferences.getString("USER_SIGN_KEY", ""))) {
			nickText.setText("点击登陆");
			this.loginLayout.setOnClickListener(new LoginClickListener(this));
			this.registerLayout.setVisibility(View.VISIBLE);
			// 注册按钮
			this.registerLayout.setOnClickListener(new RegisterClickListener2(
					this));
		} else {
			// 否则点击登出
			nickText.setText(preferences
					.getString("USER_NICK", "") + "已登陆,点击登出");
			this.loginLayout
					.setOnClickListener(new SettingLogoutClickListener(this));
			// 注册按钮
			this.registerLayout.setVisibility(View.GONE);
		}
	}

	// 有新版本时询问是否更新,否则提示已是最新
	static void checkUpdate(SettingActivity activity) {
		// For example, a latest code of 12 against an installed 11 opens the confirm dialog with
		// both version names. An equal or lower code only shows a toast that the app is current.
		if (AndroidApplication.latestVersionCode > getVersionCode(activity)) {
			StringBuffer message = new StringBuffer().append("当前版本:")
					.append(getVersionName(activity)).append(", 发现新版本:")
					.append(AndroidApplication.latestVersionName)
					.append(", 是否更新?");
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("版本升级");
			builder.setMessage(message.toString());
			builder.setPositiveButton("确定", new SettingDownloadConfirmListener(activity));
			builder.setNegativeButton("取消", new SettingDownloadCancelListener(activity));
			builder.create().show();
		} else {
			Toast.makeText(activity, "当前是最新", Toast.LENGTH_SHORT).show();
		}
	}

	// 显示进度并在后台线程中下载
	final void downloadApk(String url) {
		// The progress dialog is shown first on the calling thread. The thread gets this activity
		// and the url, and it can report back through postDownloadDone.
		this.updateProgressDialog.show();
		new SettingDownloadThread(this, url).start();
	}

	final void postDownloadDone() {
		mainHandler.post(new SettingDownloadDoneRunnable(this));
	}

	// 安装程序
	final void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Points at the file named AndroidApplication.apkName in the app's files directory and
		// gives it the package-archive type, so the system installer is chosen to open it.
		intent.setDataAndType(Uri.fromFile(new File(getFilesDir(), AndroidApplication.apkName)),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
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

		setContentView(R.layout.setting);
		initAccountViews();

		this.fontSizeLayout = (LinearLayout) this
				.findViewById(R.id.accountLayout);
		this.fontSizeLayout
				.setOnClickListener(new SettingFontOpenListener(this));
		// 更新
		this.updateLayout = (RelativeLayout) this
				.findViewById(R.id.updateLayout);
		this.updateLayout.setOnClickListener(new UpdateClickListener(this));

		// 清理缓存
		this.cacheSizeText = (TextView) this.findViewById(R.id.cacheSize);
		cacheSizeText.setText("");
		// Built once and kept in a field so that listeners holding this activity can show or
		// dismiss it later.
		this.confirmDialog = new AlertDialogBuilder(this)
				.setTitle("提示")
				.setMessage("是否要删除所有缓存文件")
				.setPositiveButton("确定",
						new SettingCacheClearConfirmListener(this))
				.setNegativeButton(this.getString(R.string.cancel),
						new SettingDialogDismissListener(this)).create();

		this.clearCacheDialog = new ProgressDialog(this);
		this.clearCacheDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.clearCacheDialog.setMessage("正在删除...");
		this.clearCacheDialog.setIndeterminate(false);
		// Because it cannot be cancelled, the spinner stays up until code dismisses it.
		this.clearCacheDialog.setCancelable(false);

		this.fadeInAnimation.setDuration(500);
		this.fadeOutAnimation.setDuration(500);

		this.clearCacheLayout = (LinearLayout) this
				.findViewById(R.id.clearCacheLayout);
		this.clearCacheLayout.setOnClickListener(new SettingDialogShowListener(
				this));

		this.imageOptionsLayout = (LinearLayout) this
				.findViewById(R.id.imageOptionsLayout);
		// 显示图片设置
		this.showImagesCheck = (CheckBox) this.findViewById(R.id.showImage);
		this.highImagesCheck = (CheckBox) this.findViewById(R.id.imageQualityHigh);
		this.lowImagesCheck = (CheckBox) this.findViewById(R.id.imageQualityLow);
		// Image display defaults to on. In that case high quality defaults to off and low quality
		// to on, and the options fade in. When display is off, the options are hidden and the
		// quality boxes are left unset.
		if (this.preferences.getBoolean("SETTINGS_SHOW_IMG", true)) {
			this.showImagesCheck.setChecked(true);
			this.imageOptionsLayout.setVisibility(View.VISIBLE);
			this.highImagesCheck.setChecked(this.preferences.getBoolean("SETTINGS_HIGH_IMG", false));
			this.lowImagesCheck.setChecked(this.preferences.getBoolean("SETTINGS_LOW_IMG", true));
			this.imageOptionsLayout.startAnimation(fadeInAnimation);
		} else {
			this.showImagesCheck.setChecked(false);
			this.imageOptionsLayout.setVisibility(View.GONE);
		}
		// All three boxes share one listener. It is attached only after the boxes are set from
		// preferences, so restoring their state does not fire it.
		SettingCheckChangeListener listener = new SettingCheckChangeListener(this);
		this.showImagesCheck.setOnCheckedChangeListener(listener);
		this.highImagesCheck.setOnCheckedChangeListener(listener);
		this.lowImagesCheck.setOnCheckedChangeListener(listener);

		backLayout = (LinearLayout) this
				.findViewById(R.id.notificationLayout);
		// 返回
		backLayout
				.setOnClickListener(new SettingPushStopListener(this));
		this.scrollView = (ScrollView) this.findViewById(R.id.scrollView);

		// 关于
		this.aboutLayout = (RelativeLayout) this
				.findViewById(R.id.feedbackLayout);
		this.aboutLayout
				.setOnClickListener(new SettingEmptyClickListener(this));

		// 推送设置
		this.pushSettingsLayout = (RelativeLayout) this
				.findViewById(R.id.aboutLayout);
		this.pushSettingsLayout
				.setOnClickListener(new SettingEditOpenListener(this));

		// 反馈
		this.feedbackLayout = (RelativeLayout) this
				.findViewById(R.id.shareLayout);
		this.feedbackLayout.setOnClickListener(new SettingFeedbackListener(this));
		// 版本
		this.versionLayout = (RelativeLayout) this
				.findViewById(R.id.versionLayout);
		this.versionText = (TextView) this.findViewById(R.id.currentVersion);
		versionText.setText(getVersionName(this));
		this.versionLayout
				.setOnClickListener(new SettingDelayedClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Push settings are synced on every key press, before default handling, which includes the
		// back key that leaves the screen.
		GexinSdkMsgReceiver.syncPushSettings(this);

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 友盟统计
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// On returning from another screen, for example after logging in, the account row is
		// redrawn from the current preferences.
		initAccountViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 友盟统计
		MobclickAgent.onResume(this);
	}
}
