/*
 * Lock-picking mini-game: the player taps an upper or a lower hand button, and each tap is checked
 * against a fixed eleven-step order tracked in zam. A correct tap advances zam and shows a success
 * message. A wrong tap resets zam to 0 and takes one point off the hud's pick counter. The shared
 * stBut flag blocks taps for 0.5 s while the pick is shown tilted, then a timer restores it.
 * render watches the state each frame: when the counter reaches 0 it goes to the End screen, and
 * when zam reaches 11 it marks the door open in the hud and returns to VrCam after 3 s.
 */
package com.dorrinex.prison.lv.lv2;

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

public class ZamokLVL21 implements Screen {
    private String lname = "ZamokLVL21";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport; // реальные пропорции

    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    private ButtonGame verh;
    private ButtonGame niz;
    /**
     * Tap gate: false from a button press until the 0.5 s reset timer runs.
     */
    private Boolean stBut;
    private BitmapFont mySmallFont;
    /**
     * Message state read by ActText and render: 1 neutral, 2 success, 3 failure, 5 after the lock
     * opens.
     */
    private int oshib;
    private Label labEx;
    private Pechater pechater;
    /**
     * Count of correct taps in a row, 0..11; set to 222 once the lock is open so the opening block
     * in render runs only once.
     */
    private int zam;
    private ActText actText;
    private Sound open;
    private Sound close;
    private Sound doropen;
    private ButtonGame exitBut;
    private ButtonGame otmich;
    private Zadnik zadnik;
    private Group group1;

    /**
     * Draws img/zam.png offset by (22,18) from its own position. It is added to the stage first,
     * so it sits beneath every other actor.
     */
    private class Zadnik extends Actor{

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/zam.png",Texture.class),getX()+22,getY()+18);
        }
    }

    /**
     * Draws the remaining pick count in a 100-wide box at (730,445), the "popit" prompt beside it,
     * and one message line at y=370 picked from oshib and zam. All coordinates are offset by the
     * actor's own position, which stays at (0,0).
     */
    private class ActText extends Actor { // класс для отрисовки текста

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            mySmallFont.draw(batch, "" + game.hud.getHpOtmic(), 730 + getX(), getY() + 445, 100, Align.center, true);
            mySmallFont.draw(batch, game.myBundle.get("popit"), getX() + 448, getY() + 445, 275, Align.center, true);
            // Only one of oshib 3 and 2 can hold at a time. After opening, oshib is 5, so only the
            // zam == 222 text shows.
            if (oshib == 3)
                mySmallFont.draw(batch, game.myBundle.get("proval"), getX() + 448, getY() + 370, 380, Align.center, true);

            if (oshib == 2)
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX() + 448, getY() + 370, 380, Align.center, true);
            if (zam == 222)
                mySmallFont.draw(batch, game.myBundle.get("zamotkr"), getX() + 448, getY() + 370, 380, Align.center, true);

        }
    }

    public ZamokLVL21(EscapeFromPrison escapeGame) {
        game = escapeGame; // конструктор
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 1 / 4f);
        // Added before bg, so bg draws over it.
        romm = new AnimObj(Assets.manager.get("animation/roomVhod.pack", TextureAtlas.class), 1 / 2f);
        romm.setPosition(440, 85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);
        stBut = true;
        oshib = 1;
        pechater = new Pechater(game, escapeGame.myBundle.get("vzlom"));
        pechater.textPosition = "location";
        zam = 0;
        actText = new ActText();
        open = Assets.manager.get("muz/open.mp3", Sound.class);
        close = Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = Assets.manager.get("muz/doorop.mp3", Sound.class);
        // Rest pose of the pick: rotation 90 at (193,135). Each tap tilts it, and the reset timer
        // restores these exact values.
        otmich = new ButtonGame(Assets.manager.get("img/itemLvl1.pack", TextureAtlas.class).findRegion("bul"), 193, 135, game);
        otmich.setOrigin(otmich.getWidth() / 2, otmich.getHeight() / 2);
        otmich.setRotation(90);
        zadnik = new Zadnik();
        group1 = new Group();

        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        // Buton and Text fill group1 before it is added, so the buttons and label enter the stage
        // together.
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
                // Taps during the 0.5 s tilt are ignored entirely: no check, no penalty.
                if (stBut) {
                    stBut = false;
                    otmich.setRotation(120);
                    otmich.setPosition(167, 150);

                    // Correct steps for the upper button. With the lower button's set, the full
                    // order from zam 0 is: down, up, down, up, down, up, up, down, down, down, up.
                    // The final up at zam 10 makes zam 11.
                    if (zam == 1 || zam == 3 || zam == 5 || zam == 6 || zam == 10) {
                        if (game.hud.getVoice()) open.play();
                        oshib = 2;
                        zam++;
                    } else {
                        if (game.hud.getVoice()) close.play();
                        oshib = 3;
                        // One point lost per wrong tap; render acts when the count hits exactly 0.
                        game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        // A single mistake restarts the whole sequence from the first step.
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
                    // Correct steps for the lower button; together with the upper set these cover
                    // each of 0..10 exactly once.
                    if (zam == 0 || zam == 2 || zam == 4 || zam == 7 || zam == 8 || zam == 9) {
                        if (game.hud.getVoice()) open.play();
                        oshib = 2;
                        zam++;

                    } else {
                        if (game.hud.getVoice()) close.play();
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


        // Leaves to Vhod at once. zam lives only in this screen object, while the pick count lives
        // in the hud.
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                dispose();
                game.setScreen(new Vhod(game));
                return false;
            }
        });
        // Grouped so the buttons and the label can be removed in one call when the lock opens.
        group1.addActor(verh);
        group1.addActor(niz);
        group1.addActor(exitBut);
    }

    private void Text() {
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // AssetManager hands back the same loaded font each time, so render's later colour changes
        // apply to everything drawn with it. The colour is not reset when oshib returns to 1, so
        // the last outcome's colour stays.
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
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0); //устанавливаем цвет по которому очищается буфер
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); //очищаем буфер цвет
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime()); // обновляем локации на сцене
        stage.draw(); // отрисовка на основании локаций обьектов
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }

        // Set after stage.draw, so the new colour shows from the next frame.
        if (oshib == 3) {
            mySmallFont.setColor(Color.FIREBRICK);
        }
        if (oshib == 2) {
            mySmallFont.setColor(Color.FOREST);
        }
        if (game.hud.getHpOtmic() == 0) {
            // Set to -1 at once so this block can't fire again on a later frame.
            game.hud.setHpOtmic(-1);
            dispose();
            if (game.appmetrikaState)
                EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава2\":\"Отмычка21\"}");
            game.setScreen(new End(game, game.myBundle.get("otmichslom")));
        }
        // Reached only by the final correct tap. zam becomes 222 so this block runs once. group1
        // is removed so no more taps are possible, and oshib 5 hides the success and failure
        // lines.
        if (zam == 11) {
            if (game.hud.getVoice()) doropen.play();
            zam = 222;
            group1.remove();
            oshib = 5;
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {

                    // The hud door flag is set before the new VrCam is built, 3 s after the lock
                    // opens.
                    game.hud.setDorVrcam(true);
                    dispose();
                    game.setScreen(new VrCam(game));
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
        stage.dispose(); // сразу удаляем стейдж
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
        // Only the references are cleared; the sounds were obtained from Assets.manager and are
        // not disposed here.
        open = null;
        close = null;
        doropen = null;

    }
}
