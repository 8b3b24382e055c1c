/*
 * Shows one valve as a tap-to-turn puzzle, keeping its angle, step and direction in the shared hud
 * object so they persist when the player leaves and comes back. A tap locks input and rotates the
 * valve 72 degrees in the current direction over two seconds. A timer then moves the step between
 * 1 and 5, reverses direction at either end, and unlocks input. An inner actor draws the step,
 * plus a hint while the valve turns. The exit button disposes this screen and opens Dush1.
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

public class Kran1  implements Screen {
    /**
     * Used only as the text logged in show().
     */
    private String lname = "Kran1";

    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    /**
     * Input lock. It is true while a new turn may start, cleared by a tap and set back by the
     * timer task, so taps during the 2.2 s wait do nothing.
     */
    private Boolean stBut;
    /**
     * Either 1 or 2. ActText draws the "povor" hint only while it is 2, from a tap until the timer
     * task resets it.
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

    public Kran1(final EscapeFromPrison app){
        game = app;

        gamecam = new OrthographicCamera();
        // All coordinates below are in this 854x480 world, which StretchViewport scales to fill
        // the window without keeping the aspect ratio.
        gameport = new StretchViewport(854, 480, gamecam);

        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/roomDush1.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440,85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0,0);
        bg.setStDark(4);
        stBut = true;
        oshib = 1;
        pechater = new Pechater(game, app.myBundle.get("kran")+ " 1");
        pechater.textPosition = "location";
        actText = new ActText();
        kranS = Assets.manager.get("muz/kran.mp3", Sound.class);

        kran = new ButtonGame(Assets.manager.get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran"), 86.5f, 98.5f,  game);
        // A centred origin makes every rotation pivot on the middle of the valve, not its
        // lower-left corner.
        kran.setOrigin(kran.getWidth() / 2f, kran.getHeight() / 2f);
        // Restores the angle saved in hud, so the valve reappears where the last turn left it.
        kran.setRotation(app.hud.getPolKran1());
        kran.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // While a turn is pending, the tap skips everything and just returns false.
            if (stBut) {
                if(game.hud.getVoice()) {
                    kranS.play();
                }
                stBut = false;
                oshib = 2;

                // All five branches do the same thing. With Kran1Or true the stored angle drops by
                // 72, otherwise it rises by 72, and rotateTo animates to that absolute angle in 2
                // s. A step outside 1..5 skips rotation but still schedules the timer. Example:
                // step 1, direction true, angle 0 gives -72.
                if (app.hud.getKran1St() == 1){
                    if (app.hud.getKran1Or() ) {
                        app.hud.setPolKran1(app.hud.getPolKran1() - 72);
                        kran.addAction(Actions.rotateTo(app.hud.getPolKran1(), 2f));
                    } else {
                        app.hud.setPolKran1(app.hud.getPolKran1() + 72);
                        kran.addAction(Actions.rotateTo(app.hud.getPolKran1(), 2f));
                    }
                } else if (app.hud.getKran1St() == 2) {
                    if (app.hud.getKran1Or()) {
                        app.hud.setPolKran1(app.hud.getPolKran1() - 72);
                        kran.addAction(Actions.rotateTo(app.hud.getPolKran1(), 2f));
                    } else {
                        app.hud.setPolKran1(app.hud.getPolKran1() + 72);
                        kran.addAction(Actions.rotateTo(app.hud.getPolKran1(), 2f));
                    }
                } else if (app.hud.getKran1St()== 3) {
                    if (app.hud.getKran1Or()) {
                        app.hud.setPolKran1(app.hud.getPolKran1() - 72);
                        kran.addAction(Actions.rotateTo(app.hud.getPolKran1(), 2f));
                    } else {
                        app.hud.setPolKran1(app.hud.getPolKran1() + 72);
                        kran.addAction(Actions.rotateTo(app.hud.getPolKran1(), 2f));
                    }
                } else if (app.hud.getKran1St() == 4) {
                    if (app.hud.getKran1Or()) {
                        app.hud.setPolKran1(app.hud.getPolKran1() - 72);
                        kran.addAction(Actions.rotateTo(app.hud.getPolKran1(), 2f));
                    } else {
                        app.hud.setPolKran1(app.hud.getPolKran1() + 72);
                        kran.addAction(Actions.rotateTo(app.hud.getPolKran1(), 2f));
                    }
                } else if (app.hud.getKran1St() == 5) {
                    if (app.hud.getKran1Or()) {
                        app.hud.setPolKran1(app.hud.getPolKran1() - 72);
                        kran.addAction(Actions.rotateTo(app.hud.getPolKran1(), 2f));
                    } else {
                        app.hud.setPolKran1(app.hud.getPolKran1() + 72);
                        kran.addAction(Actions.rotateTo(app.hud.getPolKran1(), 2f));
                    }
                }
                // This is longer than the 2 s rotation, so the step changes and the lock lifts
                // only after the animation ends.
                float delay = 2.2f; // seconds

                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        // Moves the step forward while Kran1Or is true and backward while it is
                        // false. Reaching 5 sets the direction to false, and falling from 2 to 1
                        // sets it to true. Trace from step 1, true, angle 0: four taps give steps
                        // 2, 3, 4, 5 and angle -288. The fifth tap, now false, adds 72 to give
                        // -216 and goes back to step 4.
                        if (app.hud.getKran1St() == 1){
                            app.hud.setKran1St(2);
                        } else if (app.hud.getKran1St() == 2){
                            if (app.hud.getKran1Or()){
                                app.hud.setKran1St(3);
                            } else {
                                app.hud.setKran1St(1);
                                app.hud.setKran1Or(true);
                            }
                        }else if (app.hud.getKran1St() == 3){
                            if (app.hud.getKran1Or()){
                                app.hud.setKran1St(4);
                            } else {
                                app.hud.setKran1St(2);
                            }
                        }else if (app.hud.getKran1St() == 4){
                            if (app.hud.getKran1Or()){
                                app.hud.setKran1St(5);
                                app.hud.setKran1Or(false);
                            } else {
                                app.hud.setKran1St(3);
                            }
                        }else if (app.hud.getKran1St() == 5){
                            app.hud.setKran1St(4);
                        }
                        // Unlocks taps and hides the hint. The prints write the new direction,
                        // step and angle to standard output.
                        stBut = true;
                        oshib = 1;
                        System.out.println(app.hud.getKran1Or());
                        System.out.println(app.hud.getKran1St());
                        System.out.println(app.hud.getPolKran1());
                    }
                }, delay);
            }
                // Returning false means this listener gets no touchUp or drag for this touch.
                return false;
            }
        });


        zadnik = new Zadnik();

        group1 = new Group();
        // Actors draw in the order they are added. The tile backdrop and room animation go first,
        // then the background, title, exit group, valve and text. animObj is drawn over
        // everything.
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
                // The stage is disposed here because hide() is empty. Dush1 is built fresh on
                // every exit, while the valve state stays in hud.
                dispose();
                game.setScreen(new Dush1(game));
                return false;
            }
        });
        group1.addActor(exitBut);
    }

    private void Text(){
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // The font instance comes from the asset manager, so this colour change applies wherever
        // that instance is used, including ActText.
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
        // Stops Android's back key reaching the system. render only polls it.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);

        System.out.println(game.hud.getProvOtklSignalLVL11());
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // обновляем актёров на сцене
        stage.getViewport().apply();
        // act advances the rotateTo actions and the animations, and draw then renders the actors.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
    }

    @Override
    public void resize(int width, int height) {
        // Only the viewport is updated; the 854x480 world size stays fixed.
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
        // Removes every actor, with the stage disposed partway through. Textures, atlases, the
        // font and the sound come from the asset manager and are not disposed here.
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
     * Draws the tile texture offset by 22,18 from its own position. That position stays 0,0
     * because the actor is never moved.
     */
    private class Zadnik extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/plitka.png", Texture.class), getX()+22, getY()+18);
        }
    }

    /**
     * Text layer redrawn every frame. It shows the current step at the top right, the "polosh"
     * label beside it, and the "povor" hint while oshib is 2. The 1 passed to draw is
     * Align.center, and true wraps text within the given width.
     */
    private class ActText extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // сообщение

            mySmallFont.draw(batch,(game.hud.getKran1St())+"",  getX()+730, getY()+445, 100, 1,true);
            mySmallFont.draw(batch,game.myBundle.get("polosh"),  getX()+448, getY()+445, 275, 1,true);
            if (oshib == 2){
                mySmallFont.draw(batch,game.myBundle.get("povor"),  getX()+448, getY()+370, 380, 1,true);
            }

            // Drawn after the text in the same batch, so it covers the text wherever they overlap.
            batch.draw(Assets.manager.get("img/zag.png", Texture.class), getX()+210, getY()+220);
        }
    }

}
