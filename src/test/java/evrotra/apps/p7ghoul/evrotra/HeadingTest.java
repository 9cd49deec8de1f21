/*
 * Checks Heading as a unit direction whose angle, in degrees from 0 up to 360, runs clockwise from
 * east, along with the turning and comparison built on it.
 */
package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class HeadingTest {
	private static final float E = 0.001f;

	@Test
	public void headingsAreUnitDirectionsWithAnglesClockwiseFromEast() {
		// The vector (30, 40) has length 50, so it normalises to (0.6, 0.8); a zero vector falls
		// back to east.
		Heading h = new Heading(30, 40);
		assertEquals(0.6f, h.getX(), E);
		assertEquals(0.8f, h.getY(), E);
		assertEquals(0f, new Heading().getAngle(), E);
		assertEquals(1f, new Heading(0, 0).getX(), E);
		assertEquals(90f, new Heading(0, 5).getAngle(), E);
		assertEquals(270f, new Heading(0, -5).getAngle(), E);
		// A hair below east must wrap to just under 360, not go negative.
		float justBelowEast = new Heading(1, -0.00001f).getAngle();
		assertEquals(true, justBelowEast >= 0 && justBelowEast < 360);
	}

	@Test
	public void turningRotatesClockwiseInPlaceOrIntoACopy() {
		Heading h = new Heading();
		Heading copy = h.addAngleReturnHeading(90);
		assertEquals(0f, h.getAngle(), E);
		assertEquals(0f, copy.getX(), E);
		assertEquals(1f, copy.getY(), E);
		h.addAngle(-90);
		assertEquals(270f, h.getAngle(), E);
		Heading opposite = h.getOppositeHeading();
		assertNotSame(h, opposite);
		assertEquals(90f, opposite.getAngle(), E);
		assertEquals(270f, h.getAngle(), E);
	}

	@Test
	public void theAngleBetweenHeadingsIsTheSignedShortestTurn() {
		Heading at350 = new Heading().addAngleReturnHeading(350);
		Heading at10 = new Heading().addAngleReturnHeading(10);
		// From 350 to 10 the short way crosses 0, so the turn is +20 one way and −20 the other.
		assertEquals(20f, at350.angleBtwHeadings(at10), E);
		assertEquals(-20f, at10.angleBtwHeadings(at350), E);
		assertEquals(20f, at10.angleBtwHeadingsAbsolute(at350), E);
		assertEquals(180f, at10.angleBtwHeadings(at10.getOppositeHeading()), E);
		Heading target = new Heading(-3, 7);
		at350.addAngle(at350.angleBtwHeadings(target));
		assertEquals(target.getX(), at350.getX(), E);
		assertEquals(target.getY(), at350.getY(), E);
	}
}
