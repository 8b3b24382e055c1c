/*
 * Runs a mixing-table screen. Eight ingredient buttons each add a texture region and a numeric id
 * (1 to 8) to two matching lists, up to eight entries; Zapoln draws the regions in a tray and
 * ActText shows the count. The reset button empties both lists. The mix button compares the queued
 * ids with a recipe that depends on game.hud state. A match updates that state and returns to
 * Stolov after 2 seconds; any other mix of two or more opens the End screen. The hud values read
 * in the constructor decide which buttons and labels appear.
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.dorrinex.prison.utils.ButHim;
import com.dorrinex.prison.utils.ButSbrosHim;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;

import java.util.ArrayList;

public class HimStol implements Screen {

    private String lname = "HimStol";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj, romm;
    private BackGround bg;
    /**
     * Gate for the exit, ingredient and reset handlers: true on creation, set to false once a mix
     * is accepted. Then nothing can change the lists or leave the screen during the 2 s wait
     * before the switch. The mix button does not read it, but the accepted branch clears the
     * lists, so its size check fails until the screen changes.
     */
    private Boolean stBut;
    private Label labEx, h1, h2, h3, h4, h5, h6, h7, h8, smesh;
    private ButtonGame exitBut;

    private ButSbrosHim butSbrosHim;
    private ButSbrosHim smehat;

    private Pechater pechater;
    private ActText actText;
    private BitmapFont mySmallFont, my1;

    private Sound rust, bub;

    /**
     * Kept in step with component: each accepted tap adds one entry to both, and both are cleared
     * together, so index i holds the picture of the id at component index i. Zapoln and ActText
     * read this list; the recipe check reads component.
     */
    private ArrayList<TextureRegion> reactive;
    private ArrayList<Integer> component;

    private ButHim bh1, bh2, bh3, bh4, bh5, bh6, bh7, bh8;

    private Zadnik zadnik;
    private Zapoln zapoln;
    private Group group1;

    public HimStol(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        // Every hard-coded coordinate in this screen is in this fixed 854 by 480 world, which is
        // stretched to fill the window whatever its aspect ratio.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/animStolov.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440, 85);
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        // stBut must be true before any listener can fire, because every tap handler except the
        // mix button tests it first.
        bg.setStDark(4);
        stBut = true;

        pechater = new Pechater(game, game.myBundle.get("stlv"));
        pechater.textPosition = "location";
        actText = new ActText();

        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        bub = Assets.manager.get("muz/bub.mp3", Sound.class);

        reactive = new ArrayList<TextureRegion>();
        component = new ArrayList<Integer>();
        zadnik = new Zadnik();
        zapoln = new Zapoln();
        group1 = new Group();

        // Stage draws actors in the order they are added, so Zadnik's table art goes first, at the
        // back. Buton and Text fill group1 before the group is added. ActText, the Zapoln tray and
        // animObj are added last, so they draw over the buttons and labels.
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        Buton();
        Text();
        stage.addActor(group1);

        stage.addActor(actText);
        stage.addActor(zapoln);
        stage.addActor(animObj);
    }

    private void Buton() {
        // Leaves this screen for Stolov. Buton must run before Text because Text also adds to
        // group1, and the buttons should sit beneath the labels drawn over them.
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        // The origin is set to the centre first, so the 295 degree turn pivots about the middle
        // rather than the bottom-left corner.
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    // The screen is disposed before the switch, so Stolov is built fresh and this
                    // screen is not used again. Returning false means this listener does not take
                    // the touch's later drag or touch-up events.
                    dispose();
                    game.setScreen(new Stolov(game));
                }
                return false;
            }
        });
        // The eight ingredient buttons form a 4 by 2 grid: x steps of 100.2 (37.2, 137.4, 237.6,
        // 337.8) on rows y 340 and 214.8. The number passed in is the same id the handler adds to
        // component. Every handler below follows this pattern and differs only in the region name
        // and id.
        bh1 = new ButHim(game, 1, 37.2f, 340);
        bh1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut ) {
                    // The tray has eight slots (see Zapoln), so a tap is ignored once eight
                    // components are queued. The size check runs at tap time, but the add runs 0.2
                    // s later, so the task checks again: taps inside that window can each pass the
                    // first check, but the list never grows past 8.
                    if (reactive.size()<8){
                        // The sound plays only when game.hud.getVoice() is true; the add itself
                        // does not depend on it.
                        if (game.hud.getVoice())rust.play();
                        // The button is switched off with setSt(false) at the tap and back on when
                        // the delayed task runs, 0.2 s later.
                        bh1.setSt(false);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                bh1.setSt(true);
                                if (reactive.size()<8){
                                    // The region and its id are added in the same step, which
                                    // keeps reactive and component aligned; findRegion looks the
                                    // region up in the atlas on each add.
                                    reactive.add(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("sol"));
                                    component.add(1);
                                }
                            }
                        }, 0.2f);
                    }
                }
                return false;
            }
        });
        bh2 = new ButHim(game, 2, 137.4f, 340);
        bh2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut ) {
                    if (reactive.size()<8){
                        if (game.hud.getVoice())rust.play();
                        bh2.setSt(false);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                bh2.setSt(true);
                                if (reactive.size()<8){
                                    reactive.add(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("sax"));
                                    component.add(2);
                                }
                            }
                        }, 0.2f);
                    }
                }
                return false;
            }
        });
        bh3 = new ButHim(game, 3, 237.6f, 340);
        bh3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if (reactive.size()<8){
                        if (game.hud.getVoice())rust.play();
                        bh3.setSt(false);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                bh3.setSt(true);
                                if (reactive.size()<8){
                                    reactive.add(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("marg"));
                                    component.add(3);
                                }
                            }
                        }, 0.2f);
                    }
                }
                return false;
            }
        });
        bh4 = new ButHim(game, 4, 337.8f, 340);
        bh4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if (reactive.size()<8){
                        if (game.hud.getVoice())rust.play();
                        bh4.setSt(false);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                bh4.setSt(true);
                                if (reactive.size()<8){
                                    reactive.add(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("analg"));
                                    component.add(4);
                                }
                            }
                        }, 0.2f);
                    }
                }
                return false;
            }
        });
        bh5 = new ButHim(game, 5, 37.2f, 214.8f);
        bh5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if (reactive.size()<8){
                        if (game.hud.getVoice())rust.play();
                        bh5.setSt(false);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                bh5.setSt(true);
                                if (reactive.size()<8){
                                    reactive.add(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("spirt"));
                                    component.add(5);
                                }
                            }
                        }, 0.2f);
                    }
                }
                return false;
            }
        });
        bh6 = new ButHim(game, 6, 137.4f, 214.8f);
        bh6.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if (reactive.size()<8){
                        if (game.hud.getVoice())rust.play();
                        bh6.setSt(false);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                bh6.setSt(true);
                                if (reactive.size()<8){
                                    reactive.add(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("parac"));
                                    component.add(6);
                                }
                            }
                        }, 0.2f);
                    }
                }
                return false;
            }
        });
        bh7 = new ButHim(game, 7, 237.6f, 214.8f);
        bh7.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if (reactive.size()<8){
                        if (game.hud.getVoice())rust.play();
                        bh7.setSt(false);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                bh7.setSt(true);
                                if (reactive.size()<8){
                                    reactive.add(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("beliz"));
                                    component.add(7);
                                }
                            }
                        }, 0.2f);
                    }
                }
                return false;
            }
        });
        bh8 = new ButHim(game, 8, 337.8f, 214.8f);
        bh8.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if (reactive.size()<8){
                        if (game.hud.getVoice())rust.play();
                        bh8.setSt(false);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                bh8.setSt(true);
                                if (reactive.size()<8){
                                    reactive.add(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("rastv"));
                                    component.add(8);
                                }
                            }
                        }, 0.2f);
                    }
                }
                return false;
            }
        });
        // Clears both lists in the same tap. Clearing only one would make the tray picture
        // disagree with the ids the mix check reads.
        butSbrosHim = new ButSbrosHim(1);
        butSbrosHim.setPosition(450,320);
        butSbrosHim.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    reactive.clear();
                    component.clear();
                }
                return false;
            }
        });
        smehat = new ButSbrosHim(2);
        smehat.setPosition(115,40);
        smehat.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A mix needs at least two queued components; with zero or one, a tap does
                // nothing. The branches below then check the exact length and order.
                if (component.size()>1) {
                    // A kislot state of 0 means the first recipe: exactly three ids that equal
                    // hud.getKis1, getKis2 and getKis3 in that order. For example, if these return
                    // 2, 5 and 7, tapping bh2, bh5, bh7 succeeds, while 5, 2, 7 or a fourth id
                    // goes to End.
                    if (game.hud.getKislotSt()== 0){
                        if (component.size()==3 && (game.hud.getKis1()==component.get(0)) && (game.hud.getKis2()==component.get(1)) && (game.hud.getKis3()==component.get(2))){
                            // Accepted: input is locked and the exit button removed. The hud moves
                            // to kislot 1, himStol 2 and boom 1, which both decides the second
                            // recipe and hides bh5, bh7 and bh8 on the next visit.
                            stBut = false;
                            if (game.hud.getVoice())bub.play();
                            exitBut.remove();
                            game.hud.setKislotSt(1);
                            game.hud.setHimStol(2);
                            game.hud.setBoomSt(1);
                            reactive.clear();
                            component.clear();
                            // The 2 s delay leaves time for the sound, and Zadnik now draws the
                            // kislot overlay because kislotSt is 1. The task then disposes this
                            // screen and opens Stolov.
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    dispose();
                                    game.setScreen(new Stolov(game));
                                }
                            }, 2);
                        } else {
                            // Any wrong mix in the first stage disposes this screen and shows End
                            // with the bundle text "kob". The same three steps repeat in both
                            // failure branches below.
                            System.out.println("END");
                            dispose();
                            if (game.appmetrikaState)EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава3\":\"КолбыВзорвались\"}");
                            game.setScreen(new End(game, game.myBundle.get("kob")));
                        }
                    } else {
                        // Second stage: only boom state 1 accepts a mix, and the ids must be
                        // exactly 3, 1, 4, meaning bh3, then bh1, then bh4. All three are still
                        // shown at himStol 2.
                        if (game.hud.getBoomSt()==1){
                            if (component.size()==3 && component.get(0)==3 && component.get(1)==1 && component.get(2)==4){
                                // Accepted: boom becomes 2 and himStol 3, so Zadnik draws the bum
                                // overlay, and on the next visit only bh2 and bh6 remain.
                                stBut = false;
                                if (game.hud.getVoice())bub.play();
                                exitBut.remove();
                                game.hud.setBoomSt(2);
                                game.hud.setHimStol(3);
                                reactive.clear();
                                component.clear();
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        dispose();
                                        game.setScreen(new Stolov(game));
                                    }
                                }, 2);
                            }  else {
                                System.out.println("END");
                                dispose();
                                if (game.appmetrikaState)EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава3\":\"КолбыВзорвались\"}");
                                game.setScreen(new End(game, game.myBundle.get("kob")));
                            }
                        }   else {
                            // Reached once boom is no longer 1, for example 2 after the second
                            // recipe: any mix of two or more ids then ends the game.
                            System.out.println("END");
                            dispose();
                            if (game.appmetrikaState)EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава3\":\"КолбыВзорвались\"}");
                            game.setScreen(new End(game, game.myBundle.get("kob")));
                        }
                    }
                }
                return false;
            }
        });

        // Visibility is fixed by hud.getHimStol() at construction. Below 3 shows bh1, bh3 and bh4;
        // below 2 also shows bh5, bh7 and bh8; bh2 and bh6 always appear. Worked example: at
        // himStol 2 the visible ids are 1, 2, 3, 4 and 6. Hidden buttons are still created with
        // listeners but never reach the stage, so they get no touches.
        group1.addActor(exitBut);
        if (game.hud.getHimStol()<3)group1.addActor(bh1);
        group1.addActor(bh2);
        if (game.hud.getHimStol()<3)group1.addActor(bh3);
        if (game.hud.getHimStol()<3)group1.addActor(bh4);
        if (game.hud.getHimStol()<2)group1.addActor(bh5);
        group1.addActor(bh6);
        if (game.hud.getHimStol()<2)group1.addActor(bh7);
        if (game.hud.getHimStol()<2)group1.addActor(bh8);
        group1.addActor(butSbrosHim);
        group1.addActor(smehat);
    }

    /**
     * Places one label 16 units above each button (356 over 340, 230.8 over 214.8), 85 wide and
     * centred. The same himStol tests as Buton keep each label shown exactly when its button is.
     */
    private void Text() {
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // The fonts come from the shared asset manager, so setting their colour here changes them
        // for every other screen that draws with the same BitmapFont object.
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        my1 = Assets.manager.get("my4.ttf", BitmapFont.class);
        my1.setColor(Color.FOREST);
        Label.LabelStyle ls1 = new Label.LabelStyle(my1, Color.FOREST);

        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448, 25);

        h1 = new Label(game.myBundle.get("sol"), ls1);
        h1.setWidth(85);
        h1.setHeight(20);
        h1.setAlignment(Align.center);
        h1.setPosition(37.2f, 356);

        h2 = new Label(game.myBundle.get("sah"), ls1);
        h2.setWidth(85);
        h2.setHeight(20);
        h2.setAlignment(Align.center);
        h2.setPosition(137.4f, 356);

        h3 = new Label(game.myBundle.get("marg"), ls1);
        h3.setWidth(85);
        h3.setHeight(20);
        h3.setAlignment(Align.center);
        h3.setPosition(237.6f, 356);

        h4 = new Label(game.myBundle.get("analg"), ls1);
        h4.setWidth(85);
        h4.setHeight(20);
        h4.setAlignment(Align.center);
        h4.setPosition(337.8f, 356);

        h5 = new Label(game.myBundle.get("spirt"), ls1);
        h5.setWidth(85);
        h5.setHeight(20);
        h5.setAlignment(Align.center);
        h5.setPosition(37.2f, 230.8f);

        h6 = new Label(game.myBundle.get("parac"), ls1);
        h6.setWidth(85);
        h6.setHeight(20);
        h6.setAlignment(Align.center);
        h6.setPosition(137.4f, 230.8f);

        h7 = new Label(game.myBundle.get("belz"), ls1);
        h7.setWidth(85);
        h7.setHeight(20);
        h7.setAlignment(Align.center);
        h7.setPosition(237.6f, 230.8f);

        h8 = new Label(game.myBundle.get("rastvo"), ls1);
        h8.setWidth(85);
        h8.setHeight(20);
        h8.setAlignment(Align.center);
        h8.setPosition(337.8f, 230.8f);

        smesh = new Label(game.myBundle.get("smesh"), ls1);
        smesh.setWidth(230);
        smesh.setHeight(20);
        smesh.setAlignment(Align.center);
        smesh.setPosition(115, 55);

        group1.addActor(labEx);
        if (game.hud.getHimStol()<3)group1.addActor(h1);
        group1.addActor(h2);
        if (game.hud.getHimStol()<3)group1.addActor(h3);
        if (game.hud.getHimStol()<3)group1.addActor(h4);
        if (game.hud.getHimStol()<2)group1.addActor(h5);
        group1.addActor(h6);
        if (game.hud.getHimStol()<2)group1.addActor(h7);
        if (game.hud.getHimStol()<2)group1.addActor(h8);
        group1.addActor(smesh);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key keeps the system from handling it. Making the stage the input
        // processor is what lets the listeners in Buton receive touches.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The viewport is applied before act and draw so the stretched 854 by 480 projection is in
        // place for this frame.
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if ((Gdx.input.isKeyPressed(Input.Keys.BACK))) {}
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch from the 854 by 480 world to the new window size; without this,
        // touch mapping and drawing would keep using the old size.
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
        // Called from the exit listener, the mix results and the delayed tasks, always right
        // before game.setScreen, so this screen is not drawn again after it runs.
        bg.remove();
        stage.dispose();
        animObj.remove();
        labEx.remove();
        h1.remove();
        h2.remove();
        h3.remove();
        h4.remove();
        h5.remove();
        h6.remove();
        h7.remove();
        h8.remove();
        smesh.remove();
        exitBut.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        zadnik.remove();
        bh1.remove();
        bh2.remove();
        bh3.remove();
        bh4.remove();
        bh5.remove();
        bh6.remove();
        bh7.remove();
        bh8.remove();
        zapoln.remove();
        butSbrosHim.remove();
        smehat.remove();
        romm.remove();
    }

    /**
     * Draws the queued regions left to right: index i at x = 438 + 47·i, y = 285, each 77.27 by
     * 109.09. For example, index 2 lands at 438 + 94 = 532. Because the width is larger than the
     * 47 step, neighbours overlap, and later entries draw on top.
     */
    private class Zapoln extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            // Each slot is guarded by the list size so get() cannot run past the end; the null
            // check skips a region that findRegion did not find.
            if (reactive.size() >= 1) {
                if (reactive.get(0) != null)
                    batch.draw(reactive.get(0), 438 + getX(), getY() + 285, 77.27273f, 109.090904f);
            }
            if (reactive.size() >= 2) {
                if (reactive.get(1) != null)
                    batch.draw(reactive.get(1), 485 + getX(), getY() + 285, 77.27273f, 109.090904f);
            }
            if (reactive.size() >= 3) {
                if (reactive.get(2) != null)
                    batch.draw(reactive.get(2), 532 + getX(), getY() + 285, 77.27273f, 109.090904f);
            }
            if (reactive.size() >= 4) {
                if (reactive.get(3) != null)
                    batch.draw(reactive.get(3), 579 + getX(), getY() + 285, 77.27273f, 109.090904f);
            }
            if (reactive.size() >= 5) {
                if (reactive.get(4) != null)
                    batch.draw(reactive.get(4), 626 + getX(), getY() + 285, 77.27273f, 109.090904f);
            }
            if (reactive.size() >= 6) {
                if (reactive.get(5) != null)
                    batch.draw(reactive.get(5), 673 + getX(), getY() + 285, 77.27273f, 109.090904f);
            }
            if (reactive.size() >= 7) {
                if (reactive.get(6) != null)
                    batch.draw(reactive.get(6), 720 + getX(), getY() + 285, 77.27273f, 109.090904f);
            }
            if (reactive.size() >= 8) {
                if (reactive.get(7) != null)
                    batch.draw(reactive.get(7), 767 + getX(), getY() + 285, 77.27273f, 109.090904f);
            }
        }
    }

    /**
     * Redraws the table art every frame from the asset manager. It draws the main image, a fin
     * backing under each of the eight grid positions (hidden buttons included), the mixing area at
     * 115, 40 under smehat, and one overlay at 195, 88. The overlay is chosen by kislotSt == 1 or
     * boomSt == 2; when both hold, bum draws over kislot.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/fhim.png", Texture.class), getX() + 22, getY() + 18);
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), getX() + 37.2f, getY() + 340);
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), getX() + 137.4f, getY() + 340);
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), getX() + 237.6f, getY() + 340);
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), getX() + 337.8f, getY() + 340);
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), getX() + 37.2f, getY() + 214.8f);
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), getX() + 137.4f, getY() + 214.8f);
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), getX() + 237.6f, getY() + 214.8f);
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), getX() + 337.8f, getY() + 214.8f);
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fsme"), getX() + 115, getY() + 40);
            if (game.hud.getKislotSt() == 1)batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("kislot"), getX() + 195, getY() + 88);
            if (game.hud.getBoomSt() == 2)batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("bum"), getX() + 195, getY() + 88);
        }
    }

    /**
     * Draws the live count of queued components at the top right, the komp caption beside it, and
     * the ohist hint across the tray area only while the tray is empty.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            mySmallFont.draw(batch, "" + reactive.size(), 730 + getX(), getY() + 445, 100, Align.center, true);
            mySmallFont.draw(batch, game.myBundle.get("komp"), getX() + 448, getY() + 445, 275, Align.center, true);
            if (reactive.size()==0) mySmallFont.draw(batch, game.myBundle.get("ohist"), getX() + 448, getY() + 370, 380, Align.center, true);
        }
    }

}
