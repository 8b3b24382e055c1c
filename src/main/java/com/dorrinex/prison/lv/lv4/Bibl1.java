/*
 * A libGDX Screen that shows one scene of the fourth chapter on an 854x480 Stage, with a
 * background, location text, an inventory bar, a home button, and scene buttons built in Nafigate.
 * Each interaction button hides the button groups, moves the invisible button onto the view,
 * stores a state code through game.hud.setSostInviz and opens a DialogWind. The next touch on the
 * invisible button reads that code back to close the dialog, or to switch to an End screen. render
 * advances the stage and, while the hud's getPoimal flag is set, calls poimalSec, which opens its
 * own dialog under code 12. Every exit calls dispose before setScreen, so inventory contents are
 * written back to the hud.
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

/**
 * A new instance is created for every visit, so each constructor rebuilds the scene from hud flags
 * such as getStOtv and getRub3.
 */
public class Bibl1 implements Screen {
    /**
     * Used only in the log line written by show.
     */
    private String lname = "Bibl1";
    EscapeFromPrison game;

    private Stage stage;

    private OrthographicCamera gamecam;
    private Viewport gameport;

    /**
     * glGroup is the root actor on the stage; group holds the scene buttons and groupIntrf holds
     * the inventory, and both are hidden or moved off view while a dialog is open.
     */
    private Group glGroup;
    private Group group;
    private Group groupIntrf;
    /**
     * Parked at x=854, the right edge of the virtual width, and moved to 0,0 only while a dialog
     * waits for a touch.
     */
    private InvizButon invizButon;
    private DialogWind dialogWind;

    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound shag;
    private Sound rust;
    private ButtonGame goKorid;
    private ButtonGame goBibl2;
    private ButtonGame rub;
    private ButtonGame listM;
    private ButtonGame list1;
    private ButtonGame takeOtv;
    private Button2Texture home;
    private ListMal listMal;

    public Bibl1(EscapeFromPrison game) {
        this.game = game;
        // poimalSec compares this stored position with getOhrPoslvl4 before it shows the code-12
        // dialog.
        game.hud.setPlayerPoslvl4("bibl1");
        //камера и вьюпорт
        gamecam = new OrthographicCamera();
        // All coordinates in this file are in this 854x480 virtual space, which is stretched to
        // the window size.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        // Added to glGroup last, and render also calls toFront on it every frame, so it stays in
        // front of its siblings.
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c4/bibl1.jpg", Texture.class));

        pechater = new Pechater(game, game.myBundle.get("bib"));
        pechater.textPosition = "location";

        invent = new Invent(game);
        invent.setPosition(10, 387);
        // Slots are filled from game state here, and dispose writes them back with itemsToHUD.
        invent.setSlotItems(game);

        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);

        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);
        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        home.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Input is switched off at once, so no other touch can start a screen change
                // during the 0.2 s delay.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        // The screen is disposed before the chapter 4 assets are unloaded and
                        // LevelSelect is built.
                        dispose();
                        Assets.UnLoadChapter4();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf = new Group();
        groupIntrf.addActor(invent);

        // Nafigate adds group, groupIntrf and invizButon to glGroup, so it must run after
        // groupIntrf exists and before animObj is added. This keeps the draw order bg, pechater,
        // home, group, groupIntrf, invizButon, animObj.
        Nafigate();

        glGroup.addActor(animObj);
        stage.addActor(glGroup);

    }

    private void Nafigate() {

        goKorid = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),380,50,game);
        goKorid.setOrigin(goKorid.getWidth()/2,goKorid.getHeight()/2);
        goKorid.setRotation(0);
        // The arrow starts at 380,50 and eases down to 380,40 over 9.9 s with bounceIn.
        goKorid.addAction(Actions.moveTo(380,40,9.9f, Interpolation.bounceIn));
        goKorid.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) shag.play();
                // dispose runs first, and its itemsToHUD call stores the inventory before KoridE2
                // builds its own.
                dispose();
                game.setScreen(new KoridE2(game));
                return false;


            }
        });
        goBibl2 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),20,80,game);
        goBibl2.setOrigin(goBibl2.getWidth()/2,goBibl2.getHeight()/2);
        // Turned 190 degrees about its centre, which the setOrigin call before it sets up.
        goBibl2.setRotation(190);
        goBibl2.addAction(Actions.moveTo(20,70,9.9f, Interpolation.bounceIn));
        goBibl2.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new Bibl2(game));

                return false;


            }
        });

        rub = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),550,250,game);
        rub.setOrigin(rub.getWidth()/2,rub.getHeight()/2);
        rub.setRotation(20);
        rub.addAction(Actions.moveTo(550,240,9.9f, Interpolation.bounceIn));
        rub.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               // With getElectr false, the code-7 dialog opens and the button stays. With it true,
               // the button is removed. If both getRub1 and getRub2 are set, rub3 is stored and
               // the code-2 dialog opens; otherwise the screen switches to End.
               if(game.hud.getElectr()) {
                   rub.remove();
                   if (game.hud.getRub1() && game.hud.getRub2()){
                       // Once rub3 is set, the check further down in Nafigate no longer adds this
                       // button on later visits.
                       game.hud.setRub3(true);
                       groupIntrf.setVisible(false);
                       group.setVisible(false);
                       // Moving the invisible button from x=854 to 0,0 lets the next touch reach
                       // its listener, which closes the dialog based on the code stored next.
                       invizButon.setPosition(0,0);

                       game.hud.setSostInviz(2);
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("rubact"));
                       stage.addActor(dialogWind);
                   }else {
                       dispose();
                       // The analytics event is reported through the action resolver only when
                       // game.appmetrikaState is true.
                       if (game.appmetrikaState)  EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава4\":\"Ток\"}");
                       game.setScreen(new End(game, game.myBundle.get("tokd")));
                   }
               }else{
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
        listM = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),700,220,game);
        listM.setOrigin(listM.getWidth()/2,listM.getHeight()/2);
        listM.setRotation(320);
        listM.addAction(Actions.moveTo(700,210,10.9f, Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) rust.play();
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0,0);

                game.hud.setSostInviz(5);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("nelep"));
                stage.addActor(dialogWind);
                // The listMal field is shared with list1's handler, and case 5 removes whichever
                // ListMal was created last.
                listMal = new ListMal(game, 15);
                stage.addActor(listMal);
                return false;


            }
        });
        list1 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),300,220,game);
        list1.setOrigin(list1.getWidth()/2,list1.getHeight()/2);
        list1.setRotation(220);
        list1.addAction(Actions.moveTo(300,210,10.9f, Interpolation.bounceIn));
        list1.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) rust.play();
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0,0);

                game.hud.setSostInviz(5);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("rash"));
                stage.addActor(dialogWind);
                listMal = new ListMal(game, 16);
                stage.addActor(listMal);
                return false;


            }
        });
        takeOtv = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"),750,50,game);
        takeOtv.setOrigin(takeOtv.getWidth()/2,takeOtv.getHeight()/2);
        takeOtv.setRotation(40);
        // The target equals the start position, so this 10.9 s action leaves the button where it
        // is.
        takeOtv.addAction(Actions.moveTo(750,50,10.9f, Interpolation.bounceIn));
        takeOtv.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) rust.play();
                // Clearing this flag stops later visits from adding takeOtv. The item itself is
                // only handed over when the code-9 dialog is closed.
                game.hud.setStOtv(false);
                takeOtv.remove();
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0,0);
                game.hud.setSostInviz(9);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("otver"));
                stage.addActor(dialogWind);
                return false;


            }
        });

        invizButon = new InvizButon(game);
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Handles codes 2, 5, 7, 9 and 12; any other value makes the touch do nothing.
                // Codes 2, 5, 7 and 9 restore both groups and park the button again, and code 5
                // also removes listMal.
                switch (game.hud.getSostInviz()) {
                    case 2: {
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        // Only code 2, set after rub3 becomes true, calls dviSecurLvl4 with this
                        // screen's position.
                        game.hud.dviSecurLvl4("bibl1");
                        break;
                    }
                    case 5: {
                        groupIntrf.setVisible(true);
                        listMal.remove();
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                       group.setVisible(true);
                        break;
                    }
                    case 7: {
                        groupIntrf.setVisible(true);

                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    }
                    case 9: {
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        // ItemList.otv goes into the inventory on the dialog-closing touch, not on
                        // the hand button's touch.
                        invent.getItem(ItemList.otv);
                        break;
                    }
                    case 12: {
                        dispose();
                        if (game.appmetrikaState)  EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава4\":\"ОхранаЗастрелила\"}");
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;
                    }
                }
                return false;
            }
        });
        // group is built after the listeners that use it. The listeners only read the field when
        // touched, which is after the constructor has finished.
        group = new Group();
        group.addActor(goKorid);

        group.addActor(goBibl2);

        group.addActor(listM);
        group.addActor(list1);
        // takeOtv is added only while getStOtv is true, and rub only until rub3 is set.
        if(game.hud.getStOtv()){
            group.addActor(takeOtv);
        }
        if(!game.hud.getRub3()){
            group.addActor(rub);
        }
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(invizButon);
    }


    private void poimalSec() {
        // The check runs only when the hud's player and other position values compare equal with
        // ==.
        if(game.hud.getPlayerPoslvl4()==game.hud.getOhrPoslvl4()) {
            if (game.hud.getPoimal()) {
                // The flag is cleared first, so the dialog is built once, and render stops calling
                // this method.
                game.hud.setPoimal(false);
                // The groups are moved out of view rather than hidden: groupIntrf goes 480 up and
                // group goes to x=854. Code 12 leads to End, so they are never moved back.
                groupIntrf.setPosition(0, 480);
                game.hud.setSostInviz(12);
                group.setPosition(854,0);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f, game.myBundle.get("ohran"), game.myBundle.get("oharanpoimal") );
                stage.addActor(dialogWind);
                invizButon.setPosition(0,0);
            }
        }
    }

    @Override
    public void show() {

        Gdx.app.log("Set screen - ", lname);
        // Catching the back key keeps the system back action from acting on the app while this
        // screen is shown.
        Gdx.input.setCatchBackKey(true);

        // The stage takes input again here after the home button has set it to null on an earlier
        // screen.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Advances actor actions, such as the bounce moves, by the frame delta read from
        // Gdx.graphics.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK) ) { // be sure to use the correct keycode (i.e. Input.Keys.MENU etc.)

        }


        // Checked after drawing, so the dialog that poimalSec adds first shows on the next frame.
        if(game.hud.getPoimal()) poimalSec();
        animObj.toFront();
    }

    @Override
    public void resize(int width, int height) {
        // Without this update the viewport would keep the old screen size and the 854x480 stretch
        // would be wrong after a resize.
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
        // The inventory must be copied to the hud before its actors are removed, because the next
        // screen's Invent loads its slots from the hud.
        invent.itemsToHUD(game);
        bg.remove();
        stage.dispose();
        goKorid.remove();
        goBibl2.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();
        if(rub!=null)rub.remove();
        listM.remove();
        list1.remove();
        if(takeOtv!=null) takeOtv.remove();

    }

}
