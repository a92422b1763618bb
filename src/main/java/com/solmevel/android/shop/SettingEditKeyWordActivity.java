/*
 * Screen for editing the notification keyword list, which is stored as one comma-joined string
 * under SETTINGS_KEYWORD. onCreate splits that string into the in-memory keywords list and builds
 * one row per entry. It also builds an input row whose add icon is handled by KeyWordAddListener,
 * while each row's delete icon goes to KeyWordDeleteClickListener. saveKeywords writes the list
 * back and resyncs push settings. It runs on every key-down and on pause, so edits are stored when
 * the screen is left.
 */
package com.solmevel.android.shop;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solmevel.android.tsdxb.push.GexinSdkMsgReceiver;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingEditKeyWordActivity extends BaseActivity {
	private LinearLayout doneLayout;

	private TextView titleView;

	/**
	 * Raw list of String keywords. saveKeywords persists exactly this list, not the row views, so
	 * the rows and the list must be kept in step.
	 */
	List keywords;

	private LinearLayout inputContainer;

	/**
	 * Holds one row per keyword, in list order at load time.
	 */
	LinearLayout keywordContainer;

	/**
	 * Package-visible entry field for new keywords.
	 */
	EditText keywordInput;

	/**
	 * Rotation and fade animations. Only the rotations get a duration, which onCreate sets to 1000
	 * ms.
	 */
	private Animation rotateOpen = new RotateAnimation(0, 90);

	private Animation rotateClose = new RotateAnimation(0, -90);

	private AlphaAnimation fadeIn = new AlphaAnimation(0f, 1.0f);

	private AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0f);

	private ScrollView scrollView;

	/**
	 * Removes only the first entry equal to keyword, so with [a, b, a] removing a leaves [b, a]. A
	 * keyword that is not in the list leaves it unchanged. The row view is not touched here.
	 */
	static void removeKeyword(SettingEditKeyWordActivity activity, String keyword) {
		for (int i = 0; i < activity.keywords.size(); i++) {
			if (((String) activity.keywords.get(i)).equals(keyword)) {
				// The break is needed: if the loop went on after remove, later entries would shift
				// down and one would be skipped.
				activity.keywords.remove(i);
				break;
			}
		}
	}

	/**
	 * Appends one keyword row to keywordContainer: a white RelativeLayout with a delete icon
	 * pinned to the right and the text to its left. index is used only to build view ids, so index
	 * 3 gives row id 1372203 and icon id 1372303. If two rows reuse an index, their icons share an
	 * id.
	 */
	final void addKeywordRow(String keyword, int index) {
		// view ids are derived from the row index so the text can be placed left of its icon
		int id = 1372300 + index;
		RelativeLayout keywordRow = new RelativeLayout(this);
		keywordRow.setId(1372200 + index);
		keywordRow.setPadding(10, 10, 10, 10);
		keywordRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
		ImageView icon = new ImageView(this);
		icon.setId(id);
		icon.setBackgroundResource(R.drawable.keyword_del);
		RelativeLayout.LayoutParams iconParams2 = new RelativeLayout.LayoutParams(
				getResources().getDimensionPixelSize(R.dimen.check_box_width), getResources().getDimensionPixelSize(R.dimen.check_box_width));
		iconParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		iconParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		iconParams2.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.check_box_indent), 0);
		keywordRow.addView(icon, iconParams2);
		LinearLayout keywordLayout = new LinearLayout(this);
		keywordLayout.setPadding(10, 10, 10, 10);
		keywordLayout.setOrientation(LinearLayout.VERTICAL);
		TextView keywordText = new TextView(this);
		keywordText.setText(keyword);
		keywordText.setTextColor(Color.parseColor("#000000"));
		keywordText.setTextSize(16.0f);
		keywordLayout.addView(keywordText);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params2.setMargins(getResources().getDimensionPixelSize(R.dimen.keyword_text_margin_left), 0, 0, 0);
		// LEFT_OF the icon id keeps long keywords from running under the delete icon.
		params2.addRule(RelativeLayout.LEFT_OF, id);
		keywordRow.addView(keywordLayout, params2);
		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// Leaves one pixel between consecutive rows.
		rowParams.topMargin = 1;
		keywordContainer.addView(keywordRow, rowParams);
		// The delete listener gets the row and its text view rather than an index, so it stays
		// correct after other rows are removed.
		icon.setOnClickListener(new KeyWordDeleteClickListener(this, keywordRow, keywordText));
	}

	/**
	 * Adds a comma after every entry, so [shoes, bags] is stored as shoes,bags, and an empty list
	 * is stored as an empty string, which onCreate treats as no keywords.
	 */
	final void saveKeywords() {
		SharedPreferences.Editor editor = preferences.edit();
		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < keywords.size(); i++) {
			String k = (String) keywords.get(i);
			sb.append(k).append(",");
		}
		editor.putString("SETTINGS_KEYWORD", sb.toString());
		// commit finishes the write synchronously before syncPushSettings is called.
		editor.commit();
		GexinSdkMsgReceiver.syncPushSettings(this);
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	public void finish() {
		super.finish();
		// Applies the back slide animation to every close of this screen, whichever path calls
		// finish.
		overridePendingTransition(R.anim.back_slide_out_left, R.anim.back_slide_out_right);
	}

	public void onCreate(Bundle savedInstanceState) {
		AndroidApplication.registerActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_notification_edit_keyword);
		this.titleView = (TextView) findViewById(R.id.title_text);
		this.titleView.setText("\u5173\u952e\u5b57\u8bbe\u7f6e");
		doneLayout = (LinearLayout) findViewById(R.id.title_bar_back_area);
		doneLayout.setOnClickListener(new KeyWordDoneListener(this));
		rotateOpen.setDuration(1000);
		rotateClose.setDuration(1000);
		keywordContainer = (LinearLayout) findViewById(R.id.keywords);
		inputContainer = (LinearLayout) findViewById(R.id.input_container);
		// The trailing comma from saveKeywords does no harm: String.split drops trailing empty
		// strings, so shoes,bags, yields two keywords.
		String keywordsString = preferences.getString("SETTINGS_KEYWORD", "");
		if(!"".equals(keywordsString)) {
			String[] kwords = keywordsString.split(",");
			// Copied into an ArrayList because Arrays.asList returns a fixed-size list that would
			// reject later add and remove calls.
			keywords = new ArrayList(Arrays.asList(kwords));
			// Row indices follow the split order, so ids here run upward from 1372200 and 1372300.
			for (int i = 0; i < kwords.length; i++) {
				addKeywordRow(kwords[i], i);
			}
	    } else {
	    	keywords = new ArrayList();
	    }
		RelativeLayout keywordPlace = new RelativeLayout(this);
		keywordPlace.setFocusable(true);
		keywordPlace.setFocusableInTouchMode(true);
		keywordPlace.setPadding(10, 10, 10, 10);
		keywordPlace.setBackgroundColor(Color.parseColor("#FFFFFF"));
		keywordPlace.setFocusable(true);
		keywordPlace.setFocusableInTouchMode(true);
		ImageView iconPlace = new ImageView(this);
		// The add icon uses the fixed id R.id.icon so that the input can be placed LEFT_OF it.
		iconPlace.setId(R.id.icon);
		iconPlace.setBackgroundResource(R.drawable.keyword_add);
		RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
				getResources().getDimensionPixelSize(R.dimen.check_box_width), getResources().getDimensionPixelSize(R.dimen.check_box_width));
		iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		iconParams.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.check_box_indent), 0);
		keywordPlace.addView(iconPlace, iconParams);
		keywordInput = new EditText(this);
		keywordInput.setSingleLine(true);
		keywordInput.setBackgroundResource(R.drawable.bg_catedit);
		RelativeLayout.LayoutParams keywordLayout = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, getResources().getDimensionPixelSize(R.dimen.keyword_input_height));
		keywordLayout.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		keywordLayout.addRule(RelativeLayout.LEFT_OF, R.id.icon);
		keywordLayout.setMargins(getResources().getDimensionPixelSize(R.dimen.keyword_text_margin_left), 0,
				getResources().getDimensionPixelSize(R.dimen.check_box_indent), 0);
		keywordPlace.addView(keywordInput, keywordLayout);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params2.topMargin = 1;
		// The input row sits in its own container, apart from keywordContainer, so newly appended
		// keyword rows never land after it in the same parent.
		inputContainer.addView(keywordPlace, params2);
		// KeyWordAddListener gets the activity, through which it can reach keywordInput, keywords
		// and addKeywordRow.
		iconPlace.setOnClickListener(new KeyWordAddListener(this));
		keywordContainer.setVisibility(View.VISIBLE);
		inputContainer.setVisibility(View.VISIBLE);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Saves on every key-down of any key, before default handling such as finishing on Back,
		// so preferences are current when the screen closes.
		saveKeywords();
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		// Saving again on pause covers leaving without a key press, such as switching apps.
		saveKeywords();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
