/*
 * Supplies images for Html.fromHtml text in a TextView. The getter returns a ProxyDrawable at
 * once, holding a shared placeholder. It then starts an ImageFetchTask, which later swaps the
 * downloaded image into that proxy and resets the view's text so the span is laid out again.
 */
package com.solmevel.android.tsdxb.html;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.widget.TextView;

import com.solmevel.android.shop.R;

public final class HtmlImageGetter implements Html.ImageGetter {
    TextView view;
    Handler handler;
    private Drawable placeholder;

    public HtmlImageGetter(TextView view, Handler handler) {
        this.view = view;
        this.handler = handler;
        try {
            this.placeholder = view.getContext().getResources().getDrawable(R.drawable.placeholder);
        } catch (Resources.NotFoundException ex) {
            // With no placeholder, setBounds below throws and the exception is caught. The proxy
            // then draws nothing and keeps its default bounds until the fetch succeeds.
            this.placeholder = null;
            ex.printStackTrace();
        }
    }

    @Override
    public final Drawable getDrawable(String source) {
        ProxyDrawable proxy = new ProxyDrawable();
        ImageFetchTask fetchTask = new ImageFetchTask(this, proxy);
        try {
            proxy.drawable = this.placeholder;
            // The span takes the proxy's size, so both get the placeholder's own size.
            this.placeholder.setBounds(0, 0, this.placeholder.getIntrinsicWidth(), this.placeholder.getIntrinsicHeight());
            proxy.setBounds(this.placeholder.getBounds());
            this.view.invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The source is wrapped in a String array because ImageFetchTask.doInBackground casts its
        // parameters to String[] and reads only the first one.
        fetchTask.execute(new String[]{source});
        return proxy;
    }
}
