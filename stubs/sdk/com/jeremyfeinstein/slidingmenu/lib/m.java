package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Stand-in for the SlidingMenu library's "menu closed" listener, under the name the app's code
 * uses; not the library's code. SlidingMenu.g() calls a() once the menu has been hidden.
 */
public interface m {
    void a();
}
