/*
 * Turns annotated methods into server commands. registerCommands scans each object's declared
 * methods, builds or reuses one root BukkitCommand per first name segment, and attaches either an
 * executor or a sub-command. It then adds the roots created in that call to the server's command
 * map under the plugin's name. The frame keeps every root across calls and shares its plugin and
 * MessageHolder with each command, which reads them when it executes.
 */
package me.galvetra.bukkit.command;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import me.galvetra.minecraft.command.annotation.Command;
import me.galvetra.minecraft.command.command.Context;
import me.galvetra.minecraft.command.message.MessageHolder;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Registers the @Command methods of objects in the server's command map.
 */
public class BukkitFrame {

    private final Plugin plugin;
    private final MessageHolder messageHolder = new MessageHolder();
    /**
     * Roots keyed by lower-cased name. Because this map persists across calls, a later
     * registerCommands can add sub-commands to an existing root without registering that root
     * again.
     */
    private final Map<String, BukkitCommand> commands = new LinkedHashMap<>();

    public BukkitFrame(Plugin plugin) {
        this.plugin = plugin;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public MessageHolder getMessageHolder() {
        return messageHolder;
    }

    /**
     * Methods annotated with @Command that take a Context become commands; "root.sub" becomes a
     * sub-command of root. Each root is put in the command map once its aliases are known.
     */
    public void registerCommands(Object... objects) {
        // Holds only the roots created during this call, so a root that is already registered is
        // not put into the command map twice.
        Map<String, BukkitCommand> added = new LinkedHashMap<>();
        for (Object object : objects) {
            for (Method method : object.getClass().getDeclaredMethods()) {
                Command info = method.getAnnotation(Command.class);
                // The single parameter must be exactly Context, not a subtype such as
                // BukkitContext. Methods that do not match are skipped without notice.
                if (info == null || method.getParameterCount() != 1 || method.getParameterTypes()[0] != Context.class) {
                    continue;
                }
                // Lets invoke reach private methods without an IllegalAccessException.
                method.setAccessible(true);
                // Splits at the first dot only: "points.add" gives [points, add], and "a.b.c"
                // gives the child "b.c".
                String[] path = info.name().split("\\.", 2);
                BukkitCommand root = commands.computeIfAbsent(path[0].toLowerCase(), name -> {
                    BukkitCommand command = new BukkitCommand(this, name);
                    added.put(name, command);
                    return command;
                });
                if (path.length == 1) {
                    root.setExecutor(object, method, info);
                } else {
                    // The child's name keeps its case; addChild lower-cases the keys it stores.
                    BukkitCommand child = new BukkitCommand(this, path[1]);
                    child.setExecutor(object, method, info);
                    root.addChild(child);
                }
            }
        }
        // The plugin name is the fallback prefix, so each label can also be reached as name:label.
        added.values().forEach(command -> Bukkit.getServer().getCommandMap().register(plugin.getName(), command));
    }
}
