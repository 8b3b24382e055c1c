/*
 * Shows a location caption for the level held in hud.getTimeLVL(), then after 4 s disposes itself
 * and opens that level's first screen: 1 Camera1, 2 Vhod, 3 Korid, 4 KoridE2, 5 KoridE1, 6 S1. The
 * caption is a Pechater built from a level-specific bundle key, grouped with the shared animation
 * on a stretched 854×480 stage. For a level outside 1–6, the group holds an empty-text Pechater
 * and no timer is scheduled, so the screen stays until something else changes it.
 */
package com.dorrinex.prison;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.lv.lv1.Camera1;
import com.dorrinex.prison.lv.lv2.Vhod;
import com.dorrinex.prison.lv.lv3.Korid;
import com.dorrinex.prison.lv.lv4.KoridE2;
import com.dorrinex.prison.lv.lv5.KoridE1;
import com.dorrinex.prison.lv.level6.S1;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.Pechater;

public class Perehod implements Screen {
    private String lname = "Perehod";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private Pechater pechater;
    private Group group;


    public Perehod(EscapeFromPrison app) {
        game = app;
        // The hud is reset before the level value is read below.
        app.hud.ResetParam();
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), .25f);
        // This default has empty text and is kept only when no level branch below replaces it.
        pechater = new Pechater(game, "");
        pechater.textPosition = "location";
        group = new Group();
        if (app.hud.getTimeLVL() == 1) {
            // Only the level-1 branch removes the default before replacing it. In the other
            // branches the default was never given a parent, so it is simply dropped.
            pechater.remove();
            pechater = new Pechater(game, app.myBundle.get("5at"));
            pechater.textPosition = "location";
            group.addActor(pechater);
            // Fires once after 4 seconds with no input needed, since nothing on this stage has
            // listeners. It disposes this screen and then opens the level's screen.
            Timer.schedule(new Timer.Task() {
                               @Override
                               public void run() {
                                   dispose();
                                   app.setScreen(new Camera1(app));
                               }
                           },
                    4);
        } else if (app.hud.getTimeLVL() == 2) {
            pechater = new Pechater(game, app.myBundle.get("4at"));
            pechater.textPosition = "location";
            group.addActor(pechater);
            Timer.schedule(new Timer.Task() {
                               @Override
                               public void run() {
                                   dispose();
                                   app.setScreen(new Vhod(app));
                               }
                           },
                    4);
        } else if (app.hud.getTimeLVL() == 3) {
            pechater = new Pechater(game, app.myBundle.get("3at"));
            pechater.textPosition = "location";
            group.addActor(pechater);
            Timer.schedule(new Timer.Task() {
                               @Override
                               public void run() {
                                   dispose();
                                   app.setScreen(new Korid(app));
                               }
                           },
                    4);
        } else if (app.hud.getTimeLVL() == 4) {
            pechater = new Pechater(game, app.myBundle.get("2at"));
            pechater.textPosition = "location";
            group.addActor(pechater);
            Timer.schedule(new Timer.Task() {
                               @Override
                               public void run() {
                                   dispose();
                                   app.setScreen(new KoridE2(app));
                               }
                           },
                    4);
        } else if (app.hud.getTimeLVL() == 5) {
            pechater = new Pechater(game, app.myBundle.get("1at"));
            pechater.textPosition = "location";
            group.addActor(pechater);
            Timer.schedule(new Timer.Task() {
                               @Override
                               public void run() {
                                   dispose();
                                   app.setScreen(new KoridE1(app));
                               }
                           },
                    4);
        } else if (app.hud.getTimeLVL() == 6) {
            pechater = new Pechater(game, app.myBundle.get("podval"));
            pechater.textPosition = "location";
            group.addActor(pechater);
            Timer.schedule(new Timer.Task() {
                               @Override
                               public void run() {
                                   dispose();
                                   app.setScreen(new S1(app));
                               }
                           },
                    4);
        }

        // addActor detaches an actor from its current parent first, so the pechater added in a
        // branch still appears once. For an unknown level, this line adds the empty default.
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
        // Keeps animObj at the end of the group's children each frame so it draws over the
        // caption.
        animObj.toFront();
    }

    @Override
    public void resize(int width, int height) {
        // Keeps the 854×480 world stretched over the new window size.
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

        // The scheduled task calls this right before setScreen. The atlas and fonts are shared
        // assets and are not disposed here.
        stage.dispose();
        gamecam = null;
        gameport = null;
        group.remove();
        animObj.remove();
        pechater.remove();


    }
}
