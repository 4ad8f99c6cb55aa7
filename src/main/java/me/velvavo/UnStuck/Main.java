/*
 * A Bukkit plugin command that lifts a player who says they are stuck. It checks the four blocks
 * beside the player's head against a configured list of block ids. If none match, it climbs upward
 * beside the player until it finds an air block and teleports the player there. The config holds
 * the disabled worlds, the ignored-block ids and the refusal message; onEnable fills in defaults
 * and onCommand reads them on every call.
 */
package me.velvavo.UnStuck;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
  /**
   * Seeded with id 0, then replaced by the config list in onEnable; the upward search reads this
   * field while the head check re-reads the config each time.
   */
  ArrayList<Integer> ignoredblocks = new ArrayList<Integer>();
  
  public void onEnable() {
    this.ignoredblocks.add(Integer.valueOf(0));
    saveConfig();
    ArrayList<String> disabledworlds = new ArrayList<String>();
    disabledworlds.add("world_nether");
    // Replaces the list built above with whatever the config holds under "ignored-blocks".
    this.ignoredblocks = (ArrayList<Integer>)getConfig().getList("ignored-blocks");
    getConfig().addDefault("Disabled Worlds", disabledworlds);
    getConfig().addDefault("message on glitch attempt", "&4Error: &cYou are not stuck!");
    getConfig().options().copyDefaults(true);
    saveConfig();
  }
  
  public void onDisable() {
    // Stores the current list under the same key it was read from.
    getConfig().set("ignored-blocks", this.ignoredblocks);
  }
  
  /**
   * Turns '&' codes into colour codes, so "&4Error" becomes "Error" in dark red.
   */
  public static String format(String format) {
    return ChatColor.translateAlternateColorCodes('&', format);
  }
 
  public boolean onCommand(CommandSender Sender, Command cmd, String commandLabel, String[] args) {
    if (Sender instanceof Player) {
      Player p = (Player)Sender;
      // Players in a listed world get no reply, and returning true suppresses the usage message.
      if (getConfig().getStringList("Disabled Worlds").contains(p.getWorld().getName())) return true;
      Location pl = p.getLocation();
      if ((commandLabel.equalsIgnoreCase("unstuck") || commandLabel.equalsIgnoreCase("imstuck") ||
        commandLabel.equalsIgnoreCase("stuck")) && p.hasPermission("unstuck.use")) {
        double px = pl.getX(); double py = pl.getY(); double pz = pl.getZ();
        // Each neighbour is one block above the feet and one block off on the x or z axis; for
        // feet at (10, 64, 20), west is (9, 65, 20).
        Location west = new Location(p.getWorld(), px - 1.0D, py + 1.0D, pz);
        Location north = new Location(p.getWorld(), px, py + 1.0D, pz - 1.0D);
        Location east = new Location(p.getWorld(), px + 1.0D, py + 1.0D, pz);
        Location south = new Location(p.getWorld(), px, py + 1.0D, pz + 1.0D);
        // The blocks beside the player's head decide whether the player counts as stuck
        if (getConfig().getIntegerList("ignored-blocks").contains(west.getBlock().getTypeId()) || 
          getConfig().getIntegerList("ignored-blocks").contains(north.getBlock().getTypeId()) || 
          getConfig().getIntegerList("ignored-blocks").contains(south.getBlock().getTypeId()) || 
          getConfig().getIntegerList("ignored-blocks").contains(east.getBlock().getTypeId())) {
          p.sendMessage(format(getConfig().getString("message on glitch attempt")));
        } else {
          // Search upwards beside the player for the first air block and teleport there
          for (int i = 0; i < 255; i++) {
            Location checkx = new Location(p.getWorld(), px + 1.0D, py + 3.0D + i, pz);
            Location checkz = new Location(p.getWorld(), px, py + 3.0D + i, pz + 1.0D);
            Location checkx1 = new Location(p.getWorld(), px - 1.0D, py + 3.0D + i, pz);
            Location checkz1 = new Location(p.getWorld(), px, py + 3.0D + i, pz - 1.0D);
            if (checkx.getBlock().getTypeId() == 0) {
              p.teleport(checkx);
              return true;
            }if (checkz.getBlock().getTypeId() == 0) {
              p.teleport(checkz);
              return true;
            }if (checkx1.getBlock().getTypeId() == 0) {
              p.teleport(checkx1);
              return true;
            }if (checkz1.getBlock().getTypeId() == 0) {
              p.teleport(checkz1);
              return true;
            }
            // Runs only when none of the four spots at this height is air.
            if (this.ignoredblocks.contains(checkx.getBlock().getTypeId()) || this.ignoredblocks.contains(checkz.getBlock().getTypeId()) || 
              this.ignoredblocks.contains(checkx1.getBlock().getTypeId()) || this.ignoredblocks.contains(checkz1.getBlock().getTypeId())) {
              p.sendMessage(ChatColor.DARK_RED + "Error: " + ChatColor.RED + "You can not use this with the blocks around you!");
              return false;
            }
          }
        }
      }
    } else {
      // Console and other non-player senders.
      Sender.sendMessage("Sorry, player expected!");
    }
    // Reached after the refusal message, after a search that finds no air, or when permission is
    // missing; false makes Bukkit show the command usage.
    return false;
  }
}
