/*
 * Base for the Robolectric tests. Before each test it grants the network permissions, takes the
 * default preferences, resets Parse and clears the AnunciosNew singleton. Its helpers drive the
 * main looper, so posted work such as stub ad answers and delayed closes runs.
 */
package com.talberel.unlock.flag;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.parse.ParsePrueba;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app's tests share: a fresh app state and the moves of a user. */
@RunWith(RobolectricTestRunner.class)
public abstract class Prueba {

	Application app;
	SharedPreferences prefe;

	@Before
	public void preparar() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Aviso's network check runs under these permissions.
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
		prefe = PreferenceManager.getDefaultSharedPreferences(app);
		// Lets each test's launch initialize Parse again with its own Application.
		ParsePrueba.reiniciar();
		// The ad singleton outlives a test: each test starts without one, as a new process does.
		Field instancia = AnunciosNew.class.getDeclaredField("instance");
		instancia.setAccessible(true);
		instancia.set(null, null);
	}

	/** Runs the main looper until the condition holds, for at most 20 s. */
	static void esperar(BooleanSupplier condicion) throws InterruptedException {
		// Allows 20 s of wall time. Each round runs queued main-looper tasks, then sleeps 10 ms so
		// background threads can progress.
		long limite = System.currentTimeMillis() + 20000;
		while (!condicion.getAsBoolean() && System.currentTimeMillis() < limite) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Checks once more, so a success on the last round passes; otherwise the test fails with
		// "timed out".
		assertTrue("timed out", condicion.getAsBoolean());
	}

	/** The next activity the app started, or null. */
	Intent siguiente() {
		return shadowOf(app).getNextStartedActivity();
	}

	static String nombre(Intent intent) {
		// Gives names such as ".Inicio", with a leading dot for classes in the app package.
		return intent == null ? null : intent.getComponent().getShortClassName();
	}

	/** Taps the view that shows the text. */
	static void pulsar(Activity pantalla, String texto) {
		ArrayList<View> vistas = new ArrayList<View>();
		// The match is a case-insensitive substring, so the first matching view is the one tapped.
		pantalla.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
		// Fails on no match, since get(0) throws, or when the view has no click listener, since
		// performClick returns false.
		assertTrue(texto, vistas.get(0).performClick());
		// Runs what the click posted, so its effects are visible to the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
