/*
 * Robolectric tests of the screens after Aviso. They cover Inicio's two buttons, Ajustes's lock
 * toggle and exit dialog, Ajustes2's toggles with their 350 ms delayed close, Elegir's flag
 * choice, and the analytics calls. Each test checks the "checked" preference, the check marks'
 * visibility, the services started or stopped, and the next activity.
 */
package com.talberel.unlock.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class PantallasTest extends Prueba {

	@Test
	public void inicioAbreLosDosAjustes() {
		Inicio inicio = Robolectric.buildActivity(Inicio.class).setup().get();
		pulsar(inicio, "Lock screen");
		assertEquals(".Ajustes", nombre(siguiente()));
		pulsar(inicio, "Lock type");
		assertEquals(".Ajustes2", nombre(siguiente()));
	}

	@Test
	public void ajustesCambiaElBloqueoYLoAplica() throws Exception {
		Ajustes ajustes = Robolectric.buildActivity(Ajustes.class).setup().get();
		// The equis mark is invisible while the lock is off.
		assertEquals(View.INVISIBLE, ajustes.findViewById(R.id.equis).getVisibility());
		pulsar(ajustes, "Lock screen");
		assertTrue(prefe.getBoolean("checked", false));
		assertEquals(View.VISIBLE, ajustes.findViewById(R.id.equis).getVisibility());
		// Turning the lock on closes Ajustes and launches Bloqueo with kill=1 to arm it.
		assertTrue(ajustes.isFinishing());
		Intent bloqueo = siguiente();
		assertEquals(".Bloqueo", nombre(bloqueo));
		assertEquals(1, bloqueo.getIntExtra("kill", 0));
		// Arming only: Bloqueo starts the service and closes at once.
		Bloqueo armado = Robolectric.buildActivity(Bloqueo.class, bloqueo).setup().get();
		assertEquals(".MyService", nombre(shadowOf(app).getNextStartedService()));
		assertTrue(armado.isFinishing());

		// A new Ajustes reads "checked" on creation, so the mark is shown.
		Ajustes otra = Robolectric.buildActivity(Ajustes.class).setup().get();
		assertEquals(View.VISIBLE, otra.findViewById(R.id.equis).getVisibility());
		pulsar(otra, "Lock screen");
		assertFalse(prefe.getBoolean("checked", true));
		assertEquals(View.INVISIBLE, otra.findViewById(R.id.equis).getVisibility());
		// Turning the lock off stops the service and, unlike turning it on, leaves Ajustes open.
		assertEquals(".MyService", nombre(shadowOf(app).getNextStoppedService()));
		assertFalse(otra.isFinishing());
	}

	@Test
	public void ajustesEsperaElAnuncioYPreguntaAlSalir() throws Exception {
		Ajustes ajustes = Robolectric.buildActivity(Ajustes.class).setup().get();
		// LoadInterstitial's dialog, closed once AdMob's load has failed (no ad is served here).
		ProgressDialog cargando = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		esperar(() -> !cargando.isShowing());
		assertTrue(AnunciosNew.getInstance(ajustes).isLoadedTap());

		// Back asks before leaving: the negative button keeps Ajustes and the positive one closes
		// it.
		ajustes.onBackPressed();
		AlertDialog salida = (AlertDialog) ShadowDialog.getLatestDialog();
		salida.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the dismissal work that the click posted.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(salida.isShowing());
		assertFalse(ajustes.isFinishing());
		ajustes.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ajustes.isFinishing());
	}

	@Test
	public void ajustes2QuitaElBloqueoYVuelveAInicio() {
		prefe.edit().putBoolean("checked", true).commit();
		Ajustes2 ajustes2 = Robolectric.buildActivity(Ajustes2.class).setup().get();
		// In Ajustes2 this mark is visible when the lock is off, the opposite of equis in Ajustes.
		assertEquals(View.INVISIBLE, ajustes2.findViewById(R.id.equis_bloqueo).getVisibility());
		pulsar(ajustes2, "Screen lock");
		assertFalse(prefe.getBoolean("checked", true));
		assertEquals(View.VISIBLE, ajustes2.findViewById(R.id.equis_bloqueo).getVisibility());
		assertEquals(".MyService", nombre(shadowOf(app).getNextStoppedService()));
		// Ajustes2 closes exactly 350 ms after the tap: at 349 ms it is still open, and one more
		// millisecond closes it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(349));
		assertFalse(ajustes2.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(ajustes2.isFinishing());
		// Closing this way starts nothing, while Back below goes to Inicio.
		assertNull(siguiente());

		Ajustes2 otra = Robolectric.buildActivity(Ajustes2.class).setup().get();
		otra.onBackPressed();
		assertEquals(".Inicio", nombre(siguiente()));
		assertTrue(otra.isFinishing());
	}

	@Test
	public void banderaAbreElegirQueGuardaLaBanderaYArmaElBloqueo() {
		prefe.edit().putBoolean("checked", true).commit();
		Ajustes2 ajustes2 = Robolectric.buildActivity(Ajustes2.class).setup().get();
		// "Flag lock" first switches the lock off, then after the same 350 ms opens Elegir and
		// closes.
		pulsar(ajustes2, "Flag lock");
		assertFalse(prefe.getBoolean("checked", true));
		assertEquals(View.VISIBLE, ajustes2.findViewById(R.id.equis_bandera).getVisibility());
		assertNull(siguiente());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
		Intent elegir = siguiente();
		assertEquals(".Elegir", nombre(elegir));
		assertTrue(ajustes2.isFinishing());

		Elegir lista = Robolectric.buildActivity(Elegir.class, elegir).setup().get();
		ListView banderas = (ListView) lista.findViewById(R.id.lista);
		assertEquals("Germany", banderas.getItemAtPosition(3));
		// Row 3 stores flag 3, turns "checked" back on and arms through Bloqueo with kill=1.
		banderas.performItemClick(null, 3, 3);
		assertEquals(3, prefe.getInt("bandera", -1));
		assertTrue(prefe.getBoolean("checked", false));
		Intent bloqueo = siguiente();
		assertEquals(".Bloqueo", nombre(bloqueo));
		assertEquals(1, bloqueo.getIntExtra("kill", 0));
		assertTrue(lista.isFinishing());
	}

	@Test
	public void avisoYAjustesAvisanALaAnalitica() {
		// Without network Aviso finishes during setup, yet its start and stop are still reported.
		shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(Aviso.class).setup().stop();
		Robolectric.buildActivity(Ajustes.class).setup().stop();
		// The EasyTracker stub logs each call, which gives this exact order.
		assertEquals("[activityStart Aviso, activityStop Aviso, activityStart Ajustes, activityStop Ajustes]",
				ShadowLog.getLogsForTag("EasyTracker").stream().map(l -> l.msg).toList().toString());
	}
}
