/*
 * Scripts one mission on top of GameCore. initializeGame places the player and an allied group.
 * checkConditionsForEvents is called repeatedly and steps through one-shot flags in order: the
 * intro dialogue, then refilling three enemy types while fewer than four player targets remain,
 * then a scripted death of leo with dialogue 1500 game ticks later. When no targets remain it
 * waits more than 4000 on waitTimer, declares victory, makes the player invulnerable once the
 * dialogue queue drains, and finishes 1500 ticks later. resetMissionBooleans returns every flag
 * and counter to its starting value.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act4Mission1Activity extends GameCore
{
	/**
	 * leo must be set by spawnAllies before checkConditionsForEvents reaches the leo step, because
	 * that step calls leo.actionDeath() directly.
	 */
	private BasicEntity leo, pr1, pr2, pr3, pr4;
	/**
	 * Each holds the most recent enemy spawned of its type. A new one is made only when this is
	 * null or dead, so at most one of each type is tracked at a time.
	 */
	private BasicEntity harrasser, guard, cruiser;
	private BasicEntity vc4, vc5, vc6, vc7;
	
	/**
	 * One-shot flags. Each is set once and then blocks its step from running again, which gives
	 * the mission its fixed order of events.
	 */
	private boolean introDialogue = true;
	private boolean leoDead = false;
	private boolean leoDeadDialogue = false;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean gameOver = false;
	
	/**
	 * These count spawns, not deaths: each rises when a new enemy is created, and each cap is
	 * checked against it.
	 */
	private int harrassersKilled = 0;
	private int guardsKilled = 0;
	private int cruisersKilled = 0;
	
	/**
	 * Unlike eventWaitTimer, which is fed map.getGameTicks(), this timer is stored and read
	 * without the game tick count.
	 */
	private Timer waitTimer = new Timer();
	
	@Override
	public void initializeGame()
	{		
		// The base setup runs first, and player and map are used below once it has returned.
		super.initializeGame();
		
		player.setAlliedWithRF();		
		player.setAllHeadings(new Heading(1.0f, 1.0f));
		spawnAllies();
		// Hidden until the intro step sets the objective text on the first event check.
		show_objective = false;
		
	}
	
	public void checkConditionsForEvents(Canvas c)
	{
		//Intro dialogue
		
		if(introDialogue)
		{
			// The flag is cleared before dialogue is queued, so the intro lines are added only
			// once.
			introDialogue = false;
			dialogue_Intro();
			show_objective = true;
			this.currentObjective = "DESTROY THE VERMEER";
		}
		
		//If the # of player targets is < 4,
		//and fewer than the allowed number of harrassers have been spawned, spawn a new one once the last is dead
		if(map.playerTargetsRemaining() < 4 &&
		   harrassersKilled < 6)
		if(harrasser == null || harrasser.getIsDead())
		{
			// The cap is 6. Spawns happen at counts 0 through 5; at count 5 one more is made and
			// the count becomes 6, which stops further harrassers.
			harrasser = spawnHarrasser();
			harrassersKilled++;	
		}
		
		if(map.playerTargetsRemaining() < 4 &&
		   guardsKilled < 7)
		if(guard == null || guard.getIsDead())
		{
			// The cap is 7. On every even count (2, 4, 6) an untracked sniper guard is also
			// spawned, so ten guards appear in all.
			guard = spawnGuard();
			guardsKilled++;
			if(guardsKilled % 2 == 0)
				spawnGuard2();
		}
		
		if(map.playerTargetsRemaining() < 4 &&
		   cruisersKilled < 5)
		if(cruiser == null || cruiser.getIsDead())
		{
			// The cap is 5, giving five cruisers in total, one alive at a time.
			cruiser = spawnCruiser();
			cruisersKilled++;
		}
		
		//Once enough cruisers and guards have been spawned, kill Leo Carina
		if(!leoDead && cruisersKilled > 4 && guardsKilled > 4)
		{
			// This fires once the counts reach 5 cruisers and 5 guards. Leo was made invulnerable
			// in spawnAllies, so his death comes from this scripted call.
			leoDead = true;
			
			leo.actionDeath();
			
			// Stores the tick of the death so that the dialogue can be delayed by 1500 ticks.
			eventWaitTimer.storeTime(map.getGameTicks());
		}
		
		//display leos dialogue if it hasn't been shown yet and if its been a certain amount of time since his death
		if(leoDead && !leoDeadDialogue && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			leoDeadDialogue = true;
			dialogue_LeoDead();
		}
		
		if(!lastDialogue && map.playerTargetsRemaining() == 0)
		{
			// Runs the first time no player targets remain. It starts the 4000 wait before victory
			// is declared.
			lastDialogue = true;
			
			waitTimer.storeTime();
			
			this.show_objective = false;
			
		}
		if(lastDialogue
				&& !playerVictorious
				&& waitTimer.getElapsed() > 4000)
		{
			// dialogue_Last adds nothing, so dialogueList holds only the lines queued earlier.
			playerVictorious = true;
			this.show_objective = false;
			dialogue_Last();
		}
		if(playerVictorious 
				&& !outroWaitTime
				&& dialogueList.isEmpty())
		{
			// Waits until every queued dialogue line has been consumed before protecting the
			// player for the outro.
			player.setInvulnerable();
			outroWaitTime = true;
			
		}
		if(outroWaitTime
				&& !gameOver)
		{
				// This runs in the same call that set outroWaitTime. It reuses eventWaitTimer to
				// time the 1500-tick delay before finishing.
				gameOver = true;
				eventWaitTimer.storeTime(map.getGameTicks());
				checkAchievements();
			
		}
		
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
    		// Unlocks and selects the next mission before the victory splash and finish() close
    		// this one.
    		this.unlockMission("act4_mission2");
    		this.setNextMission("act4_mission2");
    		victorySplash("");
    		finish();
		}
		
		// The base event checks run after the mission script on every call.
		super.checkConditionsForEvents(c);
		
	}
	
	public void resetMissionBooleans()
	{
		introDialogue = true;
		leoDead = false;
		leoDeadDialogue = false;
		lastDialogue = false;
		outroWaitTime = false;
		// playerVictorious is an inherited field, but it is reset here too because the victory
		// steps test it.
		playerVictorious = false;
		gameOver = false;
		
		harrassersKilled = 0;
		guardsKilled = 0;
		cruisersKilled = 0;
	}
	
	private void spawnAllies()
	{
		// Positions are offsets from mapBuffer. Leo and pr1 leash short range to the player, while
		// pr2 and pr3 leash mid range.
		leo = new BasicEntity("leo_carina", map, new GridPoint(mapBuffer + 4, mapBuffer + 14), new Point(), gameContext);
		leo.setAllHeadings(new Heading(1.0f, 1.0f));
		leo.setAlliedWithRF();
		leo.setInvulnerable();
		leo.setLeashingShortRange(player);
		leo.toggleStrongLeash(true);
		map.addEntityToGrid(leo);
		
		pr1 = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer + 5, mapBuffer + 16), new Point(), gameContext);
		pr1.setAllHeadings(new Heading(1.0f, 1.0f));
		pr1.setWeaponLoadout("sniper", 1);
		pr1.setAlliedWithRF();	
		pr1.setLeashingShortRange(player);
		map.addEntityToGrid(pr1);
		
		pr2 = new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer + 10, mapBuffer + 17), new Point(), gameContext);
		pr2.setAllHeadings(new Heading(1.0f, 1.0f));
		pr2.setAlliedWithRF();		
		pr2.setLeashingMidRange(player);
		map.addEntityToGrid(pr2);
		
		pr3 = new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer + 9, mapBuffer + 14), new Point(), gameContext);
		pr3.setAllHeadings(new Heading(1.0f, 1.0f));
		pr3.setAlliedWithRF();		
		pr3.setLeashingMidRange(player);
		map.addEntityToGrid(pr3);
		
		// The four turrets sit at columns 3 and 14, rows 16 and 23. They are not kept in fields,
		// so the script never touches them again.
		BasicEntity rf1 = new BasicEntity("rf_turret_sniper_d",
				map,
				new GridPoint(mapBuffer + 3, mapBuffer + 16),
				new Point(),
				gameContext);
		rf1.setAlliedWithPR();
		rf1.setIsAlly();
		map.addEntityToGrid(rf1);
		
		BasicEntity rf2 = new BasicEntity("rf_turret_sniper_d",
				map,
				new GridPoint(mapBuffer + 14, mapBuffer + 16),
				new Point(),
				gameContext);
		rf2.setAlliedWithPR();
		rf2.setIsAlly();
		map.addEntityToGrid(rf2);
		
		BasicEntity rf3 = new BasicEntity("rf_turret_sniper_d",
				map,
				new GridPoint(mapBuffer + 3, mapBuffer + 23),
				new Point(),
				gameContext);
		rf3.setAlliedWithPR();
		rf3.setIsAlly();
		map.addEntityToGrid(rf3);
		
		BasicEntity rf4 = new BasicEntity("rf_turret_sniper_d",
				map,
				new GridPoint(mapBuffer + 14, mapBuffer + 23),
				new Point(),
				gameContext);
		rf4.setAlliedWithPR();
		rf4.setIsAlly();
		map.addEntityToGrid(rf4);
		
	}
	
	private BasicEntity spawnHarrasser()
	{
		BasicEntity temp = null;
		
		// The spawn side depends on the player's column. For example, a player at mapBuffer+5 is
		// left of mapBuffer+8, so the harrasser appears at (mapBuffer+17, mapBuffer+24) on the far
		// side.
		if(player.getGridX() < mapBuffer + 8)
			temp = spawnHarrasser(new GridPoint(mapBuffer + 17, mapBuffer + 24), player);
		else
			temp = spawnHarrasser(new GridPoint(mapBuffer + 0, mapBuffer + 27), player);
		
		return temp;
	}
	private BasicEntity spawnGuard()
	{
		BasicEntity temp = null;
		
		if(player.getGridX() < mapBuffer + 8)
			temp = spawnGuard(new GridPoint(mapBuffer + 17, mapBuffer + 20), player);
		else
			temp = spawnGuard(new GridPoint(mapBuffer + 0, mapBuffer + 20), player);
		
		return temp;
	}
	private BasicEntity spawnGuard2()
	{
		BasicEntity temp = null;
		
		if(player.getGridX() < mapBuffer + 8)
			temp = spawnGuard2(new GridPoint(mapBuffer + 17, mapBuffer + 18), player);
		else
			temp = spawnGuard2(new GridPoint(mapBuffer + 0, mapBuffer + 18), player);
		
		return temp;
	}
	private BasicEntity spawnCruiser()
	{
		BasicEntity temp = null;
		
		if(player.getGridX() < mapBuffer + 8)
			temp = spawnCruiser(new GridPoint(mapBuffer + 16, mapBuffer + 23), player);
		else
			temp = spawnCruiser(new GridPoint(mapBuffer + 0, mapBuffer + 24), player);
		
		return temp;
	}
	
	private BasicEntity spawnHarrasser(GridPoint gp, BasicEntity leash)
	{
		// Every spawned enemy leashes mid range to player and is added to the map grid. That is
		// how playerTargetsRemaining can see it.
		BasicEntity spawnedDecree = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("buckshot", 2);
		spawnedDecree.setLeashingMidRange(player);
		
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private BasicEntity spawnGuard(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		// A cannon loadout (2) separates this from spawnGuard2, which builds the same vc_guard
		// with a sniper loadout (1).
		spawnedDecree.setWeaponLoadout("cannon", 2);
		spawnedDecree.setLeashingMidRange(player);
		
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	private BasicEntity spawnGuard2(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("sniper", 1);
		spawnedDecree.setLeashingMidRange(player);
		
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private BasicEntity spawnCruiser(GridPoint gp, BasicEntity leash)
	{
		BasicEntity spawnedDecree = new BasicEntity("vc_cruiser", map, gp, new Point(), gameContext);
		// Cruisers get a single cannon loadout.
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setLeashingMidRange(player);
		
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	private void dialogue_Intro()
	{
		// Thirteen lines are appended to dialogueList in speaking order.
		Dialogue tempDialogue = new Dialogue(map, gameContext, "portrait_navigator",
				"The Kings strategists expect the bulk of the Savage forces to hit here.");
		this.dialogueList.add(tempDialogue);
		tempDialogue =  new Dialogue(map, gameContext, 
				"portrait_navigator",
				"There is a general broadcast from the King's messenger.");
		this.dialogueList.add(tempDialogue);
		tempDialogue = new Dialogue(map, gameContext, "portrait_william_praught_2",
				"Put it through.");
		this.dialogueList.add(tempDialogue);
		tempDialogue =  new Dialogue(map, gameContext, 
				"portrait_first_messenger",
				"I am the voice of your King. The savages are drawing near our gates.");
		this.dialogueList.add(tempDialogue);
		tempDialogue =  new Dialogue(map, gameContext, 
				"portrait_first_messenger",
				"Soon they will be among us.");
		this.dialogueList.add(tempDialogue);
		tempDialogue =  new Dialogue(map, gameContext, 
				"portrait_first_messenger",
				"We are all that stands between civilization and death.");
		this.dialogueList.add(tempDialogue);
		tempDialogue =  new Dialogue(map, gameContext, 
				"portrait_first_messenger",
				"They have taken many of our worlds...");
		this.dialogueList.add(tempDialogue);
		tempDialogue =  new Dialogue(map, gameContext, 
				"portrait_first_messenger",
				"I don't need to tell you what they will do to your loved ones should we fail here as well.");
		this.dialogueList.add(tempDialogue);
		tempDialogue =  new Dialogue(map, gameContext, 
				"portrait_first_messenger",
				"Fight hard, never surrender, and take no prisoners.");
		this.dialogueList.add(tempDialogue);
		tempDialogue = new Dialogue(map, gameContext, "portrait_navigator",
				"Here they come. It's the Vermeer! And behind them, countless Savage ships.");
		this.dialogueList.add(tempDialogue);
		tempDialogue =  new Dialogue(map, gameContext, 
				"portrait_william_praught_2",
				"Looks like the Savages plan to waste the Vermeer on the Royal walls.");
		this.dialogueList.add(tempDialogue);
		tempDialogue =  new Dialogue(map, gameContext, 
				"portrait_leo_carina_2",
				"Good, they're going to pay for what they did to my Summer!");
		this.dialogueList.add(tempDialogue);
		tempDialogue =  new Dialogue(map, gameContext, 
				"portrait_william_praught_2",
				"Right, let's make them bleed Leo!");
		this.dialogueList.add(tempDialogue);
		
	}
	
	private void dialogue_LeoDead()
	{
		
		// Queued 1500 ticks after leo's scripted death.
		Dialogue tempDialogue = new Dialogue(this.map, this.gameContext, "portrait_navigator",
				"Captain! Leo Carina's ship has been destroyed.");
		this.dialogueList.add(tempDialogue);
		
		tempDialogue = new Dialogue(this.map, this.gameContext, "portrait_william_praught_2",
				"Leo... farewell First Captain.");
		this.dialogueList.add(tempDialogue);
		
		tempDialogue = new Dialogue(this.map, this.gameContext, "portrait_navigator",
				"I'm sure we'll be joining them shortly...");
		this.dialogueList.add(tempDialogue);
		
	}
	
	private void dialogue_Last()
	{
	}
	
	
	public boolean onTouchEvent(MotionEvent me)
	{
		// Touch handling is left to the base class, and this method returns false whatever it
		// does.
		super.onTouchEvent(me);
		return false;
	}
	
}
