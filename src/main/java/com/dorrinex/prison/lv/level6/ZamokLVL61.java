/*
 * A lock-picking minigame screen. The upper and lower hand buttons each swing the pick, and each
 * press is checked against a fixed 21-step sequence indexed by zam. A correct press advances zam,
 * while a wrong one resets it to 0 and takes one pick point from game.hud. The listeners, timer
 * tasks, render and the ActText actor all share the fields stBut, oshib and zam. render watches
 * them each frame and switches to End when the pick points reach 0, or to S3 three seconds after
 * the lock opens; the exit button also returns to S3.
 */
package com.dorrinex.prison.lv.level6;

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

public class ZamokLVL61 implements Screen {

    /**
     * Tag written to the log by show() when this screen becomes active.
     */
    private String lname = "ZamokLVL61";


    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    private Group group1;

    private BitmapFont mySmallFont;

    private ButtonGame verh;
    private ButtonGame niz;
    /**
     * Input gate: a press clears it, and the 0.5 s timer sets it again, so any taps during the
     * pick animation are ignored.
     */
    private Boolean stBut;
    // 1 - ожидание, 2 - успех, 3 - провал, 5 - замок открыт
    private int oshib;
    private Pechater pechater;


    // число верных движений отмычки подряд
    private int zam;
    private ActText actText;

    private ButtonGame exitBut;
    private Label labEx;

    private Sound open;
    private Sound close;
    private Sound doropen;
    private ButtonGame otmich;
    private Zadnik zadnik;


    public ZamokLVL61(final EscapeFromPrison game) {
        this.game = game;

        gamecam = new OrthographicCamera();
        // Virtual 854x480 area stretched to the window; every hard-coded position in this screen
        // is in these units.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/canalAtlas.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);


        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        stBut = true;
        oshib = 1;

        pechater = new Pechater(this.game, game.myBundle.get("vzlom"));
        pechater.textPosition = "location";

        zam = 0;

        actText = new ActText();

        open = Assets.manager.get("muz/open.mp3", Sound.class);
        close = Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = Assets.manager.get("muz/doorop.mp3", Sound.class);

        // Rest pose of the pick is rotation 90 at (193, 135); both timer tasks restore exactly
        // this pose, so a change here must be repeated there.
        otmich = new ButtonGame(Assets.manager.get("img/itemLvl1.pack", TextureAtlas.class).findRegion("bul"), 193, 135, this.game);
        otmich.setOrigin(otmich.getWidth() / 2, otmich.getHeight() / 2);
        otmich.setRotation(90);

        zadnik = new Zadnik();

        // Actors are drawn in the order they are added: zadnik lies at the back, and animObj,
        // added last, is drawn over everything.
        group1 = new Group();
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        Buton();
        Text();
        stage.addActor(group1);

        stage.addActor(actText);

        stage.addActor(otmich);

        stage.addActor(animObj);
    }

    private void Buton() {
        verh = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"), 300, 260, game);
        verh.setOrigin(verh.getWidth() / 2, verh.getHeight() / 2);
        verh.setRotation(330);
        verh.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    stBut = false;
                    otmich.setRotation(120);
                    otmich.setPosition(167, 150);


                    // Steps where the upper move is correct. Together with the lower button's
                    // list, each value from 0 to 20 has exactly one right button; for example, at
                    // zam 1 only this button advances.
                    if (zam == 1 || zam == 4 || zam == 5 || zam == 7 || zam == 10 || zam == 11 || zam == 12 || zam == 16 || zam == 17 || zam == 18) {
                        if (game.hud.getVoice()) {
                            open.play();
                        }

                        oshib = 2;
                        zam++;
                    } else {
                        if (game.hud.getVoice()) {
                            close.play();
                        }

                        oshib = 3;
                        // A wrong move costs one pick point; render checks for the value 0 on the
                        // next frame.
                        game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        zam = 0;
                    }
                    // After 0.5 s the pick returns to rest, the message state goes back to waiting
                    // and input is accepted again.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            otmich.setRotation(90);
                            otmich.setPosition(193, 135);
                            oshib = 1;
                            stBut = true;
                        }
                    }, 0.5f);// время в секундах
                }
                // Returning false means this listener gets no touchUp or drag events for this
                // touch.
                return false;
            }
        });


        niz = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"), 300, 40, game);
        niz.setOrigin(niz.getWidth() / 2, niz.getHeight() / 2);
        niz.setRotation(220);
        niz.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    stBut = false;
                    otmich.setRotation(70);
                    otmich.setPosition(205, 120);
                    // Steps where the lower move is correct; the full sequence therefore begins
                    // lower, upper, lower, lower, upper, upper.
                    if (zam == 0 || zam == 2 || zam == 3 || zam == 6 || zam == 8 || zam == 9 || zam == 13 || zam == 14 || zam == 15 || zam == 19 || zam == 20) {
                        if (game.hud.getVoice()) {
                            open.play();
                        }

                        oshib = 2;
                        zam++;
                    } else {
                        if (game.hud.getVoice()) {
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
                    }, 0.5f);// время в секундах
                }
                return false;
            }
        });

        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The stage is disposed before a fresh S3 screen is set, so this screen must not
                // be drawn again after this point.
                dispose();
                game.setScreen(new S3(game));
                return false;
            }
        });


        group1.addActor(verh);
        group1.addActor(niz);
        group1.addActor(exitBut);

    }


    private void Text() {
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);

        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        // The value 1 is Align.center.
        labEx.setAlignment(1);
        labEx.setPosition(448, 25);
        group1.addActor(labEx);
    }


    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key stops Android from closing the app; the BACK check in render takes
        // no action.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();


        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }

        // Failure turns the shared font red and success turns it green. The colour stays after
        // oshib returns to 1, until the next result.
        if (oshib == 3) {
            mySmallFont.setColor(Color.FIREBRICK);
        }
        if (oshib == 2) {
            mySmallFont.setColor(Color.FOREST);
        }


        // The points are compared with exactly 0 and then set to -1, so this branch cannot fire
        // again on later frames. After that the analytics event is sent if enabled, and the End
        // screen opens with the broken-pick text.
        if (game.hud.getHpOtmic() == 0) {
            game.hud.setHpOtmic(-1);

            dispose();

            if (game.appmetrikaState) {
                EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава3\":\"Отмычка31\"}"); //Сообщаем в Яндекс метрику
            }
            game.setScreen(new End(game, game.myBundle.get("otmichslom")));
        }
        // Reached after the 21st correct move. Setting 222 makes this block run once and makes
        // ActText show the opened-lock text. Removing group1 takes the buttons off the stage, and
        // oshib 5 hides the success and failure texts.
        if (zam == 21) {
            if (game.hud.getVoice()) {
                doropen.play();
            }

            zam = 222;
            group1.remove();

            oshib = 5;
            // After 3 seconds the two hud flags for the opened lock are set, and the game returns
            // to S3.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.hud.setShitOtk7(true);
                    game.hud.setShitOtk7Dial(true);
                    dispose();
                    game.setScreen(new S3(game));
                }
            }, 3);// время в секундах
        }

    }

    @Override
    public void resize(int width, int height) {
        // Keeps the 854x480 virtual area stretched over the new window size.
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
        // Stage disposal and actor removal. The sounds come from Assets.manager and are only
        // dereferenced here; they are not disposed.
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
     * Draws img/zam.png at an offset of (22, 18) from the actor's position, fetching the texture
     * from the asset manager on every frame.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/zam.png", Texture.class), getX()+22, getY()+18);
        }
    }

    /**
     * Draws the text layer: the pick points at the top right, the prompt beside them, and one
     * result line at y 370 chosen by oshib or zam.
     */
    private class ActText extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);


            // Shows the remaining pick points as a string, centred in a box 100 units wide.
            mySmallFont.draw(batch, game.hud.getHpOtmic() + "", getX() + 730, getY() + 445, 100, Align.center, true);


            mySmallFont.draw(batch, game.myBundle.get("popit"), getX() + 448, getY() + 445, 275, Align.center, true);
            if (oshib == 3) {
                mySmallFont.draw(batch, game.myBundle.get("proval"), getX() + 448, getY() + 370, 380, Align.center, true);
            }
            if (oshib == 2) {
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX() + 448, getY() + 370, 380, Align.center, true);
            }
            // The value 222 is set only by render's completion branch, so this text appears once
            // the lock is open.
            if(zam == 222){
                mySmallFont.draw(batch, game.myBundle.get("zamotkr"), getX() + 448, getY() + 370, 380, Align.center, true);
            }


        }
    }


}
