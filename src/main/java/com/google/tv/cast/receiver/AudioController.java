package com.google.tv.cast.receiver;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The class provides helper functions to set the system volume.
 */
public class AudioController {

  private static final String TAG = "AudioController";
  /**
   * Read once at construction and used as the divisor in getVolume and setVolume. If it is 0, the
   * double division gives NaN or Infinity instead of throwing.
   */
  private final int maxVolume;
  private Class managerClass = null;
  private Object managerInstance = null;
  private Method isMuteMethod = null;
  private Method setMuteMethod = null;
  private AudioManager audioManager;

  public AudioController(Context context) {
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    // Use java reflection to get isMasterMute and setMasterMute.
    try {
      // Each reflection step assigns a field as it succeeds. A failure partway can leave
      // managerInstance set while a mute method stays null, so setMuted and isMuted check both.
      managerClass = Class.forName("android.media.AudioManager");
      Constructor constructor = managerClass.getConstructor(Context.class);
      managerInstance = constructor.newInstance(context);
      isMuteMethod = managerClass.getMethod("isMasterMute");
      setMuteMethod = managerClass.getMethod("setMasterMute", new Class[] {boolean.class});
    } catch (ClassNotFoundException e) {
      Log.e(TAG, "Fail to find class: android.media.AudioManager");
    } catch (IllegalArgumentException e) {
      Log.e(TAG, "Bad arguments: " + e.getMessage());
    } catch (SecurityException e) {
      Log.e(TAG, "Require permission: " + e.getMessage());
    } catch (InstantiationException e) {
      Log.e(TAG, "Fail to instantiate class: " + e.getMessage());
    } catch (IllegalAccessException e) {
      Log.e(TAG, "Class not permitted to be instantiated: " + e.getMessage());
    } catch (InvocationTargetException e) {
      Log.e(TAG, "Method could not be invoked: " + e.getMessage());
    } catch (NoSuchMethodException e) {
      Log.e(TAG, "Fail to find method: " + e.getMessage());
    }
  }

  /**
   * Get the current volume of the system.
   *
   * @return The value of volume, between 0.0 and 1.0.
   */
  public final double getVolume() {
    // Example: with a maximum of 15 and a stream volume of 6, this returns 0.4.
    return (double) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
  }

  /**
   * Set system volume.
   *
   * @param level Target volume, range from 0.0 to 1.0.
   * @return the changed volume
   */
  public final double setVolume(double level) {
    // Clears mute first, so that a volume change also unmutes.
    if (isMuted()) {
      setMuted(false);
    }
    // The cast truncates. With a maximum of 15 and a level of 0.5, the index becomes 7, not 7.5.
    // The read-back below returns 7/15, about 0.467, so the caller sees the level that was
    // actually applied.
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (maxVolume * level),
        AudioManager.FLAG_SHOW_UI);
    return (double) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
  }

  /**
   * Set system muted.
   *
   * @param muted Target muted value.
   * @return True iff the muted value is set.
   */
  public final boolean setMuted(boolean muted) {
    // Where the platform has no setMasterMute(boolean), the music stream is muted instead.
    if (setMuteMethod == null) {
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
          muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
      return true;
    }
    // Returns false instead of throwing when the reflection setup did not complete.
    if (managerInstance == null) {
      Log.e(TAG, "There is no audio manager object.");
      return false;
    }
    if (setMuteMethod == null) {
      Log.e(TAG, "There is no such invoked method:setMasterMute");
      return false;
    }
    try {
      setMuteMethod.invoke(managerInstance, muted);
    } catch (IllegalArgumentException e) {
      Log.e(TAG, "Bad arguments: " + e.getMessage());
      return false;
    } catch (IllegalAccessException e) {
      Log.e(TAG, "Class not permitted to be instantiated: " + e.getMessage());
      return false;
    } catch (InvocationTargetException e) {
      Log.e(TAG, "Method could not be invoked: " + e.getMessage());
      return false;
    }
    return true;
  }

  /**
   * Check if system volume is muted.
   *
   * @return True iff system is muted.
   */
  public final boolean isMuted() {
    if (setMuteMethod == null) {
      return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }
    // Stays false when reflection is unavailable or the call fails, so false can also mean the
    // state is unknown.
    boolean ret = false;
    if (managerInstance == null) {
      Log.e(TAG, "There is no audio manager object.");
    } else if (isMuteMethod == null) {
      Log.e(TAG, "There is no such invoked method:isMasterMute");
    } else {
      try {
        Boolean result = (Boolean) isMuteMethod.invoke(managerInstance);
        ret = result.booleanValue();
      } catch (IllegalAccessException e) {
        Log.e(TAG, "Access to method denied: " + e.getMessage());
      } catch (InvocationTargetException e) {
        Log.e(TAG, "Method could not be invoked: " + e.getMessage());
      }
    }
    return ret;
  }
}
