/*
 * Runs one corridor location in chapter four as a libGDX screen: a stage holds a background, a
 * location caption, an inventory bar, a home button and a group of hotspot buttons. Each tap
 * either leaves for another screen or opens a dialog window. While a dialog is open, a state code
 * is stored in game.hud through setSostInviz, and a full-screen invisible button is moved onto the
 * stage. Its handler reads that code to decide how to close the dialog. render polls hud flags
 * every frame to start the guard-capture sequence and the one-off component and acid dialogs. Each
 * exit calls dispose before setScreen.
 */
package com.dorrinex.prison.lv.lv4;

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
import com.dorrinex.prison.utils.invent.ItemList;

public class KoridE2  implements Screen {
    /**
     * Used only as the tag in the log line written by show.
     */
    private String lname="KoridE2";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private ButtonGame goBibl;
    private ButtonGame goPost;
    private ButtonGame rub;
    private ButtonGame himSt;
    private ButtonGame listM;
    private ButtonGame list1;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound shag;
    private Sound rust;
    /**
     * Root group for everything except dialogs and notes, which are added to the stage directly;
     * on the first visit it is scaled up from zero.
     */
    private Group glGroup;
    private Button2Texture home;
    /**
     * Holds only the inventory; it is hidden while a dialog is open and moved off-screen when the
     * guards catch the player.
     */
    private Group groupIntrf;
    /**
     * Hotspot buttons built in Nafigate; which ones are added depends on hud flags.
     */
    private Group group;
    private DialogWind dialogWind;
    /**
     * Parked at x=854, just past the right edge of the 854-wide viewport, while idle; moved to 0,0
     * to catch the tap that closes a dialog.
     */
    private InvizButon invizButon;
    private ListMal listMal;

    public KoridE2(EscapeFromPrison game){
        this.game = game;
        // poimalSec compares this stored position with the guard's position to decide whether the
        // player is caught here.
        game.hud.setPlayerPoslvl4("korid");
        gamecam = new OrthographicCamera();
        // All positions in this screen are in these 854x480 virtual units, stretched to the
        // window.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);
        bg = new BackGround(Assets.manager.get("levels/c4/korid.jpg", Texture.class));
        pechater = new Pechater(game, game.myBundle.get("kor"));
        pechater.textPosition="location";
        invent = new Invent(game);
        invent.setPosition(10,387);
        // Fills the inventory slots from game state; dispose writes them back with itemsToHUD.
        invent.setSlotItems(game);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);

        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);
        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game,"");
        home.setPosition(765 , 390);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Input is switched off so no other tap can run during the 0.2 s before the screen
                // is left.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                                   @Override
                                   public void run() {
                                       home.setState(true);
                                       game.hud.ResetParam();
                                       dispose();
                                       // Chapter assets are unloaded only after dispose has
                                       // removed the actors that use them, and before LevelSelect
                                       // is built.
                                       Assets.UnLoadChapter4();
                                       game.setScreen(new LevelSelect(game));
                                   }
                               }
                        , 0.2f);
                // Returning false leaves the touch unhandled, so this listener gets no touchUp for
                // it; every listener here does the same.
                return false;
            }
        });
        glGroup.addActor(home);
        groupIntrf = new Group();
        groupIntrf.addActor(invent);
        // Nafigate adds groupIntrf to glGroup, so groupIntrf must exist first; animObj is added
        // afterwards so it is drawn above the hotspots.
        Nafigate();
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }

    private void Nafigate(){
        goBibl = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),550, 90, game);
        goBibl.setOrigin(goBibl.getWidth()/2,goBibl.getHeight()/2);
        goBibl.setRotation(240);
        // Drops the arrow from y=90 to y=80 over 9.9 s with a bounce easing; the other hotspots
        // use the same 10-unit drop.
        goBibl.addAction(Actions.moveTo(550, 80, 9.9f, Interpolation.bounceIn ));
        goBibl.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice())shag.play();
                // The step sound is started before dispose; the Sound belongs to the asset manager
                // and is not disposed here.
                dispose();
                game.setScreen(new Bibl1(game));
                return false;
            }
        });

        goPost = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),780, 90, game);
        goPost.setOrigin(goPost.getWidth()/2,goPost.getHeight()/2);
        goPost.setRotation(70);
        goPost.addAction(Actions.moveTo(780, 80, 9.9f, Interpolation.bounceIn ));
        goPost.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice())shag.play();
                dispose();
                game.setScreen(new PostOh(game));
                return false;
            }
        });

        rub = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),200, 140, game);
        rub.setOrigin(rub.getWidth()/2,rub.getHeight()/2);
        rub.setRotation(160);
        rub.addAction(Actions.moveTo(200, 130, 9.9f, Interpolation.bounceIn ));
        rub.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // There are three outcomes. Without the electricity flag, the "netel" dialog opens
                // with state 7. With it and Rub1 set, Rub2 is set and a dialog opens with state 2.
                // Closing that dialog triggers dviSecurLvl4. With electricity but no Rub1, the
                // player dies and the End screen is shown.
                if(game.hud.getElectr()){
                    // Removed before the inner check; Rub2 then keeps it out of group on later
                    // visits.
                    rub.remove();
                    if(game.hud.getRub1()){
                        game.hud.setRub2(true);
                        // This is the pattern every dialog uses: hide both groups, cover the
                        // screen with the invisible button, and store the code that selects the
                        // close branch.
                        groupIntrf.setVisible(false);
                        group.setVisible(false);
                        invizButon.setPosition(0,0);
                        game.hud.setSostInviz(2);
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("rubact"));
                        stage.addActor(dialogWind);
                    }
                    else {
                        dispose();
                        // Sends an analytics event through the action resolver only when
                        // game.appmetrikaState is set.
                        if(game.appmetrikaState) game.getActionResolver().yandexEvent("Смерть","{\"Глава4\":\"ток\"}");
                        game.setScreen(new End(game, game.myBundle.get("tokd")));
                    }
                }
                else {
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0,0);
                    game.hud.setSostInviz(7);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("netel"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        listM = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),430, 130, game);
        listM.setOrigin(listM.getWidth()/2,listM.getHeight()/2);
        listM.setRotation(320);
        listM.addAction(Actions.moveTo(430, 120, 10.9f, Interpolation.bounceIn ));
        listM.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice())rust.play();
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0,0);
                game.hud.setSostInviz(3);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("zas"));
                stage.addActor(dialogWind);
                // Both magnifier hotspots use state 3, whose close branch calls listMal.remove.
                // listMal must therefore be assigned here before the invisible button can be
                // tapped.
                listMal = new ListMal(game, 13);
                stage.addActor(listMal);
                return false;
            }
        });

        list1 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),530, 230, game);
        list1.setOrigin(list1.getWidth()/2,list1.getHeight()/2);
        list1.setRotation(20);
        list1.addAction(Actions.moveTo(530, 220, 10.9f, Interpolation.bounceIn ));
        list1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice())rust.play();
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0,0);
                game.hud.setSostInviz(3);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("zaf"));
                stage.addActor(dialogWind);
                listMal = new ListMal(game, 18);
                stage.addActor(listMal);
                return false;
            }
        });

        himSt = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),40, 100, game);
        himSt.setOrigin(himSt.getWidth()/2,himSt.getHeight()/2);
        himSt.setRotation(0);
        himSt.addAction(Actions.moveTo(40, 90, 9.9f, Interpolation.bounceIn ));
        himSt.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Once Compon2 is set, the hotspot leaves for the chemistry-table screen; until
                // then it only shows the "netc" dialog.
                if(game.hud.getCompon2()){
                    dispose();
                    game.setScreen(new HimStol2Et(game));
                }
                else {
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0,0);
                    game.hud.setSostInviz(7);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("netc"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        invizButon = new InvizButon(game);
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Codes not listed here fall through, leaving the invisible button in place, so
                // the next tap runs the switch again.
                switch (game.hud.getSostInviz()){
                    case 0:
                        // Branch 0 re-adds group and groupIntrf to glGroup and grants the pin
                        // item. Re-adding an actor that already has a parent moves it to the end
                        // of the children, so it draws on top. In this file, this is the only
                        // branch that adds the groups after a first visit.
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0,0);
                        invent.getItem(ItemList.bulavka);
                        break;
                    case 2:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        // Closing the state-2 dialog after the rub is used calls dviSecurLvl4 with
                        // this location.
                        game.hud.dviSecurLvl4("korid");
                        break;
                    case 3:
                        groupIntrf.setVisible(true);
                        listMal.remove();
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 7:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 12:
                        // State 12 is set only by poimalSec; any tap then ends the game with the
                        // "zaspripop" text.
                        dispose();
                        if(game.appmetrikaState) game.getActionResolver().yandexEvent("Смерть","{\"Глава4\":\"ОхранаЗастрелила\"}");
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;
                }
                return false;
            }
        });

        // Built last so every hotspot already exists; the invisible button is created before this
        // because hotspot handlers move it.
        group = new Group();
        group.addActor(goBibl);
        group.addActor(goPost);
        group.addActor(listM);
        group.addActor(list1);
            // The chemistry hotspot appears only while KislotSt is 0; render moves it from 1 to 2.
            if(game.hud.getKislotSt()==0)
            group.addActor(himSt);
        if(!game.hud.getRub2())
            group.addActor(rub);
        // On the first visit the groups are left out and only the intro dialog is shown.
        if(!game.hud.getFirStLvl4()) {
            glGroup.addActor(group);
            glGroup.addActor(groupIntrf);
        }
        // Added after the groups so it sits above them and receives the tap first.
        glGroup.addActor(invizButon);
        if(game.hud.getFirStLvl4()){
            game.hud.setFirStLvl4(false);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("2ett"));
            glGroup.addActor(dialogWind);
            invizButon.setPosition(0,0);
            // Starting at scale 0, the whole scene grows to full size over 1.5 s around its
            // center. 854/2 is integer division, giving 427, and 480/2 gives 240.
            glGroup.setScale(0f,0f);
            glGroup.setOrigin(854/2,480/2);
            glGroup.addAction(Actions.scaleTo(1.0f, 1.0f, 1.5f));
        }

    }

    private void poimalSec(){
        // Poimal is cleared at once, so this block runs only once per capture. Both groups are
        // pushed off-screen, to y=480 and x=854, so nothing but the invisible button can be
        // tapped.
        if(game.hud.getPlayerPoslvl4() == game.hud.getOhrPoslvl4() && game.hud.getPoimal()){
            game.hud.setPoimal(false);
            groupIntrf.setPosition(0,480);
            game.hud.setSostInviz(12);
            group.setPosition(854,0);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f, game.myBundle.get("ohran"), game.myBundle.get("oharanpoimal"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0,0);
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
        // Keeps the Android back key from closing the app; no action is tied to it here.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0,0,0,0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
        // Checked after drawing, so a capture found in this frame appears from the next frame on.
        if(game.hud.getPoimal()) poimalSec();
        // Keeps animObj last among glGroup's children, above groups that branch 0 re-adds; dialogs
        // on the stage itself are not affected.
        animObj.toFront();
        if(game.hud.getCompon2() && game.hud.getComponDial()){
            // The flag is cleared so the "comnam" dialog opens only once.
            game.hud.setComponDial(false);
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0,0);
            game.hud.setSostInviz(7);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("comnam"));
            stage.addActor(dialogWind);
        }
        if(game.hud.getKislotSt()==1){
            // Advancing to 2 makes this block run once. It gives the acid item and clears
            // ComponDial so the component dialog cannot open later.
            game.hud.setKislotSt(2);
            invent.getItem(ItemList.kisl);
            game.hud.setComponDial(false);
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0,0);
            game.hud.setSostInviz(7);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("okisl"));
            stage.addActor(dialogWind);
        }
    }

    @Override
    public void resize(int width, int height) {
        // The viewport is updated without centering the camera; the 854x480 virtual area is
        // stretched to the new size.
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
        // Inventory contents go back to the hud before the inventory actor is removed, so items
        // carry over to the next screen.
        invent.itemsToHUD(game);
        bg.remove();
        // The stage, with its batch, is disposed first; the later remove calls only detach actors
        // from their parents.
        stage.dispose();
        goBibl.remove();
        goPost.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();
    }
}
