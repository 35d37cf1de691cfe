/*
 * A screen that only shows the gurt layout, with no logic or state.
 */
package com.dorlara.shadow6;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class GurtActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.gurt);
	}
}
