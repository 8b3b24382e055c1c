/*
 * Builds another chapter 3 location screen using the same scheme as Sush. The constructor
 * assembles the scene and Nafigate adds three icons. The arrow opens Stolov. The "use" icon opens
 * MonicLVL3 with no sound. The magnifier opens a dialog and a ListMal panel while the normal
 * interface slides off-screen. A full-screen InvizButon catches the tap that closes them, and
 * picks the cleanup from the code in game.hud. Every screen switch disposes this screen first.
 */
package com.dorrinex.prison.lv.lv3;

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
import com.dorrinex.prison.utils.MonitLvl3;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;

public class Umivalnik implements Screen {
    /**
     * Only used as the label in the log call in show.
     */
    private String lname = "Umivalnik";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound rust,shag;
    private MonitLvl3 monitLvl3;
private ButtonGame arStolov,listM,arMon;
private Group glGroup,group,groupIntrf;
private Button2Texture home;
    private DialogWind dialogWind;
    private InvizButon invizButon;
    private ListMal listMal;


    public Umivalnik(EscapeFromPrison game){
        this.game = game;
        gamecam =new OrthographicCamera();
        // Same 854×480 virtual space: x=854 and y=480 are the off-screen positions used for
        // hiding.
        gameport = new StretchViewport(854,480,gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack",TextureAtlas.class),0.25f);
        bg = new BackGround(Assets.manager.get("levels/c3/umivalnik.jpg",Texture.class));
        pechater = new Pechater(game,game.myBundle.get("umiv"));
        pechater.textPosition = "location";
        invent = new Invent(game);
        invent.setPosition(10,387);
        invent.setSlotItems(game);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        monitLvl3 = new MonitLvl3(game, 5);
        // This monitor uses 5 and sits at the left edge, x=3, where Sush uses 4 at x=400.
        monitLvl3.setPosition(3,300);

        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game,"");
        home.setPosition(765,390);
        // The touch clears the input processor so repeated taps do nothing during the 0.2 s wait.
        // The task then resets the HUD, disposes, unloads chapter 3 assets and shows LevelSelect.
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                                   @Override
                                   public void run() {
                                       home.setState(true);
                                       game.hud.ResetParam();
                                       dispose();
                                       Assets.UnLoadChapter3();
                                       game.setScreen(new LevelSelect(game));
                                   }
                               },0.2f
                );

                // Returning false leaves the touch unclaimed, as in every listener here.
                return false;
            }
        });
        glGroup.addActor(home);
        groupIntrf = new Group();
        groupIntrf.addActor(invent);
        // Needs groupIntrf already built, since Nafigate adds it to glGroup; animObj is added
        // afterwards so it starts on top.
        Nafigate();

        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }

    /**
     * Listeners created here use group and invizButon before those fields are assigned; that is
     * fine only because they fire on a later touch.
     */
    private void Nafigate(){
        arStolov = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),300,50, game);
        arStolov.setOrigin(arStolov.getWidth()/2, arStolov.getHeight()/2);
        arStolov.setRotation(0);
        // The arrow moves from y=50 to y=40 over 9.9 s with a bounce ease.
        arStolov.addAction(Actions.moveTo(300,40,9.9f, Interpolation.bounceIn));
        arStolov.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.hud.getVoice()) {
                    shag.play();
                }

                // Dispose precedes setScreen, so this stage and its actors are released before
                // Stolov builds its own.
                dispose();
                game.setScreen(new Stolov(game));
                return false;
            }
        });

                listM = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("loopa"),610,210, game);
                listM.setOrigin(listM.getWidth()/2, listM.getHeight()/2);
                listM.setRotation(30);
                listM.addAction(Actions.moveTo(610,200,10.9f, Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.hud.getVoice()) {
                    rust.play();
                }

                // Slides groupIntrf above and group right of the 854×480 view, and brings
                // invizButon to the origin to catch the next tap.
                groupIntrf.setPosition(0,480);
                group.setPosition(854,0);
                invizButon.setPosition(0,0);
                // Code 12 is the only value the invizButon handler in this class acts on.
                game.hud.setSostInviz(12);

                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("formb"));
                stage.addActor(dialogWind);

                // The panel is added to the stage directly, so moving group or groupIntrf does not
                // hide it; the invizButon handler removes it.
                listMal = new ListMal(game, 11);
                stage.addActor(listMal);

                return false;
            }
        });

                arMon = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"),180,140, game);
                arMon.setOrigin(arMon.getWidth()/2, arMon.getHeight()/2);
                arMon.setRotation(230);
                arMon.addAction(Actions.moveTo(180,130,10.9f, Interpolation.bounceIn));
        arMon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Unlike the other icons, this one plays no sound before leaving for MonicLVL3.
                dispose();
                game.setScreen(new MonicLVL3(game));

                return false;
            }
        });

        invizButon = new InvizButon(game);
        // Parked at x=854, just past the right edge, until the magnifier dialog opens.
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Case 12 undoes the magnifier's changes in reverse. Any other stored code matches
                // nothing and leaves the overlay in place.
                switch (game.hud.getSostInviz()){

                    case 12:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        listMal.remove();

                        break;

                }

                return false;
            }
        });

        // arMon is always added here; no HUD flag gates it.
        group = new Group();
        group.addActor(arStolov);
        group.addActor(listM);
        group.addActor(arMon);
        glGroup.addActor(group);
        glGroup.addActor(monitLvl3);
        glGroup.addActor(groupIntrf);
        // Added to the stage itself, before glGroup, so it is not moved along with group or
        // groupIntrf.
        stage.addActor(invizButon);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname );
        // Catches the back key so the platform does not act on it; the check in render is empty.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Uses Gdx.graphics.getDeltaTime for actions rather than the delta argument.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)) { //If "back" button is pressed
        }
        // Re-fronting animObj each frame keeps it drawn last within glGroup.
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
        invent.itemsToHUD(game);
        invent.itemsToHUD(game);
        bg.remove();
        // After the stage is disposed, the remove calls just detach each actor from its parent.
        stage.dispose();
        arStolov.remove();
        listM.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();
        monitLvl3.remove();
        arMon.remove();
    }
}
