/*
 * Starts the stub server on the stock data, then builds the start screen and waits until its
 * progress view hides. It then walks the visible view tree into text: named text views with their
 * text, each list with its row count and row titles, and finally the latest toast.
 */
package net.zallaro.jivelite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

/**
 * The README's start command: starts the stand-in web services, launches the app's start screen,
 * first, under Robolectric, lets its fetches finish and prints what the screen shows. Not one of
 * the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		StubServer server = StubServer.start(StubServer.DATA);
		// Must run before the activity is built, which queues thumbnail downloads into /salsaimg1.
		TestSupport.legacyStorage();
		first activity = Robolectric.buildActivity(first.class).setup().get();
		// The progress view leaving VISIBLE is the sign, used in the tests too, that the start
		// screen's fetches have finished.
		TestSupport.waitFor(() -> activity.pro.getVisibility() != View.VISIBLE);
		server.stop();
		StringBuilder screen = new StringBuilder("\n==== first ====\n");
		print(activity.getWindow().getDecorView(), screen);
		if (ShadowToast.getLatestToast() != null) {
			screen.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		System.out.println(screen);
	}

	/**
	 * Hidden views are skipped with all their children; buttons print with their text because
	 * Button is a TextView.
	 */
	private static void print(View view, StringBuilder screen) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Views without an id have NO_ID, which is negative, and get an empty name.
		String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		if (view instanceof TextView) {
			screen.append(name).append(": ").append(((TextView) view).getText()).append('\n');
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			int rows = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
			screen.append(name).append(": ").append(rows).append(" rows\n");
			for (int i = 0; i < rows; i++) {
				// Rows are rendered afresh through the adapter, so every row counts, and each must
				// hold a TextView with id text.
				screen.append("  ").append(((TextView) TestSupport.row(list, i).findViewById(R.id.text)).getText()).append('\n');
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), screen);
			}
		} else if (name.length() > 0) {
			screen.append(name).append('\n');
		}
	}
}
