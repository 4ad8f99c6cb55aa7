// Stand-in for a flat Bukkit world.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
  final String name;

  public World(String name) { this.name = name; }
  public String getName() { return name; }
  public Block getBlockAt(Location l) {
    // Ids here depend only on y.
    int y = (int) Math.floor(l.getY()), id = y == 0 ? 7 : y == 1 || y == 2 ? 3 : y == 3 ? 2 : 0;
    return () -> id;
  }
}
