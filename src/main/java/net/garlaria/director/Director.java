/*
 * Runs one gameplay level as an abstract scene base. The constructor resets the shared lists and
 * counters in Global. After that, process methods are polled repeatedly, with timeCounter counting
 * the polls. They spawn ninjas, bonuses and the boss, test rectangle overlaps between swords,
 * weapons, effects and actors, scroll the tile map, and detect win, mission complete and game
 * over. Most collision methods loop over a copy of a Global list, or collect hits first and call
 * doCollide afterwards, so removing entries does not disturb the loop. Menu callbacks named by
 * string swap the single menu field, add or remove a dimming layer, and pause or resume the shared
 * CCDirector.
 */
package net.garlaria.director;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

import net.garlaria.actor.Bonus;
import net.garlaria.actor.Boss;
import net.garlaria.actor.Effect;
import net.garlaria.actor.Mother;
import net.garlaria.actor.Natra;
import net.garlaria.actor.Ninja;
import net.garlaria.actor.TileMap;
import net.garlaria.actor.Weapon;
import net.garlaria.comon.Constant;
import net.garlaria.comon.Global;
import net.garlaria.comon.LogDebug;
import net.garlaria.comon.MProgressBar;
import net.garlaria.comon.SpriteFactory;
import net.garlaria.data.CommonData;
import net.garlaria.english.main.EndGameActivity;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor4B;

public abstract class Director extends GameBase {

    /**
     * Log tag used by setupLevel when it reports a bad interval.
     */
    public String TAG = "Director";

    /** Object */
    public TileMap mTileMap;
    /**
     * Player actor, dereferenced by nearly every process method, so it must be assigned before any
     * of them is polled.
     */
    public Natra mNatra;
    /**
     * Stays null until addBossProcess creates it. winProcess checks for null, but
     * bossWeaponCollideProcess and bossSwordCollideProcess dereference it directly, so poll those
     * only once the boss exists.
     */
    public Boss mBoss;
    public Mother mother;
    public SpriteFactory spriteFactory;
    public Keyboard keyboard;
    /**
     * Bound to the main looper so that ad view visibility changes are posted to the Android UI
     * thread, which is the only thread allowed to touch views.
     */
    private Handler refresh = new Handler(Looper.getMainLooper());

    /**
     * Number of ninjas in a stage. addNinjaProcess stops spawning once numNinjaAdded reaches it,
     * and stateWinProcess waits until Global.numNinjaDie reaches it.
     */
    public int MAX_NINJA = 50;
    /**
     * Cap on kills by one incantation. inicationProcess stops the incantation when
     * Global.numNinjaDieByInication equals this value.
     */
    public int MAX_NINJA_DIE_BY_INICATION = 4;

    /**
     * Tag
     */
    public int NINJA_HEALTH_TAG = 1;
    /**
     * Node tags used with removeChildByTag and getChildByTag. Each lookup goes by tag alone, so
     * the values must stay distinct per kind of node. The health avatar sprite and its progress
     * bar deliberately share a tag.
     */
    public int OPACITY_LAYER_TAG = 2;
    public int NATRA_HEALTH_TAG = 3;
    public int BOSS_HEALTH_TAG = 4;
    public int QUITE_TEXT_TAG = 5;
    public int GAMEOVER_SPRITE_TAG = 6;
    public int WIN_SPITE_TAG = 7;
    public int NUMBER_NINJA_TAG = 8;


    /**
     * Set while Natra runs and cleared once he stops. processFreeMoving reads it so that flying
     * straight out of a run does not scroll the map at flying speed.
     */
    public boolean isJustRunning = false;
    /**
     * Compared with Natra's current health in updateNatraHealth before the bar is set.
     */
    public int natraHealthLastChange = 0;
    public int remainNinjaRemainLastChage = 0;
    /**
     * Last boss health pushed to the bar. winProcess updates it so the bar is only touched when
     * the value changes.
     */
    public int bossHealthLastChange = 0;
    /**
     * Scratch x coordinate reused by clearWeaponOnReachSide for each weapon it checks.
     */
    public float x;

    /** Int */
    public int timeCounter = 0;


    /** Button */
    public CCMenu menu;
    /**
     * Menu holds whichever button menu is currently shown. Every callback removes it by reference
     * before building the next one, so the field must always point at the menu on screen.
     */
    public CCMenuItem pause, sound, replay, resume, home, exit;

    /**
     * Press counters that make pause, resume and replay act only on their first press. Pause and
     * resume reset each other's counter, so the pair can alternate any number of times.
     */
    public int pausePressCount = 0;
    public int resumePressCount = 0;
    public int replayPressCount = 0;
    public int homePressCount = 0;
    public int nextStatePressCount = 0;

    /** Ninja count */
    public int numNinjaAdded = 0;

    /**
     * Counts boss creations. It keeps addBossProcess to a single boss per level even after
     * clearIsBossAdded resets the flag.
     */
    public int bossAddedCount = 0;

    /**
     * Transition length expressed in 0.1 s steps; for example, a 1.5 s transition gives 15.
     */
    protected int count = -1;
    protected int inicationCount = 0;
    /** Boolean */
    protected boolean isOnClear = false;
    /**
     * Guard checked by natraWeaponCollideProcess before it runs.
     */
    protected boolean isNWCprocess = false;
    protected boolean isProcessing = false;
    /**
     * End-state flags. isOver, isWin and isMissionComplete each latch once, which keeps their end
     * screens from being built twice and keeps game over and mission complete mutually exclusive.
     */
    public boolean isNatraStarted = false;
    public boolean isOver = false;
    public boolean isWin = false;
    public boolean isBossAdded = false;
    public boolean isMissionComplete = false;

    /*** Layer */
    public ColorLayer opacityLayer;
    public CCScene nextScene;
    /**
     * Progress bars created by dispNatraHealth and dispBossHealth. The update methods assume the
     * matching disp method has already run.
     */
    public MProgressBar natraHealth;
    public MProgressBar bossHealth;


    /**
     * Puts the shared Global state into a fresh level state: sound on, every actor and effect list
     * replaced with an empty one, and the replay, home and kill counters cleared. Lists left over
     * from a previous level are dropped rather than emptied.
     */
    public Director() {
        /** init */
        Global.isSoundEnable = true;
        Global.media.unmute();
        Global._ninjas = new ArrayList<Ninja>();
        Global._ninjaWeapons = new ArrayList<Weapon>();
        Global._natraWeapons = new ArrayList<Weapon>();
        Global._bonus = new ArrayList<Bonus>();
        Global._natraSword = new ArrayList<Effect>();
        Global._punch = new ArrayList<Effect>();
        Global._butting = new ArrayList<Effect>();
        Global._ninjaSword = new ArrayList<Effect>();
        Global._natraSword = new ArrayList<Effect>();
        Global._lighting = new ArrayList<Effect>();
        Global._defense = new ArrayList<Effect>();

        Global.isReplayPress = false;
        Global.isHomePress = false;
        Global.numNinjaDie = 0;
        Global.numNinjaDieByInication = 0;
        /** Init count */
        this.count = (int) (TransitionScene.TRANSITION_DURATION / 0.1f);
        // Must precede addResumeMenu, which builds its buttons through spriteFactory.
        spriteFactory = new SpriteFactory(this, Global.ratioX, Global.ratioY);
        /** menu */
        addResumeMenu();

    }

    /**
     * Starts the scene transition into this level. Replay, win and boss flows call it on a new
     * instance with a dummy sender.
     */
    public abstract void doTransition(Object sender);

    /**
     * Posts to the main thread instead of touching the ad view from the game thread.
     */
    public void invisibleAdmob(){
        refresh.post(new Runnable() {
            public void run() {
                Global.adView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void visibleAdmob() {
        // Purchasers never see the ad again, but hiding is still posted unconditionally.
        if (!Global.isPurchase) {
            refresh.post(new Runnable() {
                public void run() {
                    Global.adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Schedules updateNinjaShoot at shootTime reduced by a level-dependent amount.
     * pickRandom(0,1,2) returns 0 one time in three, which selects the smaller reduction. For
     * example, shootTime 2.0 on HARD gives 1.5 s one third of the time and 1.2 s otherwise. A
     * level value outside the three cases schedules nothing.
     */
    public void setupLevel(float shootTime) {

        // This check only logs. Scheduling still proceeds, so a value such as 1.1 on HARD can
        // yield an interval as short as 0.3 s.
        if (shootTime <= 1.1) {
            LogDebug.e(TAG, "setupLevel(): shootTime must be biger 1.1f");
        }

        switch (Global.level) {
            case Constant.EASY_LEVEL:

                if (pickRandom(0,1,2) == 0){
                    schedule("updateNinjaShoot", shootTime);
                }else{
                    schedule("updateNinjaShoot", shootTime - 0.3f);
                }

                break;

            case Constant.NORMAL_LEVEL:
                if (pickRandom(0,1,2) == 0){
                    schedule("updateNinjaShoot", shootTime - 0.3f);
                }else{
                    schedule("updateNinjaShoot", shootTime - 0.5f);
                }

                break;

            case Constant.HARD_LEVEL:

                if (pickRandom(0,1,2) == 0){
                    schedule("updateNinjaShoot", shootTime - 0.5f);
                }else{
                    schedule("updateNinjaShoot", shootTime - 0.8f);
                }

                break;
        }

    }

    /**
     * Plays a sound, hides the ad and hands control to a new LoadGame scene. The press counter is
     * only incremented afterwards.
     */
    public void nextState(Object sender){
         Global.media.playEffect(Constant.SWORD_COLLIDE_SOUND);
         invisibleAdmob();
         LoadGame loadGame = new LoadGame();
         loadGame.runThisScence();

        nextStatePressCount++;
    }

    /**
     * Passes the tile map's left objects to Natra, which does its own collision handling for them.
     */
    public void natraObjectTileCollideProcess() {
        mNatra.checkCollideWithObjectTile(mTileMap.getLeftObjects());
    }

    /**
     * Removes both the ninja health display and the ninja count label, each by its tag.
     */
    public void removeNinjaHealth() {
        removeChildByTag(NINJA_HEALTH_TAG, true);
        removeChildByTag(NUMBER_NINJA_TAG, true);
    }

    /**
     * Cancels Natra swords that overlap ninja swords. Both entries leave their lists, but only
     * Natra's sword gets doCollide, at its map origin. Looping over copies keeps the in-loop
     * removals from breaking iteration.
     */
    public void swordSwordCollideProcess(){
        ArrayList<Effect> effectToDoCollide = new ArrayList<Effect>();
        for (Effect e1 : new ArrayList<Effect>(Global._natraSword)){
            for (Effect e2 : new ArrayList<Effect>(Global._ninjaSword)){
                if (CGRect.intersects(e1.getRect(), e2.getRect())) {
                    Global._natraSword.remove(e1);
                    Global._ninjaSword.remove(e2);
                    effectToDoCollide.add(e1);
                }
            }
        }
        for (Effect e1 : effectToDoCollide){
            e1.doCollide(Constant.SWORD_SWORD_COLLIDE, e1.getOriginPosInMap());
        }
    }

    /**
     * Same pattern as swordSwordCollideProcess, with lightning effects as the opponent list. The
     * collision is placed at the sword's map origin.
     */
    public void swordLightingCollideProcess(){
        ArrayList<Effect> effectToDoCollide = new ArrayList<Effect>();

        for (Effect e1 : new ArrayList<Effect>(Global._natraSword)){
            for (Effect e2 : new ArrayList<Effect>(Global._lighting)){
                if (CGRect.intersects(e1.getRect(), e2.getRect())) {
                    effectToDoCollide.add(e1);
                    Global._natraSword.remove(e1);
                    Global._lighting.remove(e2);
                }
            }
        }
        for (Effect e1 : effectToDoCollide){
            e1.doCollide(Constant.SWORD_SWORD_COLLIDE, e1.getOriginPosInMap());
        }
    }

    /**
     * Same pattern against butting effects, but the collision is placed at the sword's physics
     * body position rather than its map origin.
     */
    public void swordButtingCollideProcess(){
        ArrayList<Effect> effectToDoCollide = new ArrayList<Effect>();

        for (Effect e1 : new ArrayList<Effect>(Global._natraSword)){
            for (Effect e2 : new ArrayList<Effect>(Global._butting)){
                if (CGRect.intersects(e1.getRect(), e2.getRect())) {
                    effectToDoCollide.add(e1);
                    Global._natraSword.remove(e1);
                    Global._butting.remove(e2);
                }
            }
        }
        for (Effect e1 : effectToDoCollide){
            e1.doCollide(Constant.SWORD_SWORD_COLLIDE, e1.getBody().getPosition());
        }
    }

    /**
     * Same as swordButtingCollideProcess, with punch effects.
     */
    public void swordPunchCollideProcess(){
        ArrayList<Effect> effectToDoCollide = new ArrayList<Effect>();

        for (Effect e1 : new ArrayList<Effect>(Global._natraSword)){
            for (Effect e2 : new ArrayList<Effect>(Global._punch)){
                if (CGRect.intersects(e1.getRect(), e2.getRect())) {
                    effectToDoCollide.add(e1);
                    Global._natraSword.remove(e1);
                    Global._punch.remove(e2);
                }
            }
        }
        for (Effect e1 : effectToDoCollide){
            e1.doCollide(Constant.SWORD_SWORD_COLLIDE, e1.getBody().getPosition());
        }
    }

    /**
     * Natra is not hit by ninja swords while incanting. Otherwise every overlapping ninja sword
     * damages him once and is removed so it cannot hit again next poll.
     */
    public void natraSwordCollideProcess(){
        if (!mNatra.isInicationing()) {
            for (Effect ninjaSword : new ArrayList<Effect>(Global._ninjaSword)){
                if (CGRect.intersects(ninjaSword.getRect(), mNatra.getRect())){
                    mNatra.doCollide(Constant.NATRA_SWORD_COLLIDE);
                    Global._ninjaSword.remove(ninjaSword);
                }
            }
        }
    }

    /**
     * Collects every ninja touched by any Natra sword, then kills them after the loop.
     * Global._ninjas is read directly in the inner loop, so removal must wait until the loop ends.
     * Swords are consumed on contact.
     */
    public void ninjaSwordCollideProcess(){
        ArrayList<Ninja> ninjaDieBySword = new ArrayList<Ninja>();
        for (Effect natraSword : new ArrayList<Effect>(Global._natraSword)){
            for (Ninja ninja : Global._ninjas){
                if (CGRect.intersects(natraSword.getRect(), ninja.getRect())){
                    ninjaDieBySword.add(ninja);
                    Global._natraSword.remove(natraSword);
                }
            }
        }
        for (Ninja ninja : ninjaDieBySword){
            ninja.doCollide(Constant.NINJA_SWORD_COLLIDE);
            Global._ninjas.remove(ninja);
        }
    }

    /**
     * Feeds Natra's health straight into the bar as a percentage and forces 0 once he is dead, so
     * the bar never shows a leftover value after death.
     */
    public void updateNatraHealth() {

        if (natraHealthLastChange != mNatra.getHealth()){
            natraHealth.setPercentage(mNatra.getHealth());
        }

        if (mNatra.isDie()){
            natraHealth.setPercentage(0.0f);
        }
    }

    /**
     * Tracks boss health into the bar. The first time it reaches 0 or below, it latches isWin,
     * kills the boss and schedules savePrincess 1.2 s later, giving the death animation time to
     * play.
     */
    public void winProcess(){
        if (!isWin && mBoss != null){
            if (bossHealthLastChange != mBoss.getHealth()){
                bossHealth.setPercentage(mBoss.getHealth());
                bossHealthLastChange = mBoss.getHealth();
                if (mBoss.getHealth() <= 0){
                    isWin = true;
                    bossHealth.setPercentage(0.0f);
                    isBossAdded = false;
                    mBoss.die();
                    CCDelayTime delay = CCDelayTime.action(1.2f);
                    CCCallFuncN next = CCCallFuncN.action(this, "savePrincess");
                    this.runAction(CCSequence.actions(delay, next));
                }
            }
        }
    }

    /**
     * Runs from the CCCallFuncN queued by winProcess and starts the SavePrincess scene.
     */
    public void savePrincess(Object sender){
        SavePrincess end = new SavePrincess();
        end.doTransition(0);
    }

    /**
     * Dims the scene, shows the win banner and removes the in-game menu. After 0.5 s,
     * showNinjaPrincess swaps the banner for the princess image.
     */
    public void showWinMenu(){
        addOpacity();
        SpriteFactory spriteFactory = new SpriteFactory(this, Global.ratioX, Global.ratioY);
        CommonData com = new CommonData();
        CCSprite winSprite = spriteFactory.addSpriteFromCache(com._gameStateSFName[0], Constant.ZORDER_3, Global.sHalfWidth, Global.sHalfHeight);
        winSprite.setTag(WIN_SPITE_TAG);
        removeChild(menu, true);

        CCDelayTime delay = CCDelayTime.action(0.5f);
        CCCallFuncN callnext = CCCallFuncN.action(this, "showNinjaPrincess");
        this.runAction(CCSequence.actions(delay, callnext));

    }

    /**
     * Replaces the win banner, found by its tag, with the princess image at 1.5x scale and adds
     * the end menu near the bottom.
     */
    public void showNinjaPrincess(Object sender){
        removeChildByTag(WIN_SPITE_TAG, true);
        SpriteFactory spriteFactory = new SpriteFactory(this, Global.ratioX, Global.ratioY);
        CCSprite princess = spriteFactory.addSpriteByPath("menu/ninja_princess.png", Constant.ZORDER_3, Global.sHalfWidth, Global.sHalfHeight);
        princess.setScale(1.5f);
        addGameEndMenu(100.0f, 1);
    }

    /**
     * The mission completes only when all MAX_NINJA kills are counted and no ninja is still alive,
     * and only if the game is not already over. The result screen appears 1 s after dimming.
     */
    public void stateWinProcess() {
        if (!isMissionComplete && !isOver && Global.numNinjaDie >= MAX_NINJA && Global._ninjas.isEmpty()) {

            isMissionComplete = true;
            visibleAdmob();
            addOpacity();
            CCDelayTime delay = CCDelayTime.action(1.0f);
            CCCallFuncN finish = CCCallFuncN.action(this, "showMissionComplete");
            this.runAction(CCSequence.actions(delay, finish));
        }
    }

    public boolean isMissionComplete(){
        return this.isMissionComplete;
    }

    public void typeWriter(CCLabel parent, String text, float delay) {

        String temp = "Jane Example";
        temp.charAt(1);

        CCLabel tempLable = CCLabel.makeLabel(temp, "font/VNI-Butlong.ttf", 50);
        tempLable.setPosition(CGPoint.make(400, 200));
    }

    /**
     * Shows the mission-complete banner and a single next-level button wired to nextState.
     */
    public void showMissionComplete(Object sender){
        CommonData com = new CommonData();
        SpriteFactory sf = this.spriteFactory;

        sf.addSpriteFromCache(com._gameStateSFName[2], Constant.ZORDER_3, Global.sHalfWidth, Global.sHalfHeight).setScale(1.5f);

        removeChild(menu, true);

        CCMenuItem nl = sf.addMenuItemFromCache(com._nextLevelSFName[0], com._nextLevelSFName[1], this, "nextState", Global.sHalfWidth, 100);

        // This local menu is separate from the field, so the field still refers to the menu
        // removed just above.
        CCMenu menu;
        menu = CCMenu.menu(nl);
        menu.setPosition(CGPoint.make(0,0));
        addChild(menu, Constant.ZORDER_3);

    }

    /**
     * Advances the level clock and Natra's shoot and fight cooldowns by one step per poll.
     * Shooting is allowed again after 10 steps during multi-dart and after 3 steps otherwise.
     */
    public void limitControlTimeProcess() {

        timeCounter++;
        mNatra.incShootIntervalCounter();
        mNatra.incFightIntervalCounter();
        if (mNatra.isMultiDarting()){
            if (mNatra.getShootIntervalCounter() >= 10){
                mNatra.setIsCanNextShoot();
            }
        }else{
            if (mNatra.getShootIntervalCounter() >= 3){
                mNatra.setIsCanNextShoot();
            }
        }
    }

    /**
     * Spawns bonuses at fixed values of timeCounter, and only before the boss appears. Because it
     * tests exact equality, each bonus window lasts a single tick, and polling twice at the same
     * tick would spawn twice. Example: with MAX_NINJA 50 and 38 kills, 12 are left, which is more
     * than 10, so an incantation bonus appears at tick 300.
     */
    public void addBonusProcess(){
        if (mNatra.isDie() || isMissionComplete){
            return;
        }

        if ((timeCounter == 500 || timeCounter == 700 || timeCounter == 900
                || timeCounter == 1300 || timeCounter == 1500 || timeCounter == 1700 || timeCounter == 2000) && !isBossAdded){
            // A shield is offered only to a weakened, non-incanting Natra whose health is below
            // 30.
            if (!mNatra.isInicationing() && mNatra.getHealth() < 30){
                Bonus shieldBonus = new Bonus(mTileMap.getTileMap(), Constant.ZORDER_2, Bonus.SHIELD);
                shieldBonus.setTarget(mNatra);
                Global._bonus.add(shieldBonus);
                shieldBonus.start(null, "stop");
            }
        }

        if ((timeCounter == 300 || timeCounter == 1000 || timeCounter == 1800) && !isBossAdded){

            if (MAX_NINJA - Global.numNinjaDie > 10){
                Bonus incantationBonus = new Bonus(mTileMap.getTileMap(), Constant.ZORDER_2, Bonus.INCANTATION);
                incantationBonus.setTarget(mNatra);
                Global._bonus.add(incantationBonus);
                incantationBonus.start(null, "stop");
            }
        }

        if ((timeCounter == 800 || timeCounter == 200 || timeCounter == 1400 || timeCounter == 2300) && !isBossAdded){

            // Multi-dart is not offered while it is already active or during an incantation.
            if (!mNatra.isInicationing() && !mNatra.isMultiDarting()){
                Bonus multiDartBonus = new Bonus(mTileMap.getTileMap(), Constant.ZORDER_2, Bonus.MULTI_DART);
                multiDartBonus.setTarget(mNatra);
                Global._bonus.add(multiDartBonus);
                multiDartBonus.start(null, "stop");
            }
        }

    }

    /**
     * Latches game over the first time health reaches 0 before mission complete. It kills Natra,
     * shows the ad and the dimmed game-over banner, swaps in the end menu and stops map scrolling.
     */
    public void gameOverProcess() {
        if (mNatra.getHealth() <= 0 && !isOver && !isMissionComplete) {
            isOver = true;
            mNatra.killNatra();
            visibleAdmob();
            addOpacity();
            SpriteFactory spriteFactory = new SpriteFactory(this, Global.ratioX, Global.ratioY);
            CommonData com = new CommonData();
            CCSprite gameOver = spriteFactory.addSpriteFromCache(com._gameStateSFName[1], Constant.ZORDER_3, Global.sHalfWidth, Global.sHalfHeight);
            gameOver.setTag(GAMEOVER_SPRITE_TAG);
            removeChild(menu, true);
            addGameEndMenu(100, 1);
            mTileMap.stop();
        }
    }

    /**
     * During an incantation, advances it by one step and kills on-screen ninjas until the shared
     * per-incantation kill count reaches MAX_NINJA_DIE_BY_INICATION. When the mission completes,
     * any running incantation is stopped and its shield hidden.
     */
    public void inicationProcess() {

        if (mNatra.isDie()) return;

        if (isMissionComplete){
            if (mNatra.isInicationing()){
                mNatra.stopInicate();
                Global.sheild.hiddenInicationShield();
            }
            return;
        }

        if (mNatra.isInicationing()) {
            mNatra.inicate();
            for (Ninja ninja : new ArrayList<Ninja>(Global._ninjas)) {
                if (Global.numNinjaDieByInication < MAX_NINJA_DIE_BY_INICATION){
                    // Only ninjas inside a 30-pixel margin, scaled by ratioX, are affected. For
                    // example, with ratioX 1.5 and a 1200-wide device, x must lie strictly between
                    // 45 and 1155.
                    if (ninja.getPosInDevice().x > (30 * Global.ratioX) && ninja.getPosInDevice().x < (Global.deviceWidth - (30 * Global.ratioX))){
                        ninja.doCollide(Constant.NATRA_INICATIONING);
                        Global._ninjas.remove(ninja);
                    }
                }
                // This method only reads the kill count. Stopping is checked after each ninja, so
                // the incantation ends as soon as the cap is met.
                if (Global.numNinjaDieByInication == MAX_NINJA_DIE_BY_INICATION){
                    mNatra.stopInicate();
                }
            }
        }
    }

    /**
     * Multi-dart is removed whenever the boss is present.
     */
    public void disableMultidart(){
        if (isBossAdded && mNatra.isMultiDarting()){
            mNatra.disableMultiDart();
        }
    }

    /**
     * Each Natra weapon that overlaps the boss damages it at the weapon's map origin. The weapon
     * is then removed and exploded after the loop.
     */
    public void bossWeaponCollideProcess(){
        ArrayList<Weapon> weaponeToDelete = new ArrayList<Weapon>();
        for (Weapon w : new ArrayList<Weapon>(Global._natraWeapons)){
            if (CGRect.intersects(w.getRect(), mBoss.getRect())) {
                mBoss.doCollide(Constant.BOSS_WEAPON_COLLIDE, w.getOriginPosInMap());
                Global._natraWeapons.remove(w);
                weaponeToDelete.add(w);
            }
        }
        for (Weapon w : weaponeToDelete){
            w.doCollide(Constant.NATRA_WEAPON_COLLIDE);
        }
    }

    /**
     * Ninja weapons hit Natra only when he is not incanting. Each hit damages him once, and the
     * weapon is removed immediately and exploded after the loop.
     */
    public void natraWeaponCollideProcess() {
        if (!mNatra.isInicationing() && !isNWCprocess) {

            ArrayList<Weapon> ninjaWeaponToDelete = new ArrayList<Weapon>();
            for (Weapon w : new ArrayList<Weapon>(Global._ninjaWeapons)){
                CGRect weaponRect = w.getRect();
                if (CGRect.intersects(mNatra.getRect(), weaponRect )){
                    Global._ninjaWeapons.remove(w);
                    mNatra.doCollide(Constant.NATRA_WEAPON_COLLIDE);
                    ninjaWeaponToDelete.add(w);
                }
            }
            for (Weapon w : ninjaWeaponToDelete){
                w.doCollide(Constant.NATRA_WEAPON_COLLIDE);
            }
            isNWCprocess = false;
        }else return;
    }

    /**
     * Natra swords destroy overlapping ninja weapons without being consumed themselves, so one
     * sword can clear several weapons in the same poll.
     */
    public void weaponSwordCollideProcess(){
        ArrayList<Weapon> weaponExplode = new ArrayList<Weapon>();
        for (Effect natraSword : Global._natraSword){
            for (Weapon ninjaWeapon : new ArrayList<Weapon>(Global._ninjaWeapons)){
                if (CGRect.intersects(natraSword.getRect(), ninjaWeapon.getRect())){
                    Global._ninjaWeapons.remove(ninjaWeapon);
                    weaponExplode.add(ninjaWeapon);
                }
            }
        }
        for (Weapon weapon : weaponExplode){
            weapon.doCollide(Constant.WEAPON_SWORD_COLLIDE);
        }
    }

    /**
     * Each overlapping butting effect damages Natra once and is removed so it cannot repeat the
     * hit.
     */
    public void natraButtingCollideProcess(){
        for (Effect e : new ArrayList<Effect>(Global._butting)){
            if (CGRect.intersects(mNatra.getRect(), e.getRect())){
                Global._butting.remove(e);
                mNatra.doCollide(Constant.NATRA_BUTTING_COLLIDE);
            }
        }
    }

    /**
     * Same one-hit rule for punch effects.
     */
    public void natraPunchCollideProcess(){
        for (Effect e : new ArrayList<Effect>(Global._punch)){
            if (CGRect.intersects(mNatra.getRect(), e.getRect())){
                Global._punch.remove(e);
                mNatra.doCollide(Constant.NATRA_PUNCH_COLLIDE);
            }
        }
    }

    /**
     * Same one-hit rule for lightning effects.
     */
    public void natraLightingCollideProcess() {
        for (Effect e : new ArrayList<Effect>(Global._lighting)){
            if (CGRect.intersects(mNatra.getRect(), e.getRect())){
                Global._lighting.remove(e);
                mNatra.doCollide(Constant.NATRA_LIGHTING_COLLIDE);
            }
        }

    }

    /**
     * Defense effects absorb Natra's weapons: each overlapping weapon is removed and collides at
     * once, inside the loop.
     */
    public void defenseWeaponCollideProcess(){
        for (Effect defence : Global._defense){
            for (Weapon natraWeapon : new ArrayList<Weapon>(Global._natraWeapons)){
                if (CGRect.intersects(natraWeapon.getRect(), defence.getRect())){
                    Global._natraWeapons.remove(natraWeapon);
                    natraWeapon.doCollide(Constant.WEAPON_DEFENSE_COLLIDE);
                }
            }
        }
    }

    /**
     * A Natra sword that reaches a defense effect is consumed, and the defense reacts at its own
     * body position.
     */
    public void defenseSwordCollideProcess(){
        for (Effect defence : Global._defense){
            for (Effect swordEffect : new ArrayList<Effect>(Global._natraSword)){
                if (CGRect.intersects(defence.getRect(), swordEffect.getRect())){
                    Global._natraSword.remove(swordEffect);
                    defence.doCollide(Constant.SWORD_DEFENSE_COLLIDE, defence.getBody().getPosition());
                }
            }
        }
    }

    /**
     * Each Natra sword touching the boss is consumed and damages the boss at the sword's body
     * position.
     */
    public void bossSwordCollideProcess(){
        for (Effect e : new ArrayList<Effect>(Global._natraSword)){
            if (CGRect.intersects(e.getRect(), mBoss.getRect())){
                Global._natraSword.remove(e);
                mBoss.doCollide(Constant.BOSS_SWORD_COLLIDE, e.getBody().getPosition());
            }
        }
    }

    /**
     * Pairs Natra weapons with overlapping ninjas while iterating the live lists, and defers every
     * removal until both loops finish. A weapon touching two ninjas kills both.
     */
    public void ninjaWeaponCollideProcess(){

        ArrayList<Ninja> ninjaDieByWeapon = new ArrayList<Ninja>();
        ArrayList<Weapon> natraWeaponToDelete = new ArrayList<Weapon>();

        //weapon collide
        for (Weapon natraWeapon : Global._natraWeapons){
            CGRect wRect = natraWeapon.getRect();
            for (Ninja ninja : Global._ninjas){
                CGRect nRect = ninja.getRect();
                if (CGRect.intersects(wRect, nRect)){
                    ninjaDieByWeapon.add(ninja);
                    natraWeaponToDelete.add(natraWeapon);
                }
            }
        }
        for (Ninja ninja : ninjaDieByWeapon){
            Global._ninjas.remove(ninja);
            ninja.doCollide(Constant.NINJA_WEAPON_COLLIDE);
        }
        for (Weapon natraWeapon : natraWeaponToDelete){
            Global._natraWeapons.remove(natraWeapon);
            natraWeapon.doCollide(Constant.NATRA_WEAPON_COLLIDE);
        }

    }

    /**
     * Each ninja touching Natra's ninja-specific rectangle enters its collide sequence. Every
     * other ninja is reset with setFirstCall and stopFighting, so a ninja that walks away stops
     * fighting on the next poll.
     */
    public void natraNinjaCollideProcess() {

        if (!mNatra.isDie()){
            for (Ninja ninja : Global._ninjas){
                CGRect ninjaRect = ninja.getRect();
                    if (CGRect.intersects(mNatra.getRectForNinja(), ninjaRect)){

                        ninja.setCollide();
                        ninja.doCollide(Constant.NATRA_NINJA_COLLIDE);
                        ninja.setStopCall();
                        continue;
                    }
                ninja.setFirstCall();
                ninja.stopFighting();
            }
        }
    }

    /**
     * Picks up each overlapping bonus. Its collide id is read after release, so the bonus must
     * keep that id once released.
     */
    public void natraBonusCollideProcess(){
        if (!mNatra.isDie()){
            for (Bonus bonus : new ArrayList<Bonus>(Global._bonus)){
                CGRect bonusRect = bonus.getRect();
                if (CGRect.intersects(mNatra.getRect(), bonusRect)){
                    Global._bonus.remove(bonus);
                    bonus.release();
                    mNatra.doCollide(bonus.getBonusCollideId());
                }
            }
        }
    }

    /**
     * Stops and forgets weapons whose map-origin x is at or beyond 0 or the device width; for
     * example, x equal to -3 or to deviceWidth is removed. Natra's weapons are handled first, then
     * the ninjas' weapons. isOnClear keeps a nested call from running while a pass is in progress.
     */
    public void clearWeaponOnReachSide(){
        if (!isOnClear) {
            isOnClear = true;
            ArrayList<Weapon> natraWeaponReachSide = new ArrayList<Weapon>();
            for (Weapon natraWeapon : new ArrayList<Weapon>(Global._natraWeapons)) {
                x = natraWeapon.getOriginPosInMap().x;
                if (x <= 0 || x >= Global.deviceWidth){
                    natraWeaponReachSide.add(natraWeapon);
                    Global._natraWeapons.remove(natraWeapon);
                }
            }
            for (Weapon natraWeapon : natraWeaponReachSide) {
                natraWeapon.stop(0);
            }
            ArrayList<Weapon> ninjaWeaponReachSide = new ArrayList<Weapon>();
            for (Weapon ninjaWeapon : new ArrayList<Weapon>(Global._ninjaWeapons)) {
                x = ninjaWeapon.getOriginPosInMap().x;
                if (x <= 0 || x >= Global.deviceWidth){
                    ninjaWeaponReachSide.add(ninjaWeapon);
                    Global._ninjaWeapons.remove(ninjaWeapon);
                }
            }
            for (Weapon ninjaWeapon : ninjaWeaponReachSide) {
                ninjaWeapon.stop(0);
            }
            isOnClear = false;
        }
    }

   /**
    * Chooses between normal scrolling, climbing and standing from Natra's state. Incanting freezes
    * the map. Outside the house, touching an object tile while above y 200 turns flight into a
    * climb: flying up either way and flying down right call climbRight, and flying down left calls
    * climbLeft.
    */
   void natraMapMoveProcess() {


        if (mNatra.isInicationing()){
            mTileMap.stop();
            return;
        }

       if (!mNatra.isCollideObjectTile()){
           processFreeMoving();
       }else if (Global.state != Constant.HOUSE_STATE){

           // Once Natra is standing on the object tile, a climb ends with a jump down.
           if (mNatra.isOnObjectTile()){
               if (mNatra.getCurrMove() == Constant.CLIMB_TO_LEFT || mNatra.getCurrMove() == Constant.CLIMB_TO_RIGHT){
                   mNatra.jumpDown(0);
               }
           }else if (mNatra.getOriginPosInMap().y > 200){

               switch (mNatra.getCurrMove()){

                   case Constant.FLY_UP_LEFT:

                       mTileMap.stop();
                       mNatra.climbRight();
                       break;

                   case Constant.FLY_UP_RIGHT:

                       mTileMap.stop();
                       mNatra.climbRight();
                       break;

                   case Constant.FLY_DOWN_LEFT:

                    mTileMap.stop();
                    mNatra.climbLeft();
                    break;

                   case Constant.FLY_DOWN_RIGHT:

                    mTileMap.stop();
                    mNatra.climbRight();
                    break;
               }
           }else{
               processFreeMoving();
           }
       }else{
           // In the house state, landing from a jump down on an object tile makes Natra stand.
           if (mNatra.getCurrMove() == Constant.JUMP_DOWN){
               mNatra.stand();
           }else{
               processFreeMoving();
           }
       }
    }

    /**
     * Ninja shoot
     */
    void ninjaShootProcess() {
        // While Natra is alive and not incanting, each ninja at least 100 scaled pixels from
        // either screen edge shoots with probability one half per poll.
        if (!mNatra.isInicationing() && !mNatra.isDie()) {
            for (Ninja ninja : Global._ninjas){
                float posX = ninja.getPosInDevice().x;
                if ((posX < 100 * Global.ratioX) || (posX > Global.deviceWidth - 100 * Global.ratioX)){
                    continue;
                }
                if (pickRandom(0,1) == 0){
                    ninja.shooting();
                }
            }
        } else
            return;
    }

    /**
     * Scrolls the map opposite to Natra's motion only when he is pressed against the edge limit.
     * Flying moves it at 168 * ratioX and running at 250 * ratioX; for example, ratioX 1.5 gives
     * 252 and 375. When neither running nor flying, or right after a run, the map stops and the
     * run flag clears.
     */
    public void processFreeMoving(){
        if (!mNatra.isRunRight() && !mNatra.isRunLeft()) {

            if ((mNatra.isFlyLeft() || mNatra.isFlyRight()) && !isJustRunning) {

                if (mNatra.isFlyLeft()) {

                    if (mNatra.isReachLeftLimit()) {
                        mTileMap.moveRight(168 + 168 * (Global.ratioX - 1));
                    }

                } else if (mNatra.isFlyRight()) {

                    if (mNatra.isReachRightLimit()) {
                        mTileMap.moveLeft(168 + 168 * (Global.ratioX - 1));
                    }

                }
            } else {

                mTileMap.stop();
                isJustRunning = false;
            }
        }else{
            isJustRunning = true;
            if (mNatra.isRunRight()) {
                if (mNatra.isReachRightLimit())
                    mTileMap.moveLeft(250 + 250 * (Global.ratioX - 1));
            } else if (mNatra.isRunLeft()) {
                if (mNatra.isReachLeftLimit()) {
                    mTileMap.moveRight(250 + 250 * (Global.ratioX - 1));
                }

            }
        }
    }

    /**
     * Spawns at most MAX_NINJA ninjas per level, with a chance that drops as more are alive. Two
     * coin flips pass 1 time in 4. Then with 0 alive: 1/3; 1 alive: 1/7; 2 alive: 1/3 * 1/9; 3
     * alive: 1/4 * 1/11, except EASY returns; 4 alive: the same, except NORMAL returns. With 5 or
     * more alive, nothing is added. With none alive, the overall chance per poll is 1/12.
     */
    void addNinjaProcess() {

        if (numNinjaAdded == MAX_NINJA || this.mNatra.isDie()) return;

        boolean isCanAdd = false;

        if (this.pickRandom(1,2) == 1){
            if (this.pickRandom(1,2) == 1){

                switch (Global._ninjas.size()) {

                    case 0:
                        if (pickRandom(2, 1, 2) == 1) isCanAdd = true;
                        break;

                    case 1:
                        if (pickRandom(2, 1,2,3,6,6,4) == 1) isCanAdd = true;
                        break;

                    case 2:
                        if (pickRandom(0,1,2) == 1){
                            if (pickRandom(2, 2, 2, 2, 1, 2, 3, 4, 5) == 1)
                                isCanAdd = true;
                        }
                        break;

                    case 3:

                        if (Global.level != Constant.EASY_LEVEL){

                            if (pickRandom(0,1,2,3) == 1){
                                if (pickRandom(2, 2, 2, 2, 1, 2, 3, 4, 5, 3, 4) == 1)
                                    isCanAdd = true;
                            }

                        }else return;

                        break;

                    case 4:
                        if (Global.level != Constant.NORMAL_LEVEL){

                            if (pickRandom(0,1,2,3) == 1){
                                if (pickRandom(2, 2, 2, 2, 1, 2, 3, 4, 5, 3, 4) == 1)
                                    isCanAdd = true;
                            }

                        }else return;

                        break;

                }
                if (isCanAdd && numNinjaAdded < MAX_NINJA) {
                    numNinjaAdded++;
                    Ninja ninja = new Ninja(mTileMap.getTileMap(), Constant.ZORDER_2);
                    ninja.addTarget(mNatra);
                    Global._ninjas.add(ninja);
                    ninja.start();
                }

            }
        }
    }

    /**
     * Returns one argument uniformly at random, so repeated values weight the draw. An empty
     * argument list makes nextInt throw IllegalArgumentException.
     */
    public int pickRandom(int... values){
        Random random = new Random();
        return values[random.nextInt(values.length)];
    }

    /**
     * Builds Natra's avatar and a full health bar at fixed screen positions. Both share
     * NATRA_HEALTH_TAG.
     */
    public void dispNatraHealth(SpriteFactory sf) {
        CCSprite nH = sf.addSpriteByPath("health/natraAvatar.png", Constant.ZORDER_2, 25, 450);
        nH.setTag(NATRA_HEALTH_TAG);
        natraHealth = new MProgressBar(this, Constant.ZORDER_1, "health/natraHealthMax.png", "health/healthMin.png");
        natraHealth.init(MProgressBar.HORIZONTAL_BAR, CGPoint.make(136,441));
        natraHealth.setPercentage(100.0f);
        natraHealth.setTag(NATRA_HEALTH_TAG);
    }

    /**
     * Builds the boss avatar and a full health bar, both tagged BOSS_HEALTH_TAG.
     */
    public void dispBossHealth(SpriteFactory sf){
        CCSprite bH = sf.addSpriteByPath("health/bossAvatar.png", Constant.ZORDER_2, 300, 450);
        bH.setTag(BOSS_HEALTH_TAG);
        bossHealth = new MProgressBar(this, Constant.ZORDER_1, "health/bossHealthMax.png", "health/healthMin.png");
        bossHealth.init(MProgressBar.HORIZONTAL_BAR, CGPoint.make(412, 441));
        bossHealth.setPercentage(100.0f);
        bossHealth.setTag(BOSS_HEALTH_TAG);
    }

    /**
     * Creates the boss once per level, switches to looping boss music and shows its health bar.
     * bossAddedCount blocks a second boss even after clearIsBossAdded.
     */
    public void addBossProcess(){
        if (!isBossAdded && bossAddedCount == 0){
            Global.media.pauseMusic();
            Global.media.playMusic(true, Constant.ADD_BOSS_SOUND);
            mBoss = new Boss(mTileMap.getTileMap(), Constant.ZORDER_1, mNatra);
            isBossAdded = true;
            dispBossHealth(spriteFactory);
            bossAddedCount++;
        }
    }

    public void clearIsBossAdded(){
        isBossAdded = false;
    }

    /**
     * Builds the in-game menu of pause, sound and exit. The sound icon follows
     * Global.isSoundEnable and uses the same frame for its normal and pressed states.
     */
    public void addResumeMenu() {
        CommonData com = new CommonData();
        pause = spriteFactory.addMenuItemFromCache(com._pauseItemSFName[0], com._pauseItemSFName[1], this, "pause", 700, 450);
        exit = spriteFactory.addMenuItemFromCache(com._exitItemSFName[0], com._exitItemSFName[1], this, "exit", 800, 450);
        if (Global.isSoundEnable){
            sound = spriteFactory.addMenuItemFromCache(com._soundOnItemSFName[0], com._soundOnItemSFName[0], this, "sound", 600, 450);
        }else{
            sound = spriteFactory.addMenuItemFromCache(com._soundOffItemSFName[0], com._soundOffItemSFName[0], this, "sound", 600, 450);
        }
        menu = CCMenu.menu(pause, sound, exit);
        menu.setPosition(0,0);
        addChild(menu, Constant.ZORDER_3);
    }

    /**
     * Builds the centred pause menu of resume, replay, home and exit at 1.5x scale.
     */
    public void addPauseMenu() {
        CommonData com = new CommonData();
        resume = spriteFactory.addMenuItemFromCache(com._resumeItemSFName[0], com._resumeItemSFName[1], this, "resume", (Global.sHalfWidth - 150), Global.sHalfHeight);
        replay = spriteFactory.addMenuItemFromCache(com._replayItemSFName[0], com._replayItemSFName[1], this, "replay", Global.sHalfWidth - 50, Global.sHalfHeight);
        home = spriteFactory.addMenuItemFromCache(com._homeItemSFName[0], com._homeItemSFName[1], this, "home", (Global.sHalfWidth + 50), Global.sHalfHeight);
        exit = spriteFactory.addMenuItemFromCache(com._exitItemSFName[0], com._exitItemSFName[1], this, "exit", (Global.sHalfWidth + 150), Global.sHalfHeight);
        menu = CCMenu.menu(resume, replay, home, exit);
        menu.setPosition(CGPoint.make(0, 0));
        menu.setScale(1.5f);
        addChild(menu, Constant.ZORDER_3);
    }

    /**
     * Builds replay, home and exit buttons 100 units apart at height yPos, with the whole menu
     * scaled by scaleRatio.
     */
    public void addGameEndMenu(float yPos, float scaleRatio){
        CommonData com = new CommonData();
        replay = spriteFactory.addMenuItemFromCache(com._replayItemSFName[0], com._replayItemSFName[1], this, "replay", Global.sHalfWidth - 100, yPos);
        home = spriteFactory.addMenuItemFromCache(com._homeItemSFName[0], com._homeItemSFName[1], this, "home", Global.sHalfWidth, yPos);
        exit = spriteFactory.addMenuItemFromCache(com._exitItemSFName[0], com._exitItemSFName[1], this, "exit", Global.sHalfWidth + 100, yPos);
        menu = CCMenu.menu(replay,home, exit);
        menu.setScale(scaleRatio);
        menu.setPosition(CGPoint.make(0, 0));
        addChild(menu, Constant.ZORDER_3);

    }

    /**
     * Plays the click before toggling, so the click is heard even when muting. The menu is then
     * rebuilt so the sound icon matches the new state.
     */
    public void sound(Object sender) {

        Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
        Global.isSoundEnable = !Global.isSoundEnable;
        if (!Global.isSoundEnable){
            Global.media.mute();
        }else{
            Global.media.unmute();
        }
        removeChild(menu, true);
        addResumeMenu();

    }

    /**
     * The ad is shown on every press, but only the first press swaps to the dimmed pause menu and
     * pauses the director. Later presses just count until resume resets the counter.
     */
    public void pause(Object sender) {
        visibleAdmob();
        Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
        if (pausePressCount == 0) {
            resumePressCount = 0;
            removeChild(menu, true);
            addOpacity();
            addPauseMenu();
            CCDirector.sharedDirector().pause();

        }
        pausePressCount++;
    }

    /**
     * Mirror of pause: the first press restores the in-game menu, removes the dimming and resumes
     * the director.
     */
    public void resume(Object sender) {
        invisibleAdmob();
        Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
        if (resumePressCount == 0) {
            pausePressCount = 0;
            removeChild(menu, true);
            removeOpacity();
            addResumeMenu();
            CCDirector.sharedDirector().resume();
        }
        resumePressCount++;
    }

    /**
     * Resumes the director before switching scenes, because home can be pressed from the paused
     * menu. Intro music replaces the level music.
     */
    public void home(Object sender) {

        Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
        Global.media.pauseMusic();
        Global.media.playMusic(true, Constant.INTRO_MUSIC);
        CCDirector.sharedDirector().resume();
        sceneIdx = -1;
        removeChild(menu, true);
        Global.isHomePress = true;
        LoadGame loadGame = new LoadGame();
        loadGame.runThisScence();
    }

    /**
     * Restarts the current stage according to Global.state. The boss stage goes through LoadGame
     * with isReplayPress set. The director is resumed in every case, because replay is offered on
     * the paused menu.
     */
    public void replay(Object sender) {
        Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
        if (replayPressCount == 0) {
            removeChild(menu, true);


            switch (Global.state) {
                case Constant.JUNGLE_STATE:
                    JungleState jungle = new JungleState();
                    jungle.doTransition(0);
                    break;

                case Constant.HOUSE_STATE:
                    HouseState house = new HouseState();
                    house.doTransition(0);
                    break;

                case Constant.CASTLE_STATE:
                    CastleState castle = new CastleState();
                    castle.doTransition(0);
                    break;

                case Constant.BOSS_STATE:
                    LoadGame loadGame = new LoadGame();
                    loadGame.runThisScence();
                    Global.isReplayPress = true;
                    break;
            }
            CCDirector.sharedDirector().resume();
        }
        replayPressCount++;
    }

    /**
     * Pauses the game and shows the quit confirmation. The game-over and win banners are removed
     * first so only the prompt shows over the dimmed scene.
     */
    public void exit(Object sender) {

        Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
        CCDirector.sharedDirector().pause();
        removeChild(menu, true);
        removeChildByTag(GAMEOVER_SPRITE_TAG, true);
        removeChildByTag(WIN_SPITE_TAG, true);
        addOpacity();
        String path = Global.languagePath;
        CCSprite quitText = spriteFactory.addSpriteByPath(path + "/text_quit.png", Constant.ZORDER_3, Global.sHalfWidth, Global.sHalfHeight);
        CCMenuItem yesItem = spriteFactory.addMenuItemSpite(path + "/yes.png",
                path + "/yes_active.png", this, "yesSelect", Global.sHalfWidth - 100, Global.sHalfHeight - 100);
        CCMenuItem noItem = spriteFactory.addMenuItemSpite(path + "/no.png",
                path + "/no_active.png", this, "noSelect", Global.sHalfWidth + 100, Global.sHalfHeight - 100);
        quitText.setTag(QUITE_TEXT_TAG);
        menu = CCMenu.menu(yesItem, noItem);
        menu.setPosition(0,0);
        addChild(menu, Constant.ZORDER_3);
    }

    /**
     * Loops until no layer with the tag remains, since more than one may have been added.
     */
    public void removeOpacity() {
        while(getChildByTag(OPACITY_LAYER_TAG) != null){
            removeChildByTag(OPACITY_LAYER_TAG, true);
        }
    }

    /**
     * Removes any existing dimming layer first, so repeated calls leave exactly one. Its opacity
     * is 100 out of 255.
     */
    public void addOpacity() {

        removeOpacity();
        opacityLayer = new ColorLayer(new ccColor4B(0, 0, 0, 0));
        opacityLayer.setOpacity(100);
        opacityLayer.setTag(OPACITY_LAYER_TAG);

        addChild(opacityLayer, Constant.ZORDER_2);
    }

    /**
     * Starts the end activity through the shared context, which must therefore be an Activity.
     */
    public void yesSelect(Object sender) {

        Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);

        Intent endGameActivity = new Intent(Global.context, EndGameActivity.class);
        ((Activity)Global.context).startActivityForResult(endGameActivity, Constant.WAIT_FINISH);
    }

    /**
     * Closes the quit prompt. After game over it restores the end menu centred at double scale.
     * Otherwise it removes the dimming, restores the in-game menu and resumes play.
     */
    public void noSelect(Object sender) {
        Global.media.playEffect(Constant.BUTTON_PRESS_SOUND);
        invisibleAdmob();
        if (isOver) {
            removeChildByTag(QUITE_TEXT_TAG, true);
            removeChild(menu, true);
            addGameEndMenu(Global.sHalfHeight, 2);

        } else {
            removeOpacity();
            removeChild(menu, true);
            removeChildByTag(QUITE_TEXT_TAG, true);
            addResumeMenu();
            CCDirector.sharedDirector().resume();
        }
    }

}
