/*
 * Draws a fixed integer in a large black font as a scene2d actor, offset from the actor's
 * position.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;

public class Numb extends Actor {

    private EscapeFromPrison game;
    private BitmapFont mySmallFont;
    private int n;

    public Numb(EscapeFromPrison game, int n)
    {
        this.game = game;
        this.n = n;
        mySmallFont = Assets.manager.get("my77.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.BLACK);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The number is centered (align 1) in a 100-wide box whose left edge is 480 right of the
        // actor, at a height 400 above it.
        mySmallFont.draw(batch, ""+n, 480+getX(), 400+getY(), 100, 1, true);

    }
}
