/*
 * Handles the points command for a player sender: with a name argument it looks up that person and
 * reports their points, otherwise it reports the sender's own points. Lookups go through
 * PersonAPI, and every reply text comes from the plugin's messages with its placeholders filled
 * in.
 */
package com.dalvorix.zombiecraft.command.points;

import com.dalvorix.zombiecraft.ZombieCraft;
import com.dalvorix.zombiecraft.api.PersonAPI;
import com.dalvorix.zombiecraft.model.person.Person;

import lombok.AllArgsConstructor;

import me.galvetra.minecraft.command.annotation.Command;
import me.galvetra.minecraft.command.command.Context;
import me.galvetra.minecraft.command.target.CommandTarget;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class CommandPoints {

    private final ZombieCraft plugin;

    @Command(
            name = "points",
            aliases = "pontos",
            permission = "zombiecraft.commands.points",
            target = CommandTarget.PLAYER,
            async = true
    )
    public void perform(Context<Player> context) {
        final Player sender = context.getSender();
        final String[] args = context.getArgs();

        // Only the first argument is read; any extra arguments are ignored.
        if (args.length > 0) {
            final Person person = PersonAPI.getPerson(args[0]);

            if (person == null) {
                sender.sendMessage(this.plugin.getMessages().getPlayerNotFound());
                return;
            }

            // {name} and {points} are filled from the person that was found, not from the typed
            // argument.
            sender.sendMessage(this.plugin.getMessages().getPointsTargetInfo()
                    .replace("{name}", person.getName())
                    .replace("{points}", String.valueOf(person.getPoints())));
            return;
        }

        // Without arguments the sender is looked up by their own name, and only {points} is
        // filled.
        final Person person = PersonAPI.getPerson(sender.getName());
        sender.sendMessage(this.plugin.getMessages().getPointsInfo().replace("{points}", String.valueOf(person.getPoints())));
    }

}
