/*
 * Tests Aviso, the launch screen that reads row Aviso.ObjectID from the local Parse Server and
 * either shows a notice or forwards to Inicio. Each test first rewrites that row through the REST
 * API with the master key, then launches Aviso. It checks the shown texts, the "primeraVez"
 * preference, Aviso's static ad codes and the next started activity.
 */
package com.talberel.unlock.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The launch gate against the local Parse Server (stubs/parse-server, started beforehand). */
public class AvisoTest extends Prueba {

	/** Replaces row MKZR8nRXFv of class Aviso with these fields (none: no row) through the REST API. */
	void fila(String campos) throws Exception {
		// Reads the same manifest meta-data as the app, so both use one server. The value is
		// joined directly with "classes/...", so it must end with a slash.
		String servidor = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
				.metaData.getString("com.parse.SERVER_URL");
		// Deleting first makes every call start from no row. The status is not checked, so
		// deleting a missing row is fine.
		pedir("DELETE", servidor + "classes/Aviso/" + Aviso.ObjectID, null);
		if (campos != null) {
			// The body becomes, for example, {"objectId":"...","Activo":true}. campos is spliced
			// in raw, so it must be valid JSON members.
			pedir("POST", servidor + "classes/Aviso", "{\"objectId\":\"" + Aviso.ObjectID + "\"," + campos + "}");
		}
	}

	private static void pedir(String metodo, String url, String cuerpo) throws Exception {
		HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
		conexion.setRequestMethod(metodo);
		conexion.setRequestProperty("X-Parse-Application-Id", Aviso.PARSE_APPLICATION_ID);
		// The PARSE_MASTER_KEY environment variable overrides the local default key.
		conexion.setRequestProperty("X-Parse-Master-Key", System.getenv().getOrDefault("PARSE_MASTER_KEY", "localMasterKey"));
		if (cuerpo != null) {
			conexion.setDoOutput(true);
			conexion.setRequestProperty("Content-Type", "application/json");
			try (OutputStream salida = conexion.getOutputStream()) {
				salida.write(cuerpo.getBytes(StandardCharsets.UTF_8));
			}
			// Only 201 Created is accepted for the create.
			assertEquals(cuerpo, 201, conexion.getResponseCode());
		}
		// HttpURLConnection sends lazily, so without this read the DELETE would never go out.
		conexion.getResponseCode();
		conexion.disconnect();
	}

	/** Launches Aviso and waits for the server's answer: the notice or the way to Inicio. */
	Aviso lanzar() throws Exception {
		Aviso aviso = Robolectric.buildActivity(Aviso.class).setup().get();
		// Either outcome ends the wait: finishing means Aviso forwarded, and a titulo view means
		// the notice layout is set.
		esperar(() -> aviso.isFinishing() || aviso.findViewById(R.id.titulo) != null);
		return aviso;
	}

	static String texto(Aviso aviso, int id) {
		return ((TextView) aviso.findViewById(id)).getText().toString();
	}

	@Test
	public void avisoActivoSeMuestraUnaVez() throws Exception {
		// Tipoaviso "1" gives the "Oops" new-version notice.
		fila("\"Activo\":true,\"Pais\":\"todos\",\"Tipoaviso\":\"1\"");
		Aviso aviso = lanzar();
		assertEquals("Oops", texto(aviso, R.id.titulo));
		assertTrue(texto(aviso, R.id.contenido).startsWith("There is a new version"));
		assertEquals("OK", texto(aviso, R.id.ok));
		// Showing the notice clears primeraVez, so the second launch below forwards even though
		// the row is still active.
		assertFalse(prefe.getBoolean("primeraVez", true));
		// The notice stays on screen, and no other activity was started.
		assertNull(siguiente());

		assertTrue(lanzar().isFinishing());
		assertEquals(".Inicio", nombre(siguiente()));
	}

	@Test
	public void losCodigosDeAnuncioLleganDelServidor() throws Exception {
		// The ad codes are taken even from an inactive row.
		fila("\"Activo\":false,\"Interstitial\":\"t\",\"Banner\":\"s\",\"Interstitialsec\":\"s\"");
		lanzar();
		assertEquals("t", Aviso.TIPOANUNCIO);
		assertEquals("s", Aviso.TIPOBANNER);
		assertEquals("s", Aviso.TIPOANUNCIOSEC);
	}

	@Test
	public void inactivoOtroPaisOSinFilaVanAInicio() throws Exception {
		// The three cases are an inactive row, an active row whose country list lacks the device's
		// country, and no row at all.
		String[] filas = {"\"Activo\":false,\"Pais\":\"todos\"", "\"Activo\":true,\"Pais\":\"zz,yy\"", null};
		for (String campos : filas) {
			fila(campos);
			assertTrue(campos, lanzar().isFinishing());
			assertEquals(".Inicio", nombre(siguiente()));
			// None of the three shows a notice, so primeraVez stays true.
			assertTrue(prefe.getBoolean("primeraVez", true));
		}
	}

	@Test
	public void sinRedVaAInicioSinPreguntar() throws Exception {
		fila("\"Activo\":true,\"Pais\":\"todos\"");
		// With no active network, Aviso decides during setup without a server call, so the test
		// needs no wait.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Aviso aviso = Robolectric.buildActivity(Aviso.class).setup().get();
		assertTrue(aviso.isFinishing());
		assertEquals(".Inicio", nombre(siguiente()));
		assertTrue(prefe.getBoolean("primeraVez", true));
	}

	@Test
	@Config(qualifiers = "es-rES")
	public void okAbreLaUrlYLaVueltaVaAInicio() throws Exception {
		// The es-ES qualifier puts country es in the list "fr,es". Tipoaviso "2" then gives the
		// "Stop" notice in Spanish.
		fila("\"Activo\":true,\"Pais\":\"fr,es\",\"Tipoaviso\":\"2\",\"Url\":\"https://example.com/app\"");
		Aviso aviso = lanzar();
		assertEquals("Stop", texto(aviso, R.id.titulo));
		assertTrue(texto(aviso, R.id.contenido).contains("aplicacion"));
		aviso.findViewById(R.id.ok).performClick();
		Intent url = siguiente();
		assertEquals(Intent.ACTION_VIEW, url.getAction());
		assertEquals("https://example.com/app", url.getDataString());
		// Aviso stays open until the URL screen returns a result, whatever its code.
		assertFalse(aviso.isFinishing());
		shadowOf(aviso).receiveResult(url, 0, null);
		assertEquals(".Inicio", nombre(siguiente()));
		assertTrue(aviso.isFinishing());
	}

	@Test
	public void okSinUrlQueSeAbraVaAInicio() throws Exception {
		fila("\"Activo\":true,\"Pais\":\"todos\",\"Tipoaviso\":\"1\"");
		// checkActivities makes startActivity fail when no activity resolves the intent. With no
		// Url in the row, OK must still reach Inicio.
		shadowOf(app).checkActivities(true);
		Aviso aviso = lanzar();
		aviso.findViewById(R.id.ok).performClick();
		assertEquals(".Inicio", nombre(siguiente()));
		assertTrue(aviso.isFinishing());
	}

	@Test
	public void atrasYCerrarVanAInicio() throws Exception {
		fila("\"Activo\":true,\"Pais\":\"todos\",\"Tipoaviso\":\"1\"");
		Aviso aviso = lanzar();
		aviso.onBackPressed();
		assertEquals(".Inicio", nombre(siguiente()));
		assertTrue(aviso.isFinishing());

		// Resets the flag so the second launch shows the notice again.
		prefe.edit().putBoolean("primeraVez", true).commit();
		Aviso otro = lanzar();
		View cerrar = otro.findViewById(R.id.button_close);
		// The close button starts hidden and becomes visible after 2 seconds of looper time.
		assertEquals(View.GONE, cerrar.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(View.VISIBLE, cerrar.getVisibility());
		cerrar.performClick();
		assertEquals(".Inicio", nombre(siguiente()));
	}

	@Test
	public void soloElPrimerArranqueAvisaAlReceptor() throws Exception {
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(Aviso.class).setup();
		Robolectric.buildActivity(Aviso.class).setup();
		// Counts explicit broadcasts to ReceiverBootCompleted across both launches and expects
		// exactly one.
		assertEquals(1, shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> i.getComponent() != null && i.getComponent().getShortClassName().equals(".ReceiverBootCompleted"))
				.count());
	}
}
