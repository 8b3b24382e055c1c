/*
 * Builds a location screen on an 854x480 stretched stage with a background, a location caption,
 * the inventory bar, a home button and three tappable hotspots. Two hotspots open a barman dialog.
 * While a dialog is up, the hotspot group is pushed off the right edge (x=854), the interface
 * group is pushed above the top (y=480), and a full-screen invisible button is moved to (0,0) to
 * catch the dismissing tap. The hud's invizbut value, set to 4 or 5 by the hotspot tapped, tells
 * that button what to undo. The arrow and home buttons leave the screen, calling dispose first.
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
import com.dorrinex.prison.utils.invent.ItemList;

public class VrCam implements Screen {
    private String lname = "VrCam";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport; // реальные пропорции

    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private ButtonGame arrowVhod;
    private ButtonGame kluchBut;
    private ButtonGame listM;
    private Pechater pechater;
    private Invent invent;
    private Sound rust;
    private Sound shag;
    private DialogWind dialogWind;
    private Button2Texture home;
    private InvizButon invizButon;
    private ListMal listMal;
    private Group group;
    private Group groupIntrf;

    public VrCam(final EscapeFromPrison escapeGame) {
        game = escapeGame; // конструктор
        gamecam = new OrthographicCamera();
        // All positions below are in these 854x480 world units; the stretch viewport scales them
        // to the window without keeping the aspect ratio.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        // Added to the stage last and pushed to the front every frame in render, so it overlays
        // every other actor, including dialogs added later.
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 1 / 4f);
        bg = new BackGround((Assets.manager.get("levels/c2/vrCam.jpg", Texture.class)));
        pechater = new Pechater(game, escapeGame.myBundle.get("vrcam"));
        pechater.textPosition = "location";
        invent = new Invent(game);
        // Places the bar at the top-left: 480 - 93 puts it 93 units below the top edge.
        invent.setPosition(10, 480 - 93);
        // Paired with invent.itemsToHUD(game) in dispose, so slot contents go through the game
        // object from one screen to the next.
        invent.setSlotItems(game);

        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);


        // Stage draw order follows add order, so the background goes in first and stays behind
        // everything.
        stage.addActor(bg);
        stage.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Input is detached at once so no further taps reach the stage during the 0.2 s
                // delay before leaving.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);

                        game.hud.ResetParam();

                        // dispose runs before UnLoadChapter2 because this screen's actors still
                        // use chapter assets until they are torn down.
                        dispose();
                        Assets.UnLoadChapter2();
                        game.setScreen(new LevelSelect(game));

                    }
                }, 0.2f);
                // Returning false means this listener gets no touchUp or drag events for the
                // touch.
                return false;
            }
        });
        stage.addActor(home);
        // Holds the inventory so a single setPosition can move the whole interface off-screen and
        // back.
        groupIntrf = new Group();

        groupIntrf.addActor(invent);
        stage.addActor(groupIntrf);
        // Hotspots and the invisible button are added after the interface group, so they draw
        // above it.
        Nafigate();
        stage.addActor(animObj);

    }

    private void Nafigate() {
        arrowVhod = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 400, 50, game);
        arrowVhod.setOrigin(arrowVhod.getWidth() / 2, arrowVhod.getHeight() / 2);
        arrowVhod.setRotation(0);

        // A one-time drift of 10 units down over 9.9 s with bounce easing, not a loop.
        arrowVhod.addAction(Actions.moveTo(400, 50 - 10, 9.9f, Interpolation.bounceIn));
        arrowVhod.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new Vhod(game));
                return false;
            }
        });

        kluchBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 250, 160, game);
        kluchBut.setOrigin(kluchBut.getWidth() / 2, kluchBut.getHeight() / 2);
        kluchBut.setRotation(30);

        kluchBut.addAction(Actions.moveTo(250, 160 - 10, 9.9f, Interpolation.bounceIn));
        kluchBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) rust.play();

                // Removed so it can't be tapped twice; the hud flag also makes the check when the
                // hotspots are built skip it the next time this screen is built.
                kluchBut.remove();
                game.hud.setKluchLVL2(true);
                // Mode 4 tells the invisible button to hand over the key when the dialog is
                // dismissed.
                game.hud.setInvizbutLVL2(4);
                groupIntrf.setPosition(0, 480);
                group.setPosition(854, 0);

                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        1 / 5f, game.myBundle.get("barm"), game.myBundle.get("klvz"));
                stage.addActor(dialogWind);
                // Moving it to (0,0) makes it cover the whole screen, so the next tap anywhere
                // outside the dialog actors closes the dialog.
                invizButon.setPosition(0, 0);
                return false;
            }
        });

        invizButon = new InvizButon(game); //невидимая кнопка отмены
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Both cases restore the interface and hotspots and park the button back at x=854.
                // Any other value matches no case and changes nothing.
                switch (game.hud.getInvizbutLVL2()) {
                    case 4:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setPosition(0, 0);
                        // The key reaches the inventory only here, on dismissal, not when the
                        // hotspot is first tapped.
                        invent.getItem(ItemList.kluch);
                        break;
                    case 5:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setPosition(0, 0);
                        // listMal is always set before mode 5, because only the listM tap sets
                        // mode 5 and creates it.
                        listMal.remove();

                        break;
                }
                return false;
            }

        });

        // Unlike kluchBut this hotspot is never removed, so each tap builds a new DialogWind and
        // ListMal.
        listM = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 450, 180, game);
        listM.setOrigin(listM.getWidth() / 2, listM.getHeight() / 2);
        listM.setRotation(320);
        listM.addAction(Actions.moveTo(450, 180 - 10, 10.9f, Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) rust.play();
                groupIntrf.setPosition(0, 480);
                group.setPosition(854, 0);
                invizButon.setPosition(0, 0);
                game.hud.setInvizbutLVL2(5);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        1 / 5f, game.myBundle.get("barm"), game.myBundle.get("chtob"));
                stage.addActor(dialogWind);
                listMal = new ListMal(game, 3);
                stage.addActor(listMal);

                return false;
            }
        });
        group = new Group();
        group.addActor(arrowVhod);

        group.addActor(listM);
        // Skipped once the key flag is set, so the key hotspot appears only until it has been
        // taken.
        if (!game.hud.getKluchLVL2()) group.addActor(kluchBut);
        stage.addActor(group);
        // Added after the hotspot group so that, once moved to (0,0), it sits above the hotspots;
        // dialog actors added later still sit above it.
        stage.addActor(invizButon);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // The back key is caught so it doesn't close the app; render's back-key check currently
        // does nothing.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0); //устанавливаем цвет по которому очищается буфер
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); //очищаем буфер цвета
        // Advances actor actions, including the hotspots' slow drift.
        stage.act(Gdx.graphics.getDeltaTime()); // обновляем локации на сцене
        stage.draw(); // отрисовка на основании локаций обьектов

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }


        // Re-raised every frame because dialogs and lists added after construction would otherwise
        // draw over it.
        animObj.toFront();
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
        // Done first, while the inventory is still intact, so its items are handed back before the
        // stage is disposed.
        invent.itemsToHUD(game);
        bg.remove();
        stage.dispose(); // сразу удаляем элементы сцены (удаляются только элементы которые наход в сцене)
        arrowVhod.remove();
        kluchBut.remove();
        listM.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        // dialogWind stays null until a dialog hotspot is tapped.
        if (dialogWind != null) dialogWind.remove();
        invizButon.remove();

    }
}
