/*
 * Drives the plug-in through Server.run with scripted input lines and asserts on the captured
 * standard output, where each message to a player appears after the player's name in brackets and
 * each move as a "NAME is now at X Y Z" line. Every run starts from the same three joins: Alice
 * holds the teleport permissions and mod, while Bob and Carol hold none. Colour codes appear as §
 * because ChatColor turns the & codes into that sign.
 */
package me.anakin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class SimpleTeleportTest {
	/**
	 * Expected reply to a missing permission, with its & colour codes already turned into §.
	 */
	private static final String DENIED = "§c[Teleport] Error: §eYou don't have the required permission!";

	/** Types the lines into the stand-in server, after Alice (all permissions), Bob and Carol join; returns what it printed. */
	private static String run(String lines) throws Exception {
		// Kept so the finally block can put the real console back even when the run throws;
		// otherwise later output would go into a discarded buffer.
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// UTF-8 on both ends so the § sign survives the trip into the buffer and back out through
		// toString.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			// Bob starts at 100 70 -20, where /tp Bob must land Alice, and Alice's 0 64 0 is where
			// /tphere and /tpall must bring the others.
			new Server().run(new Scanner("join Alice 0 64 0 tp.main tp.main.to tp.tphere mod tp.tpall\n"
					+ "join Bob 100 70 -20\njoin Carol 5 5 5\n" + lines));
		} finally {
			System.setOut(console);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	@Test
	void loadsEveryCommandAndRefusesTheConsole() throws Exception {
		// None of these lines names a player, so each runs from the console and must be refused,
		// giving exactly five refusals.
		String out = run("/tp Bob\n/teleport Bob\n/tphere Bob\n/tplist\n/tpall\n");
		// The enable line must come before the first join line and the disable line after the last
		// command, so the plug-in is enabled for the whole run.
		assertTrue(out.startsWith("[SimpleTeleport] Plugin enabled!") && out.endsWith("[SimpleTeleport] Plugin disabled!\n"));
		assertEquals(5, out.lines().filter("[Console] §eSorry, players can only execute this command!"::equals).count());
	}

	@Test
	void teleport() throws Exception {
		String out = run("Alice /tp\nAlice /tp Zed\nAlice /teleport Bob\nAlice /tp Carol Bob\nAlice /tp Zed Bob\n");
		assertTrue(out.contains("[Alice] §e/tp <player> <target>§7: §fTeleport Target to Player\n"));
		assertTrue(out.contains("[Alice] §c[Teleport Search] §ePlayer §bZed §ewasn't found!\n"));
		assertTrue(out.contains("[Alice] §c[Teleport] §eTeleporting you to §bBob§e.\nAlice is now at 100.0 70.0 -20.0\n"));
		assertTrue(out.contains("Carol is now at 100.0 70.0 -20.0\n[Alice] §c[Teleport] §eTeleporting §bCarol§e to §bBob§e.\n"));
		assertTrue(out.contains("[Alice] /tp [player] <target>\n"));

		String denied = run("Bob /tp\nBob /tp Alice\nBob /tp Carol Alice\n");
		// Bob holds no permissions, so all three /tp forms must be refused and nobody may move.
		assertEquals(3, denied.lines().filter(line -> line.startsWith("[Bob] §c[Teleport] ") && line.contains("You don't have the required permission!")).count());
		assertFalse(denied.contains("is now at"));
	}

	@Test
	void tphere() throws Exception {
		assertTrue(run("Alice /tphere Bob\n").contains("[Alice] §c[Teleport] §eTeleporting §bBob§e to you.\nBob is now at 0.0 64.0 0.0\n"));
		String denied = run("Bob /tphere Alice\n");
		assertTrue(denied.contains("[Bob] " + DENIED));
		assertFalse(denied.contains("is now at"));
	}

	@Test
	void tplist() throws Exception {
		assertTrue(run("Alice /tplist\n").contains("[Alice] §e/tpall§7: §fTeleports all online players to self\n"));
		assertTrue(run("Bob /tplist\n").contains("[Bob] §2Permissions> §7This requires Permission Rank [§2MOD§7].\n"));
		assertTrue(run("Alice /tplist all\n").contains("[Alice] §2Teleporter> §7Do you really think that would work §eAlice§7?\n"));
	}

	@Test
	void tpall() throws Exception {
		String out = run("Alice /tpall\n");
		assertTrue(out.contains("[Alice] §c[Teleport] §eTeleporting all online players to you.\n"));
		// Online players come out in join order from the server's LinkedHashMap, so Bob's move
		// prints before Carol's.
		assertTrue(out.contains("Bob is now at 0.0 64.0 0.0\nCarol is now at 0.0 64.0 0.0\n"));
		// Alice sent the command, so the loop skips her and she stays where she is.
		assertFalse(out.contains("Alice is now at"));
		String denied = run("Bob /tpall\n");
		assertTrue(denied.contains("[Bob] " + DENIED));
		assertFalse(denied.contains("is now at"));
	}
}
