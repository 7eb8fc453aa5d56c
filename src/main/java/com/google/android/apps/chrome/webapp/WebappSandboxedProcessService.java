/*
 * Service class that adds nothing to SandboxedProcessService, inheriting all its behavior.
 */
package com.google.android.apps.chrome.webapp;

import org.chromium.content.app.SandboxedProcessService;

public class WebappSandboxedProcessService
    extends SandboxedProcessService
{

    public WebappSandboxedProcessService()
    {
    }
}
