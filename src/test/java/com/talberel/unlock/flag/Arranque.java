/*
 * Manual driver rather than a check. Each turn starts the newly requested activity, if any, and
 * advances the main looper 100 ms. It prints the current screen's line whenever that line changes.
 * It stops after 4 seconds without change, or when an intent with no component would leave the
 * app.
 */
package com.talberel.unlock.flag;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: not a test (surefire's default patterns skip it), run with -Dtest=Arranque.
 * Launches the manifest's launcher activity under Robolectric, lets the main looper run, follows
 * each activity the app starts and prints each screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arranca() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Grants the same permissions as Prueba, so the launch sees the state the tests use.
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
		Intent siguiente = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity pantalla = null;
		String visto = "";
		// Time of the last printed change; the 4-second quiet window is measured from it.
		long quieto = System.currentTimeMillis();
		while (System.currentTimeMillis() - quieto < 4000) {
			if (siguiente != null) {
				// An implicit intent, such as one opening a URL, names no class to build, so the
				// walk ends there.
				if (siguiente.getComponent() == null) {
					System.out.println("[start] leaves the app: " + siguiente);
					break;
				}
				// Built with the started intent itself, so extras such as kill=1 reach the new
				// screen.
				pantalla = Robolectric.buildActivity(
						Class.forName(siguiente.getComponent().getClassName()).asSubclass(Activity.class), siguiente)
						.setup().get();
			}
			// idleFor runs posted tasks and moves the fake clock, which fires delayed ones. The
			// real sleep lets background threads such as the server request progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
			// Builds a line such as "Aviso: Oops, ..."; the " (closed)" mark means a screen that
			// merely starts finishing prints again.
			String textos = pantalla.getClass().getSimpleName() + (pantalla.isFinishing() ? " (closed)" : "")
					+ ": " + textos(pantalla.getWindow().getDecorView(), new ArrayList<String>());
			if (!textos.equals(visto)) {
				System.out.println("[start] " + textos);
				visto = textos;
				quieto = System.currentTimeMillis();
			}
			// Null when nothing new was started, so the current screen is kept for the next turn.
			siguiente = shadowOf(app).getNextStartedActivity();
		}
	}

	private static List<String> textos(View vista, List<String> textos) {
		// Only shown, non-empty TextViews count. Buttons extend TextView, so their labels are
		// listed too.
		if (vista instanceof TextView && vista.isShown() && ((TextView) vista).getText().length() > 0) {
			textos.add(((TextView) vista).getText().toString());
		}
		// Walks depth first, in child order, so texts follow the layout order.
		if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				textos(((ViewGroup) vista).getChildAt(i), textos);
			}
		}
		return textos;
	}
}
