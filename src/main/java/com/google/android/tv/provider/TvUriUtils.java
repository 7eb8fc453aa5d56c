package com.google.android.tv.provider;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.tv.model.ChannelNumber;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helpful methods and constants for developers who need to construct or extract TV-scheme Uris.
 */
public final class TvUriUtils {
  // Private constructor to disallow instantiation.
  private TvUriUtils() {}

  /**
   * The TV scheme: 'tv://'
   */
  public static final String TV_SCHEME = "tv";

  /**
   * The TV scheme Uris are of the form: 'tv://'
   */
  public static final String TV_SCHEME_QUALIFIED = TV_SCHEME + "://";

  /**
   * The Uri "host" indicating a request for the guide.
   */
  private static final String GUIDE_AUTHORITY = "guide";

  /**
   * The Uri "host" indicating a request for the DVR.
   */
  private static final String DVR_AUTHORITY = "dvr";

  /**
   * The Uri "host" indicating a request for a channel.
   */
  private static final String CHANNEL_AUTHORITY = "channel";

  /**
   * The Uri "host" indicating a request for a program.
   */
  private static final String PROGRAM_AUTHORITY = "program";

  /**
   * The Uri "host" indicating a request for VOD.
   */
  private static final String VOD_AUTHORITY = "vod";

  /**
   * Deep link Uri for passthrough mode.
   */
  public static final Uri PASSTHROUGH_URI = Uri.parse(TV_SCHEME_QUALIFIED + "passthrough");

  /**
   * Uri for a generic device.
   */
  public static final Uri GENERIC_DEVICE_URI = Uri.parse(TV_SCHEME_QUALIFIED + "generic");

  /**
   * Deep link Uri for launching into the guide.
   */
  public static final Uri GUIDE_URI = Uri.parse(TV_SCHEME_QUALIFIED + GUIDE_AUTHORITY);

  /**
   * Deep link Uri for launching into the DVR view.
   */
  public static final Uri DVR_URI = Uri.parse(TV_SCHEME_QUALIFIED + DVR_AUTHORITY);

  /**
   * Prefix for vendor-specific intent parameters.
   */
  public static final String VENDOR_QUERY_PARAMETER_PREFIX = "vnd";

  /**
   * A query parameter that contains the HTTP stream of the video that is
   * currently tuned to.
   */
  public static final String STREAM_URI_QUERY_PARAMETER = "streamUri";

  /**
   * Default value for deviceId query parameter in Intent data Uri, used when
   * no specific device ID is available.
   */
  public static final String DEFAULT_DEVICE_ID = "__default__";

  /**
   * Default Global Acquisition Uri when a device ID is not available
   */
  public static final Uri DEFAULT_ACQUISITION_URI = Uri.parse(TV_SCHEME_QUALIFIED);

  /**
   * Value to use for minor channel number string when there is no minor channel number.
   */
  public static final String NO_MINOR_NUMBER = "0";

  /** Defines possible epg vendor ids. */
  public static final String EPG_VENDOR_TMS = "tms";
  public static final String EPG_VENDOR_ROVI = "rovi";

  // Recording source client query parameters

  public static final String RECORDING_ID_QUERY_PARAMETER = "recordingId";

  // Channel client query parameters

  public static final String CHANNEL_QUERY_PARAMETER = "channel";
  public static final String DEVICE_ID_QUERY_PARAMETER = "deviceId";
  public static final String CHANNEL_NUMBER_QUERY_PARAMETER = "channelNumber";

  public static final String LINEUP_ID_QUERY_PARAMETER = "lineupId";
  public static final String EPG_VENDOR_ID_QUERY_PARAMETER = "epgVendorId";

  // Program client query parameters

  public static final String PROGRAM_ID_QUERY_PARAMETER = "programId";
  public static final String START_TIME_QUERY_PARAMETER = "startTime";
  public static final String END_TIME_QUERY_PARAMETER = "endTime";

  public static final String TMS_ID_QUERY_PARAMETER = "tid";
  public static final String ORIGINAL_AIR_DATE_QUERY_PARAMETER = "toad";

  // VOD client query parameters

  public static final String VOD_TYPE_QUERY_PARAMETER = "vodType";

  // Direct To Channel parameter
  public static final String DIRECT_TO_CHANNEL_PARAMETER = "directToChannel";

  // Default parameter values

  // Constant for the start buffer. The window in which an program is to be considered
  // as 'live' starts this many milliseconds before its start
  private static final long DEFAULT_START_BUFFER_MS = 5 * 60 * 1000L;  // 5 minutes
  /**
   * Applies to the raw parameter string before parsing, so "414.8" (5 chars) is parsed while any
   * string over 9 chars yields null.
   */
  private static final int MAX_CHANNEL_NUMBER_LENGTH = 9;

  /**
   * Append deviceId parameter
   */
  public static Uri addDeviceId(Uri vndUri, String deviceId) {
    // Appends without checking for an existing deviceId, so a Uri that already has one ends up
    // with two. getQueryParameter, and so getDeviceId, returns the first.
    return vndUri.buildUpon()
        .appendQueryParameter(DEVICE_ID_QUERY_PARAMETER, deviceId)
        .build();
  }

  /**
   * Update the Uri with vendor-specific query parameters.
   *
   * @param tvUri The Uri to which to add vendor-specific query parameters.
   * @param vendorSpecificExtras A map whose key value pairs contain the query
   *      parameter name and value, respectively. Keys must be prefixed with
   *      the reserved vendor query parameter prefix ('vnd').
   * @return A Uri containing the same segments as tvUri but with additional
   *      query parameters as specified in vendorSpecificExtras. Returns null
   *      if there are no unique vendor query parameters to be added.
   */
  public static Uri addVendorQueryParameters(Uri tvUri,
      Map<String, String> vendorSpecificExtras) {
    // An empty map yields null rather than the unchanged Uri, so callers must handle null here as
    // well as when no key qualifies.
    if (vendorSpecificExtras.isEmpty()) {
      return null;
    }

    boolean hasVendorParams = false;
    Uri.Builder uriBuilder = tvUri.buildUpon();
    for (Map.Entry<String, String> entry : vendorSpecificExtras.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      // The prefix check is case-sensitive. A key already present in tvUri is skipped, so existing
      // values are never overwritten or duplicated.
      if (key.startsWith(VENDOR_QUERY_PARAMETER_PREFIX)
          && tvUri.getQueryParameter(key) == null) {
        hasVendorParams = true;
        uriBuilder.appendQueryParameter(key, value);
      }
    }
    // Null also when every key was filtered out, for example {"vndA": "1"} against a Uri that
    // already has vndA.
    return hasVendorParams ? uriBuilder.build() : null;
  }

  /**
   * Extract vendor-specific query parameters from the URI. These will have
   * prefixes with the vendor-specific namespace ('vnd').
   *
   * @param tvUri The Uri from which to extract vendor-specific query
   *      parameters.
   * @param vendorSpecificExtras A Map to fill with the vendor-specific query
   *      parameters.
   * @return True if vendor-specific query parameters were extracted, false
   *      otherwise.
   */
  public static boolean extractVendorQueryParameters(Uri tvUri,
      Map<String, String> vendorSpecificExtras) {
    // The map is cleared first, so earlier contents are lost even when this returns false.
    vendorSpecificExtras.clear();
    Set<String> queryNames = tvUri.getQueryParameterNames();
    for (String name : queryNames) {
      if (name.startsWith(VENDOR_QUERY_PARAMETER_PREFIX)) {
        // getQueryParameterNames lists each name once and getQueryParameter returns the first
        // value, so a repeated parameter keeps only its first value.
        vendorSpecificExtras.put(name, tvUri.getQueryParameter(name));
      }
    }
    return !vendorSpecificExtras.isEmpty();
  }

  /**
   * Get the channel name from a Uri. For channel Uris of the form
   * tv://channel/2.1 or tv://channel/2.1?vendor=extras the first path segment is used;
   * otherwise the channel query parameter is returned.
   *
   * @param channelIntentUri The Uri from which to extract the channel name.
   * @return A string containing the channel name, or null if no channel is contained
   *      in the Uri.
   */
  public static String getChannelName(Uri channelIntentUri) {
    if (isChannel(channelIntentUri)) {
      List<String> segments = channelIntentUri.getPathSegments();
      if (segments != null && segments.size() > 0) {
        return channelIntentUri.getPathSegments().get(0);
      }
    }
    return channelIntentUri.getQueryParameter(CHANNEL_QUERY_PARAMETER);
  }

  /**
   * Retrieves the channel number from the channelNumber query parameter of a {@link Uri}.
   * <p>
   * Note that the channel number is not guaranteed to uniquely identify a channel.
   *
   * @param channelIntentUri The uri to extract the channel number from.
   * @return the {@link ChannelNumber} or null if not available.
   */
  public static ChannelNumber getChannelNumber(Uri channelIntentUri) {
    ChannelNumber channelNumber = null;
    String string = channelIntentUri.getQueryParameter(CHANNEL_NUMBER_QUERY_PARAMETER);

    // Validate the length, we don't expect channel number strings to be very long.
    if (string != null && string.length() <= MAX_CHANNEL_NUMBER_LENGTH) {
      try {
        channelNumber = new ChannelNumber(string);
      } catch (IllegalArgumentException ex) {
        // Invalid string.
      }
    }
    return channelNumber;
  }

  /**
   * Retrieves the channel number intent extra as a {@link String}. This works the same as
   * {@link #getChannelNumber(Uri)} except that this method will return the channel number as a
   * string.
   *
   * @return the {@link String} channel number or null if not available.
   */
  public static String getChannelNumberAsString(Uri channelIntentUri) {
    ChannelNumber channelNumber = getChannelNumber(channelIntentUri);
    // Returns ChannelNumber.toString(), not the raw query text.
    return channelNumber == null ? null : channelNumber.toString();
  }

  /**
   * Gets a channel tv-scheme uri with the channel id as its path.
   *
   * @param deviceId can be set to {@link TvUriUtils#DEFAULT_DEVICE_ID} for the baseline Input.
   * @param channelId the id of the channel
   */
  public static Uri getChannelTvUri(String deviceId, String channelId) {
    return new Uri.Builder()
        .scheme(TV_SCHEME)
        .authority(CHANNEL_AUTHORITY)
        .appendPath(channelId)
        .appendQueryParameter(DEVICE_ID_QUERY_PARAMETER, deviceId)
        .build();
  }

  /**
   * Gets a channel tv-scheme uri with the channel id as its path and the channel number as a
   * query parameter.
   * <br>
   * The channel number is not guaranteed to uniquely identify a channel.
   *
   * @param deviceId can be set to {@link TvUriUtils#DEFAULT_DEVICE_ID} for the baseline Input.
   * @param channelId the id of the channel
   * @param channelNumber the string representation of the channel number.
   */
  public static Uri getChannelTvUri(String deviceId, String channelId, String channelNumber) {
    return new Uri.Builder()
        .scheme(TV_SCHEME)
        .authority(CHANNEL_AUTHORITY)
        .appendPath(channelId)
        .appendQueryParameter(DEVICE_ID_QUERY_PARAMETER, deviceId)
        .appendQueryParameter(CHANNEL_NUMBER_QUERY_PARAMETER, channelNumber)
        .build();
  }


  /**
   * Gets a channel tv-scheme uri that identifies the channel by its number and is flagged
   * as direct to channel.
   * <br>
   * The channel number is not guaranteed to uniquely identify a channel.
   *
   * @param deviceId can be set to {@link TvUriUtils#DEFAULT_DEVICE_ID} for the baseline Input.
   * @param terrestrialChannelNumber the terrestrial channel number of the channel
   */
  public static Uri getChannelTvUriByChannelId(String deviceId, String terrestrialChannelNumber) {
    // Has no path segment and no channel parameter, so getChannelName returns null for this Uri.
    // The number is read back via getChannelNumber.
    return new Uri.Builder()
        .scheme(TV_SCHEME)
        .authority(CHANNEL_AUTHORITY)
        .appendQueryParameter(CHANNEL_NUMBER_QUERY_PARAMETER, terrestrialChannelNumber)
        .appendQueryParameter(DEVICE_ID_QUERY_PARAMETER, deviceId)
        .appendQueryParameter(DIRECT_TO_CHANNEL_PARAMETER, Boolean.toString(true))
        .build();
  }


  /**
   * Checks whether the Uri is a TV Uri with the directToChannel query parameter set to true
   */
  public static boolean isDirectToChannel(Uri tvUri) {
    // parseBoolean is true only for "true" in any case. A missing parameter or a non-tv Uri gives
    // false.
    return isTvUri(tvUri) && Boolean.parseBoolean(
        tvUri.getQueryParameter(DIRECT_TO_CHANNEL_PARAMETER));
  }

  /**
   * Gets the deviceId query parameter from the Uri
   */
  public static String getDeviceId(Uri tvUri) {
    return tvUri.getQueryParameter(DEVICE_ID_QUERY_PARAMETER);
  }

  /**
   * Gets the endTime query parameter from the Uri
   */
  public static Long getEndTimeS(Uri tvUri) {
    return getLongParameter(tvUri, END_TIME_QUERY_PARAMETER);
  }

  /**
   * Gets a human-readable String representing the event in the Uri
   *
   * @param tvUri The Uri of the program or recording for which to obtain the name
   * @return A non-null String containing the program title, or the empty string
   * if the event contains no name.
   */
  public static String getEventName(Uri tvUri) {
    // Read under a literal key that has no constant in this class.
    String eventName = "";
    String rawEventName = tvUri.getQueryParameter("eventName");
    if (rawEventName == null) {
      return eventName;
    }
    try {
      // getQueryParameter has already decoded the value once; this decodes it again, so '+'
      // becomes a space and escapes are resolved a second time. UTF-8 is always supported by Java,
      // so the UnsupportedEncodingException branch does not run in practice.
      eventName = URLDecoder.decode(rawEventName, "UTF-8");
    } catch (UnsupportedEncodingException uee) {
      eventName = "";
    } catch (IllegalArgumentException iae) {
      // The once-decoded value is not a valid escaped string, so it is used as is.
      eventName = rawEventName;
    }
    return eventName;
  }

  /**
   * Get the lineup id from a program or channel Uri. This method assumes that the program or
   * channel Uri has the standard TV intent format:
   * tv://program/123.4 or tv://channel/2.1?vendor=extras
   *
   * @param programOrChannelIntentUri The Uri from which to extract the lineup id.
   * @return A string containing the lineup id or null when it cannot be found.
   */
  public static String getLineupId(Uri programOrChannelIntentUri) {
    return programOrChannelIntentUri.getQueryParameter(LINEUP_ID_QUERY_PARAMETER);
  }

  /**
   * Shared by getStartTimeS and getEndTimeS, whose values are seconds. Missing, empty, non-numeric
   * or out-of-range values give null, never an exception. For example "1382404860" gives
   * 1382404860L.
   */
  private static Long getLongParameter(Uri tvUri, String parameterName) {
    String value = tvUri.getQueryParameter(parameterName);

    // Fast return if parameter not present.
    if (TextUtils.isEmpty(value)) {
      return null;
    }

    Long decodedValue = null;
    try {
      decodedValue = Long.valueOf(value);
    } catch (NumberFormatException ex) {
      // Invalid number supplied.
    }
    return decodedValue;
  }

  /**
   * Get the program id from a program Uri. This method assumes that the special
   * program Uri has the standard TV intent format:
   * tv://program/123.4 or tv://program/123.4?vendor=extras
   *
   * @param programIntentUri The Uri from which to extract the program id.
   * @return A string containing the program id, or null if the Uri does not
   *      contain a program id.
   */
  public static String getProgramId(Uri programIntentUri) {
    // Only the programId query parameter is read; path segments are ignored.
    return programIntentUri.getQueryParameter(PROGRAM_ID_QUERY_PARAMETER);
  }

  /**
   * Builds a TV scheme Uri for a specific program from an already encoded query.
   */
  public static Uri getProgramTvUri(String programIdQuery) {
    // The query is inserted without encoding, so the caller must pass it already encoded. The Uri
    // has no path.
    return new Uri.Builder()
        .scheme(TV_SCHEME)
        .authority(PROGRAM_AUTHORITY)
        .encodedQuery(programIdQuery)
        .build();
  }

  /**
   * Gets the recording ID from a Uri.
   *
   * @param tvUri The Uri from which to extract the recording id.
   * @return The recording ID, or null if it cannot be found.
   */
  public static String getRecordingId(Uri tvUri) {
    return tvUri.getQueryParameter(RECORDING_ID_QUERY_PARAMETER);
  }

  /**
   * Gets a Uri referencing a specific recording and device.
   *
   * @param recordingId The id of the active recording.
   * @param deviceId The id of the input
   */
  public static Uri getRecordingTvUri(String deviceId, String recordingId) {
    // Uses the dvr authority, so isRecording is true for the result.
    return new Uri.Builder()
        .scheme(TV_SCHEME)
        .authority(DVR_AUTHORITY)
        .appendQueryParameter(RECORDING_ID_QUERY_PARAMETER, recordingId)
        .appendQueryParameter(DEVICE_ID_QUERY_PARAMETER, deviceId)
        .build();
  }

  /**
   * Gets the startTime query parameter from the Uri
   */
  public static Long getStartTimeS(Uri tvUri) {
    return getLongParameter(tvUri, START_TIME_QUERY_PARAMETER);
  }

  /**
   * Gets a Uri referencing a specific program and device.
   *
   * @param programId The id of the program.
   * @param deviceId The id of the input
   */
  public static Uri getVodTvUri(String deviceId, String programId) {
    return new Uri.Builder()
        .scheme(TV_SCHEME)
        .authority(VOD_AUTHORITY)
        .appendQueryParameter(PROGRAM_ID_QUERY_PARAMETER, programId)
        .appendQueryParameter(DEVICE_ID_QUERY_PARAMETER, deviceId)
        .build();
  }

  /**
   * Gets the vodType query parameter from the Uri
   */
  public static String getVodType(Uri tvUri) {
    return tvUri.getQueryParameter(VOD_TYPE_QUERY_PARAMETER);
  }

  /**
   * Determines whether a Uri points to a channel
   */
  public static boolean isChannel(Uri tvUri) {
    if (!isTvUri(tvUri)) {
      return false;
    }
    // The authority match is case-sensitive, although the scheme match in isTvUri is not.
    return CHANNEL_AUTHORITY.equals(tvUri.getAuthority());
  }

  /**
   * Determines whether a Uri points to the DVR
   */
  public static boolean isDvr(Uri tvUri) {
    return isTvUri(tvUri) && DVR_AUTHORITY.equals(tvUri.getAuthority());
  }

  /**
   * Determines whether a Uri points to the guide
   */
  public static boolean isGuide(Uri tvUri) {
    return isTvUri(tvUri) && GUIDE_AUTHORITY.equals(tvUri.getAuthority());
  }

  /**
   * Convenience method to determine whether a Uri points to a
   * program which is currently live or within {@link #DEFAULT_START_BUFFER_MS}
   * milliseconds of its start time. If the Uri's program is not currently
   * live or about to be live, this method returns false.
   * For more precise control, use
   * {@link #isLiveProgram(Uri, long)}
   */
  public static boolean isLiveOrAboutToShowProgram(Uri tvUri) {
    return isLiveProgram(tvUri, DEFAULT_START_BUFFER_MS);
  }

  /**
   * Convenience method to determine whether a Uri points to a
   * program which is currently live. If the Uri's program is
   * not currently live, this method returns false.
   */
  public static boolean isLiveProgram(Uri tvUri) {
    return isLiveProgram(tvUri, 0);
  }

  /**
   * Convenience method to determine whether a Uri specifies
   * a program which is currently aired or about to be aired.
   * For example, a program that has a start time two minutes
   * in the future is "about to be aired". This method might
   * return true depending on the bufferTime parameter of this
   * method and of whether it is deemed to be considered as aired
   * about to be aired.
   *
   * @param tvUri Uri to inspect.
   * @param bufferTime A quantity in milliseconds to be subtracted
   *     from the start time of the program. This is used to
   *     extend the window of the program to a bit before the
   *     start time.
   * @return true if the Uri corresponds to an Intent to
   *     a program that is live or about to be aired.
   * @see #DEFAULT_START_BUFFER_MS
   */
  public static boolean isLiveProgram(Uri tvUri, long bufferTime) {
    // Check all the necessary preconditions. The Uri must be a tv Uri.
    // The tv Uri must be a "program" tv Uri.
    // The query parameters must be present.
    if (!isTvUri(tvUri) || !isProgram(tvUri)) {
      return false;
    }

    String startTimeString = tvUri.getQueryParameter(START_TIME_QUERY_PARAMETER);
    String endTimeString = tvUri.getQueryParameter(END_TIME_QUERY_PARAMETER);

    // Both times must be present; an empty string counts as missing.
    if (!isProgram(tvUri) || TextUtils.isEmpty(startTimeString) || TextUtils.isEmpty(endTimeString)) {
      return false;
    }

    // Times in the Uri are in seconds, bufferTime is in milliseconds
    long startTime;
    long endTime;
    try {
      startTime = (Long.parseLong(startTimeString) * 1000) - bufferTime;
      // The buffer widens only the start; the end is not extended.
      endTime = Long.parseLong(endTimeString) * 1000;
    } catch (NumberFormatException ex) {
      // Invalid number supplied.
      return false;
    }

    long now = System.currentTimeMillis();
    // Both bounds are strict: now exactly at the shifted start or at the end gives false.
    return startTime < now && now < endTime;
  }

  /**
   * Return true if the passed-in Uri requests that a TV app be launched
   * to manage input output from passthrough sources.
   */
  public static boolean isPassthrough(Uri tvUri) {
    if (!isTvUri(tvUri)) {
      return false;
    }
    // Unlike the other authority checks, this one ignores case. The path and query are not
    // examined.
    return PASSTHROUGH_URI.getAuthority().equalsIgnoreCase(tvUri.getAuthority());
  }

  /**
   * Determines whether a Uri points to a program
   */
  public static boolean isProgram(Uri tvUri) {
    if (!isTvUri(tvUri)) {
      return false;
    }
    return PROGRAM_AUTHORITY.equals(tvUri.getAuthority());
  }

  /**
   * Determines whether a Uri points to a recording
   */
  public static boolean isRecording(Uri tvUri) {
    if (!isTvUri(tvUri)) {
      return false;
    }
    return DVR_AUTHORITY.equals(tvUri.getAuthority());
  }

  /**
   * Determines whether the given Uri has the TV scheme.
   */
  public static boolean isTvUri(Uri uri) {
    if (uri == null) {
      return false;
    }
    // Null gives false, so every is* method in this class accepts null.
    return TV_SCHEME.equalsIgnoreCase(uri.getScheme());
  }

  /**
   * Determines whether a Uri points to Video On Demand
   */
  public static boolean isVod(Uri tvUri) {
    if (!isTvUri(tvUri)) {
      return false;
    }
    return VOD_AUTHORITY.equals(tvUri.getAuthority());
  }

  /**
   * Remove deviceId parameter with the default device ID value
   *
   * Create copy rather than modifying Uri in place
   */
  public static Uri removeDefaultDeviceId(Uri vndUri) {
    // Removes deviceId only when its value is exactly "__default__"; any other deviceId is kept.
    return removeQueryParameter(vndUri, DEVICE_ID_QUERY_PARAMETER, DEFAULT_DEVICE_ID);
  }

  /**
   * Remove deviceId parameter
   *
   * Create copy rather than modifying Uri in place
   */
  public static Uri removeDeviceId(Uri vndUri) {
    return removeQueryParameter(vndUri, DEVICE_ID_QUERY_PARAMETER, null);
  }

  // Drops the key when match is null, otherwise only when its value equals match.
  private static Uri removeQueryParameter(Uri uri, String key, String match) {
    // Returns the same instance when the key is absent.
    if (uri.getQueryParameter(key) == null) {
      return uri;
    }

    // The query is rebuilt from distinct names with first values, so repeated parameters collapse:
    // ?a=1&a=2 becomes ?a=1.
    Uri.Builder builder = uri.buildUpon().clearQuery();
    for (String name : uri.getQueryParameterNames()) {
      String value = uri.getQueryParameter(name);
      if (!key.equals(name)) {
        builder.appendQueryParameter(name, value);
      } else if (match != null) {
        if (match.equals(value)) {
          continue;
        }
        builder.appendQueryParameter(name, value);
      }
    }
    return builder.build();
  }

  /**
   * Replace deviceId parameter
   *
   * Create copy rather than modifying Uri in place
   */
  public static Uri replaceDefaultDeviceId(Uri vndUri, String deviceId) {
    return replaceQueryParameter(vndUri, DEVICE_ID_QUERY_PARAMETER,
            DEFAULT_DEVICE_ID, deviceId);
  }

  private static Uri replaceQueryParameter(Uri uri, String key, String match, String replace) {
    if (uri.getQueryParameter(key) == null) {
      return uri;
    }
    Uri.Builder builder = uri.buildUpon().clearQuery();
    for (String name : uri.getQueryParameterNames()) {
      String value = uri.getQueryParameter(name);
      // Only the matching key with the matching value is replaced; other parameters are
      // re-appended unchanged.
      if (key.equals(name) && value.equals(match)) {
        value = replace;
      }
      builder.appendQueryParameter(name, value);
    }
    return builder.build();
  }

  /**
   * Returns a Uri that can be used to launch one of the specific
   * TV modes, or null if the string does not match.
   */
  public static Uri uriForLiveTvMode(String launchLiveTvMode) {
    // Null selects passthrough rather than returning null. Only the exact lowercase strings "dvr"
    // and "guide" match; anything else gives null.
    if (launchLiveTvMode == null) {
      return PASSTHROUGH_URI;
    } else if (DVR_AUTHORITY.equals(launchLiveTvMode)) {
      return DVR_URI;
    } else if (GUIDE_AUTHORITY.equals(launchLiveTvMode)) {
      return GUIDE_URI;
    }
    return null;
  }
}
