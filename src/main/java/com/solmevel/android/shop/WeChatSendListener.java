/*
 * Sends the current product to WeChat as a webpage message after the user picks an item in
 * ShareDialogListener's dialog. The message title joins the product title with its formatted
 * price. The link carries the product id, the description passes through DescriptionUtil, and a
 * 120x120 thumbnail is added when the image is a bitmap. The dialog index chooses the chat or
 * timeline scene, and the request goes out through AndroidApplication.shareApi.
 */
package com.solmevel.android.shop;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.solmevel.android.tsdxb.util.BitmapUtil;
import com.solmevel.android.tsdxb.util.DescriptionUtil;
import com.solmevel.android.tsdxb.util.PriceFormatter;

final class WeChatSendListener implements DialogInterface.OnClickListener {
    final ShareDialogListener parent;
    private final ImageView imageView;

    WeChatSendListener(ShareDialogListener parent, ImageView imageView) {
        this.parent = parent;

        this.imageView = imageView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.hideShareViews();
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = parent.activity.product.getTitle() + PriceFormatter.getInstance().format(parent.activity.product.getPrice());

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.shop.example/?fx=" + parent.activity.product.getId();

        // If the image view still holds a non-bitmap drawable, the message is sent without
        // thumbData.
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            Bitmap thumb = Bitmap.createScaledBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap(), 120, 120, true);
            msg.thumbData = BitmapUtil.toBytes(thumb);
        }
        msg.mediaObject = webpage;
        msg.description = DescriptionUtil.format(parent.activity.product.getDescription());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "transaction";
        req.message = msg;

        // An index other than 0 or 1 leaves scene at the SDK's default.
        switch (which) {
            case 0:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        AndroidApplication.shareApi.sendReq(req);
    }
}
