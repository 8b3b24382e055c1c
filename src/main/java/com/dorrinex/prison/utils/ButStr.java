package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.EscapeFromPrison;

/**
 * An invisible 60 x 60 touch area; stat only tags which of several such actors was pressed, and
 * draw adds nothing of its own.
 */
public class ButStr extends Actor {
    private EscapeFromPrison game;
    private float xP, yP;//Координаты актёра
    private int stat;//Номера разных актёров
    public ButStr (EscapeFromPrison ggame, float x1, float y1, int stat1) {
        game = ggame;

        // xP and yP keep the position from construction and are not updated when the actor is
        // moved later.
        setxP(x1);//точка отсчета границ для актёра
        setyP(y1);//точка отсчета границ для актёра

        setStat(stat1);//номер актёра

        setPosition(getxP(), getyP());//установка координат актёра
        // setBounds sets the position again, so the setPosition call above has no further effect.
        setBounds(getxP(), getyP(), 60, 60);//установка границ актёра для обработки нажатий
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    public float getxP() {
        return xP;
    }

    public void setxP(float xP) {
        this.xP = xP;
    }

    public float getyP() {
        return yP;
    }

    public void setyP(float yP) {
        this.yP = yP;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

}
