/*
 * Shows the comments of one product in a list with pull-to-refresh and load-more paging. initData
 * reads the product id and an optional JSON body from the intent; a usable body fills the list at
 * once, otherwise an empty adapter is set and page 1 is requested. onRefresh, onRestart and
 * onLoadMore send further requests to the same endpoint, with results going to CommentLoadCallback
 * or CommentLoadCallback2. Touch events pass first through a GestureDetector, where a rightward
 * horizontal fling closes the screen.
 */
package com.solmevel.android.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmevel.android.tsdxb.listener.LoadMoreListener;
import com.solmevel.android.tsdxb.listener.RefreshListener;
import com.solmevel.android.tsdxb.net.http.RequestParams;
import com.solmevel.android.tsdxb.net.http.client.ApiRequest;
import com.solmevel.android.tsdxb.view.CommentAdapter;
import com.solmevel.android.tsdxb.view.CommentListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentActivity extends BaseActivity implements GestureDetector.OnGestureListener, LoadMoreListener, RefreshListener {
    int productId;
    RelativeLayout loadingLayout;
    TextView loadingText;
    CommentListView commentList;
    private EditText commentInput;
    private ImageView backButton;
    private JSONObject resultJson;
    List comments;
    private GestureDetector gestureDetector;

    View.OnClickListener retryClickListener = new CommentClickListener(this);
    Handler handler = new CommentListHandler(this);

    /**
     * Fling thresholds; with a velocity limit of 0 any nonzero horizontal speed passes.
     */
    private int minFlingDistance = 50;
    private int minFlingVelocity = 0;

    /**
     * Runs from onCreate and again from onNewIntent, so views, listeners and adapter are rebuilt
     * for whatever intent is current.
     */
    final void initData() {
        Intent intent = getIntent();
        // A missing product_id gives 0, which is then sent as the id of every request.
        productId = intent.getIntExtra("product_id", 0);

        // A malformed resultBody is logged and treated as absent, which leads to a server request.
        // An earlier intent's comments are dropped first.
        resultJson = null;
        if (intent.hasExtra("resultBody")) {
            try {
                resultJson = new JSONObject(intent.getStringExtra("resultBody"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The loading overlay is hidden right away only when the intent carried comments; on the
        // request path it stays visible here.
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingText = (TextView) findViewById(R.id.loading_text);
        loadingText.setText("正在加载...");

        commentList = (CommentListView) findViewById(R.id.commentList);
        commentList.setRefreshListener(this);
        commentList.setLoadMoreListener(this);

        if (resultJson != null) {
            try {
                // The body must hold a Comments array of objects and a RecordCount number; a
                // JSONException stops the copy partway and is only logged, and the adapter is
                // still set.
                JSONArray commentsArray = (JSONArray) resultJson.get("Comments");
                comments = new ArrayList();
                for (int i = 0; i < commentsArray.length(); i++) {
                    comments.add(commentsArray.getJSONObject(i));
                }
                commentList.totalCount = (Integer) resultJson.get("RecordCount");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            commentList.setAdapter(new CommentAdapter(this, comments));
            loadingLayout.setVisibility(View.INVISIBLE);
        } else {
            commentList.setAdapter(new CommentAdapter(this, new ArrayList()));
            requestComments();
        }
        // The activity itself is the gesture listener, so flings reach onFling below.
        gestureDetector = new GestureDetector(this);
        commentInput = (EditText) findViewById(R.id.commentInput);
        commentInput.setOnClickListener(new CommentEditOpenListener(this));
        backButton = (ImageView) findViewById(R.id.sendButton);
        backButton.setOnClickListener(new CommentEditCancelListener(this));
    }

    /**
     * Always asks for page 1 with the list's pageSize as ps, so it serves both the first load and
     * a refresh.
     */
    private void requestComments() {
        ApiRequest apiRequest = new ApiRequest("http://www.deals.example/");
        apiRequest.setMode(5);
        apiRequest.send("Award/Invoke/ListComment", new RequestParams()
                        .put("ps", new StringBuilder(String.valueOf(commentList.pageSize)).toString())
                        .put("pg", "1")
                        .put("id", "" + productId),
                new CommentLoadCallback(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Overridden after super.finish() so that every close, including the fling and exit paths,
        // slides out to the right.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers before super.onCreate, which registers again, so the list holds this activity
        // twice.
        AndroidApplication.registerActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, since initData reads getIntent().
        setIntent(intent);
        initData();
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        boolean consumed = false;
        // Example: a drag from x=300,y=100 to x=400,y=120 drifts 20 vertically and moves 100
        // right, over 50, so the screen finishes; a drift over 50 leaves the event unconsumed, and
        // a leftward fling is consumed with no action.
        if (Math.abs(e2.getY() - e1.getY()) > 50) {
            consumed = false;
        } else if ((e1.getX() - e2.getX() > minFlingDistance)
                && (Math.abs(velocityX) > minFlingVelocity)) {
            consumed = true;
        } else if ((e2.getX() - e1.getX() > minFlingDistance)
                && (Math.abs(velocityX) > minFlingVelocity)) {
            this.finish();
            consumed = true;
        }
        return consumed;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh(0);
    }

    @Override
    public final void onRefresh(int currentPageIndex) {
        commentList.isRefreshing = true;
        requestComments();
    }

    @Override
    public final void onLoadMore(int nextPageIndex, int totalItemCount) {
        commentList.isLoadingMore = true;
        ApiRequest apiRequest = new ApiRequest("http://www.deals.example/");
        apiRequest.setMode(5);
        apiRequest.send("Award/Invoke/ListComment",
                new RequestParams()
                        .put("ps", new StringBuilder(String.valueOf(commentList.pageSize)).toString())
                        .put("pg", nextPageIndex + 1 + "")
                        .put("id", "" + productId),
                new CommentLoadCallback2(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Since onDown, onSingleTapUp and onScroll return false, only the two qualifying flings
        // are consumed here and kept from the child views.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void exit() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause below so the analytics library sees each visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
