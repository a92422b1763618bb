/*
 * Builds one row for each entry of AndroidApplication.mainCategories, skipping key "0". Each row
 * has a label and a check box whose state comes from the "cat_" preference for that key. Rows, not
 * boxes, take clicks: each row gets a CategoryItemClickListener with its box id, and a separate
 * select-all row has its own listener. The boxes are kept in the static categoryCheckBoxes list so
 * listeners can reach them. Push settings are synced on key presses and on pause.
 */
package com.solmevel.android.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solmevel.android.tsdxb.push.GexinSdkMsgReceiver;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SettingEditCategoryActivity extends BaseActivity {
	private Animation expandAnimation = new RotateAnimation(0, 90);
	private Animation collapseAnimation = new RotateAnimation(0, -90);
	private AlphaAnimation showAnimation = new AlphaAnimation(0, 1);
	private AlphaAnimation hideAnimation = new AlphaAnimation(1, 0);
	private ScrollView scrollView;
	/**
	 * Static and raw-typed, this list holds CheckBox objects in the order their rows were added,
	 * which follows the map's key iteration order.
	 */
	static List categoryCheckBoxes = new ArrayList();
	private LinearLayout categoryListLayout;

	private RelativeLayout selectAllLayout;
	CheckBox selectAllCheck;
	private TextView titleText;
	private LinearLayout doneLayout;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	public final void syncPushSettings() {
		GexinSdkMsgReceiver.syncPushSettings(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The list holds one screen's check boxes; when they are this screen's, it lets them go.
		if (!categoryCheckBoxes.isEmpty() && ((CheckBox) categoryCheckBoxes.get(0)).getContext() == this) {
			categoryCheckBoxes.clear();
		}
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
		setContentView(R.layout.edit_push_category);

		this.titleText = (TextView) this.findViewById(R.id.actionTitle);
		this.titleText.setText("分类设置");

		// *********************简单设置 start
		this.selectAllCheck = (CheckBox) this.findViewById(R.id.selectAllCheck);
		this.selectAllLayout = (RelativeLayout) this
				.findViewById(R.id.selectAllLayout);
		this.selectAllLayout
				.setOnClickListener(new CategorySelectAllListener(this));
		// *********************简单设置 end

		this.doneLayout = (LinearLayout) this
				.findViewById(R.id.notificationLayout);

		doneLayout.setOnClickListener(new CategoryDoneListener(this));

		this.expandAnimation.setDuration(1000);
		this.collapseAnimation.setDuration(1000);

		this.scrollView = (ScrollView) this.findViewById(R.id.scrollView);

		this.categoryListLayout = (LinearLayout) this
				.findViewById(R.id.aboutLayout);

		// 只保留本界面创建的复选框
		categoryCheckBoxes.clear();
		Iterator iterator = AndroidApplication.mainCategories.keySet()
				.iterator();
		int checkedCount = 0;
		LinearLayout.LayoutParams itemLayoutParams;
		while (iterator.hasNext()) {
			String categoryId = (String) iterator.next();
			if (categoryId.equals("0"))
				continue;
			// Keys must be numeric strings, or parseInt throws and creation fails. For example,
			// key "5" gives box id 72205 and row id 72305, and the label is laid out left of the
			// box by that id.
			int idInt = Integer.parseInt(categoryId);
			int checkboxId = 72200 + idInt;
			RelativeLayout itemLayout = new RelativeLayout(this);
			itemLayout.setId(72300 + idInt);
			itemLayout.setPadding(10, 10, 10, 10);
			itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

			CheckBox checkBox = new CheckBox(this);
			checkBox.setId(checkboxId);
			// The box draws with the select background instead of the default button and ignores
			// direct clicks, so only the row's listener changes it.
			checkBox.setButtonDrawable(R.color.transparent);
			checkBox.setBackgroundResource(R.drawable.select);
			checkBox.setChecked(this.preferences.getBoolean("cat_" + categoryId,
					false));
			checkBox.setClickable(false);// 设置为不可点击

			RelativeLayout.LayoutParams checkboxParams = new RelativeLayout.LayoutParams(
					this.getResources().getDimensionPixelSize(
							R.dimen.check_box_width),
					this.getResources().getDimensionPixelSize(
							R.dimen.check_box_width));

			checkboxParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			checkboxParams.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			checkboxParams.setMargins(
					0,
					0,
					this.getResources().getDimensionPixelSize(
							R.dimen.check_box_indent), 0);
			itemLayout.addView(checkBox, checkboxParams);

			LinearLayout textLayout = new LinearLayout(this);
			textLayout.setPadding(10, 10, 10, 10);
			textLayout.setOrientation(LinearLayout.VERTICAL);
			TextView categoryText = new TextView(this);
			categoryText.setText((CharSequence) AndroidApplication.mainCategories
					.get(categoryId));
			categoryText.setTextColor(Color.parseColor("#000000"));
			categoryText.setTextSize(16);
			textLayout.addView(categoryText);
			RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			textLayoutParams.addRule(RelativeLayout.LEFT_OF, checkboxId);
			textLayout.setClickable(false);
			itemLayout.addView(textLayout, textLayoutParams);
			itemLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Every row except the one for id 1 gets a 1-pixel top margin.
			if (idInt != 1) {
				itemLayoutParams.topMargin = 1;
			}
			this.categoryListLayout.addView(itemLayout, itemLayoutParams);
			if (checkBox.isChecked()) {
				checkedCount++;
			}
			categoryCheckBoxes.add(checkBox);
			itemLayout
					.setOnClickListener(new CategoryItemClickListener(this,
							checkboxId));
		}
		// Select-all is checked only when every row's box is checked. With no categories, both
		// counts are 0, so it is checked.
		if (checkedCount == categoryCheckBoxes.size()) {
			selectAllCheck.setChecked(true);
		} else {
			selectAllCheck.setChecked(false);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		GexinSdkMsgReceiver.syncPushSettings(this);

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// The sync runs before super.onPause, so leaving by any route, not only a key press, syncs
		// the settings.
		syncPushSettings();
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
