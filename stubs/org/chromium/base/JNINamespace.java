// Stand-in for the browser engine's JNI annotation (org.chromium, not rebuilt here): names the
// native namespace of a class that native code creates.
package org.chromium.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface JNINamespace {
    String value();
}
