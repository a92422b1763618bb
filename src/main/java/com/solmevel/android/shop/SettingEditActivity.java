/*
 * Runs the push notification options screen: a notification switch that shows or hides a details
 * section, a sound switch, and rows that open keyword and category screens. Both switches keep
 * their state in shared preferences, and both default to on. The static toggle methods decide from
 * the stored value rather than from the check box, then update the box, the preference and the
 * view. Push settings are synced through GexinSdkMsgReceiver on any key press and whenever the
 * screen pauses.
 */
package com.solmevel.android.shop;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solmevel.android.tsdxb.push.GexinSdkMsgReceiver;
import com.solmevel.android.tsdxb.push.PushSdkManager;
import com.umeng.analytics.MobclickAgent;

public class SettingEditActivity extends BaseActivity {
	private Animation expandAnimation = new RotateAnimation(0, 90);
	private Animation collapseAnimation = new RotateAnimation(0, -90);
	AlphaAnimation showAnimation = new AlphaAnimation(0, 1);
	AlphaAnimation hideAnimation = new AlphaAnimation(1, 0);
	private ScrollView scrollView;
	private RelativeLayout keywordRow;
	private RelativeLayout categoryRow;

	private TextView titleText;

	private LinearLayout backLayout;
	private RelativeLayout soundRow;
	private RelativeLayout notificationRow;

	LinearLayout notificationDetailsLayout;
	CheckBox notificationCheck;
	CheckBox soundCheck;

	static void syncPushSettings(SettingEditActivity activity) {
		GexinSdkMsgReceiver.syncPushSettings(activity);
	}

	// 切换通知开关并保存
	static void toggleNotification(SettingEditActivity activity) {
		// preferences must be a static field, since it is used here without an instance.
		SharedPreferences.Editor editor = preferences.edit();
		// If stored on (the default), this unchecks the box, saves false and fades the details
		// out, with the fade's end handled by SettingEditAnimationListener. If stored off, it
		// turns both notification and sound on, shows the details at once and fades them in.
		if (preferences.getBoolean("SETTINGS_NOTIFICATION_ENABLED", true)) {
			activity.notificationCheck.setChecked(false);
			editor.putBoolean("SETTINGS_NOTIFICATION_ENABLED", false);
			activity.hideAnimation.setDuration(500);
			activity.hideAnimation.setAnimationListener(null);
			activity.hideAnimation
					.setAnimationListener(new SettingEditAnimationListener(activity));
			activity.notificationDetailsLayout.startAnimation(activity.hideAnimation);
		} else {
			activity.notificationCheck.setChecked(true);
			editor.putBoolean("SETTINGS_NOTIFICATION_ENABLED", true);
			editor.putBoolean("SETTINGS_SOUND_ENABLED", true);
			activity.soundCheck.setChecked(true);
			activity.notificationDetailsLayout.setVisibility(View.VISIBLE);
			activity.showAnimation.setDuration(500);
			activity.notificationDetailsLayout.startAnimation(activity.showAnimation);
			// Starts the push SDK when notifications are switched on and
			// AndroidApplication.isReady is false.
			if (!AndroidApplication.isReady) {
				PushSdkManager.initSdk(activity);
			}
		}
		// commit writes synchronously, so the saved values are in place when this method returns.
		editor.commit();
	}

	// 切换声音开关并保存
	static void toggleSound(SettingEditActivity activity) {
		SharedPreferences.Editor editor = preferences.edit();
		// Uses the same read-then-flip pattern as notifications, with no animation and no effect
		// on the notification state.
		if (preferences.getBoolean("SETTINGS_SOUND_ENABLED", true)) {
			activity.soundCheck.setChecked(false);
			editor.putBoolean("SETTINGS_SOUND_ENABLED", false);
		} else {
			activity.soundCheck.setChecked(true);
			editor.putBoolean("SETTINGS_SOUND_ENABLED", true);
		}
		editor.commit();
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
		setContentView(R.layout.edit_push_option);

		// *********************简单设置 start
		notificationDetailsLayout = (LinearLayout) this
				.findViewById(R.id.notificationDetailsLayout);
		// Visibility is set here and then set again from the check box below; the later decision
		// is the one that holds.
		if (preferences.getBoolean("SETTINGS_NOTIFICATION_ENABLED",
				true)) {
			notificationDetailsLayout.setVisibility(View.VISIBLE);
		}
		this.notificationCheck = (CheckBox) this
				.findViewById(R.id.notificationCheck);
		this.notificationCheck.setChecked(preferences.getBoolean(
				"SETTINGS_NOTIFICATION_ENABLED", true));
		if (notificationCheck.isChecked()) {
			notificationDetailsLayout.setVisibility(View.VISIBLE);
		} else {
			notificationDetailsLayout.setVisibility(View.GONE);
		}
		this.soundCheck = (CheckBox) this.findViewById(R.id.soundCheck);
		this.soundCheck.setChecked(preferences.getBoolean(
				"SETTINGS_SOUND_ENABLED", true));
		this.soundRow = (RelativeLayout) this.findViewById(R.id.soundRow);
		this.notificationRow = (RelativeLayout) this
				.findViewById(R.id.notificationRow);
		this.notificationRow
				.setOnClickListener(new SettingEditToggleListener(this));
		this.soundRow
				.setOnClickListener(new SettingEditSecondToggleListener(this));
		// The change listeners are attached after both boxes are restored from preferences, so
		// setting the saved state does not trigger them.
		this.notificationCheck
				.setOnCheckedChangeListener(new SettingEditCheckedListener(this));

		this.soundCheck
				.setOnCheckedChangeListener(new SettingEditSecondCheckedListener(this));

		// *********************简单设置 end

		this.titleText = (TextView) this.findViewById(R.id.actionTitle);
		this.titleText.setText("推送设置");

		this.backLayout = (LinearLayout) this
				.findViewById(R.id.notificationLayout);

		backLayout.setOnClickListener(new SettingEditSaveListener(this));

		this.expandAnimation.setDuration(1000);
		this.collapseAnimation.setDuration(1000);

		this.scrollView = (ScrollView) this.findViewById(R.id.scrollView);

		this.keywordRow = (RelativeLayout) this
				.findViewById(R.id.ringtoneRow);
		this.categoryRow = (RelativeLayout) this.findViewById(R.id.helpRow);

		this.keywordRow
				.setOnClickListener(new SettingEditKeyWordOpenListener(this));
		this.categoryRow
				.setOnClickListener(new SettingEditCategoryOpenListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		GexinSdkMsgReceiver.syncPushSettings(this);

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// The sync runs before super.onPause, so it happens on every way of leaving the screen,
		// not only on a key press.
		GexinSdkMsgReceiver.syncPushSettings(this);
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
}
