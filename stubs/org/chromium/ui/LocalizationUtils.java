// Stand-in for the browser engine's locale helpers (org.chromium, not rebuilt here).
package org.chromium.ui;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class LocalizationUtils {
    public static boolean isSystemLayoutDirectionRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;
    }

    /** The default locale as a language tag, such as "en-US". */
    public static String getDefaultLocale() {
        return Locale.getDefault().toLanguageTag();
    }
}
