/*
 * A runtime-visible annotation giving a name and an optional list of alternate names, empty by
 * default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateName {
    
    String value();
    
    String[] alternate() default {};
}
