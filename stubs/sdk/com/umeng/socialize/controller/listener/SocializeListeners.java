package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

/**
 * Stand-in for the Umeng social SDK's listener holder, with only the listener the app implements;
 * not the vendor's code.
 */
public class SocializeListeners {
    /** stCode 200 means the share succeeded. */
    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity);
    }
}
