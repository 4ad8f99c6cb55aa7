/*
 * Runs the plug-in through the stub Server: each test may write a config.yml, feeds command lines
 * on standard input, and checks the captured output or the saved config.
 */
package me.velvavo.UnStuck;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
  static final File CONFIG = new File("plugins/UnStuck/config.yml");

  static String run(String config, String input) throws Exception {
    CONFIG.delete();
    CONFIG.getParentFile().mkdirs();
    if (config != null) Files.write(CONFIG.toPath(), config.getBytes());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setIn(new ByteArrayInputStream(input.getBytes()));
    System.setOut(new PrintStream(out, true, "UTF-8"));
    // The config is deleted only when the test wrote it, so enablingWritesTheDefaults can still
    // read the file the plug-in saved.
    try { Server.main(null); } finally { System.setOut(stdout); if (config != null) CONFIG.delete(); }
    return out.toString("UTF-8");
  }

  @Test
  public void enablingWritesTheDefaults() throws Exception {
    run(null, "");
    assertEquals("ignored-blocks:\n- 0\nDisabled Worlds:\n- world_nether\nmessage on glitch attempt: '&4Error: &cYou are not stuck!'\n",
      new String(Files.readAllBytes(CONFIG.toPath())));
  }

  @Test
  public void answersByWhoAsksAndWhere() throws Exception {
    // Bare unstuck comes from the console, and /imstuck resolves to unstuck, so its trailing usage
    // line reads /unstuck.
    assertEquals("Sorry, player expected!\n/unstuck\n/unstuck\n\u00a74Error: \u00a7cYou are not stuck!\n/unstuck\n",
      run(null, "unstuck\n/unstuck\nperm unstuck.use\n/imstuck\n"));
    assertEquals("", run("Disabled Worlds: [world]\n", "perm unstuck.use\n/unstuck\n"));
  }

  @Test
  public void searchesUpwardBesideAWalledInPlayer() throws Exception {
    // From y 1 (id 3 in the stub world) the expected target is x 1.5, y 4.0, where the stub holds
    // id 0.
    assertEquals("teleported to 0.5 1.0 0.5\nteleported to 1.5 4.0 0.5\n", run(null, "perm unstuck.use\ntp 0.5 1 0.5\n/stuck\n"));
    assertEquals("teleported to 0.5 0.0 0.5\n\u00a74Error: \u00a7cYou can not use this with the blocks around you!\n/unstuck\n",
      run("ignored-blocks: [0, 2]\n", "perm unstuck.use\ntp 0.5 0 0.5\n/unstuck\n"));
  }
}
