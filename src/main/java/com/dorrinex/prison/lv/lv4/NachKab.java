/*
 * Builds one chapter-four location as a libGDX Stage on a stretched 854x480 world. The scene holds
 * a background, a location caption, an inventory bar, a home button and a group of tappable icons
 * that lead to other screens or open character dialogs. Each dialog follows the same steps: hide
 * or move the icon and interface groups, slide the full-screen invisible button into view, store a
 * state code in game.hud and add a DialogWind. The next tap on that button reads the code to close
 * the dialog or end the game. Each frame, render() also polls hud flags to open dialogs that were
 * requested elsewhere and to show the guard's dialog.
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
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;
import com.dorrinex.prison.utils.invent.ItemList;

/**
 * All actors are built in the constructor; show() only hands input to the stage, and leaving the
 * screen always goes through dispose() before setScreen().
 */
public class NachKab implements Screen {

    private AnimObj animObj;
    /**
     * Used only as the tag of the log line in show().
     */
    private  String lname="NachKab";

    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private InvizButon invizButon;
    private Sound shag;
    /**
     * Holds the navigation and interaction icons; its visibility or position is changed while a
     * dialog is open.
     */
    private Group group;
    /**
     * Holds only the inventory, so it can be hidden or moved separately from the icons.
     */
    private Group groupIntrf;
    /**
     * Root group and the only actor added straight to the stage, apart from dialog windows.
     */
    private Group glGroup;
    private Button2Texture home;
    EscapeFromPrison game;
    private ButtonGame goBibl2;
    private ButtonGame goPriem;
    private ButtonGame rub;
    private ButtonGame osmotr;
    private ButtonGame osmSign;
    private ButtonGame monic;
    /**
     * Holds the latest dialog; the invisible button's handler removes it for state codes 0, 2 and
     * 10, so it must be set before that button is moved into view.
     */
    private DialogWind dialogWind;

    private OrthographicCamera gamecam;	 //camera - как будто смотрю на экран игры на протяжении всей игры  не меняется
    private Viewport gameport; //view port используют чтобы привести все ресолюшены к примлемиму виду ( маштабируют)
    private Stage stage; //место куда добавляем актеров

    public NachKab(EscapeFromPrison game) {
        this.game=game;

        // Records this location in the hud before anything else, so that poimalSec() can compare
        // the player's position with the guard's.
        game.hud.setPlayerPoslvl4("nach");
        gamecam=new OrthographicCamera();
        gameport=new StretchViewport(854,480,gamecam);
        stage=new Stage(gameport);

        animObj=new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);
        bg=new BackGround(Assets.manager.get("levels/c4/nact.jpg", Texture.class));
        pechater=new Pechater(game, game.myBundle.get("kabu"));
        pechater.textPosition="location";
        //группа обладает такимже методоми как стейдж и обладает возможностью унаследоват позицию актеров от родителей
        invent= new Invent(game);
        // Places the inventory at the top left of the 854x480 world.
        invent.setPosition(10f,387);
        invent.setSlotItems(game);
        shag= Assets.manager.get("muz/shag.mp3",Sound.class);
        glGroup=new Group();

        glGroup.addActor(bg);

        glGroup.addActor(pechater);

        home=new Button2Texture(Assets.manager.get("home.png",Texture.class),
                Assets.manager.get("home1.png",Texture.class),game,"");
        home.setPosition(765f,390f);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Clears the input processor so no other tap is handled during the 0.2 second
                // delay before the screen changes.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        NachKab.this.game.hud.ResetParam();
                        dispose();

                        // Chapter assets are unloaded only after dispose() has taken the stage
                        // down.
                        Assets.UnLoadChapter4();
                        NachKab.this.game.setScreen(new LevelSelect(NachKab.this.game));

                    }
                },0.2f);
                // Returning false means the listener does not take part in the rest of this touch.
                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf=new Group();
        groupIntrf.addActor(invent);

        // Must run after invent and groupIntrf exist, because it adds groupIntrf to glGroup;
        // animObj is added afterwards so it draws over everything built here.
        Nafigate();

        glGroup.addActor(animObj);

        stage.addActor(glGroup);
    }

    /**
     * Creates every icon and the invisible button and fills the groups. Each icon drops 10 units
     * over 9.9 seconds with bounceIn easing; goBibl2, for example, goes from y 50 to 40.
     */
    private void Nafigate() {
        goBibl2=new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),
                380f, 50f,game);
        goBibl2.setOrigin(goBibl2.getWidth()/2f,goBibl2.getHeight()/2f);
        goBibl2.setRotation(0);
        goBibl2.addAction(Actions.moveTo(380f,40f,9.9f, Interpolation.bounceIn));
        goBibl2.addListener( new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The step sound plays only when the hud voice flag is on; the screen is disposed
                // before the next one is set.
                if(game.hud.getVoice())shag.play();
                dispose();
                game.setScreen(new Bibl2(game));
                return false;
            }
        });

        goPriem=new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),
                80f, 150f,game);
        goPriem.setOrigin(goPriem.getWidth()/2f,goPriem.getHeight()/2f);
        goPriem.setRotation(270);
        goPriem.addAction(Actions.moveTo(80f,140f,9.9f, Interpolation.bounceIn));
        goPriem.addListener( new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice())shag.play();
                dispose();
                game.setScreen(new Priem(game));
                return false;
            }
        });

        rub=new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),
                790f, 210f,game);
        rub.setOrigin(rub.getWidth()/2f,rub.getHeight()/2f);
        rub.setRotation(30);
        rub.addAction(Actions.moveTo(790f,200f,9.9f, Interpolation.bounceIn));
        rub.addListener( new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Three outcomes. With the electricity flag off, the "netel" dialog opens with
                // state 10. With it on and all four earlier flags set, the "rubact" dialog opens
                // with state 2. Any other case leads to the End screen.
                if (game.hud.getElectr()) {
                    // The icon is removed on either electricity outcome, and group only gets it
                    // back while Rub5 is false.
                    rub.remove();
                    if(game.hud.getRub1()&&game.hud.getRub2()&&game.hud.getRub3()&&game.hud.getRub4()){
                        game.hud.setRub5(true);
                        groupIntrf.setVisible(false);
                        group.setVisible(false);
                        // The invisible button waits at x 854, just past the right edge of the
                        // world; moving it to 0 makes it cover the view so the next tap closes the
                        // dialog.
                        invizButon.setPosition(0, 0);
                        // State 2 makes the closing tap also call dviSecurLvl4.
                        game.hud.setSostInviz(2);
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                                0.2f, game.myBundle.get("barm"), game.myBundle.get("rubact"));
                        stage.addActor(dialogWind);

                    }else {
                        dispose();
                        if(game.appmetrikaState) game.getActionResolver().yandexEvent("Смерть","{\"Глава4\":\"Ток\"}");
                        game.setScreen(new End(game,game.myBundle.get("tokd")));
                    }
                } else {
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(10);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                            0.2f, game.myBundle.get("barm"), game.myBundle.get("netel"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        osmotr=new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),
                270f, 230f,game);
        osmotr.setOrigin(osmotr.getWidth()/2f,osmotr.getHeight()/2f);
        osmotr.setRotation(340);
        osmotr.addAction(Actions.moveTo(270f,220f,9.9f, Interpolation.bounceIn));
        osmotr.addListener( new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0, 0);
                game.hud.setSostInviz(10);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        0.2f, game.myBundle.get("barm"), game.myBundle.get("zacre"));
                stage.addActor(dialogWind);
                return false;
            }
        });

        osmSign=new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),
                450f, 200f,game);
        osmSign.setOrigin(osmSign.getWidth()/2f,osmSign.getHeight()/2f);
        osmSign.setRotation(40);
        osmSign.addAction(Actions.moveTo(450f,190f,9.9f, Interpolation.bounceIn));
        osmSign.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Both branches open the same kind of dialog and differ only in the text key. The
                // first one also clears OsmSigDial so render() does not open the same dialog
                // again.
                if (game.hud.getOsmSignN()) {
                    game.hud.setOsmSigDial(false);
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(10);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                            0.2f, game.myBundle.get("barm"), game.myBundle.get("perer"));
                    stage.addActor(dialogWind);
                } else {
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(10);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                            0.2f, game.myBundle.get("barm"), game.myBundle.get("zacre"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        monic=new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),
                580f, 310f,game);
        monic.setOrigin(monic.getWidth()/2f,monic.getHeight()/2f);
        monic.setRotation(30);
        monic.addAction(Actions.moveTo(580f,300f,9.9f, Interpolation.bounceIn));
        monic.addListener(new InputListener(){
            @Override
            public boolean touchDown( InputEvent event, float x, float y, int pointer, int button) {
                // Opens the monitor screen without the step sound.
                dispose();
                game.setScreen(new MonicLVL4Nach(game));
                return false;
            }
        });


        invizButon= new InvizButon(game);
        // Parked off screen until a dialog needs it.
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The code comes from whichever handler opened the dialog. Codes 2 and 10 undo the
                // hiding, and 2 also calls dviSecurLvl4. Code 0 undoes the moved-group layout by
                // resetting positions, re-adding both groups to the end of glGroup and giving the
                // bulavka item. Code 12 ends the game. Any other code does nothing.
                switch (game.hud.getSostInviz()){
                    case 0:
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
                        game.hud.dviSecurLvl4("nach");
                        break;
                    case 10:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 12:
                        dispose();
                        if(game.appmetrikaState) game.getActionResolver().yandexEvent("Смерть","{\"Глава4\":\"ОхранаЗастрелила\"}");
                        game.setScreen(new End(game,game.myBundle.get("zaspripop")));
                        break;
                }
                return false;
            }
        });


        // Rebuilt on every visit, so what it holds depends on the current hud flags.
        group=new Group();
        group.addActor(goBibl2);
        group.addActor(goPriem);
        group.addActor(osmSign);
        group.addActor(monic);


        // The osmotr icon stays only while VzApt is false, and rub only while Rub5 is false, so
        // finished interactions do not come back.
        if(!game.hud.getVzApt()) group.addActor(osmotr);
        if(!game.hud.getRub5()) group.addActor(rub);

        glGroup.addActor(group);

        // Children draw in the order they are added, so invizButon, added last, lies above both
        // groups and catches every tap once it is moved to 0,0.
        glGroup.addActor(groupIntrf);

        //невидимая кнопка
        glGroup.addActor(invizButon);

    }

    /**
     * Acts only when the player's position equals the guard's and Poimal is still set, and clears
     * Poimal so it fires once. Instead of hiding the groups it pushes groupIntrf 480 units up and
     * group 854 units right, out of view, and stores 12 so the closing tap opens the End screen.
     */
    private void poimalSec() {
        if(game.hud.getPlayerPoslvl4()==game.hud.getOhrPoslvl4()){
            if(game.hud.getPoimal()) {
                game.hud.setPoimal(false);
                groupIntrf.setPosition(0,480);
                game.hud.setSostInviz(12);
                group.setPosition(854,0);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class),
                        0.2f, game.myBundle.get("ohran"), game.myBundle.get("oharanpoimal"));
                stage.addActor(dialogWind);
                invizButon.setPosition(0,0);

            }
        }

    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // The Android back key is caught so it does not leave the app, and all touches go to the
        // stage.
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



        // Checked every frame, so the guard's dialog can appear while this screen is already open.
        if(game.hud.getPoimal())poimalSec();
        // Keeps animObj as the last child of glGroup, so it stays on top even after case 0 re-adds
        // the groups.
        animObj.toFront();

        // Opens a dialog once: DialApt is cleared straight away, so the apteca item is added and
        // the "vzalap" dialog opens on only one frame.
        if(game.hud.getVzApt()){
            if(game.hud.getDialApt()){
                game.hud.setDialApt(false);
                invent.getItem(ItemList.apteca);

                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0, 0);
                game.hud.setSostInviz(10);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        0.2f, game.myBundle.get("barm"), game.myBundle.get("vzalap"));
                stage.addActor(dialogWind);

            }
        }
        // Same one-shot pattern for the sign, cleared through OsmSigDial.
        if(game.hud.getOsmSignN()){
            if(game.hud.getOsmSigDial()){
                game.hud.setOsmSigDial(false);
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0, 0);
                game.hud.setSostInviz(10);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        0.2f, game.myBundle.get("barm"), game.myBundle.get("perer"));
                stage.addActor(dialogWind);

            }
        }

    }

    @Override
    public void resize(int width, int height) {
        // StretchViewport scales the 854x480 world to fill the window without keeping its aspect
        // ratio.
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
        // Runs first, while the inventory actor still exists.
        invent.itemsToHUD(game);

        bg.remove();
        // Frees the stage's resources; the remove() calls below then detach the remaining actors
        // from their parents.
        stage.dispose();


        goBibl2.remove();
        goPriem.remove();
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
