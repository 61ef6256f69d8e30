/*
 * Declares a field annotation, kept at runtime for reflection, carrying one string value that
 * defaults to empty.
 */
package app.ad.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AdCode {
    String value() default "";
}
