/*
 * Shows the second valve puzzle, with its own angle, step and direction fields in hud, apart from
 * the first valve's. Each tap locks input, plays a sound if voice is on, and turns the valve 72
 * degrees over two seconds. A scheduled task then steps the position along 1..5, reversing at the
 * ends, and lifts the lock. A nested actor draws the step and a hint while turning. Leaving
 * through the exit button disposes the screen and opens Dush2.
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

public class Kran2  implements Screen {
    /**
     * Appears only in the log line written by show().
     */
    private String lname = "Kran2";

    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    /**
     * Tap lock. A tap clears it and the timer task restores it, so extra taps during a turn are
     * ignored.
     */
    private Boolean stBut;
    /**
     * Set to 2 by a tap and back to 1 by the timer. ActText shows the "povor" hint only while it
     * is 2.
     */
    private int oshib;

    private Pechater pechater;
    private ActText actText;
    private Sound kranS;

    private ButtonGame exitBut;
    private ButtonGame kran;

    private BitmapFont mySmallFont;
    private Label labEx;
    private Zadnik zadnik;

    private Group group1;

    public Kran2(final EscapeFromPrison app){
        game = app;

        gamecam = new OrthographicCamera();
        // Every position below is in an 854x480 world stretched to the window size.
        gameport = new StretchViewport(854, 480, gamecam);

        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/roomDush2.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440,85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0,0);
        bg.setStDark(4);
        stBut = true;
        oshib = 1;
        pechater = new Pechater(game, app.myBundle.get("kran")+ " 2");
        pechater.textPosition = "location";
        actText = new ActText();
        kranS = Assets.manager.get("muz/kran.mp3", Sound.class);

        kran = new ButtonGame(Assets.manager.get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran"), 86.5f, 98.5f, game);
        // Rotation pivots on the valve's centre because of this origin.
        kran.setOrigin(kran.getWidth() / 2f, kran.getHeight() / 2f);
        // Starts the valve at the angle last stored in hud, so earlier turns stay visible.
        kran.setRotation(app.hud.getPolKran2());
        kran.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The lock is cleared before anything else, so the block runs once per turn.
                if (stBut) {
                    stBut = false;
                    if(game.hud.getVoice()) {
                        kranS.play();
                    }
                    oshib = 2;

                    // Each step value 1..5 runs identical code. If Kran2Or is true the angle goes
                    // down by 72, otherwise up by 72, and rotateTo turns the valve to that
                    // absolute value in 2 s. An unexpected step rotates nothing but still
                    // schedules the timer. Example: angle -144, direction false gives -72.
                    if (app.hud.getKran2St() == 1){
                        if (app.hud.getKran2Or() ) {
                            app.hud.setPolKran2(app.hud.getPolKran2() - 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran2(), 2f));
                        } else {
                            app.hud.setPolKran2(app.hud.getPolKran2() + 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran2(), 2f));
                        }
                    } else if (app.hud.getKran2St() == 2) {
                        if (app.hud.getKran2Or()) {
                            app.hud.setPolKran2(app.hud.getPolKran2() - 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran2(), 2f));
                        } else {
                            app.hud.setPolKran2(app.hud.getPolKran2() + 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran2(), 2f));
                        }
                    } else if (app.hud.getKran2St()== 3) {
                        if (app.hud.getKran2Or()) {
                            app.hud.setPolKran2(app.hud.getPolKran2() - 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran2(), 2f));
                        } else {
                            app.hud.setPolKran2(app.hud.getPolKran2() + 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran2(), 2f));
                        }
                    } else if (app.hud.getKran2St() == 4) {
                        if (app.hud.getKran2Or()) {
                            app.hud.setPolKran2(app.hud.getPolKran2() - 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran2(), 2f));
                        } else {
                            app.hud.setPolKran2(app.hud.getPolKran2() + 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran2(), 2f));
                        }
                    } else if (app.hud.getKran2St() == 5) {
                        if (app.hud.getKran2Or()) {
                            app.hud.setPolKran2(app.hud.getPolKran2() - 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran2(), 2f));
                        } else {
                            app.hud.setPolKran2(app.hud.getPolKran2() + 72);
                            kran.addAction(Actions.rotateTo(app.hud.getPolKran2(), 2f));
                        }
                    }
                    // It waits past the 2 s animation, so the state change and unlock come after
                    // the valve stops.
                    float delay = 2.2f; // seconds

                    Timer.schedule(new Timer.Task(){
                        @Override
                        public void run() {
                            // Advances the step when Kran2Or is true and retreats it when false.
                            // The direction flips to false on reaching 5 and back to true when
                            // dropping from 2 to 1, so taps sweep 1-2-3-4-5-4-3-2-1. Trace: step
                            // 4, true, angle -216 → tap → angle -288, step 5, direction false; the
                            // next tap gives -216 and step 4.
                            if (app.hud.getKran2St() == 1){
                                app.hud.setKran2St(2);
                            } else if (app.hud.getKran2St() == 2){
                                if (app.hud.getKran2Or()){
                                    app.hud.setKran2St(3);
                                } else {
                                    app.hud.setKran2St(1);
                                    app.hud.setKran2Or(true);
                                }
                            }else if (app.hud.getKran2St() == 3){
                                if (app.hud.getKran2Or()){
                                    app.hud.setKran2St(4);
                                } else {
                                    app.hud.setKran2St(2);
                                }
                            }else if (app.hud.getKran2St() == 4){
                                if (app.hud.getKran2Or()){
                                    app.hud.setKran2St(5);
                                    app.hud.setKran2Or(false);
                                } else {
                                    app.hud.setKran2St(3);
                                }
                            }else if (app.hud.getKran2St() == 5){
                                app.hud.setKran2St(4);
                            }
                            // Re-enables taps and hides the hint. The prints log the direction,
                            // step and angle.
                            stBut = true;
                            oshib = 1;
                            System.out.println(app.hud.getKran2Or());
                            System.out.println(app.hud.getKran2St());
                            System.out.println(app.hud.getPolKran2());
                        }
                    }, delay);
                }
                // Returning false means this listener gets no touchUp or drag for this touch.
                return false;
            }
        });


        zadnik = new Zadnik();

        group1 = new Group();
        // Actors draw in the order they are added. Tiles and the room animation are at the back,
        // then the background, title, exit group, valve and text, with animObj on top.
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

    private void Buton(){
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700,40,game);
        exitBut.setOrigin(exitBut.getWidth() / 2f, exitBut.getHeight() / 2f);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The stage is disposed before the switch because hide() is empty. Dush2 is
                // created anew, and the valve state survives in hud.
                dispose();
                game.setScreen(new Dush2(game));
                return false;
            }
        });
        group1.addActor(exitBut);
    }

    private void Text(){
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // The asset manager hands back a single font instance, so this colour applies wherever
        // that font is used, ActText included.
        mySmallFont.setColor(Color.FOREST);

        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448,25);
        group1.addActor(labEx);
    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
        // Catches Android's back key so the system does not handle it. render only checks it.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // обновляем актёров на сцене
        stage.getViewport().apply();
        // act runs the rotation actions and animations before draw renders the actors.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
    }

    @Override
    public void resize(int width, int height) {
        // Resizing changes only the screen mapping, not the 854x480 world.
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
        // Removes all actors around the stage disposal. Assets loaded through the asset manager
        // are left undisposed here.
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
     * Tile backdrop drawn at 22,18 from the actor's position, which is never changed from 0,0.
     */
    private class Zadnik extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/plitka.png", Texture.class), getX()+22, getY()+18);
        }
    }

    /**
     * Redrawn every frame. It shows the step number at the top right, the "polosh" caption, and
     * the "povor" hint while oshib is 2. In each draw call, 1 is Align.center and true enables
     * wrapping to the given width.
     */
    private class ActText extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // сообщение

            mySmallFont.draw(batch,(game.hud.getKran2St())+"",  getX()+730, getY()+445, 100, 1,true);
            mySmallFont.draw(batch,game.myBundle.get("polosh"),  getX()+448, getY()+445, 275, 1,true);
            if (oshib == 2){
                mySmallFont.draw(batch,game.myBundle.get("povor"),  getX()+448, getY()+370, 380, 1,true);
            }

            // Drawn after the text, so this texture covers it wherever they overlap.
            batch.draw(Assets.manager.get("img/zag.png", Texture.class), getX()+210, getY()+220);
        }
    }

}
