/*
 * Runs a survival mission in which a fortress made of ten wall sections loses one health point
 * each time enough game ticks pass, while the tracked stingers, procyon and first battleship are
 * replaced whenever they die. checkConditionsForEvents drives every frame: it lowers health,
 * queues dialogue at fixed health values, and scatters explosions over the walls more densely as
 * health falls. When health reaches zero it destroys the walls. One-shot boolean flags make each
 * stage fire once, and the ending runs in a fixed order: a timed wait, closing dialogue, waiting
 * for the dialogue queue to empty, then a tick delay before the next mission is unlocked and the
 * activity finishes. resetMissionBooleans restores those flags and the health counter.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

public class Act3Mission4Activity extends GameCore {

    /**
     * Tracked enemy handles; checkConditionsForEvents refills any slot that is null or whose
     * entity is dead, so each is replaced on the frame after its death.
     */
    private BasicEntity sav1, sav2, sav3, sav4, sav5, pr1;
    /**
     * The five left and five right fortress sections, kept so explosions can be placed on them and
     * killSevone can destroy them all.
     */
    private BasicEntity sl1, sl2, sl3, sl4, sl5, sr1, sr2, sr3, sr4, sr5;

	
	private boolean introDialogue = true;
	private boolean savagesSpawned = false;
	private boolean dialogue1 = false;
	private boolean dialogue2 = false;
	private boolean secondWave = false;

    /**
     * Ending stages, set once each and in this order: sevoneDead, lastDialogue, outroWaitTime,
     * gameOver; resetMissionBooleans clears them.
     */
    private boolean sevoneDead = false;
    private boolean lastDialogue = false;
    private boolean outroWaitTime = false;
    private boolean gameOver = false;

    /**
     * Counts down from 100 to 0, one step per elapsed interval; it drives the dialogue triggers,
     * explosion density and the fortress's destruction.
     */
    private int sevoneHealth = 100;
    /**
     * Measures the pause between the fortress's death and the closing dialogue; unlike the tick
     * timers it is stored and read without game ticks.
     */
    private Timer waitTimer = new Timer();
    private TickTimer sevoneHealthTimer;
    /**
     * Grid offset of the fortress's top-left section inside mapBuffer; right-hand sections sit 7
     * columns further along.
     */
    private int sevPosX = 6;
    private int sevPosY = 6;
	
	
	@Override
	public void initializeGame() {
		super.initializeGame();

        // Starts the health countdown from the current tick count.
        sevoneHealthTimer = new TickTimer(map.getGameTicks(), 25);

		player.setAllHeadings(new Heading(+1f,-3f));

		// The fortress must exist before the first checkConditionsForEvents call, which may place
		// explosions on the sl and sr sections.
		spawnTurrets();
        spawnFortress();
		
        spawnSavages();

		
		show_objective = false;
	}
	
	
	@Override
	public void checkConditionsForEvents(Canvas c) {

        //Gradually reduce sevone health
        if (sevoneHealth > 0 && sevoneHealthTimer.getElapsed(map.getGameTicks()) > 1300) {
            // Each step needs more than 1300 ticks since the last store, so all 100 steps take
            // over 130,000 ticks; storing after the decrement restarts the interval.
            sevoneHealth--;
            sevoneHealthTimer.storeTime(map.getGameTicks());
        }

        //Dialogue triggers
        if (sevoneHealth == 10  && !dialogue1) {
            // The equality test fires on the frame health first equals 10, and the flag stops the
            // sequence being queued again on later frames while health is still 10.
            dialogue1 = true;
            dialogue_TwentyPercent();
        }

        if (sevoneHealth == 2 && !dialogue2) {
            dialogue2 = true;
            dialogue_FivePercent();
        }


        // Spontaneous explosions
        if (sevoneHealth > 0 && sevoneHealth < 40) {
            // The four thresholds stack: at health 30 one explosion is spawned per frame, at 20
            // two, at 12 three, and from 9 down to 1 four; none at 0.
            spawnSevoneExplosions();
        }
        if (sevoneHealth > 0 && sevoneHealth < 25) {
            spawnSevoneExplosions();
        }
        if (sevoneHealth > 0 && sevoneHealth < 15) {
            spawnSevoneExplosions();
        }
        if (sevoneHealth > 0 && sevoneHealth < 10) {
            spawnSevoneExplosions();
        }
        if (sevoneHealth == 0 && !sevoneDead) {
            // Health cannot drop below 0 because the decrement requires it to be positive, so
            // together with the flag the walls are destroyed once per run.
            sevoneDead = true;
            killSevone();
        }


		//Intro dialogue and objective, on the first tick only
		if (introDialogue) {
			// Clearing the flag first means the intro is queued only on the first frame; the
			// objective hidden in initializeGame is shown here.
			introDialogue = false;
			dialogue_Intro();
            show_objective = true;
            currentObjective = "SURVIVE";
            savagesSpawned = true;
		}

        //Respawn enemies
        if (pr1 == null || pr1.getIsDead()) {
            // These respawn checks run every frame, including after the fortress falls, so enemies
            // keep arriving during the outro.
            pr1 = spawnPr();
        }
		
		
		if (sav1 == null || sav1.getIsDead()) {
            sav1 = spawnSav();
        }
		if (sav2 == null || sav2.getIsDead()) {
            sav2 = spawnSav();
        }
		if (sav3 == null || sav3.getIsDead()) {
            sav3 = spawnSav();
        }
		if (sav4 == null || sav4.getIsDead()) {
            sav4 = spawnSav();
        }
		if (sav5 == null || sav5.getIsDead()) {
            sav5 = spawnSav();
        }
		
		// Only the first battleship is replaced, and respawnBoss1 chooses the side away from the
		// player.
		if (bossEntity1 == null || bossEntity1.getIsDead()) {
			respawnBoss1();
		}

        if (!lastDialogue && sevoneDead) {
            lastDialogue = true;
            // Starts the wait before the closing lines; the lastDialogue flag keeps later frames
            // from restarting the timer.
            waitTimer.storeTime();
            show_objective = false;
        }

        // Victory is declared once more than 4000 timer units have passed since the fortress died;
        // playerVictorious also stops dialogue_Last being queued twice.
        if (lastDialogue && !playerVictorious && waitTimer.getElapsed() > 4000) {
            playerVictorious = true;
            show_objective = false;
            dialogue_Last();
        }

        // Waits until every queued line, including any earlier sequence still pending, has been
        // removed from dialogueList before making the player invulnerable.
        if (playerVictorious && !outroWaitTime && dialogueList.isEmpty()) {
            player.setInvulnerable();
            outroWaitTime = true;
        }

        if (outroWaitTime && !gameOver) {
            // Records the tick at which the final delay begins; checkAchievements runs once here.
            gameOver = true;
            eventWaitTimer.storeTime(map.getGameTicks());


            //Achievements
            checkAchievements();
        }

        // After more than 1500 further ticks the next mission is unlocked and selected, the
        // victory splash is shown and the activity finishes.
        if (gameOver && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500) {
            unlockMission("act3_mission5");
            setNextMission("act3_mission5");
            victorySplash("");
            finish();
        }

		// Base-class event handling runs after all mission checks on every frame.
		super.checkConditionsForEvents(c);
	}


    @Override
    public void resetMissionBooleans(){
        // Restores every stage flag, including the inherited playerVictorious, and full health so
        // the mission can start over; timers and spawned entities are left as they are.
        introDialogue = true;
        savagesSpawned = false;
        dialogue1 = false;
        dialogue2 = false;
        secondWave = false;
        sevoneDead = false;
        lastDialogue = false;
        outroWaitTime = false;
        playerVictorious = false;
        gameOver = false;
        sevoneHealth = 100;
    }

    /**
     * Called once when health reaches 0; each of the ten sections runs its own death action.
     */
    private void killSevone() {
        sl1.actionDeath();
        sl2.actionDeath();
        sl3.actionDeath();
        sl4.actionDeath();
        sl5.actionDeath();

        sr1.actionDeath();
        sr2.actionDeath();
        sr3.actionDeath();
        sr4.actionDeath();
        sr5.actionDeath();
    }
	
	
	/**
	 * Places two sniper turrets in column mapBuffer + 11, one at row mapBuffer + 3 and one at row
	 * mapBuffer + 20.
	 */
	private void spawnTurrets() {
		//Turrets around the sevone
        BasicEntity t1 = new BasicEntity("pr_turret_u", map, new GridPoint(mapBuffer+11,mapBuffer+3), new Point(), gameContext);
        t1.setWeaponLoadout("sniper", 1);
        map.addEntityToGrid(t1);

        BasicEntity t2 = new BasicEntity("pr_turret_d", map, new GridPoint(mapBuffer+11,mapBuffer+20), new Point(), gameContext);
        t2.setWeaponLoadout("sniper", 1);
        map.addEntityToGrid(t2);


	}


    /**
     * Each side is a column of five sections stacked 3 rows apart; for example sl3 lands at
     * (mapBuffer + 6, mapBuffer + 6 + 6 = mapBuffer + 12), and sr3 at (mapBuffer + 13, mapBuffer +
     * 12).
     */
    private void spawnFortress() {
        //Fortress sides of the sevone
        //Left Side
        sl1 = new BasicEntity("bg_sevone_left_1", map, new GridPoint(mapBuffer + sevPosX + 0, mapBuffer + sevPosY + 0), new Point(), gameContext);
        map.addEntityToGrid(sl1);
        sl2 = new BasicEntity("bg_sevone_left_2", map, new GridPoint(mapBuffer + sevPosX + 0, mapBuffer + sevPosY + 3), new Point(), gameContext);
        map.addEntityToGrid(sl2);
        sl3 = new BasicEntity("bg_sevone_left_3", map, new GridPoint(mapBuffer + sevPosX + 0, mapBuffer + sevPosY + 6), new Point(), gameContext);
        map.addEntityToGrid(sl3);
        sl4 = new BasicEntity("bg_sevone_left_4", map, new GridPoint(mapBuffer + sevPosX + 0, mapBuffer + sevPosY + 9), new Point(), gameContext);
        map.addEntityToGrid(sl4);
        sl5 = new BasicEntity("bg_sevone_left_5", map, new GridPoint(mapBuffer + sevPosX + 0, mapBuffer + sevPosY + 12), new Point(), gameContext);
        map.addEntityToGrid(sl5);

        //Right Side
        sr1 = new BasicEntity("bg_sevone_right_1", map, new GridPoint(mapBuffer + sevPosX + 7, mapBuffer + sevPosY + 0), new Point(), gameContext);
        map.addEntityToGrid(sr1);
        sr2 = new BasicEntity("bg_sevone_right_2", map, new GridPoint(mapBuffer + sevPosX + 7, mapBuffer + sevPosY + 3), new Point(), gameContext);
        map.addEntityToGrid(sr2);
        sr3 = new BasicEntity("bg_sevone_right_3", map, new GridPoint(mapBuffer + sevPosX + 7, mapBuffer + sevPosY + 6), new Point(), gameContext);
        map.addEntityToGrid(sr3);
        sr4 = new BasicEntity("bg_sevone_right_4", map, new GridPoint(mapBuffer + sevPosX + 7, mapBuffer + sevPosY + 9), new Point(), gameContext);
        map.addEntityToGrid(sr4);
        sr5 = new BasicEntity("bg_sevone_right_5", map, new GridPoint(mapBuffer + sevPosX + 7, mapBuffer + sevPosY + 12), new Point(), gameContext);
        map.addEntityToGrid(sr5);
    }

    /**
     * j picks the side (1 left, 2 right) and i one of the first four sections on that side, and
     * the explosion is offset from that section's grid cell. If rollTotal(1, n) yields 1 to n,
     * offsets span 0 to 4 columns and 0 to 3 rows, except for sl4, where the column offset is 2 to
     * 3.
     */
    private void spawnSevoneExplosions() {
        //Spawns an explosion on a random fortress section
        int j = dice.rollTotal(1,2);
        int i = dice.rollTotal(1,4);
        int x, y, x1, y1;

        BasicEntity exp = null;


        if (j == 1 && i == 1) {
            x1 = sl1.getGridX();
            y1 = sl1.getGridY();

            // Example: sl1 sits at column mapBuffer + 6, so a roll of 3 gives x = 3 - 1 +
            // mapBuffer + 6 = mapBuffer + 8.
            x = dice.rollTotal(1,5)-1 + x1;
            y = dice.rollTotal(1,4)-1 + y1;

            exp = new BasicEntity("medium_explosion_1", map, new GridPoint(x,y), new Point(), gameContext);
        }

        if (j == 1 && i == 2) {
            x1 = sl2.getGridX();
            y1 = sl2.getGridY();

            x = dice.rollTotal(1,5)-1 + x1;
            y = dice.rollTotal(1,4)-1 + y1;

            exp = new BasicEntity("medium_explosion_1", map, new GridPoint(x,y), new Point(), gameContext);
        }

        if (j == 1 && i == 3) {
            x1 = sl3.getGridX();
            y1 = sl3.getGridY();

            x = dice.rollTotal(1,5)-1 + x1;
            y = dice.rollTotal(1,4)-1 + y1;

            exp = new BasicEntity("medium_explosion_1", map, new GridPoint(x,y), new Point(), gameContext);
        }

        if (j == 1 && i == 4) {
            x1 = sl4.getGridX();
            y1 = sl4.getGridY();

            // For sl4 the column roll is raised by 1 instead of lowered, which shifts its
            // explosions further right than on the other sections.
            x = dice.rollTotal(1,2)+1 + x1;
            y = dice.rollTotal(1,4)-1 + y1;

            exp = new BasicEntity("medium_explosion_1", map, new GridPoint(x,y), new Point(), gameContext);
        }

        if (j == 2 && i == 1) {
            x1 = sr1.getGridX();
            y1 = sr1.getGridY();

            x = dice.rollTotal(1,5)-1 + x1;
            y = dice.rollTotal(1,4)-1 + y1;

            exp = new BasicEntity("medium_explosion_1", map, new GridPoint(x,y), new Point(), gameContext);
        }

        if (j == 2 && i == 2) {
            x1 = sr2.getGridX();
            y1 = sr2.getGridY();

            x = dice.rollTotal(1,5)-1 + x1;
            y = dice.rollTotal(1,4)-1 + y1;

            exp = new BasicEntity("medium_explosion_1", map, new GridPoint(x,y), new Point(), gameContext);
        }

        if (j == 2 && i == 3) {
            x1 = sr3.getGridX();
            y1 = sr3.getGridY();

            x = dice.rollTotal(1,5)-1 + x1;
            y = dice.rollTotal(1,4)-1 + y1;

            exp = new BasicEntity("medium_explosion_1", map, new GridPoint(x,y), new Point(), gameContext);
        }

        if (j == 2 && i == 4) {
            x1 = sr4.getGridX();
            y1 = sr4.getGridY();

            x = dice.rollTotal(1,5)-1 + x1;
            y = dice.rollTotal(1,4)-1 + y1;

            exp = new BasicEntity("medium_explosion_1", map, new GridPoint(x,y), new Point(), gameContext);
        }



        // exp stays null only if no (j, i) pair matched; each matching branch builds a new
        // explosion entity.
        map.addEntityToGrid(exp);
    }
	
	
	private void spawnAllies() {
		//Spawn 3 procyons
        BasicEntity ally = new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer+19,mapBuffer+3), new Point(), gameContext);
        ally.setWeaponLoadout("buckshot", 2);
        ally.setAllHeadings(new Heading(ally.getHeadingToLocation(player.getRelativePosition())));
        ally.toggleThrust(true);
        ally.setLeashingShortRange(player);
        ally.toggleStrongLeash(true);
        map.addEntityToGrid(ally);

        BasicEntity ally1 = new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer+19,mapBuffer+17), new Point(), gameContext);
        ally1.setWeaponLoadout("buckshot", 2);
        ally1.setAllHeadings(new Heading(ally1.getHeadingToLocation(player.getRelativePosition())));
        ally1.toggleThrust(true);
        ally1.setLeashingShortRange(player);
        ally1.toggleStrongLeash(true);
        map.addEntityToGrid(ally1);

        BasicEntity ally2 = new BasicEntity("pr_procyon", map, new GridPoint(mapBuffer+19,mapBuffer+17), new Point(), gameContext);
        ally2.setWeaponLoadout("sniper", 1);
        ally2.setAllHeadings(new Heading(ally2.getHeadingToLocation(player.getRelativePosition())));
        ally2.toggleThrust(true);
        ally2.setLeashingShortRange(player);
        ally2.toggleStrongLeash(true);
        map.addEntityToGrid(ally2);
	}

	
	/**
	 * Places the two battleships at opposite corners, (3, 21) facing +x and (21, 3) facing -x,
	 * plus four stingers at fixed cells near the left edge.
	 */
	private void spawnSavages() {
		//Two battleships with two stingers each
		bossEntity1 = spawnBattleship(new GridPoint(mapBuffer+3,mapBuffer+21));
		bossEntity1.setAllHeadings(new Heading(1.0f,0.0f));

		spawnStinger(new GridPoint(mapBuffer+0,mapBuffer+3), bossEntity1);
		spawnStinger(new GridPoint(mapBuffer+2,mapBuffer+2), bossEntity1);

        bossEntity2 = spawnBattleship(new GridPoint(mapBuffer+21,mapBuffer+3));
        // spawnBattleship always sets heading (1, 0), so the second ship has to be turned to face
        // -x afterwards.
        bossEntity2.setAllHeadings(new Heading(-1.0f,0.0f));

        spawnStinger(new GridPoint(mapBuffer+1,mapBuffer+19), bossEntity2);
        spawnStinger(new GridPoint(mapBuffer+0,mapBuffer+15), bossEntity2);
	}
	

	private void respawnBoss1() {
		// Example: a player at column mapBuffer + 5 is left of mapBuffer + 11, so the replacement
		// appears at column mapBuffer + 21 facing left; otherwise it appears at column mapBuffer +
		// 3 facing right.
		if (player.getGridX() < mapBuffer+11) {
			bossEntity1 = spawnBattleship(new GridPoint(mapBuffer+21,mapBuffer+3));
			bossEntity1.setAllHeadings(new Heading(-1.0f,0.0f));
		} else {
			bossEntity1 = spawnBattleship(new GridPoint(mapBuffer+3,mapBuffer+21));
			bossEntity1.setAllHeadings(new Heading(1.0f,0.0f));
		}
	}

	
	/**
	 * Picks a random column and spawns on the edge row opposite the player's vertical half: row
	 * mapBuffer + 23 when the player is above row mapBuffer + 11, otherwise row mapBuffer + 0.
	 * Returns the new stinger so the caller can track it.
	 */
	private BasicEntity spawnSav() {
		BasicEntity e;
		
		int x = dice.rollTotal(1, 24) - 1;
		
		if (player.getGridY() < mapBuffer + 11) {
			e = spawnStinger(new GridPoint(mapBuffer + x,mapBuffer+23), player);
		} else {
			e = spawnStinger(new GridPoint(mapBuffer + x,mapBuffer+0), player);
		}
				
		return e;
	}

	/**
	 * Uses the same column roll and opposite-edge rule as spawnSav, but spawns a sniper procyon.
	 */
	private BasicEntity spawnPr() {
		BasicEntity e;

		int x = dice.rollTotal(1, 24) - 1;

		if (player.getGridY() < mapBuffer + 11) {
			e = spawnProcyon(new GridPoint(mapBuffer + x,mapBuffer+23), player);
		} else {
			e = spawnProcyon(new GridPoint(mapBuffer + x,mapBuffer+0), player);
		}

		return e;
	}
	
	
	/**
	 * Turns thrust on and adds the ship to the grid before returning it, so callers can still
	 * change its heading afterwards.
	 */
	private BasicEntity spawnBattleship(GridPoint gp) {
		BasicEntity spawnedDecree = new BasicEntity("sv_battleship", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 2);
		spawnedDecree.setAllHeadings(new Heading(1.0f,0.0f));
		spawnedDecree.toggleThrust(true);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}
	
	
	/**
	 * The stinger's heading is aimed at the player's position at the moment it spawns.
	 */
	private BasicEntity spawnStinger(GridPoint gp, BasicEntity leash) {
		BasicEntity spawnedDecree = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		spawnedDecree.setWeaponLoadout("cannon", 1);	
		spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
		spawnedDecree.toggleThrust(true);
		map.addEntityToGrid(spawnedDecree);
		return spawnedDecree;
	}

    private BasicEntity spawnProcyon(GridPoint gp, BasicEntity leash) {
        BasicEntity spawnedDecree = new BasicEntity("pr_procyon", map, gp, new Point(), gameContext);
        spawnedDecree.setWeaponLoadout("sniper", 1);
        spawnedDecree.setAllHeadings(new Heading(spawnedDecree.getHeadingToLocation(player.getRelativePosition())));
        spawnedDecree.toggleThrust(true);
        map.addEntityToGrid(spawnedDecree);
        return spawnedDecree;
    }


	/**
	 * Each dialogue method appends its lines in order to dialogueList; the ending waits for that
	 * list to empty.
	 */
	private void dialogue_Intro() {
		Dialogue d = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Here they come.");
		dialogueList.add(d);

        Dialogue e = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "We can't lose the Sevone.");
        dialogueList.add(e);

        Dialogue f = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Without it's supplies, without it as a staging point, our forces in this sector will fall apart.");
        dialogueList.add(f);
	}


    /**
     * Queued once, when health reaches 10.
     */
    private void dialogue_TwentyPercent() {
        Dialogue d = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "It's... It's over...");
        dialogueList.add(d);


        Dialogue e = new Dialogue(map, gameContext, "portrait_william_praught", "Tolstoy, you have to get out of there! The fortress is falling apart!");
        dialogueList.add(e);


        Dialogue f = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "I can't believe it...");
        dialogueList.add(f);

        Dialogue g = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Praught, my lad. Leave this cluster, make a life for yourself somewhere else.");
        dialogueList.add(g);

        Dialogue h = new Dialogue(map, gameContext, "portrait_william_praught", "What are you saying? You have to evacuate the station. I'll cover the retreat.");
        dialogueList.add(h);

        Dialogue i = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "If we evacuate we are all dead men.");
        dialogueList.add(i);

        Dialogue j = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "No, we will fight to the end.");
        dialogueList.add(j);

        Dialogue k = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "But you boy, you have a bright future.");
        dialogueList.add(k);

        Dialogue l = new Dialogue(map, gameContext, "portrait_consigliere_tolstoy", "Leave, NOW!");
        dialogueList.add(l);

        Dialogue m = new Dialogue(map, gameContext, "portrait_william_praught", "Don't be stupid Tolstoy!");
        dialogueList.add(m);

        Dialogue n = new Dialogue(map, gameContext, "portrait_navigator", "He closed communications First Captain.");
        dialogueList.add(n);
    }


    /**
     * Queued once, when health reaches 2; these lines may sit behind lines from the previous
     * sequence that are still in the list.
     */
    private void dialogue_FivePercent() {
        Dialogue d = new Dialogue(map, gameContext, "portrait_navigator", "The station is coming apart!");
        dialogueList.add(d);

        Dialogue e = new Dialogue(map, gameContext, "portrait_navigator", "So many people! Why didn't they evacuate?");
        dialogueList.add(e);

        Dialogue f = new Dialogue(map, gameContext, "portrait_william_praught", "Tolstoy! You have to do something!");
        dialogueList.add(f);

        Dialogue g = new Dialogue(map, gameContext, "portrait_navigator", "It's too late First Captain, there isn't enough time.");
        dialogueList.add(g);

    }


    /**
     * Queued once playerVictorious is set; these lines must leave dialogueList before the outro
     * can begin.
     */
    private void dialogue_Last() {
        Dialogue d = new Dialogue(map, gameContext, "portrait_navigator", "Sir, we have to leave.");
        dialogueList.add(d);

        Dialogue e = new Dialogue(map, gameContext, "portrait_william_praught", "Yes, we'll run now...");
        dialogueList.add(e);

        Dialogue f = new Dialogue(map, gameContext, "portrait_william_praught", "Get us out of here Navigator.");
        dialogueList.add(f);

    }


    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Hands the event to the base handler and always reports it as not consumed.
        super.onTouchEvent(me);
        return false;
        }
}
