/*
 * Runs the menu that opens after loading: a main menu and a chapter grid kept as two groups on one
 * stage, with only one visible at a time. Play and back swap the groups after a 0.2 s timer, so
 * the pressed look shows first. The settings button flips hud's voice flag and starts or stops the
 * looping menu music kept in game.mainT. Each of the six chapter buttons checks its number against
 * the saved level; after the same delay it stops the music, stores the chapter in hud, disposes
 * this screen and opens Load.
 */
package com.dorrinex.prison;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;

/**
 * Главное меню (играть, настройки звука) и меню выбора глав. Глава выше сохранённого
 * уровня (hud.getLvl()) не запускается.
 */
public class LevelSelect implements Screen {
    private String lname = "LevelSelect";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg, fonLvl;
    private Group mainMenu, lvlMenu;
    private Button2Texture play, set, back, forma, zag;
    /**
     * Holds the six chapter buttons by index, which is the chapter number minus one.
     */
    private Button2Texture[] lvl = new Button2Texture[6];
    private Sound clic;

    public LevelSelect(EscapeFromPrison app) {
        game = app;
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), .25f);
        bg = new BackGround(Assets.manager.get("zonf.png", Texture.class));
        fonLvl = new BackGround(Assets.manager.get("fonpl.png", Texture.class));
        clic = Assets.manager.get("muz/clic.mp3", Sound.class);

        //Музыка главного меню играет, пока включен звук
        game.mainT = Assets.manager.get(Assets.mainTem, Music.class);
        game.mainT.setLooping(true);
        // Looping is set before play so the track repeats; with sound off it stays silent until
        // the settings button turns sound back on.
        if (game.hud.getVoice()) game.mainT.play();

        mainMenu = new Group();
        lvlMenu = new Group();
        lvlMenu.setVisible(false);
        mainMenu.addActor(bg);
        lvlMenu.addActor(fonLvl);
        Nafigate();
        stage.addActor(mainMenu);
        stage.addActor(lvlMenu);
        stage.addActor(animObj);
    }

    private void Nafigate() {
        play = new Button2Texture(Assets.manager.get("play.png", Texture.class), Assets.manager.get("play1.png", Texture.class), game, "");
        play.setPosition(292, 190);
        play.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // false shows the pressed texture; the timer task restores the normal one with
                // true.
                play.setState(false);
                if (game.hud.getVoice()) clic.play();
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        play.setState(true);
                        mainMenu.setVisible(false);
                        lvlMenu.setVisible(true);
                    }
                }, 0.2f);
                // Returning false means this listener gets no touchUp or drag events for this
                // touch.
                return false;
            }
        });

        //Настройки: включение и выключение звука, нажатый вид - звук выключен
        set = new Button2Texture(Assets.manager.get("set.png", Texture.class), Assets.manager.get("set1.png", Texture.class), game, "");
        set.setPosition(20, 360);
        set.setState(game.hud.getVoice());
        set.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.hud.setVoice(!game.hud.getVoice());
                set.setState(game.hud.getVoice());
                if (game.hud.getVoice()) {
                    // The click plays only when sound has just been switched on, since the flag is
                    // already flipped at this point.
                    clic.play();
                    game.mainT.play();
                } else {
                    game.mainT.stop();
                }
                return false;
            }
        });
        mainMenu.addActor(play);
        mainMenu.addActor(set);

        back = new Button2Texture(Assets.manager.get("bb1.png", Texture.class), Assets.manager.get("bb2.png", Texture.class), game, "");
        // Same spot as the settings button; the two live in different groups, and only one group
        // is visible at a time.
        back.setPosition(20, 360);
        back.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                back.setState(false);
                if (game.hud.getVoice()) clic.play();
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        back.setState(true);
                        lvlMenu.setVisible(false);
                        mainMenu.setVisible(true);
                    }
                }, 0.2f);
                return false;
            }
        });
        // Both textures are the same, so this frame and the title never change look, and neither
        // gets a listener.
        forma = new Button2Texture(Assets.manager.get("forma.png", Texture.class), Assets.manager.get("forma.png", Texture.class), game, "");
        forma.setPosition(97, 60);
        zag = new Button2Texture(Assets.manager.get("zagf.png", Texture.class), Assets.manager.get("zagf.png", Texture.class), game, "");
        zag.setPosition(177, 380);
        lvlMenu.addActor(forma);
        lvlMenu.addActor(zag);
        lvlMenu.addActor(back);

        for (int i = 0; i < 6; i++) {
            // Chapter numbers start at 1 and are captured as final for the listener and the timer
            // task.
            final int n = i + 1;
            // Normal and pressed textures are named by repeating the number: chapter 3 uses
            // lvl3.png and lvl33.png.
            final Button2Texture b = new Button2Texture(Assets.manager.get("lvl" + n + ".png", Texture.class),
                    Assets.manager.get("lvl" + n + n + ".png", Texture.class), game, "");
            // Three columns 215 apart in two rows: i=4 gives chapter 5 at x 112+1*215=327, y 75,
            // while i=0 to 2 sit on the upper row at y 220.
            b.setPosition(112 + (i % 3) * 215, i < 3 ? 220 : 75);
            b.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    //Глава ещё не открыта
                    if (n > game.hud.getLvl()) return false;
                    b.setState(false);
                    if (game.hud.getVoice()) clic.play();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            // dispose() nulls gameport, so when two taps schedule two tasks, the
                            // one that runs after the screen is gone stops here.
                            if (gameport == null) return;
                            b.setState(true);
                            game.mainT.stop();
                            // The chosen chapter number is stored in hud before Load is created.
                            game.hud.setTimeLVL(n);
                            // dispose() comes before setScreen: it disposes the stage and clears
                            // gameport, which the guard above reads.
                            dispose();
                            game.setScreen(new Load(game));
                        }
                    }, 0.2f);
                    return false;
                }
            });
            lvl[i] = b;
            lvlMenu.addActor(b);
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        // Input goes to the stage, which passes touches on to the button listeners.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
        // Called each frame to keep the animation above both menu groups.
        animObj.toFront();
    }

    @Override
    public void resize(int width, int height) {
        // Keeps the 854x480 world stretched over the new window size.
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
        stage.dispose();
        gamecam = null;
        gameport = null;
        mainMenu.remove();
        lvlMenu.remove();
        animObj.remove();
        clic = null;
    }
}
