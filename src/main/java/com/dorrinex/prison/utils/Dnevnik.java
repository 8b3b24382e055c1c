/*
 * Builds one page of a journal as a group of three children: a background actor, a header label
 * and a body label. The page number passed in drives all three. The header reads the bundle's
 * "str" text followed by the number. Numbers 1 to 9 fill the body from bundle keys "zap1" to
 * "zap9". Numbers 10 to 13 leave the body empty and instead draw a picture over the page
 * background, and any other number gives just the background and header.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;

public class Dnevnik extends Group {

    private EscapeFromPrison game;
    private int num;

    /**
     * One style, built from the "my4.ttf" font in black, is shared by both labels.
     */
    private Label.LabelStyle ls;

    private Label str,textStr;//Строка

    private Text text;//текст

    private BitmapFont mySmallFont;// Кастомный шрифт

    public Dnevnik(EscapeFromPrison ggame, int nn) {
        game = ggame;
        num = nn;

        //получаем шрифт средних размеров
        mySmallFont = Assets.manager.get("my4.ttf", BitmapFont.class);

        ls = new Label.LabelStyle(mySmallFont, Color.BLACK);//полученным шрифтом и выставляем чёрный цвет
        str = new Label(game.myBundle.get("str") + " " + num, ls);
        str.setWidth(240);//выставляем поле ширины
        str.setHeight(16);//выставляем поле высоты

        // Alignment 1 is libGDX's Align.center, so the text is centred inside the 240-wide field.
        str.setAlignment(1);//выставляем центрирование
        str.setPosition(320,400);//выставляем координаты лейбла

        //текст сначала пустой, задаётся по номеру страницы
        textStr = new Label("", ls);
        textStr.setWidth(240);//выставляем поле ширины
        textStr.setHeight(320);//выставляем поле высоты
        textStr.setAlignment(1);//выставляем центрирование
        // Only the body wraps, so long entries break into lines within its 240 by 320 box, while
        // the header does not wrap.
        textStr.setWrap(true);
        textStr.setPosition(320,80);//выставляем координаты лейбла

        switch (num) {
            case (1):
                textStr.setText(game.myBundle.get("zap1"));
                break;
            case (2):
                textStr.setText(game.myBundle.get("zap2"));
                break;
            case (3):
                textStr.setText(game.myBundle.get("zap3"));
                break;
            case (4):
                textStr.setText(game.myBundle.get("zap4"));
                break;
            case (5):
                textStr.setText(game.myBundle.get("zap5"));
                break;
            case (6):
                textStr.setText(game.myBundle.get("zap6"));
                break;
            case (7):
                textStr.setText(game.myBundle.get("zap7"));
                break;
            case (8):
                textStr.setText(game.myBundle.get("zap8"));
                break;
            case (9):
                textStr.setText(game.myBundle.get("zap9"));
                break;
        }
        // The background actor is added first so that it is drawn beneath both labels; adding it
        // last would paint over the text.
        text = new Text();

        addActor(text);
        addActor(str);
        addActor(textStr);

    }
    //Вспомогательный внутренний класс для расположения фона
    private class Text extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/dnev.png", Texture.class), getX() + 255, getY() + 40);

            // Number 13, for example, draws "img/map.png" on top of the page at the same offset as
            // the background, so both images share their lower-left corner.
            switch (num) {
                case(10):
                    batch.draw(Assets.manager.get("img/zaq1.png", Texture.class), getX() + 255, getY() + 40);
                    break;
                case(11):
                    batch.draw(Assets.manager.get("img/zaq3.png", Texture.class), getX() + 255, getY() + 40);
                    break;
                case(12):
                    batch.draw(Assets.manager.get("img/zaq2.png", Texture.class), getX() + 255, getY() + 40);
                    break;
                case(13):
                    //карта
                    batch.draw(Assets.manager.get("img/map.png", Texture.class), getX() + 255, getY() + 40);
                    break;
            }
        }
    }

}
