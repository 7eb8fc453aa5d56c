/*
 * Builds, sends and reads the Intents that link the media devices framework with each device's own
 * package, using fixed action strings and shared extra keys such as device, device_id, lineup and
 * video_uri. Most create methods attach extras, ask ActivityUtils or ServiceUtils for a matching
 * component inside device.getPackageName(), and return an explicit intent, or null when no
 * component is found. launchPairIntent and launchUnpairIntent reuse those create methods and
 * report with a boolean whether anything was started. The get methods and isPaired read back the
 * same extra keys that the create methods write, and the class itself holds no state.
 */
package com.google.android.tv.mediadevices;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.tv.model.Lineup;
import com.google.android.tv.util.ActivityUtils;
import com.google.android.tv.util.ServiceUtils;

import java.util.List;

/**
 * Provides methods to create of several kinds of Intent for the media devices framework.
 */
final public class MediaDevicesIntents {
  /**
   * Private so the class is used only through its static methods.
   */
  private MediaDevicesIntents() {
  }

  /**
   * Sends an implicit broadcast carrying only the device id, so any receiver registered for the
   * action gets it, and nothing checks whether a receiver exists.
   */
  public static void broadcastLineupConfigurationChange(Context context, String deviceId) {
    Intent intent = new Intent("com.google.android.tv.mediadevices.LINEUP_CONFIGURATION_CHANGED")
        .putExtra("device_id", deviceId);
    context.sendBroadcast(intent);
  }

  public static Intent createDeviceActionsIntent(Context context, Device device) {
    // Sees if the device's package provides an actions activity and if so
    // creates an intent that starts it.
    Intent intent = null;
    ActivityInfo activityInfo = ActivityUtils.findActivityInfoByPackageNameAndAction(context,
        device.getPackageName(), "com.google.android.tv.mediadevices.DEVICE_PLAYER_OPTIONS");
    // A null lookup leaves intent null, so callers must handle a device package that has no
    // options activity.
    if (activityInfo != null) {
      // The found activity's label, loaded through the PackageManager, travels as the label extra,
      // and setClassName targets that activity directly.
      intent = new Intent("com.google.android.tv.mediadevices.DEVICE_PLAYER_OPTIONS")
          .putExtra("selected_device_id", device.getId())
          .putExtra(
              "label",
              activityInfo.loadLabel(context.getPackageManager()))
          .setClassName(activityInfo.packageName, activityInfo.name);
    }
    return intent;
  }

  /**
   * Same lookup as createDeviceActionsIntent but for the menu action and with no label extra;
   * returns null when the device package has no such activity.
   */
  public static Intent createDeviceMenuIntent(Context context, Device device) {
    Intent intent = null;
    ActivityInfo activityInfo = ActivityUtils.findActivityInfoByPackageNameAndAction(context,
        device.getPackageName(), "com.google.android.tv.mediadevices.DEVICE_PLAYER_MENU");
    if (activityInfo != null) {
      intent = new Intent("com.google.android.tv.mediadevices.DEVICE_PLAYER_MENU")
          .putExtra("selected_device_id", device.getId())
          .setClassName(activityInfo.packageName, activityInfo.name);
    }
    return intent;
  }

  public static Intent createLineupChangedIntent(Context context, Device device, Lineup lineup) {
    // The extras are attached before the lookup, so ServiceUtils receives the complete intent.
    // createLineupChannelsUpdatingIntent, createLineupEditedIntent, createLineupUpdatedIntent and
    // createWriteLineupIntent follow the same steps.
    Intent intent = new Intent("com.google.android.tv.mediadevices.LINEUP_CHANGED")
        .putExtra("device", device)
        .putExtra("device_id", device.getId())
        .putExtra("lineup", lineup);
    ComponentName component = ServiceUtils.findServiceForIntent(
        context, intent, device.getPackageName());
    if (component != null) {
      // The package comes from the device, and only the class name is taken from the lookup
      // result; a failed lookup returns null instead of an implicit intent.
      intent.setClassName(device.getPackageName(), component.getClassName());
    } else {
      intent = null;
    }
    return intent;
  }

  public static Intent createLineupChannelsUpdatingIntent(Context context, Device device) {
    // Carries only the device, with no id or lineup extras.
    Intent intent = new Intent("com.google.android.tv.mediadevices.LINEUP_CHANNELS_UPDATING")
        .putExtra("device", device);
    ComponentName component = ServiceUtils.findServiceForIntent(
        context, intent, device.getPackageName());
    if (component != null) {
      intent.setClassName(device.getPackageName(), component.getClassName());
    } else {
      intent = null;
    }
    return intent;
  }

  public static Intent createLineupEditedIntent(Context context, Device device) {
    Intent intent = new Intent("com.google.android.tv.mediadevices.LINEUP_EDITED")
        .putExtra("device", device);
    ComponentName component = ServiceUtils.findServiceForIntent(
        context, intent, device.getPackageName());
    if (component != null) {
      intent.setClassName(device.getPackageName(), component.getClassName());
    } else {
      intent = null;
    }
    return intent;
  }

  public static Intent createLineupUpdatedIntent(Context context, Device device, String lineupId) {
    // Passes the lineup as an id string rather than as a Lineup object, unlike
    // createLineupChangedIntent.
    Intent intent = new Intent("com.google.android.tv.mediadevices.LINEUP_UPDATED")
        .putExtra("device", device)
        .putExtra("lineup_id", lineupId);
    ComponentName component = ServiceUtils.findServiceForIntent(
        context, intent, device.getPackageName());
    if (component != null) {
      intent.setClassName(device.getPackageName(), component.getClassName());
    } else {
      intent = null;
    }
    return intent;
  }

  /**
   * Creates an Intent that launches pairing for a device.
   *
   * @param context The Android context.
   * @param device Device to pair
   * @param videoUri The video uri that will be used to initiate playback after pairing.
   * @param lineup The lineup
   * @return Intent for launching pairing.
   */
  public static Intent createPairIntent(
      Context context, Device device, Uri videoUri, Lineup lineup) {
    Intent intent = new Intent("com.google.android.tv.mediadevices.PAIR");
    // Unlike the lineup intents, the lookup runs on the bare action, and extras are added only
    // after an activity is found; setComponent uses the lookup result unchanged.
    ComponentName component = ActivityUtils.findActivityForIntent(
        context, intent, device.getPackageName());
    if (component != null) {
      intent.putExtra("device_id", device.getId())
          .putExtra("device", device)
          .putExtra("video_uri", videoUri)
          .setComponent(component);
      // A null lineup is simply left out, so getLineup on the receiving side returns null.
      if (lineup != null) {
        intent.putExtra("lineup", lineup);
      }
    } else {
      intent = null;
    }
    return intent;
  }

  public static Intent createPairingResultIntent(
      Device device, Uri videoUri, Lineup lineup, boolean paired) {
    // Has no action; it holds the pairing outcome under the same keys that getDevice, getDeviceId,
    // getLineup, getVideoUri and isPaired read.
    Intent intent = new Intent()
        .putExtra("device", device)
        .putExtra("device_id", device.getId())
        .putExtra("paired", paired)
        .putExtra("video_uri", videoUri);
    if (lineup != null) {
      intent.putExtra("lineup", lineup);
    }
    return intent;
  }

  /**
   * Implicit and without extras; requestReconnect broadcasts it.
   */
  public static Intent createReconnectIntent() {
    return new Intent("com.google.android.tv.mediadevices.RECONNECT_TO_PAIRED_DEVICES");
  }

  public static Intent createServiceDefaultDeviceIntent(String defaultDeviceId) {
    return new Intent("com.google.android.tv.mediadevices.SET_DEFAULT_DEVICE_SERVICE")
        .putExtra("device_id", defaultDeviceId);
  }

  public static Intent createServiceLogPairedDevicesIntent() {
    return new Intent("com.google.android.tv.mediadevices.LOG_PAIRED_DEVICES_SERVICE");
  }

  public static Intent createServicePairIntent(Device device, Uri videoUri) {
    // Same extras as createPairIntent except the lineup, but no component is resolved, so the
    // target is chosen by whoever sends it.
    return new Intent("com.google.android.tv.mediadevices.PAIR_SERVICE")
        .putExtra("device_id", device.getId())
        .putExtra("device", device)
        .putExtra("video_uri", videoUri);
  }

  public static Intent createServiceUnpairIntent(String deviceId) {
    return new Intent("com.google.android.tv.mediadevices.UNPAIR_SERVICE")
        .putExtra("device_id", deviceId);
  }

  public static Intent createUnpairIntent(Context context, Device device) {
    // Resolves a service rather than an activity for the unpair action; extras are added only when
    // one is found.
    Intent intent = new Intent("com.google.android.tv.mediadevices.UNPAIR");
    ComponentName component = ServiceUtils.findServiceForIntent(
        context, intent, device.getPackageName());
    if (component != null) {
      intent.putExtra("device_id", device.getId())
          .putExtra("device", device)
          .setComponent(component);
    } else {
      intent = null;
    }
    return intent;
  }

  public static Intent createWriteLineupIntent(Context context, Device device, Lineup lineup) {
    // Same lookup and null rule as createLineupChangedIntent, here for the write-lineup action.
    Intent intent = new Intent("com.google.android.tv.mediadevices.WRITE_LINEUP")
        .putExtra("device", device)
        .putExtra("device_id", device.getId())
        .putExtra("lineup", lineup);
    ComponentName component = ServiceUtils.findServiceForIntent(
        context, intent, device.getPackageName());
    if (component != null) {
      intent.setClassName(device.getPackageName(), component.getClassName());
    } else {
      intent = null;
    }
    return intent;
  }

  /**
   * This getter and the ones below read extras written by the create methods; each returns null
   * when its extra is absent.
   */
  public static Device getDevice(Intent intent) {
    return intent.getParcelableExtra("device");
  }

  public static String getDeviceId(Intent intent) {
    return intent.getStringExtra("device_id");
  }

  public static Lineup getLineup(Intent intent) {
    return intent.getParcelableExtra("lineup");
  }

  public static Uri getVideoUri(Intent intent) {
    return intent.getParcelableExtra("video_uri");
  }

  public static boolean isPaired(Intent intent) {
    // Defaults to false when the intent has no paired extra.
    return intent.getBooleanExtra("paired", false);
  }

  public static boolean launchChannelScanIntent(
      Activity activity, Device device, Uri videoUri, int requestCode) {
    boolean success = false;
    // Builds and resolves its own scan intent; it returns false without starting anything if the
    // device package has no matching activity. It returns true right after startActivityForResult,
    // and the result arrives later under requestCode.
    Intent intent = new Intent("com.google.android.tv.mediadevices.SCAN_CHANNELS");
    ComponentName component = ActivityUtils.findActivityForIntent(
        activity, intent, device.getPackageName());
    if (component != null) {
      intent.putExtra("device_id", device.getId())
          .putExtra("device", device)
          .putExtra("video_uri", videoUri)
          .setComponent(component);
      activity.startActivityForResult(intent, requestCode);
      success = true;
    }
    return success;
  }

  public static void launchEditChannelListIntent(Context context, Device device) {
    Intent intent = new Intent("com.google.android.tv.mediadevices.EDIT_CHANNEL_LIST");
    intent.putExtra("device", device);
    // No component lookup is done here. FLAG_ACTIVITY_NEW_TASK is required when starting an
    // activity from a Context that is not an Activity. If nothing handles the action,
    // startActivity throws ActivityNotFoundException.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static boolean launchPairIntent(
      Activity activity, Device device, Uri videoUri, Lineup lineup, int requestCode) {
    boolean success = false;
    // False here means no pairing activity exists in the device package; the lineup may be null.
    Intent intent = createPairIntent(activity, device, videoUri, lineup);
    if (intent != null) {
      activity.startActivityForResult(intent, requestCode);
      success = true;
    }
    return success;
  }

  public static boolean launchUnpairIntent(Context context, Device device) {
    boolean success = false;
    // True only means a service was resolved and startService was called, not that unpairing
    // succeeded.
    Intent intent = createUnpairIntent(context, device);
    if (intent != null) {
      context.startService(intent);
      success = true;
    }
    return success;
  }

  public static void requestReconnect(Context context) {
    context.sendBroadcast(createReconnectIntent());
  }

  public static void startMediaDeviceControllers(Context context) {
    Intent intent = new Intent("com.google.android.tv.mediadevices.ACQUIRE_DEVICE");
    final PackageManager packageManager = context.getPackageManager();
    // Every installed service whose filter matches ACQUIRE_DEVICE gets its own explicit
    // START_DISCOVERY start request. With no matches the loop does nothing; flags 0 applies no
    // extra query filtering.
    List<ResolveInfo> services = packageManager.queryIntentServices(intent, 0);
    for (ResolveInfo service : services) {
      ComponentName component =
          new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name);
      context.startService(new Intent("com.google.android.tv.mediadevices.START_DISCOVERY")
          .setComponent(component));
    }
  }
}
