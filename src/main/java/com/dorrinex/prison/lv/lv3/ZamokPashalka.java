/*
 * A lock-picking mini-game screen in which the player taps an upper or a lower hand button to move
 * a pick, and must press lower first and then upper. The field zam counts correct moves, oshib
 * picks the feedback text and the font colour, and stBut blocks input for half a second after each
 * move. Each wrong move costs one point of the pick health kept in game.hud and restarts the
 * sequence. Every frame, render draws the stage first and then checks for two outcomes: health
 * reaching zero, which leads to the End screen, and two correct moves, which open the lock and
 * later return to Korid.
 */
package com.dorrinex.prison.lv.lv3;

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
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.End;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;

public class ZamokPashalka implements Screen {

    EscapeFromPrison game;
    private BitmapFont mySmallFont;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    private AnimObj animObj, romm;
    private BackGround bg;
    private Label labEx;
    /**
     * Shared by both move buttons, so only one move can be in progress; it is false from a press
     * until the 0.5 s timer restores the pick.
     */
    private Boolean stBut;
    /**
     * Feedback state: 1 is neutral, 2 draws the success text in green, 3 draws the failure text in
     * red, and 5 is set once the lock is open, which draws neither message.
     */
    private int oshib;
    private ButtonGame verh, niz, exitBut;
    private Pechater pechater;
    /**
     * стадия взлома замка
     */
    private int zam;

    private ActText actText;
    private Sound open, close, doropen;
    private ButtonGame otmich;

    private Zadnik zadnik;
    private Group group1;

    /**
     * Actors are added in draw order: the lock picture at the back, then the animation,
     * background, typewriter text, the button group, the counters, the pick and finally the
     * animated overlay on top.
     */
    public ZamokPashalka(final EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();

        // All positions on this screen are in an 854×480 virtual space that is stretched to the
        // window.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), .25f);

        romm = new AnimObj(Assets.manager.get("animation/animKor.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);

        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        stBut = true;
        oshib = 1;

        pechater = new Pechater(game, game.myBundle.get("vzlom"));
        pechater.textPosition = "location";

        zam = 0;
        actText = new ActText();
        open = Assets.manager.get("muz/open.mp3", Sound.class);
        close = Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = Assets.manager.get("muz/doorop.mp3", Sound.class);

        // At rest the pick sits at (193,135), rotated 90°. The move handlers shift it, and their
        // timers restore exactly these values.
        otmich = new ButtonGame(Assets.manager.get("img/itemLvl1.pack", TextureAtlas.class).findRegion("bul"), 193, 135, game);
        otmich.setOrigin(otmich.getWidth()/ 2, otmich.getHeight() / 2);
        otmich.setRotation(90);

        zadnik = new Zadnik();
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
                // Presses that arrive while a move is pending are ignored, so nothing is charged
                // twice.
                if (stBut) {
                    stBut = false;
                    otmich.setRotation(120);
                    otmich.setPosition(167, 150);
                    // The upper move is correct only after the lower one. Trace: niz at zam 0
                    // gives 1, verh at zam 1 gives 2, and render then opens the lock. Pressing
                    // verh first, at zam 0, fails.
                    if (zam == 1) {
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
                        // Each failure lowers the pick health by one and resets zam to 0, so the
                        // whole sequence has to be repeated.
                        game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        zam = 0;
                    }
                    // After 0.5 s the pick returns to rest, oshib 1 hides the result text and
                    // input is accepted again. The font keeps its last colour, because render
                    // changes it only for oshib 2 or 3.
                    Timer.schedule(new Task() {
                        @Override
                        public void run() {
                            otmich.setRotation(90);
                            otmich.setPosition(193, 135);
                            oshib = 1;
                            stBut = true;
                        }
                    }, .5f);
                }
                // Returning false means this listener receives no touchUp or drag events for this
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
                    // The lower move is correct only as the first step, at zam 0. Pressing it
                    // again at zam 1 counts as a failure and resets the sequence.
                    if (zam == 0) {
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
                    Timer.schedule(new Task() {
                        @Override
                        public void run() {
                            otmich.setRotation(90);
                            otmich.setPosition(193, 135);
                            oshib = 1;
                            stBut = true;
                        }
                    }, .5f);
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
                // Leaves the lock without opening it. Any health already lost stays lost, because
                // it lives in game.hud.
                dispose();
                game.setScreen(new Korid(game));
                return false;
            }
        });

        group1.addActor(verh);
        group1.addActor(niz);
        group1.addActor(exitBut);
    }

    private void Text() {
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // The asset manager returns one loaded font instance, so colour changes made here and in
        // render apply to every draw that uses it.
        mySmallFont.setColor(Color.FOREST);

        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        // An alignment of 1 centres the text in its 380-pixel width.
        labEx.setAlignment(1);
        labEx.setPosition(448, 25);
        group1.addActor(labEx);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);

        // The back key is caught, so on Android it does not leave the app.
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

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }

        /**
         * если ошибка то красные буквы
         */
        if (oshib == 3) {
            mySmallFont.setColor(Color.FIREBRICK);
        }
        /**
         * если все правильно то зелёные буквы
         */
        if (oshib == 2) {
            mySmallFont.setColor(Color.FOREST);
        }

        /**
         * условие - если здоровье 0
         */
        if (game.hud.getHpOtmic() == 0) {
            // Setting the health to -1 makes the equality false on later frames, so the End screen
            // is created only once.
            game.hud.setHpOtmic(-1);
            dispose();
            // The analytics event is sent only when the game's appmetrikaState flag is on.
            if (game.appmetrikaState)
                game.getActionResolver().yandexEvent("Смерть", "{\"Глава3\":\"ОтмычкаПасхалка\"}");
            game.setScreen(new End(game, game.myBundle.get("otmichslom")));
        }

        // The second correct move leaves zam at 2. Changing it to 222 at once keeps this block
        // from running again while the timer is pending, and 222 also makes ActText draw the
        // lock-opened message.
        if (zam == 2) {
            if (game.hud.getVoice()) {
                doropen.play();
            }
            zam = 222;
            // Removing the button group ends all input on this screen and hides the exit label.
            group1.remove();
            oshib = 5;
            // After 3 seconds the two hud flags record the opened lock before the screen returns
            // to the corridor.
            Timer.schedule(new Task() {
                @Override
                public void run() {
                    game.hud.setPashZam(true);
                    game.hud.setPashDial(true);
                    dispose();
                    game.setScreen(new Korid(game));
                }
            }, 3);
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
        bg.remove();
        // The stage is disposed before the actors are detached. The sound fields are only cleared,
        // and the Sound objects themselves are not disposed here.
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
     * класс для текста
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // Draws the remaining pick health, centred in a 100-pixel box at the top right, with
            // the prompt to its left.
            mySmallFont.draw(batch, "" + game.hud.getHpOtmic(), 730 + getX(), getY() + 445, 100f, 1, true);
            mySmallFont.draw(batch, game.myBundle.get("popit"), getX() + 448, getY() + 445, 275, 1, true);
            if (oshib == 3) {
                // Result messages share one slot at y 370, centred in 380 pixels from x 448, the
                // same column as the exit label.
                mySmallFont.draw(batch, game.myBundle.get("proval"), getX() + 448, getY() + 370, 380, 1, true);
            }
            if (oshib == 2) {
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX() + 448, getY() + 370, 380, 1, true);
            }
            if (zam == 222) {
                mySmallFont.draw(batch, game.myBundle.get("zamotkr"), getX() + 448, getY() + 370, 380, 1, true);
            }
        }
    }

    /**
     * Draws the lock picture, offset by (22,18), behind every other actor. The texture is fetched
     * from the asset manager on each draw.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/zam.png", Texture.class), getX() + 22, getY() + 18);
        }
    }

    /**
     * The screen name written to the log when the screen is shown.
     */
    private String lname = "ZamokPashalka";
}
