/*
 * Names the YAML file, under the plugin data folder, that Configuration loads for the annotated
 * class.
 */
package com.dalvorix.zombiecraft.configuration.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Path {

    String local();

}
