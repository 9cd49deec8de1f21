/*
 * Runs one mission as a chain of one-shot boolean flags that checkConditionsForEvents advances on
 * each call: intro dialogue and a short cinematic, then a fight against a command ship while
 * reinforcement ships spawn near the player, then a victory sequence that unlocks the next mission
 * and a ship. The inherited eventWaitTimer, read against map game ticks, paces the stages; a stage
 * stores the time when it starts so the next stage can wait on the elapsed ticks. initializeGame
 * must run before the event checks, since they read the boss it creates. resetMissionBooleans puts
 * every stage flag, including the inherited playerVictorious, back to its starting value.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act2Mission9Activity extends GameCore {
	/**
	 * Command ship created in initializeGame; its health and death drive the half-health dialogue,
	 * the spawn loop and the victory sequence.
	 */
	private BasicEntity boss;
	/**
	 * Stage flags; each is flipped once by checkConditionsForEvents, and only resetMissionBooleans
	 * flips it back.
	 */
	private boolean introDialogue = true;
	private boolean startSpawningShips = false;
	private boolean cinematicStart = false;
	private boolean cinematicFinish = false;
	private boolean halfHealth = false;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean gameOver = false;

	public void initializeGame() {
		super.initializeGame();

		// The boss starts with AI off and only gets it when the cinematic ends. With max health
		// 300, the half-health check compares against 300 / 2 = 150.
		boss = new BasicEntity("rf_commandship", map, new GridPoint(mapBuffer + 15, mapBuffer
				+ 6), new Point(), gameContext);
		boss.disableAI();
		boss.setFiringRange(5000);
		boss.setMaxHealth(300);
		boss.setFiringCooldown(1500);
		boss.setWeaponLoadout("cannon", 1);
		map.addEntityToGrid(boss);

		// Three escort ships start at columns mapBuffer+2 to +4, each leashed toward its own
		// mid-range point with a leash distance of 600 and a strong leash of 900.
		BasicEntity shoemaker = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer + 2, mapBuffer + 10),
				new Point(), gameContext);
		map.addEntityToGrid(shoemaker);
		shoemaker.setLeashingMidRange(new GridPoint(mapBuffer + 20, mapBuffer + 4));
		shoemaker.setLeashDistance(600);
		shoemaker.toggleStrongLeash(true);
		shoemaker.setStrongLeashDistance(900);
		shoemaker.toggleThrust(true);
		
		BasicEntity shoemaker1 = new BasicEntity("pr_shoemaker", map, new GridPoint(mapBuffer + 2, mapBuffer + 14),
				new Point(), gameContext);
		map.addEntityToGrid(shoemaker1);
		shoemaker1.setLeashingMidRange(new GridPoint(mapBuffer + 20, mapBuffer + 19));
		shoemaker1.setLeashDistance(600);
		shoemaker1.toggleStrongLeash(true);
		shoemaker1.setStrongLeashDistance(900);
		shoemaker1.toggleThrust(true);
		
		BasicEntity shoemaker2 = new BasicEntity("pr_nova", map, new GridPoint(mapBuffer + 4, mapBuffer + 12),
				new Point(), gameContext);
		map.addEntityToGrid(shoemaker2);
		shoemaker2.setLeashingMidRange(new GridPoint(mapBuffer + 12, mapBuffer + 12));
		shoemaker2.setLeashDistance(600);
		shoemaker2.toggleStrongLeash(true);
		shoemaker2.setStrongLeashDistance(900);
		shoemaker2.toggleThrust(true);
		
		// Requests all 70 frames, rf_phantom_frame_0 through rf_phantom_frame_69, during setup
		// rather than mid-fight.
		for (int i = 0; i < 70; i++){
			preLoadBitmaps("rf_phantom_frame_" + i);
		}
	}

	public void checkDeathConditions() {
		super.checkDeathConditions();
	}

	public void checkConditionsForEvents(Canvas c) {

		// On the first call this block and the next run back to back. The intro dialogue is
		// queued, then the cinematic starts and stores the timer again, so the 3000-tick wait is
		// measured from the cinematic start.
		if (introDialogue) {
			introDialogue = false;
			dialogue_Intro();
			eventWaitTimer.storeTime(map.getGameTicks());
		}

		if (!introDialogue && !cinematicStart) {
			cinematicStart = true;
			enableCinematicMode();
			// Resets the player's headings to a default Heading and sets a velocity of 1.5 for the
			// cinematic approach.
			player.setAllHeadings(new Heading());
			player.setVelocity(1.5f);
			eventWaitTimer.storeTime(map.getGameTicks());
		}

		// After more than 3000 ticks of cinematic, control returns to the player, the boss AI is
		// switched on, the boss is exposed through the inherited bossEntity1 field with
		// show_boss1_health on, and reinforcement spawning begins.
		if (cinematicStart && !cinematicFinish
				&& eventWaitTimer.getElapsed(map.getGameTicks()) > 3000) {
			cinematicFinish = true;
			disableCinematicMode();
			dialogue_Messenger();
			boss.enableAI();
			show_objective = true;
			currentObjective = "DESTROY THE COMMAND SHIP";
			bossEntity1 = boss;
			show_boss1_health = true;
			startSpawningShips = true;
		}

		// The halfHealth flag keeps this from firing more than once, even if the boss stays below
		// the threshold for many calls.
		if (!halfHealth && boss.getCurrentHealth() < (boss.getMaxHealth() / 2)) {
			halfHealth = true;
			dialogue_HalfHealth();
		}

		// Spawns at most one Decree per 2000 ticks, and only while the boss lives and fewer than 8
		// player targets remain. The timer was last stored at the cinematic start, more than 3000
		// ticks earlier, so the first spawn can happen in the same call that ends the cinematic.
		if (!boss.getIsDead() && startSpawningShips && map.playerTargetsRemaining() < 8 && eventWaitTimer.getElapsed(map.getGameTicks()) > 2000) {
			eventWaitTimer.storeTime(map.getGameTicks());
			spawnDecree();
		}

		// Boss death starts a 3000-tick pause. The spawn check above stops here because it
		// requires a living boss, so it no longer resets eventWaitTimer.
		if (cinematicFinish && !lastDialogue && boss.getIsDead()) {
			eventWaitTimer.storeTime(map.getGameTicks());
			lastDialogue = true;
		}

		// After the pause the player is set invulnerable and the closing dialogue is queued. The
		// next stage waits for dialogueList to drain.
		if (lastDialogue && !playerVictorious && eventWaitTimer.getElapsed(map.getGameTicks()) > 3000) {
			playerVictorious = true;
			player.setInvulnerable();
			show_objective = false;
			dialogue_Last();
		}

		if (playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {
			outroWaitTime = true;
		}

		// Runs in the same call that sets outroWaitTime. It stores the time for the final
		// 1500-tick delay and checks achievements once.
		if (outroWaitTime && !gameOver) {
			gameOver = true;
			eventWaitTimer.storeTime(map.getGameTicks());
			checkAchievements();
		}

		if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
			unlockMission("act2_mission10");
			setNextMission("act2_mission10");
			// The preference is read before unlockShip is called, so newUnlock reflects the state
			// before this win: true shows the unlock message, false shows an empty splash.
			boolean newUnlock = !getSharedPreferences("ships", 0).getBoolean("rf_decree", false);
			unlockShip("rf_decree");
			if (newUnlock)
				victorySplash("NEW SHIP UNLOCKED!\n\nDECREE CLASS PICKET");
			else
				victorySplash("");
			this.finish();
		}

		super.checkConditionsForEvents(c);
	}

	/**
	 * Restores every stage flag, including the inherited playerVictorious. The boss and any
	 * spawned ships are left as they are.
	 */
	public void resetMissionBooleans() {
		introDialogue = true;
		startSpawningShips = false;
		cinematicStart = false;
		cinematicFinish = false;
		halfHealth = false;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	/**
	 * Builds one rf_decree with a single cannon, points it at the player's current position, turns
	 * on thrust, leashes it to the player and adds it to the map grid.
	 */
	private void spawnDecree(GridPoint gp) {
		BasicEntity spawnedDecree = new BasicEntity("rf_decree", map, gp,
				new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree
				.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
	}
	
	/**
	 * Same setup as spawnDecree(GridPoint), but with the rf_phantom ship type.
	 */
	private void spawnPhantom(GridPoint gp) {
		BasicEntity spawnedDecree = new BasicEntity("rf_phantom", map, gp,
				new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree
				.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		spawnedDecree.setLeashingMidRange(player);
		map.addEntityToGrid(spawnedDecree);
	}
	
	/**
	 * Picks one of two lanes, near row mapBuffer+3 or row mapBuffer+18, according to a 1-in-2
	 * roll. Once the player is past column mapBuffer+14, the ship spawns behind them; otherwise it
	 * spawns at the fixed column mapBuffer+25. Example: a player at column mapBuffer+20 gives
	 * spawn column mapBuffer+6 or mapBuffer+2.
	 */
	private void spawnDecree()
	{
		// Vertical jitter of -1..2 grid squares
		int y = dice.rollTotal(1, 4);
		y -= 2;
		if (player.getGridX() > (mapBuffer + 14)) {
			int i = dice.rollTotal(1, 2);
			if (i == 1) {
				spawnDecree(new GridPoint(player.getGridX() - 14, mapBuffer + 3 + y));
			} else {
				spawnDecree(new GridPoint(player.getGridX() - 18, mapBuffer + 18 + y));
			}
		} else {
			int i = dice.rollTotal(1, 2);
			if (i == 1) {
				spawnDecree(new GridPoint(mapBuffer + 25, mapBuffer + 3 + y));
			} else {
				// y/2 truncates toward zero, so this lane's jitter is only 0 or 1: y = -1, 0 or 1
				// gives 0, and y = 2 gives 1.
				spawnDecree(new GridPoint(mapBuffer + 25, (mapBuffer + 18 + y/2)));
			}
		}
	}

	/**
	 * Queues the opening conversation by appending the entries to dialogueList in the order
	 * written.
	 */
	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(
				map,
				gameContext,
				"portrait_consigliere_tolstoy",
				"Good afternoon First Captain. The Royal battle fleet is out of position.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext,
				"portrait_consigliere_tolstoy",
				"Their Vermeer lapdogs are elsewhere.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"Have we gathered enough forces for the attack?");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(
				map,
				gameContext,
				"portrait_consigliere_tolstoy",
				"Barely, I've pulled most of our forces from Calligulan, and ships from all over the Sevone for this.");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"I will take a small task force and hit their Command Ship.");
		dialogueList.add(dialogue4);
		Dialogue dialogue5 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"The confusion will give the rest of our forces an edge.");
		dialogueList.add(dialogue5);
		Dialogue dialogue6 = new Dialogue(
				map,
				gameContext,
				"portrait_leo_carina",
				"Good luck First Captain, try not to foul up like you did at the Mold Silo.");
		dialogueList.add(dialogue6);
		Dialogue dialogue7 = new Dialogue(map, gameContext,
				"portrait_william_praught", "Second Captain, you're here?");
		dialogueList.add(dialogue7);
		Dialogue dialogue8 = new Dialogue(
				map,
				gameContext,
				"portrait_leo_carina",
				"Left my Lady on Calligulan, it's safer there. I'm taking command of a flanking maneuver.");
		dialogueList.add(dialogue8);
		Dialogue dialogue9 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"Do me a favor and get yourself blown up.");
		dialogueList.add(dialogue9);
		Dialogue dialogue10 = new Dialogue(map, gameContext,
				"portrait_leo_carina",
				"Heh, just might oblige you today. Your plan is rash enough.");
		dialogueList.add(dialogue10);
		Dialogue dialogue11 = new Dialogue(map, gameContext,
				"portrait_navigator", "Sir, the Command Ship is just ahead.");
		dialogueList.add(dialogue11);
		Dialogue dialogue12 = new Dialogue(map, gameContext,
				"portrait_william_praught", "Take us in Navigator.");
		dialogueList.add(dialogue12);
	}

	/**
	 * Queued once, the first time the boss falls below half its max health.
	 */
	private void dialogue_HalfHealth() {
		Dialogue dialogue = new Dialogue(map, gameContext,
				"portrait_navigator",
				"Sir, we are taking heavy losses against the Command Ship.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"Keep up the attack, we'll take it down!");
		dialogueList.add(dialogue1);
	}

	/**
	 * Queued in the same call that ends the cinematic and switches on the boss AI.
	 */
	private void dialogue_Messenger() {
		Dialogue dialogue = new Dialogue(map, gameContext,
				"portrait_navigator",
				"Incoming message from the Royal Command Ship.");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext,
				"portrait_second_messenger", "I am the voice of your Lord the King.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext,
				"portrait_second_messenger", "Stand down and live to see trial; Fight, and we shall show no mercy.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext,
				"portrait_william_praught", "Stand down?");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext,
				"portrait_william_praught", "Ha! I'm coming for you, messenger.");
		dialogueList.add(dialogue4);
	}

	/**
	 * Queued after the post-kill pause. The outro stage waits until dialogueList is empty, so
	 * these lines must play out before the mission can end.
	 */
	private void dialogue_Last() {
		Dialogue dialogue = new Dialogue(
				map,
				gameContext,
				"portrait_leo_carina",
				"I could use some help over here First Captain, our flank attack has been caught by their reserve!");
		dialogueList.add(dialogue);
		Dialogue dialogue1 = new Dialogue(map, gameContext,
				"portrait_william_praught", "We're done here.");
		dialogueList.add(dialogue1);
		Dialogue dialogue2 = new Dialogue(map, gameContext,
				"portrait_william_praught", "Navigator.");
		dialogueList.add(dialogue2);
		Dialogue dialogue3 = new Dialogue(map, gameContext,
				"portrait_navigator", "Yes sir?");
		dialogueList.add(dialogue3);
		Dialogue dialogue4 = new Dialogue(map, gameContext,
				"portrait_william_praught",
				"Let's go lend the Second Captain a hand.");
		dialogueList.add(dialogue4);
	}

	/**
	 * Passes the event to GameCore but always returns false, whatever the superclass reports.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);
		return false;
	}
}
