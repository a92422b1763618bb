package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib), with the member
 * members the app's code calls; not the library's code. A small working replacement: the menu is a
 * layer laid over the activity's content, hidden until showMenu() shows it and hidden again by
 * showContent(). There is no sliding animation and no swipe; touch mode, shadow and mode are only
 * kept.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_WINDOW = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int mode;
    private int touchMode;
    private int shadowWidth;
    private int shadowDrawable;
    private boolean showing;
    private OnClosedListener closedListener;
    private OnOpenedListener openedListener;

    /** Runs once the menu has been hidden. */
    public interface OnClosedListener {
        void onClosed();
    }

    /** Runs once the menu has been shown. */
    public interface OnOpenedListener {
        void onOpened();
    }

    public SlidingMenu(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    /** Side of the menu (0 left, 1 right). */
    public void setMode(int mode) {
        // The mode is kept unchecked here, while the library throws IllegalStateException for
        // anything but LEFT, RIGHT or LEFT_RIGHT.
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    /** Touch mode above the content (0 margin, 1 full screen); kept only, there is no swipe. */
    public void setTouchModeAbove(int touchMode) {
        // Any value is kept here, while the library throws IllegalStateException for anything but
        // the margin, full-screen or none touch modes.
        this.touchMode = touchMode;
    }

    /** Shadow drawable resource id; kept only. */
    public void setShadowDrawable(int resId) {
        this.shadowDrawable = resId;
    }

    /** Shadow width in pixels; kept only. */
    public void setShadowWidth(int width) {
        this.shadowWidth = width;
    }

    /** Called once during the app's setup with no argument; this replacement has nothing to keep. */
    public void j() {
    }

    /** Lays the menu over the activity's window content; the slide style is not told apart. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // The library moves the window's own content inside the menu so both slide together; here
        // the content stays in place and the menu is only a sibling laid on top of it.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The menu's view. */
    public void setMenu(View menu) {
        removeAllViews();
        addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnClosedListener(OnClosedListener listener) {
        this.closedListener = listener;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        this.openedListener = listener;
    }

    /**
     * Shows the menu. The open listener runs from the main looper afterwards, as it would at the
     * end of the slide, so it is the one set at that time.
     */
    public void showMenu() {
        if (showing) {
            return;
        }
        showing = true;
        setVisibility(View.VISIBLE);
        bringToFront();
        handler.post(new Runnable() {
            public void run() {
                if (openedListener != null) {
                    openedListener.onOpened();
                }
            }
        });
    }

    /**
     * Hides the menu. The close listener runs from the main looper afterwards, so a listener the
     * caller sets right after showContent() is the one that runs.
     */
    public void showContent() {
        if (!showing) {
            return;
        }
        showing = false;
        setVisibility(View.GONE);
        handler.post(new Runnable() {
            public void run() {
                if (closedListener != null) {
                    closedListener.onClosed();
                }
            }
        });
    }

    /** Whether the menu shows. */
    public boolean isMenuShowing() {
        return showing;
    }
}
