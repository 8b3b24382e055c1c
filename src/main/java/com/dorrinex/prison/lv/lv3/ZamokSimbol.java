/*
 * Runs a six-cell symbol lock puzzle screen. Each of six invisible touch areas steps one shared
 * value on game.hud through 1..6. Every frame, Zadnik draws the atlas symbol for each value, and
 * render compares the six values with the code values also held on game.hud. When all six match,
 * render plays the door sound, removes the controls, sets the prosh flag and switches to Korid
 * after three seconds. The exit button leaves for Korid at any time. The entered values live on
 * game.hud, not in this screen.
 */
package com.dorrinex.prison.lv.lv3;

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
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.InvizSimbol;
import com.dorrinex.prison.utils.Pechater;

public class ZamokSimbol implements Screen {
    /**
     * Used only as the tag in the log line written by show.
     */
    private String lname = "ZamokSimbol";// Имя             класса

    //Обязательные переменные -----------------------
    EscapeFromPrison game;
    /**
     * The camera, viewport and stage work as one unit: the stage draws through gameport, which
     * drives gamecam.
     */
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    //----------------------------------------------
    private AnimObj animObj;//свет
    private AnimObj romm;//руки
    private BackGround bg;//blur
    private ButtonGame exitBut;//Выход
    private int hp;//Количество попыток
    /**
     * Win latch: stays 0 until the code matches, then becomes 222. render checks it so the win
     * branch runs once, and ActText checks it to show the success text.
     */
    private int zam;//Если выиграл
    private Sound close;//Клик
    private Sound doropen;//Дверь
    /**
     * Draws the success message from the bundle once zam is 222; it draws nothing before that.
     */
    private ActText actText;

    /**
     * Invisible tap targets, one per lock cell. Their positions equal the offsets Zadnik uses to
     * draw the matching symbol, so a tap lands on the symbol it changes.
     */
    private InvizSimbol i1, i2, i3, i4, i5, i6;
    private Pechater pechater;
    private Zadnik zadnik;
    /**
     * Holds the exit button, the six tap targets and labEx. Removing this one group on a win takes
     * every control off the stage at once.
     */
    private Group group1;
    private Label labEx;
    /**
     * Font asset shared by labEx and ActText. Its colour is set once in Text and affects both.
     */
    private BitmapFont mySmallFont;


    public ZamokSimbol(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        // Virtual 854x480 space stretched to the window. Every hard-coded position in this class
        // is in these units, not in screen pixels.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
//--------------------------------------------------------------------------------------
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25F);
        romm = new AnimObj(Assets.manager.get("animation/animKor.pack", TextureAtlas.class), 0.5F);
        romm.setPosition(440, 85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        // Text drawn by Pechater comes from the localized bundle key symbz.
        pechater = new Pechater(game, game.myBundle.get("symbz"));
        pechater.textPosition = "location";
        // Set here but not read anywhere in this class.
        hp = 3;//Количество ходов
        zam = 0;//Победил если - 222
        actText = new ActText();//Текст нп акранной клавиатуре
        close = Assets.manager.get("muz/close.mp3", Sound.class);
        doropen = Assets.manager.get("muz/doorop.mp3", Sound.class);
        zadnik = new Zadnik();
        group1 = new Group();

        // Actors draw in the order they are added. Zadnik goes first and lies under everything;
        // animObj goes last and draws on top. Buton and Text fill group1 before it is added, so
        // the controls sit above pechater and below actText.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        Buton();//Кнопкии объекты на экране
        Text();
        stage.addActor(group1);
        stage.addActor(actText);
        stage.addActor(animObj);
    }

    private void Buton() {
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        // Moving the origin to the centre makes the 295 degree rotation turn the icon about its
        // middle. Otherwise it would swing around the bottom-left corner, away from (700, 40).
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Disposing first frees this screen's stage before control passes to the new Korid
                // screen. Returning false means this listener gets no later touchUp or drag events
                // for this touch.
                dispose();
                game.setScreen(new Korid(game));
                return false;
            }
        });
        i1 = new InvizSimbol(90, 249);
        i1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Clicks only when the hud voice setting is on. The value still advances either
                // way.
                if (game.hud.getVoice()) close.play();
                // Advances cell 1 and wraps past 6 back to 1. For example, 6 becomes 7 and is
                // reset to 1, so taps cycle 1, 2, ..., 6, 1. If the hud value starts outside 1..6,
                // Zadnik draws no symbol there until a tap brings it into range.
                game.hud.setSim1(game.hud.getSim1() + 1);
                if (game.hud.getSim1() > 6) {
                    game.hud.setSim1(1);
                }
                return false;
            }
        });
        // The remaining cells follow the same click-and-wrap pattern on their own hud value. The
        // grid has rows at y 249 and 149 and columns at x 90, 190 and 290.
        i2 = new InvizSimbol(190, 249);
        i2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) close.play();
                game.hud.setSim2(game.hud.getSim2() + 1);
                if (game.hud.getSim2() > 6) {
                    game.hud.setSim2(1);
                }

                return false;
            }
        });
        i3 = new InvizSimbol(290, 249);
        i3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) close.play();
                game.hud.setSim3(game.hud.getSim3() + 1);
                if (game.hud.getSim3() > 6) {
                    game.hud.setSim3(1);
                }

                return false;
            }
        });
        // First cell of the lower row, under i1.
        i4 = new InvizSimbol(90, 149);
        i4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) close.play();
                game.hud.setSim4(game.hud.getSim4() + 1);
                if (game.hud.getSim4() > 6) {
                    game.hud.setSim4(1);
                }

                return false;
            }
        });
        i5 = new InvizSimbol(190, 149);
        i5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.hud.getVoice()) close.play();
                game.hud.setSim5(game.hud.getSim5() + 1);
                if (game.hud.getSim5() > 6) {
                    game.hud.setSim5(1);
                }

                return false;
            }
        });
        i6 = new InvizSimbol(290, 149);
        i6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) close.play();
                game.hud.setSim6(game.hud.getSim6() + 1);
                if (game.hud.getSim6() > 6) {
                    game.hud.setSim6(1);
                }

                return false;
            }
        });

        // The controls go into group1, not straight onto the stage, so the win branch can remove
        // them together.
        group1.addActor(exitBut);
        group1.addActor(i1);
        group1.addActor(i2);
        group1.addActor(i3);
        group1.addActor(i4);
        group1.addActor(i5);
        group1.addActor(i6);
    }

    private void Text() {

        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // Colours the shared font itself as well as the label style. ActText draws with
        // mySmallFont directly, so the success text also comes out in FOREST.
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx = new Label(game.myBundle.get("exxx"), ls);
        // Fixed 380x40 box starting at x 448, with text centred inside it, so the label stays
        // centred regardless of the localized string's length.
        labEx.setWidth(380);//ширина блока
        labEx.setHeight(40);//высота блока
        labEx.setAlignment(Align.center);
        labEx.setPosition(448, 25);
        group1.addActor(labEx);
    }

    @Override
    public void show() {
        // Catching the back key stops the system back button from leaving the app. Making the
        // stage the input processor routes taps to the tap targets and the exit button.
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);//Объявляем обработчик для stage
        // Writes the six expected code values to standard output.
        System.out.println(game.hud.getSymKod1());
        System.out.println(game.hud.getSymKod2());
        System.out.println(game.hud.getSymKod3());
        System.out.println(game.hud.getSymKod4());
        System.out.println(game.hud.getSymKod5());
        System.out.println(game.hud.getSymKod6());
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Applies gameport before drawing so the stage renders in the 854x480 stretched space.
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
        // Compares each cell with its code value. The zam == 0 test matters because render keeps
        // running during the three-second delay; without it, the sound, hud update and Timer task
        // would repeat every frame while the code stays matched.
        if (game.hud.getSim1() == game.hud.getSymKod1() && game.hud.getSim2() == game.hud.getSymKod2() &&
                game.hud.getSim3() == game.hud.getSymKod3() && game.hud.getSim4() == game.hud.getSymKod4() &&
                game.hud.getSim5() == game.hud.getSymKod5() && game.hud.getSim6() == game.hud.getSymKod6()
                && zam == 0) {
            if (game.hud.getVoice()) doropen.play();
            // Latching 222 here also makes ActText start drawing the success message on the next
            // frame.
            zam = 222;
            // Removing group1 detaches the tap targets and exit button, so the values can't change
            // and the exit can't fire while the delayed switch is pending.
            group1.remove();
            game.hud.setProsh(true);
            // Leaves for Korid three seconds later, through the same dispose-then-setScreen order
            // as the exit button.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    game.setScreen(new Korid(game));
                }
            }, 3);


        }
    }

    @Override
    public void resize(int width, int height) {
        // Rescales the stretch viewport to the new window size, keeping the 854x480 layout filling
        // the window.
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
        // Detaches each actor from its parent. stage.dispose is called before these removes, so
        // the removals only clear parent links and don't depend on the stage being usable.
        bg.remove();
        stage.dispose();
        animObj.remove();
        romm.remove();
        labEx.remove();
        exitBut.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        i1.remove();
        i2.remove();
        i3.remove();
        i4.remove();
        i5.remove();
        i6.remove();
        zadnik.remove();
    }

    /**
     * Background actor that draws the lock face and the current symbol of each of the six cells.
     * It reads game.hud on every draw, so a tap shows up on the next frame without any explicit
     * refresh.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // The panel image is drawn first so the cell symbols and the fn region can cover it.
            batch.draw(Assets.manager.get("img/fzsim.png", Texture.class), getX() + 22, getY() + 18);
            // The cell value picks the atlas region named by the same digit, drawn at cell 1's
            // offset (90, 249). The switch has no default branch, so any value outside 1..6 leaves
            // the cell empty.
            switch (game.hud.getSim1()) {
                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"), getX() + 90, getY() + 249);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"), getX() + 90, getY() + 249);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"), getX() + 90, getY() + 249);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"), getX() + 90, getY() + 249);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"), getX() + 90, getY() + 249);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"), getX() + 90, getY() + 249);
                    break;
            }
            // Cell 2 uses the same lookup at offset (190, 249).
            switch (game.hud.getSim2()) {
                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"), getX() + 190, getY() + 249);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"), getX() + 190, getY() + 249);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"), getX() + 190, getY() + 249);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"), getX() + 190, getY() + 249);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"), getX() + 190, getY() + 249);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"), getX() + 190, getY() + 249);
                    break;
            }
            // Cell 3 uses the same lookup at offset (290, 249), the end of the top row.
            switch (game.hud.getSim3()) {
                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"), getX() + 290, getY() + 249);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"), getX() + 290, getY() + 249);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"), getX() + 290, getY() + 249);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"), getX() + 290, getY() + 249);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"), getX() + 290, getY() + 249);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"), getX() + 290, getY() + 249);
                    break;
            }

            // Cell 4 starts the lower row at (90, 149), 100 units below cell 1.
            switch (game.hud.getSim4()) {
                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"), getX() + 90, getY() + 149);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"), getX() + 90, getY() + 149);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"), getX() + 90, getY() + 149);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"), getX() + 90, getY() + 149);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"), getX() + 90, getY() + 149);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"), getX() + 90, getY() + 149);
                    break;
            }
            // Cell 5 uses the same lookup at offset (190, 149).
            switch (game.hud.getSim5()) {
                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"), getX() + 190, getY() + 149);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"), getX() + 190, getY() + 149);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"), getX() + 190, getY() + 149);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"), getX() + 190, getY() + 149);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"), getX() + 190, getY() + 149);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"), getX() + 190, getY() + 149);
                    break;
            }
            // Cell 6 uses the same lookup at offset (290, 149), the last cell.
            switch (game.hud.getSim6()) {
                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"), getX() + 290, getY() + 149);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"), getX() + 290, getY() + 149);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"), getX() + 290, getY() + 149);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"), getX() + 290, getY() + 149);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"), getX() + 290, getY() + 149);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"), getX() + 290, getY() + 149);
                    break;

            }
            // The fn region is drawn after all six symbols, so it lies over them wherever the two
            // overlap.
            batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("fn"), getX() + 65, getY() + 130);

        }
    }

    /**
     * Overlay actor added after group1. The success text therefore draws above the controls' area,
     * and it still draws after group1 has been removed.
     */
    private class ActText extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Draws only after the win latch is set. The bundle text zamotkr is centred and
            // wrapped in a 380-wide box at x 448, y 370, the same width and x as labEx.
            if (zam == 222)
                mySmallFont.draw(batch, game.myBundle.get("zamotkr"), 448 + getX(), 370 + getY(), 380, Align.center, true);
        }
    }
}
