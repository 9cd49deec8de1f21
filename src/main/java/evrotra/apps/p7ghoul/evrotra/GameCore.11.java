package evrotra.apps.p7ghoul.evrotra;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.SurfaceView;
import android.view.View;
import java.util.ArrayList;

/**
 * Activity that holds the game state and player loadout, and listens for touches. Hardpoint n (1
 * to 6) maps to list index n - 1 in the playerHardpoints lists.
 */
public class GameCore extends Activity implements Runnable, View.OnTouchListener {

    /**
     * Passed to every BasicEntity created here, so it must be set before any weapon fires.
     */
    Context gameContext;

    /**
     * Matched by exact, case-sensitive equals against names such as "pr_frigate". A name not
     * listed in a branch makes that hardpoint fire nothing.
     */
    public String playershipType;
    public BasicEntity player;

    public int gameCounter;

    public GridMap map;

    public TickTimer ui_click_tick_timer;
    public boolean ui_click_off_cooldown;
    /**
     * Compared against map.getGameTicks() in updateUI, so it is measured in that clock's units,
     * not gameCounter's.
     */
    int ui_click_cooldown;

    //Weapon hardpoints
    public ArrayList<String> playerHardpoints;
    /**
     * Shots per burst for each hardpoint. The burst ends when the shot count equals this value
     * exactly, so it is expected to be a positive count.
     */
    public ArrayList<Integer> playerHardpointsRatings;
    /**
     * Minimum gameCounter ticks between bursts, per hardpoint. A hardpoint becomes ready only once
     * elapsed time is strictly greater than this.
     */
    public ArrayList<Integer> playerHardpointsCooldowns;

    public boolean hardpoint1_firing, hardpoint1_readyToFire;
    public int hardpoint1_times_fired;
    public TickTimer hardpoint1_cooldown;
    public boolean hardpoint2_firing, hardpoint2_readyToFire;
    public int hardpoint2_times_fired;
    public TickTimer hardpoint2_cooldown;
    public boolean hardpoint3_firing, hardpoint3_readyToFire;
    public int hardpoint3_times_fired;
    public TickTimer hardpoint3_cooldown;
    public boolean hardpoint4_firing, hardpoint4_readyToFire;
    public int hardpoint4_times_fired;
    public TickTimer hardpoint4_cooldown;
    /**
     * Hardpoints 5 and 6 have no readyToFire flag or cooldown timer, so only the burst count
     * limits them here.
     */
    public boolean hardpoint5_firing;
    public int hardpoint5_times_fired;
    public boolean hardpoint6_firing;
    public int hardpoint6_times_fired;

    //Hardpoint buttons
    public BasicEntity hardpointButton1, hardpointButton2, hardpointButton3, hardpointButton4;
    private boolean changedHardpointSprites, cinematicModeEnabled;

    /**
     * Surface holding the per-tick weapon, thruster and UI logic for the player ship.
     */
    public class GameSurface extends SurfaceView implements Runnable {

        /**
         * offsetAlongHull is overwritten in place with the world position. Callers pass a fresh
         * Point each time for this reason. The same object is then given to all three shots.
         */
        private void fireBuckshot(Point offsetAlongHull, double firingAngle) {
            DiceRoller dice = new DiceRoller(1, 3);

            //Some trig to rotate point around origin, w/o these the ship will be fired bow down
            float px = (float) player.getHeading().getX();
            float py = (float) player.getHeading().getY();

            //Apply rotated point offset
            Point pp = player.getXYpoint();
            // Rotates the hull offset by the ship heading (px, py) and then adds the ship
            // position. With heading (0, 1) and offset (6, -8), the rotated offset is (8, 6)
            // before the translation.
            offsetAlongHull.set((int) (offsetAlongHull.x * px - offsetAlongHull.y * py) + pp.x,
                    (int) (offsetAlongHull.y * px + offsetAlongHull.x * py) + pp.y);

            // Three pellets per trigger pull.
            for (int i = 0; i < 3; i++) {
                //Spread the shots with a small random angle
                double randAngle = Math.toRadians(i * 7 - 10 + dice.rollTotal());
                double firingAngleAdjusted = firingAngle + randAngle;
                // The entity type name decides the shot's own speed, which is read back below
                // through w.getVelocity().
                BasicEntity w = new BasicEntity("buckshot_player", map,
                        player.getMapGridLocation(), offsetAlongHull, gameContext);

                //Even more trig to rotate around the ship heading to set bullet heading
                float headx = (float) (px * Math.cos(firingAngleAdjusted)
                        - py * Math.sin(firingAngleAdjusted));
                float heady = (float) (px * Math.sin(firingAngleAdjusted)
                        + py * Math.cos(firingAngleAdjusted));
                w.setHeading(new Heading(headx, heady));

                //Transfer momentum; move velocity heading to bullet's and create new velocity
                //by adding up all the velocity headings

                //Ship velocity heading
                float tempvx = (float) player.getVelocityHeading().getX();
                float tempvy = (float) player.getVelocityHeading().getY();

                //Ship velocity
                float vel = player.getVelocity();

                //Shot velocity
                float shot_vel = w.getVelocity();

                //Create new velocity equal to sum of individual components
                float newV = (float) Math.sqrt(((headx * shot_vel + tempvx * vel) *
                        (headx * shot_vel + tempvx * vel)) + ((heady * shot_vel + tempvy * vel) *
                        (heady * shot_vel + tempvy * vel)));
                w.setVelocity(newV);
                // The velocity heading is given the summed vector, not the shot's facing, so a
                // pellet fired from a moving ship drifts with it.
                w.setVelocityHeading(new Heading(headx * shot_vel + tempvx * vel,
                        heady * shot_vel + tempvy * vel));

                map.addEntityToGrid(w);
                // Only the middle pellet makes a muzzle flash. It gets a copy of the point and the
                // unadjusted firingAngle.
                if (i == 1) {
                    playerMuzzleFlash(new Point(offsetAlongHull), new Heading(headx, heady),
                            firingAngle);
                }
            }
        }

        /**
         * Thrust direction is the ship heading rotated by thrustAngle, using the same rotation as
         * the bullet headings.
         */
        private void activateThruster(double thrustAngle, float acceleration, int thrustTime) {

            //Ship heading components
            float px = (float) player.getHeading().getX();
            float py = (float) player.getHeading().getY();

            //Rotate around the ship heading to set thrust heading
            float headx = (float) (px * Math.cos(thrustAngle) - py * Math.sin(thrustAngle));
            float heady = (float) (px * Math.sin(thrustAngle) + py * Math.cos(thrustAngle));
            Heading h = new Heading(headx, heady);
            player.activateThruster(h, acceleration, thrustTime);
        }

        /**
         * Checks run in order. Any name containing "cannon" or "buckshot" matches the first two
         * branches. The rest need an exact name. An unknown name does nothing. hardpointNumber
         * must be a valid index into playerHardpoints.
         */
        private void firingPlayerWeapons(int hardpointNumber, Point offsetAlongHull,
                                         double firingAngle) {
            if (playerHardpoints.get(hardpointNumber).contains("cannon")) {
                fireCannon(offsetAlongHull, firingAngle);
            } else if (playerHardpoints.get(hardpointNumber).contains("buckshot")) {
                fireBuckshot(offsetAlongHull, firingAngle);
            } else if (playerHardpoints.get(hardpointNumber).equals("sniper")) {
                fireSniper(offsetAlongHull, firingAngle);
            } else if (playerHardpoints.get(hardpointNumber).equals("bomb")) {
                fireBomb(offsetAlongHull, firingAngle);
            } else if (playerHardpoints.get(hardpointNumber).equals("mine")) {
                dropMine();
            } else if (playerHardpoints.get(hardpointNumber).equals("side_thruster")) {
                // Thrust points opposite the hardpoint's firing direction, so the ship is pushed
                // away from that side.
                activateThruster(firingAngle - Math.PI, 1, 300);
            }
        }

        /**
         * Runs each active burst for one shot per call. Offsets are in hull coordinates relative
         * to the ship heading. Angles are relative to that heading, and the left and right pairs
         * mirror each other's y and angle sign.
         */
        private void firePlayerWeapons() {
            //Hull offsets and firing angles per ship type and hardpoint

            if (hardpoint1_firing) {
                // Counted before firing and even when the ship type has no entry for this
                // hardpoint. An unlisted type still ends its burst on schedule without firing.
                hardpoint1_times_fired++;
                if (playershipType.equals("pr_frigate")) {
                    firingPlayerWeapons(0, new Point((int) 6, (int) -8),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_procyon")) {
                    firingPlayerWeapons(0, new Point((int) -10, (int) 0),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_ross")) {
                    firingPlayerWeapons(0, new Point((int) -20, (int) -10),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_shoemaker")) {
                    firingPlayerWeapons(0, new Point((int) 22, (int) -10),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(0, new Point((int) 5, (int) -10),
                            -Math.PI / 4);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(0, new Point((int) -22, (int) -22),
                            -Math.PI / 2);
                } else if (playershipType.equals("vc_harrasser")) {
                    firingPlayerWeapons(0, new Point((int) 9, (int) 0),
                            0);
                } else if (playershipType.equals("vc_guard")) {
                    firingPlayerWeapons(0, new Point((int) 0, (int) -24),
                            0);
                } else if (playershipType.equals("vc_cruiser")) {
                    firingPlayerWeapons(0, new Point((int) 35, (int) -52),
                            -Math.PI / 2);
                } else if (playershipType.equals("confidence")) {
                    firingPlayerWeapons(0, new Point((int) 12, (int) -5),
                            -Math.PI / 2);
                } else if (playershipType.equals("selfish_sister")) {
                    firingPlayerWeapons(0, new Point((int) 26, (int) -13),
                            -Math.PI / 4);
                } else if (playershipType.equals("sv_seeker")) {
                    firingPlayerWeapons(0, new Point((int) 10, (int) 0),
                            0);
                } else if (playershipType.equals("sv_stinger")) {
                    firingPlayerWeapons(0, new Point((int) -4, (int) 0),
                            -Math.PI / 4);
                } else if (playershipType.equals("sv_scavenger")) {
                    firingPlayerWeapons(0, new Point((int) -10, (int) -19),
                            0);
                } else if (playershipType.equals("sv_cruiser")) {
                    firingPlayerWeapons(0, new Point((int) -30, (int) -70),
                            0);
                } else if (playershipType.equals("rf_decree")) {
                    firingPlayerWeapons(0, new Point((int) 20, (int) 0),
                            0);
                } else if (playershipType.equals("rf_hammer")) {
                    firingPlayerWeapons(0, new Point((int) 38, (int) -15),
                            -Math.PI / 4);
                } else if (playershipType.equals("rf_phantom")) {
                    firingPlayerWeapons(0, new Point((int) 45, (int) -30),
                            0);
                }

                //This turns off firing after a set number of shots fired.
                if (hardpoint1_times_fired == playerHardpointsRatings.get(0)) {
                    hardpoint1_times_fired = 0;
                    hardpoint1_firing = false;
                }
            }
            if (hardpoint2_firing) {
                hardpoint2_times_fired++;
                if (playershipType.equals("pr_frigate")) {
                    firingPlayerWeapons(1, new Point((int) 6, (int) 8),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_ross")) {
                    firingPlayerWeapons(1, new Point((int) -20, (int) 10),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_procyon")) {
                    firingPlayerWeapons(1, new Point((int) -10, (int) 0),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_shoemaker")) {
                    firingPlayerWeapons(1, new Point((int) 40, (int) 0),
                            0);
                } else if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(1, new Point((int) 5, (int) 10),
                            Math.PI / 4);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(1, new Point((int) -22, (int) 22),
                            Math.PI / 2);
                } else if (playershipType.equals("vc_guard")) {
                    firingPlayerWeapons(1, new Point((int) 0, (int) 24),
                            0);
                } else if (playershipType.equals("vc_cruiser")) {
                    firingPlayerWeapons(1, new Point((int) 35, (int) 52),
                            Math.PI / 2);
                } else if (playershipType.equals("confidence")) {
                    firingPlayerWeapons(1, new Point((int) 12, (int) 5),
                            Math.PI / 2);
                } else if (playershipType.equals("selfish_sister")) {
                    firingPlayerWeapons(1, new Point((int) 26, (int) 13),
                            Math.PI / 4);
                } else if (playershipType.equals("sv_stinger")) {
                    firingPlayerWeapons(1, new Point((int) -4, (int) 0),
                            Math.PI / 4);
                } else if (playershipType.equals("sv_scavenger")) {
                    firingPlayerWeapons(1, new Point((int) -10, (int) 19),
                            0);
                } else if (playershipType.equals("sv_cruiser")) {
                    firingPlayerWeapons(1, new Point((int) -30, (int) 70),
                            0);
                } else if (playershipType.equals("rf_hammer")) {
                    firingPlayerWeapons(1, new Point((int) 38, (int) 15),
                            Math.PI / 4);
                } else if (playershipType.equals("rf_phantom")) {
                    firingPlayerWeapons(1, new Point((int) 45, (int) 30),
                            0);
                }

                //This turns off firing after a set number of shots fired.
                if (hardpoint2_times_fired == playerHardpointsRatings.get(1)) {
                    hardpoint2_times_fired = 0;
                    hardpoint2_firing = false;
                }
            }
            if (hardpoint3_firing) {
                hardpoint3_times_fired++;
                if (playershipType.equals("pr_frigate")) {
                    firingPlayerWeapons(2, new Point((int) -26, (int) 10),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_ross")) {
                    firingPlayerWeapons(2, new Point((int) -40, (int) 0),
                            Math.PI);
                } else if (playershipType.equals("pr_shoemaker")) {
                    firingPlayerWeapons(2, new Point((int) 22, (int) 10),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(2, new Point((int) -18, (int) 20),
                            Math.PI / 2);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(2, new Point((int) -44, (int) 22),
                            Math.PI / 2);
                } else if (playershipType.equals("sv_cruiser")) {
                    firingPlayerWeapons(2, new Point((int) -30, (int) 60),
                            0);
                } else if (playershipType.equals("vc_cruiser")) {
                    firingPlayerWeapons(2, new Point((int) 10, (int) 10),
                            3 * Math.PI / 4);
                } else if (playershipType.equals("confidence")) {
                    firingPlayerWeapons(2, new Point((int) -25, (int) 10),
                            3 * Math.PI / 4);
                } else if (playershipType.equals("rf_hammer")) {
                    firingPlayerWeapons(2, new Point((int) 25, (int) 25),
                            Math.PI / 2);
                } else if (playershipType.equals("rf_phantom")) {
                    firingPlayerWeapons(2, new Point((int) 45, (int) 15),
                            0);
                }

                //This turns off firing after a set number of shots fired.
                if (hardpoint3_times_fired == playerHardpointsRatings.get(2)) {
                    hardpoint3_times_fired = 0;
                    hardpoint3_firing = false;
                }
            }
            if (hardpoint4_firing) {
                hardpoint4_times_fired++;
                if (playershipType.equals("pr_frigate")) {
                    firingPlayerWeapons(3, new Point((int) -26, (int) -10),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(3, new Point((int) -36, (int) 10),
                            3 * Math.PI / 4);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(3, new Point((int) -66, (int) 22),
                            Math.PI / 2);
                } else if (playershipType.equals("sv_cruiser")) {
                    firingPlayerWeapons(3, new Point((int) -30, (int) -60),
                            0);
                } else if (playershipType.equals("vc_cruiser")) {
                    firingPlayerWeapons(3, new Point((int) 10, (int) -10),
                            -3 * Math.PI / 4);
                } else if (playershipType.equals("confidence")) {
                    firingPlayerWeapons(3, new Point((int) -25, (int) -10),
                            -3 * Math.PI / 4);
                } else if (playershipType.equals("rf_hammer")) {
                    firingPlayerWeapons(3, new Point((int) 25, (int) -25),
                            -Math.PI / 2);
                } else if (playershipType.equals("rf_phantom")) {
                    firingPlayerWeapons(3, new Point((int) 45, (int) -15),
                            0);
                }
                //This turns off firing after a set number of shots fired.
                if (hardpoint4_times_fired == playerHardpointsRatings.get(3)) {
                    hardpoint4_times_fired = 0;
                    hardpoint4_firing = false;
                }
            }
            if (hardpoint5_firing) {
                hardpoint5_times_fired++;
                if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(4, new Point((int) -36, (int) -10),
                            -3 * Math.PI / 4);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(4, new Point((int) -66, (int) -22),
                            -Math.PI / 2);
                }

                //This turns off firing after a set number of shots fired.
                if (hardpoint5_times_fired == playerHardpointsRatings.get(4)) {
                    hardpoint5_times_fired = 0;
                    hardpoint5_firing = false;
                }
            }
            if (hardpoint6_firing) {
                hardpoint6_times_fired++;
                if (playershipType.equals("pr_nova")) {
                    firingPlayerWeapons(5, new Point((int) -18, (int) -20),
                            -Math.PI / 2);
                } else if (playershipType.equals("pr_yidilzi")) {
                    firingPlayerWeapons(5, new Point((int) -44, (int) -22),
                            -Math.PI / 2);
                }

                //This turns off firing after a set number of shots fired.
                if (hardpoint6_times_fired == playerHardpointsRatings.get(5)) {
                    hardpoint6_times_fired = 0;
                    hardpoint6_firing = false;
                }
            }
        }

        /**
         * Called per update. UI click cooldown is checked first, then weapon readiness.
         */
        private void updateUI() {
            //UI click timeout timer
            if (!ui_click_off_cooldown) {
                // The UI click cooldown runs on map game ticks, while the hardpoint cooldowns
                // below use gameCounter.
                if (ui_click_tick_timer.getElapsed(map.getGameTicks()) > ui_click_cooldown) {
                    ui_click_off_cooldown = true;
                }
            }

            //This will check the cooldown for the weapons
            Reset_HardpointCooldowns_PR_Frigate();
            Reset_HardpointCooldowns_PR_Procyon();
            Reset_HardpointCooldowns_PR_Ross();
            Reset_HardpointCooldowns_PR_Shoemaker();
            Reset_HardpointCooldowns_PR_Nova();
            Reset_HardpointCooldowns_PR_Yidilzi();
            Reset_HardpointCooldowns_VC_Harrasser();
            Reset_HardpointCooldowns_VC_Guard();
            Reset_HardpointCooldowns_VC_Cruiser();
            Reset_HardpointCooldowns_SV_Seeker();
            Reset_HardpointCooldowns_SV_Stinger();
            Reset_HardpointCooldowns_SV_Scavenger();
            Reset_HardpointCooldowns_SV_Cruiser();
            Reset_HardpointCooldowns_RF_Decree();
            Reset_HardpointCooldowns_RF_Hammer();
            Reset_HardpointCooldowns_RF_Phantom();
            Reset_HardpointCooldowns_Confidence();
            Reset_HardpointCooldowns_Selfish_Sister();
        }

        //Super repetitive method, but it works...
        private void Reset_HardpointCooldowns_PR_Frigate() {
            // Buttons 1 and 4 use the "left" sprite prefix and buttons 2 and 3 use "right". The
            // sprite name is the prefix plus the hardpoint's weapon name, so each weapon name
            // needs a matching sprite sheet.
            if (playershipType.equals("pr_frigate")) {
                if (!hardpoint1_readyToFire && !cinematicModeEnabled) {
                    // Strictly greater, so a cooldown of 0 still needs at least one tick to pass.
                    if (hardpoint1_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get
                            (0)) {
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" +
                                playerHardpoints.get(0));
                    }
                } else {
                    // In cinematic mode the cooldown check is skipped. The hardpoint is set ready
                    // and its sprite reset only while changedHardpointSprites is still false, and
                    // this branch sets that flag.
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint1_readyToFire = true;
                        hardpointButton1.setSpritesheet("ui_ship_hardpoint_left_" +
                                playerHardpoints.get(0));
                    }
                }
                if (!hardpoint2_readyToFire && !cinematicModeEnabled) {
                    if (hardpoint2_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get
                            (1)) {
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" +
                                playerHardpoints.get(1));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint2_readyToFire = true;
                        hardpointButton2.setSpritesheet("ui_ship_hardpoint_right_" +
                                playerHardpoints.get(1));
                    }
                }
                if (!hardpoint3_readyToFire && !cinematicModeEnabled) {
                    if (hardpoint3_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get
                            (2)) {
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" +
                                playerHardpoints.get(2));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint3_readyToFire = true;
                        hardpointButton3.setSpritesheet("ui_ship_hardpoint_right_" +
                                playerHardpoints.get(2));
                    }
                }
                if (!hardpoint4_readyToFire && !cinematicModeEnabled) {
                    if (hardpoint4_cooldown.getElapsed(gameCounter) > playerHardpointsCooldowns.get
                            (3)) {
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_left_" +
                                playerHardpoints.get(3));
                    }
                } else {
                    if (cinematicModeEnabled && !changedHardpointSprites) {
                        changedHardpointSprites = true;
                        hardpoint4_readyToFire = true;
                        hardpointButton4.setSpritesheet("ui_ship_hardpoint_left_" +
                                playerHardpoints.get(3));
                    }
                }
            }
        }
    }
}
