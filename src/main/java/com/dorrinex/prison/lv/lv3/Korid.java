/*
 * Runs one room screen of chapter three: a background, a title line, a home button, a monitor,
 * hotspot arrows and an inventory, all inside glGroup so the room can be scaled as one. Every
 * popup follows one pattern: hide the hotspot and inventory groups, store a state number in hud,
 * add a DialogWind and move the full-screen invizButon from x 854 onto the screen. The next tap on
 * invizButon switches on that state to close it. Flags set elsewhere in hud are checked each frame
 * in render to open dialogs. Leaving disposes this screen, which first writes the inventory into
 * hud, and then sets the next screen.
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
import com.dorrinex.prison.Load;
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

/**
 * Локация - Коридор третьей главы. Первая комната главы (Perehod, End), отсюда ведут Stolov,
 * Prach, щиток SignalLVL3, тайник ZamokPashalka и дверь выхода (ZamokSimbol, затем конец главы).
 * Состояния invizButon: 0 вступление, 1 записка с listMal, 7 простое сообщение, 25 выход, 26 выход
 * уже идёт.
 */
public class Korid implements Screen {
    /**
     * Name written to the log when the screen is shown.
     */
    private String lname = "Korid";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private BackGround bg;
    private AnimObj animObj;
    private Button2Texture home;
    /**
     * group holds the hotspot buttons, groupIntrf the inventory, and glGroup everything drawn for
     * the room.
     */
    private Group group, groupIntrf, glGroup;
    private ButtonGame goStolov, goPrach, sig, pash, goEx;
    private Pechater pechater;
    private DialogWind dialogWind;
    private Invent invent;
    private InvizButon invizButon;
    private ListMal listMal;
    private MonitLvl3 monitLvl3;
    /**
     * Step and rustle sounds, played only when hud's voice flag is on.
     */
    private Sound shag, rust;

    public Korid(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        // The same looping background animation the menus use; it is added to glGroup last.
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c3/korid.jpg", Texture.class));

        pechater = new Pechater(game, game.myBundle.get("kor"));
        pechater.textPosition = "location";

        invent = new Invent(game);
        invent.setPosition(10, 387);
        invent.setSlotItems(game);

        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);

        // Шестой монитор: только здесь виден шестой символ для ZamokSimbol.
        monitLvl3 = new MonitLvl3(game, 6);
        monitLvl3.setPosition(620, 300);

        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Input is switched off for the 0.2 s delay, so no other tap runs while the screen
                // is torn down; the next screen's show() sets a processor again.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        dispose();
                        // Chapter three assets are unloaded after dispose, so this screen's actors
                        // are already off the stage.
                        Assets.UnLoadChapter3();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                return false;
            }
        });
        glGroup.addActor(home);
        glGroup.addActor(monitLvl3);
        groupIntrf = new Group();
        groupIntrf.addActor(invent);
        // Nafigate runs before animObj is added, so the animation stays last in glGroup and draws
        // above everything Nafigate puts there.
        Nafigate();
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }

    /**
     * Hotspots, the full-screen catcher and the first-visit intro. The pash and goEx hotspots sit
     * on the two drop zones SlotActor checks for Korid: a slot dropped with its corner at
     * x 460..560, y -240..-160 (pin) or x 670..790, y -300..-150 (item 10), relative to the
     * inventory at (10,387).
     */
    private void Nafigate() {
        // Each hotspot starts 10 units above its rest spot and drops to it with a bounce over
        // about 10 s; the rotation turns the shared arrow region toward its exit, 180 degrees
        // here.
        goStolov = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 250, 150, game);
        // The origin at the centre makes the rotation turn the arrow in place.
        goStolov.setOrigin(goStolov.getWidth() / 2, goStolov.getHeight() / 2);
        goStolov.setRotation(180);
        goStolov.addAction(Actions.moveTo(250, 140, 9.9f, Interpolation.bounceIn));
        goStolov.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                // dispose() first writes the inventory into hud, so it is saved before the next
                // room's screen is created.
                dispose();
                game.setScreen(new Stolov(game));
                return false;
            }
        });

        goPrach = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 60, 200, game);
        goPrach.setOrigin(goPrach.getWidth() / 2, goPrach.getHeight() / 2);
        goPrach.setRotation(280);
        goPrach.addAction(Actions.moveTo(60, 190, 9.9f, Interpolation.bounceIn));
        goPrach.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new Prach(game));
                return false;
            }
        });

        sig = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 380, 260, game);
        sig.setOrigin(sig.getWidth() / 2, sig.getHeight() / 2);
        sig.setRotation(320);
        sig.addAction(Actions.moveTo(380, 250, 9.9f, Interpolation.bounceIn));
        sig.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Shown only after hud's SignalLvl3 flag is set, and unlike the arrows it plays no
                // step sound.
                dispose();
                game.setScreen(new SignalLVL3(game));
                return false;
            }
        });

        // Тайник: булавка, брошенная сюда, открывает ZamokPashalka (SlotActor).
        pash = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 528, 205, game);
        pash.setOrigin(pash.getWidth() / 2, pash.getHeight() / 2);
        pash.setRotation(20);
        pash.addAction(Actions.moveTo(528, 195, 10.9f, Interpolation.bounceIn));
        pash.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Once the stash is open the note is shown again; before that a closed-stash line
                // is shown under state 7.
                if (game.hud.getPashZam()) {
                    showPash();
                } else {
                    // Hiding both groups and moving invizButon to (0,0) means the next tap on the
                    // room lands on the catcher.
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(7);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("zamd"));
                    // Added to the stage, not glGroup, so the dialog draws above the whole room,
                    // the animation included.
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        // Дверь выхода: предмет 10, брошенный сюда, ставит PrimBom (SlotActor). Без Prosh ведёт на
        // ZamokSimbol, с Prosh и PrimBom заканчивает главу (состояние 25).
        goEx = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 748, 180, game);
        goEx.setOrigin(goEx.getWidth() / 2, goEx.getHeight() / 2);
        goEx.setRotation(70);
        goEx.addAction(Actions.moveTo(748, 170, 9.9f, Interpolation.bounceIn));
        goEx.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!game.hud.getProsh()) {
                    dispose();
                    game.setScreen(new ZamokSimbol(game));
                } else if (game.hud.getPrimBom()) {
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(25);
                    // В glGroup, чтобы сжаться вместе со сценой.
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("prosh"));
                    glGroup.addActor(dialogWind);
                } else {
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(7);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("zap"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        // Starts at x 854, just past the right edge of the 854-wide world, so it takes no taps
        // until a dialog moves it to (0,0).
        invizButon = new InvizButon(game);
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Any state without a case here leaves the tap with no effect.
                switch (game.hud.getSostInviz()) {
                    case 0:
                        // Intro close: on the first visit the hotspot and inventory groups were
                        // held back, so they are added to glGroup only now, after invizButon, and
                        // the pin is given.
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        invent.getItem(ItemList.bulavka);
                        break;
                    case 1:
                        groupIntrf.setVisible(true);
                        // listMal exists only after showPash, which is the one place that sets
                        // state 1.
                        listMal.remove();
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 7:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    // 26 до сжатия: новые касания во время выхода не попадают ни в один case.
                    case 25:
                        game.hud.setSostInviz(26);
                        groupIntrf.remove();
                        group.remove();
                        // The origin at the middle of the 854x480 world makes the room shrink
                        // toward the centre.
                        glGroup.setOrigin(427, 240);
                        glGroup.addAction(Actions.scaleTo(0, 0, 1.5f));
                        // The 2 s timer outlasts the 1.5 s shrink, so the room is fully collapsed
                        // before the screen is disposed.
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                dispose();
                                Assets.UnLoadChapter3();
                                // The saved level only rises: a saved 2 or 3 becomes 4, while 5 or
                                // 6 is kept.
                                if (game.hud.getLvl() < 4) game.hud.setLvl(4);
                                // Chapter 4 is recorded in hud before Load is created, as
                                // LevelSelect does for a picked chapter.
                                game.hud.setTimeLVL(4);
                                // Goes through the static action resolver, and only when the
                                // game's analytics flag is on.
                                if (game.appmetrikaState) EscapeFromPrison.getActionResolver().yandexEvent("Пройдено", "{\"Глава3\":\"Коридор\"}");
                                game.setScreen(new Load(game));
                            }
                        }, 2);
                        break;
                }
                return false;
            }
        });

        // The listeners above read group only when tapped, so it can be created after them.
        group = new Group();
        group.addActor(goStolov);
        group.addActor(goPrach);
        group.addActor(pash);
        group.addActor(goEx);
        // The signal hotspot joins the room only once hud's SignalLvl3 flag is set.
        if (game.hud.getSignalLvl3()) group.addActor(sig);

        // On the first visit these groups stay out of glGroup until the intro is closed in case 0.
        if (!game.hud.getFirstLvl3()) {
            glGroup.addActor(group);
            glGroup.addActor(groupIntrf);
        }
        glGroup.addActor(invizButon);
        // Первый визит: вступление, сцена вырастает из центра, булавка выдаётся в case 0.
        if (game.hud.getFirstLvl3()) {
            // Cleared at once, so leaving and returning does not replay the intro.
            game.hud.setFirstLvl3(false);
            game.hud.setSostInviz(0);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("nach3"));
            glGroup.addActor(dialogWind);
            invizButon.setPosition(0, 0);
            // The room starts at scale 0 and grows from the centre to full size over 1.5 s.
            glGroup.setScale(0, 0);
            glGroup.setOrigin(427, 240);
            glGroup.addAction(Actions.scaleTo(1, 1, 1.5f));
        }
    }

    // Записка из тайника (ListMal 12) с диалогом, состояние 1.
    private void showPash() {
        if (game.hud.getVoice()) rust.play();
        groupIntrf.setVisible(false);
        group.setVisible(false);
        invizButon.setPosition(0, 0);
        // State 1 tells the catcher to remove the note as well as the dialog.
        game.hud.setSostInviz(1);
        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("pashd"));
        stage.addActor(dialogWind);
        listMal = new ListMal(game, 12);
        // Added after the dialog, so the note draws above it; case 1 removes both.
        stage.addActor(listMal);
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
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
        animObj.toFront();

        // Флаги ставят ZamokPashalka и SlotActor; сброс до показа, чтобы окно открылось один раз.
        if (game.hud.getPashZam() && game.hud.getPashDial()) {
            game.hud.setPashDial(false);
            showPash();
        }
        // Same popup steps as the other state-7 lines, with the bomk text.
        if (game.hud.getPrimBomDial()) {
            game.hud.setPrimBomDial(false);
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(7);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("bomk"));
            stage.addActor(dialogWind);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Keeps the 854x480 world stretched over the new window size.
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
        // Предметы записываются в hud первыми, до разборки актёров.
        invent.itemsToHUD(game);
        bg.remove();
        // The stage is disposed before the remaining actors are detached from their parents.
        stage.dispose();
        animObj.remove();
        pechater.remove();
        home.remove();
        monitLvl3.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();
    }
}
