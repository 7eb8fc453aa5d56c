package com.google.android.tv.provider;

import android.content.ContentValues;
import android.database.AbstractCursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.CursorWindow;
import android.os.Bundle;

/**
 * A cursor implementation that exposes a static matrix of values. A subclass is responsible for
 * implementing the getInternal to provide the matrix of Objects.
 */
public abstract class StaticMatrixCursor extends AbstractCursor {
    /**
     * The column names in the cursor.
     */
    final String[] mColumnNames;

    /**
     * An object for pass around meta data to other components.
     */
    private final Bundle mExtras;

    /**
     * Constructor.
     */
    StaticMatrixCursor(String[] columnNames, Bundle extras) {
        if (columnNames == null) {
            throw new IllegalArgumentException("columnNames cannot be null");
        }
        if (columnNames.length == 0) {
            throw new IllegalArgumentException("Must have at least one column");
        }
        mColumnNames = columnNames;
        if (extras == null) {
            throw new IllegalArgumentException("extras cannot be null");
        }
        mExtras = extras;
    }

    /**
     * A StaticMatrixCursor that exposes an array of ContentValues.
     */
    public static StaticMatrixCursor forContentValues(String[] columnNames,
            ContentValues[] contents, Bundle extras) {
        return new StaticMatrixCursor$FromContentValues(columnNames, contents, extras);
    }

    /**
     * A StaticMatrixCursor that exposes an array of Object arrays.
     */
    public static StaticMatrixCursor forContents(String[] columnNames, Object[][] contents,
            Bundle extras) {
        return new StaticMatrixCursor$FromContentArrays(columnNames, contents, extras);
    }

    /**
     * For the given column, get the Object (presumably constructed with data from getInternal
     * calls) and perform bounds checking.
     */
    private Object get(int column) {
        if ((column < 0) || (column >= mColumnNames.length)) {
            throw new CursorIndexOutOfBoundsException("Requested column: " + column
                    + ", # of columns: " + mColumnNames.length);
        }
        if (mPos < 0) {
            throw new CursorIndexOutOfBoundsException("Before first row.");
        }
        if (mPos >= getCount()) {
            throw new CursorIndexOutOfBoundsException("After last row.");
        }
        return getInternal(mPos, column);
    }

    private static int getTypeOfObject(Object obj) {
        final int type;
        if (obj == null) {
            type = FIELD_TYPE_NULL;
        } else if (obj instanceof byte[]) {
            type = FIELD_TYPE_BLOB;
        } else if ((obj instanceof Float) || (obj instanceof Double)) {
            type = FIELD_TYPE_FLOAT;
        } else if ((obj instanceof Long) || (obj instanceof Integer)) {
            type = FIELD_TYPE_INTEGER;
        } else {
            type = FIELD_TYPE_STRING;
        }
        return type;
    }

    /**
     * Fills the specified buffer with the data at the specified range.
     */
    @Override
    @SuppressWarnings("unused")
    public void fillWindow(int startPos, CursorWindow window) {
        if ((startPos < 0) || (startPos >= getCount())) {
            return;
        }

        final int oldPos = mPos;
        window.acquireReference();
        try {
            mPos = startPos - 1;
            window.clear();
            window.setStartPosition(startPos);
            final int columns = getColumnCount();
            window.setNumColumns(columns);
            while (moveToNext() && window.allocRow()) {
                for (int i = 0; i < columns; i++) {
                    final int type = getType(i);

                    if (type == FIELD_TYPE_NULL) {
                        if (!window.putNull(mPos, i)) {
                            // The value did not fit in the window.
                            window.freeLastRow();
                            break;
                        }

                    } else if (type == FIELD_TYPE_BLOB) {
                        if (!window.putBlob(getBlob(i), mPos, i)) {
                            // The blob was too big to fit in the window.
                            window.freeLastRow();
                            break;
                        }

                    } else {
                        // It's everything else, except for FIELD_TYPE_BLOB,
                        // FIELD_TYPE_NULL, which is a STRING.
                        if (!window.putString(getString(i), mPos, i)) {
                            // The string was too big to fit in the window.
                            window.freeLastRow();
                            break;
                        }
                    }
                }
            }
        } catch (IllegalStateException e){

        } finally {
          mPos = oldPos;
          window.releaseReference();
        }
    }

    @Override
    public byte[] getBlob(int column) {
        return (byte[]) get(column);
    }

    @Override
    public String[] getColumnNames() {
        return mColumnNames;
    }

    @Override
    public double getDouble(int column) {
        final Object obj = get(column);
        return (obj == null) ? 0 : ((Number) obj).doubleValue();
    }

    @Override
    public Bundle getExtras() {
        return mExtras;
    }

    @Override
    public float getFloat(int column) {
        final Object obj = get(column);
        return (obj == null) ? 0 : ((Number) obj).floatValue();
    }

    @Override
    public int getInt(int column) {
        final Object obj = get(column);
        return (obj == null) ? 0 : ((Number) obj).intValue();
    }

    abstract Object getInternal(int row, int column);

    @Override
    public long getLong(int column) {
        final Object obj = get(column);
        return (obj == null) ? 0 : ((Number) obj).longValue();
    }

    @Override
    public short getShort(int column) {
        final Object obj = get(column);
        return (obj == null) ? 0 : ((Number) obj).shortValue();
    }

    @Override
    public String getString(int column) {
        final Object obj = get(column);
        return (obj == null) ? null : obj.toString();
    }

    @Override
    public int getType(int column) {
        return getTypeOfObject(get(column));
    }

    @Override
    public boolean isNull(int column) {
        return null == get(column);
    }
}
