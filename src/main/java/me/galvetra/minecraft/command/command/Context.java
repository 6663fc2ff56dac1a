/*
 * Describes a command call for a sender of type S: its label, target and arguments, ways to
 * message the sender, and permission and target checks that may throw CommandException.
 */
package me.galvetra.minecraft.command.command;

import java.util.Arrays;

import me.galvetra.minecraft.command.exception.CommandException;
import me.galvetra.minecraft.command.target.CommandTarget;

public interface Context<S> {

    String getLabel();

    S getSender();

    CommandTarget getTarget();

    int argsCount();

    String getArg(int index);

    String[] getArgs();

    /**
     * An out-of-range from returns null, while a to past the end pads with nulls. With 3 args,
     * getArgs(1, 5) gives 4 entries, the last two null.
     */
    default String[] getArgs(int from, int to) {
        try {
            return Arrays.copyOfRange(getArgs(), from, to);
        } catch (ArrayIndexOutOfBoundsException exception) {
            return null;
        }
    }

    void sendMessage(String message);

    void sendMessage(String[] messages);

    /**
     * Formats with String.format before sending, so ("%d left", 3) sends "3 left".
     */
    default void sendMessage(String message, Object... objects) {
        sendMessage(String.format(message, objects));
    }

    boolean testPermission(String node, boolean notify) throws CommandException;

    boolean testTarget(CommandTarget sender, boolean notify) throws CommandException;
}
