/*
 * Sends every online player an action bar built from the thirst message. In it, {thirst} is
 * replaced by the player's current thirst and {max} by the configured maximum.
 */
package com.dalvorix.zombiecraft.task;

import com.dalvorix.zombiecraft.ZombieCraft;
import com.dalvorix.zombiecraft.api.PersonAPI;
import com.dalvorix.zombiecraft.bar.ActionBar;
import com.dalvorix.zombiecraft.model.person.Person;

import lombok.AllArgsConstructor;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class ThirstInformationTask implements Runnable {

    private final ZombieCraft plugin;

    @Override
    public void run() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            Person person = PersonAPI.getPerson(player);
            // For example, a message of "{thirst}/{max}" with thirst 15 and maximum 20 shows
            // "15/20".
            ActionBar.send(player, plugin.getMessages().getThirstInfo()
                    .replace("{thirst}", String.valueOf(person.getThirst()))
                    .replace("{max}", String.valueOf(plugin.getSettings().getThirstMax())));
        }
    }
}
