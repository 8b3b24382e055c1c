/*
 * Provides an actor at the origin that draws nothing but has 420 by 88 bounds for hit testing.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.EscapeFromPrison;

public class ProvodButon extends Actor {

    private EscapeFromPrison game;

    public ProvodButon(EscapeFromPrison game)
    {
        this.game = game;
        this.setBounds(0, 0, 420, 88);
    }
}
