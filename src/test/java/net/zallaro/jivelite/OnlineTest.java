/*
 * Each test brings up the stub server on port 80 through start, builds the start screen, and waits
 * until its fetch hides the progress view; stopServer then stops whichever server is current, so
 * every test must call start. The tests check the fetched lists and grid, thumbnail and video
 * downloads through Robolectric's DownloadManager, the download-complete receivers, the ad
 * banner's rotation, and share intents. The enqueue and timer fields are read by reflection.
 */
package net.zallaro.jivelite;

import static net.zallaro.jivelite.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	StubServer server;
	/**
	 * Kept so that a test can drive the activity through pause, stop and destroy.
	 */
	ActivityController<first> controller;
	first activity;
	/**
	 * Set by downloadFirstRow; the clicked row view is kept, because rendering the row again would
	 * give a new view.
	 */
	View row0;

	@After
	public void stopServer() {
		server.stop();
	}

	private first start(StubServer stub) {
		server = stub;
		legacyStorage();
		// Clears the requests kept from earlier tests, so request counts start from zero.
		ShadowDownloadManager.reset();
		controller = Robolectric.buildActivity(first.class).setup();
		activity = controller.get();
		waitFor(() -> activity.pro.getVisibility() != View.VISIBLE);
		return activity;
	}

	private void fetch(int tab) {
		activity.findViewById(tab).performClick();
		// Tab fetches use the same progress-view signal as the start screen.
		waitFor(() -> activity.pro.getVisibility() != View.VISIBLE);
	}

	private static String title(ListView list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.text)).getText().toString();
	}

	@Test
	public void startFetchesBeginnerListThumbnailsAndStoresRowsForOffline() throws Exception {
		start(StubServer.start(StubServer.DATA));
		ListView list1 = activity.findViewById(R.id.list1);
		assertEquals(2, list1.getAdapter().getCount());
		assertEquals("Basic Step", title(list1, 0));
		ImageView img = row(list1, 0).findViewById(R.id.img);
		Drawable placeholder = img.getDrawable();
		// The row first shows a placeholder, and ImageLoader replaces it later from its own
		// thread.
		waitFor(() -> img.getDrawable() != placeholder);
		assertEquals(0xff1565c0, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(0, 0));

		ShadowDownloadManager downloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
		// One thumbnail request per row: two rows give two requests.
		assertEquals(2, downloads.getRequestCount());
		// enqueue holds the id of the latest request, here the second row's thumbnail.
		DownloadManager.Request thumb = downloads.getRequest(ReflectionHelpers.<Long>getField(activity, "enqueue"));
		assertEquals(IMAGE + "back_break.png", shadowOf(thumb).getUri().toString());
		assertTrue(shadowOf(thumb).getDestination().getPath().endsWith("/salsaimg1/back_break.png"));

		offline();
		// A second activity built offline shows the rows the online fetch stored, which proves
		// they were kept.
		first later = Robolectric.buildActivity(first.class).setup().get();
		ListView stored = later.findViewById(R.id.list1);
		assertEquals(2, stored.getAdapter().getCount());
		assertEquals("Back Break", title(stored, 1));
	}

	@Test
	public void stepTabsFetchTheirListsUnderLock() throws Exception {
		start(StubServer.start(StubServer.DATA));
		int[][] tabs = {{R.id.bro, R.id.list2}, {R.id.sil, R.id.list3}, {R.id.gol, R.id.list4}};
		String[] firstTitles = {"Underarm Turn", "Reverse Top", "Turkish Towel"};
		for (int i = 0; i < tabs.length; i++) {
			fetch(tabs[i][0]);
			ListView list = activity.findViewById(tabs[i][1]);
			assertEquals(View.VISIBLE, list.getVisibility());
			assertEquals(View.VISIBLE, activity.findViewById(R.id.lock).getVisibility());
			assertEquals(View.VISIBLE, activity.findViewById(R.id.lockbck).getVisibility());
			// The stub data gives two rows to each step list.
			assertEquals(2, list.getAdapter().getCount());
			assertEquals(firstTitles[i], title(list, 0));
		}
	}

	@Test
	public void videosTabFetchesGridAndCellPlaysItsVideo() throws Exception {
		start(StubServer.start(StubServer.DATA));
		fetch(R.id.vido);
		GridView grid = activity.findViewById(R.id.grid);
		assertEquals(2, grid.getAdapter().getCount());
		// A cell rendered by the adapter carries its own click listener, which starts playvideo
		// with that video's URL.
		grid.getAdapter().getView(1, null, grid).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(playvideo.class.getName(), started.getComponent().getClassName());
		assertEquals(VIDEO + "practice_routine.mp4", started.getStringExtra("url"));
	}

	@Test
	public void shareTabShowsFetchedTextAndLink() throws Exception {
		start(StubServer.start(StubServer.DATA));
		fetch(R.id.shr);
		assertEquals("Learn to Jive step by step, from Beginner to Gold", activity.text.getText().toString());
		assertEquals("http://www.stepstudio.example/jive", activity.url.getText().toString());
		assertEquals(View.VISIBLE, activity.text.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.whitebck).getVisibility());
	}

	@Test
	public void emptyAnswersShowServerToastAndBuiltInShareText() throws Exception {
		// serverWith swaps videos.json and ads.json for empty arrays, leaving the rest of the data
		// as it was.
		start(serverWith("videos.json", "[]", "ads.json", "[]"));
		// Two toasts appear at start, the latest saying the server is not responding.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Server is not Responding !!!!", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) activity.findViewById(R.id.list1)).getCount());
		for (int tab : new int[] {R.id.bro, R.id.vido}) {
			// Cleared so that each tab's own toast is the one checked.
			ShadowToast.reset();
			fetch(tab);
			assertEquals("Server is not Responding !!!!", ShadowToast.getTextOfLatestToast());
		}
		// The content answer is now empty, so the share tab falls back to its built-in text and
		// link.
		server.stop();
		server = serverWith("content.json", "[]");
		fetch(R.id.shr);
		assertEquals("Share to the world the Fun of Ballroom and Latin Dancing", activity.text.getText().toString());
		assertEquals("http://www.stepstudio.example", activity.url.getText().toString());
	}

	@Test
	public void bannerShowsAdsInTurnAndTapOpensTheShownAdsPage() throws Exception {
		String ads = "http://content.example/app/webservices/uploads/ads/";
		start(serverWith("ads.json", "[{imageurl:'" + ads + "ad1.png', stime:'0.002', url:'https://one.example/', order:'1'},"
				+ "{imageurl:'" + ads + "ad2.png', stime:'0.002', url:'https://two.example/', order:'2'}]"));
		ImageView ade = activity.findViewById(R.id.ade);
		// The first-pixel values of ad1.png and ad2.png, in ad order, so an index here matches an
		// ad's position.
		List<Integer> colours = Arrays.asList(0xffffb300, 0xff00897b);
		Set<Integer> seen = new HashSet<Integer>();
		// Polls until both pictures have been seen in the banner, which shows that it rotates.
		waitFor(() -> {
			if (ade.getDrawable() != null) {
				seen.add(((BitmapDrawable) ade.getDrawable()).getBitmap().getPixel(0, 0));
			}
			return seen.size() == 2;
		});
		assertTrue(seen.containsAll(colours));
		// The banner can move on between polls, so this waits until the picture shown agrees with
		// currentimageindex1 before tapping it.
		waitFor(() -> ((BitmapDrawable) ade.getDrawable()).getBitmap().getPixel(0, 0) == colours.get(activity.currentimageindex1));
		int shown = colours.indexOf(((BitmapDrawable) ade.getDrawable()).getBitmap().getPixel(0, 0));

		ade.performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(webview.class.getName(), started.getComponent().getClassName());
		assertEquals(new String[] {"https://one.example/", "https://two.example/"}[shown], started.getStringExtra("img1"));
	}

	/** Taps the first row's download icon and returns the queued video request's id. */
	private long downloadFirstRow() {
		row0 = row(activity.findViewById(R.id.list1), 0);
		row0.findViewById(R.id.shre).performClick();
		// enqueue now holds the video's request id, since the click queued the latest request.
		return ReflectionHelpers.<Long>getField(activity, "enqueue");
	}

	private void complete(long id, int status) {
		// Sets the result status on the recorded request, as a real download would on finishing.
		shadowOf(shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id)).setStatus(status);
		// Sends the broadcast DownloadManager sends on completion, carrying the request id.
		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		// Runs the receivers the broadcast reached before the caller checks the row.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean downloadReceivers() {
		// True while any receiver for download completion is still registered.
		return shadowOf((Application) app()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	@Test
	public void downloadIconQueuesVideoIntoSalsaAndShowsSavedWhenComplete() throws Exception {
		start(StubServer.start(StubServer.DATA));
		// Read before the download click, which overwrites enqueue with the video's id.
		long thumbnail = ReflectionHelpers.<Long>getField(activity, "enqueue");
		long id = downloadFirstRow();
		DownloadManager.Request video = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
		assertEquals(VIDEO + "basic_step.mp4", shadowOf(video).getUri().toString());
		assertTrue(shadowOf(video).getDestination().getPath().endsWith("/salsa/basic_step.mp4"));
		assertEquals(View.VISIBLE, row0.findViewById(R.id.pro).getVisibility());
		assertEquals(View.INVISIBLE, row0.findViewById(R.id.shre).getVisibility());

		// Completing the thumbnail download must leave the row in progress: the row reacts only to
		// its own request's id.
		complete(thumbnail, DownloadManager.STATUS_SUCCESSFUL);
		assertEquals(View.VISIBLE, row0.findViewById(R.id.pro).getVisibility());
		assertEquals(View.INVISIBLE, row0.findViewById(R.id.shre2).getVisibility());

		complete(id, DownloadManager.STATUS_SUCCESSFUL);
		assertEquals(View.VISIBLE, row0.findViewById(R.id.shre2).getVisibility());
		assertEquals(View.INVISIBLE, row0.findViewById(R.id.pro).getVisibility());
		// Once its own download has finished, no download-complete receiver stays registered.
		assertFalse(downloadReceivers());
	}

	@Test
	public void failedDownloadOffersTheDownloadAgain() throws Exception {
		start(StubServer.start(StubServer.DATA));
		// A failed download shows the download icon again and hides both the progress view and the
		// saved mark.
		complete(downloadFirstRow(), DownloadManager.STATUS_FAILED);
		assertEquals(View.VISIBLE, row0.findViewById(R.id.shre).getVisibility());
		assertEquals(View.INVISIBLE, row0.findViewById(R.id.shre2).getVisibility());
		assertEquals(View.INVISIBLE, row0.findViewById(R.id.pro).getVisibility());
	}

	@Test
	public void leavingTheScreenDropsRowReceiversAndStopsTheBanner() throws Exception {
		start(StubServer.start(StubServer.DATA));
		downloadFirstRow();
		// The banner's timer appears only after the ads arrive, so the test waits for it.
		waitFor(() -> ReflectionHelpers.getField(activity, "timer") != null);
		Timer timer = ReflectionHelpers.getField(activity, "timer");
		assertTrue(downloadReceivers());
		controller.pause().stop().destroy();
		assertFalse(downloadReceivers());
		// Destroying the activity cancels the timer, and a cancelled Timer throws
		// IllegalStateException on schedule.
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 1));
	}

	@Test
	public void videoNameLeavingTheFolderIsNotQueued() throws Exception {
		// The video address holds ../, which would lead outside /salsa.
		start(serverWith("videos.json", "[{id:1, category:'5', subcategory:'1', type:'0', title:'Escape', size:'1',"
				+ "video:'" + VIDEO + "../escape.mp4', videotext:'" + VIDEO + "escape.mp4', imgurl:'" + IMAGE + "basic_step.png'}]"));
		ShadowDownloadManager downloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
		// Only the row's thumbnail has been queued.
		assertEquals(1, downloads.getRequestCount());
		View row = row(activity.findViewById(R.id.list1), 0);
		row.findViewById(R.id.shre).performClick();
		// The click adds no request and the download icon stays shown.
		assertEquals(1, downloads.getRequestCount());
		assertEquals(View.VISIBLE, row.findViewById(R.id.shre).getVisibility());
	}

	@Test
	public void rowsFollowSavedFilesAndPlayThemElseStream() throws Exception {
		// One file large enough to count as complete and one of 1000 bytes that counts as partial,
		// made before start so the rows see them.
		saved("basic_step.mp4", 5242880);
		File partialFile = saved("back_break.mp4", 1000);
		start(StubServer.start(StubServer.DATA));
		ListView list1 = activity.findViewById(R.id.list1);
		View complete = row(list1, 0);
		assertEquals(View.VISIBLE, complete.findViewById(R.id.shre2).getVisibility());
		assertEquals(View.INVISIBLE, complete.findViewById(R.id.shre).getVisibility());
		View partial = row(list1, 1);
		assertEquals(View.VISIBLE, partial.findViewById(R.id.pro).getVisibility());
		assertEquals(View.INVISIBLE, partial.findViewById(R.id.shre2).getVisibility());

		complete.findViewById(R.id.img).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(playyoutube.class.getName(), started.getComponent().getClassName());
		assertEquals("basic_step.mp4", started.getStringExtra("url"));

		// With the partial file gone, tapping the row streams from the server instead of playing a
		// file.
		partialFile.delete();
		partial.findViewById(R.id.text).performClick();
		started = shadowOf(activity).getNextStartedActivity();
		assertEquals(playvideo.class.getName(), started.getComponent().getClassName());
		assertEquals(VIDEO + "back_break.mp4", started.getStringExtra("url"));
	}

	@Test
	public void shareDialogSharesTheRowsLinkOnTheWeb() throws Exception {
		start(StubServer.start(StubServer.DATA));
		// The down icon opens the share dialog; its items 0, 1 and 2 open the three services'
		// pages with the video link appended.
		row(activity.findViewById(R.id.list1), 0).findViewById(R.id.down).performClick();
		String link = VIDEO + "basic_step.mp4";
		String[] pages = {"https://www.facebook.com/sharer/sharer.php?u=", "https://twitter.com/share?url=", "https://www.tumblr.com/share/link?url="};
		for (int item = 0; item < pages.length; item++) {
			// Clicks each item on the latest dialog, which stays the same one throughout.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(pages[item] + link, started.getDataString());
		}
	}
}
