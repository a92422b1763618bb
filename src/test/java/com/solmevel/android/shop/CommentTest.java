/*
 * Exercises the comment flow across three screens: the preview on the details page, the full list
 * with pull-to-refresh and paging, and the editor. Gestures are built as MotionEvent sequences
 * followed by looper idling. settle adds real sleeps because the stub server's replies arrive on
 * other threads. The tests depend on the stub data: product 1001 has twelve comments, which arrive
 * ten first. Products 3003 and 3002 start with none, and 2001 starts with two. Sign-in state lives
 * in shared preferences.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevel.android.tsdxb.view.CommentListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The latest comments, all comments with refresh and paging, writing a comment. */
public class CommentTest extends DetailsScreens {

    /** The details page lists the three newest comments with their avatars, and a link to all. */
    @Test
    public void detailsShowsTheLatestComments() {
        DetailsActivity details = openDetails(1001).get();
        // The status text becomes GONE once the comments have loaded.
        waitFor(() -> details.commentStatusText.getVisibility() == View.GONE);
        assertEquals("最新评论(12)", details.commentHeaderText.getText().toString());
        LinearLayout list = details.commentListLayout;
        // Three comment rows, plus a fourth child that is the link to all comments.
        assertEquals(4, list.getChildCount());
        assertEquals("阿杰\n推荐购买。", nickAndText(list.getChildAt(0)));
        assertEquals("小雨\n白色的好看。", nickAndText(list.getChildAt(1)));
        assertEquals("老王\n北京次日达。", nickAndText(list.getChildAt(2)));
        assertFalse(((TextView) list.getChildAt(0).findViewById(R.id.tv_comment_time)).getText().toString().isEmpty());
        ImageView avatar = list.getChildAt(0).findViewById(R.id.iv_comment_photo);
        // The avatar arrives after the row is shown, so the wait ends only once a drawable is set.
        waitFor(() -> avatar.getDrawable() != null);
        assertEquals("查看更多评论", ((TextView) list.getChildAt(3).findViewById(R.id.tv1)).getText().toString());

        // a product without comments says so, and the text opens the comment editor
        DetailsActivity empty = openDetails(3003).get();
        waitFor(() -> "暂无评论".equals(empty.commentStatusText.getText().toString()));
        // The empty-status text is clickable and opens the editor for this product, which
        // productId confirms.
        tap(empty.commentStatusText);
        CommentEditActivity edit = startNext(empty, CommentEditActivity.class);
        assertEquals(3003, edit.productId);
        assertFalse(edit.isFinishing());
    }

    /** All comments page by page to the end; a pull refreshes, but not again within 10 s; back closes. */
    @Test
    public void allCommentsPageToTheEndAndRefresh() {
        CommentActivity comments = openAllComments(1001).get();
        CommentListView list = comments.commentList;
        // After the first page the loading layer is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, comments.loadingLayout.getVisibility());
        // The first page holds ten of the twelve comments.
        assertEquals(10, list.adapter.getCount());
        assertNotNull(textView(list, "推荐购买。"));
        // a plain tap at the top does not refresh
        long down = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart with no movement, which is too little to start
        // a refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 50, 0));
        assertFalse(list.isRefreshing);

        // Two more upward drags after the end is reached check that nothing loads past the last
        // comment.
        scrollToEnd(list, 12);
        drag(list, -400);
        drag(list, -400);
        settle();
        assertNotNull(textView(list, "已下单，京东发货很快。"));
        assertEquals(12, list.adapter.getCount());
        // Once the last page is in, the list has no footer row left.
        assertEquals(0, list.getFooterViewsCount());

        // a pull at the top loads page 1 again
        pullDown(list);
        // A refresh replaces the list with the first page, so the count drops from 12 back to 10.
        waitFor(() -> list.adapter.getCount() == 10 && !list.isRefreshing);
        assertEquals("下拉可以刷新", ((TextView) list.headerView.findViewById(R.id.tipText)).getText().toString());
        scrollToEnd(list, 12);
        // A second pull within 10 s of the first is ignored, so after settling the count stays at
        // 12.
        pullDown(list);
        settle();
        assertEquals(12, list.adapter.getCount());

        // Here the button with id sendButton closes the screen.
        tap(comments.findViewById(R.id.sendButton));
        assertTrue(comments.isFinishing());
    }

    /** A short comment is refused; signed in, the comment with its sync flags is posted and listed. */
    @Test
    public void commentIsPostedAfterSignIn() {
        // The controller is kept so that the screen can later be stopped and restarted, which
        // reloads its comments.
        ActivityController<DetailsActivity> controller = openDetails(3002);
        DetailsActivity details = controller.get();
        waitFor(() -> "暂无评论".equals(details.commentStatusText.getText().toString()));
        tap(details.writeCommentText);
        CommentEditActivity edit = startNext(details, CommentEditActivity.class);
        edit.contentEdit.setText("不错的鞋子，轻便合脚。");
        // Without sign-in, submitting shows a prompt and opens the login screen, which signIn then
        // completes.
        tapUntilToast(edit.submitButton, "请先登录");
        signIn(edit);
        // blank text passes the length check, the server refuses it, and the comment can be sent again
        edit.contentEdit.setText("      ");
        tapUntilToast(edit.submitButton, "评论失败");
        edit.contentEdit.setText("好鞋子");
        // Three characters fall below the five-character minimum, so this text is refused before
        // it is sent.
        tapUntilToast(edit.submitButton, "请输入5到500字符的评论内容。");
        edit.contentEdit.setText("不错的鞋子，轻便合脚。");
        tap(edit.findViewById(R.id.check_sync_weibo));
        tap(edit.findViewById(R.id.check_sync_qzone));
        tapUntilToast(edit.submitButton, "评论成功");
        assertTrue(edit.isFinishing());
        // The two ticked boxes give 1 and 4, and the third box alone gives 2 in the next test, so
        // each box sets its own bit.
        assertEquals(1 + 4, edit.syncFlags);

        // Cycling the activity through stop and restart makes the details screen load its comments
        // again, now including the new one.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> "最新评论(1)".equals(details.commentHeaderText.getText().toString()));
        assertEquals("测试用户\n不错的鞋子，轻便合脚。", nickAndText(details.commentListLayout.getChildAt(0)));

        // the sync choices are kept for the next comment
        tap(details.writeCommentText);
        CommentEditActivity next = startNext(details, CommentEditActivity.class);
        // The choices made for the previous comment come back ticked in a fresh editor.
        assertTrue(((CheckBox) next.findViewById(R.id.check_sync_weibo)).isChecked());
        assertTrue(((CheckBox) next.findViewById(R.id.check_sync_qzone)).isChecked());
        assertFalse(((CheckBox) next.findViewById(R.id.check_sync_qqweibo)).isChecked());
    }

    /** Errcode 2: an expired sign-in sends the user to sign in again, and the resubmit posts. */
    @Test
    public void expiredSignInAsksToSignInAgainThenResubmits() {
        ActivityController<CommentActivity> controller = openAllComments(2001);
        CommentActivity comments = controller.get();
        // A sign key that the stub server treats as expired is written straight into preferences,
        // so the app acts as if the user were signed in.
        prefs().edit().putString("USER_SIGN_KEY", "expired0000").putString("USER_NICK", "旧用户").commit();
        tap(comments.findViewById(R.id.commentInput));
        CommentEditActivity edit = startNext(comments, CommentEditActivity.class);
        edit.contentEdit.setText("袜子穿着很舒服。");
        tap(edit.findViewById(R.id.check_sync_qqweibo));
        tapUntilToast(edit.submitButton, "已过期,请重新登录");
        // The expired reply removes both stored entries before the user is asked to sign in again.
        assertFalse(prefs().contains("USER_SIGN_KEY"));
        assertFalse(prefs().contains("USER_NICK"));
        signIn(edit);
        tapUntilToast(edit.submitButton, "评论成功");
        // Only the third box was ticked, which gives the value 2.
        assertEquals(2, edit.syncFlags);

        // back on the list, the new comment comes first
        controller.pause().stop().restart().start().resume();
        waitFor(() -> textView(comments.commentList, "袜子穿着很舒服。") != null);
        // The two earlier comments plus the new one.
        assertEquals(3, comments.commentList.adapter.getCount());
    }

    /** All comments of a product, opened from the details page's "more" link as a user does. */
    private static ActivityController<CommentActivity> openAllComments(int productId) {
        DetailsActivity details = openDetails(productId).get();
        waitFor(() -> details.commentStatusText.getVisibility() == View.GONE);
        tap(details.commentFooterView.findViewById(R.id.tv1));
        // The intent that the more link fired builds the list, and setup runs it to resume. The
        // controller is returned so that callers can restart the screen.
        return Robolectric.buildActivity(CommentActivity.class, shadowOf(details).getNextStartedActivity()).setup();
    }

    /**
     * Joins a row's nickname and comment text with a newline, the same format the assertions
     * compare against.
     */
    private static String nickAndText(View item) {
        return ((TextView) item.findViewById(R.id.tv_comment_name)).getText() + "\n"
                + ((TextView) item.findViewById(R.id.tv_comment_content)).getText();
    }

    /** Drags the list up until the given number of comments has loaded. */
    private static void scrollToEnd(CommentListView list, int count) {
        // At most eight drags, each followed by settle. A load that never finishes therefore fails
        // at the assertion instead of looping forever.
        for (int i = 0; i < 8 && list.adapter.getCount() < count; i++) {
            drag(list, -400);
            settle();
        }
        assertEquals(count, list.adapter.getCount());
    }

    /** Lets answers that are under way arrive (real time), running the main looper meanwhile. */
    private static void settle() {
        // 25 rounds of 20 ms looper time and 20 ms real sleep: about half a second of each.
        for (int i = 0; i < 25; i++) {
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Drags the list back to its top, then pulls it down once more. */
    private static void pullDown(CommentListView list) {
        // Up to ten downward drags bring the first row back into view. The drag after the loop is
        // the pull itself, so a list already at the top gets only that one drag.
        for (int i = 0; i < 10 && list.getFirstVisiblePosition() > 0; i++) {
            drag(list, 400);
        }
        drag(list, 400);
    }

    /** A slow finger drag on the list by dy pixels (negative: upwards). */
    private static void drag(View list, int dy) {
        float x = list.getWidth() / 2f;
        // Upward drags start 20 px above the bottom edge and downward drags 20 px below the top,
        // so a 400 px move has room inside a tall list.
        float y = dy < 0 ? list.getHeight() - 20 : 20;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 100 ms apart, each covering one tenth of dy; for dy = -400 the finger
            // rises 40 px per step.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The finger lifts at the end point 500 ms after the last move.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1500, MotionEvent.ACTION_UP, x, y + dy, 0));
        // 100 ms of looper time lets the scroll finish and any load it triggers get posted.
        idle(100);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
