/*
 * Runs a puzzle screen on an 854 by 480 stretched stage, where up to eight item buttons each
 * append a texture region to reactive and a matching id to component. Zapoln draws those regions
 * as a row, and ActText shows how many are queued. A reset button clears both lists, and the mix
 * button compares component with the fixed sequence 8,5,3,8,7,5,5,4. A match sets the hud acid
 * state to 1 and returns to KoridE2 after two seconds. Any other mix of two or more entries, or
 * any mix once that state is no longer 0, opens the End screen. stBut gates every button except
 * mix and is cleared on success.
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

/**
 * Owns its Stage and every actor on it; the listeners call dispose() themselves before switching
 * screens, so each visit builds a fresh instance.
 */
public class HimStol2Et implements Screen{
    private BitmapFont mySmallFont;
    private Label labEx,h1,h2,h3,h4,h5,h6,h7,h8,smesh;
    private String lname = "HimStol";
    EscapeFromPrison game;//Состояния игры
    private OrthographicCamera gamecam;//Камера
    private Viewport gameport;//Размер экрана игры
    private Stage stage;//Уровень
    private Group group1;
    private AnimObj animObj,romm;//Анимированный фон
    private BackGround bg;
    private ButtonGame exitBut;
    private BitmapFont my1;//ШРифты
    /**
     * True from construction until a correct mix. After that the item, reset and exit listeners
     * ignore taps while the two-second transition timer runs.
     */
    private Boolean stBut;//Состояние кнопок
    private Pechater pechater;
    private ActText actText;
    private ButHim bh1,bh2,bh3,bh4,bh5,bh6,bh7,bh8;
    private ButSbrosHim butSbrosHim,smehat;
    private Sound rust,bub;
    /**
     * Regions in tap order. They are added and cleared together with component, so index i in both
     * lists always refers to the same tap.
     */
    private ArrayList<TextureRegion> reactive;
    /**
     * Ids 1 to 8 of the tapped buttons; only these are compared by the mix check, while the
     * regions are only drawn.
     */
    private ArrayList<Integer> component;
    private Zadnik zadnik;
    private Zapoln zapoln;

    /**
     * Builds the whole scene up front, so every asset fetched here must already be loaded in
     * Assets.manager, whose get throws for an asset that is not loaded.
     */
    public HimStol2Et(EscapeFromPrison escape){

        game = escape;
        gamecam = new OrthographicCamera();
        // All coordinates in this class are in these 854 by 480 world units, stretched to the
        // window without bars.
        gameport = new StretchViewport(854f, 480f, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        romm = new AnimObj(Assets.manager.get("animation/korAn.pack", TextureAtlas.class), 0.5f);
        romm.setPosition(440f,85f);

        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        stBut = true;
        pechater = new Pechater(game,escape.myBundle.get("stlv"));
        pechater.textPosition = "location";
        actText = new ActText();
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        bub = Assets.manager.get("muz/bub.mp3", Sound.class);

        reactive = new ArrayList<TextureRegion>();
        component = new ArrayList<Integer>();
        zadnik = new Zadnik();
        zapoln = new Zapoln();
        // group1 must exist before Buton() and Text() run, because both add their actors to it.
        group1 = new Group();

        // Actors draw in the order they are added: Zadnik first as the backdrop, group1's buttons
        // and labels next, then the counter and the queued regions above them, and animObj last
        // over everything.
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
    /**
     * Creates every button and its listener, then adds only the buttons allowed by getHimStol() to
     * group1; a button left out of the stage receives no touches.
     */
    private void Buton(){
        // The origin is set to the centre before the rotation, because Actor rotation turns around
        // the origin; otherwise the 295 degree turn would swing around the corner at 700,40.
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),700,40, game);
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // dispose() runs before setScreen so this screen's stage is released before
                // KoridE2 takes over.
                if (stBut) {
                    dispose();
                    game.setScreen(new KoridE2(game));
                }


                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // drag events for it.
                return false;
            }
        });
        // Buttons sit on a grid with columns 100.2 apart (37.2, 137.4, 237.6, 337.8) and rows at y
        // 340 and 214.8. Zadnik draws its "fin" frames at the same points, and Text() puts the
        // captions 16 units higher.
        bh1 = new ButHim(game,1,37.2f,340f);
        bh1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    // The check counts slots already filled, but the add happens 0.2 s later in
                    // the timer task, which checks again so fast taps on different buttons cannot
                    // push the list past eight; Zapoln draws only the first eight entries.
                    if(reactive.size()<8) {
                        // The sound plays only while the hud voice setting is on.
                        if (game.hud.getVoice())
                            rust.play();
                        // The button stays in its off state until the task below restores it 0.2 s
                        // later.
                        bh1.setSt(false);
                        Timer.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                bh1.setSt(true);
                                if (reactive.size() < 8) {
                                    // Id 1 pairs with the "sol" region; the region is looked up in
                                    // the atlas on each add.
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
        // Same flow as bh1, with id 2 and region "sax"; this button and bh6 are added to the stage
        // at every getHimStol() value.
        bh2 = new ButHim(game,2,137.4f,340f);
        bh2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if(reactive.size()<8) {
                        if (game.hud.getVoice())
                            rust.play();
                        bh2.setSt(false);
                        Timer.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                bh2.setSt(true);
                                if (reactive.size() < 8) {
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
        // Id 3 with region "marg"; shown only while getHimStol() is below 3.
        bh3 = new ButHim(game,3,237.6f,340f);
        bh3.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if(reactive.size()<8) {
                        if (game.hud.getVoice())
                            rust.play();
                        bh3.setSt(false);
                        Timer.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                bh3.setSt(true);
                                if (reactive.size() < 8) {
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
        // Id 4 with region "analg"; the correct sequence ends with this id.
        bh4 = new ButHim(game,4,337.8f,340f);
        bh4.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if(reactive.size()<8) {
                        if (game.hud.getVoice())
                            rust.play();
                        bh4.setSt(false);
                        Timer.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                bh4.setSt(true);
                                if (reactive.size() < 8) {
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
        // Second row starts here. Id 5 with region "spirt" appears three times in the correct
        // sequence and is shown only while getHimStol() is below 2.
        bh5 = new ButHim(game,5,37.2f,214.8f);
        bh5.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if(reactive.size()<8) {
                        if (game.hud.getVoice())
                            rust.play();
                        bh5.setSt(false);
                        Timer.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                bh5.setSt(true);
                                if (reactive.size() < 8) {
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
        // Id 6 with region "parac"; it is not part of the correct sequence.
        bh6 = new ButHim(game,6,137.4f,214.8f);
        bh6.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if(reactive.size()<8) {
                        if (game.hud.getVoice())
                            rust.play();
                        bh6.setSt(false);
                        Timer.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                bh6.setSt(true);
                                if (reactive.size() < 8) {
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
        // Id 7 with region "beliz"; shown only while getHimStol() is below 2.
        bh7 = new ButHim(game,7,237.6f,214.8f);
        bh7.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if(reactive.size()<8) {
                        if (game.hud.getVoice())
                            rust.play();
                        bh7.setSt(false);
                        Timer.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                bh7.setSt(true);
                                if (reactive.size() < 8) {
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
        // Id 8 with region "rastv"; the correct sequence starts with this id.
        bh8 = new ButHim(game,8,337.8f,214.8f);
        bh8.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (stBut) {
                    if(reactive.size()<8) {
                        if (game.hud.getVoice())
                            rust.play();
                        bh8.setSt(false);
                        Timer.schedule(new Timer.Task() {

                            @Override
                            public void run() {
                                bh8.setSt(true);
                                if (reactive.size() < 8) {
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
        // Reset empties both lists together. A task scheduled by an item tap less than 0.2 s
        // earlier still runs afterwards and adds its entry to the emptied lists.
        butSbrosHim = new ButSbrosHim(1);
        butSbrosHim.setPosition(450,320f);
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
        smehat.setPosition(115,40f);
        smehat.addListener(new InputListener(){


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // With zero or one entry the tap does nothing, so an empty or single-item row
                // neither succeeds nor ends the game.
                if (component.size()>1) {
                    // State 0 means the puzzle is not yet solved. Once a success sets it to 1, any
                    // later mix of two or more entries takes the outer else branch to End.
                    if (game.hud.getKislotSt()==0) {
                        // Tapping 8, 5, 3, 8, 7, 5, 5, 4 gives component [8,5,3,8,7,5,5,4] and
                        // passes. Each Integer from get is unboxed for == against an int literal,
                        // so values are compared, not references.
                        if (component.size() == 8 && component.get(0) == 8 && component.get(1) == 5 && component.get(2) == 3 && component.get(3) == 8 && component.get(4) == 7 && component.get(5) == 5 && component.get(6) == 5 && component.get(7) == 4) {

                            // Cleared first, so item, reset and exit taps are ignored during the
                            // two-second wait.
                            stBut = false;
                            if (game.hud.getVoice())
                                bub.play();
                            // Removing the exit button takes it off the stage, so it neither draws
                            // nor takes touches during the wait.
                            exitBut.remove();
                            game.hud.setKislotSt(1);
                            // Emptying the lists clears the drawn row. Any further mix tap then
                            // falls under the size check above and does nothing.
                            reactive.clear();
                            component.clear();

                            // After two seconds the screen disposes itself and moves on; by then
                            // the hud already reports state 1.
                            Timer.schedule(new Timer.Task() {

                                @Override
                                public void run() {
                                    dispose();
                                    game.setScreen(new KoridE2(game));
                                }
                            }, 2f);


                        } else {
                            // Wrong sequence of 2 to 8 entries: dispose, report an event through
                            // the action resolver only when game.appmetrikaState is set, then show
                            // End with the bundle text "kob".
                            System.out.println("END");
                            dispose();
                            if(game.appmetrikaState) {
                                EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава4\":\"КолбыВзорвались\"}");
                            }
                            game.setScreen(new End(game, game.myBundle.get("kob")));

                        }
                    }else {
                        System.out.println("END");
                        dispose();
                        if(game.appmetrikaState) {
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава4\":\"КолбыВзорвались\"}");
                        }
                        game.setScreen(new End(game, game.myBundle.get("kob")));
                    }
                }



                return false;
            }
        });
        // getHimStol() below 2 shows all eight item buttons, exactly 2 hides ids 5, 7 and 8, and 3
        // or more leaves only ids 2 and 6. For example, at 2 no button with id 8 is on the stage,
        // so the correct sequence cannot be entered by touch.
        group1.addActor(exitBut);
        if(game.hud.getHimStol()<3)
            group1.addActor(bh1);
        group1.addActor(bh2);
        if(game.hud.getHimStol()<3)
            group1.addActor(bh3);
        if(game.hud.getHimStol()<3)
            group1.addActor(bh4);
        if(game.hud.getHimStol()<2)
            group1.addActor(bh5);
        group1.addActor(bh6);
        if(game.hud.getHimStol()<2)
            group1.addActor(bh7);
        if(game.hud.getHimStol()<2)
            group1.addActor(bh8);
        group1.addActor(butSbrosHim);
        group1.addActor(smehat);


    }

    /**
     * Builds the fixed captions. setColor changes the font objects shared through Assets.manager,
     * so other users of those fonts see FOREST too.
     */
    private void Text(){
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        my1 = Assets.manager.get("my4.ttf", BitmapFont.class);
        my1.setColor(Color.FOREST);
        Label.LabelStyle ls1 = new Label.LabelStyle(my1, Color.FOREST);

        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380f);
        labEx.setHeight(40f);
        // 1 is Align.center, centring each caption within its box.
        labEx.setAlignment(1);
        labEx.setPosition(448f,25f);

        // Each caption is 85 units wide and sits 16 units above its button, at 356 against 340.
        h1 = new Label(game.myBundle.get("sol"), ls1);
        h1.setWidth(85f);
        h1.setHeight(20f);
        h1.setAlignment(1);
        h1.setPosition(37.2f,356f);
        h2 = new Label(game.myBundle.get("sah"), ls1);
        h2.setWidth(85f);
        h2.setHeight(20f);
        h2.setAlignment(1);
        h2.setPosition(137.4f,356f);
        h3 = new Label(game.myBundle.get("marg"), ls1);
        h3.setWidth(85f);
        h3.setHeight(20f);
        h3.setAlignment(1);
        h3.setPosition(237.6f,356f);
        h4 = new Label(game.myBundle.get("analg"), ls1);
        h4.setWidth(85f);
        h4.setHeight(20f);
        h4.setAlignment(1);
        h4.setPosition(337.8f,356f);
        h5 = new Label(game.myBundle.get("spirt"), ls1);
        h5.setWidth(85f);
        h5.setHeight(20f);
        h5.setAlignment(1);
        // Second-row captions use 214.8 + 16 = 230.8.
        h5.setPosition(37.2f,230.8f);
        h6 = new Label(game.myBundle.get("parac"), ls1);
        h6.setWidth(85f);
        h6.setHeight(20f);
        h6.setAlignment(1);
        h6.setPosition(137.4f,230.8f);
        h7 = new Label(game.myBundle.get("belz"), ls1);
        h7.setWidth(85f);
        h7.setHeight(20f);
        h7.setAlignment(1);
        h7.setPosition(237.6f,230.8f);
        h8 = new Label(game.myBundle.get("rastvo"), ls1);
        h8.setWidth(85f);
        h8.setHeight(20f);
        h8.setAlignment(1);
        h8.setPosition(337.8f,230.8f);

        // Caption for the mix button, 15 units above it (55 against 40).
        smesh = new Label(game.myBundle.get("smesh"), ls1);
        smesh.setWidth(230f);
        smesh.setHeight(20f);
        smesh.setAlignment(1);
        smesh.setPosition(115f,55f);

        group1.addActor(labEx);
        // Same getHimStol() thresholds as the buttons, so a caption appears exactly when its
        // button does.
        if(game.hud.getHimStol()<3)
            group1.addActor(h1);
        group1.addActor(h2);
        if(game.hud.getHimStol()<3)
        group1.addActor(h3);
        if(game.hud.getHimStol()<3)
        group1.addActor(h4);
        if(game.hud.getHimStol()<2)
            group1.addActor(h5);
        group1.addActor(h6);
        if(game.hud.getHimStol()<2)
            group1.addActor(h7);
        if(game.hud.getHimStol()<2)
            group1.addActor(h8);
        group1.addActor(smesh);

    }


    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key keeps the Android back button from closing the app by default.
        // Input goes to the stage so the listeners receive touches.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Applying the viewport sets the GL viewport for the stretched 854 by 480 world before
        // drawing.
        stage.getViewport().apply();
        // Actions advance by the frame time read from Gdx.graphics rather than the delta argument.
        // draw then renders the actors in the order they were added.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();


        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }
    }

    @Override
    public void resize(int width, int height) {
        // The stretch viewport keeps the world at 854 by 480 and rescales it to the new window
        // size.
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
     * Called by the listeners before setScreen. Textures, fonts and sounds come from
     * Assets.manager and are not disposed here.
     */
    @Override
    public void dispose() {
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
     * Draws queued regions left to right, slot i at x = 438 + 47 * i and y = 285, each 77.27 by
     * 109.09. The step is narrower than the width, so neighbours overlap. For example, the fifth
     * entry (i = 4) lands at 438 + 188 = 626.
     */
    private class Zapoln extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch,parentAlpha);

            // The size test comes before get to avoid an index error. The null test skips an entry
            // when findRegion found no region of that name.
            if(reactive.size()>=1&&reactive.get(0)!=null)
                batch.draw(reactive.get(0),438+getX(), getY()+285f, 77.27273f, 109.090904f);
            if(reactive.size()>=2&&reactive.get(1)!=null)
                batch.draw(reactive.get(1), 485+getX(), getY()+285f, 77.27273f, 109.090904f);
            if(reactive.size()>=3&&reactive.get(2)!=null)
                batch.draw(reactive.get(2), 532+getX(), getY()+285f, 77.27273f, 109.090904f);
            if(reactive.size()>=4&&reactive.get(3)!=null)
                batch.draw(reactive.get(3), 579+getX(), getY()+285f, 77.27273f, 109.090904f);
            if(reactive.size()>=5&&reactive.get(4)!=null)
                batch.draw(reactive.get(4), 626+getX(), getY()+285f, 77.27273f, 109.090904f);
            if(reactive.size()>=6&&reactive.get(5)!=null)
                batch.draw(reactive.get(5), 673+getX(), getY()+285f, 77.27273f, 109.090904f);
            if(reactive.size()>=7&&reactive.get(6)!=null)
                batch.draw(reactive.get(6), 720+getX(), getY()+285f, 77.27273f, 109.090904f);
            if(reactive.size()>=8&&reactive.get(7)!=null)
                batch.draw(reactive.get(7), 767+getX(), getY()+285f, 77.27273f, 109.090904f);

        }
    }


    /**
     * Draws the backdrop, fetching each asset from Assets.manager on every frame. The base image
     * sits at (22, 18), eight "fin" frames sit at the button positions, and "fsme" sits under the
     * mix button at 115,40.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch,parentAlpha);
            batch.draw(Assets.manager.get("img/fhim.png", Texture.class), 52-30+getX(), 40 -22+getY());
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), 37.2f+getX(), 340f+getY());
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), 137.4f+getX(), 340f+getY());
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), 237.6f+getX(), 340f+getY());
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), 337.8f+getX(), 340f+getY());
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), 37.2f+getX(), 214.8f+getY());
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), 137.4f+getX(), 214.8f+getY());
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), 237.6f+getX(), 214.8f+getY());
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fin"), 337.8f+getX(), 214.8f+getY());
            batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("fsme"), 115f+getX(), 40f+getY());
            // Both overlays share the point 195,88. "kislot" shows once a successful mix has set
            // the acid state to 1, and "bum" is drawn after it, so it covers "kislot" when both
            // apply.
            if(game.hud.getKislotSt()==1)
                batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("kislot"), 195f+getX(), 88f+getY());
            if(game.hud.getBoomSt()==2)
                batch.draw(Assets.manager.get("img/himAtlas.pack", TextureAtlas.class).findRegion("bum"), 195f+getX(), 88f+getY());
        }
    }

    /**
     * Draws the count at x 730 in a 100-unit box and the "komp" text at x 448 in a 275-unit box,
     * both on y 445.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // Shows the raw list size, which never reads more than 8.
            mySmallFont.draw(batch, ""+reactive.size(), 730 + getX(), 445 + getY(), 100f, Align.center, true);
            mySmallFont.draw(batch, game.myBundle.get("komp"), getX()+448, 445 + getY(), 275f, Align.center, true);
            // Only while nothing is queued, the "ohist" text fills the row area at y 370, 380
            // units wide, with wrapping on.
            if (reactive.size() == 0)
                mySmallFont.draw(batch, game.myBundle.get("ohist"), getX()+448, 370 + getY(), 380f, Align.center, true);

        }
    }
}
