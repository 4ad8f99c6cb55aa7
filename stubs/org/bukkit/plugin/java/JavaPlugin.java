// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
  public File configFile;
  FileConfiguration config;

  public void onEnable() {}
  public void onDisable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

  public FileConfiguration getConfig() {
    if (config == null) {
      config = new FileConfiguration();
      config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
      YamlConfiguration values = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
      for (String key : values.getKeys(false)) config.set(key, values.get(key));
    }
    return config;
  }

  public void saveConfig() {
    YamlConfiguration out = new YamlConfiguration();
    for (String key : getConfig().getKeys(false)) out.set(key, config.get(key));
    configFile.getParentFile().mkdirs();
    // Bukkit logs a failed save; this stub throws it as a RuntimeException.
    try { out.save(configFile); } catch (IOException e) { throw new RuntimeException(e); }
  }
}
