/*
 * Runs one chapter-3 location screen on a stage with a fixed 854x480 world, holding a background,
 * the inventory, a monitor widget and a group of buttons that either switch to neighbouring
 * screens or open a dialog. Each dialog uses the same moves: the interface group goes up by 480,
 * the button group goes right by 854, a full-screen invisible button comes to 0,0, and a number
 * stored through game.hud.setSostInviz records which dialog is open. Tapping the invisible button
 * reads that number to undo the moves and, for some values, add an item or remove a note. render
 * also polls flags on game.hud every frame and opens a dialog when one is set, resetting the flag
 * so that dialog opens once. Leaving the screen always calls dispose before setScreen.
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
import com.dorrinex.prison.utils.invent.ItemList;

public class Stolov implements Screen {

    /**
     * Four arrow or magnifier buttons plus listM; all five live in group, so moving group moves
     * them together.
     */
    private ButtonGame arKitch, arKorid, arPods, arStol, listM;
    private Group group;
    private String lname = "Stolov";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private BackGround bg;
    private Invent invent;
    private AnimObj animObj;
    private Pechater pechater;
    private Sound rust, shag,signal1;
    private MonitLvl3 monitLvl3;
    /**
     * Root group added to the stage; children added later are drawn over earlier ones.
     */
    private Group glGroup;
    private Button2Texture home;
    private DialogWind dialogWind;
    private Group groupIntrf;
    /**
     * Parked at x = 854, just past the right edge of the 854-wide world, until a dialog brings it
     * to 0,0.
     */
    private InvizButon invizButon;
    private ListMal listMal;

    public Stolov(EscapeFromPrison app) {
        game = app;
        gamecam = new OrthographicCamera();
        // StretchViewport keeps the world at 854x480 units whatever the window size, so every
        // position in this class is in those units.
        gameport = new StretchViewport(854f, 480f, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c3/stolov.jpg", Texture.class));

        pechater = new Pechater(game,app.myBundle.get("stolov"));
        pechater.textPosition = "location";

        invent = new Invent(game);
        invent.setPosition(10f, 387f);
        // The inventory is filled from game here, and dispose calls itemsToHUD on the same game
        // object before the screen goes.
        invent.setSlotItems(game);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        signal1 =Assets.manager.get("muz/signal.mp3", Sound.class);

        monitLvl3 = new MonitLvl3(app,2);
        monitLvl3.setPosition(600f,400f);

        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        // Sets the input processor to null at once so no further taps reach the stage during the
        // 0.2 s wait before leaving.
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // State goes to false for the wait and back to true just before the screen is torn
                // down.
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        // Order inside the task: reset the hud, dispose this screen, unload the
                        // chapter 3 assets, then set the level select screen.
                        game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter3();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                // Returning false from touchDown means this listener does not claim the touch, so
                // it gets no touchUp or drag for it.
                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf = new Group();
        groupIntrf.addActor(invent);

        // Must run after groupIntrf exists, because Nafigate adds groupIntrf to glGroup; animObj
        // is added after it so it starts above the buttons.
        Nafigate();
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }

    /**
     * The listeners read group, invizButon and dialogWind only when touched, so they may refer to
     * group and invizButon even though both are created further down.
     */
    private void Nafigate() {
        arKorid = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 200f, 50f, game);
        arKorid.setOrigin(arKorid.getWidth() / 2, arKorid.getHeight() / 2);
        arKorid.setRotation(00f);
        // Each button is created 10 units above its final spot and drops there with a bounce, here
        // from y 50 to 40 over 9.9 s.
        arKorid.addAction(Actions.moveTo(200f, 40f, 9.9f, Interpolation.bounceIn));
        arKorid.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Footstep sound plays only when getVoice is true; the screen change happens
                // either way.
                if (game.hud.getVoice()) shag.play();

                dispose();
                game.setScreen(new Korid(game));
                return false;
            }
        });

        arKitch = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 80f, 220f, game);
        arKitch.setOrigin(arKitch.getWidth() / 2, arKitch.getHeight() / 2);
        arKitch.setRotation(280f);
        arKitch.addAction(Actions.moveTo(80f, 210f, 9.9f, Interpolation.bounceIn));
        arKitch.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
               // When getSignalLvl3 is true the hud is given "Lazar" and the signal sound plays
               // before moving on to the kitchen screen.
               if (game.hud.getSignalLvl3()){
                   game.hud.setPositionSecLVL1("Lazar");
                   if (game.hud.getVoice()) signal1.play();
               }
                dispose();
                game.setScreen(new Kuhny(game));
                return false;
            }
        });

        arPods = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 30f, 50f, game);
        arPods.setOrigin(arPods.getWidth() / 2, arPods.getHeight() / 2);
        arPods.setRotation(300f);
        arPods.addAction(Actions.moveTo(30f, 40f, 9.9f, Interpolation.bounceIn));
        arPods.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Until getDorPodsob is true this arrow opens a dialog with state 4 instead of
                // changing screen.
                if (game.hud.getDorPodsob()) {
                    if (game.hud.getVoice()) shag.play();
                    dispose();
                    game.setScreen(new Umivalnik(game));
                } else {
                    groupIntrf.setPosition(0f, 480f);
                    group.setPosition(854f, 0f);
                    invizButon.setPosition(0f, 0f);
                    game.hud.setSostInviz(4);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("prorhh"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        arStol = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 660f, 90f, game);
        arStol.setOrigin(arStol.getWidth() / 2, arStol.getHeight() / 2);
        arStol.setRotation(20f);
        arStol.addAction(Actions.moveTo(660f, 80f, 9.9f, Interpolation.bounceIn));
        arStol.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // HimStol opens only when all three getStol flags are true; with any one false the
                // state-4 dialog appears.
                if (game.hud.getStolAptec()&&game.hud.getStolBeliz()&&game.hud.getStolRastv()){
                dispose();
                game.setScreen(new HimStol(game));}
                else{
                    groupIntrf.setPosition(0f, 480f);
                    group.setPosition(854f, 0f);
                    invizButon.setPosition(0f, 0f);
                    game.hud.setSostInviz(4);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("necom"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        listM = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 450f, 220f, game);
        listM.setOrigin(listM.getWidth() / 2, listM.getHeight() / 2);
        listM.setRotation(320f);
        // This one drops from y 220 to 210 over 10.9 s, a second longer than the other buttons.
        listM.addAction(Actions.moveTo(450f, 210f, 10.9f, Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.hud.getVoice())rust.play();

                groupIntrf.setPosition(0f, 480f);
                group.setPosition(854f, 0f);
                invizButon.setPosition(0f, 0f);
                // State 8 tells the invisible button to also remove the ListMal note added just
                // below.
                game.hud.setSostInviz(8);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("chtob"));
                stage.addActor(dialogWind);
                listMal = new ListMal(game,7);
                stage.addActor(listMal);
                return false;
            }
        });

        invizButon = new InvizButon(game);
        invizButon.setPosition(854f, 0f);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Every handled case puts groupIntrf and group back at 0,0, parks the invisible
                // button at 854 and removes dialogWind; 6 also gives kisl, 7 gives boom and 8
                // removes listMal. Any other value matches no case, so nothing moves.
                switch (game.hud.getSostInviz()){
                    case 4:
                        groupIntrf.setPosition(0f, 0f);
                        invizButon.setPosition(854f, 0f);
                        dialogWind.remove();
                        group.setPosition(0f, 0f);
                        break;
                    case  6:
                        groupIntrf.setPosition(0f, 0f);
                        invizButon.setPosition(854f, 0f);
                        dialogWind.remove();
                        group.setPosition(0f, 0f);
                        invent.getItem(ItemList.kisl);
                        break;
                    case  7:
                        groupIntrf.setPosition(0f, 0f);
                        invizButon.setPosition(854f, 0f);
                        dialogWind.remove();
                        group.setPosition(0f, 0f);
                        invent.getItem(ItemList.boom);
                        break;
                    case  8:
                        groupIntrf.setPosition(0f, 0f);
                        invizButon.setPosition(854f, 0f);
                        dialogWind.remove();
                        group.setPosition(0f, 0f);
                        listMal.remove();
                        break;
                }

                return false;
            }
        });

        // Created here, after the listeners that read it, which is fine because those reads happen
        // only on touch.
        group = new Group();
        group.addActor(arKorid);
        group.addActor(arKitch);
        group.addActor(arPods);
        group.addActor(arStol);
        group.addActor(listM);
        glGroup.addActor(group);

        // monitLvl3 and groupIntrf are added after group, so they draw over the buttons.
        glGroup.addActor(monitLvl3);
        glGroup.addActor(groupIntrf);
        // Added to the stage before glGroup, which the constructor adds after this method returns,
        // so the invisible button sits under glGroup in draw order, while dialogs added later sit
        // above both.
        stage.addActor(invizButon);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        // Input goes to the stage only from here; the home button's listener sets it back to null.
        Gdx.input.setInputProcessor(stage);
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }

        // toFront only reorders within glGroup, keeping animObj above its siblings; dialogs and
        // the note are stage children and stay above it.
        animObj.toFront();
        // KislotSt moves from 1 to 2 before the dialog opens, so the next frame fails this test
        // and the dialog is not stacked again; state 6 makes closing it give kisl.
        if (game.hud.getKislotSt()==1){
            game.hud.setKislotSt(2);
            groupIntrf.setPosition(0f, 480f);
            group.setPosition(854f, 0f);
            invizButon.setPosition(0f, 0f);
            game.hud.setSostInviz(6);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("kisl"));
            stage.addActor(dialogWind);
        }


        // Same pattern: BoomSt 2 becomes 3 so the dialog opens once, and state 7 makes closing it
        // give boom.
        if (game.hud.getBoomSt()==2){
            game.hud.setBoomSt(3);
            groupIntrf.setPosition(0f, 480f);
            group.setPosition(854f, 0f);
            invizButon.setPosition(0f, 0f);
            game.hud.setSostInviz(7);

            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("boomm"));
            stage.addActor(dialogWind);
        }

        // The flag is cleared first, so this dialog opens on one frame only and closes with plain
        // state 4.
        if (game.hud.getDorPodsobDial()){
            game.hud.setDorPodsobDial(false);
            groupIntrf.setPosition(0f, 480f);
            group.setPosition(854f, 0f);
            invizButon.setPosition(0f, 0f);
            game.hud.setSostInviz(4);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("kispod"));
            stage.addActor(dialogWind);
        }

        // getVseKomp starts the test, so this dialog shows only the first frame all three getStol
        // flags are true; setting it to true stops any repeat.
        if (!game.hud.getVseKomp()&&game.hud.getStolAptec()&&game.hud.getStolBeliz()&&game.hud.getStolRastv()){
            game.hud.setVseKomp(true);
            // Clearing this flag keeps the check above from opening the kispod dialog on a later
            // frame on top of this one.
            game.hud.setDorPodsobDial(false);
            groupIntrf.setPosition(0f, 480f);
            group.setPosition(854f, 0f);
            invizButon.setPosition(0f, 0f);
            game.hud.setSostInviz(4);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("vsekompon"));
            stage.addActor(dialogWind);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Only the viewport is updated; the world size stays 854x480 and is stretched to the new
        // width and height.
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


        // Inventory contents go back through game before any actor is removed.
        invent.itemsToHUD(game);
        invent.itemsToHUD(game);
        bg.remove();
        // Releases the stage's resources; the textures come from Assets.manager and are not
        // disposed here, and only the home button path unloads them through Assets.UnLoadChapter3.
        stage.dispose();
        arPods.remove();
        arStol.remove();
        arKitch.remove();
        arKorid.remove();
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
    }
}
