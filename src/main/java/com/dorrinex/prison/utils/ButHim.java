/*
 * Draws one of eight two-state picture cells as a scene2d actor. The index given to the
 * constructor picks a pair of regions from the "img/himAtlas.pack" atlas. The st flag picks which
 * region of that pair is drawn: true gives the plain name, false the name with a trailing "1". The
 * constructor fixes the position and an 85 by 120 hit area. Outside code flips the state through
 * setSt, and the next draw shows the other region.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;

public class ButHim extends Actor {
    private EscapeFromPrison game;
    private float x, y;//Координаты актёра
    /**
     * Values 1 to 8 each have a case in draw; any other index draws nothing, though the actor
     * still occupies its bounds and can receive touches.
     */
    private int indx;//индекс для обозначения разных актёров
    /**
     * Boxed flag, set to true by the constructor; it must stay non-null, because draw unboxes
     * getSt() in its if tests and a null would throw NullPointerException.
     */
    private Boolean st;//состояние нажатости

    public ButHim (EscapeFromPrison ggame, int in, float z, float q) {
        game = ggame;
        indx = in;
        x = z;
        y = q;
        setSt(true);
        // Position and hit area both start at the constructor coordinates, but the region is drawn
        // at its own pixel size from getX and getY, so a region larger or smaller than 85 by 120
        // would not line up with the touchable area.
        setBounds(x, y, 85, 120);//размеры актёра, в соответствии с размерами текстуры ячейки
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        //в зависимости от индекса каждая реализация актёра получает свои спрайты
        switch (indx){
            case(1):{
                if (getSt()) {
                    // The atlas is fetched from the asset manager on every frame, so it must be
                    // loaded before this actor is first drawn; for example, index 1 with st true
                    // draws region "sol", and after setSt(false) it draws "sol1".
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("sol"), getX(), getY());
                } else {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("sol1"), getX(), getY());
                }
            } break;
            case(2):{
                if (getSt()) {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("sax"), getX(), getY());
                } else {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("sax1"), getX(), getY());
                }
            } break;
            case(3):{
                if (getSt()) {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("marg"), getX(), getY());
                } else {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("marg1"), getX(), getY());
                }
            } break;
            case(4):{
                if (getSt()) {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("analg"), getX(), getY());
                } else {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("analg1"), getX(), getY());
                }
            } break;
            case(5):{
                if (getSt()) {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("spirt"), getX(), getY());
                } else {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("spirt1"), getX(), getY());
                }
            } break;
            case(6):{
                if (getSt()) {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("parac"), getX(), getY());
                } else {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("parac1"), getX(), getY());
                }
            } break;
            case(7):{
                if (getSt()) {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("beliz"), getX(), getY());
                } else {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("beliz1"), getX(), getY());
                }
            } break;
            case(8):{
                if (getSt()) {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("rastv"), getX(), getY());
                } else {
                    batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("rastv1"), getX(), getY());
                }
            } break;

        }
    }

    public Boolean getSt() {
        return st;
    }

    public void setSt(Boolean st) {
        this.st = st;
    }
}
