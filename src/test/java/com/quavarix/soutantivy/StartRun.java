package com.quavarix.soutantivy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not a test: starts the stub server, runs the launcher under
 * Robolectric, follows each activity it starts, prints each one's name and visible texts, and
 * saves a screenshot of the last screen as target/start.png. On the guide it taps 跳过, as a first
 * user would. -Dstart.driver=ID starts as that
 * seeded driver, signed in. Run by name only: mvn -B test -Dtest=StartRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
	@Test
	public void run() throws Exception {
		System.out.println("stub server: " + TestServer.get().baseUrl());
		Contacts.install();
		String driver = System.getProperty("start.driver", "");
		if (!driver.isEmpty()) {
			TestServer.signIn(driver);
		}
		Activity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
		while (true) {
			settle();
			System.out.println("== " + activity.getClass().getSimpleName());
			printTexts(activity.getWindow().getDecorView());
			if (activity instanceof GuideActivity) {
				System.out.println("  (tap 跳过)");
				activity.findViewById(R.id.tvSkip).performClick();
			}
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next == null || next.getComponent() == null) {
				break;
			}
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		}
		View screen = activity.getWindow().getDecorView();
		// the screenshot shows the screen as it is once its lists' fade-in has ended
		endLayoutAnimations(screen);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}

	/** Lets delayed posts and the server's replies run. */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	private static void endLayoutAnimations(View view) {
		if (view instanceof ViewGroup) {
			((ViewGroup) view).setLayoutAnimation(null);
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				endLayoutAnimations(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
