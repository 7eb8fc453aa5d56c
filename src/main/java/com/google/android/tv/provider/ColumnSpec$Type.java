/*
 * Lists the kinds of values a column can hold. Each kind is tied to the Java class that represents
 * its values.
 */
package com.google.android.tv.provider;

public enum ColumnSpec$Type {
        BOOLEAN(Boolean.class),
        SHORT(Short.class),
        INTEGER(Integer.class),
        LONG(Long.class),
        LONG_TIME_MS(Long.class),
        FLOAT(Float.class),
        DOUBLE(Double.class),
        STRING(String.class),
        STRING_URI(String.class),
        ENUM(Enum.class),
        /**
         * The two blob kinds carry no class, so getClassRepresentation returns null for them.
         * Callers must check for null before using the result.
         */
        BLOB(null),
        BLOB_IMAGE(null);

        private final Class mClass;

        ColumnSpec$Type(Class clazz) {
            mClass = clazz;
        }

        public final Class getClassRepresentation() {
            return mClass;
        }
    }
