/*
 * A libGDX screen for one chapter 2 location. The constructor builds a stage on an 854x480
 * stretched viewport: background, text, inventory and a home button, plus navigation and action
 * buttons from Nafigate. Arrow touches dispose this screen and switch to a neighbouring one.
 * Dialogs are opened by hiding the button groups off-screen and moving a full-screen invisible
 * button over the scene. The integer stored with game.hud.setInvizbutLVL2 decides what that
 * button's next touch does. render also polls hud flags each frame and can open a guard or an item
 * dialog on its own.
 */
package com.dorrinex.prison.lv.lv2;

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

public class Vhod implements Screen {
    private String lname = "Vhod";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound shag;

    private ButtonGame arrowPost, arrowVrrom, arrowDush1,lookSef, monic;
    private Group glGroup, groupIntrf, group;
    private Button2Texture home;
    private DialogWind dialogWind;
    private InvizButon invizButon;

    /**
     * Records this location as the player's position in the hud; poimalSec later compares it with
     * the guard's position. groupIntrf must exist before Nafigate runs, and animObj is added after
     * it so it starts above the other actors.
     */
    public Vhod(final EscapeFromPrison escapeGame) {
        this.game = escapeGame;
        game.hud.setPosPlayLvl2(lname);
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c2/vhod.jpg", Texture.class));
        pechater = new Pechater(game, game.myBundle.get("proppp"));
        pechater.textPosition = "location";
        invent = new Invent(game);
        invent.setPosition(10, 387);
        invent.setSlotItems(game);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);

        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        // Returning false leaves the touch unhandled, so this listener receives no touchUp for it.
        // Input is switched off for the 0.2 second delay so no other button can start a second
        // screen change. After that the hud is reset, this screen is disposed, chapter 2 assets
        // are unloaded and the level select screen is shown.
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
                        Assets.UnLoadChapter2();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                return false;
            }
        });
        glGroup.addActor(home);
        groupIntrf = new Group();
        groupIntrf.addActor(invent);
        Nafigate();
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }

    /**
     * Builds every button and wires each to a screen change or a dialog. The listeners refer to
     * group, which is only created further down. They run only on a touch, after this method has
     * returned.
     */
    private void Nafigate() {
        // Each button is rotated about its centre and drifts 10 units down over 9.9 seconds with
        // bounceIn easing, for example from y 170 to 160 here.
        arrowPost = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 300, 170, game);
        arrowPost.setOrigin(arrowPost.getWidth() / 2, arrowPost.getHeight() / 2);
        arrowPost.setRotation(200);
        arrowPost.addAction(Actions.moveTo(300, 160, 9.9f, Interpolation.bounceIn));
        arrowPost.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    shag.play();
                }
                dispose();
                game.setScreen(new Post(game));
                return false;
            }
        });

        arrowVrrom = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 410, 170, game);
        arrowVrrom.setOrigin(arrowVrrom.getWidth() / 2, arrowVrrom.getHeight() / 2);
        arrowVrrom.setRotation(140);
        arrowVrrom.addAction(Actions.moveTo(410, 160, 9.9f, Interpolation.bounceIn));
        // Without the door flag in the hud, the arrow opens a dialog instead of moving. Code 2
        // tells the invisible button to just close that dialog.
        arrowVrrom.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getDorVrcam()) {
                    if (game.hud.getVoice()) {
                        shag.play();
                    }
                    dispose();
                    game.setScreen(new VrCam(game));
                } else {
                    game.hud.setInvizbutLVL2(2);
                    // Moving groupIntrf to y 480 and group to x 854 pushes them fully outside the
                    // 854x480 view. The invisible button at (0,0) then takes every touch until the
                    // dialog is closed.
                    groupIntrf.setPosition(0, 480);
                    group.setPosition(854, 0);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("dorlok"));
                    glGroup.addActor(dialogWind);
                    invizButon.setPosition(0, 0);
                }
                return false;
            }
        });


        arrowDush1 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 700, 170, game);
        arrowDush1.setOrigin(arrowDush1.getWidth() / 2, arrowDush1.getHeight() / 2);
        arrowDush1.setRotation(140);
        arrowDush1.addAction(Actions.moveTo(700, 160, 9.9f, Interpolation.bounceIn));
        arrowDush1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    shag.play();
                }
                dispose();
                game.setScreen(new Dush1(game));
                return false;
            }
        });
        // Only added to group while getSefVhod is false. Touching it opens a dialog with code 2,
        // which changes no state when closed.
        lookSef = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 60, 180, game);
        lookSef.setOrigin(lookSef.getWidth() / 2, lookSef.getHeight() / 2);
        lookSef.setRotation(140);
        lookSef.addAction(Actions.moveTo(60, 170, 9.9f, Interpolation.bounceIn));
        lookSef.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.hud.setInvizbutLVL2(2);
                groupIntrf.setPosition(0, 480);
                group.setPosition(854, 0);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("sefl"));
                glGroup.addActor(dialogWind);
                invizButon.setPosition(0, 0);
                return false;
            }
        });
        // Goes to MonicLVL2 without the step sound the arrows play.
        monic = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 160, 150, game);
        monic.setOrigin(monic.getWidth() / 2, monic.getHeight() / 2);
        monic.setRotation(140);
        monic.addAction(Actions.moveTo(160, 140, 9.9f, Interpolation.bounceIn));
        monic.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new MonicLVL2(game));
                return false;
            }
        });
        invizButon = new InvizButon(game);
        invizButon.setPosition(854, 0);
        // Dispatches on the hud code set by whichever dialog was opened last. Each case except 11
        // puts group and groupIntrf back at (0,0), hides this button at x 854 and removes the
        // dialog. A code with no case does nothing.
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                switch (game.hud.getInvizbutLVL2()) {
                    // The first-start dialog: group and groupIntrf were left out of glGroup at
                    // first start, so they are added here, above this button, and an item is
                    // granted.
                    case 1:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        invent.getItem(ItemList.bulavka);
                        break;
                    case 2:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setPosition(0, 0);
                        break;
                    case 3:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setPosition(0, 0);
                        invent.getItem(ItemList.masl);
                        break;
                    // Set by poimalSec when the guard catches the player. It ends the run on the
                    // End screen and sends an analytics event only when game.appmetrikaState is
                    // true.
                    case 11:
                        dispose();
                        if (game.appmetrikaState) {
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава2\":\"ОхранникЗастрелилВход\"}");
                        }
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;
                }
                return false;
            }
        });

        group = new Group();
        group.addActor(arrowPost);
        group.addActor(arrowVrrom);
        group.addActor(arrowDush1);
        group.addActor(monic);
        if(!game.hud.getSefVhod()) {
            group.addActor(lookSef);
        }
        // At first start the button groups stay unattached until case 1 adds them, so the player
        // can only dismiss the opening dialog.
        if (!game.hud.getFirstStartLvl2()) {
            glGroup.addActor(group);
            glGroup.addActor(groupIntrf);
        }

        // Added after group and groupIntrf, so it is drawn above them and gets touches before them
        // while at (0,0).
        glGroup.addActor(invizButon);

        // The first-start flag is cleared at once so this intro runs only once. glGroup starts at
        // scale 0 around (427, 240), half of 854x480, and grows to full size over 1.5 seconds.
        if (game.hud.getFirstStartLvl2()) {
            game.hud.setFirstStartLvl2(false);
            game.hud.setInvizbutLVL2(1);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("strt2"));
            glGroup.addActor(dialogWind);
            invizButon.setPosition(0, 0);

            glGroup.setScale(0, 0);
            glGroup.setOrigin(427, 240);
            glGroup.addAction(Actions.scaleTo(1, 1, 1.5f));
        }
    }

    /**
     * Fires only when the hud places the player and the guard at the same location and the caught
     * flag is set. Clearing the flag first makes it run once. The dialog is added straight to the
     * stage, above glGroup and the invisible button. Code 11 makes the next touch end the game.
     */
    private void poimalSec() {
        if (game.hud.getPosPlayLvl2() == game.hud.getPosSecLvl2() && game.hud.getPoimal()) {
            game.hud.setPoimal(false);
            groupIntrf.setPosition(0, 480);
            game.hud.setInvizbutLVL2(11);
            group.setPosition(854, 0);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f, game.myBundle.get("ohran"), game.myBundle.get("oharanpoimal"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0, 0);
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        // The stage only receives input from here on, so buttons do not respond until the screen
        // is shown.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
        // Called every frame so animObj stays above dialogs and actors added after it.
        animObj.toFront();
        if (game.hud.getPoimal()) {
            poimalSec();
        }
        // Another screen can set ZamMaslo in the hud. The first frame here that sees it clears it
        // and opens a dialog with code 3, whose close grants an item.
        if (game.hud.getZamMaslo()) {
            game.hud.setZamMaslo(false);
            game.hud.setInvizbutLVL2(3);
            groupIntrf.setPosition(0, 480);
            group.setPosition(854, 0);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("maslvz"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0, 0);
        }
    }

    @Override
    public void resize(int width, int height) {
        // StretchViewport keeps the 854x480 world coordinates and stretches them to any window
        // size.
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
        // Copies the inventory into the hud before anything is removed, so the next screen's
        // Invent can restore it through setSlotItems.
        invent.itemsToHUD(game);
        bg.remove();
        stage.dispose();
        arrowPost.remove();
        arrowVrrom.remove();
        arrowDush1.remove();
        lookSef.remove();
        monic.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        // dialogWind is only created when a dialog has been opened, so it can still be null here.
        if(dialogWind!=null){
            dialogWind.remove();
        }
        invizButon.remove();
    }
}
