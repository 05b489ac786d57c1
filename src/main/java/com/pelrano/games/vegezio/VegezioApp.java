/*
 * Application class that only forwards onCreate to MultiDexApplication.
 */
package com.pelrano.games.vegezio;

import androidx.multidex.MultiDexApplication;

public class VegezioApp extends MultiDexApplication {

	
	@Override
	public void onCreate(){
		super.onCreate();
	}

}
