//Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerBucketFillEvent extends Event {

    public PlayerBucketFillEvent(Player player) {
        super(player);
    }

}
