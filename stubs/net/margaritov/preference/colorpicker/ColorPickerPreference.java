/*
 * Stand-in for the colour picker library's ColorPickerPreference, which no registry here serves:
 * a click opens a dialog in which a colour is typed as #RRGGBB.
 */
package net.margaritov.preference.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.widget.EditText;

public class ColorPickerPreference extends Preference {

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        EditText text = new EditText(getContext());
        new AlertDialog.Builder(getContext()).setTitle(getTitle()).setView(text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int colour;
                    try {
                        colour = Color.parseColor(text.getText().toString());
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (callChangeListener(colour)) {
                        persistInt(colour);
                    }
                }).show();
    }
}
