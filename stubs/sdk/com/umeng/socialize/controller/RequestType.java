package com.umeng.socialize.controller;

/**
 * Stand-in for the Umeng social SDK's RequestType, with the one value the app names; not the
 * vendor's code.
 */
public enum RequestType {
    SOCIAL
}
