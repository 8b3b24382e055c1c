/*
 * Drives chapter 2 through GameHarness taps, drags and waits. One test walks from Vhod through the
 * locks, the shower valves, the terminal and the alarm panel to the move into chapter 3, another
 * checks the terminal's door label, and a third checks the two deaths. The valve helpers read the
 * three valve positions from the hud and turn each differing valve one step per pass. They wait
 * for those turns to settle before reading again, so each pass starts from positions that are no
 * longer changing. Wires are picked through Chapter1Test.WIRE from indices the hud holds.
 */
package com.dorrinex.prison;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrinex.prison.lv.lv2.Dush1;
import com.dorrinex.prison.lv.lv2.MonicLVL2;
import com.dorrinex.prison.lv.lv2.Post;
import com.dorrinex.prison.lv.lv2.SignalLVL2;
import com.dorrinex.prison.lv.lv2.Vhod;
import com.dorrinex.prison.lv.lv2.VrCam;
import com.dorrinex.prison.lv.lv2.ZamokLVL21;
import com.dorrinex.prison.lv.lv2.ZamokLVL22;
import com.dorrinex.prison.lv.lv2.ZamokLVL23;

import java.util.Arrays;

import org.junit.Test;

/** Chapter 2 played through its screens: the walk to chapter 3, the terminal's door label and the rules of valves and wires. */
public class Chapter2Test extends GameHarness {
    /** From Vhod: the terminal, opened with its code. */
    void openTerminal() {
        tap("monic");
        tap("pass");
        // Each digit goes to the current input processor as its own keyTyped call inside onGdx,
        // after the tap on pass and before okBut.
        for (char c : "389127".toCharArray()) onGdx(() -> Gdx.input.getInputProcessor().keyTyped(c));
        tap("okBut");
    }

    int[] valveStates() {
        return new int[] {game.hud.getKran1St(), game.hud.getKran2St(), game.hud.getKran3St()};
    }

    /** Opens a valve close-up from its shower room, turns the valve once and walks back out while it turns. */
    void turn() {
        tap("kran");
        tap("kran");
        tap("exitBut");
    }

    /** From Dush1: turns the valves of Dush1, Dush2 and Dush3 to the given positions, all three turning at once. */
    void valves(int... want) {
        // Each pass rereads the positions and stops once all three equal want. A valve that
        // already matches is never turned, so one pass turns every differing valve exactly one
        // step. Dush3 is reached only through Dush2, which is why the walk goes Dush2, Dush3, back
        // to Dush2, then Dush1.
        for (int[] was; !Arrays.equals(was = onGdx(this::valveStates), want); ) {
            if (was[0] != want[0]) turn();
            if (was[1] != want[1] || was[2] != want[2]) {
                tap("arrowDush2");
                if (was[1] != want[1]) turn();
                if (was[2] != want[2]) {
                    tap("arrowDush3");
                    turn();
                    tap("arrowDush2");
                }
                tap("arrowDush1");
            }
            // was is reassigned by the loop, so the lambda needs this effectively final copy.
            // Example: was {2,4,3} and want {2,5,3} turn only Dush2, and the wait ends once its
            // position is no longer 4.
            int[] from = was;
            waitUntil("the valves", 5, () -> {
                int[] now = valveStates();
                for (int j = 0; j < 3; j++) if (from[j] != want[j] && now[j] == from[j]) return false;
                return true;
            });
        }
    }

    /** Sets the valves, then opens the panel valve that needs them and goes back to Dush1 once it is open. */
    void panel(String valve, int... want) {
        valves(want);
        tap("kranpan");
        tap(valve);
        // The exit tap waits until the current screen's group1, read by reflection, has come to x
        // 0.
        waitUntil("the panel valve", 5, () -> ((Actor) field(game.getScreen(), "group1")).getX() == 0);
        tap("exitBut");
    }

    @Test
    public void chapterTwoPlaysThroughToChapterThree() {
        openChapter(2);
        waitScreen(Vhod.class, 60);
        closeDialogs();
        waitUntil("the zoom-in", 3, () -> ((Actor) field(game.getScreen(), "glGroup")).getScaleX() == 1);
        useSlot(0, 434, -150);
        waitScreen(ZamokLVL21.class);
        pick("DUDUDUUDDDU");
        waitScreen(VrCam.class, 5);
        tap("kluchBut");
        answer();
        tap("arrowVhod");
        useSlot(0, 117, -135);
        waitScreen(ZamokLVL22.class);
        pick("DDDUD");
        waitScreen(Vhod.class, 5);
        answer();

        tap("arrowDush1");
        tap("arrowDush2");
        useSlot(1, 177, -110);
        answer();
        tap("arrowDush3");
        useSlot(2, 617, -147);
        answer();
        tap("arrowDush2");
        tap("arrowDush1");
        // The five panel valves open in this order, each after its own three positions. The sixth,
        // kran2, follows valves(1, 3, 2) and returns the game to Dush1 by itself.
        panel("kran5", 2, 4, 3);
        panel("kran1", 4, 5, 1);
        panel("kran3", 5, 2, 4);
        panel("kran6", 5, 1, 4);
        panel("kran4", 3, 3, 5);
        valves(1, 3, 2);
        tap("kranpan");
        tap("kran2");
        waitScreen(Dush1.class, 6);
        // the burst pipe calls the guard from Post: wait it out at the terminal, opening the door on the way
        answer();
        tap("arrowVhod");
        openTerminal();
        tap("otkrBut");
        // The player stays on the terminal screen while the guard gets up to 9 s to reach Dush1.
        waitUntil("the guard in Dush1", 9, () -> "Dush1".equals(game.hud.getPosSecLvl2()));
        tap("exitBut");
        tap("arrowPost");
        assertScreen(Post.class);
        useSlot(0, 397, -147);
        waitScreen(ZamokLVL23.class);
        pick("DDUU");
        waitScreen(Post.class, 5);
        answer();
        tap("shitok");
        // Two wires are cut, each picked by mapping a hud index through Chapter1Test.WIRE. After
        // the second cut the game goes back to Post.
        tap(Chapter1Test.WIRE[onGdx(() -> game.hud.getProvotklSigLVL21())]);
        tap(Chapter1Test.WIRE[onGdx(() -> game.hud.getProvotklSigLVL22())]);
        waitScreen(Post.class, 5);
        tap("arrowEnd");
        tap("invizButon");
        waitScreen(Perehod.class, 10);
        assertEquals(3, (int) onGdx(() -> game.getPrefs().getInteger("lvl")));
        assertEquals(3, (int) onGdx(() -> game.hud.getTimeLVL()));
    }

    @Test
    public void terminalDoorLabelShowsTheStoredState() {
        openChapter(2);
        waitScreen(Vhod.class, 60);
        closeDialogs();
        openTerminal();
        tap("otkrBut");
        String closed = onGdx(() -> game.myBundle.get("zacr"));
        // Both right after otkrBut and on a fresh visit to MonicLVL2, the label must read the
        // bundle's zacr text.
        assertEquals(closed, ((Label) field("str2")).getText().toString());
        tap("exitBut");
        tap("monic");
        assertScreen(MonicLVL2.class);
        assertEquals(closed, ((Label) field("str2")).getText().toString());
    }

    @Test
    public void wrongValveBurstsThePipeAndWrongWireSetsOffTheAlarm() {
        openChapter(2);
        waitScreen(Vhod.class, 60);
        closeDialogs();
        tap("arrowDush1");
        tap("kranpan");
        tap("kran1");
        waitScreen(End.class, 5);
        assertEquals(onGdx(() -> game.myBundle.get("trbvz")), field("txt"));
        // A touch at 427, 240 on End restarts the chapter at Vhod.
        onGdx(() -> Gdx.input.getInputProcessor().touchDown(427, 240, 0, 0));
        waitScreen(Vhod.class);
        closeDialogs();
        // as after the guard's walk to the showers
        onGdx(() -> { game.hud.setPosSecLvl2("Dush1"); return null; });
        tap("arrowPost");
        tap("shitok");
        assertScreen(SignalLVL2.class);
        int right = onGdx(() -> game.hud.getProvotklSigLVL21()), other = onGdx(() -> game.hud.getProvotklSigLVL22()), wrong = 0;
        while (wrong == right || wrong == other) wrong++;
        tap(Chapter1Test.WIRE[right]);
        // After a right wire the panel's group1 is still at x 0, so the panel stays open for the
        // next cut.
        assertEquals(0f, ((Actor) field("group1")).getX(), 0);
        tap(Chapter1Test.WIRE[wrong]);
        waitScreen(End.class, 5);
        assertEquals(onGdx(() -> game.myBundle.get("srabsignal")), field("txt"));
        // events must hold exactly these two death records, in the order the deaths happened.
        assertEquals(Arrays.asList("Смерть {\"Глава2\":\"ПрорвалоТрубу\"}", "Смерть {\"Глава2\":\"СработалаСигнализация\"}"), events);
    }
}
