/*
 * Opens a two-item "send to" dialog for WeChat. It hands the product image view on to
 * WeChatSendListener, which builds the message with a thumbnail.
 */
package com.solmevel.android.shop;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

final class ShareDialogListener implements View.OnClickListener {
    final DetailsActivity activity;
    private final ImageView imageView;

    ShareDialogListener(DetailsActivity activity, ImageView imageView) {
        this.activity = activity;

        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        // The item order matters: WeChatSendListener maps index 0 to a chat with a friend and
        // index 1 to the timeline, so reordering these items changes where the message goes.
        CharSequence[] items = {"微信好友", "朋友圈"};
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle("发送到");
        builder.setItems(items, new WeChatSendListener(this, imageView));
        builder.create().show();
    }
}
