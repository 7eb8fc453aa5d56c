// Stand-in for the browser engine's child-process launcher (org.chromium, not rebuilt here): it
// would start renderers in the given service classes; the stand-in engine renders in no process,
// so there is none to warm up either.
package org.chromium.content.browser;

import android.content.Context;

import org.chromium.content.app.PrivilegedProcessService;
import org.chromium.content.app.SandboxedProcessService;

public class ChildProcessLauncher {
    public static void setChildProcessClass(
            Class<? extends SandboxedProcessService> sandboxedServiceClass,
            Class<? extends PrivilegedProcessService> privilegedServiceClass) {
    }

    public static void warmUp(Context context) {
    }
}
