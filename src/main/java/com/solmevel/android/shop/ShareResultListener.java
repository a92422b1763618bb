/*
 * Reports the outcome of the Sina share started by ShareClickListener. On code 200 it calls the
 * activity's shareByType. Any other code shows a failure toast.
 */
package com.solmevel.android.shop;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

final class ShareResultListener implements SnsPostListener {
    final ShareClickListener parent;

    ShareResultListener(ShareClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        if (eCode == 200) {
            this.parent.activity.shareByType(5);
        } else {
            String eMsg = "";
            // Only -101 gets the extra not-authorized text. For another code, such as 500, the
            // toast reads "分享失败[500] " with an empty note.
            if (eCode == -101)
                eMsg = "没有授权";
            Toast.makeText(this.parent.activity, "分享失败[" + eCode + "] " + eMsg,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
