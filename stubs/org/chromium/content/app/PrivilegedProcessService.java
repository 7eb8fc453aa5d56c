// Stand-in for the browser engine's privileged child-process service (org.chromium, not rebuilt
// here): a child process with the app's rights would run in it; the stand-in engine starts none.
package org.chromium.content.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PrivilegedProcessService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
