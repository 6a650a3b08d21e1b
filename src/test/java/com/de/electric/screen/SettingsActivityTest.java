/*
 * Robolectric tests for the settings screen that the package launches into. Each test resets the
 * static flags in Utils and StartDraw, starts the launcher activity, clicks preferences by key and
 * checks that box states, enabled states and those flags move together. The flags are static and
 * outlive any one activity, so the @Before reset keeps one test's clicks from leaking into the
 * next.
 */
package com.de.electric.screen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    SettingsActivity activity;

    @Before
    public void openFromLaunchIntent() throws Exception {
        // The reset values are the starting state the first test expects: vibrate and sound on,
        // everything else off.
        Utils.isBorders = Utils.isKeepBorder = Utils.isRandom = StartDraw.clickBorder = false;
        Utils.isVibrate = Utils.isSound = true;
        // The cast below needs the launcher activity to be SettingsActivity; otherwise setup fails
        // with a ClassCastException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.de.electric.screen");
        // setup() runs the activity through create, start and resume, so its preferences exist
        // before findPreference is called.
        activity = (SettingsActivity) Robolectric.buildActivity(Class.forName(
                launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    private Preference click(String key) {
        Preference preference = activity.findPreference(key);
        // performClick does nothing on a disabled preference, which the keep-border test relies
        // on.
        preference.performClick(activity.getPreferenceScreen());
        return preference;
    }

    private boolean checked(String key) {
        return ((CheckBoxPreference) activity.findPreference(key)).isChecked();
    }

    @Test
    public void opensWithBoxesSetFromUtils() {
        assertTrue(checked("vibrate") && checked("buzz"));
        // keepBorderTouch starts disabled because borders start off.
        assertFalse(checked("showElBorder") || checked("randLCol") || checked("keepBorderTouch")
                || activity.findPreference("keepBorderTouch").isEnabled());
    }

    @Test
    public void bordersToggleKeepBorder() {
        click("showElBorder");
        assertTrue(Utils.isBorders && StartDraw.clickBorder);
        assertTrue(click("keepBorderTouch").isEnabled());
        click("showElBorder");
        assertFalse(Utils.isBorders || checked("keepBorderTouch")
                || activity.findPreference("keepBorderTouch").isEnabled());
    }

    @Test
    public void keepBorderFollowsBoxOnlyWhileBordersOn() {
        // Borders are off here, so this click is ignored and the flag stays false.
        click("keepBorderTouch");
        assertFalse(Utils.isKeepBorder || checked("keepBorderTouch"));
        click("showElBorder");
        click("keepBorderTouch");
        assertTrue(Utils.isKeepBorder);
        click("keepBorderTouch");
        assertFalse(Utils.isKeepBorder);
    }

    @Test
    public void vibrateFollowsBox() {
        click("vibrate");
        assertFalse(Utils.isVibrate || checked("vibrate"));
    }

    @Test
    public void soundFollowsBox() {
        click("buzz");
        assertFalse(Utils.isSound || checked("buzz"));
    }

    @Test
    public void randomColourDisablesPicker() {
        click("randLCol");
        assertTrue(Utils.isRandom && !activity.findPreference("colL").isEnabled());
        click("randLCol");
        assertTrue(activity.findPreference("colL").isEnabled() && !Utils.isRandom);
    }

    @Test
    public void pickedColourKeptInUtilsOnly() {
        // The second entry cannot be parsed as a colour, so the picker drops it and red from the
        // first pass must remain.
        for (String typed : new String[] {"#FF0000", ""}) {
            click("colL");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(typed);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs any work the OK click queued on the main thread before the assertion.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Color.RED, Utils.myColour);
        }
        // The key is absent, so the picked colour was never written to shared preferences, only to
        // Utils.
        assertFalse(activity.findPreference("colL").getSharedPreferences().contains("colL"));
    }
}
