/*
 * Plugin entry point that builds the shared services on enable, wires the repeating tasks,
 * commands and listeners, and on disable saves the persons held in memory before closing the
 * database. Other classes reach these services through the static getPlugin accessor and its
 * getters. The order in onEnable matters: the SQLite connection opens before the repository is
 * built, and init runs only after every field is set, because the tasks, commands and listeners it
 * creates take this plugin instance.
 */
package com.dalvorix.zombiecraft;

import com.dalvorix.zombiecraft.command.CommandGiveBandage;
import com.dalvorix.zombiecraft.command.CommandGiveMorphine;
import com.dalvorix.zombiecraft.command.CommandZombieCraft;
import com.dalvorix.zombiecraft.command.points.CommandPoints;
import com.dalvorix.zombiecraft.command.points.CommandPointsAdd;
import com.dalvorix.zombiecraft.command.points.CommandPointsRemove;
import com.dalvorix.zombiecraft.command.points.CommandPointsSet;
import com.dalvorix.zombiecraft.configuration.Configuration;
import com.dalvorix.zombiecraft.connection.ConnectionFactory;
import com.dalvorix.zombiecraft.connection.sql.SqliteConnectionFactory;
import com.dalvorix.zombiecraft.controller.PersonController;
import com.dalvorix.zombiecraft.factory.Messages;
import com.dalvorix.zombiecraft.factory.Settings;
import com.dalvorix.zombiecraft.factory.recipe.RecipeFactory;
import com.dalvorix.zombiecraft.listener.EntityListener;
import com.dalvorix.zombiecraft.listener.PlayerListener;
import com.dalvorix.zombiecraft.listener.traffic.ConnectionListener;
import com.dalvorix.zombiecraft.model.person.Person;
import com.dalvorix.zombiecraft.repository.PersonRepositoryImpl;
import com.dalvorix.zombiecraft.task.SavePersonTask;
import com.dalvorix.zombiecraft.task.ThirstInformationTask;
import com.dalvorix.zombiecraft.task.ThirstTask;

import me.galvetra.bukkit.command.BukkitFrame;
import me.galvetra.minecraft.command.message.MessageHolder;
import me.galvetra.minecraft.command.message.MessageType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ZombieCraft extends JavaPlugin {

    private Messages messages;
    private Settings settings;
    private RecipeFactory recipeFactory;
    private ConnectionFactory connectionFactory;
    private Configuration configuration;

    private PersonController personController;

    private PersonRepositoryImpl personRepository;

    @Override
    public void onEnable() {
        // Copies the bundled config.yml into the data folder only if no copy exists yet, so the
        // getConfig reads that follow find their keys.
        saveDefaultConfig();

        this.messages = new Messages();
        this.settings = new Settings();
        this.recipeFactory = new RecipeFactory(this);
        this.connectionFactory = new SqliteConnectionFactory(getDataFolder(), "zombiecraft");
        // Opened here because the repository built below creates its table at once.
        connectionFactory.connect();
        this.configuration = new Configuration(this);

        this.personController = new PersonController();

        this.personRepository = new PersonRepositoryImpl(
                connectionFactory
        );

        init();
    }

    @Override
    public void onDisable() {
        // connectionFactory is still null if onEnable stopped before assigning it, and saving
        // needs an open connection. When either check fails, both saving and disconnecting are
        // skipped.
        if (connectionFactory != null && connectionFactory.hasConnection()) {
            savePersons();

            connectionFactory.disconnect();
        }
    }

    private void init() {
        // Settings load first because the task periods scheduled below read getUpdate and
        // getThirstTaskTime from them.
        settings.init(this);
        recipeFactory.init();

        configuration.registerDefaults();
        configuration.registerConfigurations(
                messages
        );

        // Bukkit counts in ticks, 20 to a second. An update value of 300 gives 6000 ticks, so the
        // first save comes after five minutes and then repeats every five minutes.
        Bukkit.getScheduler().runTaskTimerAsynchronously(this, new SavePersonTask(this), 20L * settings.getUpdate(), 20L * settings.getUpdate());
        // Starts one second after enable and then repeats every getThirstTaskTime seconds. The
        // information task below repeats every second.
        Bukkit.getScheduler().runTaskTimerAsynchronously(this, new ThirstTask(this), 20L, 20L * settings.getThirstTaskTime());
        Bukkit.getScheduler().runTaskTimerAsynchronously(this, new ThirstInformationTask(this), 20L, 20L);

        commands();
        listeners();

        // Players already online, as after a plugin reload, get a synthetic join event with a null
        // join message. This loop runs after listeners() so that the join handlers registered
        // there receive these events too.
        for (Player player : Bukkit.getOnlinePlayers()) {
            Bukkit.getPluginManager().callEvent(
                    new PlayerJoinEvent(
                            player,
                            null
                    )
            );
        }
    }

    private void commands() {
        BukkitFrame commandFrame = new BukkitFrame(this);
        MessageHolder messageHolder = commandFrame.getMessageHolder();

        // Replaces the command framework's permission-denied text with the one configured in
        // Messages.
        messageHolder.setMessage(MessageType.NO_PERMISSION, messages.getNoPermission());

        commandFrame.registerCommands(
                new CommandZombieCraft(this),
                new CommandGiveBandage(this),
                new CommandGiveMorphine(this),
                new CommandPoints(this),
                new CommandPointsAdd(this),
                new CommandPointsRemove(this),
                new CommandPointsSet(this)
        );
    }

    private void listeners() {
        PluginManager pluginManager = Bukkit.getPluginManager();

        pluginManager.registerEvents(new ConnectionListener(this), this);
        pluginManager.registerEvents(new EntityListener(this), this);
        pluginManager.registerEvents(new PlayerListener(this), this);
    }

    /**
     * Reapplies the message configuration, rereads config.yml from disk and rebuilds settings.
     * Recipes, listeners and the scheduled task periods keep what was set up at enable.
     */
    public void reload() {
        configuration.registerConfigurations(
                messages
        );
        reloadConfig();
        settings.init(this);
    }

    /**
     * Writes each person held by the controller through the repository on the calling thread.
     * onDisable calls it while the connection is still open.
     */
    public void savePersons() {
        for(Person person : personController.getPersons()) {
            personRepository.update(person);
        }
    }

    /**
     * Finds the single instance through JavaPlugin's class-based lookup, so static code such as
     * Helper and PersonAPI can reach it once the plugin is loaded.
     */
    public static ZombieCraft getPlugin() {
        return getPlugin(ZombieCraft.class);
    }

    public Messages getMessages() {
        return messages;
    }

    public Settings getSettings() {
        return settings;
    }

    public RecipeFactory getRecipeFactory() {
        return recipeFactory;
    }

    public ConnectionFactory getConnectionFactory() {
        return connectionFactory;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public PersonController getPersonController() {
        return personController;
    }

    public PersonRepositoryImpl getPersonRepository() {
        return personRepository;
    }
}
