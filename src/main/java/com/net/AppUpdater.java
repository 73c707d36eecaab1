/*
 * Drives an in-app update: promptUpdate either asks first or goes straight to a progress dialog,
 * showDownloadDialog starts a DownloadRunnable on a new thread, and UpdateHandler turns that
 * thread's messages into progress updates, dismissal and installApk. The worker and the UI share
 * this object's progress, cancelled and apkFileName fields, and CancelDownloadListener sets
 * cancelled. showDownloadDialog must run before any download message arrives, because the handler
 * uses the progressBar and progressDialog that it creates.
 */
package com.net;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.dorlevex.hongdun.R;

import java.io.File;

/**
 * 下载并安装App新版本的类
 */
public class AppUpdater {
	private String updateMessage = "软件有新版本啦！";
	String downloadUrl = "http://www.portal.example/soft/app.apk";
	/**
	 * Computed once when the class loads and ends in a slash, so a bare file name can be appended
	 * to it.
	 */
	static final String downloadDir = Environment.getExternalStorageDirectory().getPath() + "/appupdate/";
	int progress;
	boolean cancelled = false;
	private Thread downloadThread;
	Dialog progressDialog;
	/**
	 * Set by DownloadRunnable from the last path segment of downloadUrl and read by installApk, so
	 * it stays null until a download has begun.
	 */
	static String apkFileName = null;
	ProgressBar progressBar;
	Context context;
	/**
	 * Created while this object is constructed, so it delivers messages on that thread's looper
	 * and the dialog updates run there, not on the download thread.
	 */
	Handler handler = new UpdateHandler(this);
	/**
	 * 下载线程
	 */
	private Runnable downloadRunnable = new DownloadRunnable(this);

	private Dialog confirmDialog;

	public AppUpdater(Context context) {
		this.context = context;
	}

	/**
	 * 显示提示对话框
	 */
	private void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage(updateMessage);
		builder.setPositiveButton("下载", new ConfirmClickListener(this));
		builder.setNegativeButton("以后再说", new DismissClickListener(this));
		confirmDialog = builder.create();
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.show();
	}

	/**
	 * 显示下载对话框
	 */
	final void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("软件下载中");

		final LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.updateprogress, null);
		progressBar = (ProgressBar) v.findViewById(R.id.progress);

		builder.setView(v);
		builder.setNegativeButton("取消", new CancelDownloadListener(this));
		progressDialog = builder.create();
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		// Each call starts a fresh thread around the same runnable instance.
		downloadThread = new Thread(downloadRunnable);
		downloadThread.start();
	}

	/**
	 * 安装apk文件
	 */
	final void installApk() {
		File apkfile = new File(downloadDir + apkFileName);
		if (apkfile.exists()) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setDataAndType(Uri.fromFile(new File(downloadDir, apkFileName)), "application/vnd.android.package-archive");
			context.startActivity(i);
		}
	}

	/**
	 * 显示提示更新对话框 isForce false 不显示窗口，直接下载
	 * 
	 * @param isForce
	 * @param url
	 */
	public void promptUpdate(boolean isForce, String url) {
		// A null url keeps the current address, e.g. promptUpdate(true, null) shows the confirm
		// dialog for the default download address.
		if (url != null && !url.equals(downloadUrl)) {
			downloadUrl = url;
		}
		if (!isForce) {
			showDownloadDialog();
		} else {
			showUpdateDialog();
		}
	}
}
