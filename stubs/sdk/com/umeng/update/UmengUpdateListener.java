package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's listener; not the vendor's code. status: 0 a newer version
 * exists (response describes it), 1 none, 2 no Wi-Fi while checking only on Wi-Fi, 3 the check
 * failed or timed out.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
