/*
 * Handles the zombiecraft command, alias zc, which reloads messages, config.yml and settings, then
 * confirms to the sender.
 */
package com.dalvorix.zombiecraft.command;

import com.dalvorix.zombiecraft.ZombieCraft;

import lombok.RequiredArgsConstructor;

import me.galvetra.minecraft.command.annotation.Command;
import me.galvetra.minecraft.command.command.Context;
import me.galvetra.minecraft.command.target.CommandTarget;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class CommandZombieCraft {

    private final ZombieCraft plugin;

    @Command(
            name = "zombiecraft",
            aliases = "zc",
            permission = "zombiecraft.commands.use",
            target = CommandTarget.PLAYER,
            async = true
    )
    public void perform(Context<Player> context) {
        plugin.reload();

        // getMessages is called after reload returns, so the confirmation uses the freshly applied
        // message text.
        context.sendMessage(
                plugin.getMessages().getReloaded()
        );
    }

}
