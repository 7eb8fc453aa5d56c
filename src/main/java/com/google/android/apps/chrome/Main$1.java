/*
 * Dialog cancel listener that finishes the owning Main activity when the dialog is cancelled.
 */
package com.google.android.apps.chrome;

import android.content.DialogInterface;

class Main$1 implements DialogInterface.OnCancelListener {
    final Main outer;

    Main$1(Main x0) {
        outer = x0;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        outer.finish();
    }
}
