/*
 * Shows a language picker with two image buttons on a stretched 854×480 stage, drawn over a
 * background and an animation. A tap shows the button's pressed look and plays the click sound
 * when the hud voice flag is on. After 0.2 s it loads the i18n/MyBundle bundle for Russian or
 * English into the game, disposes this screen and switches to the next one. The hud visit counter
 * picks the target: 1 and 5 go to LevelSelect, with 1 advanced to 2, while 2 to 4 go to Ocenka.
 * Any other visit value leaves the screen in place after the tap.
 */
package com.dorrinex.prison;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;

import java.util.Locale;

public class LangScreen implements Screen {
    private String lname = "LangScreen";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Button2Texture ru, gb;
    private Sound clic;




    public LangScreen(EscapeFromPrison app) {
        game = app;


        gamecam = new OrthographicCamera();
        // Every actor position below is in this 854×480 world, which is stretched over the window.
        // The ru button at x 70 and gb at x 462 sit in the left and right halves.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), .25f);
        bg= new BackGround(Assets.manager.get("intro.jpg", Texture.class));
        bg.setStDark(2);
        clic=Assets.manager.get("muz/clic.mp3",Sound.class);

        // Actors draw in insertion order: the background first, the buttons next and animObj last,
        // on top.
        stage.addActor(bg);
        Nafigate();
        stage.addActor(animObj);
    }

    private void Nafigate() {

        // The two textures are the normal and pressed looks; setState(false) shows the pressed one
        // until the delayed task sets it back to true.
        ru = new Button2Texture(Assets.manager.get("ru.png", Texture.class), Assets.manager.get("ru1.png", Texture.class), game,"");
        ru.setPosition(70, 155.5f);
        ru.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                ru.setState(false);
                if (game.hud.getVoice()) clic.play();
                // The delay lets the pressed look and the click sound show before the screen
                // changes.
                float delay = 0.2f; // seconds
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        if (gameport == null) return;
                        ru.setState(true);
                        // Example: visit 1 becomes 2 and opens LevelSelect, so the next pass
                        // through this screen with visit 2 opens Ocenka instead. Visit 5 keeps its
                        // value and opens LevelSelect.
                        if (game.hud.getVisit()==1||game.hud.getVisit()==5){
                            if ( game.hud.getVisit()==1) {
                                game.hud.setVisit(2);
                            }
                            FileHandle baseFileHandle = Gdx.files.internal("i18n/MyBundle");
                            game.locale = new Locale("ru");
                            // createBundle picks the MyBundle file for the locale, falling back to
                            // the base file when none matches. Later screens read their text from
                            // game.myBundle.
                            game.myBundle = I18NBundle.createBundle(baseFileHandle,  game.locale);
                            // Disposed before setScreen, so this screen's stage is no longer
                            // usable once the task runs; a task queued by a second tap in the 0.2 s
                            // window finds gameport null and returns.
                            dispose();
                            game.setScreen(new LevelSelect(game));

                        }else  if ( game.hud.getVisit()>=2&&game.hud.getVisit()<5) {


                            FileHandle baseFileHandle = Gdx.files.internal("i18n/MyBundle");
                            game.locale = new Locale("ru");
                            game.myBundle = I18NBundle.createBundle(baseFileHandle,  game.locale);
                            dispose();
                            game.setScreen(new Ocenka(game));

                        }
                    }
                }, delay);
                // Returning false means this listener gets no touchUp or drag events for the
                // touch; the switch depends only on the timer.
                return false;

            }
        });

        gb = new Button2Texture(Assets.manager.get("gb.png", Texture.class), Assets.manager.get("gb1.png", Texture.class), game,"");
        gb.setPosition(462, 155.5f);

        gb.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                gb.setState(false);
                if (game.hud.getVoice()) clic.play();
                float delay = 0.2f; // seconds
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        if (gameport == null) return;
                        gb.setState(true);
                        // Same routing as the ru button, with the en locale instead.
                        if (game.hud.getVisit()==1||game.hud.getVisit()==5){
                            if ( game.hud.getVisit()==1) {
                                game.hud.setVisit(2);
                            }
                            FileHandle baseFileHandle = Gdx.files.internal("i18n/MyBundle");
                            game.locale = new Locale("en");
                            game.myBundle = I18NBundle.createBundle(baseFileHandle,  game.locale);
                            dispose();
                            game.setScreen(new LevelSelect(game));

                        }else  if ( game.hud.getVisit()>=2&&game.hud.getVisit()<5) {


                            FileHandle baseFileHandle = Gdx.files.internal("i18n/MyBundle");
                            game.locale = new Locale("en");
                            game.myBundle = I18NBundle.createBundle(baseFileHandle,  game.locale);
                            dispose();
                            game.setScreen(new Ocenka(game));

                        }
                    }
                }, delay);
                return false;

            }
        });


        stage.addActor(ru);
        stage.addActor(gb);
    }

    @Override
    public void show() {

        Gdx.app.log("Set screen - ", lname);

        // Catching the back key keeps it from reaching the system. The stage becomes the input
        // processor so the button listeners receive touches.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        // Prints the hud first-start flag and visit counter each time the screen is shown.
        System.out.println(game.hud.getFirstStart());
        System.out.println( game.hud.getVisit());
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
    }

    @Override
    public void resize(int width, int height) {
        // Remaps the 854×480 world onto the new window size so touches keep landing on the
        // buttons.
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
        // Disposes the stage and nulls gameport, which pending button tasks test before acting.
        // The click sound comes from the shared asset manager, so only the reference is dropped
        // here.
        bg.remove();
        stage.dispose();
        gamecam = null;
        gameport = null;
        ru.remove();
        gb.remove();
        animObj.remove();
        clic=null;


    }
}
