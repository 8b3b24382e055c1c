/*
 * Runs one corridor location of the first chapter as a libGDX screen on an 854x480 stretched
 * stage. The constructor builds the actors, and Nafigate adds arrows that switch to neighbouring
 * screens plus a hand that picks up the mop. Shared state lives in game.hud: the player's
 * location, the guard's location, the caught flag, the stCamera1 dialog stage and the mop-present
 * flag. A full-screen invisible button closes whichever dialog is open, and render checks every
 * frame whether the guard has caught the player.
 */
package com.dorrinex.prison.lv.lv1;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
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

public class Koridor implements Screen {
    private String lname = "Koridor";

    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;

    private Stage stage;

    private AnimObj animObj;

    private BackGround bg;
    private Pechater pechater;

    private ButtonGame arrowKoridor, arrowCamera1, arrowCamera2, arrowCamera3, takeShvabr;

    private Sound rust;
    private Sound shag;

    private Invent invent;
    private ItemLock itemLock;

    private Button2Texture home;
    private Group group, groupIntrf;
    private DialogWind dialogWind;
    private InvizButon invizButon;

    public Koridor(final EscapeFromPrison game) {
        this.game = game;

        // Records this screen as the player's current location so poimalSec can compare it with
        // the guard's location.
        this.game.hud.setPositionPlayerLVL1(lname);
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);

        bg = new BackGround(Assets.manager.get("levels/c1/koridor.jpg",Texture.class));

        pechater = new Pechater(this.game, this.game.myBundle.get("korid"));
        pechater.textPosition = "location";

        rust = Assets.manager.get("muz/rust.mp3", Sound.class);
        shag = Assets.manager.get("muz/shag.mp3", Sound.class);

        invent = new Invent(this.game);
        invent.setPosition(10,387);
        invent.setSlotItems(this.game);
        itemLock = new ItemLock();

        // Actors are drawn in the order added: background, caption text, home button, inventory,
        // mop picture, then Nafigate's arrows and invisible button, and the animation last so it
        // sits on top.
        stage.addActor(bg);
        stage.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), this.game,"");
        home.setPosition(765, 390);

        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Input is detached so no further touch reaches the stage during the 0.2 second
                // delay before the screen changes.
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(
                        new Timer.Task(){
                            @Override
                            public void run() {
                                home.setState(true);
                                Koridor.this.game.hud.ResetParam();
                                // dispose runs before the chapter assets are unloaded and before
                                // LevelSelect is built, so this screen's actors are gone first.
                                dispose();
                                Assets.UnLoadChapter1();
                                Koridor.this.game.setScreen(new LevelSelect(Koridor.this.game));
                            }
                        }, 0.2f);
                // Returning false means this listener does not receive the matching touchUp or
                // drag events.
                return false;
            }
        });

        stage.addActor(home);

        groupIntrf = new Group();
        groupIntrf.addActor(invent);
        stage.addActor(groupIntrf);
        stage.addActor(itemLock);

        Nafigate();
        stage.addActor(animObj);

    }



    /**
     * Builds the navigation and mop buttons, the invisible dialog-closing button and the group
     * that holds the buttons. The listeners refer to group and invizButon, which are only assigned
     * further down; that works because no touch can arrive before show() attaches the stage.
     */
    private void Nafigate(){
        arrowKoridor = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 230f, 170f, game);
        arrowKoridor.setOrigin(arrowKoridor.getWidth()/2, arrowKoridor.getHeight()/2);
        arrowKoridor.setRotation(180);
        // Over 9.9 seconds the arrow drifts 10 units, from y 170 to 160, with a bouncing ease; the
        // other buttons move 10 units over 10.9 seconds.
        arrowKoridor.addAction(Actions.moveTo(230f, 160f, 9.9f, Interpolation.bounceIn));
        arrowKoridor.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) {
                    shag.play();
                }
                // The screen is disposed before the next screen is constructed.
                dispose();
                game.setScreen(new Ohrana(game));
                return false;
            }
        });


        arrowCamera1 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 270f, 50f, game);
        arrowCamera1.setOrigin(arrowCamera1.getWidth()/2, arrowCamera1.getHeight()/2);
        arrowCamera1.setRotation(0f);
        arrowCamera1.addAction(Actions.moveTo(270f, 40f, 10.9f, Interpolation.bounceIn));
        arrowCamera1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) {
                    shag.play();
                }
                dispose();
                game.setScreen(new Camera1(game));
                return false;
            }
        });

        arrowCamera2 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 430f, 150f, game);
        arrowCamera2.setOrigin(arrowCamera2.getWidth()/2, arrowCamera2.getHeight()/2);
        arrowCamera2.setRotation(110f);
        arrowCamera2.addAction(Actions.moveTo(430f, 140f, 10.9f, Interpolation.bounceIn));
        arrowCamera2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) {
                    shag.play();
                }
                dispose();
                game.setScreen(new Camera2(game));
                return false;
            }
        });


        arrowCamera3 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 540f, 100f, game);
        arrowCamera3.setOrigin(arrowCamera3.getWidth()/2, arrowCamera3.getHeight()/2);
        arrowCamera3.setRotation(110f);
        arrowCamera3.addAction(Actions.moveTo(540f, 90f, 10.9f, Interpolation.bounceIn));
        arrowCamera3.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) {
                    shag.play();
                }
                dispose();
                game.setScreen(new Camera3(game));
                return false;
            }
        });

        takeShvabr = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("hand"), 60f, 100f, game);
        takeShvabr.setOrigin(takeShvabr.getWidth()/2, takeShvabr.getHeight()/2);
        takeShvabr.setRotation(130f);
        takeShvabr.addAction(Actions.moveTo(60f, 90f, 10.9f, Interpolation.bounceIn));
        takeShvabr.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) {
                    rust.play();
                }
                // Inventory (moved to y 480) and navigation group (moved to x 854) are pushed just
                // past the top and right edges of the 854x480 view, so only the dialog stays
                // visible.
                groupIntrf.setPosition(0,480);
                takeShvabr.remove();
                // Stage 4 tells the invisible button's switch to treat the next tap as closing
                // this dialog.
                game.hud.setStCamera1(4);
                // Clearing the flag stops ItemLock drawing the mop and keeps Nafigate from adding
                // the hand on later visits.
                game.hud.setSvabKorid(false);
                invent.getItem(ItemList.shvabra);
                group.setPosition(854,0);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"), game.myBundle.get("svabprig"));
                stage.addActor(dialogWind);
                // Moving the invisible button from x 854 to 0 makes it cover the whole view, so
                // any tap closes the dialog.
                invizButon.setPosition(0,0);
                return false;
            }
        });

        invizButon = new InvizButon(game);
        // Parked at x 854, just off the right edge, so it catches nothing until a dialog opens.
        invizButon.setPosition(854,0);

        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 4: closes the mop dialog, 5: the guard caught the player
                switch(game.hud.getStCamera1()){
                    case 4:
                        // Undoes everything the mop pickup and poimalSec did: inventory and arrows
                        // return to the origin and the catcher goes back off-screen.
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        break;
                    case 5:
                        dispose();
                        // An analytics event is sent only when game.appmetrikaState is set; the
                        // jump to the End screen happens either way.
                        if(game.appmetrikaState) {
                            EscapeFromPrison.getActionResolver().yandexEvent("\u0421\u043c\u0435\u0440\u0442\u044c",
                                    "{\"\u0413\u043b\u0430\u0432\u04301\":\"\u041e\u0445\u0440\u0430\u043d\u043d\u0438\u043a\u0417\u0430\u0441\u0442\u0440\u0435\u043b\u0438\u043b\u041a\u043e\u0440\u0438\u0434\u043e\u0440\"}");
                        }
                        game.setScreen(new End(game,game.myBundle.get("zaspripop")));
                        break;
                }
                return false;
            }
        });



        group = new Group();

        group.addActor(arrowKoridor);
        group.addActor(arrowCamera1);
        group.addActor(arrowCamera2);
        group.addActor(arrowCamera3);

        // The hand is only added while the mop is still in the corridor, so after pickup it never
        // reappears.
        if(game.hud.getSvabKorid()){
            group.addActor(takeShvabr);
        }


        stage.addActor(group);
        stage.addActor(invizButon);
    }

    /**
     * Opens the guard dialog when the player and guard share a location while the caught flag is
     * set. The flag is cleared first so that later frames do not open the dialog again, and stage
     * 5 makes the next tap on the invisible button lead to the End screen.
     */
    private void poimalSec(){
        if(game.hud.getPositionPlayerLVL1()==game.hud.getPositionSecLVL1()&&game.hud.getPoimal()) {
            game.hud.setPoimal(false);
            groupIntrf.setPosition(0, 480);
            game.hud.setStCamera1(5);
            group.setPosition(854,0);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class),0.2f,game.myBundle.get("ohran"), game.myBundle.get("oharanpoimal"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0,0);

        }

    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        // The stage receives input from here on, which also restores input if it was detached
        // elsewhere.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Actions are advanced with Gdx.graphics.getDeltaTime() rather than the delta parameter.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){

        }

        // Dialogs are added after animObj, so moving it to the front each frame keeps the
        // animation drawn above them from the next frame on.
        animObj.toFront();


        // The caught check runs after drawing, so a new guard dialog first appears on the
        // following frame.
        if(game.hud.getPoimal()) {
            poimalSec();
        }
    }

    @Override
    public void resize(int width, int height) {
        // The stretch viewport maps the fixed 854x480 world onto any window size, so all positions
        // in this class are in those world units.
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
        // Inventory items are handed back to the hud before any actor is removed, so the next
        // screen can rebuild the inventory from them.
        invent.itemsToHUD(game);

        bg.remove();
        stage.dispose();
        gamecam = null;
        gameport = null;

        arrowKoridor.remove();
        arrowCamera1.remove();
        arrowCamera2.remove();
        arrowCamera3.remove();
        // takeShvabr is removed even if it was never added or was already removed when the mop was
        // taken.
        takeShvabr.remove();

        animObj.remove();
        pechater.remove();
        home.remove();

        itemLock.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        // dialogWind stays null unless the mop was taken or the guard caught the player during
        // this visit.
        if(dialogWind!=null){
            dialogWind.remove();
        }

        invizButon.remove();


        // Only the references are dropped; the sounds belong to the asset manager and are not
        // disposed here.
        rust = null;
        shag = null;
    }

    /**
     * Draws the mop picture in the corridor while the hud says it is still there. The actor is
     * never moved, so with its default position of 0,0 the texture lands at 90,50.
     */
    private class ItemLock extends Actor{


        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            if(game.hud.getSvabKorid()){
                batch.draw(Assets.manager.get("img/shvab.png", Texture.class), getX()+90, getY()+50);
            }
        }
    }
}
