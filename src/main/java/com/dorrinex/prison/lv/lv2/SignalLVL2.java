/*
 * Runs the alarm-disarming puzzle screen. Five wire buttons sit in a group over a layered
 * background. Touching a wire removes it, marks it cut in the shared hud state and compares its
 * index with the two correct indices held in the hud. A right cut raises the hud progress counter
 * and a wrong one sets the failure flag. Each frame, render checks both; it hides the group by
 * shifting it off the right edge and, after two seconds, switches to the Post screen or the End
 * screen. The inner ActText actor draws the wires and status text from the same fields and hud
 * flags, so cut state survives leaving and re-entering the screen.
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

public class SignalLVL2 implements Screen {
//Экран отключения сигнализации: нужно перерезать правильные провода.
    private String lname = "SignalLVL2";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;

    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    /**
     * Result of the last cut: 1 before any cut, 2 after a correct one, 3 after a wrong one. It
     * picks the message ActText draws and the font color that render sets.
     */
    private int oshib;
    private Pechater pechater;
    /**
     * Set to 2 in the constructor and drawn as a number by ActText at the top right.
     */
    private int hp;
    private ActText actText;
    /**
     * ActText shows the otkluch message only when this equals 11.
     */
    private int zam;
    private Sound rezat, signal;
    private ProvodButon p1, p2, p3, p4, p5;
    private Group group1;
    private BitmapFont mySmallFont;
    private Label labEx;
    private Zadnik zadnik;
    /**
     * Set by a wrong cut and cleared by render on the next frame, so the alarm sound and the
     * End-screen timer start only once per failure.
     */
    private Boolean proval;

    private ButtonGame exitBut; // кнопка

    public SignalLVL2(EscapeFromPrison game) {
        this.game = game;

        gamecam = new OrthographicCamera();
        // A fixed 854 by 480 world stretched to the window; 854 is also the x used to push group1
        // out of view.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        // The fon animation is added to the stage last, so it draws over every other actor.
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/roomPost.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);
        oshib = 1;
        pechater = new Pechater(this.game, game.myBundle.get("otklsig"));
        pechater.textPosition = "location";
        hp = 2;
        zam = 0;
        actText = new ActText();
        rezat = Assets.manager.get("muz/rezat.mp3", Sound.class);
        signal = Assets.manager.get("muz/signal.mp3", Sound.class);
        proval = false;
        zadnik = new Zadnik();

        group1 = new Group();

        // Actors draw in the order added: the Zadnik backdrop first, then the room animation, the
        // darkened background, the printed title, the wire group, ActText and finally the fon
        // animation.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);

        // Buton and Text both fill group1, so they run before group1 is added to the stage.
        Buton();
        Text();

        stage.addActor(group1);
        stage.addActor(actText);
        stage.addActor(animObj);
    }

    private void Buton() {

        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        // Rotates the icon to 295 degrees around its center, set by the origin on the line above.
        exitBut.setRotation(295);

        // Leaves for the Post screen without changing hud progress. A wire already cut stays cut,
        // because its hud flag is false and it is not re-added when the screen is rebuilt.
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new Post(game));
                return false;
            }
        });

        // Each wire listener follows one pattern: remove the button so it cannot be cut twice,
        // play the cut sound if voice is on, clear its hud flag, then compare a fixed index with
        // the two correct indices in the hud. The indices map p2 to 0, p4 to 1, p3 to 2, p1 to 3
        // and p5 to 4.
        p1 = new ProvodButon(game);
        p1.setPosition(19, 380);
        p1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p1.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                game.hud.setP11(false);
                // Example: with correct indices 3 and 0, cutting this wire matches 3, so oshib
                // becomes 2 and progress goes from 0 to 1. Cutting p2 next matches 0 and brings
                // progress to 2, which render treats as disarmed.
                if (game.hud.getProvotklSigLVL21() == 3 || game.hud.getProvotklSigLVL22() == 3) {
                    oshib = 2;
                    game.hud.setProgrSignllvl2(game.hud.getProgrSignllvl2() + 1);
                } else {
                    oshib = 3;
                    // Any wrong wire fails at once, even after a correct cut; render reads this
                    // flag on the next frame.
                    proval = true;
                }
                return false;

            }
        });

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
                if (game.hud.getProvotklSigLVL21() == 0 || game.hud.getProvotklSigLVL22() == 0) {
                    oshib = 2;
                    game.hud.setProgrSignllvl2(game.hud.getProgrSignllvl2() + 1);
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
                if (game.hud.getProvotklSigLVL21() == 2 || game.hud.getProvotklSigLVL22() == 2) {
                    oshib = 2;
                    game.hud.setProgrSignllvl2(game.hud.getProgrSignllvl2() + 1);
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
                if (game.hud.getProvotklSigLVL21() == 1 || game.hud.getProvotklSigLVL22() == 1) {
                    oshib = 2;
                    game.hud.setProgrSignllvl2(game.hud.getProgrSignllvl2() + 1);
                } else {
                    oshib = 3;
                    proval = true;
                }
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
                if (game.hud.getProvotklSigLVL21() == 4 || game.hud.getProvotklSigLVL22() == 4) {
                    oshib = 2;
                    game.hud.setProgrSignllvl2(game.hud.getProgrSignllvl2() + 1);
                } else {
                    oshib = 3;
                    proval = true;
                }
                return false;

            }
        });


        // Only wires whose hud flag is still true get a touchable button. Their cut images are
        // still drawn by ActText, so a removed wire stays visible as cut.
        group1.addActor(exitBut);
        if (game.hud.getP11()) {
            group1.addActor(p1);
        }
        if (game.hud.getP12()) {
            group1.addActor(p2);
        }
        if (game.hud.getP13()) {
            group1.addActor(p3);
        }
        if (game.hud.getP14()) {
            group1.addActor(p4);
        }
        if (game.hud.getP15()) {
            group1.addActor(p5);
        }
    }

    private void Text() {
        // The font comes from the shared asset manager, so color changes made here and in render
        // affect every later draw with it.
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        // Alignment 1 centers the text inside its 380 by 40 box.
        labEx.setAlignment(1);
        labEx.setPosition(448, 25);

        group1.addActor(labEx);


    }


    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);

        // Catching the back key stops the Android back button from closing the app while this
        // screen is shown.
        Gdx.input.setCatchBackKey(true);

        // The stage must be the input processor, or none of the touchDown listeners fire.
        Gdx.input.setInputProcessor(stage);

        // Prints the two correct wire indices to standard output.
        System.out.println(game.hud.getProvotklSigLVL21());
        System.out.println(game.hud.getProvotklSigLVL22());
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);//очищаем буфер экрана - чтобы не было ничего лишнего.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The stretch viewport is applied before the stage updates and draws, so the 854 by 480
        // world fills the window.
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }


        // The color is reapplied every frame from oshib. ActText has already drawn during
        // stage.draw above, so the new color shows from the next frame.
        if (oshib == 3) {
            mySmallFont.setColor(Color.FIREBRICK);
        }

        if (oshib == 2) {
            mySmallFont.setColor(Color.FOREST);
        }

        // Two correct cuts disarm the alarm. Setting progress to 10 right away makes this check
        // true for one frame only, so just one timer task is scheduled; the hud keeps the 10
        // afterwards.
        if (game.hud.getProgrSignllvl2() == 2) {

            game.hud.setProgrSignllvl2(10);
            // Moving the group to x 854, the viewport width, takes the exit button, label and
            // remaining wires off screen, so nothing can be touched during the two-second delay.
            group1.setPosition(854, 0);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    // The hud alarm flag is cleared only on this success path; the exit button
                    // leaves it unchanged.
                    game.hud.setSignalLVL2(false);
                    dispose();
                    game.setScreen(new Post(game));
                }
            }, 2);

        }

        if (proval) {
            proval = false;
            if (game.hud.getVoice()) {
                signal.play();
            }
            // Hides the buttons the same way as on success, so no further cut can be made while
            // the alarm plays.
            group1.setPosition(854, 0);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    // The analytics death event is sent only when the game's appmetrika flag is
                    // on. The End screen then shows the srabsignal message from the bundle.
                    if (game.appmetrikaState) {
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава2\":\"СработалаСигнализация\"}");
                    }
                    game.setScreen(new End(game, game.myBundle.get("srabsignal")));
                }
            }, 2);

        }

    }


    @Override
    public void resize(int width, int height) {
        // Updates the stretch viewport, so touch coordinates keep mapping onto the 854 by 480
        // world after a window change.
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

        // Removes every actor and disposes the stage. The two sounds come from the asset manager,
        // so here only the references are dropped; the sounds themselves are not disposed.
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
        rezat = null;
        signal = null;


    }

    /**
     * Draws over group1: the hp value and the perez heading at the top, the success or failure
     * message chosen by oshib, and one image per wire. Each wire image sits at the same
     * coordinates as its button, with the uncut or cut region picked from the hud flag.
     */
    private class ActText extends Actor
    {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // Every draw offsets by the actor's own position, which stays at the origin here, so
            // the coordinates match the button positions set in Buton.
            mySmallFont.draw(batch, "" + hp, 730 + getX(), 445 + getY(), 100, 1, true);

            mySmallFont.draw(batch, game.myBundle.get("perez"), 448 + getX(), 445 + getY(), 275, 1, true);
            if (oshib == 3) {
                mySmallFont.draw(batch, game.myBundle.get("proval"), 448 + getX(), 370 + getY(), 380, 1, true);
            }
            if (oshib == 2) {
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), 448 + getX(), 370 + getY(), 380, 1, true);
            }

            if (zam == 11) {
                mySmallFont.draw(batch, game.myBundle.get("otkluch"), 448 + getX(), 370 + getY(), 380, 1, true);

            }

            //прорисовка кнопок провода

            if (game.hud.getP11()) {
                batch.draw(
                        Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("r1"), 19 + getX(), 380 + getY());
            }
            if (!game.hud.getP11()) {
                batch.draw(
                        Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("r2"), 19 + getX(), 380 + getY());
            }

            if (game.hud.getP12()) {
                batch.draw(
                        Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("b1"), 19 + getX(), 292 + getY());
            }
            if (!game.hud.getP12()) {
                batch.draw(
                        Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("b2"), 19 + getX(), 292 + getY());
            }

            if (game.hud.getP13()) {
                batch.draw(
                        Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("e1"), 19 + getX(), 204 + getY());
            }
            if (!game.hud.getP13()) {
                batch.draw(
                        Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("e2"), 19 + getX(), 204 + getY());
            }

            if (game.hud.getP14()) {
                batch.draw(
                        Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("g1"), 19 + getX(), 116 + getY());
            }
            if (!game.hud.getP14()) {
                batch.draw(
                        Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("g2"), 19 + getX(), 116 + getY());
            }

            if (game.hud.getP15()) {
                batch.draw(
                        Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("p1"), 19 + getX(), 28 + getY());
            }
            if (!game.hud.getP15()) {
                batch.draw(
                        Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("p2"), 19 + getX(), 28 + getY());
            }
        }

    }

    /**
     * Added to the stage first, so it draws the signl.png backdrop at 22, 18 behind everything
     * else.
     */
    private class Zadnik extends Actor
    {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/signl.png", Texture.class), 22 + getX(), 18 + getY());
        }
    }

}
