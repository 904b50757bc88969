// Stand-in for the server API type FileConfiguration: top-level keys and values, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    final Map<String, Object> values = new LinkedHashMap<>();

    // No defaults are ever set here, so copying them changes nothing.
    public FileConfiguration options(){ return this; }
    public FileConfiguration copyDefaults(boolean copy){ return this; }
    /**
     * Dotted paths are not split into sections, unlike Bukkit.
     */
    public Object get(String path){ return values.get(path); }
    public boolean getBoolean(String path){ return Boolean.TRUE.equals(values.get(path)); }
    public void set(String path, Object value){ values.put(path, value); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }
}
