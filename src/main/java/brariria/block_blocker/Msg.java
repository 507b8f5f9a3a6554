package brariria.block_blocker;

import org.bukkit.entity.Player;

public class Msg {

    
    
    //Send A Message To A Player
    public static void send(Player p, String msg) {
        p.sendMessage(msg);
    }
    
}
