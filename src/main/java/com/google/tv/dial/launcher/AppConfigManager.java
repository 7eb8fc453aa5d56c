package com.google.tv.dial.launcher;

import android.content.ContentResolver;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.c.a;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Application configuration manager. Loads app config from built-in default app
 * config and user-defined config from the content resolver.
 */

public class AppConfigManager {
  private static final String TAG = "AppConfigManager";

  private final ContentResolver contentResolver;
  // Application configuration list.
  private final HashMap<String, AppConfig> configs = new HashMap<String, AppConfig>();

  // Raw configs (user defined configs) map used to detect config changes, when
  // raw config is not changed, parsing of config won't happen.
  private final HashMap<String, String> rawConfigs = new HashMap<String, String>();

  /**
   * @param contentResolver Resolver to load config from content provider.
   */
  public AppConfigManager(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
    loadDefaultConfigs();
  }

  /**
   * Convert one app config JSON object to AppConfig object.
   * 
   * @param config JSON object
   * @return AppConfig object.
   */
  private static AppConfig parseConfig(JSONObject config) {
    AppConfig appConfig = new AppConfig();
    try {
      appConfig.setAppName(config.getString("app_name"));

      appConfig.setUseChannel(config.optBoolean("use_channel", false));
      if (appConfig.isUseChannel()) {
        appConfig.setUrl(config.getString("url"));
      }

      appConfig.setAllowEmptyPostData(config.optBoolean("allow_empty_post_data", false));
      if (config.has("default_post_data")) {
        appConfig.setDefaultPostData(config.getString("default_post_data"));
        appConfig.setAllowEmptyPostData(true);
      }
      
      appConfig.setAllowStop(config.optBoolean("allow_stop", true));
      appConfig.setDialInfo(config.optString("dial_info", null));

      appConfig.setIgnorePostIfRunning(config.optBoolean("ignore_post_if_running", false));
    } catch (JSONException e) {
      Log.e(TAG, e.getMessage());
      appConfig = null;
    }

    return appConfig;
  }

  /**
   * Load default application configs from the built-in JSON.
   */
  private void loadDefaultConfigs() {
    try {
      JSONTokener tokener = new JSONTokener("[\n" +
          "{\n" +
          "  \"app_name\": \"ChromeCast\",\n" +
          "  \"url\": \"https://www.gstatic.com/cv/receiver.html?${POST_DATA}\",\n" +
          "  \"use_channel\": true},\n" +
          "{\n" +
          "  \"app_name\": \"PlayMovies\",\n" +
          "  \"url\": \"https://play.google.com/video/avi/eureka?${URL_ENCODED_POST_DATA}\",\n" +
          "  \"allow_empty_post_data\": true,\n" +
          "  \"use_channel\": true},\n" +
          "{\n" +
          "  \"app_name\": \"Netflix\",\n" +
          "  \"allow_empty_post_data\": true,\n" +
          "  \"dial_info\": \"<port>9080</port><capabilities>websocket</capabilities>\",\n" +
          "  \"ignore_post_if_running\": true\n" +
          "},\n" +
          "{\n" +
          "  \"app_name\": \"Fling\",\n" +
          "  \"url\": \"${POST_DATA}\",\n" +
          "  \"use_channel\": true}\n" +
          "]");
      JSONArray jsonConfigs = (JSONArray) tokener.nextValue();
      for (int i = 0; i < jsonConfigs.length(); ++i) {
        JSONObject config = (JSONObject) jsonConfigs.get(i);
        AppConfig appConfig = parseConfig(config);
        configs.put(appConfig.getAppName(), appConfig);
      }
    } catch (ParseException e) {
      Log.e(TAG, e.getMessage());
    } catch (JSONException e) {
      Log.e(TAG, e.getMessage());
    }
  }

  /**
   * Parse one app config from a '|'-separated config string.
   * 
   * @param configStr the config string.
   * @return The parsed AppConfig object.
   */
  private static AppConfig parseConfigString(String configStr) {
    AppConfig config = new AppConfig();
    String[] values = configStr.split("\\|");
    boolean success = true;
    int i = 0;
    for (AppConfigField field : AppConfigField.values()) {
      String value = i < values.length ? values[i] : "";
      if (!field.parser.parse(config, value)) {
        Log.w("AppConfigParser", String.format("Failed to parse %s: input value:%s", field.key,
            value));
        success = false;
        break;
      }
      ++i;
    }

    if (!success) {
      Log.w("AppConfigParser", "Failed to parse confing:" + configStr);
      config = null;
    }

    return config;
  }

  /**
   * Builds webapp launch url from POST data.
   * 
   * @param appName Name of receiver application.
   * @param postData POST data sent from sender.
   * @return webapp launch url.
   */
  public String buildLaunchUrl(String appName, String postData) {
    AppConfig config = getConfig(appName);
    String url = null;
    if (config != null) {
      if (TextUtils.isEmpty(postData)) {
        postData = config.getDefaultPostData();
      }

      if (TextUtils.isEmpty(postData)) {
        if (config.isAllowEmptyPostData()) {
          postData = "";
        } else {
          // Invalid POST data, return null.
          return url;
        }
      }

      url = config.getUrl();
      if (url.contains("${URL_ENCODED_POST_DATA}")) {
        url = url.replace("${URL_ENCODED_POST_DATA}", URLEncoder.encode(postData));
      } else {
        url = url.replace("${POST_DATA}", postData);
      }
    }

    return url;
  }

  /**
   * Check if the given app name need to use channel approach.
   * 
   * @param appName application name
   * @return true if need to use channel.
   */
  public boolean isUseChannel(String appName) {
    AppConfig config = getConfig(appName);
    return config == null ? false : config.isUseChannel();
  }

  /**
   * Check ignorePostIfRunning field in config.
   * 
   * @param appName application name
   * @return true to ignore post if running
   */
  public boolean isIgnorePostIfRunning(String appName) {
    AppConfig config = getConfig(appName);
    return config == null ? false : config.isIgnorePostIfRunning();
  }

  public AppConfig getConfig(String appName) {
    // Update configs if changed.
    String rawConfig = a.a(contentResolver, "cast:app_config." + appName);

    if (!TextUtils.isEmpty(rawConfig) && !rawConfig.equals(rawConfigs.get(appName))) {
      AppConfig config = parseConfigString(rawConfig);
      if (config != null && appName.equals(config.getAppName())) {
        Log.d(TAG, "New config:" + config.toString());
        configs.put(appName, config);
        rawConfigs.put(appName, rawConfig);
      } else {
        Log.w(TAG, "Failed to parse app config:" + rawConfig);
      }
    }

    AppConfig config = configs.get(appName);
    if (config == null || !config.isEnabled()) {
      config = null;
    }

    return config;
  }
}
