package com.google.tv.dial.launcher;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsRegistrar implements ServiceRegistrar {
    private final RegistrationClient backend;
    private final Context context;
    private final String androidId;

    /**
     * Constructor for this specific android service registrar.  We keep
     * a reference to the registration client that will be used when
     * register is called.
     *
     * @param context Application context.
     */
    public SettingsRegistrar(Context context) {
        this.context = context;
        backend = new RegistrationClient();
        // ANDROID_ID is read once at construction, and getUniqueDeviceName never throws, so
        // DialService caches the first value it gets.
        androidId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public final String getUniqueDeviceName() {
        return androidId;
    }

    @Override
    public final void register(Uri location) {
        // Registration is delegated to RegistrationClient, advertising the same id reported as the
        // device name.
        backend.register(context, location.toString(), androidId);
    }
}
