/*
 * Downloads the update package on a background thread and streams it into a file in the app's
 * files folder, then tells the activity the download is done. On any failure it prints the error,
 * cancels the progress dialog on the UI thread and shows a toast. The finally block shuts down the
 * connection and closes the file on every path.
 */
package com.solmevel.android.shop;

import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载线程
 * 
 */
final class SettingDownloadThread extends Thread {
	final SettingActivity activity;
	/**
	 * The full address built by the confirm listener.
	 */
	private final String url;

	SettingDownloadThread(SettingActivity settingActivity, String s) {
		activity = settingActivity;
		url = s;
	}

	@Override
	public void run() {
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		FileOutputStream fileOutputStream = null;
		try {
			// execute blocks this thread until the response arrives, which is why this work runs
			// outside the UI thread.
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			entity.getContentLength();
			InputStream is = entity.getContent();
			if (is != null) {
				// Kept in the app's own folder, where no other app can replace it; the package
				// installer may read it.
				File file = new File(activity.getFilesDir(), AndroidApplication.apkName);
				fileOutputStream = new FileOutputStream(file);
				// The file is made readable to all after it is created, so the installer can open
				// it.
				file.setReadable(true, false);
				/**
				 * 从网路流中读取数据,保存至文件.不在内存中缓存数据。
				 */
				byte[] buf = new byte[1024];
				int ch = -1;
				while (true) {
					// read returns the number of bytes put into buf, at most 1024, or -1 at the
					// end of the stream. Only that many bytes are written.
					ch = is.read(buf);
					if (ch == -1) {
						break;
					}
					fileOutputStream.write(buf, 0, ch);
				}
			}
			fileOutputStream.flush();
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			// Called only after the file is closed, so the done step sees the complete file.
			activity.postDownloadDone();
		} catch (Exception e) {
			// 在控制台打印异常信息
			e.printStackTrace();
			// The dialog and the toast must be touched on the UI thread, hence runOnUiThread.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					activity.updateProgressDialog.cancel();
					Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
				}
			});
		} finally {
			// Releases the connection, and with it the network stream, and the file on every path.
			client.getConnectionManager().shutdown();
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
