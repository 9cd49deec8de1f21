package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * The map of one mission: a grid of squares, indices 0 to mapSize on each axis. The playable area
 * is [mapBuffer, mapSize - mapBuffer] on each axis; every square outside it blocks movement, and
 * the ring of squares just outside it carries the border codes the map edge is drawn with.
 * Square (0,0) holds the HUD. The map also keeps the game clock, the list of what each faction
 * may shoot, the player's ship data and the game's bitmap cache.
 */
public class GridMap {
	private GameCore core;
	private String tileSet;
	private GridPoint mapSize;
	private int mapBuffer;
	private int gridSize;
	private int screenWidth;
	private int screenHeight;
	private GridSquare[][] grid;
	
	// One tick per unpaused frame. The UI thread reads it too.
	private volatile int gameTicks = 0;
	
	/** Faction → the entities that faction's projectiles and ships may shoot. */
	private HashMap<String, LinkedList<BasicEntity>> targetLists = new HashMap<String, LinkedList<BasicEntity>>();
	
	private BasicEntity playerEntity = null;
	private boolean playerIsAlive = true;
	private String playerShipType = "";
	private int playerShipEngine = 0;
	private String[] playerShipHardpoints = new String[6];
	private int[] playerShipHardpointRatings = new int[6];
	
	private LruCache<String, Bitmap> mMemoryCache;
	
	public GridMap(Context context, String newTileSet, GridPoint newMapSize, int newMapBuffer, int newGridSize, int newScreenWidth, int newScreenHeight, GameCore newCore) {
		tileSet = newTileSet;
		mapSize = newMapSize;
		mapBuffer = newMapBuffer;
		gridSize = newGridSize;
		screenWidth = newScreenWidth;
		screenHeight = newScreenHeight;
		core = newCore;
		
		// The ring one square outside the playable area.
		int left = mapBuffer - 1, top = mapBuffer - 1;
		int right = mapSize.getX() - mapBuffer + 1, bottom = mapSize.getY() - mapBuffer + 1;
		grid = new GridSquare[mapSize.getX() + 1][mapSize.getY() + 1];
		for (int x = 0; x <= mapSize.getX(); x++) {
			for (int y = 0; y <= mapSize.getY(); y++) {
				int column = x == left ? 0 : x == right ? 2 : 1;
				int row = y == top ? 0 : y == bottom ? 2 : 1;
				boolean onRing = x >= left && x <= right && y >= top && y <= bottom && (column != 1 || row != 1);
				grid[x][y] = new GridSquare(onRing ? row * 3 + column : 4);
				if (x < mapBuffer || y < mapBuffer || x > mapSize.getX() - mapBuffer || y > mapSize.getY() - mapBuffer) {
					grid[x][y].setBlocksMovement(true);
					grid[x][y].setBlocksMovementShips(true);
				}
			}
		}
		
		// Sized like the menus' cache, in KiB: a quarter of the heap.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		mMemoryCache = new LruCache<String, Bitmap>(maxMemory / 4) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
			}
		};
	}
	
	/**
	 * Never null: a square outside the grid is a new one that blocks everything and keeps nothing.
	 */
	public GridSquare getGridSquare(int x, int y) {
		if (x >= 0 && y >= 0 && x <= mapSize.getX() && y <= mapSize.getY())
			return grid[x][y];
		GridSquare outside = new GridSquare(4);
		outside.setBlocksMovement(true);
		outside.setBlocksMovementShips(true);
		outside.setBlocksMovementAI(true);
		outside.setBlocksMovementPlayer(true);
		return outside;
	}
	
	public GridSquare getGridArray(int x, int y) {
		return getGridSquare(x, y);
	}
	
	public boolean checkSquareForBlock(GridPoint p) {
		return getGridSquare(p.getX(), p.getY()).blocksMovement();
	}
	
	public boolean checkSquareForBlocksShips(GridPoint p) {
		return getGridSquare(p.getX(), p.getY()).blocksMovementShips();
	}
	
	public boolean checkSquareForBlocksAI(GridPoint p) {
		return getGridSquare(p.getX(), p.getY()).blocksMovementAI();
	}
	
	public boolean checkSquareForBlocksPlayer(GridPoint p) {
		return getGridSquare(p.getX(), p.getY()).blocksMovementPlayer();
	}
	
	/**
	 * Puts the entity in the square it stands on and, at once, in the target list of every faction
	 * that may shoot it.
	 */
	public void addEntityToGrid(BasicEntity e) {
		addEntityToGrid(e.getMapGridLocation(), e);
		if (e.canBeShotBy_pr) addTarget("pr", e);
		if (e.canBeShotBy_vc) addTarget("vc", e);
		if (e.canBeShotBy_rf) addTarget("rf", e);
		if (e.canBeShotBy_sv) addTarget("sv", e);
	}
	
	private void addTarget(String faction, BasicEntity e) {
		LinkedList<BasicEntity> targets = getTargetList(faction);
		if (!targets.contains(e))
			targets.add(e);
	}
	
	/** Square only: entities moving between squares call this and removeEntityFromGrid. */
	public void addEntityToGrid(GridPoint p, BasicEntity e) {
		getGridSquare(p.getX(), p.getY()).addEntity(e);
	}
	
	public void removeEntityFromGrid(GridPoint p, BasicEntity e) {
		getGridSquare(p.getX(), p.getY()).removeEntity(e);
	}
	
	public int getGameTicks() { return gameTicks; }
	
	public void updateGameTicks() { gameTicks++; }
	
	/**
	 * Updates every entity on the grid once, the HUD and the player included. Entities move
	 * between squares while they update, so the pass works on a snapshot; entities made during it
	 * are updated from the next call. Dead entities leave the target lists afterwards, when no
	 * entity is walking them.
	 */
	public void updateEntities(GridPoint playerLocation) {
		Set<BasicEntity> seen = Collections.newSetFromMap(new IdentityHashMap<BasicEntity, Boolean>());
		List<BasicEntity> snapshot = new ArrayList<BasicEntity>();
		for (GridSquare[] column : grid)
			for (GridSquare square : column)
				for (BasicEntity e : square.getEntityArrayList())
					if (seen.add(e))
						snapshot.add(e);
		for (BasicEntity e : snapshot)
			e.updateEntity();
		synchronized (targetLists) {
			for (LinkedList<BasicEntity> targets : targetLists.values())
				for (Iterator<BasicEntity> it = targets.iterator(); it.hasNext();)
					if (it.next().getIsDead())
						it.remove();
		}
	}
	
	public int getGridSize() { return gridSize; }
	public GridPoint getMapSize() { return mapSize; }
	public int getMapBuffer() { return mapBuffer; }
	public int getScreenWidth() { return screenWidth; }
	public int getScreenHeight() { return screenHeight; }
	public String getTileSet() { return tileSet; }
	public void setMapTileSet(String newTileSet) { tileSet = newTileSet; }
	
	/** The live list of what the faction may shoot; an unknown faction gets an empty list. */
	public LinkedList<BasicEntity> getTargetList(String faction) {
		synchronized (targetLists) {
			LinkedList<BasicEntity> targets = targetLists.get(faction);
			if (targets == null) {
				targets = new LinkedList<BasicEntity>();
				targetLists.put(faction, targets);
			}
			return targets;
		}
	}
	
	/** The nearest living entity the seeker's faction may shoot, or null. */
	public BasicEntity getNearestTarget(BasicEntity seeker) {
		BasicEntity nearest = null;
		float nearestDistance = 0;
		for (BasicEntity c : getTargetList(seeker.faction)) {
			if (c == null || c == seeker || c.getIsDead())
				continue;
			float distance = seeker.getDistanceToEntity(c);
			if (nearest == null || distance < nearestDistance) {
				nearest = c;
				nearestDistance = distance;
			}
		}
		return nearest;
	}
	
	/** The living things the player's side may still shoot. */
	public int playerTargetsRemaining() {
		int remaining = 0;
		for (BasicEntity e : getTargetList("pr"))
			if (!e.getIsDead())
				remaining++;
		return remaining;
	}
	
	/** True while a living enemy is anywhere on the grid. */
	public boolean checkForEnemies() {
		for (GridSquare[] column : grid)
			for (GridSquare square : column)
				for (BasicEntity e : square.getEntityArrayList())
					if (e.getIsEnemy() && !e.getIsDead())
						return true;
		return false;
	}
	
	/**
	 * A shot that hit a blocked square: every living entity anchored there is shot by the faction.
	 * Each entity decides itself whether that faction can hurt it.
	 */
	public void damageInGrid(int x, int y, int damage, String faction, boolean shotByPlayer) {
		for (BasicEntity e : getGridSquare(x, y).getEntityArrayList())
			if (!e.getIsDead())
				e.actionHasBeenShot(faction, damage, shotByPlayer);
	}
	
	public void setPlayerEntity(BasicEntity e) { playerEntity = e; }
	public BasicEntity getPlayerEntity() { return playerEntity; }
	public void setPlayerIsAlive(boolean b) { playerIsAlive = b; }
	public boolean getPlayerIsAlive() { return playerIsAlive; }
	public void setPlayerShipType(String s) { playerShipType = s; }
	public String getPlayerShipType() { return playerShipType; }
	public void setPlayerShipEngine(int i) { playerShipEngine = i; }
	public int getPlayerShipEngine() { return playerShipEngine; }
	
	public void setPlayerShipHardpoint1(String s) { playerShipHardpoints[0] = s; }
	public void setPlayerShipHardpoint2(String s) { playerShipHardpoints[1] = s; }
	public void setPlayerShipHardpoint3(String s) { playerShipHardpoints[2] = s; }
	public void setPlayerShipHardpoint4(String s) { playerShipHardpoints[3] = s; }
	public void setPlayerShipHardpoint5(String s) { playerShipHardpoints[4] = s; }
	public void setPlayerShipHardpoint6(String s) { playerShipHardpoints[5] = s; }
	public String getPlayerShipHardpoint1() { return playerShipHardpoints[0]; }
	public String getPlayerShipHardpoint2() { return playerShipHardpoints[1]; }
	public String getPlayerShipHardpoint3() { return playerShipHardpoints[2]; }
	public String getPlayerShipHardpoint4() { return playerShipHardpoints[3]; }
	public String getPlayerShipHardpoint5() { return playerShipHardpoints[4]; }
	public String getPlayerShipHardpoint6() { return playerShipHardpoints[5]; }
	
	public void setPlayerShipHardpoint1Rating(int i) { playerShipHardpointRatings[0] = i; }
	public void setPlayerShipHardpoint2Rating(int i) { playerShipHardpointRatings[1] = i; }
	public void setPlayerShipHardpoint3Rating(int i) { playerShipHardpointRatings[2] = i; }
	public void setPlayerShipHardpoint4Rating(int i) { playerShipHardpointRatings[3] = i; }
	public void setPlayerShipHardpoint5Rating(int i) { playerShipHardpointRatings[4] = i; }
	public void setPlayerShipHardpoint6Rating(int i) { playerShipHardpointRatings[5] = i; }
	public int getPlayerShipHardpoint1Rating() { return playerShipHardpointRatings[0]; }
	public int getPlayerShipHardpoint2Rating() { return playerShipHardpointRatings[1]; }
	public int getPlayerShipHardpoint3Rating() { return playerShipHardpointRatings[2]; }
	public int getPlayerShipHardpoint4Rating() { return playerShipHardpointRatings[3]; }
	public int getPlayerShipHardpoint5Rating() { return playerShipHardpointRatings[4]; }
	public int getPlayerShipHardpoint6Rating() { return playerShipHardpointRatings[5]; }
	
	public void playCannonSound() { core.playCannonSound(); }
	public void playSniperSound() { core.playSniperSound(); }
	public void playBuckshotSound() { core.playBuckshotSound(); }
	public void playExplosionSound() { core.playExplosionSound(); }
	public void startScreenShake(int duration, int magnitude) { core.startScreenShake(duration, magnitude); }
	
	public Bitmap getBitmapFromMemCache(String key) {
		return key == null ? null : mMemoryCache.get(key);
	}
	
	/**
	 * An existing entry is never replaced. A name with no drawable decodes to null, which the
	 * cache cannot hold, so it is skipped.
	 */
	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		if (key != null && bitmap != null && getBitmapFromMemCache(key) == null)
			mMemoryCache.put(key, bitmap);
	}
}
