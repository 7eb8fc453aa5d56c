/*
 * Builds a sorted list adapter of countries from string arrays in a separate resource package, and
 * reads or writes the device country code through system properties. constructAdapter loads that
 * package's resources, pairs each code with the name at the same index, sorts the pairs by a
 * locale-aware comparison of names and wraps them in an ArrayAdapter. It returns null when the
 * package can't be loaded. getCountryCode prefers the override property over the persistent
 * country property, and updateCountryOverride writes that override, so a later getCountryCode
 * returns the new value.
 */
package com.google.android.tv.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.SystemProperties;
import android.util.Log;
import android.widget.ArrayAdapter;

import java.text.Collator;
import java.util.Arrays;
import java.util.Locale;

public class CountryPicker {

    private static final String TAG = "CountryPicker";

    private static final String COUNTRY_KEY = "persist.sys.country";
    private static final String COUNTRY_OVERRIDE_KEY = "persist.sys.country_override";

    private static final String RESOURCE_PACKAGE = "com.google.android.tv.resources";

    /**
     * Pairs a country code with its display name; both the natural order and toString use the
     * name, so sorting and the adapter rows show names.
     */
    public static class CountryInfo implements Comparable<CountryInfo> {
        /**
         * One collator for the default locale, created at class load and shared by every instance,
         * so names compare by locale rules rather than raw character values.
         */
        static final Collator sCollator = Collator.getInstance();

        String mCode;
        String mName;

        public CountryInfo(String code, String name) {
            mCode = code;
            mName = name;
        }

        @Override
        public int compareTo(CountryInfo another) {
            return sCollator.compare(this.mName, another.mName);
        }

        public String getCode() {
            return mCode;
        }

        public String getName() {
            return mName;
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    @SuppressWarnings("unchecked")
    public static ArrayAdapter constructAdapter(Context context) {
        // Delegates with a fixed item layout id and text field id.
        return constructAdapter(context, 17367170, 16908662);
    }

    @SuppressWarnings("unchecked")
    public static ArrayAdapter constructAdapter(Context context, int itemLayout,
            int fieldId) {
        Resources resources;
        try {
            // No code flag is passed, so only the package's resources are used from this context.
            Context packageContext = context.createPackageContext(RESOURCE_PACKAGE,
                    Context.CONTEXT_IGNORE_SECURITY);
            resources = packageContext.getResources();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Can't find app for package: " + RESOURCE_PACKAGE);
            // Either failure leaves resources null, so the method returns null instead of an
            // adapter and callers must handle that.
            resources = null;
        } catch (SecurityException se) {
            Log.e(TAG, "Security exception", se);
            resources = null;
        }

        ArrayAdapter<CountryInfo> mAdapter = null;
        if (resources != null) {
            // Country codes and localized names from the resource package.
            String[] mCountries;
            mCountries = resources.getStringArray(33882112);

            String[] mCountryNames;
            mCountryNames = resources.getStringArray(33882113);

            final int codeCount = mCountries.length;
            final int nameCount = mCountryNames.length;
            // A length mismatch is only logged; the code array alone decides how many entries are
            // built.
            if (nameCount != codeCount) {
                Log.e(TAG, "There are " + codeCount + " country codes, but " + nameCount
                        + " country names in current locale " + Locale.getDefault() + ".");
            }
            CountryInfo[] cins = new CountryInfo[codeCount];
            for (int i = 0; i < codeCount; ++i) {
                final String tCountryName;
                // With 3 codes and 2 names, the third entry shows its code as its name; names
                // beyond the code count are dropped.
                if (i < nameCount) {
                    tCountryName = mCountryNames[i];
                } else {
                    tCountryName = mCountries[i];
                }
                cins[i] = new CountryInfo(mCountries[i], tCountryName);
            }
            // Sorting goes through CountryInfo.compareTo, so the order follows the collator on
            // names, not on codes.
            Arrays.sort(cins);
            mAdapter = new ArrayAdapter<CountryInfo>(context, itemLayout, fieldId, cins);
        }
        return mAdapter;
    }

    /**
     * Obtain the country code.
     *
     * If an override is in place, that is the country code returned.
     * Otherwise, the persistent configuration value is returned.
     *
     * @return the country code.
     */
    public static String getCountryCode() {
        String value;
        try {
            value = SystemProperties.get(COUNTRY_OVERRIDE_KEY);
            // An empty override counts as unset, so the persistent country value is read instead.
            if (value == null || value.length() == 0) {
                value = SystemProperties.get(COUNTRY_KEY);
            }
        } catch (IllegalArgumentException e) {
            // The result may be null when property access throws.
            value = null;
        }
        return value;
    }

    public static void updateCountryOverride(String countryCode) {
        try {
            // A failed write is swallowed, so the caller gets no sign that the override was not
            // stored.
            SystemProperties.set(COUNTRY_OVERRIDE_KEY, countryCode);
        } catch (IllegalArgumentException e) {
            // Ignored.
        }
    }
}
