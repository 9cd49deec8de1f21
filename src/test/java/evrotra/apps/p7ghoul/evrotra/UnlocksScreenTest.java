/*
 * Opens the achievements screen from the main menu's unlocks button with one achievement stored as
 * earned. The grid must hold 110 tiles: the earned tile at position 2 shows its coloured drawable
 * and the unearned tile at 0 its grey one.
 */
package evrotra.apps.p7ghoul.evrotra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;

public class UnlocksScreenTest extends RobolectricHost {
	@Test
	public void unlocksButtonShowsEveryAchievementColouredOrGrey() {
		licensedInstall();
		prefs("achievements").edit().putBoolean("achiev_2_finish_act_1", true).commit();
		MainMenuActivity menu = launch(launcherIntent());
		tap(menu, "ui_activity_mainmenu_unlocks_button");
		EncyclopediaActivity unlocks = follow(menu);

		GridView grid = unlocks.findViewById(R.id.achievement_grid);
		assertEquals(110, grid.getAdapter().getCount());
		assertEquals(R.drawable.achiev_2_finish_act_1, drawableOf(grid, 2));
		assertEquals(R.drawable.achiev_0_die_once_grey, drawableOf(grid, 0));
	}

	/**
	 * Builds the tile for a position and reads back the resource id its drawable was created from.
	 */
	private static int drawableOf(GridView grid, int position) {
		ImageView tile = (ImageView) grid.getAdapter().getView(position, null, grid);
		return shadowOf(tile.getDrawable()).getCreatedFromResId();
	}
}
