/*
 * Runs a lock-picking minigame screen: the lock opens after five correct presses in the order
 * upper, upper, upper, lower, upper. The two hand-button listeners, render and the inner actors
 * share state through fields. zam counts correct presses in a row, oshib picks the feedback
 * message and font colour, and stBut blocks input while the pick animation plays. A wrong press
 * costs one pick from the HUD counter and resets progress. Render watches the counter for zero and
 * the progress for five, then leaves for the end screen or the corridor screen.
 */
package com.dorrinex.prison.lv.lv1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.End;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;

public class ZamokLVL1 implements Screen {
    private String lname = "ZamokLVL1";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj, romm;
    private BackGround bg;
    /**
     * True while a press is accepted; each handled press clears it and the 0.5 second timer sets
     * it back.
     */
    private Boolean stBut;
    private ButtonGame verh, niz, exitBut, otmich;
    /**
     * oshib is 1 when idle, 2 after a right press, 3 after a wrong press and 5 once the lock is
     * open; zam runs from 0 to 5, then is set to 11 when the lock opens.
     */
    private int oshib, zam;
    private Sound open, close, doropen;

    private Pechater pechater;
    private ActText actText;
    private Zadnik zadnik;
    private BitmapFont mySmallFont;
    private Label labEx;
    private Group group1;

    public ZamokLVL1(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        // All positions used in this screen are in this 854 by 480 world, stretched to fill the
        // window.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj((TextureAtlas) Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj((TextureAtlas) Assets.manager.get("animation/animRomZam1.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);
        bg = new BackGround((Texture) Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);
        stBut = true;
        oshib = 1;
        pechater = new Pechater(this.game, this.game.myBundle.get("vzlom"));
        pechater.textPosition = "location";
        zam = 0;
        actText = new ActText();

        open = (Sound) Assets.manager.get("muz/open.mp3", Sound.class);
        close = (Sound) Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = (Sound) Assets.manager.get("muz/doorop.mp3", Sound.class);

        otmich = new ButtonGame(((TextureAtlas) Assets.manager.get("img/itemLvl1.pack", TextureAtlas.class))
                .findRegion("bul"), 193, 135, this.game);
        // The pick rotates about its centre; 90 degrees at 193,135 is its resting pose, which both
        // button timers restore.
        otmich.setOrigin(otmich.getWidth() / 2, otmich.getHeight() / 2);
        otmich.setRotation(90);

        zadnik = new Zadnik();

        group1 = new Group();

        // Stage actors draw in the order added, so the lock backdrop is furthest back and animObj
        // is on top of everything.
        stage.addActor(zadnik); //задник замка

        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        // Buton and Text fill group1, so they must run after group1 is created and before it is
        // added to the stage.
        Buton();
        Text();
        stage.addActor(group1);
        stage.addActor(actText);
        stage.addActor(otmich);
        stage.addActor(animObj);

    }

    private void Buton() {
        verh = new ButtonGame(((TextureAtlas) Assets.manager.get("img/icon.pack", TextureAtlas.class))
                .findRegion("hand"), 300, 260, game);
        verh.setOrigin(verh.getWidth() / 2, verh.getHeight() / 2);
        verh.setRotation(330);
        verh.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Presses arriving during the 0.5 second pick animation are ignored.
                if (stBut) {
                    stBut = false;
                    otmich.setRotation(120);
                    otmich.setPosition(167, 150);
                    // The upper button is right at steps 0, 1, 2 and 4; for example, from zam 2 a
                    // press gives zam 3, and the next press must be the lower button.
                    if (zam == 0 || zam == 1 || zam == 2 || zam == 4) {
                        if(game.hud.getVoice()) {
                            open.play();
                        }
                        oshib = 2;
                        zam++;
                    } else {
                        if(game.hud.getVoice()) {
                            close.play();
                        }
                        oshib = 3;
                // A wrong press costs one pick; reaching zero is handled in render, not here.
                game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        zam = 0;
                    }

                    // After half a second the pick returns to rest and oshib goes back to idle, so
                    // each result message shows for 0.5 seconds.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {

                            otmich.setRotation(90);
                            otmich.setPosition(193, 135);
                            oshib = 1;
                            stBut = true;
                        }
                    }, 0.5f);

                }

                // Returning false leaves the touch unclaimed, so this listener receives no
                // matching touchUp or drag events.
                return false;
            }
        });
        niz = new ButtonGame(((TextureAtlas) Assets.manager.get("img/icon.pack", TextureAtlas.class))
                .findRegion("hand"), 300, 40, game);
        niz.setOrigin(niz.getWidth() / 2, niz.getHeight() / 2);
        niz.setRotation(220);
        niz.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    stBut = false;
                    otmich.setRotation(70);
                    otmich.setPosition(205, 120);
                    // The lower button is right only as the fourth press, taking zam from 3 to 4.
                    if (zam == 3) {
                        if(game.hud.getVoice()) {
                            open.play();
                        }
                        oshib = 2;
                        zam++;
                    } else {
                        if(game.hud.getVoice()) {
                            close.play();
                        }
                        oshib = 3;
                game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        zam = 0;
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {

                            otmich.setRotation(90);
                            otmich.setPosition(193, 135);
                            oshib = 1;
                            stBut = true;
                        }
                    }, 0.5f);

                }

                return false;
            }
        });
        exitBut = new ButtonGame(((TextureAtlas) Assets.manager.get("img/icon.pack", TextureAtlas.class))
                .findRegion("use"), 700, 40, game);
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The screen is disposed before the switch; the new Camera1 screen is expected to
                // install its own input processor in show.
                dispose();
                game.setScreen(new Camera1(game));
                return false;
            }
        });

        group1.addActor(verh);
        group1.addActor(niz);
        group1.addActor(exitBut);
    }

    private void Text() {
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // This one font serves both the label and ActText, so the colour changes made in render
        // affect both.
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448, 25);

        group1.addActor(labEx);

    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key stops the platform back button from reaching the system while this
        // screen is shown.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){

        }

        // The colour is set after stage.draw, so it applies from the next frame; oshib 1 leaves
        // the previous colour in place.
        if (oshib == 3) {
            mySmallFont.setColor(Color.FIREBRICK);
        }

        if (oshib == 2) {
            mySmallFont.setColor(Color.FOREST);
        }

        if (game.hud.getHpOtmic() == 0) {

            // Setting the counter to -1 keeps this branch from firing again on later frames.
            game.hud.setHpOtmic(-1);
            dispose();
            // The analytics event is sent only when the game's analytics flag is on.
            if (game.appmetrikaState) {
                EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава1\":\"Отмычка1\"}");
            }
            game.setScreen(new End(game, game.myBundle.get("otmichslom")));
        }

        // zam 5 means five correct presses; it becomes 11 at once so this block runs a single
        // time, and removing group1 hides the buttons so no further presses arrive.
        if (zam == 5) {
            if(game.hud.getVoice()) {
                doropen.play();
            }

            zam = 11;
            group1.remove();
            oshib = 5;
            // The three-second wait keeps the opened message on screen before the HUD door flag is
            // set and the corridor screen starts.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.hud.setStDorCam1(true);
                    dispose();
                    game.setScreen(new Koridor(game));
                }
            }, 3);
        }

    }

    @Override
    public void resize(int width, int height) {
        // The stretch viewport maps the 854 by 480 world onto the new window size.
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

        // The stage is disposed first and the actors are then detached; the sounds come from the
        // asset manager and are not disposed here, only their references are cleared.
        bg.remove();
        stage.dispose();
        animObj.remove();
        romm.remove();
        labEx.remove();
        verh.remove();
        niz.remove();
        exitBut.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        otmich.remove();
        zadnik.remove();
        open = null;
        close = null;
        doropen = null;

    }

    /**
     * ActText draws text straight from the font at fixed offsets: the pick count at the top right,
     * the prompt beside it, and one result line at height 370.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            mySmallFont.draw(batch, game.hud.getHpOtmic() + "", 730 + getX(), getY() + 445, 100, Align.center, true);
            mySmallFont.draw(batch, game.myBundle.get("popit"), getX() + 448, getY() + 445, 275, Align.center, true);
            if (oshib == 3)
                mySmallFont.draw(batch, game.myBundle.get("proval"), getX() + 448, getY() + 370, 380, Align.center, true);
            if (oshib == 2)
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX() + 448, getY() + 370, 380, Align.center, true);
            // The opened message shares the result line; oshib is 5 by then, so neither the
            // success nor the failure message draws over it.
            if (zam == 11)
                mySmallFont.draw(batch, game.myBundle.get("zamotkr"), getX() + 448, getY() + 370, 380, Align.center, true);
        }
    }

    /**
     * Zadnik draws the lock image at an offset of 22,18, fetching the texture from the asset
     * manager on every frame.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw((Texture) Assets.manager.get("img/zam.png", Texture.class), getX() + 22, getY() + 18);
        }
    }
}
