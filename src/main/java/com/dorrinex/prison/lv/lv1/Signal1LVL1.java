/*
 * Runs a puzzle screen with five wires, in which touching one wire decides between disarming and
 * triggering the alarm. Each ProvodButon listener removes its wire, plays the rezat sound when
 * game.hud.getVoice() is true, and clears that wire's hud flag. It then compares
 * game.hud.getProvOtklSignalLVL11() with the value that wire expects, setting oshib and either
 * uspeh or proval. render polls those two flags once per frame, hides group1 and schedules a
 * 2-second switch to either Ohrana or End. The wire flags live in game.hud, so Buton adds only
 * wires that are still uncut, and ActText picks each wire's picture from the same flags.
 */
package com.dorrinex.prison.lv.lv1;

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

public class Signal1LVL1 implements Screen {

    /**
     * Name written to the log by show.
     */
    private String lname = "SignalLVL1";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private AnimObj room;

    private BackGround bg;
    private ButtonGame exitBut;

    private BitmapFont mySmallFont;
    private int oshib;
    private Label labEx;

    private ProvodButon p1;
    private ProvodButon p2;
    private ProvodButon p3;
    private ProvodButon p4;
    private ProvodButon p5;


    private Pechater pechater;

    /**
     * Drawn as a number by ActText at the top right; the shown code never changes it from 1.
     */
    private int hp;

    /**
     * ActText draws the "otkluch" text only when this equals 11; nothing shown here assigns any
     * value but 0.
     */
    private int zam;
    private ActText actText;

    private Sound rezat;
    private Sound signal;

    /**
     * Set by a wire listener and cleared by render on the next frame, so each tap schedules its
     * screen switch exactly once.
     */
    private Boolean uspeh;
    private Boolean proval;
    private Group group1;
    private Zadnik zadnik;


    public Signal1LVL1(EscapeFromPrison game) {

        this.game = game;
        gamecam = new OrthographicCamera();
        //Задаем размеры игры!!!//
        gameport = new StretchViewport(854, 480, gamecam);
        // Every actor below is placed in this 854x480 world, which the StretchViewport stretches
        // to the window.
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);

        room = new AnimObj(Assets.manager.get("animation/animOhranaRoom.pack", TextureAtlas.class), 0.5f);
        room.setPosition(440,85);

        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        // Starts at 1, which matches neither the 2 nor the 3 checked in render and ActText, so no
        // result text or colour change shows until a wire is cut.
        oshib = 1;

        pechater = new Pechater(game, game.myBundle.get("otklsig"));
        pechater.textPosition = "location";

        hp = 1;

        zam = 0;

        actText = new ActText();

        rezat = Assets.manager.get("muz/rezat.mp3", Sound.class);
        signal = Assets.manager.get("muz/signal.mp3", Sound.class);

        uspeh = false;
        proval = false;

        zadnik = new Zadnik();

        group1 = new Group();


        // Stage draws actors in the order they are added, so zadnik is at the back and animObj is
        // drawn last, on top of everything.
        stage.addActor(zadnik);
        stage.addActor(room);
        stage.addActor(bg);
        stage.addActor(pechater);

        // Buton must run before Text because both add to group1, and group1 is added to the stage
        // only after both have filled it.
        Buton();
        Text();

        stage.addActor(group1);

        stage.addActor(actText);

        stage.addActor(animObj);

    }

    /**
     * Builds the exit button and the five wire buttons and puts them into group1.
     */
    private void Buton() {

        // Touching the exit button leaves for Ohrana without changing any hud flag, so the puzzle
        // state stays the same on return.
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        // The origin is set to the centre first, so the 295-degree rotation turns the button in
        // place rather than around its corner.
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new Ohrana(game));
                return false;
            }
        });

        // Wires are stacked 88 units apart (380, 292, 204, 116, 28), at the same coordinates where
        // ActText draws the wire pictures.
        p1 = new ProvodButon(game);
        p1.setPosition(19,380);
        p1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Removing the actor means the wire cannot be tapped twice. Returning false from
                // touchDown means this listener gets no touchUp or drag events for the touch.
                p1.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                game.hud.setP11(false);
                // p1 counts as correct only when the hud value is 3. For example, a value of 3
                // gives oshib 2 and uspeh; 0, 1, 2 or 4 give oshib 3 and proval.
                if (game.hud.getProvOtklSignalLVL11() == 3) {
                    oshib = 2;
                    uspeh = true;
                } else {
                    oshib = 3;
                    proval = true;
                }
                return false;
            }
        });

        p2 = new ProvodButon(game);
        p2.setPosition(19,292);
        p2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p2.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                game.hud.setP12(false);
                // p2 expects 0.
                if (game.hud.getProvOtklSignalLVL11() == 0) {
                    oshib = 2;
                    uspeh = true;
                } else {
                    oshib = 3;
                    proval = true;
                }
                return false;
            }
        });

        p3 = new ProvodButon(game);
        p3.setPosition(19,204);
        p3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p3.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                game.hud.setP13(false);
                // p3 expects 2.
                if (game.hud.getProvOtklSignalLVL11() == 2) {
                    oshib = 2;
                    uspeh = true;
                } else {
                    oshib = 3;
                    proval = true;
                }
                return false;
            }
        });

        p4 = new ProvodButon(game);
        p4.setPosition(19,116);
        p4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p4.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                game.hud.setP14(false);
                // p4 expects 1.
                if (game.hud.getProvOtklSignalLVL11() == 1) {
                    oshib = 2;
                    uspeh = true;
                } else {
                    oshib = 3;
                    proval = true;
                }
                return false;
            }
        });

        p5 = new ProvodButon(game);
        p5.setPosition(19,28);
        p5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p5.remove();
                if (game.hud.getVoice()) {
                    rezat.play();
                }
                game.hud.setP15(false);
                // p5 expects 4. Across the five wires, each of the values 0 to 4 belongs to
                // exactly one wire.
                if (game.hud.getProvOtklSignalLVL11() == 4) {
                    oshib = 2;
                    uspeh = true;
                } else {
                    oshib = 3;
                    proval = true;
                }
                return false;
            }
        });

        group1.addActor(exitBut);
        // A wire whose hud flag is false was cut earlier and is left out, so rebuilding the screen
        // does not bring it back.
        if (game.hud.getP11()) group1.addActor(p1);
        if (game.hud.getP12()) group1.addActor(p2);
        if (game.hud.getP13()) group1.addActor(p3);
        if (game.hud.getP14()) group1.addActor(p4);
        if (game.hud.getP15()) group1.addActor(p5);
    }

    private void Text() {
        // The asset manager returns one shared font instance, so the setColor calls here and in
        // render also change the colour of every other draw that uses this font.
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

    /**
     * Routes touches to the stage, which holds the wire and exit listeners, and prints the
     * expected-wire value to standard output.
     */
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);

        System.out.println(game.hud.getProvOtklSignalLVL11());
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

        // Switching the shared font colour by oshib makes ActText draw its texts red after a wrong
        // cut and green after a right one.
        if (oshib == 3) {
            mySmallFont.setColor(Color.FIREBRICK);
        }

        if (oshib == 2) {
            mySmallFont.setColor(Color.FOREST);
        }

        if (uspeh){
            uspeh = false;
            // Moving group1 to x=854, the right edge of the world, shifts the wires, exit button
            // and label off-screen, so no further taps are possible while the 2-second timer runs.
            group1.setPosition(854, 0);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    // Clears the alarm flag before returning to Ohrana, so that screen can tell
                    // the alarm has been switched off.
                    game.hud.setSignalLVL1(false);
                    dispose();
                    game.setScreen(new Ohrana(game));
                }
            }, 2.0f);
        }

        if (proval){
            proval = false;
            // The signal sound plays only on failure; the cut sound has already been played by the
            // listener.
            if (game.hud.getVoice()) {
                signal.play();
            }
            group1.setPosition(854, 0);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    // The analytics event is sent only when game.appmetrikaState is true.
                    if (game.appmetrikaState) {
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава1\":\"СработалаСигнализация\"}");
                    }
                    game.setScreen(new End(game, game.myBundle.get("srabsignal")));
                }
            }, 2.0f);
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

    /**
     * Removes the actors, disposes the stage and drops the sound references. The sounds belong to
     * the asset manager, so they are set to null here rather than disposed.
     */
    @Override
    public void dispose() {
        bg.remove();
        stage.dispose();
        animObj.remove();
        room.remove();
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
     * Draws the img/signl.png texture at an offset of (22, 18) from the actor's own position,
     * which stays at (0, 0).
     */
    private class Zadnik extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            batch.draw(Assets.manager.get("img/signl.png", Texture.class), getX() + 22, getY() + 18);
        }
    }


    /**
     * Draws all the changing text and the wire pictures from the current field and hud state every
     * frame, rather than keeping them in separate actors.
     */
    private class ActText extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // hp is turned into a string by appending an empty string and centred in a 100-wide
            // box at (730, 445).
            mySmallFont.draw(batch, (hp + ""), getX() + 730, getY() + 445, 100, Align.center, true);
            mySmallFont.draw(batch, game.myBundle.get("perez"), getX() + 448, getY() + 445, 275, Align.center, true);

            // The results for oshib 3, oshib 2 and zam 11 all share the same box at y=370. Only
            // one of the oshib texts can show at a time.
            if (oshib == 3) {
                mySmallFont.draw(batch, game.myBundle.get("proval"), getX() + 448, getY() + 370, 380, Align.center, true);
            }

            if (oshib == 2) {
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX() + 448, getY() + 370, 380, Align.center, true);
            }

            if (zam == 11) {
                mySmallFont.draw(batch, game.myBundle.get("otkluch"), getX() + 448, getY() + 370, 380, Align.center, true);
            }

            // Each wire slot draws its "1" region while the hud flag is true and its "2" region
            // once the wire has been cut, so a cut wire still shows at the spot where its button
            // used to be.
            if (game.hud.getP11())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("r1"), getX() + 19, getY() + 380);
            if (!game.hud.getP11())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("r2"), getX() + 19, getY() + 380);

            if (game.hud.getP12())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("b1"), getX() + 19, getY() + 292);
            if (!game.hud.getP12())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("b2"), getX() + 19, getY() + 292);

            if (game.hud.getP13())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("e1"), getX() + 19, getY() + 204);
            if (!game.hud.getP13())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("e2"), getX() + 19, getY() + 204);

            if (game.hud.getP14())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("g1"), getX() + 19, getY() + 116);
            if (!game.hud.getP14())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("g2"), getX() + 19, getY() + 116);

            if (game.hud.getP15())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("p1"), getX() + 19, getY() + 28);
            if (!game.hud.getP15())
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("p2"), getX() + 19, getY() + 28);
        }
    }
}
