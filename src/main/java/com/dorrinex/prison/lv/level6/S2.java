/*
 * A libGDX screen for one location in chapter 6, built once in the constructor as a scene2d stage.
 * Everything hangs under glGroup: a background, a Pechater text actor, a home button, navigation
 * and action buttons in group, the inventory in groupIntrf, and an InvizButon. Each time the
 * screen is shown it records the player's position as 2 and checks the monster held in game.hud.
 * Touches on the InvizButon are routed by the numeric state in game.hud.getSostInviz(), which the
 * buttons and the monster check set before they bring it onto the screen.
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

/**
 * Screen for location number 2. It leaves by disposing itself and then passing a newly built
 * screen to game.setScreen.
 */
public class S2 implements Screen {

    /**
     * Tag written to the log in show().
     */
    private String lname = "S2";

    private OrthographicCamera gamecam;
    /**
     * Stretches the fixed 854x480 world to whatever window size resize() passes in, so the button
     * coordinates below stay the same on every screen.
     */
    private Viewport gameport;
    private Stage stage;
    EscapeFromPrison game;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound shag;
    private Sound rust;
    /**
     * goS1, goS3 and goS5 lead to screens S1, S3 and S5, kran opens K61, and dnev and dnev2 each
     * open a Dnevnik page.
     */
    private ButtonGame goS1, goS3, goS5, dnev, dnev2, kran;
    /**
     * glGroup is the root under the stage, group holds the scene buttons, and groupIntrf holds the
     * inventory, so each can be hidden as one unit.
     */
    private Group glGroup, group, groupIntrf;
    private Button2Texture home;

    /**
     * Parked at x = 854, just past the right edge of the view so it cannot be touched. Moving it
     * to 0,0 brings it into view, where it handles the next touch.
     */
    private InvizButon invizButon;

    private MonsPo monsPo;
    private DialogWind dialogWind;
    private Dnevnik dnevnik;

    /**
     * Assets must already be loaded in Assets.manager, since every texture, atlas and sound is
     * fetched with get() rather than loaded here.
     */
    public S2(EscapeFromPrison game) {
        this.game = game;

        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854f, 480f, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c6/2.jpg", Texture.class));
        // Starts with the "sl2" bundle text. The other handlers swap this actor for a new one
        // whenever the text changes.
        pechater = new Pechater(game, game.myBundle.get("sl2"));
        pechater.textPosition = "location";
        invent = new Invent(game);
        invent.setPosition(10, 387);
        invent.setSlotItems(game);
        shag = Assets.manager.get("muz/hlup.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);

        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        // Clearing the input processor first blocks any further touches during the 0.2-second
        // delay. After the delay the hud is reset, this screen is disposed, the chapter 6 assets
        // are unloaded and LevelSelect takes over.
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        S2.this.game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter6();
                        S2.this.game.setScreen(new LevelSelect(S2.this.game));
                    }
                }, 0.2f);
                // Returning false means the listener does not claim the touch, so scene2d sends it
                // no later touchUp.
                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf = new Group();
        groupIntrf.addActor(invent);


        // Must run after glGroup exists, because it adds group, groupIntrf and invizButon to it.
        Nafigate();


        // Added last so it draws above everything else in glGroup. render() also brings it back to
        // the front each frame.
        glGroup.addActor(animObj);
        stage.addActor(glGroup);

    }

    /**
     * Builds the scene buttons and the InvizButon and adds them to glGroup. The listeners for dnev
     * and dnev2 refer to group, which is only created at the end of this method; that works
     * because a listener can only run after construction has finished.
     */
    private void Nafigate() {

        goS1 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 380, 50, game);
        goS1.setOrigin(goS1.getWidth() / 2, goS1.getHeight() / 2);
        goS1.setRotation(0);
        // Each button drops 10 units over 9.9 seconds with a bounce. For example, goS1 moves from
        // y = 50 to y = 40.
        goS1.addAction(Actions.moveTo(380, 40, 9.9f, Interpolation.bounceIn));
        goS1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())
                    shag.play();
                // dispose() runs before the next screen is created, so this stage's actors are
                // removed and the inventory has been copied to the hud first.
                dispose();
                game.setScreen(new S1(game));
                return false;
            }
        });

        goS3 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 250, 250, game);
        goS3.setOrigin(goS3.getWidth() / 2, goS3.getHeight() / 2);
        // A rotation of 180 points this arrow the opposite way to goS1, whose rotation is 0.
        goS3.setRotation(180);
        goS3.addAction(Actions.moveTo(250, 240, 9.9f, Interpolation.bounceIn));
        goS3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())
                    shag.play();
                dispose();
                game.setScreen(new S3(game));
                return false;
            }
        });

        goS5 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 470, 240, game);
        goS5.setOrigin(goS5.getWidth() / 2, goS5.getHeight() / 2);
        goS5.setRotation(160);
        goS5.addAction(Actions.moveTo(470, 230, 9.9f, Interpolation.bounceIn));
        goS5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.hud.getVoice())
                    shag.play();
                dispose();
                game.setScreen(new S5(game));
                return false;
            }
        });

        kran = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 170, game);
        kran.setOrigin(kran.getWidth() / 2, kran.getHeight() / 2);
        kran.setRotation(160);
        kran.addAction(Actions.moveTo(720, 160, 9.9f, Interpolation.bounceIn));
        kran.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Unlike the arrows, this button plays no step sound before switching to K61.
                dispose();
                game.setScreen(new K61(game));
                return false;
            }
        });


        dnev = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 170, 140, game);
        dnev.setOrigin(dnev.getWidth() / 2, dnev.getHeight() / 2);
        dnev.setRotation(320);
        dnev.addAction(Actions.moveTo(170, 130, 9.9f, Interpolation.bounceIn));
        dnev.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Hides the scene and inventory, then sets state 1 so that the next InvizButon
                // touch undoes all of this.
                groupIntrf.setVisible(false);
                group.setVisible(false);
                pechater.remove();
                game.hud.setSostInviz(1);

                // The argument picks which Dnevnik page is shown: 1 here and 11 for dnev2.
                dnevnik = new Dnevnik(game, 1);
                glGroup.addActor(dnevnik);
                pechater = new Pechater(game, game.myBundle.get("stranic"));
                pechater.textPosition = "location";
                glGroup.addActor(pechater);

                // Moving the InvizButon to 0,0 and to the front lets it receive the closing touch
                // above the Dnevnik.
                invizButon.setPosition(0, 0);
                invizButon.toFront();
                return false;
            }
        });

        dnev2 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 580, 70, game);
        dnev2.setOrigin(dnev2.getWidth() / 2, dnev2.getHeight() / 2);
        dnev2.setRotation(20);
        dnev2.addAction(Actions.moveTo(580, 60, 9.9f, Interpolation.bounceIn));
        dnev2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                groupIntrf.setVisible(false);
                group.setVisible(false);
                pechater.remove();
                game.hud.setSostInviz(1);

                // Same steps as dnev, with page 11 instead of 1.
                dnevnik = new Dnevnik(game, 11);
                glGroup.addActor(dnevnik);
                pechater = new Pechater(game, game.myBundle.get("stranic"));
                pechater.textPosition = "location";
                glGroup.addActor(pechater);

                invizButon.setPosition(0, 0);
                invizButon.toFront();
                return false;
            }
        });


        invizButon = new InvizButon(game);
        // Start off-screen; handlers move it to 0,0 only when a state is waiting to be closed.
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // States not listed here fall through and do nothing, including 666, which the
                // monster contact sets while the death sequence plays.
                switch (game.hud.getSostInviz()) {
                    case 0:

                        // Restores the scene after a dialog, re-adds group and groupIntrf to
                        // glGroup, and gives the player the bulavka item.
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);

                        group.setPosition(0, 0);
                        invent.getItem(ItemList.bulavka);

                        break;
                    case 1:
                        // Undoes the dnev or dnev2 view. The page text is replaced with the
                        // location's "sl2" text, and the inventory and buttons are shown again.
                        pechater.remove();
                        pechater = new Pechater(game, game.myBundle.get("sl2"));
                        pechater.textPosition = "location";
                        glGroup.addActor(pechater);

                        groupIntrf.setVisible(true);
                        dnevnik.remove();
                        invizButon.setPosition(854, 0);
                        dnevnik.remove();
                        group.setVisible(true);
                        break;
                    // Closes the "monster near" dialog that MostrContact opens with state 7.
                    case 7:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    // Ends the game: an analytics event is sent only when game.appmetrikaState is
                    // set, and then the End screen shows the "zaspripop" text.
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

        // Order sets the draw order: the scene buttons first, then the inventory, then the
        // InvizButon on top.
        group = new Group();
        group.addActor(goS1);
        group.addActor(goS3);
        group.addActor(goS5);
        group.addActor(dnev);
        group.addActor(dnev2);
        group.addActor(kran);
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(invizButon);
    }

    // Ends the game if the monster is on the player's spot, otherwise moves it or warns when it is near
    private void MostrContact() {
        // Both positions are plain numbers. show() has just set the player to 2, so contact means
        // the monster is also at 2.
        if (game.hud.getPositionPlayer() == game.hud.monster.getMpos()) {
            System.out.println("-----------------------------------------------------------------------------------------");
            System.out.println("ВАС СОЖРАЛ МОНСТР");
            System.out.println("-----------------------------------------------------------------------------------------");

            groupIntrf.setVisible(false);
            group.setVisible(false);
            pechater.setVisible(false);
            home.setVisible(false);

            // The whole interface is hidden and state 666 is set. The InvizButon is then moved to
            // 0,0 and, because 666 has no case, touches on it do nothing while MonsPo plays.
            bg.setStDark(3);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(666);

            monsPo = new MonsPo(game);
            stage.addActor(monsPo);
            monsPo.ScrPlay();

            // After 4 seconds the screen is disposed and the End screen with the "mons" text
            // replaces it.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    if (game.appmetrikaState) {
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Монстр\"}");
                    }
                    game.setScreen(new End(game, game.myBundle.get("mons")));
                }
            }, 4f);

        } else {
            // Counts screen changes since the monster last moved. For example, if getPredelPered()
            // returns 3 and the count was 2, it becomes 3, equals the limit, and the monster is
            // moved and the count reset to 0.
            game.hud.setDviMonstr(game.hud.getDviMonstr() + 1);
            if (game.hud.getDviMonstr() == game.hud.getPredelPered()) {
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("Монстр изменил положение");
                System.out.println("-----------------------------------------------------------------------------------------");
                // The new monster position is derived from both the previous and the current
                // player position.
                game.hud.monster.NewMonstr(game.hud.getOldPositionPlayer(), game.hud.getPositionPlayer());
                game.hud.setDviMonstr(0);
            } else {
                // Positions 1, 3 and 5 are the same numbers as the S1, S3 and S5 screens this one
                // links to. A monster at any of them triggers the warning dialog and state 7.
                if (game.hud.monster.getMpos() == 1 || game.hud.monster.getMpos() == 3 || game.hud.monster.getMpos() == 5) {
                    System.out.println("-----------------------------------------------------------------------------------------");
                    System.out.println("МОНСТР РЯДОМ");
                    System.out.println("-----------------------------------------------------------------------------------------");
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(7);
                    // Added to the stage, not to glGroup, so it draws above the whole glGroup
                    // tree.
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("mrad"));
                    stage.addActor(dialogWind);
                }
            }
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        // Saves the old position before overwriting it, because MostrContact passes both to
        // NewMonstr.
        game.hud.setOldPositionPlayer(game.hud.getPositionPlayer());
        game.hud.setPositionPlayer(2);

        // Runs on every show, so each arrival here advances or checks the monster once.
        MostrContact();

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Advances actions such as the bouncing buttons and the MonsPo sequence, using the frame
        // time from Gdx.graphics.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
        // Actors added later, such as Dnevnik and the new Pechater, would otherwise cover animObj.
        animObj.toFront();
    }

    @Override
    public void resize(int width, int height) {
        // The camera is not recentred here; the StretchViewport maps the 854x480 world onto the
        // new window size.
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
        // Copies the inventory into the hud before the actors go away, so the items carry over to
        // the next screen.
        invent.itemsToHUD(game);
        bg.remove();

        // Disposes the stage and its batch; the remove() calls that follow detach the actors from
        // their parents.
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
