/*
 * Shows one fixed chapter 5 location with a background, a location caption, the inventory, a home
 * button, an arrow leading to KoridE1 and a magnifier that opens a barman dialog with a ListMal
 * overlay. Every scene actor sits in glGroup on a single Stage, and a StretchViewport maps that
 * stage to an 854x480 world; Numb is added straight to the stage. The shared game.hud state read
 * through getSostInviz decides what a tap on invizButon does, so the magnifier sets it to 1 before
 * bringing that button on screen. Each exit calls dispose before the next screen is set.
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
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;

public class Karc4 implements Screen {
    /**
     * Read only by the log line in show.
     */
    private String lname = "Karc4";
    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg; //фон
    private Pechater pechater; //описания
    private Invent invent;
    private Sound shag, rust;

    /**
     * glGroup holds the whole scene; groupIntrf holds just the inventory so it can be hidden as
     * one unit while a dialog is open.
     */
    private Group glGroup, groupIntrf;
    private Button2Texture home;
    private Numb numb; private InvizButon invizButon;

    /**
     * Both buttons are placed in group inside Nafigate so they can be hidden and shown together.
     */
    private ButtonGame goK, listM;
    private ListMal listMal;

    /**
     * dialogWind and listMal are rebuilt on every magnifier tap and removed again by the state-1
     * case of invizButon's listener.
     */
    private DialogWind dialogWind;
    private Group group;

    public Karc4(EscapeFromPrison gameApp) {
        game = gameApp;

        gamecam = new OrthographicCamera();
        // All positions in this screen are in these 854x480 world units, so x=854 lies just past
        // the right edge of the view.
        gameport = new StretchViewport(854f, 480f, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);

        bg = new BackGround(Assets.manager.get("levels/c5/karc.jpg", Texture.class));
        pechater = new Pechater(game, gameApp.myBundle.get("karc4"));
        pechater.textPosition = "location";

        // invent
        invent = new Invent(game);
        invent.setPosition(10, 387);
        invent.setSlotItems(game);

        //sound
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);

        // кнопки

        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);
        // home
        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        // 765,390 places the home button in the top-right corner of the 854x480 world.
        home.setPosition(765, 390);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // With no input processor, no further taps, including repeated home taps, are
                // delivered during the 0.2 s before the screen is swapped.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        // After the delay the button's state is restored, hud parameters are
                        // reset, this screen is torn down and chapter 5 assets are unloaded, all
                        // before LevelSelect is built.
                        home.setState(true);
                        game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter5();
                        game.setScreen(new LevelSelect(game));
                    }
                }, .2f);
                // Returning false tells scene2d not to route the matching touchUp or drag events
                // to this listener.
                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf = new Group();
        groupIntrf.addActor(invent);

        // Adds the button group, groupIntrf and invizButon to glGroup after bg, pechater and home,
        // and before animObj.
        Nafigate();

        glGroup.addActor(animObj);
        stage.addActor(glGroup);

        numb = new Numb(game, 4);
        stage.addActor(numb);
    }

    /**
     * The listeners created here refer to group and invizButon, which are assigned further down
     * this method; both exist before any tap can arrive, because input only starts in show.
     */
    private void Nafigate() {

        goK = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 400, 50, game);
        goK.setOrigin(goK.getWidth() / 2, goK.getHeight() / 2);
        goK.setRotation(0);
        // The arrow starts 10 units above its resting spot and drops from y=50 to y=40 over 9.9 s
        // with bounceIn easing; the magnifier below does the same over 10.9 s.
        goK.addAction(Actions.moveTo(400, 40, 9.9f, Interpolation.bounceIn));
        goK.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                // dispose runs first, so this screen's stage is already disposed when KoridE1 is
                // constructed.
                dispose();
                game.setScreen(new KoridE1(game));
                return false;
            }
        });

        listM = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 240, 220, game);
        listM.setOrigin(listM.getWidth() / 2, listM.getHeight() / 2);
        // Because the origin was set to the centre, the 320-degree turn rotates the magnifier in
        // place.
        listM.setRotation(320);
        listM.addAction(Actions.moveTo(240, 210, 10.9f, Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) rust.play();
                groupIntrf.setVisible(false);
                group.setVisible(false);

                // Moving invizButon from x=854 to the origin brings it into view so that it
                // receives the next tap, and state 1 tells its listener to close this dialog.
                invizButon.setPosition(0, 0);
                game.hud.setSostInviz(1);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2F, game.myBundle.get("barm"), game.myBundle.get("zymz"));
                stage.addActor(dialogWind);
                listMal = new ListMal(game, 25);
                stage.addActor(listMal);
                return false;
            }
        });

        invizButon = new InvizButon(game);
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The hud state picks the action: 1 closes the magnifier dialog and list and shows
                // the hidden groups again, 12 leaves for the End screen, and any other value does
                // nothing.
                switch (game.hud.getSostInviz()) {
                    case 1:
                        groupIntrf.setVisible(true);
                        listMal.remove();
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 12:
                        dispose();
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;
                }
                return false;
            }
        });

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
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // act advances every actor's queued actions, such as the arrows' bounce, before the frame
        // is drawn.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        // Escape
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
        //анимоб поверх всего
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
        // The inventory hands its items to game before anything is torn down; each screen's
        // constructor then calls setSlotItems(game) on a new Invent.
        invent.itemsToHUD(game);
        bg.remove();
        // Textures and sounds used here come from Assets.manager and are not released by this
        // method; only the home route calls UnLoadChapter5.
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
