/*
 * Carries one command call to an executor method: the label as routed, the sender, the arguments
 * left after sub-command routing, and the MessageHolder for refusal texts. It classifies the
 * sender as PLAYER or CONSOLE and gives bounded access to the arguments. Its two test methods
 * either return a boolean or, with notify set, throw a CommandException holding a MessageHolder
 * text, which BukkitCommand sends to the sender.
 */
package me.galvetra.bukkit.command;

import me.galvetra.minecraft.command.command.Context;
import me.galvetra.minecraft.command.exception.CommandException;
import me.galvetra.minecraft.command.message.MessageHolder;
import me.galvetra.minecraft.command.message.MessageType;
import me.galvetra.minecraft.command.target.CommandTarget;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BukkitContext implements Context<CommandSender> {

    private final String label;
    private final CommandSender sender;
    private final String[] args;
    private final MessageHolder messageHolder;

    public BukkitContext(String label, CommandSender sender, String[] args, MessageHolder messageHolder) {
        this.label = label;
        this.sender = sender;
        this.args = args;
        this.messageHolder = messageHolder;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public CommandSender getSender() {
        return sender;
    }

    @Override
    public CommandTarget getTarget() {
        // Every sender that is not a Player counts as CONSOLE.
        return sender instanceof Player ? CommandTarget.PLAYER : CommandTarget.CONSOLE;
    }

    @Override
    public int argsCount() {
        return args.length;
    }

    @Override
    public String getArg(int index) {
        // An index past the end gives null instead of throwing; a negative index still throws.
        return index < args.length ? args[index] : null;
    }

    @Override
    public String[] getArgs() {
        // Returns a copy, so callers cannot change the array this context reads from.
        return args.clone();
    }

    @Override
    public void sendMessage(String message) {
        sender.sendMessage(message);
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sender.sendMessage(message);
        }
    }

    @Override
    public boolean testPermission(String node, boolean notify) throws CommandException {
        // An empty node passes for every sender, which matches the annotation's default.
        if (node.isEmpty() || sender.hasPermission(node)) {
            return true;
        }
        if (notify) {
            throw new CommandException(messageHolder.getMessage(MessageType.NO_PERMISSION));
        }
        return false;
    }

    @Override
    public boolean testTarget(CommandTarget target, boolean notify) throws CommandException {
        // ALL passes for either kind of sender.
        if (target == CommandTarget.ALL || target == getTarget()) {
            return true;
        }
        if (notify) {
            // The placeholder becomes the lower-cased enum name: a PLAYER target gives "...can
            // only be run by the player."
            throw new CommandException(messageHolder.getMessage(MessageType.INCORRECT_TARGET)
                    .replace("{target}", target.name().toLowerCase()));
        }
        return false;
    }
}
