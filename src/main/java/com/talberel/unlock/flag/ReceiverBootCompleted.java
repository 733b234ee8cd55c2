/*
 * Starts MyService for any broadcast it gets, but only while the "checked" lock preference is
 * true. A missing preference counts as false, so a fresh install starts nothing.
 */
package com.talberel.unlock.flag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * Restarts MyService after a boot, and on Aviso's first-run broadcast, when the lock is on.
 */
public class ReceiverBootCompleted extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("checked", false)){
			context.startService(new Intent(context, MyService.class));
		}
	}
}
