/*
 * Shows the wallpaper's preference screen, loaded from XML and stored under the same shared
 * preferences name the wallpaper engine opens, then sets an extra layout; showContent opens a
 * store page.
 */
package com.prinodor.wallpaper.sweety;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

public class WallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the XML is loaded so every preference reads and writes the
		// "wallpapersettings" file instead of the default one.
		getPreferenceManager().setSharedPreferencesName("wallpapersettings");
		addPreferencesFromResource(R.xml.wallpaper_settings);	
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	    
		setContentView(R.layout.additional_preferences);
		
	}
	
	
	public void showContent(View v) {
	    
        // startActivity throws ActivityNotFoundException when no installed app handles market:
        // links.
        Uri uri = Uri.parse("market://details?id="+"com.driftwood.wallpaper.starlight");
        Intent it = new Intent(Intent.ACTION_VIEW, uri );
  	    startActivity(it);

	}
	

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {				

	}

}
