/*
 * Shows the preference screen from the prefs XML and mirrors each checkbox and the colour picker
 * into the static flags in Utils. onCreate loads the screen, looks up the preferences by key,
 * copies the current Utils values onto the checkboxes, then registers this activity as click
 * listener for the checkboxes and change listener for the colour picker. The keep-border checkbox
 * is only enabled while show-border is checked, and the colour picker is disabled while random
 * colour is on.
 */
package com.de.electric.screen;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

public class SettingsActivity extends PreferenceActivity implements
		Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
	
    /**
     * Filled in onCreate by key; each key must exist in the prefs XML, or findPreference gives
     * null and the listener setup fails.
     */
    CheckBoxPreference showBorder, keepBorder, vibrator, sound, randomCol;
    ColorPickerPreference colour;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		//preference screen from xml
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
		showBorder = (CheckBoxPreference) findPreference("showElBorder");
		keepBorder = (CheckBoxPreference) findPreference("keepBorderTouch");
		vibrator = (CheckBoxPreference) findPreference("vibrate");
		sound = (CheckBoxPreference) findPreference("buzz");
		randomCol = (CheckBoxPreference) findPreference("randLCol");
		colour = (ColorPickerPreference) findPreference("colL");
		
        // The Utils values override whatever the XML stored, so the screen shows the in-memory
        // state.
        initShowAndKeep();
        initVibrAndSoundAndRandom();

        showBorder.setOnPreferenceClickListener(this);
        keepBorder.setOnPreferenceClickListener(this);
        vibrator.setOnPreferenceClickListener(this);
        sound.setOnPreferenceClickListener(this);
        randomCol.setOnPreferenceClickListener(this);
        colour.setOnPreferenceChangeListener(this);
	}
	

	private void initVibrAndSoundAndRandom() {
		//init preferences for buzz and vibration and random color lightning
		if (Utils.isVibrate == false) {
			vibrator.setChecked(false);
		} else {
			vibrator.setChecked(true);
		}

		if (Utils.isSound == false) {
			sound.setChecked(false);
		} else {
			sound.setChecked(true);
		}
		
		if (Utils.isRandom == false) {
			randomCol.setChecked(false);
		} else {
			randomCol.setChecked(true);
		}
	}


	private void initShowAndKeep() {
		// init preferences for "Show electrons borders" and "Anti moving electrons to center"
		if (Utils.isBorders == false) {
			showBorder.setChecked(false);
		} else {
			showBorder.setChecked(true);
		}
		
        // Reapplies the dependency after the box was set; for example, with isBorders false,
        // keepBorder ends disabled and unchecked.
        if (showBorder.isChecked()) {
			Utils.isBorders = true;
			keepBorder.setEnabled(true);
		} else {
			Utils.isBorders = false;
			keepBorder.setEnabled(false);
			keepBorder.setChecked(false);
		}
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		//check what check box was checked
		if (preference.getKey().equals("showElBorder")) {
			if (showBorder.isChecked()) {
				Utils.isBorders = true;
				keepBorder.setEnabled(true);
				StartDraw.clickBorder = true;
			} else {
				Utils.isBorders = false;
				keepBorder.setEnabled(false);
				keepBorder.setChecked(false);
			}
		} else if (preference.getKey().equals("keepBorderTouch")) {
			if (keepBorder.isChecked()) {
				Utils.isKeepBorder = true;
			} else {
				Utils.isKeepBorder = false;
			}
		} else if (preference.getKey().equals("vibrate")) {
			if (vibrator.isChecked()) {
				Utils.isVibrate = true;
			} else {
				Utils.isVibrate = false;
			}
		} else if (preference.getKey().equals("buzz")) {
			if (sound.isChecked()) {
				Utils.isSound = true;
			} else {
				Utils.isSound = false;
			}
		} else if (preference.getKey().equals("randLCol")) {
			if (randomCol.isChecked()) {
				Utils.isRandom = true;
				// Random colour takes the place of the picked colour, so the picker is greyed out
				// while it is on.
				colour.setEnabled(false);
			} else {
				Utils.isRandom = false;
				colour.setEnabled(true);
			}
		} else if (preference.getKey().equals("colL")) {

		}
		return false;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		//store the colour picked with the knob
		if (preference.getKey().equals("colL")) {
			Utils.myColour = (Integer) newValue;
		}
		
		// Returning false tells the framework not to save the new value, so the pick is kept only
		// in Utils.myColour for the running process.
		return false;
	}

}
