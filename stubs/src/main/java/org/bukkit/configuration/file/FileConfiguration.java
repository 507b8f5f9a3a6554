//Stand-in for the Bukkit API: a YAML file read by dotted paths.
package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's FileConfiguration is abstract and has no Reader constructor; here it parses YAML
 * directly.
 */
public class FileConfiguration {

    private final Object root;

    public FileConfiguration(Reader reader) {
        root = new Yaml().load(reader);
    }

    public Object get(String path) {
        Object node = root;
        for(String key : path.split("\\.")) {
            node = node instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return node;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if(get(path) instanceof List<?> items) {
            for(Object item : items) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

}
