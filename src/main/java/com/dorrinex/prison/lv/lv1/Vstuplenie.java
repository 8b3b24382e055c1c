/*
 * Plays a timed intro over a background and an animated overlay, then moves on to Perehod. The
 * constructor schedules five Timer tasks: at 4, 9 and 13 seconds the current Pechater is swapped
 * for the next bundle text, at 18 seconds the whole group shrinks toward the centre, and at 20
 * seconds the screen disposes itself and switches. Each swap task replaces the shared pechater
 * field, so the next task removes the actor added by the one before.
 */
package com.dorrinex.prison.lv.lv1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.Perehod;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Pechater;

public class Vstuplenie implements Screen{
    private String lname = "Vstuplenie";

    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    private AnimObj animObj;
    private BackGround bg;

    private Pechater pechater;

    private Group group;

    public Vstuplenie(EscapeFromPrison game) {
        this.game = game;

        gamecam = new OrthographicCamera();
        //Задаем размеры игры!!!//
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("intro.jpg", Texture.class));

        pechater = new Pechater(game, game.myBundle.get("tursp"));
        pechater.textPosition = "location";

        // The tasks are scheduled before group is created, but the earliest one runs 4 seconds
        // later, by which point the constructor has already assigned group.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                pechater.remove();
                pechater = new Pechater(game, game.myBundle.get("tursp1"));
                pechater.textPosition = "location";
                group.addActor(pechater);
            }
        }, 4);

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                pechater.remove();
                pechater = new Pechater(game, game.myBundle.get("tursp2"));
                pechater.textPosition = "location";
                group.addActor(pechater);
            }
        }, 9);

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                pechater.remove();
                pechater = new Pechater(game, game.myBundle.get("tursp3"));
                pechater.textPosition = "location";
                group.addActor(pechater);
            }
        }, 13);

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // The origin (427, 240) is the centre of the 854x480 world, so scaling to zero
                // over 1.5 seconds shrinks the picture toward the middle and ends by 19.5 seconds,
                // before the switch at 20.
                group.setOrigin(854/2, 480/2);
                group.addAction(Actions.scaleTo(0,0, 1.5f));
            }
        }, 18);

        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // Disposing before switching removes the actors and frees the stage, which this
                // screen no longer uses.
                dispose();
                game.setScreen(new Perehod(game));
            }
        }, 20);


        group = new Group();
        // The bg, then pechater, then animObj order makes the text draw above the background and
        // the animation above both.
        group.addActor(bg);
        group.addActor(pechater);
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

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }

        // Each new Pechater is appended to the end of the group, so animObj would fall behind it.
        // Moving animObj to the front every frame keeps the animation on top.
        animObj.toFront();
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
        bg.remove();
        stage.dispose();
        group.remove();
        animObj.remove();
        pechater.remove();
    }
}
