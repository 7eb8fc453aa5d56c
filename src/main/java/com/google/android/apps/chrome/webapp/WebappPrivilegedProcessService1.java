/*
 * Numbered subclass adding no code; it behaves exactly like WebappPrivilegedProcessService.
 */
package com.google.android.apps.chrome.webapp;

public class WebappPrivilegedProcessService1
    extends WebappPrivilegedProcessService
{

    public WebappPrivilegedProcessService1()
    {
    }
}
