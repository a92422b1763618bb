/*
 * Robolectric tests that start the app through LoadingActivity into MainActivity, wait for the
 * first product's thumbnail in the main list, and tell which picture each place shows by its pixel
 * size or by bitmap identity. The helpers chain together: row finds the laid-out row by title,
 * thumb takes its thumbnail view, and shown extracts the bitmap that view displays. The shared
 * state is the static BaseActivity.imageLoader. Clearing it before each test, and again in
 * mid-test, makes the next start build a fresh loader with an empty memory cache, while the file
 * cache on external storage survives.
 */
package com.solmevel.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmevel.android.tsdxb.view.BaseListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Images load from the stub server into the lists, the details page and the comments; the
 * settings and the network choose the variant; a second load comes from the caches.
 */
public class ImageLoadingTest extends AppTest {
    /** The first product of the main list (stub-data.json); its image is images/1001.jpg. */
    private static final String TITLE = "小米2S";

    /** Each test starts as a new process would: with no image loader, so an empty memory cache. */
    @Before
    public void noImageLoader() {
        // The field is static, so without this reset a loader built in an earlier test, with its
        // memory cache, would serve pictures here and the size and identity checks could pass from
        // memory.
        BaseActivity.imageLoader = null;
    }

    private static MainActivity startApp() {
        // Goes through LoadingActivity as a launch does, then takes the MainActivity it started.
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        return startNext(loading, MainActivity.class);
    }

    /** The row of the main list that shows the product, once it is laid out. */
    private static View row(String title) {
        // Only tab 0's list is searched, and only rows currently laid out, so a row not yet bound
        // or scrolled away gives null.
        BaseListView list = MainActivity.listViews.get(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.title);
            // The null check skips children without a title view. startsWith is used because the
            // title view holds more than the short title, for example the full name with its
            // price.
            if (text != null && text.getText().toString().startsWith(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static ImageView thumb() {
        View row = row(TITLE);
        // Null passes through so waitFor conditions can poll before the list is filled.
        return row == null ? null : (ImageView) row.findViewById(R.id.thum);
    }

    /** The downloaded picture a view shows, or null. */
    private static Bitmap shown(ImageView view) {
        // Anything but a BitmapDrawable, including no drawable at all, counts as no picture.
        return view != null && view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void listImageAndCommentAvatarsComeFromTheServer() {
        MainActivity main = startApp();
        // The picture arrives after the list is bound, so the test polls for it.
        waitFor(() -> shown(thumb()) != null);
        // On the default network the full variant loads, at 320x240; the off-Wi-Fi test below
        // expects 90x70 for the small one.
        assertEquals("320x240", size(shown(thumb())));

        // The details page of the product lists its newest comments with their authors' icons.
        row(TITLE).findViewById(R.id.title).performClick();
        DetailsActivity details = startNext(main, DetailsActivity.class);
        waitFor(() -> details.commentListLayout != null && details.commentListLayout.getChildCount() > 0);
        waitFor(() -> {
            for (int i = 0; i < details.commentListLayout.getChildCount(); i++) {
                ImageView avatar = (ImageView) details.commentListLayout.getChildAt(i).findViewById(R.id.iv_comment_photo);
                // One row with a 96x96 avatar is enough, since other rows may still be loading.
                if (shown(avatar) != null && "96x96".equals(size(shown(avatar)))) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aSecondLoadComesFromTheCaches() throws Exception {
        // A phone of 48 MB heap class: the memory cache (1/12 of it) holds the list's pictures.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryClass(48);
        MainActivity main = startApp();
        waitFor(() -> shown(thumb()) != null);
        Bitmap first = shown(thumb());

        // The details page shows the very picture the list loaded: from the memory cache.
        row(TITLE).findViewById(R.id.title).performClick();
        DetailsActivity details = startNext(main, DetailsActivity.class);
        ImageView image = (ImageView) details.findViewById(R.id.image_detail_url);
        waitFor(() -> shown(image) != null);
        // assertSame rather than equals: the very same Bitmap object shows the details page
        // decoded nothing anew.
        assertSame(first, shown(image));

        // The download was kept as a file too: the app started anew (empty memory cache) shows the
        // file, marked here by another picture.
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/tsdxb/cache/images/1001");
        assertTrue(file.exists());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 12x9 JPEG matches neither server variant, so a 12x9 thumbnail can only have come
            // from this file.
            Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try {
            // The loader is dropped again, so the restart has an empty memory cache and must fall
            // back to the file.
            BaseActivity.imageLoader = null;
            startApp();
            waitFor(() -> shown(thumb()) != null);
            assertEquals("12x9", size(shown(thumb())));
        } finally {
            // The file is deleted in finally so the replaced picture cannot reach other tests that
            // use the same external storage.
            file.delete();
        }
    }

    @Test
    public void offWifiTheSmallVariantLoadsAndWithImagesOffNone() {
        // The network is switched off before the start, so the first list load already picks the
        // small variant.
        setNetwork(false);
        MainActivity main = startApp();
        waitFor(() -> shown(thumb()) != null);
        assertEquals("90x70", size(shown(thumb())));

        // Images off (settings): the rows show the placeholder once the list is reloaded.
        BaseActivity.preferences.edit().putBoolean("SETTINGS_SHOW_IMG", false).commit();
        // The old bitmap is kept so the wait below can tell the reloaded picture from it by object
        // identity.
        Bitmap small = shown(thumb());
        main.onRefresh(0);
        waitFor(() -> shown(thumb()) != null && shown(thumb()) != small);
        // Comparing constant states matches the image_404 resource whichever drawable instance the
        // view holds.
        assertSame(main.getDrawable(R.drawable.image_404).getConstantState(), thumb().getDrawable().getConstantState());
    }
}
