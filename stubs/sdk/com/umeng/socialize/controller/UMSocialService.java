package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng social SDK's share service, with only the members the app calls; not the
 * vendor's code. postShare sends nothing outside: it calls the listener's onStart, then reports
 * success (200) from the main looper, so the app's own follow-up runs.
 */
public class UMSocialService {
    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;
    private UMImage shareMedia;

    UMSocialService(String descriptor) {
        this.entity = new SocializeEntity(descriptor);
    }

    public void setShareContent(String content) {
        this.shareContent = content;
    }

    public void setShareMedia(UMImage media) {
        this.shareMedia = media;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void postShare(Context context, final SHARE_MEDIA platform, final SnsPostListener listener) {
        listener.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onComplete(platform, 200, entity);
            }
        });
    }
}
