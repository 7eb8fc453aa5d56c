/*
 * Column names for lineup rows, covering the lineup, its operator and headend, its type, its icon,
 * and the preferred and two-way flags. They follow the order of LINEUPS_PROJECTION after _id,
 * which comes from BaseColumns.
 */
package com.google.android.tv.provider;

import android.provider.BaseColumns;

public final class MediaDevicesContract$LineupsColumns implements BaseColumns {
        public static final String LINEUP_ID = "lineup_id";
        public static final String LINEUP_NAME = "lineup_name";
        public static final String OPERATOR_ID = "operator_id";
        public static final String OPERATOR_NAME = "operator_name";
        public static final String HEADEND_NAME = "headend_name";
        public static final String LINEUP_TYPE = "lineup_type";
        public static final String ICON = "icon";
        public static final String PREFERRED = "preferred";
        public static final String SUPPORTS_TWO_WAY = "supports_two_way";

        private MediaDevicesContract$LineupsColumns() {
        }
    }
