package com.dorrinex.prison.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;

/**
 * A dialog panel with the speaker name, the phrase, a hint to continue and a looping portrait
 * animation.
 */
public class DialogWind extends Actor {

    private EscapeFromPrison game;
    private Animation animation;
    private float elapsedTime = 0;

    private String name;//Имя говорящего
    private String text;//Фраза которую говорят

    private BitmapFont mySmallFont;//Кастомный шрифт для отображения
    private TextureAtlas animationAtlas;//Текстурная карта для героев
    private Texture intr;

    public DialogWind (EscapeFromPrison ggggame, TextureAtlas atlas, float speed, String name1, String text1) {
        game = ggggame;
        name = name1;
        text = text1;
        animationAtlas = atlas;//текстурная карта для "Классической анимации" спрайтов
        //анимация строится из всех регионов атласа
        animation = new Animation<TextureRegion>(speed, animationAtlas.getRegions());//анимация подготовлена
        intr = Assets.manager.get("img/interfeis.png", Texture.class);

        //получаем кастомный шрифт для отображения текста
        mySmallFont = Assets.manager.get("osnov.ttf", BitmapFont.class);
        // The color is set on the shared osnov.ttf font, which is also used by Button2Texture.
        mySmallFont.setColor(Color.FOREST);//выставляем цвет шрифту
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void setAnim (TextureAtlas atlas, float speed){//Метод для смены карты спрайтов анимации
        // The old atlas is disposed here, so it must not be shared with another actor, and the
        // same atlas must not be passed back in.
        animationAtlas.dispose();//очистим старую карту
        animationAtlas = atlas;//получим новую
        animation = new Animation<TextureRegion>(speed, animationAtlas.getRegions());//анимация подготовлена
    }
    @Override
    public boolean remove() {
        return super.remove();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        batch.draw(intr,  getX(), getY());

        //отрисовываем на этой текстуре текст
        mySmallFont.draw(batch, game.myBundle.get("prodolh"), 637+getX(), 50+getY(), 195, 1, true);//Нажмите продолжить
        mySmallFont.draw(batch, name, getX()+20, 255+getY(), 195, 1, true);//вывод имени
        mySmallFont.draw(batch, text, 235+getX(), 250+getY(), 600, 1, true);//Цитата

        //отрисовка спрайта анимации
        elapsedTime += Gdx.graphics.getDeltaTime();
        // With looping on, the frame index wraps round, so elapsedTime may grow without limit.
        batch.draw((TextureRegion)animation.getKeyFrame(elapsedTime, true), getX()+20, getY()+20);

    }

}
