package com.dorrinex.prison;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrinex.prison.lv.lv3.Korid;
import com.dorrinex.prison.lv.lv3.Prach;
import com.dorrinex.prison.lv.lv3.Stolov;
import com.dorrinex.prison.utils.Hud;

import org.junit.Test;

/** Chapter 3 (Korid .. the exit) played through its screens, and the rules it rests on. */
public class Chapter3Test extends GameHarness {

    /** Chapter 3 from the menu, past the intro (which gives the pin). */
    private void start() {
        openChapter(3);
        waitScreen(Korid.class, 60);
        // Give the chapter's entry time to finish before its dialogs are closed.
        run(1.6);
        closeDialogs();
    }

    /** Taps the named buttons one by one (a chemistry table takes each after 0.2 s). */
    private void taps(String... names) {
        for (String n : names) {
            tap(n);
            // 0.3 s per tap covers the table's 0.2 s delay before the next tap.
            run(0.3);
        }
    }

    private String monitorLabel() {
        Label label = field("str2");
        return onGdx(() -> label.getText().toString());
    }

    @Test
    public void chapterPlaysThroughToChapterFour() {
        start();
        tap("sig");
        // The alarm wires are p1, p2 and p4, in this order.
        taps("p1", "p2", "p4");             // the alarm off
        waitScreen(Korid.class);
        tap("goPrach");
        tap("arBeliz");
        closeDialogs();                     // the bleach (6)
        use(1, 350, -212);                  // the pin on the cabinet
        pick("UDDUUUUDDU");
        waitScreen(Prach.class);
        closeDialogs();                     // the first-aid kit (8)
        tap("arSush");
        tap("arRastv");
        closeDialogs();                     // the solvent (7)
        tap("arPrach");
        tap("arKorid");
        tap("goStolov");
        // All three components are dropped on the same table point, as items 7, 6 and 8.
        use(7, 550, -300);                  // the three components on the table
        use(6, 550, -300);
        use(8, 550, -300);
        closeDialogs();
        tap("arStol");
        // Order matters. wrongMixEnds uses the same three bottles as bh7, bh5, bh8, and that ends
        // the game.
        taps("bh5", "bh7", "bh8", "smehat");
        waitScreen(Stolov.class);
        closeDialogs();                     // the acid (9)
        tap("arStol");
        taps("bh3", "bh1", "bh4", "smehat");
        waitScreen(Stolov.class);
        closeDialogs();                     // the bomb (10)
        use(9, 40, -250);                   // the acid on the store door
        closeDialogs();
        tap("arPods");
        tap("arMon");
        tap("pass");
        for (char c : "713289".toCharArray()) onGdx(() -> Gdx.input.getInputProcessor().keyTyped(c));
        tap("okBut");
        run(0.6);
        tap("otkrBut");                     // the monitors on
        String off = onGdx(() -> game.myBundle.get("vikl"));
        // After switching the monitors on, the label offers "vikl". Re-entering must show the same
        // stored state.
        assertEquals(off, monitorLabel());
        tap("exitBut");
        tap("arMon");                       // back at the terminal it still offers to switch them off
        run(0.6);
        assertEquals(off, monitorLabel());
        tap("otkrBut");
        assertEquals(false, onGdx(() -> game.hud.getVkMon()));
        // Switch them back on before leaving, since the exit lock's code is on the monitors.
        tap("otkrBut");
        tap("exitBut");
        tap("arStolov");
        tap("arKitch");
        tap("arStolov");
        tap("arKorid");
        use(10, 730, -225);                 // the bomb at the exit door
        closeDialogs();
        tap("goEx");
        Hud h = game.hud;                   // the dials shown, and the six symbols the monitors show
        int[] dial = onGdx(() -> new int[] {h.getSim1(), h.getSim2(), h.getSim3(), h.getSim4(), h.getSim5(), h.getSim6()});
        int[] code = onGdx(() -> new int[] {h.getSymKod1(), h.getSymKod2(), h.getSymKod3(), h.getSymKod4(), h.getSymKod5(), h.getSymKod6()});
        for (int i = 0; i < 6; i++) {
            // Each tap moves a dial one of six places, so (code - dial + 6) % 6 taps reach the
            // code. For example, dial 5 and code 2 take (2 - 5 + 6) % 6 = 3 taps.
            for (int t = 0; t < (code[i] - dial[i] + 6) % 6; t++) tap("i" + (i + 1));
        }
        waitScreen(Korid.class);
        tap("goEx");
        tap("invizButon");
        waitScreen(Perehod.class, 60);
        assertEquals(4, (int) onGdx(() -> game.hud.getLvl()));
    }

    @Test
    public void wrongMixEnds() {
        start();
        // The components are set on the hud in place of being carried to the table.
        onGdx(() -> {                       // the three components on the table
            game.hud.setStolAptec(true);
            game.hud.setStolBeliz(true);
            game.hud.setStolRastv(true);
            return null;
        });
        tap("goStolov");
        closeDialogs();
        tap("arStol");
        taps("bh7", "bh5", "bh8", "smehat");
        waitScreen(End.class);
    }
}
