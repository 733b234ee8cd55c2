/*
 * Lists the flag names from R.array.banderas. A tap saves the row position as the flag index,
 * turns the lock on through "checked", launches Bloqueo with kill=1 so it only starts MyService,
 * and then closes this screen.
 */
package com.talberel.unlock.flag;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * List of flags. A tap stores the position under "bandera" and arms the lock as Ajustes.accion
 * does.
 */
public class Elegir extends Activity implements AdapterView.OnItemClickListener{

	/**
	 * Set in onCreate and used by onItemClick, so a click always finds it assigned.
	 */
	SharedPreferences preferencias;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.elegir);
		preferencias=PreferenceManager.getDefaultSharedPreferences(this);

		ListView lista = (ListView) findViewById(R.id.lista);
		lista.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.banderas)));
		lista.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position equals the array index that Bloqueo reads, so tapping the fourth row stores
		// 3. commit() writes before Bloqueo or ReceiverBootCompleted can read the values.
		preferencias.edit().putInt("bandera", position).putBoolean("checked", true).commit();
		Intent i = new Intent(this,Bloqueo.class);
		i.putExtra("kill", 1);
		startActivity(i);
		finish();
	}
}
