/*
 * Runs an interactive room screen in chapter five: a backdrop with an inventory bar, a home
 * button, a bouncing arrow that leads to KoridE1, and a magnifier that opens a note with a
 * dialogue line. A full-view invisible button, normally parked just right of the 854 by 480 view,
 * closes the note when the hud inviz state is 2. When the state is 12, the same button switches to
 * an End screen. Each exit calls dispose, which first calls invent.itemsToHUD and then detaches
 * actors and disposes the stage.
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

public class Karc1 implements Screen {
    private String lname = "Karc1";
    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;

    private Stage stage;

    private AnimObj animObj;

    private BackGround bg;
    private Pechater pechater;
    private Invent invent;

    private Sound shag;
    private Sound rust;

    private Group glGroup;
    private Button2Texture home;
    private Group groupIntrf;

    private DialogWind dialogWind;

    private Numb numb;
    private NumbSig numbSig;

    private ButtonGame goK;
    private ButtonGame listM;
    private ListMal listMal;

    private InvizButon invizButon;
    private Group group;

    public Karc1(final EscapeFromPrison game) {
        this.game = game;

        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c5/karc.jpg", Texture.class));

        // This caption is a child of glGroup and no timer removes it, so it stays until dispose.
        pechater = new Pechater(game, game.myBundle.get("karc1"));
        pechater.textPosition = "location";

        invent = new Invent(game);
        invent.setPosition(10,387);
        invent.setSlotItems(game);

        // Both sounds come from Assets.manager and are only played by this screen.
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);

        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Changes the button's state and detaches the stage from input at once, so no
                // other tap can run during the 0.2 s delay before teardown.
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        // Order: hud parameters are reset, then dispose calls itemsToHUD, then
                        // chapter 5 assets are unloaded, then LevelSelect is shown.
                        game.hud.ResetParam();
                        dispose();

                        Assets.UnLoadChapter5();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf = new Group();

        // The inventory lives in groupIntrf, so it can be hidden as a unit while the note is open.
        groupIntrf.addActor(invent);
        // Nafigate adds group, groupIntrf and invizButon to glGroup before animObj is added.
        Nafigate();

        glGroup.addActor(animObj);


        stage.addActor(glGroup);

        // Numb and NumbSig go on the stage after glGroup, so they draw above the whole scene.
        numb = new Numb(game, 1);
        stage.addActor(numb);
        numbSig = new NumbSig(game, 12, 260, 300);
        stage.addActor(numbSig);
    }

    private void Nafigate() {
        goK = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 400, 50, game);
        goK.setOrigin(goK.getWidth() / 2, goK.getHeight() / 2);
        goK.setRotation(0);
        // The arrow drops from y 50 to 40 over 9.9 s with a bounce-in curve; listM below does the
        // same from 220 to 210 over 10.9 s.
        goK.addAction(Actions.moveTo(400, 40, 9.9f, Interpolation.bounceIn));
        goK.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The step sound plays only when hud voice is on; the switch itself happens
                // immediately, with no delay.
                if (game.hud.getVoice())
                    shag.play();
                dispose();
                game.setScreen(new KoridE1(game));
                return false;
            }
        });

        listM = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 200, 220,
                game);
        listM.setOrigin(listM.getWidth() / 2, listM.getHeight() / 2);
        listM.setRotation(20);
        listM.addAction(Actions.moveTo(200, 210, 10.9f, Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())
                    rust.play();
                // Opening the note hides the room's controls, moves the invisible button over the
                // view and stores state 2, so the next tap closes the note.
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0, 0);
                game.hud.setSostInviz(2);
                dialogWind = new DialogWind(game,
                        Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"),
                        game.myBundle.get("zag"));
                stage.addActor(dialogWind);
                // ListMal and the dialogue window are stage children, drawn above glGroup.
                listMal = new ListMal(game, 22);
                stage.addActor(listMal);
                return false;
            }
        });

        invizButon = new InvizButon(game);
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Any other state matches no case, so the tap does nothing and the button stays
                // where it is.
                switch (game.hud.getSostInviz()) {
                    case 2:
                        // Case 2 undoes the listM handler: it shows the controls again, removes
                        // the note and dialogue, and parks the button back at x 854.
                        groupIntrf.setVisible(true);
                        listMal.remove();
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 12:
                        // Case 12 leaves for End with the zaspripop text; dispose runs first, as
                        // it does on every exit.
                        dispose();
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;
                }
                return false;
            }
        });


        // Final child order in glGroup is bg, pechater, home, group, groupIntrf, invizButon, then
        // animObj. Later children draw on top and are hit-tested first.
        group = new Group();
        group.addActor(goK);
        group.addActor(listM);
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(invizButon);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(
                0,
                0,
                0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }

        // Keeps animObj last in glGroup; the dialogue and ListMal are on the stage, so they still
        // draw above it.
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
        // itemsToHUD runs first, while invent is still attached.
        invent.itemsToHUD(game);
        bg.remove();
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
