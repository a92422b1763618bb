/*
 * Lets the user pick one of three font sizes, stored as an int under SETTING_FONT_SIZE: 0 is
 * large, 1 medium and 2 small. onCreate checks the matching radio button and sets the preview text
 * to 22, 18 or 14 sp. It then attaches the shared FontSizeCheckedListener to all three buttons.
 * The back button is handled by FontEditDoneListener.
 */
package com.solmevel.android.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class SettingFontEditActivity extends BaseActivity {
	private TextView titleView;
	
	private ImageView backButton;
	
	TextView previewText;
	
	/**
	 * One listener instance serves all three radios. It is created at construction time, so it
	 * receives the activity before onCreate has run.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener = new FontSizeCheckedListener(this);
	
	RadioButton largeFontRadio;

	RadioButton mediumFontRadio;

	RadioButton smallFontRadio;
	
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.back_slide_out_left, R.anim.back_slide_out_right);
	}

	public void onCreate(Bundle savedInstanceState) {
		AndroidApplication.registerActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_fontsize_edit);
		previewText = (TextView)findViewById(R.id.content_text);
		this.titleView = (TextView) findViewById(R.id.title_text);
		this.titleView.setText("\u5b57\u4f53\u5927\u5c0f\u8bbe\u7f6e");
		this.backButton = (ImageView) findViewById(R.id.button);
		this.backButton.setOnClickListener(new FontEditDoneListener(this));
		largeFontRadio = ((RadioButton) findViewById(R.id.large_fontsize));
	    mediumFontRadio = ((RadioButton) findViewById(R.id.medium_fontsize));
	    smallFontRadio = ((RadioButton) findViewById(R.id.small_fontsize));
	    // Defaults to 1 (medium) when nothing is saved. A stored value outside 0 to 2 checks no
	    // radio and leaves the preview at its layout size.
	    switch (preferences.getInt("SETTING_FONT_SIZE", 1)) {
	      case 0:
	        largeFontRadio.setChecked(true);
	        previewText.setTextSize(22.0F);
	        break;
	      case 1:
	        mediumFontRadio.setChecked(true);
	        previewText.setTextSize(18.0F);
	        break;
	      case 2:
	        smallFontRadio.setChecked(true);
	        previewText.setTextSize(14.0F);
	    }
	    // Listeners are attached only after the initial setChecked call, so restoring the saved
	    // choice does not trigger them.
	    largeFontRadio.setOnCheckedChangeListener(checkedListener);
	    mediumFontRadio.setOnCheckedChangeListener(checkedListener);
	    smallFontRadio.setOnCheckedChangeListener(checkedListener);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
