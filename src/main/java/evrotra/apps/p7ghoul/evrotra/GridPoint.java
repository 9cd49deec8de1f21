package evrotra.apps.p7ghoul.evrotra;

/**
 * A square of the map grid: column x, row y. Immutable, so one instance can be shared by every
 * entity that stands on the same square.
 */
public class GridPoint {
	private final int x;
	private final int y;
	
	public GridPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public GridPoint(GridPoint other) {
		this(other.getX(), other.getY());
	}
	
	public int getX() { return x; }
	public int getY() { return y; }
}
