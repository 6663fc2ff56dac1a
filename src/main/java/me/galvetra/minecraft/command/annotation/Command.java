package me.galvetra.minecraft.command.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import me.galvetra.minecraft.command.target.CommandTarget;

/**
 * Marks a method that takes a Context as a command. A dotted name such as "points.add" is the
 * sub-command "add" of "points".
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {

    String name();

    String[] aliases() default {};

    /** An empty node lets everyone run the command. */
    String permission() default "";

    CommandTarget target() default CommandTarget.ALL;

    /** Runs the command off the main thread, through the scheduler. */
    boolean async() default false;
}
