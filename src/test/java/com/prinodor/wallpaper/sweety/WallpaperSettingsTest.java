/*
 * Checks under Robolectric that the settings activity's preference manager uses the same
 * "wallpapersettings" shared-preferences file the engine reads, and that its "More" button starts
 * a view intent for a store listing.
 */
package com.prinodor.wallpaper.sweety;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {

    @Test
    public void storesInTheEnginesFileAndItsButtonOpensTheListing() {
        WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
        // assertSame rather than assertEquals, because both calls must give the one instance
        // Android keeps for that file name.
        assertSame(settings.getSharedPreferences("wallpapersettings", Context.MODE_PRIVATE),
                settings.getPreferenceManager().getSharedPreferences());

        ArrayList<View> buttons = new ArrayList<>();
        // The button is found by its visible text, so renaming the label breaks the lookup; get(0)
        // takes the first match.
        settings.getWindow().getDecorView().findViewsWithText(buttons, "More", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        // Robolectric records started activities instead of launching them, so the click's intent
        // is read back here.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=com.driftwood.wallpaper.starlight"), opened.getData());
    }
}
