/*
 * Runs one wall-defence mission on top of GameCore: each call to checkConditionsForEvents moves
 * through a chain of one-shot boolean stages, then hands off to the core event checks. The intro
 * queues dialogue and sets the objective. The first wave spawns a cruiser with escorts, and the
 * second wave spawns a battleship with a double escort once the cruiser dies. While a boss sits
 * above a set row, its AI is off and it is driven toward lower rows, and two ally slots are
 * refilled whenever they are empty or dead. When no player targets remain, two timers and the
 * dialogue queue gate victory, the achievement checks, unlocking the next mission and finishing.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act4Mission3Activity extends GameCore{

	/**
	 * Stage flags; each is flipped once per run, in the order checkConditionsForEvents tests them,
	 * and resetMissionBooleans puts them back to their starting values.
	 */
	private boolean introDialogue = true;
	private boolean wave1 = false;
	private boolean wave2 = false;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean gameOver = false;

	private BasicEntity wave1Boss;
	private BasicEntity wave2Boss2;
	private BasicEntity wave3Boss;
	private BasicEntity wave4Boss1;
	private BasicEntity wave4Boss2;
	/**
	 * pr1 and pr2 are the two ally slots checkConditionsForEvents keeps filled; each is replaced
	 * by a fresh spawn whenever it is null or dead.
	 */
	private BasicEntity pr1;
	private BasicEntity pr2;
	private BasicEntity pr3;
	private BasicEntity pr4;

	/**
	 * Measures the pause between the last target dying and victory; it is stamped without game
	 * ticks, unlike eventWaitTimer below.
	 */
	private Timer waitTimer = new Timer();

	//Add custom starting elements
	@Override
	public void initializeGame(){
		// The base setup runs first so that player exists before its alliance and headings are set
		// here.
		super.initializeGame();
		player.setAlliedWithRF();
		//Make the ship start heading towards the enemies
		player.setAllHeadings(new Heading(0,1));
		// The objective stays hidden until the first event pass has queued the intro dialogue.
		this.show_objective = false;
	}

	//Runs the mission events, then the core event triggers
	@Override
	public void checkConditionsForEvents(Canvas c){

		if(introDialogue){
			introDialogue = false;
			dialogue_Intro();
			this.show_objective = true;
			this.currentObjective = "DEFEND THE WALL";
		}

		//Spawn the friendly ships
		if(pr1 == null || pr1.getIsDead()){
			// Checked on every pass, so a dead ally is replaced on the next pass; the new ship's
			// type and position come from spawnRandomSmallAlly.
			pr1 = spawnRandomSmallAlly();
		}
		if(pr2 == null || pr2.getIsDead()){
			pr2 = spawnRandomSmallAlly();
		}

		if(!wave1){
			//First escort wave
			wave1 = true;
			// The cruiser starts 28 rows past mapBuffer, the far side from the player, who starts
			// heading toward higher rows.
			wave1Boss = spawnCruiser(new GridPoint(mapBuffer + 6,mapBuffer+28), player);
			bossEntity1 = wave1Boss;
			show_boss1_health = true;
			//Surround with elite escorts
			spawnEscort(wave1Boss);
			//Set it thrusting
			wave1Boss.toggleThrust(true);
		}
		// On the first pass the wave1 block above has already set bossEntity1, so this read never
		// sees null.
		if(!wave2 && bossEntity1.getIsDead()){
			//Second escort wave
			wave2 = true;
			// Two escort calls place two ships at each of the four offsets around the battleship,
			// eight escorts in all.
			wave2Boss2 = spawnBShip(new GridPoint(mapBuffer + 10,mapBuffer+28), player);
			bossEntity2 = wave2Boss2;
			show_boss2_health = true;
			//Surround with elite escorts
			spawnEscort(this.wave2Boss2);
			spawnEscort(this.wave2Boss2);
		}

		//---Check if the bosses' AI should be enabled---
		if(bossEntity1 != null){
			// While a boss is more than 20 rows past mapBuffer, its AI is off and it is pushed
			// along heading (0,-1). For example, a cruiser spawned at mapBuffer+28 is driven 8
			// rows before crossing mapBuffer+20, and from there the else branch hands it back to
			// its AI on each pass.
			if(bossEntity1.getGridY() > mapBuffer + 20){
				bossEntity1.disableAI();
				bossEntity1.setTargetHeading(new Heading(0,-1));
				bossEntity1.toggleThrust(true);
			}
			else{
				bossEntity1.enableAI();
			}
		}
		if(bossEntity2 != null){
			if(bossEntity2.getGridY() > mapBuffer + 20){
				bossEntity2.disableAI();
				bossEntity2.setTargetHeading(new Heading(0,-1));
				bossEntity2.toggleThrust(true);
			}
			else{
				bossEntity2.enableAI();
			}
		}
		
		//Start the final timer when all enemy targets are destroyed
		if(!lastDialogue && this.map.playerTargetsRemaining() == 0){
			lastDialogue = true;
			waitTimer.storeTime();
			this.show_objective = false;
		}
		//Then trigger the victory and the final dialogue after the TIMER
		if(lastDialogue && !this.playerVictorious && waitTimer.getElapsed() > 4000){
			playerVictorious =true;
			this.show_objective = false;
			dialogue_Last();
		}
		//Ensure victory is declared after the dialogue finishes
		if(this.playerVictorious && !this.outroWaitTime){
			if(this.dialogueList.isEmpty()){
				//make player invulnerable while retreating
				player.setInvulnerable();
				outroWaitTime = true;
			}
		}
		//And the game can be ended
		if(this.outroWaitTime && !this.gameOver){
			gameOver = true;
			// This stamp uses the map's game ticks, so the 1500 wait below is measured in ticks,
			// not by waitTimer.
			eventWaitTimer.storeTime(this.map.getGameTicks());
			checkAchievements(); //Check remaining achievements
		}
		//And the game can be ended after another timer
		if(this.gameOver && eventWaitTimer.getElapsed(this.map.getGameTicks()) > 1500){

			unlockMission("act4_mission4");
			setNextMission("act4_mission4");
			this.victorySplash("");
			this.finish();
		}

		// Mission events always run before the core checks on the same pass.
		super.checkConditionsForEvents(c);
	}

	@Override
	public void resetMissionBooleans(){
		// Only the stage flags and playerVictorious are rewound here; entity fields keep their
		// references.
		this.introDialogue = true;
		this.wave1 = false;
		this.wave2 = false;
		this.lastDialogue = false;
		this.outroWaitTime = false;
		this.playerVictorious = false;
		this.gameOver = false;
	}

	//Custom Ally Spawn Function
	private void spawnAllies(){
		//----Nova----
		pr1 = new BasicEntity("pr_nova", this.map, new GridPoint(this.mapBuffer + 13, this.mapBuffer +11), new Point(), this.gameContext);
		pr1.setAllHeadings(new Heading(0,1));
		pr1.setWeaponLoadout("cannon", 2);
		pr1.setAlliedWithRF();
		pr1.setLeashingShortRange(player);
		pr1.toggleStrongLeash(true);
		map.addEntityToGrid(pr1);

		//----Procyon----
		pr2 = new BasicEntity("pr_procyon", this.map, new GridPoint(this.mapBuffer + 14, this.mapBuffer + 13), new Point(), this.gameContext);
		pr2.setAllHeadings(new Heading(0,1));
		pr2.setAlliedWithRF();
		pr2.setLeashingMidRange(player);
		pr1.toggleStrongLeash(true);
		map.addEntityToGrid(pr2);

		//----Reinforcement fixed defense turrets----
		BasicEntity rf = new BasicEntity("rf_turret_cannon_d", this.map, new GridPoint(this.mapBuffer +4, this.mapBuffer +7), new Point(), this.gameContext);
		rf.setAlliedWithPR();
		rf.setIsAlly();
		map.addEntityToGrid(rf);

		BasicEntity rf1 = new BasicEntity("rf_turret_sniper_d", this.map, new GridPoint(this.mapBuffer +9, this.mapBuffer +7), new Point(), this.gameContext);
		rf1.setAlliedWithPR();
		rf1.setIsAlly();
		map.addEntityToGrid(rf1);

		BasicEntity rf2 = new BasicEntity("rf_turret_sniper_d", this.map, new GridPoint(this.mapBuffer +16, this.mapBuffer +7), new Point(), this.gameContext);
		rf2.setAlliedWithPR();
		rf2.setIsAlly();
		map.addEntityToGrid(rf2);

		BasicEntity rf3 = new BasicEntity("rf_turret_cannon_d", this.map, new GridPoint(this.mapBuffer +22, this.mapBuffer +7), new Point(), this.gameContext);
		rf3.setAlliedWithPR();
		rf3.setIsAlly();
		map.addEntityToGrid(rf3);


		//----RF Decree----
		BasicEntity rf4 = new BasicEntity("rf_decree", this.map, new GridPoint(this.mapBuffer +25, this.mapBuffer +7), new Point(), this.gameContext);
		rf4.setAlliedWithPR();
		rf4.setIsAlly();
		map.addEntityToGrid(rf4);

	}

	//Custom Enemy Spawn Function
	private void spawnEscort(BasicEntity leash){
		//---Top Left BOTTOM Fire----
		GridPoint gp = new GridPoint(leash.getGridPoint().getX()-2, leash.getGridPoint().getY()-1);
		spawnStinger(gp, leash, true);

		//---Top Middle BOTTOM Fire----
		gp = new GridPoint(leash.getGridPoint().getX()+0, leash.getGridPoint().getY()-3);
		spawnSeeker(gp, leash, true);

		//---Top Right BOTTOM Fire----
		gp = new GridPoint(leash.getGridPoint().getX()+5, leash.getGridPoint().getY()-1);
		spawnScavenger(gp, leash, true);

		//---Top Far Left BOTTOM Fire----
		gp = new GridPoint(leash.getGridPoint().getX()-5, leash.getGridPoint().getY()-1);
		spawnScavenger2(gp, leash, true);
	}

	private BasicEntity spawnRandomSmallAlly(){
		BasicEntity e;
		// A roll of 1 spawns a Decree and any other result spawns a Procyon. In both cases the
		// start point is (0,16) past mapBuffer when the player is below row mapBuffer+12, and
		// (13,7) otherwise.
		int x = this.dice.rollTotal(1, 2);
		if(x == 1){
			//-Spawn position depends on how far up the player is
			if(player.getGridY() < this.mapBuffer + 12){
				e = spawnDecree(new GridPoint(this.mapBuffer + 0, this.mapBuffer + 16), player);
			}
			else{
				e = spawnDecree(new GridPoint(this.mapBuffer + 13, this.mapBuffer + 7), player);
			}
		}
		else{
			//-Spawn position depends on how far up the player is
			if(player.getGridY() < this.mapBuffer + 12){
				e = spawnProcyon(new GridPoint(this.mapBuffer + 0, this.mapBuffer + 16), player);
			}
			else{
				e = spawnProcyon(new GridPoint(this.mapBuffer + 13, this.mapBuffer + 7), player);
			}
		}
		return e;
	}
	
	private BasicEntity spawnCruiser(){
		BasicEntity e;
		//If the player is on the left side, spawn the ship on the right
		if(player.getGridX() < this.mapBuffer + 7){
			e = spawnCruiser(new GridPoint(this.mapBuffer + 16, this.mapBuffer + 23), player);
		}
		else{
			e = spawnCruiser(new GridPoint(this.mapBuffer + 0, this.mapBuffer + 24), player);
		}
		return e;
	}
	
	private BasicEntity spawnBShip(){
		BasicEntity e;
		//If the player is on the left side, spawn the ship on the right
		if(player.getGridX() < this.mapBuffer + 7){
			e = spawnBShip(new GridPoint(this.mapBuffer + 16, this.mapBuffer + 23), player);
		}
		else{
			e = spawnBShip(new GridPoint(this.mapBuffer + 0, this.mapBuffer + 24), player);
		}
		return e;
	}

	private BasicEntity spawnStinger(GridPoint gp, BasicEntity leash, boolean strongLeash){
		BasicEntity spawned = new BasicEntity("sv_stinger", this.map, gp, new Point(), this.gameContext);
		spawned.setWeaponLoadout("cannon", 1);
		//Leash the entity to prevent wild chases
		spawned.setLeashingShortRange(leash);
		if(strongLeash){
			spawned.toggleStrongLeash(true);
		}
		this.map.addEntityToGrid(spawned);
		return spawned;
	}

	private BasicEntity spawnSeeker(GridPoint gp, BasicEntity leash, boolean strongLeash){
		BasicEntity spawned = new BasicEntity("sv_seeker", this.map, gp, new Point(), this.gameContext);
		spawned.setWeaponLoadout("cannon", 1);
		//Leash the entity to prevent wild chases
		spawned.setLeashingShortRange(leash);
		if(strongLeash){
			spawned.toggleStrongLeash(true);
		}
		this.map.addEntityToGrid(spawned);
		return spawned;
	}

	private BasicEntity spawnSeeker2(GridPoint gp, BasicEntity leash, boolean strongLeash){
		BasicEntity spawned = new BasicEntity("sv_seeker", this.map, gp, new Point(), this.gameContext);
		spawned.setWeaponLoadout("buckshot", 2);
		//Leash the entity to prevent wild chases
		spawned.setLeashingShortRange(leash);
		if(strongLeash){
			spawned.toggleStrongLeash(true);
		}
		this.map.addEntityToGrid(spawned);
		return spawned;
	}

	private BasicEntity spawnScavenger(GridPoint gp, BasicEntity leash, boolean strongLeash){
		BasicEntity spawned = new BasicEntity("sv_scavenger", this.map, gp, new Point(), this.gameContext);
		spawned.setWeaponLoadout("cannon", 2);
		//-Leash the entity to prevent wild chases
		spawned.setLeashingShortRange(leash);
		if(strongLeash){
			spawned.toggleStrongLeash(true);
		}
		this.map.addEntityToGrid(spawned);
		return spawned;
	}

	private BasicEntity spawnScavenger2(GridPoint gp, BasicEntity leash, boolean strongLeash){
		BasicEntity spawned = new BasicEntity("sv_scavenger", this.map, gp, new Point(), this.gameContext);
		spawned.setWeaponLoadout("sniper", 1);
		//Leash the entity to prevent wild chases
		spawned.setLeashingShortRange(leash);
		if(strongLeash){
			spawned.toggleStrongLeash(true);
		}
		this.map.addEntityToGrid(spawned);
		return spawned;
	}

	/**
	 * The cruiser and battleship are leashed at mid range to player whatever leash is passed, and
	 * they start facing (0,-1), toward lower rows.
	 */
	private BasicEntity spawnCruiser(GridPoint gp, BasicEntity leash){
		BasicEntity spawned = new BasicEntity("sv_cruiser", this.map, gp, new Point(), this.gameContext);
		spawned.setWeaponLoadout("cannon", 2);
		spawned.setLeashingMidRange(player);
		spawned.setAllHeadings(new Heading(0,-1));
		this.map.addEntityToGrid(spawned);
		return spawned;
	}

	private BasicEntity spawnBShip(GridPoint gp, BasicEntity leash){
		BasicEntity spawned = new BasicEntity("sv_battleship", this.map, gp, new Point(), this.gameContext);
		spawned.setWeaponLoadout("cannon", 2);
		spawned.setAllHeadings(new Heading(0,-1));
		spawned.setLeashingMidRange(player);
		this.map.addEntityToGrid(spawned);
		return spawned;
	}

	private BasicEntity spawnProcyon(GridPoint gp, BasicEntity leash){
		BasicEntity spawned = new BasicEntity("pr_procyon", this.map, gp, new Point(), this.gameContext);
		spawned.setWeaponLoadout("buckshot", 2);
		// A random heading with thrust on makes each respawned ally move off its spawn point in a
		// different direction.
		Heading h = new Heading();
		h.setRandomHeading();
		spawned.setHeading(h);
		spawned.toggleThrust(true);
		spawned.setLeashingMidRange(player);
		spawned.setAlliedWithRF();
		this.map.addEntityToGrid(spawned);
		return spawned;
	}

	private BasicEntity spawnDecree(GridPoint gp, BasicEntity leash){
		BasicEntity spawned = new BasicEntity("rf_decree", this.map, gp, new Point(), this.gameContext);
		spawned.setWeaponLoadout("sniper", 1);
		Heading h = new Heading();
		h.setRandomHeading();
		spawned.setHeading(h);
		spawned.toggleThrust(true);
		spawned.setLeashingMidRange(player);
		// The Decree gets the same PR alliance and ally flag as the fixed turrets in spawnAllies.
		spawned.setAlliedWithPR();
		spawned.setIsAlly();
		this.map.addEntityToGrid(spawned);
		return spawned;
	}

	//Dialogue for start of level
	private void dialogue_Intro(){
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "It looks like they are sending some of their heavier ships sir.");
		dialogueList.add(dialogue);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_navigator", "I don't know how we're going to stop them...");
		dialogueList.add(dialogue2);
	}

	private void dialogue_Last(){
		Dialogue dialogue = new Dialogue(map, gameContext, "portrait_navigator", "I can't believe we held them off!");
		dialogueList.add(dialogue);
		Dialogue dialogue2 = new Dialogue(map, gameContext, "portrait_william_praught_2", "Check the Royal communication, where are we needed?");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext, "portrait_navigator", "There are Denships assaulting the walls nearby...");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext, "portrait_william_praught_2", "Take us there Navigator!");
		dialogueList.add(dialogue4);
	}

	//Custom touch event key
	@Override
	public boolean onTouchEvent(MotionEvent me){
		// The base handler still runs, but false is returned whatever it reports.
		super.onTouchEvent(me);
		return false;
	}
}
