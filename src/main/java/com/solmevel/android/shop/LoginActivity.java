/*
 * Login screen that collects an email and a password and sends them as one sign-in request, whose
 * reply goes to LoginRequestCallback. The click listeners are separate classes that call back into
 * the activity through its package-private fields and the static login method. Every finish,
 * including close, plays the slide-out transition.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevel.android.tsdxb.callback.ResultCallback;
import com.solmevel.android.tsdxb.net.http.RequestParams;
import com.solmevel.android.tsdxb.net.http.client.ApiRequest;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity {
    private TextView titleText;
    private ImageView closeButton;
    AutoCompleteTextView emailInput;
    EditText passwordInput;
    private Button loginButton;
    ResultCallback loginCallback = new LoginResultListener(this);

    // 提交邮箱和密码进行登录
    static void login(LoginActivity activity) {
        // Both fields are read when the call runs, so it must come after onCreate has bound
        // emailInput and passwordInput. The values are sent as typed, even when empty.
        ApiRequest apiRequest = new ApiRequest("https://www.shop-app.example/");
        // Timeout 5, the same value as MainActivity's startup info request. The list requests
        // there use 3.
        apiRequest.setTimeout(5);
        apiRequest.send("Award/Invoke/Sign",
                new RequestParams().put("email", activity.emailInput.getText().toString())
                        .put("password", activity.passwordInput.getText().toString()),
                new LoginRequestCallback(activity));
    }

    public final void close() {
        finish();
    }

    @Override
    public void finish() {
        // Overriding finish puts the slide transition on every exit path, including close and the
        // default Back handling, which calls finish.
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidApplication.registerActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_input);
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("登陆");
        closeButton = (ImageView) findViewById(R.id.back_button);
        closeButton.setOnClickListener(new LoginButtonClickListener(this));

        emailInput = (AutoCompleteTextView) findViewById(R.id.email);
        passwordInput = (EditText) findViewById(R.id.password);
        loginButton = (Button) findViewById(R.id.login_button);
        loginButton.setOnClickListener(new LoginRetryClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,  event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return the newest one rather than the
        // one that first created the activity.
        this.setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so each visible period is reported.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
