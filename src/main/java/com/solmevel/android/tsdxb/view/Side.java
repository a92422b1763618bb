/*
 * Declares the two constants LEFT and RINGHT.
 */
package com.solmevel.android.tsdxb.view;

enum Side {
	LEFT,
	RINGHT
}
