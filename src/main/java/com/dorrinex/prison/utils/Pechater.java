/*
 * Reveals a text one character at a time: act adds characters on a fixed timer and may play a
 * click, and draw lays out the revealed part in one of several preset places chosen by
 * textPosition.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;

public class Pechater extends Actor {

    final float letterSpawnTime = 0.1f;
    float timer = 0;

    String completeText;
    String drawText = "";

    int stringIndex = 0;
    EscapeFromPrison game;
    BitmapFont mySmallFont;
    private Sound click;
    public String textPosition;

    public Pechater(EscapeFromPrison game, String text)
    {
        this.game = game;
        completeText = text;
        textPosition = "dialog";
        mySmallFont = Assets.manager.get("osnov.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        click = Assets.manager.get("muz/pechat.mp3", Sound.class);

        setBounds(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void act (float delta) {
        super.act(delta);

        timer += delta;

        // At most one character is added per act call, and subtracting the interval keeps leftover
        // time; a 0.25 s frame adds one letter and leaves 0.15, so the next frame adds another.
        if(timer >= letterSpawnTime && stringIndex != completeText.length()){
            drawText += completeText.charAt(stringIndex);
            stringIndex++;
            timer -= letterSpawnTime;
            if(game.hud.getVoice())click.play(0.1f);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // Align 1 centers, 16 right-aligns and 8 left-aligns; location and dark use fixed
        // coordinates that ignore the actor position, and any other textPosition draws nothing.
        if(textPosition.equals("dialog"))mySmallFont.draw(batch, drawText, getX(), 290+getY(), 854,1, true);
        if(textPosition.equals("dial"))mySmallFont.draw(batch, drawText, getX()-10, 300+getY(), 854,16, true);
        if(textPosition.equals("location"))mySmallFont.draw(batch, drawText, 10, 32, 854,8, true);
        if(textPosition.equals("dark"))mySmallFont.draw(batch, drawText, 10, 40, 850,8, true);

    }

}
