package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's UiError; not the vendor's code. The app reads nothing from it.
 */
public class UiError {
}
