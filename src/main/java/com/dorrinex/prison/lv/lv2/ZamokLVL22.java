/*
 * Runs a lock-picking minigame: two hand buttons tilt a lockpick up or down, and only the order
 * down, down, down, up, down moves the counter zam from 0 to 5. Each press blocks input for half a
 * second, plays a sound and sets a success or failure message for ActText to draw. A wrong move
 * resets zam to 0 and takes one point from the HUD lockpick counter. Each frame, render checks
 * this shared state: at a counter of zero it switches to the End screen, and at zam 5 it hides the
 * controls and, after three seconds, sets HUD flags and returns to Vhod.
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

public class ZamokLVL22 implements Screen {
    private String lname = "ZamokLVL22";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    private ButtonGame exitBut,verh,niz;

    private AnimObj animObj,romm;
    private BackGround bg;
    /**
     * True while a press is accepted; each hand press clears it and the 0.5 s timer sets it back,
     * so taps during the pick animation are ignored.
     */
    private Boolean stBut;
    /**
     * Selects the message and font colour: 1 neutral, 2 success, 3 failure, 5 once the lock has
     * opened.
     */
    private int oshib;
    private Label labEx;
    private BitmapFont  mySmallFont;
    private Pechater pechater;
    /**
     * Counts correct moves in a row, from 0 to 5; the value 222 marks the opened lock.
     */
    private int zam;
    private ActText actText;
    private Sound open,close,doropen;
    private ButtonGame otmich;
    private Zadnik zadnik;
    private Group group1;



    public ZamokLVL22(EscapeFromPrison escapeGame) {
        this.game = escapeGame;
        gamecam = new OrthographicCamera();
        // Every position in this class is in this 854x480 virtual space, stretched to fill the
        // window.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/roomVhod.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440,85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);
        stBut =true;
        oshib=1;
        pechater = new Pechater(escapeGame, escapeGame.myBundle.get("vzlom"));
        pechater.textPosition = "location";
        zam=0;
        actText = new ActText();
        open = Assets.manager.get("muz/open.mp3", Sound.class);
        close = Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = Assets.manager.get("muz/doorop.mp3", Sound.class);
        // The lockpick rests at 193,135 turned to 90 degrees; both hand handlers return it here
        // after each move.
        otmich = new ButtonGame(Assets.manager.get("img/itemLvl1.pack", TextureAtlas.class).findRegion("bul"), 193, 135, game);
        otmich.setOrigin(otmich.getWidth()/2, otmich.getHeight()/2);
        otmich.setRotation(90);
        zadnik = new Zadnik();
        group1 = new Group();



        // Actors draw in the order they are added, so the lock image is at the back and the
        // lockpick and animObj are on top.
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

    private void Buton() {
        verh = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"),300, 260, game);
        verh.setOrigin(verh.getWidth()/2, verh.getHeight()/2);
        verh.setRotation(330);
        verh.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    stBut=false;
                    otmich.setRotation(120);
                    otmich.setPosition(167,150);
                    // Up is correct only as the fourth move, after three down moves (zam 3 to 4);
                    // at any other count it fails.
                    if(zam==3){
                        if(game.hud.getVoice()){open.play();}
                        oshib=2;
                        zam++;
                    }
                    else{
                        if(game.hud.getVoice()){close.play();}
                        oshib=3;
                        // A failed move costs one lockpick point; render handles the counter
                        // reaching zero.
                        game.hud.setHpOtmic(game.hud.getHpOtmic()-1);
                        zam=0;
                    }
                    // After 0.5 s the pick goes back to rest, the message clears and presses are
                    // accepted again.
                    Timer.schedule(new Timer.Task(){
                        @Override public void run()
                        {
                            otmich.setRotation(90);
                            otmich.setPosition(193,135);
                            oshib=1;
                            stBut=true;
                        }}, 0.5f);
                }
                // Returning false means this listener gets no touchUp for this touch.
                return false;
            }
        });
        niz = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"),300, 40, game);
        niz.setOrigin(niz.getWidth()/2, niz.getHeight()/2);
        niz.setRotation(220);
        niz.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    stBut=false;
                    otmich.setRotation(70);
                    otmich.setPosition(205,120);
                    // Down is correct for zam 0, 1, 2 and 4 and fails only at 3. Trace: down,
                    // down, down gives 3, up gives 4, down gives 5.
                    if(zam==0||zam==1||zam==2||zam==4){
                        if(game.hud.getVoice()){open.play();}
                        oshib=2;
                        zam++;
                    }
                    else{
                        if(game.hud.getVoice()){close.play();}
                        oshib=3;
                        game.hud.setHpOtmic(game.hud.getHpOtmic()-1);
                        zam=0;
                    }
                    Timer.schedule(new Timer.Task(){
                        @Override public void run()
                        {
                            otmich.setRotation(90);
                            otmich.setPosition(193,135);
                            oshib=1;
                            stBut=true;
                        }}, 0.5f);
                }
                return false;
            }
        });
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),700, 40, game);
        exitBut.setOrigin(exitBut.getWidth()/2, exitBut.getHeight()/2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Leaves at once without the HUD flags that a completed lock sets in render.
                dispose();
                game.setScreen(new Vhod(game));
                return false;
            }
        });
        group1.addActor(verh);
        group1.addActor(niz);
        group1.addActor(exitBut);
    }
    private void Text() {
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // The font comes from the asset manager, and render recolours it, so the colour set here
        // holds only until the first success or failure.
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448, 25);
        group1.addActor(labEx);
    }
    /**
     * Draws the lock image 22,18 from the actor's position; it is added first, so it sits behind
     * everything else.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/zam.png", Texture.class), getX() + 22, getY() + 18);
        }
    }

    /**
     * Draws straight to the batch each frame: the lockpick counter at x 730, the heading, and at y
     * 370 the message picked by oshib or zam.
     */
    private class ActText extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            mySmallFont.draw(batch,game.hud.getHpOtmic()+"", 730 + getX(), getY()+445, 100, Align.center, true);
            mySmallFont.draw(batch,game.myBundle.get("popit"), getX()+448, getY()+445, 275,Align.center, true);
            if(oshib==3){mySmallFont.draw(batch,game.myBundle.get("proval"), getX()+448, getY()+370,380,Align.center, true);}
            if(oshib==2){mySmallFont.draw(batch,game.myBundle.get("uspeh"), getX()+448, getY()+370, 380,Align.center, true);}
            // Only render sets zam to 222, after the lock is complete.
            if(zam==222){mySmallFont.draw(batch,game.myBundle.get("zamotkr"), getX()+448, getY()+370, 380,Align.center, true);}
        }
    }


    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key stops it from closing the application on Android.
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
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
        // These colours are set after stage.draw, so they take effect from the next frame; the
        // failure text draws red and the success text green.
        if (oshib==3) {
            mySmallFont.setColor(Color.FIREBRICK);
        }
        if (oshib==2) {
            mySmallFont.setColor(Color.FOREST);
        }
        // Setting the counter to -1 makes this test false on later frames, so dispose, the
        // analytics event and the screen switch run only once. A counter already below zero never
        // passes this test.
        if (game.hud.getHpOtmic() == 0) {
            game.hud.setHpOtmic(-1);
            dispose();
            // The analytics event is sent only when the game's flag for it is on.
            if(game.appmetrikaState){
                EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава2\":\"Отмычка22\"}");
            }
            game.setScreen(new End(game,game.myBundle.get("otmichslom")));
        }if (zam==5){// the whole sequence is done: the lock opens once
            if(game.hud.getVoice()){doropen.play();}
            // Setting 222 keeps this branch from running on the next frame and makes ActText show
            // the open message. Removing group1 takes away the buttons and label, so no more moves
            // can be made.
            zam=222;
                group1.remove();
                oshib=5;
                Timer.schedule(new Timer.Task(){
                    @Override public void run()
                    {
                        // Only this path, and not the exit button, stores these two HUD flags
                        // before returning to Vhod.
                        game.hud.setZamMaslo(true);
                        game.hud.setSefVhod(true);
                        dispose();
                        game.setScreen(new Vhod(game));
                    }}, 3);
            }

    }

    @Override
    public void resize(int width, int height) {
        // Recomputes how the 854x480 space maps onto the new window size.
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
        open=null;
        close=null;
        doropen=null;
    }



}
