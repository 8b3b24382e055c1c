/*
 * Shows a loading screen while the shared and menu assets load, then switches to the language
 * screen. The constructor queues both asset sets and spins on Assets.manager.update() until the
 * whole queue is loaded, because the font and atlas for the label and animation come out of that
 * queue. Each render draws the stage and refreshes the label with the percentage from
 * getProgress(). It also keeps the animation above the label and, once progress reaches 1,
 * disposes this screen and sets a new LangScreen.
 */
package com.dorrinex.prison;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.utils.AnimObj;

/**
 * Первая загрузка: ставит в очередь общие ресурсы (Assets.Load) и ресурсы меню
 * (Assets.LoadLevelSelect), ждёт их и открывает выбор языка.
 */
public class GameLoad implements Screen {
    private String lname="GameLoad";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BitmapFont mySmallFont;
    private Label.LabelStyle ls;
    private Label lab1;
    /**
     * Holds 0 until the first render, so the label is first built with the text key followed by
     * 0.0.
     */
    private float progr;
    private Group group;


    public GameLoad(EscapeFromPrison app) {

        game=app;
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854,480, gamecam);
        stage = new Stage(gameport);
        Assets.Load();
        Assets.LoadLevelSelect();
        // Шрифт и атлас для строки загрузки есть только после загрузки очереди
        while (!Assets.manager.update() )  {
        }
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), .25f);
        mySmallFont = Assets.manager.get("komp.ttf", BitmapFont.class);
        ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        lab1 = new Label(app.myBundle.get("zagr")+"  "+progr,ls);
        lab1.setWidth(854);
        lab1.setHeight(30);
        lab1.setAlignment(Align.left);
        lab1.setPosition(5,5);
        group= new Group();
        group.addActor(lab1);
        group.addActor(animObj);
        stage.addActor(group);

    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        progr = Assets.manager.getProgress();
        // Progress is a fraction from 0 to 1, so half the queue loaded shows as 50.0.
        lab1.setText(game.myBundle.get("zagr")+"  "+ progr*100);
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
        animObj.toFront();
        // With the queue already drained in the constructor, this holds on the first frame unless
        // more assets were queued since.
        if (Assets.manager.getProgress()==1){
            // dispose() runs before setScreen; after setScreen this render returns without
            // touching the stage again.
            dispose();
            game.setScreen(new LangScreen(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        gameport.update(width, height);

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        stage.dispose();
        gamecam = null;
        gameport = null;
        group.remove();
        animObj.remove();
        ls=null;
        lab1.remove();

    }
}
