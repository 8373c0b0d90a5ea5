/*
 * A runtime-visible annotation that lists string values, with the boolean
 * allowUnsafeNonAsciiValues defaulting to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SafeStringValues {
    boolean allowUnsafeNonAsciiValues() default false;

    String[] value();
}
