package com.solmevel.android.tsdxb.view;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevel.android.shop.BaseActivity;
import com.solmevel.android.shop.R;
import com.solmevel.android.tsdxb.util.DateFormatUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 评论列表的ArrayAdapter
 */
public final class CommentAdapter extends ArrayAdapter {

	/**
	 * android自带的，用来配合ListView使用
	 */
	private LayoutInflater	inflater	= null;
	private Activity activity;
	/**
	 * Constructor
	 * 
	 * @param activity
	 */
	public CommentAdapter(Activity activity, List comments) {
		super(activity, 0, comments);
		inflater = ((Activity) getContext()).getLayoutInflater();
		this.activity = activity;
	}
	/**
	 * Static and overwritten on every row, so its value is only meaningful inside the current
	 * getView call.
	 */
	static String insertTime;
	/**
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		CommentViewHolder commentViewHolder = new CommentViewHolder();
		if (view == null) {
			view = inflater.inflate(R.layout.comment_list_item, null);
		}
		// 获得JSONObject，通过Position
		final JSONObject jsonObj = (JSONObject) getItem(position);
		// A recycled row is emptied first, so a comment lacking a field shows nothing of another.
		((TextView) view.findViewById(R.id.tv_comment_name)).setText("");
		((TextView) view.findViewById(R.id.tv_comment_time)).setText("");
		((TextView) view.findViewById(R.id.tv_comment_content)).setText("");
		((ImageView) view.findViewById(R.id.iv_comment_photo)).setImageDrawable(null);
		try {
			insertTime = jsonObj.getString("InsertTime");
			// Turns "/Date(123)/" into "123" for Long.valueOf. Any other text throws there, and
			// the remaining fields stay empty.
			insertTime = insertTime.replace("/Date(", "");
			insertTime = insertTime.replace(")/", "");
			commentViewHolder.nameView = (TextView) view.findViewById(R.id.tv_comment_name);
			commentViewHolder.nameView.setText(jsonObj.getString("UserNick"));
			commentViewHolder.timeView = (TextView) view.findViewById(R.id.tv_comment_time);
			commentViewHolder.timeView.setText(DateFormatUtil.formatTime(Long.valueOf(insertTime)));
			commentViewHolder.contentView = (TextView) view.findViewById(R.id.tv_comment_content);
			commentViewHolder.contentView.setText(jsonObj.getString("CommentDesc"));
			commentViewHolder.avatarView = (ImageView)view.findViewById(R.id.iv_comment_photo);
			commentViewHolder.avatarUrl = jsonObj.getString("UserIcon");
			// For a JSON null, getString yields the text "null". With no avatar, nothing is set,
			// so the row shows none.
			if(commentViewHolder.avatarUrl!=null&&!"null".equals(commentViewHolder.avatarUrl)){
				ImageView imageView = (ImageView)view.findViewById(R.id.iv_comment_photo);
				// Relative icon paths (matched case-insensitively) are made absolute with the site
				// prefix.
				if(commentViewHolder.avatarUrl.toLowerCase().contains("award/icons"))
					commentViewHolder.avatarUrl = "http://www.shop.example/" + commentViewHolder.avatarUrl;
				Log.i("", ""+commentViewHolder.avatarUrl);
				commentViewHolder.avatarView.setBackgroundColor(Color.parseColor("#FFFFFF"));
				// optType 2 reaches the default branch in display, so the URL is not rewritten by
				// image settings.
				BaseActivity.imageLoader.display(commentViewHolder.avatarUrl, imageView,2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
}
