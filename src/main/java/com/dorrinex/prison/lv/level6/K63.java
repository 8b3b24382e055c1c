/*
 * A libGDX screen with one tappable kran button that steps through five positions and stores its
 * position, turn direction and angle in game.hud, so they survive leaving and re-entering the
 * screen. The constructor builds a Stage over a stretched 854×480 world, takes every asset from
 * Assets.manager and adds the actors in drawing order. A tap plays a sound, turns kran by 72
 * degrees and blocks further taps. A Timer task 2.2 seconds later moves the stored position one
 * step and unblocks. ActText redraws the position every frame, and the exit button disposes this
 * screen and opens S4.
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

public class K63 implements Screen {
    /**
     * Screen name written to the app log when show() runs.
     */
    private String lname = "K63";
    EscapeFromPrison game;


    // Общие настройки
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;


    // Шрифт интерфейса
    private BitmapFont mySmallFont;

    //Кнопка выхода
    private ButtonGame exitBut;
    /**
     * Tap gate for kran: true while a tap may start a turn. A tap sets it false, and only the
     * timer task sets it back to true, so taps during the turn and its 0.2 s tail are ignored.
     */
    private Boolean stBut;

    // Ошибка
    private int oshib;

    //Табличка
    private Pechater pechater;


    //Интерфейс
    private Label labEx;
    private ActText actText;

    private Sound kranS;

    //Предметы

    private ButtonGame kran;


    private Zadnik zadnik;

    //Группы
    private Group group1;

    public K63(EscapeFromPrison game) {
        this.game = game;

        // Общие настройки
        gamecam = new OrthographicCamera();
        // Fixed 854×480 world: all actor coordinates below are in these units, and StretchViewport
        // scales them to fill any window without bars.
        gameport = new StretchViewport(854, 480, gamecam);

        // создаем Stage
        stage = new Stage(gameport);

        //Прыгающий работяга
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack",TextureAtlas.class), 0.25f);

        //Комната
        romm = new AnimObj(Assets.manager.get("animation/canalAtlas.pack",TextureAtlas.class), 0.5f);
        romm.setPosition(400 + 40,85);

        //Задник
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0,0);
        bg.setStDark(4);

        //Кнопка
        stBut = true;

        //Ошибки
        oshib = 1;

        //Таблица
        pechater = new Pechater(game,game.myBundle.get("ven")+" 3");
        pechater.textPosition = "location";

        // Интерфейс
        actText = new ActText();


        kranS = Assets.manager.get("muz/kran.mp3", Sound.class);

        //Предметы

        kran = new ButtonGame(Assets.manager.get("img/itemsLvl2.pack",TextureAtlas.class).findRegion("kran"),86.5f,98.5f,game);
        // With a centred origin the rotation spins the button in place rather than around its
        // lower-left corner.
        kran.setOrigin(kran.getWidth()/2,kran.getHeight()/2);
        // Restores the angle saved in game.hud, so a turn left by an earlier visit is kept; the
        // rotateTo calls below target absolute angles built on this same value.
        kran.setRotation(game.hud.getPoKran3());

        kran.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    // The sound plays only when the game.hud voice setting is on; the turn happens
                    // either way.
                    if (game.hud.getVoice()) {
                        kranS.play();

                    }
                    // Locks taps and makes ActText show the povor message until the timer task
                    // resets both values.
                    stBut = false;
                    oshib = 2;
                    // Every branch for positions 1 to 5 does the same thing. It subtracts 72 from
                    // the saved angle when the direction flag is true, or adds 72 when it is
                    // false, then animates to that absolute angle over 2 seconds. For a position
                    // outside 1..5 there is no turn, yet the button stays locked until the timer
                    // runs.
                    if (game.hud.getKranSt3() == 1) {
                        if (game.hud.getKrOr3()) {
                            // Example from position 1, flag true, angle 0: taps give angles -72,
                            // -144, -216, -288 at positions 2 to 5, and the flag turns false at 5.
                            // Further taps go back through -216, -144, -72, 0 at positions 4 to 1.
                            game.hud.setPoKran3(game.hud.getPoKran3() - 72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran3(), 2));
                        } else {
                            game.hud.setPoKran3(game.hud.getPoKran3() + 72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran3(), 2));
                        }
                    } else if (game.hud.getKranSt3() == 2) {
                        if (game.hud.getKrOr3()) {
                            game.hud.setPoKran3(game.hud.getPoKran3() - 72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran3(), 2));
                        } else {
                            game.hud.setPoKran3(game.hud.getPoKran3() + 72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran3(), 2));
                        }
                    } else if (game.hud.getKranSt3() == 3) {
                        if (game.hud.getKrOr3()) {
                            game.hud.setPoKran3(game.hud.getPoKran3() - 72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran3(), 2));
                        } else {
                            game.hud.setPoKran3(game.hud.getPoKran3() + 72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran3(), 2));
                        }
                    } else if (game.hud.getKranSt3() == 4) {
                        if (game.hud.getKrOr3()) {
                            game.hud.setPoKran3(game.hud.getPoKran3() - 72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran3(), 2));
                        } else {
                            game.hud.setPoKran3(game.hud.getPoKran3() + 72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran3(), 2));
                        }
                    } else if (game.hud.getKranSt3() == 5) {
                        if (game.hud.getKrOr3()) {
                            game.hud.setPoKran3(game.hud.getPoKran3() - 72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran3(), 2));
                        } else {
                            game.hud.setPoKran3(game.hud.getPoKran3() + 72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran3(), 2));
                        }
                    }
                    // Longer than the 2-second rotateTo, so the stored position changes only after
                    // the animation has finished.
                    float delay = 2.2f; // seconds

                    // После поворота переключаем положение крана и разблокируем кнопку
                    Timer.schedule(new Timer.Task(){
                        @Override
                        public void run() {
                            // Moves the position one step in the direction set by the flag and
                            // flips the flag at the ends. Going forward from 4 it sets 5 and turns
                            // the flag false; going back from 2 it sets 1 and turns the flag true.
                            // So the button bounces between 1 and 5, and 1 and 5 step to 2 and 4
                            // without checking the flag.
                            if (game.hud.getKranSt3() == 1){

                                game.hud.setKranSt3(2);

                            } else if (game.hud.getKranSt3() == 2){
                                if (game.hud.getKrOr3()){
                                    game.hud.setKranSt3(3);
                                } else{
                                    game.hud.setKranSt3(1);
                                    game.hud.setKrOr3(true);
                                }
                            } else if (game.hud.getKranSt3() == 3){
                                if (game.hud.getKrOr3()){
                                    game.hud.setKranSt3(4);
                                } else{
                                    game.hud.setKranSt3(2);
                                }
                            } else if (game.hud.getKranSt3() == 4){
                                if (game.hud.getKrOr3()){
                                    game.hud.setKranSt3(5);
                                    game.hud.setKrOr3(false);
                                } else{
                                    game.hud.setKranSt3(3);
                                }
                            }else if (game.hud.getKranSt3() == 5){

                                game.hud.setKranSt3(4);


                            }
                            // Unlocking only after the state update keeps a new tap from reading a
                            // position that is still about to change.
                            stBut = true;
                            oshib = 1;
                            // Debug trace of the saved direction, position and angle to standard
                            // output.
                            System.out.println("-----------------------------------------------------------------------------------------");
                            System.out.println("Ориентация вращения = "+game.hud.getKrOr3());
                            System.out.println("Полжение крана = "+game.hud.getKranSt3());
                            System.out.println("Положение в градусах = "+game.hud.getPoKran3());
                            System.out.println("-----------------------------------------------------------------------------------------");
                        }
                    }, delay);


                }
                // Returning false leaves the touch unhandled, so this listener gets no touchUp for
                // it; the turn starts on touchDown alone.
                return false;
            }
        });





        zadnik = new Zadnik();

        group1 = new Group();


        // Draw order follows add order: zadnik at the back, then romm, bg, pechater, the group
        // with the exit button and label, kran, the ActText overlay, and animObj on top.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        // Buton and Text fill group1 before it is added. Text also sets mySmallFont, which ActText
        // needs before its first draw.
        Buton();
        Text();
        stage.addActor(group1);
        stage.addActor(kran);
        stage.addActor(actText);
        stage.addActor(animObj);


    }

    // Кнопка
    private void Buton(){



        // Стрелка вернуться

        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"), 850 - 150, 80 / 2 ,game);
        exitBut.setOrigin(exitBut.getWidth()/2,exitBut.getHeight()/2);
        // Turned 295 degrees around its centre.
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Disposes this screen's stage and actors before handing control to a new S4
                // instance. The kran state lives in game.hud, so it is still there on return.
                dispose();
                game.setScreen(new S4(game));
                return false;
            }
        });

        group1.addActor(exitBut);
    }
    private void Text(){

        // The font is the instance held by Assets.manager, so setColor here also affects every
        // other user of that font.
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        labEx = new Label(game.myBundle.get("exxx"),ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        // Label box 380 wide starting at x 448, with centred text near the bottom of the world.
        labEx.setPosition(400 + 48,20 + 5);

        group1.addActor(labEx);



    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catches the Android back key so the system does not act on it.
        Gdx.input.setCatchBackKey(true);
        // The stage must be the input processor for kran and the exit button to receive touches.
        Gdx.input.setInputProcessor(stage);
        // Prints the value of a game.hud getter to standard output.
        System.out.println( game.hud.getProvOtklSignalLVL11());

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Applies the viewport's GL viewport and camera before the stage draws.
        stage.getViewport().apply();
        // Uses Gdx.graphics.getDeltaTime() rather than the delta argument to advance the rotateTo
        // and other actor actions.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();


        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }

    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch for the new window size; the 854×480 world and actor coordinates
        // stay the same.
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
        // Disposes the stage and detaches the actors. Textures, font and sound belong to
        // Assets.manager and are not disposed here. A timer task from a recent tap is not
        // cancelled, so it still updates game.hud after the switch.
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
     * Draws plitka.png with its corner at (22, 18) plus the actor's position, which stays at (0,
     * 0). Because it is added first, it is the rearmost layer.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw( Batch batch, float parentAlpha ) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/plitka.png", Texture.class),22 + getX(),18 + getY());

        }
    }

    /**
     * Overlay read from live state every frame, so the shown position follows game.hud without any
     * update call.
     */
    private class ActText extends Actor {
        @Override
        public void draw( Batch batch, float parentAlpha ) {
            super.draw(batch, parentAlpha);


            // Shows the position number in a 100-wide centred box at (730, 445), with the polosh
            // text on the same line at x 448 and wrap width 275.
            mySmallFont.draw(batch,  "" + (game.hud.getKranSt3()), 480 + 250 + getX(), 375 + 70 + getY(), 100, Align.center, true);
            mySmallFont.draw(batch, game.myBundle.get("polosh"), 400 + 48 + getX(), 375 + 70 + getY(), 275, Align.center, true);


            // Shown only from a tap until the timer task sets oshib back to 1, about 2.2 seconds
            // later.
            if (oshib == 2){
                mySmallFont.draw(batch, game.myBundle.get("povor"),400 + 48 + getX(), 320 + 50  + getY(), 380, Align.center, true);

            }

            // zag.png is drawn last, over the text, at (210, 220).
            batch.draw(Assets.manager.get("img/zag.png",Texture.class),210+getX() ,170+50+getY());

        }
    }


}
