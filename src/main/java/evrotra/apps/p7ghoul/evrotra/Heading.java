package evrotra.apps.p7ghoul.evrotra;

/**
 * A unit direction in screen coordinates, where y grows downward. Angles are in degrees: 0 points
 * along +x and a positive angle turns clockwise on screen, so (1,0) turned by 90 gives (0,1).
 */
public class Heading {
	private float x;
	private float y;
	
	/** Points along +x, angle 0. */
	public Heading() {
		x = 1;
		y = 0;
	}
	
	public Heading(float newx, float newy) {
		setHeading(newx, newy);
	}
	
	public Heading(Heading other) {
		setHeading(other);
	}
	
	public float getX() { return x; }
	public float getY() { return y; }
	
	/**
	 * Stores the direction of (newx, newy), so callers may pass any vector. A zero vector has no
	 * direction and gives the default (1,0).
	 */
	public void setHeading(float newx, float newy) {
		float length = (float) Math.sqrt(newx * newx + newy * newy);
		if (length > 0) {
			x = newx / length;
			y = newy / length;
		} else {
			x = 1;
			y = 0;
		}
	}
	
	/** Copies the other heading's direction; the two stay separate objects. */
	public void setHeading(Heading other) {
		x = other.getX();
		y = other.getY();
	}
	
	/** The angle in [0, 360). */
	public float getAngle() {
		float angle = (float) Math.toDegrees(Math.atan2(y, x));
		if (angle < 0)
			angle += 360;
		// A tiny negative angle rounds up to 360 in float.
		return angle >= 360 ? 0 : angle;
	}
	
	/** Turns this heading in place. */
	public void addAngle(float degrees) {
		double theta = Math.toRadians(degrees);
		float cos = (float) Math.cos(theta);
		float sin = (float) Math.sin(theta);
		setHeading(x * cos - y * sin, x * sin + y * cos);
	}
	
	/** A new heading turned from this one, which is left unchanged. */
	public Heading addAngleReturnHeading(float degrees) {
		Heading turned = new Heading(this);
		turned.addAngle(degrees);
		return turned;
	}
	
	/**
	 * The signed turn from this heading to the other, in (-180, 180], with the sign of addAngle:
	 * h.addAngle(h.angleBtwHeadings(t)) points h at t. Positive means the other lies to starboard.
	 */
	public float angleBtwHeadings(Heading other) {
		float angle = (float) Math.toDegrees(Math.atan2(x * other.getY() - y * other.getX(), x * other.getX() + y * other.getY()));
		return angle <= -180 ? 180 : angle;
	}
	
	public float angleBtwHeadingsAbsolute(Heading other) {
		return Math.abs(angleBtwHeadings(other));
	}
	
	/** A new heading pointing the other way; this one is left unchanged. */
	public Heading getOppositeHeading() {
		return new Heading(-x, -y);
	}
	
	public void setRandomHeading() {
		x = 1;
		y = 0;
		addAngle(new DiceRoller().rollTotal(1, 360));
	}
}
