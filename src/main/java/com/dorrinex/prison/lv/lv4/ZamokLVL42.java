/*
 * A libGDX screen for a lock-picking minigame in which two hand buttons tilt a pick up or down,
 * and a fixed ten-move sequence opens the lock. Each button listener checks `zam`, the count of
 * correct moves so far, and then sets the shared fields. A right move increments `zam`, and a
 * wrong move resets it to 0 and costs one pick from the hud. After each move, a 0.5 s timer
 * returns the pick to rest and re-enables input through `stBut`. `render` reacts to this state:
 * when picks run out it shows the `End` screen, and at `zam == 10` it plays the door sound and
 * returns to `NachKab` after 3 s.
 */
package com.dorrinex.prison.lv.lv4;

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
 * Замок комнаты ЗАМОК ЛВЛ 42
 * */
public class ZamokLVL42 implements Screen {
    /**
     * Used only as the tag written to the log in `show`.
     */
    private String lname = "ZamokLVL31";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    private Sound open, close, doropen;
    private Pechater pechater;
    private BitmapFont mySmallFont;
    private Label labEx;

    /**
     * True while the pick is at rest; it is cleared for the 0.5 s move animation so both buttons
     * ignore presses until the timer task sets it back.
     */
    private Boolean stBut;
    /**
     * Counts consecutive correct moves from 0 to 10; `render` replaces 10 with 222 so the open
     * block runs once and `ActText` shows the opened message.
     */
    private int zam;
    /**
     * `render` also sets this to 5 after the lock opens, so neither the success line nor the
     * failure line is drawn.
     */
    private int oshib; //1 Обычное инфо; 2 - правильное 3 - не правильное
    private Group group1;
    private ButtonGame verh, niz, otmich, exitBut;
    private Zadnik zadnik;
    private ActText actText;

    //Конструктор
    public ZamokLVL42(EscapeFromPrison escapegame){
        game = escapegame;
        gamecam = new OrthographicCamera();
        // All positions in this file are in this 854x480 virtual space, which is stretched to fit
        // the window.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 1 / 4f);
        romm = new AnimObj(Assets.manager.get("animation/nachAn.pack", TextureAtlas.class), 1 / 2f);
        romm.setPosition(440,85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0,0);
        bg.setStDark(4);
        stBut = true;
        oshib = 1;
        pechater = new Pechater(game, escapegame.myBundle.get("vzlom"));
        pechater.textPosition = "location";
        zam = 0;
        actText = new ActText();

        open = Assets.manager.get("muz/open.mp3", Sound.class);
        close = Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = Assets.manager.get("muz/doorop.mp3", Sound.class);

        // The pick's rest pose is (193,135) at 90 degrees; both timer tasks restore exactly these
        // values, so they must change together.
        otmich = new ButtonGame(Assets.manager.get("img/itemLvl1.pack", TextureAtlas.class).findRegion("bul"), 193, 135, game);
        otmich.setOrigin(otmich.getWidth() / 2, otmich.getHeight() / 2);
        otmich.setRotation(90);

        zadnik = new Zadnik();
        group1 = new Group();

        //Добавление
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

    //Инициализация кнопок
    private void Buton(){
        //Вверх
        verh = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"), 300, 260, game);
        verh.setOrigin(verh.getWidth() / 2, verh.getHeight() / 2);
        verh.setRotation(330);
        verh.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(stBut) {
                    stBut = false;
                    otmich.setRotation(120);
                    otmich.setPosition(167, 150);
                    //Нажатие
                    if(zam == 1 || zam == 2 || zam == 3 || zam == 6){
                        // Правильное
                        if(game.hud.getVoice()) open.play();
                        oshib = 2;
                        zam++;
                    }else{
                        // Неправильное
                        if(game.hud.getVoice()) close.play();
                        oshib = 3;
                        // A wrong move costs one pick and restarts the sequence from 0; `render`
                        // handles the count reaching 0.
                        game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        zam = 0;
                    }

                    //Возврат
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            otmich.setRotation(90);
                            otmich.setPosition(193, 135);
                            oshib = 1;
                            stBut = true;
                        }
                    }, 0.5f);
                }
                // Returning false means this listener does not claim the touch, so it gets no
                // later events for this pointer.
                return false;
            }
        });

        //Вниз
        niz = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"), 300, 40, game);
        niz.setOrigin(niz.getWidth() / 2, niz.getHeight() / 2);
        niz.setRotation(220);
        niz.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(stBut) {
                    stBut = false;
                    otmich.setRotation(70);
                    otmich.setPosition(205, 120);
                    //Нажатие
                    if(zam == 0 || zam == 4 || zam == 5 || zam == 7 || zam == 8 || zam == 9){
                        // Правильное
                        if(game.hud.getVoice()) open.play();
                        oshib = 2;
                        zam++;
                    }else{
                        // Неправильное
                        if(game.hud.getVoice()) close.play();
                        oshib = 3;
                        game.hud.setHpOtmic(game.hud.getHpOtmic() - 1);
                        zam = 0;
                    }

                    //Возврат
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            otmich.setRotation(90);
                            otmich.setPosition(193, 135);
                            oshib = 1;
                            stBut = true;
                        }
                    }, 0.5f);
                }
                return false;
            }
        });

        //Выход
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Leaves without solving; progress in `zam` lives only in this disposed instance.
                dispose();
                game.setScreen(new NachKab(game));
                return false;
            }
        });

        group1.addActor(verh);
        group1.addActor(niz);
        group1.addActor(exitBut);
    }

    //Надписи
    private void Text(){
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // `render` recolours this same font object, turning `ActText`'s lines FIREBRICK after a
        // wrong move and FOREST after a right one. At `oshib == 1`, the last colour stays.
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        // Centred in a 380-wide box spanning x 448 to 828, the same box used by `ActText`'s result
        // lines.
        labEx.setPosition(448, 25);

        group1.addActor(labEx);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Keeps the back key from leaving the app and sends touches to the stage so the button
        // listeners fire.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor( 0, 0, 0, 0 );
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        //Для нажатия на кнопку назад
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){

        }

        if(oshib == 3) mySmallFont.setColor(Color.FIREBRICK);
        if(oshib == 2) mySmallFont.setColor(Color.FOREST);

        //Отмычки закончились
        if(game.hud.getHpOtmic() == 0) {
            game.hud.setHpOtmic(-1);
            dispose();
            if(game.appmetrikaState) EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава3\":\"Отмычка31\"}");
            game.setScreen(new End(game, game.myBundle.get("otmichslom")));
        }

        //Замок открыт (222)
        if(zam == 10){
            if(game.hud.getVoice()) doropen.play();
            zam = 222;
            group1.remove();
            oshib = 5;
            // After 3 s, sets two hud flags before returning to `NachKab`.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.hud.setOsmSignN(true);
                    game.hud.setOsmSigDial(true);
                    dispose();
                    game.setScreen(new NachKab(game));
                }
            },3f);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Rescales the 854x480 virtual area to the new window size.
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
        // Removes every actor and frees the stage. Textures and sounds come from `Assets.manager`
        // and are not disposed here; the sound references are only nulled.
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
     * Redraws the text each frame: the pick count at the top right, the "popit" prompt, and at y
     * 370 a failure, success or opened line chosen from `oshib` and `zam`.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // The int is turned into a string by concatenation, e.g. 3 becomes "3".
            mySmallFont.draw(batch, game.hud.getHpOtmic() + "", 730 + getX(), getY() + 445, 100, Align.center, true);
            mySmallFont.draw(batch, game.myBundle.get("popit"), getX() + 448, getY() + 445, 275, Align.center, true);
            if(oshib == 3) mySmallFont.draw(batch, game.myBundle.get("proval"), getX() + 448, getY() + 370, 380, Align.center, true);
            if(oshib == 2) mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX() + 448, getY() + 370, 380, Align.center, true);
            if(zam == 222) mySmallFont.draw(batch, game.myBundle.get("zamotkr"), getX() + 448, getY() + 370, 380, Align.center, true);
        }
    }

    /**
     * Draws `img/zam.png` at offset (22,18), looking the texture up in the manager every frame.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/zam.png", Texture.class), getX() + 22, getY() + 18);
        }
    }
}
