/*
 * Builds one 854x480 scene-graph screen with a background, location text, inventory bar, home
 * button and a group of icons. Each icon either switches to Dush1, Dush3 or Kran2, or opens a
 * dialog. Every dialog follows one pattern: groupIntrf and group are moved off the stage, a
 * DialogWind is added, a code is stored with game.hud.setInvizbutLVL2, and the full-screen
 * invizButon is moved to (0,0). The next tap on invizButon reads that code and restores the
 * layout. The PodchRub flag, polled in render, opens a dialog whose dismissal sets SlomRub, and
 * SlomRub is what lets the kran icon open Kran2.
 */
package com.dorrinex.prison.lv.lv2;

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
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.ListMal;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;

public class Dush2 implements Screen{

    /**
     * Used only as the tag text logged in show.
     */
    private String lname = "Dush2";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound rust,shag;
    private Button2Texture home;
    /**
     * group holds the four icons and groupIntrf holds the inventory; both leave the visible area
     * while a dialog is open and return to (0,0) when it is dismissed.
     */
    private Group group,groupIntrf;
    /**
     * Each is null until the first dialog or list is opened, and holds only the most recent one;
     * dispose checks both for null.
     */
    private DialogWind dialogWind;
    private ListMal listMal;
    private InvizButon invizButon;
    private ButtonGame Mal,arrowDush1,arrowDush3,kran;

    public Dush2(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        // All positions in this class are in this fixed 854x480 world, which is stretched to the
        // window without keeping its aspect ratio.
        gameport = new StretchViewport(854,480,gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);
        bg = new BackGround(Assets.manager.get("levels/c2/dus2.jpg", Texture.class));
        pechater = new Pechater(game,game.myBundle.get("dush2"));
        pechater.textPosition ="location";
        invent = new Invent(game);
        invent.setPosition(10,387);
        invent.setSlotItems(game);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        // Actors are drawn in the order they are added: bg, pechater, home, groupIntrf, then
        // Nafigate's group and invizButon, and animObj last.
        stage.addActor(bg);
        stage.addActor(pechater);
        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        home.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // With no input processor, further taps reach nothing during the 0.2-second delay,
                // so the home action cannot be triggered twice.
                Gdx.input.setInputProcessor(null);
                // The delay gives the released-state texture set by setState(false) time to be
                // drawn before the screen is left.
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        // The stage and actors are torn down before the chapter 2 assets they draw
                        // from are unloaded, and only then is LevelSelect created.
                        dispose();
                        Assets.UnLoadChapter2();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                // Returning false means this listener receives no touchUp or touchDragged for this
                // touch.
                return false;
            }

        });
        stage.addActor(home);

        groupIntrf = new Group();

        groupIntrf.addActor(invent);
        stage.addActor(groupIntrf);

        // Nafigate runs before animObj is added, so animObj starts above every icon and
        // invizButon.
        Nafigate();
        stage.addActor(animObj);
    }

    /**
     * The listeners below refer to invizButon and group, which are assigned further down in this
     * method. This works because the listeners only run on taps, after the constructor has
     * returned.
     */
    private void Nafigate() {

        arrowDush1 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 320, 50, game);
        arrowDush1.setOrigin(arrowDush1.getWidth()/2,arrowDush1.getHeight()/2);
        arrowDush1.setRotation(0);
        // The icon drifts 10 units down over 9.9 seconds with a bounce easing, from (320,50) to
        // (320,40); the other icons use the same 10-unit drift.
        arrowDush1.addAction(Actions.moveTo(320,40,9.9f, Interpolation.bounceIn));
        arrowDush1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){shag.play();}
                // This screen is disposed before the new one is set, so its stage no longer exists
                // by the time Dush1.show installs its own input processor.
                dispose();
                game.setScreen(new Dush1(game));
                return false;
            }

        });
        arrowDush3 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 780, 150, game);
        arrowDush3.setOrigin(arrowDush3.getWidth()/2,arrowDush3.getHeight()/2);
        arrowDush3.setRotation(80);
        arrowDush3.addAction(Actions.moveTo(780,140,9.9f, Interpolation.bounceIn));
        arrowDush3.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){shag.play();}
                dispose();
                game.setScreen(new Dush3(game));
                return false;
            }

        });

        kran = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"), 150, 200, game);
        kran.setOrigin(kran.getWidth()/2,kran.getHeight()/2);
        kran.setRotation(140);
        kran.addAction(Actions.moveTo(150,190,9.9f, Interpolation.bounceIn));
        kran.addListener(new InputListener() {
                             @Override
                             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                 // SlomRub is false until the dialog with code 7 has been
                                 // dismissed; until then the tap opens the dialog below instead of
                                 // Kran2.
                                 if(game.hud.getSlomRub()){
                                     dispose();
                                     game.setScreen(new Kran2(game));
                                 }else{
                                     // Code 6 tells the invizButon listener to close this dialog
                                     // without touching listMal.
                                     game.hud.setInvizbutLVL2(6);
                                     // y=480 is the stage's top edge and x=854 its right edge, so
                                     // both groups end up entirely outside the visible world.
                                     groupIntrf.setPosition(0,480);
                                     group.setPosition(854,0);
                                     dialogWind = new DialogWind(game,
                                             Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,
                                             game.myBundle.get("barm"),
                                             game.myBundle.get("kranslom"));
                                     stage.addActor(dialogWind);
                                     invizButon.setPosition(0,0);
                                 }
                                 return false;
                             }
                         }
        );

        Mal = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("loopa"), 590, 70, game);
        Mal.setOrigin(Mal.getWidth()/2,Mal.getHeight()/2);
        Mal.setRotation(310);
        Mal.addAction(Actions.moveTo(590,60,9.9f, Interpolation.bounceIn));
        Mal.addListener(new InputListener() {
                             @Override
                             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                 if(game.hud.getVoice()){rust.play();}
                                 groupIntrf.setPosition(0,480);
                                 group.setPosition(854,0);
                                 invizButon.setPosition(0,0);
                                 // Code 14 is the only code in this screen whose dismissal also
                                 // removes listMal.
                                 game.hud.setInvizbutLVL2(14);
                                 dialogWind = new DialogWind(game,
                                         Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,
                                         game.myBundle.get("barm"),
                                         game.myBundle.get("2cas"));
                                 stage.addActor(dialogWind);
                                 // A new ListMal is created on every tap; the field keeps only the
                                 // latest one.
                                 listMal = new ListMal(game,5);
                                 stage.addActor(listMal);
                                 return false;
                             }}
        );

        invizButon = new InvizButon(game);
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The stored code tells which dialog is open. Codes other than 14, 6 and 7 do
                // nothing, so the tap is absorbed and invizButon stays at (0,0).
                switch (game.hud.getInvizbutLVL2()){
                    case 14:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        listMal.remove();
                        break;
                    case 6:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        break;
                    case 7:
                        // Setting SlomRub here is what makes the next kran tap open Kran2.
                        game.hud.setSlomRub(true);
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        break;
                    default: break;
                }
                return false;
            }
        });

        // group is added before invizButon, so invizButon at (0,0) covers the icons and takes
        // every tap while a dialog is shown.
        group = new Group();

        group.addActor(arrowDush1);
        group.addActor(arrowDush3);
        group.addActor(kran);
        group.addActor(Mal);
        stage.addActor(group);
        stage.addActor(invizButon);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Keeps the Android back key from being passed to the system while this screen is shown.
        Gdx.input.setCatchBackKey(true);
        // The stage must be the input processor again, because the home listener on any screen
        // sets it to null before switching.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        //clear the game screen with black
        Gdx.gl.glClearColor(0,0,0,0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        //Отрисовка элементов
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) { }
        // Calling this every frame keeps animObj drawn above any dialogWind or listMal added after
        // the constructor.
        animObj.toFront();

        // The flag is cleared before anything else happens, so each time PodchRub is set elsewhere
        // the dialog opens exactly once, on the next frame.
        if(game.hud.getPodchRub()){
            game.hud.setPodchRub(false);
            // Code 7 makes the dismissal in the invizButon listener set SlomRub.
            game.hud.setInvizbutLVL2(7);
            groupIntrf.setPosition(0,480);
            group.setPosition(854,0);
            dialogWind = new DialogWind(game,
                    Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,
                    game.myBundle.get("barm"),
                    game.myBundle.get("kranpodch"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0,0);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes how the 854x480 world maps to the new window size.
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
        // These calls run first, while invent and the stage are still intact.
        invent.itemsToHUD(game);invent.itemsToHUD(game);
        bg.remove();
        // After the stage is disposed, the remove calls below only detach actors from their
        // parents.
        stage.dispose();
        kran.remove();
        Mal.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();group.remove();groupIntrf.remove();
        // dialogWind and listMal exist only if a dialog was opened on this screen.
        if(dialogWind!=null){dialogWind.remove();}
        invizButon.remove();
        if(listMal!=null){listMal.remove();}
        arrowDush1.remove();arrowDush3.remove();
    }
}
