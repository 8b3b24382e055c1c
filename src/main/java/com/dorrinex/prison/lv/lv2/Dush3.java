/*
 * Builds one 854x480 scene-graph screen with a background, location text, inventory bar, home
 * button and three icons. The icons lead to Dush2, to Kran3, or to a dialog. Each dialog moves
 * groupIntrf and group out of view, adds a DialogWind, stores a code with game.hud.setInvizbutLVL2
 * and moves the full-screen invizButon to (0,0). The next tap on invizButon uses that code to
 * restore the layout. When render sees the KrSmazDial flag it opens a dialog with code 9.
 * Dismissing it sets KranSmaz, and only then does the kran icon switch to Kran3.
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

public class Dush3 implements Screen{

    /**
     * Used only as the tag text logged in show.
     */
    private String lname = "Dush3";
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
     * group holds the three icons and groupIntrf the inventory; both are moved out of view while a
     * dialog is open.
     */
    private Group group,groupIntrf;
    /**
     * Both stay null until a dialog or list is first opened, which is why dispose checks them for
     * null.
     */
    private DialogWind dialogWind;
    private ListMal listMal;
    /**
     * It waits at x=854, just past the right edge of the world, until a dialog needs the next tap.
     */
    private InvizButon invizButon;
    private ButtonGame Mal,arrowDush2,kran;

    public Dush3(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        // Every coordinate in this class is in this 854x480 world, which is stretched to fill the
        // window.
        gameport = new StretchViewport(854,480,gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);
        bg = new BackGround(Assets.manager.get("levels/c2/dus3.jpg", Texture.class));
        pechater = new Pechater(game,game.myBundle.get("dush3"));
        pechater.textPosition ="location";
        invent = new Invent(game);
        invent.setPosition(10,387);
        invent.setSlotItems(game);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        // The order of addActor calls is the draw order, back to front: bg, pechater, home,
        // groupIntrf, group, invizButon, animObj.
        stage.addActor(bg);
        stage.addActor(pechater);
        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        home.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Removing the input processor blocks further taps during the 0.2-second delay
                // below.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        // Teardown happens before the chapter 2 assets are unloaded and before
                        // LevelSelect is built.
                        dispose();
                        Assets.UnLoadChapter2();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                return false;
            }

        });
        stage.addActor(home);

        groupIntrf = new Group();

        groupIntrf.addActor(invent);
        stage.addActor(groupIntrf);

        // animObj is added after Nafigate so it starts above the icons and invizButon.
        Nafigate();
        stage.addActor(animObj);
    }

    /**
     * The listeners created here use invizButon and group, which are only assigned at the end of
     * this method; they are safe because they fire only on taps after construction.
     */
    private void Nafigate() {

        arrowDush2 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 420, 50, game);
        arrowDush2.setOrigin(arrowDush2.getWidth()/2,arrowDush2.getHeight()/2);
        arrowDush2.setRotation(0);
        // Drifts 10 units down, from (420,50) to (420,40), over 9.9 seconds with bounce easing.
        arrowDush2.addAction(Actions.moveTo(420,40,9.9f, Interpolation.bounceIn));
        arrowDush2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){shag.play();}
                // dispose runs before setScreen, so Dush2 is built after this screen's stage is
                // gone.
                dispose();
                game.setScreen(new Dush2(game));
                return false;
            }

        });

        kran = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"), 575, 170, game);
        kran.setOrigin(kran.getWidth()/2,kran.getHeight()/2);
        kran.setRotation(140);
        kran.addAction(Actions.moveTo(575,160,9.9f, Interpolation.bounceIn));
        kran.addListener(new InputListener() {
                             @Override
                             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                 // KranSmaz becomes true only when the code 9 dialog is dismissed;
                                 // before that the tap opens a dialog instead of Kran3.
                                 if(game.hud.getKranSmaz()){
                                     dispose();
                                     game.setScreen(new Kran3(game));
                                 }else{
                                     // Code 8 closes only the dialog; it leaves listMal alone.
                                     game.hud.setInvizbutLVL2(8);
                                     // 480 and 854 are the world's top and right edges, so both
                                     // groups are moved fully out of view.
                                     groupIntrf.setPosition(0,480);
                                     group.setPosition(854,0);
                                     dialogWind = new DialogWind(game,
                                             Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,
                                             game.myBundle.get("barm"),
                                             game.myBundle.get("kranzaclin"));
                                     stage.addActor(dialogWind);
                                     invizButon.setPosition(0,0);
                                 }
                                 return false;
                             }
                         }
        );

        Mal = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("loopa"), 90, 70, game);
        Mal.setOrigin(Mal.getWidth()/2,Mal.getHeight()/2);
        Mal.setRotation(310);
        Mal.addAction(Actions.moveTo(90,60,9.9f, Interpolation.bounceIn));
        Mal.addListener(new InputListener() {
                             @Override
                             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                 if(game.hud.getVoice()){rust.play();}
                                 groupIntrf.setPosition(0,480);
                                 group.setPosition(854,0);
                                 invizButon.setPosition(0,0);
                                 // Code 15 is the one case whose dismissal also removes listMal.
                                 game.hud.setInvizbutLVL2(15);
                                 dialogWind = new DialogWind(game,
                                         Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,
                                         game.myBundle.get("barm"),
                                         game.myBundle.get("poslsh"));
                                 stage.addActor(dialogWind);
                                 // A new ListMal is added on each tap and replaces the one held in
                                 // the field.
                                 listMal = new ListMal(game,6);
                                 stage.addActor(listMal);
                                 return false;
                             }}
        );

        invizButon = new InvizButon(game);
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Codes other than 15, 8 and 9 change nothing, so invizButon keeps covering the
                // stage.
                switch (game.hud.getInvizbutLVL2()){
                    case 15:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        listMal.remove();
                        break;
                    case 8:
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
                        // This is the only place in this screen that sets KranSmaz, which unlocks
                        // the switch to Kran3.
                        game.hud.setKranSmaz(true);
                        break;
                    default: break;
                }
                return false;
            }
        });

        // Added after group, so invizButon at (0,0) lies over the icons and catches every tap
        // during a dialog.
        group = new Group();

        group.addActor(arrowDush2);
        group.addActor(kran);
        group.addActor(Mal);
        stage.addActor(group);
        stage.addActor(invizButon);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        // The previous screen may have left the input processor null, so the stage is installed
        // again here.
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
        // Repeated every frame so animObj stays above a dialogWind or listMal added later.
        animObj.toFront();

        // The flag is cleared at once, so one setting elsewhere opens the dialog exactly once.
        if(game.hud.getKrSmazDial()){
            game.hud.setKrSmazDial(false);
            game.hud.setInvizbutLVL2(9);
            groupIntrf.setPosition(0,480);
            group.setPosition(854,0);
            dialogWind = new DialogWind(game,
                    Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,
                    game.myBundle.get("barm"),
                    game.myBundle.get("krsm"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0,0);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Refits the 854x480 world to the new window size.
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
        // Called before any teardown, while invent is still part of the stage.
        invent.itemsToHUD(game);invent.itemsToHUD(game);invent.itemsToHUD(game);
        bg.remove();
        // Once the stage is disposed, the following remove calls just detach actors from their
        // parents.
        stage.dispose();
        kran.remove();
        Mal.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();group.remove();groupIntrf.remove();
        // Null only if no dialog or list was opened on this screen.
        if(dialogWind!=null){dialogWind.remove();}
        invizButon.remove();
        if(listMal!=null){listMal.remove();}
        arrowDush2.remove();
    }
}
