/*
 * Checks login and the comment length before sending a comment. While the request runs, the submit
 * button is disabled, and CommentSubmitCallback enables it again.
 */
package com.solmevel.android.shop;

import android.view.View;
import android.widget.Toast;

/**
 * 评论提交确认按钮监听
 */
final class CommentSubmitListener implements View.OnClickListener {
    final CommentEditActivity activity;

    CommentSubmitListener( final CommentEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // If checkLogin returns false, this listener does nothing more, not even show a toast.
        if (CommentEditActivity.checkLogin(this.activity)) {
            // Both bounds are strict, so 6 to 499 characters pass. For example, a 5-character or a
            // 500-character comment gets the toast instead.
            if (this.activity.contentEdit.getText().length() > 5 && this.activity.contentEdit.getText().length() < 500) {
                this.activity.submitButton.setClickable(false);
                this.activity.submitButton.setEnabled(false);

                CommentEditActivity.submitComment(this.activity);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "请输入5到500字符的评论内容。",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
