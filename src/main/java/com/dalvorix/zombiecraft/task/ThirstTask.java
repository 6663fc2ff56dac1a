/*
 * Lowers the thirst of each online player by the configured step and damages players whose thirst
 * has reached zero.
 */
package com.dalvorix.zombiecraft.task;

import com.dalvorix.zombiecraft.ZombieCraft;
import com.dalvorix.zombiecraft.api.PersonAPI;
import com.dalvorix.zombiecraft.model.person.Person;

import lombok.AllArgsConstructor;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

@AllArgsConstructor
public class ThirstTask implements Runnable {

    private final ZombieCraft plugin;

    @Override
    public void run() {
        for (Player player : Bukkit.getOnlinePlayers()) {
			// Players with the bypass permission, dead players and creative players keep their
			// thirst unchanged.
			if(player.hasPermission("thirst.bypass") || player.getHealth() <= 0 ||
				player.getGameMode() == GameMode.CREATIVE)
				continue;
			Person person = PersonAPI.getPerson(player);
			person.setThirst(person.getThirst() - plugin.getSettings().getThirstTaskValue());
			// Thirst is clamped at zero: thirst 3 with a step of 5 becomes -2 and is reset to 0.
			// The player then takes damage on this run and on every later run until thirst rises
			// again.
			if(person.getThirst() <= 0) {
				person.setThirst(0);
				// damage must be applied on the main thread
				Bukkit.getScheduler().runTask(plugin, () -> player.damage(plugin.getSettings().getThirstDamage()));
			}
        }
    }
}
