package com.solmevel.android.shop;

import android.view.View;

import com.umeng.fb.FeedbackAgent;

final class MainFeedbackClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainFeedbackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // A new FeedbackAgent is built on every click from the view's context.
        FeedbackAgent agent = new FeedbackAgent(view.getContext());
        agent.startFeedbackActivity();
    }
}
