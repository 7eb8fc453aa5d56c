/*
 * Service class that adds nothing to PrivilegedProcessService, inheriting all its behavior.
 */
package com.google.android.apps.chrome.webapp;

import org.chromium.content.app.PrivilegedProcessService;

public class WebappPrivilegedProcessService
    extends PrivilegedProcessService
{

    public WebappPrivilegedProcessService()
    {
    }
}
