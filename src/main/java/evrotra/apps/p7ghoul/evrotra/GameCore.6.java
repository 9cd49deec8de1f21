package evrotra.apps.p7ghoul.evrotra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import java.util.LinkedList;

// GameCore holds the splash screen launchers, the helpers that save progress and unlocks to
// shared preferences, and the achievement checks for waves and ship types, which queue
// dialogues when an achievement is first earned.
public class GameCore extends Activity implements Runnable, View.OnTouchListener {

	// ---------------------------------------------------
	// Global Variables
	// ---------------------------------------------------
	
	// Map Variables
	public GridMap map; 
	/**
	 * Achievement checks append to this list, so it must be created before any check runs; entries
	 * are queued in the order the checks fire.
	 */
	public LinkedList < Dialogue > dialogueList;
	
	int mapBuffer;
	
	/** Ship type of the player, also used as the name of its wave preferences. */
	public String playershipType;
	
	/** Variables with current game context */
	Context gameContext;
		
	public void victorySplash(String unlockMessage) {
		// The target activity is found by this action string alone. If no activity declares it,
		// startActivity throws ActivityNotFoundException.
		Intent splashScreenIntent = new Intent("evrotra.apps.p7ghoul.evrotra.VICTORYACTIVITY");
		// These extra keys and this title are shared with victoryLastSplash; the two methods
		// differ only in the action they launch.
		splashScreenIntent.putExtra("splashTitleText", "<b><u>VICTORY!</u></b>");
		splashScreenIntent.putExtra("splashText", unlockMessage);
		startActivity(splashScreenIntent);
	}
	
	public void victoryLastSplash(String unlockMessage) {
		// Only this action differs from victorySplash; the extras must keep the same keys for both
		// splash screens.
		Intent splashScreenIntent = new Intent("evrotra.apps.p7ghoul.evrotra.VICTORYLASTACTIVITY");
		splashScreenIntent.putExtra("splashTitleText", "<b><u>VICTORY!</u></b>");
		splashScreenIntent.putExtra("splashText", unlockMessage);
		startActivity(splashScreenIntent);
	}
	
	/** Saves the last selected wave for the current ship type. */
	public void setNextWave(String m) {
		// The preferences file is named after the ship type, so each ship keeps its own last wave
		// next to its own wave unlocks. playershipType must be set before this is called.
		SharedPreferences sp= getSharedPreferences(playershipType, MODE_PRIVATE);
		SharedPreferences.Editor spe= sp.edit();
		// This string key shares the file with the boolean flags written by unlockWaveMission, so
		// no wave may be named lastSelectedWave.
		spe.putString("lastSelectedWave", m);
		spe.commit();
	}
	
	/** Saves the last selected mission. */
	public void setNextMission(String m) {
		// The file and the key share the name lastSelectedMission; each call overwrites the one
		// stored value.
		SharedPreferences sp= getSharedPreferences("lastSelectedMission", MODE_PRIVATE);
		SharedPreferences.Editor spe= sp.edit();
		spe.putString("lastSelectedMission", m);
		spe.commit();
	}
	
	/** Unlocks a mission. */
	public void unlockMission(String m) {
		SharedPreferences sp = getSharedPreferences("missions", MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		// Unlock flags are only ever set to true here. Repeating the call for the same name
		// rewrites the same value and changes nothing.
		spe.putBoolean(m, true);
		spe.commit();
	}
	
	/** Unlocks a wave mission for the current ship type. */
	public void unlockWaveMission(String m) {
		// Same per-ship file as setNextWave, so a wave unlocked with one ship stays locked for the
		// others.
		SharedPreferences sp = getSharedPreferences(playershipType, MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean(m, true);
		spe.commit();
	}
	
	/** Unlocks a new ship. */
	public void unlockShip(String m) {
		// Ship unlocks live in their own file, apart from missions and hardpoints, so the same
		// name can be unlocked in one file and not in another.
		SharedPreferences sp = getSharedPreferences("ships", MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean(m, true);
		spe.commit();
	}
	
	/** Unlocks a new hardpoint. */
	public void unlockHardpoint(String m) {
		SharedPreferences sp = getSharedPreferences("hardpoints", MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean(m, true);
		spe.commit();
	}
	
	/** Gets the map buffer. */
	public int getMapBuffer() {
		return mapBuffer;
	}
	
	/** Checks general wave achievement conditions. */
	public void checkGeneralWaveAchievs(String wave) {
		// Waves are matched as exact strings. Only wave_1, wave_5, wave_10, wave_15 and wave_20
		// record anything; other names are ignored, and a null wave throws NullPointerException.
		if (wave.equals("wave_1")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_19_wave_1_finish", false);
			// The flag is committed before the dialogue is queued. Each achievement's dialogue is
			// therefore queued only the first time; later calls with the same wave read true and
			// do nothing. dialogueList must already be non-null.
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_19_wave_1_finish", true);
				// commit writes synchronously, so the flag is stored before the dialogue is added
				// to the queue.
				spe.commit();
				Dialogue dialogue;
				// The dialogue gets the same key string as the stored flag; renaming one without
				// the other makes them disagree.
				dialogue = new Dialogue(map, gameContext, "achiev_19_wave_1_finish", "FINISH WAVE 1");
				dialogueList.add(dialogue);
			}
		}
		// Each branch reads its own flag, so finishing a later wave never marks earlier wave
		// achievements; wave_5 alone records only achiev_20.
		if (wave.equals("wave_5")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_20_wave_5_finish", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_20_wave_5_finish", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_20_wave_5_finish", "FINISH WAVE 5");
				dialogueList.add(dialogue);
			}
		}
		// Branches are independent ifs rather than else-ifs; since a wave string can equal only
		// one name, at most one branch runs per call.
		if (wave.equals("wave_10")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_21_wave_10_finish", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_21_wave_10_finish", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_21_wave_10_finish", "FINISH WAVE 10");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_22_wave_15_finish", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_22_wave_15_finish", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_22_wave_15_finish", "FINISH WAVE 15");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_20")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_23_wave_20_finish", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_23_wave_20_finish", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_23_wave_20_finish", "FINISH WAVE 20");
				dialogueList.add(dialogue);
			}
		}
	}
	
	/** Checks ship-specific wave achievement conditions. */
	public void checkWaveModeAchievs_Frigate(String wave) {
		// playershipType is read only after the wave matches, because of the short-circuit &&.
		// Each ship method checks only its own type, so calling all of them for one finish records
		// only the matching ship's achievement, plus the Selfish Sister on wave_20.
		if (wave.equals("wave_1") && playershipType.equals("pr_frigate")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_24_wave_1_frigate", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_24_wave_1_frigate", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_24_wave_1_frigate", "FINISH WAVE 1 WITH THE LACAILLE CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_frigate")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_25_wave_5_frigate", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_25_wave_5_frigate", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_25_wave_5_frigate", "FINISH WAVE 5 WITH THE LACAILLE CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_frigate")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_26_wave_10_frigate", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_26_wave_10_frigate", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_26_wave_10_frigate", "FINISH WAVE 10 WITH THE LACAILLE CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_frigate")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_27_wave_15_frigate", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_27_wave_15_frigate", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_27_wave_15_frigate", "FINISH WAVE 15 WITH THE LACAILLE CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		// Unlike the other branches, this one tests only the wave and nests the ship check inside.
		// The Selfish Sister block below therefore runs for every ship type whenever this method
		// receives wave_20. No other ship-specific method has such a block.
		if (wave.equals("wave_20")) {
			if (playershipType.equals("pr_frigate")) {
				SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
				boolean b = sp.getBoolean("achiev_28_wave_20_frigate", false);
				if (b == false) {
					SharedPreferences.Editor spe = sp.edit();
					spe.putBoolean("achiev_28_wave_20_frigate", true);
					spe.commit();
					Dialogue dialogue;
					dialogue = new Dialogue(map, gameContext, "achiev_28_wave_20_frigate", "FINISH WAVE 20 WITH THE LACAILLE CLASS FRIGATE");
					dialogueList.add(dialogue);
				}
			}
			// Finishing wave 20 with any ship unlocks the Selfish Sister
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			// Read from the same achievements file as the frigate flags, so earning it once blocks
			// the dialogue for every ship afterwards.
			boolean b = sp.getBoolean("achiev_109_selfish_sister", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_109_selfish_sister", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_109_selfish_sister", "FINISH WAVE 20: UNLOCKED THE SELFISH SISTER");
				dialogueList.add(dialogue);
			}
		}
	}
	
	/** Checks ship-specific wave achievement conditions. */
	public void checkWaveModeAchievs_Procyon(String wave) {
		// Same shape as the frigate checks but without a shared wave 20 block; nothing here is
		// recorded unless playershipType is pr_procyon.
		if (wave.equals("wave_1") && playershipType.equals("pr_procyon")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_29_wave_1_procyon", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_29_wave_1_procyon", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_29_wave_1_procyon", "FINISH WAVE 1 WITH THE PROCYON CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_procyon")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_30_wave_5_procyon", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_30_wave_5_procyon", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_30_wave_5_procyon", "FINISH WAVE 5 WITH THE PROCYON CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_procyon")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_31_wave_10_procyon", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_31_wave_10_procyon", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_31_wave_10_procyon", "FINISH WAVE 10 WITH THE PROCYON CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_procyon")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_32_wave_15_procyon", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_32_wave_15_procyon", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_32_wave_15_procyon", "FINISH WAVE 15 WITH THE PROCYON CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("pr_procyon")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_33_wave_20_procyon", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_33_wave_20_procyon", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_33_wave_20_procyon", "FINISH WAVE 20 WITH THE PROCYON CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
	}
	
	/** Checks ship-specific wave achievement conditions. */
	public void checkWaveModeAchievs_Ross(String wave) {
		// Nothing here is recorded unless playershipType is pr_ross; wave 20 has no extra unlock.
		if (wave.equals("wave_1") && playershipType.equals("pr_ross")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_34_wave_1_ross", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_34_wave_1_ross", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_34_wave_1_ross", "FINISH WAVE 1 WITH THE ROSS CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_ross")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_35_wave_5_ross", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_35_wave_5_ross", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_35_wave_5_ross", "FINISH WAVE 5 WITH THE ROSS CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_ross")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_36_wave_10_ross", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_36_wave_10_ross", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_36_wave_10_ross", "FINISH WAVE 10 WITH THE ROSS CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_ross")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_37_wave_15_ross", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_37_wave_15_ross", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_37_wave_15_ross", "FINISH WAVE 15 WITH THE ROSS CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("pr_ross")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_38_wave_20_ross", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_38_wave_20_ross", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_38_wave_20_ross", "FINISH WAVE 20 WITH THE ROSS CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
	}
	
	/** Checks ship-specific wave achievement conditions. */
	public void checkWaveModeAchievs_Shoemaker(String wave) {
		// Nothing here is recorded unless playershipType is pr_shoemaker; wave 20 has no extra
		// unlock.
		if (wave.equals("wave_1") && playershipType.equals("pr_shoemaker")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_39_wave_1_shoemaker", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_39_wave_1_shoemaker", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_39_wave_1_shoemaker", "FINISH WAVE 1 WITH THE SHOEMAKER CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_5") && playershipType.equals("pr_shoemaker")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_40_wave_5_shoemaker", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_40_wave_5_shoemaker", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_40_wave_5_shoemaker", "FINISH WAVE 5 WITH THE SHOEMAKER CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_10") && playershipType.equals("pr_shoemaker")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_41_wave_10_shoemaker", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_41_wave_10_shoemaker", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_41_wave_10_shoemaker", "FINISH WAVE 10 WITH THE SHOEMAKER CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_15") && playershipType.equals("pr_shoemaker")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_42_wave_15_shoemaker", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_42_wave_15_shoemaker", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_42_wave_15_shoemaker", "FINISH WAVE 15 WITH THE SHOEMAKER CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		if (wave.equals("wave_20") && playershipType.equals("pr_shoemaker")) {
			SharedPreferences sp = getSharedPreferences("achievements", MODE_PRIVATE);
			boolean b = sp.getBoolean("achiev_43_wave_20_shoemaker", false);
			if (b == false) {
				SharedPreferences.Editor spe = sp.edit();
				spe.putBoolean("achiev_43_wave_20_shoemaker", true);
				spe.commit();
				Dialogue dialogue;
				dialogue = new Dialogue(map, gameContext, "achiev_43_wave_20_shoemaker", "FINISH WAVE 20 WITH THE SHOEMAKER CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
	}
}
