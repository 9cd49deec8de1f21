package evrotra.apps.p7ghoul.evrotra;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.LinkedList;

public class BasicEntity {

    private int layer;
    private boolean isTouchable;
    private GridMap map;
    ArrayList<BasicEntity> TurretList;
    private boolean isShip;
    private boolean isTurret;
    private boolean isPlayer = false;
    private boolean isDead;
    private BasicEntity targetEntity;
    private DiceRoller dice;
    private int AIMode;
    /**
     * Cooldowns are measured in game ticks against map.getGameTicks().
     */
    private int AIChangeCooldown, AIRepeatCooldown;
    private TickTimer AILastChangedTimer;
    private TickTimer AIModeLastChangedTimer;
    private TickTimer AIRepeatTimer;
    private boolean thrustActive;
    private boolean broadcastingLocation = true;
    private boolean AIactive = true;
    public boolean canBeShotBy_pr, canBeShotBy_vc, canBeShotBy_rf, canBeShotBy_sv;
    private int foreCannonCooldown;
    private TickTimer foreCannonTimer;
    private boolean isEnemy;
    private boolean isAlly;
    private int maxShields, currentShields, maxHealth;
    private int collisionRadius;
    private GridPoint mapGridLocation;
    private Point xyGridLocation;
    private int currentHealth;
    private Heading heading;
    private Heading velocityHeading;
    private Heading targetHeading;
    BasicEntity spawner;

    public boolean getIsAlly(){
        return isAlly;
    }

    /**
     * Both flags are set together, so an entity is never ally and enemy at once. The change
     * cascades to TurretList when isTurret is set.
     */
    public void setIsAlly(){
        isAlly = true;
        isEnemy = false;
        if(isTurret)
            for(BasicEntity t : TurretList)
                t.setIsAlly();
    }

    public void setIsEnemy(){
        isAlly = false;
        isEnemy = true;
    }

    public int getLayer(){ return layer; }

    public boolean getIsTouchable(){ return isTouchable; }

    public void toggleThrust(boolean b) { thrustActive = b; }

    public boolean getIsDead(){ return isDead; }

    public boolean getThrustActive(){ return thrustActive; }

    public int getCollisionRadius(){ return collisionRadius; }

    public int getCurrentHealth(){ return currentHealth; }

    public int getMaxHealth(){ return maxHealth; }

    public int getCurrentShields(){
        return currentShields;
    }

    public int getMaxShields(){
        return maxShields;
    }

    private float getDistanceToTarget()
    {
        updateTarget();
        return getDistanceToEntity(targetEntity);
    }

    public float getDistanceToEntity(BasicEntity e)
    {
        // With no entity, the distance reads as 0.
        if(e == null) return 0;
        float thisy = getRelativePosition().y;
        float thisx = getRelativePosition().x;
        float targety = e.getRelativePosition().y;
        float targetx = e.getRelativePosition().x;
        // This is the squared Euclidean distance in relative-position units. Entities 30 and 40
        // apart on x and y give 2500, so the result is 50.
        float dist = (float) ((thisx - targetx) * (thisx - targetx) + (thisy - targety) * (thisy - targety));
        return (float) Math.sqrt(dist);
    }

    public float getDistanceToGridPoint(GridPoint gp){
        if(gp == null) return 0;
        float thisy = (float)getGridY();
        float thisx = (float)getGridX();
        float targety = (float)gp.getY();
        float targetx = (float)gp.getX();
        float dist = ((thisx - targetx) * (thisx - targetx) + (thisy - targety) * (thisy - targety));
        dist = (float) Math.sqrt(dist);
        // The distance between squares is scaled by 80 and ignores the offset inside the square.
        // Squares 3 and 4 apart give 5, so the result is 400.
        dist *= 80;
        return dist;
    }

    // Picks a new target when there is none, it is dead, or it is more than two grid squares away.
    private void updateTarget(){
        if(targetEntity == null){
            targetEntity = map.getNearestTarget(this);
        }else{
            if(targetEntity.getIsDead()){
                targetEntity = map.getNearestTarget(this);
            }
            else if((targetEntity.getGridX() - getGridX()) * (targetEntity.getGridX() - getGridX()) + (targetEntity.getGridY() - getGridY()) * (targetEntity.getGridY() - getGridY()) > 4) {
                targetEntity = map.getNearestTarget(this);
            }
        }
    }

    private Heading getHeadingToTarget()
    {
        Heading heading;
        updateTarget();
        // With no target available, a default Heading is returned.
        if(targetEntity == null){
            heading = new Heading();
        }else{
            float thisy = getRelativePosition().y;
            float thisx = getRelativePosition().x;
            float targety = targetEntity.getRelativePosition().y;
            float targetx = targetEntity.getRelativePosition().x;
            // The vector points from this entity to the target in relative-position coordinates.
            heading = new Heading(targetx - thisx, targety - thisy);
        }
        return heading;
    }

    private Heading findClearHeading(int radius){
        Heading h;
        // When the way ahead is clear, the current velocity heading is kept as a copy. Otherwise
        // one of the four straight directions without a block within radius is chosen at random.
        if(getHasClearLineOfMotion(radius)){
            h = new Heading(velocityHeading);
        }else{
            LinkedList <Heading> headings = new LinkedList<>();
            Heading outHeading= new Heading();
            Heading left_hd = new Heading(-1.f, 0.f);
            Heading right_hd = new Heading(1.f, 0.f);
            Heading up_hd = new Heading(0.f, -1.f);
            Heading down_hd = new Heading(0.f, 1.f);

            headings.add(left_hd);
            headings.add(right_hd);
            headings.add(up_hd);
            headings.add(down_hd);

            Boolean blocked = false;
            for(int i = 1; i <= radius; i++)
                for(int j = 1; j <= radius; j++){
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY()));
                    // Removing a heading that is already gone leaves the list unchanged, so the
                    // same heading can be hit many times in these loops.
                    if(blocked) headings.remove(left_hd);
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY()));
                    if(blocked) headings.remove(right_hd);
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() + j));
                    if(blocked) headings.remove(down_hd);
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() - j));
                    if(blocked) headings.remove(up_hd);
                    // Ships also treat ship-blocking squares as walls. Non-player ships
                    // additionally avoid AI-blocking squares, which the player can pass.
                    if(isShip){
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY()));
                        if(blocked) headings.remove(left_hd);
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY()));
                        if(blocked) headings.remove(right_hd);
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() + j));
                        if(blocked) headings.remove(down_hd);
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() - j));
                        if(blocked) headings.remove(up_hd);
                        if(!isPlayer){
                            blocked = map.checkSquareForBlocksAI(new GridPoint(getGridX() - i, getGridY()));
                            if(blocked) headings.remove(left_hd);
                            blocked = map.checkSquareForBlocksAI(new GridPoint(getGridX() + i, getGridY()));
                            if(blocked) headings.remove(right_hd);
                            blocked = map.checkSquareForBlocksAI(new GridPoint(getGridX(), getGridY() + j));
                            if(blocked) headings.remove(down_hd);
                            blocked = map.checkSquareForBlocksAI(new GridPoint(getGridX(), getGridY() - j));
                            if(blocked) headings.remove(up_hd);
                        }
                    }
                }
            int headingssize = headings.size();
            // Every straight direction is blocked, so the result falls back to a random heading.
            if(headingssize == 0){
                outHeading = newRandomHeading();
            }else{
            // The roll is used as a 1-based index into the remaining headings, hence the index - 1
            // below.
            int index = dice.rollTotal(1, headingssize);
            outHeading = headings.get(index - 1);
            }
            h = outHeading;
        }
        return h;
    }

    private void actionScoot(){
        // The scoot tries a right-angle turn one way first, then the other, each checked two
        // squares out. If both are blocked, the heading is left unchanged.
        if(getHasClearLineOfMotion(2, velocityHeading.addAngleReturnHeading(90))){
            velocityHeading.addAngle(90);
            // The target heading is a copy, so later turns of velocityHeading do not move it as
            // well.
            targetHeading = new Heading(velocityHeading);
        }else{
            if(getHasClearLineOfMotion(2, velocityHeading.addAngleReturnHeading(-90))){
                velocityHeading.addAngle(-90);
                targetHeading = new Heading(velocityHeading);
            }
        }
    }

    private boolean getHasClearLineOfMotion(int range, Heading h){
        Heading left_hd = new Heading(-1.f, 0.f);
        Heading right_hd = new Heading(1.f, 0.f);
        Heading up_hd = new Heading(0.f, -1.f);
        Heading down_hd = new Heading(0.f, 1.f);
        Heading up_right_hd = new Heading(0.707f, -0.707f);
        Heading down_right_hd = new Heading(0.707f, 0.707f);
        Heading down_left_hd = new Heading(-0.707f, 0.707f);
        Heading up_left_hd = new Heading(-0.707f, -0.707f);

        Boolean blocked = true;
        // A range of 0 or less skips the loops and reports the way as clear.
        for(int i = 0; i < range; i++){
            for(int j = 0; j < range; j++){
                // The heading is sorted into one of eight 45 degree sectors, each within 22.5
                // degrees of a compass or diagonal direction, and the first match wins. Up is
                // negative y. The loops start at 0, so the entity's own square is checked too.
                if(h.angleBtwHeadingsAbsolute(left_hd) < 22.5){
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY()));
                    // The ship-only check runs only when the general check found the square open.
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY()));
                    if(blocked) return false;
                }
                else if(h.angleBtwHeadingsAbsolute(right_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY()));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY()));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() - j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_right_hd) < 22.5) {
                    // Diagonal sectors check every (i, j) pair, which covers a range by range
                    // block of squares in that quadrant, not just the diagonal line.
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_left_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_right_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY() - j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_left_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY() - j));
                    if (blocked) return false;
                }
            }
        }
        return true;
    }

    /**
     * Same test as the overload above, but applied to a copy of the current velocity heading.
     */
    private boolean getHasClearLineOfMotion(int range){
        Heading left_hd = new Heading(-1.f, 0.f);
        Heading right_hd = new Heading(1.f, 0.f);
        Heading up_hd = new Heading(0.f, -1.f);
        Heading down_hd = new Heading(0.f, 1.f);
        Heading up_right_hd = new Heading(0.707f, -0.707f);
        Heading down_right_hd = new Heading(0.707f, 0.707f);
        Heading down_left_hd = new Heading(-0.707f, 0.707f);
        Heading up_left_hd = new Heading(-0.707f, -0.707f);

        Boolean blocked = true;
        Heading h = new Heading(velocityHeading);

        for(int i = 0; i < range; i++){
            for(int j = 0; j < range; j++){
                if(h.angleBtwHeadingsAbsolute(left_hd) < 22.5){
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY()));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY()));
                    if(blocked) return false;
                }
                else if(h.angleBtwHeadingsAbsolute(right_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY()));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY()));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() - j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX(), getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX(), getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_right_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(down_left_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY() + j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY() + j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_right_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() + i, getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() + i, getGridY() - j));
                    if (blocked) return false;
                }else if(h.angleBtwHeadingsAbsolute(up_left_hd) < 22.5) {
                    blocked = map.checkSquareForBlock(new GridPoint(getGridX() - i, getGridY() - j));
                    if(!blocked&&isShip)
                        blocked = map.checkSquareForBlocksShips(new GridPoint(getGridX() - i, getGridY() - j));
                    if (blocked) return false;
                }
            }
        }
        return true;
    }

    public Point getRelativePosition()
    {
        Point pos = new Point();
        // Grid square times grid size plus the offset inside the square. With a grid size of 64,
        // square (2,3) and offset (10,5), the result is (138,197). A new Point is built on every
        // call.
        pos.x = mapGridLocation.getX() * map.getGridSize() + xyGridLocation.x;
        pos.y = mapGridLocation.getY() * map.getGridSize() + xyGridLocation.y;
        return pos;
    }

    private Heading newRandomHeading(){
        DiceRoller dice = new DiceRoller(1, 36);
        int theta = dice.rollTotal();
        // This is theta * 10, so a roll of 1 to 36 gives 10 to 360 degrees in steps of 10. For
        // example, a roll of 7 gives 70.
        theta += theta * 9;
        Heading newHeading = new Heading();
        newHeading.addAngle(theta);
        return newHeading;
    }

    private Heading newRandomHeading(int minChange){
        DiceRoller dice = new DiceRoller(1, 36);
        int theta = dice.rollTotal();
        theta += theta * 9;
        Heading newHeading = new Heading();
        newHeading.addAngle(theta);
        // If the new heading lies within minChange of the current facing, it is pushed a further
        // minChange degrees so the turn is noticeable.
        if(heading.angleBtwHeadings(newHeading)<minChange)
            newHeading.addAngle(minChange);
        return newHeading;
    }

    public boolean getAIactive(){
        return AIactive;
    }

    public void disableAI(){
        // A disabled entity also stops broadcasting its location. This cascades to TurretList only
        // when isTurret is set.
        setBroadcastingLocation(false);
        AIactive = false;
        if(isTurret) for(BasicEntity t : TurretList) t.disableAI();
    }

    public void enableAI(){
        setBroadcastingLocation(true);
        AIactive = true;
        if(isTurret) for(BasicEntity t : TurretList) {
            t.enableAI();
            // Each child turret gets a random fore cannon cooldown of 1 to 3500 ticks, which
            // staggers when the turrets first fire after waking.
            t.setForeWeaponCooldownTemp(dice.rollTotal(1, 3500));
        }
    }

    public void setBroadcastingLocation(boolean b){
        broadcastingLocation = b;
    }

    public boolean getBroadcastingLocation(){
        return broadcastingLocation;
    }

    private void setForeWeaponCooldownTemp(int c){
        foreCannonCooldown = c;
        // The current tick is stored so that the new cooldown counts from now.
        foreCannonTimer.storeTime(map.getGameTicks());
    }

    private void setSpawner(BasicEntity basicEntity){
        spawner = basicEntity;
    }

    public void setAlliedWithPR(){
        // The flag and the map's "pr" target list are kept in step, and the change cascades to
        // child turrets. The other faction setters below follow the same pattern.
        canBeShotBy_pr = false;
        map.getTargetList("pr").remove(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setAlliedWithPR();
    }

    public void setEnemyWithPR(){
        map.getTargetList("pr").add(this);
        canBeShotBy_pr = true;
        if(isTurret) for(BasicEntity t : TurretList) t.setEnemyWithPR();
    }

    public void setAlliedWithVC(){
        canBeShotBy_vc = false;
        map.getTargetList("vc").remove(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setAlliedWithVC();
    }

    public void setEnemyWithVC(){
        canBeShotBy_vc = true;
        map.getTargetList("vc").add(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setEnemyWithVC();
    }

    public void setAlliedWithSV(){
        canBeShotBy_sv = false;
        map.getTargetList("sv").remove(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setAlliedWithSV();
    }

    public void setEnemyWithSV(){
        canBeShotBy_sv = true;
        map.getTargetList("sv").add(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setEnemyWithSV();
    }

    public void setAlliedWithRF(){
        canBeShotBy_rf = false;
        map.getTargetList("rf").remove(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setAlliedWithRF();
    }

    public void setEnemyWithRF(){
        canBeShotBy_rf = true;
        map.getTargetList("rf").add(this);
        if(isTurret) for(BasicEntity t : TurretList) t.setEnemyWithRF();
    }

    /**
     * Two timers drive this AI. The mode timer moves the turret from mode 0 straight into mode 1.
     * In mode 1 it waits 4000 ticks, and restarts that wait whenever the target is within 1000.
     * The repeat timer tries to fire every 100 ticks while in mode 1.
     */
    private void vc_turret_fixed_AI(){
        if(AIactive){
            if(AIModeLastChangedTimer.getElapsed(map.getGameTicks()) > AIChangeCooldown){
                switch(AIMode){
                    case 0:
                        AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        AIChangeCooldown = 0;
                        AIMode = 1;
                        break;
                    case 1:
                        AIChangeCooldown = 4000;
                        // getDistanceToTarget refreshes the target first, so retargeting happens
                        // here as a side effect.
                        if (getDistanceToTarget() < 1000) {
                            AIModeLastChangedTimer.storeTime(map.getGameTicks());
                        }
                        break;
                }
            }
            // The elapsed time must exceed the cooldown strictly. A cooldown of 0 still waits at
            // least one tick.
            if(AIRepeatTimer.getElapsed(map.getGameTicks()) > AIRepeatCooldown){
                AIRepeatTimer.storeTime(map.getGameTicks());
                switch(AIMode){
                    case 0:
                        AIRepeatCooldown = 0;
                        break;
                    case 1:
                        AIRepeatCooldown = 100;
                        if (AILastChangedTimer.getElapsed(map.getGameTicks()) > 100) {
                            actionFireForeCannon();
                        }
                        break;
                }
            }
        }
    }
}
