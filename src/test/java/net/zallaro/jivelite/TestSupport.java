package net.zallaro.jivelite;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the tests. */
final class TestSupport {
	static final String VIDEO = "http://videos.example/app/webservices/uploads/video/";
	static final String IMAGE = "http://videos.example/app/webservices/uploads/image/";

	private TestSupport() {
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Takes the device's network away, as ConnectionDetector sees it. */
	static void offline() {
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Runs the main looper until the condition holds, while background work goes on. */
	static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 200; i++) {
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

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}
}
