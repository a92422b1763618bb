/*
 * Integer resource id constants, packed like view ids but with type byte 0x0B.
 */
package com.solmevel.android.shop;

public final class R$integer {
    public static final int abs__max_action_buttons = 2131427328;
}
