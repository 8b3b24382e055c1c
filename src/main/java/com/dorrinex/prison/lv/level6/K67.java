/*
 * A libGDX screen for a valve puzzle: tapping the valve sprite turns it 72 degrees over two
 * seconds and steps a position counter from 1 to 5 and back again. The angle, the position and the
 * turning direction are kept on game.hud in the slots suffixed 7, so they outlive this screen, and
 * the constructor restores the sprite's angle from there. A tap locks further taps through stBut,
 * starts the rotation and schedules a timer task; 2.2 seconds later that task advances the
 * position, may reverse the direction, and unlocks. ActText draws the current position each frame,
 * plus a hint while a turn runs; the exit button disposes this screen and opens S8.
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

public class K67 implements Screen {
    private String lname = "K67";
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
     * Tap gate: true while the valve accepts a tap. The touch handler clears it, and only the
     * scheduled timer task sets it back, so taps made during a turn are ignored.
     */
    private Boolean stBut;
    /**
     * Set to 2 for the length of a turn, which makes ActText draw the extra hint line. The timer
     * task resets it to 1.
     */
    private int oshib;
    private BitmapFont mySmallFont;
    private Pechater pechater;
    private ActText actText;
    private ButtonGame kran;
    private Group group1;
    private Sound kranS;
    private Zadnik zadnik;

    public K67(final EscapeFromPrison gameApp){
        game = gameApp;
        gamecam = new OrthographicCamera();
        // Every coordinate in this class is in this 854 by 480 virtual space. The stretch viewport
        // scales it to the window without keeping the aspect ratio.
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
        pechater = new Pechater(game, gameApp.myBundle.get("ven")+" 7");
        pechater.textPosition = "location";
        actText = new ActText();
        kranS = Assets.manager.get("muz/kran.mp3", Sound.class);
        //Кран
        kran = new ButtonGame(Assets.manager.get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran"),86.5f,98.5f,game);
        kran.setOrigin(kran.getWidth()/2,kran.getHeight()/2);
        // Restores the angle stored on hud, so the sprite shows the valve where it was left. The
        // origin set just above makes it spin about its centre.
        kran.setRotation(gameApp.hud.getPoKran7());
        kran.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut){
                    if (game.hud.getVoice()){
                    kranS.play();}
                    stBut = false;
                    oshib = 2;
                    // The step is the same for positions 1 to 5: direction true subtracts 72
                    // degrees from the stored angle, and false adds 72. A position outside 1–5
                    // leaves the angle unchanged, but the timer below is still scheduled.
                    if (gameApp.hud.getKranSt7()==1){
                        if (gameApp.hud.getKrOr7()){
                            gameApp.hud.setPoKran7(gameApp.hud.getPoKran7()-72);
                            // rotateTo aims at the stored absolute angle, so the sprite ends
                            // exactly on the hud value even when the turn starts from a restored
                            // angle.
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran7(),2));
                        }
                        else {gameApp.hud.setPoKran7(gameApp.hud.getPoKran7()+72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran7(),2));
                        }}
                    else if (gameApp.hud.getKranSt7()==2){
                        if (gameApp.hud.getKrOr7()){
                            gameApp.hud.setPoKran7(gameApp.hud.getPoKran7()-72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran7(),2));
                        }
                        else {gameApp.hud.setPoKran7(gameApp.hud.getPoKran7()+72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran7(),2));
                        }}
                    else if (gameApp.hud.getKranSt7()==3){
                        if (gameApp.hud.getKrOr7()){
                            gameApp.hud.setPoKran7(gameApp.hud.getPoKran7()-72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran7(),2));
                        }
                        else {gameApp.hud.setPoKran7(gameApp.hud.getPoKran7()+72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran7(),2));
                        }}
                    else if (gameApp.hud.getKranSt7()==4){
                        if (gameApp.hud.getKrOr7()){
                            gameApp.hud.setPoKran7(gameApp.hud.getPoKran7()-72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran7(),2));
                        }
                        else {gameApp.hud.setPoKran7(gameApp.hud.getPoKran7()+72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran7(),2));
                        }}
                    else if (gameApp.hud.getKranSt7()==5){
                        if (gameApp.hud.getKrOr7()){
                            gameApp.hud.setPoKran7(gameApp.hud.getPoKran7()-72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran7(),2));
                        }
                        else {gameApp.hud.setPoKran7(gameApp.hud.getPoKran7()+72);
                            kran.addAction(Actions.rotateTo(gameApp.hud.getPoKran7(),2));
                        }}

                    // This is a little longer than the two-second rotation, so the position
                    // changes and taps unlock only after the animation has finished.
                    float delay = 2.2f;

                    Timer.schedule(new Timer.Task(){
                                       @Override
                                       public void run() {
                                           // While the direction is true, the position walks
                                           // 1→2→3→4→5; while it is false, it walks back
                                           // 5→4→3→2→1. Leaving 4 forwards sets the direction
                                           // false, and leaving 2 backwards sets it true. The
                                           // rotation above runs before this flip. Example from
                                           // position 1, angle 0, direction true: taps give −72,
                                           // −144, −216 and −288 at positions 2 to 5. The next tap
                                           // adds 72 to reach −216 at position 4, and the walk
                                           // continues back to 0 at position 1.
                                           if (gameApp.hud.getKranSt7()==1){gameApp.hud.setKranSt7(2);}
                                           else if (gameApp.hud.getKranSt7()==2){if (gameApp.hud.getKrOr7()){gameApp.hud.setKranSt7(3);}else{gameApp.hud.setKranSt7(1);gameApp.hud.setKrOr7(true);}}
                                           else if (gameApp.hud.getKranSt7()==3){if (gameApp.hud.getKrOr7()){gameApp.hud.setKranSt7(4);}else{gameApp.hud.setKranSt7(2);}}
                                           else if (gameApp.hud.getKranSt7()==4){if (gameApp.hud.getKrOr7()){gameApp.hud.setKranSt7(5);gameApp.hud.setKrOr7(false);}else{gameApp.hud.setKranSt7(3);}}
                                           else if (gameApp.hud.getKranSt7()==5){gameApp.hud.setKranSt7(4);}
                                           // Unlocks taps and hides the hint only after the
                                           // position has been updated.
                                           stBut=true;
                                           oshib =1;
                                           // Console dump of direction, position and angle after
                                           // each turn.
                                           System.out.println("-----------------------------------------------------------------------------------------");
                                           System.out.println("Ориентация вращения = "+gameApp.hud.getKrOr7());
                                           System.out.println("Полжение крана = "+gameApp.hud.getKranSt7());
                                           System.out.println("Положение в градусах = "+gameApp.hud.getPoKran7());
                                           System.out.println("-----------------------------------------------------------------------------------------");

                                       }
                                   }
                            , delay
                    );
                }
                // Returning false leaves the touch unclaimed, so this listener receives no touchUp
                // or drag events for it.
                return false;
            }
        });

        zadnik = new Zadnik();

        group1 = new Group();
        // The stage draws actors in the order they are added. The tile backdrop is at the bottom,
        // then the canal animation, the background, the Pechater caption, the exit group, the
        // valve, the text overlay, and the fon animation on top.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        // Both helpers add their actors to group1, so it has to be created before they run.
        Buton();
        Text();

        stage.addActor(group1);
        stage.addActor(kran);
        stage.addActor(actText);
        stage.addActor(animObj);

    }

    private void Buton(){
        // Exit button at (700, 40), turned 295 degrees about its centre.
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),700,40,game);
        exitBut.setOrigin(exitBut.getWidth() / 2,exitBut.getHeight()/2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The screen disposes itself before switching, so none of its fields may be used
                // after this; the next screen is a new S8.
                dispose();
                game.setScreen(new S8(game));
                return false;
            }
        });

        group1.addActor(exitBut);

    }

    private void Text(){
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // Sets the colour on the font object that ActText also draws with every frame.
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
        // Stops the Android back key from closing the app, and routes input to the stage so the
        // valve and exit listeners fire.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        // Console debug output of a hud value.
        System.out.println(game.hud.getProvOtklSignalLVL11());
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        // Advances actions, including the valve's rotateTo, using the frame time from Gdx.graphics
        // rather than the delta argument.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }
    }

    @Override
    public void resize(int width, int height) {
        // Rescales the fixed 854×480 world to the new window size.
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
     * Overlay actor left at (0, 0), so its getX and getY offsets are zero and the numbers below
     * are virtual-screen coordinates. It reads the position from hud each frame, so the displayed
     * number updates as soon as the timer task changes it.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            mySmallFont.draw(batch, ""+game.hud.getKranSt7(), 730+getX(), getY()+445,100, Align.center,
                    true);
            mySmallFont.draw(batch, game.myBundle.get("polosh"), getX()+448, getY()+445,275, Align.center,
                    true);
            // Drawn only while a turn is in progress.
            if (oshib == 2){
                mySmallFont.draw(batch, game.myBundle.get("povor"), getX()+448, 370+getY(),380, Align.center,
                        true);
            }
            // The texture is looked up in the asset manager on every frame rather than kept in a
            // field.
            batch.draw(Assets.manager.get("img/zag.png", Texture.class), getX()+210, getY()+220);

        }
    }
    /**
     * Backdrop actor that draws the tile texture at (22, 18). It is added to the stage first, so
     * everything else draws over it.
     */
    private class Zadnik extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/plitka.png", Texture.class), getX()+22, getY()+18);

        }
    }
}
