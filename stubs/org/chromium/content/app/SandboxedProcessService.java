// Stand-in for the browser engine's sandboxed child-process service (org.chromium, not rebuilt
// here): a renderer process would run in it; the stand-in engine starts none, so it binds nothing.
package org.chromium.content.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SandboxedProcessService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
