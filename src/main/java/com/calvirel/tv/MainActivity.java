/*
 * Shows the activity_main layout, which AuthenticationActivity opens after it accepts a code.
 */
package com.calvirel.tv;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
