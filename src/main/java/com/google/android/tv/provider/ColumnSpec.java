/*
 * Annotation for fields that describes a column: its position, type, uniqueness and required flag,
 * default value, allowed values and an example. It is retained at run time, so reflection can read
 * it.
 */
package com.google.android.tv.provider;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ColumnSpec {
    /**
     * No element declares a default, so every use must supply all eight values.
     */
    Class enumClass();

    String example();

    int index();

    boolean required();

    boolean unique();

    ColumnSpec$Type type();

    String defaultValue();

    String[] validValues();
}
