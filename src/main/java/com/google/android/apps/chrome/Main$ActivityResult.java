package com.google.android.apps.chrome;

import android.content.Intent;

/**
 * An activity result that arrived before start-up ended, kept to be replayed.
 */
class Main$ActivityResult {
    final int requestCode;
    final int resultCode;
    final Intent data;

    Main$ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
