package com.dorrinex.prison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.lv.lv1.Camera1;
import com.dorrinex.prison.lv.lv1.Camera2;
import com.dorrinex.prison.lv.lv1.Koridor;
import com.dorrinex.prison.lv.lv1.Lazar;
import com.dorrinex.prison.lv.lv1.MonicLVL1;
import com.dorrinex.prison.lv.lv1.Ohrana;
import com.dorrinex.prison.lv.lv1.Signal1LVL1;
import com.dorrinex.prison.lv.lv1.Vstuplenie;
import com.dorrinex.prison.lv.lv1.ZamokLVL1;
import com.dorrinex.prison.lv.lv1.ZamokLVL11;
import com.dorrinex.prison.utils.invent.SlotActor;

import java.util.Arrays;

import org.junit.Test;

/** Chapter 1 played through its screens: the walk to chapter 2, a death and the rules it rests on. */
public class Chapter1Test extends GameHarness {
    /** Wire (p1..p5) to cut for each hud index 0..4, as the notes' digit (index+1) reads with the colour legend. */
    static final String[] WIRE = {"p2", "p4", "p3", "p1", "p5"};

    /**
     * Every read of game state in these tests goes through onGdx, as this one does with the stored
     * chapter.
     */
    int storedLevel() {
        return onGdx(() -> game.getPrefs().getInteger("lvl"));
    }

    /** From the intro dialog of Camera1 to its lock: the flush brings the guard, who leaves the pin; sleep sends him off. */
    void toCellLock() {
        closeDialogs();
        tap("tolChok");
        answer();
        tap("arrowKoridor");
        answer();
        tap("butBulavka");
        answer();
        tap("krovat");
        answer();
        useSlot(0, 200, -100);
        waitScreen(ZamokLVL1.class);
    }

    @Test
    public void chapterOnePlaysThroughToChapterTwo() {
        waitScreen(LangScreen.class);
        // A fresh run starts with chapter 1 stored, before any language is chosen.
        assertEquals(1, storedLevel());
        tap("ru");
        waitScreen(LevelSelect.class);
        tap("play");
        run(0.3);
        Actor[] chapters = field("lvl");
        // Chapter 2 is not reached yet, so tapping it must leave LevelSelect in place.
        tap(chapters[1]);
        run(0.3);
        assertScreen(LevelSelect.class);
        tap(chapters[0]);
        waitScreen(Vstuplenie.class, 60);
        waitScreen(Camera1.class, 30);

        toCellLock();
        assertScreen(ZamokLVL1.class);
        pick("UUUDU");
        waitScreen(Koridor.class, 5);
        tap("takeShvabr");
        answer();
        tap("arrowCamera3");
        answer();
        // The mop from slot 1 is used in Camera3; the drop point is in scene units.
        useSlot(1, 400, -200);
        tap("arrowKoridor");
        tap("arrowCamera2");
        assertScreen(Camera2.class);
        tap("racovina");
        answer();
        // Camera2 sends the guard to Camera3, and the corridor is only crossed once he is there,
        // within 8 s.
        waitUntil("the guard in Camera3", 8, () -> "Camera3".equals(game.hud.getPositionSecLVL1()));
        tap("arrowKoridor");
        tap("arrowKoridor");
        assertScreen(Ohrana.class);

        tap("arrowMonic");
        // This is the right code; 493179 in the death test opens nothing.
        type("pass", "493178");
        tap("okBut");
        tap("otkrBut");
        tap("exitBut");
        tap("shitok");
        // The wire index is read at run time, so the test follows whichever wire the game chose.
        tap(WIRE[onGdx(() -> game.hud.getProvOtklSignalLVL11())]);
        waitScreen(Ohrana.class, 5);
        tap("arrowLazar");
        assertScreen(Lazar.class);
        useSlot(0, 720, -200);
        waitScreen(ZamokLVL11.class);
        pick("DDDDU");
        waitScreen(Lazar.class, 5);
        answer();
        // The second lock leaves item 3 in slot 2.
        assertEquals(3, ((SlotActor) field(field("invent"), "slot2")).getSlotItem());
        tap("tolChok");
        tap("invizButon");
        waitScreen(Perehod.class, 10);
        assertEquals(2, storedLevel());
        // The chapter timer advances with the stored chapter, to 2.
        assertEquals(2, (int) onGdx(() -> game.hud.getTimeLVL()));
    }

    /** On End: its death text, then a tap asks for the ad and restarts the chapter in Camera1. */
    void restart(String text, int deaths) {
        waitScreen(End.class, 5);
        assertEquals(onGdx(() -> game.myBundle.get(text)), field("txt"));
        // One ad request is made per death, on the tap that leaves End and not on reaching it; so
        // the count lags by one here.
        assertEquals(deaths - 1, ads.size());
        // The touch goes straight to the input processor, without looking up an actor.
        onGdx(() -> Gdx.input.getInputProcessor().touchDown(427, 240, 0, 0));
        waitScreen(Camera1.class);
        assertEquals(deaths, ads.size());
        // A restart puts Camera1 back in its first state with all 5 picks.
        assertTrue(onGdx(() -> game.hud.getFirstStLvl1()));
        assertEquals(5, (int) onGdx(() -> game.hud.getHpOtmic()));
    }

    @Test
    public void deathsEndTheChapterAndRestartIt() {
        openChapter(1);
        waitScreen(Camera1.class, 60);
        // the guard: out of the cell with neither the flush nor sleep
        closeDialogs();
        tap("arrowKoridor");
        answer();
        restart("endoh1", 1);

        // the lock: a wrong move costs a pick and resets the sequence; losing the last pick ends
        toCellLock();
        // The third move is wrong, since the right sequence is UUUDU. It costs one pick (5 to 4)
        // and sends the lock back to step 0.
        pick("UUD");
        assertEquals(4, (int) onGdx(() -> game.hud.getHpOtmic()));
        assertEquals(0, (int) field("zam"));
        // From step 0 each D is wrong, so these four spend picks 4, 3, 2 and 1, and the last one
        // ends the game.
        pick("DDDD");
        restart("otmichslom", 2);

        // the guard room, as after the cell lock and the mop: a wrong code opens nothing, a wrong wire sets off the alarm
        closeDialogs();
        // The cell door and the guard's position are set directly, to skip the cell lock and the
        // mop.
        onGdx(() -> { game.hud.setStDorCam1(true); game.hud.setPositionSecLVL1("Camera3"); return null; });
        tap("arrowKoridor");
        tap("arrowKoridor");
        tap("arrowMonic");
        assertScreen(MonicLVL1.class);
        type("pass", "493179");
        tap("okBut");
        assertFalse(onGdx(() -> game.hud.getStTermlvl1()));
        // group2 stays at x 854, so the wrong code slides nothing in.
        assertEquals(854f, ((Actor) field("group2")).getX(), 0);
        tap("exitBut");
        tap("shitok");
        assertScreen(Signal1LVL1.class);
        // Index (right + 1) % 5 is never the right wire. For example, right 4 gives wire 0, which
        // is p2.
        tap(WIRE[(onGdx(() -> game.hud.getProvOtklSignalLVL11()) + 1) % 5]);
        restart("srabsignal", 3);
        // There is one event per death, in the order the deaths happened.
        assertEquals(Arrays.asList("Смерть {\"Глава1\":\"ОхранникКамера1\"}", "Смерть {\"Глава1\":\"Отмычка1\"}",
                "Смерть {\"Глава1\":\"СработалаСигнализация\"}"), events);
    }
}
