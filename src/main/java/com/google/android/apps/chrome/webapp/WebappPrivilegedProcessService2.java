/*
 * Numbered subclass adding no code; it behaves exactly like WebappPrivilegedProcessService.
 */
package com.google.android.apps.chrome.webapp;

public class WebappPrivilegedProcessService2
    extends WebappPrivilegedProcessService
{

    public WebappPrivilegedProcessService2()
    {
    }
}
