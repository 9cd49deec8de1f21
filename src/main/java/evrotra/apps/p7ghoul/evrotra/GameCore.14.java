package evrotra.apps.p7ghoul.evrotra;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	public String playershipType;
	public ArrayList<String> playerHardpoints;
	public ArrayList<Integer> playerHardpointsCooldowns;
	public BasicEntity hardpointButton1;
	public BasicEntity hardpointButton2;
	public BasicEntity hardpointButton3;
	
	public boolean hardpoint1_readyToFire;
	public boolean hardpoint2_readyToFire;
	public boolean hardpoint3_readyToFire;
	
	public GridPoint firstGridToDraw;
	public Point firstPointOffset;
	
	public GridMap map;
	public BasicEntity backdrop;
	Context gameContext;
	
	public LinkedList<drawEntity> drawList0;
	public LinkedList<drawEntity> drawList1;
	public LinkedList<drawEntity> drawList2;
	public LinkedList<drawEntity> drawList3;
	public LinkedList<drawEntity> drawList4;
	public LinkedList<drawEntity> drawList5;
	public LinkedList<drawEntity> drawList6;
	
	/** Timer used for cooldown effect on hardpoints. */
	public TickTimer hardpoint1_cooldown;
	public TickTimer hardpoint2_cooldown;
	public TickTimer hardpoint3_cooldown;
	
	int screenWidth;
	int screenHeight;
	
	private boolean cinematicModeEnabled;
	
	/**
	 * gameCounter is the tick clock passed to TickTimer.getElapsed for hardpoint cooldowns.
	 */
	public int gameCounter;
	
	/**
	 * This is set by the first cinematic-mode sprite swap and stops further swaps while it stays
	 * true.
	 */
	private boolean changedHardpointSprites;
	
	/** SurfaceView that handles displaying the game. */
	public class GameSurface extends SurfaceView implements Runnable {
		
		/** Resets hardpoint cooldown states for the player if their ship is the "Shoemaker."
		 * If the state is changed, it will also update the image for the hardpoint button, to display a 
		 * ready-to-fire state instead of a cooldown state. */
		
		private void Reset_HardpointCooldowns_PR_Shoemaker() {
			// This does nothing for other ship types, and playershipType must be non-null. It
			// reads indices 0 to 2 of playerHardpoints and playerHardpointsCooldowns, so both need
			// at least three entries.
			if (playershipType.equals("pr_shoemaker")) {
				if (hardpoint1_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						// In cinematic mode the cooldown timer is ignored. changedHardpointSprites
						// is shared by all hardpoints and all ship types, so once any branch sets
						// it, later cinematic branches do nothing.
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true;
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
						}
					}
				} else {
					// A hardpoint is ready only once elapsed ticks strictly exceed its cooldown; a
					// cooldown of 60 becomes ready at 61. A ready hardpoint skips this branch, so
					// the sprite is set once, on the false-to-true change.
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				}
				if (hardpoint2_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true;
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
						}
					}
				} else {
					if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)) {
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
					}
				}
				if (hardpoint3_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint3_readyToFire = true;
							hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
						}
					}
				} else {
					if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2)) {
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
					}
				}
			}
		}
		
		/** Resets hardpoint cooldown states for the player if their ship is the "Ross."
		 * If the state is changed, it will also update the image for the hardpoint button, to display a 
		 * ready-to-fire state instead of a cooldown state. */
		
		private void Reset_HardpointCooldowns_PR_Ross() {
			// Ross mounts are left, right and rear, unlike Shoemaker's left, fore and right. The
			// prefix must match the mount's sprite names.
			if (playershipType.equals("pr_ross")) {
				if (hardpoint1_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true;
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
						}
					}
				} else {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				}
				if (hardpoint2_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true;
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
						}
					}
				} else {
					if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)) {
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
					}
				}
				if (hardpoint3_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint3_readyToFire = true;
							hardpointButton3.setSpritesheet("ui_ship_hardpoint_rear_" + playerHardpoints.get(2));
						}
					}
				} else {
					if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2)) {
						hardpoint3_readyToFire = true;
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_rear_" + playerHardpoints.get(2));
					}
				}
			}
		}
		
		/** Resets hardpoint cooldown states for the player if their ship is the "Procyon."
		 * If the state is changed, it will also update the image for the hardpoint button, to display a 
		 * ready-to-fire state instead of a cooldown state. */
		
		private void Reset_HardpointCooldowns_PR_Procyon() {
			// Procyon has two hardpoints, so only indices 0 and 1 are read and hardpoint 3 is
			// never reset here.
			if (playershipType.equals("pr_procyon")) {
				if (hardpoint1_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true;
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
						}
					}
				} else {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				}
				if (hardpoint2_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint2_readyToFire = true;
							hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
						}
					}
				} else {
					if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1)) {
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
					}
				}
			}
		}
		
		/** Resets hardpoint cooldown states for the player if their ship is the "Harrasser."
		 * If the state is changed, it will also update the image for the hardpoint button, to display a 
		 * ready-to-fire state instead of a cooldown state. */
		
		private void Reset_HardpointCooldowns_VC_Harrasser() {
			// This ship has one fore hardpoint, so only index 0 is read.
			if (playershipType.equals("vc_harrasser")) {
				if (hardpoint1_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true;
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
						}
					}
				} else {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
			}
		}
		
		/** Resets hardpoint cooldown states for the player if their ship is the "Seeker."
		 * If the state is changed, it will also update the image for the hardpoint button, to display a 
		 * ready-to-fire state instead of a cooldown state. */
		
		private void Reset_HardpointCooldowns_SV_Seeker() {
			// This ship has one fore hardpoint, so only index 0 is read.
			if (playershipType.equals("sv_seeker")) {
				if (hardpoint1_readyToFire || cinematicModeEnabled) {
					if (cinematicModeEnabled) {
						if (!changedHardpointSprites) {
							changedHardpointSprites = true;
							hardpoint1_readyToFire = true;
							hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
						}
					}
				} else {
					if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0)) {
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
			}
		}
		
		
		
		private void createDrawList() {
			
			// xinc and yinc count columns and rows from the screen edge. The start of -W/80-1 is
			// tied to the loop starts below, and changing one shifts every sprite.
			int xinc = -1 * screenWidth / 80 - 1;
			int yinc = -1 * screenHeight / 80 - 1;
			int x, y, x1, x2, y1, y2;
			BasicEntity u;
			
			GridSquare square;
			CopyOnWriteArrayList<BasicEntity> al;
			
			//need to find the drawlist type, then set x and y to draw.
			Iterator<BasicEntity> it;
			
			// The backdrop is added first, so it heads drawList0. These lists are only appended
			// here, so each call adds a full new set.
			drawList0.add(new drawEntity(backdrop, 0, 0, backdrop.getWidth(), backdrop.getHeight()));
			
			// This scans ten squares past the span on every side. For width 800 that is columns
			// firstGridToDraw.x-20 up to +31, 52 columns, and every square's entity list is
			// walked, so the cost grows with this margin.
			for (x = firstGridToDraw.getX()-(screenWidth/80)-10; x < (firstGridToDraw.getX()+(screenWidth*2/80)+2)+10; x++) {
				for (y = firstGridToDraw.getY()-(screenHeight/80)-10; y < (firstGridToDraw.getY()+(screenHeight*2/80)+2)+10; y++) {
					square = map.getGridSquare(x,y);
					
					al = square.getEntityArrayList();
					// A CopyOnWriteArrayList iterator is a snapshot. Entities added or removed
					// while the lists are built are not seen and raise no
					// ConcurrentModificationException.
					it = al.iterator();
					
					while (it.hasNext()) {
						u = it.next();
						
						// Layers 0 to 3 are placed by grid position. (xinc-10) is the column's
						// distance from firstGridToDraw minus one, times 80 px per square, plus
						// the entity's own x, minus the scroll offset. With screenWidth 800 the
						// first column is firstGridToDraw.x-20, xinc-10 is -21, and its left edge
						// is -1680 px minus the offset.
						x1 = ((xinc-10)*80) + u.getX() - u.getXCenter() - firstPointOffset.x;
						x2 = ((xinc-10)*80) + u.getX() + u.getXCenter() - firstPointOffset.x;
						y1 = ((yinc-10)*80) + u.getY() - u.getYCenter() - firstPointOffset.y;
						y2 = ((yinc-10)*80) + u.getY() + u.getYCenter() - firstPointOffset.y;
						
						if (u.getLayer() == 0) drawList0.add(new drawEntity(u, x1, y1, x2, y2));
						
						// Trails go into drawList1 whatever the entity's own layer. They are added
						// before that entity's layer-1 sprite.
						if (u.getEmitsTrail()) {
							drawList1.add(new drawEntity(u, u.getTrail1List(), 1));
						}
						
						if (u.getEmitsTrail2()) {
							drawList1.add(new drawEntity(u, u.getTrail2List(), 2));
						}
						
						if (u.getLayer() == 1) drawList1.add(new drawEntity(u, x1, y1, x2, y2));
						
						if (u.getLayer() == 2) drawList2.add(new drawEntity(u, x1, y1, x2, y2));
						
						if (u.getLayer() == 3) drawList3.add(new drawEntity(u, x1, y1, x2, y2));
					}
					
					x1 = ((xinc-10)*80) - firstPointOffset.x;
					x2 = ((xinc-9)*80) - firstPointOffset.x;
					y1 = ((yinc-10)*80) - firstPointOffset.y;
					y2 = ((yinc-9)*80) - firstPointOffset.y;
					
					// Border sprites use a tighter window than the entity scan. It runs from one
					// square left of and above firstGridToDraw to W/80+1 squares right and H/80+2
					// squares below.
					if (y >= (firstGridToDraw.getY()-1) - screenHeight / 80 && y <= (firstGridToDraw.getY()+2) + screenHeight / 80 && x >= (firstGridToDraw.getX()-1) - screenWidth / 80 && x <= (firstGridToDraw.getX()+1) + screenWidth / 80) {
						int m = square.getMapBorder();
						// 4 marks a square without a map border
						if (m != 4) {
							BasicEntity block = null;
							switch(m) {
							case 0: block = new BasicEntity("map_border_ulc", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 1: block = new BasicEntity("map_border_u", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 2: block = new BasicEntity("map_border_urc", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 3: block = new BasicEntity("map_border_l", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 5: block = new BasicEntity("map_border_r", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 6: block = new BasicEntity("map_border_blc", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 7: block = new BasicEntity("map_border_b", map, new GridPoint(x, y), new Point(), gameContext); break;
							case 8: block = new BasicEntity("map_border_brc", map, new GridPoint(x, y), new Point(), gameContext); break;
							default: break;
							}
							
							drawList1.add(new drawEntity(block, x1, y1, x2, y2));
						}
					}
					
					yinc += 1;
				}
				// yinc is reset per column so every column's rows start at the same screen y.
				yinc = -1 * screenHeight / 80 - 1;
				xinc += 1;
			}
			
			// Layers 4 to 6 come only from square (0,0) and use the entity's raw coordinates with
			// no grid or scroll offset, so they stay fixed on screen.
			square = map.getGridSquare(0,0);
			
			al = square.getEntityArrayList();
			it = al.iterator();
			
			while (it.hasNext()) {
				u = it.next();
				
				if (u.getLayer() == 4) {
					x1 = u.getX() - u.getXCenter();
					x2 = u.getX() + u.getXCenter();
					y1 = u.getY() - u.getYCenter();
					y2 = u.getY() + u.getYCenter();
					
					drawList4.add(new drawEntity(u, x1, y1, x2, y2));
				}
				
				if (u.getLayer() == 5) {
					x1 = u.getX() - u.getXCenter();
					x2 = u.getX() + u.getXCenter();
					y1 = u.getY() - u.getYCenter();
					y2 = u.getY() + u.getYCenter();
					
					drawList5.add(new drawEntity(u, x1, y1, x2, y2));
				}
				
				if (u.getLayer() == 6) {
					x1 = u.getX() - u.getXCenter();
					x2 = u.getX() + u.getXCenter();
					y1 = u.getY() - u.getYCenter();
					y2 = u.getY() + u.getYCenter();
					
					drawList6.add(new drawEntity(u, x1, y1, x2, y2));
				}
			}
		}
	}
}
