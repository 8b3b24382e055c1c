/*
 * Builds and runs one location of chapter 6 on a stretched 854x480 stage. The stage holds a
 * background, a Pechater text, an inventory bar, navigation arrows, two buttons that open Dnevnik
 * and a home button, with an animated overlay kept on top. On show it records the player's move to
 * position 8 in game.hud and checks the monster. If the positions match, a death sequence plays
 * and the game switches to End; otherwise a move counter may relocate the monster or a warning
 * dialog may open. Overlays hide the interface groups and pull a full-screen invisible button to
 * the origin, whose handler branches on game.hud's sostInviz state to undo them.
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

public class S8 implements Screen {

    /**
     * Screen name written to the log in show().
     */
    private String lname="S8";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
 private Sound shag, rust;
    /**
     * glGroup is the root added to the stage; group holds the navigation and interaction buttons
     * and groupIntrf holds the inventory, so each can be hidden as a unit while an overlay is up.
     */
    private Group group, glGroup, groupIntrf;
    private Button2Texture home;
    private ButtonGame goS5, goS7, goS9, kran;
    private ButtonGame dnev, dnev2;
    /**
     * Kept at x=854, just past the right edge of the 854-wide world, until an overlay needs
     * dismissing; then it is moved to the origin to catch the next tap anywhere on screen.
     */
    private InvizButon invizButon;
    private DialogWind dialogWind;
    private Dnevnik dnevnik;
 private MonsPo monsPo;

    public S8(final EscapeFromPrison game){
        this.game=game;
        gamecam=new OrthographicCamera();
        // StretchViewport maps the fixed 854x480 world onto any window size, so every position in
        // this class is in those world units.
        gameport=new StretchViewport(854,480,gamecam);
        stage=new Stage(gameport);
     animObj=new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);
     bg=new BackGround(Assets.manager.get("levels/c6/8.jpg", Texture.class));
        pechater=new Pechater(game, game.myBundle.get("sl" + 8));
        pechater.textPosition = "location";

        invent=new Invent(game);
        invent.setPosition(10,387);
        // Fills the slots from game, the counterpart of invent.itemsToHUD(game) in dispose().
        invent.setSlotItems(game);
       shag = Assets.manager.get("muz/hlup.mp3", Sound.class);

        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        // Add order is draw order: bg first, then pechater and home; Nafigate appends group,
        // groupIntrf and invizButon, and animObj goes last so it is drawn over them.
        glGroup=new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);
        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Input is cut before the 0.2 s delay so no other button can fire while the screen
                // is leaving.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        // Teardown order: hud parameters are reset, this screen is disposed while
                        // the chapter's assets are still loaded, and only then are chapter 6
                        // assets unloaded before LevelSelect is built.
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
        groupIntrf=new Group();
        groupIntrf.addActor(invent);
        Nafigate();
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }
    private void Nafigate(){
        goS5 = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("arrow"), 360, 300, game);
        goS5.setOrigin(goS5.getWidth() / 2, goS5.getHeight() / 2);
        goS5.setRotation(230);
        // Each arrow eases 10 units down over 9.9 s with bounceIn; the action runs once and is not
        // repeated.
        goS5.addAction(Actions.moveTo(360, 290, 9.9f, Interpolation.bounceIn));
        goS5.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (game.hud.getVoice()) {
                    shag.play();
                }
                // dispose() runs before the new screen is set, so the inventory is handed back to
                // game.hud while this stage still exists.
                dispose();
                game.setScreen(new S5(game));
                return false;
            }

        });
        goS7 = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("arrow"), 450, 55, game);
        goS7.setOrigin(goS7.getWidth() / 2, goS7.getHeight() / 2);
        goS7.setRotation(0);
        goS7.addAction(Actions.moveTo(450, 45, 9.9f, Interpolation.bounceIn));
        goS7.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    shag.play();
                }
                dispose();
                game.setScreen(new S7(game));
                return false;
            }

        });
        goS9 = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("arrow"), 600, 260, game);
        goS9.setOrigin(goS9.getWidth() / 2, goS9.getHeight() / 2);
        goS9.setRotation(180);
        goS9.addAction(Actions.moveTo(600, 250, 9.9f, Interpolation.bounceIn));
        goS9.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    shag.play();
                }
                dispose();
                game.setScreen(new S9(game));
                return false;
            }

        });
        kran = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"), 750, 180, game);
        kran.setOrigin(kran.getWidth() / 2, kran.getHeight() / 2);
        kran.setRotation(140);
        kran.addAction(Actions.moveTo(750, 170, 9.9f, Interpolation.bounceIn));
        // Opens K67 without the step sound the arrows play.
        kran.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new K67(game));
                return false;
            }
        });
        dnev = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("loopa"), 640, 70, game);
        dnev.setOrigin(dnev.getWidth() / 2, dnev.getHeight() / 2);
        dnev.setRotation(20);
        dnev.addAction(Actions.moveTo(640, 60, 9.9f, Interpolation.bounceIn));
        dnev.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Opening Dnevnik hides both interface groups, swaps the location text for the
                // "stranic" text and sets sostInviz to 1 so the next tap on invizButon takes the
                // restore branch.
                groupIntrf.setVisible(false);
                group.setVisible(false);
                pechater.remove();
                game.hud.setSostInviz(1);
                dnevnik = new Dnevnik(game, 9);
                glGroup.addActor(dnevnik);
                pechater = new Pechater(game, game.myBundle.get("stranic"));
                pechater.textPosition = "location";
                glGroup.addActor(pechater);
                // Moved over the whole screen and raised above Dnevnik so it receives the dismiss
                // tap.
                invizButon.setPosition(0, 0);
                invizButon.toFront();
                return false;
            }
        });
        dnev2 = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("loopa"), 280, 50, game);
        dnev2.setOrigin(dnev2.getWidth() / 2, dnev2.getHeight() / 2);
        dnev2.setRotation(320);
        dnev2.addAction(Actions.moveTo(280, 40, 9.9f, Interpolation.bounceIn));
        dnev2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                groupIntrf.setVisible(false);
                group.setVisible(false);
                pechater.remove();
                game.hud.setSostInviz(1);
                // Same as dnev except that Dnevnik is given 12 instead of 9.
                dnevnik = new Dnevnik(game, 12);
                glGroup.addActor(dnevnik);
                pechater = new Pechater(game, game.myBundle.get("stranic"));
                pechater.textPosition = "location";
                glGroup.addActor(pechater);
                invizButon.setPosition(0, 0);
                invizButon.toFront();
                return false;
            }
        });
        // Created after the dnev listeners that use it; they only read the field when touched, by
        // which time it is set.
        invizButon = new InvizButon(game);
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Branches on the state last written to game.hud; 666, set by MostrContact during
                // the death sequence, matches no case, so taps do nothing until the timer switches
                // screens.
                switch (game.hud.getSostInviz()) {
                    case 0:
                        // Case 0 restores the interface by re-adding both groups to glGroup, which
                        // moves them to the end of its child list, and gives the player
                        // ItemList.bulavka.
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        invent.getItem(ItemList.bulavka);
                        break;
                    case 1:
                        // Case 1 closes Dnevnik: the location text from key "sl8" is rebuilt and
                        // the groups hidden by dnev or dnev2 are shown again.
                        pechater.remove();
                        pechater = new Pechater(game, game.myBundle.get("sl" + 8));
                        pechater.textPosition = "location";
                        glGroup.addActor(pechater);
                        groupIntrf.setVisible(true);
                        dnevnik.remove();
                        invizButon.setPosition(854, 0);
                        dnevnik.remove();
                        group.setVisible(true);
                        break;
                    case 7:
                        // Case 7 closes the warning dialog opened by MostrContact and shows the
                        // groups again.
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 12:
                        // Case 12 ends the game at the End screen, first sending an analytics
                        // event when game.appmetrikaState is true.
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
        // group is only assigned here, after the listeners that hide it are registered; they run
        // on touch, after Nafigate has returned.
        group=new Group();
        group.addActor(goS5);
        group.addActor(goS7);
        group.addActor(goS9);
        group.addActor(dnev);
        group.addActor(dnev2);
        group.addActor(kran);
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        // invizButon is added after both groups so that, once moved to the origin, it lies above
        // them.
        glGroup.addActor(invizButon);

    }

    /**
     * Called once per visit from show(), after the position update. With the monster at 8,
     * everything is hidden, bg is darkened with setStDark(3), MonsPo plays and End follows after 4
     * s. Otherwise the move counter goes up by one. When it reaches getPredelPered (say a limit of
     * 3 with the counter at 2), the monster is moved through NewMonstr from the old and new player
     * positions and the counter resets to 0; no warning is shown on that visit.
     */
    private void MostrContact() {
        if (game.hud.getPositionPlayer() == game.hud.monster.getMpos()) {
            System.out.println("-----------------------------------------------------------------------------------------");
            System.out.println("ВАС СОЖРАЛ МОНСТР");
            System.out.println("-----------------------------------------------------------------------------------------");
            groupIntrf.setVisible(false);
            group.setVisible(false);
            pechater.setVisible(false);
            home.setVisible(false);
            bg.setStDark(3);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(666);
            monsPo = new MonsPo(game);
            stage.addActor(monsPo);
            monsPo.ScrPlay();
            // The 4 s delay lets the MonsPo animation play before the screen is replaced.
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
            game.hud.setDviMonstr(game.hud.getDviMonstr() + 1);
            if (game.hud.getDviMonstr() == game.hud.getPredelPered()) {
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("Монстр изменил положение");
                System.out.println("-----------------------------------------------------------------------------------------");
                game.hud.monster.NewMonstr(game.hud.getOldPositionPlayer(), game.hud.getPositionPlayer());
                game.hud.setDviMonstr(0);
            } else {
                // 5, 7 and 9 match the screens S5, S7 and S9 the arrows lead to; a monster there
                // opens the warning dialog and sets state 7 so the next invizButon tap closes it.
                if (game.hud.monster.getMpos() == 5 || game.hud.monster.getMpos() == 7 || game.hud.monster.getMpos() == 9) {
                    System.out.println("-----------------------------------------------------------------------------------------");
                    System.out.println("МОНСТР РЯДОМ");
                    System.out.println("-----------------------------------------------------------------------------------------");
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(7);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("mrad"));
                    // dialogWind and monsPo are added to the stage itself rather than glGroup, so
                    // they draw above the whole glGroup, animObj included.
                    stage.addActor(dialogWind);
                }
            }

        }
    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key keeps the platform back button from being passed on to the system
        // while this screen is shown.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        // The old position must be saved before 8 is written, since MostrContact passes both
        // values to NewMonstr.
        game.hud.setOldPositionPlayer(game.hud.getPositionPlayer());
        game.hud.setPositionPlayer(8);

        MostrContact();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Actions advance before drawing so the frame shows their updated state.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {}
        // Raised every frame after drawing, so actors added to glGroup later, such as Dnevnik or a
        // new pechater, end up under it from the next frame on.
        animObj.toFront();

    }
    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch for the new window size; no camera-centring flag is passed.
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
        // itemsToHUD runs first, while the inventory actor is still intact; the remaining calls
        // detach actors after stage.dispose().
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
