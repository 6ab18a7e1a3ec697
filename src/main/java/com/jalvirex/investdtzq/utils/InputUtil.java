/*
 * Toggles an EditText between hidden and visible password text and swaps the eye icon to match.
 */
package com.jalvirex.investdtzq.utils;

import android.text.InputType;
import android.text.Selection;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalvirex.investdtzq.R;

public class InputUtil {

    public static void changeSeeInputType(EditText editText, ImageView see) {
        // Only the exact TEXT|PASSWORD type counts as hidden; any other type, e.g. a number
        // password, is switched to a text password.
        if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            see.setImageResource(R.drawable.password_see);
            // Puts the cursor after the last character, so typing continues at the end once the
            // input type changes.
            Selection.setSelection(editText.getText(), editText.length());
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            see.setImageResource(R.drawable.password_gone);
            Selection.setSelection(editText.getText(), editText.length());
        }
    }
}
