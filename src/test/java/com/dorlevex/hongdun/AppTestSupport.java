/*
 * Shared base for the app's Robolectric tests. One StubBackend per test class is started before
 * any test and installed as the JVM's HTTP proxy, so the app's requests reach it and all tests in
 * a class share its stored data. launch drives SplashActivity into MainActivity and keeps it in
 * main, which the other helpers search. They find views by their text with spaces removed, tap
 * them, then run the main looper so the click's effects show. waitUntil covers the network calls
 * that finish on background threads.
 */
package com.dorlevex.hongdun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.StubBackend;

/**
 * Starts the stub backend as the JVM's HTTP proxy and launches the app from SplashActivity, as its
 * host does; helpers tap the app's own views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
	/**
	 * Shared by every test of the class; started in startStub and stopped in stopStub.
	 */
	protected static StubBackend stub;
	protected MainActivity main;

	@BeforeClass
	public static void startStub() throws Exception {
		// Port 0 lets the system pick a free port.
		stub = StubBackend.start(0);
		stub.useAsProxy();
	}

	@AfterClass
	public static void stopStub() {
		stub.stop();
	}

	/** SplashActivity, after its delay, opens MainActivity; waits for the notices to load. */
	protected MainActivity launch() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Moves the main looper's clock three seconds ahead so the splash's delayed start runs.
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull("splash opened nothing", next);
		// MainActivity is built from the very intent the splash started, so it sees the same
		// extras.
		main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// The notices come from the stub over the network, so launch returns only once the marquee
		// list holds at least one entry.
		waitUntil(() -> !((com.UI.marquee.MarqueeView) ((ViewGroup) main.findViewById(R.id.marqueelayout))
				.getChildAt(0)).getListTxt().isEmpty());
		return main;
	}

	/** Points the app's proxy at a port nothing listens on; stub.useAsProxy() points it back. */
	protected static void serviceUnreachable() throws IOException {
		// The socket only reserves a free port and is closed at once, so connections to that port
		// are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		}
	}

	/** Runs the main looper until the condition holds; requests run on background threads. */
	protected static void waitUntil(BooleanSupplier condition) {
		// The deadline is fifteen seconds of wall-clock time. Each turn advances the looper 10 ms
		// and sleeps 20 ms, so background threads can post their results.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				// A condition that throws counts as not yet true, for example a cast or lookup on
				// a view not yet shown.
				if (condition.getAsBoolean()) {
					return;
				}
			} catch (RuntimeException e) {
				// not there yet
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Taps the home grid item with this label. */
	protected void tapHome(String label) {
		GridView grid = main.findViewById(R.id.gv);
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			if (label.equals(cell.getTag())) {
				// The child index serves as both position and id. That matches the adapter
				// position only while the grid's first item is its first child.
				grid.performItemClick(cell, i, i);
				idle();
				return;
			}
		}
		fail("no home item " + label);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every TextView (buttons and fields too) under root, in layout order. */
	protected static List<TextView> texts(View root) {
		List<TextView> found = new ArrayList<>();
		collect(root, found);
		return found;
	}

	/**
	 * Depth-first, parent before children, so TextView subclasses such as Button and EditText come
	 * out in layout order.
	 */
	private static void collect(View view, List<TextView> found) {
		if (view instanceof TextView) {
			found.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), found);
			}
		}
	}

	/** The shown text of every TextView under root, joined by newlines. */
	protected static String shown(View root) {
		// Empty TextViews still add a newline, which is why tests collapse runs of newlines before
		// comparing.
		StringBuilder text = new StringBuilder();
		for (TextView view : texts(root)) {
			text.append(view.getText()).append('\n');
		}
		return text.toString();
	}

	protected String page() {
		return shown(main.findViewById(R.id.fragment_container));
	}

	/** The page on top: MainActivity's container holds the page that replaced the previous one. */
	protected View top() {
		ViewGroup container = main.findViewById(R.id.fragment_container);
		// The last child is the page added most recently.
		return container.getChildAt(container.getChildCount() - 1);
	}

	/** The first TextView under root whose text, spaces removed, equals label. */
	protected static TextView find(View root, String label) {
		for (TextView view : texts(root)) {
			// Spaces are removed, so a spaced heading such as 投  诉  记  录 matches 投诉记录.
			if (view.getText().toString().replace(" ", "").equals(label)) {
				return view;
			}
		}
		// fail throws, so the return below is never reached.
		fail("nothing reads " + label + " in\n" + shown(root));
		return null;
	}

	/** Taps a list row of the top page by its text: the row, not the text, handles the tap. */
	protected void tapRow(String text) {
		((View) find(top(), text).getParent()).performClick();
		idle();
	}

	/** Clicks the first view on the current page whose text, spaces removed, equals label. */
	protected void tap(String label) {
		click(main.findViewById(R.id.fragment_container), label);
	}

	protected static void click(View root, String label) {
		find(root, label).performClick();
		idle();
	}

	/** Types into the page's input fields, in order. */
	protected void type(String... values) {
		// The whole container is searched in layout order, not just top(). Extra EditTexts keep
		// their text, and values beyond the number of fields are dropped.
		int i = 0;
		for (TextView view : texts(main.findViewById(R.id.fragment_container))) {
			if (view instanceof EditText && i < values.length) {
				view.setText(values[i++]);
			}
		}
	}

	/** Clicks the row of a list or grid page whose text contains this. */
	protected static void clickRow(AdapterView<?> list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			// contains rather than equals, because a row's shown text joins all of its TextViews.
			if (shown(list.getChildAt(i)).contains(text)) {
				list.performItemClick(list.getChildAt(i), i, i);
				idle();
				return;
			}
		}
		fail("no row with " + text);
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static AlertDialog dialog() {
		// The latest dialog may already be dismissed; callers check isShowing where that matters.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	protected static String dialogTitle() {
		return shadowOf(dialog()).getTitle().toString();
	}

	protected static void press(int which) {
		dialog().getButton(which).performClick();
		idle();
	}

	/** With 打电话给<number>？ up, confirming it starts the call. */
	protected static void confirmCall(Activity from, String number) {
		// Checks both the confirmation title and the started intent: ACTION_CALL with a tel: URI
		// for the same number.
		assertEquals("打电话给" + number + "？", dialogTitle());
		press(YES);
		Intent call = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + number, call.getDataString());
	}

	protected static final int YES = DialogInterface.BUTTON_POSITIVE;
	protected static final int NO = DialogInterface.BUTTON_NEGATIVE;
}
