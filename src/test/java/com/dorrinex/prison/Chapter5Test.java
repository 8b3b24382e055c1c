/*
 * Plays chapter 5 through GameHarness: the corridor lock by up and down taps, and four panels
 * filled by dragging tokens onto fixed slot points. Then come the alarm wires, the symbol lock,
 * whose dials are tapped until they match the hud's code, the arrow lock and the steps of the
 * ending. The hud helper calls a hud getter by name through reflection inside onGdx, which lets
 * dials() loop over the six numbered getter pairs. A second test checks that a wrong token, and
 * entering the basement with the alarm still on, both end in the guard's capture.
 */
package com.dorrinex.prison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplicationLogger;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.lv.lv5.End1;
import com.dorrinex.prison.lv.lv5.KoridE1;
import com.dorrinex.prison.lv.lv5.Podval;
import com.dorrinex.prison.lv.lv5.SignalLVL5;
import com.dorrinex.prison.lv.lv5.ZamStrelki;
import com.dorrinex.prison.lv.lv5.ZamokLVL51;
import com.dorrinex.prison.lv.lv5.ZamokSimbol5;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/** Chapter 5: the corridor, its lock, the four panels, the alarm, the basement and the ending. */
public class Chapter5Test extends GameHarness {
    // where each of the nine panel slots snaps a token (Peremic)
    private static final int[][] SLOT = {{152, 409}, {196, 409}, {240, 409}, {283, 409}, {153, 231}, {198, 232}, {244, 233}, {288, 234}, {332, 234}};

    private void enterCorridor() {
        openChapter(5);
        waitScreen(KoridE1.class, 60);
        run(1.6);
        closeDialogs();
    }

    /** Takes the next token off the pile and drops it on the slot (1..9). */
    private void token(int slot) {
        // Every token starts at stage point 251, 129 and is dropped 31 and 10 past its slot's
        // point, so slot 1 becomes 183, 419.
        drag(field("stage"), 251, 129, SLOT[slot - 1][0] + 31, SLOT[slot - 1][1] + 10);
    }

    /** Turns the six dials of the symbol lock to the code (the digits Karc4's note shows). */
    private void dials() {
        for (int i = 1; i <= 6; i++) {
            String n = "" + i;
            while (hud("getSim" + n) != hud("getSymKod" + n)) tap("i" + n);
        }
    }

    private int hud(String getter) {
        // The getter is found by name on the hud's class, invoked on the game thread, and its
        // result is unboxed.
        return onGdx(() -> (Integer) game.hud.getClass().getMethod(getter).invoke(game.hud));
    }

    private void caughtByTheGuard() {
        // The guard counts as arrived once the hud's state reaches 12 within 5 s. The tap then
        // shows End with the zaspripop text.
        waitUntil("the guard", 5, () -> game.hud.getSostInviz() == 12);
        tap("invizButon");
        assertScreen(End.class);
        assertEquals(onGdx(() -> game.myBundle.get("zaspripop")), field("txt"));
    }

    @Test
    public void chapterFivePlaysThroughToChapterSix() {
        enterCorridor();
        drag(field("stage"), 50, 427, 800, 184); // the pin on the lock
        assertScreen(ZamokLVL51.class);
        // Each lock move waits 0.6 s before the next tap.
        for (char c : "DDDDDDDDDUDDDUDUUUUDU".toCharArray()) {
            tap(c == 'U' ? "verh" : "niz");
            run(0.6);
        }
        waitScreen(KoridE1.class, 5);
        assertTrue(onGdx(() -> game.hud.getZam51()));
        closeDialogs();

        // Token slots for panels 1 to 4, in drop order. After the sixth token of each panel the
        // screen is back in KoridE1.
        int[][] orders = {{2, 4, 6, 9, 3, 1}, {8, 3, 6, 1, 9, 2}, {8, 1, 7, 6, 2, 3}, {8, 6, 4, 9, 7, 5}};
        for (int p = 1; p <= 4; p++) {
            tap("el" + p);
            for (int s : orders[p - 1]) token(s);
            assertScreen(KoridE1.class);
            closeDialogs();
            tap("goK" + p); // the opened cell and its note
            tap("listM");
            closeDialogs();
            tap("goK");
            assertScreen(KoridE1.class);
        }
        assertTrue(onGdx(() -> game.hud.getDor1() && game.hud.getDor2() && game.hud.getDor3() && game.hud.getDor4()));

        tap("sig");
        assertScreen(SignalLVL5.class);
        // Here the wires go in a fixed order, not through indices read from the hud.
        for (String wire : new String[] {"p2", "p4", "p3", "p1", "p5"}) tap(wire);
        waitScreen(KoridE1.class, 5);
        assertTrue(onGdx(() -> game.hud.getSignOkl4()));

        tap("goPodval");
        assertScreen(ZamokSimbol5.class);
        dials();
        waitScreen(Podval.class, 5);
        tap("goZ");
        assertScreen(ZamStrelki.class);
        for (int a : new int[] {3, 5, 6, 4, 2, 1, 3, 5, 7, 6, 4, 2, 3, 5, 4}) {
            tap("arrowButton" + a);
            run(1.1);
        }
        waitScreen(Podval.class, 5);
        waitUntil("the closing words", 2, () -> game.hud.getSostInviz() == 17);
        tap("invizButon");
        waitScreen(End1.class, 5);

        // Each of steps 100 to 107 is tapped only once the state has reached it and invizButon is
        // back at x 0, so no tap falls between steps.
        for (int step = 100; step <= 107; step++) {
            int s = step;
            waitUntil("step " + s, 10, () -> game.hud.getSostInviz() == s && ((Actor) field(game.getScreen(), "invizButon")).getX() == 0);
            tap("invizButon");
        }
        waitUntil("step 108", 2, () -> game.hud.getSostInviz() == 108);
        // Just before the last taps, a logger that records every message replaces the app's
        // logger. CopyOnWriteArrayList lets the logger add and the later read happen without
        // locking.
        List<String> shown = new CopyOnWriteArrayList<>();
        onGdx(() -> {
            Gdx.app.setApplicationLogger(new HeadlessApplicationLogger() {
                public void log(String tag, String message) { shown.add(message); super.log(tag, message); }
            });
            return null;
        });
        tap("invizButon");
        tap("invizButon"); // a double tap hands on once
        waitScreen(Perehod.class, 5);
        run(2.5);
        // Exactly one Load message shows that the double tap led to a single load. Chapter 5's
        // image is unloaded while the inventory image stays loaded.
        assertEquals(1, shown.stream().filter("Load"::equals).count());
        assertEquals(6, (int) onGdx(() -> game.hud.getLvl()));
        assertFalse(onGdx(() -> Assets.manager.isLoaded("levels/c5/korid.jpg")));
        assertTrue(onGdx(() -> Assets.manager.isLoaded("invent.png")));
    }

    @Test
    public void guardCatchesAWrongTokenAndTheOpenBasement() {
        enterCorridor();
        tap("el1");
        token(2);
        token(5); // slot 5 is never right on panel 1
        assertScreen(KoridE1.class);
        caughtByTheGuard();

        // Tapping End's bg restarts the chapter in KoridE1.
        tap((Actor) field("bg"));
        waitScreen(KoridE1.class);
        run(1.6);
        closeDialogs();
        tap("goPodval");
        dials();
        waitScreen(Podval.class, 5); // the alarm is still on
        caughtByTheGuard();
    }
}
