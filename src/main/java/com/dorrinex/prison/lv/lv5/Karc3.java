/*
 * Karc3 is a libGDX Screen for one scene on an 854x480 stretched stage, built from a background, a
 * text actor, an inventory, a home button, two animated buttons and an invisible full-screen
 * button. The constructor assembles the actors and delegates button wiring to Nafigate. show
 * routes input to the stage, and render steps and draws it. Touching listM sets the HUD's
 * SostInviz to 4 and opens a dialog with a ListMal overlay. The invisible button then reads that
 * value to close the overlay or to go to the End screen. Every exit runs dispose before changing
 * screens.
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

public class Karc3 implements Screen

{   private String lname="Karc3";

    /**
     * Shared application object, used for hud state, the text bundle and screen switching.
     */
    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;
    /**
     * Owns every actor of this scene; dispose releases it.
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

    public Karc3(EscapeFromPrison game) {

        this.game=game;
        gamecam = new OrthographicCamera();
        // Coordinates below, such as home at 765,390 and the parked invisible button at x=854, are
        // in these world units.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj=new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),.25f);
        bg=new BackGround(Assets.manager.get("levels/c5/karc.jpg", Texture.class)) ;
         pechater=new Pechater(this.game,game.myBundle.get("karc3"));
        pechater.textPosition = "location";
        invent=new Invent(this.game);
        invent.setPosition(10,387);
        // Items loaded here are handed back to the HUD in dispose.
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
                // With no input processor, nothing else on this screen reacts during the 0.2 s
                // wait.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task(){
                                   @Override
                                   public void run() {
                                       home.setState(true);
                                       game.hud.ResetParam();
                                       // Order matters: HUD reset, this screen released, chapter 5
                                       // assets unloaded, then LevelSelect shown.
                                       dispose();
                                       Assets.UnLoadChapter5();
                                       game.setScreen(new LevelSelect(game) );

                                   }
                               }
                        , (float)0.2);
                // false means the touch is not claimed by this listener.
                return false;
            }});
        glGroup.addActor(home);
        // Created before Nafigate, which adds groupIntrf to glGroup.
        groupIntrf=new Group();
        groupIntrf.addActor(invent);

        Nafigate();
        // Added after Nafigate's actors and moved to the front again every frame in render.
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
        //цыфробой
        numb=new Numb(this.game,3);
        // Added directly to the stage after glGroup, so drawn over it; numbSig follows the same
        // way.
        stage.addActor(numb);
        numbSig=new NumbSig(this.game,5,260,300);
        stage.addActor(numbSig);

    }
    private ButtonGame goK;
    private ButtonGame listM;

    private InvizButon invizButon;
    private DialogWind dialogWind;
    private Group group;

    private ListMal listMal ;
    /**
     * Builds the two navigation buttons and the invisible button and places them in glGroup.
     * Listeners created here use group and invizButon, which are assigned before the method
     * returns.
     */
    private void Nafigate(){
        goK=new	ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),400,50,game);
        goK.setOrigin(goK.getWidth()/2,goK.getHeight()/2);
        goK.setRotation(0);
        // goK drops from y=50 to 40 over 9.9 s using bounce-in.
        goK.addAction(Actions.moveTo(400,40,9.9f, Interpolation.bounceIn  ));
        goK.addListener(new InputListener(){
            @Override
            //Если нажатие на кнтопку сработало
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int
                    button) {
                if(game.hud.getVoice()){shag.play();}
                dispose();
                // The screen is disposed first, then KoridE1 is shown.
                game.setScreen(new KoridE1(game));
                return false;
            }});
        //********листок
        listM=new	ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),200,220,game);
        listM.setOrigin(listM.getWidth()/2,listM.getHeight()/2);
        // Rotation of 20 degrees pivots on the centre set by setOrigin.
        listM.setRotation(20);
        // listM drops from y=220 to 210 over 10.9 s.
        listM.addAction(Actions.moveTo(200,210,10.9f, Interpolation.bounceIn  ));
        listM.addListener(new InputListener(){
            @Override
            //Если нажатие на кнтопку сработало
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int
                    button) {
                if(game.hud.getVoice()){rust.play();}
                //скрываем интерфейс
                groupIntrf.setVisible(false);
                // Hidden actors receive no touches, so listM stays inactive until case 4 makes
                // group visible.
                group.setVisible(false);

                // Moves the invisible button from off screen at x=854 to cover the scene.
                invizButon.setPosition(0,0);

                // State 4 marks this overlay as open for the invizButon listener.
                game.hud.setSostInviz(4);


                // Each press replaces dialogWind and listMal with new instances, which case 4
                // later removes.
                dialogWind = new DialogWind(game,Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),.2f,game.myBundle.get("barm"),game.myBundle.get("zag"));
                stage.addActor(dialogWind);

                listMal = new ListMal(game,24);
                stage.addActor(listMal);

                return false;
            }});
        invizButon=new InvizButon(game);
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            //Если нажатие на кнтопку сработало
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int
                    button) {

                // States 4 and 12 are handled; any other value leaves the screen unchanged.
                switch (game.hud.getSostInviz()) {
                    case 4:
                        //отобразить интерфейс
                        groupIntrf.setVisible(true);
                        // Both listMal and dialogWind exist here, because only the listM listener
                        // sets state 4.
                        listMal.remove();


                        // Parks the button at the right edge again, off screen.
                        invizButon.setPosition(854,0);

                        dialogWind.remove();

                        group.setVisible(true);

                        break;

                    // This class never sets 12; when it is set, the screen is released and End
                    // shows the "zaspripop" text.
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
        // Last of these children, so the invisible button lies over the buttons and the inventory.
        glGroup.addActor(invizButon);
    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
        // The Android back key is caught rather than handled by default.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0,0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }


        // Puts animObj back on top of glGroup every frame.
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
        // Runs on each exit; the inventory's items go to the HUD before teardown.
        invent.itemsToHUD(game);
        bg.remove();
        // Releases the stage; the remaining calls detach actors from their parents.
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
