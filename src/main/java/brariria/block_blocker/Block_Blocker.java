/*
 * Writes config.yml from the jar's default only when none exists yet, then registers a BlockEvents
 * listener built with this plugin on the server.
 */
package brariria.block_blocker;

import brariria.block_blocker.events.BlockEvents;

import org.bukkit.plugin.java.JavaPlugin;

public class Block_Blocker extends JavaPlugin {

    
    
    @Override
    public void onEnable() {
        
        //Write The Default Config
        saveDefaultConfig();
        
        //Register Events
        getServer().getPluginManager().registerEvents(new BlockEvents(this), this);
        
    }
    
}
