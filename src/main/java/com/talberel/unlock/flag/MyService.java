/*
 * Background service that listens for screen-off broadcasts from onCreate until onDestroy and
 * launches Bloqueo on each one. It supports no binding, so it lives only through startService and
 * stopService.
 */
package com.talberel.unlock.flag;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * While it runs, the lock (Bloqueo) is started each time the screen goes off.
 */
public class MyService extends Service{

	private final BroadcastReceiver pantallaApagada = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Intent i = new Intent(context, Bloqueo.class);
			// The launch comes from a service context, which has no task of its own, so Android
			// requires this flag.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Registered at run time because Android delivers screen-off broadcasts only to receivers
		// registered in code.
		registerReceiver(pantallaApagada, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		// After this, a screen-off starts nothing; BloqueoTest checks that no Bloqueo follows.
		unregisterReceiver(pantallaApagada);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
