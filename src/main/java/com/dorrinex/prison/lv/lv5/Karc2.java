/*
 * Karc2 is a libGDX Screen that shows one scene on an 854x480 stretched stage: a background, a
 * text actor, an inventory, a home button, two animated buttons and a full-screen invisible
 * button. The constructor builds the actor tree and calls Nafigate to wire the buttons. After
 * that, show hands input to the stage and render advances and draws it each frame. Pressing listM
 * hides the interface and opens a dialog with a ListMal overlay. The invisible button, keyed on
 * the HUD's SostInviz value, then closes them or jumps to the End screen. Each of the three exits
 * calls dispose before setScreen.
 */
package com.dorrinex.prison.lv.lv5;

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
import com.dorrinex.prison.utils.Numb;
import com.dorrinex.prison.utils.NumbSig;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;

public class Karc2 implements Screen

{   private String lname="Karc2";

    /**
     * Shared application object; this screen reads hud and myBundle from it and switches screens
     * through it.
     */
    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;
    /**
     * Every actor of the scene ends up under this stage, which is disposed in dispose.
     */
    private com.badlogic.gdx.scenes.scene2d.Stage stage;

    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound shag;
    private Sound rust;
    private Group glGroup;
    private Button2Texture home;
    private Group groupIntrf;
    private Numb numb;
    private NumbSig numbSig;

    public Karc2(EscapeFromPrison game) {

        this.game=game;
        gamecam = new OrthographicCamera();
        // All positions in this class are in these 854x480 world units, stretched to any window
        // size.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj=new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),.25f);
        bg=new BackGround(Assets.manager.get("levels/c5/karc.jpg", Texture.class)) ;
         pechater=new Pechater(this.game,game.myBundle.get("karc2"));
        pechater.textPosition = "location";
        invent=new Invent(this.game);
        invent.setPosition(10,387);
        // The inventory is filled from game here, and dispose hands its items back with
        // itemsToHUD.
        invent.setSlotItems(this.game);

        shag=Assets.manager.get("muz/shag.mp3", Sound.class);

        rust=Assets.manager.get("muz/rust.mp3", Sound.class);
        glGroup=new Group();
        glGroup.addActor(bg);

        glGroup.addActor(pechater);


        home=new Button2Texture(Assets.manager.get("home.png", Texture.class),Assets.manager.get("home1.png", Texture.class),game,"");
        home.setPosition(765,390);
        home.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Clearing the input processor blocks every further touch during the 0.2 s delay,
                // so the home action cannot fire twice.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task(){
                                   @Override
                                   public void run() {
                                       home.setState(true);
                                       game.hud.ResetParam();
                                       // Sequence: reset HUD parameters, release this screen,
                                       // unload chapter 5 assets, then show LevelSelect.
                                       dispose();
                                       Assets.UnLoadChapter5();
                                       game.setScreen(new LevelSelect(game) );

                                   }
                               }
                        , (float)0.2);
                // Returning false leaves the touch unclaimed, so this listener receives no touchUp
                // or drag for it.
                return false;
            }});
        glGroup.addActor(home);
        // groupIntrf has to exist before Nafigate runs, because Nafigate adds it to glGroup.
        groupIntrf=new Group();
        groupIntrf.addActor(invent);
        Nafigate();

        // Added after everything else in glGroup, and render also pulls it to the front every
        // frame.
        glGroup.addActor(animObj);
        stage.addActor(glGroup);

        //цыфробой
        numb=new Numb(this.game,2);
        // numb and numbSig go straight onto the stage after glGroup, so they are drawn above the
        // whole group.
        stage.addActor(numb);
        numbSig=new NumbSig(this.game,34,260,300);
        stage.addActor(numbSig);

    }
    private ButtonGame goK;
    private ButtonGame listM;

    private InvizButon invizButon;
    private DialogWind dialogWind;
    private Group group;

    private ListMal listMal ;
    /**
     * Creates goK, listM and invizButon, attaches their listeners, and puts them into group and
     * glGroup above the interface. The listM listener refers to group and invizButon, which are
     * assigned later in this method but before any touch can arrive.
     */
    private void Nafigate(){
        goK=new	ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),400,50,game);
        goK.setOrigin(goK.getWidth()/2,goK.getHeight()/2);
        goK.setRotation(0);
        // goK sinks 10 units, from y=50 to 40, over 9.9 s with a bounce-in curve.
        goK.addAction(Actions.moveTo(400,40,9.9f, Interpolation.bounceIn  ));
        goK.addListener(new InputListener(){
            @Override
            //Если нажатие на кнтопку сработало
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int
                    button) {
                if(game.hud.getVoice()){shag.play();}
                // dispose must come before setScreen so this stage is released before KoridE1
                // takes over.
                dispose();
                game.setScreen(new KoridE1(game));
                return false;
            }});
        //********листок
        listM=new	ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),200,220,game);
        // With the origin at the centre, the 20 degree rotation turns listM around its middle.
        listM.setOrigin(listM.getWidth()/2,listM.getHeight()/2);
        listM.setRotation(20);
        // listM sinks 10 units, from y=220 to 210, over 10.9 s.
        listM.addAction(Actions.moveTo(200,210,10.9f, Interpolation.bounceIn  ));
        listM.addListener(new InputListener(){
            @Override
            //Если нажатие на кнтопку сработало
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int
                    button) {
                if(game.hud.getVoice()){rust.play();}
                //скрываем интерфейс
                groupIntrf.setVisible(false);
                // Hiding group also stops listM from being hit, so it cannot be pressed again
                // until case 3 shows it.
                group.setVisible(false);
                // Bringing invizButon from x=854 to 0 puts it over the scene, where it catches the
                // next touch.
                invizButon.setPosition(0,0);
                // State 3 tells the invizButon listener that this overlay is the one to close.
                game.hud.setSostInviz(3);

                // A fresh dialog and list are built on each press, and the fields hold the newest
                // pair for case 3 to remove.
                dialogWind = new DialogWind(game,Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),.2f,game.myBundle.get("barm"),game.myBundle.get("zag"));
                stage.addActor(dialogWind);

                listMal = new ListMal(game,23);
                // Added after dialogWind, so the list is drawn over the dialog.
                stage.addActor(listMal);

                return false;
            }});
        invizButon=new InvizButon(game);
        // x=854 is the right edge of the viewport, which keeps the button off screen until listM
        // moves it.
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            //Если нажатие на кнтопку сработало
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int
                    button) {

                // Only states 3 and 12 act; for any other value the touch does nothing.
                switch (game.hud.getSostInviz()) {
                    case 3:
                        //отобразить интерфейс
                        groupIntrf.setVisible(true);
                        // This relies on listM having set listMal and dialogWind; state 3 is set
                        // only in that listener.
                        listMal.remove();
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;

                    // State 12 is never set in this class; on it the screen is released and End is
                    // shown with the bundle's "zaspripop" text.
                    case 12:
                        dispose();
                        game.setScreen(new End(game,game.myBundle.get("zaspripop") ));

                        break;
                }
                return false;
            }});

        group=new Group();
        group.addActor(goK);
        group.addActor(listM);
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        // Added last among these, so invizButon lies above the buttons and the inventory.
        glGroup.addActor(invizButon);
    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
        // Catching the back key stops Android from handling it by default on this screen.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }
    @Override
    public void render(float delta) {
        // Clears to fully transparent black before the stage draws.
        Gdx.gl.glClearColor(0, 0, 0,0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }


        // Keeps animObj as the top child of glGroup.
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
        // Called on every exit; the inventory's items are passed to the HUD before the actors are
        // torn down.
        invent.itemsToHUD(game);
        bg.remove();
        // Frees the stage's own resources; the remove calls that follow detach actors from their
        // parents.
        stage.dispose();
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
