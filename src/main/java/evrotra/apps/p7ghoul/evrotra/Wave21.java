/*
 * Runs an endless survival mode on top of GameCore: each time the map reports no player targets
 * left, the wave counter rises and three ships from a randomly chosen faction are spawned at the
 * spawn points furthest from the player. checkConditionsForEvents drives both the wave loop and a
 * chain of one-shot flags (lastDialogue, playerVictorious, outroWaitTime, gameOver) that fire in
 * that order, each gated by the one before, ending in a result splash and finish().
 * checkDeathConditions ends the run the same way after a death. Both end paths compare currentWave
 * with the best wave stored in the "achievements" preferences, read in initializeGame, and
 * overwrite it when it is beaten.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;

public class Wave21 extends GameCore {
	
	/**
	 * Best wave from earlier runs, loaded once in initializeGame; both end paths compare
	 * currentWave against it to choose the record message.
	 */
	private int lastMaxWave = 0;
	/**
	 * Number of waves spawned so far; it is raised just before each spawn, so the first wave is 1
	 * and the shown value is the wave currently being fought.
	 */
	private int currentWave = 0;
	private int totalWaves = 5;
	/**
	 * Master list of the eight spawn squares; each wave works on a copy because getFurthestSpawn
	 * removes the points it hands out.
	 */
	private ArrayList<GridPoint> spawnPoints;
	
	/**
	 * Flags of the end sequence, each set once and only after the one listed before it, so every
	 * step runs exactly once per run until resetMissionBooleans clears them.
	 */
	private boolean introDialogue = true;
	private boolean lastDialogue = false;
	private boolean outroWaitTime = false;
	private boolean playerVictorious = false;
	private boolean gameOver = false;

	private BasicEntity enemy1, enemy2, enemy3;
	/**
	 * Times the pause before victory from storeTime() without game ticks, unlike eventWaitTimer,
	 * which is measured against map.getGameTicks().
	 */
	private Timer waitTimer = new Timer();
	
	public void initializeGame() {
		super.initializeGame();
		
		// The saved record is read before any wave starts, so a record written during this run
		// does not change the comparison until the next initializeGame.
		SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
		lastMaxWave = sp.getInt("achiev_max_waves_reached", 0);
		
		// Spawn squares are offsets from mapBuffer; the first four have a y offset of 0 and the
		// last four a y offset of 15, except one at 13.
		spawnPoints = new ArrayList<GridPoint>();
		spawnPoints.add(new GridPoint(mapBuffer+0, mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+3, mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+17, mapBuffer+0));
		spawnPoints.add(new GridPoint(mapBuffer+15, mapBuffer+0));
		
		spawnPoints.add(new GridPoint(mapBuffer+0, mapBuffer+15));
		spawnPoints.add(new GridPoint(mapBuffer+2, mapBuffer+15));
		spawnPoints.add(new GridPoint(mapBuffer+17, mapBuffer+15));
		spawnPoints.add(new GridPoint(mapBuffer+17, mapBuffer+13));
		
		// The objective stays hidden until the first pass of checkConditionsForEvents turns it on.
		show_objective = false;
	}

	public void checkConditionsForEvents(Canvas c) {
		
		// Show the objective on the first pass.
		if (introDialogue == true)
		{
			introDialogue = false;
			show_objective = true;
		}
		
		// Rebuilt every pass so the label always shows the wave counter after any increment from
		// the previous pass.
		currentObjective = "Current Wave: " + currentWave;
		
		// Update waves.
		if (map.playerTargetsRemaining() == 0)
		{
			currentWave++;
			// A fresh copy is needed each wave: getFurthestSpawn removes three points per wave, so
			// on the shared list 8 points would drop to 5, then 2, and the third ship of the third
			// wave would call get(0) on an empty list and throw.
			ArrayList<GridPoint> spawns = new ArrayList<GridPoint>(spawnPoints);
			spawnNewRandomWave(spawns);
		}

		// Start the outro once no targets remain.
		if (map.playerTargetsRemaining() == 0 && lastDialogue == false)
		{
			lastDialogue = true;
			// The player is made invulnerable and the timer starts as soon as the outro chain
			// begins, so the 2000 delay counts from this pass.
			player.setInvulnerable();
			waitTimer.storeTime();
		}
		if (lastDialogue == true && playerVictorious == false && waitTimer.getElapsed() > 2000)
		{
			playerVictorious = true;
			show_objective = false;
		}
		// Victory only moves on once every queued dialogue has been shown, so dialogue added
		// earlier (such as achievement messages) delays the end.
		if (playerVictorious == true && outroWaitTime == false && dialogueList.isEmpty() == true)
		{
			outroWaitTime = true;
		}
		if (outroWaitTime == true && gameOver == false)
		{
			gameOver = true;
			// The end delay is measured in game ticks from this point; achievements are checked
			// once here, before the splash.
			eventWaitTimer.storeTime(map.getGameTicks());
			checkWaveModeAchievements("wave_21");
			checkAchievements();
		}
		if (gameOver == true && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500)
		{
			setNextWave("wave_21");
			
			// Strict comparison: matching the old record, for example reaching wave 4 when 4 is
			// stored, shows the plain message and leaves the stored value alone.
			if (currentWave > lastMaxWave)
			{
				victorySplash("NEW RECORD!\nYou reached wave " + currentWave + "!");
				
				SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("achiev_max_waves_reached", currentWave);
				// commit() writes synchronously, so the new record is on disk before finish()
				// closes the screen.
				editor.commit();
			}
			else
			{
				victorySplash("You reached wave " + currentWave + "!");
			}

			finish();
		}
		// The base class event checks run after this mode's own checks on every pass.
		super.checkConditionsForEvents(c);
	}

	public void checkDeathConditions() {
		// Either a loss flag or the player's death starts the death path; playerHasDied keeps the
		// counting below to one pass per death.
		if (playerLoses == true || player.getIsDead() == true)
		{
			if (playerHasDied == false)
			{
				// The death count is raised and saved at once, so it persists even if the run is
				// closed before the splash appears.
				totalPlayerDeaths++;
				
				// Add one to the total number of player deaths and save the value
				SharedPreferences sp = getSharedPreferences("playerDeaths", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("playerDeaths", totalPlayerDeaths);
				editor.commit();
				
				// Exact equality means the achievement is only considered on the pass where the
				// total reaches 1; the stored boolean stops the dialogue from repeating if the
				// total is ever reset and reaches 1 again.
				if (totalPlayerDeaths == 1)
				{
					// Achievement
					sp = getSharedPreferences("achievements", MODE_PRIVATE);
					Boolean b = sp.getBoolean("achiev_0_die_once", false);
					if (b == false)
					{
						editor = sp.edit();
						editor.putBoolean("achiev_0_die_once", true);
						editor.commit();

						Dialogue dialogue = new Dialogue(map, gameContext, "achiev_0_die_once", "DIED FOR THE FIRST TIME");
						dialogueList.add(dialogue);

					}
				}
				// Same pattern as above for the tenth death; totals of 11 and beyond never reach
				// this branch.
				if (totalPlayerDeaths == 10)
				{
					// Achievement
					sp = getSharedPreferences("achievements", MODE_PRIVATE);
					Boolean b = sp.getBoolean("achiev_1_die_10", false);
					if (b == false)
					{
						editor = sp.edit();
						editor.putBoolean("achiev_1_die_10", true);
						editor.commit();

						Dialogue dialogue = new Dialogue(map, gameContext, "achiev_1_die_10", "DIED 10 TIMES");
						dialogueList.add(dialogue);

					}
				}
				
				playerHasDied = true;
				// Starts the 1500-tick delay that lets the death play out before the result
				// screen.
				eventWaitTimer.storeTime(map.getGameTicks());
			}
		}

		// After the delay this repeats the victory ending: the record check, the splash and
		// finish(); atDeathScreen must still be false for it to run.
		if (playerHasDied == true && eventWaitTimer.getElapsed(map.getGameTicks()) > 1500 && atDeathScreen == false)
		{
			setNextWave("wave_21");

			if (currentWave > lastMaxWave)
			{
				victorySplash("NEW RECORD!\nYou reached wave " + currentWave + "!");
				
				SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("achiev_max_waves_reached", currentWave);
				editor.commit();
			}
			else
			{
				victorySplash("You reached wave " + currentWave + "!");
			}

			finish();
		}
	}
	
	/**
	 * Returns the wave counter and every end-sequence flag to their starting values so a restarted
	 * run begins at wave 0 with the objective shown again; lastMaxWave and spawnPoints are left as
	 * they are.
	 */
	public void resetMissionBooleans()
	{
		currentWave = 0;
		totalWaves = 5;
		
		introDialogue = true;
		lastDialogue = false;
		outroWaitTime = false;
		playerVictorious = false;
		gameOver = false;
	}
	
	/**
	 * Returns the spawn point with the largest straight-line distance to playerPos and removes it
	 * from spawns, so calls on the same list give different points. Ties keep the earlier point
	 * because the test is strict. Example, with offsets from mapBuffer and the player at (1,1):
	 * (17,15) is about 21.26 away and is picked first; the next call picks (17,13) at 20, then
	 * (17,0) at about 16.03.
	 */
	private GridPoint getFurthestSpawn(ArrayList<GridPoint> spawns, GridPoint playerPos)
	{
		int x1 = playerPos.getX();
		int y1 = playerPos.getY();
		// The first point seeds the search, so an empty list throws here; the loop checks it
		// again, which has no effect because its distance is not strictly greater.
		GridPoint g = spawns.get(0);
		int x = g.getX();
		int y = g.getY();
		float dist = (float)Math.sqrt( ((x-x1)*(x-x1)) + ((y-y1)*(y-y1)) );
		
		for (GridPoint gp:spawns)
		{
			x = gp.getX();
			y = gp.getY();
			float d = (float)Math.sqrt( ((x-x1)*(x-x1)) + ((y-y1)*(y-y1)) );
			if (d > dist)
			{
				dist = d;
				g = gp;
			}
		}
		
		// Removal by object equality takes out the chosen point so the next ship in the same wave
		// cannot spawn on it.
		spawns.remove(g);

		return g;
	}
	
	private void spawnNewRandomWave(ArrayList<GridPoint> spawns)
	{
		ArrayList<String> factions = new ArrayList<String>();
		factions.add("vc");
		factions.add("rf");
		factions.add("sv");
		
		// The roll is used as a 1-based index, so the code expects a value from 1 to the list
		// size; each of the three factions has one entry, so each has the same chance.
		String faction = factions.get(dice.rollTotal(1, factions.size()) - 1);
		
		if (faction.equals("vc"))
		{
			spawnRandomVCWave(spawns);
		}
		else if (faction.equals("rf"))
		{
			spawnRandomRFWave(spawns);
		}
		else if (faction.equals("sv"))
		{
			spawnRandomSVWave(spawns);
		}
	}
	
	private void spawnRandomVCWave(ArrayList<GridPoint> spawns)
	{
		// Difficulty grows with the wave: for example, at wave 5 a roll of 7 gives 12, which
		// selects the second tier; from wave 20 on, any roll reaches the last tier.
		int difficulty = dice.rollTotal(1, 10) + currentWave;
		
		if (difficulty < 10)
		{
			// Repeated entries weight the random pick: here the harrasser fills two of the three
			// slots, so it is chosen on two of the three possible rolls.
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("vc_harrasser");
			ships.add("vc_harrasser");
			ships.add("vc_guard");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			
			// Every tier spawns three ships, using three of the eight points in the copied list.
			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
		else if (difficulty < 20)
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("vc_harrasser");
			ships.add("vc_guard");
			ships.add("vc_harrasser");
			ships.add("vc_guard");
			ships.add("vc_cruiser");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			weaponShots.add(2);
			
			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
		else if (difficulty < 30)
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("vc_harrasser");
			ships.add("vc_guard");
			ships.add("vc_harrasser");
			ships.add("vc_guard");
			ships.add("vc_cruiser");
			ships.add("vc_harrasser");
			ships.add("vc_guard");
			ships.add("vc_cruiser");
			ships.add("vc_prospector");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("sniper");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			weaponShots.add(2);
			
			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
		else
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("vc_harrasser");
			ships.add("vc_guard");
			ships.add("vc_harrasser");
			ships.add("vc_guard");
			ships.add("vc_cruiser");
			ships.add("vc_harrasser");
			ships.add("vc_guard");
			ships.add("vc_cruiser");
			ships.add("vc_prospector");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("sniper");
			weapons.add("bomb");
			
			// The value 1 is listed twice, so one shot is chosen on two of the four possible
			// rolls, and two or three shots on one each.
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			weaponShots.add(1);
			weaponShots.add(2);
			weaponShots.add(3);

			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
	}
	
	private void spawnRandomRFWave(ArrayList<GridPoint> spawns)
	{
		// Same tier limits and three-ship waves as the VC waves, with RF ship types.
		int difficulty = dice.rollTotal(1, 10) + currentWave;
		
		if (difficulty < 10)
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("rf_decree");
			ships.add("rf_decree");
			ships.add("rf_hammer");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			
			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
		else if (difficulty < 20)
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("rf_decree");
			ships.add("rf_decree");
			ships.add("rf_hammer");
			ships.add("rf_decree");
			ships.add("rf_hammer");
			ships.add("rf_minelayer");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			weaponShots.add(2);
			
			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
		else if (difficulty < 30)
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("rf_decree");
			ships.add("rf_decree");
			ships.add("rf_hammer");
			ships.add("rf_decree");
			ships.add("rf_hammer");
			ships.add("rf_minelayer");
			ships.add("rf_decree");
			ships.add("rf_hammer");
			ships.add("rf_minelayer");
			// The phantom appears only in the two highest tiers and only once among ten entries.
			ships.add("rf_phantom");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("sniper");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			weaponShots.add(2);
			
			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
		else
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("rf_decree");
			ships.add("rf_decree");
			ships.add("rf_hammer");
			ships.add("rf_decree");
			ships.add("rf_hammer");
			ships.add("rf_minelayer");
			ships.add("rf_decree");
			ships.add("rf_hammer");
			ships.add("rf_minelayer");
			ships.add("rf_phantom");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("sniper");
			weapons.add("bomb");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			weaponShots.add(1);
			weaponShots.add(2);
			weaponShots.add(3);

			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
	}
	
	private void spawnRandomSVWave(ArrayList<GridPoint> spawns)
	{
		// Same tier limits and three-ship waves as the other factions, with SV ship types.
		int difficulty = dice.rollTotal(1, 10) + currentWave;
		
		if (difficulty < 10)
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("sv_seeker");
			ships.add("sv_seeker");
			ships.add("sv_scavenger");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			
			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
		else if (difficulty < 20)
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("sv_seeker");
			ships.add("sv_scavenger");
			ships.add("sv_seeker");
			ships.add("sv_scavenger");
			ships.add("sv_stinger");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			weaponShots.add(2);
			
			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
		else if (difficulty < 30)
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("sv_seeker");
			ships.add("sv_scavenger");
			ships.add("sv_seeker");
			ships.add("sv_scavenger");
			ships.add("sv_stinger");
			ships.add("sv_seeker");
			ships.add("sv_scavenger");
			ships.add("sv_stinger");
			ships.add("sv_cruiser");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("sniper");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			weaponShots.add(2);
			
			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
		else
		{
			ArrayList<String> ships = new ArrayList<String>();
			ships.add("sv_seeker");
			ships.add("sv_scavenger");
			ships.add("sv_seeker");
			ships.add("sv_scavenger");
			ships.add("sv_stinger");
			ships.add("sv_seeker");
			ships.add("sv_scavenger");
			ships.add("sv_stinger");
			ships.add("sv_cruiser");
			
			ArrayList<String> weapons = new ArrayList<String>();
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("cannon");
			weapons.add("buckshot");
			weapons.add("sniper");
			weapons.add("bomb");
			
			ArrayList<Integer> weaponShots = new ArrayList<Integer>();
			weaponShots.add(1);
			weaponShots.add(1);
			weaponShots.add(2);
			weaponShots.add(3);

			for (int i = 0; i < 3; i++)
			{
				spawnRandomShip(spawns, ships, weapons, weaponShots);
			}
		}
	}
	
	/**
	 * Each of ship, weapon and shot count is rolled separately from its list, so any ship can
	 * carry any weapon in the tier.
	 */
	private void spawnRandomShip(ArrayList<GridPoint> spawns, ArrayList<String> ships, ArrayList<String> weapons, ArrayList<Integer> weaponShots)
	{
		// Spawn a ship with a random type and loadout picked from the given lists
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		String ship = ships.get(dice.rollTotal(1, ships.size()) - 1);
		String weap = weapons.get(dice.rollTotal(1, weapons.size()) - 1);
		int shots = weaponShots.get(dice.rollTotal(1, weaponShots.size()) - 1);
		BasicEntity e = new BasicEntity(ship, map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weap, shots);
		// The heading is fixed toward where the player is at spawn time; later chasing depends on
		// the leash set below.
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		// Adding the entity to the grid is what makes the map count it, so a wave ends only when
		// these ships are cleared.
		map.addEntityToGrid(e);
	}
	
	/**
	 * Picks from the master list without removing anything, so repeated calls can return the same
	 * point.
	 */
	private GridPoint getRandomSpawn()
	{
		int x = dice.rollTotal(1, spawnPoints.size()) - 1;

		GridPoint g = spawnPoints.get(x);
		return g;
	}
	
	/**
	 * Same steps as spawnRandomShip but with a fixed ship type and a caller-chosen weapon, and it
	 * returns the entity.
	 */
	private BasicEntity spawnStinger(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Spawn a Stinger
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_stinger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnSeeker(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Spawn a Seeker
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_seeker", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnScavenger(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Spawn a Scavenger
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_scavenger", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnSVCruiser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Spawn an SV Cruiser
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_cruiser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Unlike the armed spawners, this sets no weapon loadout, heading or leash; only thrust is
	 * turned on.
	 */
	private BasicEntity spawnBattleship(ArrayList<GridPoint> spawns)
	{
		// Spawn a Battleship
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("sv_battleship", map, gp, new Point(), gameContext);
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnMinelayer(ArrayList<GridPoint> spawns)
	{
		// Spawn a Minelayer
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_minelayer", map, gp, new Point(), gameContext);
		e.toggleThrust(true);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnDecree(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Spawn a Decree
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_decree", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Sets the leash but neither thrust, heading nor weapon loadout.
	 */
	private BasicEntity spawnBroadside(ArrayList<GridPoint> spawns)
	{
		// Spawn a Broadside
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_broadside", map, gp, new Point(), gameContext);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnHammer(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Spawn a Hammer
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_hammer", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnPhantom(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Spawn a Phantom
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("rf_phantom", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnHarrasser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Spawn a Harrasser
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_harrasser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnGuard(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Spawn a Guard
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_guard", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	private BasicEntity spawnVCCruiser(String weapon, int shots, ArrayList<GridPoint> spawns)
	{
		// Spawn a VC Cruiser
		GridPoint gp = getFurthestSpawn(spawns, player.getGridPoint());
		BasicEntity e = new BasicEntity("vc_cruiser", map, gp, new Point(), gameContext);
		e.setWeaponLoadout(weapon, shots);
		e.setTargetHeading(e.getHeadingToGridSquare(player.getGridPoint()));
		e.toggleThrust(true);
		e.setLeashingMidRange(player);
		map.addEntityToGrid(e);
		return e;
	}
	
	/**
	 * Queues the four lines in order on dialogueList, where they are shown one after another.
	 */
	private void dialogue_Intro() {
		Dialogue dialogue = new Dialogue(this.map, this.gameContext, "portrait_navigator", "I am picking up a dense field of varying masses ahead.");
		dialogueList.add(dialogue);
		
		Dialogue dialogue1 = new Dialogue(this.map, this.gameContext, "portrait_william_praught", "The graveyard, if we are lucky.");
		dialogueList.add(dialogue1);

		Dialogue dialogue2 = new Dialogue(this.map, this.gameContext, "portrait_navigator", "It would seem the Vermeer have some light turrets blocking our way.");
		dialogueList.add(dialogue2);
		
		Dialogue dialogue3 = new Dialogue(this.map, this.gameContext, "portrait_william_praught", "Let\ufffds get rid of them, before that glory-hog Leo shows up.");
		dialogueList.add(dialogue3);
	}
	
	/**
	 * Queues the two closing lines in order on dialogueList.
	 */
	private void dialogue_Last() {
		Dialogue dialogue1 = new Dialogue(this.map, this.gameContext, "portrait_william_praught", "That\ufffdll teach them to mess with William Praught!");
		dialogueList.add(dialogue1);
		
		Dialogue dialogue2 = new Dialogue(this.map, this.gameContext, "portrait_navigator", "The way to the graveyard should be clear now sir.");
		dialogueList.add(dialogue2);
	}

	public boolean onTouchEvent(MotionEvent me) {
		// The base handler still runs on every touch, but false is returned whatever it decides.
		super.onTouchEvent(me);
		return false;
	}
}
