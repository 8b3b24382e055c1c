package com.dorrinex.prison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.dorrinex.prison.lv.lv4.KoridE2;
import com.dorrinex.prison.lv.lv4.NachKab;
import com.dorrinex.prison.lv.lv4.PostOh;

import org.junit.Test;

/** Chapter 4 (KoridE2 .. PostOh) played through its screens, and the rules it rests on. */
public class Chapter4Test extends GameHarness {

    /** Chapter 4 from the menu, past the intro (which gives the pin). */
    private void start() {
        openChapter(4);
        waitScreen(KoridE2.class, 60);
        run(1.6);
        closeDialogs();
    }

    /** Types the code into the open terminal and presses OK. */
    private void enterCode(String code) {
        type("pass", code);
        tap("okBut");
        // Give the terminal 0.6 s to accept the code.
        run(0.6);
    }

    /** Closes the switch dialog and leaves by the given door before the guard arrives (5 s). */
    private void pullSwitch(String door) {
        tap("rub");
        closeDialogs();
        tap(door);
    }

    private void waitGuard(String room) {
        // 7 s covers the guard's 5 s delay after a switch.
        waitUntil("the guard in " + room, 7, () -> room.equals(game.hud.getOhrPoslvl4()));
    }

    @Test
    public void chapterPlaysThroughToChapterFive() {
        start();
        tap("goBibl");
        tap("takeOtv");
        closeDialogs();                     // the screwdriver (11)
        tap("goBibl2");
        tap("goKab");
        use(1, 245, -200);                  // the pin on the cupboard
        pick("UUUDDDUDUD");
        waitScreen(NachKab.class);
        closeDialogs();                     // the first-aid kit (8)
        use(1, 472, -237);                  // the pin on the safe
        pick("DUUUDDUDDD");
        waitScreen(NachKab.class);
        closeDialogs();
        tap("monic");
        enterCode("631785");
        tap("otkrBut");
        tap("exitBut");
        tap("goBibl2");
        tap("goBibl1");
        tap("goKorid");
        use(8, 0, -305);                    // the kit on the corridor table
        closeDialogs();
        tap("himSt");
        // Each bottle needs 0.3 s before the next tap counts.
        for (int b : new int[] {8, 5, 3, 8, 7, 5, 5}) {
            tap("bh" + b);
            run(0.3);
        }
        tap("bh4");
        tap("bh1");                         // a quick tap on the full tray adds nothing
        run(0.3);
        tap("smehat");
        waitScreen(KoridE2.class);
        closeDialogs();                     // the acid (9)
        tap("goBibl");
        tap("goBibl2");
        use(11, 0, -220);                   // the screwdriver, then the acid on the panel: power
        closeDialogs();
        use(9, 0, -220);
        closeDialogs();
        // The six switches in order; each brings the guard to its room 5 s later.
        pullSwitch("goBibl1");
        tap("goKorid");
        pullSwitch("goBibl");
        waitGuard("korid");
        pullSwitch("goBibl2");
        tap("goKab");
        tap("goPriem");
        tap("goPost");
        pullSwitch("goPriem");
        tap("goNach");
        pullSwitch("goPriem");
        waitGuard("nach");
        pullSwitch("goPost");
        tap("signal");
        // The alarm wires go in this order, not the WIRE table of chapters 1 and 2.
        for (int p : new int[] {4, 5, 1, 3, 2}) tap("p" + p);
        waitScreen(PostOh.class);
        closeDialogs();
        tap("termin");
        enterCode("313727");
        tap("otkrBut");
        tap("exitBut");
        tap("goEnd");
        tap("invizButon");
        run(0.3);
        tap("invizButon");                  // a second tap while the scene shrinks
        waitScreen(Perehod.class, 60);
        run(1);
        assertEquals(5, (int) onGdx(() -> game.hud.getLvl()));
        // The second tap must not log the chapter as finished again. Exactly one event has this
        // prefix.
        assertEquals(1, events.stream().filter(e -> e.startsWith("Пройдено")).count());
    }

    @Test
    public void wrongMixSwitchOutOfTurnOrExitWithAlarmEnds() {
        start();
        // Only the kit is on the table, and bottles 5 and 8 are a wrong mix.
        onGdx(() -> { game.hud.setCompon2(true); return null; });          // the kit on the table
        tap("himSt");
        for (int b : new int[] {5, 8}) {
            tap("bh" + b);
            run(0.3);
        }
        tap("smehat");
        waitScreen(End.class);
        onGdx(() -> Gdx.input.getInputProcessor().touchDown(400, 240, 0, 0));
        waitScreen(KoridE2.class);
        run(1.6);
        closeDialogs();
        onGdx(() -> { game.hud.setElectr(true); return null; });           // power, no switch pulled yet
        // With power on and no switch pulled, the first switch is out of turn.
        tap("rub");
        waitScreen(End.class);
        onGdx(() -> Gdx.input.getInputProcessor().touchDown(400, 240, 0, 0));
        waitScreen(KoridE2.class);
        run(1.6);
        closeDialogs();
        // Everything is done except the alarm, so leaving through goEnd ends the game.
        onGdx(() -> {                                                       // switches and terminals done
            game.hud.setRub6(true);
            game.hud.setZam1(true);
            game.hud.setZam2(true);
            game.hud.setOhrPoslvl4("priem");
            return null;
        });
        tap("goPost");
        tap("goEnd");
        closeDialogs();
        waitScreen(End.class);
    }

    @Test
    public void guardCatchesThePlayerWhoStays() {
        start();
        onGdx(() -> { game.hud.setElectr(true); game.hud.setRub1(true); return null; });
        tap("rub");
        closeDialogs();
        // Poimal is set by the switch and cleared when the guard arrives. Tapping after that ends
        // the game.
        assertTrue(onGdx(() -> game.hud.getPoimal()));
        waitUntil("the guard", 7, () -> !game.hud.getPoimal());
        tap("invizButon");
        waitScreen(End.class);
    }
}
