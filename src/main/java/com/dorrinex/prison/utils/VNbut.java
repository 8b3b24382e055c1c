/*
 * Draws a 45 by 45 button from the zamPod atlas, using region v for numbers 1 to 3 and region n
 * for any other number.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;

public class VNbut extends Actor {

    /**
     * Copies of the starting position; draw uses getX and getY instead, so moving the actor does
     * not update these.
     */
    private float xP;
    private float yP;
    private int num;

    public VNbut(float x, float y, int num)
    {
        this.setxP(x);
        this.setyP(y);
        this.setNum(num);
        setBounds(this.getxP(), this.getyP(), 45, 45);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        super.draw(batch, parentAlpha);
        // num is read on every draw, so calling setNum switches the region from the next frame.
        if(this.getNum()==1||this.getNum()==2||this.getNum()==3)
            batch.draw(Assets.manager.get("img/zamPod.pack", TextureAtlas.class).findRegion("v"), this.getX(),  this.getY());
        else batch.draw(Assets.manager.get("img/zamPod.pack", TextureAtlas.class).findRegion("n"), this.getX(),  this.getY());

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
