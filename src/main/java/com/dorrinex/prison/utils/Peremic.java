/*
 * Implements a draggable puzzle piece for a scene2d stage that must be dropped into nine screen
 * slots in an order chosen by num. All progress lives in the shared game.hud: nine slot flags and
 * a step counter usp. Construction frees every slot and, when stp is true, attaches a
 * DragListener. Its drag handler centres the piece under the pointer and shrinks its bounds. Its
 * dragStop handler tests the piece's lower-left corner against nine rectangles: a hit on a free
 * slot claims it, snaps the piece there and then advances usp, opens a door, or reloads KoridE1; a
 * miss sends the piece home.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.lv.lv5.KoridE1;

public class Peremic extends Actor {
    /**
     * Hud flags and screen changes all go through this shared game object, so progress made here
     * outlives this actor and the current screen.
     */
    private EscapeFromPrison game;
    private Boolean stp;
    /**
     * Picks which of four slot orders dragStop applies. A value other than 1 to 4 matches no
     * block, so a drop does nothing and the piece stays where it fell, at its dragged size.
     */
    private int num;
    /**
     * startX and startY are the home position that a drop outside every free slot restores.
     */
    private float startX;
    private float startY;
    /**
     * True while the piece rests at its 100 by 24 bounds, false from the first drag event on. Only
     * a missed drop sets it back to true, and draw uses it to choose the image offset.
     */
    private Boolean pic;
    private Sound signal;
    private Sound open;
    private Sound doropen;
    /**
     * Inside the anonymous DragListener, this would mean the listener, so the actor is reached
     * through this field instead.
     */
    private Peremic invetDrag;

/**
 * Parameters x and y are the home position. num and stp are fixed for the life of the piece.
 */
public Peremic(EscapeFromPrison game, Boolean stp, int num, float x, float y){
    this.game = game;
    this.stp = stp;
    this.num = num;
    this.startX = x;
    this.startY = y;
    pic = true;
    // Every new Peremic marks all nine hud slots free again, so constructing a piece after drops
    // have been made reopens slots that earlier pieces had already claimed.
    game.hud.setSl1(true);
    game.hud.setSl2(true);
    game.hud.setSl3(true);
    game.hud.setSl4(true);
    game.hud.setSl5(true);
    game.hud.setSl6(true);
    game.hud.setSl7(true);
    game.hud.setSl8(true);
    game.hud.setSl9(true);
    // AssetManager.get throws if an asset is not loaded. These three sounds, and img/perm.png used
    // in draw, must already be loaded in Assets.manager.
    signal = Assets.manager.get("muz/signal.mp3", Sound.class);
    open = Assets.manager.get("muz/open.mp3", Sound.class);
    doropen = Assets.manager.get("muz/doropen.mp3", Sound.class);
    // Resting bounds of 100 by 24 are wider than the 42 by 10 used once dragged, so the area that
    // accepts the first touch is larger than the piece's later hit area.
    setBounds(startX, startY, 100, 24);
    setPosition(x, y);
    invetDrag = this;
    if (stp) {
        // The listener stays attached until a drop lands in a free slot, where clear() removes it.
        addListener(new DragListener() {
            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // x and y arrive in the actor's local coordinates, so moving by them minus half
                // the size puts the centre under the pointer. For example, at the resting size of
                // 100 by 24, a pointer at local (60, 20) moves the piece by (10, 8). Later events
                // use the shrunken half size of 21 by 5.
                moveBy (x - invetDrag.getWidth() / 2, y - invetDrag.getHeight() / 2);
                pic = false;
                // The shrink keeps the current corner. From here on, dragStop tests this
                // lower-left corner against the slots, not the pointer position.
                setBounds(invetDrag.getX(), invetDrag.getY(), 42, 10);
                // Logs the truncated corner on every drag event. These are the same coordinates
                // the slot rectangles are compared against.
                System.out.println((int)invetDrag.getX() + " " + (int)invetDrag.getY());
                // Raises the piece above its sibling actors so it is drawn over them while being
                // dragged.
                toFront();
            }

            // Nine drop slots; a slot taken out of the expected order plays the signal and reloads the corridor.
            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {
                // Order for num 1. Slot 2 advances usp with no check. Then slot 4 needs usp 1,
                // slot 6 needs 2, slot 9 needs 3 and slot 3 needs 4. Slot 1 at usp 5 opens door 1,
                // while slots 5, 7 and 8 always fail. The bounds are strict: a corner at (170,
                // 400) lies in slot 1, since 150 < 170 < 194 and 394 < 400 < 424.
                if (num == 1) {
                    // The test also needs the slot to be free. If slot 1 is taken, a drop here
                    // falls through the later rectangles to the final else and goes home.
                    if (invetDrag.getX() > 150 && invetDrag.getX() < 194 && invetDrag.getY() > 394 && invetDrag.getY() < 424 && game.hud.getSl1()) {
                        // The slot is claimed before usp is checked, so it is closed to every
                        // piece even when the step turns out wrong.
                        game.hud.setSl1(false);
                        invetDrag.setPosition(152, 409);
                        // Actor.clear removes this actor's listeners and actions, so a placed
                        // piece can no longer be dragged. It stays drawn with pic false at its
                        // snapped position.
                        clear();
                        // This is the last step: it succeeds only once the five earlier steps have
                        // brought usp to 5.
                        if (game.hud.getUsp() == 5) {
                            open.play();
                            // Plays the second sound at full volume alongside the first.
                            doropen.play(1);
                            // The zamkn1 and dor1 flags are stored on game.hud, so they survive
                            // the screen replacement that follows.
                            game.hud.setZamkn1(true);
                            game.hud.setDor1(true);
                            // The current screen is disposed before a fresh KoridE1 is set. Both
                            // success and failure therefore continue in a new corridor instance
                            // rather than in this screen.
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        } else {
                            signal.play();
                            // A wrong step sets popals on the shared hud before the reload, so the
                            // flag outlasts this screen.
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    }else if (invetDrag.getX() > 196 && invetDrag.getX() < 238 && invetDrag.getY() > 396 && invetDrag.getY() < 427 && game.hud.getSl2()){
                        game.hud.setSl2(false);
                        invetDrag.setPosition(196, 409);
                        clear();
                        open.play();
                        // The opening step for num 1 adds one to usp whatever its current value,
                        // unlike the checked steps.
                        game.hud.setUsp(game.hud.getUsp() + 1);
                    }else if (invetDrag.getX() > 240 && invetDrag.getX() < 283 && invetDrag.getY() > 390 && invetDrag.getY() < 429 && game.hud.getSl3()){
                        game.hud.setSl3(false);
                        invetDrag.setPosition(240, 409);
                        clear();
                        // Each middle step needs an exact usp. Here usp 4 becomes 5, which makes
                        // slot 1 the only winning drop left.
                        if (game.hud.getUsp() == 4){
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    }else if (invetDrag.getX() > 284 && invetDrag.getX() < 324 && invetDrag.getY() > 392 && invetDrag.getY() < 429 && game.hud.getSl4()){
                        game.hud.setSl4(false);
                        invetDrag.setPosition(283, 409);
                        clear();
                        if (game.hud.getUsp() == 1) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    }else if (invetDrag.getX() > 153 && invetDrag.getX() < 197 && invetDrag.getY() > 215 && invetDrag.getY() < 257 && game.hud.getSl5()){
                        // For num 1 slot 5 has no success branch: dropping here always plays the
                        // signal and reloads.
                        game.hud.setSl5(false);
                        invetDrag.setPosition(153, 231);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    }else if (invetDrag.getX() > 200 && invetDrag.getX() < 241 && invetDrag.getY() > 209 && invetDrag.getY() < 259 && game.hud.getSl6()){
                        game.hud.setSl6(false);
                        invetDrag.setPosition(198, 232);
                        clear();
                        if (game.hud.getUsp() == 2){
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    }else if (invetDrag.getX() > 243 && invetDrag.getX() < 284 && invetDrag.getY() > 210 && invetDrag.getY() < 257 && game.hud.getSl7()){
                        game.hud.setSl7(false);
                        invetDrag.setPosition(244, 233);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    }else if (invetDrag.getX() > 288 && invetDrag.getX() < 329 && invetDrag.getY() > 211 && invetDrag.getY() < 261 && game.hud.getSl8()){
                        game.hud.setSl8(false);
                        invetDrag.setPosition(288, 234);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    }else if (invetDrag.getX() > 332 && invetDrag.getX() < 374 && invetDrag.getY() > 211 && invetDrag.getY() < 259 && game.hud.getSl9()){
                        game.hud.setSl9(false);
                        invetDrag.setPosition(332, 234);
                        clear();
                        if (game.hud.getUsp() == 3){
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    }else {
                        // A miss restores the resting bounds, drawing mode and home corner. The
                        // listener stays attached, so the piece can be tried again.
                        invetDrag.setBounds(startX, startY, 100, 24);
                        pic=true;
                        invetDrag.setPosition(startX, startY);
                    }
                }
                // Order for num 2. Slot 8 advances usp with no check. Then slot 3 needs usp 1,
                // slot 6 needs 2, slot 1 needs 3 and slot 9 needs 4. Slot 2 at usp 5 opens door 2,
                // while slots 4, 5 and 7 always fail. The four num blocks are separate ifs, but
                // num matches at most one of them.
                if (num == 2) {
                    if (invetDrag.getX() > 150 && invetDrag.getX() < 194 && invetDrag.getY() > 394 && invetDrag.getY() < 424 && game.hud.getSl1()) {
                        game.hud.setSl1(false);
                        invetDrag.setPosition(152, 409);
                        clear();
                        if (game.hud.getUsp() == 3) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 196 && invetDrag.getX() < 238 && invetDrag.getY() > 396 && invetDrag.getY() < 427 && game.hud.getSl2()) {
                        game.hud.setSl2(false);
                        invetDrag.setPosition(196, 409);
                        clear();
                        // Slot 2 is num 2's final slot, so reaching usp 5 here sets zamkn2 and
                        // dor2.
                        if (game.hud.getUsp() == 5) {
                            open.play();
                            doropen.play(1);
                            game.hud.setZamkn2(true);
                            game.hud.setDor2(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 240 && invetDrag.getX() < 283 && invetDrag.getY() > 390 && invetDrag.getY() < 429 && game.hud.getSl3()) {
                        game.hud.setSl3(false);
                        invetDrag.setPosition(240, 409);
                        clear();
                        if (game.hud.getUsp() == 1) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 284 && invetDrag.getX() < 324 && invetDrag.getY() > 392 && invetDrag.getY() < 429 && game.hud.getSl4()) {
                        game.hud.setSl4(false);
                        invetDrag.setPosition(283, 409);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    } else if (invetDrag.getX() > 153 && invetDrag.getX() < 197 && invetDrag.getY() > 215 && invetDrag.getY() < 257 && game.hud.getSl5()) {
                        game.hud.setSl5(false);
                        invetDrag.setPosition(153, 231);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    } else if (invetDrag.getX() > 200 && invetDrag.getX() < 241 && invetDrag.getY() > 209 && invetDrag.getY() < 259 && game.hud.getSl6()) {
                        game.hud.setSl6(false);
                        invetDrag.setPosition(198, 232);
                        clear();
                        if (game.hud.getUsp() == 2) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 243 && invetDrag.getX() < 284 && invetDrag.getY() > 210 && invetDrag.getY() < 257 && game.hud.getSl7()) {
                        game.hud.setSl7(false);
                        invetDrag.setPosition(244, 233);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    } else if (invetDrag.getX() > 288 && invetDrag.getX() < 329 && invetDrag.getY() > 211 && invetDrag.getY() < 261 && game.hud.getSl8()) {
                        game.hud.setSl8(false);
                        invetDrag.setPosition(288, 234);
                        clear();
                        // The opening step for num 2 adds one to usp with no order check.
                        open.play();
                        game.hud.setUsp(game.hud.getUsp() + 1);
                    } else if (invetDrag.getX() > 332 && invetDrag.getX() < 374 && invetDrag.getY() > 211 && invetDrag.getY() < 259 && game.hud.getSl9()) {
                        game.hud.setSl9(false);
                        invetDrag.setPosition(332, 234);
                        clear();
                        // Usp 4 becomes 5, leaving slot 2 as the closing drop for this piece.
                        if (game.hud.getUsp() == 4) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else {
                        invetDrag.setBounds(startX, startY, 100, 24);
                        pic = true;
                        invetDrag.setPosition(startX, startY);
                    }
                }
                // Order for num 3. Slot 8 advances usp with no check. Then slot 1 needs usp 1,
                // slot 7 needs 2, slot 6 needs 3 and slot 2 needs 4. Slot 3 at usp 5 opens door 3,
                // while slots 4, 5 and 9 always fail.
                if (num == 3) {
                    if (invetDrag.getX() > 150 && invetDrag.getX() < 194 && invetDrag.getY() > 394 && invetDrag.getY() < 424 && game.hud.getSl1()) {
                        game.hud.setSl1(false);
                        invetDrag.setPosition(152, 409);
                        clear();
                        if (game.hud.getUsp() == 1) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 196 && invetDrag.getX() < 238 && invetDrag.getY() > 396 && invetDrag.getY() < 427 && game.hud.getSl2()) {
                        game.hud.setSl2(false);
                        invetDrag.setPosition(196, 409);
                        clear();
                        if (game.hud.getUsp() == 4) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 240 && invetDrag.getX() < 283 && invetDrag.getY() > 390 && invetDrag.getY() < 429 && game.hud.getSl3()) {
                        game.hud.setSl3(false);
                        invetDrag.setPosition(240, 409);
                        clear();
                        // Num 3 finishes in slot 3 and sets zamkn3 and dor3 before the corridor
                        // reloads.
                        if (game.hud.getUsp() == 5) {
                            open.play();
                            doropen.play(1);
                            game.hud.setZamkn3(true);
                            game.hud.setDor3(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 284 && invetDrag.getX() < 324 && invetDrag.getY() > 392 && invetDrag.getY() < 429 && game.hud.getSl4()) {
                        game.hud.setSl4(false);
                        invetDrag.setPosition(283, 409);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    } else if (invetDrag.getX() > 153 && invetDrag.getX() < 197 && invetDrag.getY() > 215 && invetDrag.getY() < 257 && game.hud.getSl5()) {
                        game.hud.setSl5(false);
                        invetDrag.setPosition(153, 231);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    } else if (invetDrag.getX() > 200 && invetDrag.getX() < 241 && invetDrag.getY() > 209 && invetDrag.getY() < 259 && game.hud.getSl6()) {
                        game.hud.setSl6(false);
                        invetDrag.setPosition(198, 232);
                        clear();
                        if (game.hud.getUsp() == 3) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 243 && invetDrag.getX() < 284 && invetDrag.getY() > 210 && invetDrag.getY() < 257 && game.hud.getSl7()) {
                        game.hud.setSl7(false);
                        invetDrag.setPosition(244, 233);
                        clear();
                        if (game.hud.getUsp() == 2) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 288 && invetDrag.getX() < 329 && invetDrag.getY() > 211 && invetDrag.getY() < 261 && game.hud.getSl8()) {
                        game.hud.setSl8(false);
                        invetDrag.setPosition(288, 234);
                        clear();
                        // The opening step for num 3 adds one to usp whatever it holds.
                        open.play();
                        game.hud.setUsp(game.hud.getUsp() + 1);
                    } else if (invetDrag.getX() > 332 && invetDrag.getX() < 374 && invetDrag.getY() > 211 && invetDrag.getY() < 259 && game.hud.getSl9()) {
                        game.hud.setSl9(false);
                        invetDrag.setPosition(332, 234);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    } else {
                        invetDrag.setBounds(startX, startY, 100, 24);
                        pic = true;
                        invetDrag.setPosition(startX, startY);
                    }
                }
                // Order for num 4. Slot 8 advances usp with no check. Then slot 6 needs usp 1,
                // slot 4 needs 2, slot 9 needs 3 and slot 7 needs 4. Slot 5 at usp 5 opens door 4,
                // while slots 1, 2 and 3 always fail.
                if (num == 4) {
                    // All four pieces read and advance the same usp counter and the same slot
                    // flags. Drops made with different pieces therefore count toward one shared
                    // sequence.
                    if (invetDrag.getX() > 150 && invetDrag.getX() < 194 && invetDrag.getY() > 394 && invetDrag.getY() < 424 && game.hud.getSl1()) {
                        game.hud.setSl1(false);
                        invetDrag.setPosition(152, 409);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    } else if (invetDrag.getX() > 196 && invetDrag.getX() < 238 && invetDrag.getY() > 396 && invetDrag.getY() < 427 && game.hud.getSl2()) {
                        game.hud.setSl2(false);
                        invetDrag.setPosition(196, 409);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    } else if (invetDrag.getX() > 240 && invetDrag.getX() < 283 && invetDrag.getY() > 390 && invetDrag.getY() < 429 && game.hud.getSl3()) {
                        game.hud.setSl3(false);
                        invetDrag.setPosition(240, 409);
                        clear();
                        signal.play();
                        game.hud.setPopals(true);
                        game.getScreen().dispose();
                        game.setScreen(new KoridE1(game));
                    } else if (invetDrag.getX() > 284 && invetDrag.getX() < 324 && invetDrag.getY() > 392 && invetDrag.getY() < 429 && game.hud.getSl4()) {
                        game.hud.setSl4(false);
                        invetDrag.setPosition(283, 409);
                        clear();
                        if (game.hud.getUsp() == 2) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 153 && invetDrag.getX() < 197 && invetDrag.getY() > 215 && invetDrag.getY() < 257 && game.hud.getSl5()) {
                        game.hud.setSl5(false);
                        invetDrag.setPosition(153, 231);
                        clear();
                        // Num 4 finishes in slot 5 and sets zamkn4 and dor4.
                        if (game.hud.getUsp() == 5) {
                            open.play();
                            doropen.play(1);
                            game.hud.setZamkn4(true);
                            game.hud.setDor4(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 200 && invetDrag.getX() < 241 && invetDrag.getY() > 209 && invetDrag.getY() < 259 && game.hud.getSl6()) {
                        game.hud.setSl6(false);
                        invetDrag.setPosition(198, 232);
                        clear();
                        if (game.hud.getUsp() == 1) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 243 && invetDrag.getX() < 284 && invetDrag.getY() > 210 && invetDrag.getY() < 257 && game.hud.getSl7()) {
                        game.hud.setSl7(false);
                        invetDrag.setPosition(244, 233);
                        clear();
                        if (game.hud.getUsp() == 4) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else if (invetDrag.getX() > 288 && invetDrag.getX() < 329 && invetDrag.getY() > 211 && invetDrag.getY() < 261 && game.hud.getSl8()) {
                        game.hud.setSl8(false);
                        invetDrag.setPosition(288, 234);
                        clear();
                        // The opening step for num 4 adds one to usp with no check.
                        open.play();
                        game.hud.setUsp(game.hud.getUsp() + 1);
                    } else if (invetDrag.getX() > 332 && invetDrag.getX() < 374 && invetDrag.getY() > 211 && invetDrag.getY() < 259 && game.hud.getSl9()) {
                        game.hud.setSl9(false);
                        invetDrag.setPosition(332, 234);
                        clear();
                        if (game.hud.getUsp() == 3) {
                            open.play();
                            game.hud.setUsp(game.hud.getUsp() + 1);
                        } else {
                            signal.play();
                            game.hud.setPopals(true);
                            game.getScreen().dispose();
                            game.setScreen(new KoridE1(game));
                        }
                    } else {
                        // Home again at the resting size, with pic true, so draw goes back to the
                        // offset image.
                        invetDrag.setBounds(startX, startY, 100, 24);
                        pic = true;
                        invetDrag.setPosition(startX, startY);
                    }
                }
            }
        });
    }
}
/**
 * Draws the same texture in both states and differs only in where it is placed relative to the
 * actor's corner.
 */
@Override
    public void draw(Batch batch, float parentAlpha){
    // The Actor base draw runs first; the image is then drawn on top using the current batch.
    super.draw(batch, parentAlpha);
    if (pic) {
        // While resting, the image is shifted by (29, 7) inside the wider 100 by 24 bounds. For
        // example, a piece whose corner is at (300, 100) is drawn from (329, 107).
        batch.draw(Assets.manager.get("img/perm.png", Texture.class), getX() + 29, getY() + 7);
    }else{
        // Once dragged or placed, the image is drawn from the corner of the 42 by 10 bounds, at
        // the position the slot tests use.
        batch.draw(Assets.manager.get("img/perm.png", Texture.class), getX(), getY());
    }
    }
}
