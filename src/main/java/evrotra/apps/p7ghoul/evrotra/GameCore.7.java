package evrotra.apps.p7ghoul.evrotra;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import java.util.LinkedList;

// Wave-mode achievement checks for each ship type: each one records an achievement
// and queues a dialogue announcing it.
public class GameCore extends Activity 
		implements Runnable, View.OnTouchListener
{
	/**
	 * Each check method acts only when this equals its own ship id ("pr_nova", "pr_yidilzi",
	 * "vc_harrasser", "vc_guard", "vc_cruiser" or "rf_decree"). So calling all six methods with
	 * the same wave unlocks at most one achievement. It must be non-null whenever a milestone wave
	 * string is passed, because every check compares wave first and reads this field only when
	 * wave matches.
	 */
	public String playershipType;
	
	/**
	 * Passed unchanged into every Dialogue built by the achievement checks, so it must be set
	 * before any milestone can be reached.
	 */
	public GridMap map;
	
	/**
	 * Handed to each Dialogue alongside map. The preferences below are read through the Activity
	 * itself, not through this context.
	 */
	Context gameContext;
	
	/**
	 * Announcements queued by the checks are only appended here, never removed. It must be
	 * non-null before the first milestone wave is checked.
	 */
	public LinkedList<Dialogue> dialogueList;
	
	//checkAchievements
	public void checkWaveModeAchievs_Nova(String wave) {
		//if the nova frigate has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("pr_nova") ) {
			// Mode 0 is MODE_PRIVATE. Every check in this class reads and writes the same
			// "achievements" file, so a flag set here is seen by any other code in the app that
			// opens that name.
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			// The key is both the stored flag and the id given to the Dialogue, so the two strings
			// must stay identical. Changing a key's spelling makes players who already earned it
			// earn it again.
			boolean b = sp.getBoolean("achiev_44_wave_1_nova", false);
			
			// Check-then-set makes each announcement fire once per install. A repeat call for the
			// same wave finds true and does nothing.
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_44_wave_1_nova", true);
				// commit() writes synchronously on the calling thread, and its boolean result is
				// not checked. If the write fails, the dialogue is still queued and the flag stays
				// false, so the same achievement can be announced again on a later run.
				editor.commit();
				
				// The flag is saved before the dialogue is built. If construction throws, the
				// achievement counts as earned but is never shown.
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_44_wave_1_nova", "FINISH WAVE 1 WITH THE NOVA CLASS FRIGATE");
				// A single call adds at most one entry, since wave can equal only one of the five
				// milestone strings.
				dialogueList.add(dialogue);
			}
		}
		
		//if the nova frigate has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("pr_nova") ) {
			// Milestones are independent. Reaching wave 5 does not also grant wave 1, which is
			// awarded only when "wave_1" itself is passed, so skipping straight to a later wave
			// leaves earlier ones unearned.
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_45_wave_5_nova", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_45_wave_5_nova", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_45_wave_5_nova", "FINISH WAVE 5 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the nova frigate has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("pr_nova") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_46_wave_10_nova", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_46_wave_10_nova", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_46_wave_10_nova", "FINISH WAVE 10 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the nova frigate has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("pr_nova") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_47_wave_15_nova", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_47_wave_15_nova", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_47_wave_15_nova", "FINISH WAVE 15 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the nova frigate has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("pr_nova") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_48_wave_20_nova", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_48_wave_20_nova", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_48_wave_20_nova", "FINISH WAVE 20 WITH THE NOVA CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}  
	}
	
	/**
	 * Same pattern as the Nova checks, using keys achiev_49 to achiev_53 and ship id "pr_yidilzi".
	 * A null wave throws on the first comparison. Only the exact strings "wave_1", "wave_5",
	 * "wave_10", "wave_15" and "wave_20" match, so "wave_2" or "Wave_1" does nothing.
	 */
	public void checkWaveModeAchievs_Yidilzi(String wave) {
		//if the yidilzi frigate has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("pr_yidilzi") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_49_wave_1_yidilzi", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_49_wave_1_yidilzi", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_49_wave_1_yidilzi", "FINISH WAVE 1 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the yidilzi frigate has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("pr_yidilzi") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_50_wave_5_yidilzi", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_50_wave_5_yidilzi", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_50_wave_5_yidilzi", "FINISH WAVE 5 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the yidilzi frigate has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("pr_yidilzi") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_51_wave_10_yidilzi", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_51_wave_10_yidilzi", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_51_wave_10_yidilzi", "FINISH WAVE 10 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the yidilzi frigate has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("pr_yidilzi") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_52_wave_15_yidilzi", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_52_wave_15_yidilzi", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_52_wave_15_yidilzi", "FINISH WAVE 15 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the yidilzi frigate has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("pr_yidilzi") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_53_wave_20_yidilzi", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_53_wave_20_yidilzi", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_53_wave_20_yidilzi", "FINISH WAVE 20 WITH THE YIDILZI CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}  
	}
	
	/**
	 * Uses keys achiev_54 to achiev_58 and ship id "vc_harrasser". The stored keys spell
	 * "harrasser" while the shown text reads "HARASSER". The keys must keep their spelling, or
	 * flags already saved under them stop being found.
	 */
	public void checkWaveModeAchievs_Harrasser(String wave) {
		//if the harrasser picket has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("vc_harrasser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_54_wave_1_harrasser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_54_wave_1_harrasser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_54_wave_1_harrasser", "FINISH WAVE 1 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the harrasser picket has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("vc_harrasser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_55_wave_5_harrasser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_55_wave_5_harrasser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_55_wave_5_harrasser", "FINISH WAVE 5 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the harrasser picket has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("vc_harrasser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_56_wave_10_harrasser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_56_wave_10_harrasser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_56_wave_10_harrasser", "FINISH WAVE 10 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the harrasser picket has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("vc_harrasser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_57_wave_15_harrasser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_57_wave_15_harrasser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_57_wave_15_harrasser", "FINISH WAVE 15 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the harrasser picket has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("vc_harrasser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_58_wave_20_harrasser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_58_wave_20_harrasser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_58_wave_20_harrasser", "FINISH WAVE 20 WITH THE HARASSER CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}  
	}
	
	/**
	 * Uses keys achiev_59 to achiev_63 and ship id "vc_guard". The shown text names the ship
	 * "GUARDIAN", but only the key and ship id take part in matching and storage.
	 */
	public void checkWaveModeAchievs_Guard(String wave) {
		//if the guard frigate has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("vc_guard") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_59_wave_1_guard", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_59_wave_1_guard", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_59_wave_1_guard", "FINISH WAVE 1 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the guard frigate has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("vc_guard") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_60_wave_5_guard", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_60_wave_5_guard", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_60_wave_5_guard", "FINISH WAVE 5 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the guard frigate has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("vc_guard") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_61_wave_10_guard", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_61_wave_10_guard", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_61_wave_10_guard", "FINISH WAVE 10 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the guard frigate has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("vc_guard") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_62_wave_15_guard", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_62_wave_15_guard", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_62_wave_15_guard", "FINISH WAVE 15 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}
		
		//if the guard frigate has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("vc_guard") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_63_wave_20_guard", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_63_wave_20_guard", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_63_wave_20_guard", "FINISH WAVE 20 WITH THE GUARDIAN CLASS FRIGATE");
				dialogueList.add(dialogue);
			}
		}  
	}
	
	/**
	 * Uses keys achiev_64 to achiev_68 and ship id "vc_cruiser". The wave strings and once-only
	 * rule are the same as in the other ship checks.
	 */
	public void checkWaveModeAchievs_Cruiser(String wave) {
		//if the cruiser has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("vc_cruiser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_64_wave_1_cruiser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_64_wave_1_cruiser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_64_wave_1_cruiser", "FINISH WAVE 1 WITH THE VERMEER CRUISER");
				dialogueList.add(dialogue);
			}
		}
		
		//if the cruiser has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("vc_cruiser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_65_wave_5_cruiser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_65_wave_5_cruiser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_65_wave_5_cruiser", "FINISH WAVE 5 WITH THE VERMEER CRUISER");
				dialogueList.add(dialogue);
			}
		}
		
		//if the cruiser has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("vc_cruiser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_66_wave_10_cruiser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_66_wave_10_cruiser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_66_wave_10_cruiser", "FINISH WAVE 10 WITH THE VERMEER CRUISER");
				dialogueList.add(dialogue);
			}
		}
		
		//if the cruiser has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("vc_cruiser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_67_wave_15_cruiser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_67_wave_15_cruiser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_67_wave_15_cruiser", "FINISH WAVE 15 WITH THE VERMEER CRUISER");
				dialogueList.add(dialogue);
			}
		}
		
		//if the cruiser has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("vc_cruiser") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_68_wave_20_cruiser", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_68_wave_20_cruiser", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_68_wave_20_cruiser", "FINISH WAVE 20 WITH THE VERMEER CRUISER");
				dialogueList.add(dialogue);
			}
		}  
	}
	
	/**
	 * Uses keys achiev_69 to achiev_73 and ship id "rf_decree". Across the six methods the key
	 * numbers run 44 to 73 in blocks of five, one per milestone wave in the order 1, 5, 10, 15,
	 * 20.
	 */
	public void checkWaveModeAchievs_Decree(String wave) {
		//if the decree picket has destroyed wave 1
		if( wave.equals("wave_1") && playershipType.equals("rf_decree") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_69_wave_1_decree", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_69_wave_1_decree", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_69_wave_1_decree", "FINISH WAVE 1 WITH THE DECREE CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the decree picket has destroyed wave 5
		if( wave.equals("wave_5") && playershipType.equals("rf_decree") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_70_wave_5_decree", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_70_wave_5_decree", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_70_wave_5_decree", "FINISH WAVE 5 WITH THE DECREE CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the decree picket has destroyed wave 10
		if( wave.equals("wave_10") && playershipType.equals("rf_decree") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_71_wave_10_decree", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_71_wave_10_decree", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_71_wave_10_decree", "FINISH WAVE 10 WITH THE DECREE CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the decree picket has destroyed wave 15
		if( wave.equals("wave_15") && playershipType.equals("rf_decree") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_72_wave_15_decree", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_72_wave_15_decree", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_72_wave_15_decree", "FINISH WAVE 15 WITH THE DECREE CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}
		
		//if the decree picket has destroyed wave 20
		if( wave.equals("wave_20") && playershipType.equals("rf_decree") ) {
			SharedPreferences sp = getSharedPreferences("achievements", 0);
			boolean b = sp.getBoolean("achiev_73_wave_20_decree", false);
			
			if( !b ) { //if the achievement has not been obtained yet
				SharedPreferences.Editor editor = sp.edit();
				editor.putBoolean("achiev_73_wave_20_decree", true);
				editor.commit();
				
				Dialogue dialogue = new Dialogue(map, gameContext, "achiev_73_wave_20_decree", "FINISH WAVE 20 WITH THE DECREE CLASS PICKET");
				dialogueList.add(dialogue);
			}
		}  
	}
}
