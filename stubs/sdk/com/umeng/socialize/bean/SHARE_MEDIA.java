package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK's platform list, with only the platforms the app names; not
 * the vendor's code.
 */
public enum SHARE_MEDIA {
    SINA, TENCENT, QZONE, RENREN, DOUBAN
}
