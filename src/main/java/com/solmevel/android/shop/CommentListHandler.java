/*
 * Applies a loaded page of comments to the comment list's adapter on the handler's thread. A
 * refresh replaces the contents and any other load appends to them. The list's refresh and
 * load-more flags are then cleared so another load can start.
 */
package com.solmevel.android.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import java.util.List;

final class CommentListHandler extends Handler {
    final CommentActivity activity;

    CommentListHandler(CommentActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        // message.obj must be a List, because a null obj would throw at list.size().
        List list = (List)message.obj;
        ArrayAdapter adapter = activity.commentList.getCommentAdapter();
        // The same isRefresh flag decides both this clear and, below, the scroll to position 1.
        if(message.getData().getBoolean("isRefresh"))
            adapter.clear();
        for(int i = 0; i < list.size(); i++)
            adapter.add(list.get(i));

        adapter.notifyDataSetChanged();
        if(message.getData().getBoolean("isRefresh"))
            activity.commentList.setSelection(1);
        // onRefreshComplete runs only if a listener is set, but the refreshing flag is cleared either way.
        if(activity.commentList.isRefreshing) {
            if(activity.commentList.loadMoreListener != null)
                activity.commentList.onRefreshComplete();
            activity.commentList.isRefreshing = false;
        }
        // Ending a load-more removes the footer and resets the flag.
        if(activity.commentList.isLoadingMore) {
            activity.commentList.removeFooterView(null);
            activity.commentList.isLoadingMore = false;
        }
        super.handleMessage(message);
    }
}
