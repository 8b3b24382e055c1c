package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;

/**
 * A two-state button: state picks both the texture and the font, and sost picks the text offset
 * and wrap width.
 */
public class Button2Texture extends Actor {
    EscapeFromPrison game;
    Texture button1;//Текстура в обычном состоянии
    Texture button2;//Текстура в нажатом состоянии
    private String txt;//Текст

    /**
     * Only sost 1 and 2 draw text; any other value shows the texture with no label.
     */
    private int sost;
    /**
     * var sost:Integer,
     * 1- размеры кнопки взяты стандартные 270 х 97(на центр смещение текста по y в районе 92 пикселей)
     * 2 -размеры кнопки взяты стандартные 608 х 97(на центр смещение текста по y в районе 42 пикселей)
     *
     * **/

    private Boolean state;//Состояние кнопки, true - обычное, false - нажатое

    //Кастомный шрифт для обычного состояния
    BitmapFont mySmallFont;

    //Кастомный шрифт для нажатого состояния
    BitmapFont mys1;//Для нажатой кнопки

    //Конструктор кнопки на вход подаётся её вид в обычном состоянии
    // вид в нажатом, объект игра и текст на кнопке
            public Button2Texture(Texture normal, Texture pressed, EscapeFromPrison gg, String txt1) {
                button1 = normal;//обычное состояние
                button2 = pressed;//нажатое состояние
                game = gg;
                setTxt(txt1);

                //задаём текстурам фильтры
                button1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                button2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                setState(true);//Изначально кнопка не нажата

                //получаем кастомный шрифт для обычного состояния кнопки
                mySmallFont = Assets.manager.get("osnov.ttf", BitmapFont.class);//обычное состояние шрифта
                // The fonts come shared from the asset manager, so this setColor also recolors
                // every other user of osnov.ttf and gray.ttf.
                mySmallFont.setColor(Color.FOREST);//Выставляем цвет(зелёный лес)

                //получаем кастомный шрифт для нажатого состояния кнопки
                mys1 = Assets.manager.get("gray.ttf", BitmapFont.class);//Нажатый вариант
                mys1.setColor(Color.DARK_GRAY);//Тёмно-серый цвет

                //Для обработки попадания в область задается её размер
                setSost(1);//размеры кнопки взяты стандартные 270 х 97
                // The bounds follow the normal texture, so the pressed texture should be the same
                // size or its hit area will not match what is drawn.
                setBounds(0, 0, button1.getWidth(), button1.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        //в зависимости от состояния кнопки она обрисовывается в том или ином виде
        if (getState()) {
            //обычное то берётся текстура для обычного состояния
            batch.draw(button1, getX(), getY());
        }

        if (!getState()) {
            //нажатое то для нажатого
            batch.draw(button2, getX(), getY());
        }

        //Отображаем текст состояния
        if(getSost() == 1){//размеры кнопки 270 х 97
            if (getState()) {
                // Text is drawn at y+92 with centre alignment (1) and wrapping inside 270 px.
                mySmallFont.draw(batch, getTxt(), getX(), getY()+92, 270, 1, true);
            } else {
                mys1.draw(batch, getTxt(), getX(), getY()+92, 270, 1, true);
            }
        }
        if(getSost() == 2){//размеры кнопки 608 х 97
            if (getState()) {
                // For a 608-wide button the text baseline sits at y+42 and wraps within 608 px.
                mySmallFont.draw(batch, getTxt(), getX(), getY()+42, 608, 1, true);
            } else {
                mys1.draw(batch, getTxt(), getX(), getY()+42, 608, 1, true);
            }
        }

    }

    @Override
    public void act(float delta) {
        super.act(delta);

    }

    @Override
    public boolean remove() {
        return super.remove();
    }


    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getSost() {
        return sost;
    }

    public void setSost(int sost) {
        this.sost = sost;
    }

    public Boolean getState() {
        return state;
    }

    public void setState(Boolean state) {
        this.state = state;
    }
}
