/*
 * Downloads one image in the background for HtmlImageGetter. Relative sources get a fixed host
 * prefix, and the image is decoded into a BitmapDrawable and sized to 90% of the screen width. On
 * success, onPostExecute gives the proxy the new bounds and drawable and resets the TextView's
 * text so it draws the image. Any failure in fetchDrawable returns null, which leaves the
 * placeholder in place.
 */
package com.solmevel.android.tsdxb.html;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

import com.solmevel.android.tsdxb.view.ImageFileUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.InputStream;

public final class ImageFetchTask extends AsyncTask {
    final HtmlImageGetter owner;
    ProxyDrawable target;

    public ImageFetchTask(HtmlImageGetter owner, ProxyDrawable target) {
        this.owner = owner;
        this.target = target;
    }

    private Drawable fetchDrawable(String urlString) {
        BitmapDrawable drawable = null;
        HttpClient httpclient = new DefaultHttpClient();
        try {
            String urlOK;
            // String.replace changes every ".JPG" in the URL, not just the extension.
            if (urlString.contains(".JPG")) {
                urlOK = urlString.replace(".JPG", ".jpg");
            } else {
                urlOK = urlString;
            }

            if(!urlOK.contains("http://") && !urlOK.contains("https://")) {
                urlOK = "http://www.shop.example" +urlOK;
            }
            Log.i("fetchimg",urlOK);
            HttpGet httpRequest = new HttpGet(urlOK);
            HttpResponse response = httpclient.execute(httpRequest);
            HttpEntity entity = response.getEntity();
            InputStream is = entity.getContent();
            // If the stream is not a decodable image, the result is null or fails the cast. The
            // catch below then turns either case into a null return.
            drawable = (BitmapDrawable)Drawable.createFromStream(is, "src");


            DisplayMetrics dm = ImageFileUtils.getDisplayMetrics(this.owner.view.getContext());
            // Both branches compute the same bounds. The width is 90% of the screen width, and the
            // height keeps the aspect ratio. For example, on a 1080-pixel-wide screen a 600x400
            // bitmap gives 1080*400/600=720, times 0.9, for 972x648. A zero-width bitmap throws
            // here and yields null.
            if(drawable.getBitmap().getWidth() > dm.widthPixels || drawable.getBitmap().getHeight() > dm.heightPixels){
                drawable.setBounds(0, 0, (int)((double)dm.widthPixels*0.9),
                        (int)((double)(dm.widthPixels * drawable.getBitmap().getHeight() / drawable.getBitmap().getWidth())*0.9));
            } else {
                drawable.setBounds(0, 0, (int)((double)dm.widthPixels*0.9),
                        (int)((double)(dm.widthPixels * drawable.getBitmap().getHeight() / drawable.getBitmap().getWidth())*0.9));
            }
        } catch (Exception ex) {
            drawable = null;
            ex.printStackTrace();
        } finally {
            // Closes the connection, and with it the response stream, on every path.
            httpclient.getConnectionManager().shutdown();
        }
        return drawable;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // This works because execute receives a String[] as its varargs array.
        String[] urlList = (String[]) params;
        return fetchDrawable(urlList[0]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Drawable drawable = (Drawable) result;
        if (drawable != null) {
            this.target.setBounds(drawable.getBounds());
            this.target.drawable = drawable;
            // Setting the same text again makes the TextView lay out the spans again, so the
            // proxy's new bounds take effect.
            this.owner.view.setText(this.owner.view.getText());
        }
    }
}
