/*
 * Draws a fixed integer in gray as a scene2d actor, placed by an extra offset given at
 * construction.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;

public class NumbSig extends Actor {

    private EscapeFromPrison game;
    private BitmapFont mySmallFont;
    private int n;
    /**
     * These offsets are kept apart from the Actor position and added to it on every draw, so
     * moving the actor still moves the number.
     */
    private float x;
    private float y;

    public NumbSig(EscapeFromPrison game, int n, float x, float y)
    {
        this.game = game;
        this.n = n;
        this.x = x;
        this.y = y;
        mySmallFont = Assets.manager.get("my44.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.GRAY);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        mySmallFont.draw(batch, ""+n, x+getX(), y+getY(), 100, 1, true);

    }
}
