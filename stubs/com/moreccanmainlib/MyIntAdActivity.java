// Stand-in for the maker's full-screen promotion of its own apps, which is not to be had: a plain screen that says what it
// stands for.
package com.moreccanmainlib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MyIntAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("MyIntAdActivity");
        setContentView(text);
    }
}
