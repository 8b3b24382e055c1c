package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;

//Класс для затемнения экрана
public class DarkFon extends Actor {

    @Override
    public void draw(Batch batch, float parentAlpha) {//Метод отрисовки
        super.draw(batch, parentAlpha);
        //получаем текстуру затемнения
        Texture fon = Assets.manager.get("img/dp.png",Texture.class);

        //отображаем её полным экраном
        batch.draw(fon, getX(), getY(),854, 480);
    }
}
