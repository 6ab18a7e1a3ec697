/*
 * An activity that only runs the base onCreate and sets up no content or behaviour of its own.
 */
package com.jalvirex.ShareManager;

import android.app.Activity;
import android.os.Bundle;

public class MyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
