/*
 * Robolectric tests that set Aviso's static ad codes directly, open Ajustes or Ajustes2, and read
 * which stubbed ad SDK was called from the messages each stub logs under its own tag. The
 * assertions show code "a" as AdMob, "s" as StartApp and "t" as Tappx. An unknown banner code such
 * as "x" leaves the banner slot empty.
 */
package com.talberel.unlock.flag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.banner.Banner;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Which ad network the screens ask, by the codes that Aviso takes from the server. */
public class AnunciosTest extends Prueba {

	static List<String> pedidos(String red) {
		// Keeps log order, so tests compare the whole sequence as one string such as "[init,
		// interstitial load]".
		return ShadowLog.getLogsForTag(red).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/** Opens Ajustes, waits for its interstitial load to end and taps the lock toggle. */
	Ajustes tocarAjustes() throws Exception {
		Ajustes ajustes = Robolectric.buildActivity(Ajustes.class).setup().get();
		// Waits until the stub's posted load answer has run, so the tap below does not come before
		// it.
		esperar(() -> AnunciosNew.getInstance(ajustes).isLoaded() || AnunciosNew.getInstance(ajustes).isLoadedTap());
		pulsar(ajustes, "Lock screen");
		return ajustes;
	}

	@Test
	public void elBannerSegunTipoBanner() {
		// These are parallel arrays: code i must put vistas[i] into hueco_banner, and null means
		// the slot must stay empty.
		String[] codigos = {"a", "s", "x"};
		Class<?>[] vistas = {AdView.class, Banner.class, null};
		for (int i = 0; i < codigos.length; i++) {
			Aviso.TIPOBANNER = codigos[i];
			LinearLayout hueco = (LinearLayout) Robolectric.buildActivity(Ajustes2.class).setup().get()
					.findViewById(R.id.hueco_banner);
			// The code is the assertion message, so a failure names the code that broke.
			assertEquals(codigos[i], vistas[i] == null ? 0 : 1, hueco.getChildCount());
			if (vistas[i] != null) {
				assertEquals(vistas[i], hueco.getChildAt(0).getClass());
			}
		}
	}

	@Test
	public void elIntersticialSegunTipoAnuncio() {
		// Each code gets a fresh Ajustes2. StartApp logs init plus a load, while Tappx logs only
		// its request.
		Aviso.TIPOANUNCIO = "s";
		pulsar(Robolectric.buildActivity(Ajustes2.class).setup().get(), "Screen lock");
		Aviso.TIPOANUNCIO = "t";
		pulsar(Robolectric.buildActivity(Ajustes2.class).setup().get(), "Screen lock");
		assertEquals("[init, interstitial load]", pedidos("StartApp").toString());
		assertEquals("[interstitial request]", pedidos("Tappx").toString());
	}

	@Test
	public void admobMuestraSuAnuncioYCargaOtro() throws Exception {
		Aviso.TIPOANUNCIO = "a";
		Aviso.TIPOBANNER = "x";
		// The AdMob stub answers only the next load with an ad. Ajustes shows it, the stub closes
		// it at once, and the app loads again, which gives three AdMob entries.
		InterstitialAd.fillNextLoad();
		tocarAjustes();
		// The reload after the close is posted, so the test waits for the third entry.
		esperar(() -> pedidos("AdMob").size() == 3);
		assertEquals("[interstitial load, interstitial show, interstitial load]", pedidos("AdMob").toString());
	}

	@Test
	public void sinAnuncioDeAdmobVaLaRedSecundaria() throws Exception {
		// AdMob loads fail in the stub unless filled, so the secondary code decides which network
		// is asked next.
		Aviso.TIPOANUNCIO = "a";
		Aviso.TIPOANUNCIOSEC = "s";
		tocarAjustes();
		Aviso.TIPOANUNCIOSEC = "t";
		tocarAjustes();
		assertEquals("[init, interstitial load]", pedidos("StartApp").toString());
		assertEquals("[interstitial request]", pedidos("Tappx").toString());
		// No AdMob load succeeded, so no AdMob show may appear.
		assertTrue(pedidos("AdMob").stream().noneMatch(p -> p.equals("interstitial show")));
	}
}
