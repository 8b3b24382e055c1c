/*
 * Runs one room of chapter six: a fixed 854×480 stage with a background, location text, a home
 * button, an inventory strip and tappable buttons that move to other screens or start dialogs.
 * Actors are layered inside glGroup: navigation buttons sit in group, the inventory in groupIntrf,
 * and invizButon covers the screen whenever a dialog, diary or death sequence is open. Shared
 * progress flags live in game.hud, and the hud's invisible-button state number tells invizButon's
 * listener what to restore on the next tap. Each time the screen is shown, the player's position
 * is recorded and the monster check runs before any input arrives.
 */
package com.dorrinex.prison.lv.level6;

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
import com.dorrinex.prison.utils.Dnevnik;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.MonsPo;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;
import com.dorrinex.prison.utils.invent.ItemList;

public class S4 implements Screen {
    private Group group;
    private InvizButon invizButon;
    private String lname = "S4";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    /**
     * The arrow and action buttons below are built in Nafigate; their listeners each dispose this
     * screen before switching, so none of them may touch stage actors afterwards.
     */
    private ButtonGame goS1;//Стена1
    private ButtonGame kran;//осмотр крана
    private ButtonGame goS5;//Стена 5
    private ButtonGame goS7;//Стена 7
    private ButtonGame gen;//кнопка генератора
    private ButtonGame dnev;
    private Dnevnik dnevnik;
    private DialogWind dialogWind;
    private Sound shag;//звук шагов
    private Sound rust;
    private Group glGroup;
    private Button2Texture home;
    private Group groupIntrf;
    private MonsPo monsPo;

    public S4(final EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        // The virtual 854×480 area is stretched to any window size, so every hard-coded position
        // in this class is in those units.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c6/4.jpg", Texture.class));//задний фон
        pechater = new Pechater(game, game.myBundle.get("sl4"));//вывод текста
        pechater.textPosition = "location";
        invent = new Invent(game);// конструктор и установка позиции инвентаря
        // y is 820 - 433 = 387.
        invent.setPosition(10, 820 - 433);
        invent.setSlotItems(game);
        shag = (Sound) Assets.manager.get("muz/hlup.mp3", Sound.class);//шаги
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        //Блок общих акторов
        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);
        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 480 - 80 - 10);
        // Input is switched off first so no other tap can fire during the 0.2 second delay. Then
        // the hud parameters are reset, the stage is disposed, chapter six assets are unloaded and
        // the level list opens.
        home.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter6();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                return false;
            }
        });
        glGroup.addActor(home);
        groupIntrf = new Group();//консруктор группы интерфейса
        groupIntrf.addActor(invent);
        // Nafigate adds group, groupIntrf and invizButon to glGroup, so animObj, added next, is
        // drawn above them.
        Nafigate();
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }


    /**
     * Builds every room button and the invisible button. The listeners read group and invizButon,
     * which are assigned later in this method; that is fine because listeners only run on a tap,
     * after construction ends.
     */
    private void Nafigate() {
        goS1 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class)
                .findRegion("arrow"), 440, 50, game);
        goS1.setOrigin(goS1.getWidth() / 2, goS1.getHeight() / 2);
        goS1.setRotation(0);
        // Over 9.9 seconds the arrow drifts 10 units down with a bouncing ease; the other buttons
        // use the same pattern.
        goS1.addAction(Actions.moveTo(440, 50-10, 9.9f, Interpolation.bounceIn));//действие
        goS1.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())
                    shag.play();
                dispose();
                game.setScreen(new S1(game));
                return false;
            }
        });
        goS5 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class)
                .findRegion("arrow"), 400-150, 200-50, game);
        goS5.setOrigin(goS5.getWidth() / 2, goS5.getHeight() / 2);
        // Each arrow shares one region and is turned toward its destination by rotation about its
        // centre.
        goS5.setRotation(260);
        goS5.addAction(Actions.moveTo(400-150, 200-10-50, 9.9f, Interpolation.bounceIn));//действие
        goS5.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())
                    shag.play();
                dispose();
                game.setScreen(new S5(game));
                return false;
            }
        });
        goS7 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class)
                .findRegion("arrow"), 340, 290, game);
        goS7.setOrigin(goS7.getWidth() / 2, goS7.getHeight() / 2);
        goS7.setRotation(280);
        goS7.addAction(Actions.moveTo(340, 290, 9.9f, Interpolation.bounceIn));//действие
        goS7.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())
                    shag.play();
                dispose();
                game.setScreen(new S7(game));
                return false;
            }
        });
        kran = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class)
                .findRegion("use"), 730, 170, game);
        kran.setOrigin(kran.getWidth() / 2, kran.getHeight() / 2);
        kran.setRotation(140);
        kran.addAction(Actions.moveTo(730, 170-10, 9.9f, Interpolation.bounceIn));//действие
        kran.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new K63(game));
                return false;
            }
        });
        // gen is added to group only while getElectr7() is false, and it is removed from its
        // parent once the gloves branch runs.
        gen = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class)
                .findRegion("use"), 530, 200, game);
        gen.setOrigin(gen.getWidth() / 2, gen.getHeight() / 2);
        gen.setRotation(40);
        gen.addAction(Actions.moveTo(530, 200-10, 9.9f, Interpolation.bounceIn));//действие
        gen.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Three outcomes: without getZalilBenz() a dialog opens; with it and getPerch7()
                // the button goes and setGenerPer(true) is stored; with it but no gloves the
                // screen ends with the death text and, if enabled, an analytics event.
                if (!game.hud.getZalilBenz()) {
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    // State 7 tells invizButon's listener to close the dialog and show the buttons
                    // again.
                    game.hud.setSostInviz(7);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("bakpu"));
                    stage.addActor(dialogWind);
                } else {
                    if (game.hud.getPerch7()) { //Если перчатки надеты удаляем кнопку
                        gen.remove();
                        game.hud.setGenerPer(true);
                        groupIntrf.setVisible(false);
                        group.setVisible(false);
                        invizButon.setPosition(0, 0);
                        game.hud.setSostInviz(7);
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("pode"));
                        stage.addActor(dialogWind);
                    } else {
                        dispose();
                        if (game.appmetrikaState) {
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Ток\"}");
                        }
                        game.setScreen(new End(game, game.myBundle.get("tokded")));
                    }
                }
                return false;
            }
        });
        dnev = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class)
                .findRegion("loopa"), 170, 70, game);
        dnev.setOrigin(dnev.getWidth() / 2, dnev.getHeight() / 2);
        dnev.setRotation(20);
        dnev.addAction(Actions.moveTo(170, 60, 9.9f, Interpolation.bounceIn));//действие
        dnev.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                groupIntrf.setVisible(false);
                // The location text is swapped for the diary caption, and state 1 makes the next
                // invisible-button tap swap it back.
                group.setVisible(false);
                pechater.remove();
                game.hud.setSostInviz(1);
                dnevnik = new Dnevnik(game, 3);
                glGroup.addActor(dnevnik);
                pechater = new Pechater(game, game.myBundle.get("stranic"));
                pechater.textPosition = "location";
                glGroup.addActor(pechater);
                invizButon.setPosition(0, 0);
                // toFront keeps the invisible button above the newly added diary so it receives
                // the closing tap.
                invizButon.toFront();
                return false;
            }
        });
        //Блок невидимой кнопки
        invizButon = new InvizButon(game);
        // x = 854 is just past the right edge of the virtual width, which parks the button off
        // screen while it is idle.
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A state with no case, such as 666 set by the monster death, makes the tap do
                // nothing.
                switch (game.hud.getSostInviz()) {
                    case 0: {
                        groupIntrf.setPosition(0, 0);// включаем все элементы интерфейса
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        // addActor appends to glGroup's children, so both groups end up drawn
                        // after its other actors.
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        // This branch also gives the player the bulavka item.
                        invent.getItem(ItemList.bulavka);
                        break;
                    }
                    case 1: {
                        pechater.remove();
                        pechater = new Pechater(game, game.myBundle.get("sl4"));
                        pechater.textPosition = "location";
                        glGroup.addActor(pechater);
                        groupIntrf.setVisible(true);
                        dnevnik.remove();
                        invizButon.setPosition(854, 0);
                        dnevnik.remove();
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
                    // State 12 is not set in this class; it only has to arrive through game.hud.
                    case 12:
                        dispose();
                        if (game.appmetrikaState) {
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Охрана\"}");
                        }
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;
                }
                return false;
            }
        });
        // добавление актеров на стейдж по группам
        group = new Group();
        group.addActor(goS1);
        group.addActor(goS5);
        group.addActor(goS7);
        group.addActor(dnev);
        group.addActor(kran);
        //кнопка генератора только без электричества
        if(!game.hud.getElectr7())
        group.addActor(gen);
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(invizButon);
    }
    /**
     * Called from show after the position has been set to 4. Same position as the monster ends the
     * game after a 4 second animation; otherwise a move counter advances and the monster either
     * relocates or, if it is at 1, 5 or 7, a warning dialog opens.
     */
    private void MostrContact() {
        if (game.hud.getPositionPlayer() == game.hud.monster.getMpos()) {
            System.out.println("-----------------------------------------------------------------------------------------");
            System.out.println("ВАС СОЖРАЛ МОНСТР");
            System.out.println("-----------------------------------------------------------------------------------------");
            groupIntrf.setVisible(false);
            group.setVisible(false);
            // Every interactive layer is hidden and the background darkened, and state 666 leaves
            // the covering invisible button inert until the timer fires.
            pechater.setVisible(false);
            home.setVisible(false);
            bg.setStDark(3);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(666);
            monsPo = new MonsPo(game);
            stage.addActor(monsPo);
            monsPo.ScrPlay();
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    if (game.appmetrikaState) {
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Монстр\"}");
                    }
                    game.setScreen(new End(game, game.myBundle.get("mons")));
                }
            }, 4);
        } else {
            // For example, with getPredelPered() at 3 and the counter at 2, it becomes 3, the
            // monster is moved from the old and current positions, and the counter resets to 0.
            game.hud.setDviMonstr(game.hud.getDviMonstr() + 1);
            if (game.hud.getDviMonstr() == game.hud.getPredelPered()) {
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("Монстр изменил положение");
                System.out.println("-----------------------------------------------------------------------------------------");
                // No warning is shown on a move that relocates the monster, even if its new
                // position is 1, 5 or 7.
                game.hud.monster.NewMonstr(game.hud.getOldPositionPlayer(), game.hud.getPositionPlayer());
                game.hud.setDviMonstr(0);
            } else {
                // 1, 5 and 7 are the same numbers as the S1, S5 and S7 targets of the arrow
                // buttons.
                if ((game.hud.monster.getMpos() == 1) || (game.hud.monster.getMpos() == 5) || (game.hud.monster.getMpos() == 7)) {
                    System.out.println("-----------------------------------------------------------------------------------------");
                    System.out.println("МОНСТР РЯДОМ");
                    System.out.println("-----------------------------------------------------------------------------------------");
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(7);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("mrad"));
                    stage.addActor(dialogWind);
                }
            }
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // The back key is caught so the platform does not close the app from this screen.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        // The previous position must be saved before overwriting it, since the monster relocation
        // uses both values.
        game.hud.setOldPositionPlayer(game.hud.getPositionPlayer());
        game.hud.setPositionPlayer(4);
        MostrContact();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The stage is advanced with the frame time from Gdx.graphics rather than the delta
        // argument.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
        // Called every frame so the animation overlay stays above anything added to the stage
        // later, such as dialogs.
        animObj.toFront();
    }

    @Override
    public void resize(int width, int height) {
        // The camera is not re-centred; a stretch viewport fills the whole window, so no letterbox
        // offset arises.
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
        // Inventory contents are copied into the hud before the actors are torn down, so the next
        // screen can rebuild the slots.
        invent.itemsToHUD(game);
        bg.remove();
        // The stage is disposed before the remaining actors are detached from their parents.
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
