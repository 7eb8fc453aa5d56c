/*
 * Stand-in for the native side of the browser engine and the platform (the JNI library the app
 * would load): the project's native methods, answered plainly. The build compiles it for this
 * machine into target/libchromejni.so; the engine stand-in's LibraryLoader loads it.
 */
#include <jni.h>

/* BrowserVersion: this is not an official build, and its terms of service are an empty page. */
JNIEXPORT jboolean JNICALL
Java_com_google_android_apps_chrome_BrowserVersion_nativeIsOfficialBuild(JNIEnv *env, jclass c) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL
Java_com_google_android_apps_chrome_BrowserVersion_nativeGetTermsOfServiceHtml(
        JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "<html><head></head><body></body></html>");
}

JNIEXPORT jstring JNICALL
Java_com_google_android_apps_chrome_BrowserVersion_nativeGetTermsOfServiceString(
        JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "");
}

/*
 * WebappUtil: the web contents of a handle are the engine stand-in's ContentViewCore of that
 * handle; the delegates go to it. Showing, hiding and destroying them need no native work.
 */
static void set_delegate(JNIEnv *env, jint web_contents, const char *setter, const char *sig,
        jobject delegate) {
    jclass core_class = (*env)->FindClass(env, "org/chromium/content/browser/ContentViewCore");
    jobject core = (*env)->CallStaticObjectMethod(env, core_class,
            (*env)->GetStaticMethodID(env, core_class, "fromNativeWebContents",
                    "(I)Lorg/chromium/content/browser/ContentViewCore;"), web_contents);
    (*env)->CallVoidMethod(env, core, (*env)->GetMethodID(env, core_class, setter, sig), delegate);
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_webapp_WebappUtil_nativeInitWebContents(
        JNIEnv *env, jclass c, jint web_contents, jobject delegate) {
    set_delegate(env, web_contents, "setWebContentsDelegate",
            "(Lorg/chromium/content/browser/WebContentsDelegateAndroid;)V", delegate);
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_webapp_WebappUtil_nativeSetInterceptNavigationDelegate(
        JNIEnv *env, jclass c, jint web_contents, jobject delegate) {
    set_delegate(env, web_contents, "setInterceptNavigationDelegate",
            "(Lorg/chromium/components/navigation_interception/InterceptNavigationDelegate;)V",
            delegate);
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_webapp_WebappUtil_nativeWasShown(
        JNIEnv *env, jclass c, jint web_contents) {
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_webapp_WebappUtil_nativeWasHidden(
        JNIEnv *env, jclass c, jint web_contents) {
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_webapp_WebappUtil_nativeDestroyWebContents(
        JNIEnv *env, jclass c, jint web_contents) {
}

/* DeviceInfoProvider: the OEM model name is the device's model (android.os.Build.MODEL). */
JNIEXPORT jstring JNICALL
Java_com_google_android_apps_chrome_webapp_DeviceInfoProvider_nativeGetModelName(
        JNIEnv *env, jclass c) {
    jclass build = (*env)->FindClass(env, "android/os/Build");
    return (*env)->GetStaticObjectField(env, build,
            (*env)->GetStaticFieldID(env, build, "MODEL", "Ljava/lang/String;"));
}

/*
 * DemuxerStreamPlayer: the engine's demuxer of a page's media. The stand-in engine plays no media,
 * so it has no stream: nothing plays, there are no tracks and no duration, and a read gives nothing.
 */
JNIEXPORT jboolean JNICALL
Java_com_google_android_apps_chrome_media_DemuxerStreamPlayer_nativeIsPlaying(
        JNIEnv *env, jobject player, jint native_context) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_media_DemuxerStreamPlayer_nativeReadFromDemuxer(
        JNIEnv *env, jobject player, jint native_context, jint stream_index) {
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_media_DemuxerStreamPlayer_nativeSeek(
        JNIEnv *env, jobject player, jint native_context, jlong timestamp) {
}

JNIEXPORT jint JNICALL
Java_com_google_android_apps_chrome_media_DemuxerStreamPlayer_nativeSetupMediaInfo(
        JNIEnv *env, jobject player, jint native_context) {
    return 0;
}

/*
 * ThumbnailCache: the compositor's thumbnail layers. The stand-in has no compositor, so there is
 * one cache handle, no live layers, and layer updates and the selected tab have no one to reach.
 */
JNIEXPORT jint JNICALL
Java_com_google_android_apps_chrome_glui_thumbnail_ThumbnailCache_nativeInit(
        JNIEnv *env, jobject o, jboolean useOnlyVisible) {
    return 1;
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_glui_thumbnail_ThumbnailCache_nativeSetSelectedTab(
        JNIEnv *env, jobject o, jint tabId) {
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_glui_thumbnail_ThumbnailCache_nativeDestroy(
        JNIEnv *env, jclass c, jint cache) {
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_glui_thumbnail_ThumbnailCache_nativeUpdateLayer(
        JNIEnv *env, jobject o, jint cache, jint id, jint texture, jint width, jint height,
        jfloat offsetX, jfloat offsetY, jfloat scaleX, jfloat scaleY) {
}

JNIEXPORT jintArray JNICALL
Java_com_google_android_apps_chrome_glui_thumbnail_ThumbnailCache_nativeGetAllAttachedLiveLayers(
        JNIEnv *env, jobject o, jint cache) {
    return (*env)->NewIntArray(env, 0);
}
