/*
 * Registers a Person for each joining player in the plugin's person controller. It loads the
 * person from the repository, or inserts a new default record when none is stored. A player the
 * controller already holds is left alone, so rejoining does not add a second entry.
 */
package com.dalvorix.zombiecraft.listener.traffic;

import com.dalvorix.zombiecraft.ZombieCraft;
import com.dalvorix.zombiecraft.model.person.Person;
import com.dalvorix.zombiecraft.model.person.option.Option;

import java.util.HashMap;

import lombok.AllArgsConstructor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

@AllArgsConstructor
public class ConnectionListener implements Listener {

    private final ZombieCraft plugin;

    /**
     * LOWEST handlers run first, so join handlers of higher priority can already find the person
     * in the controller.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    private void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        Person person = plugin.getPersonController().getPerson(player.getName());
        if(person != null) {
            return;
        }
        person = plugin.getPersonRepository().find(player.getName());
        if(person == null) {
            // new players start with every option disabled
            plugin.getPersonRepository().subscribe(person = new Person(player.getName(), plugin.getSettings().getDefaultPoints(), plugin.getSettings().getThirstDefault(), new HashMap<Option, Boolean>() {
                {
                    // This adds one entry per Option constant, so subscribe can read BREAK_LEG and
                    // INFECTED without a missing key.
                    for(Option value : Option.values()) {
                        put(value, false);
                    }
                }
            }));
        }
        plugin.getPersonController().getPersons().add(person);
    }
}
