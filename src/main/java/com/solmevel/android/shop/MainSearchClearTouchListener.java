package com.solmevel.android.shop;

import android.view.MotionEvent;
import android.view.View;

final class MainSearchClearTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    MainSearchClearTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only ACTION_UP acts, and with a width of 300 the clear zone is x above 262. Returning true
     * in the empty case consumes the touch after focus moves to searchBar.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch(motionevent.getAction()) {
        case MotionEvent.ACTION_UP:
            // A touch on the right edge clears the text, or drops the focus when it is already empty
            if((int)motionevent.getX() > view.getWidth() - 38)
                if(activity.searchBarInput.getText().length() == 0) {
                    activity.searchBarInput.clearFocus();
                    activity.searchBar.requestFocus();
                    return true;
                } else {
                    activity.searchBarInput.setText("");
                }
            return false;
        }
        return false;
    }
}
