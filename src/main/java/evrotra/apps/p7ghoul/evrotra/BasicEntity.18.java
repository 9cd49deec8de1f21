package evrotra.apps.p7ghoul.evrotra;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

/**
 * Shared state for ships and the player ship: weapon timers, volley counters, shields and health,
 * keyed by entityType. Each firing method only acts for the type strings it lists and does nothing
 * for any other type.
 */
public class BasicEntity {
    private boolean shotByPlayer = false;
    private boolean invulnerable = false;
    private GridMap map;
    public String faction;
    private boolean isDead;
    private boolean hasDeathDecayTimer;
    private TickTimer deathDecayTimer;
    /**
     * These flags decide, per shooter faction, whether a hit on a non-player entity takes health.
     */
    public boolean canBeShotBy_pr;
    public boolean canBeShotBy_vc;
    public boolean canBeShotBy_rf;
    public boolean canBeShotBy_sv;
    /**
     * Its last stored time marks the last accepted hit on the player ship; see the 15-tick window
     * in actionHasBeenShot.
     */
    private TickTimer shieldRechargeTimer;
    private TickTimer foreCannonTimer;
    private int foreCannonShotsPerVolley;
    /**
     * The active cooldown always holds either the _small value (between shots) or the _big value
     * (after a full volley).
     */
    private int foreCannonCooldown;
    private int foreCannonCooldown_small;
    private int foreCannonCooldown_big;
    private int foreCannonTimesFired;
    private TickTimer left_broadsideCannonTimer;
    private int left_broadsideCannonShotsPerVolley;
    private int left_broadsideCannonCooldown;
    private int left_broadsideCannonCooldown_small;
    private int left_broadsideCannonCooldown_big;
    private int left_broadsideCannonTimesFired;
    private TickTimer right_broadsideCannonTimer;
    private int right_broadsideCannonShotsPerVolley;
    private int right_broadsideCannonCooldown;
    private int right_broadsideCannonCooldown_small;
    private int right_broadsideCannonCooldown_big;
    private int right_broadsideCannonTimesFired;
    private int currentShields;
    private Context gameContext;
    private String entityType;
    private GridPoint mapGridLocation;
    private int currentHealth;

    // Fires the port-side guns; after a full volley the longer cooldown applies.
    private void actionFireLeftBroadsideCannon() {
        if (entityType.equals("rf_broadside")) {
            // Firing needs strictly more elapsed ticks than the current cooldown. The short
            // cooldown is set before the volley check, so the long cooldown only covers the gap
            // after the last shot of a volley. Example with 3 shots per volley: shots 1 and 2
            // leave the short cooldown in place, and shot 3 switches to the long cooldown and
            // resets the counter to 0.
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                // Port guns use negative y offsets and an angle of -π/2 radians. The starboard
                // method mirrors these with positive y and +π/2.
                actionFireWeapon(new Point(70, -20), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(30, -20), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(0, -20), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(-40, -20), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(-80, -20), -1.5707963267948966, "rf");
                left_broadsideCannonTimesFired++;
                // The counter is only reset on an exact match. If shotsPerVolley is 0 or less, it
                // keeps climbing and the long cooldown is never used.
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("rf_crimsongiant")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-100, -45), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(-80, -45), -1.5707963267948966, "rf");
                actionFireWeapon(new Point(-60, -45), -1.5707963267948966, "rf");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("leo_carina")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                // Only the middle gun goes through actionFireWeapon; the two outer guns use
                // actionFireBlankWeapon.
                actionFireBlankWeapon(new Point(-51, -20), -1.5707963267948966, "pr");
                actionFireWeapon(new Point(-34, -20), -1.5707963267948966, "pr");
                actionFireBlankWeapon(new Point(-17, -20), -1.5707963267948966, "pr");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("rf_hammer")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(25, -25), -1.5707963267948966, "rf");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("vc_cruiser")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                // The bullet is tagged with the entity's own faction rather than a fixed faction
                // string.
                actionFireWeapon(new Point(35, -52), -1.5707963267948966, faction);
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_procyon")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-10, 0), -1.5707963267948966, "pr");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_ross")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-20, -10), -1.5707963267948966, "pr");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_shoemaker")) {
            if (left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
                left_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(22, -10), -1.5707963267948966, "pr");
                left_broadsideCannonTimesFired++;
                if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                    left_broadsideCannonTimesFired = 0;
                    left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("sv_battleship")
                && left_broadsideCannonTimer.getElapsed(map.getGameTicks()) > left_broadsideCannonCooldown) {
            left_broadsideCannonCooldown = left_broadsideCannonCooldown_small;
            left_broadsideCannonTimer.storeTime(map.getGameTicks());
            actionFireWeapon(new Point(0, -20), -1.5707963267948966, "sv");
            actionFireWeapon(new Point(5, -20), -1.5707963267948966, "sv");
            actionFireWeapon(new Point(40, -20), -1.5707963267948966, "sv");
            actionFireWeapon(new Point(45, -20), -1.5707963267948966, "sv");
            left_broadsideCannonTimesFired++;
            if (left_broadsideCannonTimesFired == left_broadsideCannonShotsPerVolley) {
                left_broadsideCannonTimesFired = 0;
                left_broadsideCannonCooldown = left_broadsideCannonCooldown_big;
            }
        }
    }

    // Fires the starboard guns; after a full volley the longer cooldown applies.
    private void actionFireRightBroadsideCannon() {
        if (entityType.equals("rf_crimsongiant")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-100, 45), 1.5707963267948966, "rf");
                actionFireWeapon(new Point(-80, 45), 1.5707963267948966, "rf");
                actionFireWeapon(new Point(-60, 45), 1.5707963267948966, "rf");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("leo_carina")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireBlankWeapon(new Point(-51, 20), 1.5707963267948966, "pr");
                actionFireWeapon(new Point(-34, 20), 1.5707963267948966, "pr");
                actionFireBlankWeapon(new Point(-17, 20), 1.5707963267948966, "pr");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("rf_hammer")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(25, 25), 1.5707963267948966, "rf");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("vc_cruiser")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(35, 52), 1.5707963267948966, faction);
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_procyon")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(10, 0), 1.5707963267948966, "pr");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_ross")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-20, 10), 1.5707963267948966, "pr");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("pr_shoemaker")) {
            if (right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
                right_broadsideCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(22, 10), 1.5707963267948966, "pr");
                right_broadsideCannonTimesFired++;
                if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                    right_broadsideCannonTimesFired = 0;
                    right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
                }
            }
        } else if (entityType.equals("sv_battleship")
                && right_broadsideCannonTimer.getElapsed(map.getGameTicks()) > right_broadsideCannonCooldown) {
            right_broadsideCannonCooldown = right_broadsideCannonCooldown_small;
            right_broadsideCannonTimer.storeTime(map.getGameTicks());
            actionFireWeapon(new Point(0, 20), 1.5707963267948966, "sv");
            actionFireWeapon(new Point(5, 20), 1.5707963267948966, "sv");
            actionFireWeapon(new Point(40, 20), 1.5707963267948966, "sv");
            actionFireWeapon(new Point(45, 20), 1.5707963267948966, "sv");
            right_broadsideCannonTimesFired++;
            if (right_broadsideCannonTimesFired == right_broadsideCannonShotsPerVolley) {
                right_broadsideCannonTimesFired = 0;
                right_broadsideCannonCooldown = right_broadsideCannonCooldown_big;
            }
        }
    }

    /**
     * The fore-left and fore-right guns share foreCannonTimer, foreCannonCooldown and
     * foreCannonTimesFired. A shot from either side counts toward the same volley and restarts the
     * same cooldown.
     */
    private void actionFireForeLeftCannon() {
        if (entityType.equals("rf_hammer")) {
            if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
                foreCannonCooldown = foreCannonCooldown_small;
                foreCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(38, -15), -0.7853981633974483, "rf");
                foreCannonTimesFired++;
                if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                    foreCannonTimesFired = 0;
                    foreCannonCooldown = foreCannonCooldown_big;
                }
            }
        } else if (entityType.equals("sv_stinger")) {
            if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
                foreCannonCooldown = foreCannonCooldown_small;
                foreCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-4, 0), -0.7853981633974483, faction);
                foreCannonTimesFired++;
                if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                    foreCannonTimesFired = 0;
                    foreCannonCooldown = foreCannonCooldown_big;
                }
            }
        } else if (entityType.equals("vc_cruiser")
                && foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
            foreCannonCooldown = foreCannonCooldown_small;
            foreCannonTimer.storeTime(map.getGameTicks());
            // Unlike the other fore guns, the cruiser fires at ±3π/4 radians rather than ±π/4. The
            // bullets are tagged with the entity's own faction instead of a fixed faction string.
            actionFireWeapon(new Point(10, -10), -2.356194490192345, faction);
            foreCannonTimesFired++;
            if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                foreCannonTimesFired = 0;
                foreCannonCooldown = foreCannonCooldown_big;
            }
        }
    }

    private void actionFireForeRightCannon() {
        if (entityType.equals("rf_hammer")) {
            if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
                foreCannonCooldown = foreCannonCooldown_small;
                foreCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(38, 15), 0.7853981633974483, "rf");
                foreCannonTimesFired++;
                if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                    foreCannonTimesFired = 0;
                    foreCannonCooldown = foreCannonCooldown_big;
                }
            }
        } else if (entityType.equals("sv_stinger")) {
            if (foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
                foreCannonCooldown = foreCannonCooldown_small;
                foreCannonTimer.storeTime(map.getGameTicks());
                actionFireWeapon(new Point(-4, 0), 0.7853981633974483, faction);
                foreCannonTimesFired++;
                if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                    foreCannonTimesFired = 0;
                    foreCannonCooldown = foreCannonCooldown_big;
                }
            }
        } else if (entityType.equals("vc_cruiser")
                && foreCannonTimer.getElapsed(map.getGameTicks()) > foreCannonCooldown) {
            foreCannonCooldown = foreCannonCooldown_small;
            foreCannonTimer.storeTime(map.getGameTicks());
            actionFireWeapon(new Point(10, 10), 2.356194490192345, faction);
            foreCannonTimesFired++;
            if (foreCannonTimesFired == foreCannonShotsPerVolley) {
                foreCannonTimesFired = 0;
                foreCannonCooldown = foreCannonCooldown_big;
            }
        }
    }

    // The player ship's shields absorb damage first; other entities only take damage
    // from factions that are allowed to hit them.
    public void actionHasBeenShot(String faction, int dmg, boolean playerDamage) {
        if (!invulnerable) {
            // Here faction is the parameter (the shooter's side), which shadows the field of the
            // same name. It must be non-null, because equals is called on it. A player ship hit by
            // "pr" skips this branch and falls through to the canBeShotBy_pr check below.
            if (entityType.equals("playership") && !faction.equals("pr")) {
                // Hits arriving less than 15 ticks after the last accepted hit are dropped
                // entirely. They change neither shields nor health and do not set shotByPlayer.
                // Only accepted hits restart this window.
                if (shieldRechargeTimer.getElapsed(map.getGameTicks()) < 15L) {
                    return;
                }
                shieldRechargeTimer.storeTime(map.getGameTicks());
                if (currentShields >= dmg) {
                    currentShields -= dmg;
                } else {
                    // Example: 10 shields and dmg 25 leaves 0 shields and takes 15 off health.
                    // Damage exactly equal to the shields is fully absorbed and does not shake the
                    // screen.
                    int overflowDamage = dmg - currentShields;
                    currentShields = 0;
                    currentHealth -= overflowDamage;
                    map.startScreenShake(350, 3);
                }
            } else if (faction.equals("pr") && canBeShotBy_pr) {
                currentHealth -= dmg;
            } else if (faction.equals("vc") && canBeShotBy_vc) {
                currentHealth -= dmg;
            } else if (faction.equals("rf") && canBeShotBy_rf) {
                currentHealth -= dmg;
            } else if (faction.equals("sv") && canBeShotBy_sv) {
                currentHealth -= dmg;
            }
            // Health is floored at 0 but the entity is not killed here; that happens only through
            // actionKill.
            if (currentHealth <= 0) {
                currentHealth = 0;
            }
            // Set even when the shooter's faction matched no branch and no damage landed. Once
            // true, nothing in this class clears it.
            if (playerDamage) {
                shotByPlayer = true;
            }
        }
    }

    // Marks the entity dead, counts the kill if the player caused it, and removes it
    // from the grid right away unless it decays over time.
    public void actionKill() {
        // The decay timer is stamped at the moment of death, whether or not hasDeathDecayTimer is
        // set.
        deathDecayTimer.storeTime(map.getGameTicks());
        isDead = true;
        if (shotByPlayer) {
            SharedPreferences sp = gameContext.getApplicationContext().getSharedPreferences("totalPlayerKills", 0);
            SharedPreferences.Editor editor = sp.edit();
            // A read, add and write with no guard. Each call to actionKill adds one kill, even on
            // an already dead entity, because isDead is not checked first.
            int kills = sp.getInt("totalPlayerKills", 0) + 1;
            // clear() wipes every key in the "totalPlayerKills" file before the counter is written
            // back. That file must therefore hold only this one value.
            editor.clear();
            editor.putInt("totalPlayerKills", kills);
            // commit() writes synchronously on the calling thread.
            editor.commit();
        }
        if (!hasDeathDecayTimer) {
            map.removeEntityFromGrid(mapGridLocation, this);
        }
    }
}
