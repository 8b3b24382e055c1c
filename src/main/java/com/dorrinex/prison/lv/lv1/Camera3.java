/*
 * Builds a second cell location with the same layout as Camera2 (background, caption, inventory,
 * home button, animation layer, and hotspots to Koridor and a note), and records "Camera3" as the
 * player's position in the HUD. On the first visit, while game.hud.getCamer3() is false, it opens
 * straight into an intro dialog with the hotspots hidden. render calls poimalSec each frame while
 * the HUD's poimal flag is set. poimalSec shows a guard dialog when the guard's position matches
 * the player's. The touch that closes that dialog disposes the screen and opens End.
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
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.ListMal;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;

public class Camera3 implements Screen{
    private String lname="Camera3";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound rust;
    private Sound shag;
    private ButtonGame arrowKoridor;
    private ButtonGame listM;
    private Button2Texture home;
    private Group group;
    private Group groupIntrf;
    private ListMal listMal;
    private InvizButon invizButon;
    private DialogWind dialogWind;

    public Camera3(EscapeFromPrison theGame) {
        this.game = theGame;
        // Stored so poimalSec can compare it with the guard's position.
        theGame.hud.setPositionPlayerLVL1("Camera3");
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854,480,gamecam);
        stage = new Stage(gameport);
        animObj= new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);

        bg=new BackGround(Assets.manager.get("levels/c1/kamera2.jpg", Texture.class));
        pechater=new Pechater(game, theGame.myBundle.get("cam59"));
        pechater.textPosition="location";
        invent = new Invent(game);
        invent.setPosition(10,387);
        invent.setSlotItems(game);
        rust=Assets.manager.get("muz/rust.mp3", Sound.class);
        shag=Assets.manager.get("muz/shag.mp3", Sound.class);




        stage.addActor(bg);
        stage.addActor(pechater);
        home = new Button2Texture(Assets.manager.get("home.png",Texture.class), Assets.manager.get("home1.png",Texture.class), game,"");
        home.setPosition(765,390);
        home.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task(){
                                   @Override
                                   public void run() {
                                       home.setState(true);
                                       game.hud.ResetParam();
                                       dispose();
                                       // Unlike Camera2, this screen is disposed before the
                                       // chapter assets are unloaded.
                                       Assets.UnLoadChapter1();
                                       game.setScreen(new LevelSelect(game));
                                   }
                               }
                        , 0.2f);
                return false;
            }
        });

        stage.addActor(home);
        groupIntrf=new Group();
        groupIntrf.addActor(invent);
        stage.addActor(groupIntrf);

        Nafigate();
        stage.addActor(animObj);


    }
    private void Nafigate(){

        arrowKoridor= new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 320,50,game);
        arrowKoridor.setOrigin(arrowKoridor.getWidth()/2,arrowKoridor.getHeight()/2);
        arrowKoridor.setRotation(0);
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
        listM =new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 450,190,game);
        listM.setOrigin(listM.getWidth()/2,listM.getHeight()/2);
        listM.setRotation(320);

        listM.addAction(Actions.moveTo(450, 180, 10.9f,Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) rust.play();
                // y 480 and x 854 are just outside the 854x480 view, so both groups are hidden
                // while the note is open.
                groupIntrf.setPosition(0,480);
                group.setPosition(854,0);
                invizButon.setPosition(0,0);
                // State 8 makes invizButon also remove listMal when it closes the dialog.
                game.hud.setStCamera1(8);
                dialogWind = new DialogWind(game,  Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class), .2f,game.myBundle.get("barm") , game.myBundle.get("chtob"));
                stage.addActor(dialogWind);
                // The second argument is 1 here; Camera2 passes 2.
                listMal=new ListMal(game,1);
                stage.addActor(listMal);
                return false;
            }
        });
        invizButon=new InvizButon(game);
        if(!game.hud.getCamer3()) invizButon.setPosition(0,0);
            else invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Case 6 closes the intro, 7 the guard capture, 8 the note; any other value does
                // nothing.
                switch (game.hud.getStCamera1()) {
                    case 6:groupIntrf.setPosition(0,0);
                           invizButon.setPosition(854,0);
                           dialogWind.remove();
                           group.setPosition(0,0);
                        break;
                    case 7:
                        // The capture ends the run: this screen is disposed and End is shown with
                        // the capture text.
                        dispose();
                        if(game.appmetrikaState){
                            // An analytics event is sent through the action resolver only when
                            // appmetrikaState is true.
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава1\":\"ОхранникЗастрелилКамера3\"}");
                        }
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));

                               break;
                    case 8:groupIntrf.setPosition(0,0);
                           listMal.remove();
                           invizButon.setPosition(854,0);
                           dialogWind.remove();
                           group.setPosition(0,0);
                        break;
                }
                return false;
            }
        });



        group=new Group();
        // Hotspots start hidden on a first visit until the intro dialog is closed.
        if(!game.hud.getCamer3()) group.setPosition(854,0);
        else group.setPosition(0,0);
        group.addActor(arrowKoridor);
        group.addActor(listM);
        stage.addActor(group);
        if(!game.hud.getCamer3()){
            groupIntrf.setPosition(0,480);
            game.hud.setStCamera1(6);
            // Set at once so the intro dialog appears only on the first visit.
            game.hud.setCamer3(true);
            dialogWind = new DialogWind(game,  Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class), .2f,game.myBundle.get("barm") , game.myBundle.get("krovast"));
            stage.addActor(dialogWind);}
        stage.addActor(invizButon);
    }
    private void poimalSec(){
        // Both conditions are needed: the flag alone does nothing if the guard is somewhere else.
        if (game.hud.getPositionPlayerLVL1() == game.hud.getPositionSecLVL1() && game.hud.getPoimal()) {
            // The flag is cleared at once, so the dialog is built once and not on every later
            // frame.
            game.hud.setPoimal(false);
            game.hud.setStCamera1(7);

            groupIntrf.setPosition(0, 480);
            group.setPosition(854, 0);

            dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), .2f, game.myBundle.get("ohran"), game.myBundle.get("oharanpoimal"));
            stage.addActor(dialogWind);


            // Moved on last, so the touch that closes this dialog goes through case 7.
            invizButon.setPosition(0, 0);
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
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
        // Checked after drawing on every frame, so the guard can arrive while the player stays
        // here.
        if(game.hud.getPoimal())
        poimalSec();
        // Dialogs added after construction would draw over the animation layer, so it is raised
        // again each frame.
        animObj.toFront();

    }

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

    @Override
    public void dispose() {
        // Items go back to the HUD before the stage is disposed, so they carry over.
        invent.itemsToHUD(game);
        bg.remove();
        stage.dispose();
        gamecam=null;
        gameport=null;
        arrowKoridor.remove();
        listM.remove();

        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        // dialogWind and listMal stay null unless a dialog or the note was opened.
        if(dialogWind!=null){ dialogWind.remove();}
            invizButon.remove();
        if(listMal!=null){listMal.remove();}
        rust=null;
        shag=null;

    }

}
