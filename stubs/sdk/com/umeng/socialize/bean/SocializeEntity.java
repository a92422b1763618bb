package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK's SocializeEntity; not the vendor's code. The share service
 * hands its entity (its descriptor) to the post listener; the app reads nothing from it.
 */
public class SocializeEntity {
    final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
