/*
 * Runs on the thread started by showDownloadDialog. It opens an HTTP connection to the updater's
 * downloadUrl and streams the body into the download directory in 1024-byte chunks. It reports
 * through the updater's handler: message 1 for progress, 2 for completion and 3 for failure. It
 * reads cancelled between chunks and writes progress and apkFileName for the UI side.
 */
package com.net;

import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {
	final AppUpdater updater;

	DownloadRunnable(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void run() {
		try {
			URL url = new URL(updater.downloadUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect(); // 连接前面拼接好的网络
			int length = conn.getContentLength(); // 获取软件总大小
			InputStream ins = conn.getInputStream(); // 获取服务器返回的文件流
			File file = new File(AppUpdater.downloadDir);
			if (!file.exists()) {
				file.mkdir(); // 创建下载目录
			}
			// The file name is the text after the last slash, e.g. a/b/app.apk gives app.apk. With
			// no slash, or only a trailing one (split drops trailing empty strings), the array has
			// one element and nothing is downloaded.
			String[] tmpArray = updater.downloadUrl.split("/");
			if (tmpArray
					.length > 1) {
				AppUpdater.apkFileName = tmpArray[tmpArray.length - 1];
				String apkFile = AppUpdater.downloadDir
						+ AppUpdater.apkFileName;
				File ApkFile = new File(apkFile); // 创建软件安装文件
				// Both the input and the file stream are closed whatever happens, and the finally
				// then drops the connection.
				try (ins; FileOutputStream fos = new FileOutputStream(ApkFile)) {
					byte[] buffer = new byte[1024];
					int hasReadLength = 0;
					// When cancelled becomes true the loop ends without message 2, so no install
					// starts.
					do {
						int tmp = ins.read(buffer);
						// the -1 at the end of the stream adds nothing; without a length the
						// progress stays where it is
						hasReadLength += Math.max(tmp, 0);
						// Example: with a length of 2048, the first 1024 bytes give 1024/2048*100
						// = 50. A length of -1 leaves progress untouched.
						if (length > 0)
							updater.progress = (int) ((float) hasReadLength / length * 100);
						updater.handler.sendEmptyMessage(1);
						if (tmp <= 0) {
							updater.handler.sendEmptyMessage(2);
							break;
						}
						fos.write(buffer, 0, tmp);
					} while (!updater.cancelled);
				} finally {
					conn.disconnect();
				}
			} else {
				Toast.makeText(updater.context, "路径错误，无法下载！", Toast.LENGTH_SHORT).show();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			// Both failure paths post message 3, so the handler closes the dialog and shows the
			// failure toast.
			updater.handler.sendEmptyMessage(3);
		} catch (IOException e) {
			e.printStackTrace();
			updater.handler.sendEmptyMessage(3);
		}
	}
}
