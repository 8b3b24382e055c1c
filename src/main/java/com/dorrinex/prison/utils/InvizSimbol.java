package com.dorrinex.prison.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

//класс для создания невидимых кнопок 80 х 80
public class InvizSimbol extends Actor {

    private int x, y;
    public InvizSimbol (int z, int q) {
        x = z;
        y = q;
        setPosition(x, y);
        // setBounds sets the position too, so the setPosition call above it adds nothing.
        setBounds(x, y, 80, 80);
    }
}
