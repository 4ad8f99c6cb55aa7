// Stand-in for the Bukkit API, on yamlconfiguration.
package org.bukkit.configuration.file;

import java.util.List;
import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration;

public class FileConfiguration extends MemoryConfiguration {
  public List<Integer> getIntegerList(String path) { return getIntList(path); }
}
