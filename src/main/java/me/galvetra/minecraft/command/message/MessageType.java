package me.galvetra.minecraft.command.message;

/**
 * The texts the frame sends by itself, each with its default. {target} is the kind of sender the
 * command is for.
 */
public enum MessageType {

    NO_PERMISSION("§cYou do not have permission to run this command."),
    INCORRECT_TARGET("§cThis command can only be run by the {target}.");

    private final String defaultMessage;

    MessageType(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }
}
