package evrotra.apps.p7ghoul.evrotra;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One square of the map grid: the entities anchored in it, in the order they were added (the
 * order they are drawn and touched in), and what the square does to movement.
 */
public class GridSquare {
	// Copy-on-write because the UI thread walks the lists while the game thread changes them.
	private final CopyOnWriteArrayList<BasicEntity> entities = new CopyOnWriteArrayList<BasicEntity>();
	private boolean blocksMovement;
	private boolean blocksMovementShips;
	private boolean blocksMovementAI;
	private boolean blocksMovementPlayer;
	private boolean objectiveLocation;
	private boolean triggerArea;
	/** Keypad codes: 0 upper-left corner, 1 top edge, 2 upper-right, 3 left edge, 4 none, 5 right edge, 6 lower-left, 7 bottom edge, 8 lower-right. */
	private final int mapBorder;
	
	public GridSquare(int mapBorder) {
		this.mapBorder = mapBorder;
	}
	
	/**
	 * Appends without checking for a repeat: an entity moving to the square it stands on is added
	 * before it is removed, and must still be here afterwards.
	 */
	public void addEntity(BasicEntity e) {
		entities.add(e);
	}
	
	/** Removes one occurrence; nothing happens if the entity is not here. */
	void removeEntity(BasicEntity e) {
		entities.remove(e);
	}
	
	public CopyOnWriteArrayList<BasicEntity> getEntityArrayList() {
		return entities;
	}
	
	public List<BasicEntity> getEntityList() {
		return entities;
	}
	
	/** True while a living enemy that broadcasts its location is anchored here. */
	public boolean containsEnemy() {
		for (BasicEntity e : entities)
			if (e.getIsEnemy() && !e.getIsDead() && e.getBroadcastingLocation())
				return true;
		return false;
	}
	
	/** True while a living ally that broadcasts its location is anchored here. */
	public boolean containsAlly() {
		for (BasicEntity e : entities)
			if (e.getIsAlly() && !e.getIsDead() && e.getBroadcastingLocation())
				return true;
		return false;
	}
	
	public boolean containsObjective() { return objectiveLocation; }
	public boolean containsTriggerArea() { return triggerArea; }
	public int getMapBorder() { return mapBorder; }
	
	public void setBlocksMovement(boolean b) { blocksMovement = b; }
	public void setBlocksMovementShips(boolean b) { blocksMovementShips = b; }
	public void setBlocksMovementAI(boolean b) { blocksMovementAI = b; }
	public void setBlocksMovementPlayer(boolean b) { blocksMovementPlayer = b; }
	public void setObjectiveLocation(boolean b) { objectiveLocation = b; }
	public void setTriggerArea(boolean b) { triggerArea = b; }
	
	boolean blocksMovement() { return blocksMovement; }
	boolean blocksMovementShips() { return blocksMovementShips; }
	boolean blocksMovementAI() { return blocksMovementAI; }
	boolean blocksMovementPlayer() { return blocksMovementPlayer; }
}
