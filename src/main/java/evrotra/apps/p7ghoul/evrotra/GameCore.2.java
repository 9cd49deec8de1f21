package evrotra.apps.p7ghoul.evrotra;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import java.util.LinkedList;

/**
 * Game activity that turns touches into thrust, hardpoint fire, steering, dialogue paging and map
 * toggling. Most state lives in public fields.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	public BasicEntity player;
	public BasicEntity indicator;
	

	public LinkedList<Dialogue> dialogueList;
	boolean gamePlayPaused;
	/**
	 * Picks which check_*_HardpointsForFiring method can fire. It is compared exactly, so a value
	 * matching none of them never fires a hardpoint.
	 */
	public String playershipType;
	public BasicEntity hardpointButton1;
	public BasicEntity hardpointButton2;
	public BasicEntity hardpointButton3;
	public BasicEntity hardpointButton4;	
	
	Context gameContext;
	public int gameCounter;
	/**
	 * Each hardpoint has a readyToFire flag that gates firing, a firing flag raised when it fires,
	 * and a cooldown that stores gameCounter at that moment.
	 */
	public TickTimer hardpoint1_cooldown;
	public boolean hardpoint1_firing;
	public boolean hardpoint1_readyToFire;
	public TickTimer hardpoint2_cooldown;
	public boolean hardpoint2_firing;
	public boolean hardpoint2_readyToFire;
	public TickTimer hardpoint3_cooldown;
	public boolean hardpoint3_firing;
	public boolean hardpoint3_readyToFire;
	public TickTimer hardpoint4_cooldown;
	public boolean hardpoint4_firing;
	public boolean hardpoint4_readyToFire;
	boolean initializing;
	public GridMap map;
	public boolean mapButtonPressed;
	public boolean mapIsOpen;
	public Timer mapTimer;
	public Timer playerCanTurnTimer;
	int screenHeight;
	int screenWidth;
	public TickTimer thrustShutdownTimer;
	/**
	 * While ui_click_off_cooldown is false no click effect is spawned. ui_click_cooldown is 300
	 * after a press and 100 after a move.
	 */
	public boolean ui_click_off_cooldown;
	public TickTimer ui_click_tick_timer;
	public boolean lastTouchChangedHeading;
	public boolean lastTouchFiredWeapons;
	public boolean dialogueShowing;
	public boolean playerCanTurn;
	int ui_click_cooldown;
	
	
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		if (!initializing) { //Ignore touches until initialization is done
			lastTouchChangedHeading=lastTouchFiredWeapons=false; //Set again below where appropriate.
			// The whole body runs once per pointer, so the lift and thrust timeout checks below
			// repeat for each finger in the event.
			int pointerCount = me.getPointerCount();
			for(int i=0; i<pointerCount;i++)
			{
				float xpos=me.getX(i);
				float ypos=me.getY(i); 
				
				// A click effect is built for every pointer but only reaches the grid when the
				// cooldown flag allows.
				BasicEntity ui_click = new BasicEntity("ui_click",map,new GridPoint(0,0),new Point((int)xpos,(int)ypos),gameContext);
				if(gamePlayPaused==false){
					// Android reports extra fingers as ACTION_POINTER_DOWN, so only the first
					// finger of a gesture takes the 300 path.
					if(me.getActionMasked()==MotionEvent.ACTION_DOWN)
					{							
						if(ui_click_off_cooldown==true)
						{
							ui_click_tick_timer.storeTime(map.getGameTicks());
							// Cleared here so at most one click effect is spawned per cooldown
							// window, whichever pointer came first.
							ui_click_off_cooldown=false;
							ui_click_cooldown=300; //Longer cooldown for a fresh press
							map.addEntityToGrid(ui_click);
						}
					}
					
					else if(me.getActionMasked()==MotionEvent.ACTION_MOVE)
					{							
						if(ui_click_off_cooldown==true)
						{
							ui_click_tick_timer.storeTime(map.getGameTicks());
							ui_click_off_cooldown=false;
							ui_click_cooldown=100; //Short-cooldown mode
							map.addEntityToGrid(ui_click);
						}
					}
				}
				
					///////////////////////////////////////		
					if(player.getThrustActive()==true)		
						if(me.getActionMasked()==MotionEvent.ACTION_UP)		
							player.toggleThrust(false);					
					///////////////////////////////////////		
					if(player.getThrustActive()==true)				
						if(thrustShutdownTimer.getElapsed(map.getGameTicks())>300) //Shut thrust down once it has run too long.	
						{												
							player.toggleThrust(false);		
						}					
					///////////////////////////////////////
					
					BasicEntity u = checkForTouchedEntity(xpos,ypos);
					if(u!=null) {
						String type = u.getEntityType();

						if(type.equals("ui_dialogueNextButton"))
						{
							// Pages through the head dialogue or drops it once exhausted. Turning
							// is disabled and playerCanTurnTimer restarted, and nothing in this
							// handler turns it back on.
							if(me.getActionMasked()==MotionEvent.ACTION_DOWN)
							{
								if(dialogueList.peek().getDialogue().iterator().hasNext()==true) dialogueList.peek().setNextDialogue();
								else dialogueList.remove();
								playerCanTurn=false;
								playerCanTurnTimer.storeTime();
							}
							
						}
						
					
					// The map button, thrust and hardpoints respond only while the player is
					// alive. The dialogue button above works regardless.
					if(map.getPlayerIsAlive())
					{
						if(type.equals("ui_mapButton"))
							if(me.getActionMasked()==MotionEvent.ACTION_DOWN)
								if(dialogueList.isEmpty()) {
									mapButtonPressed=true;
									ui_click.setAlpha(0); //So it does not show on the map
									toggleMap();
								}
		
				if(!gamePlayPaused){
					
		// Starts thrust only when it is off, so holding or sliding on the button does not restart
		// the shutdown timer. ACTION_UP is excluded so a lift over the button does not start
		// thrust.
		if(type.equals("ui_thrustButton") && !player.getThrustActive() && me.getActionMasked()!=MotionEvent.ACTION_UP)
		{
			player.toggleThrust(true);
			thrustShutdownTimer.storeTime(map.getGameTicks());
		}
					
		// Each check returns true only when playershipType is its ship and the touched hardpoint
		// is ready, so at most one can fire. The assignment leaves lastTouchFiredWeapons false
		// after every miss. Returning ends the whole event, so later pointers in it are not
		// handled.
		if((lastTouchFiredWeapons=check_PR_Frigate_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_PR_Procyon_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_PR_Ross_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_PR_Shoemaker_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_PR_Nova_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_PR_Yidilzi_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}


		if((lastTouchFiredWeapons=check_VC_Harrasser_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_VC_Guard_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_VC_Cruiser_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		
		
		if((lastTouchFiredWeapons=check_SV_Seeker_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_SV_Stinger_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_SV_Scavenger_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_SV_Cruiser_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		
		
		
		if((lastTouchFiredWeapons=check_RF_Decree_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_RF_Hammer_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_RF_Phantom_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		
		
		if((lastTouchFiredWeapons=check_Confidence_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
		if((lastTouchFiredWeapons=check_Selfish_Sister_HardpointsForFiring(type))==true)
		{
			startScreenShake(250,1);
			return false; //Hit something? Return.
		}
				}
					}
					}
					else if(xpos>250 && !gamePlayPaused && playerCanTurn)
					{									
						// The heading is the vector from screen centre to the touch. For example,
						// on 1280x720 a touch at (900,200) gives (260,-160).
						player.setTargetHeading(new Heading(xpos-screenWidth/2,ypos-screenHeight/2));									
						ui_click.setAlpha(0); //Hide the click effect when turning								
						Point p=new Point();
						p.x=(int)xpos;
						p.y=(int)ypos;
						indicator.setX(p.x);
						indicator.setY(p.y);
						indicator.setAlpha(255); //make visible
						// The heading still changes while dialogue shows, but the touch is not
						// reported as a heading change.
						if(dialogueShowing==false) lastTouchChangedHeading=true;
					}
					else if(mapIsOpen) if(mapTimer.getElapsed()>500) toggleMap(); //Touch screen to leave map.
			}
		}
		// Every path returns false, including the early returns after firing.
		return false;
	}    
	
		/**
		 * The pattern shared by every check_* method. It does nothing unless playershipType
		 * matches. The first touched hardpoint button that is ready is marked firing and not
		 * ready, its cooldown start is stored, and its button shows the cooldown sprite. A button
		 * touched while not ready gives false, and nothing here sets readyToFire back to true.
		 */
		private boolean check_PR_Frigate_HardpointsForFiring(String type)
		{
			if(playershipType.equals("pr_frigate")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						// Cooldown starts use gameCounter, not map.getGameTicks() as the thrust
						// and click timers do.
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						// This test is a sibling of the ones above, not nested, whatever the
						// indentation suggests.
						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}
		
		
		private boolean check_RF_Hammer_HardpointsForFiring(String type)
		{
			if(playershipType.equals("rf_hammer")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}
		
		private boolean check_RF_Decree_HardpointsForFiring(String type)
		{
			// Only button 1 is checked, so buttons 2 to 4 never fire for this ship.
			if(playershipType.equals("rf_decree")) { //Single hardpoint
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}
			}			
			return false;
		}
		
		
		
		private boolean check_RF_Phantom_HardpointsForFiring(String type)
		{
			if(playershipType.equals("rf_phantom")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}
		
		
		private boolean check_SV_Cruiser_HardpointsForFiring(String type)
		{
			if(playershipType.equals("sv_cruiser")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}
		
		private boolean check_SV_Scavenger_HardpointsForFiring(String type)
		{
			// Buttons 3 and 4 are not checked for this ship.
			if(playershipType.equals("sv_scavenger")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}					
			}			
			return false;
		}
		
		private boolean check_SV_Stinger_HardpointsForFiring(String type)
		{
			// Buttons 3 and 4 are not checked for this ship.
			if(playershipType.equals("sv_stinger")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}					
			}			
			return false;
		}
		
		private boolean check_SV_Seeker_HardpointsForFiring(String type)
		{
			// Only button 1 is checked for this ship.
			if(playershipType.equals("sv_seeker")) { //Single hardpoint
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}
			}			
			return false;
		}
		
		
		private boolean check_VC_Guard_HardpointsForFiring(String type)
		{
			// Buttons 3 and 4 are not checked for this ship.
			if(playershipType.equals("vc_guard")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}					
			}			
			return false;
		}
		
		private boolean check_VC_Cruiser_HardpointsForFiring(String type)
		{
			if(playershipType.equals("vc_cruiser")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}
		
		private boolean check_Confidence_HardpointsForFiring(String type)
		{
			if(playershipType.equals("confidence")) {
				if(type.equals("ui_hardpointButton_1"))
					if(hardpoint1_readyToFire==true) { //Can be fired:


						hardpoint1_firing=true;
						hardpoint1_readyToFire=false; 
						hardpoint1_cooldown.storeTime(gameCounter);
						hardpointButton1.setSpritesheet("ui_cannon_cooldown");
						return true;
					}


				if(type.equals("ui_hardpointButton_2"))
					if(hardpoint2_readyToFire==true) { //Can be fired:
						hardpoint2_firing=true;
						hardpoint2_readyToFire=false;
						hardpoint2_cooldown.storeTime(gameCounter); 
						hardpointButton2.setSpritesheet("ui_cannon_cooldown");
						return true;
					}



				if(type.equals("ui_hardpointButton_3"))
					if(hardpoint3_readyToFire==true) { //Can be fired:
						hardpoint3_firing=true;
						hardpoint3_readyToFire=false;
						hardpoint3_cooldown.storeTime(gameCounter); 
						hardpointButton3.setSpritesheet("ui_cannon_cooldown");
						return true;
					}		


						if(type.equals("ui_hardpointButton_4"))
					if(hardpoint4_readyToFire==true) { //Can be fired:
						hardpoint4_firing=true;
						hardpoint4_readyToFire=false;
						hardpoint4_cooldown.storeTime(gameCounter); 
						hardpointButton4.setSpritesheet("ui_cannon_cooldown");
						return true;
					}												
			}			
			return false;
		}
}
