/*
 * A libGDX screen for a six-slot symbol lock. Six InvizSimbol touch areas each step one slot
 * value, held in game.hud, through 1 to 6. The Zadnik actor draws the atlas region matching each
 * slot's current value. Each frame, render compares the six slot values with the six code values
 * from game.hud. The first frame they all match, it plays a sound, shows the unlock text, removes
 * the input group, sets the ZamPodval flag and after three seconds switches to Podval. The exit
 * button leaves at once for KoridE1 instead. Because the slot values live in game.hud rather than
 * in this screen, they survive leaving and re-entering it.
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

/**
 * Screen that owns one Stage; every actor below is added to it, and actors added later are drawn
 * over earlier ones.
 */
public class ZamokSimbol5 implements Screen {
    /**
     * Screen name written to the log in show().
     */
    private String lname="ZamokSimbol5";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj,romm;
    private BackGround bg;
    private Pechater pechater;
    /**
     * zam starts at 0 and becomes 222 once the code matches; the render check and ActText both key
     * off this value.
     */
    private int hp,zam;
    private ActText actText;
    private Sound close,doropen;
    private Label labEx;
    private BitmapFont mySmallFont;
    /**
     * Six touch targets, placed at the same offsets Zadnik uses to draw the slot symbols, so
     * tapping a drawn symbol changes that symbol.
     */
    private InvizSimbol i1,i2,i3,i4,i5,i6;
    private ButtonGame exitBut;
    /**
     * Background actor that draws the lock panel and the current slot symbols.
     */
    private Zadnik zadnik;
    /**
     * Holds the exit button, the six touch targets and the exit label, so one remove() call
     * disables all input when the lock opens.
     */
    private Group group1;

    public ZamokSimbol5(EscapeFromPrison app) {
        game = app;
        gamecam = new OrthographicCamera();
        // World coordinates are a fixed 854x480; StretchViewport scales that to any window, so
        // every position below is in this virtual space.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        // The two animated actors use frame times of 0.25 and 0.5 seconds.
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/atlKor.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440,85);

        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0,0);
        bg.setStDark(4);
        // Text actor built from the bundle key "symbz"; its textPosition is set to "location"
        // right after.
        pechater=new Pechater(game,app.myBundle.get("symbz"));
        pechater.textPosition="location";
        hp=3;
        zam=0;
        actText=new ActText();

        close= Assets.manager.get("muz/close.mp3",Sound.class);
        doropen= Assets.manager.get("muz/doorop.mp3",Sound.class);

        // group1 must exist before Buton() and Text() run, since both add their actors to it.
        zadnik=new Zadnik();
        group1 = new Group();

        // Add order sets draw order: Zadnik first, then romm and bg over it, then the text, the
        // input group, ActText and finally animObj on top. Stage hit-testing walks children from
        // the last added down, so actors added later get touches first.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        Buton();
        Text();
        stage.addActor(group1);
        // ActText is added outside group1, so it stays on stage and can show the unlock message
        // after group1 is removed.
        stage.addActor(actText);
        stage.addActor(animObj);
    }

    /**
     * Redraws the panel every frame from the hud values, so any slot change made by a tap shows on
     * the next frame without extra bookkeeping.
     */
    private class Zadnik extends Actor{
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/fzsim.png", Texture.class),getX()+22, getY()+18);

            // Slot 1 is top-left. A value 1..6 picks the atlas region of the same name; any other
            // value, such as 0, matches no case, so the slot is left blank.
            switch (game.hud.getSim1())
            {

                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"),
                            getX()+90,
                            getY() + 249);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"),
                            getX()+90,
                            getY() + 249);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"),
                            getX()+90,
                            getY() + 249);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"),
                            getX()+90,
                            getY() + 249);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"),
                            getX()+90,
                            getY() + 249);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"),
                            getX()+90,
                            getY() + 249);
                    break;
            }
            // Slot 2, top row middle: for example getSim2() == 4 draws region "4" at (getX()+190,
            // getY()+249).
            switch (game.hud.getSim2())
            {

                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"),
                            getX()+190,
                            getY() + 249);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"),
                            getX()+190,
                            getY() + 249);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"),
                            getX()+190,
                            getY() + 249);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"),
                            getX()+190,
                            getY() + 249);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"),
                            getX()+190,
                            getY() + 249);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"),
                            getX()+190,
                            getY() + 249);
                    break;
            }
            // Slot 3, top row right, x offset 290.
            switch (game.hud.getSim3())
            {

                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"),
                            getX()+290,
                            getY() + 249);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"),
                            getX()+290,
                            getY() + 249);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"),
                            getX()+290,
                            getY() + 249);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"),
                            getX()+290,
                            getY() + 249);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"),
                            getX()+290,
                            getY() + 249);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"),
                            getX()+290,
                            getY() + 249);
                    break;
            }
            // Slot 4 starts the bottom row, 100 units lower at y offset 149, using the same
            // columns 90, 190 and 290.
            switch (game.hud.getSim4())
            {

                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"),
                            getX()+90,
                            getY() + 149);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"),
                            getX()+90,
                            getY() + 149);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"),
                            getX()+90,
                            getY() + 149);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"),
                            getX()+90,
                            getY() + 149);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"),
                            getX()+90,
                            getY() + 149);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"),
                            getX()+90,
                            getY() + 149);
                    break;
            }
            // Slot 5, bottom row middle.
            switch (game.hud.getSim5())
            {

                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"),
                            getX()+190,
                            getY() + 149);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"),
                            getX()+190,
                            getY() + 149);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"),
                            getX()+190,
                            getY() + 149);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"),
                            getX()+190,
                            getY() + 149);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"),
                            getX()+190,
                            getY() + 149);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"),
                            getX()+190,
                            getY() + 149);
                    break;
            }
            // Slot 6, bottom row right.
            switch (game.hud.getSim6())
            {

                case 1:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("1"),
                            getX()+290,
                            getY() + 149);
                    break;
                case 2:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("2"),
                            getX()+290,
                            getY() + 149);
                    break;
                case 3:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("3"),
                            getX()+290,
                            getY() + 149);
                    break;
                case 4:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("4"),
                            getX()+290,
                            getY() + 149);
                    break;
                case 5:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("5"),
                            getX()+290,
                            getY() + 149);
                    break;
                case 6:
                    batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("6"),
                            getX()+290,
                            getY() + 149);
                    break;
            }

            // Region "fn" is drawn last, so it overlays all six symbols, starting at (65, 130)
            // just below and left of the grid.
            batch.draw(Assets.manager.get("img/simbolAtl.pack", TextureAtlas.class).findRegion("fn"),
                    getX()+65,
                    getY() + 130);



        }
    }
    /**
     * Builds the exit button and the six slot taps and puts them all in group1; it must run after
     * group1 is created.
     */
    private void Buton() {
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        // Rotation is applied about the origin, so centring the origin first makes the 295-degree
        // turn happen in place rather than about the corner.
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The screen is disposed before the next one is set. Returning false means this
                // listener gets no touchUp or drag events for this press.
                dispose();
                game.setScreen(new KoridE1(game));
                return false;
            }});

        i1=new InvizSimbol(90,249);
        // Each slot tap plays the click sound only when game.hud reports voice on, then steps that
        // slot's value by one.
        i1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){close.play();}
             // The value wraps at the top: 6 becomes 7, which is greater than 6, so it is set back
             // to 1, giving the cycle 1,2,3,4,5,6,1.
             game.hud.setSim1(game.hud.getSim1()+1);
             if(game.hud.getSim1()>6){game.hud.setSim1(1);}
                return false;
            }});

        // Same cycle for slot 2; tap position (190,249) matches where Zadnik draws it.
        i2=new InvizSimbol(190,249);
        i2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){close.play();}
                game.hud.setSim2(game.hud.getSim2()+1);
                if(game.hud.getSim2()>6){game.hud.setSim2(1);}
                return false;
            }});

        // Slot 3 tap at (290,249).
        i3=new InvizSimbol(290,249);
        i3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){close.play();}
                game.hud.setSim3(game.hud.getSim3()+1);
                if(game.hud.getSim3()>6){game.hud.setSim3(1);}
                return false;
            }});

        // Slot 4 tap at (90,149), the start of the bottom row.
        i4=new InvizSimbol(90,149);
        i4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){close.play();}
                game.hud.setSim4(game.hud.getSim4()+1);
                if(game.hud.getSim4()>6){game.hud.setSim4(1);}
                return false;
            }});

        // Slot 5 tap at (190,149).
        i5=new InvizSimbol(190,149);
        i5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){close.play();}
                game.hud.setSim5(game.hud.getSim5()+1);
                if(game.hud.getSim5()>6){game.hud.setSim5(1);}
                return false;
            }});

        // Slot 6 tap at (290,149).
        i6=new InvizSimbol(290,149);
        i6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){close.play();}
                game.hud.setSim6(game.hud.getSim6()+1);
                if(game.hud.getSim6()>6){game.hud.setSim6(1);}
                return false;
            }});


        // Everything added here goes away together when group1 is removed after a correct code.
        group1.addActor(exitBut);
        group1.addActor(i1);
        group1.addActor(i2);
        group1.addActor(i3);
        group1.addActor(i4);
        group1.addActor(i5);
        group1.addActor(i6);


    }

    /**
     * Sets up the label font and the exit label; mySmallFont is also used by ActText for the
     * unlock message.
     */
    private void Text(){
        mySmallFont= Assets.manager.get("osn.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        // The text comes from bundle key "exxx", centred in a 380x40 box at (448,25), near the
        // exit button at (700,40).
        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448,25);
        group1.addActor(labEx);


    }

    /**
     * Draws the unlock text only while zam is 222, so it appears once the code matches and not
     * before.
     */
    private class ActText extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // The text wraps within a width of 380, with halign 1 (Align.center), its top edge at
            // y 370 and its left edge at x 448, the same x as the exit label.
            if(zam==222){mySmallFont.draw(batch,game.myBundle.get("zamotkr"),448+getX(),370+getY(),380,1,true);}
        }

    }


    /**
     * Called when the screen becomes active. Routing input to the stage is what lets the button
     * and slot listeners receive touches. Catching the back key stops the platform from handling
     * it.
     */
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        // Prints the six code values that render compares the slot values against, one per line,
        // to standard output.
        System.out.println(game.hud.getSymKod1());
        System.out.println(game.hud.getSymKod2());
        System.out.println(game.hud.getSymKod3());
        System.out.println(game.hud.getSymKod4());
        System.out.println(game.hud.getSymKod5());
        System.out.println(game.hud.getSymKod6());

    }

    /**
     * Order per frame is clear, apply viewport, act, draw, then the code check, so the frame that
     * solves the lock still shows the last symbol change.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Applying the viewport before drawing makes the stage use the camera and screen area set
        // by the latest resize.
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
        

        // All six slots must equal their code values. The zam == 0 term makes this fire once:
        // without it, every later frame would replay the sound and schedule another screen switch.
        if (game.hud.getSim1()==game.hud.getSymKod1()&& game.hud.getSim2()==game.hud.getSymKod2() && game.hud.getSim3()==game.hud.getSymKod3()
        &&game.hud.getSim4()==game.hud.getSymKod4()&& game.hud.getSim5()==game.hud.getSymKod5()&&game.hud.getSim6()==game.hud.getSymKod6()&&zam==0){

            if(game.hud.getVoice()){doropen.play();}

            // Setting zam here both blocks the check above on later frames and turns on the
            // ActText message.
            zam=222;

            // Removing group1 takes away the exit button and all slot taps, so nothing can change
            // the slots during the three-second wait.
            group1.remove();
            // The lock's open state is recorded on the shared hud object, not in this screen.
            game.hud.setZamPodval(true);

            // After a 3-second delay the screen disposes itself and opens Podval; until then the
            // screen keeps rendering with the unlock text shown.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {

                    dispose();
                    game.setScreen(new Podval(game));
                }
            }, 3f);
        }

    }

    /**
     * Passes the new window size to the StretchViewport so the 854x480 world keeps filling the
     * window.
     */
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

    /**
     * Called from the exit button and the unlock timer right before the next screen is set. It
     * disposes the stage, then detaches each actor from its parent.
     */
    @Override
    public void dispose() {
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
}
