/*
 * A libGDX screen for a second valve puzzle that keeps its state in the hud slots suffixed 8,
 * separate from any other valve's. Each tap on the valve sprite turns it 72 degrees over two
 * seconds and moves a position counter back and forth between 1 and 5. The touch handler locks
 * input through stBut, updates the stored angle and animates toward it. A timer task then steps
 * the position, flips the direction at the ends and unlocks input. ActText shows the position and,
 * during a turn, a hint; the exit button disposes this screen and opens S9.
 */
package com.dorrinex.prison.lv.level6;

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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;

public class K68 implements Screen {
    private String lname = "K68";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    private ButtonGame exitBut;
    private Label labEx;
    /**
     * True while a tap may start a turn. It is cleared on a tap and restored only by the delayed
     * timer task.
     */
    private Boolean stBut;
    /**
     * 2 during a turn, which makes ActText show the extra hint line; 1 otherwise.
     */
    private int oshib;
    private BitmapFont mySmallFont;
    private Pechater pechater;
    private ActText actText;
    private ButtonGame kran;
    private Group group1;
    private Sound kranS;
    private Zadnik zadnik;

    public K68(final EscapeFromPrison gameApp){
        game = gameApp;
        gamecam = new OrthographicCamera();
        // All positions below are in this 854×480 virtual space, stretched to fill the window.
        gameport = new StretchViewport (854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/canalAtlas.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440,85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0,0);
        bg.setStDark(4);
        stBut = true;
        oshib =1;
        pechater = new Pechater(game, gameApp.myBundle.get("ven")+" 8");
        pechater.textPosition = "location";
        actText = new ActText();
        kranS = Assets.manager.get("muz/kran.mp3", Sound.class);
        //Кран
        kran = new ButtonGame(Assets.manager.get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran"),86.5f,98.5f,game);
        kran.setOrigin(kran.getWidth()/2,kran.getHeight()/2);
        // Starts the sprite at the angle stored on hud, so leaving and returning keeps the valve
        // where it was. It spins about the centre origin set above.
        kran.setRotation(gameApp.hud.getPoKran8());
        kran.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut){
                    if (game.hud.getVoice()){
                        kranS.play();}
                    stBut = false;
                    oshib = 2;
                    // Each of positions 1 to 5 does the same thing: direction true lowers the
                    // stored angle by 72, and false raises it by 72. Any other position skips the
                    // turn, but the timer is still scheduled.
                    if (gameApp.hud.getKranSt8()==1){
                        if (gameApp.hud.getKrOr8()){
                            gameApp.hud.setPoKran8(gameApp.hud.getPoKran8()-72);
                            // rotateTo aims at the absolute stored angle, so the animation always
                            // ends on the hud value.
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran8(),2));
                        }
                        else {gameApp.hud.setPoKran8(gameApp.hud.getPoKran8()+72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran8(),2));
                        }}
                    else if (gameApp.hud.getKranSt8()==2){
                        if (gameApp.hud.getKrOr8()){
                            gameApp.hud.setPoKran8(gameApp.hud.getPoKran8()-72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran8(),2));
                        }
                        else {gameApp.hud.setPoKran8(gameApp.hud.getPoKran8()+72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran8(),2));
                        }}
                    else if (gameApp.hud.getKranSt8()==3){
                        if (gameApp.hud.getKrOr8()){
                            gameApp.hud.setPoKran8(gameApp.hud.getPoKran8()-72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran8(),2));
                        }
                        else {gameApp.hud.setPoKran8(gameApp.hud.getPoKran8()+72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran8(),2));
                        }}
                    else if (gameApp.hud.getKranSt8()==4){
                        if (gameApp.hud.getKrOr8()){
                            gameApp.hud.setPoKran8(gameApp.hud.getPoKran8()-72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran8(),2));
                        }
                        else {gameApp.hud.setPoKran8(gameApp.hud.getPoKran8()+72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran8(),2));
                        }}
                    else if (gameApp.hud.getKranSt8()==5){
                        if (gameApp.hud.getKrOr8()){
                            gameApp.hud.setPoKran8(gameApp.hud.getPoKran8()-72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran8(),2));
                        }
                        else {gameApp.hud.setPoKran8(gameApp.hud.getPoKran8()+72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran8(),2));
                        }}

                    // The 0.2 seconds beyond the two-second rotation make the unlock and the
                    // position update happen after the sprite stops.
                    float delay = 2.2f;

                    Timer.schedule(new Timer.Task(){
                                       @Override
                                       public void run() {
                                           // The position advances while the direction is true and
                                           // retreats while it is false. Going from 4 to 5 sets
                                           // the direction false, and going from 2 to 1 sets it
                                           // true, so the counter bounces between the ends.
                                           // Example: starting at position 1, 0 degrees, direction
                                           // true, four taps reach position 5 at −288 degrees. A
                                           // fifth tap adds 72, since the direction is now false,
                                           // reaching position 4 at −216. The angle was already
                                           // changed before this task runs, so a flip affects only
                                           // the next tap.
                                           if (gameApp.hud.getKranSt8()==1){gameApp.hud.setKranSt8(2);}
                                           else if (gameApp.hud.getKranSt8()==2){if (gameApp.hud.getKrOr8()){gameApp.hud.setKranSt8(3);}else{gameApp.hud.setKranSt8(1);gameApp.hud.setKrOr8(true);}}
                                           else if (gameApp.hud.getKranSt8()==3){if (gameApp.hud.getKrOr8()){gameApp.hud.setKranSt8(4);}else{gameApp.hud.setKranSt8(2);}}
                                           else if (gameApp.hud.getKranSt8()==4){if (gameApp.hud.getKrOr8()){gameApp.hud.setKranSt8(5);gameApp.hud.setKrOr8(false);}else{gameApp.hud.setKranSt8(3);}}
                                           else if (gameApp.hud.getKranSt8()==5){gameApp.hud.setKranSt8(4);}
                                           // Reopens input and hides the hint now that the
                                           // position is final.
                                           stBut=true;
                                           oshib =1;
                                           // Debug print of direction, position and angle.
                                           System.out.println("-----------------------------------------------------------------------------------------");
                                           System.out.println("Ориентация вращения = "+gameApp.hud.getKrOr8());
                                           System.out.println("Полжение крана = "+gameApp.hud.getKranSt8());
                                           System.out.println("Положение в градусах = "+gameApp.hud.getPoKran8());
                                           System.out.println("-----------------------------------------------------------------------------------------");

                                       }
                                   }
                            , delay
                    );
                }
                // With false returned, the touch is not claimed, so no touchUp or drag events
                // reach this listener.
                return false;
            }
        });

        zadnik = new Zadnik();

        group1 = new Group();
        // Insertion order is draw order: tiles first, then the canal animation, the background,
        // the caption, the exit group, the valve, the text overlay, and the fon animation on top.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        // These fill group1, so the group is created beforehand.
        Buton();
        Text();

        stage.addActor(group1);
        stage.addActor(kran);
        stage.addActor(actText);
        stage.addActor(animObj);

    }

    private void Buton(){
        // Exit button at (700, 40), rotated 295 degrees about its centre.
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),700,40,game);
        exitBut.setOrigin(exitBut.getWidth() / 2,exitBut.getHeight()/2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The screen is disposed before the switch, so nothing of it should be touched
                // afterwards; a new S9 takes over.
                dispose();
                game.setScreen(new S9(game));
                return false;
            }
        });

        group1.addActor(exitBut);

    }

    private void Text(){
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // Colours the font that ActText reuses for all of its text.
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
        // Keeps the Android back key from exiting, and gives the stage the input so its listeners
        // receive taps.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        // Debug print of a hud value.
        System.out.println(game.hud.getProvOtklSignalLVL11());
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        // Runs pending actions such as the valve's rotateTo, using Gdx.graphics frame time instead
        // of the delta parameter.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }
    }

    @Override
    public void resize(int width, int height) {
        // Fits the fixed virtual world to the new window size.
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
        exitBut.remove();
        kran.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        zadnik.remove();
    }

    /**
     * Text overlay at (0, 0), so its getX and getY add nothing. It reads the position from hud
     * every frame, so the number changes as soon as the timer task updates it.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            mySmallFont.draw(batch, ""+game.hud.getKranSt8(), 730+getX(), getY()+445,100, Align.center,
                    true);
            mySmallFont.draw(batch, game.myBundle.get("polosh"), getX()+448, getY()+445,275, Align.center,
                    true);
            // Hint shown only during a turn.
            if (oshib == 2){
                mySmallFont.draw(batch, game.myBundle.get("povor"), getX()+448, 370+getY(),380, Align.center,
                        true);
            }
            // The texture is fetched from the asset manager each frame rather than stored.
            batch.draw(Assets.manager.get("img/zag.png", Texture.class), getX()+210, getY()+220);

        }
    }
    /**
     * Bottom-most backdrop drawing the tile texture at (22, 18); the stage draws it first.
     */
    private class Zadnik extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/plitka.png", Texture.class), getX()+22, getY()+18);

        }
    }
}
