/*
 * Builds the second puzzle screen of this kind: tapping `kran` turns it 72 degrees and steps a
 * five-position counter held in `game.hud` through KranSt2, KrOr2 and PoKran2, separate from the
 * K61 set. The constructor fetches assets from Assets.manager, attaches the tap listener, and
 * stacks actors on a single Stage from the `Zadnik` tile at the back to `animObj` on top. Each
 * accepted tap locks input through `stBut` and starts a 2-second turn. A Timer task fires 2.2
 * seconds later to move the counter and unlock. The inner ActText actor redraws the counter and
 * the `oshib` hint each frame, and the exit button disposes this screen and opens S3.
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

/**
 * Only the tap lock and hint flag are fields here; position, direction and angle live in game.hud,
 * so a rebuilt K62 resumes the previous visit's state.
 */
public class K62 implements Screen {

    /**
     * Name logged by show().
     */
    private String lname = "K62";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj ;
    private AnimObj romm;
    private BackGround bg;
    /**
     * True while a tap may begin a turn; cleared by the tap and restored by the delayed Timer
     * task, so taps made during the rotation are dropped.
     */
    private Boolean stBut;
    /**
     * Begins at 1 and returns to 1 when the Timer task runs; the 'povor' hint in ActText depends
     * on it being 2.
     */
    private int oshib;//2 - кран поворачивается, выводится подсказка

    private Pechater pechater;

    private ActText actText;
    private Sound kranS;
    private ButtonGame kran;

    private Zadnik zadnik; // класс цветная плитка

    private BitmapFont mySmallFont; //шрифт
    private ButtonGame exitBut;
    private Label labEx;

    private Group group1;

    //конструктор
    public K62(EscapeFromPrison gameRef) {
        this.game = gameRef;
        this.gamecam = new OrthographicCamera();
        // Fixed 854x480 world stretched to the window; all positions used below are in these world
        // units.
        this.gameport = new StretchViewport(854, 480, gamecam);
        this.stage = new Stage(gameport);

        //анимированный фон
        this.animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        //вода анимированная
        this.romm = new AnimObj(Assets.manager.get("animation/canalAtlas.pack", TextureAtlas.class), 0.5f);
        this.romm.setPosition(440f, 85f);
        //вывод задней стены
        this.bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        this.bg.setPosition(0f, 0f);
        this.bg.setStDark(4);

        // Fresh screens start unlocked with no hint because these fields are not kept in hud.
        this.stBut = true;
        this.oshib = 1;

        //печать названия локации
        this.pechater = new Pechater(this.game, gameRef.myBundle.get("ven") + " 2");
        this.pechater.textPosition = "location";

        //вывод текста
        this.actText = new ActText();

        //инициализация звука
        this.kranS = Assets.manager.get("muz/kran.mp3", Sound.class);

        //поворот крана
        this.kran = new ButtonGame(Assets.manager.get("img/itemsLvl2.pack", TextureAtlas.class).findRegion("kran"),
                86.5f, 98.5f, this.game);
        // Centring the origin makes rotation pivot on the sprite's middle.
        this.kran.setOrigin(this.kran.getWidth()/2f, this.kran.getHeight()/2f);
        // Applies the saved PoKran2 angle so the sprite agrees with the stored counter.
        this.kran.setRotation(gameRef.hud.getPoKran2());
        this.kran.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A tap while stBut is false skips everything and has no effect.
                if (stBut){
                    if (game.hud.getVoice()) {
                        // The sound is gated by the hud voice setting.
                        kranS.play();
                    }
                    // Lock input and show the hint up front; the Timer task restores both.
                    stBut = false;
                    oshib=2;
                    // All five positions branch identically on KrOr2: true subtracts 72 degrees,
                    // false adds 72. Example: PoKran2 144 with KrOr2 false becomes 216. A KranSt2
                    // outside 1 to 5 leaves the angle untouched while the lock and timer still
                    // apply.
                    if (gameRef.hud.getKranSt2() == 1){
                        if (gameRef.hud.getKrOr2()){
                            gameRef.hud.setPoKran2(gameRef.hud.getPoKran2()-72);
                            // The stored angle changes immediately; rotateTo then carries the
                            // sprite from its current rotation to that value over 2 seconds.
                            kran.addAction(Actions.rotateTo(gameRef.hud.getPoKran2(), 2f));
                        }else{
                            gameRef.hud.setPoKran2(gameRef.hud.getPoKran2()+72);
                            kran.addAction(Actions.rotateTo(gameRef.hud.getPoKran2(), 2f));
                        }
                    }else if (gameRef.hud.getKranSt2() == 2){
                        if (gameRef.hud.getKrOr2()){
                            gameRef.hud.setPoKran2(gameRef.hud.getPoKran2()-72);
                            kran.addAction(Actions.rotateTo(gameRef.hud.getPoKran2(), 2f));
                        }else{
                            gameRef.hud.setPoKran2(gameRef.hud.getPoKran2()+72);
                            kran.addAction(Actions.rotateTo(gameRef.hud.getPoKran2(), 2f));
                        }
                    }else if (gameRef.hud.getKranSt2() == 3){
                        if (gameRef.hud.getKrOr2()){
                            gameRef.hud.setPoKran2(gameRef.hud.getPoKran2()-72);
                            kran.addAction(Actions.rotateTo(gameRef.hud.getPoKran2(), 2f));
                        }else{
                            gameRef.hud.setPoKran2(gameRef.hud.getPoKran2()+72);
                            kran.addAction(Actions.rotateTo(gameRef.hud.getPoKran2(), 2f));
                        }
                    } else if (gameRef.hud.getKranSt2() == 4) {
                        if (gameRef.hud.getKrOr2()){
                            gameRef.hud.setPoKran2(gameRef.hud.getPoKran2()-72);
                            kran.addAction(Actions.rotateTo(gameRef.hud.getPoKran2(), 2f));
                        }else{
                            gameRef.hud.setPoKran2(gameRef.hud.getPoKran2()+72);
                            kran.addAction(Actions.rotateTo(gameRef.hud.getPoKran2(), 2f));
                        }
                    } else if (gameRef.hud.getKranSt2() == 5){
                        if (gameRef.hud.getKrOr2()){
                            gameRef.hud.setPoKran2(gameRef.hud.getPoKran2()-72);
                            kran.addAction(Actions.rotateTo(gameRef.hud.getPoKran2(), 2f));
                        }else{
                            gameRef.hud.setPoKran2(gameRef.hud.getPoKran2()+72);
                            kran.addAction(Actions.rotateTo(gameRef.hud.getPoKran2(), 2f));
                        }
                    }

                    //таймер задержки обновления
                    float delay = 2.2f; // seconds
                    Timer.schedule(new Timer.Task(){
                        @Override
                        public void run() {
                            // Moves the counter back and forth between 1 and 5: upward while KrOr2
                            // is true, with the flag dropped to false on the step from 4 to 5,
                            // then downward until the step from 2 to 1 sets it true again. Trace
                            // from 5, false, -288 degrees: a tap gives -216 and position 4, then
                            // -144 and 3, -72 and 2, and 0 and 1 with the flag true.
                            if (gameRef.hud.getKranSt2() == 1){
                                gameRef.hud.setKranSt2(2);
                            }else if (gameRef.hud.getKranSt2() == 2){
                                if (gameRef.hud.getKrOr2()){
                                    gameRef.hud.setKranSt2(3);
                                }else {
                                    gameRef.hud.setKranSt2(1);
                                    // Reversing direction at the low end makes the next tap from 1
                                    // subtract 72 again.
                                    gameRef.hud.setKrOr2(true);
                                }
                            }else if (gameRef.hud.getKranSt2() == 3){
                                if (gameRef.hud.getKrOr2()){
                                    gameRef.hud.setKranSt2(4);
                                }else {
                                    gameRef.hud.setKranSt2(2);
                                }
                            }else if (gameRef.hud.getKranSt2() == 4) {
                                if (gameRef.hud.getKrOr2()) {
                                    gameRef.hud.setKranSt2(5);
                                    // Reversing at the high end means the tap from 5 adds 72.
                                    gameRef.hud.setKrOr2(false);
                                } else {
                                    gameRef.hud.setKranSt2(3);
                                }
                            }else if (gameRef.hud.getKranSt2() == 5){
                                // From 5 the counter goes to 4 whatever the flag holds.
                                gameRef.hud.setKranSt2(4);
                            }
                            // Input unlocks and the hint clears once the new position is stored;
                            // the printed lines report the direction flag, position and angle.
                            stBut = true;
                            oshib = 1;
                            System.out.println("-----------------------------------------------------------------------------------------");
                            System.out.println("Ориентация вращения = "+gameRef.hud.getKrOr2());
                            System.out.println("Полжение крана = "+gameRef.hud.getKranSt2());
                            System.out.println("Положение в градусах = "+gameRef.hud.getPoKran2());
                            System.out.println("-----------------------------------------------------------------------------------------");
                        }
                    }, delay);

                }
                // false leaves the touch unhandled, so no touchUp or drag follows to this
                // listener.
                return false;
            }
        });

        //цветная плитка
        this.zadnik = new Zadnik();

        this.group1 = new Group();

        this.stage.addActor(this.zadnik);//добавляем заднную стену
        this.stage.addActor(this.romm);
        this.stage.addActor(this.bg);
        this.stage.addActor(this.pechater);
        // Both helpers add to group1, which must already exist at this point.
        Buton();
        Text();

        // Add order is draw order: the group sits above the tile, romm, bg and pechater but
        // beneath kran, actText and animObj.
        this.stage.addActor(this.group1);

        this.stage.addActor(this.kran);//кран


        this.stage.addActor(this.actText);//добавляем текст положения крана
        this.stage.addActor(this.animObj);//добавляем главный передний фон
    }

    /**
     * Exit button from the 'use' region at (700, 40), rotated 295 degrees about its centre; added
     * to group1 before the caption so the caption draws over it.
     */
    private void Buton(){
        this.exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),
                700, 40, game);
        this.exitBut.setOrigin(this.exitBut.getWidth()/2f, this.exitBut.getHeight()/2f);
        this.exitBut.setRotation(295);
        this.exitBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Disposes this screen and then shows a new S3; setScreen only hides the outgoing
                // screen and does not dispose it.
                dispose();
                game.setScreen(new S3(game));
                return false;
            }

        });

        this.group1.addActor(this.exitBut);
    }

    /**
     * Sets up the shared font used by ActText too, recoloured FOREST, which changes it for every
     * holder of the same AssetManager instance, and places the 'exxx' caption centred in a 380x40
     * box at (448, 25).
     */
    private void Text(){
        this.mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        this.mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(this.mySmallFont, Color.FOREST);
        this.labEx = new Label(game.myBundle.get("exxx"), ls); // Надпись кнопки выхода
        this.labEx.setWidth(380);
        this.labEx.setHeight(40);
        this.labEx.setAlignment(Align.center); // Выравнивание по центру
        this.labEx.setPosition(448, 25); // Позиция метки
        this.group1.addActor(this.labEx);
    }



    @Override
    public void show() {
        // Logs the screen name, keeps the back key from reaching the system, and hands input to
        // the stage so its listeners fire.
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);//перехватываем кнопку назад
        Gdx.input.setInputProcessor(this.stage);//связываем об обработчиком сцены

        // Writes a hud value to standard output without using it here.
        System.out.println(this.game.hud.getProvOtklSignalLVL11());

    }

    @Override
    public void render(float delta) {
        // Per frame: clear, apply the viewport camera, run actor actions including the kran
        // rotation using the Gdx.graphics frame time, and draw.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
    }

    @Override
    public void resize(int width, int height) {
        // Refits the stretched world to the new window so drawing and touch mapping follow the
        // resize.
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
        // Releases the stage and detaches every actor; invoked from the exit listener just before
        // the screen switch.
        this.bg.remove();
        this.stage.dispose();
        this.animObj.remove();
        this.romm.remove();
        this.labEx.remove();
        this.exitBut.remove();
        this.kran.remove();

        this.group1.remove();
        this.pechater.remove();

        this.actText.remove();
        this.zadnik.remove();
    }

    /**
     * Sizeless actor that paints directly into the batch each frame, so its output tracks the hud
     * counter live.
     */
    private class ActText extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // KranSt2 is drawn centred in a 100-wide column at x 730, beside the 'polosh' caption
            // in a 275-wide column at x 448, both at y 445.
            mySmallFont.draw(batch, ""+game.hud.getKranSt2(), 730 + getX(), 445 + getY(), 100, Align.center, true);
            mySmallFont.draw(batch, game.myBundle.get("polosh"), 448 + getX(), 445 + getY(), 275, Align.center, true);

            // oshib is 2 only between a tap and its Timer task, which is the only time the hint is
            // drawn.
            if (oshib==2) {
                mySmallFont.draw(batch, game.myBundle.get("povor"), 448 + getX(), 370 + getY(), 380, Align.center, true);
            }

            // Drawn after kran in stage order, so img/zag.png hides kran where the two overlap.
            batch.draw(Assets.manager.get("img/zag.png", Texture.class), 210f + getX(), 220f + getY());
        }
    }

    //цветная плитка
    private class Zadnik extends Actor {

        /**
         * Paints img/plitka.png at (22, 18) as the rearmost layer, since it was added to the stage
         * first.
         */
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/plitka.png", Texture.class), 22f + getX(), 18f + getY());
        }
    }

}
