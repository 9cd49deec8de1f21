/*
 * Runs a wall-defence mission on top of GameCore. It places two leashed allied ships and five
 * fixed turrets, then checkConditionsForEvents is called once per frame. That method walks a chain
 * of one-way flags: intro dialogue, enemy respawns, a pause once no player targets remain, closing
 * dialogue, then a short game-tick wait before the next mission and a ship are unlocked and the
 * activity finishes. The flags, the spawn counters, the timers and the inherited dialogueList are
 * shared by all steps, and resetMissionBooleans puts the flags and counters back to their starting
 * values.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act4Mission2Activity extends GameCore
{

	/**
	 * Each flag below moves the mission forward one step and is never set back outside
	 * resetMissionBooleans, so each stage runs only once.
	 */
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean gameOver = false;
	
	private BasicEntity stinger;
	/**
	 * Rises each time a stinger is spawned, not when one dies, so it caps the total number
	 * spawned.
	 */
	private int stingersKilled = 0;
	private BasicEntity scavenger;
	private int scavengersKilled = 0;
	private BasicEntity seeker;
	private int seekersKilled = 0;
	
	/**
	 * Started when the player's targets reach zero; checkConditionsForEvents compares its elapsed
	 * value against 4000 before the closing dialogue starts.
	 */
	private Timer waitTimer = new Timer();
	
	private BasicEntity pr1, pr2, pr3, pr4, vc4, vc5, vc6, vc7;
	
	@Override
	public void initializeGame()
	{
		// Called first so the inherited player and map are set up before this mission changes the
		// player's heading and adds entities.
		super.initializeGame();
		
		preLoadShipBitmaps("pr_nova");
		player.setAlliedWithRF();
		player.setAllHeadings(new Heading(0, 1));
		
		spawnAllies();
		
		// Stays hidden until the first checkConditionsForEvents call sets the objective text and
		// shows it.
		show_objective = false;
	}
	
	@Override
	public void checkConditionsForEvents(Canvas c)
	{

		//INTRO DIALOGUE, SHOW OBJECTIVE
		if(introDialogue)
		{
			// Cleared before the dialogue is queued, so the intro is added only on the first
			// frame.
			introDialogue = false;
			dialogue_Intro();
			
			show_objective = true;
			currentObjective = "DEFEND THE WALL";
		}
		
		//spawn stinger
		if(map.playerTargetsRemaining() < 4)
		{
			// A new stinger appears only when the previous one is dead or none exists yet, so at
			// most one is alive at a time and six are spawned in total.
			if(stingersKilled<6)
			{
				if(stinger == null || stinger.getIsDead())
				{
					stinger = spawnStinger();
					stingersKilled++;
				}
			}
		}
		
		//spawn scavenger
		if(map.playerTargetsRemaining() < 4)
		{
			if(scavengersKilled<7)
			{
				if(scavenger == null || scavenger.getIsDead())
				{
					scavenger = spawnScavenger();
					scavengersKilled++;
					// The counter has already been incremented here, so an extra sniper scavenger
					// joins on counts 2, 4 and 6: three extras over seven regular spawns. The
					// extras are not tracked and do not block later spawns.
					if(scavengersKilled%2 == 0)
						spawnScavenger2();
				}
			}
		}
		
		//spawn seeker
		if(map.playerTargetsRemaining() < 4)
		{
			if(seekersKilled<8)
			{
				if(seeker == null || seeker.getIsDead())
				{
					// The counter starts at 0, so the first seeker is the buckshot variant, and
					// the two loadouts then alternate: four of each over eight spawns.
					if(seekersKilled%2 == 1)
					{
						seeker = spawnSeeker();
						seekersKilled++;
					}
					else
					{
						seeker = spawnSeeker2();
						seekersKilled++;
					}
				}
			}
		}
		
		//ALL TARGETS DESTROYED, BEGINS WAIT STATE
		if(!lastDialogue)
		{
			// This check runs after the spawn blocks in the same frame, and waitTimer is stamped
			// at the moment the targets reach zero.
			if(map.playerTargetsRemaining() == 0)
			{
				lastDialogue = true;
				waitTimer.storeTime();
				show_objective = false;
			}
		}
		
		//AFTER WAIT, START LAST DIALOGUE
		if(lastDialogue)
		{
			if(!playerVictorious)
			{
				if(waitTimer.getElapsed() > 4000)
				{
					playerVictorious = true;
					show_objective = false;
					
					dialogue_Last();
				}
			}
		}
		
		//ONCE DIALOGUE COMPLETES
		if(playerVictorious)
		{
			if(!outroWaitTime)
			{
				// Waits until every queued closing line has been shown before the player is made
				// invulnerable for the outro.
				if(dialogueList.isEmpty())
				{
					player.setInvulnerable();
					outroWaitTime = true;
				}
			}
		}
		
		
		//STARTS OUTRO WAIT, CHECKS ACHIEVEMENTS
		if(outroWaitTime)
		{
			if(!gameOver)
			{
				gameOver = true;
				// This wait is measured in map game ticks, not on waitTimer, and achievements are
				// checked once, when it starts.
				eventWaitTimer.storeTime(map.getGameTicks());
				checkAchievements();
			}
		}
		
		//AFTER OUTRO WAIT
		if(gameOver)
		{
			if(eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
			{
				unlockMission("act4_mission3");
				setNextMission("act4_mission3");
				// The preference is read before unlockShip runs, so it reflects whether the ship
				// was already unlocked before this victory. The "new ship" splash then shows only
				// the first time. Mode 0 is Context.MODE_PRIVATE.
				boolean newUnlock = !getSharedPreferences("ships", 0).getBoolean("sv_stinger", false);
				unlockShip("sv_stinger");
				
				if(newUnlock)
				{
					victorySplash("NEW SHIP UNLOCKED!\n\nSAVAGE STINGER");
				}
				else
				{
					victorySplash("");
				}
				finish();
			}
		}
		
		// The parent's event handling runs after this mission's checks on every frame, including
		// the frame that calls finish.
		super.checkConditionsForEvents(c);
	}
		
	@Override
	public void resetMissionBooleans()
	{
		// Returns every stage flag and spawn counter to its starting value, so the intro, the
		// waves and the victory sequence can run again from the beginning.
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
		
		stingersKilled = 0;
		scavengersKilled = 0;
		seekersKilled = 0;
	}
	
	private void spawnAllies()
	{
		//Allies
		pr1 = new BasicEntity("pr_nova", map, new GridPoint(mapBuffer+13, mapBuffer+11), new Point(0,0), gameContext);
		pr1.setAllHeadings(new Heading(0, 1));
		pr1.setWeaponLoadout("cannon", 2);
		pr1.setAlliedWithRF();
		pr1.setLeashingShortRange(player);
		pr1.toggleStrongLeash(true);
		map.addEntityToGrid(pr1);

		pr2 = new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer+14, mapBuffer+13), new Point(0,0), gameContext);
		pr2.setAllHeadings(new Heading(0, 1));
		pr2.setAlliedWithRF();
		pr2.setLeashingMidRange(player);
		pr2.toggleStrongLeash(true);
		map.addEntityToGrid(pr2);
		
		//turrets
		BasicEntity rf = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer+4, mapBuffer+7), new Point(0,0), gameContext);
		rf.setAlliedWithPR();
		rf.setIsAlly();
		map.addEntityToGrid(rf);
		BasicEntity rf1 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer+9, mapBuffer+7), new Point(0,0), gameContext);
		rf1.setAlliedWithPR();
		rf1.setIsAlly();
		map.addEntityToGrid(rf1);
		BasicEntity rf2 = new BasicEntity("rf_turret_sniper_d", map, new GridPoint(mapBuffer+16, mapBuffer+7), new Point(0,0), gameContext);
		rf2.setAlliedWithPR();
		rf2.setIsAlly();
		map.addEntityToGrid(rf2);
		BasicEntity rf3 = new BasicEntity("rf_turret_cannon_d", map, new GridPoint(mapBuffer+22, mapBuffer+7), new Point(0,0), gameContext);
		rf3.setAlliedWithPR();
		rf3.setIsAlly();
		map.addEntityToGrid(rf3);
		BasicEntity rf4 = new BasicEntity("rf_decree", map, new GridPoint(mapBuffer+25, mapBuffer+7), new Point(0,0), gameContext);
		rf4.setAlliedWithPR();
		rf4.setIsAlly();
		map.addEntityToGrid(rf4);
	}
	
	private BasicEntity spawnStinger()
	{
		BasicEntity spawned;
		// Chooses a spawn point away from the player. When the player's grid x is between
		// mapBuffer+8 and mapBuffer+20, the enemy appears on the opposite edge. For example, at x
		// = mapBuffer+10 (below +13) it appears at (mapBuffer+27, mapBuffer+15); at x =
		// mapBuffer+15 it appears at (mapBuffer+0, mapBuffer+15). Outside that band it appears
		// near the middle, at (mapBuffer+14, mapBuffer+17).
		if(player.getGridX() <= mapBuffer+20 && player.getGridX() >= mapBuffer+8)
		{
			if(player.getGridX() < mapBuffer+13)
			{
				spawned = spawnStinger(new GridPoint(mapBuffer+27,mapBuffer+15), player);
			}
			else
			{
				spawned = spawnStinger(new GridPoint(mapBuffer+0,mapBuffer+15), player);
			}
		}
		else
		{
			spawned = spawnStinger(new GridPoint(mapBuffer+14,mapBuffer+17), player);
		}
		return spawned;
	}
	
	private BasicEntity spawnSeeker()
	{
		BasicEntity spawned;
		// Same edge-selection rule as spawnStinger, but at row mapBuffer+17, with a middle
		// fallback at x mapBuffer+15.
		if(player.getGridX() <= mapBuffer+20 && player.getGridX() >= mapBuffer+8)
		{
			if(player.getGridX() < mapBuffer+13)
			{
				spawned = spawnSeeker(new GridPoint(mapBuffer+27,mapBuffer+17), player);
			}
			else
			{
				spawned = spawnSeeker(new GridPoint(mapBuffer+0,mapBuffer+17), player);
			}
		}
		else
		{
			spawned = spawnSeeker(new GridPoint(mapBuffer+15,mapBuffer+17), player);
		}
		return spawned;
	}
	
	private BasicEntity spawnSeeker2()
	{
		BasicEntity spawned;
		// Same rule as spawnSeeker, except the middle fallback is at x mapBuffer+13.
		if(player.getGridX() <= mapBuffer+20 && player.getGridX() >= mapBuffer+8)
		{
			if(player.getGridX() < mapBuffer+13)
			{
				spawned = spawnSeeker2(new GridPoint(mapBuffer+27,mapBuffer+17), player);
			}
			else
			{
				spawned = spawnSeeker2(new GridPoint(mapBuffer+0,mapBuffer+17), player);
			}
		}
		else
		{
			spawned = spawnSeeker2(new GridPoint(mapBuffer+13,mapBuffer+17), player);
		}
		return spawned;
	}
	
	private BasicEntity spawnScavenger()
	{
		BasicEntity spawned;
		// Edge spawns use row mapBuffer+14. Outside the band the fallback is (mapBuffer+15,
		// mapBuffer+17).
		if(player.getGridX() <= mapBuffer+20 && player.getGridX() >= mapBuffer+8)
		{
			if(player.getGridX() < mapBuffer+13)
			{
				spawned = spawnScavenger(new GridPoint(mapBuffer+27,mapBuffer+14), player);
			}
			else
			{
				spawned = spawnScavenger(new GridPoint(mapBuffer+0,mapBuffer+14), player);
			}
		}
		else
		{
			spawned = spawnScavenger(new GridPoint(mapBuffer+15,mapBuffer+17), player);
		}
		return spawned;
	}
	
	private BasicEntity spawnScavenger2()
	{
		BasicEntity spawned;
		// Edge spawns use row mapBuffer+16, so this extra scavenger does not land on the tile used
		// by spawnScavenger. The middle fallback is the same point as spawnScavenger's.
		if(player.getGridX() <= mapBuffer+20 && player.getGridX() >= mapBuffer+8)
		{
			if(player.getGridX() < mapBuffer+13)
			{
				spawned = spawnScavenger2(new GridPoint(mapBuffer+27,mapBuffer+16), player);
			}
			else
			{
				spawned = spawnScavenger2(new GridPoint(mapBuffer+0,mapBuffer+16), player);
			}
		}
		else
		{
			spawned = spawnScavenger2(new GridPoint(mapBuffer+15,mapBuffer+17), player);
		}
		return spawned;
	}
	
	private BasicEntity spawnCruiser()
	{
		BasicEntity spawned;
		if(player.getGridX() < mapBuffer+13)
		{
			spawned = spawnCruiser(new GridPoint(mapBuffer+16,mapBuffer+23), player);
		}
		else
		{
			spawned = spawnCruiser(new GridPoint(mapBuffer+0,mapBuffer+24), player);
		}
		return spawned;
	}
	
	private BasicEntity spawnBShip()
	{
		BasicEntity spawned;
		if(player.getGridX() < mapBuffer+13)
		{
			spawned = spawnBShip(new GridPoint(mapBuffer+16,mapBuffer+23), player);
		}
		else
		{
			spawned = spawnBShip(new GridPoint(mapBuffer+0,mapBuffer+24), player);
		}
		return spawned;
	}
	
	private BasicEntity spawnStinger(GridPoint gp, BasicEntity leash)
	{
		// Every enemy built by these helpers is leashed at mid range to the player, and this is
		// what the helper returns. checkConditionsForEvents keeps the returned entity to tell when
		// it has died.
		BasicEntity spawnedDecree = new BasicEntity("sv_stinger", map, gp, new Point(0,0), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private BasicEntity spawnSeeker(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(0,0), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private BasicEntity spawnSeeker2(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("sv_seeker", map, gp, new Point(0,0), gameContext);
		// Same ship type as spawnSeeker; only the weapon loadout differs.
		spawnedDecree.setWeaponLoadout("buckshot", 1);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private BasicEntity spawnScavenger(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(0,0), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 2);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private BasicEntity spawnScavenger2(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("sv_scavenger", map, gp, new Point(0,0), gameContext);
		// Same ship type as spawnScavenger, but with a single sniper weapon instead of two
		// cannons.
		spawnedDecree.setWeaponLoadout("sniper", 1);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private BasicEntity spawnCruiser(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("vc_cruiser", map, gp, new Point(0,0), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private BasicEntity spawnBShip(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("vc_battleship", map, gp, new Point(0,0), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private void dialogue_Intro()
	{
		Dialogue dialogue;
			// Each line is appended to dialogueList in order, so the lines play in the order they
			// are added here.
			dialogue = new Dialogue(map, gameContext, "portrait_navigator", "That's the last we'll be seeing of the Vermeer...");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_navigator", "The Savages are sending a broadcast.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_adhara", "I am the Adhara, The first Lord of the Savages.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_adhara", "I am  first to tame our thousand tribes, and I will tame you.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_adhara", "Surrender, open your gates and bow to me. I will be your just Lord.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_adhara", "Fight me, and I will kill you, all of you. No one will be spared.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_first_messenger", "Your dreams of empire end here Savage.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_first_messenger", "You are no Queen, you're the daughter of animals.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_first_messenger", "Our Lord has holy blood, you have filth in your veins!");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_adhara", "So, he throws away his life and those of his subjects.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_adhara", "Whisper good bye to your king, child.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_navigator", "Sir, the Savages are coming. Looks like some of their lighter ships.");
			dialogueList.add(dialogue);

			dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "They must be probing the wall for weakness.");
			dialogueList.add(dialogue);
	}
	
	private void dialogue_Last()
	{
		Dialogue dialogue;
			// These lines are queued after playerVictorious is set. checkConditionsForEvents then
			// waits for dialogueList to empty before starting the outro.
			dialogue = new Dialogue(map, gameContext, "portrait_navigator", "We did it!");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "They'll be sending more firepower next time.");
			dialogueList.add(dialogue);
			
			dialogue = new Dialogue(map, gameContext, "portrait_william_praught_2", "Let's move to reinforce the weaker sections of the wall.");
			dialogueList.add(dialogue);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent me)
	{
		// The parent handles the touch first, and this method always returns false afterwards.
		super.onTouchEvent(me);
		return false;
	}
}
