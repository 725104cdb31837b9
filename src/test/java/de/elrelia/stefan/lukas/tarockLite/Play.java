package de.elrelia.stefan.lukas.tarockLite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game under Robolectric: reads taps from standard input, one "x y" per line, and after
 * each writes the screen to target/screen.png. Run with: mvn -q test-compile && mvn -q exec:java < taps
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	static final int WIDTH = 480, HEIGHT = 800;
	private static Toast shown;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Play.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		Host host = new Host(WIDTH, HEIGHT);
		host.sized();
		host.controller.start().resume().visible();
		run(1500);
		write(host);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] xy = line.trim().split("\\s+");
			if (xy.length != 2) {
				continue;
			}
			int x = Integer.parseInt(xy[0]), y = Integer.parseInt(xy[1]);
			System.out.println("tap " + x + " " + y);
			host.touch(MotionEvent.ACTION_DOWN, x, y);
			run(150);
			host.touch(MotionEvent.ACTION_UP, x, y);
			run(3500);
			write(host);
		}
		host.controller.pause().stop().destroy();
	}

	/** Lets the game run, doing what it posts to the UI thread. */
	private static void run(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Shows a new toast and writes the last frame the game posted. */
	private static void write(Host host) throws Exception {
		if (ShadowToast.getLatestToast() != shown) {
			shown = ShadowToast.getLatestToast();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		synchronized (host.screen) {
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				host.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		System.out.println(WIDTH + "x" + HEIGHT + " screen written to target/screen.png");
	}
}
