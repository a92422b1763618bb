/*
 * A plain white placeholder drawable that holds a weak reference to an ImageLoadTask; getTask
 * returns null once that task has been collected.
 */
package com.solmevel.android.tsdxb.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

final class AsyncDrawable extends ColorDrawable {
    //使用WeakReference的get()函数可以获取该引用所引用的对象而得到一个强引用
    public AsyncDrawable(ImageLoadTask imageLoadTask) {
        super(Color.WHITE);
        taskRef = new WeakReference<ImageLoadTask>(imageLoadTask);
    }

    private final WeakReference<ImageLoadTask> taskRef;

    public final ImageLoadTask getTask() {
        return taskRef.get();
    }
}
