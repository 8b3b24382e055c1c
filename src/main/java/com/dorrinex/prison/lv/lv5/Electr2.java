/*
 * Runs electrical panel 2 as a libGDX screen built from one Stage on a stretched 854x480 viewport.
 * The constructor stacks background, room animation, backdrop, helper text, an exit group, a text
 * overlay and twelve switches tagged with panel number 2. show() zeroes the hud success counter
 * and gives the stage the input. Each frame, render() draws the stage and checks hud progress and
 * the proval flag. Either outcome hides the exit group and, two seconds later, disposes the screen
 * before opening PostOh or End.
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
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.End;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.lv.lv4.PostOh;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.Peremic;

public class Electr2 implements Screen{
    EscapeFromPrison game;
    private String lname = "Electr2";
    private BitmapFont mySmallFont, mySmallFont1;        //Объявление шрифтов
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private Label labEx;
    private Peremic p1,p2,p3;
    private Array<Peremic> arPer;

    private ButtonGame exitBut;

    private Group group1;

    private AnimObj animObj, romm;
    private BackGround bg;  //Задний фон
    /**
     * Read by render for the font colour and by ActText for the message: 3 gives red and the alarm
     * text, 2 gives green and the success text, and the starting value 1 gives neither.
     */
    private int oshib;

    private Zadnik zadnik;

    private Pechater pechater;

    private int hp;

    /**
     * ActText shows the switched-off message only when this equals 11; it starts at 0.
     */
    private int zam;    //zamok

    private ActText actText;

    private Sound rezat, signal;       //Звуки
    /**
     * A boxed Boolean is unboxed in render, so it has to be assigned first; the constructor sets
     * false.
     */
    private Boolean proval;            //Сигнализация сработала

    public Electr2(EscapeFromPrison prisonGame)        //Электр 2
    {
        game = prisonGame;
        gamecam = new OrthographicCamera();
        // All coordinates in this screen are world units of this 854x480 viewport, which is
        // stretched to the window; x = 854 is the right edge.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        //Задник и противный аниматор
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        //Комната
        romm = new AnimObj(Assets.manager.get("animation/atlKor.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);
        //Задник для текста
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0,0);
        bg.setStDark(4);

        oshib = 1;

        //Помощник
        pechater = new Pechater(game, prisonGame.myBundle.get("ell"));
        pechater.textPosition = "location";
        hp = 3;
        zam = 0;

        actText = new ActText();

        //Звуки
        rezat = Assets.manager.get("muz/rezat.mp3", Sound.class);
        signal = Assets.manager.get("muz/signal.mp3", Sound.class);
        proval = false;

        //Фальшивый щиток
        zadnik = new Zadnik();

        //Группа актеров
        group1 = new Group();
        // Stage draw order follows add order, so the panel image is lowest and the switches from
        // Perem(), added last, draw above everything else.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        Buton();
        // Must precede the first frame, since ActText draws with the fonts that Text() fetches.
        Text();
        stage.addActor(group1);
        stage.addActor(actText);
        stage.addActor(animObj);
        Perem();
    }

    private void Perem(){
        // Panel number 2 is passed here and is also the digit ActText prints on the panel.
        p1 = new Peremic(game, false, 2,78, 401);
        p2 = new Peremic(game, false, 2,298, 405);
        p3 = new Peremic(game, false, 2,81, 225);
        stage.addActor(p1);
        stage.addActor(p2);
        stage.addActor(p3);

        arPer = new Array<Peremic>();
        // All nine switches made with true share position (201, 117) and lie on top of one
        // another.
        for(int x = 0; x < 9; x++){
            arPer.add(new Peremic(game, true, 2,201, 117));
            stage.addActor(arPer.get(x));
        }

    }

    private void Buton()
    {
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        // Centring the origin makes the 295-degree rotation turn the icon in place.
        exitBut.setOrigin(exitBut.getWidth()/2,exitBut.getHeight()/2);
        exitBut.setRotation(295);

        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The screen disposes itself and opens KoridE1. Returning false keeps the stage
                // from tracking this touch, so later touch events skip this listener.
                dispose();
                game.setScreen(new KoridE1(game));
                return false;
            }
        });
        group1.addActor(exitBut);
    }

    private void Text() {
        // Both fonts are the asset manager's shared instances, so the colours set here and in
        // render apply to that shared object.
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        mySmallFont1 = Assets.manager.get("gray.ttf", BitmapFont.class);
        mySmallFont1.setColor(Color.BLACK);

        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx =  new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448, 25);
        group1.addActor(labEx);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);

        // The back key is caught so the system does not handle it, and the stage becomes the input
        // processor for touches.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        System.out.println(game.hud.getProvotklSigLVL21());
        System.out.println(game.hud.getProvotklSigLVL22());
        // ActText shows 6 minus this counter, so zeroing it makes the display start at 6.
        game.hud.setUsp(0);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        // Uses Gdx.graphics delta time rather than the render argument.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }

        if(oshib == 3)
            mySmallFont.setColor(Color.FIREBRICK);
        if(oshib == 2)
            mySmallFont.setColor(Color.FOREST);

        if(game.hud.getProgrSignllvl2() == 3)           //Правильная комбинация
        {
            // Changing progress to 10 means this branch runs once, and shifting group1 to x = 854
            // moves the exit button and label out of view while the timer waits.
            game.hud.setProgrSignllvl2(10);
            group1.setPosition(854, 0);
            // Two seconds later the hud signal flag is set, this screen is disposed and PostOh is
            // shown.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.hud.setSignOkl4(true);
                    dispose();
                    game.setScreen(new PostOh(game));
                }
            }, 2);
        }

        if(proval)      //Если провал
        {
            // Reset before acting, so the sound and the delayed switch happen once per trigger.
            proval = false;
            if(game.hud.getVoice())     //Если разрешен звук
                signal.play();

            group1.setPosition(854, 0);
            // Two seconds later the screen is disposed, an event is logged through the action
            // resolver if appmetrikaState is on, and End opens with the alarm text.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();

                    //Логирование
                    if(game.appmetrikaState)
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава4\":\"СработалаСигнализация\"}");

                    game.setScreen(new End(game, game.myBundle.get("srabsignal")));
                }
            }, 2);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch mapping for the new window size.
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
        // Actors are removed and the stage disposed; the sound fields, fetched from the asset
        // manager, are only nulled and not disposed here.
        bg.remove();
        stage.dispose();
        animObj.remove();
        romm.remove();
        labEx.remove();
        exitBut.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        zadnik.remove();
        rezat = null;
        signal = null;
    }

    //Актер щиток
    private class Zadnik extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/felec.png", Texture.class), 22+getX(), 18+getY());
        }
    }

    /**
     * Reads the outer fields and hud on every draw, so what it shows follows their current values.
     */
    private class ActText extends Actor{

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);             //Цифра

            // Prints 6 minus the hud success counter centred (alignment 1) in a 100-wide box; with
            // the counter at 5 it shows 1.
            mySmallFont.draw(batch, "" + (6-game.hud.getUsp()), 730+getX(), 445+getY(), 100, 1, true);
            //Замкнуто
            mySmallFont.draw(batch, game.myBundle.get("zamkn"), 448+getX(), 445+getY(), 275, 1, true);
            //Срабатывание сигнализации
            if(oshib == 3)
                mySmallFont.draw(batch, game.myBundle.get("proval"), 448+getX(), 370+getY(), 380, 1, true);
            //Счастливое сообщение
            if(oshib == 2)
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), 448+getX(), 370+getY(), 380, 1, true);

            // Uses the same position as the alarm and success texts, so overlapping messages are
            // drawn over each other.
            if(zam == 11)
                mySmallFont.draw(batch, game.myBundle.get("otkluch"), 448+getX(), 370+getY(), 380, 1, true);

            mySmallFont1.draw(batch, "2", 150+getX(), 348+getY(), 380, 1, true);
        }
    }
}
