/*
 * Checks how the game leaves the language screen. A flag tap sets the bundle's language and goes
 * either to LevelSelect or to the Ocenka rating screen, depending on the stored visit count. The
 * answers on Ocenka change that count, and one of them opens the store URI through the mocked
 * Gdx.net. Other tests check that the menu assets are loaded at start, that disposing from the
 * menu does not crash, and that the set button toggles the sound.
 */
package com.dorrinex.prison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import org.junit.Test;

/** The start, the language screen, the rating prompt and the main menu. */
public class MenuTest extends GameHarness {

    /**
     * Taps the named flag and returns the menu screen once it is current, using the 20-second
     * default wait.
     */
    private LevelSelect chooseLanguage(String flag) {
        waitScreen(LangScreen.class);
        tap(flag);
        return waitScreen(LevelSelect.class);
    }

    @Test
    public void startLoadsTheMenusAndDisposesCleanly() {
        waitScreen(LangScreen.class);
        assertTrue(onGdx(() -> Assets.manager.isLoaded("lvl6.png") && Assets.manager.isLoaded("fonPack/fon.pack", TextureAtlas.class)
                && Assets.manager.isLoaded(Assets.mainTem, Music.class)));
        chooseLanguage("ru");
        // Runs on the libGDX thread; any throw here fails the test through onGdx.
        onGdx(() -> { game.dispose(); return null; });
    }

    @Test
    public void russianFlagOpensTheMenuInRussian() {
        waitScreen(LangScreen.class);
        tap("ru");
        chooseLanguage("ru");               // a second tap before the switch
        run(0.3);
        assertScreen(LevelSelect.class);
        assertEquals("ru", onGdx(() -> game.myBundle.getLocale().getLanguage()));
        // With fresh preferences, one flag tap leaves the visit count at 2 and goes straight to
        // the menu, with no rating screen.
        assertEquals(2, (int) onGdx(() -> game.hud.getVisit()));
    }

    @Test
    public void englishFlagOpensTheMenuInEnglish() {
        chooseLanguage("gb");
        assertEquals("en", onGdx(() -> game.myBundle.getLocale().getLanguage()));
        assertEquals(2, (int) onGdx(() -> game.hud.getVisit()));
    }

    @Test
    public void ratingYesOpensTheStoreOnce() {
        waitScreen(LangScreen.class);
        // A stored count of 2 makes the flag tap open Ocenka, and the yes answer then moves the
        // count to 5.
        onGdx(() -> { game.hud.setVisit(2); return null; });
        tap("ru");
        waitScreen(Ocenka.class);
        tap("daL");
        waitScreen(LevelSelect.class);
        // net is the Mockito mock the harness sets as Gdx.net, so verify can see the store URI
        // without anything being opened.
        verify(net).openURI("market://details?id=com.dorrinex.prison");
        assertEquals(5, (int) onGdx(() -> game.hud.getVisit()));
    }

    @Test
    public void ratingNoAsksAgainNextVisit() {
        waitScreen(LangScreen.class);
        // A count of 3 also brings up Ocenka, and the no answer moves it to 4 rather than 5.
        onGdx(() -> { game.hud.setVisit(3); return null; });
        tap("gb");
        waitScreen(Ocenka.class);
        tap("neL");
        tap("neL");                         // a second tap before the switch
        waitScreen(LevelSelect.class);
        // Gives a late second tap time to act before openURI and the count are checked.
        run(0.3);
        verify(net, never()).openURI(org.mockito.ArgumentMatchers.anyString());
        assertEquals(4, (int) onGdx(() -> game.hud.getVisit()));
    }

    @Test
    public void settingsTurnsTheSoundOffAndOn() {
        chooseLanguage("ru");
        // Sound starts on, and each tap of set flips it.
        assertTrue(onGdx(() -> game.hud.getVoice()));
        tap("set");
        assertFalse(onGdx(() -> game.hud.getVoice()));
        tap("set");
        assertTrue(onGdx(() -> game.hud.getVoice()));
    }
}
