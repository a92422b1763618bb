package com.umeng.fb;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng feedback SDK's FeedbackAgent, with only the members the app calls; not
 * the vendor's code. There is no feedback screen: starting it only logs.
 */
public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Log.d("FeedbackAgent", "feedback requested from " + context.getPackageName());
    }
}
