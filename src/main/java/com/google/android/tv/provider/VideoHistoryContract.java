package com.google.android.tv.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The contract between the {@code VideoHistoryProvider} and its clients.
 * This provider contains data about the TV shows that viewers have watched
 * themselves on a particular device.
 */
public class VideoHistoryContract {
  /**
   * Used to build every content Uri below, so the provider must be registered under exactly this
   * authority for those Uris to resolve.
   */
  public static final String AUTHORITY = "com.google.tv.videohistory.VideoHistoryProvider";

  /** This class cannot be instantiated */
  private VideoHistoryContract() {}

  /** Various levels of confidence that an event's value in a {@link Visits} row is correct. */
  public enum Confidence {
    /** Nearly certain that the value in the row is accurate */
    HIGH,
    /** Somewhat certain that the value in the row is accurate */
    MEDIUM,
    /** Uncertain but deemed still better than any other alternative */
    LOW
  }

  /** Various types of visits the user makes to videos. */
  public enum VisitType {
    /** User visits a channel to watch a TV program. Corresponds to a live event.*/
    LIVE,
    /** User visits a recording to watch a TV program stored on a DVR. */
    RECORDING,
    /** User visits a VOD asset. */
    VOD,
    /** Used in the {@link VisitsColumns#VISIT_TYPE} field to indicate a visit
        which represents the TV getting turned off */
    OFF
  }

  /**
   * A visit to a {@code VISIT_TYPE} asset.
   * @see VisitsColumns
   */
  public static final class Visits {
    /**
     * MIME type for a set of visits; CONTENT_ITEM_TYPE is for a single visit.
     */
    public static final String CONTENT_TYPE
        = "vnd.android.cursor.dir/vnd.com.google.android.tv.visit_list";
    public static final String CONTENT_ITEM_TYPE
        = "vnd.android.cursor.item/vnd.com.google.android.tv.visit";
    /**
     * The content:// style URI for this table.
     */
    public static final Uri VISITS_URI = Uri.parse(
        "content://" + AUTHORITY + "/" + Visits.URI_PATH);

    /**
     * A compile-time constant, so VISITS_URI above sees its value even though it is declared
     * first.
     */
    public static final String URI_PATH = "visits";

    /** This class cannot be instantiated */
    private Visits() {}

    /**
     * Get a Uri for a visit.
     *
     * @param visitId The id of the visit to load.
     * @return URI for the supplied id.
     */
    public static final Uri getVisitUri(long visitId) {
      return Uri.parse("content://" + AUTHORITY + "/" + URI_PATH + "/" + visitId);
    }
  }

  /**
   * Columns for a {@link Visits} table.
   */
  public static final class VisitsColumns implements BaseColumns {
    /**
     * Inherits the _ID and _COUNT columns from BaseColumns. Time columns mix units: VISIT_TIME_MS
     * and CONTENT_START_TIME_MS are milliseconds, CONTENT_DURATION_S is seconds.
     */
    private VisitsColumns() {}

    /** Time (milliseconds since epoch) at which the visit was started.
     *  Example: 1382404860653
     */
    public static final String VISIT_TIME_MS = "visit_time_ms";

    /** Time (milliseconds since epoch) at which underlying content actually started.
     */
    public static final String CONTENT_START_TIME_MS = "content_start_time_ms";

    /**
     * Duration of the content, in seconds.
     */
    public static final String CONTENT_DURATION_S = "content_duration_s";

    /** The type of the visit. Can be LIVE, RECORDING, VOD, or OFF. */
    public static final String VISIT_TYPE = "visit_type";

    /**
     * Particular TV channel number on which the asset was aired.
     * Example: "6", "414.8"
     */
    public static final String CHANNEL_NUMBER = "channel_number";

    /**
     * Name of the channel on which the asset was aired.
     */
    public static final String CHANNEL_NAME = "channel_name";

    /**
     * Id of the lineup of the channel on which the asset was aired.
     */
    public static final String LINEUP_ID = "lineup_id";

    /**
     * A string identifying which lineup id provider was used.
     */
    public static final String LINEUP_ID_PROVIDER = "lineup_id_provider";

    /**
     * Content_id is an opaque string containing arbitrary id aspects of the content
     * visit.
     */
    public static final String CONTENT_ID = "content_id";

    /**
     * Generic uri from which the media is consumed.
     */
    public static final String CONTENT_URI = "content_uri";

    /**
     * The package that created this asset acquisition.
     */
    public static final String SOURCE_PACKAGE = "source_package";

    /**
     * The device that is playing back this program.
     */
    public static final String MEDIA_DEVICE_ID = "media_device_id";

    /**
     * Accuracy of the event times in this row.
     */
    public static final String ACCURACY_CONFIDENCE = "accuracy_confidence";

    /**
     * Completeness of the data in this row.
     */
    public static final String COMPLETENESS_CONFIDENCE = "completeness_confidence";
  }

}
