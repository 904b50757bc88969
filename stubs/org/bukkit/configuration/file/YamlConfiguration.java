// Stand-in for the server API type YamlConfiguration: reads a YAML file; a missing file reads as empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file){
        YamlConfiguration config = new YamlConfiguration();
        try(Reader in = new FileReader(file)){
            // Malformed YAML throws here; Bukkit logs it.
            Map<String, Object> read = new Yaml().load(in);
            if(read != null){
                config.values.putAll(read);
            }
        }catch(IOException e){ }
        return config;
    }
}
