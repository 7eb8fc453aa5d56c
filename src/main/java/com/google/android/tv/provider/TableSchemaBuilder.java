/*
 * Builds a SQLite CREATE TABLE statement from column definitions, which are either added one at a
 * time or read by reflection from a BaseColumns contract class. Each add method appends a
 * ColumnDef to one shared list and returns the builder, so calls can be chained. build sorts that
 * list by column index and asks each ColumnDef to render its own SQL. The IF NOT EXISTS option can
 * be set at any point before build.
 */
package com.google.android.tv.provider;

import android.database.DatabaseUtils;
import android.provider.BaseColumns;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class TableSchemaBuilder {

    private static final ColumnIndexComparator COLUMN_INDEX_COMPARATOR = new ColumnIndexComparator();

    /**
     * Bit flags that callers combine with OR; for example FLAG_NOT_NULL | FLAG_UNIQUE is 3, which
     * renders as " NOT NULL UNIQUE".
     */
    public static final int NO_FLAGS =  0x000;
    public static final int FLAG_NOT_NULL = 0x001;
    public static final int FLAG_UNIQUE = 0x002;
    public static final int FLAG_PRIMARY_KEY = 0x004;

    private boolean mIfNotExists;
    /**
     * Holds ColumnDef entries; the order they are added in does not matter, because build sorts
     * them by index.
     */
    private ArrayList mColumns;
    private String mTableName;

    public TableSchemaBuilder(String tableName) {
        // TextUtils.isEmpty is true for both null and "", so either value is rejected.
        if(TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("invalid empty table name");
        }

        mTableName = tableName;
        mColumns = new ArrayList();
    }

    public final TableSchemaBuilder addBlobColumn(String name, int options, int columnIndex) {
        mColumns.add(new TableSchemaBuilder.ColumnDef(name, 4, options, columnIndex, null));
        return this;
    }

    public final TableSchemaBuilder addColumnsFrom(Class columnsClass) {
        if (!BaseColumns.class.isAssignableFrom(columnsClass)) {
            throw new IllegalArgumentException("columnsClass must be a subclass of BaseColumns");
        }

        // Adds _id as INTEGER with flags 7 (NOT NULL, UNIQUE, PRIMARY KEY) at index 0. It
        // therefore sorts first unless other columns also use index 0 or a lower index. Each call
        // to this method adds another _id entry.
        mColumns.add(new ColumnDef("_id", 1, 7, 0, null));

        // getFields returns public fields, including inherited ones. The inherited BaseColumns
        // constants begin with an underscore and are filtered out below.
        Field[] fields = columnsClass.getFields();
        int fieldCount = fields.length;

        for(int fieldIndex = 0; fieldIndex < fieldCount; ++fieldIndex) {
            Field f = fields[fieldIndex];
            String columnName = f.getName();
            int access = f.getModifiers();
            // Only public static final String fields whose names do not start with "_" qualify.
            // The column name written to SQL is the field's value, not the field's name.
            if (f.getType() == String.class && !columnName.startsWith("_") && Modifier.isFinal(access) && Modifier.isPublic(access) && Modifier.isStatic(access)) {
                String columnValue;
                try {
                    // The field is static, so the receiver is null. If reading it fails, the field
                    // is skipped rather than aborting the whole scan.
                    columnValue = (String)f.get((Object)null);
                } catch (Exception e) {
                    continue;
                }

                // Use the first ColumnSpec annotation of the field, if any.
                ColumnSpec spec = null;
                Annotation[] annotations = f.getDeclaredAnnotations();
                int annotationCount = annotations.length;

                for(int annotationIndex = 0; annotationIndex < annotationCount; ++annotationIndex) {
                    Annotation a = annotations[annotationIndex];
                    if (a instanceof ColumnSpec) {
                        spec = (ColumnSpec)a;
                        break;
                    }
                }

                // Fields without a ColumnSpec annotation produce no column.
                if (spec != null) {
                    int columnType;
                    // Maps each ColumnSpec type to a SQLite storage class; for example
                    // LONG_TIME_MS becomes INTEGER (1) and ENUM becomes TEXT (3).
                    switch(spec.type()) {
                        case BOOLEAN:
                        case SHORT:
                        case INTEGER:
                        case LONG:
                        case LONG_TIME_MS:
                            columnType = 1;
                            break;
                        case FLOAT:
                        case DOUBLE:
                            columnType = 2;
                            break;
                        case STRING:
                        case STRING_URI:
                        case ENUM:
                            columnType = 3;
                            break;
                        case BLOB:
                        case BLOB_IMAGE:
                            columnType = 4;
                            break;
                        default:
                            columnType = 0;
                    }

                    // Any type outside the cases above falls to 0 and is dropped instead of being
                    // emitted.
                    if (columnType != 0) {
                        int flags = 0;
                        if (columnName.equalsIgnoreCase("_id")) {
                            flags |= 4;
                        }

                        if (spec.required()) {
                            flags |= 1;
                        }

                        if (spec.unique()) {
                            flags |= 2;
                        }

                        // An empty defaultValue means the column has no DEFAULT clause.
                        String defaultVal = spec.defaultValue();
                        if (TextUtils.isEmpty(defaultVal)) {
                            defaultVal = null;
                        }

                        // The default is kept as a String, so appendValueToSql writes it as a
                        // quoted SQL string literal even for numeric columns.
                        mColumns.add(new ColumnDef(columnValue, columnType, flags, spec.index(), defaultVal));
                    }
                }
            }
        }

        return this;
    }

    public final TableSchemaBuilder addIntegerColumn(String name, int options, int columnIndex) {
        mColumns.add(new TableSchemaBuilder.ColumnDef(name, 1, options, columnIndex, null));
        return this;
    }

    public final TableSchemaBuilder addIntegerColumn(String name, int options, int columnIndex, int defaultValue) {
        // The default is boxed as an Integer rather than a String, so toSql writes it unquoted; a
        // value of 0 gives " DEFAULT 0".
        mColumns.add(new TableSchemaBuilder.ColumnDef(name, 1, options, columnIndex, Integer.valueOf(defaultValue)));
        return this;
    }

    public final TableSchemaBuilder addRealColumn(String name, int options, int columnIndex) {
        mColumns.add(new TableSchemaBuilder.ColumnDef(name, 2, options, columnIndex, null));
        return this;
    }

    public final TableSchemaBuilder addTextColumn(String name, int options, int columnIndex) {
        // Passing a null default means toSql adds no DEFAULT clause.
        return this.addTextColumn(name, options, columnIndex, (String)null);
    }

    public final TableSchemaBuilder addTextColumn(String name, int options, int columnIndex, String defaultValue) {
        mColumns.add(new TableSchemaBuilder.ColumnDef(name, 3, options, columnIndex, defaultValue));
        return this;
    }

    public final String build() {
        // Sorts in place in ascending index order. Collections.sort is stable, so columns with
        // equal indexes keep the order they were added in.
        Collections.sort(mColumns, COLUMN_INDEX_COMPARATOR);
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        if (mIfNotExists) {
            sb.append("IF NOT EXISTS ");
        }

        sb.append(mTableName).append(" (\n");
        int N = mColumns.size();

        for(int c = 0; c < N; ++c) {
            TableSchemaBuilder.ColumnDef col = (TableSchemaBuilder.ColumnDef)mColumns.get(c);
            // Every column except the last gets a trailing comma; with three columns, only the
            // first two lines end in ",".
            boolean hasMoreColumns = c < N - 1;
            sb.append("  ");
            col.toSql(sb);
            if (hasMoreColumns) {
                sb.append(',');
            }

            sb.append('\n');
        }

        sb.append(");\n");
        return sb.toString();
    }

    /**
     * Controls whether build emits "IF NOT EXISTS"; it is read only when build runs.
     */
    public final TableSchemaBuilder setCreateIfNotExistsFlag(boolean flag) {
        mIfNotExists = flag;
        return this;
    }

    /**
     * One immutable column definition; type is an index into typeStrings.
     */
    static class ColumnDef {
        public static final int TYPE_INVALID = 0;
        public static final int TYPE_INTEGER = 1;
        public static final int TYPE_REAL = 2;
        public static final int TYPE_TEXT = 3;
        public static final int TYPE_BLOB = 4;
        private static final String[] typeStrings = new String[]{"NULL", "INTEGER", "REAL", "TEXT", "BLOB"};
        public final int flags;
        public final Object defaultValue;
        public final int index;
        public final String name;
        public final int type;

        public ColumnDef(String name, int type, int options, int columnIndex, Object defaultValue) {
            this.name = name;
            // A type outside 0..4 is stored as 0, which renders as the type name "NULL".
            this.type = type >= 0 && type <= 4?type:0;
            this.flags = options;
            this.index = columnIndex;
            this.defaultValue = defaultValue;
        }

        public StringBuilder toSql(StringBuilder result) {
            // Clauses are always written in the order name, type, PRIMARY KEY AUTOINCREMENT, NOT
            // NULL, UNIQUE, DEFAULT. For example, flags 7 on _id produces "_id INTEGER PRIMARY KEY
            // AUTOINCREMENT NOT NULL UNIQUE".
            result.append(this.name).append(' ').append(typeStrings[this.type]);
            if ((this.flags & 4) != 0) {
                result.append(" PRIMARY KEY AUTOINCREMENT");
            }

            if ((this.flags & 1) != 0) {
                result.append(" NOT NULL");
            }

            if ((this.flags & 2) != 0) {
                result.append(" UNIQUE");
            }

            if (this.defaultValue != null) {
                result.append(" DEFAULT ");
                DatabaseUtils.appendValueToSql(result, this.defaultValue);
            }

            return result;
        }
    }

    static final class ColumnIndexComparator implements Comparator {
        public final int compare(TableSchemaBuilder.ColumnDef col1, TableSchemaBuilder.ColumnDef col2) {
            // A negative result puts col1 first; indexes 2 and 5 give -3, so index 2 sorts ahead
            // of index 5.
            return col1.index - col2.index;
        }

        @Override
        public final int compare(Object o1, Object o2) {
            // Raw-type bridge for Comparator. The list holds only ColumnDef objects, so the casts
            // hold.
            return compare((TableSchemaBuilder.ColumnDef) o1, (TableSchemaBuilder.ColumnDef) o2);
        }

        @Override
        public final boolean equals(Object o) {
            // Two comparators are equal only if they are the same instance.
            return this == o;
        }
    }
}
