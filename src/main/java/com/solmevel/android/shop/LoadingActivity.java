/*
 * Startup screen that shows the loading layout and lets the user in only when a network is
 * available. With no network it shows a toast, opens the system settings and stays open. onRestart
 * repeats the check when the user comes back. With a network it opens MainActivity and finishes
 * itself.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.widget.Toast;

import com.solmevel.android.tsdxb.util.ListViewUtils;
import com.umeng.analytics.MobclickAgent;

public class LoadingActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this runs before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.loading);
        checkNetworkAndEnter();
    }

    private void checkNetworkAndEnter() {
        AndroidApplication.registerActivity(this);
        // 此处判断网络状态
        if (!ListViewUtils.isNetworkAvailable(this)) {
            Toast.makeText(getApplicationContext(), "网络无法连通！", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else {
            // The preference defaults to true, so this call runs unless the setting has been
            // turned off.
            if (preferences.getBoolean("SETTINGS_NOTIFICATION_ENABLED", true)) {
                com.igexin.c.a_2.a().a(getApplicationContext());
            }
            preferences.contains("SETTINGS_SHOW_IMG");
            Intent intent = new Intent();
            intent.setClass(LoadingActivity.this, MainActivity.class);
            LoadingActivity.this.startActivity(intent);
            LoadingActivity.this.finish();
            // This comes after startActivity and finish, so the slide animation replaces the
            // default transition for this switch.
            LoadingActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkNetworkAndEnter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
