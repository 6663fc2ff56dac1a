/*
 * Holds per-instance overrides of the frame's built-in texts, keyed by MessageType. getMessage
 * falls back to the enum's default for any type that was never set.
 */
package me.galvetra.minecraft.command.message;

import java.util.EnumMap;
import java.util.Map;

public class MessageHolder {

    private final Map<MessageType, String> messages = new EnumMap<>(MessageType.class);

    /**
     * The text that was set, or the type's default.
     */
    public String getMessage(MessageType type) {
        return messages.getOrDefault(type, type.getDefaultMessage());
    }

    public void setMessage(MessageType type, String message) {
        messages.put(type, message);
    }
}
