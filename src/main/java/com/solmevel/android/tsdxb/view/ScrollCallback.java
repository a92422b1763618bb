package com.solmevel.android.tsdxb.view;

/**
 * 滚动回调
 */
abstract class ScrollCallback {
}
