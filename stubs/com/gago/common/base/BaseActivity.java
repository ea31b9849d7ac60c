// Stand-in for the maker's com.gago common library (not served by any registry): common base activity.
package com.gago.common.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the library; its subclasses use only what AppCompatActivity offers.
 */
public class BaseActivity extends AppCompatActivity {
}
