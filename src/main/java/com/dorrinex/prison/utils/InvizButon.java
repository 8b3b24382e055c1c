/*
 * Invisible actor that draws nothing; its bounds span 854 by 480 from the origin, so it catches
 * touches across that area.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.EscapeFromPrison;

//класс невидимой кнопки на весь экран
public class InvizButon extends Actor {
    private EscapeFromPrison game;

    public InvizButon (EscapeFromPrison ggame) {
    game = ggame;
        setBounds(0, 0, 854, 480);
    }
}
