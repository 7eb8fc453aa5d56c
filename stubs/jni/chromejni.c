/*
 * Stand-in for the native side of the browser engine and the platform (the JNI library the app
 * would load): the project's native methods, answered plainly. The build compiles it for this
 * machine into target/libchromejni.so; the engine stand-in's LibraryLoader loads it.
 */
#include <jni.h>

/* BrowserVersion: this is not an official build, and it carries no terms of service. */
JNIEXPORT jboolean JNICALL
Java_com_google_android_apps_chrome_BrowserVersion_nativeIsOfficialBuild(JNIEnv *env, jclass c) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL
Java_com_google_android_apps_chrome_BrowserVersion_nativeGetTermsOfServiceHtml(
        JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_google_android_apps_chrome_BrowserVersion_nativeGetTermsOfServiceString(
        JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "");
}
