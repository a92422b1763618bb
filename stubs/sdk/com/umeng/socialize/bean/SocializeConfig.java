package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.UMSsoHandler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Umeng social SDK's share configuration, with only the members the app calls;
 * not the vendor's code. It keeps what it is given; there is no single sign-on, so getSsoHandler
 * answers null.
 */
public class SocializeConfig {
    private String wxAppId;
    private String wxContentUrl;
    private String wxCircleAppId;
    private String wxCircleContentUrl;
    private boolean shareMail = true;
    private boolean shareSms = true;
    private boolean toast = true;
    private final Set<SHARE_MEDIA> removedPlatforms = new HashSet<SHARE_MEDIA>();

    public void supportWXPlatform(Context context, String appId, String contentUrl) {
        this.wxAppId = appId;
        this.wxContentUrl = contentUrl;
    }

    public void supportWXCirclePlatform(Context context, String appId, String contentUrl) {
        this.wxCircleAppId = appId;
        this.wxCircleContentUrl = contentUrl;
    }

    public void setShareMail(boolean shareMail) {
        this.shareMail = shareMail;
    }

    public void setShareSms(boolean shareSms) {
        this.shareSms = shareSms;
    }

    public void removePlatform(SHARE_MEDIA... platforms) {
        removedPlatforms.addAll(Arrays.asList(platforms));
    }

    public void closeToast() {
        this.toast = false;
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
