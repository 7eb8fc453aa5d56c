/*
 * Loads one device's channels on a background thread by querying the streams content provider,
 * then returns them sorted by ChannelComparator. The flags bitmask decides whether disabled
 * channels are excluded and whether icons are built with each Channel. Rows that
 * StreamUtils.buildChannelFromCursor returns null for are dropped.
 */
package com.google.android.tv.mediadevices;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.google.android.tv.model.Channel;
import com.google.android.tv.model.ChannelComparator;
import com.google.android.tv.provider.MediaDevicesContract$Streams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoadChannelListTask extends AsyncTask<Void, Void, List<Channel>>
{
  private static final String CHANNELS_SELECTOR = "stream_type = ? AND device_id = ? AND channel_number NOT NULL";
  private static final Comparator<Channel> CHANNEL_COMPARATOR = new ChannelComparator();
  private static final String ENABLED_ONLY = " AND (disabled = 0 OR disabled IS NULL)";
  /**
   * The bits combine with OR. A value of 3 asks for enabled channels only and loads icons; 0, the
   * two-argument constructor's default, loads every numbered channel without icons.
   */
  public static final int FLAG_ENABLED_CHANNELS_ONLY = 1;
  public static final int FLAG_LOAD_CHANNEL_ICONS = 2;
  private Context mContext;
  private String mDeviceId;
  private int mFlags;

  public LoadChannelListTask(Context context, String deviceId)
  {
    this(context, deviceId, 0);
  }

  public LoadChannelListTask(Context context, String deviceId, int flags)
  {
    this.mContext = context;
    this.mDeviceId = deviceId;
    this.mFlags = flags;
  }

  protected List<Channel> doInBackground(Void[] params)
  {
    ArrayList<Channel> channels = new ArrayList<Channel>();
    boolean loadIcons = (0x2 & this.mFlags) != 0;
    Cursor cursor = null;
    try
    {
      String selection;
      if ((0x1 & this.mFlags) != 0)
        selection = "stream_type = ? AND device_id = ? AND channel_number NOT NULL" + " AND (disabled = 0 OR disabled IS NULL)";
      else
        selection = "stream_type = ? AND device_id = ? AND channel_number NOT NULL";
      // The two placeholders are bound to stream type "0" and this task's device id, and rows with
      // a null channel_number never match.
      cursor = StreamUtils.getMatchingStreams(this.mContext.getContentResolver(), MediaDevicesContract$Streams.STREAMS_PROJECTION, selection, new String[] { String.valueOf(0), this.mDeviceId }, "name");
      while (cursor.moveToNext())
      {
        Channel channel = StreamUtils.buildChannelFromCursor(cursor, loadIcons);
        if (channel != null)
          channels.add(channel);
      }
      // The provider's "name" order only settles ties, because Collections.sort is stable and
      // keeps equal elements in their existing order.
      Collections.sort(channels, CHANNEL_COMPARATOR);
    }
    finally
    {
      // Closing in finally releases the cursor even if building a channel throws partway through
      // the loop.
      if (cursor != null)
        cursor.close();
    }
    return channels;
  }
}
