package evrotra.apps.p7ghoul.evrotra;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import java.util.LinkedList;

/**
 * Activity that also acts as the game loop's Runnable and touch listener. The wave achievement
 * checks below keep their flags in the private "achievements" preferences file and report new
 * unlocks by queueing a Dialogue.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {
	Context gameContext;
	/**
	 * Compared with equals() against fixed ship strings, so it must be non-null once a milestone
	 * wave is reached.
	 */
	public String playershipType;  
	/**
	 * Unlock dialogues are only appended here. The checks never remove them.
	 */
	public LinkedList<Dialogue> dialogueList;
	/**
	 * map and gameContext are handed to every Dialogue created below, so they must be set before
	 * any wave check runs.
	 */
	public GridMap map;
	
	/**
	 * Numbers 74 to 78 hold the five wave milestones for the hammer. Each ship method takes the
	 * next block of five ids, in wave order 1, 5, 10, 15, 20. For example, block start 74 plus
	 * index 2 (wave 10) gives 76.
	 */
	public void checkWaveModeAchievs_Hammer(String stageName) {
		// stageName must not be null, or equals() throws. playershipType is read only after the
		// stage matches, because && short-circuits, so a null ship type throws only on a milestone
		// wave. Stage names other than wave_1, wave_5, wave_10, wave_15 and wave_20 do nothing.
		if(stageName.equals("wave_1") && playershipType.equals("rf_hammer")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			// A missing key reads as false, so an achievement counts as earned only after this
			// method has stored true. Renaming a key later would show an earned achievement as
			// locked again.
			boolean isAchievSet = gamePrefs.getBoolean("achiev_74_wave_1_hammer", false);
			// Reading before writing keeps the unlock one-time across sessions, because the flag
			// persists after the app closes.
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_74_wave_1_hammer", true);
				// The flag is committed before the dialogue is queued, so a repeat call for the
				// same stage finds it already set and queues no second dialogue. commit() writes
				// synchronously on the calling thread before returning.
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_74_wave_1_hammer", "FINISH WAVE 1 WITH THE MAJESTIC HAMMER");
				// The dialogue is appended after any already in the list, so it follows dialogues
				// queued earlier in the same frame.
				this.dialogueList.add(achiev);
			}
		}
		// The stage tests are separate ifs, not else-ifs. Since a stage name equals at most one
		// literal, one call unlocks at most one achievement.
		if(stageName.equals("wave_5") && playershipType.equals("rf_hammer")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_75_wave_5_hammer", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_75_wave_5_hammer", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_75_wave_5_hammer", "FINISH WAVE 5 WITH THE MAJESTIC HAMMER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_10") && playershipType.equals("rf_hammer")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_76_wave_10_hammer", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_76_wave_10_hammer", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_76_wave_10_hammer", "FINISH WAVE 10 WITH THE MAJESTIC HAMMER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("rf_hammer")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_77_wave_15_hammer", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_77_wave_15_hammer", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_77_wave_15_hammer", "FINISH WAVE 15 WITH THE MAJESTIC HAMMER");
				this.dialogueList.add(achiev);
			}
		}		
		if(stageName.equals("wave_20") && playershipType.equals("rf_hammer")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_78_wave_20_hammer", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_78_wave_20_hammer", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_78_wave_20_hammer", "FINISH WAVE 20 WITH THE MAJESTIC HAMMER");
				this.dialogueList.add(achiev);
			}			
		}
	}
	/**
	 * Same pattern for "rf_phantom", ids 79 to 83. Every ship method can be called for every
	 * finished wave: only the one whose ship string equals playershipType does anything.
	 */
	public void checkWaveModeAchievs_Phantom(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("rf_phantom")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_79_wave_1_phantom", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_79_wave_1_phantom", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_79_wave_1_phantom", "FINISH WAVE 1 WITH THE PHANTOM CLASS CRUISER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_5") && playershipType.equals("rf_phantom")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_80_wave_5_phantom", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_80_wave_5_phantom", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_80_wave_5_phantom", "FINISH WAVE 5 WITH THE PHANTOM CLASS CRUISER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_10") && playershipType.equals("rf_phantom")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_81_wave_10_phantom", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_81_wave_10_phantom", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_81_wave_10_phantom", "FINISH WAVE 10 WITH THE PHANTOM CLASS CRUISER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("rf_phantom")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_82_wave_15_phantom", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_82_wave_15_phantom", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_82_wave_15_phantom", "FINISH WAVE 15 WITH THE PHANTOM CLASS CRUISER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_20") && playershipType.equals("rf_phantom")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_83_wave_20_phantom", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_83_wave_20_phantom", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_83_wave_20_phantom", "FINISH WAVE 20 WITH THE PHANTOM CLASS CRUISER");
				this.dialogueList.add(achiev);
			}
		}			
	}
	/**
	 * Same pattern for "sv_stinger", ids 84 to 88. The ship string must match playershipType
	 * exactly, with no case folding, or no stinger achievement is ever granted.
	 */
	public void checkWaveModeAchievs_Stinger(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("sv_stinger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_84_wave_1_stinger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_84_wave_1_stinger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_84_wave_1_stinger", "FINISH WAVE 1 WITH THE SAVAGE STINGER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_5") && playershipType.equals("sv_stinger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_85_wave_5_stinger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_85_wave_5_stinger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_85_wave_5_stinger", "FINISH WAVE 5 WITH THE SAVAGE STINGER");
				this.dialogueList.add(achiev);
			}
		}		
		if(stageName.equals("wave_10") && playershipType.equals("sv_stinger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_86_wave_10_stinger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_86_wave_10_stinger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_86_wave_10_stinger", "FINISH WAVE 10 WITH THE SAVAGE STINGER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("sv_stinger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_87_wave_15_stinger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_87_wave_15_stinger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_87_wave_15_stinger", "FINISH WAVE 15 WITH THE SAVAGE STINGER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_20") && playershipType.equals("sv_stinger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_88_wave_20_stinger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_88_wave_20_stinger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_88_wave_20_stinger", "FINISH WAVE 20 WITH THE SAVAGE STINGER");
				this.dialogueList.add(achiev);
			}
		}			
	}
	/**
	 * Same pattern for "sv_seeker", ids 89 to 93.
	 */
	public void checkWaveModeAchievs_Seeker(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("sv_seeker")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_89_wave_1_seeker", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_89_wave_1_seeker", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_89_wave_1_seeker", "FINISH WAVE 1 WITH THE SEEKER CLASS RAIDER");
				this.dialogueList.add(achiev);
			}
		}		
		if(stageName.equals("wave_5") && playershipType.equals("sv_seeker")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_90_wave_5_seeker", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_90_wave_5_seeker", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_90_wave_5_seeker", "FINISH WAVE 5 WITH THE SEEKER CLASS RAIDER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_10") && playershipType.equals("sv_seeker")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_91_wave_10_seeker", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_91_wave_10_seeker", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_91_wave_10_seeker", "FINISH WAVE 10 WITH THE SEEKER CLASS RAIDER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("sv_seeker")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_92_wave_15_seeker", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_92_wave_15_seeker", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_92_wave_15_seeker", "FINISH WAVE 15 WITH THE SEEKER CLASS RAIDER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_20") && playershipType.equals("sv_seeker")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_93_wave_20_seeker", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_93_wave_20_seeker", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_93_wave_20_seeker", "FINISH WAVE 20 WITH THE SEEKER CLASS RAIDER");
				this.dialogueList.add(achiev);
			}
		}			
	}
	/**
	 * Same pattern for "sv_scavenger", ids 94 to 98.
	 */
	public void checkWaveModeAchievs_Scavenger(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("sv_scavenger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_94_wave_1_scavenger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_94_wave_1_scavenger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_94_wave_1_scavenger", "FINISH WAVE 1 WITH THE SAVAGE SCAVENGER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_5") && playershipType.equals("sv_scavenger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_95_wave_5_scavenger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_95_wave_5_scavenger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_95_wave_5_scavenger", "FINISH WAVE 5 WITH THE SAVAGE SCAVENGER");
				this.dialogueList.add(achiev);
			}
		}		
		if(stageName.equals("wave_10") && playershipType.equals("sv_scavenger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_96_wave_10_scavenger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_96_wave_10_scavenger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_96_wave_10_scavenger", "FINISH WAVE 10 WITH THE SAVAGE SCAVENGER");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("sv_scavenger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_97_wave_15_scavenger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_97_wave_15_scavenger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_97_wave_15_scavenger", "FINISH WAVE 15 WITH THE SAVAGE SCAVENGER");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_20") && playershipType.equals("sv_scavenger")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_98_wave_20_scavenger", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_98_wave_20_scavenger", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_98_wave_20_scavenger", "FINISH WAVE 20 WITH THE SAVAGE SCAVENGER");
				this.dialogueList.add(achiev);
			}
		}			
	}
	/**
	 * Same pattern for "confidence", ids 99 to 103. This block crosses into three-digit ids, so a
	 * key written as achiev_100_... is not zero-padded, and anything sorting keys as text will
	 * place it before achiev_99_....
	 */
	public void checkWaveModeAchievs_Confidence(String stageName) {
		if(stageName.equals("wave_1") && playershipType.equals("confidence")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_99_wave_1_confidence", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_99_wave_1_confidence", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_99_wave_1_confidence", "FINISH WAVE 1 WITH THE CONFIDENCE CLASS");
				this.dialogueList.add(achiev);
			}	
		}	
		if(stageName.equals("wave_5") && playershipType.equals("confidence")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			// Id 100 is block start 99 plus index 1 (wave 5).
			boolean isAchievSet = gamePrefs.getBoolean("achiev_100_wave_5_confidence", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_100_wave_5_confidence", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_100_wave_5_confidence", "FINISH WAVE 5 WITH THE CONFIDENCE CLASS");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_10") && playershipType.equals("confidence")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_101_wave_10_confidence", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_101_wave_10_confidence", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_101_wave_10_confidence", "FINISH WAVE 10 WITH THE CONFIDENCE CLASS");
				this.dialogueList.add(achiev);
			}
		}
		if(stageName.equals("wave_15") && playershipType.equals("confidence")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_102_wave_15_confidence", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_102_wave_15_confidence", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_102_wave_15_confidence", "FINISH WAVE 15 WITH THE CONFIDENCE CLASS");
				this.dialogueList.add(achiev);
			}
		}	
		if(stageName.equals("wave_20") && playershipType.equals("confidence")) {
			// check achievement
			SharedPreferences gamePrefs = this.getSharedPreferences("achievements", 0);
			boolean isAchievSet = gamePrefs.getBoolean("achiev_103_wave_20_confidence", false);
			if(isAchievSet == false) {
				// set achievement
				SharedPreferences.Editor editPrefs = gamePrefs.edit();
				editPrefs.putBoolean("achiev_103_wave_20_confidence", true);
				editPrefs.commit();
				// achievement unlocked
				Dialogue achiev = new Dialogue(this.map, this.gameContext, "achiev_103_wave_20_confidence", "FINISH WAVE 20 WITH THE CONFIDENCE CLASS");
				this.dialogueList.add(achiev);
			}
		}		
	}	
}
