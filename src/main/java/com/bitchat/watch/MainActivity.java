package com.bitchat.watch;

import android.app.Activity;
import android.os.Bundle;

/** The watch's one screen host. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
