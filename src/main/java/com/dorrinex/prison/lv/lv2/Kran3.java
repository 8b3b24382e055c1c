/*
 * Shows the third valve puzzle screen: a tiled backdrop, an animated room and overlay, a rotatable
 * valve, a status text actor and an exit button, all drawn by one Stage on an 854x480 stretched
 * viewport. The valve's angle, its step (1 to 5) and its direction flag are kept in game.hud, so
 * they survive leaving and re-entering the screen. A tap turns the valve 72 degrees and locks
 * further taps. 2.2 seconds later a timer advances the step, flips the direction at either end and
 * unlocks input. The exit button disposes this screen and switches to Dush3.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;

public class Kran3 implements Screen {

    private String lname = "Kran3";
    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    /**
     * Tap gate that is true when the valve accepts a tap. It is set false at the start of a turn
     * and back to true by the timer task, so taps during the rotation animation are ignored.
     */
    private Boolean stBut;
    /**
     * Turn indicator read by ActText. It is 2 while a turn is in progress, which shows the povor
     * message, and 1 once the timer has finished.
     */
    private int oshib;
    private Pechater pechater;
    private ActText actText;
    private Sound kranS;


    private BitmapFont mySmallFont;


    //кнопки
    private ButtonGame exitBut;
    private ButtonGame kran;
    // надписи
    private Label labEx;

    private Zadnik zadnik;
    private Group group1;

    public Kran3(EscapeFromPrison app){
        game = app;

        gamecam = new OrthographicCamera();
        // StretchViewport maps the fixed 854x480 world onto any window size without letterboxing,
        // so every position set below is in these world units.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/roomDush3.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);
        stBut = true;
        oshib = 1;

        pechater = new Pechater(game, app.myBundle.get("kran")+" 3");
        pechater.textPosition = "location";

        actText = new ActText();


        kranS = Assets.manager.get("muz/kran.mp3", Sound.class);


        kran = new ButtonGame(Assets.manager.get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran"), 438 - 351.5f, 123 - 24.5f, game);
        kran.setOrigin(kran.getWidth()/2,kran.getHeight()/2);
        // Restores the angle saved in hud so the valve shows the position it was last left in.
        kran.setRotation(app.hud.getPolKran3());
        kran.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    stBut = false;

                    if (game.hud.getVoice()) kranS.play();

                    oshib = 2;

                    // Every step from 1 to 5 applies the same rule: a true direction flag
                    // subtracts 72 degrees and a false one adds 72. A step outside 1..5 skips the
                    // rotation but still locks input and schedules the timer. The new angle is
                    // stored in hud before the 2-second rotateTo starts, so it is kept even if the
                    // screen is left mid-animation.
                    if (app.hud.getKran3St() == 1) {
                        if (app.hud.getKran3Or()) {
                            app.hud.setPolKran3(app.hud.getPolKran3() - 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran3(), 2));
                        } else {
                            app.hud.setPolKran3(app.hud.getPolKran3() + 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran3(), 2));
                        }
                    } else if (app.hud.getKran3St() == 2) {
                        if (app.hud.getKran3Or()) {
                            app.hud.setPolKran3(app.hud.getPolKran3() - 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran3(), 2));
                        } else {
                            app.hud.setPolKran3(app.hud.getPolKran3() + 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran3(), 2));
                        }
                    } else if (app.hud.getKran3St() == 3) {
                        if (app.hud.getKran3Or()) {
                            app.hud.setPolKran3(app.hud.getPolKran3() - 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran3(), 2));
                        } else {
                            app.hud.setPolKran3(app.hud.getPolKran3() + 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran3(), 2));
                        }
                    } else if (app.hud.getKran3St() == 4) {
                        if (app.hud.getKran3Or()) {
                            app.hud.setPolKran3(app.hud.getPolKran3() - 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran3(), 2));
                        } else {
                            app.hud.setPolKran3(app.hud.getPolKran3() + 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran3(), 2));
                        }
                    } else if (app.hud.getKran3St() == 5) {
                        if (app.hud.getKran3Or()) {
                            app.hud.setPolKran3(app.hud.getPolKran3() - 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran3(), 2));
                        } else {
                            app.hud.setPolKran3(app.hud.getPolKran3() + 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran3(), 2));
                        }
                    }

                    // Slightly longer than the 2-second rotateTo, so the valve has finished
                    // turning before taps are accepted again.
                    final float delay = 2.2f; // seconds

                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            // With the flag true the step climbs 1→2→3→4→5, and reaching 5 clears
                            // the flag. With it false the step falls 5→4→3→2, and leaving 2 goes
                            // to 1 and sets the flag again. Step 1 always goes to 2 and step 5
                            // always to 4. Example from step 4 with the flag true: the tap
                            // subtracts 72, then the step becomes 5 and the flag false, so the
                            // next tap adds 72 and the step returns to 4.
                            if (app.hud.getKran3St() == 1) {
                                app.hud.setKran3St(2);
                            } else if (app.hud.getKran3St() == 2) {
                                if (app.hud.getKran3Or()) {
                                    app.hud.setKran3St(3);
                                } else {
                                    app.hud.setKran3St(1);
                                    app.hud.setKran3Or(true);
                                }
                            } else if (app.hud.getKran3St() == 3) {
                                if (app.hud.getKran3Or()) {
                                    app.hud.setKran3St(4);
                                } else {
                                    app.hud.setKran3St(2);
                                }
                            } else if (app.hud.getKran3St() == 4) {
                                if (app.hud.getKran3Or()) {
                                    app.hud.setKran3St(5);
                                    app.hud.setKran3Or(false);
                                } else {
                                    app.hud.setKran3St(3);
                                }
                            } else if (app.hud.getKran3St() == 5) {
                                    app.hud.setKran3St(4);
                            }
                            // Re-enables the valve only after the step update, so the next tap
                            // reads the new step and flag.
                            stBut=true;
                            oshib = 1;
                            System.out.println(app.hud.getKran3Or());
                            System.out.println(app.hud.getKran3St());
                            System.out.println(app.hud.getPolKran3());
                        }
                    }, delay);

                }
                // Returning false means this listener does not receive the matching touchUp or
                // drag events for this touch.
                return false;
            }
        });

        // Actors draw in the order they are added: the plitka backdrop first, then the room
        // animation, overlay, location text, exit group, valve and status text, with animObj last
        // on top.
        zadnik = new Zadnik();
        group1 = new Group();
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        Buton();
        Text();
        stage.addActor(group1);
        stage.addActor(kran);
        stage.addActor(actText);
        stage.addActor(animObj);
    }

    //кнопки
    private void Buton(){
        // выход
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        exitBut.setOrigin(exitBut.getWidth()/2,exitBut.getHeight()/2);
        // 295 degrees, which turns the icon 65 degrees clockwise about the centre set just above.
        exitBut.setRotation(360-65);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Releases this screen's stage before Dush3 is created and made the active screen.
                dispose();
                game.setScreen(new Dush3(game));
                return false;
            }
        });
        group1.addActor(exitBut);
    }

    private void Text(){
        //подгружаем шрифт для букв
        mySmallFont  = Assets.manager.get("osn.ttf", BitmapFont.class);
        // ActText draws with this same font object, so the colour set here also applies to the
        // step number and the messages.
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        // Centres the caption in a 380x40 box whose lower-left corner is at (448,25), next to the
        // exit icon.
        labEx.setPosition(448, 25);

        group1.addActor(labEx);

    }


    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key stops the Android system from handling it by default.
        Gdx.input.setCatchBackKey(true);
        // Routes touches to the stage so the valve and exit listeners receive them.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor( 0, 0, 0, 0 );
        Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT );

        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretched mapping for the new window size, so drawing and touch
        // coordinates keep matching the window.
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
        // Releases the stage's resources and detaches each actor created in the constructor. The
        // textures, font and sound obtained from Assets.manager are not unloaded here.
        bg.remove();
        stage.dispose();
        animObj.remove();
        romm.remove();
        labEx.remove();
        exitBut.remove();
        kran.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        zadnik.remove();
    }

    /**
     * Draws text directly with mySmallFont at fixed offsets from its own position, which stays
     * (0,0) unless moved. It shows the current hud step number at x 730, the polosh caption beside
     * it, the povor message only while oshib is 2, and the zag image at (210,220).
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            mySmallFont .draw(batch, ""+game.hud.getKran3St(), 730+ getX(), getY()+445, 100, Align.center, true);
            mySmallFont .draw(batch, game.myBundle.get("polosh") , getX()+448, getY()+445, 275, Align.center, true);
            if (oshib==2){
                mySmallFont .draw(batch, game.myBundle.get("povor") , getX()+448, 370+getY(), 380, Align.center, true);
            }

            batch.draw(Assets.manager.get("img/zag.png", Texture.class), 210+getX(),220 + getY());
        }
    }

    /**
     * Draws the plitka image at (22,18). It is the first actor added, so it sits behind everything
     * else on the stage.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/plitka.png", Texture.class), 22+getX(),18+getY());
        }
    }
}
