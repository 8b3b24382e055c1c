/*
 * Draws a monitor picture as a scene2d actor and, while the HUD monitor flag is on, prints over it
 * one entry of a six-part code read from the HUD on every frame, picked by the index passed in.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;

public class MonitLvl3 extends Actor {

    private EscapeFromPrison game;
    private BitmapFont mySs;
    /**
     * Chooses which HUD code is shown, 1 to 6; any other value draws only the picture.
     */
    private int mon;

    public MonitLvl3(EscapeFromPrison game, int mon)
    {
        this.game = game;
        this.mon = mon;
        this.mySs = Assets.manager.get("my44.ttf", BitmapFont.class);
        // NumbSig also fetches my44.ttf and sets it gray, so if both receive the same font object,
        // whichever constructor runs last decides the color.
        mySs.setColor(Color.FOREST);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(Assets.manager.get("img/mon.png", Texture.class), getX(),  getY());
        if (game.hud.getVkMon()) {
            switch (mon)
            {
                case 1:
                    // The leading "" keeps the chars as text, so a code value of 7 gives "1=7";
                    // the string is centered in a 150-wide box starting 48 left of the actor and
                    // 30 above it.
                    mySs.draw(batch, "" + '1'+ '=' + String.valueOf(game.hud.getSymKod1()), getX() - 48, 30 +getY(), 150,1, true);
                    break;
                case 2:
                    mySs.draw(batch, "" + '2'+ '=' + String.valueOf(game.hud.getSymKod2()), getX() - 48, 30 +getY(), 150,1, true);
                    break;
                case 3:
                    mySs.draw(batch, "" + '3'+ '=' + String.valueOf(game.hud.getSymKod3()), getX() - 48, 30 +getY(), 150,1, true);
                    break;
                case 4:
                    mySs.draw(batch, "" + '4'+ '=' + String.valueOf(game.hud.getSymKod4()), getX() - 48, 30 +getY(), 150,1, true);
                    break;
                case 5:
                    mySs.draw(batch, "" + '5'+ '=' + String.valueOf(game.hud.getSymKod5()), getX() - 48, 30 +getY(), 150,1, true);
                    break;
                case 6:
                    mySs.draw(batch, "" + '6'+ '=' + String.valueOf(game.hud.getSymKod6()), getX() - 48, 30 +getY(), 150,1, true);
                    break;
            }

        }
    }
}
