/*
 * Shows the second library room of chapter four: a stretched 854x480 stage with a background, a
 * location caption, the inventory, a home button and clickable hotspots that move to other rooms,
 * read notes or act on objects. Each hotspot hides the buttons and inventory, pushes a dialog onto
 * the stage, records a numeric state in the shared hud and slides a screen-sized invisible button
 * over everything. The next tap on that button dispatches on the stored state to close the dialog
 * or end the game. Each frame, render polls hud flags set elsewhere to raise a one-off dialog or
 * the capture sequence.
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
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.ListMal;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;

public class Bibl2 implements Screen {

    /**
     * Used only as the label in the log line written by show.
     */
    private String lname = "Bibl2";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound shag, rust;

    /**
     * Holds the navigation and action hotspots, so a dialog can hide all of them at once; shit and
     * rub are added only while their hud flags allow.
     */
    private Group group;
    private Group glGroup; // главная группа
    private ButtonGame goBibl1,goKab, rub, listM, list1, shit;
    private ListMal listMal;
    /**
     * Holds the inventory, hidden together with group whenever a dialog is open.
     */
    private Group groupIntrf;
    private Button2Texture home;
    private InvizButon invizButon;
    private DialogWind dialogWind;


    public Bibl2(EscapeFromPrison g) {
        this.game = g;

        // Records the player's room before anything else, so the guard check in poimalSec can
        // compare it with the guard's room.
        game.hud.setPlayerPoslvl4("bibl2");


        gamecam = new OrthographicCamera();
        // StretchViewport scales the fixed 854x480 world to any window, so every position in this
        // class is in those units whatever the screen size.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);
        bg = new BackGround(Assets.manager.get("levels/c4/bibl2.jpg", Texture.class));

        pechater = new Pechater(game,game.myBundle.get("kns"));
        pechater.textPosition = "location";  // местоположение

        invent = new Invent(game);
        invent.setPosition(10,387);
        invent.setSlotItems(game);

        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);


        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);


        // Both textures are fetched from the shared asset manager, so they must already be loaded
        // when this screen is built.
        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),Assets.manager.get("home1.png", Texture.class),game,"");
        home.setPosition(765, 390);
        home.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Clearing the input processor blocks further taps during the 0.2 second delay, so
                // the screen cannot be disposed twice; show restores the stage as processor for
                // the next screen of this kind.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        dispose();
                        // Chapter four assets are unloaded only after this screen is disposed and
                        // before the level selection screen is created.
                        Assets.UnLoadChapter4();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                return false;
            }
        });
        glGroup.addActor(home);


        groupIntrf = new Group();
        groupIntrf.addActor(invent);

        // The hotspot listeners reference group, invizButon and dialogWind, which are assigned
        // later or on demand; they are only read on touch, after construction has finished.
        Nafigate();

        // Added last so the animation draws above the buttons; render also calls toFront on it
        // every frame.
        glGroup.addActor(animObj);

        stage.addActor(glGroup);
    }


    /**
     * Builds every hotspot and the invisible dismiss button, then assembles group, groupIntrf and
     * invizButon into glGroup in that order, which is also their drawing order.
     */
    private void Nafigate() {

        goBibl1 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 480, 50, game);
        goBibl1.setOrigin(goBibl1.getWidth()/2, goBibl1.getHeight()/2);
        goBibl1.setRotation(0);
        // Each hotspot is created 10 units above its target and eases down over 9.9 seconds; for
        // goBibl1 that is from (480, 50) to (480, 40).
        goBibl1.addAction(Actions.moveTo(480, 40, 9.9f, Interpolation.bounceIn));
        goBibl1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                // The screen is disposed before the next room is set, which also copies the
                // inventory into the hud for the new room to read.
                dispose();
                game.setScreen(new Bibl1(game));
                return false;
            }
        });

        goKab = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 680, 200, game);
        goKab.setOrigin(goKab.getWidth()/2, goKab.getHeight()/2);
        goKab.setRotation(170);
        goKab.addAction(Actions.moveTo(680, 190, 9.9f, Interpolation.bounceIn));
        goKab.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new NachKab(game));
                return false;
            }
        });

        rub = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 500, 210, game);
        rub.setOrigin(rub.getWidth()/2, rub.getHeight()/2);
        rub.setRotation(160);
        rub.addAction(Actions.moveTo(500, 200, 9.9f, Interpolation.bounceIn));
        rub.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                // With the electr flag set, the rub hotspot is removed and rub1 recorded, so the
                // constructor leaves it out on later visits; state 2 makes the dismiss tap also
                // call dviSecurLvl4.
                if (game.hud.getElectr()) {
                    rub.remove();
                    game.hud.setRub1(true);
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0,0);
                    game.hud.setSostInviz(2);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f, game.myBundle.get("barm"), game.myBundle.get("rubact"));
                    stage.addActor(dialogWind);
                }else {
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0,0);
                    // State 11 only closes the dialog on dismissal, leaving the hotspot available
                    // for another try.
                    game.hud.setSostInviz(11);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f, game.myBundle.get("barm"), game.myBundle.get("netel"));
                    stage.addActor(dialogWind);
                }

                return false;
            }
        });


        listM = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 350, 250, game);
        listM.setOrigin(listM.getWidth()/2, listM.getHeight()/2);
        listM.setRotation(20);
        listM.addAction(Actions.moveTo(350, 240, 10.9f, Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) rust.play();
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0,0);
                game.hud.setSostInviz(5);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f, game.myBundle.get("barm"), game.myBundle.get("zaf"));
                stage.addActor(dialogWind);


                // The number passed to ListMal selects the note to show; state 5 makes the dismiss
                // tap remove this overlay along with the dialog.
                listMal = new ListMal(game, 17);
                stage.addActor(listMal);

                return false;
            }
        });

        list1 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 200, 220, game);
        list1.setOrigin(list1.getWidth()/2, list1.getHeight()/2);
        list1.setRotation(160);
        list1.addAction(Actions.moveTo(200, 210, 10.9f, Interpolation.bounceIn));
        list1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) rust.play();
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0,0);
                game.hud.setSostInviz(5);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f, game.myBundle.get("barm"), game.myBundle.get("zaf"));
                stage.addActor(dialogWind);


                listMal = new ListMal(game, 20);
                stage.addActor(listMal);

                return false;
            }
        });


        shit = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 60, 180, game);
        shit.setOrigin(shit.getWidth()/2, shit.getHeight()/2);
        shit.setRotation(220);
        shit.addAction(Actions.moveTo(60, 170, 9.9f, Interpolation.bounceIn));
        shit.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The dialog text depends only on the primOtv flag; both branches use state 11, so
                // either dismissal simply restores the scene.
                if (!game.hud.getPrimOtv()) {
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0,0);
                    game.hud.setSostInviz(11);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f, game.myBundle.get("barm"), game.myBundle.get("bolt"));
                    stage.addActor(dialogWind);
                }else {
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0,0);
                    game.hud.setSostInviz(11);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f, game.myBundle.get("barm"), game.myBundle.get("okils"));
                    stage.addActor(dialogWind);
                }

                return false;

            }
        });

        invizButon = new InvizButon(game);
        // x = 854 is the right edge of the viewport, which keeps the button out of view until a
        // dialog moves it to (0, 0) to catch the closing tap.
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Codes not listed here, such as one left over from another screen, make the tap
                // do nothing.
                switch (game.hud.getSostInviz()) {
                    case 2 :
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        // Only the rub action reaches this case; the guard movement is triggered
                        // after the dialog closes, not when the hotspot is pressed.
                        game.hud.dviSecurLvl4("bibl2");
                        break; // рубашка
                    case 5 :
                        groupIntrf.setVisible(true);
                        listMal.remove();
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 11 :
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 12 : // поимался !!
                        // State 12 is set only by poimalSec, so a tap during the capture dialog
                        // leaves this room for the end screen with the capture message.
                        dispose();
                        if (game.appmetrikaState) EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава4\":\"ОхранаЗастрелила\"}");
                        game.setScreen(new End(game,game.myBundle.get("zaspripop")));
                        break;
                }

                return false;
            }
        });


        group = new Group();
        group.addActor(goBibl1);
        group.addActor(goKab);
        group.addActor(listM);
        group.addActor(list1);
        if (!game.hud.getElectr()) group.addActor(shit);
        if (!game.hud.getRub1()) group.addActor(rub);
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(invizButon);

    }


    /**
     * Runs only when the player's and the guard's rooms compare equal and the poimal flag is set;
     * clearing the flag first keeps the capture dialog from being created again on the next frame.
     */
    private void poimalSec() {
        if (game.hud.getPlayerPoslvl4() == game.hud.getOhrPoslvl4()){
            if (game.hud.getPoimal()) {
                game.hud.setPoimal(false);
                // The groups are moved out of the 854x480 view instead of being hidden, and since
                // case 12 never restores them, the capture ends the scene.
                groupIntrf.setPosition(0,480);
                game.hud.setSostInviz(12);
                group.setPosition(854,0);

                // включаем диалог если поимался
                dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class),0.2f, game.myBundle.get("ohran"), game.myBundle.get("oharanpoimal"));
                stage.addActor(dialogWind);

                invizButon.setPosition(0,0);
            }
        }
    }



    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        // Makes the stage receive input again, which undoes the null processor set by the home
        // button on an earlier screen.
        Gdx.input.setInputProcessor(stage);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The stage is updated and drawn before the hud checks below, so a dialog added this frame
        // first appears on the next one.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }


        // поимался
        if (game.hud.getPoimal()) {
            poimalSec();
        }

        // Keeps the animation last among glGroup's children so it draws above the hotspots;
        // dialogs added straight to the stage still draw above glGroup.
        animObj.toFront();


        // primOtvDial acts as a one-shot trigger: it is cleared before the dialog opens, so the
        // dialog appears once per time the flag is set.
        if (game.hud.getPrimOtv() && game.hud.getPrimOtvDial()) {
            game.hud.setPrimOtvDial(false);
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0,0);
            game.hud.setSostInviz(11);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f, game.myBundle.get("barm"), game.myBundle.get("otksh"));
            stage.addActor(dialogWind);
        }

        // Besides the dialog, this sets electr and removes the shit hotspot, the same state the
        // constructor reads to leave that hotspot out on later visits.
        if (game.hud.getPrimKisl() && game.hud.getPrimKislDial()) {
            game.hud.setPrimKislDial(false);
            game.hud.setElectr(true);
            shit.remove();
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0,0);
            game.hud.setSostInviz(11);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f, game.myBundle.get("barm"), game.myBundle.get("vost"));
            stage.addActor(dialogWind);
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
        // The inventory is copied to the hud first, while invent still holds its slots, because
        // the next screen rebuilds its inventory from the hud.
        invent.itemsToHUD(game);  // сохраняем инвентарь
        bg.remove();
        stage.dispose();

        goBibl1.remove();
        goKab.remove();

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
