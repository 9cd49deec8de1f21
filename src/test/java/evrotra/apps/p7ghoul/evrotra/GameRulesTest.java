/*
 * Checks GridMap rules on a fresh map built before every test. Entities are placed with add at
 * playable coordinates and taken out with destroy. The tests cover faction target lists, choosing
 * the nearest target, blocked squares and border values, shots at a square, a sniper barrel
 * firing, and falling back when a map file is missing.
 */
package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules of the map that the game rests on. */
public class GameRulesTest extends RobolectricHost {
	/**
	 * Buffer width in squares: playable square (x, y), for x and y in 0..9, is map square (B + x,
	 * B + y).
	 */
	private static final int B = 10;
	private Context context;
	private GridMap map;

	@Before
	public void emptyMap() {
		context = RuntimeEnvironment.getApplication();
		// A 10 x 10 playable area inside a buffer of 10 squares.
		map = new GridMap(context, "ancient_ruins", new GridPoint(2 * B + 9, 2 * B + 9), B, 80, 1280, 720,
				Robolectric.buildActivity(TutorialLevel.class).get());
	}

	/**
	 * Shifts the playable coordinates by B and registers the new entity on the grid.
	 */
	private BasicEntity add(String type, int x, int y) {
		BasicEntity e = new BasicEntity(type, map, new GridPoint(B + x, B + y), new Point(40, 40), context);
		map.addEntityToGrid(e);
		return e;
	}

	/**
	 * Takes away all current health through a pr shot, then kills the entity; after this,
	 * getIsDead reports true.
	 */
	private static void destroy(BasicEntity e) {
		e.actionHasBeenShot("pr", e.getCurrentHealth(), false);
		e.actionKill();
	}

	@Test
	public void targetListsHoldWhatEachFactionMayShootWhileItLives() {
		BasicEntity guard = add("vc_guard", 2, 2);
		// Registering the same guard a second time still leaves a single pr target, as the next
		// assert requires.
		map.addEntityToGrid(guard);
		assertEquals(1, map.getTargetList("pr").size());
		assertFalse(map.getTargetList("vc").contains(guard));
		// A faction name that no entity uses gets an empty list rather than null.
		assertTrue(map.getTargetList("").isEmpty());
		assertEquals(1, map.playerTargetsRemaining());
		assertTrue(map.checkForEnemies());

		destroy(guard);
		assertTrue(guard.getIsDead());
		assertEquals(0, map.playerTargetsRemaining());
		assertFalse(map.checkForEnemies());
		// The dead guard is checked gone from the pr list only after updateEntities has run.
		map.updateEntities(new GridPoint(B, B));
		assertTrue(map.getTargetList("pr").isEmpty());
	}

	@Test
	public void theNearestTargetIsTheClosestLivingOneThatIsNotTheSeeker() {
		BasicEntity far = add("vc_guard", 8, 2);
		BasicEntity near = add("vc_guard", 4, 2);
		// The seeker is never put on the grid. Making it pr means it searches among the vc guards:
		// near is 2 squares away and far is 6.
		BasicEntity seeker = new BasicEntity("vc_guard", map, new GridPoint(B + 2, B + 2), new Point(40, 40), context);
		seeker.faction = "pr";
		assertSame(near, map.getNearestTarget(seeker));
		destroy(near);
		assertSame(far, map.getNearestTarget(seeker));
		destroy(far);
		assertNull(map.getNearestTarget(seeker));
		map.getTargetList("pr").add(seeker);
		assertNull("a seeker never targets itself", map.getNearestTarget(seeker));
	}

	@Test
	public void squaresOutsideThePlayableAreaBlockAndTheRingAroundItIsTheBorder() {
		// last is the map width less B; the asserts treat it as the final playable index, with
		// last + 1 already outside.
		int last = map.getMapSize().getX() - B;
		assertFalse(map.checkSquareForBlock(new GridPoint(B, B)));
		assertFalse(map.checkSquareForBlocksShips(new GridPoint(last, last)));
		assertTrue(map.checkSquareForBlock(new GridPoint(B - 1, B)));
		assertTrue(map.checkSquareForBlocksShips(new GridPoint(last + 1, B)));
		assertTrue(map.checkSquareForBlock(new GridPoint(-3, 500)));
		// Asserted border values: the outside corner diagonal to the area gives 0, the ring above
		// it 1, the ring to its right 5, the far corner 8, and squares inside or two rings out
		// give 4.
		assertEquals(0, map.getGridSquare(B - 1, B - 1).getMapBorder());
		assertEquals(1, map.getGridSquare(B + 3, B - 1).getMapBorder());
		assertEquals(5, map.getGridSquare(last + 1, B + 3).getMapBorder());
		assertEquals(8, map.getGridSquare(last + 1, last + 1).getMapBorder());
		assertEquals(4, map.getGridSquare(B + 3, B + 3).getMapBorder());
		assertEquals(4, map.getGridSquare(B - 2, B - 2).getMapBorder());

		// An entity moving onto the square it stands on is added before it is removed, and stays.
		BasicEntity barrel = add("vc_guard", 3, 3);
		map.addEntityToGrid(new GridPoint(B + 3, B + 3), barrel);
		map.removeEntityFromGrid(new GridPoint(B + 3, B + 3), barrel);
		assertTrue(map.getGridSquare(B + 3, B + 3).getEntityArrayList().contains(barrel));
	}

	@Test
	public void aShotThatHitsABlockedSquareHurtsWhatStandsThereIfItsSideMayShootIt() {
		BasicEntity guard = add("vc_guard", 5, 5);
		int health = guard.getCurrentHealth();
		// A vc shot leaves the vc guard untouched, a pr shot on its square takes 3, and a pr shot
		// one square east misses it.
		map.damageInGrid(B + 5, B + 5, 3, "vc", false);
		assertEquals(health, guard.getCurrentHealth());
		map.damageInGrid(B + 5, B + 5, 3, "pr", true);
		assertEquals(health - 3, guard.getCurrentHealth());
		map.damageInGrid(B + 6, B + 5, 3, "pr", true);
		assertEquals(health - 3, guard.getCurrentHealth());
	}

	@Test
	public void theSniperBarrelOfAnRfTurretFiresSniperShots() {
		add("vc_guard", 2, 2);
		BasicEntity barrel = add("rf_turret_barrel_snipe", 4, 2);
		// Each tick advances the game clock before the barrel updates, giving it 3000 chances at
		// the guard two squares west.
		for (int tick = 0; tick < 3000; tick++) {
			map.updateGameTicks();
			barrel.updateEntity();
		}
		int shots = 0;
		for (int x = B; x < B + 10; x++)
			for (int y = B; y < B + 10; y++)
				for (BasicEntity e : map.getGridSquare(x, y).getEntityArrayList())
					if (e.getEntityType().equals("sniper_shot_rf")) shots++;
		assertTrue(shots > 0);
	}

	@Test
	public void aMissingMapFileFailsToLoadAndTheGameFallsBackToAnEmptyMap() {
		try {
			// The loader throws IOException for the missing map. The game started by intent then
			// runs on an empty ancient_ruins map whose width is 2 × buffer − 1, which is 19 for a
			// buffer of 10.
			new MapLoader("map_that_does_not_exist", context);
			throw new AssertionError("a missing map loaded");
		} catch (IOException expected) {
		}
		TutorialLevel game = play(new Intent("evrotra.apps.p7ghoul.evrotra.TUTORIALGAMEACTIVITY").putExtra("mapName", "map_that_does_not_exist"));
		assertEquals("ancient_ruins", game.map.getTileSet());
		assertEquals(2 * game.map.getMapBuffer() - 1, game.map.getMapSize().getX());
	}
}
