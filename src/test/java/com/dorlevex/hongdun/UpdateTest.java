package com.dorlevex.hongdun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import com.UI.MyProgress;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The update prompt at start and from 设置 → 系统更新, the download and the install screen. */
public class UpdateTest extends AppTestSupport {

	private static void installedVersion(int versionCode) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
	}

	private void waitForPrompt() {
		waitUntil(() -> dialog().isShowing() && "软件有新版本啦！".equals(shadowOf(dialog()).getMessage().toString()));
	}

	private void checkForUpdate() {
		((Button) main.findViewById(R.id.btn_setting)).performClick();
		idle();
		tap("系统更新");
	}

	@Test
	public void olderVersionIsPromptedAtStartAndTheApkDownloadedAndInstalled() throws Exception {
		installedVersion(0);
		launch();
		waitForPrompt();
		assertEquals("下载", dialog().getButton(YES).getText().toString());
		press(YES);

		AlertDialog download = dialog();
		assertEquals("软件下载中", shadowOf(download).getTitle().toString());
		assertTrue(download.findViewById(R.id.progress) instanceof MyProgress);
		waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertTrue(apk.getPath(), apk.getPath().endsWith("/appupdate/app.apk"));
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/app.apk")), Files.readAllBytes(apk.toPath()));
		assertFalse(download.isShowing());
	}

	/** The download host unreachable: the download dialog closes with 下载失败！ and nothing is installed. */
	@Test
	public void failedDownloadClosesTheDialogAndSaysSo() throws Exception {
		installedVersion(0);
		launch();
		waitForPrompt();
		serviceUnreachable();
		try {
			press(YES);
			AlertDialog download = dialog();
			waitUntil(() -> "下载失败！".equals(toast()));
			assertFalse(download.isShowing());
		} finally {
			stub.useAsProxy();
		}
		assertNull(shadowOf(main).peekNextStartedActivity());
	}

	@Test
	public void upToDateShowsNothingAtStartAndSaysSoFromSettings() {
		launch();
		checkForUpdate();
		// requests run one after another, so the check made at start has been answered by now
		waitUntil(() -> "软件是最新版本！".equals(toast()));
		assertNull(dialog());
	}

	@Test
	public void laterDismissesThePromptAndSystemUpdateAsksAgain() {
		installedVersion(0);
		launch();
		waitForPrompt();
		AlertDialog atStart = dialog();
		press(NO); // 以后再说
		assertFalse(atStart.isShowing());
		assertNull(shadowOf(main).peekNextStartedActivity());

		checkForUpdate();
		waitUntil(() -> dialog() != atStart);
		waitForPrompt();
	}
}
