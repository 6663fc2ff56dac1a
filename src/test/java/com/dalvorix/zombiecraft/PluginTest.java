package com.dalvorix.zombiecraft;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.function.UnaryOperator;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in as the stand-in server loads it: from plugin.yml, in a server of its own per
 * test class (each in a fresh JVM).
 */
abstract class PluginTest {

    @TempDir
    static Path directory;
    static Server server;

    static File dataFile(String name) {
        return new File(directory.toFile(), "plugins/ZombieCraft/" + name);
    }

    static void start() throws Exception {
        server = Server.start(directory.toFile());
    }

    @AfterAll
    static void stop() {
        server.stop();
    }

    /** Writes the bundled config.yml, edited, into the data folder. */
    static void writeConfig(UnaryOperator<String> edit) throws Exception {
        try (InputStream in = PluginTest.class.getClassLoader().getResourceAsStream("config.yml")) {
            dataFile("").mkdirs();
            Files.writeString(dataFile("config.yml").toPath(), edit.apply(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    static Player join(String name, boolean op) {
        Player player = server.join(name);
        player.setOp(op);
        return player;
    }

    /** The player types the command; a tick passes so an async command runs. Returns the last text sent. */
    static String run(Player player, String command) {
        server.dispatchCommand(player, command);
        server.tick(1);
        return last(player);
    }

    static String last(Player player) {
        List<String> messages = player.getReceivedMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).replaceAll("§.", "");
    }

    static <E extends Event> E call(E event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    static String rightClick(Player player) {
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
        return last(player);
    }

    static void fall(Player player, double damage) {
        call(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL, damage));
    }

    static Location at(double x, double y, double z) {
        return new Location(server.getWorld(), x, y, z);
    }

    /** A column of the person's row in the plug-in's database, or null without a row. */
    static String row(String name, String column) throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + dataFile("zombiecraft.db"));
             PreparedStatement statement = connection.prepareStatement("SELECT " + column + " FROM ZombieCraft_Persons WHERE name = ?")) {
            statement.setString(1, name);
            ResultSet result = statement.executeQuery();
            return result.next() ? result.getString(1) : null;
        }
    }
}
