/*
 * Drives one game session from the language screen through all six chapters in turn. Each pass
 * taps the n-th chapter button on the menu, waits for that chapter's first-room screen and checks
 * its background texture is loaded. It then taps home twice and checks the texture is gone once
 * LevelSelect is back. The two arrays are indexed by chapter minus one and must stay in step.
 */
package com.dorrinex.prison;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.lv.level6.S1;
import com.dorrinex.prison.lv.lv1.Camera1;
import com.dorrinex.prison.lv.lv2.Vhod;
import com.dorrinex.prison.lv.lv3.Korid;
import com.dorrinex.prison.lv.lv4.KoridE2;
import com.dorrinex.prison.lv.lv5.KoridE1;

import org.junit.Test;

/** Each chapter loads its resources, opens its first room, and its home button unloads them once. */
public class ChapterLoadTest extends GameHarness {
    /**
     * The unchecked cast in the loop relies on every entry here being a Screen class.
     */
    private static final Class<?>[] FIRST_ROOM = {Camera1.class, Vhod.class, Korid.class, KoridE2.class, KoridE1.class, S1.class};
    private static final String[] BACKGROUND = {"levels/c1/kamera.jpg", "levels/c2/vhod.jpg", "levels/c3/korid.jpg",
            "levels/c4/korid.jpg", "levels/c5/korid.jpg", "levels/c6/1.jpg"};

    @Test
    public void everyChapterOpensAndGoesHome() {
        waitScreen(LangScreen.class);
        // Level 6 is stored before the flag tap, so all six chapter buttons are open in this
        // single run.
        onGdx(() -> { game.hud.setLvl(6); return null; });
        tap("ru");
        for (int n = 1; n <= 6; n++) {
            waitScreen(LevelSelect.class);
            tap("play");
            run(0.3);
            tap(((Actor[]) field("lvl"))[n - 1]);
            @SuppressWarnings("unchecked") Class<? extends Screen> room = (Class<? extends Screen>) FIRST_ROOM[n - 1];
            // Waits up to 60 seconds, longer than the 20-second default, so the chapter has time
            // to load.
            waitScreen(room, 60);
            String bg = BACKGROUND[n - 1];
            assertTrue(onGdx(() -> Assets.manager.isLoaded(bg, Texture.class)));
            closeDialogs();
            // The chapter-6 room keeps its home actor in a field named homeButton, the other rooms
            // in one named home.
            tap(n == 6 ? "homeButton" : "home");
            tap(n == 6 ? "homeButton" : "home");    // a second tap before the room is left
            waitScreen(LevelSelect.class);
            // Checks by path alone, with no type, and uses the path as the failure message.
            assertFalse(bg, onGdx(() -> Assets.manager.isLoaded(bg)));
        }
    }
}
