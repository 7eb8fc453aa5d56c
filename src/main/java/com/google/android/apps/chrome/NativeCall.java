package com.google.android.apps.chrome;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates a Java method for which a native call bridge is generated.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface NativeCall {
  // Required; the annotation is kept in class files but not visible to reflection at run time.
  String value();
}
