/*
 * Runs one location screen of chapter two on a 854x480 stage. The constructor draws the
 * background, a typed location caption, the inventory, a home button and an animated overlay, and
 * Nafigate adds the hotspot buttons. Hotspots either switch screens or open a dialog, and each
 * dialog stores a numeric state in game.hud through setInvizbutLVL2. A full-screen invisible
 * button then appears over everything, and its touch reads that state back to close the dialog,
 * end the game, or finish the level. render also polls hud flags each frame, so dialogs can be
 * raised by other screens.
 */
package com.dorrinex.prison.lv.lv2;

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

/**
 * Every dialog hides the controls by moving groupIntrf to y 480 (above the 480-high viewport) and
 * group to x 854 (right of the 854-wide viewport). It then moves invizButon from x 854 to 0,0 so
 * the next touch anywhere reaches its handler. Case 17 of that handler moves them all back.
 */
public class Post implements Screen {
    /**
     * Only written to the log in show().
     */
    private String lname = "Post";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Group glGroup;
    private Group group;
    private Group groupIntrf;
    private Invent invent;
    /**
     * Assigned in Nafigate and never null after construction, which dispose relies on when it
     * removes all four unconditionally.
     */
    private ButtonGame arrowVhod, arrowEnd, shitok, doky;
    private DialogWind dialogWind;
    private Sound shag, signal;



    /**
     * Parked at x 854 (off screen) while no dialog is open.
     */
    private InvizButon invizButon;

    private Pechater pechater;
    private Button2Texture home;

    public Post(EscapeFromPrison escapeFromPrison) {
        game = escapeFromPrison;
        // Records this location in the hud; poimalSec compares it with the guard's position.
        game.hud.setPosPlayLvl2("Post");
        gamecam = new OrthographicCamera();
        // StretchViewport scales the fixed 854x480 world to any window without letterboxing, so
        // every hard-coded coordinate below is in these units.
        gameport = new StretchViewport(854,480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c2/post.jpg", Texture.class));

        glGroup = new Group();

        pechater = new Pechater(game, game.myBundle.get("postoh"));
        // Presumably selects the caption layout used for location names inside Pechater.
        pechater.textPosition = "location";

        invent = new Invent(game);
        invent.setPosition(10,387);
        // Fills the inventory slots from the items held in the hud; dispose writes them back with
        // itemsToHUD.
        invent.setSlotItems(game);

        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        signal = Assets.manager.get("muz/signal.mp3", Sound.class);


        glGroup.addActor(bg);
        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765,390);
        home.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Shows the button's second texture as pressed feedback.
                home.setState(false);
                // Dropping the input processor blocks any further touches during the 0.2 s delay
                // before the screen is left.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        // Chapter assets are unloaded only after this screen has been disposed,
                        // because its actors still hold textures from the asset manager.
                        dispose();
                        Assets.UnLoadChapter2();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                return false;
            }
        });

        glGroup.addActor(home);

        groupIntrf = new Group();
        groupIntrf.addActor(invent);

        glGroup.addActor(groupIntrf);
        // Must run after groupIntrf exists, because the hotspot listeners move it.
        Nafigate();

        // Added last so it is drawn above the other children; render keeps it on top once dialogs
        // are added later.
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }

    /**
     * Builds the hotspot buttons and the invisible dialog-closing button, and adds them to
     * glGroup. The listeners refer to group and invizButon even though those fields are assigned
     * further down; this works because the listeners only run after construction has finished.
     */
    private void Nafigate() {
        arrowVhod = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 320,50,game);
        arrowVhod.setOrigin(arrowVhod.getWidth()/2,arrowVhod.getHeight()/2);
        arrowVhod.setRotation(0);
        // Slides the arrow 10 units down (50 to 40) over 9.9 s with a bounce-in ease, an idle hint
        // animation repeated for each button.
        arrowVhod.addAction(Actions.moveTo(320,40,9.9f, Interpolation.bounceIn));
        arrowVhod.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()){
                    shag.play();
                }
                // Disposing before setScreen saves the inventory into the hud, so the next screen
                // sees it.
                dispose();
                game.setScreen(new Vhod(game));
                return false;
            }
        });

        arrowEnd = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 270,150,game);
        arrowEnd.setOrigin(arrowEnd.getWidth()/2,arrowEnd.getHeight()/2);
        // Rotated 180 degrees, so the shared arrow image points the other way.
        arrowEnd.setRotation(180);
        arrowEnd.addAction(Actions.moveTo(270,140,9.9f, Interpolation.bounceIn));
        arrowEnd.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()){
                    shag.play();
                }
                // Three outcomes, tested in order. Without getDostup3et a locked-door remark gives
                // state 17, which only closes the dialog. Otherwise, with getSignalLVL2 still
                // true, the alarm sounds and a guard dialog gives state 18, which is death.
                // Otherwise a closing line gives state 19, which completes the level.
                if (!game.hud.getDostup3et()) {
                    game.hud.setInvizbutLVL2(17);
                    groupIntrf.setPosition(0, 480);
                    group.setPosition(854, 0);
                    dialogWind = new DialogWind(game,
                            Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("dorlock"));
                    glGroup.addActor(dialogWind);
                    invizButon.setPosition(0,0);

                } else if (game.hud.getSignalLVL2()) {
                    if (game.hud.getVoice()){
                        signal.play();
                    }
                            // This branch leaves groupIntrf in place and hides only group.
                            game.hud.setInvizbutLVL2(18);
                            group.setPosition(854, 0);
                            dialogWind = new DialogWind(game,
                                    Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f,
                                    game.myBundle.get("ohran"), game.myBundle.get("bezsegnal"));
                            glGroup.addActor(dialogWind);
                            invizButon.setPosition(0,0);
                } else {
                    game.hud.setInvizbutLVL2(19);
                    groupIntrf.setPosition(0, 480);
                    group.setPosition(854, 0);
                    dialogWind = new DialogWind(game,
                            Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("kon4"));
                    glGroup.addActor(dialogWind);
                    invizButon.setPosition(0,0);
                }

                return false;
            }
        });

        // Added to group only while getSignalLVL2 is true (see below), but it is always created so
        // dispose can remove it.
        shitok = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 580,270,game);
        shitok.setOrigin(shitok.getWidth()/2,shitok.getHeight()/2);
        shitok.setRotation(320);
        shitok.addAction(Actions.moveTo(580,260,9.9f, Interpolation.bounceIn));
        shitok.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                // Opens the alarm-panel screen; that screen is expected to change getSignalLVL2 on
                // the hud.
                game.setScreen(new SignalLVL2(game));

                return false;
            }
        });

        doky = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 390,290,game);
        doky.setOrigin(doky.getWidth()/2,doky.getHeight()/2);
        doky.setRotation(20);
        doky.addAction(Actions.moveTo(390,280,9.9f, Interpolation.bounceIn));
        doky.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Both branches use state 17, so the text is the only difference: one line before
                // getZamPot is set and another after it.
                if (!game.hud.getZamPot()){
                    game.hud.setInvizbutLVL2(17);
                    groupIntrf.setPosition(0, 480);
                    group.setPosition(854, 0);
                    dialogWind = new DialogWind(game,
                            Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("zacshc"));
                    glGroup.addActor(dialogWind);
                    invizButon.setPosition(0,0);
                } else {
                    game.hud.setInvizbutLVL2(17);
                    groupIntrf.setPosition(0, 480);
                    group.setPosition(854, 0);
                    dialogWind = new DialogWind(game,
                            Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("kbum"));
                    glGroup.addActor(dialogWind);
                    invizButon.setPosition(0, 0);
                }
                return false;
            }
        });

        invizButon = new InvizButon(game);
        // x 854 puts the button just past the right edge, so it cannot be touched until a dialog
        // moves it to 0,0.
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Reads the state that the dialog opener left in the hud. Any value not listed,
                // such as 20 after completion, does nothing, so repeated taps during the exit
                // animation are ignored.
                switch (game.hud.getInvizbutLVL2()) {
                    case 17:

                        // Undoes the hiding done by whichever opener set state 17 and removes the
                        // dialog.
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setPosition(0,0);

                        break;
                    // State 10 is set by poimalSec when the guard catches the player. It ends the
                    // game with the same message and analytics event as state 18.
                    case 10:
                        dispose();
                        if(game.appmetrikaState) {
                            // The analytics event is sent only while game.appmetrikaState is
                            // enabled.
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава2\":\"ОхранникЗастрелилПост\"}");
                        }
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;
                    case 18:
                        dispose();
                        if(game.appmetrikaState) {
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава2\":\"ОхранникЗастрелилПост\"}");
                        }
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;
                    case 19:
                        // Set to 20 straight away so the switch ignores further touches and the
                        // completion cannot be scheduled twice.
                        game.hud.setInvizbutLVL2(20);
                        groupIntrf.remove();
                        group.remove();
                        // The origin is the stage centre (427, 240), so scaling to 0 shrinks the
                        // scene toward the middle of the screen.
                        glGroup.setOrigin(854 / 2, 480 / 2);
                        glGroup.addAction(Actions.scaleTo(0, 0, 1.5f));
                        // The 2 s delay outlasts the 1.5 s shrink, so the animation finishes
                        // before the screen is replaced.
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                dispose();
                                Assets.UnLoadChapter2();
                                // Raises the unlocked level to 3 without lowering it. A saved 2
                                // becomes 3, while a saved 5 stays 5.
                                if (game.hud.getLvl() < 3) {
                                    game.hud.setLvl(3);
                                }
                                game.hud.setTimeLVL(3);
                                if(game.appmetrikaState) {
                                    EscapeFromPrison.getActionResolver().yandexEvent("Пройдено", "{\"Глава2\":\"Этаж4\"}");
                                }
                                game.setScreen(new Load(game));
                            }
                        }, 2);

                        break;

                }

                return false;
            }
        });
        // Created after the listeners above, which is harmless because they read the field only
        // when touched.
        group = new Group();
        group.addActor(arrowVhod);
        group.addActor(arrowEnd);
        group.addActor(doky);

        if (game.hud.getSignalLVL2()){
            group.addActor(shitok);
        }

        glGroup.addActor(group);
        // Added after group so it sits above the hotspots in draw and hit order once moved to 0,0.
        glGroup.addActor(invizButon);
    }

    /**
     * Opens the capture dialog (state 10) only when the player's recorded location equals the
     * guard's. It clears the getPoimal flag first, so the dialog is built once rather than every
     * frame.
     */
    private void poimalSec(){
        if (game.hud.getPosPlayLvl2() == game.hud.getPosSecLvl2()){
            if (game.hud.getPoimal()) {
                game.hud.setPoimal(false);
                groupIntrf.setPosition(0, 480);
                game.hud.setInvizbutLVL2(10);
                group.setPosition(854, 0);
            dialogWind = new DialogWind(game,
                    Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f,
                    game.myBundle.get("ohran"),game.myBundle.get("oharanpoimal"));
            glGroup.addActor(dialogWind);
            invizButon.setPosition(0,0);
            }
        }
    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key stops Android from closing the app on back presses while this
        // screen is shown.
        Gdx.input.setCatchBackKey(true);
        // The stage receives input again here, including after the home button set the processor
        // to null on a previous screen.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Actions such as the arrow drift and the exit shrink advance only inside act, so they
        // pause if render stops running.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }
        // Polled every frame because another part of the game can set the capture flag.
        if (game.hud.getPoimal()){
            poimalSec();
        }
        // A one-shot request from the hud, cleared before the dialog is built so the dialog opens
        // only once. It shows the same text as the doky button's second branch.
        if (game.hud.getZamPotDial()){
            game.hud.setZamPotDial(false);

                game.hud.setInvizbutLVL2(17);
                groupIntrf.setPosition(0, 480);
                group.setPosition(854, 0);
                dialogWind = new DialogWind(game,
                        Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("kbum"));
                glGroup.addActor(dialogWind);
                invizButon.setPosition(0, 0);

        }
        // Dialogs appended to glGroup after construction would otherwise be drawn over the
        // overlay, so it is brought to the front each frame.
        animObj.toFront();
    }

    @Override
    public void resize(int width, int height) {
        // Passes the new window size to the stretch viewport so the 854x480 world is rescaled to
        // fill it.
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
        // Copies the current inventory back into the hud before the actors are torn down; every
        // screen switch from this class goes through here.
        invent.itemsToHUD(game);
        bg.remove();
        stage.dispose();
        arrowVhod.remove();
        arrowEnd.remove();
        shitok.remove();
        doky.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        // dialogWind stays null until the first dialog is opened, so it is checked here.
        if(dialogWind != null) {
            dialogWind.remove();
        }
        invizButon.remove();
    }

}
