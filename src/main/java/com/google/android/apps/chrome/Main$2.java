/*
 * Dialog click listener that finishes the owning Main activity, whichever button id is clicked.
 */
package com.google.android.apps.chrome;

import android.content.DialogInterface;

class Main$2 implements DialogInterface.OnClickListener {
    final Main outer;

    Main$2(Main x0) {
        outer = x0;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        outer.finish();
    }
}
