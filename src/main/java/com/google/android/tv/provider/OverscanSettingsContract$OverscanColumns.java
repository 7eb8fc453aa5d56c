/*
 * Column names for stored overscan values, name and value, plus _id and _count from BaseColumns.
 */
package com.google.android.tv.provider;

import android.provider.BaseColumns;

public final class OverscanSettingsContract$OverscanColumns implements BaseColumns {
        public static final String NAME = "name";
        public static final String VALUE = "value";

        private OverscanSettingsContract$OverscanColumns() {
        }
    }
