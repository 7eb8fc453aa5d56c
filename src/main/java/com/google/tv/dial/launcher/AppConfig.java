package com.google.tv.dial.launcher;

import java.util.Arrays;

/**
 * Application configuration.
 */

public final class AppConfig {

  private String appName;
  private boolean allowEmptyPostData = false;
  private String url;
  private boolean allowStop = true;
  private String defaultPostData;
  private boolean useChannel = false;
  private boolean enabled = true;
  private String dialInfo;
  private boolean ignorePostIfRunning = false;

  public AppConfig() {
    // This constructor is intentionally empty.
  }

  /**
   * Return true if string a equals to b. (null is acceptable for both a and b).
   * 
   * @param a string a to compare
   * @param b string b to compare
   * @return true a equals to b.
   */
  private static boolean equalStrings(String a, String b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Gets application name.
   * 
   * @return application name
   */
  public String getAppName() {
    return com.google.android.b.c.c(appName);
  }

  /**
   * Sets application name.
   * 
   * @param appName application name.
   */
  public void setAppName(String appName) {
    this.appName = appName;
  }

  /**
   * Sets allow empty POST data.
   * 
   * @param allowEmptyPostData true if allow empty POST data.
   */
  public void setAllowEmptyPostData(boolean allowEmptyPostData) {
    this.allowEmptyPostData = allowEmptyPostData;
  }

  /**
   * Gets webapp launch URL.
   * 
   * @return webapp launch URL.
   */
  public String getUrl() {
    return com.google.android.b.c.c(url);
  }

  /**
   * Sets webapp launch URL.
   * 
   * @param url webapp launch URL.
   */
  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Sets allow stop. Allow stop in false will ignore STOP command for this app.
   * 
   * @param allowStop true if allow STOP command to stop the app.
   */
  public void setAllowStop(boolean allowStop) {
    this.allowStop = allowStop;
  }

  /**
   * Gets default POST data string.
   * 
   * @return default POST data string.
   */
  public String getDefaultPostData() {
    return com.google.android.b.c.c(defaultPostData);
  }

  /**
   * Sets default POST data string.
   * 
   * @param defaultPostData default POST data string.
   */
  public void setDefaultPostData(String defaultPostData) {
    this.defaultPostData = defaultPostData;
  }

  /**
   * Set useChannel.
   * 
   * @param useChannel true to use channel for this app.
   */
  public void setUseChannel(boolean useChannel) {
    this.useChannel = useChannel;
  }

  /**
   * Sets dial info.
   * 
   * @param dialInfo dial info string.
   */
  public void setDialInfo(String dialInfo) {
    this.dialInfo = dialInfo;
  }

  /**
   * Sets the config to be enabled/disabled.
   * 
   * @param enabled true to use this config.
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   * Returns value of allowEmptyPostData.
   * 
   * @return allow no POST data
   */
  public boolean isAllowEmptyPostData() {
    return allowEmptyPostData;
  }

  /**
   * Sets ignorePostIfRunning.
   * 
   * @param ignorePostIfRunning true if ignore POST data when app is running.
   */
  public void setIgnorePostIfRunning(boolean ignorePostIfRunning) {
    this.ignorePostIfRunning = ignorePostIfRunning;
  }

  /**
   * Returns value of allowStop.
   * 
   * @return allowStop
   */
  public boolean isAllowStop() {
    return allowStop;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof AppConfig &&
        equalStrings(appName, ((AppConfig) obj).appName) &&
        equalStrings(url, ((AppConfig) obj).url) &&
        equalStrings(defaultPostData, ((AppConfig) obj).defaultPostData) &&
        allowEmptyPostData == ((AppConfig) obj).allowEmptyPostData &&
        useChannel == ((AppConfig) obj).useChannel &&
        allowStop == ((AppConfig) obj).allowStop &&
        enabled == ((AppConfig) obj).enabled &&
        equalStrings(dialInfo, ((AppConfig) obj).dialInfo) && 
        ignorePostIfRunning == ((AppConfig) obj).ignorePostIfRunning;
  }

  /**
   * Returns value of useChannel.
   * 
   * @return useChannel
   */
  public boolean isUseChannel() {
    return useChannel;
  }

  /**
   * Returns value of enabled.
   * 
   * @return enabled
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Gets dial info field.
   * 
   * @return dial info.
   */
  public String getDialInfo() {
    return com.google.android.b.c.c(dialInfo);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {
        appName,
        url,
        defaultPostData,
        allowEmptyPostData,
        useChannel,
        allowStop,
        enabled,
        dialInfo,
        ignorePostIfRunning
    });
  }

  /**
   * Returns value of ignorePostIfRunning.
   * 
   * @return ignorePostIfRunning
   */
  public boolean isIgnorePostIfRunning() {
    return ignorePostIfRunning;
  }

  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder();
    buf.append(String.format("app_name:%s\r\n", com.google.android.b.c.c(appName)))
        .append(String.format("url:%s\r\n", com.google.android.b.c.c(url)))
        .append(String.format("default_post_data:%s\r\n", com.google.android.b.c.c(defaultPostData)))
        .append(String.format("allow_empty_post_data:%s\r\n", allowEmptyPostData))
        .append(String.format("allow_stop:%s\r\n", allowStop))
        .append(String.format("use_channel:%s\r\n", useChannel))
        .append(String.format("enabled:%s\r\n", enabled))
        .append(String.format("dial_info:%s\r\n", com.google.android.b.c.c(dialInfo)))
        .append(String.format("ignorePostIfRunning:%s\r\n", ignorePostIfRunning));

    return buf.toString();
  }
}
