/*
 * Runs a lock-picking mini-game screen in which the player taps an upper or lower hand button to
 * move the pick. Both button listeners feed one shared counter of correct steps, the result flag
 * and an input gate. Each frame, render checks that state to pick the message color and to end the
 * scene. The lock opens after the lower button twice and then the upper button twice. A wrong tap
 * costs one pick health point and restarts the sequence, and zero health switches to the End
 * screen.
 */
package com.dorrinex.prison.lv.lv2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.End;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;

/**
 * Keeps every actor on one Stage, so tapping, drawing and teardown all go through that stage and
 * its actors.
 */
public class ZamokLVL23 implements Screen {
    private String lname = "ZamokLVL23";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    private ButtonGame verh;
    private ButtonGame niz;
    private ButtonGame exitBut;
    /**
     * Input gate: a tap clears it and a 0.5 second timer sets it again, so taps during the pick
     * animation are ignored.
     */
    private Boolean stBut;
    /**
     * Result flag read by ActText and render: 1 is idle, 2 is a correct move, 3 is a wrong move
     * and 5 is set once the lock has opened.
     */
    private int oshib;
    private Pechater pechater;
    private BitmapFont mySmallFont;
    /**
     * Number of correct moves so far (0 to 4), reset to 0 on a wrong move; render sets it to 222
     * once the lock opens.
     */
    private int zam;
    private ActText actText;
    private Label labEx;
    private Sound open;
    private Sound close;
    private Sound doropen;
    private ButtonGame otmich;
    private Zadnik zadnik;
    private Group group1;

    public ZamokLVL23(EscapeFromPrison app){

        game = app;
        gamecam = new OrthographicCamera();
        // Lays out every position in this class on a fixed 854 by 480 world, which is stretched to
        // fill the window.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        // анимация
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);

        romm = new AnimObj(Assets.manager.get("animation/roomPost.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440,85);

        bg = new BackGround( Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0,0);
        bg.setStDark(4);

        stBut = true;
        oshib = 1;

        pechater = new Pechater(game, app.myBundle.get("vzlom"));
        pechater.textPosition = "location";
        zam = 0;
        actText = new ActText();
        open = Assets.manager.get("muz/open.mp3", Sound.class);
        close = Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = Assets.manager.get("muz/doorop.mp3", Sound.class);
        // The pick's resting pose is rotation 90 at (193,135), and both button timers restore this
        // pose after each move.
        otmich = new ButtonGame( Assets.manager.get("img/itemLvl1.pack", TextureAtlas.class).findRegion("bul"), 193,135,game);
        otmich.setOrigin(otmich.getWidth()/2,otmich.getHeight()/2);
        otmich.setRotation(90);
        zadnik = new Zadnik();
        group1 = new Group();

        // Actors are drawn in the order added, so the lock picture is at the back and the pick and
        // animObj are drawn on top of the buttons and text.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        Buton();
        Text();
        stage.addActor(group1);
        stage.addActor(actText);
        stage.addActor(otmich);
        stage.addActor(animObj);

    }

    /**
     * Draws the lock texture at a fixed offset of (22,18) from the actor's own position, behind
     * all other actors.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw (Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            batch.draw( Assets.manager.get("img/zam.png", Texture.class),getX()+22, getY()+18);

        }

    }

    /**
     * Draws the pick health, the attempts caption and one result line each frame, picking the line
     * from oshib and zam.
     */
    private class ActText extends Actor {
        @Override
        public void draw (Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // рисуем очки здоровья
            mySmallFont.draw(batch, "" + game.hud.getHpOtmic(), 730 + getX(), 445 + getY(), 100, Align.center, true);

            //попытки
            mySmallFont.draw(batch, game.myBundle.get("popit"), 448 + getX(), 445 + getY(), 275, Align.center, true);

            if(oshib ==3)
                mySmallFont.draw(batch, game.myBundle.get("proval"), 448 + getX(), 370 + getY(), 380, Align.center, true);

            if(oshib ==2)
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), 448 + getX(), 370 + getY(), 380, Align.center, true);

            // 222 is set only by render once the fourth correct move is made, so this opened-lock
            // line stays until the screen changes.
            if(zam ==222)
                mySmallFont.draw(batch, game.myBundle.get("zamotkr"), 448 + getX(), 370 + getY(), 380, Align.center, true);

        }
    }

    /**
     * Builds the two move buttons and the exit button and puts them in group1, so that removing
     * group1 takes away every control at once.
     */
    private void Buton(){

        verh = new ButtonGame( Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"), 300,260,game);
        verh.setOrigin(verh.getWidth()/2,verh.getHeight()/2);
        verh.setRotation(330);
        verh.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(stBut){
                    stBut = false;
                    otmich.setRotation(120);
                    otmich.setPosition(167,150);
                    // Upper move is correct only as the third or fourth step. For example, tapping
                    // it with zam 0 plays the close sound, shows the failure text, takes one
                    // health point and keeps zam at 0.
                    if(zam != 2 && zam != 3){
                        if(game.hud.getVoice())
                            close.play();
                        oshib = 3;
                        game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        zam = 0;
                    }else {
                        if(game.hud.getVoice())
                            open.play();
                        oshib = 2;
                        zam++;
                    }

                    // After half a second the pick goes back to rest, the text returns to idle and
                    // input is allowed again.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            otmich.setRotation(90);
                            otmich.setPosition(193,135);
                            oshib = 1;
                            stBut = true;
                        }
                    }, 0.5f);

                }
                // Returning false leaves the touch unhandled, so this listener gets no touchUp or
                // drag events for it.
                return false;
            }
        });

        niz = new ButtonGame( Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"), 300,40,game);
        niz.setOrigin(niz.getWidth()/2,niz.getHeight()/2);
        niz.setRotation(220);
        niz.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(stBut){
                    stBut = false;
                    otmich.setRotation(70);
                    otmich.setPosition(205,120);

                    // Lower move is correct only as the first or second step. A full solve runs
                    // niz (zam 0→1), niz (1→2), verh (2→3), verh (3→4).
                    if(zam != 0 && zam != 1){
                        if(game.hud.getVoice())
                            close.play();
                        oshib = 3;
                        game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        zam = 0;
                    }else {
                        if(game.hud.getVoice())
                            open.play();
                        oshib = 2;
                        zam++;
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            otmich.setRotation(90);
                            otmich.setPosition(193,135);
                            oshib = 1;
                            stBut = true;
                        }
                    }, 0.5f);

                }
                return false;
            }
        });

        exitBut = new ButtonGame( Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700,40,game);
        exitBut.setOrigin(exitBut.getWidth()/2,exitBut.getHeight()/2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Leaves without solving: this screen is disposed and play returns to the Post
                // screen with no change to the hud lock flags.
                dispose();
                game.setScreen(new Post(game));
                return false;
            }
        });

        group1.addActor(verh);
        group1.addActor(niz);
        group1.addActor(exitBut);

    }

    /**
     * Loads the shared font and starts it green. The bottom label is put in group1, so it goes
     * away with the buttons when the lock opens.
     */
    private void Text(){
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448,25);
        group1.addActor(labEx);
    }

    @Override
    public void show() {

        Gdx.app.log("Set screen - ", lname);
        // Catches the Android back key so it does not close the app, and routes input to this
        // screen's stage.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }

        // The color stays set after oshib goes back to 1, so the text keeps the color of the last
        // result until the next move.
        if (oshib ==3)
            mySmallFont.setColor(Color.FIREBRICK);
        if (oshib ==2)
            mySmallFont.setColor(Color.FOREST);

        // Health is set to -1 so this branch cannot fire again on a later frame before the End
        // screen takes over.
        if(game.hud.getHpOtmic() == 0){
            game.hud.setHpOtmic(-1);
            dispose();
            if(game.appmetrikaState)
                EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава2\":\"Отмычка23\"}");
            game.setScreen(new End(game, game.myBundle.get("otmichslom"))) ;

        }

        // The fourth correct move is detected here and not in the listener. Setting zam to 222
        // stops this block from running again on the next frame.
        if(zam == 4){
            if(game.hud.getVoice())
                doropen.play();
            zam = 222;
            // Removes the buttons and bottom label so no further moves or exit can happen during
            // the 3 second wait.
            group1.remove();
            oshib = 5;
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    // Marks the lock as opened in the hud before returning to the Post screen.
                    game.hud.setZamPot(true);
                    game.hud.setZamPotDial(true);
                    dispose();
                    game.setScreen(new Post(game));
                }
            }, 3f);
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

    /**
     * Detaches each actor from its parent and disposes the stage, then drops the sound references;
     * the Assets manager still owns the textures, font and sounds.
     */
    @Override
    public void dispose() {
        bg.remove();
        stage.dispose();
        animObj.remove();
        romm.remove();
        labEx.remove();
        verh.remove();
        niz.remove();
        exitBut.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        otmich.remove();
        zadnik.remove();
        open = null;
        close = null;
        doropen = null;
    }
}
