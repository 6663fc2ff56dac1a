/*
 * Replaces a named person's points with a given value for a player sender. The checks run in
 * order: exactly two arguments, a known person, a parseable integer, and a value not below zero.
 * Each failure sends its own message and returns before anything is changed.
 */
package com.dalvorix.zombiecraft.command.points;

import com.dalvorix.zombiecraft.Helper;
import com.dalvorix.zombiecraft.ZombieCraft;
import com.dalvorix.zombiecraft.api.PersonAPI;
import com.dalvorix.zombiecraft.model.person.Person;

import lombok.AllArgsConstructor;

import me.galvetra.minecraft.command.annotation.Command;
import me.galvetra.minecraft.command.command.Context;
import me.galvetra.minecraft.command.target.CommandTarget;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class CommandPointsSet {

    private final ZombieCraft plugin;

    @Command(
            name = "points.set",
            aliases = "setar",
            permission = "zombiecraft.commands.points.set",
            target = CommandTarget.PLAYER,
            async = true
    )
    public void perform(Context<Player> context) {
        final Player sender = context.getSender();
        final String[] args = context.getArgs();

        if (args.length != 2) {
            sender.sendMessage(this.plugin.getMessages().getPointsSetArgument());
            return;
        }

        final Person person = PersonAPI.getPerson(args[0]);

        if (person == null) {
            sender.sendMessage(this.plugin.getMessages().getPlayerNotFound());
            return;
        }

        // A null result from the parser is treated as text that is not a number.
        final Integer points = Helper.parseInt(args[1]);

        if (points == null) {
            sender.sendMessage(this.plugin.getMessages().getInvalidNumber());
            return;
        }

        // Unlike add and remove, zero is accepted here, so setting 0 clears the total; only
        // negatives are refused, and with a different message.
        if (points < 0) {
            sender.sendMessage(this.plugin.getMessages().getAboveNegative());
            return;
        }

        // The old total is discarded, not combined with the new value.
        person.setPoints(points);
        sender.sendMessage(this.plugin.getMessages().getPointsSet()
                .replace("{points}", String.valueOf(points))
                .replace("{name}", person.getName()));
    }

}
