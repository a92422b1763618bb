/*
 * Handler that makes the comment editor build its views on the handler's thread when message 0
 * arrives. All other message codes are ignored.
 */
package com.solmevel.android.shop;

import android.os.Handler;
import android.os.Message;

final class CommentEditHandler extends Handler {
	final CommentEditActivity activity;

	CommentEditHandler(CommentEditActivity commentEditActivity) {
		activity = commentEditActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.initViews();
			break;
		default:
			break;
		}
	}

}
