/*
 * On a finger lift over the search input, clears its text when the touch lands within the
 * rightmost 38 pixels and text is present. Any other lift only clears the hint.
 */
package com.solmevel.android.shop;

import android.view.MotionEvent;
import android.view.View;

final class MainSearchTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    MainSearchTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch(motionevent.getAction()) {
        case MotionEvent.ACTION_UP:
            // A touch on the right edge clears the text
            if((int)motionevent.getX() <= view.getWidth() - 38 || activity.searchInput.getText().length() == 0)
                activity.searchInput.setHint("");
            else
                activity.searchInput.setText("");
            // The event is never consumed, so the view still handles the touch itself.
            break;

        default:
            return false;
        }
        return false;
    }
}
