package me.galvetra.minecraft.command.exception;

/**
 * Stops a command; its message is sent to the sender.
 */
public class CommandException extends Exception {

    public CommandException(String message) {
        super(message);
    }
}
