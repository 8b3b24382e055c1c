/*
 * Runs a wire-cutting alarm puzzle: a button is shown for each of five wires that the shared hud
 * still marks as intact, and each cut is checked against the flags of wires already cut, so only
 * the order 4, 5, 1, 3, 2 gets through. Cut and order state lives in game.hud, so it survives
 * leaving and re-entering this screen, while oshib and proval hold only this screen's last result.
 * Touch listeners only set that state; render reads it every frame, hides the buttons and, after a
 * two second timer, switches to PostOh on success or to the End screen on a wrong cut. ActText
 * draws the counter, the status text and each wire as intact or cut, and dispose removes every
 * actor and disposes the stage.
 */
package com.dorrinex.prison.lv.lv4;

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
import com.dorrinex.prison.utils.ProvodButon;

public class SignalLVL4 implements Screen {

    /**
     * Name written to the log when the screen is shown.
     */
    private String lname = "SignalLVL4";

    //стандартные обьекты для запуска
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    //анимация
    private AnimObj animObj, romm;
    //задний план
    private BackGround bg;
    //разные обьекты
    private Label labEx;
    private BitmapFont mySmallFont;
    private ButtonGame exitBut;
    /**
     * Result of the last cut: 1 before any cut, 2 after a correct one, 3 after a wrong one; render
     * picks the font colour from it and ActText picks the status text.
     */
    private int oshib;

    //печатная машинка
    private Pechater pechater;

    private Group group1;
    private ProvodButon p1, p2, p3, p4, p5;
    /**
     * hp is drawn as a number by ActText and stays 3 here.
     */
    private int hp, zam;
    private ActText actText;
    private Sound rezat, signal;
    /**
     * Set by a wrong-cut listener and reset by render on the next frame, so the failure sequence
     * is scheduled only once.
     */
    private Boolean proval;
    private Zadnik zadnik;

    public SignalLVL4(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        // Every position in this class is in this 854x480 virtual space, stretched to fit the
        // window.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);


        romm = new AnimObj(Assets.manager.get("animation/posAn.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        oshib = 1;
        pechater = new Pechater(game, game.myBundle.get("otklsig"));
        pechater.textPosition = "location";
        hp = 3;
        zam = 0;
        actText = new ActText();
        rezat = Assets.manager.get("muz/rezat.mp3", Sound.class);
        signal = Assets.manager.get("muz/signal.mp3", Sound.class);
        proval = false;
        // Actors are drawn in the order they are added: the panel image first, then the animations
        // and background, the buttons group, the wire images and finally the animated frame on
        // top.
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
        stage.addActor(animObj);
    }

    private void Buton() {
        // The exit button leaves for PostOh without changing any wire state, so cuts already made
        // stay recorded in the hud.
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The stage is disposed before the screen is replaced, so nothing on this screen
                // may be used after this call.
                dispose();
                game.setScreen(new PostOh(game));
                // Returning false means the listener does not claim the touch, so no touchUp or
                // drag events follow for this press.
                return false;
            }
        });

        p1 = new ProvodButon(game);
        p1.setPosition(19, 380);
        p1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Removing the button stops the same wire from being cut twice; its cut image is
                // then drawn by ActText from the P11 flag.
                p1.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                // Stored in the hud, so on the next visit Buton no longer adds this button.
                game.hud.setP11(false);
                // Wire 1 is only correct after wires 4 and 5 are cut; for example cutting it right
                // after wire 4 alone fails here and sets proval.
                if (game.hud.getSig4() && game.hud.getSig5()) {
                    oshib = 2;
                    game.hud.setSig1(true);


                } else {
                    oshib = 3;
                    proval = true;
                }

                return false;
            }
        });
        // The button rows are 88 units apart, from y 380 down to 28.
        p2 = new ProvodButon(game);
        p2.setPosition(19, 292);
        p2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p2.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                game.hud.setP12(false);

                // Wire 2 is the last one: it needs 4, 5, 1 and 3 already cut.
                if (game.hud.getSig4() && game.hud.getSig5() && game.hud.getSig1() && game.hud.getSig3()) {
                    oshib = 2;
                    game.hud.setSig2(true);
                    // Progress 3 is the success signal that render watches for.
                    game.hud.setProgrSignllvl2(3);
                } else {
                    oshib = 3;
                    proval = true;
                }

                return false;
            }
        });
        p3 = new ProvodButon(game);
        p3.setPosition(19, 204);
        p3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p3.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                game.hud.setP13(false);
                // Wire 3 needs 4, 5 and 1 already cut.
                if (game.hud.getSig4() && game.hud.getSig5() && game.hud.getSig1()) {
                    oshib = 2;
                    game.hud.setSig3(true);

                } else {
                    oshib = 3;
                    proval = true;
                }

                return false;
            }
        });
        p4 = new ProvodButon(game);
        p4.setPosition(19, 116);
        p4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p4.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                game.hud.setP14(false);
                // Wire 4 has no precondition, so it is the only valid first cut and can never
                // fail.
                oshib = 2;
                game.hud.setSig4(true);
                return false;
            }
        });
        p5 = new ProvodButon(game);
        p5.setPosition(19, 28);
        p5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p5.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                game.hud.setP15(false);
                // Wire 5 needs only wire 4 already cut.
                if (game.hud.getSig4()) {
                    oshib = 2;
                    game.hud.setSig5(true);
                } else {
                    oshib = 3;
                    proval = true;
                }

                return false;
            }
        });
        group1.addActor(exitBut);
        // Only wires the hud still marks as intact get a clickable button.
        if (game.hud.getP11()) {
            group1.addActor(p1);
        }
        if (game.hud.getP12()) {
            group1.addActor(p2);
        }
        if (game.hud.getP13()) {
            group1.addActor(p3);
        }
        if (game.hud.getP14()) group1.addActor(p4);
        if (game.hud.getP15()) {
            group1.addActor(p5);
        }
    }

    private void Text() {
        // The font comes from the asset manager; render recolours this same object, so the label
        // and ActText text change colour together.
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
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
        System.out.println(game.hud.getProvotklSigLVL21());
        System.out.println(game.hud.getProvotklSigLVL22());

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
        // Red after a wrong cut, green after a correct one; with oshib at 1 the colour set in Text
        // stays.
        if (oshib == 3) mySmallFont.setColor(Color.FIREBRICK);
        if (oshib == 2) mySmallFont.setColor(Color.FOREST);

        // Setting progress to 10 right away makes this branch run on a single frame only, so just
        // one timer is scheduled.
        if (game.hud.getProgrSignllvl2() == 3) {
            game.hud.setProgrSignllvl2(10);

            // 854 is the viewport width, so the buttons and label move fully off screen and no
            // more cuts or exit presses are possible during the delay; the wire images in ActText
            // stay visible.
            group1.setPosition(854, 0);
            // The switch is delayed by 2 seconds so the success text can be seen before PostOh
            // opens.
            Timer.schedule(new Timer.Task() {
                               @Override
                               public void run() {
                                   // Marks this alarm as switched off in the hud before leaving.
                                   game.hud.setSignOkl4(true);
                                   dispose();
                                   game.setScreen(new PostOh(game));
                               }
                           }
                    , 2);
        }

        if (proval) {
            proval = false;
            // The alarm sound plays only when sound is enabled in the hud.
            if (game.hud.getVoice()) signal.play();
            group1.setPosition(854, 0);
            Timer.schedule(new Timer.Task() {
                               @Override
                               public void run() {
                                   dispose();
                                   // The death event is reported only when analytics are turned
                                   // on.
                                   if (game.appmetrikaState)
                                       EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава4\":\"СработалаСигнализация\"}");
                                   game.setScreen(new End(game, game.myBundle.get("srabsignal")));
                               }
                           }
                    , 2);
        }

    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch from the virtual 854x480 to the new window size.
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
        // Every actor is detached from its parent; group1 and its children go through the same
        // removal after the stage is disposed.
        bg.remove();
        stage.dispose();
        animObj.remove();
        romm.remove();
        labEx.remove();
        exitBut.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        p1.remove();
        p2.remove();
        p3.remove();
        p4.remove();
        p5.remove();
        zadnik.remove();
        // The sounds are only dereferenced, not disposed, since they came from the shared asset
        // manager.
        rezat = null;
        signal = null;
    }

    /**
     * Draws the text and wire images every frame from current field and hud values; its position
     * offsets every coordinate, though it stays at 0,0 here.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Each call passes a target width, horizontal alignment 1 (centre) and wrap on, so
            // text is centred in a box starting at the given x.
            mySmallFont.draw(batch, "" + hp, 730 + getX(), 445 + getY(), 100, 1, true);
            mySmallFont.draw(batch, game.myBundle.get("perez"), getX() + 448, 445 + getY(), 275, 1, true);
            // Only one status line is drawn at y 370, chosen by oshib.
            if (oshib == 3) mySmallFont.draw(batch, game.myBundle.get("proval"), getX() + 448, 370 + getY(), 380, 1, true);
            if (oshib == 2) mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX() + 448, 370 + getY(), 380, 1, true);
            if (zam == 11)
                mySmallFont.draw(batch, game.myBundle.get("otkluch"), getX() + 448, 370 + getY(), 380, 1, true);
            // Each wire uses the "1" region while intact and the "2" region once cut, drawn at the
            // same coordinates as its button, so a cut wire changes picture as soon as its hud
            // flag is cleared.
            if (game.hud.getP11())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("r1"), 19 + getX(), 380 + getY());
            if (!game.hud.getP11())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("r2"), 19 + getX(), 380 + getY());
            if (game.hud.getP12())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("b1"), 19 + getX(), 292 + getY());
            if (!game.hud.getP12())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("b2"), 19 + getX(), 292 + getY());
            if (game.hud.getP13())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("e1"), 19 + getX(), 204 + getY());
            if (!game.hud.getP13())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("e2"), 19 + getX(), 204 + getY());
            if (game.hud.getP14())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("g1"), 19 + getX(), 116 + getY());
            if (!game.hud.getP14())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("g2"), 19 + getX(), 116 + getY());
            if (game.hud.getP15())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("p1"), 19 + getX(), 28 + getY());
            if (!game.hud.getP15())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("p2"), 19 + getX(), 28 + getY());

        }
    }

    /**
     * Draws the panel image behind all other actors, since it is the first actor added to the
     * stage.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/signl.png", Texture.class), 22 + getX(), 18 + getY());
        }
    }
}
