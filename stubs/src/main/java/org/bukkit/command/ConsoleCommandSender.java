// Stand-in for the Bukkit 1.12 API (no registry serves it): only what ZombieCraft calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** The server console: it holds every permission and prints what it is sent. */
public class ConsoleCommandSender implements CommandSender {

    private final List<String> receivedMessages = new ArrayList<>();

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public void sendMessage(String message) {
        receivedMessages.add(message);
        System.out.println("[CONSOLE] " + message.replaceAll("§.", ""));
    }

    public List<String> getReceivedMessages() {
        return receivedMessages;
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
