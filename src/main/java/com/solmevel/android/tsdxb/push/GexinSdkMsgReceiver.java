/*
 * Handles push broadcasts and syncs the user's push preferences with a push server. onReceive
 * switches on the integer "action" extra: 10001 turns a payload into an activity start, and 10002
 * stores the client id and, for the first one, posts InitSdkTask, which calls syncPushSettings and
 * starts PushHeartService. The receiver's context is kept in the static appContext so that the
 * posted task can read it after onReceive returns. syncPushSettings reads SharedPreferences,
 * builds the request parameters and sends them only once AndroidApplication.pushClientId is set.
 */
package com.solmevel.android.tsdxb.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.AndroidRuntimeException;
import android.util.Log;

import com.solmevel.android.shop.AndroidApplication;
import com.solmevel.android.shop.DetailsActivity;
import com.solmevel.android.tsdxb.net.http.RequestParams;
import com.solmevel.android.tsdxb.net.http.client.ApiRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GexinSdkMsgReceiver extends BroadcastReceiver {
	/**
	 * Bound to the looper of the thread that creates the receiver; posting to it from onReceive
	 * defers InitSdkTask until after the broadcast has been handled.
	 */
	private Handler handler = new Handler();
	static Context appContext;
	
	
	public static void syncPushSettings(Context context) {
		SharedPreferences settings = context.getSharedPreferences("SHARED_PREFERENCE_NAME", Context.MODE_PRIVATE);
		
		Map<String, Object> pushSettingsMap = new HashMap<String, Object>();
		String is_enable_notification;
		
		// With notifications off, only the local map is filled and no request is sent; the setting
		// counts as on when the key was never written.
		if (settings.getBoolean("SETTINGS_NOTIFICATION_ENABLED", true)) {
			is_enable_notification = "true";
			pushSettingsMap.put("is_enable_notification", is_enable_notification);
			
			// Builds a space-separated list of enabled category keys, each followed by a space,
			// e.g. cat_5 and cat_18 enabled give "5 3 10 11 14 18 19 20 " in the key order of
			// mainCategories.
			String categories = "";
			Iterator<String> it = AndroidApplication.mainCategories.keySet().iterator();
			while(it.hasNext()){
				String key = it.next().toString();
				if(settings.getBoolean("cat_" + key, false) && "18".equals(key) == false){
					categories += key + " ";
					continue;
				}
				// 分类18代表一组分类
				if(settings.getBoolean("cat_" + key, false) && "18".equals(key)){
					categories += "3 10 11 14 18 19 20 ";
				}
			}
			pushSettingsMap.put("appid", AndroidApplication.appId);
			pushSettingsMap.put("clientid", AndroidApplication.pushClientId);
			pushSettingsMap.put("cats", categories);
			// Sound is sent as 1 or 0, and counts as on when never set.
			pushSettingsMap.put("isring", settings.getBoolean("SETTINGS_SOUND_ENABLED", true) ? 1 : 0);
			if(settings.getString("SETTINGS_KEYWORD", "").equals("") == false){
				pushSettingsMap.put("keyword", settings.getString("SETTINGS_KEYWORD", ""));
			}
			// The request goes out only when no map value is null, e.g. not while pushClientId is
			// still unset before a client id arrives.
			if(pushSettingsMap.containsValue(null) == false){
				ApiRequest request = new ApiRequest("http://push.example:8080/");
				request.setTimeout(5);
				// The keyword parameter falls back to an empty string when none is stored; the
				// reply goes only to InitPushCallback, which logs it.
				request.send("/push/init.action", 
						new RequestParams()
							.put("username", "text")
							.put("is_enable_notification", "true")
							.put("appid", AndroidApplication.appId)
							.put("clientid", AndroidApplication.pushClientId)
							.put("cats", categories)
							.put("isring", pushSettingsMap.get("isring").toString())
							.put("keyword", pushSettingsMap.containsKey("keyword") ? pushSettingsMap.get("keyword").toString() : "")
							.put("is_enable_notification", "true"),
						new InitPushCallback());
			}
		} else {
			is_enable_notification = "false";
			pushSettingsMap.put("is_enable_notification", is_enable_notification);
		}
			
		
	}
	
    @Override
    public void onReceive(Context context, Intent intent) {
    	// Saved for InitSdkTask, which runs later on the handler and reads this static field
    	// instead of a passed context.
    	appContext = context;
        Bundle bundle = intent.getExtras();
        Log.d("GexinSdkDemo", "onReceive() action=" + bundle.getInt("action"));

        switch (bundle.getInt("action")) {
        case 10001: {
        // 获取透传数据
        	byte[] payload = bundle.getByteArray("payload");
	        String taskid = null;
	        String productId = "";
	        
	        // A missing payload ends this case without starting anything.
	        if(payload != null) {
	            String data = new String(payload);
		        // A payload with a dash is split into a one-character task id and the text after
		        // the dash, e.g. "P-123" gives "P" and "123"; without a dash the task id stays null and
		        // the product id empty.
		        if(data.contains("-")){
		        	taskid = data.substring(0, 1);
			        productId = data.substring(2);
		        }
	            Log.d("GexinSdkDemo", "Got Payload:" + data);

	           	Intent intl = new Intent();
	           	// Task id "P" opens DetailsActivity with the product id parsed as an int and
	           	// from_id 1; any other payload opens a view intent on a web address ending with
	           	// productId, which is empty when the payload had no dash.
	           	if("P".equals(taskid)){
	            	// NEW_TASK is set because a receiver's context is not an activity, and
	            	// startActivity from such a context requires it.
	            	intl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            	Bundle extraBundle = new Bundle();
	            	extraBundle.putSerializable("productId", Integer.parseInt(productId));
	            	intl.putExtras(extraBundle);
	            	intl.putExtra("from_id", 1);
	            	intl.setClass(context, DetailsActivity.class);
	            	try {
	            		context.startActivity(intl);
	            	} catch (AndroidRuntimeException e) {
	            		Log.i("error", e.getLocalizedMessage());
	            	}
	            } else {
	            	intl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            	intl.setAction(Intent.ACTION_VIEW);
	            	intl.setData(Uri.parse("http://www.shop.example/hot/jump/" + productId));
	            	context.startActivity(intl);
	            }
	        }
	        break;
        }

        case 10002:
        // 获取ClientID(CID)
	        String cid = bundle.getString("clientid");
	        // The client id is stored as pushClientId and later sent as "clientid" by
	        // syncPushSettings.
	        AndroidApplication.pushClientId = cid;
	        // isReady lets only the first client id trigger initialisation; later ids just replace
	        // pushClientId. PushSdkManager.closeSdk clears the flag, so the next id initialises
	        // again.
	        if(!AndroidApplication.isReady){
	        	AndroidApplication.isReady = true;
	        	Log.d("myclientid", cid + "");
	        	handler.post(new InitSdkTask(this));
	        }
	        break;

        case 10006:
        	// These fields are only logged.
        	String appid = bundle.getString("appid");
	        String taskid = bundle.getString("taskid");
	        String actionid = bundle.getString("actionid");
	        String result = bundle.getString("result");
	        long timestamp = bundle.getLong("timestamp");
	
	        Log.d("GexinSdkDemo", "appid:" + appid);
	        Log.d("GexinSdkDemo", "taskid:" + taskid);
	        Log.d("GexinSdkDemo", "actionid:" + actionid);
	        Log.d("GexinSdkDemo", "result:" + result);
	        Log.d("GexinSdkDemo", "timestamp:" + timestamp);
	        break;

        default:
        	break;
        }
    }
}
