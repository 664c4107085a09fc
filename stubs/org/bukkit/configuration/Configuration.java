// Stand-in for the Bukkit server API: a plugin's config, the bundled config.yml's defaults under the saved file's values.
package org.bukkit.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Configuration {
    private final Map<String, Object> defaults;
    private final Map<String, Object> values;
    private final File file;
    private boolean copyDefaults;

    public Configuration(InputStream bundled, File file) throws IOException {
        this.file = file;
        defaults = read(bundled);
        values = file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<>();
    }

    private static Map<String, Object> read(InputStream in) throws IOException {
        try (InputStream closing = in) {
            Map<String, Object> map = new Yaml().load(closing);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    /**
     * Returns the config itself here, unlike Bukkit, which returns a separate options object.
     */
    public Configuration options() {
        return this;
    }

    public void copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
    }

    public String getString(String path) {
        // Only top-level keys are looked up here; Bukkit reads dots in a path as nested sections.
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value == null ? null : value.toString();
    }

    public void save() throws IOException {
        if (copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(values, out);
        }
    }
}
