/*
 * Runs one room of the first level's prison as a libGDX screen: it builds a stage with a
 * background, a text printer, the inventory, a home button and touch targets that lead to other
 * rooms. Every navigation touch disposes this screen and then hands the game a new one. Shared
 * progress lives in game.hud, which holds the player and guard positions, the signal flag, the
 * sound setting and the capture flag. Each frame, while the capture flag is set, the screen checks
 * whether the guard stands in this room; if so it hides the controls, shows a dialog and turns the
 * invisible button into a full-screen trigger for the End screen.
 */
package com.dorrinex.prison.lv.lv1;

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

public class Ohrana implements Screen {
    private String lname = "Ohrana";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private ButtonGame arrowKoridor,  arrowLazar, arrowMonic, shitok;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound signal, shag;
    private InvizButon invizButon;
    private Button2Texture home;
    private DialogWind dialogWind;
    private Group groupIntrf, group;

    public Ohrana(EscapeFromPrison g){
        game = g;
        // The player's position is recorded as soon as the screen is built, so the capture check
        // in render compares against this room.
        game.hud.setPositionPlayerLVL1("Ohrana");
        gamecam = new OrthographicCamera();
        // The 854x480 virtual size is stretched to any window, so every coordinate below is in
        // these units.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c1/secur.jpg", Texture.class));
        pechater = new Pechater(game, game.myBundle.get("ohr"));
        pechater.textPosition = "location";
        invent = new Invent(game);
        invent.setPosition(10, 387);
        invent.setSlotItems(game);
        signal = Assets.manager.get("muz/signal.mp3", Sound.class);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        // Actors are drawn in the order they are added: the background first, then the text, home
        // button, inventory group, navigation group and invisible button, with animObj last.
        stage.addActor(bg);
        stage.addActor(pechater);
        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765, 390);
        home.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Clearing the input processor blocks further touches during the 0.2 s delay
                // before the screen switch.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        // The HUD progress is reset and the chapter's assets are unloaded before
                        // LevelSelect is created, because leaving through home abandons the level.
                        game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter1();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                // Returning false means this listener gets no touchUp or drag events for this
                // touch.
                return false;
            }
        });
        stage.addActor(home);
        groupIntrf = new Group();
        groupIntrf.addActor(invent);
        stage.addActor(groupIntrf);
        Nafigate();
        stage.addActor(animObj);
    }

    private void Nafigate(){
        arrowKoridor = new ButtonGame(Assets.manager.get("img/icon.pack",
                TextureAtlas.class).findRegion("arrow"), 550, 200, game);
        // The origin is centred so setRotation turns the icon in place rather than about its
        // corner.
        arrowKoridor.setOrigin(arrowKoridor.getWidth() / 2f,
                arrowKoridor.getHeight() / 2f);
        arrowKoridor.setRotation(160);
        // The button drifts from y=200 to y=190 over 9.9 s with a bounce, which serves as an idle
        // hint animation.
        arrowKoridor.addAction(Actions.moveTo(550f,
                190f, 9.90f, Interpolation.bounceIn));
        arrowKoridor.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()){
                    shag.play();
                }
                dispose();
                game.setScreen(new Koridor(game));
                return false;
            }
        });
        arrowLazar = new ButtonGame(Assets.manager.get("img/icon.pack",
                TextureAtlas.class).findRegion("arrow"), 770, 200, game);
        arrowLazar.setOrigin(arrowLazar.getWidth() / 2f,
                arrowLazar.getHeight() / 2f);
        arrowLazar.setRotation(160);
        arrowLazar.addAction(Actions.moveTo(770f,
                190f, 10.90f, Interpolation.bounceIn));
        arrowLazar.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // When the signal is on, the guard is moved to the room the player is entering,
                // which sets up a capture check there.
                if(game.hud.getSignalLVL1()){
                    game.hud.setPositionSecLVL1("Lazar");
                    if(game.hud.getVoice()){
                        signal.play();
                    }
                }
                dispose();
                game.setScreen(new Lazar(game));
                return false;
            }
        });
        arrowMonic = new ButtonGame(Assets.manager.get("img/icon.pack",
                TextureAtlas.class).findRegion("use"),280, 200, game);
        arrowMonic.setOrigin(arrowMonic.getWidth() / 2f,
                arrowMonic.getHeight() / 2f);
        arrowMonic.setRotation(260);
        arrowMonic.addAction(Actions.moveTo(280f,
                190f, 10.90f, Interpolation.bounceIn));
        arrowMonic.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new MonicLVL1(game));
                return false;
            }
        });

        // The panel target is created in every case but is only added to the group while the
        // signal flag is set.
        shitok = new ButtonGame(Assets.manager.get("img/icon.pack",
                TextureAtlas.class).findRegion("use"),650, 250, game);
        shitok.setOrigin(shitok.getWidth() / 2f,
                shitok.getHeight() / 2f);
        shitok.setRotation(160);
        shitok.addAction(Actions.moveTo(650f,
                240f, 9.90f, Interpolation.bounceIn));
        shitok.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new Signal1LVL1(game));
                return false;
            }
        });
        invizButon = new InvizButon(game);
        // At x=854 the button's lower-left corner sits on the view's right edge, so it cannot be
        // touched until poimalSec moves it to (0, 0).
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                // The analytics event is sent only when game.appmetrikaState is enabled.
                if(game.appmetrikaState){
                    game.getActionResolver().yandexEvent("\u0421\u043c\u0435\u0440\u0442\u044c", "{\"\u0413\u043b\u0430\u0432\u04301\":\"\u041e\u0445\u0440\u0430\u043d\u043d\u0438\u043a\u0417\u0430\u0441\u0442\u0440\u0435\u043b\u0438\u043b\u041a\u043e\u043c\u041e\u0445\u0440\u0430\u043d\u044b\"}");
                }
                game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                return false;
            }
        });
        group = new Group();
        group.addActor(arrowKoridor);
        group.addActor(arrowLazar);
        group.addActor(arrowMonic);
        if(game.hud.getSignalLVL1()){
            group.addActor(shitok);
        }
        stage.addActor(group);
        stage.addActor(invizButon);

    }

    /**
     * Capture runs only when both positions match and the capture flag is set. Clearing the flag
     * first makes it a one-shot, so the dialog is not added again on later frames.
     */
    private void poimalSec(){
        if(game.hud.getPositionPlayerLVL1() == game.hud.getPositionSecLVL1() &&
                game.hud.getPoimal()){
            game.hud.setPoimal(false);
            // The inventory group is moved to y=480 and the navigation group to x=854, both just
            // outside the view, which takes away every way out except the invisible button.
            groupIntrf.setPosition(0, 480);
            group.setPosition(854, 0);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack",
                    TextureAtlas.class), 0.2f, game.myBundle.get("ohran"),
                    game.myBundle.get("oharanpoimal"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0, 0);
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // The Back key is caught so Android does not close the app while this screen is shown.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The stage advances by the frame time from Gdx.graphics rather than by the delta
        // parameter.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
        // Bringing the animation to the front each frame keeps it above actors added later, such
        // as the capture dialog.
        animObj.toFront();
        if(game.hud.getPoimal()){
            poimalSec();
        }
    }

    @Override
    public void resize(int width, int height) {
        // Updating the viewport re-stretches the 854x480 view to the new window size.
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
        // The inventory is copied back to the HUD before any actor is removed, so items carry over
        // to the next screen.
        invent.itemsToHUD(game);
        bg.remove();
        stage.dispose();
        arrowKoridor.remove();
        arrowLazar.remove();
        arrowMonic.remove();
        // shitok is removed even if it was never added; in that case it has no parent to leave.
        shitok.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        // The dialog exists only after a capture, so it can still be null here.
        if(dialogWind != null) {
            dialogWind.remove();
        }
        invizButon.remove();
        group.remove();
        groupIntrf.remove();
        invent.remove();
        // The sounds are owned by Assets.manager, so only this screen's references are dropped and
        // the sounds themselves are not disposed here.
        signal=null;
        shag=null;
    }
}
