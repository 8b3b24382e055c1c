/*
 * Runs a wire-cutting puzzle screen on an 854 by 480 stretched stage. Touching one of five wire
 * buttons removes it, plays a cut sound when voice is on, and clears that wire's hud flag, so the
 * wire stays cut when the screen is rebuilt. Cuts on p1, p2 and p4 raise a hud progress value,
 * while p3 and p5 raise a failure flag. Each render frame checks both: progress reaching 3 returns
 * to the corridor screen after two seconds, and a failure plays an alarm and opens the end screen
 * after two seconds. An inner actor draws every wire as intact or cut from the hud flags, along
 * with the status text.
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

public class SignalLVL3 implements Screen {
    /**
     * Only used as the screen name in the log line written by show.
     */
    private String lname = "SignalLVL3";
    //Constructor
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    //Buttons
    private ButtonGame exitBut;
    /**
     * Each wire button's touch handler removes the button itself and writes its own hud flag, so a
     * wire can be cut once per visit.
     */
    private ProvodButon p1;
    private ProvodButon p2;
    private ProvodButon p3;
    private ProvodButon p4;
    private ProvodButon p5;
    //Anim
    private AnimObj animObj;
    private AnimObj romm;


    //Bg
    private BackGround bg;


    //Text

    private Label labEx;
    private BitmapFont mySmallFont;
    private Pechater pechater;

    //Hp
    private int hp;

    //Textzamen

    private int oshib;

    private int zam;
    private ActText actText;
    private Sound rezat;
    private Sound signal;
    /**
     * Set true by the p3 and p5 handlers and consumed once in render.
     */
    private Boolean proval;

    private Zadnik zadnik;

    //Groups

    private Group group1;

    /**
     * Actors are added in draw order: zadnik is the backmost layer and animObj is drawn over
     * everything. group1 must exist before Buton and Text run, because both add actors to it.
     */
    public SignalLVL3(EscapeFromPrison game2) {
        game = game2;
        gamecam = new OrthographicCamera();
        // All positions on this screen are in these 854 by 480 world units, stretched to the
        // window.
        gameport = new StretchViewport(854f, 480f, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), .25f);
        romm = new AnimObj(Assets.manager.get("animation/animKor.pack", TextureAtlas.class), .5f);
        romm.setPosition(440f, 85f);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0f, 0f);
        bg.setStDark(4);
        // oshib picks the status text and font colour: 1 shows neither message, 2 follows a
        // counted cut, and 3 follows a failing cut.
        oshib = 1;
        pechater = new Pechater(game, game2.myBundle.get("otklsig"));
        pechater.textPosition = "location";
        // hp is never changed here and is only drawn as a number by ActText.
        hp = 3;
        zam = 0;
        actText = new ActText();
        rezat = Assets.manager.get("muz/rezat.mp3", Sound.class);
        signal = Assets.manager.get("muz/signal.mp3", Sound.class);
        proval = false;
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
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        // The origin is centred first so the 295 degree rotation turns the icon around its middle.
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The screen is disposed before the corridor screen replaces it; returning false
                // means the listener does not claim the touch.
                dispose();
                game.setScreen(new Korid(game));
                return false;
            }
        });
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
                oshib = 2;
                // Only p1, p2 and p4 count toward progress. For example, with the counter at 2,
                // cutting p4 makes it 3, and the next render frame starts the success exit.
                game.hud.setProgrSignllvl2(game.hud.getProgrSignllvl2() + 1);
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
                oshib = 2;
                game.hud.setProgrSignllvl2(game.hud.getProgrSignllvl2() + 1);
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

                // p3 and p5 are the failing wires: the red message shows and render triggers the
                // alarm.
                oshib = 3;
                proval = true;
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
                oshib = 2;
                game.hud.setProgrSignllvl2(game.hud.getProgrSignllvl2() + 1);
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

                oshib = 3;
                proval = true;
                return false;
            }
        });
        group1.addActor(exitBut);


        // Only wires whose hud flag is still true are added, so cut wires stay absent on later
        // visits while ActText draws their cut image.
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
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // This font is shared with ActText; render recolours it later to match oshib.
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
        // The Android back key is caught here; render tests it but takes no action.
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
        // These colour changes come after stage.draw, so the new colour first shows on the next
        // frame.
        if (oshib == 3) {
            mySmallFont.setColor(Color.FIREBRICK);
        }
        if (oshib == 2) {
            mySmallFont.setColor(Color.FOREST);
        }
        if (game.hud.getProgrSignllvl2() == 3) {
            // Replacing 3 with 10 makes this test fail on later frames, so only one exit timer is
            // scheduled.
            game.hud.setProgrSignllvl2(10);
            // Moving the group to x 854, the world width, pushes the buttons and exit label out of
            // view during the two-second wait.
            group1.setPosition(854, 0);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    // The hud flag for this level is cleared before returning to the corridor
                    // screen.
                    game.hud.setSignalLvl3(false);
                    dispose();
                    game.setScreen(new Korid(game));


                }
            }, 2f);
        }
        if (proval) {
            // Resetting the flag at once means the alarm sound and the end-screen timer each start
            // only once.
            proval = false;
            if (game.hud.getVoice()) {
                signal.play();
            }
            group1.setPosition(854, 0);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();

                    // The death event is reported through the action resolver only when
                    // appmetrikaState is true.
                    if (game.appmetrikaState) {
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава3\":\"СработалаСигнализация\"}");
                    }
                    game.setScreen(new End(game, game.myBundle.get("srabsignal")));


                }
            }, 2f);
        }

    }


    @Override
    public void resize(int width, int height) {
        // Keeps the 854 by 480 world stretched over the new window size.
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
        // The stage is disposed first, then each actor and the group are detached, and the sound
        // references are dropped. The sounds themselves belong to Assets.manager and are not
        // disposed here.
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
     * Draws the hp number, the level label, the status message chosen by oshib, and all five
     * wires. Positions are offset by the actor's own position, which is never set in this class.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // hp is centred in a 100-unit box at x 730, next to the 275-unit label box that starts
            // at x 448.
            mySmallFont.draw(batch, "" + hp, 730 + getX(), 445 + getY(), 100, Align.center, true);
            mySmallFont.draw(batch, game.myBundle.get("perez"), getX() + 448, 445 + getY(), 275, Align.center, true);
            if (oshib == 3) {
                mySmallFont.draw(batch, game.myBundle.get("proval"), getX() + 448, getY() + 370, 380, Align.center, true);
            }
            if (oshib == 2) {
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX() + 448, getY() + 370, 380, Align.center, true);
            }

            if (zam == 11) {
                mySmallFont.draw(batch, game.myBundle.get("otkluch"), getX() + 448, getY() + 370, 380, Align.center, true);
            }
            // Each wire image sits at its button's coordinates (x 19, y 380, 292, 204, 116, 28). A
            // region ending in 1 shows the wire intact and one ending in 2 shows it cut. Because
            // ActText is added after group1, these images are drawn over the buttons.
            if (game.hud.getP11()) {
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("r1"), getX() + 19, getY() + 380);
            }
            if (!game.hud.getP11()) {
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("r2"), getX() + 19, getY() + 380);
            }
            if (game.hud.getP12()) {
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("b1"), getX() + 19, getY() + 292);
            }
            if (!game.hud.getP12()) {
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("b2"), getX() + 19, getY() + 292);
            }
            if (game.hud.getP13()) {
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("e1"), getX() + 19, getY() + 204);
            }
            if (!game.hud.getP13()) {
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("e2"), getX() + 19, getY() + 204);
            }
            if (game.hud.getP14()) {
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("g1"), getX() + 19, getY() + 116);
            }
            if (!game.hud.getP14()) {
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("g2"), getX() + 19, getY() + 116);
            }
            if (game.hud.getP15()) {
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("p1"), getX() + 19, getY() + 28);
            }
            if (!game.hud.getP15()) {
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("p2"), getX() + 19, getY() + 28);
            }
        }
    }

    /**
     * Draws the signl.png backdrop at offset 22, 18. It is the first actor added, so every other
     * actor is drawn on top of it.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/signl.png", Texture.class), getX() + 22, getY() + 18);
        }
    }
}
