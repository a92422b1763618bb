package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Stand-in for the SlidingMenu library's "menu opened" listener, under the name the app's code
 * uses; not the library's code. SlidingMenu.e() calls a() once the menu shows.
 */
public interface n {
    void a();
}
