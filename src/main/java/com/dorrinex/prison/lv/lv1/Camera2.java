/*
 * Builds one cell location as a scene2d screen on an 854x480 stretched viewport: a background, a
 * caption, the inventory, a home button and an animation layer drawn last, plus the clickable
 * hotspots made in Nafigate. Hotspots either walk to Koridor, open a note with a dialog, or play a
 * one-time washing scene that game.hud.getPomils() blocks once it has been done. While a dialog is
 * open, the inventory group is parked above the view, the hotspot group past its right edge, and
 * invizButon is moved to 0,0 so the next touch closes the dialog. The number stored with
 * setStCamera1 tells invizButon which dialog is open. dispose returns inventory items to the HUD
 * before removing actors.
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
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.LevelSelect;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.DarkFon;
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.ListMal;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;

public class Camera2 implements Screen{
    /**
     * Only used as the tag in the log line printed by show.
     */
    private String lname="Camera2";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Sound unitaz;
    private Sound rust;
    private Sound shag;
    private Pechater pechater;
    private Invent invent;
    private ButtonGame arrowKoridor;
    private ButtonGame listM;
    private ButtonGame racovina;
    private Button2Texture home;
    /**
     * Holds the hotspots so one setPosition hides or restores all of them together.
     */
    private Group group;
    /**
     * Holds the inventory, moved as a unit the same way as group.
     */
    private Group groupIntrf;
    private ListMal listMal;
    private InvizButon invizButon;
    private DialogWind dialogWind;
    private DarkFon darkFon;

    public Camera2(EscapeFromPrison theGame) {
        this.game = theGame;
        gamecam = new OrthographicCamera();
        // All positions below are in this 854x480 space, whatever the window size.
        gameport = new StretchViewport(854,480,gamecam);
        stage = new Stage(gameport);
        // Added to the stage last, so it draws above the background, buttons and groups.
        animObj= new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);

        bg=new BackGround(Assets.manager.get("levels/c1/kamera1.jpg", Texture.class));
        unitaz=Assets.manager.get("muz/unitaz.mp3", Sound.class);
        rust=Assets.manager.get("muz/rust.mp3", Sound.class);
        shag=Assets.manager.get("muz/shag.mp3", Sound.class);
        pechater=new Pechater(game, theGame.myBundle.get("cam58"));
        pechater.textPosition="location";
        invent = new Invent(game);
        invent.setPosition(10,387);
        // Fills the slots from game state; dispose writes them back with itemsToHUD.
        invent.setSlotItems(game);


        stage.addActor(bg);
        stage.addActor(pechater);
        home = new Button2Texture(Assets.manager.get("home.png",Texture.class), Assets.manager.get("home1.png",Texture.class), game,"");
        home.setPosition(765,390);
        home.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Input is detached for the 0.2 s delay, so no other actor reacts while the
                // pressed texture shows and the task switches screens.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task(){
                                   @Override
                                   public void run() {
                                       home.setState(true);
                                       game.hud.ResetParam();
                                       // Chapter assets are unloaded and this screen disposed
                                       // before LevelSelect is built.
                                       Assets.UnLoadChapter1();
                                       dispose();
                                       game.setScreen(new LevelSelect(game));
                                   }
                               }
                        , 0.2f);
                // Returning false means the listener does not claim the touch.
                return false;
            }
        });

        stage.addActor(home);
       groupIntrf=new Group();
        groupIntrf.addActor(invent);
        stage.addActor(groupIntrf);


        // The listeners made here read groupIntrf, group and invizButon only when touched, by
        // which time all three exist.
        Nafigate();
        stage.addActor(animObj);


    }
    private void Nafigate(){

        arrowKoridor = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 320,50,game);
        arrowKoridor.setOrigin(arrowKoridor.getWidth()/2,arrowKoridor.getHeight()/2);
        arrowKoridor.setRotation(0);
        // Drifts from y 50 to y 40 over 9.9 s with a bouncing ease, which makes the hotspot stand
        // out.
        arrowKoridor.addAction(Actions.moveTo(320, 40, 9.9f,Interpolation.bounceIn));
        arrowKoridor.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){shag.play();}
                // This stage is disposed first, then Koridor is created and shown.
                dispose();
                game.setScreen(new Koridor(game));
                return false;
            }
        });
        listM =new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 450,180,game);
        listM.setOrigin(listM.getWidth()/2,listM.getHeight()/2);
        listM.setRotation(320);

        listM.addAction(Actions.moveTo(450, 170, 10.9f,Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) rust.play();
                // y 480 is just above the 480-high view and x 854 just past its right edge, so
                // both groups go off-screen without being removed.
                groupIntrf.setPosition(0,480);
                group.setPosition(854,0);
                invizButon.setPosition(0,0);
                // State 9 makes invizButon also remove listMal when it closes the dialog.
                game.hud.setStCamera1(9);
                dialogWind = new DialogWind(game,  Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class), .2f,game.myBundle.get("barm") , game.myBundle.get("cvetpor"));
                stage.addActor(dialogWind);
                // The second argument is 2 here; Camera3 passes 1.
                listMal=new ListMal(game,2);
                stage.addActor(listMal);
                return false;
            }
        });

        invizButon=new InvizButon(game);
        // Starts parked off-screen at x 854 until a dialog needs closing.
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Case 9 comes from the note, case 10 from the washing scene; 11 or any other
                // value does nothing and leaves the dialog up.
                switch (game.hud.getStCamera1()) {
                    case 9:groupIntrf.setPosition(0,0);
                        listMal.remove();
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        break;
                    case 10:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        break;
                    case 11:
                        break;
                }
                return false;
            }
        });


        racovina= new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 420,330,game);
        racovina.setOrigin(racovina.getWidth()/2,racovina.getHeight()/2);
        racovina.setRotation(350);
        racovina.addAction(Actions.moveTo(420, 320, 10.9f,Interpolation.bounceIn));
        racovina.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.hud.getVoice()) unitaz.play();
                racovina.remove();
                groupIntrf.setPosition(0,480);
                game.hud.setStCamera1(10);
                group.setPosition(854,0);
                darkFon=new DarkFon();
                stage.addActor(darkFon);
                // For 1.0 s only the dark overlay shows; invizButon is moved on only after the
                // dialog is added, so it cannot be closed early.
                Timer.schedule(new Timer.Task(){
                                   @Override
                                   public void run() {
                                       game.hud.setPomils(true);
                                       darkFon.remove();
                                       dialogWind = new DialogWind(game,  Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class), .2f,game.myBundle.get("barm") , game.myBundle.get("obmilsa"));
                                       stage.addActor(dialogWind);
                                       invizButon.setPosition(0,0);
                                   }
                               }
                        , 1.0f);

                return false;
            }
        });
        group=new Group();
        group.addActor(arrowKoridor);
        group.addActor(listM);
        // The washing hotspot is offered only until getPomils() turns true.
        if(!game.hud.getPomils()){group.addActor(racovina);}

        stage.addActor(group);
        // Added after group so, once moved to 0,0, it is on top and gets the touches.
        stage.addActor(invizButon);

    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
        // Stops the back key's default handling; render polls the key itself.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }

    }

    @Override
    public void resize(int width, int height) {
        // StretchViewport scales 854x480 to fill the window, so the picture may stretch.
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
        // Runs first, while the inventory still exists, so items carry over to the next screen.
        invent.itemsToHUD(game);
        bg.remove();
        stage.dispose();
        gamecam=null;
        gameport=null;
        arrowKoridor.remove();
        listM.remove();
        racovina.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        group.remove();
        groupIntrf.remove();
        // listMal, dialogWind and darkFon stay null unless their hotspot was used, hence the
        // checks.
        if(listMal!=null){
            listMal.remove();}
            invent.remove();
        if(dialogWind!=null){ dialogWind.remove();}
        invizButon.remove();
        if(darkFon!=null){darkFon.remove();}
        unitaz=null;
        rust=null;
        shag=null;
    }

}
