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
