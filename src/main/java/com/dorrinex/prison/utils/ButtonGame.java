package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.EscapeFromPrison;

/**
 * Кнопка-картинка из региона атласа: стрелки, руки, лупы и предметы в комнатах.
 * Слушатели и звук добавляют сами экраны.
 */
public class ButtonGame extends Actor {
    EscapeFromPrison game;
    private TextureRegion region;//Вид кнопки

    public ButtonGame(TextureRegion region1, float x, float y, EscapeFromPrison gg) {
        game = gg;
        region = region1;
        //Область нажатия - размер региона
        setBounds(x, y, region.getRegionWidth(), region.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        //с учётом центра, масштаба и поворота (стрелки вращаются действиями)
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
