/*
 * Runs a lockpicking mini-game: the player presses an upper or lower hand button to tilt the pick,
 * and each press is checked against a fixed ten-step sequence counted in zam. A correct press
 * advances zam. A wrong one costs one pick hit point held in game.hud and restarts the sequence.
 * Either way, a 0.5-second timer puts the pick back at rest and reopens input. Each frame, render
 * reads these shared fields: it sends the player to the End screen when the pick's points reach
 * zero, or, once zam hits 10, marks the lock opened on the hud and returns to Prach after three
 * seconds.
 */
package com.dorrinex.prison.lv.lv3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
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

public class ZamokLVL31 implements Screen{

    private String lname = "ZamokLVL31";

    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj,romm;

    private BackGround bg;

    private ButtonGame verh, niz, exitBut;
    /**
     * Gate for both hand buttons: a press is ignored until the 0.5-second reset task sets this
     * back to true, so rapid taps count only once.
     */
    private Boolean stBut;
    /**
     * Feedback state: 1 idle, 2 last press correct, 3 last press wrong, 5 lock opened; it selects
     * the font colour in render and the message drawn by ActText.
     */
    private int oshib;
    private Pechater pechater;
    /**
     * Count of correct presses in a row; 10 opens the lock, and 222 marks the opening as already
     * handled.
     */
    private int zam;
    private ActText actText;

    private Label labEx;
    private BitmapFont mySmallFont;

    private Sound open, close, doropen;

    private ButtonGame otmich;
    private Zadnik zadnik;

    private Group group1;

    public ZamokLVL31(EscapeFromPrison g) {
        game = g;

        gamecam = new OrthographicCamera();
        // All positions and sizes below are in this 854x480 virtual space, stretched to the
        // window.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/animSuh.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440,85);

        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        stBut = true;
        oshib = 1;

        pechater  = new Pechater(game, game.myBundle.get("vzlom"));
        pechater.textPosition = "location";
        zam = 0;
        actText = new ActText();
        open= Assets.manager.get("muz/open.mp3", Sound.class);
        close= Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = Assets.manager.get("muz/doorop.mp3", Sound.class);

        otmich = new ButtonGame(Assets.manager.get("img/itemLvl1.pack", TextureAtlas.class).findRegion("bul"),193,135, game);
        otmich.setOrigin(otmich.getWidth()/2, otmich.getHeight()/2);
        otmich.setRotation(90);
        zadnik = new Zadnik();

        group1 = new Group();

        // Actors draw in insertion order: the lock image first, the background over it, then the
        // buttons and text, with the pick and the overlay animation on top.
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

    private void Buton(){
        verh = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"),300,260, game);
        verh.setOrigin(verh.getWidth()/2,verh.getHeight()/2);
        verh.setRotation(330);
        verh.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut){
                    stBut=false;
                    otmich.setRotation(120);
                    otmich.setPosition(167,150);

                    // The up button is correct at steps 0, 3, 4, 5, 6 and 9 and the down button at
                    // 1, 2, 7 and 8, so the full sequence is up, down, down, up, up, up, up, down,
                    // down, up.
                    if (zam==0 || zam==3 || zam==4 || zam==5 || zam==6 || zam==9){
                        if (game.hud.getVoice()) open.play();
                        oshib = 2;
                        zam++;
                    }else {
                        if (game.hud.getVoice()) close.play();
                        oshib = 3;
                        // A wrong press costs one pick point and sends the sequence back to step
                        // 0, even at step 9.
                        game.hud.setHpOtmic(game.hud.getHpOtmic()-1);
                        zam = 0;
                    }

                    // After half a second the pick returns to its rest pose (90 degrees at
                    // 193,135), the message clears and input reopens.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            otmich.setRotation(90);
                            otmich.setPosition(193,135);
                            oshib = 1;
                            stBut = true;
                        }
                    },0.5f);
                }
                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // drag events for the press.
                return false;
            }
        });

        niz = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"),300,40, game);
        niz.setOrigin(niz.getWidth()/2,niz.getHeight()/2);
        niz.setRotation(220);
        niz.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut){
                    stBut=false;
                    otmich.setRotation(70);
                    otmich.setPosition(205,120);

                    // Down-button steps, the complement of the up-button steps above; any other
                    // step counts as a failure.
                    if (zam==1 || zam==2 || zam==7 || zam==8){
                        if (game.hud.getVoice()) open.play();
                        oshib = 2;
                        zam++;
                    }else {
                        if (game.hud.getVoice()) close.play();
                        oshib = 3;
                        game.hud.setHpOtmic(game.hud.getHpOtmic()-1);
                        zam = 0;
                    }

                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            otmich.setRotation(90);
                            otmich.setPosition(193,135);
                            oshib = 1;
                            stBut = true;
                        }
                    },0.5f);
                }
                return false;
            }
        });

        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),700,40, game);
        exitBut.setOrigin(exitBut.getWidth()/2,exitBut.getHeight()/2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The screen releases its stage before handing control to a newly built Prach
                // screen.
                dispose();
                game.setScreen(new Prach(game));
                return false;
            }
        });

        group1.addActor(verh);
        group1.addActor(niz);
        group1.addActor(exitBut);
    }

    private void Text(){
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // This font is shared with ActText, which draws the counters and messages with it, so
        // render recolours it red or green after each press.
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
        Gdx.input.setCatchBackKey(true);

        Gdx.input.setInputProcessor(stage);

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0,0,0,0);
        Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);

        stage.getViewport().apply();

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }

        // In the idle state (1) neither branch runs, so the font keeps the colour of the last
        // result.
        if (oshib ==3){
            mySmallFont.setColor(Color.FIREBRICK);

        }
        if (oshib ==2){
            mySmallFont.setColor(Color.FOREST);
        }

        // Setting the points to -1 makes this branch fire only once, since the value no longer
        // equals 0 on later frames.
        if (game.hud.getHpOtmic()==0){
            game.hud.setHpOtmic(-1);
            dispose();

            if (game.appmetrikaState){
                EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава3\":\"Отмычка31\"}");
            }

            game.setScreen(new End(game, game.myBundle.get("otmichslom")));
        }

        // Moving zam to 222 stops this block from running again and makes ActText show the
        // opened-lock message. Removing group1 takes away both hand buttons, the exit button and
        // its label, and oshib 5 hides the success and failure lines.
        if (zam==10){
            if (game.hud.getVoice()) doropen.play();
            zam=222;
            group1.remove();
            oshib=5;

            // The three-second delay leaves the opened-lock message and door sound on screen
            // before the hud flags are set and the game returns to Prach.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.hud.setStAptecZam(true);
                    game.hud.setAptekZamDial(true);
                    dispose();
                    game.setScreen(new Prach(game));
                }
            },3);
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
     * Disposes the stage, then detaches each actor from its parent. The sounds are only
     * dereferenced here; they are not disposed.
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

        open=close=doropen=null;
    }

    /**
     * Draws the lock picture at this actor's position plus (22,18). Its position is never set, so
     * the picture lands at (22,18).
     */
    private class Zadnik extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/zam.png", Texture.class) , getX() + 22,  getY() + 18);
        }
    }

    /**
     * Draws the remaining pick points at x 730, the prompt text, and, depending on oshib and zam,
     * the failure, success or lock-opened message at fixed spots. All positions are offset by this
     * actor's own position.
     */
    private class ActText extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            mySmallFont.draw(batch, "" + game.hud.getHpOtmic(), 730 + getX(), getY() + 445, 100, Align.center, true);
            mySmallFont.draw(batch,game.myBundle.get("popit"),  getX() + 448, getY()+445, 275, Align.center,true);

            if (oshib ==3)mySmallFont.draw(batch, game.myBundle.get("proval"), getX()+448, getY() +370, 380,Align.center,true);
            if (oshib ==2)mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX()+448, getY() +370, 380,Align.center,true);

            if (zam==222)mySmallFont.draw(batch, game.myBundle.get("zamotkr"), getX()+448, getY() +370, 380,Align.center,true);
        }
    }
}
