/*
 * Shows electrical panel 1 as a libGDX screen. A Stage on an 854x480 stretched viewport holds the
 * panel picture, the room animation, a darkened backdrop, the helper text, an exit button with its
 * label, a text overlay and twelve switches. show() resets the hud success counter and sends input
 * to the stage. render() then steps the stage each frame and polls shared hud state. When the hud
 * signal progress reaches 3, or proval is set, render hides the button group and after two seconds
 * disposes this screen and opens PostOh or the End screen.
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

public class Electr1 implements Screen{
    EscapeFromPrison game;
    private String lname = "Electr1";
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
     * Message state read by render and ActText: 3 turns the font red and shows the alarm text, 2
     * turns it green and shows the success text; it starts at 1, which shows neither.
     */
    private int oshib;

    private Zadnik zadnik;
    private ActText actText;

    private Pechater pechater;

    private int hp;

    /**
     * When this equals 11, ActText shows the switched-off message; it starts at 0.
     */
    private int zam;    //zamok


    private Sound rezat, signal;       //Звуки
    /**
     * Boxed Boolean, so it must hold a value before render unboxes it; the constructor sets it to
     * false.
     */
    private Boolean proval;            //Сигнализация сработала

    public Electr1(EscapeFromPrison prisonGame)        //Электр 1
    {
        game = prisonGame;
        gamecam = new OrthographicCamera();
        // Stretches the fixed 854x480 world to any window size, so every hard-coded position below
        // is in these world units and x = 854 lies just past the right edge.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        //Задник и противный аниматор
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        //Комната
        romm = new AnimObj(Assets.manager.get("animation/atlKor.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);
        //Задний фон для текста
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0,0);
        bg.setStDark(4);    //Задник с немного более темным прозрачником

        oshib = 1;

        //Помощник
        pechater = new Pechater(game, prisonGame.myBundle.get("ell"));
        pechater.textPosition = "location";     //Позиция говоруна
        hp = 3;
        zam = 0;

        //Текст акт
        actText = new ActText();

        //Звуки
        rezat = Assets.manager.get("muz/rezat.mp3", Sound.class);
        signal = Assets.manager.get("muz/signal.mp3", Sound.class);
        proval = false;

        //Фальшивый щиток
        zadnik = new Zadnik();

        //Группа актеров
        group1 = new Group();
        // Actors draw in the order they are added: the panel picture is at the back, the room and
        // backdrop go over it, and the switches added by Perem() last end up on top.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        Buton();
        // Text() must run before the first render, because ActText draws with the fonts it
        // fetches.
        Text();
        stage.addActor(group1);
        stage.addActor(actText);
        stage.addActor(animObj);
        Perem();
    }
    //Переключатели
    private void Perem(){
        // The third argument, 1, matches the panel digit ActText writes; the positions are world
        // coordinates on the panel image.
        p1 = new Peremic(game, false, 1,78, 401);
        p2 = new Peremic(game, false, 1,298, 405);
        p3 = new Peremic(game, false, 1,81, 225);
        stage.addActor(p1);
        stage.addActor(p2);
        stage.addActor(p3);

        arPer = new Array<Peremic>();
        // Nine more switches are created with true and all placed at the same point (201, 117), so
        // they sit stacked on each other.
        for(int x = 0; x < 9; x++){
            arPer.add(new Peremic(game, true, 1,201, 117));
            stage.addActor(arPer.get(x));
        }

    }
    //Выход
    private void Buton()
    {
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        // Rotates the icon by 295 degrees about its own centre rather than its corner.
        exitBut.setOrigin(exitBut.getWidth()/2,exitBut.getHeight()/2);
        exitBut.setRotation(295);

        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Disposes the stage before switching to KoridE1. Returning false means the stage
                // does not keep this touch, so no touchUp reaches the listener.
                dispose();
                game.setScreen(new KoridE1(game));
                return false;
            }
        });
        group1.addActor(exitBut);
    }
    //Функция текста
    private void Text() {
        // Fonts come from the shared asset manager, so setColor changes the instance that manager
        // hands out; render recolours mySmallFont again when oshib is 2 or 3.
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        mySmallFont1 = Assets.manager.get("gray.ttf", BitmapFont.class);
        mySmallFont1.setColor(Color.BLACK);

        // The label colour is set in its style, separate from the font colour that ActText uses.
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

        // Catching the back key stops the system from handling it; input then goes to the stage,
        // so the exit button and switches receive touches.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        System.out.println(game.hud.getProvotklSigLVL21());
        System.out.println(game.hud.getProvotklSigLVL22());

        // Resets the hud success counter that ActText subtracts from 6, so the remaining count
        // shown starts at 6.
        game.hud.setUsp(0);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        // Advances the actors with the frame time from Gdx.graphics rather than the delta
        // argument.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }

        if(oshib == 3)
            mySmallFont.setColor(Color.FIREBRICK);
        if(oshib == 2)
            mySmallFont.setColor(Color.FOREST);

        if(game.hud.getProgrSignllvl2() == 3)   //Правильная комбинация
        {
            // Setting the progress to 10 right away makes the check false on later frames, so only
            // one timer is scheduled; moving group1 to x = 854 pushes the exit button and label
            // off screen for the two-second wait.
            game.hud.setProgrSignllvl2(10);
            group1.setPosition(854, 0);
            // After 2 seconds the task marks the signal as off in the hud, disposes this screen
            // and opens PostOh.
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
            // Cleared first so the alarm sound and the timer fire only once.
            proval = false;
            if(game.hud.getVoice())     //Если разрешен звук
                signal.play();

            group1.setPosition(854, 0);
            // After 2 seconds the task disposes the screen, sends an event through the action
            // resolver when appmetrikaState is set, and shows End with the alarm text.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();

                    //Логирование в appmetrica
                    if(game.appmetrikaState)
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава4\":\"СработалаСигнализация\"}");

                    game.setScreen(new End(game, game.myBundle.get("srabsignal")));
                }
            }, 2);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Keeps the stretch mapping in step with the new window size.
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
        // Actors are detached and the stage disposed. The sounds were fetched from the asset
        // manager and are only dropped from the fields here, not disposed.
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

    //Актер - Щиток
    private class Zadnik extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/felec.png", Texture.class), 22+getX(), 18+getY());
        }
    }

    /**
     * Draws the screen text straight from the outer fields and the hud each frame, holding no
     * state of its own.
     */
    private class ActText extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);     //Цифра оставшихся

            // The remaining count is 6 minus the hud success counter; for example, a counter of 2
            // prints 4. Alignment 1 centres the text in a 100-unit box starting at x = 730.
            mySmallFont.draw(batch, "" + (6-game.hud.getUsp()), 730+getX(), 445+getY(), 100, 1, true);
            //Замкнуто
            mySmallFont.draw(batch, game.myBundle.get("zamkn"), 448+getX(), 445+getY(), 275, 1, true);

            //Сообщение о срабатывании сигнализации
            if(oshib == 3)
                mySmallFont.draw(batch, game.myBundle.get("proval"), 448+getX(), 370+getY(), 380, 1, true);
            //Сообщение об успехе
            if(oshib == 2)
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), 448+getX(), 370+getY(), 380, 1, true);

            // Drawn at the same spot as the alarm and success messages, so they overlap if more
            // than one applies.
            if(zam == 11)
                mySmallFont.draw(batch, game.myBundle.get("otkluch"), 448+getX(), 370+getY(), 380, 1, true);
            //Щиток
            mySmallFont1.draw(batch, "1", 150+getX(), 348+getY(), 380, 1, true);
        }
    }
}
