package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;

import junit.framework.Assert;

//**********************************************************************************************
//The BasicEntity class loads drawables and holds an entity on the map.

public class BasicEntity
{
    //entity attributes
	   
    private boolean hasLifespan;   //useful for timed events/behavior
    private int lifespan;          //same as above

    //several flags are used to define object behavior, such as reacting to collision
    private boolean blocksMovement;
    private boolean hasHitBox; //enable hitbox
    private boolean hasHitBox2; //enable the second hitbox
    private boolean hasHitBox3; //enable the third hitbox
    
    private Point hitBox1Offset; //the offset of hitbox 1
    private Point hitBox2Offset; //the offset of hitbox 2
    private Point hitBox3Offset; //the offset of hitbox 3
    
    private int hitBoxLength; //the length of the first hitbox
    private int hitBoxHeight; //the height of the first hitbox
    
    private int hitBoxLength2; //the length of the second hitbox
    private int hitBoxHeight2; //the height of the second hitbox
    
    private int hitBoxLength3; //the length of the third hitbox
    private int hitBoxHeight3; //the height of the third hitbox
    
    private boolean isEnemy; 
    private int maxHealth; //the maximum health
    public String faction;
    private boolean hasHeading;
    private boolean emitsTrail;
    private boolean emitsTrail2;
    private boolean isAnimated;       //an animated sprite cycles through frames
    private int alpha;

    private float velocity;

    
    /**
     * This class only increments it, once per hit in getIsTouched.
     */
    int timesTouched = 0;
        
    private Point xyGridLocation; //current x/y screen coordinates
    private GridPoint mapGridLocation;
    private String entityType;
    private int currentHealth; //the current remaining health
    private TrailList trail;
    private TrailList trail2;
    private int width;
    private int height;
    private int xCenter;
    private int yCenter;
    /**
     * This starts false, so the first blink step loads frame 0.
     */
    private boolean frameOn;
    private Rect frame; //frame inside the spritesheet
    private Bitmap spritesheet; 
    private Heading heading; //the current direction for the object
    private Heading velocityHeading;
    private Heading targetHeading; //a target direction for the object
    private Context gameContext;
    private GridMap map;
    private int updateCounter;
    
    
    //MAIN UPDATE FUNCTION

	public void updateFrame() {
		 
		 //a non-animated map button uses the static map button image
		 
		 if(entityType.equals("ui_mapButton") && !isAnimated)
		 	{
			 // This image is reloaded on every call, and when hasHeading is set the block below
			 // may replace it. loadBitmap reads the map cache first, so repeat calls decode only
			 // on a cache miss.
			 spritesheet = loadBitmap("ui_map_button");
		 	} 
		 
		 	//check for headings--if doesn't have one, don't try to find the correct frame
		 
		 	if (hasHeading) 
		 	{
			 
		 		Heading newHeading = new Heading(heading); //otherwise defaults to main heading
			 
			 	//first, check for player ship specifically, then general types
			 
			 	String newEntityType = entityType;
			 
			 	// The first matching branch wins, and these are substring tests, so a type holding
			 	// several of these keys takes the earliest one. A type matching none uses its own
			 	// name as the image prefix.
			 	if(entityType.equals("playership"))
			 	{
			 		// The player ship's images are named after the ship type the map reports, not
			 		// after "playership".
			 		newEntityType = map.getPlayerShipType();
			 	}
			 
			 	//projectiles are rotated by their velocity heading
			 
			 	else if(entityType.contains("cannon_shot_"))
			 	{
			 		newHeading = new Heading(velocityHeading);
			 		newEntityType = "cannon_shot";
			 	}
			 	else if(entityType.contains("sniper_shot_"))
			 	{
			 		newHeading = new Heading(velocityHeading);
			 		newEntityType = "sniper_shot";
			 	}
			 	else if(entityType.contains("vc_harrasser_"))
			 	{
			 		newEntityType = "vc_harrasser";
			 	}
			 	else if(entityType.contains("vc_turret_fixed_"))
			 	{
			 		newEntityType = "vc_turret_fixed";
			 	}
			 	else if(entityType.contains("rf_turret_barrel_"))
			 	{
			 		newEntityType = "rf_turret_barrel";
			 	}
			 	else if(entityType.contains("rf_turret_single_barrel_"))
			 	{
			 		newEntityType = "rf_turret_single_barrel";
			 	}
			 	else if(entityType.contains("sv_turret_barrel_"))
			 	{
			 		newEntityType = "sv_turret_barrel";
			 	}
			 	else if(entityType.contains("cl_turret_single_"))
			 	{
			 		newEntityType = "cl_turret_single";
			 	}
			 	else if(entityType.contains("cl_turret_double_"))
			 	{
			 		newEntityType = "cl_turret_double";
			 	}
			 	
			 	else if(entityType.contains("muzzle_flash"))
			 	{
			 		// The two tests use different moduli, so the sequence repeats only every 18
			 		// updates and is uneven. Counters 0-1 show frame 0, 2-3 frame 1, 4-5 frame 2,
			 		// 6-7 frame 0, 8 frame 2 and 9 frame 1.
			 		if(updateCounter % 6 < 2)
			 		{
			 			newEntityType = "muzzle_flash_0";
			 		}
			 		else if(updateCounter % 9 < 4)
			 		{
			 			newEntityType = "muzzle_flash_1";
			 		}
			 		else
			 		{
			 			newEntityType = "muzzle_flash_2";
			 		}
			 	}
			 	
			 	else if(entityType.equals("sv_denship"))
			 	{
			 		// This return also skips the size update below and the whole animated section.
			 		// A denship keeps whatever spritesheet and frame it already had.
			 		return; //denship frames are not updated
			 	}

			 	// There are seventy-two frames, one per 5 degrees, and frame n covers (5n-2.5,
			 	// 5n+2.5]. Frame 0 wraps across 360, so 358 and 1.0 both pick it, and 93 picks
			 	// frame 19. An angle below 0 or above 360 matches no branch and keeps the previous
			 	// spritesheet.
			 	if(newHeading.getAngle() > 357.5 || newHeading.getAngle() <= 2.5)
			 	{
			 		spritesheet = loadBitmap(newEntityType + "_frame_0");
			 	}

			 	else if(newHeading.getAngle() > 2.5 && newHeading.getAngle() <= 7.5)
			 	{
			 		spritesheet = loadBitmap(newEntityType + "_frame_1");
			 	}
			 	else if(newHeading.getAngle() > 7.5 && newHeading.getAngle() <= 12.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_2");
			 	}	
			 	else if(newHeading.getAngle() > 12.5 && newHeading.getAngle() <= 17.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_3");
			 	}
			 	else if(newHeading.getAngle() > 17.5 && newHeading.getAngle() <= 22.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_4");
			 	}	
			 	else if(newHeading.getAngle() > 22.5 && newHeading.getAngle() <= 27.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_5");
			 	}
			 	else if(newHeading.getAngle() > 27.5 && newHeading.getAngle() <= 32.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_6");
			 	}	
			 	else if(newHeading.getAngle() > 32.5 && newHeading.getAngle() <= 37.5)
			 	{
					 spritesheet = loadBitmap(newEntityType + "_frame_7");
			 	}
			 	else if(newHeading.getAngle() > 37.5 && newHeading.getAngle() <= 42.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_8");
			 	}
			 	else if(newHeading.getAngle() > 42.5 && newHeading.getAngle() <= 47.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_9");
			 	}	
			 	else if(newHeading.getAngle() > 47.5 && newHeading.getAngle() <= 52.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_10");
			 	}
			 	else if(newHeading.getAngle() > 52.5 && newHeading.getAngle() <= 57.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_11");
			 	}
			 	else if(newHeading.getAngle() > 57.5 && newHeading.getAngle() <= 62.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_12");
			 	}
			 	else if(newHeading.getAngle() > 62.5 && newHeading.getAngle() <= 67.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_13");
			 	}
			 	else if(newHeading.getAngle() > 67.5 && newHeading.getAngle() <= 72.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_14");
			 	}	
			 	else if(newHeading.getAngle() > 72.5 && newHeading.getAngle() <= 77.5)
			 	{	
					spritesheet = loadBitmap(newEntityType + "_frame_15");  	
			 	}
			 	else if(newHeading.getAngle() > 77.5 && newHeading.getAngle() <= 82.5)
			 	{		
					spritesheet = loadBitmap(newEntityType + "_frame_16");	   
			 	}
			 	else if(newHeading.getAngle() > 82.5 && newHeading.getAngle() <= 87.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_17");
			 	}
			 	else if(newHeading.getAngle() > 87.5 && newHeading.getAngle() <= 92.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_18");
			 	}	
			 	else if(newHeading.getAngle() > 92.5 && newHeading.getAngle() <= 97.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_19");
			 	}
			 	else if(newHeading.getAngle() > 97.5 && newHeading.getAngle() <= 102.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_20");
			 	}	
			 	else if(newHeading.getAngle() > 102.5 && newHeading.getAngle() <= 107.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_21");
			 	}
			 	else if(newHeading.getAngle() > 107.5 && newHeading.getAngle() <= 112.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_22");
			 	}
			 	else if(newHeading.getAngle() > 112.5 && newHeading.getAngle() <= 117.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_23");
			 	}
			 	else if(newHeading.getAngle() > 117.5 && newHeading.getAngle() <= 122.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_24");
			 	}	
			 	else if(newHeading.getAngle() > 122.5 && newHeading.getAngle() <= 127.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_25");
			 	}
			 	else if(newHeading.getAngle() > 127.5 && newHeading.getAngle() <= 132.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_26");
			 	}	
			 	else if(newHeading.getAngle() > 132.5 && newHeading.getAngle() <= 137.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_27");
			 	}
			 	else if(newHeading.getAngle() > 137.5 && newHeading.getAngle() <= 142.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_28");
			 	}
			 	else if(newHeading.getAngle() > 142.5 && newHeading.getAngle() <= 147.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_29");
			 	}	
			 	else if(newHeading.getAngle() > 147.5 && newHeading.getAngle() <= 152.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_30");
			 	}
			 	else if(newHeading.getAngle() > 152.5 && newHeading.getAngle() <= 157.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_31");
			 	}	
			 	else if(newHeading.getAngle() > 157.5 && newHeading.getAngle() <= 162.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_32");
			 	}
			 	else if(newHeading.getAngle() > 162.5 && newHeading.getAngle() <= 167.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_33");
			 	}	
			 	else if(newHeading.getAngle() > 167.5 && newHeading.getAngle() <= 172.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_34");
			 	}
			 	else if(newHeading.getAngle() > 172.5 && newHeading.getAngle() <= 177.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_35");
			 	}
			 	else if(newHeading.getAngle() > 177.5 && newHeading.getAngle() <= 182.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_36");
			 	}
			 	else if(newHeading.getAngle() > 182.5 && newHeading.getAngle() <= 187.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_37");
			 	}
			 	else if(newHeading.getAngle() > 187.5 && newHeading.getAngle() <= 192.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_38");
			 	}	
			 	else if(newHeading.getAngle() > 192.5 && newHeading.getAngle() <= 197.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_39");
			 	}
			 	else if(newHeading.getAngle() > 197.5 && newHeading.getAngle() <= 202.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_40");
			 	}	
			 	else if(newHeading.getAngle() > 202.5 && newHeading.getAngle() <= 207.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_41");
			 	}
			 	else if(newHeading.getAngle() > 207.5 && newHeading.getAngle() <= 212.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_42");
			 	}
			 	else if(newHeading.getAngle() > 212.5 && newHeading.getAngle() <= 217.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_43");
			 	}
			 	else if(newHeading.getAngle() > 217.5 && newHeading.getAngle() <= 222.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_44");
			 	}	
			 	else if(newHeading.getAngle() > 222.5 && newHeading.getAngle() <= 227.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_45");
			 	}
			 	else if(newHeading.getAngle() > 227.5 && newHeading.getAngle() <= 232.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_46");
			 	}	
			 	else if(newHeading.getAngle() > 232.5 && newHeading.getAngle() <= 237.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_47");
			 	}
			 	else if(newHeading.getAngle() > 237.5 && newHeading.getAngle() <= 242.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_48");
			 	}
			 	else if(newHeading.getAngle() > 242.5 && newHeading.getAngle() <= 247.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_49");
			 	}
			 	else if(newHeading.getAngle() > 247.5 && newHeading.getAngle() <= 252.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_50");
			 	}	
			 	else if(newHeading.getAngle() > 252.5 && newHeading.getAngle() <= 257.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_51");
			 	}
			 	else if(newHeading.getAngle() > 257.5 && newHeading.getAngle() <= 262.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_52");
			 	}	
			 	else if(newHeading.getAngle() > 262.5 && newHeading.getAngle() <= 267.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_53");
			 	}
			 	else if(newHeading.getAngle() > 267.5 && newHeading.getAngle() <= 272.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_54");
			 	}
			 	else if(newHeading.getAngle() > 272.5 && newHeading.getAngle() <= 277.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_55");
			 	}	
			 	else if(newHeading.getAngle() > 277.5 && newHeading.getAngle() <= 282.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_56");
			 	}
			 	else if(newHeading.getAngle() > 282.5 && newHeading.getAngle() <= 287.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_57");
			 	}
			 	else if(newHeading.getAngle() > 287.5 && newHeading.getAngle() <= 292.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_58");
			 	}
			 	else if(newHeading.getAngle() > 292.5 && newHeading.getAngle() <= 297.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_59");
			 	}	
			 	else if(newHeading.getAngle() > 297.5 && newHeading.getAngle() <= 302.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_60");
			 	}
			 	else if(newHeading.getAngle() > 302.5 && newHeading.getAngle() <= 307.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_61");
			 	}	
			 	else if(newHeading.getAngle() > 307.5 && newHeading.getAngle() <= 312.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_62");
			 	}
			 	else if(newHeading.getAngle() > 312.5 && newHeading.getAngle() <= 317.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_63");
			 	}
			 	else if(newHeading.getAngle() > 317.5 && newHeading.getAngle() <= 322.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_64");
			 	}
			 	else if(newHeading.getAngle() > 322.5 && newHeading.getAngle() <= 327.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_65");
			 	}
			 	else if(newHeading.getAngle() > 327.5 && newHeading.getAngle() <= 332.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_66");
			 	}	
			 	else if(newHeading.getAngle() > 332.5 && newHeading.getAngle() <= 337.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_67");
			 	}
			 	else if(newHeading.getAngle() > 337.5 && newHeading.getAngle() <= 342.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_68");
			 	}
			 	else if(newHeading.getAngle() > 342.5 && newHeading.getAngle() <= 347.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_69");
			 	}
			 	else if(newHeading.getAngle() > 347.5 && newHeading.getAngle() <= 352.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_70");
			 	}
			 	else if(newHeading.getAngle() > 352.5 && newHeading.getAngle() <= 357.5)
			 	{
					spritesheet = loadBitmap(newEntityType + "_frame_71");
			 	}
			 	
			 	// The rect takes the width and height held before this update. The sizes read from
			 	// the new bitmap below reach the frame only on the next call.
			 	frame = new Rect(0, 0, width, height);
			 	width = spritesheet.getWidth(); //re-calibrate width from the loaded frame
			 	height = spritesheet.getHeight(); //re-calibrate height from the loaded frame
			 	// These are integer halves, so a 65-pixel-wide bitmap gives xCenter 32. The touch
			 	// tests use them as half-extents.
			 	xCenter = width / 2;
			 	yCenter = height / 2;
		 }
			
		 //animated frames--get relevant frame from the sprite sheet
		 
		 if(isAnimated)
		 	{
			//what are the dimensions of the sprite sheet?
			//straight scan for frames & render.
			 
			 if(hasLifespan)
			 	{
				 // Integer division gives whole frames per row, so a 256-wide sheet with 64-wide
				 // frames gives 4. The sheet is taken as square, so 4 per row means 16 frames. The
				 // sheet must be at least one frame wide, because a count of 0 makes the int
				 // modulo below throw ArithmeticException.
				 float numFramesWidth = spritesheet.getWidth() / width;
				 float numFrames = numFramesWidth * numFramesWidth; //total # of frames
				 // Lifespan is treated as a count of updates spread evenly over all frames. For
				 // example, lifespan 400 with 16 frames gives 400/(25*16) = 1.0 second per frame.
				 float framePeriod = lifespan/(25*numFrames); //assuming frame rate of 1/25th of a second

				 float timePassed = updateCounter/(float)25; //elapsed time in seconds
				 
				 //now calculate the row by matching elapsed time to frame period.
				 //each full row of frame periods advances to the next row
				 
				 int row = (int)(timePassed/(numFramesWidth*framePeriod)) % (int)numFramesWidth;

				 //that's how the row is selected. then inside that row do a more granular version
				 //of the same thing to get the column.
				 
				 int col = (int)(timePassed/framePeriod) % (int)numFramesWidth;
				 
				 // With 4 frames per row, a 1.0 s period and updateCounter 150 (6 s), row = 6/4 =
				 // 1 and col = 6 % 4 = 2, so the rect starts at (2*width, height). Both indices
				 // wrap by modulo, so the animation starts over after the last frame instead of
				 // stopping.
				 frame = new Rect(col*width,row*height,(col+1)*width,(row+1)*height);		 		 
			 	}
			 
			 //mines, the map button and bombs blink between two frames every 15 updates
			 
			  if(entityType.equals("mine_rf") || entityType.equals("mine_pr"))
				{
					// Each of the two images stays for 15 updates, so a full blink takes 30. The
					// name takes the faction as prefix, so faction "rf" loads "rf_mine_frame_0".
					// These blink branches swap the spritesheet only and leave frame as it was.
					if((updateCounter % 15) == 0)
					{	
						if(frameOn)
						{
							spritesheet = loadBitmap(faction + "_mine_frame_1");
							
							frameOn = false;
						}
						else
						{							
							spritesheet = loadBitmap(faction + "_mine_frame_0");
							
							frameOn = true;
						}
					}				
				}
			  
				// This uses the same 15-update blink as the mines and shares the frameOn flag. A
				// non-animated map button never reaches here and stays on the static image set at
				// the top.
				if(entityType.equals("ui_mapButton"))
				{
					if((updateCounter % 15) == 0)
					{	
						if(frameOn)
						{
							spritesheet = loadBitmap("ui_map_button_frame_1");
							
							frameOn = false;
						}
						else
						{							
							spritesheet = loadBitmap("ui_map_button_frame_0");
							
							frameOn = true;
						}
					}				
				}
			  
			  
			  // This is a substring test, so every type containing "bomb_" shares the same two
			  // images.
			  if(entityType.contains("bomb_"))
			  	{
			  	
			  		if((updateCounter % 15) == 0)
			  		{
		  		
			  			if(frameOn)
			  			{
			  				spritesheet = loadBitmap("bomb_frame_1");
					
			  				frameOn = false;
			  			}
			  			else
			  			{							
			  				spritesheet = loadBitmap("bomb_frame_0");
					
			  				frameOn = true;
			  			}
			  		}			
			  	}
			 
			  //nova pulses cycle through three frames
			 
			  if(entityType.contains("rf_nova_pulse_1"))
			  	{			  
			  		// The image changes only at counters 0, 3 and 6 mod 9. At the other six counts
			  		// the current image stays, so each one holds for 3 updates.
			  		if((updateCounter % 9) == 0) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_1_1");
					
			  		}
			  		else if((updateCounter % 9) == 3) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_1_2");
					
			  		}	  			
			  		else if((updateCounter % 9) == 6) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_1_3");
					
			  		}	  	
			  	}
			  
			  // This is the same three-step cycle as pulse 1, using this pulse's images.
			  if(entityType.contains("rf_nova_pulse_2"))
			  	{			  
			  		if((updateCounter % 9) == 0) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_2_1");
					
			  		}
			  		else if((updateCounter % 9) == 3) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_2_2");
					
			  		}	  			
			  		else if((updateCounter % 9) == 6) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_2_3");
					
			  		}	  	
			  	}
			  
			  if(entityType.contains("rf_nova_pulse_3"))
			  	{			  
			  		if((updateCounter % 9) == 0) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_3_1");
					
			  		}
			  		else if((updateCounter % 9) == 3) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_3_2");
					
			  		}	  			
			  		else if((updateCounter % 9) == 6) 
			  		{
			  			spritesheet = loadBitmap("rf_nova_pulse_3_3");
					
			  		}	  	
			  	}
		 	}
	 }
    
    
	//-------------------
	
	//getters
	
    public int getLostHealth()
    {
    	// The result is not clamped, so a current health above maxHealth gives a negative value.
    	return (maxHealth - currentHealth);
    }
    
    public boolean getHasHitBox1()
    {
    	return hasHitBox;
    }
    
    public boolean getHasHitBox2()
    {
    	return hasHitBox2;
    }
    
    public boolean getHasHitBox3()
    {
    	return hasHitBox3;
    }
    
    public Point getHitBox1Offset()
    {
    	return hitBox1Offset;
    }
    
    public Point getHitBox2Offset()
    {
    	return hitBox2Offset;
    }
    
    public Point getHitBox3Offset()
    {
    	return hitBox3Offset;
    }
    
    public int getHitBox1Length()
    {
    	return hitBoxLength;
    }
    
    public int getHitBox2Length()
    {
    	return hitBoxLength2;
    }
    
    public int getHitBox3Length()
    {
    	return hitBoxLength3;
    }
    
    public int getHitBox1Height()
    {
    	return hitBoxHeight;
    }
    
    public int getHitBox2Height()
    {
    	return hitBoxHeight2;
    }
    
    public int getHitBox3Height()
    {
    	return hitBoxHeight3;
    }
    
    public float getVelocity() 
    {
    	return velocity;
    }
    
    public Point getXYpoint()
    {
    	return xyGridLocation;
    }
    
    public TrailList getTrail1List()
    {
    	return trail;
    }
    
    public TrailList getTrail2List()
    {
    	return trail2;
    }

    public Heading getHeading()
    {
    	return heading;
    }
    
    public Heading getVelocityHeading()
    {
    	return velocityHeading;
    }
    
    public Heading getTargetHeading()
    {
    	return targetHeading;
    }
    
    public int getHeight()
    {
    	return height;
    }
    
    public int getWidth()
    {
    	return width;
    }
    
    public boolean blocksMovement()
    {
    	return blocksMovement;
    }
    
    public boolean getEmitsTrail()
    {
    	return emitsTrail;
    }
    
    public boolean getEmitsTrail2()
    {
    	return emitsTrail2;
    }

    public int getAlpha()
    {
    	return alpha;
    }

    public GridPoint getMapGridLocation()
    {
    	return mapGridLocation;
    }

    //various touch behavior for the various button types
    
    public boolean getIsTouched(float xToCompare, float yToCompare)
    {
    	boolean touched = false;
    	
    	// Entities that are not touchable return false and do not count a touch.
    	if(getIsTouchable())
    		{
    			if(entityType.equals("ui_thrustButton"))
    			{
					// The bounds are strict and measured from the entity centre. For xCenter 40
					// and yCenter 30 at (100, 200), x must lie in (40, 160) and y in (165, 280).
					// The area extends further on the +y side than on the -y side.
					if(xToCompare < (getX() + xCenter * 1.5) && xToCompare > (getX() - xCenter * 1.5) 
							&& (yToCompare < (getY() + yCenter * 2 + 20) 
							&& yToCompare > (getY() - yCenter * 1.5 + 10)))
					{
						// A touch is counted once per call that hits, so repeated calls during one
						// press add up.
						timesTouched++;
						touched = true;
					}
    			}
    			
				else if(entityType.equals("ui_leftcannonButton_1") || entityType.equals("ui_leftcannonButton_2")
						|| entityType.equals("ui_leftcannonButton_3"))
				{
					// The cannon buttons stretch the vertical extent to 1.25 times the
					// half-height, while the horizontal extent stays at the sprite's half-width.
					if(xToCompare < (getX() + xCenter) && xToCompare > (getX() - xCenter) 
							&& (yToCompare < (getY() + yCenter*1.25) && yToCompare > (getY() - yCenter * 1.25)))
					{
						timesTouched++;
						touched = true;
					}
				}
    			
				else if(entityType.equals("ui_rightcannonButton_1") || entityType.equals("ui_rightcannonButton_2")
						|| entityType.equals("ui_rightcannonButton_3"))
				{
					if(xToCompare < (getX() + xCenter) && xToCompare > (getX() - xCenter) 
							&& (yToCompare < (getY() + yCenter*1.25) && yToCompare > (getY() - yCenter * 1.25)))
					{
						timesTouched++;
						touched = true;
					}
				}
    			
				else if(entityType.equals("ui_mapButton"))
				{
					// This area is asymmetric. It spans from getX()-xCenter to getX()+2*xCenter,
					// and from getY()-2*yCenter to getY()+1.5*yCenter.
					if(xToCompare < (getX() + xCenter * 2) && xToCompare > (getX() - xCenter) 
							&& (yToCompare < (getY() + yCenter*1.5) && yToCompare > (getY() - yCenter * 2)))
					{
						timesTouched++;
						touched = true;
					}
				}
				else
					{
					// By default the sprite's own box is used, half-width and half-height on each
					// side of the centre.
					if(xToCompare < (getX() + xCenter) && xToCompare > (getX() - xCenter) 
							&& (yToCompare < (getY() + yCenter) && yToCompare > (getY() - yCenter)))
						{
							timesTouched++;
							touched = true;
						}
					}
    		}       		
    	
    	return touched;
    	
    }
    
    //-----------
    
    //loads a drawable by name, using the map's bitmap cache
    public Bitmap loadBitmap(String drawableName)
    {	
		// For a String argument this resolves to valueOf(Object), so a null name becomes the key
		// "null". The assertions below run only on a cache miss.
		String imageKey = String.valueOf(drawableName);

	    Bitmap tempBMP = map.getBitmapFromMemCache(imageKey);
	    
	    if (tempBMP == null) 
	    	{
	    		// junit Assert throws AssertionFailedError whether or not JVM assertions are
	    		// enabled.
	    		Assert.assertNotNull(gameContext);
	    		Assert.assertNotNull(drawableName);

	    		// getIdentifier returns 0 when no drawable has this name.
	    		int resID = gameContext.getResources().getIdentifier(drawableName, "drawable", gameContext.getPackageName());

	    		tempBMP = BitmapFactory.decodeResource(gameContext.getResources(), resID,null);

	    		// Later calls with this name take the cached bitmap while the map's cache still
	    		// holds it.
	    		map.addBitmapToMemoryCache(imageKey, tempBMP);
	    	}
	    
		return tempBMP;
		
	}
	    
	//---------
    
    public Bitmap getSpritesheet()
    {
    	return spritesheet;
    }
    
    public Rect getFrameToDraw()
    {
    	return frame;
    }
    
    public int getX()
    {
    	return xyGridLocation.x;
    }
    
    public int getY()
    {
    	return xyGridLocation.y;
    }
    
    public int getGridX()
    {
    	return mapGridLocation.getX();
    }
    
    public int getGridY()
    {
    	return mapGridLocation.getY();
    }
    
    public int getXCenter()
    {
    	return xCenter;
    }
    
    public int getYCenter()
    {
    	return yCenter;
    }
    
    public String getEntityType()
    {
    	return entityType;
    }
    
    public boolean getIsEnemy()
    {
    	return isEnemy;
    }
    
}
