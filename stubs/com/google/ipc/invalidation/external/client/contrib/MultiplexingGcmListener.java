/*
 * Stand-in for the invalidation client library's push-message multiplexer, which no registry
 * serves. As the receiver of the push-message service's broadcasts (REGISTRATION and RECEIVE of
 * com.google.android.c2dm.intent) it keeps the registration id for the registrar stand-in
 * (com.google.android.b.c) and hands each event to every service of the app that filters
 * ACTION_EVENT: the listeners, which extend AbstractListener.
 */
package com.google.ipc.invalidation.external.client.contrib;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.b.c;

public class MultiplexingGcmListener extends BroadcastReceiver {
    public static final String ACTION_EVENT = "com.google.ipc.invalidation.gcmmplex.EVENT";
    private static final String EXTRA_KIND = "com.google.ipc.invalidation.gcmmplex.KIND";
    private static final String KIND_MESSAGE = "message";
    private static final String KIND_REGISTERED = "registered";
    private static final String KIND_UNREGISTERED = "unregistered";
    private static final String KIND_DELETED_MESSAGES = "deleted_messages";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind;
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            SharedPreferences.Editor registrar =
                    context.getSharedPreferences(c.PREFERENCES, Context.MODE_PRIVATE).edit();
            if (intent.hasExtra("registration_id")) {
                registrar.putString(c.REGISTRATION_ID, intent.getStringExtra("registration_id"));
                kind = KIND_REGISTERED;
            } else if (intent.hasExtra("unregistered")) {
                registrar.remove(c.REGISTRATION_ID);
                kind = KIND_UNREGISTERED;
            } else {
                return;
            }
            registrar.commit();
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            kind = KIND_DELETED_MESSAGES.equals(intent.getStringExtra("message_type"))
                    ? KIND_DELETED_MESSAGES : KIND_MESSAGE;
        } else {
            return;
        }
        Intent event = new Intent(ACTION_EVENT).putExtras(intent).putExtra(EXTRA_KIND, kind);
        for (ResolveInfo listener : context.getPackageManager().queryIntentServices(
                new Intent(ACTION_EVENT).setPackage(context.getPackageName()), 0)) {
            context.startService(new Intent(event).setClassName(
                    listener.serviceInfo.packageName, listener.serviceInfo.name));
        }
    }

    /** A service that gets the push-message events of the app. */
    public abstract static class AbstractListener extends IntentService {
        protected AbstractListener(String name) {
            super(name);
        }

        @Override
        protected final void onHandleIntent(Intent intent) {
            String kind = intent.getStringExtra(EXTRA_KIND);
            if (KIND_MESSAGE.equals(kind)) {
                onMessage(intent);
            } else if (KIND_REGISTERED.equals(kind)) {
                onRegistered(intent.getStringExtra("registration_id"));
            } else if (KIND_UNREGISTERED.equals(kind)) {
                onUnregistered(intent.getStringExtra("unregistered"));
            } else if (KIND_DELETED_MESSAGES.equals(kind)) {
                onDeletedMessages(Integer.parseInt(intent.getStringExtra("total_deleted")));
            }
        }

        protected abstract void onMessage(Intent intent);

        protected abstract void onRegistered(String registrationId);

        protected abstract void onUnregistered(String registrationId);

        protected abstract void onDeletedMessages(int total);
    }
}
