/*
 * Activity that applies AppTheme before super.onCreate and sets no content view.
 */
package com.evlenix.lubai.guide;

import android.app.Activity;
import android.os.Bundle;

import com.evlenix.lubai.R;

public class FirstActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }
}
