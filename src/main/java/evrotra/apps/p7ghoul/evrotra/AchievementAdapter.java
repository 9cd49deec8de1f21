/*
 * Builds a list of 110 achievement images from saved flags. At construction,
 * populateAchievementList opens the private preferences file named achievements and reads one
 * boolean per achievement key. For each key it picks either the colored drawable or its grey
 * variant and stores the choice in a per-achievement int field. It then copies those fields into
 * the image_id array in index order. The BaseAdapter methods serve that array: getCount reports
 * its length, and getView turns a position into an ImageView showing the drawable at that index,
 * reusing recycled views.
 */
package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adapter whose positions 0 to 109 match achievement numbers one to one, because image_id is
 * filled in key order. Any AbsListView subclass, such as a grid, can host it, since getView gives
 * each cell AbsListView.LayoutParams. The flags are read only once, in the constructor.
 */
public class AchievementAdapter extends BaseAdapter {

	/**
	 * Context passed to the constructor. It is used both to open the preferences and to create new
	 * ImageViews in getView, so it must stay non-null for the adapter's whole lifetime.
	 */
	private Context context = null;

	/**
	 * One drawable resource id per achievement, set by populateAchievementList to the unlocked or
	 * the grey variant. These fields only stage values for the image_id array built at the end of
	 * that method, and nothing else in this class reads them. Adding an achievement means adding a
	 * field here, a read step below and an array entry at the matching position.
	 */
	private int achiev_0_id, achiev_1_id, achiev_2_id, achiev_3_id, achiev_4_id, achiev_5_id, achiev_6_id, achiev_7_id, achiev_8_id, achiev_9_id,
	achiev_10_id, achiev_11_id, achiev_12_id, achiev_13_id, achiev_14_id, achiev_15_id, achiev_16_id, achiev_17_id, achiev_18_id, achiev_19_id,
	achiev_20_id, achiev_21_id, achiev_22_id, achiev_23_id, achiev_24_id, achiev_25_id, achiev_26_id, achiev_27_id, achiev_28_id, achiev_29_id,
	achiev_30_id, achiev_31_id, achiev_32_id, achiev_33_id, achiev_34_id, achiev_35_id, achiev_36_id, achiev_37_id, achiev_38_id, achiev_39_id,
	achiev_40_id, achiev_41_id, achiev_42_id, achiev_43_id, achiev_44_id, achiev_45_id, achiev_46_id, achiev_47_id, achiev_48_id, achiev_49_id,
	achiev_50_id, achiev_51_id, achiev_52_id, achiev_53_id, achiev_54_id, achiev_55_id, achiev_56_id, achiev_57_id, achiev_58_id, achiev_59_id,
	achiev_60_id, achiev_61_id, achiev_62_id, achiev_63_id, achiev_64_id, achiev_65_id, achiev_66_id, achiev_67_id, achiev_68_id, achiev_69_id,
	achiev_70_id, achiev_71_id, achiev_72_id, achiev_73_id, achiev_74_id, achiev_75_id, achiev_76_id, achiev_77_id, achiev_78_id, achiev_79_id,
	achiev_80_id, achiev_81_id, achiev_82_id, achiev_83_id, achiev_84_id, achiev_85_id, achiev_86_id, achiev_87_id, achiev_88_id, achiev_89_id,
	achiev_90_id, achiev_91_id, achiev_92_id, achiev_93_id, achiev_94_id, achiev_95_id, achiev_96_id, achiev_97_id, achiev_98_id, achiev_99_id,
	achiev_100_id, achiev_101_id, achiev_102_id, achiev_103_id, achiev_104_id, achiev_105_id, achiev_106_id, achiev_107_id, achiev_108_id, achiev_109_id;

	/**
	 * Drawable ids in display order, where index i holds the image for achievement i. It stays
	 * null until populateAchievementList runs, and the constructor runs that before any adapter
	 * method can be called. Its length drives getCount.
	 */
	private Integer[] image_id;

	// Constructor
	public AchievementAdapter(Context ctx) {
		// Must be assigned before populateAchievementList runs, because that method dereferences
		// context to open the preferences. Swapping these two lines would throw a
		// NullPointerException.
		this.context = ctx;
		// Loads all flags eagerly, so the adapter holds a snapshot. Flags saved after this call do
		// not change the images until a new adapter is built and set on the view.
		populateAchievementList();
	};

	/**
	 * Reads each flag with getBoolean and a default of false, so a missing key, or a preferences
	 * file never written, yields the grey image. If a key exists but holds a non-boolean value,
	 * getBoolean throws ClassCastException and construction fails. Each key is spelled the same as
	 * its unlocked drawable, and the grey drawable is that name plus _grey. This class only reads
	 * the file and never writes to it.
	 */
	private void populateAchievementList () {
		//Retrieve achievement data
		SharedPreferences achievement_prefs = context.getSharedPreferences("achievements", Context.MODE_PRIVATE);
		// Reused for every read. getBoolean returns a primitive, so this boxed value is never null
		// and the if tests below cannot fail on unboxing.
		Boolean achiev = false;
		//Add all 110 achievements to the array, format is:
		//achiev = true/false based on loaded achievement data
		//if loaded achievement data says achiev = true
		//	achiev_X_id = image_id of true image
		//else 
		//	achiev_X_id = image_id grey image
		achiev = achievement_prefs.getBoolean("achiev_0_die_once", false);
		// Example: if achiev_0_die_once is stored as true, achiev_0_id becomes
		// R.drawable.achiev_0_die_once and position 0 shows the colored image. If the key is
		// absent, the default false selects R.drawable.achiev_0_die_once_grey instead.
		if (achiev) { achiev_0_id = R.drawable.achiev_0_die_once; }
		else { achiev_0_id = R.drawable.achiev_0_die_once_grey; }
		achiev = achievement_prefs.getBoolean("achiev_1_die_10", false);
		if (achiev) { achiev_1_id = R.drawable.achiev_1_die_10; }
		else { achiev_1_id = R.drawable.achiev_1_die_10_grey; }
		achiev = achievement_prefs.getBoolean("achiev_2_finish_act_1", false);
		if (achiev) { achiev_2_id = R.drawable.achiev_2_finish_act_1; }
		else { achiev_2_id = R.drawable.achiev_2_finish_act_1_grey; }
		achiev = achievement_prefs.getBoolean("achiev_3_finish_act_2", false);
		if (achiev) { achiev_3_id = R.drawable.achiev_3_finish_act_2; }
		else { achiev_3_id = R.drawable.achiev_3_finish_act_2_grey; }
		achiev = achievement_prefs.getBoolean("achiev_4_finish_act_3", false);
		if (achiev) { achiev_4_id = R.drawable.achiev_4_finish_act_3; }
		else { achiev_4_id = R.drawable.achiev_4_finish_act_3_grey; }
		achiev = achievement_prefs.getBoolean("achiev_5_finish_act_4", false);
		if (achiev) { achiev_5_id = R.drawable.achiev_5_finish_act_4; }
		else { achiev_5_id = R.drawable.achiev_5_finish_act_4_grey; }
		// Entries 6 to 9 have kill-count keys, and each is checked on its own. Storing a higher
		// tier as true does not light the lower ones: achiev_9 true with achiev_6 false still
		// shows position 6 grey.
		achiev = achievement_prefs.getBoolean("achiev_6_kills_10", false);
		if (achiev) { achiev_6_id = R.drawable.achiev_6_kills_10; }
		else { achiev_6_id = R.drawable.achiev_6_kills_10_grey; }
		achiev = achievement_prefs.getBoolean("achiev_7_kills_100", false);
		if (achiev) { achiev_7_id = R.drawable.achiev_7_kills_100; }
		else { achiev_7_id = R.drawable.achiev_7_kills_100_grey; }
		achiev = achievement_prefs.getBoolean("achiev_8_kills_1000", false);
		if (achiev) { achiev_8_id = R.drawable.achiev_8_kills_1000; }
		else { achiev_8_id = R.drawable.achiev_8_kills_1000_grey; }
		achiev = achievement_prefs.getBoolean("achiev_9_kills_9000", false);
		if (achiev) { achiev_9_id = R.drawable.achiev_9_kills_9000; }
		else { achiev_9_id = R.drawable.achiev_9_kills_9000_grey; }
		// Entries 10 to 13 use unlock_every keys, and entries 14 to 16 use kill keys. Each pair of
		// lines assigns its field before achiev is read again, so reusing one variable never mixes
		// values between entries.
		achiev = achievement_prefs.getBoolean("achiev_10_unlock_every_praught", false);
		if (achiev) { achiev_10_id = R.drawable.achiev_10_unlock_every_praught; }
		else { achiev_10_id = R.drawable.achiev_10_unlock_every_praught_grey; }
		achiev = achievement_prefs.getBoolean("achiev_11_unlock_every_vermeer", false);
		if (achiev) { achiev_11_id = R.drawable.achiev_11_unlock_every_vermeer; }
		else { achiev_11_id = R.drawable.achiev_11_unlock_every_vermeer_grey; }
		achiev = achievement_prefs.getBoolean("achiev_12_unlock_every_royal", false);
		if (achiev) { achiev_12_id = R.drawable.achiev_12_unlock_every_royal; }
		else { achiev_12_id = R.drawable.achiev_12_unlock_every_royal_grey; }
		achiev = achievement_prefs.getBoolean("achiev_13_unlock_every_savage", false);
		if (achiev) { achiev_13_id = R.drawable.achiev_13_unlock_every_savage; }
		else { achiev_13_id = R.drawable.achiev_13_unlock_every_savage_grey; }
		achiev = achievement_prefs.getBoolean("achiev_14_kill_vermeer", false);
		if (achiev) { achiev_14_id = R.drawable.achiev_14_kill_vermeer; }
		else { achiev_14_id = R.drawable.achiev_14_kill_vermeer_grey; }
		achiev = achievement_prefs.getBoolean("achiev_15_kill_royals", false);
		if (achiev) { achiev_15_id = R.drawable.achiev_15_kill_royals; }
		else { achiev_15_id = R.drawable.achiev_15_kill_royals_grey; }
		achiev = achievement_prefs.getBoolean("achiev_16_kill_savages", false);
		if (achiev) { achiev_16_id = R.drawable.achiev_16_kill_savages; }
		else { achiev_16_id = R.drawable.achiev_16_kill_savages_grey; }
		// If a stored key is spelled differently from what is read here, the lookup falls back to
		// false and the achievement shows grey without any error or log.
		achiev = achievement_prefs.getBoolean("achiev_17_survive_1", false);
		if (achiev) { achiev_17_id = R.drawable.achiev_17_survive_1; }
		else { achiev_17_id = R.drawable.achiev_17_survive_1_grey; }
		achiev = achievement_prefs.getBoolean("achiev_18_survive_2", false);
		if (achiev) { achiev_18_id = R.drawable.achiev_18_survive_2; }
		else { achiev_18_id = R.drawable.achiev_18_survive_2_grey; }
		// From here through index 108, keys come in runs of five that share a suffix and use wave
		// numbers 1, 5, 10, 15 and 20. For example, 19 to 23 use finish and 24 to 28 use frigate.
		// That gives 18 runs covering 90 entries.
		achiev = achievement_prefs.getBoolean("achiev_19_wave_1_finish", false);
		if (achiev) { achiev_19_id = R.drawable.achiev_19_wave_1_finish; }
		else { achiev_19_id = R.drawable.achiev_19_wave_1_finish_grey; }
		achiev = achievement_prefs.getBoolean("achiev_20_wave_5_finish", false);
		if (achiev) { achiev_20_id = R.drawable.achiev_20_wave_5_finish; }
		else { achiev_20_id = R.drawable.achiev_20_wave_5_finish_grey; }
		achiev = achievement_prefs.getBoolean("achiev_21_wave_10_finish", false);
		if (achiev) { achiev_21_id = R.drawable.achiev_21_wave_10_finish; }
		else { achiev_21_id = R.drawable.achiev_21_wave_10_finish_grey; }
		achiev = achievement_prefs.getBoolean("achiev_22_wave_15_finish", false);
		if (achiev) { achiev_22_id = R.drawable.achiev_22_wave_15_finish; }
		else { achiev_22_id = R.drawable.achiev_22_wave_15_finish_grey; }
		achiev = achievement_prefs.getBoolean("achiev_23_wave_20_finish", false);
		if (achiev) { achiev_23_id = R.drawable.achiev_23_wave_20_finish; }
		else { achiev_23_id = R.drawable.achiev_23_wave_20_finish_grey; }
		achiev = achievement_prefs.getBoolean("achiev_24_wave_1_frigate", false);
		if (achiev) { achiev_24_id = R.drawable.achiev_24_wave_1_frigate; }
		else { achiev_24_id = R.drawable.achiev_24_wave_1_frigate_grey; }
		achiev = achievement_prefs.getBoolean("achiev_25_wave_5_frigate", false);
		if (achiev) { achiev_25_id = R.drawable.achiev_25_wave_5_frigate; }
		else { achiev_25_id = R.drawable.achiev_25_wave_5_frigate_grey; }
		achiev = achievement_prefs.getBoolean("achiev_26_wave_10_frigate", false);
		if (achiev) { achiev_26_id = R.drawable.achiev_26_wave_10_frigate; }
		else { achiev_26_id = R.drawable.achiev_26_wave_10_frigate_grey; }
		achiev = achievement_prefs.getBoolean("achiev_27_wave_15_frigate", false);
		if (achiev) { achiev_27_id = R.drawable.achiev_27_wave_15_frigate; }
		else { achiev_27_id = R.drawable.achiev_27_wave_15_frigate_grey; }
		achiev = achievement_prefs.getBoolean("achiev_28_wave_20_frigate", false);
		if (achiev) { achiev_28_id = R.drawable.achiev_28_wave_20_frigate; }
		else { achiev_28_id = R.drawable.achiev_28_wave_20_frigate_grey; }
		achiev = achievement_prefs.getBoolean("achiev_29_wave_1_procyon", false);
		if (achiev) { achiev_29_id = R.drawable.achiev_29_wave_1_procyon; }
		else { achiev_29_id = R.drawable.achiev_29_wave_1_procyon_grey; }
		achiev = achievement_prefs.getBoolean("achiev_30_wave_5_procyon", false);
		if (achiev) { achiev_30_id = R.drawable.achiev_30_wave_5_procyon; }
		else { achiev_30_id = R.drawable.achiev_30_wave_5_procyon_grey; }
		achiev = achievement_prefs.getBoolean("achiev_31_wave_10_procyon", false);
		if (achiev) { achiev_31_id = R.drawable.achiev_31_wave_10_procyon; }
		else { achiev_31_id = R.drawable.achiev_31_wave_10_procyon_grey; }
		achiev = achievement_prefs.getBoolean("achiev_32_wave_15_procyon", false);
		if (achiev) { achiev_32_id = R.drawable.achiev_32_wave_15_procyon; }
		else { achiev_32_id = R.drawable.achiev_32_wave_15_procyon_grey; }
		achiev = achievement_prefs.getBoolean("achiev_33_wave_20_procyon", false);
		if (achiev) { achiev_33_id = R.drawable.achiev_33_wave_20_procyon; }
		else { achiev_33_id = R.drawable.achiev_33_wave_20_procyon_grey; }
		// The run pattern continues unchanged: the field number, the key number and the drawable
		// number always agree, which keeps the array position and the saved flag aligned.
		achiev = achievement_prefs.getBoolean("achiev_34_wave_1_ross", false);
		if (achiev) { achiev_34_id = R.drawable.achiev_34_wave_1_ross; }
		else { achiev_34_id = R.drawable.achiev_34_wave_1_ross_grey; }
		achiev = achievement_prefs.getBoolean("achiev_35_wave_5_ross", false);
		if (achiev) { achiev_35_id = R.drawable.achiev_35_wave_5_ross; }
		else { achiev_35_id = R.drawable.achiev_35_wave_5_ross_grey; }
		achiev = achievement_prefs.getBoolean("achiev_36_wave_10_ross", false);
		if (achiev) { achiev_36_id = R.drawable.achiev_36_wave_10_ross; }
		else { achiev_36_id = R.drawable.achiev_36_wave_10_ross_grey; }
		achiev = achievement_prefs.getBoolean("achiev_37_wave_15_ross", false);
		if (achiev) { achiev_37_id = R.drawable.achiev_37_wave_15_ross; }
		else { achiev_37_id = R.drawable.achiev_37_wave_15_ross_grey; }
		achiev = achievement_prefs.getBoolean("achiev_38_wave_20_ross", false);
		if (achiev) { achiev_38_id = R.drawable.achiev_38_wave_20_ross; }
		else { achiev_38_id = R.drawable.achiev_38_wave_20_ross_grey; }
		achiev = achievement_prefs.getBoolean("achiev_39_wave_1_shoemaker", false);
		if (achiev) { achiev_39_id = R.drawable.achiev_39_wave_1_shoemaker; }
		else { achiev_39_id = R.drawable.achiev_39_wave_1_shoemaker_grey; }
		achiev = achievement_prefs.getBoolean("achiev_40_wave_5_shoemaker", false);
		if (achiev) { achiev_40_id = R.drawable.achiev_40_wave_5_shoemaker; }
		else { achiev_40_id = R.drawable.achiev_40_wave_5_shoemaker_grey; }
		achiev = achievement_prefs.getBoolean("achiev_41_wave_10_shoemaker", false);
		if (achiev) { achiev_41_id = R.drawable.achiev_41_wave_10_shoemaker; }
		else { achiev_41_id = R.drawable.achiev_41_wave_10_shoemaker_grey; }
		achiev = achievement_prefs.getBoolean("achiev_42_wave_15_shoemaker", false);
		if (achiev) { achiev_42_id = R.drawable.achiev_42_wave_15_shoemaker; }
		else { achiev_42_id = R.drawable.achiev_42_wave_15_shoemaker_grey; }
		achiev = achievement_prefs.getBoolean("achiev_43_wave_20_shoemaker", false);
		if (achiev) { achiev_43_id = R.drawable.achiev_43_wave_20_shoemaker; }
		else { achiev_43_id = R.drawable.achiev_43_wave_20_shoemaker_grey; }
		achiev = achievement_prefs.getBoolean("achiev_44_wave_1_nova", false);
		if (achiev) { achiev_44_id = R.drawable.achiev_44_wave_1_nova; }
		else { achiev_44_id = R.drawable.achiev_44_wave_1_nova_grey; }
		achiev = achievement_prefs.getBoolean("achiev_45_wave_5_nova", false);
		if (achiev) { achiev_45_id = R.drawable.achiev_45_wave_5_nova; }
		else { achiev_45_id = R.drawable.achiev_45_wave_5_nova_grey; }
		achiev = achievement_prefs.getBoolean("achiev_46_wave_10_nova", false);
		if (achiev) { achiev_46_id = R.drawable.achiev_46_wave_10_nova; }
		else { achiev_46_id = R.drawable.achiev_46_wave_10_nova_grey; }
		achiev = achievement_prefs.getBoolean("achiev_47_wave_15_nova", false);
		if (achiev) { achiev_47_id = R.drawable.achiev_47_wave_15_nova; }
		else { achiev_47_id = R.drawable.achiev_47_wave_15_nova_grey; }
		achiev = achievement_prefs.getBoolean("achiev_48_wave_20_nova", false);
		if (achiev) { achiev_48_id = R.drawable.achiev_48_wave_20_nova; }
		else { achiev_48_id = R.drawable.achiev_48_wave_20_nova_grey; }
		achiev = achievement_prefs.getBoolean("achiev_49_wave_1_yidilzi", false);
		if (achiev) { achiev_49_id = R.drawable.achiev_49_wave_1_yidilzi; }
		else { achiev_49_id = R.drawable.achiev_49_wave_1_yidilzi_grey; }
		achiev = achievement_prefs.getBoolean("achiev_50_wave_5_yidilzi", false);
		if (achiev) { achiev_50_id = R.drawable.achiev_50_wave_5_yidilzi; }
		else { achiev_50_id = R.drawable.achiev_50_wave_5_yidilzi_grey; }
		achiev = achievement_prefs.getBoolean("achiev_51_wave_10_yidilzi", false);
		if (achiev) { achiev_51_id = R.drawable.achiev_51_wave_10_yidilzi; }
		else { achiev_51_id = R.drawable.achiev_51_wave_10_yidilzi_grey; }
		achiev = achievement_prefs.getBoolean("achiev_52_wave_15_yidilzi", false);
		if (achiev) { achiev_52_id = R.drawable.achiev_52_wave_15_yidilzi; }
		else { achiev_52_id = R.drawable.achiev_52_wave_15_yidilzi_grey; }
		achiev = achievement_prefs.getBoolean("achiev_53_wave_20_yidilzi", false);
		if (achiev) { achiev_53_id = R.drawable.achiev_53_wave_20_yidilzi; }
		else { achiev_53_id = R.drawable.achiev_53_wave_20_yidilzi_grey; }
		achiev = achievement_prefs.getBoolean("achiev_54_wave_1_harrasser", false);
		if (achiev) { achiev_54_id = R.drawable.achiev_54_wave_1_harrasser; }
		else { achiev_54_id = R.drawable.achiev_54_wave_1_harrasser_grey; }
		achiev = achievement_prefs.getBoolean("achiev_55_wave_5_harrasser", false);
		if (achiev) { achiev_55_id = R.drawable.achiev_55_wave_5_harrasser; }
		else { achiev_55_id = R.drawable.achiev_55_wave_5_harrasser_grey; }
		achiev = achievement_prefs.getBoolean("achiev_56_wave_10_harrasser", false);
		if (achiev) { achiev_56_id = R.drawable.achiev_56_wave_10_harrasser; }
		else { achiev_56_id = R.drawable.achiev_56_wave_10_harrasser_grey; }
		achiev = achievement_prefs.getBoolean("achiev_57_wave_15_harrasser", false);
		if (achiev) { achiev_57_id = R.drawable.achiev_57_wave_15_harrasser; }
		else { achiev_57_id = R.drawable.achiev_57_wave_15_harrasser_grey; }
		achiev = achievement_prefs.getBoolean("achiev_58_wave_20_harrasser", false);
		if (achiev) { achiev_58_id = R.drawable.achiev_58_wave_20_harrasser; }
		else { achiev_58_id = R.drawable.achiev_58_wave_20_harrasser_grey; }
		achiev = achievement_prefs.getBoolean("achiev_59_wave_1_guard", false);
		if (achiev) { achiev_59_id = R.drawable.achiev_59_wave_1_guard; }
		else { achiev_59_id = R.drawable.achiev_59_wave_1_guard_grey; }
		achiev = achievement_prefs.getBoolean("achiev_60_wave_5_guard", false);
		if (achiev) { achiev_60_id = R.drawable.achiev_60_wave_5_guard; }
		else { achiev_60_id = R.drawable.achiev_60_wave_5_guard_grey; }
		achiev = achievement_prefs.getBoolean("achiev_61_wave_10_guard", false);
		if (achiev) { achiev_61_id = R.drawable.achiev_61_wave_10_guard; }
		else { achiev_61_id = R.drawable.achiev_61_wave_10_guard_grey; }
		achiev = achievement_prefs.getBoolean("achiev_62_wave_15_guard", false);
		if (achiev) { achiev_62_id = R.drawable.achiev_62_wave_15_guard; }
		else { achiev_62_id = R.drawable.achiev_62_wave_15_guard_grey; }
		achiev = achievement_prefs.getBoolean("achiev_63_wave_20_guard", false);
		if (achiev) { achiev_63_id = R.drawable.achiev_63_wave_20_guard; }
		else { achiev_63_id = R.drawable.achiev_63_wave_20_guard_grey; }
		achiev = achievement_prefs.getBoolean("achiev_64_wave_1_cruiser", false);
		if (achiev) { achiev_64_id = R.drawable.achiev_64_wave_1_cruiser; }
		else { achiev_64_id = R.drawable.achiev_64_wave_1_cruiser_grey; }
		achiev = achievement_prefs.getBoolean("achiev_65_wave_5_cruiser", false);
		if (achiev) { achiev_65_id = R.drawable.achiev_65_wave_5_cruiser; }
		else { achiev_65_id = R.drawable.achiev_65_wave_5_cruiser_grey; }
		achiev = achievement_prefs.getBoolean("achiev_66_wave_10_cruiser", false);
		if (achiev) { achiev_66_id = R.drawable.achiev_66_wave_10_cruiser; }
		else { achiev_66_id = R.drawable.achiev_66_wave_10_cruiser_grey; }
		achiev = achievement_prefs.getBoolean("achiev_67_wave_15_cruiser", false);
		if (achiev) { achiev_67_id = R.drawable.achiev_67_wave_15_cruiser; }
		else { achiev_67_id = R.drawable.achiev_67_wave_15_cruiser_grey; }
		achiev = achievement_prefs.getBoolean("achiev_68_wave_20_cruiser", false);
		if (achiev) { achiev_68_id = R.drawable.achiev_68_wave_20_cruiser; }
		else { achiev_68_id = R.drawable.achiev_68_wave_20_cruiser_grey; }
		achiev = achievement_prefs.getBoolean("achiev_69_wave_1_decree", false);
		if (achiev) { achiev_69_id = R.drawable.achiev_69_wave_1_decree; }
		else { achiev_69_id = R.drawable.achiev_69_wave_1_decree_grey; }
		achiev = achievement_prefs.getBoolean("achiev_70_wave_5_decree", false);
		if (achiev) { achiev_70_id = R.drawable.achiev_70_wave_5_decree; }
		else { achiev_70_id = R.drawable.achiev_70_wave_5_decree_grey; }
		achiev = achievement_prefs.getBoolean("achiev_71_wave_10_decree", false);
		if (achiev) { achiev_71_id = R.drawable.achiev_71_wave_10_decree; }
		else { achiev_71_id = R.drawable.achiev_71_wave_10_decree_grey; }
		achiev = achievement_prefs.getBoolean("achiev_72_wave_15_decree", false);
		if (achiev) { achiev_72_id = R.drawable.achiev_72_wave_15_decree; }
		else { achiev_72_id = R.drawable.achiev_72_wave_15_decree_grey; }
		achiev = achievement_prefs.getBoolean("achiev_73_wave_20_decree", false);
		if (achiev) { achiev_73_id = R.drawable.achiev_73_wave_20_decree; }
		else { achiev_73_id = R.drawable.achiev_73_wave_20_decree_grey; }
		achiev = achievement_prefs.getBoolean("achiev_74_wave_1_hammer", false);
		if (achiev) { achiev_74_id = R.drawable.achiev_74_wave_1_hammer; }
		else { achiev_74_id = R.drawable.achiev_74_wave_1_hammer_grey; }
		achiev = achievement_prefs.getBoolean("achiev_75_wave_5_hammer", false);
		if (achiev) { achiev_75_id = R.drawable.achiev_75_wave_5_hammer; }
		else { achiev_75_id = R.drawable.achiev_75_wave_5_hammer_grey; }
		achiev = achievement_prefs.getBoolean("achiev_76_wave_10_hammer", false);
		if (achiev) { achiev_76_id = R.drawable.achiev_76_wave_10_hammer; }
		else { achiev_76_id = R.drawable.achiev_76_wave_10_hammer_grey; }
		achiev = achievement_prefs.getBoolean("achiev_77_wave_15_hammer", false);
		if (achiev) { achiev_77_id = R.drawable.achiev_77_wave_15_hammer; }
		else { achiev_77_id = R.drawable.achiev_77_wave_15_hammer_grey; }
		achiev = achievement_prefs.getBoolean("achiev_78_wave_20_hammer", false);
		if (achiev) { achiev_78_id = R.drawable.achiev_78_wave_20_hammer; }
		else { achiev_78_id = R.drawable.achiev_78_wave_20_hammer_grey; }
		achiev = achievement_prefs.getBoolean("achiev_79_wave_1_phantom", false);
		if (achiev) { achiev_79_id = R.drawable.achiev_79_wave_1_phantom; }
		else { achiev_79_id = R.drawable.achiev_79_wave_1_phantom_grey; }
		achiev = achievement_prefs.getBoolean("achiev_80_wave_5_phantom", false);
		if (achiev) { achiev_80_id = R.drawable.achiev_80_wave_5_phantom; }
		else { achiev_80_id = R.drawable.achiev_80_wave_5_phantom_grey; }
		achiev = achievement_prefs.getBoolean("achiev_81_wave_10_phantom", false);
		if (achiev) { achiev_81_id = R.drawable.achiev_81_wave_10_phantom; }
		else { achiev_81_id = R.drawable.achiev_81_wave_10_phantom_grey; }
		achiev = achievement_prefs.getBoolean("achiev_82_wave_15_phantom", false);
		if (achiev) { achiev_82_id = R.drawable.achiev_82_wave_15_phantom; }
		else { achiev_82_id = R.drawable.achiev_82_wave_15_phantom_grey; }
		achiev = achievement_prefs.getBoolean("achiev_83_wave_20_phantom", false);
		if (achiev) { achiev_83_id = R.drawable.achiev_83_wave_20_phantom; }
		else { achiev_83_id = R.drawable.achiev_83_wave_20_phantom_grey; }
		achiev = achievement_prefs.getBoolean("achiev_84_wave_1_stinger", false);
		if (achiev) { achiev_84_id = R.drawable.achiev_84_wave_1_stinger; }
		else { achiev_84_id = R.drawable.achiev_84_wave_1_stinger_grey; }
		achiev = achievement_prefs.getBoolean("achiev_85_wave_5_stinger", false);
		if (achiev) { achiev_85_id = R.drawable.achiev_85_wave_5_stinger; }
		else { achiev_85_id = R.drawable.achiev_85_wave_5_stinger_grey; }
		achiev = achievement_prefs.getBoolean("achiev_86_wave_10_stinger", false);
		if (achiev) { achiev_86_id = R.drawable.achiev_86_wave_10_stinger; }
		else { achiev_86_id = R.drawable.achiev_86_wave_10_stinger_grey; }
		achiev = achievement_prefs.getBoolean("achiev_87_wave_15_stinger", false);
		if (achiev) { achiev_87_id = R.drawable.achiev_87_wave_15_stinger; }
		else { achiev_87_id = R.drawable.achiev_87_wave_15_stinger_grey; }
		achiev = achievement_prefs.getBoolean("achiev_88_wave_20_stinger", false);
		if (achiev) { achiev_88_id = R.drawable.achiev_88_wave_20_stinger; }
		else { achiev_88_id = R.drawable.achiev_88_wave_20_stinger_grey; }
		achiev = achievement_prefs.getBoolean("achiev_89_wave_1_seeker", false);
		if (achiev) { achiev_89_id = R.drawable.achiev_89_wave_1_seeker; }
		else { achiev_89_id = R.drawable.achiev_89_wave_1_seeker_grey; }
		achiev = achievement_prefs.getBoolean("achiev_90_wave_5_seeker", false);
		if (achiev) { achiev_90_id = R.drawable.achiev_90_wave_5_seeker; }
		else { achiev_90_id = R.drawable.achiev_90_wave_5_seeker_grey; }
		achiev = achievement_prefs.getBoolean("achiev_91_wave_10_seeker", false);
		if (achiev) { achiev_91_id = R.drawable.achiev_91_wave_10_seeker; }
		else { achiev_91_id = R.drawable.achiev_91_wave_10_seeker_grey; }
		achiev = achievement_prefs.getBoolean("achiev_92_wave_15_seeker", false);
		if (achiev) { achiev_92_id = R.drawable.achiev_92_wave_15_seeker; }
		else { achiev_92_id = R.drawable.achiev_92_wave_15_seeker_grey; }
		achiev = achievement_prefs.getBoolean("achiev_93_wave_20_seeker", false);
		if (achiev) { achiev_93_id = R.drawable.achiev_93_wave_20_seeker; }
		else { achiev_93_id = R.drawable.achiev_93_wave_20_seeker_grey; }
		achiev = achievement_prefs.getBoolean("achiev_94_wave_1_scavenger", false);
		if (achiev) { achiev_94_id = R.drawable.achiev_94_wave_1_scavenger; }
		else { achiev_94_id = R.drawable.achiev_94_wave_1_scavenger_grey; }
		achiev = achievement_prefs.getBoolean("achiev_95_wave_5_scavenger", false);
		if (achiev) { achiev_95_id = R.drawable.achiev_95_wave_5_scavenger; }
		else { achiev_95_id = R.drawable.achiev_95_wave_5_scavenger_grey; }
		achiev = achievement_prefs.getBoolean("achiev_96_wave_10_scavenger", false);
		if (achiev) { achiev_96_id = R.drawable.achiev_96_wave_10_scavenger; }
		else { achiev_96_id = R.drawable.achiev_96_wave_10_scavenger_grey; }
		achiev = achievement_prefs.getBoolean("achiev_97_wave_15_scavenger", false);
		if (achiev) { achiev_97_id = R.drawable.achiev_97_wave_15_scavenger; }
		else { achiev_97_id = R.drawable.achiev_97_wave_15_scavenger_grey; }
		achiev = achievement_prefs.getBoolean("achiev_98_wave_20_scavenger", false);
		if (achiev) { achiev_98_id = R.drawable.achiev_98_wave_20_scavenger; }
		else { achiev_98_id = R.drawable.achiev_98_wave_20_scavenger_grey; }
		achiev = achievement_prefs.getBoolean("achiev_99_wave_1_confidence", false);
		if (achiev) { achiev_99_id = R.drawable.achiev_99_wave_1_confidence; }
		else { achiev_99_id = R.drawable.achiev_99_wave_1_confidence_grey; }
		achiev = achievement_prefs.getBoolean("achiev_100_wave_5_confidence", false);
		if (achiev) { achiev_100_id = R.drawable.achiev_100_wave_5_confidence; }
		else { achiev_100_id = R.drawable.achiev_100_wave_5_confidence_grey; }
		achiev = achievement_prefs.getBoolean("achiev_101_wave_10_confidence", false);
		if (achiev) { achiev_101_id = R.drawable.achiev_101_wave_10_confidence; }
		else { achiev_101_id = R.drawable.achiev_101_wave_10_confidence_grey; }
		achiev = achievement_prefs.getBoolean("achiev_102_wave_15_confidence", false);
		if (achiev) { achiev_102_id = R.drawable.achiev_102_wave_15_confidence; }
		else { achiev_102_id = R.drawable.achiev_102_wave_15_confidence_grey; }
		achiev = achievement_prefs.getBoolean("achiev_103_wave_20_confidence", false);
		if (achiev) { achiev_103_id = R.drawable.achiev_103_wave_20_confidence; }
		else { achiev_103_id = R.drawable.achiev_103_wave_20_confidence_grey; }
		achiev = achievement_prefs.getBoolean("achiev_104_wave_1_sister", false);
		if (achiev) { achiev_104_id = R.drawable.achiev_104_wave_1_sister; }
		else { achiev_104_id = R.drawable.achiev_104_wave_1_sister_grey; }
		achiev = achievement_prefs.getBoolean("achiev_105_wave_5_sister", false);
		if (achiev) { achiev_105_id = R.drawable.achiev_105_wave_5_sister; }
		else { achiev_105_id = R.drawable.achiev_105_wave_5_sister_grey; }
		achiev = achievement_prefs.getBoolean("achiev_106_wave_10_sister", false);
		if (achiev) { achiev_106_id = R.drawable.achiev_106_wave_10_sister; }
		else { achiev_106_id = R.drawable.achiev_106_wave_10_sister_grey; }
		achiev = achievement_prefs.getBoolean("achiev_107_wave_15_sister", false);
		if (achiev) { achiev_107_id = R.drawable.achiev_107_wave_15_sister; }
		else { achiev_107_id = R.drawable.achiev_107_wave_15_sister_grey; }
		achiev = achievement_prefs.getBoolean("achiev_108_wave_20_sister", false);
		if (achiev) { achiev_108_id = R.drawable.achiev_108_wave_20_sister; }
		else { achiev_108_id = R.drawable.achiev_108_wave_20_sister_grey; }
		// The last entry, index 109, breaks the five-key pattern and stands alone. That is why the
		// array below ends with achiev_108_id and achiev_109_id rather than a full row of three.
		achiev = achievement_prefs.getBoolean("achiev_109_selfish_sister", false);
		if (achiev) { achiev_109_id = R.drawable.achiev_109_selfish_sister; }
		else { achiev_109_id = R.drawable.achiev_109_selfish_sister_grey; }

		// Array order fixes display order, so element i is achiev_i_id. The rows of three are only
		// layout: 36 full rows cover indices 0 to 107 and the final row adds 108 and 109, giving
		// 110 elements. Inserting or skipping a field here would shift every later image to the
		// wrong position.
		image_id = new Integer[] { 
				achiev_0_id, achiev_1_id, achiev_2_id, 
				achiev_3_id, achiev_4_id, achiev_5_id, 
				achiev_6_id, achiev_7_id, achiev_8_id, 
				achiev_9_id, achiev_10_id, achiev_11_id, 
				achiev_12_id, achiev_13_id, achiev_14_id, 
				achiev_15_id, achiev_16_id, achiev_17_id, 
				achiev_18_id, achiev_19_id, achiev_20_id, 
				achiev_21_id, achiev_22_id, achiev_23_id, 
				achiev_24_id, achiev_25_id, achiev_26_id, 
				achiev_27_id, achiev_28_id, achiev_29_id, 
				achiev_30_id, achiev_31_id, achiev_32_id, 
				achiev_33_id, achiev_34_id, achiev_35_id, 
				achiev_36_id, achiev_37_id, achiev_38_id, 
				achiev_39_id, achiev_40_id, achiev_41_id, 
				achiev_42_id, achiev_43_id, achiev_44_id, 
				achiev_45_id, achiev_46_id, achiev_47_id, 
				achiev_48_id, achiev_49_id, achiev_50_id,
				achiev_51_id, achiev_52_id, achiev_53_id, 
				achiev_54_id, achiev_55_id, achiev_56_id, 
				achiev_57_id, achiev_58_id, achiev_59_id, 
				achiev_60_id, achiev_61_id, achiev_62_id, 
				achiev_63_id, achiev_64_id, achiev_65_id, 
				achiev_66_id, achiev_67_id, achiev_68_id, 
				achiev_69_id, achiev_70_id, achiev_71_id, 
				achiev_72_id, achiev_73_id, achiev_74_id, 
				achiev_75_id, achiev_76_id, achiev_77_id, 
				achiev_78_id, achiev_79_id, achiev_80_id, 
				achiev_81_id, achiev_82_id, achiev_83_id, 
				achiev_84_id, achiev_85_id, achiev_86_id, 
				achiev_87_id, achiev_88_id, achiev_89_id, 
				achiev_90_id, achiev_91_id, achiev_92_id, 
				achiev_93_id, achiev_94_id, achiev_95_id, 
				achiev_96_id, achiev_97_id, achiev_98_id, 
				achiev_99_id, achiev_100_id, achiev_101_id, 
				achiev_102_id, achiev_103_id, achiev_104_id, 
				achiev_105_id, achiev_106_id, achiev_107_id, 
				achiev_108_id, achiev_109_id
		};
	};

	@Override
	public int getCount() {
		// Returns 110, the array length, so the count follows automatically when entries are added
		// to image_id.
		return image_id.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed. Callers that need to know which achievement was tapped must
		// use the position, which equals the achievement index.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0, so click listeners receive 0 as their id argument and must
		// rely on the position instead.
		return 0;
	}

	@Override
	public View getView(int index, View view, ViewGroup viewGroup) {

		ImageView img;
		// A null view means the host has no recycled view to offer, so a new ImageView is built
		// and configured once. Recycled views keep these settings and only need their image
		// changed.
		if (view == null) {
			img = new ImageView(context);
			// These sizes are raw pixels, because AbsListView.LayoutParams takes pixel values with
			// no density scaling. With the 8-pixel padding below, each cell leaves 93 - 16 = 77 by
			// 115 - 16 = 99 pixels for the image.
			final int minWidth = 93, minHeight = 115;
			// The params type matches the AbsListView parent that hosts these cells, giving every
			// cell the same fixed width and height.
			img.setLayoutParams(new AbsListView.LayoutParams(minWidth, minHeight));
			// CENTER_CROP scales the drawable uniformly until it covers the 77 by 99 content area,
			// then crops the overflow. Images with a different aspect ratio are trimmed at the
			// edges rather than letterboxed.
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			img.setPadding(8, 8, 8, 8);
		} else {
			// The cast holds because views recycled into this adapter are ones its own getView
			// created, and every one of those is an ImageView.
			img = (ImageView) view;
		}
		// Runs for both new and recycled views; without it, a recycled view would keep showing the
		// previous position's image. The host passes an index from 0 to getCount() - 1, so the
		// lookup stays inside image_id.
		img.setImageResource(image_id[index]);

		// The same view is returned whether new or reused, which lets the host recycle it for
		// another position later.
		return img;
	}
	
}
