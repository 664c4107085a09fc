// Stand-in for the Bukkit server API: the plugin base class, and the server's loading of the plugin that plugin.yml names.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private static JavaPlugin loaded;
    private final Map<String, Command> commands = new HashMap<>();
    private Configuration config;
    private Logger logger;

    /** Reads plugin.yml, creates plugins/NAME/, creates the main class, registers its commands and enables it. */
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        File folder = new File(pluginsFolder, name);
        folder.mkdirs();
        plugin.config = new Configuration(JavaPlugin.class.getResourceAsStream("/config.yml"), new File(folder, "config.yml"));
        plugin.logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                System.out.println("[" + getName() + "] " + record.getMessage());
            }
        };
        @SuppressWarnings("unchecked")
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        declared.forEach((label, command) -> plugin.commands.put(label.toLowerCase(Locale.ENGLISH), new Command(command.get("usage"))));
        loaded = plugin;
        plugin.onEnable();
        return plugin;
    }

    /**
     * Casts the last loaded plugin whatever the class, unlike Bukkit, which finds the plugin by
     * the class's loader and throws if there is none.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(loaded);
    }

    public void onEnable() {
    }

    public Command getCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ENGLISH));
    }

    public Logger getLogger() {
        return logger;
    }

    public Configuration getConfig() {
        return config;
    }

    public void saveConfig() {
        // A failed save throws here, unlike Bukkit, which logs the error and goes on.
        try {
            config.save();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
