/*
 * Lock screen activity: every launch first starts MyService. A launch whose intent carries kill=1
 * only arms the lock and closes at once; any other launch shows the stored flag name on the button
 * whose tap closes the screen.
 */
package com.talberel.unlock.flag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

/**
 * The lock. It keeps MyService running; with extra "kill" = 1 it was only arming the lock and
 * closes at once, else it shows the chosen flag on the control that unlocks.
 */
public class Bloqueo extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This comes before the kill check, so an arming launch still keeps the service running.
		startService(new Intent(this, MyService.class));
		if (getIntent().getIntExtra("kill", 0) == 1){
			finish();
			return;
		}
		setContentView(R.layout.bloqueo);
		String[] banderas = getResources().getStringArray(R.array.banderas);
		// This is an index into R.array.banderas and defaults to 0 before any flag is chosen; for
		// example, 3 shows "Germany".
		int bandera = PreferenceManager.getDefaultSharedPreferences(this).getInt("bandera", 0);
		((Button) findViewById(R.id.bandera)).setText(banderas[bandera]);
	}

	public void onDesbloquear (View v){
		finish();
	}
}
