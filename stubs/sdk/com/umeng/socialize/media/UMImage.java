package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng social SDK's UMImage; not the vendor's code. Keeps the image URL of a
 * share; nothing is fetched.
 */
public class UMImage {
    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
