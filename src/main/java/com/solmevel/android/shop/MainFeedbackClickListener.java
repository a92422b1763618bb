/*
 * Opens the Umeng feedback activity on each click, through a FeedbackAgent built from the clicked
 * view's context.
 */
package com.solmevel.android.shop;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

final class MainFeedbackClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainFeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        new FeedbackAgent(view.getContext()).startFeedbackActivity();
    }
}
