/*
 * Holds the widgets of one comment row and its avatar url.
 */
package com.solmevel.android.tsdxb.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @ClassName: CommentViewHolder
 * @Description: 评论行的控件与数据
 */
final class CommentViewHolder {

	/** 显示头像的ImageView控件 */
	ImageView	avatarView;

	TextView	nameView;
	TextView	timeView;
	TextView	contentView;
	String      avatarUrl;

}
