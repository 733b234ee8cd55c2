/*
 * Entry screen whose layout click handlers open the two settings screens: onAjustes opens Ajustes
 * and onAjustes2 opens Ajustes2. Each handler keeps the public (View) signature that layout
 * onClick needs.
 */
package com.talberel.unlock.flag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main screen, reached by every path out of Aviso. Its two buttons open the settings screens.
 */
public class Inicio extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inicio);
	}

	public void onAjustes (View v){
		startActivity(new Intent(this,Ajustes.class));
	}

	public void onAjustes2 (View v){
		startActivity(new Intent(this,Ajustes2.class));
	}
}
