// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
  public final Set<String> permissions = new HashSet<>();
  Location location;

  public Player(Location location) { this.location = location; }
  public World getWorld() { return location.getWorld(); }
  public Location getLocation() { return location; }
  /**
   * Only added names count; Bukkit also weighs defaults and op status.
   */
  public boolean hasPermission(String name) { return permissions.contains(name); }
  public void sendMessage(String message) { System.out.println(message); }
  public void teleport(Location l) {
    location = l;
    System.out.println("teleported to " + l.getX() + " " + l.getY() + " " + l.getZ());
  }
}
