package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;

/**
 * Общий класс для всех фонов, содержит текстуру фона ,
 * с отображением на экран методом draw
 */
public class BackGround extends Actor {
    /**
     * bg is drawn at the screen origin, while the shadow textures follow the actor position, so
     * moving the actor moves only the shadows.
     */
    private Texture bg, df, df1;
    private int stDark;
/**
 * 1- нижняя тень на всю ширину
 * 2- общая тень на весь экран
 * 4- нижняя тень на половину ширины
 * */

    public BackGround (Texture fon) {
        bg = fon;
        setStDark(1);//нижняя тень
        df = Assets.manager.get("img/dpf.png",Texture.class);//получение текстуры тени
        df1 = Assets.manager.get("img/dpf1.png",Texture.class);//получение текстуры тени
    }
    public void setBG (Texture fon){//Метод смены текстуры фона, на вход подается текстура фона
        bg = fon;//присваиваем полученную текстуру фону
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {//Метод отрисовки
        super.draw(batch, parentAlpha);
        // The background is drawn first so the shadow drawn after it lands on top.
        batch.draw(bg, 0, 0);//отображаем текстуру фона
        //в зависимости от значения stDark, врубаем отображение теней
        if (getStDark() == 1) batch.draw(df, getX(), getY(), 854, 40);//нижняя тень
        if (getStDark() == 2) batch.draw(df1, getX(), getY(), 854, 480);//общая тень
        // Mode 4 stretches the same bottom shadow texture as mode 1, but to 440 wide instead of
        // 854.
        if (getStDark() == 4) batch.draw(df, getX(), getY(), 440, 40);//нижняя тень на половину ширины
    }

    @Override
    public boolean remove() {
        return super.remove();
    }

    public int getStDark() {
        return stDark;
    }

    public void setStDark(int stDark) {
        this.stDark = stDark;
    }
}
