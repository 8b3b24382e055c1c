/*
 * Runs one room of the level as a libGDX screen: it builds a stage of background, text, home
 * button, inventory and tappable hotspots, and keeps level progress in the flags on game.hud so it
 * survives screen changes. Each hotspot tap records a state code with setStCamera1, moves the
 * interface and hotspots off the 854x480 view, shows a fresh DialogWind and moves invizButon over
 * the whole view. The next tap lands on invizButon, whose switch on that code restores the room,
 * ends the game or reveals butBulavka. Leaving the room calls dispose before setScreen, and
 * dispose first copies the inventory back into the hud.
 */
package com.dorrinex.prison.lv.lv1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.End;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.LevelSelect;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.DarkFon;
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;
import com.dorrinex.prison.utils.invent.ItemList;

public class Camera1 implements Screen {

    /**
     * Label written to the log in show() when this screen becomes active.
     */
    private String lname = "Camera1";
    /**
     * Shared game object: hud holds the level flags and state code read by every listener, and
     * myBundle supplies every text shown here.
     */
    EscapeFromPrison game;

    /**
     * The stage works in an 854x480 virtual space stretched to the window, so x = 854 or y = 480
     * places an actor just outside the view; this is how groups are hidden and shown.
     */
    private Stage stage;
    private OrthographicCamera gamecam;
    private Viewport gameport;

    private AnimObj animObj;
    /**
     * Replaced by each hotspot tap; only the latest instance is the one invizButon removes.
     */
    private DialogWind dialogWind;

    private Button2Texture home;

    private BackGround bg;
    private Pechater pechater;
    private ButtonGame arrowKoridor;
    private ButtonGame tolChok;
    private ButtonGame krovat;
    private ButtonGame butBulavka;
    /**
     * group1 holds the hotspots, groupIntrf the inventory, groupWind the intro dialog, and glGroup
     * is the root every other actor hangs from.
     */
    private Group group1;
    private Group groupWind;
    private Group groupIntrf;
    private Group glGroup;
    /**
     * Stays null until the bed hotspot is tapped, hence the null check in dispose.
     */
    private DarkFon darkFon;
    //add sound:
    private Sound unitaz,rust,shag;

    private Invent invent;
    /**
     * Catches the tap that closes a dialog; it sits at 0,0 while a dialog is open and at x = 854
     * otherwise.
     */
    private InvizButon invizButon;

    public Camera1(EscapeFromPrison prisonGame){
        game = prisonGame;
        // Fills the inventory slots from the state kept on game, so items picked up earlier
        // reappear here.
        invent = new Invent(game);
        invent.setPosition(10,387);
        invent.setSlotItems(game);

        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c1/kamera.jpg", Texture.class));
        pechater = new Pechater(game, prisonGame.myBundle.get("camera1"));
        pechater.textPosition="location";
        // Built before Nafigate because on a first visit Nafigate puts this exact dialog into
        // groupWind as the intro.
        dialogWind = new DialogWind(prisonGame,
                Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                0.2f,
                prisonGame.myBundle.get("barm"),
                prisonGame.myBundle.get("bardial"));

        // Everything is attached to this one root so the first-visit scale-in animation grows the
        // whole scene at once.
        glGroup = new Group();

        unitaz = Assets.manager.get("muz/unitaz.mp3",Sound.class);
        rust = Assets.manager.get("muz/rust.mp3",Sound.class);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);

        // Actors draw in the order they are added, so the background goes first and sits behind
        // everything else.
        glGroup.addActor(bg);
        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game,"");
        home.setPosition(765,390);
        home.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // Input is cut off so no other tap can act during the 0.2 second delay before the
                // screen switch.
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task(){
                                   @Override
                                   public void run() {
                                       home.setState(true);
                                       // Resets the hud parameters and unloads chapter assets
                                       // before LevelSelect is created, so returning here later
                                       // starts from fresh state.
                                       game.hud.ResetParam();
                                       dispose();
                                       Assets.UnLoadChapter1();
                                       prisonGame.setScreen(new LevelSelect(prisonGame));
                                   }
                               }
                        , 0.2f);
                // Returning false leaves the touch unclaimed, so this listener does not receive
                // the rest of the gesture.
                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf = new Group();
        groupIntrf.addActor(invent);
        // On a first visit the inventory stays detached until invizButon's case 1 attaches it.
        if (!game.hud.getFirstStLvl1())
            glGroup.addActor(groupIntrf);

        Nafigate();
        // Added last so it starts above every other actor; render also brings it to the front on
        // each frame.
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }

    /**
     * Builds the hotspots, the full-screen catcher and the groups; several listeners refer to
     * group1 and butBulavka, which are assigned further down, and this works because listeners
     * only run after construction has finished.
     */
    private void Nafigate() {
        arrowKoridor = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 220,220, game);
        // Rotation is applied around the button's centre; the moveTo then drops it 20 units over
        // 9.9 seconds with a bounce.
        arrowKoridor.setOrigin(arrowKoridor.getWidth()/2,arrowKoridor.getHeight()/2);
        arrowKoridor.setRotation(180);
        arrowKoridor.addAction(Actions.moveTo(220, 200, 9.9f, Interpolation.bounceIn));
        arrowKoridor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // With the door flag set, this goes straight to Koridor; otherwise the sleep flag
                // and then the tolchok flag pick the outcome.
                if (game.hud.getStDorCam1()) {
                    if (game.hud.getVoice())
                        shag.play();
                    dispose();
                    game.setScreen(new Koridor(game));
                } else {
                    // Example: tolchok false and sleep false gives code 2 and the guard line
                    // monoh1, so the next tap ends the game; sleep true gives code 1 and the line
                    // nichned, so the next tap returns to the room.
                    if (!game.hud.getTolchokLVL1()) {
                        if (!game.hud.getSleepLVL1()) {
                            groupIntrf.setPosition(0, 480);
                            game.hud.setStCamera1(2);
                            group1.setPosition(854, 0);
                            dialogWind = new DialogWind(game,
                                    Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class),
                                    0.2f,
                                    game.myBundle.get("ohran"),
                                    game.myBundle.get("monoh1"));
                            glGroup.addActor(dialogWind);
                            invizButon.setPosition(0, 0);
                        } else {
                            game.hud.setStCamera1(1);
                            groupIntrf.setPosition(0, 480);
                            group1.setPosition(854, 0);
                            dialogWind = new DialogWind(game,
                                    Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                                    0.2f,
                                    game.myBundle.get("barm"),
                                    game.myBundle.get("nichned"));
                            glGroup.addActor(dialogWind);
                            invizButon.setPosition(0, 0);
                        }
                    } else if (game.hud.getTolchokLVL1()) {
                        // Example: tolchok true and sleep false gives code 3 and the guard line
                        // von, so the next tap restores the room and may reveal butBulavka.
                        if (!game.hud.getSleepLVL1()) {
                            groupIntrf.setPosition(0, 480);
                            game.hud.setStCamera1(3);
                            group1.setPosition(854, 0);
                            dialogWind = new DialogWind(game,
                                    Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class),
                                    0.2f,
                                    game.myBundle.get("ohran"),
                                    game.myBundle.get("von"));
                            glGroup.addActor(dialogWind);
                            invizButon.setPosition(0, 0);
                        } else {
                            game.hud.setStCamera1(1);
                            groupIntrf.setPosition(0, 480);
                            group1.setPosition(854, 0);
                            dialogWind = new DialogWind(game,
                                    Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                                    0.2f,
                                    game.myBundle.get("barm"),
                                    game.myBundle.get("nichned"));
                            glGroup.addActor(dialogWind);
                            invizButon.setPosition(0, 0);
                        }
                    }
                }
                return false;
            }
        });

        tolChok = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 150,80, game);
        tolChok.setOrigin(tolChok.getWidth()/2,tolChok.getHeight()/2);
        tolChok.setRotation(295);
        tolChok.addAction(Actions.moveTo(150, 60, 10.9f, Interpolation.bounceIn));
        tolChok.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())
                    unitaz.play();
                // Code 1 means the dismissing tap only restores the room.
                game.hud.setStCamera1(1);
                groupIntrf.setPosition(0,480);
                tolChok.remove();
                // The flag is also read in Nafigate, so tolChok is left out of group1 on later
                // visits.
                game.hud.setTolchokLVL1(true);
                group1.setPosition(854,0);
                dialogWind = new DialogWind(game,
                        Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        0.2f,
                        game.myBundle.get("barm"),
                        game.myBundle.get("nichounitaz"));
                glGroup.addActor(dialogWind);
                invizButon.setPosition(0,0);
                return false;
            }
        });

        krovat = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 470,180, game);
        krovat.setOrigin(krovat.getWidth()/2,krovat.getHeight()/2);
        krovat.setRotation(25);
        krovat.addAction(Actions.moveTo(470, 160, 10.9f, Interpolation.bounceIn));
        krovat.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())
                    rust.play();
                game.hud.setStCamera1(1);
                groupIntrf.setPosition(0,480);
                // Toggles the sleep flag: false becomes true, and a second tap turns it back to
                // false.
                game.hud.setSleepLVL1(game.hud.getSleepLVL1() ? false:true);
                group1.setPosition(854,0);
                //darkFon
                darkFon = new DarkFon();
                glGroup.addActor(darkFon);
                Timer.schedule(new Timer.Task() {
                                   @Override
                                   public void run() {
                                       // The flag was already toggled, so true picks position
                                       // Ohrana and line stemnel, while false picks Koridor and
                                       // dennas.
                                       if (game.hud.getSleepLVL1()) {
                                           game.hud.setPositionSecLVL1("Ohrana");
                                           dialogWind = new DialogWind(game,
                                                   Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                                                   0.2f,
                                                   game.myBundle.get("barm"),
                                                   game.myBundle.get("stemnel"));
                                           glGroup.addActor(dialogWind);
                                           invizButon.setPosition(0, 0);
                                       }
                                       else {
                                           game.hud.setPositionSecLVL1("Koridor");
                                           dialogWind = new DialogWind(game,
                                                   Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                                                   0.2f,
                                                   game.myBundle.get("barm"),
                                                   game.myBundle.get("dennas"));
                                           glGroup.addActor(dialogWind);
                                           invizButon.setPosition(0, 0);
                                       }
                                       darkFon.remove();
                                   }
                               }
                        , 1);
                return false;
            }
        });

        invizButon = new InvizButon(game);
        // On a first visit the catcher starts over the view, so the first tap closes the intro
        // dialog through case 1.
        if (game.hud.getFirstStLvl1()){
            invizButon.setPosition(0,0);
        } else invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // Dispatches on the code set by the last hotspot; codes other than 1, 2 and 3 do
                // nothing.
                switch (game.hud.getStCamera1()){
                    case 1:
                        // addActor removes an actor from its old parent before appending it, so on
                        // a first visit this attaches group1 and groupIntrf, and otherwise moves
                        // them to the end of glGroup's children.
                        glGroup.addActor(group1);
                        glGroup.addActor(groupIntrf);
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group1.setPosition(0,0);
                        // Cleared so later visits to this room skip the intro and its scale-in.
                        game.hud.setFirstStLvl1(false);
                        break;
                    case 2:
                        //Смерть
                        dispose();
                        // The analytics event is sent only when appmetrikaState is set; the End
                        // screen shows the bundle text endoh1.
                        if (game.appmetrikaState)
                            game.getActionResolver().yandexEvent("Смерть","{\"Глава1\":\"ОхранникКамера1\"}");
                        game.setScreen(new End(game, game.myBundle.get("endoh1")));
                        break;
                    case 3:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group1.setPosition(0,0);
                        // The flag makes sure butBulavka is added to group1 at most once, even if
                        // code 3 comes up again.
                        if (!game.hud.getButBulavLVl1()){
                            game.hud.setButBulavLVl1(true);
                            group1.addActor(butBulavka);
                        }
                        break;
                }
                return false;
            }
        });

        butBulavka = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"), 270,70, game);
        butBulavka.setOrigin(butBulavka.getWidth()/2,butBulavka.getHeight()/2);
        butBulavka.setRotation(0);
        butBulavka.addAction(Actions.moveTo(270, 60, 10.9f, Interpolation.bounceIn));
        butBulavka.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // Sets code 3 so the dismissing tap returns through case 3, which adds nothing
                // because the flag is already set.
                if (game.hud.getButBulavLVl1())
                    butBulavka.remove();
                if (game.hud.getVoice())
                    rust.play();
                game.hud.setStCamera1(3);
                groupIntrf.setPosition(0,480);
                // Puts the item into the inventory; dispose later copies it into the hud.
                invent.getItem(ItemList.bulavka);
                group1.setPosition(854,0);
                dialogWind = new DialogWind(game,
                        Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        0.2f,
                        game.myBundle.get("barm"),
                        game.myBundle.get("bulavtxt"));
                glGroup.addActor(dialogWind);
                invizButon.setPosition(0,0);
                return false;
            }
        });

        group1 = new Group();
        group1.addActor(arrowKoridor);
        // tolChok is added only until it has been used.
        if (!game.hud.getTolchokLVL1()) group1.addActor(tolChok);
        group1.addActor(krovat);
        if (!game.hud.getFirstStLvl1()) glGroup.addActor(group1);

        groupWind = new Group();
        glGroup.addActor(groupWind);
        // Added after groupWind so the catcher lies above the intro dialog and gets the tap.
        glGroup.addActor(invizButon);
        if (game.hud.getFirstStLvl1()) {
            groupWind.addActor(dialogWind);
            // Scale 0 around the view's centre (427,240, half of 854x480) grows to full size over
            // 1.5 seconds.
            glGroup.setScale(0,0);
            glGroup.setOrigin(427,240);
            glGroup.addAction(Actions.scaleTo(1, 1, 1.5f));
            // Code 1 makes the tap that closes the intro restore the room.
            game.hud.setStCamera1(1);
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key keeps the Android back button from leaving the app; the stage then
        // takes all input.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Advances actions and animations by the frame time, then draws.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        //Back button press
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }
        // Keeps animObj above dialogs and overlays that listeners add to glGroup after
        // construction.
        animObj.toFront();
    }

    @Override
    public void resize(int width, int height) {
        // Stretches the 854x480 virtual space over the new window size.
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
     * Called from listeners before setScreen as well as by the framework.
     */
    @Override
    public void dispose() {
        // Must run first: it copies the inventory into the hud, where the next screen's Invent
        // reads it.
        invent.itemsToHUD(game);
        bg.remove();
        stage.dispose();
        gamecam = null;
        gameport = null;
        arrowKoridor.remove();
        tolChok.remove();
        krovat.remove();
        butBulavka.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        if (dialogWind!=null) {
            dialogWind.remove();
        }
        invizButon.remove();
        group1.remove();
        groupIntrf.remove();
        groupWind.remove();
        glGroup.remove();
        if (darkFon!=null) darkFon.remove();
        // The sounds are only dereferenced here; they are loaded through Assets.manager and are
        // not disposed in this method.
        unitaz = null;
        rust = null;
        shag = null;
    }
}
