package com.umeng.socialize.controller;

/**
 * Stand-in for the Umeng social SDK's UMServiceFactory; not the vendor's code.
 */
public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
        return new UMSocialService(descriptor);
    }
}
