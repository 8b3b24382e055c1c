/*
 * Plays chapter 6 on a 3x3 grid of rooms numbered 1 to 9 row by row, reading the monster's room
 * from the hud before every step. step() runs a breadth-first search back from the target around
 * that room. move() taps the button the current room uses for that neighbour and checks the player
 * arrived, and go() repeats the two until the target is reached. The main test walks the rooms
 * turning each valve, reading the diary buttons and collecting items, then taps through the ending
 * to LevelSelect. The second test checks the monster's warnings and the two deaths.
 */
package com.dorrinex.prison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.lv.level6.End61;
import com.dorrinex.prison.lv.level6.S1;
import com.dorrinex.prison.lv.level6.ZamokLVL61;
import com.dorrinex.prison.utils.InvizButon;

import java.lang.reflect.Field;
import java.util.ArrayDeque;

import org.junit.Test;

/** Chapter 6: the 3x3 flooded rooms with the monster, the power, the valves and the way out. */
public class Chapter6Test extends GameHarness {

    private int room() {
        return onGdx(() -> game.hud.getPositionPlayer());
    }

    private int monster() {
        return onGdx(() -> game.hud.monster.getMpos());
    }

    private static boolean near(int a, int b) {
        // A room maps to row (n-1)/3 and column (n-1)%3, and two rooms are neighbours when these
        // differ by one in total. Example: rooms 2 and 5 give rows 0 and 1 with column 1 for both,
        // so true; rooms 3 and 4 differ by one row and two columns, so false.
        return Math.abs((a - 1) / 3 - (b - 1) / 3) + Math.abs((a - 1) % 3 - (b - 1) % 3) == 1;
    }

    /** The next room on the shortest way from one room to another around the given cell. */
    private static int step(int from, int to, int avoid) {
        // prev[n] holds the room one step nearer to the target, and 0 marks a room not yet
        // reached. Index 0 is no room, so an avoid of 0 blocks nothing.
        int[] prev = new int[10];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        if (to != avoid) queue.add(to);
        prev[to] = to;
        while (!queue.isEmpty()) {
            int r = queue.poll();
            for (int n = 1; n <= 9; n++) {
                if (near(r, n) && prev[n] == 0 && n != avoid) {
                    prev[n] = r;
                    queue.add(n);
                }
            }
        }
        // Example: from 1 to 3 around 2, the search reaches 6, then 5 and 9, then 4 and 8, then 1
        // with prev 4, so the step is 4. When the target itself is avoided, the first neighbour in
        // number order that is not avoided is used instead.
        if (to != avoid && prev[from] != 0) return prev[from];
        for (int n = 1; n <= 9; n++) if (near(from, n) && n != avoid) return n;
        throw new AssertionError("no way out of " + from);
    }

    /** Takes the room's own arrow to a neighbouring room. */
    private void move(int to) {
        int from = room();
        // Room 1 has its own two buttons, rooms 3 and 6 use toS, room 5 uses arrowToS and the
        // other rooms use goS, each followed by the target room.
        tap(from == 1 ? (to == 2 ? "exitOneButton" : "roomFourButton")
                : from == 3 || from == 6 ? "toS" + to + "Button" : from == 5 ? "arrowToS" + to + "Button" : "goS" + to);
        assertEquals(to, room());
    }

    /** Walks to the room around the monster, reading its cell before each step as the warnings tell it. */
    private void go(int to) {
        while (room() != to) {
            // The monster's room is reread before every step, so each step goes around where it is
            // now.
            move(step(room(), to, monster()));
            closeDialogs();
        }
    }

    /** Opens the room's valve, turns it to the position and goes back. */
    private void valve(int position) {
        tap(room() == 3 ? "craneButton" : "kran");
        // Position 1 means no turn at all, and each further turn waits 2.3 s before the next.
        for (int i = 1; i < position; i++) {
            tap("kran");
            run(2.3);
        }
        tap("exitBut");
        closeDialogs();
    }

    private void readDiary() {
        // Every field of the current screen named with dnev (except dnevnik) or with diaryButton
        // is tapped and its dialog closed. getDeclaredFields gives no fixed order.
        for (Field f : screen().getClass().getDeclaredFields()) {
            if (f.getName().startsWith("dnev") && !f.getName().equals("dnevnik") || f.getName().startsWith("diaryButton")) {
                tap(f.getName());
                closeDialogs();
            }
        }
    }

    private void enterS1() {
        openChapter(6);
        waitScreen(S1.class, 60);
        run(1.6);
        closeDialogs();
    }

    private void assertDeath(String key) {
        waitScreen(End.class, 6);
        assertEquals(onGdx(() -> game.myBundle.get(key)), field("txt"));
    }

    @Test
    public void chapterSixPlaysThroughToTheEnd() {
        enterS1();
        readDiary();
        go(2);
        readDiary();
        valve(3);
        go(3);
        readDiary();
        use(1, 100, -200); // the pin on the barman's lock
        assertScreen(ZamokLVL61.class);
        for (char c : "DUDDUUDUDDUUUDDDUUUDD".toCharArray()) {
            tap(c == 'U' ? "verh" : "niz");
            run(0.6);
        }
        waitUntil("the gloves", 5, () -> game.hud.getPerch7());
        closeDialogs();
        valve(1);
        go(6);
        readDiary();
        tap("takeBenz");
        closeDialogs();
        valve(3);
        go(5);
        readDiary();
        tap("takeKey");
        closeDialogs();
        valve(2);
        go(4);
        readDiary();
        use(13, 600, -200); // the canister into the generator
        tap("gen");
        closeDialogs();
        assertTrue(onGdx(() -> game.hud.getZalilBenz() && game.hud.getGenerPer()));
        valve(5);
        go(7);
        readDiary();
        use(12, 430, -100); // the key in the switchboard
        tap("elec");
        closeDialogs();
        assertTrue(onGdx(() -> game.hud.getElectr7()));
        valve(1);
        go(8);
        readDiary();
        valve(4);
        go(9);
        readDiary();
        valve(2);
        go(1);
        tap("waterButton");
        closeDialogs();
        assertTrue(onGdx(() -> game.hud.getProshel()));
        go(9);
        tap("goEnd");
        assertScreen(End61.class);
        // Taps invizButon every 0.2 s, for up to 30 s of wall time, until the ending hands over to
        // LevelSelect.
        long end = System.nanoTime() + 30_000_000_000L;
        while (!(screen() instanceof LevelSelect) && System.nanoTime() < end) {
            tap("invizButon");
            run(0.2);
        }
        assertScreen(LevelSelect.class);
        assertFalse(onGdx(() -> Assets.manager.isLoaded("levels/c6/1.jpg")));
    }

    @Test
    public void monsterWarnsNextDoorAndKillsInItsRoomAndTheGeneratorKillsWithoutGloves() {
        enterS1();
        boolean warned = false;
        for (int i = 0; i < 40 && !warned; i++) {
            int m = monster();
            // When the monster is next door, the step avoids its room and so falls back to the
            // first other neighbour. Otherwise an avoid of 0 lets the step head towards it.
            move(step(room(), m, near(room(), m) ? m : 0)); // away from it when next door, else towards it
            // A warning is the state-7 dialog with invizButon at x 0. When getDviMonstr is not 0
            // the check is skipped; otherwise the warning must show exactly when the new room
            // borders the monster's room read before the move.
            boolean moved = onGdx(() -> game.hud.getDviMonstr() == 0);
            InvizButon b = byType(InvizButon.class);
            boolean dialog = onGdx(() -> game.hud.getSostInviz() == 7 && b.getX() == 0);
            if (!moved) assertEquals("warning in room " + room() + " with the monster in " + m, near(room(), m), dialog);
            warned = dialog && !moved;
            closeDialogs();
        }
        assertTrue(warned);
        // Walking into the monster's room must end with the mons text.
        move(monster());
        assertDeath("mons");

        tap((Actor) field("bg"));
        waitScreen(S1.class);
        run(1.6);
        closeDialogs();
        go(6);
        tap("takeBenz");
        closeDialogs();
        // The generator is tapped without the gloves from room 3's lock, which must end with the
        // tokded text.
        go(4);
        use(13, 600, -200);
        tap("gen");
        assertDeath("tokded");
    }
}
