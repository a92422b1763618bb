package com.umeng.socialize.controller;

import android.content.Intent;

/**
 * Stand-in for the Umeng social SDK's single sign-on handler type; not the vendor's code. The
 * stand-in configuration never hands one out.
 */
public abstract class UMSsoHandler {
    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
