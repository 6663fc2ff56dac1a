package me.galvetra.minecraft.command.target;

/**
 * Who runs a command: a player or the console. ALL, as a command's target, lets either run it.
 */
public enum CommandTarget {

    PLAYER, CONSOLE, ALL
}
