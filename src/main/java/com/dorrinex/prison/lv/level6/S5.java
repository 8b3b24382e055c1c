/*
 * Runs one location screen in chapter 6 on an 854×480 stretched stage, with a background, a text
 * printer, an inventory strip, a home button and touch buttons that lead to other screens or open
 * overlays. Every actor sits under glGroup. An invisible button normally parked off view at x=854
 * is moved to (0,0) whenever an overlay opens, and game.hud's "sostInviz" value tells its listener
 * which overlay to close on the next touch. On show the player's position is set to 5 and
 * MostrContact compares it with the monster's position kept in game.hud. That either ends the
 * game, moves the monster or shows a warning dialog. Every exit disposes this screen before the
 * next screen is set.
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

public class S5 implements Screen {
    /**
     * Shared game object; the hud state, text bundle and screen switching all go through it, so
     * values written here outlive this screen.
     */
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private ButtonGame arrowToS2Button, arrowToS4Button, arrowToS6Button,arrowToS8Button,diaryButton,kran,takeKey;
    private Pechater pechater;
    private Invent invent;
    private Sound shag,rust;
    /**
     * Holds the navigation and action buttons, hidden together while an overlay is open.
     */
    private Group group;
    /**
     * Holds only the inventory, hidden or shown together with group.
     */
    private Group groupIntrf;
    /**
     * Root group for every actor of the location, so dispose can detach it in one call.
     */
    private Group glGroup;
    private Button2Texture home;
    private InvizButon invizButon;
    private DialogWind dialogWind;
    private Dnevnik diary;
    private MonsPo monsPo;

    public S5(EscapeFromPrison game) {

        this.game = game;

        gamecam = new OrthographicCamera();
        // All coordinates in this class are in this 854×480 world, which is stretched to the
        // window regardless of aspect ratio.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj= new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);
        bg = new BackGround(Assets.manager.get("levels/c6/5.jpg", Texture.class));
        pechater = new Pechater(game, game.myBundle.get("sl5"));
        pechater.textPosition = "location";
        invent = new Invent(game);
        invent.setPosition(10, 387);
        invent.setSlotItems(game);

        shag = Assets.manager.get("muz/hlup.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);
        home = new Button2Texture(Assets.manager.get("home.png",Texture.class), Assets.manager.get("home1.png",Texture.class), game,"");
        home.setPosition(765,390);
        // Input is switched off for the 0.2 s delay so no other touch can start a screen change.
        // After the delay the hud is reset and this screen is disposed before the chapter 6 assets
        // it draws are unloaded and LevelSelect is shown.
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
                        Assets.UnLoadChapter6();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                // Returning false leaves the touch unhandled, so no touchUp or drag events follow
                // it; every listener in this class does the same.
                return false;
            }
        });
        glGroup.addActor(home);
        groupIntrf = new Group();
        groupIntrf.addActor(invent);
        // Must come after groupIntrf exists, because Nafigate adds it to glGroup; animObj is added
        // afterwards so it starts above everything in glGroup.
        Nafigate();
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }
    /**
     * Used only as the tag in the log line written by show.
     */
    private String lname= "S5";



    /**
     * Builds the buttons, the invisible button and the group that holds them. Each button pivots
     * around its centre and drifts from its start point to a target 10 units lower over 9.9 s with
     * a bounce. For example, arrowToS4Button starts at (380,55) and ends at (380,45).
     * arrowToS2Button's target equals its start, so it does not move.
     */
    private void Nafigate() {
        arrowToS2Button = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),220,290, game);
        arrowToS2Button.setOrigin(arrowToS2Button.getWidth() / 2, arrowToS2Button.getHeight() / 2);
        arrowToS2Button.setRotation(180);
        arrowToS2Button.addAction(Actions.moveTo  (220, 290, 9.9f, Interpolation.bounceIn));
        arrowToS2Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The step sound plays only when the hud voice flag is on; then this screen is
                // disposed and a new S2 screen is set.
                if (game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new S2(game));
                return false;
            }
        });
        arrowToS4Button = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),380,55, game);
        arrowToS4Button.setOrigin(arrowToS4Button.getWidth() / 2, arrowToS4Button.getHeight() / 2);
        arrowToS4Button.setRotation(0);
        arrowToS4Button.addAction(Actions.moveTo  (380, 45, 9.9f, Interpolation.bounceIn));
        arrowToS4Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new S4(game));
                return false;
            }
        });
        arrowToS6Button = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),300,125, game);
        arrowToS6Button.setOrigin(arrowToS6Button.getWidth() / 2, arrowToS6Button.getHeight() / 2);
        arrowToS6Button.setRotation(180);
        arrowToS6Button.addAction(Actions.moveTo  (300, 115, 9.9f, Interpolation.bounceIn));
        arrowToS6Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new S6(game));
                return false;
            }
        });
        arrowToS8Button = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),500,245, game);
        arrowToS8Button.setOrigin(arrowToS8Button.getWidth() / 2, arrowToS8Button.getHeight() / 2);
        arrowToS8Button.setRotation(110);
        arrowToS8Button.addAction(Actions.moveTo  (500, 235, 9.9f, Interpolation.bounceIn));
        arrowToS8Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) shag.play();
                dispose();
                game.setScreen(new S8(game));
                return false;
            }
        });
        // Unlike the arrows, this button plays no sound before switching to a new K64 screen.
        kran = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),700,150, game);
        kran.setOrigin(kran.getWidth() / 2, kran.getHeight() / 2);
        kran.setRotation(140);
        kran.addAction(Actions.moveTo  (700, 140, 9.9f, Interpolation.bounceIn));
        kran.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new K64(game));
                return false;
            }
        });
        takeKey = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"),600,50, game);
        takeKey.setOrigin(takeKey.getWidth() / 2, takeKey.getHeight() / 2);
        takeKey.setRotation(340);
        takeKey.addAction(Actions.moveTo(600, 40, 9.9f, Interpolation.bounceIn));
        takeKey.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                takeKey.remove();
                game.hud.setTakeKey(true);
                invent.getItem(ItemList.key);
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0, 0);
                game.hud.setSostInviz(7);
                dialogWind= new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",
                        TextureAtlas.class),0.2f,game.myBundle.get("barm"), game.myBundle.get("takekey"));
                stage.addActor(dialogWind);
                return false;
            }
        });

        // Opens the diary overlay in state 1. The printer is replaced with one showing the
        // "stranic" text, and the invisible button is raised above the diary that was just added
        // after it.
        diaryButton= new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),170,70,game);
        diaryButton.setOrigin(diaryButton.getWidth() / 2, diaryButton.getHeight() / 2);
        diaryButton.setRotation(20);
        diaryButton.addAction(Actions.moveTo(170, 60, 9.9f, Interpolation.bounceIn));
        diaryButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                groupIntrf.setVisible(false);
                group.setVisible(false);
                pechater.remove();
                game.hud.setSostInviz(1);
                diary =new Dnevnik(game,7);
                glGroup.addActor(diary);

                pechater = new Pechater(game, game.myBundle.get("stranic"));
                pechater.textPosition = "location";
                glGroup.addActor(pechater);
                invizButon.setPosition(0, 0);
                invizButon.toFront();
                return false;
            }
        });
        // x=854 is the right edge of the 854-wide world, so the button is out of view and
        // untouchable until an overlay moves it to (0,0).
        invizButon = new InvizButon(game);
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // closes the overlay that belongs to the current invisible-button state
                switch (game.hud.getSostInviz()) {
                    // Puts both groups back at the origin, re-adds them to glGroup, removes the
                    // dialog and adds the bulavka item to the inventory.
                    case 0:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        invent.getItem(ItemList.bulavka);
                        break;
                    // Undoes the diary handler: the printer goes back to the "sl5" text, both
                    // groups are shown again and the cover is parked off view.
                    case 1:
                        pechater.remove();
                        pechater = new Pechater(game, game.myBundle.get("sl5"));
                        pechater.textPosition = "location";
                        glGroup.addActor(pechater);
                        groupIntrf.setVisible(true);
                        diary.remove();
                        invizButon.setPosition(854,0);
                        diary.remove();
                        group.setVisible(true);
                        break;
                    // Closes a dialog opened by takeKey or by the monster warning, then restores
                    // the hidden groups.
                    case 7:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    // Leaves for the End screen with the "zaspripop" text, first reporting an
                    // event through the action resolver when game.appmetrikaState is set. Values
                    // not listed here, such as 666, do nothing.
                    case 12:
                        dispose();
                        if (game.appmetrikaState)EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава6\":\"Охрана\"}");
                        game.setScreen(new  End(game,game.myBundle.get("zaspripop")));
                        break;
                }
                return false;
            }
        });
        // Built after the listeners, which only read group when touched. invizButon is added last,
        // so it lies above the groups when moved onto the view.
        group= new Group();
        group.addActor(arrowToS2Button);
        group.addActor(arrowToS4Button);
        group.addActor(arrowToS6Button);
        group.addActor(arrowToS8Button);
        group.addActor(diaryButton);
        group.addActor(kran);
        if (!game.hud.getTakeKey())group.addActor(takeKey);
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(invizButon);
    }

    /**
     * Equal positions start the death sequence. Otherwise a move counter in the hud goes up by
     * one. When it reaches getPredelPered, the monster is moved using the previous and current
     * player positions and the counter returns to 0. Only when no move happens does a monster at
     * position 2, 4, 6 or 8 bring up the warning dialog.
     */
    private void MostrContact(){
        if(game.hud.getPositionPlayer()==game.hud.monster.getMpos()){
            System.out.println("-----------------------------------------------------------------------------------------");
            System.out.println("ВАС СОЖРАЛ МОНСТР");
            System.out.println("-----------------------------------------------------------------------------------------");
            groupIntrf.setVisible(false);
            group.setVisible(false);
            pechater.setVisible(false);
            home.setVisible(false);
            // Sets state 666, which has no case in the invisible button's switch, so touches on
            // the cover are swallowed until the 4 s timer opens the End screen.
            bg.setStDark(3);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(666);
            monsPo=new MonsPo(game);
            stage.addActor(monsPo);
            monsPo.ScrPlay();
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    if (game.appmetrikaState)EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава6\":\"Монстр\"}");
                    game.setScreen(new End(game,game.myBundle.get("mons")));
                }
            }, 4);
        }else {
            // Example: with a limit of 3 and the counter at 2, this visit makes it 3, so the
            // monster moves and the counter resets. The warning branch is skipped on that visit.
            game.hud.setDviMonstr(game.hud.getDviMonstr()+1);
            if(game.hud.getDviMonstr()==game.hud.getPredelPered()){
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("Монстр изменил положение");
                System.out.println("-----------------------------------------------------------------------------------------");
                game.hud.monster.NewMonstr(game.hud.getOldPositionPlayer(),game.hud.getPositionPlayer());
                game.hud.setDviMonstr(0);
            } else if((game.hud.monster.getMpos()==2) || (game.hud.monster.getMpos()==4)|| (game.hud.monster.getMpos()==6) || (game.hud.monster.getMpos()==8)){
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("МОНСТР РЯДОМ");
                System.out.println("-----------------------------------------------------------------------------------------");
                groupIntrf.setVisible(false);
                group.setVisible(false);
                invizButon.setPosition(0, 0);
                game.hud.setSostInviz(7);
                dialogWind= new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",
                        TextureAtlas.class),0.2f,game.myBundle.get("barm"), game.myBundle.get("mrad"));
                stage.addActor(dialogWind);
            }
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        // The old position must be saved before 5 is written, so that NewMonstr receives the
        // previous location and this one.
        game.hud.setOldPositionPlayer(game.hud.getPositionPlayer());
        game.hud.setPositionPlayer(5);
        // Runs after the position update, so the comparison uses 5.
        MostrContact();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Advances actions with Gdx.graphics' own delta rather than the delta parameter; the two
        // normally match.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
        // Keeps animObj last among glGroup's children from the next frame on, so it stays above
        // the diary and printers added to glGroup later. It does not move above dialogs or MonsPo,
        // which are added to the stage directly.
        animObj.toFront();
    }
    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch mapping from the 854×480 world to the new window size.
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
        // Called first, while the inventory still holds its items, so its contents are handed over
        // before the actors are released.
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
