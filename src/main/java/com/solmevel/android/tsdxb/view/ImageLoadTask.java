/*
 * Loads one image for an ImageView off the UI thread. The disk cache is tried first, and a larger
 * cached variant may replace that result; only a miss triggers ImageLoader's download, which is
 * then saved to disk and added to the memory cache. On the UI thread the result is applied only if
 * the view still points at this task, and then it fades in.
 */
package com.solmevel.android.tsdxb.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmevel.android.shop.R;

import java.lang.ref.WeakReference;

final class ImageLoadTask extends AsyncTask {

    /**
     * Set from the task parameter in loadBitmap and reused in onPostExecute as the cache key.
     */
    String imagePath;
    final ImageLoader imageLoader;

    public ImageLoadTask(ImageLoader imageLoader, ImageView imageView) {
        this.imageLoader = imageLoader;
        this.viewRef = new WeakReference<ImageView>(imageView);
    }

    /**
     * Weak, so a pending task does not keep a discarded view alive; the view may already be gone
     * when the result arrives.
     */
    private final WeakReference viewRef;
    //淡入动画
    private AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);

    /**
     * Runs in a background thread.
     */
    private Bitmap loadBitmap(String... params) {
        imagePath = params[0];
        Bitmap bitmap = null;

        // The cache file path is the Android data directory plus "/tsdxb/cache/", followed by the
        // path's URL directory and its file name.
        try {
            // get from bitmap files
            bitmap = BitmapFactory.decodeFile(ImageFileUtils.getAndroidDataDir() + "/tsdxb/cache/"
                    + ImageFileUtils.getUrlDirectory(imagePath)
                    + ImageFileUtils.getFileName(imagePath));

            // A "_90_70" thumbnail is upgraded when a matching "_200_200" file exists. For
            // example, "p_90_70.jpg" looks for "p_200_200.jpg" in the original path's directory,
            // and the first decode is kept if that file is missing.
            if (imagePath.contains("_90_70")) {                    //检测缩略图状态
                try {
                    String imagePath2 = imagePath.replace("_90_70", "_200_200");
                    Bitmap bitmap2 = BitmapFactory.decodeFile(ImageFileUtils.getAndroidDataDir() + "/tsdxb/cache/"
                            + ImageFileUtils.getUrlDirectory(imagePath)
                            + ImageFileUtils.getFileName(imagePath2));
                    if (bitmap2 != null) {
                        bitmap = bitmap2;
                    }
                } catch (Exception e) {
                }
            } else if (imagePath.contains("_200_200") && ImageLoader.displayMode == 1) {
                // Only when ImageLoader.displayMode is 1 is a "_200_200" path upgraded, to the
                // file with that suffix removed.
                try {
                    String imagePath2 = imagePath.replace("_200_200", "");
                    Bitmap bitmap2 = BitmapFactory.decodeFile(ImageFileUtils.getAndroidDataDir() + "/tsdxb/cache/"
                            + ImageFileUtils.getUrlDirectory(imagePath)
                            + ImageFileUtils.getFileName(imagePath2));
                    if (bitmap2 != null) {
                        bitmap = bitmap2;
                    }
                } catch (Exception e) {
                }
            }

        } catch (OutOfMemoryError e) {
            // Running out of memory empties the memory cache and requests a collection. A bitmap
            // decoded before the error is kept; otherwise the bitmap stays null and the download
            // below runs.
            imageLoader.memoryCache.trimToSize(0);
            Runtime.getRuntime().gc();
        }

        // A null download result is neither saved nor cached.
        if (bitmap == null) {
            bitmap = imageLoader.downloadBitmap(imagePath);
            // save to disk
            if (bitmap != null) {
                ImageFileUtils.saveBitmap(bitmap, imagePath);

                //将Bitmap放入缓存中
                imageLoader.addBitmapToCache(imagePath, bitmap);
            }
        } else {
            //将Bitmap放入缓存中
            imageLoader.addBitmapToCache(imagePath, bitmap);
        }
        return bitmap;
    }

    /**
     * Runs in a background thread.
     */
    @Override
    protected final Object doInBackground(Object... params) {
        // The task is started with the URL as its only parameter.
        return loadBitmap( (String) params[0]);
    }

    /**
     * Runs on the UI thread.
     */
    @Override
    protected final void onPostExecute(Object bitmap) {
        Bitmap bitmap2 = (Bitmap) bitmap;
        // A cancelled task is handled as if no bitmap had loaded.
        if (isCancelled()) {
            bitmap2 = null;
        }
        if (viewRef != null) {
            final ImageView imageView = (ImageView) viewRef.get();
            final ImageLoadTask bitmapWorkerTask = ImageLoader.getTask(imageView);

            // A recycled view may have started a newer task since this one began, so only the task
            // the view currently points at may change it. This keeps an older result from
            // overwriting a newer request.
            if (this == bitmapWorkerTask) {
                if (bitmap2 == null) {
                    // With no bitmap, only the view whose id is imageView2 gets a placeholder; any
                    // other view keeps its current content.
                    if (imageView.getId() == R.id.imageView2) {
                        Drawable drawable = imageView.getResources().getDrawable(R.drawable.header_twobtn_bg);
                        imageView.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
                    }
                } else {
                    imageLoader.addBitmapToCache(imagePath, bitmap2);
                    if (imageView.getId() == R.id.image_detail_url) {
                        Drawable drawable = new BitmapDrawable(bitmap2);
                        DisplayMetrics metrics = ImageFileUtils.getDisplayMetrics(imageView.getContext());
                        // In both branches the drawable is 90% of the screen width and keeps the
                        // image's aspect ratio. For a 720 px screen and a 400×300 bitmap, the
                        // width is 648 and the height is 720*300/400=540, times 0.9, which gives
                        // 486.
                        if (bitmap2.getWidth() > metrics.widthPixels || bitmap2.getHeight() > metrics.heightPixels) {
                            drawable.setBounds(0, 0, (int) (metrics.widthPixels * 0.9),
                                (int) (metrics.widthPixels * bitmap2.getHeight() / bitmap2.getWidth() * 0.9));
                        } else {
                            drawable.setBounds(0, 0, (int) (metrics.widthPixels * 0.9),
                                (int) (metrics.widthPixels * bitmap2.getHeight() / bitmap2.getWidth() * 0.9));
                        }
                        // The view is sized to the drawable bounds and centred horizontally.
                        LinearLayout.LayoutParams pms = new LinearLayout.LayoutParams(drawable.getBounds().right, drawable.getBounds().bottom);
                        pms.gravity = Gravity.CENTER_HORIZONTAL;
                        imageView.setLayoutParams(pms);
                        imageView.setImageDrawable(drawable);
                    } else {
                        imageView.setImageBitmap(bitmap2);
                    }
                }
                //淡入效果
                fadeIn.setDuration(200);
                // The 200 ms fade also runs when no image was set.
                imageView.startAnimation(fadeIn);
            }
        }
    }
}
