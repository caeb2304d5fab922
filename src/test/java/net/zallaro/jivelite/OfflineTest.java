/*
 * Every test removes the network before the start screen is built, so first falls back to rows
 * kept in SQLite and to its built-in placeholder lists. The helpers work on the activity field,
 * which only start sets, so each test calls start before clicking or checking views. Further
 * checks cover files already saved under /salsa, share buttons, and which player screen a row
 * opens.
 */
package net.zallaro.jivelite;

import static net.zallaro.jivelite.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
	first activity;

	@Before
	public void startOffline() {
		// Runs before start, so the activity sees no network as it is created.
		offline();
	}

	private first start() {
		activity = Robolectric.buildActivity(first.class).setup().get();
		return activity;
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		// A condition that is already true idles the main looper once, so work the click posted
		// runs before the assertions.
		waitFor(() -> true);
	}

	private int shown(int id) {
		return activity.findViewById(id).getVisibility();
	}

	@Test
	public void startShowsStoredBeginnerRowsWithSavedThumbnail() throws Exception {
		// Rows must be in SQLite before start, because the activity reads them as it is created.
		storeRows("Basic Step", "basic_step");
		File thumbs = new File(android.os.Environment.getExternalStorageDirectory(), "salsaimg1");
		thumbs.mkdirs();
		// The thumbnail is found by the image URL's file name, basic_step.png; its first pixel is
		// what the assertion below compares.
		Files.copy(Paths.get("src/main/res/drawable/silver1.png"), new File(thumbs, "basic_step.png").toPath());
		start();

		assertEquals(View.VISIBLE, shown(R.id.list1));
		assertEquals(View.VISIBLE, shown(R.id.step2));
		// The Steps tab shows as selected: step2 is shown in place of step.
		assertEquals(View.INVISIBLE, shown(R.id.step));
		ListView list1 = activity.findViewById(R.id.list1);
		assertEquals(1, list1.getAdapter().getCount());
		View row = row(list1, 0);
		assertEquals("Basic Step", ((TextView) row.findViewById(R.id.text)).getText().toString());
		BitmapDrawable thumb = (BitmapDrawable) ((ImageView) row.findViewById(R.id.img)).getDrawable();
		assertEquals(0xffad1457, thumb.getBitmap().getPixel(0, 0));

		row.findViewById(R.id.shre).performClick();
		// Offline, the download icon only shows this toast and queues nothing.
		assertEquals("Internet is not coonnected!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stepTabsShowPlaceholderListsUnderLock() {
		start();
		// Each entry holds the tab button, the list it shows, and that list's count of built-in
		// rows; for example bro shows list2 with 7 rows.
		int[][] tabs = {{R.id.bro, R.id.list2, 7}, {R.id.sil, R.id.list3, 6}, {R.id.gol, R.id.list4, 6}};
		for (int[] tab : tabs) {
			click(tab[0]);
			ListView list = activity.findViewById(tab[1]);
			assertEquals(View.VISIBLE, list.getVisibility());
			assertEquals(View.INVISIBLE, shown(R.id.list1));
			assertEquals(View.VISIBLE, shown(R.id.lock));
			assertEquals(tab[2], list.getAdapter().getCount());
			// Built-in rows carry an image even with no network.
			assertNotNull(((ImageView) row(list, 0).findViewById(R.id.img)).getDrawable());
		}
		assertEquals("Reverse Top", ((TextView) row(activity.findViewById(R.id.list3), 0).findViewById(R.id.text)).getText().toString());
	}

	@Test
	public void videosTabSaysNotConnectedAndStepsTabGoesBack() {
		start();
		click(R.id.vido);
		// Offline, the videos tab still switches to the grid and hides the menu bar, beside the
		// toast.
		assertEquals("Internet is not Connected !!!!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, shown(R.id.grid));
		assertEquals(View.VISIBLE, shown(R.id.vido2));
		assertEquals(View.INVISIBLE, shown(R.id.menubar));

		click(R.id.step);
		assertEquals(View.VISIBLE, shown(R.id.list1));
		assertEquals(View.VISIBLE, shown(R.id.step2));
		assertEquals(View.INVISIBLE, shown(R.id.grid));
		assertEquals(View.VISIBLE, shown(R.id.menubar));
		assertEquals(View.VISIBLE, shown(R.id.beg));
	}

	@Test
	public void aboutButtonsShareTheAppLinkOnTheWeb() {
		start();
		click(R.id.abo);
		assertEquals(View.VISIBLE, shown(R.id.abo2));
		assertEquals(View.VISIBLE, shown(R.id.sharefb));
		// Button ids are stored as strings so that one array holds both values, and parsed back on
		// use; with no share app installed each button opens the service's web share page.
		String[][] shares = {
				{"" + R.id.sharefb, "https://www.facebook.com/sharer/sharer.php?u=" + activity.urlshare},
				{"" + R.id.sharetwt, "https://twitter.com/intent/tweet?text=" + activity.urlshare},
				{"" + R.id.sharethu, "https://www.tumblr.com/share/link?url=" + activity.urlshare}};
		for (String[] share : shares) {
			click(Integer.parseInt(share[0]));
			// getNextStartedActivity takes the intent off the queue, so each pass sees only its
			// own click's intent.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(share[1], started.getDataString());
		}
	}

	@Test
	public void storedRowOfASavedVideoShowsSavedAndPlaysTheFile() throws Exception {
		storeRows("Basic Step", "basic_step", "Back Break", "back_break");
		// Row 0 gets a zero-length file and row 1 none; offline, any file present counts as saved,
		// even an empty one.
		saved("basic_step.mp4", 0);
		start();
		ListView list1 = activity.findViewById(R.id.list1);
		View savedRow = row(list1, 0);
		assertEquals(View.VISIBLE, savedRow.findViewById(R.id.shre2).getVisibility());
		assertEquals(View.INVISIBLE, savedRow.findViewById(R.id.shre).getVisibility());
		assertEquals(View.INVISIBLE, row(list1, 1).findViewById(R.id.shre2).getVisibility());

		savedRow.findViewById(R.id.img).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// A saved video goes to playyoutube by file name alone, while an unsaved one goes to
		// playvideo with the full URL stored in the row.
		assertEquals(playyoutube.class.getName(), started.getComponent().getClassName());
		assertEquals("basic_step.mp4", started.getStringExtra("url"));
		row(list1, 1).findViewById(R.id.text).performClick();
		started = shadowOf(activity).getNextStartedActivity();
		assertEquals(playvideo.class.getName(), started.getComponent().getClassName());
		assertEquals(VIDEO + "back_break.mp4", started.getStringExtra("url"));
	}

	@Test
	public void aboutButtonsShareThroughInstalledApps() throws Exception {
		// Pairs a share app's package name with its button id; the loop registers an ACTION_SEND
		// text/plain activity under each name so the package manager resolves to it.
		String[][] apps = {{"com.facebook.katana", "" + R.id.sharefb}, {"com.twitter.android", "" + R.id.sharetwt}, {"com.tumblr", "" + R.id.sharethu}};
		for (String[] app : apps) {
			ComponentName share = new ComponentName(app[0], app[0] + ".Share");
			IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			filter.addDataType("text/plain");
			shadowOf(app().getPackageManager()).addActivityIfNotPresent(share);
			shadowOf(app().getPackageManager()).addIntentFilterForActivity(share, filter);
		}
		start();
		click(R.id.abo);
		for (String[] app : apps) {
			click(Integer.parseInt(app[1]));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, started.getAction());
			assertEquals(activity.urlshare, started.getStringExtra(Intent.EXTRA_TEXT));
			// The intent may name the app either by component or by package only, and both are
			// accepted.
			assertEquals(app[0], started.getComponent() == null ? started.getPackage() : started.getComponent().getPackageName());
		}
	}
}
