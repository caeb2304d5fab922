/*
 * Static helpers that set up the shared device state for the tests: no network, legacy storage
 * folders, rows in SQLite and video files under /salsa. waitFor pumps the main looper while
 * background threads run, row renders a list row through its adapter, and serverWith starts the
 * stub server on a changed copy of its data.
 */
package net.zallaro.jivelite;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServer;

/** Helpers shared by the tests. */
final class TestSupport {
	/**
	 * Under the stub server's uploads path; stubs/hosts maps both host names to this machine.
	 */
	static final String VIDEO = "http://videos.example/app/webservices/uploads/video/";
	static final String IMAGE = "http://videos.example/app/webservices/uploads/image/";

	private TestSupport() {
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Takes the device's network away, as ConnectionDetector sees it. */
	static void offline() {
		// With a null active network, ConnectionDetector reports no connection.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * Robolectric's DownloadManager takes only the standard public folders, as Android 10 does
	 * for apps that target it. This app targets 28 and so keeps legacy storage, where its own
	 * public folders /salsa and /salsaimg1 are allowed too.
	 */
	static void legacyStorage() {
		// STANDARD_DIRECTORIES is a private static array, so it is read and replaced by
		// reflection.
		List<String> folders = new ArrayList<String>(Arrays.asList(
				ReflectionHelpers.<String[]>getStaticField(Environment.class, "STANDARD_DIRECTORIES")));
		// Removing the folders before adding them keeps repeated calls across tests from adding
		// duplicates.
		folders.removeAll(Arrays.asList("/salsa", "/salsaimg1"));
		folders.addAll(Arrays.asList("/salsa", "/salsaimg1"));
		ReflectionHelpers.setStaticField(Environment.class, "STANDARD_DIRECTORIES", folders.toArray(new String[0]));
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	static void waitFor(BooleanSupplier condition) {
		// 200 rounds with a 50 ms sleep cap the wait at 10 s, as the failure message says.
		for (int i = 0; i < 200; i++) {
			// Runs the tasks posted to the main thread, such as ImageLoader's results; background
			// threads carry on during the sleep.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("condition not met in 10 s");
	}

	/** Stores beginner rows in SQLite as the online list does, each named file under VIDEO and IMAGE. */
	static void storeRows(String... titlesAndNames) {
		// Arguments come in title and name pairs, and an odd last title is dropped by the integer
		// division; ("Basic Step", "basic_step") gives one row with id 1, image IMAGE +
		// basic_step.png and video VIDEO + basic_step.mp4.
		int rows = titlesAndNames.length / 2;
		String[] titles = new String[rows], images = new String[rows], videos = new String[rows];
		Integer[] ids = new Integer[rows];
		for (int i = 0; i < rows; i++) {
			titles[i] = titlesAndNames[2 * i];
			ids[i] = i + 1;
			images[i] = IMAGE + titlesAndNames[2 * i + 1] + ".png";
			videos[i] = VIDEO + titlesAndNames[2 * i + 1] + ".mp4";
		}
		// The same video URL array fills both of insertData's last two arguments.
		new SqlOpenHelper(app(), first.DATABASE_NAME, null, first.VERSION).insertData(titles, ids, images, videos, videos);
	}

	/** A video file of the given length saved in /salsa. */
	static File saved(String name, long length) throws IOException {
		File salsa = new File(Environment.getExternalStorageDirectory(), "salsa");
		salsa.mkdirs();
		File video = new File(salsa, name);
		try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
			// setLength makes the file exactly length bytes, growing or cutting one left by an
			// earlier call.
			file.setLength(length);
		}
		return video;
	}

	static View row(ListView list, int position) {
		// A null convertView makes a fresh row on each call, so tests keep the view they click on.
		return list.getAdapter().getView(position, null, list);
	}

	/** Starts the stand-in on a copy of its data with files replaced: name, text, name, text... */
	static StubServer serverWith(String... files) throws IOException {
		// Works on a temporary copy so that the overrides leave stubs/data untouched.
		Path copy = Files.createTempDirectory("stubdata");
		List<Path> all;
		try (Stream<Path> walk = Files.walk(StubServer.DATA)) {
			all = walk.collect(Collectors.toList());
		}
		for (Path from : all) {
			// DATA itself relativizes to the empty path, which resolves to the copy itself, and
			// createDirectories accepts that existing folder.
			Path to = copy.resolve(StubServer.DATA.relativize(from).toString());
			if (Files.isDirectory(from)) {
				Files.createDirectories(to);
			} else {
				Files.copy(from, to);
			}
		}
		// An odd count of arguments fails with an index out of bounds on files[i + 1].
		for (int i = 0; i < files.length; i += 2) {
			// Replaces a data file of that name or adds a new one.
			Files.write(copy.resolve(files[i]), files[i + 1].getBytes("UTF-8"));
		}
		return StubServer.start(copy);
	}
}
