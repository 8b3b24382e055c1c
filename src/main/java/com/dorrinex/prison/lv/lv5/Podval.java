/*
 * Shows the chapter 5 basement with the same building blocks as the other location screens:
 * background, caption, inventory, home button and arrows in glGroup on an 854x480 StretchViewport
 * stage, with exits to KoridE1 and ZamStrelki and a magnifier that opens a barman dialog. show
 * plays an alarm and raises the hud's popals flag when getSignOkl4 is false. render answers that
 * flag by opening a guard dialog and setting state 12, so the next tap on invizButon goes to the
 * End screen. render also answers the hud's end1et flag by setting state 17, and a tap in that
 * state shrinks the scene away and moves to End1.
 */
package com.dorrinex.prison.lv.lv5;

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
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.ListMal;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;

public class Podval implements Screen {
    private String lname = "Podval";
    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg; //фон
    private Pechater pechater; //описания
    /**
     * Played from show only when getSignOkl4 returns false.
     */
    private Sound signal;
    private Invent invent;
    private Sound shag, rust;

    private Group glGroup, groupIntrf;
    private Button2Texture home;
    /**
     * All three buttons go into group so they can be hidden, moved off screen or removed together.
     */
    private ButtonGame goK, goZ, listM;
    private ListMal listMal;

    private DialogWind dialogWind;
    private Group group;
    private InvizButon invizButon;

    public Podval(EscapeFromPrison gameApp) {
        game = gameApp;

        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854f, 480f, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);

        bg = new BackGround(Assets.manager.get("levels/c5/podv.jpg", Texture.class));
        pechater = new Pechater(game, gameApp.myBundle.get("podv"));
        pechater.textPosition = "location";

        signal = Assets.manager.get("muz/signal.mp3", Sound.class);

        // invent
        invent = new Invent(game);
        invent.setPosition(10, 387);
        invent.setSlotItems(game);

        //sound
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);

        // кнопки
        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);
        // home
        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        // 765,390 places the home button in the top-right corner of the 854x480 world.
        home.setPosition(765, 390);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Clearing the input processor blocks repeat taps during the 0.2 s delay below.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        // Restores the button state, resets hud parameters, disposes this screen
                        // and unloads chapter 5 assets before LevelSelect is created.
                        home.setState(true);
                        game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter5();
                        game.setScreen(new LevelSelect(game));
                    }
                }, .2f);
                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf = new Group();
        groupIntrf.addActor(invent);

        // Adds group, groupIntrf and invizButon to glGroup between home and animObj.
        Nafigate();

        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }

    /**
     * group and invizButon are assigned near the end of this method but before any input reaches
     * the stage, so the listeners can use them safely at tap time.
     */
    private void Nafigate() {

        //naf кнопки перехода

        goK = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 400, 50, game);
        goK.setOrigin(goK.getWidth() / 2, goK.getHeight() / 2);
        goK.setRotation(0);
        // Starts 10 units above its resting spot and settles from y=50 to y=40 over 9.9 s with
        // bounceIn easing.
        goK.addAction(Actions.moveTo(400, 40, 9.9f, Interpolation.bounceIn));
        goK.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new KoridE1(game));
                return false;
            }
        });

        // goZ sits at 650,200 and is turned 130 degrees about its centre; unlike goK it plays no
        // footstep sound.
        goZ = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 650, 200, game);
        goZ.setOrigin(goZ.getWidth() / 2, goZ.getHeight() / 2);
        goZ.setRotation(130);
        goZ.addAction(Actions.moveTo(650, 190, 9.9f, Interpolation.bounceIn));
        goZ.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Disposing before setScreen means ZamStrelki is built after this stage is gone.
                dispose();
                game.setScreen(new ZamStrelki(game));
                return false;
            }
        });

        // The magnifier sits at 720,60, is turned 60 degrees in place and drops 10 units over 10.9
        // s.
        listM = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 720, 60, game);
        listM.setOrigin(listM.getWidth() / 2, listM.getHeight() / 2);
        listM.setRotation(60);
        listM.addAction(Actions.moveTo(720, 50, 10.9f, Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) rust.play();
                groupIntrf.setVisible(false);
                group.setVisible(false);
                // Bringing invizButon from x=854 to the origin makes it take the next tap, and
                // state 1 makes that tap close this dialog.
                invizButon.setPosition(0,0);
                game.hud.setSostInviz(1);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2F, game.myBundle.get("barm"), game.myBundle.get("cxv"));
                stage.addActor(dialogWind);
                listMal = new ListMal(game, 26);
                stage.addActor(listMal);
                return false;
            }
        });

        invizButon = new InvizButon(game);
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // State 1 closes the magnifier dialog, 12 (set by the popals branch in render)
                // ends the game, and 17 (set by the end1et branch) plays the shrinking exit; other
                // values are ignored.
                switch (game.hud.getSostInviz()){
                    case 1:
                        groupIntrf.setVisible(true);
                        listMal.remove();
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 12:
                        dispose();
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;

                    case 17: // уровень полностью завершён
                        // State 22 has no case here, so a second tap during the shrink does nothing.
                        game.hud.setSostInviz(22);
                        // Removing the two groups leaves bg, pechater, home, the dialog,
                        // invizButon and animObj inside glGroup while it shrinks.
                        groupIntrf.remove();
                        group.remove();
                        // 427,240 is the centre of the 854x480 world, so the scene shrinks toward
                        // the middle; the 1.5 s scale finishes before the 2 s timer switches to
                        // End1.
                        glGroup.setOrigin(427, 240);
                        glGroup.addAction(Actions.scaleTo(0f, 0f, 1.5f));
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                dispose();
                                game.setScreen(new End1(game));
                            }
                        }, 2);
                        break;
                }
                return false;
            }
        });

        group = new Group();
        group.addActor(goK);
        group.addActor(goZ);
        group.addActor(listM);

        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);

        glGroup.addActor(invizButon);

    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);

        // When getSignOkl4 is false the alarm plays and popals is raised, and the next render
        // frame turns that flag into the guard dialog.
        if(!game.hud.getSignOkl4()) {
            signal.play();
            game.hud.setPopals(true);
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        // Escape
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
        //анимоб поверх всего
        animObj.toFront();

        // Each flag is cleared before its block runs, so the block runs once for each time the
        // flag is raised.
        if(game.hud.getPopals()){
            game.hud.setPopals(false);
            // y=480 and x=854 move the inventory and the buttons just outside the 854x480 view
            // instead of hiding them, and invizButon at the origin then takes the tap that state
            // 12 turns into the End screen.
            groupIntrf.setPosition(0,480);
            game.hud.setSostInviz(12);
            group.setPosition(854,0);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2F, game.myBundle.get("ohran"), game.myBundle.get("oharanpoimal"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0,0);
        }

        // end1et is raised outside this file; once it is set, the scene is locked behind a barman
        // dialog in state 17 until the next tap on invizButon.
        if(game.hud.getEnd1et()) {
            game.hud.setEnd1et(false);
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(17);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2F, game.myBundle.get("barm"), game.myBundle.get("conc"));
            // Adding the dialog to glGroup rather than to the stage makes it shrink with the scene
            // in state 17, and the toFront call earlier in render keeps animObj above it.
            glGroup.addActor(dialogWind);
        }
    }

    @Override
    public void resize(int width, int height) {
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
        // Items go back to game before the stage and actors are torn down, the same order the
        // other location screens use.
        invent.itemsToHUD(game);
        bg.remove();
        // Disposing the stage does not release Assets.manager textures or sounds; chapter 5 assets
        // are unloaded only on the home route.
        stage.dispose();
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
