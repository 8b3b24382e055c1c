/*
 * A libGDX screen for a six-valve puzzle, shown in a fixed 854x480 world stretched to the window.
 * Tapping a valve locks all valves through stBut, turns the valve half a turn, hides the exit
 * group and shows a hint line. After 2.3 seconds the valve either counts as opened, which bumps
 * the HUD counter and releases the lock, or the screen switches to End. render watches the six HUD
 * valve flags and, once all are set, flags success in the HUD and returns to Dush1 two seconds
 * later. Valves, render and ActText share stBut, oshib, group1's position and the HUD state.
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
import com.dorrinex.prison.End;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;

/**
 * One instance lives per visit; each path away (exit button, failed valve, finished puzzle)
 * disposes it and builds a fresh Dush1 or End screen.
 */
public class KranPanel implements Screen {
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private String lname = "KranPanel";
    private AnimObj animObj, romm;
    private BackGround bg;
    /**
     * stBut is true while a valve may be tapped and is cleared for the 2.3 second wait after a
     * tap. sitr becomes true once completion has been handled, so render schedules the return
     * timer only once.
     */
    private Boolean stBut, sitr;
    /**
     * Takes only the values 1 and 2 here. ActText draws the extra hint line only while it is 2,
     * that is between a valve tap and its outcome.
     */
    private int oshib;
    private BitmapFont mySmallFont;
    private Pechater pechater;
    private ActText actText;
    private Sound kranS, par;
    /**
     * Six valves in a 3x2 grid at x 51, 180 and 309 and y 238.5 and 109.5, all using the same
     * "kran2" region, plus the exit button.
     */
    private ButtonGame kran1, kran2, kran3, kran4, kran5, kran6, exitBut;
    private Zadnik zadnik;
    /**
     * Holds the exit button and its label, so moving this one group to x 854 pushes both past the
     * right edge of the 854-wide world, and back to 0 restores them.
     */
    private Group group1;
    private Label labEx;

    public KranPanel(final EscapeFromPrison mainGame) {
        this.game = mainGame;

        gamecam = new OrthographicCamera();
        // A stretch viewport maps the 854x480 world onto any window size without black bars, so
        // the hard-coded positions below keep their place on every aspect ratio.
        gameport = new StretchViewport(854f, 480f, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.<TextureAtlas>get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.<TextureAtlas>get("animation/roomDush1.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);
        bg = new BackGround(Assets.manager.<Texture>get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        // Starts with valves enabled, completion not handled and the hint hidden.
        stBut = true;
        sitr = false;
        oshib = 1;

        pechater = new Pechater(game, mainGame.myBundle.get("podach"));
        pechater.textPosition = "location";

        actText = new ActText();

        kranS = Assets.manager.get("muz/kran.mp3", Sound.class);
        par = Assets.manager.get("muz/par.mp3", Sound.class);

        // Each valve succeeds only when the three valve states match its combination; otherwise the pipe bursts.
        kran1 = new ButtonGame(Assets.manager.<TextureAtlas>get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran2"), 51f, 238.5f, game);
        // Centring the origin makes the half-turn action below spin the valve in place instead of
        // around its lower-left corner.
        kran1.setOrigin(kran1.getWidth() / 2f, kran1.getHeight() / 2f);
        kran1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Runs only if no other valve is mid-turn and this valve has not been opened
                // before. Both conditions must hold, so a second tap during the wait, or on a
                // finished valve, does nothing.
                if (stBut && !mainGame.hud.getKr1()) {
                    stBut = false;

                    if (game.hud.getVoice()) {
                        kranS.play();
                    }
                    // Moves the exit group off-screen for the wait, so the player cannot leave
                    // while the result is pending.
                    group1.setPosition(854, 0);
                    oshib = 2;
                    // Turns the valve relative to its current angle over 2 seconds, for example
                    // from 0 to -180 degrees. This finishes before the 2.3 second result timer
                    // below fires.
                    kran1.addAction(Actions.rotateTo(kran1.getRotation() - 180f, 2f));

                    // The three HUD valve states are set outside this screen. With states 4, 5 and
                    // 1 this valve succeeds. With any other triple, for example 1, 3 and 2, which
                    // is valve two's combination, it fails.
                    if (mainGame.hud.getKran1St() == 4 && mainGame.hud.getKran2St() == 5 && mainGame.hud.getKran3St() == 1) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                if (game.hud.getVoice()) {
                                    par.play();
                                }
                                group1.setPosition(0, 0);
                                // Counts opened valves. ActText shows this number each frame, and
                                // each valve can add to it at most once because its Kr flag is set
                                // below.
                                mainGame.hud.setPovrkr(mainGame.hud.getPovrkr() + 1);
                                // Re-enabling input and resetting oshib here hides the hint line
                                // and lets the next valve be tapped. Only the success path does
                                // this, because the failure path leaves the screen.
                                stBut = true;
                                oshib = 1;
                                System.out.println("COOL");
                                // Setting the flag makes the guard above refuse later taps on this
                                // valve and feeds the all-six check in render.
                                mainGame.hud.setKr1(true);
                            }
                        }, 2.3f);
                    } else {
                        // On a wrong combination the screen is torn down after the same delay. An
                        // event is sent through the action resolver when appmetrikaState is set,
                        // then the End screen is shown with the "trbvz" bundle text.
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                oshib = 1;
                                dispose();
                                if (game.appmetrikaState) {
                                    EscapeFromPrison.getActionResolver().yandexEvent("\u0421\u043c\u0435\u0440\u0442\u044c", "{\"\u0413\u043b\u0430\u0432\u04302\":\"\u041f\u0440\u043e\u0440\u0432\u0430\u043b\u043e\u0422\u0440\u0443\u0431\u0443\"}");
                                }
                                game.setScreen(new End(game, game.myBundle.get("trbvz")));
                            }
                        }, 2.3f);
                    }
                }

                // Returning false leaves the touch unhandled, so this listener receives no touchUp
                // or drag for it.
                return false;
            }
        });
        // Same tap flow as the first valve, in the middle column of the top row.
        kran2 = new ButtonGame(Assets.manager.<TextureAtlas>get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran2"), 180f, 238.5f, game);
        kran2.setOrigin(kran2.getWidth() / 2f, kran2.getHeight() / 2f);
        kran2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut && !mainGame.hud.getKr2()) {
                    stBut = false;

                    if (game.hud.getVoice()) {
                        kranS.play();
                    }
                    group1.setPosition(854, 0);
                    oshib = 2;
                    kran2.addAction(Actions.rotateTo(kran2.getRotation() - 180f, 2f));

                    // Succeeds only for HUD valve states 1, 3 and 2.
                    if (mainGame.hud.getKran1St() == 1 && mainGame.hud.getKran2St() == 3 && mainGame.hud.getKran3St() == 2) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                if (game.hud.getVoice()) {
                                    par.play();
                                }
                                group1.setPosition(0, 0);
                                mainGame.hud.setPovrkr(mainGame.hud.getPovrkr() + 1);
                                stBut = true;
                                oshib = 1;
                                System.out.println("COOL");
                                mainGame.hud.setKr2(true);
                            }
                        }, 2.3f);
                    } else {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                oshib = 1;
                                dispose();
                                if (game.appmetrikaState) {
                                    EscapeFromPrison.getActionResolver().yandexEvent("\u0421\u043c\u0435\u0440\u0442\u044c", "{\"\u0413\u043b\u0430\u0432\u04302\":\"\u041f\u0440\u043e\u0440\u0432\u0430\u043b\u043e\u0422\u0440\u0443\u0431\u0443\"}");
                                }
                                game.setScreen(new End(game, game.myBundle.get("trbvz")));
                            }
                        }, 2.3f);
                    }
                }

                return false;
            }
        });
        // Same tap flow, in the right column of the top row.
        kran3 = new ButtonGame(Assets.manager.<TextureAtlas>get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran2"), 309f, 238.5f, game);
        kran3.setOrigin(kran3.getWidth() / 2f, kran3.getHeight() / 2f);
        kran3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut && !mainGame.hud.getKr3()) {
                    stBut = false;

                    if (game.hud.getVoice()) {
                        kranS.play();
                    }
                    group1.setPosition(854, 0);
                    oshib = 2;
                    kran3.addAction(Actions.rotateTo(kran3.getRotation() - 180f, 2f));

                    // Succeeds only for HUD valve states 5, 2 and 4.
                    if (mainGame.hud.getKran1St() == 5 && mainGame.hud.getKran2St() == 2 && mainGame.hud.getKran3St() == 4) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                if (game.hud.getVoice()) {
                                    par.play();
                                }
                                group1.setPosition(0, 0);
                                mainGame.hud.setPovrkr(mainGame.hud.getPovrkr() + 1);
                                stBut = true;
                                oshib = 1;
                                System.out.println("COOL");
                                mainGame.hud.setKr3(true);
                            }
                        }, 2.3f);
                    } else {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                oshib = 1;
                                dispose();
                                if (game.appmetrikaState) {
                                    EscapeFromPrison.getActionResolver().yandexEvent("\u0421\u043c\u0435\u0440\u0442\u044c", "{\"\u0413\u043b\u0430\u0432\u04302\":\"\u041f\u0440\u043e\u0440\u0432\u0430\u043b\u043e\u0422\u0440\u0443\u0431\u0443\"}");
                                }
                                game.setScreen(new End(game, game.myBundle.get("trbvz")));
                            }
                        }, 2.3f);
                    }
                }

                return false;
            }
        });
        // Same tap flow, in the left column of the bottom row.
        kran4 = new ButtonGame(Assets.manager.<TextureAtlas>get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran2"), 51f, 109.5f, game);
        kran4.setOrigin(kran4.getWidth() / 2f, kran4.getHeight() / 2f);
        kran4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut && !mainGame.hud.getKr4()) {
                    stBut = false;

                    if (game.hud.getVoice()) {
                        kranS.play();
                    }
                    group1.setPosition(854, 0);
                    oshib = 2;
                    kran4.addAction(Actions.rotateTo(kran4.getRotation() - 180f, 2f));

                    // Succeeds only for HUD valve states 3, 3 and 5. The first two states may be
                    // equal here.
                    if (mainGame.hud.getKran1St() == 3 && mainGame.hud.getKran2St() == 3 && mainGame.hud.getKran3St() == 5) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                if (game.hud.getVoice()) {
                                    par.play();
                                }
                                group1.setPosition(0, 0);
                                mainGame.hud.setPovrkr(mainGame.hud.getPovrkr() + 1);
                                stBut = true;
                                oshib = 1;
                                System.out.println("COOL");
                                mainGame.hud.setKr4(true);
                            }
                        }, 2.3f);
                    } else {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                oshib = 1;
                                dispose();
                                if (game.appmetrikaState) {
                                    EscapeFromPrison.getActionResolver().yandexEvent("\u0421\u043c\u0435\u0440\u0442\u044c", "{\"\u0413\u043b\u0430\u0432\u04302\":\"\u041f\u0440\u043e\u0440\u0432\u0430\u043b\u043e\u0422\u0440\u0443\u0431\u0443\"}");
                                }
                                game.setScreen(new End(game, game.myBundle.get("trbvz")));
                            }
                        }, 2.3f);
                    }
                }

                return false;
            }
        });
        // Same tap flow, in the middle column of the bottom row.
        kran5 = new ButtonGame(Assets.manager.<TextureAtlas>get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran2"), 180f, 109.5f, game);
        kran5.setOrigin(kran5.getWidth() / 2f, kran5.getHeight() / 2f);
        kran5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut && !mainGame.hud.getKr5()) {
                    stBut = false;

                    if (game.hud.getVoice()) {
                        kranS.play();
                    }
                    group1.setPosition(854, 0);
                    oshib = 2;
                    kran5.addAction(Actions.rotateTo(kran5.getRotation() - 180f, 2f));

                    // Succeeds only for HUD valve states 2, 4 and 3.
                    if (mainGame.hud.getKran1St() == 2 && mainGame.hud.getKran2St() == 4 && mainGame.hud.getKran3St() == 3) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                if (game.hud.getVoice()) {
                                    par.play();
                                }
                                group1.setPosition(0, 0);
                                mainGame.hud.setPovrkr(mainGame.hud.getPovrkr() + 1);
                                stBut = true;
                                oshib = 1;
                                System.out.println("COOL");
                                mainGame.hud.setKr5(true);
                            }
                        }, 2.3f);
                    } else {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                oshib = 1;
                                dispose();
                                if (game.appmetrikaState) {
                                    EscapeFromPrison.getActionResolver().yandexEvent("\u0421\u043c\u0435\u0440\u0442\u044c", "{\"\u0413\u043b\u0430\u0432\u04302\":\"\u041f\u0440\u043e\u0440\u0432\u0430\u043b\u043e\u0422\u0440\u0443\u0431\u0443\"}");
                                }
                                game.setScreen(new End(game, game.myBundle.get("trbvz")));
                            }
                        }, 2.3f);
                    }
                }

                return false;
            }
        });
        // Same tap flow, in the right column of the bottom row.
        kran6 = new ButtonGame(Assets.manager.<TextureAtlas>get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran2"), 309f, 109.5f, game);
        kran6.setOrigin(kran6.getWidth() / 2f, kran6.getHeight() / 2f);
        kran6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut && !mainGame.hud.getKr6()) {
                    stBut = false;

                    if (game.hud.getVoice()) {
                        kranS.play();
                    }
                    group1.setPosition(854, 0);
                    oshib = 2;
                    kran6.addAction(Actions.rotateTo(kran6.getRotation() - 180f, 2f));

                    // Succeeds only for HUD valve states 5, 1 and 4, the same third state as valve
                    // three but a different second one.
                    if (mainGame.hud.getKran1St() == 5 && mainGame.hud.getKran2St() == 1 && mainGame.hud.getKran3St() == 4) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                if (game.hud.getVoice()) {
                                    par.play();
                                }
                                group1.setPosition(0, 0);
                                mainGame.hud.setPovrkr(mainGame.hud.getPovrkr() + 1);
                                stBut = true;
                                oshib = 1;
                                System.out.println("COOL");
                                mainGame.hud.setKr6(true);
                            }
                        }, 2.3f);
                    } else {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                oshib = 1;
                                dispose();
                                if (game.appmetrikaState) {
                                    EscapeFromPrison.getActionResolver().yandexEvent("\u0421\u043c\u0435\u0440\u0442\u044c", "{\"\u0413\u043b\u0430\u0432\u04302\":\"\u041f\u0440\u043e\u0440\u0432\u0430\u043b\u043e\u0422\u0440\u0443\u0431\u0443\"}");
                                }
                                game.setScreen(new End(game, game.myBundle.get("trbvz")));
                            }
                        }, 2.3f);
                    }
                }

                return false;
            }
        });

        // group1 is created after the listeners that use it. They read the field only when
        // touched, which cannot happen before the constructor finishes and show sets the input
        // processor.
        zadnik = new Zadnik();
        group1 = new Group();

        // Actors draw in insertion order, so the tiled backdrop is at the bottom, the valves sit
        // above the exit group, and animObj draws over everything.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        // Both helpers add their actors to group1, so they must run after it is created and before
        // it joins the stage.
        Buton();
        Text();
        stage.addActor(group1);
        stage.addActor(kran1);
        stage.addActor(kran2);
        stage.addActor(kran3);
        stage.addActor(kran4);
        stage.addActor(kran5);
        stage.addActor(kran6);
        stage.addActor(actText);
        stage.addActor(animObj);
    }

    /**
     * Builds the exit button inside group1, so the button disappears whenever a valve tap moves
     * the group off-screen.
     */
    private void Buton() {
        exitBut = new ButtonGame(Assets.manager.<TextureAtlas>get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40f, game);
        exitBut.setOrigin(exitBut.getWidth()/2f, exitBut.getHeight()/2f);
        // Sets a fixed tilt of 295 degrees about the button's centre, set up on the line above.
        exitBut.setRotation(295f);
        exitBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Leaving always goes back to Dush1, whatever the valve progress. Progress
                // survives because it is stored in the HUD, not in this screen.
                dispose();
                game.setScreen(new Dush1(game));
                return false;
            }
        });
        group1.addActor(exitBut);
    }

    /**
     * Builds the caption shown beside the exit button, using the shared "osn.ttf" font, which
     * ActText also draws with.
     */
    private void Text(){
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // Colours the shared font object itself, so ActText's text also draws in this colour.
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle( mySmallFont, Color.FOREST );
        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        // A 380x40 box at x 448 with centred text, matching the 380 width ActText uses for its
        // hint line.
        labEx.setPosition(448, 25);
        group1.addActor(labEx);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
        // Catching the back key stops the platform from handling it, so Back does not leave the
        // app from this screen.
        Gdx.input.setCatchBackKey(true);
        // The stage must be the input processor, or none of the valve or exit listeners receive
        // touches.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Applies this stage's viewport before drawing, so the stretched 854x480 projection is
        // used for this frame.
        stage.getViewport().apply();
        // Advancing the stage runs the rotation actions started by valve taps and any actor
        // animations.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if ((Gdx.input.isKeyPressed(Input.Keys.BACK))) {
        }
        // Checked every frame until handled once. After sitr is set, further frames skip the
        // check, so only one return timer is ever scheduled.
        if(!sitr) {
            // Each valve's success path sets one of these six flags. Finishing the last valve
            // makes this true on the next frame.
            if (game.hud.getKr1() && game.hud.getKr2() && game.hud.getKr3() && game.hud.getKr4() && game.hud.getKr5() && game.hud.getKr6()) {
                if (game.hud.getVoice()) {
                    par.play();
                }
                // Hides the exit group for the 2 second wait before leaving, so the exit button
                // cannot start a second screen change.
                group1.setPosition(854, 0);
                sitr = true;
                game.hud.setUspehKran(true);
                game.hud.setDialUspKr(true);
                // Returns to Dush1 after 2 seconds. The two HUD flags set just above are the only
                // record of success kept past this screen.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        dispose();
                        game.setScreen(new Dush1(game));
                    }
                }, 2f);
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        // Without this update the stretch viewport would keep its old screen size and touches
        // would map to the wrong world coordinates.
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
     * Frees the stage and detaches the screen's actors from their parents. Every path that leaves
     * this screen calls it just before setScreen.
     */
    @Override
    public void dispose() {
        bg.remove();
        stage.dispose();
        animObj.remove();
        romm.remove();
        labEx.remove();
        exitBut.remove();
        kran1.remove();
        kran2.remove();
        kran3.remove();
        kran4.remove();
        kran5.remove();
        kran6.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        zadnik.remove();
    }

    /**
     * Draws three text items each frame, using the shared font and current state, at fixed world
     * coordinates offset by the actor's own position.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // The opened-valve count is centred (align 1) in a 100-unit-wide box starting at x 730
            // near the top. Its label from "otkrr" fills the 275 units to its left, starting at x
            // 448.
            mySmallFont.draw(batch, ""+game.hud.getPovrkr(), 730 + getX(), getY() + 445, 100, 1, true);
            mySmallFont.draw(batch, game.myBundle.get("otkrr"), getX() + 448 , getY() + 445, 275, 1, true);
            // Only during a valve's 2.3 second wait, when oshib is 2, the "povor" line appears
            // lower down at y 370, centred over 380 units.
            if(oshib == 2){
                mySmallFont.draw(batch, game.myBundle.get("povor"), getX() + 448 , 370 + getY(), 380, 1, true);
            }
        }
    }

    /**
     * The bottom layer of the stage: draws the "img/plitka.png" texture at (22, 18), looked up
     * from the asset manager on every draw.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.<Texture>get("img/plitka.png", Texture.class), getX() + 22, getY() + 18);
        }
    }

}
