/*
 * Builds one chapter-2 location screen: an 854x480 stretched stage with a background, a location
 * caption, an inventory panel, a home button, a group of hotspot buttons and an animated overlay.
 * Tapping a hotspot either disposes this screen and switches to another one, or opens dialog mode.
 * In dialog mode the interface group moves to y=480, the hotspot group moves to x=854, and a
 * full-screen invizButon moves to 0,0. The dialog's purpose is stored as a code through
 * game.hud.setInvizbutLVL2, and the invizButon listener switches on that code. Each frame, render
 * polls hud flags to open the guard and success dialogs.
 */
package com.dorrinex.prison.lv.lv2;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;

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

public class Dush1 implements Screen {

    EscapeFromPrison game;
    /**
     * Stored in the hud as the player's position and logged in show; poimalSec compares it against
     * the guard's position.
     */
    private String lname = "Dush1";

    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;

    private Invent invent;

    private Sound rust;
    private Sound shag;

    /**
     * Hotspot buttons built in Nafigate; each is a child of group, so moving group hides or shows
     * them all together.
     */
    private ButtonGame arrowVhod;
    private ButtonGame arrowDush2;
    private ButtonGame kran;
    private ButtonGame kranpan;
    private ButtonGame Mal;

    /**
     * group holds the hotspots and groupIntrf holds the inventory; both are moved off-screen
     * rather than removed, so setPosition(0,0) brings them back.
     */
    private Group group;
    private Group groupIntrf;



    /**
     * Null until the first dialog opens; each later dialog replaces it with a new instance.
     */
    private DialogWind dialogWind;
    /**
     * Parked at x=854, just past the right edge of the 854-wide world, whenever no dialog is open.
     */
    private InvizButon invizButon;
    private Button2Texture home;
    /**
     * Created only by a tap on Mal, so it stays null until then.
     */
    private ListMal listMal;

    public Dush1(final EscapeFromPrison game){
        this.game=game;

        // Records this screen as the player's position before anything else, so poimalSec sees the
        // current location.
        game.hud.setPosPlayLvl2(lname);

        gamecam = new OrthographicCamera();
        // All positions in this class are in these 854x480 world units; x=854 or y=480 puts an
        // actor just outside the view.
        gameport = new StretchViewport(854,480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);

        bg = new BackGround(Assets.manager.get("levels/c2/dus1.jpg", Texture.class));
        pechater = new Pechater(game, game.myBundle.get("dush1"));
        pechater.textPosition = "location";

        invent = new Invent(game);
        invent.setPosition(10,387);
        invent.setSlotItems(game);

        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);

        // Actors draw in the order they are added, so bg goes first and later actors appear above
        // it.
        stage.addActor(bg);
        stage.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        home.addListener(new InputListener(){


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Clearing the input processor blocks further taps during the 0.2 s delay;
                // afterwards the task resets hud parameters, disposes this screen, unloads chapter
                // 2 assets and shows LevelSelect.
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter2();
                        game.setScreen(new LevelSelect(game));}
                }, 0.2f);

                // Returning false means this listener gets no touchUp or touchDragged for this
                // touch.
                return false;
            }
        });
        stage.addActor(home);

        groupIntrf = new Group();

        groupIntrf.addActor(invent);


        stage.addActor(groupIntrf);

        // Nafigate adds group and invizButon after groupIntrf, so they draw above the inventory;
        // animObj is added after all of them.
        Nafigate();

        stage.addActor(animObj);
    }

    private void Nafigate() {

        // Each hotspot starts 10 units above its rest spot and sinks to it over 9.9 s with
        // bounceIn; for example arrowVhod moves from (300,50) to (300,40). Centring the origin
        // makes setRotation turn the icon about its middle.
        arrowVhod = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),300,50,game);
        arrowVhod.setOrigin(arrowVhod.getWidth()/2,arrowVhod.getHeight()/2);
        arrowVhod.setRotation(0);
        arrowVhod.addAction(moveTo(300, 40, 9.9f, Interpolation.bounceIn));
        arrowVhod.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The step sound plays only when the hud reports voice enabled.
                if (game.hud.getVoice()) {
                    shag.play();
                }
                // dispose runs before the next screen is constructed, so itemsToHUD has already
                // written the inventory back to the hud.
                dispose();
                game.setScreen(new Vhod(game));

                return false;
            }
        });

        arrowDush2 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),790,150,game);
        arrowDush2.setOrigin(arrowDush2.getWidth()/2,arrowDush2.getHeight()/2);
        arrowDush2.setRotation(70);
        arrowDush2.addAction(moveTo(790, 140, 9.9f, Interpolation.bounceIn));
        arrowDush2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    shag.play();
                }
                dispose();
                game.setScreen(new Dush2(game));

                return false;
            }
        });

        // Unlike the arrows, the two use hotspots play no sound.
        kran = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),290,270,game);
        kran.setOrigin(kran.getWidth()/2,kran.getHeight()/2);
        kran.setRotation(140);
        kran.addAction(moveTo(290, 260, 9.9f, Interpolation.bounceIn));
        kran.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new Kran1(game));

                return false;
            }
        });

        kranpan = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),560,230,game);
        kranpan.setOrigin(kranpan.getWidth()/2,kranpan.getHeight()/2);
        kranpan.setRotation(140);
        kranpan.addAction(moveTo(560, 220, 9.9f, Interpolation.bounceIn));
        kranpan.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new KranPanel(game));

                return false;
            }
        });

        Mal = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),560,70,game);
        Mal.setOrigin(Mal.getWidth()/2,Mal.getHeight()/2);
        Mal.setRotation(200);
        Mal.addAction(moveTo(560, 60, 9.9f, Interpolation.bounceIn));
        Mal.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    rust.play();
                }

                // hide the interface and show the dialog on click
                groupIntrf.setPosition(0,480);
                // Moving invizButon to 0,0 covers the whole view, so the next tap anywhere reaches
                // its listener; code 13 tells that listener to close this dialog.
                group.setPosition(854, 0);
                invizButon.setPosition(0,0);
                game.hud.setInvizbutLVL2(13);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f,
                        game.myBundle.get("barm"),game.myBundle.get("siv"));

                stage.addActor(dialogWind);

                // A new ListMal is added on every tap, and case 13 removes the current one.
                listMal = new ListMal(game, 4);
                stage.addActor(listMal);



                return false;
            }
        });

        invizButon = new InvizButon(game);
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Code 12 is set by poimalSec, 13 by the Mal tap and 21 by render's success
                // branch. Any other code does nothing, and invizButon stays where it is.
                switch (game.hud.getInvizbutLVL2()){
                    case 12:{
                        dispose();
                        // The analytics event is sent only when game.appmetrikaState is true; the
                        // End screen then shows the zaspripop text.
                        if (game.appmetrikaState){
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава2\":\"ОхранникЗастрелилДуш1\"}");
                        }
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));

                        break;}
                    case 13:{
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0, 0);
                        listMal.remove();
                        break;
                    }
                    case 21:{
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0, 0);

                        // Unlike case 13, this case leaves listMal alone and ends by calling
                        // dviSecurLvl2.
                        game.hud.dviSecurLvl2();



                        break;
                    }

                }

                return false;
            }
        });

        // kranpan is left out of group once getUspehKran is true. group is added before
        // invizButon, so invizButon draws above it and catches taps when it sits at 0,0.
        group = new Group();
        group.addActor(arrowVhod);
        group.addActor(arrowDush2);
        group.addActor(kran);
        group.addActor(Mal);
        if (!game.hud.getUspehKran()){
            group.addActor(kranpan);

        }

        stage.addActor(group);
        stage.addActor(invizButon);

    }

    /**
     * Opens the guard dialog only when the player and guard positions are equal. The poimal flag
     * is cleared first so the dialog opens once, and code 12 makes the next tap end the game. If
     * the positions differ, the flag stays set and render retries every frame.
     */
    private void poimalSec(){
        if (game.hud.getPosPlayLvl2()==game.hud.getPosSecLvl2()){
            if (game.hud.getPoimal()){
                game.hud.setPoimal(false);

                groupIntrf.setPosition(0,480);
                game.hud.setInvizbutLVL2(12);
                group.setPosition(854, 0);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f,
                        game.myBundle.get("ohran"),game.myBundle.get("oharanpoimal"));

                stage.addActor(dialogWind);


                invizButon.setPosition(0,0);

            }
        }
    }

    @Override
    public void show() {

        Gdx.app.log("Set screen - ", lname);
        // Back key presses are caught, and stage receives all input.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }

        // poimalSec runs every frame while the hud poimal flag is set.
        if (game.hud.getPoimal()){
            poimalSec();
        }

        if (game.hud.getDialUspKr()){
            // The flag is cleared before the dialog is built, so it opens once; code 21 routes the
            // closing tap to dviSecurLvl2.
            game.hud.setDialUspKr(false);

            groupIntrf.setPosition(0,480);
            group.setPosition(854, 0);
            invizButon.setPosition(0,0);
            game.hud.setInvizbutLVL2(21);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f,
                    game.myBundle.get("barm"),game.myBundle.get("prorval"));

            stage.addActor(dialogWind);



        }

        // Pulling animObj to the front every frame keeps it above actors added later, such as
        // dialogWind and listMal.
        animObj.toFront();

    }

    @Override
    public void resize(int width, int height) {
        // StretchViewport scales the 854x480 world to the window without keeping aspect ratio.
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

        // The inventory is copied to the hud first, while invent still holds its items.
        invent.itemsToHUD(game);

        bg.remove();
        stage.dispose();
        arrowVhod.remove();
        arrowDush2.remove();
        kran.remove();
        kranpan.remove();
        Mal.remove();
        animObj.remove();
        pechater.remove();


        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();



        // dialogWind and listMal stay null until a dialog or a Mal tap creates them, hence these
        // checks.
        if (dialogWind != null){
            dialogWind.remove();
        }

        invizButon.remove();

        if (listMal!=null){

        listMal.remove();
        }
    }
}
