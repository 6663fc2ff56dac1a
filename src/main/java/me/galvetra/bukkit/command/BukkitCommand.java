/*
 * A node in a server command tree. A node may carry one executor, which is an annotated method and
 * the object it is invoked on, plus child nodes keyed by lower-cased name and alias. execute
 * routes down the children one argument at a time, checks target and permission, builds a
 * BukkitContext from the remaining arguments and invokes the method, either at once or through the
 * scheduler. setExecutor must run before the node is passed to a parent's addChild, because
 * addChild reads the aliases that setExecutor sets.
 */
package me.galvetra.bukkit.command;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import me.galvetra.minecraft.command.annotation.Command;
import me.galvetra.minecraft.command.exception.CommandException;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/**
 * A command and its sub-commands, reached by name or alias as its first argument.
 */
public class BukkitCommand extends org.bukkit.command.Command {

    private final BukkitFrame frame;
    /**
     * Keys are lower-cased so that lookups in execute match any case. A later child with the same
     * name or alias replaces the earlier one.
     */
    private final Map<String, BukkitCommand> children = new HashMap<>();
    /**
     * holder, method and info stay null until setExecutor runs. A node that never gets one answers
     * false from execute.
     */
    private Object holder;
    private Method method;
    private Command info;

    public BukkitCommand(BukkitFrame frame, String name) {
        super(name);
        this.frame = frame;
    }

    public void setExecutor(Object holder, Method method, Command info) {
        this.holder = holder;
        this.method = method;
        this.info = info;
        setAliases(Arrays.asList(info.aliases()));
    }

    public void addChild(BukkitCommand child) {
        children.put(child.getName().toLowerCase(), child);
        child.getAliases().forEach(alias -> children.put(alias.toLowerCase(), child));
    }

    /**
     * A first argument that names a sub-command runs it with the rest; otherwise this command runs
     * with every argument. The target test comes first, then the permission test.
     */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Example: "/points add Counted 15" looks up "add" and recurses with label "points add"
        // and args [Counted, 15]. A first argument that names no child leaves every argument to
        // this node.
        BukkitCommand child = args.length > 0 ? children.get(args[0].toLowerCase()) : null;
        if (child != null) {
            return child.execute(sender, label + " " + args[0], Arrays.copyOfRange(args, 1, args.length));
        }
        // A root that exists only as a parent of sub-commands has no method, so an unmatched first
        // argument ends here.
        if (method == null) {
            return false;
        }
        // The context is built on the calling thread, with the arguments left after child routing,
        // before any switch to a worker.
        BukkitContext context = new BukkitContext(label, sender, args, frame.getMessageHolder());
        try {
            // The target test runs before the permission test, so a console running a player-only
            // command gets the target message even without the node. With notify true, a failed
            // test throws instead of returning false.
            context.testTarget(info.target(), true);
            context.testPermission(info.permission(), true);
        } catch (CommandException exception) {
            sender.sendMessage(exception.getMessage());
            return true;
        }
        // Reflection wraps whatever the method throws. A CommandException inside is shown to the
        // sender as a plain message, and any other cause is rethrown with the label attached.
        Runnable run = () -> {
            try {
                method.invoke(holder, context);
            } catch (InvocationTargetException exception) {
                if (exception.getCause() instanceof CommandException) {
                    sender.sendMessage(exception.getCause().getMessage());
                } else {
                    throw new IllegalStateException("Command /" + label + " failed", exception.getCause());
                }
            } catch (IllegalAccessException exception) {
                throw new IllegalStateException(exception);
            }
        };
        // With async set, the method runs later on a scheduler worker, so execute returns true
        // before the command has done its work.
        if (info.async()) {
            Bukkit.getScheduler().runTaskAsynchronously(frame.getPlugin(), run);
        } else {
            run.run();
        }
        return true;
    }
}
