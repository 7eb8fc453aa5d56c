/*
 * Numbered subclass adding no code; it behaves exactly like WebappSandboxedProcessService.
 */
package com.google.android.apps.chrome.webapp;

public class WebappSandboxedProcessService4
    extends WebappSandboxedProcessService
{

    public WebappSandboxedProcessService4()
    {
    }
}
