/*
 * Handles the registration API reply. A body with signkey saves the nickname and sign key to
 * shared preferences, toasts success and closes the screen. An error body or a parse failure
 * toasts a failure message, and a transport error toasts a network warning instead.
 */
package com.solmevel.android.shop;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;

import org.json.JSONObject;

final class RegisterResponseCallback extends ApiCallback {

	final RegisterActivity activity;
	
	RegisterResponseCallback(RegisterActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onResponse(ApiResponse response) {
		try {
			JSONObject registerResult = new JSONObject(response.getBody());
			// Only the presence of signkey decides success. Otherwise errcode and msg must both
			// exist for msg to be shown in the toast.
			if(registerResult.has("signkey"))
			{
				String signKey = registerResult.getString("signkey");
				if(signKey!=null)
				{
					SharedPreferences.Editor edit = RegisterActivity.preferences.edit();
					
					// getString throws if "nick" is absent, so nothing is committed, the screen
					// stays open and the failure is shown.
					edit.putString("USER_NICK", registerResult.getString("nick"));
					edit.putString("USER_SIGN_KEY", signKey);
					// commit writes synchronously, so both keys are stored before the screen
					// closes.
					edit.commit();
					Toast.makeText(activity.getApplicationContext(), "注册成功"+signKey , Toast.LENGTH_SHORT).show();
					activity.closeActivity();
				}				
			}
			else
			{
				if(registerResult.has("errcode")&&registerResult.has("msg"))
				{
					Toast.makeText(activity.getApplicationContext(), "注册失败,"+registerResult.getString("msg"), Toast.LENGTH_SHORT).show();
				}
				else				
				{
					Toast.makeText(activity.getApplicationContext(), "注册失败", Toast.LENGTH_SHORT).show();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity.getApplicationContext(), "注册失败", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public final void onError(Exception e) {
		Toast.makeText(activity.getApplicationContext(), "网速不给力，稍后再试", Toast.LENGTH_SHORT).show();
	
	}
}
