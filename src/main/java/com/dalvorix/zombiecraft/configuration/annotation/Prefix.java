/*
 * Names the YAML section, joined with a dot before each field key, that Configuration reads for
 * the annotated class.
 */
package com.dalvorix.zombiecraft.configuration.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Prefix {

    String prefix();

}
