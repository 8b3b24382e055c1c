/*
 * Runs a lock-picking mini-game screen: the player presses one of two hand buttons to tilt a pick
 * up or down, and must press down four times and then up once to open the lock. The button
 * listeners advance or reset the shared step counter zam, take one pick from the hud counter on
 * each wrong press, and block input for half a second while a timer puts the pick back at rest.
 * render reads this shared state every frame: it recolours the shared font from oshib, ends the
 * game when the pick count reaches zero, and on the fifth correct step plays the door sound and
 * returns to the Lazar screen three seconds later.
 */
package com.dorrinex.prison.lv.lv1;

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

public class ZamokLVL11 implements Screen {

    EscapeFromPrison game;

    private String lname = "ZamokLVL11";

    //Создаем игровую камеру
    private OrthographicCamera gamecam;
    private Viewport gameport;

    private Stage stage;

    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;

    private Zadnik zadnik;


    /**
     * Input gate: true while a press may be taken; each press sets it false and the half-second
     * timer sets it true again.
     */
    private Boolean stBut;
    private BitmapFont mySmallFont;
    private Label labEx;

    /**
     * Feedback state read by render and ActText: 1 neutral, 2 after a correct press, 3 after a
     * wrong one, 5 once the lock is open, when neither message is drawn.
     */
    private int oshib;
    private Pechater pechater;

    /**
     * Count of correct presses in a row: 0 to 5 during play, reset to 0 by any wrong press, and
     * set to 11 by render once the lock opens so the opening runs only once.
     */
    private int zam;

    private ActText actText;

    private ButtonGame otmich;

    private Group group1;
    private ButtonGame verh;
    private ButtonGame niz;
    private ButtonGame exitBut;
    private Sound open;
    private Sound close;
    private Sound doropen;



    public ZamokLVL11 (EscapeFromPrison escapeGame){

        game=escapeGame;

        //Создаем игровую камеру
        gamecam = new OrthographicCamera();

        // Fixed 854 by 480 world stretched over the window, so every hard-coded position in this
        // screen is in this space.
        gameport = new StretchViewport(854, 480, gamecam);

        stage = new Stage(gameport);

        animObj = new AnimObj( Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),
                0.25f);

        romm = new AnimObj(Assets.manager.get("animation/lazarAtlas.pack", TextureAtlas.class),
                0.5f);
        romm.setPosition(440, 85);

        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg .setPosition(0,0);
        bg.setStDark(4);


        stBut= true;

       oshib = 1;

       pechater = new Pechater(game, escapeGame.myBundle.get("vzlom")  );
       pechater.textPosition="location";

       zam=0;

       actText = new ActText();

       otmich = new ButtonGame(Assets.manager.get("img/itemLvl1.pack", TextureAtlas.class).findRegion("bul"),
               193,135, game);
       // Rotating about the centre keeps the pick in place as the listeners swing it between 70,
       // 90 and 120 degrees; 90 at (193,135) is its resting pose.
       otmich.setOrigin(otmich.getWidth()/2,otmich.getHeight()/2);
       otmich.setRotation(90);

        open= Assets.manager.get("muz/open.mp3", Sound.class);
        close= Assets.manager.get("muz/close.mp3", Sound.class);
        doropen= Assets.manager.get("muz/doorop.mp3", Sound.class);

        zadnik = new Zadnik();

        group1 = new Group();

        // Actors draw in the order they are added, so the lock image and romm sit beneath the
        // background, while the pick and animObj are drawn last, on top.
        stage.addActor(zadnik);
        stage.addActor(romm);

        stage.addActor(bg);
        stage.addActor(pechater);

        // Buton and Text must run before group1 goes on the stage, because they fill it with the
        // two hand buttons, the exit button and its label.
        Buton();
        Text();

        stage.addActor(group1);

        stage.addActor(actText);
        stage.addActor(otmich);
        stage.addActor(animObj);

    }

    private void Buton(){

        verh =  new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"),
                300, 260, game);
        verh.setOrigin(verh.getWidth()/2,verh.getHeight()/2);
        verh.setRotation(330);
        // Up is correct only as the fifth step, taking zam from 4 to 5; in any other state it
        // fails, plays the close sound if voice is on, takes one pick and restarts the sequence at
        // 0. For example, after four down presses zam is 4, this press makes it 5, and render
        // opens the lock on the next frame.
        verh.addListener(new InputListener() {
                             @Override
                             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                                 if(stBut){

                                     stBut=false;
                                     otmich.setRotation(120);
                                     otmich.setPosition(167,150);

                                     if (zam == 4 )        {
                                         if(game.hud.getVoice())open.play();
                                         oshib=2; zam = zam+1;        }
                                     else                 {
                                         if(game.hud.getVoice())close.play();
                                         oshib=3;game.hud.setHpOtmic(game.hud.getHpOtmic()-1); zam =0;
                                     }

                                     // After half a second the pick returns to rest, the feedback
                                     // goes back to neutral and presses are accepted again, so the
                                     // success or failure text shows for that half second.
                                     Timer.schedule(new Timer.Task() {
                                         @Override
                                         public void run() {
                                             otmich.setRotation(90);
                                             otmich.setPosition(193,135);
                                             oshib=1;stBut=true;
                                         }

                                     }, .5f);
                                 }
                                 // Returning false leaves the touch unhandled, so this listener
                                 // gets no later touchUp or drag events for it.
                                 return false;
                             }
                         }
        );


        niz = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"),
                300, 40, game);
        niz.setOrigin(niz.getWidth()/2,niz.getHeight()/2);
        niz.setRotation(220);
        niz.addListener(new InputListener() {
                            @Override
                            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                                if(stBut){
                                stBut=false;
                                    otmich.setRotation(70);
                                    otmich.setPosition(205,120);

                                // Down is correct at steps 0 to 3, so four down presses take zam
                                // from 0 to 4; pressing down at zam 4 fails instead, costing a
                                // pick and resetting zam to 0.
                                if (zam == 0 |zam == 1 |zam == 2 |zam == 3 | zam == 5)           { if(game.hud.getVoice())open.play();
                                                                                                oshib=2; zam = zam+1;}
                                else                 { if(game.hud.getVoice())close.play();
                                                                              oshib=3;game.hud.setHpOtmic(game.hud.getHpOtmic()-1); zam =0; }

                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        otmich.setRotation(90);
                                        otmich.setPosition(193,135);
                                        oshib=1;stBut=true;
                                    }

                                }, .5f);
                                }
                                return false;
                            }
                        }
        );

        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),
                700, 40, game);
        exitBut.setOrigin(exitBut.getWidth()/2,exitBut.getHeight()/2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
                                @Override
                                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                    // The screen is disposed before the switch, so none of its
                                    // actors or stage may be used after this call.
                                    dispose();
                                    game.setScreen(new Lazar(game));
                                    return false;
                                }
                            }
        );

        group1.addActor(verh);
        group1.addActor(niz);
        group1.addActor(exitBut);
    }


    private void Text(){

        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // The font is a shared asset that render recolours from oshib, which changes the colour of
        // every text ActText draws with it.
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);


        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition( 448,25);

        group1.addActor(labEx);

    }

    @Override
    public void show() {

        Gdx.app.log("Set screen - ",lname );
        // The back key is caught so it does not close the app, and touches go to the stage's
        // actors.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0,0,0,0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Applying the viewport before acting and drawing makes the stage use the 854 by 480 world
        // after any resize.
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK))
        {
        }


        // Only states 3 and 2 recolour the font; in states 1 and 5 it keeps whichever colour was
        // set last.
        if(oshib == 3) mySmallFont.setColor(Color.FIREBRICK); //красный
        if(oshib == 2) mySmallFont.setColor(Color.FOREST);   //зеленый

        // Setting the counter to -1 straight away keeps this branch from firing again on the next
        // frame; an analytics event is sent only when appmetrikaState is set, then the End screen
        // shows the broken-pick text. If the counter is already 0 when the screen opens, the first
        // frame ends the game.
        if (  game.hud.getHpOtmic()==0) {
            game.hud.setHpOtmic(-1);

            dispose();
            if(game.appmetrikaState)EscapeFromPrison.getActionResolver().yandexEvent("Смерть",  "{\"Глава1\":\"ОхранникКамера11\"}");
            game.setScreen(new End(game,game.myBundle.get("otmichslom")));
        }

        // Reached after the up press makes zam 5. Setting zam to 11 makes this run once and turns
        // on the opened message in ActText, removing group1 drops every button so no more presses
        // arrive, and oshib 5 hides the success and failure texts. Three seconds later the hud's
        // otkrskaf is set to 2 and play returns to Lazar.
        if(zam==5) {
            if(game.hud.getVoice())doropen.play();
            zam= 11;
            group1.remove();
            oshib = 5;

            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.hud.setOtkrskaf(2);
                    dispose();
                    game.setScreen(new Lazar(game));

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




    /**
     * Draws the lock image from the asset manager at an offset of 22 and 18 from the actor's
     * position, which is never moved from the origin.
     */
    private class Zadnik extends Actor{

        public Zadnik(){

        }
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            batch.draw(Assets.manager.get("img/zam.png", Texture.class),
                    this.getX()+22, this.getY()+18 );

        }
    }


    /**
     * Draws every frame: the pick count at the top right, the prompt beside it, and below them the
     * failure, success or opened message chosen by oshib and zam, all in the shared font's current
     * colour.
     */
    private class ActText extends Actor {

        public ActText(){


        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            mySmallFont.draw(batch, ""+game.hud.getHpOtmic(),730+this.getX(),this.getY()+445, 100, Align.center, true);

            mySmallFont.draw(batch, game.myBundle.get("popit"),this.getX()+448,this.getY() +445, 275, Align.center, true);

            if(oshib == 3) {
                mySmallFont.draw(batch, game.myBundle.get("proval"),this.getX()+448,this.getY() +370, 380, Align.center, true);
            }
            if(oshib==2){
                mySmallFont.draw(batch, game.myBundle.get("uspeh"),this.getX()+448,this.getY() +370, 380, Align.center, true);
            }

            if(zam==11){
                mySmallFont.draw(batch, game.myBundle.get("zamotkr"),this.getX()+448,this.getY() +370, 380, Align.center, true);
            }


        }
    }
}
