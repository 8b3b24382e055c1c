/*
 * Keeps the mutable state of one game run in a single object: inventory slots, per-level flags,
 * puzzle numbers, string positions for guard and player, and a Monster seeded from two int player
 * positions. A caller builds it with the game and then calls ResetParam to put every per-run field
 * in its start state, which includes fresh random puzzle draws; before that, Boolean fields are
 * null and int fields are 0. Three methods move a guard position after fixed delays by scheduling
 * tasks on two libGDX Timers that all of them share, and ResetParam stops and clears both timers,
 * which cancels any move still pending. The values lvl, visit and FirstStart skip the fields and
 * go straight through game.getPrefs(), flushed on each write, so resets never touch them.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.utils.Timer;
import com.dorrinex.prison.EscapeFromPrison;

/**
 * State lives in two places: instance fields, which belong to this object and are rewritten by
 * ResetParam, and the prefs-backed values, which are read and written on every call and outlast
 * the object.
 */
public class Hud {
    /**
     * Used only to reach getPrefs() for the persisted values; the constructor stores it and
     * nothing reassigns it.
     */
    private EscapeFromPrison game;
    /**
     * timer1 runs the first delayed step of every dviSecur method and timer2 runs the follow-up
     * step scheduled from inside it. Both are shared by all three methods, so one stop and clear
     * in ResetParam cancels pending guard moves for every level at once.
     */
    private Timer timer1, timer2;
    /**
     * Created once in the constructor and re-seeded by ResetParam through NewMonstr. Because it is
     * public, callers use the field directly rather than a getter.
     */
    public Monster monster;


    /**
     * Sets only stIOS, the two timers and monster. Every other Boolean field stays null and every
     * int stays 0 until ResetParam runs, so a Boolean getter whose result is unboxed before the
     * first reset throws NullPointerException.
     */
    public Hud(EscapeFromPrison game) {
        this.game = game;
        // Only the constructor and the setter write stIOS; ResetParam leaves it alone, so it keeps
        // its value across resets.
        setStIOS(false);
        timer1 = new Timer();
        timer2 = new Timer();
        // The monster exists from here on but is not seeded; its first NewMonstr call happens
        // inside ResetParam.
        monster = new Monster();

    }

    /**
     * Puts every per-run value back in its start state, level by level, and draws new random
     * puzzle values so each run gets fresh ones. It also stops and empties both timers, dropping
     * any guard move still queued by dviSecur, dviSecurLvl2 or dviSecurLvl4. The prefs-backed
     * values, voice, stIOS and timeLVL are not assigned here and keep what they held.
     */
    public void ResetParam() {
        setHpOtmic(5);
        setPoimal(true);
        // The inventory is cleared through resetInvent rather than slot by slot, so any change to
        // resetInvent also changes what a full reset clears.
        resetInvent();
        setFirstStLvl1(true);
        setTolchokLVL1(false);
        setSleepLVL1(false);
        setStDorCam1(false);
        setOtmich(false);
        setStCamera1(0);
        setButBulavLVl1(false);
        setSvabKorid(true);
        setP11(true);
        setP12(true);
        setP13(true);
        setP14(true);
        setP15(true);
        // Math.random() returns a value in [0,1); multiplied by 5 and truncated it gives each of
        // five ints with equal chance, for example 0.73 * 5 = 3.65 becomes 3. Code that uses this
        // value must handle all five.
        setProvOtklSignalLVL11((int) (Math.random() * 5));//от 0 до 4
        setSignalLVL1(true);
        // dviSecur later writes "Koridor" and then "Camera3" into the same guard field, so code
        // that tests these strings has to use exactly these spellings.
        setPositionSecLVL1("Koridor");
        setPositionPlayerLVL1("Camera1");
        setCamer3(false);
        // stop() pauses each timer and clear() cancels its scheduled tasks, so a guard move queued
        // before the reset cannot land in the new run. The timers stay stopped until a dviSecur
        // method calls start() again.
        if (timer1 != null) {
            timer1.stop();
            timer1.clear();
        }
        if (timer2 != null) {
            timer2.stop();
            timer2.clear();
        }
        setPomils(false);
        setStTermlvl1(false);
        setStDoorUr4(false);
        setOtkrskaf(1);
        setNadHalat(false);
        // The first group restarts at step 1, flag true and position 110. The next two groups use
        // 2-3 below with 3, true, -34 and 5, false, -178, so the three groups begin in different
        // states.
        setKran1St(1);
        setKran1Or(true);
        setPolKran1(110);
        setKran2St(3);
        setKran2Or(true);
        setPolKran2(-34);
        setKran3St(5);
        setKran3Or(false);
        setPolKran3(-178);
        // The six kr flags and the povrkr counter start cleared, and the success and dialog flags
        // after them start false.
        setKr1(false);
        setKr2(false);
        setKr3(false);
        setKr4(false);
        setKr5(false);
        setKr6(false);
        setPovrkr(0);
        setUspehKran(false);
        setDialUspKr(false);
        setDorVrcam(false);
        setZamMaslo(false);
        setP21(true);
        setP22(true);
        setP23(true);
        setP24(true);
        setP25(true);
        // Level 2 needs two values from the same five: the first is drawn freely and the second is
        // drawn next and then held to differ from it.
        setProvotklSigLVL21((int) (Math.random() * 5));//от 0 до 4
        setProvotklSigLVL22(((int) (Math.random() * 5)));//от 0 до 4
        // Draws again until the two differ, so after a reset they always hold distinct values.
        // Each new draw matches the first with chance 1/5, so the loop takes 1.25 draws on
        // average. For example, if the first is 2 and the draw is 2, another draw follows; a 4
        // then ends the loop.
        while (getProvotklSigLVL22() == getProvotklSigLVL21()) {
            setProvotklSigLVL22(((int) (Math.random() * 5)));//от 0 до 4
        }
        setProgrSignllvl2(0);
        setSignalLVL2(true);
        setInvizbutLVL2(0);
        setFirstStartLvl2(true);
        setSefVhod(false);
        setKluchLVL2(false);
        setSlomRub(false);
        setPodchRub(false);
        setKranSmaz(false);
        setKrSmazDial(false);
        // dviSecurLvl2 later changes this to "Vhod" and then "Dush1" after its delays.
        setPosSecLvl2("Post");
        setPosPlayLvl2("Vhod");
        setStTermLvl2(false);
        setDostup3et(false);
        setZamPot(false);
        setZamPotDial(false);
        setFirstLvl3(true);
        setSignalLvl3(true);
        setSostInviz(0);
        // Each sim and symKod value is drawn on its own as (int)(Math.random() * 6) + 1. For
        // example, 0.5 * 6 = 3.0 truncates to 3, plus 1 gives 4. The draws are independent, so two
        // entries, or a sim and the symKod with the same index, can come out equal.
        setSim1(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSim2(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSim3(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSim4(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSim5(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSim6(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSymKod1(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSymKod2(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSymKod3(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSymKod4(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSymKod5(((int) (Math.random() * 6)) + 1);//от 1 до 6
        setSymKod6(((int) (Math.random() * 6)) + 1);//от 1 до 6
        // Unlike the random sim and symKod values, kis1 to kis3 are fixed at 5, 7 and 8 on every
        // reset, and kislotSt restarts at 0.
        setKis1(5);
        setKis2(7);
        setKis3(8);
        setKislotSt(0);
        setStBeliz(false);
        setStRastv(false);
        setStAptecZam(false);
        setAptekZamDial(false);
        setStolAptec(false);
        setStolBeliz(false);
        setStolRastv(false);
        setHimStol(1);
        setBoomSt(0);
        setVkMon(false);
        setPashZam(false);
        setPashDial(false);
        setDorPodsob(false);
        setDorPodsobDial(false);
        setVseKomp(false);
        setPrimBom(false);
        setPrimBomDial(false);
        setDostTerm3(false);
        setPoimLvl3(false);
        setProsh(false);
        setFirStLvl4(true);
        setRub1(false);
        setRub2(false);
        setRub3(false);
        setRub4(false);
        setRub5(false);
        setRub6(false);
        // This is lowercase "post", while level 2 uses "Post", and Java string comparison is
        // case-sensitive. dviSecurLvl4 replaces this value with its argument five seconds after it
        // is called.
        setOhrPoslvl4("post");

        setCompon2(false);
        setComponDial(false);
        setStOtv(true);
        setVzApt(false);
        setDialApt(false);
        setOsmSignN(false);
        setOsmSigDial(false);
        setElectr(false);
        setPrimOtv(false);
        setPrimOtvDial(false);
        setPrimKisl(false);
        setPrimKislDial(false);
        setSignOkl4(false);
        setSig1(false);
        setSig2(false);
        setSig3(false);
        setSig4(false);
        setSig5(false);
        setZam1(false);
        setZam2(false);

        setFirStLvl5(true);
        setZam51(false);
        setZam51dial(false);
        setPopals(false);
        setUsp(0);
        setZamkn1(false);
        setZamkn2(false);
        setZamkn3(false);
        setZamkn4(false);
        setZamkn5(false);
        setDor1(false);
        setDor2(false);
        setDor3(false);
        setDor4(false);
        setZamPodval(false);
        setEnd1et(false);

        // The two positions must be set before NewMonstr, because the call reads them back through
        // the getters; with these values it receives (0, 1).
        setOldPositionPlayer(0);
        setPositionPlayer(1);
        monster.NewMonstr(getOldPositionPlayer(), getPositionPlayer());
        // The step count taken this turn restarts at 0, and the limit set on the next line is 4.
        setDviMonstr(0);
        setPredelPered(4);//предел продвижения монстра
        // The eight later groups all restart alike: step 1, position 110 and flag true, the same
        // start as the first of the three earlier groups.
        setKranSt1(1);
        setKranSt2(1);
        setKranSt3(1);
        setKranSt4(1);
        setKranSt5(1);
        setKranSt6(1);
        setKranSt7(1);
        setKranSt8(1);
        setPoKran1(110);
        setPoKran2(110);
        setPoKran3(110);
        setPoKran4(110);
        setPoKran5(110);
        setPoKran6(110);
        setPoKran7(110);
        setPoKran8(110);
        setKrOr1(true);
        setKrOr2(true);
        setKrOr3(true);
        setKrOr4(true);
        setKrOr5(true);
        setKrOr6(true);
        setKrOr7(true);
        setKrOr8(true);
        // These closing flags are cleared last; after this call no timer task is pending and the
        // monster has been re-seeded.
        setElectrShit(false);
        setGenerPer(false);
        setElectr7(false);
        setTakeKey(false);
        setShitOtk7(false);
        setShitOtk7Dial(false);
        setPerch7(false);
        setVzCanis(false);
        setZalilBenz(false);
        setProshel(false);
    }

    /**
     * ResetParam sets this to true, not false, at the start of each run.
     */
    private Boolean poimal;
    /**
     * ResetParam does not assign this; it holds 0 from construction until setTimeLVL runs and then
     * keeps its value across resets.
     */
    private int timeLVL;
    private Boolean firstStLvl1;
    private Boolean tolchokLVL1;//толчок сзади
    private Boolean sleepLVL1;//сон
    private Boolean stDorCam1;
    private Boolean otmich;
    private Boolean butBulavLVl1;
    private Boolean svabKorid;
    private int stCamera1;
    /**
     * Slots hold int codes; resetInvent writes 0 into the first four.
     */
    private int slot1;
    private int slot2;
    private int slot3;
    private int slot4;
    private int slot5;
    /**
     * ResetParam does not assign this, so it is null until setVoice runs, and unboxing it before
     * then throws NullPointerException.
     */
    private Boolean voice;
    private Boolean stIOS;
    private Boolean p11;
    private Boolean p12;
    private Boolean p13;
    private Boolean p14;
    private Boolean p15;
    /**
     * ResetParam draws one of the ints 0 to 4 for this on each reset.
     */
    private int provOtklSignalLVL11;
    /**
     * Written by ResetParam and, after a delay, by the timer tasks from dviSecur, so it can change
     * with no direct setter call from a caller.
     */
    private String positionSecLVL1;
    private String positionPlayerLVL1;
    private Boolean camer3;
    private Boolean signalLVL1;
    private Boolean pomils;
    private Boolean stTermlvl1;
    private Boolean stDoorUr4;
    private int otkrskaf;
    private Boolean nadHalat;
    /**
     * Each group below has an int step, a Boolean flag and a float position; ResetParam gives the
     * three groups different start values.
     */
    private int kran1St;
    private float polKran1;
    private Boolean kran1Or;
    private Boolean kran2Or;
    private int kran2St;
    private float polKran2;
    private Boolean kran3Or;
    private int kran3St;
    private float polKran3;
    private Boolean kr1;
    private Boolean kr2;
    private Boolean kr3;
    private Boolean kr4;
    private Boolean kr5;
    private Boolean kr6;
    private int povrkr;//поворот крана
    private Boolean uspehKran;
    private Boolean dialUspKr;
    private Boolean dorVrcam;

    private Boolean zamMaslo;

    private Boolean p21;
    private Boolean p22;
    private Boolean p23;
    private Boolean p24;
    private Boolean p25;
    /**
     * ResetParam keeps these two apart; the setters do no check, so a direct set can still make
     * them equal.
     */
    private int provotklSigLVL21;
    private int provotklSigLVL22;
    private int progrSignllvl2;
    private Boolean signalLVL2;
    private int invizbutLVL2;
    private Boolean firstStartLvl2;
    private Boolean sefVhod;
    private Boolean kluchLVL2;
    private Boolean slomRub;
    private Boolean podchRub;
    private Boolean kranSmaz;
    private Boolean krSmazDial;
    /**
     * Changed by ResetParam and by the two delayed tasks of dviSecurLvl2.
     */
    private String posSecLvl2;
    private String posPlayLvl2;
    private Boolean stTermLvl2;
    private Boolean dostup3et;
    private Boolean zamPot;
    private Boolean zamPotDial;

    private Boolean firstLvl3;
    private Boolean signalLvl3;
    private int sostInviz;//состояние Показать невидимых
    /**
     * Each holds 1 to 6 after a reset, or 0 before the first one, because int fields start at 0.
     */
    private int sim1;
    private int sim2;
    private int sim3;
    private int sim4;
    private int sim5;
    private int sim6;
    /**
     * Drawn the same way as sim1 to sim6 but separately, so nothing ties symKod N to sim N.
     */
    private int symKod1;
    private int symKod2;
    private int symKod3;
    private int symKod4;
    private int symKod5;
    private int symKod6;
    private int kis1;
    private int kis2;
    private int kis3;
    private int kislotSt;
    private Boolean stBeliz;
    private Boolean stRastv;
    private Boolean stAptecZam;
    private Boolean aptekZamDial;
    private Boolean stolRastv;
    private Boolean stolBeliz;
    private Boolean stolAptec;
    private int himStol;
    private int boomSt;
    private Boolean vkMon;
    private Boolean pashZam;
    private Boolean pashDial;
    private Boolean dorPodsob;
    private Boolean dorPodsobDial;
    private Boolean vseKomp;
    private Boolean primBom;
    private Boolean primBomDial;
    private Boolean dostTerm3;
    private Boolean poimLvl3;
    private Boolean prosh;
    /**
     * ResetParam sets this to 5; the setter accepts any int, including zero and negatives.
     */
    private int hpOtmic;

    private Boolean firStLvl4;
    private Boolean rub1;
    private Boolean rub2;
    private Boolean rub3;
    private Boolean rub4;
    private Boolean rub5;
    private Boolean rub6;
    /**
     * Set to "post" by ResetParam, and set to the argument of dviSecurLvl4 five seconds after that
     * method runs.
     */
    private String ohrPoslvl4;
    /**
     * ResetParam does not assign this, so it stays null until setPlayerPoslvl4 runs.
     */
    private String playerPoslvl4;
    private Boolean compon2;
    private Boolean componDial;
    private Boolean stOtv;
    private Boolean vzApt;
    private Boolean dialApt;
    private Boolean osmSignN;
    private Boolean osmSigDial;
    private Boolean electr;
    private Boolean primOtv;
    private Boolean primOtvDial;
    private Boolean primKisl;
    private Boolean primKislDial;
    private Boolean signOkl4;
    private Boolean sig1;
    private Boolean sig2;
    private Boolean sig3;
    private Boolean sig4;
    private Boolean sig5;
    private Boolean zam1;
    private Boolean zam2;

    private Boolean firStLvl5;
    private Boolean zam51;
    private Boolean zam51dial;
    /**
     * ResetParam does not assign sl1 to sl9; each stays null until its setter runs, so unboxing
     * one before then throws NullPointerException.
     */
    private Boolean sl1;
    private Boolean sl2;
    private Boolean sl3;
    private Boolean sl4;
    private Boolean sl5;
    private Boolean sl6;
    private Boolean sl7;
    private Boolean sl8;
    private Boolean sl9;
    private Boolean popals;
    private int usp;//дистанция от преследователей полученная
    private Boolean zamkn1;
    private Boolean zamkn2;
    private Boolean zamkn3;
    private Boolean zamkn4;
    private Boolean zamkn5;
    private Boolean dor1;
    private Boolean dor2;
    private Boolean dor3;
    private Boolean dor4;
    private Boolean zamPodval;
    private Boolean end1et;

    /**
     * ResetParam sets the old and current positions to 0 and 1 and passes both to
     * monster.NewMonstr.
     */
    private int OldPositionPlayer;
    private int PositionPlayer;
    private int DviMonstr; // кол-во шагов, которое монстр прошел за 1 ход
    private int predelPered;

    /**
     * Eight groups of step, position and flag, laid out like the three kran groups above;
     * ResetParam restarts all eight the same way.
     */
    private int kranSt1;
    private int kranSt2;
    private int kranSt3;
    private int kranSt4;
    private int kranSt5;
    private int kranSt6;
    private int kranSt7;
    private int kranSt8;

    private float poKran1;
    private float poKran2;
    private float poKran3;
    private float poKran4;
    private float poKran5;
    private float poKran6;
    private float poKran7;
    private float poKran8;

    private Boolean krOr1;
    private Boolean krOr2;
    private Boolean krOr3;
    private Boolean krOr4;
    private Boolean krOr5;
    private Boolean krOr6;
    private Boolean krOr7;
    private Boolean krOr8;

    private Boolean electrShit;
    private Boolean generPer;
    private Boolean electr7;
    private Boolean takeKey;
    private Boolean shitOtk7;
    private Boolean shitOtk7Dial;
    private Boolean perch7;
    private Boolean vzCanis;
    private Boolean zalilBenz;
    private Boolean proshel;

    /**
     * Moves the level-1 guard in two timed steps. Four seconds after the call positionSecLVL1
     * becomes "Koridor", and two seconds after that, six in all, it becomes "Camera3". Each call
     * queues a new pair, so a second call before the first pair finishes adds moves instead of
     * restarting the schedule.
     */
    public void dviSecur() {// причудство охранника
        float delay = 4; // секунды
        // scheduleTask adds to timer1's queue and removes no earlier task; only clear(), called in
        // ResetParam, empties it.
        timer1.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                setPositionSecLVL1("Koridor");
                // This delay is a separate local inside run(). It is counted from the moment the
                // outer task fires, not from the dviSecur call.
                float delay = 2; // секунды
                // The second step is queued only after the first has fired, so clearing timer1
                // within the first four seconds also stops the "Camera3" move.
                timer2.scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        setPositionSecLVL1("Camera3");
                    }
                }, delay);
                // ResetParam may have left timer2 stopped, so it is started again here or the
                // second step would never run.
                timer2.start();
            }
        }, delay);
        // This start is needed after any ResetParam, which leaves timer1 stopped; without it the
        // task would stay queued and never run.
        timer1.start();
    }

    /**
     * Uses the same two-step pattern as dviSecur on the level-2 guard field: "Vhod" five seconds
     * after the call, then "Dush1" two seconds later, seven in all.
     */
    public void dviSecurLvl2() {// причудство охранника
        float delay = 5; // секунды
        timer1.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                setPosSecLvl2("Vhod");
                float delay = 2; // секунды
                timer2.scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        setPosSecLvl2("Dush1");
                    }
                }, delay);
                // Started for the same reason as in dviSecur: a reset may have left timer2
                // stopped.
                timer2.start();
            }
        }, delay);
        timer1.start();
    }

    /**
     * Single-step version. Five seconds after the call, ohrPoslvl4 takes the given string. For
     * example, dviSecurLvl4("x") followed by ResetParam within five seconds leaves "post", because
     * clear() cancels the task. A null pos is stored as it is.
     */
    public void dviSecurLvl4(String pos) {// причудство охранника
        float delay = 5; // секунды
        timer1.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // pos is captured by the anonymous task, so the value stored is the one passed at
                // call time.
                setOhrPoslvl4(pos);
            }
        }, delay);
        timer1.start();
    }


    /**
     * The highest open chapter, stored by setLvl under "lvl".
     */
    public int getLvl() {
        return game.getPrefs().getInteger("lvl");
    }

    /**
     * Writes straight to game.getPrefs() and flushes at once, so the value outlives this object
     * and ResetParam never changes it.
     */
    public void setLvl(int lvl) {
        game.getPrefs().putInteger("lvl", lvl);
        game.getPrefs().flush();
    }

    /**
     * Read from prefs on every call and never cached in a field, so a value written through
     * setVisit shows up right away.
     */
    public int getVisit() {
        return game.getPrefs().getInteger("visit");
    }

    /**
     * The flush after each put keeps the stored value matched to the last call.
     */
    public void setVisit(int visit) {
        game.getPrefs().putInteger("visit", visit);
        game.getPrefs().flush();
    }

    /**
     * Returns a primitive boolean read straight from prefs, so unlike the Boolean field getters it
     * cannot give null.
     */
    public boolean getFirstStart() {
        return game.getPrefs().getBoolean("FirstStart");
    }

    public void setFirstStart(boolean FirstStart) {
        game.getPrefs().putBoolean("FirstStart", FirstStart);
        game.getPrefs().flush();
    }

    /**
     * The Boolean getters below return the boxed field as it is: null before the first ResetParam,
     * otherwise the last value set.
     */
    public Boolean getFirstStLvl1() {
        return firstStLvl1;
    }

    public void setFirstStLvl1(Boolean firstStLvl1) {
        this.firstStLvl1 = firstStLvl1;
    }

    public Boolean getTolchokLVL1() {
        return tolchokLVL1;
    }

    public void setTolchokLVL1(Boolean tolchokLVL1) {
        this.tolchokLVL1 = tolchokLVL1;
    }

    public Boolean getSleepLVL1() {
        return sleepLVL1;
    }

    public void setSleepLVL1(Boolean sleepLVL1) {
        this.sleepLVL1 = sleepLVL1;
    }

    public Boolean getStDorCam1() {
        return stDorCam1;
    }

    public void setStDorCam1(Boolean stDorCam1) {
        this.stDorCam1 = stDorCam1;
    }

    public Boolean getOtmich() {
        return otmich;
    }

    public void setOtmich(Boolean otmich) {
        this.otmich = otmich;
    }

    /**
     * Int getters return 0 before any reset, because Java initialises int fields to 0.
     */
    public int getStCamera1() {
        return stCamera1;
    }

    public void setStCamera1(int stCamera1) {
        this.stCamera1 = stCamera1;
    }

    /**
     * Slot values are plain ints; the setters store any value without range checks.
     */
    public int getSlot1() {
        return slot1;
    }

    public void setSlot1(int slot1) {
        this.slot1 = slot1;
    }

    public int getSlot2() {
        return slot2;
    }

    public void setSlot2(int slot2) {
        this.slot2 = slot2;
    }

    public int getSlot3() {
        return slot3;
    }

    public void setSlot3(int slot3) {
        this.slot3 = slot3;
    }

    public int getSlot4() {
        return slot4;
    }

    public void setSlot4(int slot4) {
        this.slot4 = slot4;
    }

    public int getSlot5() {
        return slot5;
    }

    public void setSlot5(int slot5) {
        this.slot5 = slot5;
    }

    public Boolean getVoice() {
        return voice;
    }

    public void setVoice(Boolean voice) {
        this.voice = voice;
    }

    public Boolean getStIOS() {
        return stIOS;
    }

    public void setStIOS(Boolean stIOS) {
        this.stIOS = stIOS;
    }

    public Boolean getButBulavLVl1() {
        return butBulavLVl1;
    }

    public void setButBulavLVl1(Boolean butBulavLVl1) {
        this.butBulavLVl1 = butBulavLVl1;
    }

    public Boolean getSvabKorid() {
        return svabKorid;
    }

    public void setSvabKorid(Boolean svabKorid) {
        this.svabKorid = svabKorid;
    }

    public Boolean getP11() {
        return p11;
    }

    public void setP11(Boolean p11) {
        this.p11 = p11;
    }

    public Boolean getP12() {
        return p12;
    }

    public void setP12(Boolean p12) {
        this.p12 = p12;
    }

    public Boolean getP13() {
        return p13;
    }

    public void setP13(Boolean p13) {
        this.p13 = p13;
    }

    public Boolean getP14() {
        return p14;
    }

    public void setP14(Boolean p14) {
        this.p14 = p14;
    }

    public Boolean getP15() {
        return p15;
    }

    public void setP15(Boolean p15) {
        this.p15 = p15;
    }

    public int getProvOtklSignalLVL11() {
        return provOtklSignalLVL11;
    }

    public void setProvOtklSignalLVL11(int provOtklSignalLVL11) {
        this.provOtklSignalLVL11 = provOtklSignalLVL11;
    }

    /**
     * Writes 0 through the setters of the first four slots. ResetParam calls it, and it can also
     * be called alone to empty those slots without touching any other state.
     */
    public void resetInvent() {
        setSlot1(0);
        setSlot2(0);
        setSlot3(0);
        setSlot4(0);
    }

    /**
     * The result may come from a timer task run by dviSecur rather than from a direct setter call,
     * so two reads in a row can differ.
     */
    public String getPositionSecLVL1() {
        return positionSecLVL1;
    }

    public void setPositionSecLVL1(String positionSecLVL1) {
        this.positionSecLVL1 = positionSecLVL1;
    }

    public String getPositionPlayerLVL1() {
        return positionPlayerLVL1;
    }

    public void setPositionPlayerLVL1(String positionPlayerLVL1) {
        this.positionPlayerLVL1 = positionPlayerLVL1;
    }

    public Boolean getCamer3() {
        return camer3;
    }

    public void setCamer3(Boolean camer3) {
        this.camer3 = camer3;
    }

    public Boolean getSignalLVL1() {
        return signalLVL1;
    }

    public void setSignalLVL1(Boolean signalLVL1) {
        this.signalLVL1 = signalLVL1;
    }

    public Boolean getPomils() {
        return pomils;
    }

    public void setPomils(Boolean pomils) {
        this.pomils = pomils;
    }

    public Boolean getStTermlvl1() {
        return stTermlvl1;
    }

    public void setStTermlvl1(Boolean stTermlvl1) {
        this.stTermlvl1 = stTermlvl1;
    }

    public Boolean getStDoorUr4() {
        return stDoorUr4;
    }

    public void setStDoorUr4(Boolean stDoorUr4) {
        this.stDoorUr4 = stDoorUr4;
    }

    public int getOtkrskaf() {
        return otkrskaf;
    }

    public void setOtkrskaf(int otkrskaf) {
        this.otkrskaf = otkrskaf;
    }

    public Boolean getNadHalat() {
        return nadHalat;
    }

    public void setNadHalat(Boolean nadHalat) {
        this.nadHalat = nadHalat;
    }

    public int getKran1St() {
        return kran1St;
    }

    public void setKran1St(int kran1St) {
        this.kran1St = kran1St;
    }

    public Boolean getKran1Or() {
        return kran1Or;
    }

    public void setKran1Or(Boolean kran1Or) {
        this.kran1Or = kran1Or;
    }

    /**
     * Group 1's float position; after a reset the three groups read 110, -34 and -178.
     */
    public float getPolKran1() {
        return polKran1;
    }

    public void setPolKran1(float polKran1) {
        this.polKran1 = polKran1;
    }

    public Boolean getKran2Or() {
        return kran2Or;
    }

    public void setKran2Or(Boolean kran2Or) {
        this.kran2Or = kran2Or;
    }

    public int getKran2St() {
        return kran2St;
    }

    public void setKran2St(int kran2St) {
        this.kran2St = kran2St;
    }

    public float getPolKran2() {
        return polKran2;
    }

    public void setPolKran2(float polKran2) {
        this.polKran2 = polKran2;
    }

    public Boolean getKran3Or() {
        return kran3Or;
    }

    public void setKran3Or(Boolean kran3Or) {
        this.kran3Or = kran3Or;
    }

    public int getKran3St() {
        return kran3St;
    }

    public void setKran3St(int kran3St) {
        this.kran3St = kran3St;
    }

    public float getPolKran3() {
        return polKran3;
    }

    public void setPolKran3(float polKran3) {
        this.polKran3 = polKran3;
    }

    public Boolean getKr1() {
        return kr1;
    }

    public void setKr1(Boolean kr1) {
        this.kr1 = kr1;
    }

    public Boolean getKr2() {
        return kr2;
    }

    public void setKr2(Boolean kr2) {
        this.kr2 = kr2;
    }

    public Boolean getKr3() {
        return kr3;
    }

    public void setKr3(Boolean kr3) {
        this.kr3 = kr3;
    }

    public Boolean getKr4() {
        return kr4;
    }

    public void setKr4(Boolean kr4) {
        this.kr4 = kr4;
    }

    public Boolean getKr5() {
        return kr5;
    }

    public void setKr5(Boolean kr5) {
        this.kr5 = kr5;
    }

    public Boolean getKr6() {
        return kr6;
    }

    public void setKr6(Boolean kr6) {
        this.kr6 = kr6;
    }

    /**
     * Resets to 0; the setter stores any int as it is.
     */
    public int getPovrkr() {
        return povrkr;
    }

    public void setPovrkr(int povrkr) {
        this.povrkr = povrkr;
    }

    public Boolean getUspehKran() {
        return uspehKran;
    }

    public void setUspehKran(Boolean uspehKran) {
        this.uspehKran = uspehKran;
    }

    public Boolean getDialUspKr() {
        return dialUspKr;
    }

    public void setDialUspKr(Boolean dialUspKr) {
        this.dialUspKr = dialUspKr;
    }

    public Boolean getDorVrcam() {
        return dorVrcam;
    }

    public void setDorVrcam(Boolean dorVrcam) {
        this.dorVrcam = dorVrcam;
    }

    public Boolean getZamMaslo() {
        return zamMaslo;
    }

    public void setZamMaslo(Boolean zamMaslo) {
        this.zamMaslo = zamMaslo;
    }

    public Boolean getP21() {
        return p21;
    }

    public void setP21(Boolean p21) {
        this.p21 = p21;
    }

    public Boolean getP22() {
        return p22;
    }

    public void setP22(Boolean p22) {
        this.p22 = p22;
    }

    public Boolean getP23() {
        return p23;
    }

    public void setP23(Boolean p23) {
        this.p23 = p23;
    }

    public Boolean getP24() {
        return p24;
    }

    public void setP24(Boolean p24) {
        this.p24 = p24;
    }

    public Boolean getP25() {
        return p25;
    }

    public void setP25(Boolean p25) {
        this.p25 = p25;
    }

    /**
     * Holds 0 to 4 after a reset, always different from provotklSigLVL22 at that point.
     */
    public int getProvotklSigLVL21() {
        return provotklSigLVL21;
    }

    public void setProvotklSigLVL21(int provotklSigLVL21) {
        this.provotklSigLVL21 = provotklSigLVL21;
    }

    public int getProvotklSigLVL22() {
        return provotklSigLVL22;
    }

    /**
     * Stores any int without comparing it to provotklSigLVL21; only the loop in ResetParam keeps
     * the two apart.
     */
    public void setProvotklSigLVL22(int provotklSigLVL22) {
        this.provotklSigLVL22 = provotklSigLVL22;
    }

    public int getProgrSignllvl2() {
        return progrSignllvl2;
    }

    public void setProgrSignllvl2(int progrSignllvl2) {
        this.progrSignllvl2 = progrSignllvl2;
    }

    public Boolean getSignalLVL2() {
        return signalLVL2;
    }

    public void setSignalLVL2(Boolean signalLVL2) {
        this.signalLVL2 = signalLVL2;
    }

    public int getInvizbutLVL2() {
        return invizbutLVL2;
    }

    public void setInvizbutLVL2(int invizbutLVL2) {
        this.invizbutLVL2 = invizbutLVL2;
    }

    public Boolean getFirstStartLvl2() {
        return firstStartLvl2;
    }

    public void setFirstStartLvl2(Boolean firstStartLvl2) {
        this.firstStartLvl2 = firstStartLvl2;
    }

    public Boolean getSefVhod() {
        return sefVhod;
    }

    public void setSefVhod(Boolean sefVhod) {
        this.sefVhod = sefVhod;
    }

    public Boolean getKluchLVL2() {
        return kluchLVL2;
    }

    public void setKluchLVL2(Boolean kluchLVL2) {
        this.kluchLVL2 = kluchLVL2;
    }

    public Boolean getSlomRub() {
        return slomRub;
    }

    public void setSlomRub(Boolean slomRub) {
        this.slomRub = slomRub;
    }

    public Boolean getPodchRub() {
        return podchRub;
    }

    public void setPodchRub(Boolean podchRub) {
        this.podchRub = podchRub;
    }

    public Boolean getKranSmaz() {
        return kranSmaz;
    }

    public void setKranSmaz(Boolean kranSmaz) {
        this.kranSmaz = kranSmaz;
    }

    public Boolean getKrSmazDial() {
        return krSmazDial;
    }

    public void setKrSmazDial(Boolean krSmazDial) {
        this.krSmazDial = krSmazDial;
    }

    /**
     * Like the level-1 guard getter, this can return a value written by a delayed task, here one
     * from dviSecurLvl2.
     */
    public String getPosSecLvl2() {
        return posSecLvl2;
    }

    public void setPosSecLvl2(String posSecLvl2) {
        this.posSecLvl2 = posSecLvl2;
    }

    public String getPosPlayLvl2() {
        return posPlayLvl2;
    }

    public void setPosPlayLvl2(String posPlayLvl2) {
        this.posPlayLvl2 = posPlayLvl2;
    }

    /**
     * True right after each ResetParam.
     */
    public Boolean getPoimal() {
        return poimal;
    }

    public void setPoimal(Boolean poimal) {
        this.poimal = poimal;
    }

    /**
     * Not reset, so it returns whatever was last set, or 0 if nothing was.
     */
    public int getTimeLVL() {
        return timeLVL;
    }

    public void setTimeLVL(int timeLVL) {
        this.timeLVL = timeLVL;
    }

    public Boolean getStTermLvl2() {
        return stTermLvl2;
    }

    public void setStTermLvl2(Boolean stTermLvl2) {
        this.stTermLvl2 = stTermLvl2;
    }

    public Boolean getDostup3et() {
        return dostup3et;
    }

    public void setDostup3et(Boolean dostup3et) {
        this.dostup3et = dostup3et;
    }

    public Boolean getZamPot() {
        return zamPot;
    }

    public void setZamPot(Boolean zamPot) {
        this.zamPot = zamPot;
    }

    public Boolean getZamPotDial() {
        return zamPotDial;
    }

    public void setZamPotDial(Boolean zamPotDial) {
        this.zamPotDial = zamPotDial;
    }

    /**
     * Holds 1 to 6 after a reset; see the symKod getters for the separate draw with the same
     * range.
     */
    public int getSim1() {
        return sim1;
    }

    public void setSim1(int sim1) {
        this.sim1 = sim1;
    }

    public int getSim2() {
        return sim2;
    }

    public void setSim2(int sim2) {
        this.sim2 = sim2;
    }

    public int getSim3() {
        return sim3;
    }

    public void setSim3(int sim3) {
        this.sim3 = sim3;
    }

    public int getSim4() {
        return sim4;
    }

    public void setSim4(int sim4) {
        this.sim4 = sim4;
    }

    public int getSim5() {
        return sim5;
    }

    public void setSim5(int sim5) {
        this.sim5 = sim5;
    }

    public int getSim6() {
        return sim6;
    }

    public void setSim6(int sim6) {
        this.sim6 = sim6;
    }

    /**
     * Returns 5 after each reset; kis2 and kis3 return 7 and 8.
     */
    public int getKis1() {
        return kis1;
    }

    public void setKis1(int kis1) {
        this.kis1 = kis1;
    }

    public int getKis2() {
        return kis2;
    }

    public void setKis2(int kis2) {
        this.kis2 = kis2;
    }

    public int getKis3() {
        return kis3;
    }

    public void setKis3(int kis3) {
        this.kis3 = kis3;
    }

    public int getKislotSt() {
        return kislotSt;
    }

    public void setKislotSt(int kislotSt) {
        this.kislotSt = kislotSt;
    }

    public int getSostInviz() {
        return sostInviz;
    }

    public void setSostInviz(int sostInviz) {
        this.sostInviz = sostInviz;
    }

    public Boolean getStBeliz() {
        return stBeliz;
    }

    public void setStBeliz(Boolean stBeliz) {
        this.stBeliz = stBeliz;
    }

    public Boolean getStRastv() {
        return stRastv;
    }

    public void setStRastv(Boolean stRastv) {
        this.stRastv = stRastv;
    }

    public Boolean getStAptecZam() {
        return stAptecZam;
    }

    public void setStAptecZam(Boolean stAptecZam) {
        this.stAptecZam = stAptecZam;
    }

    public Boolean getAptekZamDial() {
        return aptekZamDial;
    }

    public void setAptekZamDial(Boolean aptekZamDial) {
        this.aptekZamDial = aptekZamDial;
    }

    public Boolean getStolRastv() {
        return stolRastv;
    }

    public void setStolRastv(Boolean stolRastv) {
        this.stolRastv = stolRastv;
    }

    public Boolean getStolBeliz() {
        return stolBeliz;
    }

    public void setStolBeliz(Boolean stolBeliz) {
        this.stolBeliz = stolBeliz;
    }

    public Boolean getStolAptec() {
        return stolAptec;
    }

    public void setStolAptec(Boolean stolAptec) {
        this.stolAptec = stolAptec;
    }

    public Boolean getFirstLvl3() {
        return firstLvl3;
    }

    public void setFirstLvl3(Boolean firstLvl3) {
        this.firstLvl3 = firstLvl3;
    }

    public int getHimStol() {
        return himStol;
    }

    public void setHimStol(int himStol) {
        this.himStol = himStol;
    }

    public int getBoomSt() {
        return boomSt;
    }

    public void setBoomSt(int boomSt) {
        this.boomSt = boomSt;
    }

    /**
     * Holds 1 to 6 after a reset, drawn separately from the sim values.
     */
    public int getSymKod1() {
        return symKod1;
    }

    public void setSymKod1(int symKod1) {
        this.symKod1 = symKod1;
    }

    public int getSymKod2() {
        return symKod2;
    }

    public void setSymKod2(int symKod2) {
        this.symKod2 = symKod2;
    }

    public int getSymKod3() {
        return symKod3;
    }

    public void setSymKod3(int symKod3) {
        this.symKod3 = symKod3;
    }

    public int getSymKod4() {
        return symKod4;
    }

    public void setSymKod4(int symKod4) {
        this.symKod4 = symKod4;
    }

    public int getSymKod5() {
        return symKod5;
    }

    public void setSymKod5(int symKod5) {
        this.symKod5 = symKod5;
    }

    public int getSymKod6() {
        return symKod6;
    }

    public void setSymKod6(int symKod6) {
        this.symKod6 = symKod6;
    }

    public Boolean getVkMon() {
        return vkMon;
    }

    public void setVkMon(Boolean vkMon) {
        this.vkMon = vkMon;
    }

    public Boolean getPashZam() {
        return pashZam;
    }

    public void setPashZam(Boolean pashZam) {
        this.pashZam = pashZam;
    }

    public Boolean getPashDial() {
        return pashDial;
    }

    public void setPashDial(Boolean pashDial) {
        this.pashDial = pashDial;
    }

    public Boolean getDorPodsob() {
        return dorPodsob;
    }

    public void setDorPodsob(Boolean dorPodsob) {
        this.dorPodsob = dorPodsob;
    }

    public Boolean getDorPodsobDial() {
        return dorPodsobDial;
    }

    public void setDorPodsobDial(Boolean dorPodsobDial) {
        this.dorPodsobDial = dorPodsobDial;
    }

    public Boolean getVseKomp() {
        return vseKomp;
    }

    public void setVseKomp(Boolean vseKomp) {
        this.vseKomp = vseKomp;
    }

    public Boolean getPrimBom() {
        return primBom;
    }

    public void setPrimBom(Boolean primBom) {
        this.primBom = primBom;
    }

    public Boolean getPrimBomDial() {
        return primBomDial;
    }

    public void setPrimBomDial(Boolean primBomDial) {
        this.primBomDial = primBomDial;
    }

    public Boolean getDostTerm3() {
        return dostTerm3;
    }

    public void setDostTerm3(Boolean dostTerm3) {
        this.dostTerm3 = dostTerm3;
    }

    public Boolean getSignalLvl3() {
        return signalLvl3;
    }

    public void setSignalLvl3(Boolean signalLvl3) {
        this.signalLvl3 = signalLvl3;
    }

    public Boolean getPoimLvl3() {
        return poimLvl3;
    }

    public void setPoimLvl3(Boolean poimLvl3) {
        this.poimLvl3 = poimLvl3;
    }

    /**
     * Returns 5 after each reset until a caller changes it.
     */
    public int getHpOtmic() {
        return hpOtmic;
    }

    public void setHpOtmic(int hpOtmic) {
        this.hpOtmic = hpOtmic;
    }

    public Boolean getFirStLvl4() {
        return firStLvl4;
    }

    public void setFirStLvl4(Boolean firStLvl4) {
        this.firStLvl4 = firStLvl4;
    }

    public Boolean getRub1() {
        return rub1;
    }

    public void setRub1(Boolean rub1) {
        this.rub1 = rub1;
    }

    public Boolean getRub2() {
        return rub2;
    }

    public void setRub2(Boolean rub2) {
        this.rub2 = rub2;
    }

    public Boolean getRub3() {
        return rub3;
    }

    public void setRub3(Boolean rub3) {
        this.rub3 = rub3;
    }

    public Boolean getRub4() {
        return rub4;
    }

    public void setRub4(Boolean rub4) {
        this.rub4 = rub4;
    }

    public Boolean getRub5() {
        return rub5;
    }

    public void setRub5(Boolean rub5) {
        this.rub5 = rub5;
    }

    public Boolean getRub6() {
        return rub6;
    }

    public void setRub6(Boolean rub6) {
        this.rub6 = rub6;
    }

    /**
     * Returns "post" after a reset, or the string last passed to dviSecurLvl4 once its five-second
     * task has fired.
     */
    public String getOhrPoslvl4() {
        return ohrPoslvl4;
    }

    public void setOhrPoslvl4(String ohrPoslvl4) {
        this.ohrPoslvl4 = ohrPoslvl4;
    }

    /**
     * Returns null until setPlayerPoslvl4 has run, because no reset assigns it.
     */
    public String getPlayerPoslvl4() {
        return playerPoslvl4;
    }

    public void setPlayerPoslvl4(String playerPoslvl4) {
        this.playerPoslvl4 = playerPoslvl4;
    }

    public Boolean getCompon2() {
        return compon2;
    }

    public void setCompon2(Boolean compon2) {
        this.compon2 = compon2;
    }

    public Boolean getStOtv() {
        return stOtv;
    }

    public void setStOtv(Boolean stOtv) {
        this.stOtv = stOtv;
    }

    public Boolean getVzApt() {
        return vzApt;
    }

    public void setVzApt(Boolean vzApt) {
        this.vzApt = vzApt;
    }

    public Boolean getDialApt() {
        return dialApt;
    }

    public void setDialApt(Boolean dialApt) {
        this.dialApt = dialApt;
    }

    public Boolean getOsmSignN() {
        return osmSignN;
    }

    public void setOsmSignN(Boolean osmSignN) {
        this.osmSignN = osmSignN;
    }

    public Boolean getOsmSigDial() {
        return osmSigDial;
    }

    public void setOsmSigDial(Boolean osmSigDial) {
        this.osmSigDial = osmSigDial;
    }

    public Boolean getComponDial() {
        return componDial;
    }

    public void setComponDial(Boolean componDial) {
        this.componDial = componDial;
    }

    public Boolean getElectr() {
        return electr;
    }

    public void setElectr(Boolean electr) {
        this.electr = electr;
    }

    public Boolean getPrimOtv() {
        return primOtv;
    }

    public void setPrimOtv(Boolean primOtv) {
        this.primOtv = primOtv;
    }

    public Boolean getPrimOtvDial() {
        return primOtvDial;
    }

    public void setPrimOtvDial(Boolean primOtvDial) {
        this.primOtvDial = primOtvDial;
    }

    public Boolean getPrimKisl() {
        return primKisl;
    }

    public void setPrimKisl(Boolean primKisl) {
        this.primKisl = primKisl;
    }

    public Boolean getPrimKislDial() {
        return primKislDial;
    }

    public void setPrimKislDial(Boolean primKislDial) {
        this.primKislDial = primKislDial;
    }

    public Boolean getSignOkl4() {
        return signOkl4;
    }

    public void setSignOkl4(Boolean signOkl4) {
        this.signOkl4 = signOkl4;
    }

    public Boolean getSig1() {
        return sig1;
    }

    public void setSig1(Boolean sig1) {
        this.sig1 = sig1;
    }

    public Boolean getSig2() {
        return sig2;
    }

    public void setSig2(Boolean sig2) {
        this.sig2 = sig2;
    }

    public Boolean getSig3() {
        return sig3;
    }

    public void setSig3(Boolean sig3) {
        this.sig3 = sig3;
    }

    public Boolean getSig4() {
        return sig4;
    }

    public void setSig4(Boolean sig4) {
        this.sig4 = sig4;
    }

    public Boolean getSig5() {
        return sig5;
    }

    public void setSig5(Boolean sig5) {
        this.sig5 = sig5;
    }

    public Boolean getZam1() {
        return zam1;
    }

    public void setZam1(Boolean zam1) {
        this.zam1 = zam1;
    }

    public Boolean getZam2() {
        return zam2;
    }

    public void setZam2(Boolean zam2) {
        this.zam2 = zam2;
    }

    public Boolean getProsh() {
        return prosh;
    }

    public void setProsh(Boolean prosh) {
        this.prosh = prosh;
    }

    public Boolean getFirStLvl5() {
        return firStLvl5;
    }

    public void setFirStLvl5(Boolean firStLvl5) {
        this.firStLvl5 = firStLvl5;
    }

    public Boolean getZam51() {
        return zam51;
    }

    public void setZam51(Boolean zam51) {
        this.zam51 = zam51;
    }

    public Boolean getZam51dial() {
        return zam51dial;
    }

    public void setZam51dial(Boolean zam51dial) {
        this.zam51dial = zam51dial;
    }

    /**
     * Returns null until setSl1 runs; the same holds for sl2 to sl9.
     */
    public Boolean getSl1() {
        return sl1;
    }

    public void setSl1(Boolean sl1) {
        this.sl1 = sl1;
    }

    public Boolean getSl2() {
        return sl2;
    }

    public void setSl2(Boolean sl2) {
        this.sl2 = sl2;
    }

    public Boolean getSl3() {
        return sl3;
    }

    public void setSl3(Boolean sl3) {
        this.sl3 = sl3;
    }

    public Boolean getSl4() {
        return sl4;
    }

    public void setSl4(Boolean sl4) {
        this.sl4 = sl4;
    }

    public Boolean getSl5() {
        return sl5;
    }

    public void setSl5(Boolean sl5) {
        this.sl5 = sl5;
    }

    public Boolean getSl6() {
        return sl6;
    }

    public void setSl6(Boolean sl6) {
        this.sl6 = sl6;
    }

    public Boolean getSl7() {
        return sl7;
    }

    public void setSl7(Boolean sl7) {
        this.sl7 = sl7;
    }

    public Boolean getSl8() {
        return sl8;
    }

    public void setSl8(Boolean sl8) {
        this.sl8 = sl8;
    }

    public Boolean getSl9() {
        return sl9;
    }

    public void setSl9(Boolean sl9) {
        this.sl9 = sl9;
    }

    public Boolean getPopals() {
        return popals;
    }

    public void setPopals(Boolean popals) {
        this.popals = popals;
    }

    /**
     * Returns 0 after each reset.
     */
    public int getUsp() {
        return usp;
    }

    public void setUsp(int usp) {
        this.usp = usp;
    }

    public Boolean getZamkn1() {
        return zamkn1;
    }

    public void setZamkn1(Boolean zamkn1) {
        this.zamkn1 = zamkn1;
    }

    public Boolean getZamkn2() {
        return zamkn2;
    }

    public void setZamkn2(Boolean zamkn2) {
        this.zamkn2 = zamkn2;
    }

    public Boolean getZamkn3() {
        return zamkn3;
    }

    public void setZamkn3(Boolean zamkn3) {
        this.zamkn3 = zamkn3;
    }

    public Boolean getZamkn4() {
        return zamkn4;
    }

    public void setZamkn4(Boolean zamkn4) {
        this.zamkn4 = zamkn4;
    }

    public Boolean getZamkn5() {
        return zamkn5;
    }

    public void setZamkn5(Boolean zamkn5) {
        this.zamkn5 = zamkn5;
    }

    public Boolean getDor1() {
        return dor1;
    }

    public void setDor1(Boolean dor1) {
        this.dor1 = dor1;
    }

    public Boolean getDor2() {
        return dor2;
    }

    public void setDor2(Boolean dor2) {
        this.dor2 = dor2;
    }

    public Boolean getDor3() {
        return dor3;
    }

    public void setDor3(Boolean dor3) {
        this.dor3 = dor3;
    }

    public Boolean getDor4() {
        return dor4;
    }

    public void setDor4(Boolean dor4) {
        this.dor4 = dor4;
    }

    public Boolean getZamPodval() {
        return zamPodval;
    }

    public void setZamPodval(Boolean zamPodval) {
        this.zamPodval = zamPodval;
    }

    public Boolean getEnd1et() {
        return end1et;
    }

    public void setEnd1et(Boolean end1et) {
        this.end1et = end1et;
    }

    /**
     * ResetParam reads this right after setting it and passes it to monster.NewMonstr; a later set
     * through the setter makes no NewMonstr call.
     */
    public int getOldPositionPlayer() {
        return OldPositionPlayer;
    }

    public void setOldPositionPlayer(int oldPositionPlayer) {
        OldPositionPlayer = oldPositionPlayer;
    }

    public int getDviMonstr() {
        return DviMonstr;
    }

    public void setDviMonstr(int dviMonstr) {
        DviMonstr = dviMonstr;
    }

    public int getPositionPlayer() {
        return PositionPlayer;
    }

    /**
     * Like the old position, this reaches monster only through the NewMonstr call in ResetParam.
     */
    public void setPositionPlayer(int positionPlayer) {
        PositionPlayer = positionPlayer;
    }

    /**
     * Returns 4 after each reset.
     */
    public int getPredelPered() {
        return predelPered;
    }

    public void setPredelPered(int predelPered) {
        this.predelPered = predelPered;
    }

    /**
     * Returns 1 after a reset, as do the other seven step getters.
     */
    public int getKranSt1() {
        return kranSt1;
    }

    public void setKranSt1(int kranSt1) {
        this.kranSt1 = kranSt1;
    }

    public int getKranSt2() {
        return kranSt2;
    }

    public void setKranSt2(int kranSt2) {
        this.kranSt2 = kranSt2;
    }

    public int getKranSt3() {
        return kranSt3;
    }

    public void setKranSt3(int kranSt3) {
        this.kranSt3 = kranSt3;
    }

    public int getKranSt4() {
        return kranSt4;
    }

    public void setKranSt4(int kranSt4) {
        this.kranSt4 = kranSt4;
    }

    public int getKranSt5() {
        return kranSt5;
    }

    public void setKranSt5(int kranSt5) {
        this.kranSt5 = kranSt5;
    }

    public int getKranSt6() {
        return kranSt6;
    }

    public void setKranSt6(int kranSt6) {
        this.kranSt6 = kranSt6;
    }

    public int getKranSt7() {
        return kranSt7;
    }

    public void setKranSt7(int kranSt7) {
        this.kranSt7 = kranSt7;
    }

    public int getKranSt8() {
        return kranSt8;
    }

    public void setKranSt8(int kranSt8) {
        this.kranSt8 = kranSt8;
    }

    /**
     * Returns 110 after a reset, as do the other seven position getters.
     */
    public float getPoKran1() {
        return poKran1;
    }

    public void setPoKran1(float poKran1) {
        this.poKran1 = poKran1;
    }

    public float getPoKran2() {
        return poKran2;
    }

    public void setPoKran2(float poKran2) {
        this.poKran2 = poKran2;
    }

    public float getPoKran3() {
        return poKran3;
    }

    public void setPoKran3(float poKran3) {
        this.poKran3 = poKran3;
    }

    public float getPoKran4() {
        return poKran4;
    }

    public void setPoKran4(float poKran4) {
        this.poKran4 = poKran4;
    }

    public float getPoKran5() {
        return poKran5;
    }

    public void setPoKran5(float poKran5) {
        this.poKran5 = poKran5;
    }

    public float getPoKran6() {
        return poKran6;
    }

    public void setPoKran6(float poKran6) {
        this.poKran6 = poKran6;
    }

    public float getPoKran7() {
        return poKran7;
    }

    public void setPoKran7(float poKran7) {
        this.poKran7 = poKran7;
    }

    public float getPoKran8() {
        return poKran8;
    }

    public void setPoKran8(float poKran8) {
        this.poKran8 = poKran8;
    }

    /**
     * Returns true after a reset, as do the other seven flag getters.
     */
    public Boolean getKrOr1() {
        return krOr1;
    }

    public void setKrOr1(Boolean krOr1) {
        this.krOr1 = krOr1;
    }

    public Boolean getKrOr2() {
        return krOr2;
    }

    public void setKrOr2(Boolean krOr2) {
        this.krOr2 = krOr2;
    }

    public Boolean getKrOr3() {
        return krOr3;
    }

    public void setKrOr3(Boolean krOr3) {
        this.krOr3 = krOr3;
    }

    public Boolean getKrOr4() {
        return krOr4;
    }

    public void setKrOr4(Boolean krOr4) {
        this.krOr4 = krOr4;
    }

    public Boolean getKrOr5() {
        return krOr5;
    }

    public void setKrOr5(Boolean krOr5) {
        this.krOr5 = krOr5;
    }

    public Boolean getKrOr6() {
        return krOr6;
    }

    public void setKrOr6(Boolean krOr6) {
        this.krOr6 = krOr6;
    }

    public Boolean getKrOr7() {
        return krOr7;
    }

    public void setKrOr7(Boolean krOr7) {
        this.krOr7 = krOr7;
    }

    public Boolean getKrOr8() {
        return krOr8;
    }

    public void setKrOr8(Boolean krOr8) {
        this.krOr8 = krOr8;
    }

    /**
     * Returns false after a reset; the level-7 flags that follow start false as well.
     */
    public Boolean getElectrShit() {
        return electrShit;
    }

    public void setElectrShit(Boolean electrShit) {
        this.electrShit = electrShit;
    }

    public Boolean getGenerPer() {
        return generPer;
    }

    public void setGenerPer(Boolean generPer) {
        this.generPer = generPer;
    }

    public Boolean getElectr7() {
        return electr7;
    }

    public void setElectr7(Boolean electr7) {
        this.electr7 = electr7;
    }

    public Boolean getTakeKey() {
        return takeKey;
    }

    public void setTakeKey(Boolean takeKey) {
        this.takeKey = takeKey;
    }

    public Boolean getShitOtk7() {
        return shitOtk7;
    }

    public void setShitOtk7(Boolean shitOtk7) {
        this.shitOtk7 = shitOtk7;
    }

    public Boolean getShitOtk7Dial() {
        return shitOtk7Dial;
    }

    public void setShitOtk7Dial(Boolean shitOtk7Dial) {
        this.shitOtk7Dial = shitOtk7Dial;
    }

    public Boolean getPerch7() {
        return perch7;
    }

    public void setPerch7(Boolean perch7) {
        this.perch7 = perch7;
    }

    public Boolean getVzCanis() {
        return vzCanis;
    }

    public void setVzCanis(Boolean vzCanis) {
        this.vzCanis = vzCanis;
    }

    public Boolean getZalilBenz() {
        return zalilBenz;
    }

    public void setZalilBenz(Boolean zalilBenz) {
        this.zalilBenz = zalilBenz;
    }

    /**
     * ResetParam clears this flag last, setting it to false.
     */
    public Boolean getProshel() {
        return proshel;
    }

    public void setProshel(Boolean proshel) {
        this.proshel = proshel;
    }
}
