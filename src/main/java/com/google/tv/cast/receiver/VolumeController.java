package com.google.tv.cast.receiver;

import android.content.Context;

/**
 * The class provides the basic function to control the system volume.
 */
public final class VolumeController {

  /**
   * Every call delegates to AudioController, with the same ranges and fallbacks.
   */
  private AudioController audio;

  public VolumeController(Context context) {
    // Reflection setup runs once per VolumeController.
    audio = new AudioController(context);
  }

  /**
   * Get the current volume of the system.
   *
   * @return The value of volume, between 0.0 and 1.0.
   */
  public final double getVolume() {
    return audio.getVolume();
  }

  /**
   * Set system volume.
   *
   * @param level Target volume, range from 0.0 to 1.0.
   * @return the changed volume
   */
  public final double setVolume(double level) {
    // The range is not checked here either. The return value is the level read back after setting.
    return audio.setVolume(level);
  }

  /**
   * Set system muted.
   *
   * @param muted Target muted value.
   * @return True iff the muted value is set.
   */
  public final boolean setMuted(boolean muted) {
    return audio.setMuted(muted);
  }

  /**
   * Check if system volume is muted.
   *
   * @return True iff system is muted.
   */
  public final boolean isMuted() {
    return audio.isMuted();
  }
}
