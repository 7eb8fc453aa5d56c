/*
 * Checks two identity values: the installation's unique id from
 * GservicesAndPackageNameBasedIdentificationGenerator and the proxy token from
 * SpdyProxyTokenManager. LaunchServiceTest.Gservices is registered for the gservices authority, so
 * tests set android_id through its static values map. Both setUp and tearDown reinitialise the
 * command line from a nonexistent file, and tearDown also removes android_id, so no test sees
 * another's values.
 */
package com.google.android.apps.chrome.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.apps.chrome.TestProcess;
import com.google.android.apps.chrome.spdyproxy.SpdyProxyTokenManager;
import com.google.tv.dial.launcher.LaunchServiceTest;

import java.io.File;
import java.nio.file.Files;

import org.chromium.content.common.CommandLine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What identifies this installation: its unique id, and the token of the data-reduction proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallationIdentityTest {
    /**
     * The same application backs every generator here, so the ids compared below come from the
     * same stored state.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestProcess.reset();
        CommandLine.initFromFile("/nonexistent");
        // The provider's values map is static. Its entries outlive a test unless tearDown removes
        // them.
        Robolectric.setupContentProvider(LaunchServiceTest.Gservices.class,
                "com.google.android.gsf.gservices");
    }

    @After
    public void tearDown() {
        LaunchServiceTest.Gservices.values.remove("android_id");
        CommandLine.initFromFile("/nonexistent");
    }

    @Test
    public void theUniqueIdIsTheDevicesAndroidIdAndStaysTheSame() {
        LaunchServiceTest.Gservices.values.put("android_id", "12345");
        String id = new GservicesAndPackageNameBasedIdentificationGenerator(mApp).getUniqueId("");
        // The id is android_id, a hyphen, then the package name's hashCode in decimal. For
        // example, "12345-" followed by that hash.
        assertEquals("12345-" + mApp.getPackageName().hashCode(), id);

        // Changing android_id after the first call leaves the id as it was: the first id is kept,
        // not recomputed.
        LaunchServiceTest.Gservices.values.put("android_id", "67890");
        assertEquals(id,
                new GservicesAndPackageNameBasedIdentificationGenerator(mApp).getUniqueId(""));
    }

    @Test
    public void withoutAnAndroidIdTheUniqueIdIsARandomOneThatStays() {
        String id = new GservicesAndPackageNameBasedIdentificationGenerator(mApp).getUniqueId("");
        // With no android_id, the id has UUID form: 8-4-4-4-12 lowercase hex digits. A second
        // generator returns the same value.
        assertTrue(id, id.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
        assertEquals(id,
                new GservicesAndPackageNameBasedIdentificationGenerator(mApp).getUniqueId(""));
    }

    @Test
    public void theProxyTokenHashesTheNamesRestWithTheStoredValue() throws Exception {
        SpdyProxyTokenManager tokens = SpdyProxyTokenManager.get(mApp);
        // Before the command line names any proxy auth values, no token exists.
        assertNull(tokens.getToken("SpdyProxyabc"));

        File commandLine = new File(mApp.getCacheDir(), "command-line");
        Files.write(commandLine.toPath(),
                "chrome --spdy-proxy-auth-property=key --spdy-proxy-auth-value=secret".getBytes());
        CommandLine.initFromFile(commandLine.getPath());
        // A name that starts with "SpdyProxy" and has a rest gives a hex hash that depends on the
        // rest ("abc") and the configured value. "SpdyProxy" alone gives the configured property.
        // The shorter "Spdy" gives nothing.
        assertEquals("3aa42d8eca3192f47ddac9ecceb7a27d", tokens.getToken("SpdyProxyabc"));
        assertEquals("key", tokens.getToken("SpdyProxy"));
        assertNull(tokens.getToken("Spdy"));
    }
}
