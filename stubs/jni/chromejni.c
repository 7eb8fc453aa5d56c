/*
 * Stand-in for the native side of the browser engine and the platform (the JNI library the app
 * would load): the project's native methods, answered plainly. The build compiles it for this
 * machine into target/libchromejni.so; the engine stand-in's LibraryLoader loads it.
 */
#include <jni.h>

/* BrowserVersion: not an official build; its terms of service are a line of placeholder text. */
JNIEXPORT jboolean JNICALL
Java_com_google_android_apps_chrome_BrowserVersion_nativeIsOfficialBuild(JNIEnv *env, jclass c) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL
Java_com_google_android_apps_chrome_BrowserVersion_nativeGetTermsOfServiceHtml(
        JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env,
            "<html><head></head><body><p>Placeholder terms of service.</p></body></html>");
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

/*
 * CompositorView: the native compositor that draws the layouts. The stand-in draws nothing; its
 * handle is 1.
 */
JNIEXPORT jint JNICALL
Java_com_google_android_apps_chrome_compositor_CompositorView_nativeInit(JNIEnv *env, jobject o) {
    return 1;
}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_compositor_CompositorView_nativeDestroy(
        JNIEnv *env, jclass c, jint compositor) {
}

/*
 * LayerDecorationCache: the compositor's layers of the tabs' decorations. The stand-in compositor
 * draws nothing, so it has one cache handle and keeps none of the bitmaps or measurements.
 */
JNIEXPORT jint JNICALL
Java_com_google_android_apps_chrome_compositor_LayerDecorationCache_nativeInit(
        JNIEnv *env, jobject o) {
    return 1;
}

#define DECORATION_CALL(name, ...) JNIEXPORT void JNICALL \
    Java_com_google_android_apps_chrome_compositor_LayerDecorationCache_##name( \
        JNIEnv *env, jobject o, jint cache, __VA_ARGS__) {}

JNIEXPORT void JNICALL
Java_com_google_android_apps_chrome_compositor_LayerDecorationCache_nativeDestroy(
        JNIEnv *env, jobject o, jint cache) {
}
DECORATION_CALL(nativeAttachCompositorView, jint compositorView)
DECORATION_CALL(nativeUpdateBackgroundLayerAssets, jobject bitmap, jfloat w, jfloat h)
DECORATION_CALL(nativeUpdateBackgroundLayerMeasurements, jint color, jfloat x, jfloat y)
DECORATION_CALL(nativeUpdateShadowLayerAssets, jobject bitmap, jfloat w, jfloat h)
DECORATION_CALL(nativeUpdateShadowLayerMeasurements, jfloat radius, jfloat l, jfloat t, jfloat r,
        jfloat b)
DECORATION_CALL(nativeUpdateCounterLayerAssets, jobject bitmap, jfloat w, jfloat h)
DECORATION_CALL(nativeUpdateBorderLayerAssets, jobject bitmap, jobject incognito, jfloat w,
        jfloat h)
DECORATION_CALL(nativeUpdateBorderLayerMeasurements, jfloat viewSize, jfloat headerWidth,
        jint ax, jint ay, jint aw, jint ah, jint bx, jint by, jint bw, jint bh, jfloat frameL,
        jfloat frameT, jfloat frameR, jfloat frameB, jfloat headerL, jfloat headerT,
        jfloat headerR, jfloat headerB)
DECORATION_CALL(nativeUpdateCloseButtonLayerAssets, jobject bitmap, jobject incognito,
        jobject pressed, jfloat w, jfloat h)
DECORATION_CALL(nativeUpdateCloseButtonLayerMeasurements, jfloat l, jfloat t, jfloat r, jfloat b)
DECORATION_CALL(nativeUpdateBackLogoLayerMeasurements, jint color, jint incognitoColor)
DECORATION_CALL(nativeUpdateBackLogoLayerAssets, jobject bitmap, jfloat w, jfloat h)
DECORATION_CALL(nativeUpdateTabLayerAssets, jobject body, jobject shadow, jfloat w, jfloat h)
DECORATION_CALL(nativeUpdateTabLayerMeasurements, jfloat x, jfloat y, jfloat w, jfloat h)
DECORATION_CALL(nativeUpdateTabStripLayerAssets, jobject strip, jobject incognitoStrip,
        jobject incognitoGuy, jfloat w, jfloat h)
DECORATION_CALL(nativeUpdateNewTabButtonLayerMeasurements, jfloat l, jfloat t, jfloat r, jfloat b)
DECORATION_CALL(nativeUpdateNewTabButtonLayerAssets, jobject bitmap, jobject pressed, jfloat w,
        jfloat h)
DECORATION_CALL(nativeUpdateTabModelSelectorButtonMeasurements, jfloat l, jfloat t, jfloat r,
        jfloat b)
DECORATION_CALL(nativeUpdateTabModelSelectorButtonAssets, jobject bitmap, jobject incognito,
        jfloat w, jfloat h)

/*
 * glui/thumbnail/ETC1: encodes a bitmap as ETC1 (OES_compressed_ETC1_RGB8_texture), for real.
 * The image is padded to whole 4x4 blocks by repeating its last row and column; each block is
 * 8 bytes, big-endian, in rows of blocks. Every block is coded in individual mode: two 4-bit base
 * colours, one per half (left and right, or top and bottom, whichever fits better), each with the
 * modifier table and per-pixel modifiers that fit its pixels best.
 */
static const int kModifiers[8][2] = {
    {2, 8}, {5, 17}, {9, 29}, {13, 42}, {18, 60}, {24, 80}, {33, 106}, {47, 183}};

static int bitmap_int(JNIEnv *env, jobject bitmap, const char *method) {
    jclass c = (*env)->GetObjectClass(env, bitmap);
    return (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, c, method, "()I"));
}

static int clamp255(int value) {
    return value < 0 ? 0 : value > 255 ? 255 : value;
}

/*
 * Codes the 8 pixels of one half. rgb holds the block's 16 pixels, 3 bytes each, in row order.
 * Sets the half's base colour, table and the 2-bit indices (per block pixel x * 4 + y); returns
 * the squared error.
 */
static long encode_half(const unsigned char *rgb, const int *pixels, int *base, int *table,
        int *indices) {
    long sums[3] = {0, 0, 0};
    for (int i = 0; i < 8; i++) {
        for (int c = 0; c < 3; c++) sums[c] += rgb[pixels[i] * 3 + c];
    }
    int color[3];
    for (int c = 0; c < 3; c++) {
        base[c] = (int) ((sums[c] * 15 + 8 * 255 / 2) / (8 * 255));
        color[c] = base[c] * 17;
    }
    long best = -1;
    for (int t = 0; t < 8; t++) {
        long error = 0;
        int chosen[8];
        for (int i = 0; i < 8; i++) {
            long pixelBest = -1;
            for (int index = 0; index < 4; index++) {
                int modifier = kModifiers[t][index & 1] * ((index & 2) ? -1 : 1);
                long e = 0;
                for (int c = 0; c < 3; c++) {
                    int d = clamp255(color[c] + modifier) - rgb[pixels[i] * 3 + c];
                    e += d * d;
                }
                if (pixelBest < 0 || e < pixelBest) {
                    pixelBest = e;
                    chosen[i] = index;
                }
            }
            error += pixelBest;
        }
        if (best < 0 || error < best) {
            best = error;
            *table = t;
            for (int i = 0; i < 8; i++) indices[pixels[i]] = chosen[i];
        }
    }
    return best;
}

static void encode_block(const unsigned char *rgb, unsigned char *out) {
    /* Block pixels are numbered y * 4 + x in rgb; halves for flip 0 (left, right) and 1. */
    static const int kHalves[2][2][8] = {
        {{0, 4, 8, 12, 1, 5, 9, 13}, {2, 6, 10, 14, 3, 7, 11, 15}},
        {{0, 1, 2, 3, 4, 5, 6, 7}, {8, 9, 10, 11, 12, 13, 14, 15}}};
    long bestError = -1;
    int bestFlip = 0, bestBase[2][3], bestTable[2], bestIndices[16];
    for (int flip = 0; flip < 2; flip++) {
        int base[2][3], table[2], indices[16];
        long error = encode_half(rgb, kHalves[flip][0], base[0], &table[0], indices)
                + encode_half(rgb, kHalves[flip][1], base[1], &table[1], indices);
        if (bestError < 0 || error < bestError) {
            bestError = error;
            bestFlip = flip;
            for (int h = 0; h < 2; h++) {
                bestTable[h] = table[h];
                for (int c = 0; c < 3; c++) bestBase[h][c] = base[h][c];
            }
            for (int i = 0; i < 16; i++) bestIndices[i] = indices[i];
        }
    }
    unsigned int high = 0, low = 0;
    high |= (unsigned) bestBase[0][0] << 28 | (unsigned) bestBase[1][0] << 24;
    high |= (unsigned) bestBase[0][1] << 20 | (unsigned) bestBase[1][1] << 16;
    high |= (unsigned) bestBase[0][2] << 12 | (unsigned) bestBase[1][2] << 8;
    high |= (unsigned) bestTable[0] << 5 | (unsigned) bestTable[1] << 2 | (unsigned) bestFlip;
    for (int y = 0; y < 4; y++) {
        for (int x = 0; x < 4; x++) {
            int index = bestIndices[y * 4 + x];
            int bit = x * 4 + y;
            low |= (unsigned) (index >> 1) << (16 + bit) | (unsigned) (index & 1) << bit;
        }
    }
    for (int i = 0; i < 4; i++) {
        out[i] = (unsigned char) (high >> (24 - 8 * i));
        out[4 + i] = (unsigned char) (low >> (24 - 8 * i));
    }
}

JNIEXPORT jint JNICALL
Java_com_google_android_apps_chrome_glui_thumbnail_ETC1_nativeGetEncodedWidth(
        JNIEnv *env, jclass c, jobject bitmap) {
    return (bitmap_int(env, bitmap, "getWidth") + 3) & ~3;
}

JNIEXPORT jint JNICALL
Java_com_google_android_apps_chrome_glui_thumbnail_ETC1_nativeGetEncodedHeight(
        JNIEnv *env, jclass c, jobject bitmap) {
    return (bitmap_int(env, bitmap, "getHeight") + 3) & ~3;
}

JNIEXPORT jint JNICALL
Java_com_google_android_apps_chrome_glui_thumbnail_ETC1_nativeGetEncodedDataSize(
        JNIEnv *env, jclass c, jobject bitmap) {
    return Java_com_google_android_apps_chrome_glui_thumbnail_ETC1_nativeGetEncodedWidth(
            env, c, bitmap)
            * Java_com_google_android_apps_chrome_glui_thumbnail_ETC1_nativeGetEncodedHeight(
                    env, c, bitmap) / 2;
}

/* Returns 0 once the output holds the image; -1 if it is too small or the bitmap is empty. */
JNIEXPORT jint JNICALL
Java_com_google_android_apps_chrome_glui_thumbnail_ETC1_nativeEncodeImage(
        JNIEnv *env, jclass c, jobject bitmap, jobject output) {
    int width = bitmap_int(env, bitmap, "getWidth");
    int height = bitmap_int(env, bitmap, "getHeight");
    unsigned char *out = (*env)->GetDirectBufferAddress(env, output);
    jlong capacity = (*env)->GetDirectBufferCapacity(env, output);
    int encodedWidth = (width + 3) & ~3, encodedHeight = (height + 3) & ~3;
    if (width <= 0 || height <= 0 || out == NULL
            || capacity < (jlong) encodedWidth * encodedHeight / 2) {
        return -1;
    }
    jintArray pixels = (*env)->NewIntArray(env, width * height);
    if (pixels == NULL) return -1;
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env,
            (*env)->GetObjectClass(env, bitmap), "getPixels", "([IIIIIII)V"),
            pixels, 0, width, 0, 0, width, height);
    jint *argb = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (int by = 0; by < encodedHeight; by += 4) {
        for (int bx = 0; bx < encodedWidth; bx += 4) {
            unsigned char rgb[16 * 3];
            for (int y = 0; y < 4; y++) {
                for (int x = 0; x < 4; x++) {
                    int px = bx + x < width ? bx + x : width - 1;
                    int py = by + y < height ? by + y : height - 1;
                    unsigned int color = (unsigned int) argb[py * width + px];
                    rgb[(y * 4 + x) * 3] = (unsigned char) (color >> 16);
                    rgb[(y * 4 + x) * 3 + 1] = (unsigned char) (color >> 8);
                    rgb[(y * 4 + x) * 3 + 2] = (unsigned char) color;
                }
            }
            encode_block(rgb, out + ((by / 4) * (encodedWidth / 4) + bx / 4) * 8);
        }
    }
    (*env)->ReleaseIntArrayElements(env, pixels, argb, JNI_ABORT);
    (*env)->DeleteLocalRef(env, pixels);
    return 0;
}
