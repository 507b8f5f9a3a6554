//Stand-in for a Bukkit server: loads the plugins, then fires the events typed on its console.
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class here, whereas Bukkit's Server is an interface; load and fire belong to this stub only.
 */
public class Server {

    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    //Create And Enable The Plugin That plugin.yml Names
    public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
        FileConfiguration description;
        try(Reader in = new InputStreamReader(loader.getResourceAsStream("plugin.yml"))) {
            description = new FileConfiguration(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        // Bukkit calls onLoad before onEnable; this stub only enables.
        plugin.onEnable();
        return plugin;
    }

    //Fire A Console Line's Event, Null For An Unknown Action
    public Event fire(String line) {
        String[] words = line.trim().split(" +");
        Player player = words.length > 1 ? new Player(words[1], Arrays.copyOfRange(words, 2, words.length)) : null;
        Event event = switch(words[0]) {
            case "place" -> new BlockPlaceEvent(player);
            case "break" -> new BlockBreakEvent(player);
            case "empty" -> new PlayerBucketEmptyEvent(player);
            case "fill" -> new PlayerBucketFillEvent(player);
            case "ignite" -> new BlockIgniteEvent(player);
            default -> null;
        };
        if(event != null) {
            pluginManager.callEvent(event);
        }
        return event;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        File plugins = new File("plugins");
        for(File jar : plugins.listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), plugins);
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = console.readLine()) != null;) {
            Event event = server.fire(line);
            System.out.println(event == null ? "unknown action: " + line : event.isCancelled() ? "cancelled" : "allowed");
        }
    }

}
