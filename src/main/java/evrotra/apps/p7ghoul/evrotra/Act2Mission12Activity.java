/*
 * A mission script layered on GameCore. Setup faces the player left, places an invulnerable ally
 * leashed to the player, and registers a fuel station as the first boss. Each call of
 * checkConditionsForEvents then moves through a chain of one-shot boolean flags. The first damage
 * to the station spawns a four-guard patrol on the side of the map away from the player. Once no
 * enemies remain, a 2500-tick wait leads to the victory dialogue and, after it drains, an
 * achievement, the next mission and a weapon unlock. resetMissionBooleans rewinds the flags so the
 * chain can run again.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission12Activity extends GameCore {
	BasicEntity leo, station;
	/**
	 * Each flag flips once, in the order intro, engaged, lastDialogue, then playerVictorious,
	 * outroWaitTime and gameOver, and each later stage tests an earlier one.
	 */
	private boolean introDialogue = true, engaged = false, lastDialogue = false;
	private boolean outroWaitTime = false, gameOver = false;
	//----------------------------------INITIALIZATION METHOD-----------------------------------------------//
	@Override
	public void initializeGame() {
		super.initializeGame();
		
		// Preloads guard animation frames 0 through 69 before any guard exists, since guards only
		// appear later in spawnPatrol.
		for(int k=0;k<70;k++) {
			preLoadBitmaps("vc_guard_frame_"+k);
		}
		
		player.setAllHeadings(new Heading(-1f, 0f));
		loadAllies();
		
		// The station sits six cells in from mapBuffer on both axes; assigning it to bossEntity1
		// is what the boss health display enabled by the intro refers to.
		station = new BasicEntity("bg_vc_fuel_station", map, new GridPoint(mapBuffer + 6, mapBuffer + 6), new Point(), gameContext);
		map.addEntityToGrid(station);
		bossEntity1 = station;
	}
	//----------------------------------END INITIALIZATION METHOD-------------------------------------------//
	//----------------------------------PLAYER DEATH METHOD-------------------------------------------------//
	public void checkDeathConditions() {
		super.checkDeathConditions();
	}
	//-----------------------------PHYSICS AND OVERLAYS METHOD----------------------------------------------//
	public void checkConditionsForEvents(Canvas canvas) {
		// Runs only on the first call; it queues the intro lines and turns on the boss health bar
		// and objective text.
		if(introDialogue) {
			introDialogue = false;
			dialogue_Intro();
			show_boss1_health = true;
			show_objective = true;
			currentObjective = "DESTROY FUEL STATION";
		}
		
		// Any damage at all, even one point below max health, triggers the patrol at once; the
		// engaged flag stops a second patrol on later calls.
		if (!engaged && (station.getCurrentHealth()<station.getMaxHealth())) {
			engaged = true;
			dialogue_Engaged();
			spawnPatrol();
			currentObjective = "DEFEAT PATROL AND DESTROY FUEL STATION";
		}
		
		// Stamps the start of the victory wait once, the first time the map reports no enemies;
		// lastDialogue keeps the stamp from being refreshed.
		if(!map.checkForEnemies() && !lastDialogue) {
			eventWaitTimer.storeTime(map.getGameTicks());
			lastDialogue = true;
		}
		
		// After more than 2500 game ticks with no enemies, the player is made invulnerable so
		// nothing can kill them during the outro.
		if(lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks())>2500) {
			playerVictorious = true;
			player.setInvulnerable();
			show_objective = false;
			dialogue_Last();
		}
		
		if(playerVictorious && !outroWaitTime) {
			// Waits for the queued dialogue to empty; the achievement key is written only when it
			// was not already true, and only then is a notice dialogue appended.
			if(dialogueList.isEmpty()) {
				outroWaitTime = true;
				SharedPreferences sp = getSharedPreferences("achievements", Activity.MODE_PRIVATE);
				Boolean achieved = sp.getBoolean("achiev_3_finish_act_2", false);
				if(!achieved){
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("achiev_3_finish_act_2",true);
					editor.commit();
					
					Dialogue dialogue = new Dialogue(map, gameContext, "achiev_3_finish_act_2", "FINISHED ACT 2: UNEXPECTED COMPLICATIONS");
					dialogueList.add(dialogue);
				}
			}
		}
		
		// Reuses eventWaitTimer, restarting it for the final delay before the mission closes.
		if(outroWaitTime && !gameOver) {
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}
		
		// The sniper flag is read before unlockHardpoint, so the splash names the weapon only when
		// the hardpoint was not already set; for example, a first clear shows the unlock text,
		// while a replay shows an empty splash.
		if(gameOver && eventWaitTimer.getElapsed(map.getGameTicks())>1500) {
			unlockMission("act3_mission1");
			setNextMission("act3_mission1");
			boolean newUnlock;
			SharedPreferences sp = this.getSharedPreferences("hardpoints", Activity.MODE_PRIVATE);
			if(sp.getBoolean("sniper",false)){
				newUnlock = false;
			} else {
				newUnlock = true;
			}
			unlockHardpoint("sniper");
			if(newUnlock){
				victorySplash("NEW WEAPON UNLOCKED!\n\nSNIPE SHOT");
			} else {
				victorySplash("");
			}
			finish();
		}
		
		super.checkConditionsForEvents(canvas);
	}
	/**
	 * Also clears the inherited playerVictorious, which the outro stages depend on.
	 */
	public void resetMissionBooleans() {
		introDialogue = true;
		engaged = false;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	//----------------------------LOAD ALLIES METHOD------------------------------------------------//
	private void loadAllies() {
		// Leo starts at column 27, row 5 from mapBuffer, moves at 1.5, and uses a strong leash of
		// 500 to stay near the player.
		leo = new BasicEntity("leo_carina", map, new GridPoint(mapBuffer + 27, mapBuffer + 5), new Point(10,60), gameContext);
		leo.setAllHeadings(new Heading(-1f, 0f));
		leo.setVelocity(1.5f);
		leo.setLeashingShortRange(player);
		leo.toggleStrongLeash(true);
		leo.setStrongLeashDistance(500);
		leo.setInvulnerable();
		map.addEntityToGrid(leo);
	}
	//---------------------------END LOAD ALLIES METHOD---------------------------------------------//
	//----------------------------SPAWN PATROL METHODS----------------------------------------------//
	private void spawnPatrol() {
		spawnGuards();
	}
	
	/**
	 * Each guard is aimed at the player's position at spawn time, thrusts at once and is leashed
	 * to the player.
	 */
	private void spawnGuard(GridPoint gp, String weapons) {
		BasicEntity spawnedDecree = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("sniper", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingShortRange(player);
		spawnedDecree.setWeaponLoadout(weapons, 1);
		map.addEntityToGrid(spawnedDecree);
	}
	
	private void spawnGuards() {
		// Patrols arrive on the side away from the player. For example, a player at column
		// mapBuffer+20 gets guards at column mapBuffer+0, while one at mapBuffer+14 or less gets
		// them at mapBuffer+29, both on rows 0, 5, 9 and 13.
		if(player.getGridX()>mapBuffer+14) {
			spawnGuard(new GridPoint(mapBuffer + 0, mapBuffer + 0), "cannon");
			spawnGuard(new GridPoint(mapBuffer + 0, mapBuffer + 5), "cannon");
			spawnGuard(new GridPoint(mapBuffer + 0, mapBuffer + 9), "sniper");
			spawnGuard(new GridPoint(mapBuffer + 0, mapBuffer + 13), "cannon");
		} else {
			spawnGuard(new GridPoint(mapBuffer + 29, mapBuffer + 0), "cannon");
			spawnGuard(new GridPoint(mapBuffer + 29, mapBuffer + 5), "cannon");
			spawnGuard(new GridPoint(mapBuffer + 29, mapBuffer + 9), "sniper");
			spawnGuard(new GridPoint(mapBuffer + 29, mapBuffer + 13), "cannon");
		}
	}
	//-----------------------END SPAWN PATROL METHODS---------------------------------------------//
	//----------------------------DIALOGUE METHODS-----------------------------------//
	private void dialogue_Intro() {
		Dialogue line1 = new Dialogue(this.map, this.gameContext, "portrait_leo_carina",
				"We're nearing the fueling station, looks lightly defended.");
		this.dialogueList.add(line1);

		Dialogue line2 = new Dialogue(this.map, this.gameContext, "portrait_william_praught",
				"Let's do this.");
		this.dialogueList.add(line2);
	}

	private void dialogue_Engaged() {
		Dialogue line1 = new Dialogue(this.map, gameContext, "portrait_navigator",
				"First Captain, incoming enemy ships. Looks like a Vermeer patrol.");
		this.dialogueList.add(line1);
	}

	private void dialogue_Last() {
		Dialogue line1 = new Dialogue(this.map, this.gameContext,
				"portrait_navigator",
				"Great! That will slow down any Vermeer offensives.");
		this.dialogueList.add(line1);

		Dialogue line2 = new Dialogue(this.map, this.gameContext,
				"portrait_leo_carina",
				"We might just have a chance of salvaging this situation.");
		this.dialogueList.add(line2);
		
		Dialogue line3 = new Dialogue(this.map, this.gameContext,
				"portrait_navigator",
				"Incoming message from Consigliere Tolstoy.");
		this.dialogueList.add(line3);
		
		Dialogue line4 = new Dialogue(this.map, this.gameContext,
				"portrait_consigliere_tolstoy",
				"What the hell! Calligulan is gone!");
		this.dialogueList.add(line4);
		
		Dialogue line5 = new Dialogue(this.map, this.gameContext,
				"portrait_leo_carina",
				"What do you mean? Calligulan is a planet.");
		this.dialogueList.add(line5);
		
		Dialogue line6 = new Dialogue(this.map, this.gameContext,
				"portrait_consigliere_tolstoy",
				"We received reports of invading ships, then nothing.");
		this.dialogueList.add(line6);
		
		Dialogue line7 = new Dialogue(this.map, this.gameContext,
				"portrait_leo_carina",
				"Lady Summer is on Calligulan! I'm going there, NOW!");
		this.dialogueList.add(line7);
		
		Dialogue line8 = new Dialogue(this.map, this.gameContext,
				"portrait_consigliere_tolstoy",
				"No, Captain Carina, you are our expert with the savages.");
		this.dialogueList.add(line8);
		
		Dialogue line9 = new Dialogue(this.map, this.gameContext,
				"portrait_consigliere_tolstoy",
				"We need you to scout the Spider Nebula and find out what the savages are up to.");
		this.dialogueList.add(line9);
		
		Dialogue line10 = new Dialogue(this.map, this.gameContext,
				"portrait_consigliere_tolstoy",
				"First Captain Praught will check out Calligulan. Both of you be careful.");
		this.dialogueList.add(line10);
		
		Dialogue line11 = new Dialogue(this.map, this.gameContext,
				"portrait_leo_carina",
				"I won't abandon my Lady! William, let me go to Calligulan!");
		this.dialogueList.add(line11);
		
		Dialogue line12 = new Dialogue(this.map, this.gameContext,
				"portrait_consigliere_tolstoy",
				"This is important Second Captain, we won't tolerate any insubordination. Now GO!");
		this.dialogueList.add(line12);
		
		Dialogue line13 = new Dialogue(this.map, this.gameContext,
				"portrait_william_praught",
				"Sorry Leo, I'll get Summer and keep her safe for you.");
		this.dialogueList.add(line13);
	}
	//------------------------END DIALOGUE METHODS-------------------------------------//
	//-------------------------TOUCH EVENT METHOD-------------------------------------//
	public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }
	//------------------------END TOUCH EVENT METHOD----------------------------------//
}
