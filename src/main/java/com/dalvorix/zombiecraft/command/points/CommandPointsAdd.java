/*
 * Adds a positive number of points to a named person's total for a player sender. The checks run
 * in order: exactly two arguments, a known person, a parseable integer, and a value above zero.
 * The first check that fails sends its message and stops, so no points change unless all of them
 * pass.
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
public class CommandPointsAdd {

    private final ZombieCraft plugin;

    @Command(
            name = "points.add",
            aliases = "adicionar",
            permission = "zombiecraft.commands.points.add",
            target = CommandTarget.PLAYER,
            async = true
    )
    public void perform(Context<Player> context) {
        final Player sender = context.getSender();
        final String[] args = context.getArgs();

        // Both the target name and the amount are required, so one argument and three arguments
        // are rejected alike.
        if (args.length != 2) {
            sender.sendMessage(this.plugin.getMessages().getPointsAddArgument());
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

        if (points <= 0) {
            sender.sendMessage(this.plugin.getMessages().getAboveZero());
            return;
        }

        // The new total is the old one plus the amount, so 10 plus 5 stores 15; the reply echoes
        // the amount added, not the new total.
        person.setPoints(person.getPoints() + points);
        sender.sendMessage(this.plugin.getMessages().getPointsAdded()
                .replace("{points}", String.valueOf(points))
                .replace("{name}", person.getName()));
    }

}
