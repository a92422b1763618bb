/*
 * Raw resource ID table: 2131099648 is 0x7F060000, type 0x06, entry 0.
 */
package com.solmevel.android.shop;

public final class R$raw {
    public static final int androidpn = 2131099648;
}
