package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's dialog listener; not the vendor's code. status: 5 update
 * now, 6 not now, 7 ignore this version.
 */
public interface UmengDialogButtonListener {
    void onClick(int status);
}
