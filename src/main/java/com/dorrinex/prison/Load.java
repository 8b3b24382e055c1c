/*
 * Loading screen. Its constructor queues the asset chapter matching hud.getTimeLVL() (1 to 6) and
 * polls the asset manager until update() reports completion, so the chapter is loaded before the
 * screen is first shown. Each render draws a progress label and the animation. Once progress reads
 * 1, the screen disposes itself and opens Vstuplenie for level 1 or Perehod for levels 2 to 6. A
 * level value outside 1–6 queues nothing and matches no switch.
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
import com.dorrinex.prison.lv.lv1.Vstuplenie;
import com.dorrinex.prison.utils.AnimObj;

public class Load implements Screen {
    private String lname="Load";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BitmapFont mySmallFont;
    private Label.LabelStyle ls;
    private Label lab1;
    private float progr;
    private Group group;


    public Load(EscapeFromPrison app) {

        game=app;
        // The hud is reset before the level value is read below.
        app.hud.ResetParam();
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854,480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), .25f);
        mySmallFont = Assets.manager.get("komp.ttf", BitmapFont.class);
        ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        // progr is still 0 here, so the label starts as the zagr text followed by 0.0.
        lab1 = new Label(app.myBundle.get("zagr")+"  "+progr,ls);
        lab1.setWidth(854);
        lab1.setHeight(30);
        lab1.setAlignment(Align.left);
        lab1.setPosition(5,5);
        group= new Group();
        if(app.hud.getTimeLVL()==1) {
            Assets.LoadChapter1();
            // The empty loop blocks the constructor, calling update() until it returns true, so no
            // frame is drawn while the chapter loads.
            while (!Assets.manager.update() )  {
            }
        }else if(app.hud.getTimeLVL()==2){
            Assets.LoadChapter2();
            while (!Assets.manager.update() )  {
            }
        }else if(app.hud.getTimeLVL()==3){
            Assets.LoadChapter3();
            while (!Assets.manager.update() )  {
            }
        }else if(app.hud.getTimeLVL()==4){
            Assets.LoadChapter4();
            while (!Assets.manager.update() )  {
            }
        } else if(app.hud.getTimeLVL()==5){
            Assets.LoadChapter5();
            while (!Assets.manager.update() )  {
            }
        }else if(app.hud.getTimeLVL()==6){
            Assets.LoadChapter6();
            while (!Assets.manager.update() )  {
            }
        }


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
        // Each check needs both the level and full progress. After the constructor's loop,
        // progress is already 1, so the switch happens on the first render.
        if  (game.hud.getTimeLVL()==1 && Assets.manager.getProgress()==1){
            dispose();
            game.setScreen(new Vstuplenie(game));
        }

        if  (game.hud.getTimeLVL()==2 && Assets.manager.getProgress()==1){
            dispose();
            game.setScreen(new Perehod(game));
        }

        if  (game.hud.getTimeLVL()==3 && Assets.manager.getProgress()==1){
            dispose();
            game.setScreen(new Perehod(game));
        }

        if  (game.hud.getTimeLVL()==4 && Assets.manager.getProgress()==1){
            dispose();
            game.setScreen(new Perehod(game));
        }
        if  (game.hud.getTimeLVL()==5 && Assets.manager.getProgress()==1){
            dispose();
            game.setScreen(new Perehod(game));
        }
        if  (game.hud.getTimeLVL()==6 && Assets.manager.getProgress()==1){
            dispose();
            game.setScreen(new Perehod(game));
        }


            // Shows progress as a percentage after the zagr text; for example, 0.5 is shown as
            // 50.0.
            progr = Assets.manager.getProgress();
            lab1.setText(game.myBundle.get("zagr")+"  "+ progr*100);


        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
        // Moves animObj to the end of the group's children every frame so it draws over the label.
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
        stage.dispose();
        gamecam = null;
        gameport = null;
        group.remove();
        animObj.remove();
        ls=null;
        lab1.remove();

    }
}
