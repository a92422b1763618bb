/*
 * Acts on a decoded login result. A false success flag shows a network toast, and a result with a
 * signkey saves the user's nick, optional icon and sign key to private preferences and closes the
 * login screen. Anything else shows a wrong-credentials toast.
 */
package com.solmevel.android.shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.solmevel.android.tsdxb.callback.ResultCallback;

import java.util.Map;

final class LoginResultListener implements ResultCallback {
    final LoginActivity activity;

    LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Map map) {
        // The map must hold a Boolean under success, or this throws.
        if(!((Boolean) map.get("success")).booleanValue()) {
            Toast.makeText(activity.getApplicationContext(), "网速不给力，稍后再试", Toast.LENGTH_SHORT).show();
        } else if(map.get("signkey") != null) {
            SharedPreferences.Editor editor = activity.getSharedPreferences("SHARED_PREFERENCE_NAME", Context.MODE_PRIVATE).edit();
            // nick must be present here, or toString() throws on null.
            editor.putString("USER_NICK", map.get("nick").toString());
            if(map.containsKey("icon"))
                editor.putString("USER_HEAD_IMG", map.get("icon").toString());
            editor.putString("USER_SIGN_KEY", map.get("signkey").toString());
            // commit() writes synchronously, so the keys are stored before close() runs.
            editor.commit();
            Toast.makeText(activity.getApplicationContext(), "登陆成功", Toast.LENGTH_SHORT).show();
            activity.close();
        } else {
            Toast.makeText(activity.getApplicationContext(), "登陆失败，错误的用户名或密码", Toast.LENGTH_SHORT).show();
        }
    }
}
