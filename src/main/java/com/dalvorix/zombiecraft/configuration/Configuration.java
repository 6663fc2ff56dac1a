/*
 * Fills the fields of annotated objects from YAML files in the plugin's data folder. Adapters are
 * registered per field type first. Each object passed to load names its file with Path and may
 * name a key section with Prefix. Every declared field whose key has a value and whose type has an
 * adapter is then set by reflection.
 */
package com.dalvorix.zombiecraft.configuration;

import com.dalvorix.zombiecraft.configuration.adapter.ConfigurationAdapter;
import com.dalvorix.zombiecraft.configuration.adapter.object.impl.DoubleObjectAdapter;
import com.dalvorix.zombiecraft.configuration.adapter.object.impl.IntegerObjectAdapter;
import com.dalvorix.zombiecraft.configuration.adapter.object.impl.StringObjectAdapter;
import com.dalvorix.zombiecraft.configuration.annotation.Path;
import com.dalvorix.zombiecraft.configuration.annotation.Prefix;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Configuration {

    private final Plugin plugin;
    /**
     * A later register call for the same type replaces the earlier adapter.
     */
    private Map<Class<?>, ConfigurationAdapter> adapters = new HashMap<>();

    public void register(Class<?> clazz, ConfigurationAdapter adapter) {
        this.adapters.put(clazz, adapter);
    }

    /**
     * Both Integer and int, and both Double and double, are registered because lookup uses the
     * field's declared type exactly.
     */
    public void registerDefaults() {
        this.register(String.class, new StringObjectAdapter());
        this.register(Integer.class, new IntegerObjectAdapter());
        this.register(int.class, new IntegerObjectAdapter());
        this.register(Double.class, new DoubleObjectAdapter());
        this.register(double.class, new DoubleObjectAdapter());
    }

    public void registerConfigurations(Object... objects) {
        if (objects == null || objects.length == 0)
            return;

        Arrays.asList(objects).forEach(this::load);
    }

    public void load(Object object) {
        final Class<?> clazz = object.getClass();

        final Path path = clazz.getAnnotation(Path.class);

        if (path == null)
            return;

        final String local = path.local();

        // On first run the bundled resource of the same name is copied out of the plugin jar;
        // false means an existing file is never overwritten.
        if (!new File(this.plugin.getDataFolder(), local).exists())
            this.plugin.saveResource(local, false);

        final File file = new File(this.plugin.getDataFolder(), local);
        final YamlConfiguration configuration = YamlConfiguration.loadConfiguration(file);

        // With prefix messages and a field key points, the lookup path becomes messages.points;
        // without Prefix the key is read at the top level.
        final String prefix = clazz.isAnnotationPresent(Prefix.class) ? clazz.getAnnotation(Prefix.class).prefix() + "." : "";
        final Field[] fields = clazz.getDeclaredFields();

        for (Field field : fields) {
            final String key = ConfigurationUtil.transform(field.getName());
            final String value = configuration.getString(prefix + key);

            final ConfigurationAdapter adapter = this.adapters.get(field.getType());

            // Missing keys and field types with no adapter leave the field at its current value.
            if (value == null || adapter == null)
                continue;

            try {
                field.setAccessible(true);
                field.set(object, adapter.adapter(configuration.get(prefix + key)));
            }  catch (IllegalAccessException exception) {
                exception.printStackTrace();
            }
        }
    }

    public Configuration(Plugin plugin) {
        this.plugin = plugin;
    }

}
