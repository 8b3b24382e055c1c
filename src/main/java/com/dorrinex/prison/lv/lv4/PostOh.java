/*
 * Runs one game location as a libGDX screen: a stage on an 854 by 480 stretch viewport holds a
 * root group with the background, caption printer, home button, a group of navigation and action
 * buttons, an inventory group, a full-screen invisible button and an animated overlay. Button taps
 * either switch to another screen or hide the button groups, open a dialog and store a numeric
 * state in the shared hud. The invisible button is then moved onto the screen, and its listener
 * switches on that state to close the dialog, end the game or finish the chapter. The render loop
 * also polls hud flags to raise guard and signal dialogs. Every setScreen call here is preceded by
 * dispose, which hands inventory to the hud through itemsToHUD.
 */
package com.dorrinex.prison.lv.lv4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.End;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.LevelSelect;
import com.dorrinex.prison.Load;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;
import com.dorrinex.prison.utils.invent.ItemList;

public class PostOh implements Screen {
    /**
     * Used only as the tag in the log line that show writes.
     */
    private String lname = "postoh";
    /**
     * The hud reached through this object holds the flags and dialog state read and written below;
     * the same object is passed to every next screen.
     */
    EscapeFromPrison game;

    /**
     * Root of everything drawn except dialogs added straight to the stage; its child order is its
     * draw order.
     */
    private Group glGroup;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private BackGround bg;
    private AnimObj animObj;
    private Pechater pechater;
    private Button2Texture home;
    private Invent invent;
    private Sound shag,signal1;
    private DialogWind dialogWind;

    private ButtonGame goPriem;
    private ButtonGame goKorid;
    private ButtonGame goEnd;

    /**
     * Full-screen tap catcher parked at x 854, just past the right edge of the 854-wide world, so
     * it gets no touches until a dialog moves it to 0,0.
     */
    private InvizButon invizButon;
    /**
     * Holds the navigation and action buttons; it is hidden or moved away while a dialog is open
     * so that only the invisible button takes taps.
     */
    private Group group;
    private ButtonGame rub;
    private ButtonGame signal;
    private ButtonGame termin;
    private Group groupIntrf;

    public PostOh(EscapeFromPrison escapeFromPrison){
        game = escapeFromPrison;
        // Marks the player's spot as "post"; poimalSec compares it with the guard's spot.
        game.hud.setPlayerPoslvl4("post");

        //настраиваем главную камеру
        gamecam = new OrthographicCamera();
        // Fixed world of 854 by 480 units stretched to the window; every position below is in
        // these units.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);


        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack",TextureAtlas.class),0.25f);
        bg = new BackGround(Assets.manager.get("levels/c4/postoh.jpg", Texture.class));
        pechater  = new Pechater(game, escapeFromPrison.myBundle.get("poso"));
        pechater.textPosition = "location";

        invent = new Invent(game);
        invent.setPosition(10,387);
        invent.setSlotItems(game);
        shag = Assets.manager.get("muz/shag.mp3",Sound.class);
        signal1 = Assets.manager.get("muz/signal.mp3",Sound.class);

        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765,390);
        home.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Clearing the input processor blocks every further tap during the 0.2 s delay, so
                // no other button fires before the task switches screens.
                Gdx.input.setInputProcessor(null);
                // задержка 0,2 с
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        // ResetParam runs before dispose, so the itemsToHUD call inside dispose
                        // writes into the freshly reset hud.
                        game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter4();
                        game.setScreen(new LevelSelect(game));
                    }
                },0.2f);

                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // drag for it.
                return false;
            }
        });
        glGroup.addActor(home);
        groupIntrf = new Group();
        groupIntrf.addActor(invent);

        // Nafigate adds groupIntrf to glGroup, so groupIntrf must exist first; animObj is added
        // after it and therefore draws above the buttons.
        Nafigate();

        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }

    /**
     * Builds the buttons and the invisible catcher, wires their listeners, and adds group,
     * groupIntrf and invizButon to glGroup in that order.
     */
    private void Nafigate(){
        goPriem = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),
                720, 150-10, game);
        goPriem.setOrigin(goPriem.getWidth()/2, goPriem.getHeight()/2);
        goPriem.setRotation(80);
        // Each arrow drifts 10 units down over 9.9 s on a bounce-in curve, e.g. from y 140 to 130
        // here, then stays.
        goPriem.addAction(Actions.moveTo(720, 150 - 20, 9.9f, Interpolation.bounceIn));
        goPriem.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice())shag.play();
                dispose();
                // The new location gets the same game object, so the hud state carries over.
                game.setScreen(new Priem(game));
                return false;
            }
        });

        goKorid = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),
                350, 150-10, game);
        goKorid.setOrigin(goKorid.getWidth()/2, goKorid.getHeight()/2);
        goKorid.setRotation(180);
        goKorid.addAction(Actions.moveTo(350, 150 - 20, 9.9f, Interpolation.bounceIn));
        goKorid.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice())shag.play();
                dispose();
                game.setScreen(new KoridE2(game));
                return false;
            }
        });

        goEnd = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),
                450, 50-10, game);
        goEnd.setOrigin(goEnd.getWidth()/2, goEnd.getHeight()/2);
        goEnd.setRotation(0);
        goEnd.addAction(Actions.moveTo(450, 50 - 20, 9.9f, Interpolation.bounceIn));
        goEnd.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // All three conditions unlock the exit. Then the signal decides the outcome: if it
                // is off, state 25 ends the level; if it is on, the alarm plays and the guard
                // dialog opens with state 12, so the next tap ends the game.
                if(game.hud.getRub6() && game.hud.getZam1() && game.hud.getZam2()){
                    // When getSignOkl4 is true, the dialog is put into glGroup, which case 25
                    // later shrinks together with everything else; the other branches put their
                    // dialog on the stage.
                    if(game.hud.getSignOkl4()){
                        groupIntrf.setVisible(false);
                        group.setVisible(false);
                        invizButon.setPosition(0, 0);
                        game.hud.setSostInviz(25);
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                                0.2f,game.myBundle.get("barm"),game.myBundle.get("prosh"));
                        glGroup.addActor(dialogWind);
                    }else{
                        if(game.hud.getVoice())signal1.play();
                        game.hud.setSostInviz(12);
                        groupIntrf.setVisible(false);
                        group.setVisible(false);
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class),
                                0.2f,game.myBundle.get("ohran"),game.myBundle.get("bezsegnal"));
                        stage.addActor(dialogWind);
                        invizButon.setPosition(0, 0);
                    }
                }else{
                    // If any of the three flags is false, state 7 shows a dialog whose next tap
                    // only restores the buttons.
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(7);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                            0.2f,game.myBundle.get("barm"),game.myBundle.get("zap"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        rub = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),
                200+10, 270-10, game);
        rub.setOrigin(rub.getWidth()/2, rub.getHeight()/2);
        rub.setRotation(20);
        // Starts at y 260 and settles at 250; x stays 210.
        rub.addAction(Actions.moveTo(200 + 10, 260 - 10, 9.9f, Interpolation.bounceIn));
        rub.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // With getElectr set, the button is removed whatever follows; it returns on a
                // later visit only if getRub4 is still false.
                if(game.hud.getElectr()){
                    rub.remove();
                    // All three earlier flags are needed: then Rub4 is set and state 2 opens a
                    // dialog; if any is missing, the game goes to the End screen.
                    if(game.hud.getRub1() && game.hud.getRub2() && game.hud.getRub3()){
                        game.hud.setRub4(true);
                        groupIntrf.setVisible(false);
                        group.setVisible(false);
                        invizButon.setPosition(0, 0);
                        game.hud.setSostInviz(2);
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                                0.2f,game.myBundle.get("barm"),game.myBundle.get("rubact"));
                        stage.addActor(dialogWind);

                    }else{
                        dispose();
                        // Reports an analytics event through the action resolver only when
                        // appmetrikaState is set.
                        if(game.appmetrikaState)EscapeFromPrison.getActionResolver()
                                .yandexEvent("Смерть","{\"Глава4\":\"Ток\"}");
                        game.setScreen(new End(game, game.myBundle.get("tokd")));
                    }
                }else{
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(7);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                            0.2f,game.myBundle.get("barm"),game.myBundle.get("netel"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        signal = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),
                450, 200, game);
        signal.setOrigin(signal.getWidth()/2, signal.getHeight()/2);
        signal.setRotation(220);
        signal.addAction(Actions.moveTo(450, 200 - 10, 9.9f, Interpolation.bounceIn));
        signal.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Opens a close-up screen without touching the hud.
                dispose();
                game.setScreen(new SignalLVL4(game));
                return false;
            }
        });

        termin = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),
                600, 200, game);
        termin.setOrigin(termin.getWidth()/2, termin.getHeight()/2);
        termin.setRotation(180);
        termin.addAction(Actions.moveTo(600, 200 - 10, 9.9f, Interpolation.bounceIn));
        termin.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new MonicLVL4(game));
                return false;
            }
        });

        invizButon = new InvizButon(game);
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // States 2 and 7 close the dialog and show the groups again, 12 ends the game, 25
                // starts the chapter exit, and any other value does nothing.
                switch (game.hud.getSostInviz()){
                    case 0:
                        // Undoes the off-screen moves made by poimalSec; re-adding group and
                        // groupIntrf to glGroup takes them from their current slot and puts them
                        // last, on top, then the player gets an item.
                        groupIntrf.setPosition(0f,0f);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0,0);
                        invent.getItem(ItemList.bulavka);

                        break;
                    case 2:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        game.hud.dviSecurLvl4("post");
                        break;
                    case 7:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 12://поймала охрана
                        dispose();
                        if(game.appmetrikaState)EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава4\":\"ОхранаЗастрелила\"}");
                        game.setScreen(new End(game,game.myBundle.get("zaspripop")));
                        break;
                    case 25:
                        // 26 matches no case, so further taps on the still full-screen catcher do
                        // nothing while the exit runs, and the timer is scheduled once.
                        game.hud.setSostInviz(26);
                        groupIntrf.remove();
                        group.remove();
                        // 427,240 is the middle of the 854 by 480 world, so the scene shrinks
                        // toward the centre over 1.5 s.
                        glGroup.setOrigin(427, 240);
                        glGroup.addAction(Actions.scaleTo(0, 0, 1.5f));
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                dispose();
                                Assets.UnLoadChapter4();
                                // Raises the unlocked level to 5 but never lowers it; a stored 7
                                // stays 7.
                                if(game.hud.getLvl() < 5)game.hud.setLvl(5);
                                game.hud.setTimeLVL(5);
                                if(game.appmetrikaState)EscapeFromPrison.getActionResolver().yandexEvent("Пройдено","{\"Глава4\":\"Этап2\"}");
                                game.setScreen(new Load(game));
                            }
                        },2);
                        break;

                }
                return false;
            }
        });

        group = new Group();
        group.addActor(goPriem);
        group.addActor(goKorid);
        group.addActor(goEnd);
        group.addActor(termin);
        // Signal and rub buttons are added only while their task is not done; this is checked
        // once, when the screen is built.
        if(!game.hud.getSignOkl4())group.addActor(signal);
        if(!game.hud.getRub4())group.addActor(rub);
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        // Added last, so once moved to 0,0 it lies above every button and takes every tap.
        glGroup.addActor(invizButon);
    }

    /**
     * Fires when the guard is at the player's spot and the hud catch flag is set. Clearing the
     * flag first makes it run once per catch. The groups are moved off-screen instead of hidden:
     * groupIntrf above the top, group past the right edge. State 12 makes the next tap end the
     * game.
     */
    private void poimalSec(){
        if(game.hud.getPlayerPoslvl4()==game.hud.getOhrPoslvl4() && game.hud.getPoimal()){
            game.hud.setPoimal(false);
            groupIntrf.setPosition(0f,480f);
            game.hud.setSostInviz(12);
            group.setPosition(854,0);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class),
                    0.2f,game.myBundle.get("ohran"),game.myBundle.get("oharanpoimal"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0, 0);
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catches the system back key; render only checks it and does nothing with it.
        Gdx.input.setCatchBackKey(true);
        // Gives touches to this screen's stage; the home button clears the processor while its
        // delay runs.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Advances actions and animations, including the arrow drifts and the exit shrink.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
            //если жмем назад
        }
        // Checked every frame, so a catch flag set elsewhere opens the guard dialog on the next
        // frame.
        if(game.hud.getPoimal()) poimalSec();
        // Raised each frame so the overlay stays above actors added later, such as the groups
        // re-added in case 0 and the dialog put into glGroup.
        animObj.toFront();
        if(game.hud.getSignOkl4() && game.hud.getProgrSignllvl2() == 10){
            // Progress moves from 10 to 11 before the dialog opens, so this block runs only once;
            // state 7 makes the next tap close it.
            game.hud.setProgrSignllvl2(11);
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0,0);
            game.hud.setSostInviz(7);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                    0.2f,game.myBundle.get("barm"),game.myBundle.get("otkls"));
            stage.addActor(dialogWind);
        }
    }

    @Override
    public void resize(int width, int height) {
        // The stretch viewport fills the whole window, so the aspect ratio can distort.
        gameport.update(width, height);

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Hands the inventory to the hud before anything is removed; every exit path calls dispose
        // before setScreen.
        invent.itemsToHUD(game);
        bg.remove();
        // Releases the stage's resources; the removes that follow detach the actors from their
        // groups.
        stage.dispose();
        goPriem.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();
    }
}
