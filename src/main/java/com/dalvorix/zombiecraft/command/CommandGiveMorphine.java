/*
 * Handles the player-only givemorphine command. It works the same way as the bandage command: a
 * target name, an optional count that must be a positive integer, and a report of how many
 * morphine items went into the target's inventory.
 */
package com.dalvorix.zombiecraft.command;

import com.dalvorix.zombiecraft.Helper;
import com.dalvorix.zombiecraft.ZombieCraft;

import lombok.RequiredArgsConstructor;

import me.galvetra.minecraft.command.annotation.Command;
import me.galvetra.minecraft.command.command.Context;
import me.galvetra.minecraft.command.target.CommandTarget;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class CommandGiveMorphine {

    private final ZombieCraft plugin;

    @Command(
            name = "givemorphine",
            aliases = "darmorfina",
            permission = "zombiecraft.commands.givemorphine",
            target = CommandTarget.PLAYER,
            async = false
    )
    public void perform(Context<Player> context) {
        Player sender = context.getSender();
        String[] arguments = context.getArgs();

        if(arguments.length == 0) {
            sender.sendMessage(plugin.getMessages().getGiveMorphineArgument());
            return;
        }

        // Only online players are matched, so a name that is not on the server gets the
        // player-not-found message.
        Player target = Bukkit.getPlayer(arguments[0]);

        if(target == null) {
            sender.sendMessage(plugin.getMessages().getPlayerNotFound());
            return;
        }

        // Held as Integer because Helper.parseInt signals bad text with null. The default of one
        // applies when only the name is given.
        Integer amount = 1;

        if(arguments.length > 1) {
            amount = Helper.parseInt(arguments[1]);

            if(amount == null) {
                sender.sendMessage(plugin.getMessages().getInvalidNumber());
                return;
            }

            // Rejecting counts at or below zero keeps setAmount from receiving a non-positive
            // stack size.
            if(amount <= 0) {
                sender.sendMessage(plugin.getMessages().getAboveZero());
                return;
            }
        }

        // Works on a clone so that the amount set next stays off the configured morphine item
        // returned by Settings.
        ItemStack morphineItem = plugin.getSettings().getMorphineItem().clone();
        morphineItem.setAmount(amount);

        // Items that find no room in the inventory are not given, so they are left out of {total}.
        for(ItemStack left : target.getInventory().addItem(morphineItem).values()) {
            // addItem returns the stacks it could not place. With a request for 5 and room for 2,
            // 3 come back and the total sent is 2.
            amount -= left.getAmount();
        }

        sender.sendMessage(
                plugin.getMessages().getGiveMorphineSuccess()
                        .replace("{total}", String.valueOf(amount))
                        .replace("{name}", target.getName())
        );
    }

}
