/*
 * Runs a lock-picking minigame screen. Two hand buttons tilt the pick up or down, and a ten-step
 * pattern must be entered without a mistake. The button listeners advance or reset the shared
 * counter zam and set the status code oshib. Each frame, render reads those fields to recolour the
 * font, end the game when the pick's points reach zero, or schedule the return to NachKab once zam
 * hits 10. ActText draws status text from the same fields, and stBut with a 0.5 s timer lets only
 * one press be handled at a time.
 */
package com.dorrinex.prison.lv.lv4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL30;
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

public class ZamokLVL41 implements Screen {
    private String lname = "ZamokLVL31";

    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    private AnimObj animObj, romm;
    private BackGround bg;
    private Zadnik zadnik;

    private ButtonGame otmich;
    private ButtonGame verh, niz;
    private ButtonGame exitBut;

    /**
     * Status code: 1 idle, 2 last press right, 3 last press wrong, 5 lock opened. It is read by
     * render and ActText.
     */
    private int oshib;
    /**
     * While false, both hand buttons ignore touches until the timer restores the pick's resting
     * pose.
     */
    private Boolean stBut;
    private Group group1;
    /**
     * Counts consecutive correct presses. At 10 the lock opens, then it is set to 222 so the
     * opening branch in render runs once.
     */
    private int zam;

    private Pechater pechater;
    private ActText actText;

    private Label labEx;
    private BitmapFont mySmallFont;

    private Sound open, close, doropen;


    public ZamokLVL41(final EscapeFromPrison app){

        this.game = app;
        gamecam = new OrthographicCamera();
        // Fixes an 854x480 world stretched to any window; every position in this screen is in
        // these units.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);

        romm = new AnimObj(Assets.manager.get("animation/nachAn.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);

        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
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

        otmich = new ButtonGame(Assets.manager.get("img/itemLvl1.pack", TextureAtlas.class).findRegion("bul"), 193, 135, game);
        otmich.setOrigin(otmich.getWidth()/2f, otmich.getHeight()/2f);
        // Resting pose is 90 degrees at (193,135); both press timers restore exactly this.
        otmich.setRotation(90);
        zadnik = new Zadnik();

        group1 = new Group();

        // Actors draw in the order added, so zadnik is the bottom layer and animObj the top, with
        // otmich above the buttons and text.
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
        verh.setOrigin(verh.getWidth()/2f,verh.getHeight()/2f);
        verh.setRotation(330);
        verh.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A press that arrives during the previous press's 0.5 s animation does nothing.
                if(stBut){
                    stBut = false;
                    otmich.setRotation(120);
                    otmich.setPosition(167,150);
                    // verh is correct at steps 0, 1, 2, 6 and 8, and niz at 3, 4, 5, 7 and 9, so
                    // the full pattern is up, up, up, down, down, down, up, down, up, down. For
                    // example, pressing verh at zam 3 costs one pick point and sends zam back to
                    // 0.
                    if(zam == 0 || zam == 1 || zam == 2 || zam == 6 || zam == 8){
                        if(game.hud.getVoice()){ open.play(); }

                        oshib = 2;
                        zam++;
                    } else {
                        if(game.hud.getVoice()){ close.play(); }
                        oshib = 3;
                        // Only lowers the count; render notices when it reaches zero.
                        game.hud.setHpOtmic(game.hud.getHpOtmic()-1);
                        zam = 0;
                    }
                    // After 0.5 s the pick returns to rest, the status goes back to idle and
                    // presses are accepted again.
                    Timer.schedule(new Timer.Task() {
                        public void run() {
                            otmich.setRotation(90);
                            otmich.setPosition(193,135);
                            oshib = 1;
                            stBut = true;
                        }
                    }, 0.5f);
                }
                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // drag for it.
                return false;
            }
        });
        niz = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"),300,40, game);
        niz.setOrigin(niz.getWidth()/2f,niz.getHeight()/2f);
        niz.setRotation(220);
        niz.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(stBut){
                    stBut = false;
                    otmich.setRotation(70);
                    otmich.setPosition(205,120);
                    // Exactly the steps verh rejects, so every zam from 0 to 9 has one correct
                    // button.
                    if(zam == 3 || zam == 4 || zam == 5 || zam == 7 || zam == 9){
                        if(game.hud.getVoice()){ open.play(); }

                        oshib = 2;
                        zam++;
                    } else {
                        if(game.hud.getVoice()){ close.play(); }
                        oshib = 3;
                        game.hud.setHpOtmic(game.hud.getHpOtmic()-1);
                        zam = 0;
                    }
                    Timer.schedule(new Timer.Task() {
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
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),700,40, game);
        exitBut.setOrigin(exitBut.getWidth()/2f,exitBut.getHeight()/2f);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The screen is disposed before switching because a fresh NachKab replaces it and
                // this instance is not reused.
                dispose();
                game.setScreen(new NachKab(game));
                return false;
            }
        });

        group1.addActor(verh);
        group1.addActor(niz);
        group1.addActor(exitBut);
    }
    private void Text(){
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // The font comes from the shared asset manager, so colour changes here and in render
        // affect every draw with it, labEx included.
        mySmallFont.setColor(Color.FOREST);

        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        // Alignment 1 centres the text inside the 380-wide box.
        labEx = new Label(game.myBundle.get("exxx"), ls); labEx.setWidth(380);labEx.setHeight(40); labEx.setAlignment(1);labEx.setPosition(448, 25); group1.addActor(labEx);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        // The stage takes all input, and the back key is caught so it does not close the app.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);

        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }

        // The colour is set after stage.draw, so the change shows from the next frame.
        if(oshib == 3){
            mySmallFont.setColor(Color.FIREBRICK);
        }
        if(oshib == 2){
            mySmallFont.setColor(Color.FOREST);
        }

        // Setting -1 makes this branch fire only once, even if render runs again before the new
        // screen takes over.
        if(game.hud.getHpOtmic() == 0){
            game.hud.setHpOtmic(-1);
            dispose();
            if(game.appmetrikaState) { EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава3\":\"Отмычка31\"}");}
            game.setScreen(new End(game, game.myBundle.get("otmichslom")));
        }
        // Moving zam to 222 stops this branch from repeating and makes ActText show its open
        // message. Removing group1 hides the buttons so no more presses arrive.
        if(zam == 10){
            if(game.hud.getVoice()){ doropen.play(); }
            zam = 222;
            group1.remove();
            oshib = 5;
            // The 3-second delay keeps the open message on screen before the flags are set and the
            // screen returns.
            Timer.schedule(new Timer.Task() {
                public void run() {
                    game.hud.setVzApt(true); game.hud.setDialApt(true);
                    dispose(); game.setScreen(new NachKab(game));
                }
            }, 3);

        }
    }

    @Override
    public void resize(int width, int height) {
        gameport.update(width, height);
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void hide() {}

    @Override
    public void dispose() {
        // The sounds are only dereferenced, not disposed, because the asset manager that loaded
        // them still holds them.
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

    /**
     * Draws img/zam.png at an offset of (22,18) from the actor's default (0,0) position, beneath
     * every other actor.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw((Assets.manager.get("img/zam.png", Texture.class)),getX()+22, getY()+18);
        }
    }
    /**
     * Draws the pick's point count, the prompt and at most one status line. It runs during
     * stage.draw, so it shows the fields as they stand in that frame.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // The point count is centred in a 100-wide box starting at x 730.
            mySmallFont.draw(batch, game.hud.getHpOtmic()+"",730 + getX(),  445 + getY(), 100, 1, true);

            mySmallFont.draw(batch, game.myBundle.get("popit"), getX()+448,  getY()+445, 275, 1, true);

           // oshib is 2 or 3 only outside the opened state, so once zam is 222 (oshib 5) only the
           // open message appears here.
           if(oshib == 3) { mySmallFont.draw(batch, game.myBundle.get("proval"), getX()+448,  getY()+370, 380, 1, true); }
           if(oshib == 2) { mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX()+448,  getY()+370, 380, 1, true); }
           if(zam == 222) { mySmallFont.draw(batch, game.myBundle.get("zamotkr"), getX()+448,  getY()+370, 380, 1, true); }

        }
    }
}
