// Stand-in for the Bukkit server: runs the plug-in on lines of standard input.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  public static void main(String[] args) throws Exception {
    YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
    JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).newInstance();
    plugin.configFile = new File("plugins/" + yml.getString("name"), "config.yml");
    Map<String, String> commands = new HashMap<>();
    for (String name : yml.getConfigurationSection("commands").getKeys(false)) {
      commands.put(name, name);
      for (String alias : yml.getStringList("commands." + name + ".aliases")) commands.put(alias, name);
    }
    plugin.onEnable();
    World world = new World("world");
    Player player = new Player(new Location(world, 0.5, 4, 0.5));
    CommandSender console = System.out::println;
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine()) {
      String[] w = in.nextLine().split(" ");
      if (w[0].equals("tp")) player.teleport(new Location(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])));
      else if (w[0].equals("perm")) player.permissions.add(w[1]);
      else {
        CommandSender sender = w[0].startsWith("/") ? player : console;
        String label = w[0].substring(sender == player ? 1 : 0), name = commands.get(label.toLowerCase());
        // Unknown labels are ignored here, unlike Bukkit, which replies; a false result prints "/"
        // plus the command name, never a usage text from plugin.yml.
        if (name != null && !plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(w, 1, w.length))) sender.sendMessage("/" + name);
      }
    }
    plugin.onDisable();
  }
}
