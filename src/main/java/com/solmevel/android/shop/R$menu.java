/*
 * Menu resource ID table: 2131623936 is 0x7F0E0000, type 0x0E, entry 0.
 */
package com.solmevel.android.shop;

public final class R$menu {
    public static final int activity_main = 2131623936;
}
