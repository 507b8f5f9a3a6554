//Stand-in for the Bukkit API: the base of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    private Server server;

    private File configFile;

    private FileConfiguration config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public void saveDefaultConfig() {
        if(!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try(InputStream in = getClass().getResourceAsStream("/config.yml")) {
                Files.copy(in, configFile.toPath());
            } catch(IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }

    /**
     * Unlike Bukkit, a missing file throws here instead of giving an empty config, and the jar's
     * config.yml is not set as defaults.
     */
    public FileConfiguration getConfig() {
        if(config == null) {
            try(FileReader reader = new FileReader(configFile)) {
                config = new FileConfiguration(reader);
            } catch(IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
        return config;
    }

}
