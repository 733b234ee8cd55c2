/*
 * Tests the lock path: a screen-off while MyService lives starts Bloqueo with the stored flag, and
 * destroying the service stops that. ReceiverBootCompleted starts the service only when "checked"
 * is set.
 */
package com.talberel.unlock.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class BloqueoTest extends Prueba {

	@Test
	public void alApagarLaPantallaSaleLaBanderaQueDesbloquea() {
		// Index 3 is "Germany" in the flag array.
		prefe.edit().putInt("bandera", 3).commit();
		ServiceController<MyService> servicio = Robolectric.buildService(MyService.class).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Receivers registered in code run on the main looper, so idling delivers the broadcast.
		shadowOf(Looper.getMainLooper()).idle();
		Intent lanzado = siguiente();
		assertEquals(".Bloqueo", nombre(lanzado));
		assertTrue((lanzado.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		Bloqueo bloqueo = Robolectric.buildActivity(Bloqueo.class, lanzado).setup().get();
		// Bloqueo restarts the service on every launch, including this one.
		assertEquals(".MyService", nombre(shadowOf(app).getNextStartedService()));
		Button bandera = (Button) bloqueo.findViewById(R.id.bandera);
		assertEquals("Germany", bandera.getText().toString());
		bandera.performClick();
		assertTrue(bloqueo.isFinishing());

		servicio.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		// With the receiver unregistered, a screen-off launches nothing.
		assertNull(siguiente());
	}

	@Test
	public void elReceptorArrancaElServicioSoloConBloqueo() {
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// A first launch without network sends its broadcast to ReceiverBootCompleted, but
		// "checked" is still false, so no service starts.
		Robolectric.buildActivity(Aviso.class).setup();
		assertNull(shadowOf(app).getNextStartedService());

		prefe.edit().putBoolean("checked", true).commit();
		// Any broadcast reaching the receiver works; it tests only the preference.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(".MyService", nombre(shadowOf(app).getNextStartedService()));
	}
}
