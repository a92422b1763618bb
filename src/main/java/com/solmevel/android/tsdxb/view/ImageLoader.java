/*
 * Loads bitmaps into ImageViews asynchronously, backed by a byte-sized memory cache. display
 * rewrites the url from preferences and optType and shows a cached bitmap at once. Otherwise it
 * puts an AsyncDrawable wrapping an ImageLoadTask into the view and runs the task. downloadBitmap
 * fetches over HTTP, decodes, and caches under the url it finally used. appContext and executor
 * are static, so every instance shares them.
 */
package com.solmevel.android.tsdxb.view;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmevel.android.shop.BaseActivity;
import com.solmevel.android.shop.R;
import com.solmevel.android.tsdxb.util.HttpHelper;
import com.solmevel.android.tsdxb.util.ImageCache;
import com.solmevel.android.tsdxb.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;

/**
* @ClassName: ImageLoader
* @Description: 图片(bitmap)异步加载类 采用线程池
*/
public final class ImageLoader {

	/**Context*/
	private static Context appContext;
	static int retryCount = 0;
	static int loadCount = 0;
	static int displayMode = 0;
	/**线程池*/
	static ThreadPoolExecutor	executor	= new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(8), new ThreadPoolExecutor.DiscardOldestPolicy());
	
	/**图片缓存*/
	public ImageCache memoryCache;
	
	public ImageLoader(Context context) {
		super();
		// Because appContext is static, each new loader replaces the context that all downloads
		// use.
		this.appContext = context;
		if (memoryCache == null) {
			ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
			int mem = am.getMemoryClass();
			// Integer math, left to right: memory class 32 gives 1048576*32/18 = 1864135 bytes; 24
			// gives exactly 1 MB; 64 gives 16 MB.
			int cacheSize = 1024*1024 * mem/(mem <= 24?24:mem <= 36?18:mem <= 48?12:4);
			memoryCache = new ImageLruCache(this, cacheSize);
		}
	}

	/**
	 * 获取Bitmap，请求失败时换用原图地址重试一次
	 * 
	 * @param url
	 * @return
	 */
	Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		try {
			boolean flag = false;
			// At most two tries: a non-200 reply drops "_200_200." from the url and retries once,
			// e.g. "a_200_200.jpg" then "a.jpg". A 200 reply whose decode fails is not retried.
			int i = 1;
			do {
				HttpGet httpGet = new HttpGet(url);
				httpGet.addHeader("Accept-Encoding", "gzip");
				HttpResponse httpResponse = HttpHelper.execute(appContext, httpGet);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					// Buffered, so the retry below can read the image again.
					HttpEntity httpEntity = new BufferedHttpEntity(httpResponse.getEntity());
					try {
						bitmap = decodeEntity(httpEntity);
					} catch (OutOfMemoryError e) {
						// trimToSize(0) evicts every entry, which ImageLruCache recycles, before
						// one more decode; a second OutOfMemoryError is not caught here.
						memoryCache.trimToSize(0);
						Runtime.getRuntime().gc();
						bitmap = decodeEntity(httpEntity);
					}
				} else {
					httpGet.abort();
					url = url.replace("_200_200.", ".");
					flag = true;
				}
				i++;
			} while (bitmap == null && flag && i == 2);
			if (bitmap == null) {
				return null;
			}
			//加入cache
			addBitmapToCache(url, bitmap);
		} catch (IOException e) {
		}
		// An IOException can only occur before a bitmap is decoded, so that path returns null.
		return bitmap;
	}

	/**
	 * 解析图片数据流
	 * 
	 * @param httpEntity
	 * @return
	 */
	private static Bitmap decodeEntity(HttpEntity httpEntity) {

		Bitmap bitmap = null;
		BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
		// Purgeable, shareable input lets older platforms drop and re-decode pixel memory under
		// pressure.
		bitmapFactoryOptions.inPurgeable = true;
		bitmapFactoryOptions.inInputShareable = true;
		InputStream inputStream = null;
		try {
			inputStream = httpEntity.getContent();
			bitmap = BitmapFactory.decodeStream(new FlushedInputStream(inputStream), null,
					bitmapFactoryOptions);
		} catch (Exception e) {
			bitmap = null;
		} finally {
			StreamUtils.closeQuietly(inputStream);
		}
		
		return bitmap;
	}

	/**
	 * 把url和相应的bitmap放入缓存队列
	 * 
	 * @param url
	 * @param bitmap
	 */
	final void addBitmapToCache(String url, Bitmap bitmap) {
		if (bitmap != null) {
			memoryCache.put(url, bitmap);
			Runtime.getRuntime().gc();
		}

	}
	
	/**
	 * 检查是否为wifi连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWifiConnected(Context context) {  
		ConnectivityManager connectivtyManage = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);  
		if (connectivtyManage != null) {  
			NetworkInfo[] net_info = connectivtyManage.getAllNetworkInfo();  
			if (net_info != null) {  
				for (int i = 0; i < net_info.length; i++) {  
					if ((net_info[i].getTypeName().equals("WIFI"))  
							&& (net_info[i].isConnected())) {  
						return true;  
					}  
				}  
			}  
		}  
		return false;  
	} 

	/**
	 * 检查是否再加载对应的imageview
	 * 
	 * @param path
	 * @param imageView
	 * @return
	 */
	private static boolean shouldLoad(String path, ImageView imageView) {
		// Returns false only when the view already has a pending task for the same path; a task
		// for a different path is cancelled and true is returned.
		boolean shouldLoad = true;

		ImageLoadTask task = getTask(imageView);
		if (null != task) {
			String loadedPath = task.imagePath;
			if ((null == loadedPath) || !loadedPath.equals(path)) {
				task.cancel(true);
			} else {
				shouldLoad = false;
			}
		}
		return shouldLoad;
	}
	
	static ImageLoadTask getTask (final ImageView imageView) {
		ImageLoadTask task = null;

		if (null != imageView) {
			Drawable drawable = imageView.getDrawable();
			// A task is found only through the AsyncDrawable that display puts in the view.
			if (drawable instanceof AsyncDrawable) {
				task = ((AsyncDrawable) drawable).getTask();
			}
		}
		
		return task;
	}
	
	/**
	 * 把url对应的图片加载到ImageView，optType决定根据设置选用的图片尺寸
	 * @param url
	 * @param imageView
	 * @param optType
	 */
	public final void display(String url, ImageView imageView, int optType) {
		Bitmap bitmap;
		// With no preferences the url is used unchanged and no placeholder is shown.
		if ((null != BaseActivity.preferences)) {
			if(null != BaseActivity.preferences) {
				switch (optType) {
				case 0:
					// optType 0 with images on, low-image mode (default true) and no Wi-Fi:
					// "a.jpg" becomes "a_90_70.jpg". Images off gives a placeholder. Otherwise the
					// two evaluation icons get "_200_200".
					if (BaseActivity.preferences.getBoolean("SETTINGS_SHOW_IMG", true)&&BaseActivity.preferences.getBoolean("SETTINGS_LOW_IMG", true)&&!isWifiConnected(imageView.getContext())) {
						url = url.replace(".jpg", "_90_70.jpg")
								.replace(".png", "_90_70.png")
								.replace(".bmp", "_90_70.bmp");
					} else if (!BaseActivity.preferences.getBoolean("SETTINGS_SHOW_IMG", true)){
						url = null;
					}else if (imageView.getId()==R.id.iv_evaluete_overview_icon||imageView.getId()==R.id.iv_evaluete_sublist_icon) {
						url = url.replace(".jpg", "_200_200.jpg")
								.replace(".png", "_200_200.png")
								.replace(".bmp", "_200_200.bmp");
					}
					break;
				case 1:
					// optType 1 uses low-image mode defaulting to false and the "_200_200" size.
					// Other values, such as 2 for comment avatars, leave the url as is.
					if (BaseActivity.preferences.getBoolean("SETTINGS_SHOW_IMG", true)&&BaseActivity.preferences.getBoolean("SETTINGS_LOW_IMG", false)&&!isWifiConnected(imageView.getContext())) {
						url = url.replace(".jpg", "_200_200.jpg")
								.replace(".png", "_200_200.png")
								.replace(".bmp", "_200_200.bmp");
					} else if (!BaseActivity.preferences.getBoolean("SETTINGS_SHOW_IMG", true)){
						url = null;
					}
					break;
				default:
					break;
				}
			}
			if (null == url || "".equals(url)) {
				if (imageView.getId() == R.id.iv_comment_photo) {
					imageView.setImageResource(R.drawable.default_head_small);// 显示默认头像
				}else{
					imageView.setImageResource(R.drawable.image_404);// 显示默认图片
				}
				return;
			}
		}
		bitmap = (Bitmap) memoryCache.get(url);
		if (null == bitmap) {
			if (null == url) {
				imageView.setImageDrawable(null);
			} else {
				// The AsyncDrawable ties the view to its task so a later display call can find and
				// cancel it.
				if (shouldLoad(url, imageView)) {
					final ImageLoadTask task = new ImageLoadTask(this, imageView);
					imageView.setImageDrawable(new AsyncDrawable(task));
					// Before Honeycomb execute runs tasks in parallel. After it, the shared
					// executor runs one at a time with eight queued, and DiscardOldestPolicy drops
					// the oldest queued task when full.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
						task.execute(url);
					} else {
						task.executeOnExecutor(executor, url);
					}
				}
			}
		} else {
			// A recycled cached bitmap only turns the background white; the drawable is left as it
			// was.
			if (bitmap.isRecycled()) {
				imageView.setBackgroundColor(Color.WHITE);
			} else {
				// Called only to cancel any pending task this view has for a different url.
				shouldLoad(url, imageView);
				if (imageView.getId() == R.id.image_detail_url) {
					BitmapDrawable bd = new BitmapDrawable(bitmap);
					DisplayMetrics dm = ImageFileUtils.getDisplayMetrics(imageView.getContext());

					if (bitmap.getWidth() <= dm.widthPixels && bitmap.getHeight() <= dm.heightPixels) {
						// Both branches set the same bounds: 90% of screen width, with height kept
						// to the bitmap's ratio. E.g. screen 720 and a 400x300 bitmap give
						// 720*300/400 = 540, times 0.9 = 486.
						bd.setBounds(0, 0, (int) (dm.widthPixels * 0.9), (int) (dm.widthPixels * bitmap.getHeight() / bitmap.getWidth() * 0.9));
					} else {
						bd.setBounds(0, 0, (int) (dm.widthPixels * 0.9), (int) (dm.widthPixels *  bitmap.getHeight() / bitmap.getWidth() * 0.9));
					}
					Rect bound = bd.getBounds();
					// The view is resized to those bounds and centred horizontally.
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(bound.right, bound.bottom);
					lp.gravity = Gravity.CENTER_HORIZONTAL;
					imageView.setLayoutParams(lp);
					imageView.setImageDrawable(bd);
				} else {
					imageView.setImageBitmap(bitmap);
				}
			}
		}
	}
}
