/*
 * Runs a sliding-piece puzzle: six pieces sit on seven stacked positions, and the goal is to swap
 * the bottom three with the top three. Pieces 1 to 3 only move up the screen and pieces 4 to 6
 * only move down. A piece steps into the next position if it is empty, or jumps over one occupied
 * position into the empty one beyond. The board state lives in the stat of the seven ButStr
 * position buttons: each holds the id of the piece on it, or 0 for the empty spot. Tapping a
 * position updates two stats and slides the matching VNbut piece, while block and Blosk lock input
 * for one second after each tap. render checks for the solved arrangement every frame, then
 * returns to Podval after two seconds; a reset button restores the start and an exit button leaves
 * at once.
 */
package com.dorrinex.prison.lv.lv5;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;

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
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButStr;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.VNbut;

/**
 * The puzzle state is held only in the arrow buttons' stats; the slot actors just mirror it on
 * screen. Any new move must therefore change both stats and the moving slot's position, or the win
 * check and the picture will disagree.
 */
public class ZamStrelki implements Screen {
    /**
     * Used to switch screens, read localized strings through myBundle and reach the HUD; it is
     * also handed to every button.
     */
    EscapeFromPrison game;
    /**
     * Read only as the tag text in the log line in show().
     */
    private String lname = "ZamStrelki";
    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    private int hp;
    /**
     * Holds 0 while unsolved; render sets it to 222 on a win, and ActText switches its message
     * when it sees exactly that value.
     */
    private int zam;
    /**
     * Input gate, where true means a tap is accepted. Blosk clears it and a one-second timer sets
     * it back, so every touch handler tests it before doing anything.
     */
    private Boolean block;
    /**
     * Latch set on the first frame the solved arrangement is seen, so the win sequence runs once
     * and not on every later frame. That sequence is the HUD call, the sound and the delayed
     * screen change.
     */
    private Boolean end;
    /**
     * Draws the instruction line, or the success line once zam marks a win.
     */
    private ActText actText;

    private Sound close;
    private Sound doropen;


    /**
     * The seven positions, from bottom (1, y 27) to top (7, y 399), spaced 62 units apart. Each
     * stat holds the id of the slot resting there, or 0 for the single empty position.
     */
    private ButStr arrowButton1;
    private ButStr arrowButton2;
    private ButStr arrowButton3;
    private ButStr arrowButton4;
    private ButStr arrowButton5;
    private ButStr arrowButton6;
    private ButStr arrowButton7;

    /**
     * The six movable pieces. Each one rests 7 units right of and 7 units above the arrow of the
     * position it occupies (x 213 against 206, y 34 against 27). Their ids 1 to 6 are the values
     * stored in the arrows' stats.
     */
    private VNbut slot1;
    private VNbut slot2;
    private VNbut slot3;
    private VNbut slot4;
    private VNbut slot5;
    private VNbut slot6;
    private BitmapFont mySmallFont;
    private Label  labEx;

    private OrthographicCamera gamecam;
    private Viewport gameport;
    /**
     * Back-layer actor that paints the puzzle's frame images.
     */
    private Zadnik zadnik;
    private ButtonGame exitBut ;
    /**
     * Holds the bottom label built in Text().
     */
    private Group group1;
    /**
     * Reset button that restores the starting arrangement.
     */
    private ButtonGame sbros;

    public ZamStrelki(EscapeFromPrison game) {
        this.game = game;

        // The StretchViewport stretches the fixed 854 by 480 world to the window size, so every
        // coordinate in this class is in that virtual space.
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);

        stage = new Stage(gameport);


        // All asset paths used here must already be loaded in Assets.manager, since
        // AssetManager.get throws for an asset that is not loaded.
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);

        romm = new AnimObj(Assets.manager.get("animation/atlPod.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(0);
        hp = 3;
        zam = 0;
        block = true;
        end =false;
        actText = new ActText();

        close = Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = Assets.manager.get("muz/doorop.mp3", Sound.class);


        // Actors draw in the order they are added, so zadnik is the back layer. Slots are added
        // after these and arrows after the slots, which puts the arrows on top for drawing and for
        // touch hit-testing.
        zadnik = new Zadnik();
        group1 = new Group();
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        // Text() must run before the first frame because it sets mySmallFont, which ActText draws
        // with.
        Text();
        stage.addActor(group1);

        stage.addActor(actText);
        stage.addActor(animObj);
        // Create slots
        createSlots();

        // Create arrow buttons
        createArrowButtons();

        // Exit button at (700, 40), which leaves the puzzle unsolved.
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700f,40f, game);
        // With the origin at the centre, the 295-degree turn spins the icon in place instead of
        // swinging it around its corner.
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2); //ставить центр
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Honoured only while the gate is open. Blosk is still called so the click sound
                // plays on the way out.
                if (block) {
                    Blosk();
                    // dispose runs before setScreen, so this screen's stage is released before
                    // Podval takes over.
                    dispose();
                    game.setScreen(new Podval(game));

                }
                // Returning false marks the touch as unhandled, so Scene2D sends this listener no
                // touchUp or drag events for that pointer.
                return false;
            }
        });

        stage.addActor(exitBut);
        // Reset button, placed 300 units above the exit button and rotated the same way.
        sbros = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700f,340f, game);
        sbros.setOrigin(sbros.getWidth() / 2, sbros.getHeight() / 2); //ставить центр
        sbros.setRotation(295);
        sbros.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (block) {
                    Blosk();
                    // Сбросить стрелки на исходное положение
                    arrowButton1.setStat(1);
                    arrowButton2.setStat(2);
                    arrowButton3.setStat(3);
                    arrowButton4.setStat(0);
                    arrowButton5.setStat(4);
                    arrowButton6.setStat(5);
                    arrowButton7.setStat(6);

                    // Slots jump straight to their start coordinates with no animation. These
                    // match createSlots, with y 220 (position 4) left free.
                    slot1.setPosition(213, 34);
                    slot2.setPosition(213, 96);
                    slot3.setPosition(213, 158);
                    slot4.setPosition(213, 282);
                    slot5.setPosition(213, 344);
                    slot6.setPosition(213, 406);



                    // Переместить все стрелки на передний план
                    arrowButton1.toFront();
                    arrowButton2.toFront();
                    arrowButton3.toFront();
                    arrowButton4.toFront();
                    arrowButton5.toFront();
                    arrowButton6.toFront();
                    arrowButton7.toFront();
                }
                return false;
            }
        });
        stage.addActor(sbros);
    }

    /**
     * Locks input for one second after each accepted tap: it clears block, plays the click, and
     * schedules a task that reopens the gate. The one-second delay matches the one-second moveTo
     * used for every slide, so a new tap cannot start while a slot is still moving. It is called
     * on every accepted tap, even when the tapped position has no legal move.
     */
    private void Blosk() {
        block = false;

        close.play();

        // Timer.schedule with a delay of 1 runs this task once, one second from now.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // Переместить все стрелки на передний план
                arrowButton1.toFront();
                arrowButton2.toFront();
                arrowButton3.toFront();
                arrowButton4.toFront();
                arrowButton5.toFront();
                arrowButton6.toFront();
                arrowButton7.toFront();
                // Reopens input only after the arrows are back on top.
                block = true;
            }
        }, 1);

    }


    /**
     * Builds the seven position buttons with their starting stats and gives each one the same move
     * rule. For slot 1, 2 or 3 on the tapped position: step up into the next position if it is
     * empty, else jump over it into the one after if only that is empty; slots 4 to 6 do the same
     * downward. A move writes the slot id into the target stat, sets the source stat to 0, and
     * slides the slot to the target's y over one second. Empty branches are arrangements no slot
     * can reach, since each slot moves one way only, or a slot at an end with nowhere further to
     * go.
     */
    private void createArrowButtons() {
        // Create and add arrow buttons for each slot

        // Arrow button 1
         arrowButton1 = new ButStr(game, 206, 27,1);

        arrowButton1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (block) {
                    Blosk();
                    if (arrowButton1.getStat() != 0) {
                        if (arrowButton1.getStat() == 1) {
                            // At the start, position 2 holds slot 2 and position 3 holds slot 3,
                            // so neither branch fires. The tap then only costs the one-second
                            // lock.
                            if (arrowButton2.getStat() == 0 ) {
                                arrowButton2.setStat(1);
                                arrowButton1.setStat(0);
                                // Bringing the slot to the front draws it above the arrows and the
                                // other slots while it slides.
                                slot1.toFront();
                                slot1.addAction(moveTo(213, 96, 1f));
                            } else if(arrowButton2.getStat() != 0 && arrowButton3.getStat() == 0) {
                                arrowButton3.setStat(1);
                                arrowButton1.setStat(0);
                                slot1.toFront();
                                slot1.addAction(moveTo(213, 158, 1f));
                            }
                        }else if (arrowButton1.getStat() == 2) {

                        } else if (arrowButton1.getStat() == 3) {

                        } else if (arrowButton1.getStat() == 4) {

                        } else if (arrowButton1.getStat() == 5) {

                        } else if (arrowButton1.getStat() == 6) {

                        }
                    }
                }
                return false;
            }
        });

        // Arrow button 2
        arrowButton2 = new ButStr(game, 206, 89,2);
        // Position 2, which starts with slot 2. Slots 4 to 6 here can only step down to position
        // 1, because there is nothing below it to jump into.
        arrowButton2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (block) {
                    Blosk();
                    if (arrowButton2.getStat() != 0) {
                        if (arrowButton2.getStat() == 1) {
                            // Slot 1 goes to position 3 (y 158), or over it to position 4 (y 220)
                            // when only position 4 is free.
                            if (arrowButton3.getStat()== 0) {
                                arrowButton3.setStat(1);
                                arrowButton2.setStat(0);
                                slot1.toFront();
                                slot1.addAction(moveTo(213, 158, 1f));
                            }else if (arrowButton3.getStat() != 0 && arrowButton4.getStat() == 0) {
                                arrowButton4.setStat(1);
                                arrowButton2.setStat(0);
                                slot1.toFront();
                                slot1.addAction(moveTo(213, 220, 1f));
                            }

                        }else if (arrowButton2.getStat() == 2) {
                            // Same rule as the slot 1 case, applied to slot 2.
                            if (arrowButton3.getStat()== 0) {
                                arrowButton3.setStat(2);
                                arrowButton2.setStat(0);
                                slot2.toFront();
                                slot2.addAction(moveTo(213, 158, 1f));
                            }else if (arrowButton3.getStat() != 0 && arrowButton4.getStat() == 0) {
                                arrowButton4.setStat(2);
                                arrowButton2.setStat(0);
                                slot2.toFront();
                                slot2.addAction(moveTo(213, 220, 1f));
                            }

                        } else if (arrowButton2.getStat() == 3) {

                        } else if (arrowButton2.getStat() == 4) {
                            // Downward step for slot 4 into an empty position 1. The slot 5 and
                            // slot 6 branches below repeat this with their own slot.
                            if (arrowButton1.getStat()== 0) {
                                arrowButton1.setStat(4);
                                arrowButton2.setStat(0);
                                slot4.toFront();
                                slot4.addAction(moveTo(213, 34, 1f));
                            }
                        } else if (arrowButton2.getStat() == 5) {
                            if (arrowButton1.getStat()== 0) {
                                arrowButton1.setStat(5);
                                arrowButton2.setStat(0);
                                slot5.toFront();
                                slot5.addAction(moveTo(213, 34, 1f));
                            }
                        } else if (arrowButton2.getStat() == 6) {
                            if (arrowButton1.getStat()== 0) {
                                arrowButton1.setStat(6);
                                arrowButton2.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 34, 1f));
                            }
                        }
                    }
                }
                return false;
            }
        });

        // Arrow button 3
        arrowButton3 = new ButStr(game, 206, 151,3);
        // Position 3, which starts with slot 3. This is the general case, with a step and a jump
        // in both directions; the six branches differ only in slot id and direction.
        arrowButton3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (block) {
                    Blosk();
                    if (arrowButton3.getStat() != 0) {
                        if (arrowButton3.getStat() == 1) {
                            if (arrowButton4.getStat() == 0) {
                                arrowButton4.setStat(1);
                                arrowButton3.setStat(0);
                                slot1.toFront();
                                slot1.addAction( moveTo(213, 220, 1f));
                            }else if (arrowButton4.getStat() != 0 && arrowButton5.getStat() == 0) {
                                arrowButton5.setStat(1);
                                arrowButton3.setStat(0);
                                slot1.toFront();
                                slot1.addAction( moveTo(213, 282, 1f));
                            }
                        } else if (arrowButton3.getStat() == 2) {
                            if (arrowButton4.getStat() == 0) {
                                arrowButton4.setStat(2);
                                arrowButton3.setStat(0);
                                slot2.toFront();
                                slot2.addAction(moveTo(213, 220, 1f));
                            }else if (arrowButton4.getStat() != 0 && arrowButton5.getStat() == 0) {
                                arrowButton5.setStat(2);
                                arrowButton3.setStat(0);
                                slot2.toFront();
                                slot2.addAction( moveTo(213, 282, 1f));
                            }
                        } else if (arrowButton3.getStat() == 3) {
                            if (arrowButton4.getStat() == 0) {
                                arrowButton4.setStat(3);
                                arrowButton3.setStat(0);
                                slot3.toFront();
                                slot3.addAction(moveTo(213, 220, 1f));
                            }else if (arrowButton4.getStat() != 0 && arrowButton5.getStat() == 0) {
                                arrowButton5.setStat(3);
                                arrowButton3.setStat(0);
                                slot3.toFront();
                                slot3.addAction(moveTo(213, 282, 1f));
                            }
                        } else if (arrowButton3.getStat() == 4) {
                            // Slots 4 to 6 move down: one step to position 2 at y 96, or a jump
                            // over it to position 1 at y 34.
                            if (arrowButton2.getStat() == 0) {
                                arrowButton2.setStat(4);
                                arrowButton3.setStat(0);
                                slot4.toFront();
                                slot4.addAction( moveTo(213, 96, 1f));
                            }else if (arrowButton2.getStat() != 0 && arrowButton1.getStat() == 0) {
                                arrowButton1.setStat(4);
                                arrowButton3.setStat(0);
                                slot4.toFront();
                                slot4.addAction(moveTo(213, 34, 1f));
                            }
                        } else if (arrowButton3.getStat() == 5) {
                            if (arrowButton2.getStat() == 0) {
                                arrowButton2.setStat(5);
                                arrowButton3.setStat(0);
                                slot5.toFront();
                                slot5.addAction(moveTo(213, 96, 1f));
                            }else if (arrowButton2.getStat() != 0 && arrowButton1.getStat() == 0) {
                                arrowButton1.setStat(5);
                                arrowButton3.setStat(0);
                                slot5.toFront();
                                slot5.addAction(moveTo(213, 34, 1f));
                            }
                        } else if (arrowButton3.getStat() == 6) {
                            if (arrowButton2.getStat() == 0) {
                                arrowButton2.setStat(6);
                                arrowButton3.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 96, 1f));
                            }else if (arrowButton2.getStat() != 0 && arrowButton1.getStat() == 0) {
                                arrowButton1.setStat(6);
                                arrowButton3.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 34, 1f));
                            }
                        }
                    }
                }
                return false;
            }
        });

        // Arrow button 4
        arrowButton4 = new ButStr(game, 206, 213,0);
        arrowButton4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (block) {
                    Blosk();
                    // Tapping the empty position passes this test as false, so it only triggers
                    // Blosk's lock and sound.
                    if (arrowButton4.getStat() != 0) {
                        if (arrowButton4.getStat() == 1) {
                            // Upward targets are position 5 at y 282 and, by jumping, position 6
                            // at y 344.
                            if (arrowButton5.getStat() == 0) {
                                arrowButton5.setStat(1);
                                arrowButton4.setStat(0);
                                slot1.toFront();
                                slot1.addAction( moveTo(213, 282, 1f));
                            }else if (arrowButton5.getStat() != 0 && arrowButton6.getStat() == 0) {
                                arrowButton6.setStat(1);
                                arrowButton4.setStat(0);
                                slot1.toFront();
                                slot1.addAction( moveTo(213, 344, 1f));
                            }
                        } else if (arrowButton4.getStat() == 2) {
                            if (arrowButton5.getStat() == 0) {
                                arrowButton5.setStat(2);
                                arrowButton4.setStat(0);
                                slot2.toFront();
                                slot2.addAction( moveTo(213, 282, 1f));
                            }else if (arrowButton5.getStat() != 0 && arrowButton6.getStat() == 0) {
                                arrowButton6.setStat(2);
                                arrowButton4.setStat(0);
                                slot2.toFront();
                                slot2.addAction( moveTo(213, 344, 1f));
                            }
                        } else if (arrowButton4.getStat() == 3) {
                            if (arrowButton5.getStat() == 0) {
                                arrowButton5.setStat(3);
                                arrowButton4.setStat(0);
                                slot3.toFront();
                                slot3.addAction(moveTo(213, 282, 1f));
                            }else if (arrowButton5.getStat() != 0 && arrowButton6.getStat() == 0) {
                                arrowButton6.setStat(3);
                                arrowButton4.setStat(0);
                                slot3.toFront();
                                slot3.addAction( moveTo(213, 344, 1f));
                            }
                        } else if (arrowButton4.getStat() == 4) {
                            // Downward targets are position 3 at y 158 and, by jumping, position 2
                            // at y 96.
                            if (arrowButton3.getStat() == 0) {
                                arrowButton3.setStat(4);
                                arrowButton4.setStat(0);
                                slot4.toFront();
                                slot4.addAction(moveTo(213, 158, 1f));
                            }else if (arrowButton3.getStat() != 0 && arrowButton2.getStat() == 0) {
                                arrowButton2.setStat(4);
                                arrowButton4.setStat(0);
                                slot4.toFront();
                                slot4.addAction(moveTo(213, 96, 1f));
                            }
                        } else if (arrowButton4.getStat() == 5) {
                            if (arrowButton3.getStat() == 0) {
                                arrowButton3.setStat(5);
                                arrowButton4.setStat(0);
                                slot5.toFront();
                                slot5.addAction(moveTo(213, 158, 1f));
                            }else if (arrowButton3.getStat() != 0 && arrowButton2.getStat() == 0) {
                                arrowButton2.setStat(5);
                                arrowButton4.setStat(0);
                                slot5.toFront();
                                slot5.addAction(moveTo(213, 96, 1f));
                            }
                        } else if (arrowButton4.getStat() == 6) {
                            if (arrowButton3.getStat() == 0) {
                                arrowButton3.setStat(6);
                                arrowButton4.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 158, 1f));
                            }else if (arrowButton3.getStat() != 0 && arrowButton2.getStat() == 0) {
                                arrowButton2.setStat(6);
                                arrowButton4.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 96, 1f));
                            }
                        }
                    }
                }
                return false;
            }
        });

        // Arrow button 5
        arrowButton5 = new ButStr(game, 206, 275,4);
        // Position 5, which starts with slot 4. Upward moves land on y 344 or 406, downward moves
        // on y 220 or 158.
        arrowButton5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (block) {
                    Blosk();
                    if (arrowButton5.getStat() != 0) {
                        if (arrowButton5.getStat() == 1) {
                            if (arrowButton6.getStat() == 0) {
                                arrowButton6.setStat(1);
                                arrowButton5.setStat(0);
                                slot1.toFront();
                                slot1.addAction(moveTo(213, 344, 1f));
                            }else if (arrowButton6.getStat() != 0 && arrowButton7.getStat() == 0) {
                                arrowButton7.setStat(1);
                                arrowButton5.setStat(0);
                                slot1.toFront();
                                slot1.addAction( moveTo(213, 406, 1f));
                            }
                        } else if (arrowButton5.getStat() == 2) {
                            if (arrowButton6.getStat() == 0) {
                                arrowButton6.setStat(2);
                                arrowButton5.setStat(0);
                                slot2.toFront();
                                slot2.addAction(moveTo(213, 344, 1f));
                            }else if (arrowButton6.getStat() != 0 && arrowButton7.getStat() == 0) {
                                arrowButton7.setStat(2);
                                arrowButton5.setStat(0);
                                slot2.toFront();
                                slot2.addAction( moveTo(213, 406, 1f));
                            }
                        } else if (arrowButton5.getStat() == 3) {
                            if (arrowButton6.getStat() == 0) {
                                arrowButton6.setStat(3);
                                arrowButton5.setStat(0);
                                slot3.toFront();
                                slot3.addAction(moveTo(213, 344, 1f));
                            }else if (arrowButton6.getStat() != 0 && arrowButton7.getStat() == 0) {
                                arrowButton7.setStat(3);
                                arrowButton5.setStat(0);
                                slot3.toFront();
                                slot3.addAction( moveTo(213, 406, 1f));
                            }
                        } else if (arrowButton5.getStat() == 4) {
                            if (arrowButton4.getStat() == 0) {
                                arrowButton4.setStat(4);
                                arrowButton5.setStat(0);
                                slot4.toFront();
                                slot4.addAction(moveTo(213, 220, 1f));
                            }else if (arrowButton4.getStat() != 0 && arrowButton3.getStat() == 0) {
                                arrowButton3.setStat(4);
                                arrowButton5.setStat(0);
                                slot4.toFront();
                                slot4.addAction(moveTo(213, 158, 1f));
                            }
                        } else if (arrowButton5.getStat() == 5) {
                            if (arrowButton4.getStat() == 0) {
                                arrowButton4.setStat(5);
                                arrowButton5.setStat(0);
                                slot5.toFront();
                                slot5.addAction(moveTo(213, 220, 1f));
                            }else if (arrowButton4.getStat() != 0 && arrowButton3.getStat() == 0) {
                                arrowButton3.setStat(5);
                                arrowButton5.setStat(0);
                                slot5.toFront();
                                slot5.addAction(moveTo(213, 158, 1f));
                            }
                        } else if (arrowButton5.getStat() == 6) {
                            if (arrowButton4.getStat() == 0) {
                                arrowButton4.setStat(6);
                                arrowButton5.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 220, 1f));
                            }else if (arrowButton4.getStat() != 0 && arrowButton3.getStat() == 0) {
                                arrowButton3.setStat(6);
                                arrowButton5.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 158, 1f));
                            }
                        }
                    }
                }
                return false;
            }
        });

        // Arrow button 6
        arrowButton6 = new ButStr(game, 206, 337,5);
        // Position 6, which starts with slot 5. Slots 1 to 3 here only have the step to position
        // 7, with nothing above it to jump to. Slot 4 never gets here, because it starts at
        // position 5 and only moves down.
        arrowButton6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (block) {
                    Blosk();
                    if (arrowButton6.getStat() != 0) {
                        if (arrowButton6.getStat() == 1) {
                            if (arrowButton7.getStat() == 0) {
                                arrowButton7.setStat(1);
                                arrowButton6.setStat(0);
                                slot1.toFront();
                                slot1.addAction(moveTo(213, 406, 1f));
                            }
                        } else if (arrowButton6.getStat() == 2) {
                            if (arrowButton7.getStat() == 0) {
                                arrowButton7.setStat(2);
                                arrowButton6.setStat(0);
                                slot2.toFront();
                                slot2.addAction(moveTo(213, 406, 1f));
                            }
                        } else if (arrowButton6.getStat() == 3) {
                            if (arrowButton7.getStat() == 0) {
                                arrowButton7.setStat(3);
                                arrowButton6.setStat(0);
                                slot3.toFront();
                                slot3.addAction(moveTo(213, 406, 1f));
                            }
                        } else if (arrowButton6.getStat() == 4) {

                        } else if (arrowButton6.getStat() == 5) {
                            // Slot 5 steps down to position 5 (y 282), or jumps to position 4 (y
                            // 220) when position 5 is taken.
                            if (arrowButton5.getStat() == 0) {
                                arrowButton5.setStat(5);
                                arrowButton6.setStat(0);
                                slot5.toFront();
                                slot5.addAction(moveTo(213, 282, 1f));
                            }else if (arrowButton5.getStat() != 0 && arrowButton4.getStat() == 0) {
                                arrowButton4.setStat(5);
                                arrowButton6.setStat(0);
                                slot5.toFront();
                                slot5.addAction(moveTo(213, 220, 1f));
                            }
                        } else if (arrowButton6.getStat() == 6) {
                            if (arrowButton5.getStat() == 0) {
                                arrowButton5.setStat(6);
                                arrowButton6.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 282, 1f));
                            }else if (arrowButton5.getStat() != 0 && arrowButton4.getStat() == 0) {
                                arrowButton4.setStat(6);
                                arrowButton6.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 220, 1f));
                            }
                        }
                    }
                }
                return false;
            }
        });

        // Arrow button 7
        arrowButton7 = new ButStr(game, 206, 399, 6);
        // Position 7, at the top, which starts with slot 6. Only slot 6 can move from here: slots
        // 1 to 3 that arrive are already at the top, and slots 4 and 5 start lower and only move
        // down.
        arrowButton7.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (block) {
                    Blosk();
                    if (arrowButton7.getStat() != 0) {
                        if (arrowButton7.getStat() == 1) {

                        } else if (arrowButton7.getStat() == 2) {

                        } else if (arrowButton7.getStat() == 3) {

                        } else if (arrowButton7.getStat() == 4) {

                        } else if (arrowButton7.getStat() == 5) {

                        } else if (arrowButton7.getStat() == 6) {
                            // Slot 6 steps down to y 344, or jumps over position 6 to y 282.
                            if (arrowButton6.getStat() == 0) {
                                arrowButton6.setStat(6);
                                arrowButton7.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 344, 1f));
                            }else if (arrowButton6.getStat() != 0 && arrowButton5.getStat() == 0) {
                                arrowButton5.setStat(6);
                                arrowButton7.setStat(0);
                                slot6.toFront();
                                slot6.addAction(moveTo(213, 282, 1f));
                            }
                        }
                    }
                    }
                return false;
            }
        });


        // Add all arrow buttons to the stage
        stage.addActor(arrowButton1);
        stage.addActor(arrowButton2);
        stage.addActor(arrowButton3);
        stage.addActor(arrowButton4);
        stage.addActor(arrowButton5);
        stage.addActor(arrowButton6);
        stage.addActor(arrowButton7);
    }

    /**
     * Places the six pieces at x 213 over positions 1 to 3 and 5 to 7, leaving y 220 (position 4)
     * empty. This matches the starting stats in createArrowButtons, and the reset handler repeats
     * the same coordinates.
     */
    private void createSlots() {
        slot1 = new VNbut(213, 34,1); // Initial position and ID for slot 1
        slot2 = new VNbut(213, 96,2); // Initial position and ID for slot 2
        slot3 = new VNbut(213, 158,3); // Initial position and ID for slot 3
        slot4 = new VNbut(213, 282,4); // Initial position and ID for slot 4
        slot5 = new VNbut(213, 344,5); // Initial position and ID for slot 5
        slot6 = new VNbut(213, 406,6); // Initial position and ID for slot 6
        stage.addActor(slot1);
        stage.addActor(slot2);
        stage.addActor(slot3);
        stage.addActor(slot4);
        stage.addActor(slot5);
        stage.addActor(slot6);
    }

    /**
     * Fetches the shared font, tints it, and adds a centred 380-wide label at the bottom with the
     * bundle text for key exxx. The font is the instance loaded by the asset manager, so the
     * FOREST tint applies wherever that loaded font is used.
     */
    private void Text() {
        mySmallFont  = Assets.manager.get("osn.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(1); // Align to center
        labEx.setPosition(448, 25);
        group1.addActor(labEx);
    }

    @Override
    public void show() {
        // Logs lname under a fixed tag each time this screen becomes active.
        Gdx.app.log("Set screen - ", lname);

        // On Android, the back key is delivered to the app instead of closing it.
        Gdx.input.setCatchBackKey(true);

        // Without this the stage's listeners receive no touches, and none of the buttons work.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // Clears to black before the stage redraws every actor.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Applies this viewport's screen area and camera before drawing.
        stage.getViewport().apply();
        // Advances running actions such as the one-second moveTo slides before the frame is drawn.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }
        // Prints the stats of the six positions the win test checks to standard output on every
        // frame; position 4 is left out, as in that test.
        System.out.println(arrowButton1.getStat()+" "+arrowButton2.getStat()+" "+arrowButton3.getStat()+" "+ arrowButton5.getStat()+" "+ arrowButton6.getStat()+" "+ arrowButton7.getStat());
        // The puzzle is solved when slots 4, 5 and 6 fill positions 1 to 3 and slots 1, 2 and 3
        // fill positions 5 to 7. Position 4 needs no test: every move only relocates an id and
        // zeroes its source, so the six ids always occupy six distinct positions and the seventh
        // is empty.
        if(!end && arrowButton1.getStat() == 4 && arrowButton2.getStat() == 5  && arrowButton3.getStat() == 6 && arrowButton5.getStat() == 1  && arrowButton6.getStat() == 2  && arrowButton7.getStat() == 3){
            end = true;
          // Tells the HUD this puzzle is finished.
          game.hud.setEnd1et(true);
           // Removing both buttons stops the player from resetting or leaving during the
           // two-second delay.
           exitBut.remove();
           sbros.remove();
           // Switches ActText to the success message.
           zam = 222;
            doropen.play();

            // After two seconds the screen disposes itself and returns to Podval, the same
            // destination as the exit button.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    game.setScreen(new Podval(game));
                }
            }, 2);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretched mapping from the 854 by 480 world to the new window size.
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
        bg.remove();
        stage.dispose();
        animObj.remove();
        romm.remove();
        labEx.remove();
        exitBut.remove();
        group1.remove();
        actText.remove();
    }
    /**
     * Back-layer actor that draws the frame image and the ff region at fixed offsets from its own
     * position, which stays at 0,0 as added. Both are looked up in the asset manager on every
     * draw.
     */
    private class Zadnik extends Actor {
        public Zadnik(){

        }
        @Override
        public void draw(Batch batch, float parentAlpha){
            super.draw(batch,parentAlpha);
            batch.draw(Assets.manager.get("img/fzsim.png", Texture.class), getX()+22, getY()+18);
            batch.draw(Assets.manager.get("img/zamPod.pack", TextureAtlas.class).findRegion("ff"), getX()+200, getY()+22);
        }
    }

    /**
     * Draws a wrapped, centred message 380 units wide at (448, 370). It shows the text for key
     * sbrs while unsolved and zamotkr once render has set zam to 222.
     */
    private class ActText extends Actor {
        public ActText(){

        }
        @Override
        public void draw(Batch batch, float parentAlpha){
            super.draw(batch,parentAlpha);
            // Compares against the exact value render assigns on a win; any other value keeps the
            // instruction text.
            if(zam == 222) {
                mySmallFont.draw(batch, game.myBundle.get("zamotkr"), getX() + 448, getY() + 370, 380, 1, true);
            }else {
                mySmallFont.draw(batch, game.myBundle.get("sbrs"), getX() + 448, getY() + 370, 380, 1, true);
            }
        }
    }
}
