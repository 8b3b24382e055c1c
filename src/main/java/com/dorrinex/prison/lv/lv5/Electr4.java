/*
 * Runs the fourth wiring-panel screen, the same scene2d layout as the third but with every Peremic
 * actor built with the value 4 and the panel label drawn as 4. The constructor builds the whole
 * actor tree, and the order of the stage additions fixes what is drawn on top. show hands input to
 * the stage and clears the hud press counter. Each render frame steps and draws the stage, then
 * checks the shared hud progress value and the proval flag. Either one hides the button group and,
 * two seconds later, disposes this screen and opens PostOh or the End screen.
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

public class Electr4 implements Screen {
    private BitmapFont mySmallFont, mySmallFont1;
    private ButtonGame exitBut;
    private Array<Peremic> arPer;
    private Label labEx;

    /**
     * Logged by show as the current screen's name.
     */
    private String lname = "Electr4"; // имя текущего уровня

    // свойства основной игровой камеры
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage; // сцена в которой все действует

    // свойства элементов интерфейса
    private AnimObj animObj; // анимационный фон лв
    private AnimObj romm; // анимированная сцена, в которой действие
    private BackGround bg; // статичный фон лв
    /**
     * Starts at 1; render and ActText react only to the values 2 and 3, with a font color and a
     * result text for each.
     */
    private int oshib;
    private Pechater pechater; // директор текстовых информационных окон
    private int hp;
    /**
     * Compared with 11 in ActText to decide whether the otkluch text is drawn; starts at 0.
     */
    private int zam;
    private ActText actText; // текст поверх всисят изменяющиеся изображения и надписи другие показатели

    private Sound rezat, signal;

    private Peremic p1, p2, p3;

    private Group group1;
    /**
     * Cleared by render on the same frame it is found true, so the failure sequence is started
     * once.
     */
    private Boolean proval;

    private Zadnik zadnik;

    public Electr4(EscapeFromPrison gam) {
        game = gam;

        gamecam = new OrthographicCamera();
        // All positions below are in this 854 by 480 world; StretchViewport scales it to the
        // window on both axes independently.
        gameport = new StretchViewport(854, 480, gamecam);

        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/atlKor.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);

        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        oshib = 1;
        pechater = new Pechater(game, gam.myBundle.get("ell"));
        pechater.textPosition = "location";
        hp = 3;

        zam = 0;
        actText = new ActText();

        rezat=Assets.manager.get("muz/rezat.mp3", Sound.class);
        signal=Assets.manager.get("muz/signal.mp3", Sound.class);
        proval=false;

        zadnik = new Zadnik();

        group1 = new Group();

        // Draw order follows the order of addition: the backdrop is at the bottom, group1 and the
        // counter text lie above the backgrounds, and the Peremic actors added afterwards by Perem
        // are drawn over all of them.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor( pechater); // главный директор текстотовых информационных окон
        // group1 is created before these calls because both place their actors in it; it is added
        // to the stage after them as one unit.
        Buton();
        Text();
        stage.addActor(group1);
        stage.addActor(actText);
        stage.addActor(animObj);
        Perem();//добавляем перемычки
    }

    // вкладываем в актерматерь все перемчики
    private void Perem() {
        // Three separate Peremic actors are built with false and the value 4 at fixed points; the
        // 4 matches the panel number drawn by ActText.
        p1 = new Peremic(game, false, 4, 78, 401);
        p2 = new Peremic(game, false, 4, 298, 405);
        p3 = new Peremic(game, false, 4, 81, 225);

        stage.addActor(p1);
        stage.addActor(p2);
        stage.addActor(p3);

        arPer = new Array<Peremic>();

        // Nine Peremic actors built with true share the point 201,117; each goes into arPer for
        // indexed access and onto the stage for drawing and input.
        for (int x = 0; x < 9; x++) {
            arPer.add(new Peremic(game, true, 4, 201, 117));
            stage.addActor(arPer.get(x));
        }
    }

    private void Buton() {
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        // Setting the origin to the center first makes the 295 degree rotation turn the button
        // about its middle.
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // dispose runs before KoridE1 is constructed, so this stage is released before the
                // next screen exists.
                dispose();
                game.setScreen(new KoridE1(game));
                // A false return leaves the touch unclaimed, so this listener gets no touchUp or
                // drag events afterwards.
                return false;
            }
        });
        group1.addActor(exitBut);
    }

    // издатель надписей необходимых в начале
    private void Text() {
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // Both fonts are shared instances from the asset manager; the colors set here persist on
        // them after this screen is gone.
        mySmallFont.setColor(Color.FOREST);
        mySmallFont1 = Assets.manager.get("gray.ttf", BitmapFont.class);
        mySmallFont1.setColor(Color.BLACK);

        Label.LabelStyle ls =new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx=new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448,25);
        group1.addActor(labEx);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // With the back key caught, Android does not perform its default back action on this
        // screen.
        Gdx.input.setCatchBackKey(true); // вкл. перехват кнопки  назад
        // Input is routed to the stage so exitBut can react to touches.
        Gdx.input.setInputProcessor(stage); // устан. обработчик
        System.out.println(game.hud.getProvotklSigLVL21());
        System.out.println(game.hud.getProvotklSigLVL22());
        // Clearing the press count makes the ActText counter read 6 each time the screen is shown.
        game.hud.setUsp(0);// устанавливаем счетчик нажатий

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); // clear the screen before writing new frame


        //обновляем состояние мира перед отрисовкой
        //тут происходит перемещение всех объектов относительно времени
        stage.getViewport().apply();
        // The stage updates all actors before drawing them, so each frame shows the freshly
        // updated state.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // обработчик нажатия кнопки назад
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }

        // если это сработает цвета текста меняются
        if(oshib==3){
            // The font color is changed after the stage has drawn, so the change appears from the
            // following frame.
            mySmallFont.setColor(Color.FIREBRICK);
        }
        if(oshib==2){
            mySmallFont.setColor(Color.FOREST);
        }


        // A hud progress value of 3 is the success condition for this screen.
        if(game.hud.getProgrSignllvl2()==3) {
            // Replacing 3 with 10 immediately keeps this branch from running on the next frames,
            // so the timer task is scheduled once.
            game.hud.setProgrSignllvl2(10);
            // Moving group1 by 854, the world width, puts the back button and label outside the
            // view during the wait.
            group1.setPosition(854, 0);
            // The task runs once, 2 seconds later; it sets the hud flag first, then disposes this
            // screen and shows PostOh.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.hud.setSignOkl4(true);
                    dispose();
                    game.setScreen(new PostOh(game));
                }
            }, 2);
        }

        if(proval){
            proval=false;
            if (game.hud.getVoice()) {
                // The alarm sound depends on the hud voice setting; hiding the group and
                // scheduling the End screen happen regardless.
                signal.play();
            }
            group1.setPosition(854, 0);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    //отправляем информацию для аналитики
                    if (game.appmetrikaState){
                        // Sent only when appmetrikaState is on; the End screen then shows the
                        // srabsignal text.
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава4\":\"СработалаСигнализация\"}");
                    }
                    game.setScreen(new End(game, game.myBundle.get("srabsignal")));
                }
            }, 2);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch of the 854 by 480 world to the new window size.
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
        // Disposing the stage comes first; the remove calls then detach each actor from its
        // parent, and the sound references are cleared without disposing the sounds, which came
        // from the asset manager.
        stage.dispose();
        animObj.remove();
        romm.remove();
        labEx.remove();
        exitBut.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        zadnik.remove();
        rezat=null;
        signal=null;
    }

    // здесь прядставлен счетчик нажатий кнопок
    private class ActText extends Actor{
        /**
         * Offsets are added to this actor's own position, which stays at its default in the shown
         * code; each draw centers its text (alignment 1) in the given width and wraps it.
         */
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);


            // Remaining presses are 6 minus the hud count: a count of 5 leaves 1, and the count
            // starts at 0 after show.
            mySmallFont.draw(batch, "" + (6 - game.hud.getUsp()), 730 + getX(), getY()+445, 100, 1, true);

            mySmallFont.draw(batch, game.myBundle.get("zamkn"),  getX() + 448, getY() + 445, 275, 1, true);

            if(oshib==3){
                // The results for oshib 3 and 2 and the otkluch line all share the position
                // 448,370.
                mySmallFont.draw(batch, game.myBundle.get("proval"), getX() + 448,  getY() + 370, 380, 1, true);
            }

            if(oshib==2){
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX() + 448,  getY() + 370, 380, 1, true);
            }

            if(zam==11) {
                mySmallFont.draw(batch, game.myBundle.get("otkluch"),  getX() + 448,  getY()+370, 380, 1, true);
            }


            // The panel number 4 is drawn in the black second font.
            mySmallFont1.draw(batch, "4",  getX() + 150,  getY()+348, 380, 1, true);
        }
    }
// рисуем задник
    private class Zadnik extends Actor{

        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // The backdrop image is fetched from the asset manager each frame and drawn 22 right
            // and 18 up from the actor's position.
            batch.draw(Assets.manager.get("img/felec.png", Texture.class), getX() + 22, getY() + 18);
        }
    }
}
