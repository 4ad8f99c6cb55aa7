// Stand-in for the Bukkit API.
package org.bukkit;

public class ChatColor {
  public static final String DARK_RED = "\u00a74", RED = "\u00a7c";

  public static String translateAlternateColorCodes(char altColorChar, String text) {
    // Keeps the code letter's case; Bukkit lowercases it.
    return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
  }
}
