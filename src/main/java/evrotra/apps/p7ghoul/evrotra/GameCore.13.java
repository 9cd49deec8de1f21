package evrotra.apps.p7ghoul.evrotra;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;

public class GameCore extends Activity implements Runnable, View.OnTouchListener
{
	/**
	 * Passed to every hardpoint timer's getElapsed, so all cooldowns are measured against this one
	 * counter.
	 */
	public int gameCounter;

	/* PLAYER SHIP INFORMATION COLLECTIONS */

	public ArrayList<String> playerHardpoints;

	/**
	 * Index N-1 here is the cooldown compared against hardpointN_cooldown's elapsed count.
	 */
	public ArrayList<Integer> playerHardpointsCooldowns; //ALWAYS CORRESPONDS WITH THE ArrayList<String> HARDPOINTS

	public String playershipType; //WARNING: playershipType must be in lowercase,
								  //as these Strings are compared against typed names, ie:
								  //playershipType.equals("pr_nova")
								  //"Selfish Sister" ISN'T THE SAME THING AS "selfish_sister"!

	/* PLAYER SHIP INFORMATION COLLECTIONS */
	
	/* PLAYER HARDPOINT TRACKING TIMERS */
	
	public TickTimer hardpoint1_cooldown;
	/**
	 * Each timer is measured against gameCounter. Slots 3 to 6 are read only by the six-slot ship
	 * types.
	 */
	public TickTimer hardpoint2_cooldown;
	public TickTimer hardpoint3_cooldown;
	public TickTimer hardpoint4_cooldown;
	public TickTimer hardpoint5_cooldown;
	public TickTimer hardpoint6_cooldown;
	
	/* PLAYER HARDPOINT TRACKING TIMERS */

	/* PLAYER HARDPOINT TRACKING (BOOLEAN) SETTINGS */
	   
	public boolean hardpoint1_readyToFire;
	/**
	 * A true value stops the cooldown check for that slot until something outside these methods
	 * sets it false again.
	 */
	public boolean hardpoint2_readyToFire;
	public boolean hardpoint3_readyToFire;
	public boolean hardpoint4_readyToFire;
	public boolean hardpoint5_readyToFire;
	public boolean hardpoint6_readyToFire;
	
	/* PLAYER HARDPOINT TRACKING (BOOLEAN) SETTINGS */

	private boolean changedHardpointSprites;

	/**
	 * While true, cooldown timers are ignored and hardpoints are forced ready once, as tracked by
	 * changedHardpointSprites.
	 */
	private boolean cinematicModeEnabled;

	/**
	 * Button N pairs with hardpointN_cooldown, hardpointN_readyToFire and index N-1 of
	 * playerHardpoints and playerHardpointsCooldowns.
	 */
	public BasicEntity hardpointButton1;
	public BasicEntity hardpointButton2;
	public BasicEntity hardpointButton3;
	public BasicEntity hardpointButton4;
	public BasicEntity hardpointButton5;
	public BasicEntity hardpointButton6;

	/**
	 * Reads and writes the outer GameCore fields directly, so these resets change the activity's
	 * hardpoint state.
	 */
	public class GameSurface extends SurfaceView implements Runnable
	{
		/************ PLAYERSHIP HARDPOINT COOLDOWN SETTINGS **********************/

		private void Reset_HardpointCooldowns_SV_Scavenger()
		{
			// Each reset method first checks its own ship type, so all of them can be called every
			// frame and only the matching one acts. A null playershipType throws here, and so does
			// any type not written in lowercase with underscores.
			if (playershipType.equals("sv_scavenger"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					// Strict comparison: the elapsed count must exceed the cooldown, and being
					// equal is not enough. For example, with a cooldown of 30 the slot becomes
					// ready at an elapsed count of 31. The cooldown Integer is unboxed, so a null
					// entry throws.
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						// The sprite name is a slot prefix plus the hardpoint's name. For example,
						// a hardpoint named "abc" gives "ui_ship_hardpoint_fore_abc". That
						// spritesheet must exist under exactly that name.
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					// In cinematic mode the cooldown check is skipped and the slot is forced ready
					// without reading its timer. The first slot that reaches this branch sets
					// changedHardpointSprites, so later slots in the same pass see it true and
					// skip this branch.
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
				}

				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					// Readiness and the sprite swap are set together, so the button shows the
					// ready sprite exactly when the slot becomes ready.
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
				}
			}
		}

		/**
		 * Same slots and "fore" prefix as sv_scavenger. Only indexes 0 and 1 are read, so two
		 * entries in each list are enough.
		 */
		private void Reset_HardpointCooldowns_VC_Guard()
		{
			if (playershipType.equals("vc_guard"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;
						hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(0));
				}

				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;
						hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_fore_" + playerHardpoints.get(1));
				}
			}
		}

		/**
		 * Two-slot ship. Its slots use the "ul" and "ur" prefixes, not the "fore" prefix used by
		 * sv_scavenger and vc_guard.
		 */
		private void Reset_HardpointCooldowns_SV_Stinger()
		{
			if (playershipType.equals("sv_stinger"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;

						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
				}

				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;

						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
				}
			}
		}

		/**
		 * Same layout and prefixes as sv_stinger. The type string is lowercase with an underscore,
		 * unlike the ship's display name.
		 */
		private void Reset_HardpointCooldowns_Selfish_Sister()
		{
			if (playershipType.equals("selfish_sister"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;

						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
				}

				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;

						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
				}
			}
		}

		/**
		 * This ship reads indexes 0 to 5, so playerHardpoints and playerHardpointsCooldowns must
		 * each hold at least six entries. A shorter list throws IndexOutOfBoundsException.
		 */
		private void Reset_HardpointCooldowns_PR_Nova()
		{
			if (playershipType.equals("pr_nova"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;

						hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_ul_" + playerHardpoints.get(0));
				}
				
				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;

						hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_ur_" + playerHardpoints.get(1));
				}

				if (!hardpoint3_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2))
					{
						hardpoint3_readyToFire = true;

						// This slot uses a side prefix, unlike slots 1 and 2 of this ship, which
						// use ul and ur.
						hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint3_readyToFire = true;
					hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
				}

				if (!hardpoint4_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3))
					{
						hardpoint4_readyToFire = true;

						hardpointButton4.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(3));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint4_readyToFire = true;
					hardpointButton4.setSpritesheet("ui_ship_hardpoint_dr_" + playerHardpoints.get(3));
				}
				
				if (!hardpoint5_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint5_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(4))
					{
						hardpoint5_readyToFire = true;

						hardpointButton5.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(4));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint5_readyToFire = true;
					hardpointButton5.setSpritesheet("ui_ship_hardpoint_dl_" + playerHardpoints.get(4));
				}
				
				if (!hardpoint6_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint6_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(5))
					{
						hardpoint6_readyToFire = true;

						hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint6_readyToFire = true;
					hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
				}
			}
		}

		/**
		 * Six slots, like pr_nova, but several slots use a different sprite prefix from pr_nova's.
		 * A name change here must match the spritesheet names for this ship.
		 */
		private void Reset_HardpointCooldowns_PR_Yidilzi()
		{
			if (playershipType.equals("pr_yidilzi"))
			{
				if (!hardpoint1_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(0))
					{
						hardpoint1_readyToFire = true;

						hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint1_readyToFire = true;
					hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(0));
				}

				if (!hardpoint2_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(1))
					{
						hardpoint2_readyToFire = true;

						hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint2_readyToFire = true;
					hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(1));
				}

				if (!hardpoint3_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(2))
					{
						hardpoint3_readyToFire = true;

						hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint3_readyToFire = true;
					hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(2));
				}

				if (!hardpoint4_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(3))
					{
						hardpoint4_readyToFire = true;

						hardpointButton4.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(3));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint4_readyToFire = true;
					hardpointButton4.setSpritesheet("ui_ship_hardpoint_right_" + playerHardpoints.get(3));
				}

				if (!hardpoint5_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint5_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(4))
					{
						hardpoint5_readyToFire = true;

						hardpointButton5.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(4));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint5_readyToFire = true;
					hardpointButton5.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(4));
				}

				if (!hardpoint6_readyToFire && !cinematicModeEnabled)
				{
					if(hardpoint6_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get(5))
					{
						hardpoint6_readyToFire = true;

						hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
					}
				}
				else if (cinematicModeEnabled && !changedHardpointSprites)
				{
					changedHardpointSprites = true;
					hardpoint6_readyToFire = true;
					hardpointButton6.setSpritesheet("ui_ship_hardpoint_left_" + playerHardpoints.get(5));
				}
			}
		}
		
	}
}
