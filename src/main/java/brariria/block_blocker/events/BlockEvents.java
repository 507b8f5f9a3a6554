/*
 * Vetoes block placing, block breaking, bucket emptying, bucket filling and block ignition by
 * cancelling the Bukkit event and messaging the player. Each handler reads the plugin
 * configuration afresh. It first checks a name list for placing or breaking, then applies a global
 * switch under "status" to everyone else, and players holding block_blocker.ignore bypass that
 * switch. Emptying a bucket follows the placing rules, while filling a bucket and igniting follow
 * the breaking rules.
 */
package brariria.block_blocker.events;

import java.util.List;

import brariria.block_blocker.Block_Blocker;
import brariria.block_blocker.Msg;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;

public class BlockEvents implements Listener {

    
    
    /**
     * Kept only to fetch the configuration inside each handler, so the values in force at event
     * time are the ones used.
     */
    private final Block_Blocker plugin;

    
    
    public BlockEvents(Block_Blocker plugin) {
        this.plugin = plugin;
    }
    
    
    
    //------------------------------------------------------------------------------------------------------------------
    ///////////////
    //BLOCK PLACE//
    ///////////////
    
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        
        //Basic Data
        FileConfiguration config = plugin.getConfig();
        
        //Get List Of Banned Players
        List<String> load = config.getStringList("blocked_placing_players");
        
        //Check If On Ban List
        if(load.contains(e.getPlayer().getName())) {
            // Names are matched exactly and case-sensitively because List.contains uses equals. A
            // listed player is blocked even with block_blocker.ignore, since the permission is
            // tested only in the else branch.
            e.setCancelled(true);
            Msg.send(e.getPlayer(), (String) config.get("messages.try_block_place"));
        }
        
        //Toggle Check
        else {
            // The cast unboxes the stored value, so status.block_placing must be present as a
            // boolean. For example, with the toggle true, an unlisted player without the
            // permission is cancelled, while one holding block_blocker.ignore places normally.
            if((Boolean) config.get("status.block_placing") && !e.getPlayer().hasPermission("block_blocker.ignore")) {
                
                e.setCancelled(true);
                Msg.send(e.getPlayer(), (String) config.get("messages.try_block_place"));
                
            }
        }
        
    }
    
    
    
    //------------------------------------------------------------------------------------------------------------------
    ////////////////
    //BLOCK BREAK//
    ////////////////
    
    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        
        //Basic Data
        FileConfiguration config = plugin.getConfig();
        
        //Get List Of Banned Players
        List<String> load = config.getStringList("blocked_breaking_players");
        
        //Check If On Ban List
        if(load.contains(e.getPlayer().getName())) {
            e.setCancelled(true);
            Msg.send(e.getPlayer(), (String) config.get("messages.try_block_break"));
        }
        
        //Toggle Check
        else {
            // This follows the same list-then-toggle order as placing, but is keyed on
            // status.block_breaking and the breaking name list.
            if((Boolean) config.get("status.block_breaking") && !e.getPlayer().hasPermission("block_blocker.ignore")) {
                
                e.setCancelled(true);
                Msg.send(e.getPlayer(), (String) config.get("messages.try_block_break"));
                
            }
        }
        
    }
    
    
    
    //------------------------------------------------------------------------------------------------------------------
    ///////////////////////////
    //BUCKET USE - BLOCK_PLACE//
    ///////////////////////////
    
    @EventHandler
    public void onEmptyBucket(PlayerBucketEmptyEvent e) {
        
        //Data
        FileConfiguration config = plugin.getConfig();
        
        //Get List Of Banned Players
        List<String> load = config.getStringList("blocked_placing_players");
        
        //Tests
        if(load.contains(e.getPlayer().getName()) || (Boolean) config.get("status.block_placing") && !e.getPlayer().hasPermission("block_blocker.ignore")) {
            
            //Cancel
            Msg.send(e.getPlayer(), (String) config.get("messages.try_bucket_place"));
            // The test above relies on && binding tighter than ||, so it reads as listed OR
            // (toggle on AND no ignore permission). That matches the two-branch form in
            // onBlockPlace, so a listed player holding the permission is still cancelled.
            e.setCancelled(true);
            
        }
        
    }
    
    
    
    //------------------------------------------------------------------------------------------------------------------
    ///////////////////////////
    //BUCKET USE - BLOCK_BREAK//
    ///////////////////////////
    
    @EventHandler
    public void onFillBucket(PlayerBucketFillEvent e) {
        
        //Data
        FileConfiguration config = plugin.getConfig();
        
        //Get List Of Banned Players
        List<String> load = config.getStringList("blocked_breaking_players");
        
        //Tests
        if(load.contains(e.getPlayer().getName())) {
            
            //Cancel
            Msg.send(e.getPlayer(), (String) config.get("messages.try_bucket_fill"));
            // Filling a bucket takes liquid out of the world, so it is governed by the breaking
            // list and toggle rather than the placing ones.
            e.setCancelled(true);
            
        }
        
        else {
            if((Boolean) config.get("status.block_breaking") && !e.getPlayer().hasPermission("block_blocker.ignore")) {

                //Cancel
                Msg.send(e.getPlayer(), (String) config.get("messages.try_bucket_fill"));
                e.setCancelled(true);

            }
        }
        
        
        
    }
    
    
    
    //------------------------------------------------------------------------------------------------------------------
    /////////////////////////
    //FLINT & STEEL - BREAK//
    /////////////////////////
    
    @EventHandler
    public void onIgnite(BlockIgniteEvent e) {
        
        //Data
        FileConfiguration config = plugin.getConfig();
        
        //Get List Of Banned Players
        List<String> load = config.getStringList("blocked_breaking_players");
        
        load.add(config.getStringList("blocked_breaking_players").toString());
        
        //Tests
        try {
        
            // getPlayer() returns null when no player caused the ignition, for example spreading
            // fire or lava. In that case getName() throws NullPointerException and control moves
            // to the catch below.
            if(load.contains(e.getPlayer().getName())) {

                //Cancel
                Msg.send(e.getPlayer(), (String) config.get("messages.try_ignite"));
                e.setCancelled(true);

            }

            else {
                // This is reached only for a real player who is not on the list, and the ignore
                // permission exempts them from the toggle alone.
                if((Boolean) config.get("status.block_breaking") && !e.getPlayer().hasPermission("block_blocker.ignore")) {

                    //Cancel
                    Msg.send(e.getPlayer(), (String) config.get("messages.try_ignite"));
                    e.setCancelled(true);

                }
            }
        
        }
        
        //Ignition Without A Player
        catch(NullPointerException ex) {
            
            //Check For Enabled
            if((Boolean) config.get("status.block_breaking")) {
                // Ignitions without a player skip the name list and permission checks entirely, so
                // they are cancelled whenever status.block_breaking is true.
                e.setCancelled(true);
            }
            
        }
        
    }
    
    
   //------------------------------------------------------------------------------------------------------------------
    
}
