package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Зацикленная анимация из всех регионов атласа. Нажатия не принимает: экраны каждый кадр
 * поднимают её наверх, над рабочими кнопками. Атлас принадлежит AssetManager и здесь не очищается.
 */
public class AnimObj extends Actor {
    private Animation<TextureRegion> animation;
    private float elapsedTime = 0;

    public AnimObj(TextureAtlas atlas, float speed) {
        //анимация строится из всех регионов атласа
        animation = new Animation<TextureRegion>(speed, atlas.getRegions());
        setTouchable(Touchable.disabled);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        elapsedTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Looping mode wraps elapsedTime, so the cycle restarts without resetting it.
        TextureRegion frame = animation.getKeyFrame(elapsedTime, true);
        // Drawn at the region's own size, ignoring the actor's size, scale and rotation.
        batch.draw(frame, getX(), getY(), frame.getRegionWidth(), frame.getRegionHeight());
    }
}
