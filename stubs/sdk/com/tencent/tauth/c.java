package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's listener type under the obfuscated name the app's field uses;
 * not the vendor's code. IUiListener extends it, so a listener fits either name.
 */
public interface c {
}
