package evrotra.apps.p7ghoul.evrotra;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;
import java.util.Iterator;
import java.util.LinkedList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener {

	/** Player attributes */
	public BasicEntity player;
	public int player_start_x, player_start_y;

	/** Map features */
	public GridMap map;
	public GridPoint MAP_SIZE;
	public Bitmap mapBorder;

	// list of all the active spawners in this level
	public LinkedList<BasicEntity> spawnerList;
	
	// UI elements of the on-screen interface
	public BasicEntity mapButton, wireframe_bg, wireframe, thrustButton, indicator, backdrop, dialogueNextButton,
		hardpointButton1, hardpointButton2, hardpointButton3, hardpointButton4, hardpointButton5, hardpointButton6;

	// descriptive variables
	int screenWidth;
	/**
	 * This is the count of grid squares on each side of the map that lie outside the playable
	 * area. Grid coordinates include it, and drawMap shows only one square of it.
	 */
	int mapBuffer;
	private int maxPlayerMines;
	Context gameContext;
	
	
	public class GameSurface extends SurfaceView implements Runnable {
		
		private void createUI() {
			/* BASIC ENTITIES */
			
			// create the backdrop (the starry night sky)
			backdrop = new BasicEntity("bg_backdrop", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 1).addEntity(backdrop);
			
			// create the player
			player = new BasicEntity("playership", map, 
				new GridPoint(player_start_x+mapBuffer,player_start_y+mapBuffer), new Point(1,1), gameContext);
			// Start coordinates count from the playable area, so mapBuffer is added. A start x of
			// 0 with a buffer of 2 puts the player in grid column 2.
			map.addEntityToGrid(player);

			/* UI ELEMENTS */
			
			mapButton = new BasicEntity("ui_mapButton", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(mapButton);
			wireframe_bg = new BasicEntity("ui_wireframe_bg", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(wireframe_bg);
			wireframe = new BasicEntity("ui_wireframe", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(wireframe);
			thrustButton = new BasicEntity("ui_thrustButton", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(thrustButton);			
			
			// the indicator, placed off screen
			indicator = new BasicEntity("ui_indicator", map, new GridPoint(0,0), new Point(-100,-100), gameContext);
			// At pixel offset (-100,-100) the indicator begins off screen.
			map.addEntityToGrid(indicator);
			
			// the "next" button in dialogue frames starts out unset
			dialogueNextButton = null;
			
			// creates the hardpoint buttons
			hardpointButton1 = new BasicEntity("ui_hardpointButton_1", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton1);
			hardpointButton2 = new BasicEntity("ui_hardpointButton_2", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton2);
			hardpointButton3 = new BasicEntity("ui_hardpointButton_3", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton3);
			hardpointButton4 = new BasicEntity("ui_hardpointButton_4", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton4);
			hardpointButton5 = new BasicEntity("ui_hardpointButton_5", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton5);
			hardpointButton6 = new BasicEntity("ui_hardpointButton_6", map, new GridPoint(0,0), new Point(0,0), gameContext);
			map.getGridSquare(0, 0).addEntity(hardpointButton6);
		}

		/*
		 * Draws the squares and blocks on the topographical map.
		 */
		private void drawMap(Canvas canvas) {
			int mapSizeX = MAP_SIZE.getX();
			int mapSizeY = MAP_SIZE.getY();
			
			// calculate the max square size that will fit in 420 pixels
			int maxSquareSizeX = 420 / (mapSizeX-(mapBuffer*2)+3);
			int maxSquareSizeY = 420 / (mapSizeY-(mapBuffer*2)+3);
			
			// create color profiles
			Paint player_space_paint = new Paint();
			player_space_paint.setColor(Color.GREEN);
			Paint empty_space_paint = new Paint();
			empty_space_paint.setColor(Color.BLACK);
			Paint blocked_space_paint = new Paint();
			blocked_space_paint.setColor(Color.LTGRAY);
			Paint enemy_space_paint = new Paint();
			enemy_space_paint.setColor(Color.RED);
			Paint ally_space_paint = new Paint();
			ally_space_paint.setColor(Color.BLUE);
			Paint objective_space_paint = new Paint();
			objective_space_paint.setColor(0xFFFFEC00);
			
			// grow to fill the smaller cap of the two dimensions
			int xBuffer = 0;
			int yBuffer = 0;
			// The smaller cap wins so both axes fit. Only when the Y cap is smaller is the band
			// under the border filled grey first, since the grid then comes out narrower than the
			// border; the black backdrop and squares paint over that fill.
			if (maxSquareSizeX <= maxSquareSizeY) {
				// draw the black backdrop
				xBuffer = (screenWidth/2)-((mapSizeX-(mapBuffer*2)+2)*maxSquareSizeX)/2;
				xBuffer += maxSquareSizeX/2;
				// With yBuffer one square down, the top drawn row (j = mapBuffer-1) starts at y =
				// 0. The border bitmap's bottom edge then sits 2 px below the last row, at
				// (n+3)*size+2.
				yBuffer = maxSquareSizeX;
				canvas.drawRect(new Rect(xBuffer,yBuffer,xBuffer+(((mapSizeX-(mapBuffer*2)+2)*maxSquareSizeX)),
					yBuffer+(((mapSizeY-(mapBuffer*2)+2)*maxSquareSizeX))), empty_space_paint);
				// draw the map
				for (int i=mapBuffer-1; i<mapSizeX-mapBuffer+2; i++)
					for (int j=mapBuffer-1; j<mapSizeY-mapBuffer+2; j++) {
						// The loops run from mapBuffer-1 to mapSizeX-mapBuffer+1 inclusive, one
						// ring of buffer squares around the playable area. A block under an enemy
						// or ally stays black so the ship circle reads clearly. An objective on a
						// block is shown as a block.
						if (map.checkSquareForBlock(new GridPoint(i,j)) && !map.getGridSquare(i,j).containsEnemy() && !map.getGridSquare(i,j).containsAlly()) {
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeX,
								yBuffer+(j-mapBuffer)*maxSquareSizeX,
								xBuffer+((i+1-mapBuffer)*maxSquareSizeX),
								yBuffer+((j+1-mapBuffer)*maxSquareSizeX)), blocked_space_paint);
						} else if (map.checkSquareForBlocksShips(new GridPoint(i,j)) && !map.getGridSquare(i,j).containsEnemy() && !map.getGridSquare(i,j).containsAlly()) {
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeX,
									yBuffer+(j-mapBuffer)*maxSquareSizeX,
									xBuffer+((i+1-mapBuffer)*maxSquareSizeX),
									yBuffer+((j+1-mapBuffer)*maxSquareSizeX)), blocked_space_paint);
						} else if (map.getGridSquare(i,j).containsObjective()){
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeX,
									yBuffer+(j-mapBuffer)*maxSquareSizeX,
									xBuffer+((i+1-mapBuffer)*maxSquareSizeX),
									yBuffer+((j+1-mapBuffer)*maxSquareSizeX)), objective_space_paint);
						}
						// check for player overlays
						if (player.getMapGridLocation().getX()==i && player.getMapGridLocation().getY()==j) {
							// The player is tested first, so its green circle hides any enemy or
							// ally on the same square.
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									maxSquareSizeX/2, player_space_paint);
						} else if (map.getGridSquare(i,j).containsEnemy()) {
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									maxSquareSizeX/2, enemy_space_paint);
						} else if (map.getGridSquare(i,j).containsAlly()) {
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeX+(maxSquareSizeX/2), 
									maxSquareSizeX/2, ally_space_paint);
						} 
					}
				// draw the border
				canvas.drawBitmap(mapBorder, (screenWidth/2)-(mapBorder.getWidth()/2), 
						-mapBorder.getHeight()+((mapSizeY-(mapBuffer*2)+3)*maxSquareSizeX)+2, 
						new Paint());
			} else {
				// fill the area covered by the border
				canvas.drawRect(new Rect((screenWidth/2)-(mapBorder.getWidth()/2),
					-mapBorder.getHeight()+((mapSizeY-(mapBuffer*2)+3)*maxSquareSizeY)+2, 
					(screenWidth/2)+(mapBorder.getWidth()/2),
					(mapSizeY-(mapBuffer*2)+3)*maxSquareSizeY+2), blocked_space_paint);
					
				// draw the black backdrop
				xBuffer = (screenWidth/2)-((mapSizeX-(mapBuffer*2)+2)*maxSquareSizeY)/2;
				xBuffer = xBuffer + maxSquareSizeY/2;
				yBuffer = maxSquareSizeY;
				canvas.drawRect(new Rect(xBuffer,yBuffer,xBuffer+(((mapSizeX-(mapBuffer*2)+2)*maxSquareSizeY)),
					yBuffer+(((mapSizeY-(mapBuffer*2)+2)*maxSquareSizeY))), empty_space_paint);
				// draw the map
				for (int i=mapBuffer-1; i<mapSizeX-mapBuffer+2; i++)
					for (int j=mapBuffer-1; j<mapSizeY-mapBuffer+2; j++) {
						if (map.checkSquareForBlock(new GridPoint(i,j)) && !map.getGridSquare(i,j).containsEnemy() && !map.getGridSquare(i,j).containsAlly()) {
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeY,
								yBuffer+(j-mapBuffer)*maxSquareSizeY,
								xBuffer+((i+1-mapBuffer)*maxSquareSizeY),
								yBuffer+((j+1-mapBuffer)*maxSquareSizeY)), blocked_space_paint);
						} else if (map.checkSquareForBlocksShips(new GridPoint(i,j)) && !map.getGridSquare(i,j).containsEnemy() && !map.getGridSquare(i,j).containsAlly()) {
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeY,
									yBuffer+(j-mapBuffer)*maxSquareSizeY,
									xBuffer+((i+1-mapBuffer)*maxSquareSizeY),
									yBuffer+((j+1-mapBuffer)*maxSquareSizeY)), blocked_space_paint);
						} else if (map.getGridSquare(i,j).containsObjective()){
							canvas.drawRect(new Rect(xBuffer+(i-mapBuffer)*maxSquareSizeY,
									yBuffer+(j-mapBuffer)*maxSquareSizeY,
									xBuffer+((i+1-mapBuffer)*maxSquareSizeY),
									yBuffer+((j+1-mapBuffer)*maxSquareSizeY)), objective_space_paint);
						}
						// check for player overlays
						if (player.getMapGridLocation().getX()==i && player.getMapGridLocation().getY()==j) {
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									maxSquareSizeY/2, player_space_paint);
						} else if (map.getGridSquare(i,j).containsEnemy()) {
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									maxSquareSizeY/2, enemy_space_paint);
						} else if (map.getGridSquare(i,j).containsAlly()){
							canvas.drawCircle(xBuffer+(i-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									yBuffer+(j-mapBuffer)*maxSquareSizeY+(maxSquareSizeY/2), 
									maxSquareSizeY/2, ally_space_paint);
						}	
					}
				// draw the border
				canvas.drawBitmap(mapBorder, (screenWidth/2)-(mapBorder.getWidth()/2), 
						-mapBorder.getHeight()+((mapSizeY-(mapBuffer*2)+3)*maxSquareSizeY)+2, 
						new Paint());
			}	
		}
				

/*****************************************

// GAME LOGIC METHODS

*******************************************/ 
		
		/*
		 * This time cycle method runs periodically to recalculate entity behavior.
		 */
		private void updateEntities(int gameCounter) {
			// update all the ticks first
			map.updateGameTicks();
			
			// now deal with spawners and other countdown-related updates
			Iterator<BasicEntity> spawnersIterator = spawnerList.iterator();
			while(spawnersIterator.hasNext()) {
				BasicEntity spawner = spawnersIterator.next();
				// Only "timer" spawners count down here. A timer spawner's spawn time must be
				// nonzero, or the modulo throws ArithmeticException.
				if (spawner.getSpawnerType().equals("timer")) {
					int spawnTime = spawner.getSpawnTime();
					// A spawn time of 30 fires at counters 0, 30, 60 and so on, so it also fires
					// on counter 0.
					if (gameCounter % spawnTime == 0) {
						spawner.sendSpawnSignal();
					}
				}
			}
			
			// update the map so it manages all the dynamic elements
			map.setPlayerEntity(player);
			// Ticks run before spawners, and the map is handed the current player before it
			// updates, so this update sees this frame's player.
			map.updateEntities(player.getMapGridLocation());
		}
	
		/*
		 * Spawns a muzzle flash a little ahead of the firing point (offsetAlongHull)
		 * along the given heading.
		 */
		private void playerMuzzleFlash(Point offsetAlongHull, Heading heading, double firingAngle) {
			// get the unit vector
			float headx = heading.getX();
			// The heading must already be the rotated firing direction. The offset Point is moved
			// in place, which is why callers pass a copy.
			float heady = heading.getY();
			
			// move the spawn point over or down based on the unit vector
			offsetAlongHull.offset((int)(30*headx), (int)(30*heady));
			
			// create the flash
			BasicEntity shot = new BasicEntity("muzzle_flash", map, player.getMapGridLocation(), offsetAlongHull, gameContext);
			// Each flash starts 30 px along the heading, so heading (0,1) moves it 30 px down the
			// screen.
			shot.setHeading(new Heading(headx,heady));
			
			// combine the player's velocity with the flash's own velocity
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = shot.getVelocity();
			// Shot and player velocities add as vectors. Heading (1,0) at shot speed 10, with the
			// player moving (0,1) at speed 5, sums to (10,5), a speed of about 11.18.
			float newV = (float) Math.sqrt((((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel))) + (((heady*shot_vel)+(tempvy*vel))*((heady*shot_vel)+(tempvy*vel))));
			shot.setVelocity(newV);
			// The velocity heading is given the summed vector itself, (10,5) in that example, not
			// a unit vector.
			shot.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel), (heady*shot_vel)+(tempvy*vel)));

			// The frame is updated before the flash joins the grid.
			shot.updateFrame();
			map.addEntityToGrid(shot);
		}
		
		/*
		 * Drops a mine, as long as the player has fewer than maxPlayerMines deployed.
		 */
		private void dropMine() {
			// Mines already deployed count against the cap, so at maxPlayerMines the request does
			// nothing.
			if (player.deployedMines.size() < maxPlayerMines) {
				player.actionDropMine();
			}
		}
		
		/*
		 * All weapons are initially fired as if they had a heading of 0,1 (facing down the screen)
		 * and then rotated via the firingAngle. They also get their initial position by using the
		 * offset Point placed from the center of the player image (offsetAlongHull). These need to be 
		 * recalculated here.
		 */
		private void fireCannon(Point offsetAlongHull, double firingAngle) {
			// first use a rotation matrix to determine how much of the player's current
			// heading matters, then add that to the offsetAlongHull to compensate
			// for where the player's facing
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();
			Point pp = player.getXYpoint();
			// The offset is rotated by the player heading, read as (cos, sin). Heading (1,0)
			// leaves an offset of (0,20) unchanged; heading (0,1) turns it to (-20,0). The
			// player's XY point is then added and the result truncated to int. The caller's Point
			// is overwritten.
			offsetAlongHull.set((int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x,
				(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y);
			
			// create shot
			BasicEntity shot = new BasicEntity("cannon_shot_player", map, player.getMapGridLocation(), offsetAlongHull, gameContext);
			
			// use a rotation matrix to fix the heading
			float headx = (float)((px*Math.cos(firingAngle)) - (py*Math.sin(firingAngle)));
			// The firing angle rotates the player heading again. With heading (1,0) and an angle
			// of pi/2, the shot heads (0,1).
			float heady = (float)((px*Math.sin(firingAngle)) + (py*Math.cos(firingAngle)));
			shot.setHeading(new Heading(headx,heady));
			
			// velocity matters too.. if the player is moving really fast towards something, and a 
			// weapon is shooting even faster than that, it matters. so combine velocities
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = shot.getVelocity();
			
			// The player's velocity is added to the shot's own velocity, as in the muzzle flash.
			float newV = (float) Math.sqrt((((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel))) + (((heady*shot_vel)+(tempvy*vel))*((heady*shot_vel)+(tempvy*vel))));
			shot.setVelocity(newV);
			shot.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel), (heady*shot_vel)+(tempvy*vel)));
			
			map.addEntityToGrid(shot);
			// The flash gets a copy, because it shifts its Point another 30 px along the heading.
			playerMuzzleFlash(new Point(offsetAlongHull), new Heading(headx, heady), firingAngle);
		}
		
		/*
		 * All weapons are initially fired as if they had a heading of 0,1 (facing down the screen)
		 * and then rotated via the firingAngle. They also get their initial position by using the
		 * offset Point placed from the center of the player image (offsetAlongHull). These need to be 
		 * recalculated here.
		 */
		private void fireBomb(Point offsetAlongHull, double firingAngle) {
			// first use a rotation matrix to determine how much of the player's current
			// heading matters, then add that to the offsetAlongHull to compensate
			// for where the player's facing
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();
			Point pp = player.getXYpoint();
			
			offsetAlongHull.set((int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x,
				(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y);
			
			// create shot
			BasicEntity shot = new BasicEntity("bomb_player", map, player.getMapGridLocation(), offsetAlongHull, gameContext);
			
			// use a rotation matrix to fix the heading
			float headx = (float)((px*Math.cos(firingAngle)) - (py*Math.sin(firingAngle)));
			float heady = (float)((px*Math.sin(firingAngle)) + (py*Math.cos(firingAngle)));
			shot.setHeading(new Heading(headx,heady));

			// the bomb ignores the player's velocity and keeps only its own
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			// With vel at 0, the player's velocity terms drop out. The bomb keeps its own speed,
			// along the rotated heading only.
			float vel = 0;
			float shot_vel = shot.getVelocity();
			
			shot.setVelocity(shot_vel);
			// Since vel is 0, this is just (headx*shot_vel, heady*shot_vel).
			shot.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel), (heady*shot_vel)+(tempvy*vel)));
			
			map.addEntityToGrid(shot);
			playerMuzzleFlash(new Point(offsetAlongHull), new Heading(headx, heady), firingAngle);
		}
		
		/*
		 * All weapons are initially fired as if they had a heading of 0,1 (facing down the screen)
		 * and then rotated via the firingAngle. They also get their initial position by using the
		 * offset Point placed from the center of the player image (offsetAlongHull). These need to be 
		 * recalculated here.
		 */
		private void fireSniper(Point offsetAlongHull, double firingAngle) {
			// first use a rotation matrix to determine how much of the player's current
			// heading matters, then add that to the offsetAlongHull to compensate
			// for where the player's facing
			float px = player.getHeading().getX();
			float py = player.getHeading().getY();
			Point pp = player.getXYpoint();
			// This is the same hull-offset rotation as the cannon, and it also overwrites the
			// caller's Point.
			offsetAlongHull.set((int)((offsetAlongHull.x*px)-(offsetAlongHull.y*py))+pp.x,
				(int)((offsetAlongHull.y*px)+(offsetAlongHull.x*py))+pp.y);
			
			// create shot
			BasicEntity shot = new BasicEntity("sniper_shot_player", map, player.getMapGridLocation(), offsetAlongHull, gameContext);
			
			// use a rotation matrix to fix the heading
			float headx = (float)((px*Math.cos(firingAngle)) - (py*Math.sin(firingAngle)));
			float heady = (float)((px*Math.sin(firingAngle)) + (py*Math.cos(firingAngle)));
			shot.setHeading(new Heading(headx,heady));
			
			// velocity matters too.. if the player is moving really fast towards something, and a 
			// weapon is shooting even faster than that, it matters. so combine velocities
			float tempvx = player.getVelocityHeading().getX();
			float tempvy = player.getVelocityHeading().getY();
			float vel = player.getVelocity();
			float shot_vel = shot.getVelocity();
			// The sniper adds the player's velocity the same way the cannon does.
			float newV = (float) Math.sqrt((((headx*shot_vel)+(tempvx*vel))*((headx*shot_vel)+(tempvx*vel))) + (((heady*shot_vel)+(tempvy*vel))*((heady*shot_vel)+(tempvy*vel))));
			shot.setVelocity(newV);
			shot.setVelocityHeading(new Heading((headx*shot_vel)+(tempvx*vel), (heady*shot_vel)+(tempvy*vel)));
			
			map.addEntityToGrid(shot);
			playerMuzzleFlash(new Point(offsetAlongHull), new Heading(headx, heady), firingAngle);
		}
}
}
