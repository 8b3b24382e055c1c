/*
 * Runs a lock-picking screen for a fixed sequence of presses. The player presses one of two hand
 * buttons, verh or niz, and each press is checked against the counter zam. A correct press
 * advances zam. A wrong press resets zam to zero and removes one pick from game.hud. Each press
 * briefly turns the pick sprite, then a timer puts it back. The field oshib picks which message
 * ActText draws. render watches for the two ways the screen ends: reaching the full sequence opens
 * the door and returns to KoridE1, and running out of picks switches to the End screen.
 */
package com.dorrinex.prison.lv.lv5;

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

public class ZamokLVL51 implements Screen{

    private String lname = "ZamokLVL51";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    private ButtonGame verh;
    private ButtonGame niz;
    private BitmapFont mySmallFont;
    private Label labEx;
    /**
     * Input gate: it is false for the half second after any press, so presses made while the pick
     * is still turned are ignored.
     */
    private Boolean stBut;
    /**
     * Message state: 1 is idle, 2 is a correct press, 3 is a wrong press and 5 is finished.
     * ActText and the font colour in render both read it.
     */
    private int oshib;
    private Pechater pechater;
    /**
     * Progress through the sequence, from 0 to 21. After completion render sets it to 222, which
     * ActText uses to show the opened-lock text.
     */
    private int zam;
    private ButtonGame exitBut;
    private ActText actText;
    private Sound open;
    private Sound close;
    private Sound doropen;
    private ButtonGame otmich;
    private Zadnik zadnik;
    private Group group1;



    public ZamokLVL51(EscapeFromPrison app){
        game=app;
        gamecam=new OrthographicCamera();
        // == Viewport size /== ;)
        gameport=new StretchViewport(854,480,gamecam);
        // Every position below is in this 854 by 480 world, and StretchViewport scales it to the
        // window without keeping the aspect ratio.
        stage=new Stage(gameport);
        //==================================================================================================
        animObj=new AnimObj(Assets.manager.get("fonPack/fon.pack",TextureAtlas.class),0.25f);
        romm=new AnimObj(Assets.manager.get("animation/atlKor.pack",TextureAtlas.class),0.5f);
        romm.setPosition(440,85);
        bg=new BackGround(Assets.manager.get("img/fonzam.png",Texture.class));
        bg.setPosition(0,0);
        bg.setStDark(4);
        stBut=true;
        oshib=1;
        pechater =new Pechater(game,app.myBundle.get("vzlom"));
        pechater.textPosition="location";
        zam=0;
        actText =new ActText();
        open = Assets.manager.get("muz/open.mp3", Sound.class);
        close = Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = Assets.manager.get("muz/doorop.mp3", Sound.class);
        otmich =new ButtonGame(Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("bul"),193,135,game);
        // The origin is centred so rotation pivots around the sprite's middle. Rotation 90 at
        // 193,135 is the rest pose that both press timers restore.
        otmich.setOrigin(otmich.getWidth()/2,otmich.getHeight()/2);

        otmich.setRotation(90);
        zadnik =new Zadnik();
        group1=new Group();
        // ADD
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
        verh =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("hand"),300,260,game);
        verh.setOrigin(verh.getWidth()/2,verh.getHeight()/2);
        verh.setRotation(330);
        verh.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    stBut = false;
                    otmich.setRotation(120);
                    otmich.setPosition(167,150);
                    // Together with niz's list, every value from 0 to 20 has exactly one correct
                    // button: niz for 0–8, verh at 9, niz for 10–12, verh at 13, niz at 14, verh
                    // for 15–18, niz at 19 and verh at 20. Twenty-one correct presses in a row
                    // therefore bring zam to 21.
                    if (zam == 9 || zam == 13 || zam == 15 || zam == 16 || zam == 17 || zam == 18 || zam == 20) {
                        if (game.hud.getVoice()) {
                            open.play();
                        }
                        oshib = 2;
                        zam++;

                    } else  {
                        if (game.hud.getVoice()) {
                            close.play();
                        }
                        oshib = 3;
                        // Each wrong press costs one pick. render ends the screen once the count
                        // reaches zero.
                        game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        zam = 0;
                    }
                    // After 0.5 s the pick returns to its rest pose, the message goes back to idle
                    // and input is accepted again.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {

                            otmich.setRotation(90);
                            otmich.setPosition(193,135);
                            oshib=1;
                            stBut = true;

                        }

                    },0.5f);
                }
                // Returning false means this listener does not claim the touch, so it gets no
                // touchUp or drag events for it.
                return false;
            }
        });
        niz =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("hand"),300,40,game);
        niz.setOrigin(niz.getWidth()/2,niz.getHeight()/2);
        niz.setRotation(220);
        niz.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    stBut = false;

                  otmich.setRotation(70);
                    otmich.setPosition(205,120);
                    // These values advance the sequence for this button; any other counter value
                    // resets it and costs one lock pick.
                    if (zam == 0 || zam == 1 || zam == 2 || zam == 3 || zam == 4 || zam == 5 || zam == 6 || zam == 7 || zam == 8||zam==10||zam==11||zam==12||zam==14||zam==19) {
                        if (game.hud.getVoice()) {
                            open.play();
                        }
                        oshib = 2;
                        // Counting up from 0, this is the only button that can take zam to 1
                        // through 9.
                        zam++;

                    } else {
                        if (game.hud.getVoice()) {
                            close.play();
                        }
                        oshib = 3;
                        game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        zam = 0;
                    }
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {

                            otmich.setRotation(90);
                            otmich.setPosition(193,135);
                            oshib=1;
                            stBut = true;

                        }

                    },0.5f);
                }
                return false;
            }
        });
        exitBut =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"),700,40,game);
        exitBut.setOrigin(exitBut.getWidth()/2,exitBut.getHeight()/2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The screen is disposed and replaced by a new KoridE1, so zam is lost. The next
                // visit builds a new screen that starts from zero.
                dispose();
                game.setScreen(new KoridE1(game));
                return false;
            }
        });
       // Keeping the controls and their label in one group lets the completion branch in render
       // remove them all with one call.
       group1.addActor(verh);
       group1.addActor(niz);
       group1.addActor(exitBut);

    }
    private void Text(){
        mySmallFont=Assets.manager.get("osn.ttf",BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls=new Label.LabelStyle(mySmallFont,Color.FOREST);
        labEx =new Label(game.myBundle.get("exxx"),ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448,25);
        group1.addActor(labEx);
    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
        // The back key is caught so it reaches this stage instead of the system.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0,0,0,0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }
        // A wrong press turns the shared font red and a correct one green. At 1 or 5 the font
        // keeps its last colour.
        if(oshib==3){
            mySmallFont.setColor(Color.FIREBRICK);
        }
        if(oshib==2){
            mySmallFont.setColor(Color.FOREST);
        }
        // Setting the count to -1 makes sure this branch runs only once, even if render is called
        // again before the screen switches.
        if(game.hud.getHpOtmic()==0){
            game.hud.setHpOtmic(-1);
            dispose();
            // The analytics event is sent only when the game's metrics flag is on.
            if (game.appmetrikaState) {
                game.getActionResolver().yandexEvent("Смерть","{\"Глава3\":\"Отмычка31\"}");
            }
            game.setScreen(new End(game,game.myBundle.get("otmichslom")));

        }
        // Reaching 21 means the whole sequence was entered. Jumping to 222 stops this branch from
        // running again on later frames.
        if(zam==21){
            if (game.hud.getVoice()) {
                doropen.play();
            }
            zam=222;
            // Removing group1 takes away verh, niz, the exit button and the label, so nothing more
            // can be pressed during the 3 s wait.
            group1.remove();
            oshib=5;
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {

                    // Both hud flags are set before the switch, so KoridE1 sees the lock as
                    // opened.
                    game.hud.setZam51(true);
                    game.hud.setZam51dial(true);
                    dispose();
                    game.setScreen(new KoridE1(game));

                }

            },3f);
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
    /**
     * Draws this screen's text each frame with mySmallFont, in world coordinates offset by the
     * actor's position.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Draws the remaining pick count, centred (Align.center is 1) in a 100-wide box at the
            // top right, with word wrap on.
            mySmallFont.draw(batch,""+game.hud.getHpOtmic(),730+getX(),getY()+445,100,1,true);
            mySmallFont.draw(batch,game.myBundle.get("popit"),getX()+448,getY()+445,275,1,true);
            // The result line at y 370 shows failure for 3 and success for 2. When zam is 222,
            // oshib is 5, so only the opened-lock message is drawn there.
            if(oshib==3){
                mySmallFont.draw(batch,game.myBundle.get("proval"),getX()+448,getY()+370,380,1,true);
            }
            if(oshib==2){
                mySmallFont.draw(batch,game.myBundle.get("uspeh"),getX()+448,getY()+370,380,1,true);
            }
            if(zam==222){
                mySmallFont.draw(batch,game.myBundle.get("zamotkr"),getX()+448,getY()+370,380,1,true);
            }


        }
    }
    /**
     * Draws the lock picture behind all other actors, offset 22,18 from its position, and fetches
     * it from the asset manager on each frame.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/zam.png",Texture.class),getX()+22,getY()+18);

        }
    }

}
