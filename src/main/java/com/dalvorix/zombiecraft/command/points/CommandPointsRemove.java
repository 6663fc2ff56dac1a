/*
 * Subtracts a positive number of points from a named person's total for a player sender and never
 * leaves it below zero. It runs the same ordered checks as the add command: argument count, known
 * person, parseable integer, and a value above zero. The first failure sends its message and ends
 * the call.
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
public class CommandPointsRemove {

    private final ZombieCraft plugin;

    @Command(
            name = "points.remove",
            aliases = "remover",
            permission = "zombiecraft.commands.points.remove",
            target = CommandTarget.PLAYER,
            async = true
    )
    public void perform(Context<Player> context) {
        final Player sender = context.getSender();
        final String[] args = context.getArgs();

        if (args.length != 2) {
            sender.sendMessage(this.plugin.getMessages().getPointsRemoveArgument());
            return;
        }

        final Person person = PersonAPI.getPerson(args[0]);

        if (person == null) {
            sender.sendMessage(this.plugin.getMessages().getPlayerNotFound());
            return;
        }

        final Integer points = Helper.parseInt(args[1]);

        if (points == null) {
            sender.sendMessage(this.plugin.getMessages().getInvalidNumber());
            return;
        }

        // Zero and negative amounts are refused, so a remove can never raise the total.
        if (points <= 0) {
            sender.sendMessage(this.plugin.getMessages().getAboveZero());
            return;
        }

        person.setPoints(person.getPoints() - points);

        // Clamps the result at zero: with 30 points, removing 50 gives -20, which is stored as 0.
        if (person.getPoints() < 0)
            person.setPoints(0);

        // The reply shows the amount requested, even when the clamp removed fewer points.
        sender.sendMessage(this.plugin.getMessages().getPointsRemoved()
                .replace("{points}", String.valueOf(points))
                .replace("{name}", person.getName()));
    }

}
