/*
 * Draws a picture at the actor's position and plays a sound on request, only while the HUD voice
 * setting is on.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;

public class MonsPo extends Actor {

    private EscapeFromPrison game;
    private Sound mons;

    public MonsPo(EscapeFromPrison game)
    {
        this.game = game;
        mons = Assets.manager.get("muz/stukZomb.mp3", Sound.class);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);
        batch.draw(Assets.manager.get("img/monst.png", Texture.class), getX(),  getY());

    }

    /**
     * Does nothing while getVoice is false; otherwise each call starts another playback of the
     * same sound, so calls can overlap.
     */
    public void ScrPlay()
    {
        if (game.hud.getVoice())mons.play();
    }
}
