/*
 * Starts the app the way a launcher would, then checks the manifest wiring and the theme in use
 * afterwards. It resolves the package's launch intent and checks that the intent targets
 * MainActivity, whose declared theme is the splash theme. It then runs the activity through its
 * lifecycle with that intent and reads attributes from the live theme to confirm the app theme
 * replaced it.
 */
package com.galdanor.GALDANORPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityUnderAppTheme() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageManager pm = app.getPackageManager();
    Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // The manifest still declares the splash theme, so the swap can only come from onCreate.
    assertEquals(R.style.Theme_App_SplashScreen, pm.getActivityInfo(launch.getComponent(), 0).theme);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals("GALDANORPlus", pm.getApplicationLabel(app.getApplicationInfo()).toString());

    TypedValue value = new TypedValue();
    // Passing false for resolveRefs leaves value.data holding the referenced resource id rather
    // than following the reference.
    activity.getTheme().resolveAttribute(android.R.attr.editTextStyle, value, false);
    assertEquals(R.style.ResetEditText, value.data);
    activity.getTheme().resolveAttribute(android.R.attr.editTextBackground, value, false);
    assertEquals(R.drawable.rn_edit_text_material, value.data);
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, false);
    // Since the window background is no longer the splash drawable, the splash theme has stopped
    // applying.
    assertNotEquals(R.drawable.splashscreen, value.data);
  }
}
