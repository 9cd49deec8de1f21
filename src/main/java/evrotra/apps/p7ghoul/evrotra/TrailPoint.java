/*
 * One fading segment of a trail, holding pixel and grid positions and a round-capped stroke paint.
 * Its age comes from the map's game ticks through a TickTimer at 25 per tick, so it ages only as
 * game ticks advance. updateColor thins and fades the stroke as that age nears lifespan.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Paint;
import android.graphics.Point;

public class TrailPoint {

	private GridMap map;
	private TickTimer lifeTimer;
	private int lifespan;
	private GridPoint gp;
	private Point xyloc;
	private Paint paint;
	
	public TrailPoint(GridMap newmap, GridPoint newgp, Point newloc, int newlifespan, int newcolor) {
		map = newmap;
		lifeTimer = new TickTimer(map.getGameTicks(), 25);
		lifespan = newlifespan;
		gp = newgp;
		xyloc = newloc;
		
		paint = new Paint();
		paint.setColor(newcolor);
		paint.setStrokeWidth(15);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStyle(Paint.Style.STROKE);
	}
	
	public boolean isDead() {
		// Dead once its age reaches lifespan; a lifespan of 1000 is reached after 40 ticks.
		return lifespan <= lifeTimer.getLifeElapsed(map.getGameTicks());
	}
	
	public void updateColor() {
		// The percentage of life used is computed in integer arithmetic before becoming a float,
		// so lifespan must not be zero. A lifespan of 1000 after 30 ticks gives 750 * 100 / 1000 =
		// 75, which selects alpha 85 and width 13.
		float plr = lifeTimer.getLifeElapsed(map.getGameTicks()) * 100 / lifespan;
		if(plr > 100) {
			paint.setAlpha(0);
			paint.setStrokeWidth(9);
		}
		else if(plr > 80) {
			paint.setAlpha(34);
			paint.setStrokeWidth(11);
		}
		else if(plr > 50) {
			paint.setAlpha(85);
			paint.setStrokeWidth(13);
		}
		else if(plr > 25){
			paint.setAlpha(136);
			paint.setStrokeWidth(15);
		}
	}
	
	public int getX() {
		return xyloc.x;
	}
	
	public int getY() {
		return xyloc.y;
	}
	
	public int getGridX() {
		return gp.getX();
	}
	
	public int getGridY() {
		return gp.getY();
	}
	
	public Paint getPaint() {
		return paint;
	}
	
}
