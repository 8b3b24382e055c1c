/*
 * Builds and runs one game location as a scene2d Stage on an 854 by 480 stretched viewport: a
 * background, a caption, the inventory, a home button and a group of bouncing hotspot buttons that
 * either switch to a neighbouring screen or open a dialog window. Opening a dialog pushes the
 * hotspot group and interface group off-screen and moves a full-view invisible button over the
 * scene. A later tap on that button reads the dialog state number kept in game.hud to decide how
 * to close the dialog, or, in state 21, to end the game. Each frame render also polls hud flags so
 * that dialogs raised elsewhere open here.
 */
package com.dorrinex.prison.lv.lv3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL30;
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
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.ListMal;
import com.dorrinex.prison.utils.MonitLvl3;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;
import com.dorrinex.prison.utils.invent.ItemList;

/**
 * Локация - Прачечная
 */


public class Prach implements Screen{
    /**
     * Parked at x 854, just past the right edge of the 854-wide view, while no dialog is open;
     * moved to 0,0 so the next tap anywhere closes the current dialog.
     */
    private InvizButon invizButon;

    /**
     * Holds the hotspot buttons; moving it to x 854 hides all of them at once during a dialog.
     */
    private Group group;

    private Group glGroup;

    /**
     * Holds the inventory; moved to y 480, above the top of the view, while a dialog is shown.
     */
    private Group groupIntrf;

    /**
     * Replaced each time a dialog opens; the invisible button's handler removes only the latest
     * one.
     */
    private DialogWind dialogWind;

    /**
     * Created only by a tap on listM and removed again in dialog state 9.
     */
    private  ListMal listMal;
    private ButtonGame arKorid;
    private ButtonGame arSush;
    private ButtonGame arBeliz;
    private ButtonGame arApt;
    private ButtonGame listM;

    private Stage stage;
    private Viewport gameport;
    private OrthographicCamera gamecam;
    private String lname = "Prach";

    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound shag;
    private Sound rust;
    private AnimObj animObj;
    private Button2Texture home;
    private MonitLvl3 monitLvl3;

    /**
     * Shared application object giving access to hud state, bundle strings and setScreen.
     */
    EscapeFromPrison game;

    public Prach(EscapeFromPrison app){
        game = app;
        gamecam = new OrthographicCamera();
        // The world is always 854 by 480 units, stretched to the window, so every position below
        // is in these units.
        gameport = new StretchViewport(854, 480,gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f );

        bg = new BackGround(Assets.manager.get("levels/c3/prach.jpg", Texture.class));

        pechater = new Pechater(game,app.myBundle.get("prach") );
        pechater.textPosition = "location";

        invent = new Invent(game);
        invent.setPosition(10,387);
        // The inventory is filled through setSlotItems here, and itemsToHUD is called on it in
        // dispose.
        invent.setSlotItems(game);

        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);

        monitLvl3 = new MonitLvl3(app, 1);
        monitLvl3.setPosition(3,300);

        glGroup = new Group();
        glGroup.addActor(bg);

        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class),
                game, "");
        home.setPosition(765, 390);
        // The press swaps the button state and sets the input processor to null, so no other tap
        // is handled during the 0.2 second delay. After the delay, hud parameters are reset, this
        // screen and the chapter 3 assets are released, and LevelSelect is shown.
        home.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {

                        home.setState(true);
                        game.hud.ResetParam();
                            dispose();
                            Assets.UnLoadChapter3();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);

                // Returning false means this listener does not claim the touch, so no touchUp or
                // drag events follow for it.
                return false;
            }
        });
        glGroup.addActor(home);



        groupIntrf = new Group();


        groupIntrf.addActor(invent);




        Nafigate();
        glGroup.addActor(animObj);
        stage.addActor(glGroup);

    }

    /**
     * Creates the hotspots, the invisible button and the hotspot group, then adds group,
     * groupIntrf and monitLvl3 to glGroup in that order, which is also their draw order.
     * groupIntrf must already exist when this runs.
     */
    private void Nafigate(){
        arKorid = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),
                300,50,game);
        arKorid.setOrigin(arKorid.getWidth()/2,arKorid.getHeight()/2);
        arKorid.setRotation(0);
        // Each hotspot drops 10 units from its start position over about ten seconds with a
        // bounce-in curve, which makes it visible to the player.
        arKorid.addAction(Actions.moveTo( 300,40,9.9f,Interpolation.bounceIn));
        arKorid.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The step sound plays only while the hud voice setting is on. The screen is
                // disposed before the next location is built.
                if(game.hud.getVoice())  shag.play();
                dispose();
                game.setScreen(new Korid(game));
                return false;
            }
        });


         arSush = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class ).findRegion("arrow")
         ,30,180,game);
        arSush.setOrigin(arSush.getWidth()/2,arSush.getHeight()/2);
        arSush.setRotation(280);
        arSush.addAction(Actions.moveTo( 30,170f,9.9f,Interpolation.bounceIn));
        arSush.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice())  shag.play();
                dispose();
                game.setScreen(new Sush(game));
                return false;
            }
        });
         arBeliz = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class ).findRegion("hand")
         ,560,150,game);
        arBeliz.setOrigin(arBeliz.getWidth()/2,arBeliz.getHeight()/2);
        arBeliz.setRotation(230);
        arBeliz.addAction(Actions.moveTo( 560,140,9.9f,Interpolation.bounceIn));
        arBeliz.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Sets dialog state 1, adds the beliz item and sets the hud flag, so later builds
                // of this screen no longer add arBeliz (see the check when group is filled).
                if(game.hud.getVoice())  rust.play();
                groupIntrf.setPosition(0,480);
                group.setPosition(854,0);
                invizButon.setPosition(0,0);
                game.hud.setSostInviz(1);
                invent.getItem(ItemList.beliz);
                game.hud.setStBeliz(true);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",
                        TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("bel"));
                stage.addActor(dialogWind);
                return false;
            }
        });

        arApt = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class ).findRegion("loopa")
        ,360,170,game);
        arApt.setOrigin(arApt.getWidth()/2,arApt.getHeight()/2);
        arApt.setRotation(170);
        arApt.addAction(Actions.moveTo( 360,160,9.9f,Interpolation.bounceIn));
        arApt.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Sets dialog state 3 without adding an item. arApt stays available until the hud
                // aptec flag is set elsewhere.
                if(game.hud.getVoice())  rust.play();
                groupIntrf.setPosition(0,480);
                group.setPosition(854,0);
                invizButon.setPosition(0,0);
                game.hud.setSostInviz(3);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        0.2f,game.myBundle.get("barm"),game.myBundle.get("zampr"));
                stage.addActor(dialogWind);
                return false;
            }
        });
        listM = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class ).findRegion("loopa")
        ,230,150,game);
        listM.setOrigin(listM.getWidth()/2,listM.getHeight()/2);
        listM.setRotation(320);
        listM.addAction(Actions.moveTo( 230,140,10.9f,Interpolation.bounceIn));
        listM.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Sets dialog state 9 and shows a ListMal with argument 8 on top of the dialog.
                // Both are removed together on the closing tap.
                if(game.hud.getVoice())  rust.play();
                groupIntrf.setPosition(0,480);
                group.setPosition(854,0);
                invizButon.setPosition(0,0);
                game.hud.setSostInviz(9);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        0.2f, game.myBundle.get("barm"), game.myBundle.get("simrash"));
                stage.addActor(dialogWind);

                listMal = new ListMal(game, 8);
                stage.addActor(listMal);
                return false;
            }
        });

        invizButon = new InvizButon(game);
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                // The state set when the dialog opened picks the closing branch. Cases 1, 3 and 9
                // restore both groups, park the invisible button again and remove the dialog. Any
                // other value does nothing, which leaves the invisible button covering the view.
                switch (game.hud.getSostInviz()){
                    case 1:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        // The beliz flag only affects future constructions, so the hotspot is also
                        // removed from the screen that is currently showing.
                        arBeliz.remove();
                        break;

                    case 3:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);

                        break;
                    case 9:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        listMal.remove();

                        break;
                        //Смерть
                    case 21:
                    // State 21 is set only by the guard-signal branch in render. This branch
                    // disposes the screen, optionally reports the event to the analytics service,
                    // and shows End with the bundle message.
                    dispose();
                        if(game.appmetrikaState)  EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава3\":\"ОхранникЗастрелилПрачка\"}");
                    game.setScreen(new End(game,game.myBundle.get("zaspripop")));
                    break;
                    default:
                        break;

                }
                return false;
            }});
        // group is created after the listeners that use it, which works because they read the
        // field only when a tap happens.
        group = new Group();
        group.addActor(arKorid);
        group.addActor(arSush);
        group.addActor(listM);
        // Hotspots tied to already completed actions are left out of the group, so they never
        // appear again.
        if(!game.hud.getStAptecZam()) group.addActor(arApt);
        if(!game.hud.getStBeliz()) group.addActor(arBeliz);
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(monitLvl3);



        stage.addActor(invizButon);


    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        // The stage receives all input from here on, and the Android back key is caught instead of
        // closing the app.
        Gdx.input.setInputProcessor(stage);

    }

    @Override
    public void render(float delta) {

                Gdx.gl.glClearColor(0, 0, 0, 0f);
                Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);
                stage.act(Gdx.graphics.getDeltaTime());
                stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
        // Brought to the front every frame so the animation stays above every other child of
        // glGroup, including monitLvl3, which is added after it.
        animObj.toFront();

        // The flag is raised outside this class and cleared first, so the medicine dialog opens
        // only once. It reuses dialog state 3 and adds the apteca item to the inventory.
        if (game.hud.getAptekZamDial()) {
            game.hud.setAptekZamDial(false);
            groupIntrf.setPosition(0,480);
            group.setPosition(854,0);
            invizButon.setPosition(0,0);
            game.hud.setSostInviz(3);
            invent.getItem(ItemList.apteca);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",
                    TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("aptk"));
            stage.addActor(dialogWind);

        }

        // The Poim flag is set at once, so this branch fires at most once per signal. State 21
        // makes the next tap on the invisible button lead to the End screen.
        if(game.hud.getSignalLvl3() && (!game.hud.getPoimLvl3())) {
            game.hud.setPoimLvl3(true);
            game.hud.setSostInviz(21);
            group.setPosition(854,0);
            groupIntrf.setPosition(0,480);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class),
                    0.2f, game.myBundle.get("ohran"), game.myBundle.get("bezsegnal"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0, 0);

        }


    }



    @Override
    public void resize(int width, int height) {
        // update with only width and height does not re-center the camera, so the view keeps its
        // 854 by 480 framing as the window changes.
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
        // Called before the stage is disposed and before the actors below are detached from their
        // parents.
        invent.itemsToHUD(game);;
        invent.itemsToHUD(game);;
        bg.remove();
        stage.dispose();
        arApt.remove();
        arBeliz.remove();
        arKorid.remove();
        arSush.remove();
        listM.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();
        monitLvl3.remove();

    }
}
