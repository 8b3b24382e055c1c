/*
 * Runs one location of a point-and-click escape game as a libGDX Screen. It lays out a background,
 * the location text, the inventory, a home button and six scene buttons on an 854x480 stretched
 * stage. Most buttons leave for another screen, and each such exit calls dispose first. On show it
 * records position 9 and checks the monster from the shared hud. The player dies if the monster is
 * here, the monster moves when a step counter hits its limit, and a warning dialog opens if it
 * stands at 6 or 8. An invisible button parked off-screen becomes a full-screen catcher while an
 * overlay is open, and acts on the hud's sostInviz state.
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

public class S9 implements Screen {

    /**
     * Holds the six scene buttons built in Nafigate; it is hidden while a diary, dialog or death
     * scene covers the location.
     */
    private Group group;
    private Group groupIntrf;
    /**
     * Parked at x=854, just past the right edge of the 854-wide world, when idle; moved to 0,0 to
     * catch the next tap on an overlay.
     */
    private InvizButon invizButon;
    private DialogWind dialogWind;
    private Dnevnik diary;
    private MonsPo monsPo;
    /**
     * Root group added to the stage; children draw in the order they were added, so later actors
     * sit on top.
     */
    private Group glGroup;
    private BackGround bg;
    private Stage stage;
    private AnimObj animObj;
    private Viewport gameport;
    private OrthographicCamera gamecam;
    private Pechater pechater;
    private Invent invent;
    private Sound shag, rust;
    private Button2Texture home;
    private ButtonGame goS6, goS8, kran, goEnd, diaryButton, diaryButton2;
    /**
     * Used only as the tag text in the show() log line.
     */
    private String lname = "S9";

    EscapeFromPrison game;

    public S9(EscapeFromPrison escapeGame) {

        this.game = escapeGame;

        gamecam = new OrthographicCamera();
        // All positions below are in these 854x480 world units, stretched to the window whatever
        // its aspect ratio.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        // Frame duration is a quarter second; render() pulls this actor to the front of glGroup
        // every frame.
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 1 / 4f);

        bg = new BackGround(Assets.manager.get("levels/c6/9.jpg", Texture.class));

        // Location description text, keyed "sl9"; the diary buttons swap it for "stranic" and
        // state 1 restores it.
        pechater = new Pechater(game, game.myBundle.get("sl9"));
        pechater.textPosition = "location";

        invent = new Invent(game);
        invent.setPosition(10, 387);
        // Fills the slots from game state; dispose() writes them back with itemsToHUD so the next
        // screen sees the same items.
        invent.setSlotItems(game);

        shag = Assets.manager.get("muz/hlup.mp3", Sound.class);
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
                // Shows the pressed texture and clears the input processor, so no other tap is
                // handled during the 0.2 s delay.
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        // The hud is reset and the stage disposed before the chapter 6 assets are
                        // unloaded, so nothing here draws with unloaded textures.
                        game.hud.ResetParam();
                        dispose();

                        Assets.UnLoadChapter6();

                        game.setScreen(new LevelSelect(game));


                    }
                }, 0.2f);
                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // drag for it; every listener here does the same.
                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf = new Group();
        groupIntrf.addActor(invent);


        // Must run after groupIntrf exists, because Nafigate adds it to glGroup, and before
        // animObj is added, so animObj starts above the buttons.
        Nafigate();

        glGroup.addActor(animObj);

        stage.addActor(glGroup);

    }


    private void Nafigate() {
        // Arrow at 350,210 turned 180 degrees; the moveTo drops it 10 units over 9.9 s with a
        // bounce easing, and the other buttons follow the same pattern.
        goS6 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 350, 210, game);
        goS6.setOrigin(goS6.getWidth()/2, goS6.getHeight()/2);
        goS6.setRotation(180);
        goS6.addAction(Actions.moveTo(350, 200, 9.9f, Interpolation.bounceIn));
        goS6.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The step sound plays only when the hud voice flag is on, and it starts before
                // the screen is disposed.
                if (game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new S6(game));
                return false;
            }
        });
        goS8 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 350, 55, game);
        goS8.setOrigin(goS8.getWidth()/2, goS8.getHeight()/2);
        goS8.setRotation(0);
        goS8.addAction(Actions.moveTo(350, 45, 9.9f, Interpolation.bounceIn));
        goS8.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new S8(game));
                return false;
            }
        });
        kran = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 90, 140, game);
        kran.setOrigin(kran.getWidth()/2, kran.getHeight()/2);
        kran.setRotation(240);
        kran.addAction(Actions.moveTo(90, 130, 9.9f, Interpolation.bounceIn));
        kran.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Opens K68 without the step sound, unlike the arrow exits.
                dispose();
                game.setScreen(new K68(game));
                return false;
            }
        });
        goEnd = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 650, 255, game);
        goEnd.setOrigin(goEnd.getWidth()/2, goEnd.getHeight()/2);
        goEnd.setRotation(80);
        goEnd.addAction(Actions.moveTo(650, 245, 9.9f, Interpolation.bounceIn));
        goEnd.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                // The hud's getProshel flag chooses the exit: End61 when set, otherwise the death
                // End screen with the "upal" text.
                if (game.hud.getProshel()) {
                    dispose();
                    game.setScreen(new End61(game));
                } else {
                    dispose();
                    // A death event is reported through the action resolver only when
                    // appmetrikaState is on.
                    if (game.appmetrikaState)
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Упал\"}");
                    game.setScreen(new End(game, game.myBundle.get("upal")));
                }
                return false;
            }
        });
        diaryButton = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 470, 70, game);
        diaryButton.setOrigin(diaryButton.getWidth() / 2, diaryButton.getHeight() / 2);
        diaryButton.setRotation(20);
        diaryButton.addAction(Actions.moveTo(470, 60, 9.9f, Interpolation.bounceIn));
        diaryButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Opens diary page 5: hides the location buttons and inventory, and sets sostInviz
                // to 1 so the next invisible-button tap runs the close branch.
                groupIntrf.setVisible(false);
                group.setVisible(false);
                pechater.remove();

                game.hud.setSostInviz(1);

                diary = new Dnevnik(game, 5);
                glGroup.addActor(diary);

                // The old text actor was removed just above, so only one Pechater stays in
                // glGroup.
                pechater = new Pechater(game, game.myBundle.get("stranic"));
                pechater.textPosition = "location";
                glGroup.addActor(pechater);

                // Moving to 0,0 and to the front lets the invisible button cover the diary and
                // take the closing tap.
                invizButon.setPosition(0, 0);
                invizButon.toFront();

                return false;
            }
        });
        diaryButton2 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 470, 170, game);
        diaryButton2.setOrigin(diaryButton2.getWidth() / 2, diaryButton2.getHeight() / 2);
        diaryButton2.setRotation(320);
        diaryButton2.addAction(Actions.moveTo(470, 160, 9.9f, Interpolation.bounceIn));
        diaryButton2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                groupIntrf.setVisible(false);
                group.setVisible(false);
                pechater.remove();

                game.hud.setSostInviz(1);

                // Same flow as diaryButton, but opens page 13.
                diary = new Dnevnik(game, 13);
                glGroup.addActor(diary);

                pechater = new Pechater(game, game.myBundle.get("stranic"));
                pechater.textPosition = "location";
                glGroup.addActor(pechater);

                invizButon.setPosition(0, 0);
                invizButon.toFront();

                return false;
            }
        });

        invizButon = new InvizButon(game);
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // State 0 closes the dialog and adds the bulavka item, 1 closes the diary and
                // restores the "sl9" text, 7 closes the monster-nearby dialog, and 12 ends in the
                // guard death screen. Any other value, such as 666 during the monster scene, does
                // nothing, so the full-screen button just swallows taps.
                switch (game.hud.getSostInviz()) {
                    case 0:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        // Adds the bulavka item to the inventory once the dialog is dismissed.
                        invent.getItem(ItemList.bulavka);
                        break;
                    case 1:
                        pechater.remove();
                        pechater = new Pechater(game, game.myBundle.get("sl9"));
                        pechater.textPosition = "location";
                        glGroup.addActor(pechater);
                        groupIntrf.setVisible(true);
                        diary.remove();
                        invizButon.setPosition(854, 0);
                        diary.remove();
                        group.setVisible(true);
                        break;
                    case 7:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 12:
                        dispose();
                        if (game.appmetrikaState)
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Охрана\"}");
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Add order sets draw order inside this group.
        group = new Group();
        group.addActor(goS8);
        group.addActor(goS6);
        group.addActor(diaryButton);
        group.addActor(diaryButton2);
        group.addActor(kran);
        group.addActor(goEnd);

        // invizButon is added last so it sits above the buttons and inventory whenever it is moved
        // on-screen.
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(invizButon);

    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key keeps Android's back button from closing the app while this screen
        // is active.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);

        // The previous position is saved before it is set to 9; MostrContact passes both to the
        // monster when it relocates.
        game.hud.setOldPositionPlayer(game.hud.getPositionPlayer());
        game.hud.setPositionPlayer(9);

        // Runs every time the screen is shown, so each arrival here counts as one monster step.
        MostrContact();
    }
    // Checks whether the monster is in this location or adjacent to it
    private void MostrContact() {
        // Monster already at 9: every control is hidden, the death animation plays, and the End
        // screen follows after a delay.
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
            // 666 matches no case in the invisible button's switch, so taps are ignored while the
            // timer runs.
            game.hud.setSostInviz(666);
            monsPo = new MonsPo(game);
            stage.addActor(monsPo);
            monsPo.ScrPlay();
            // The 4 s delay gives MonsPo's animation time to play before the screen is disposed.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    if (game.appmetrikaState)
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Монстр\"}");
                    game.setScreen(new End(game, game.myBundle.get("mons")));
                }
            }, 4f);
        } else {
            // Counts arrivals without contact. For example, with getPredelPered at 3 and the
            // counter at 2, this arrival makes it 3, so the monster moves and the counter resets
            // to 0.
            game.hud.setDviMonstr(game.hud.getDviMonstr() + 1);
            if (game.hud.getDviMonstr() == game.hud.getPredelPered()) {
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("Монстр изменил положение");
                System.out.println("-----------------------------------------------------------------------------------------");
                // NewMonstr gets the previous and current player positions to choose the monster's
                // new place.
                game.hud.monster.NewMonstr(game.hud.getOldPositionPlayer(), game.hud.getPositionPlayer());
                game.hud.setDviMonstr(0);
            } else {
                // 6 and 8 are the locations the goS6 and goS8 arrows lead to, so the monster is
                // one step away; this check is skipped on the turn it relocates.
                if (game.hud.monster.getMpos() == 6 || game.hud.monster.getMpos() == 8) {
                    System.out.println("-----------------------------------------------------------------------------------------");
                    System.out.println("МОНСТР РЯДОМ");
                    System.out.println("-----------------------------------------------------------------------------------------");
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    // State 7 makes the next invisible-button tap remove this dialog and show the
                    // controls again.
                    game.hud.setSostInviz(7);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 1 / 5f, game.myBundle.get("barm"), game.myBundle.get("mrad"));
                    // The dialog goes on the stage rather than glGroup, so it draws above
                    // everything in glGroup, animObj included.
                    stage.addActor(dialogWind);
                }
            }
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Uses the frame time from Gdx.graphics, the same value passed in as delta.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }
        // toFront reorders only within glGroup, keeping animObj above the diary and text actors
        // added later, but not above actors added straight to the stage.
        animObj.toFront();
    }

    @Override
    public void resize(int width, int height) {
        // The camera is not re-centred on resize, so the view relies on the camera's starting
        // position.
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
        // Items are copied back to the hud first, while the inventory actor still exists, before
        // the stage and actors are torn down.
        invent.itemsToHUD(game);
        bg.remove();
        // Frees the stage's batch; every exit calls this before setScreen, so the stage is not
        // drawn afterwards.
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
