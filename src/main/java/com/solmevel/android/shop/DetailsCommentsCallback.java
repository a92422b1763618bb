/*
 * Renders a preview of the newest comments on the details screen from a comments API reply. It
 * puts RecordCount into the header, clears the list and inflates at most three comment rows. It
 * then appends the shared footer, whose more link opens the full list using this same response. An
 * empty Comments array or any parse failure goes to onError, which shows a no-comments status that
 * opens the comment editor when tapped.
 */
package com.solmevel.android.shop;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevel.android.tsdxb.net.http.ApiCallback;
import com.solmevel.android.tsdxb.net.http.ApiResponse;
import com.solmevel.android.tsdxb.util.DateFormatUtil;

import org.json.JSONArray;
import org.json.JSONObject;

final class DetailsCommentsCallback extends ApiCallback {
	
	final DetailsActivity activity;
	
	DetailsCommentsCallback(DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(ApiResponse resp) {
		try {
			JSONObject jsonObj = new JSONObject(resp.getBody());
			int recordCount = jsonObj.getInt("RecordCount");
			this.activity.commentHeaderText.setText("\u6700\u65b0\u8bc4\u8bba("
					+ recordCount + ")");
			// A missing Comments key makes get throw, and a non-array value fails the cast; both
			// cases land in the catch.
			JSONArray jsonArray = (JSONArray) jsonObj.get("Comments");
			// Clearing first means a reload replaces the rows instead of adding to them. It also
			// detaches the footer, which must have no parent before it is added again below.
			this.activity.commentListLayout.removeAllViews();
			if ((jsonArray != null) && (jsonArray.length() != 0)) {
				// Caps the preview at three rows: a list of 7 shows items 0 to 2, and a list of 2
				// shows both.
				int count = jsonArray.length() < 3 ? jsonArray.length() : 3;
				for (int i = 0; i < count; i++) {
					JSONObject comment = jsonArray.getJSONObject(i);
					// InsertTime comes wrapped in /Date( and )/. Stripping the wrapper leaves the
					// digits for Long.valueOf, so /Date(1400000000000)/ becomes 1400000000000.
					String timeStr = comment.getString("InsertTime").replace(
							"/Date(", "").replace(")/", "");
					View commentView = this.activity.inflater.inflate(
							R.layout.comment_list_item, null);
					String userIconUrl = comment.getString("UserIcon");
					// The server may send the literal text null, so that value is checked as well
					// as a real null; either way image loading is skipped.
					if ((userIconUrl != null) && (!"null".equals(userIconUrl))) {
						ImageView userIconImg = (ImageView) commentView
								.findViewById(R.id.iv_comment_photo);
						// Relative icon paths containing award/icons are made absolute by adding
						// the site root in front.
						if (userIconUrl.toLowerCase().contains("award/icons")) {
							userIconUrl = "http://www.shop.example/"
									+ userIconUrl;
						}
						userIconImg.setBackgroundColor(Color
								.parseColor("#FFFFFF"));
						DetailsActivity.imageLoader.display(userIconUrl, userIconImg, 2);
					}
					((TextView) commentView.findViewById(R.id.tv_comment_name))
							.setText(comment.getString("UserNick"));
					((TextView) commentView.findViewById(R.id.tv_comment_time))
							.setText(DateFormatUtil.formatTime(Long.valueOf(timeStr)));
					((TextView) commentView.findViewById(R.id.tv_comment_content))
							.setText(comment.getString("CommentDesc"));
					this.activity.commentListLayout.addView(commentView);
				}
				TextView moreText = (TextView) this.activity.commentFooterView
						.findViewById(R.id.tv1);
				// A new listener is attached on each successful load, so the more link always
				// carries the latest response.
				moreText.setOnClickListener(new CommentsMoreClickListener(this, resp));
				this.activity.commentListLayout
						.addView(this.activity.commentFooterView);
				// The status text is hidden only when at least one comment row was shown.
				this.activity.commentStatusText.setVisibility(View.GONE);
			} else {
				// An empty list is handled like an error and reuses the same no-comments state.
				onError(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			onError(e);
		}
	}

	@Override
	public final void onError(Exception e) {
		// Also reached for the empty list, in which case e is null.
		this.activity.commentStatusText.setText("\u6682\u65e0\u8bc4\u8bba");
		this.activity.commentStatusText.setOnClickListener(new CommentEditClickListener(this));
	}
}
