/*
 * Runs the kitchen location of chapter 3 as a libGDX screen: the constructor and Nafigate build a
 * Stage of nested groups (background, caption, home button, navigation buttons, monitor,
 * inventory) and an invisible full-screen catcher that sits off-screen until a dialog opens.
 * Opening a dialog moves the navigation group right and the inventory group up, out of the 854x480
 * view, and records which dialog is open in game.hud's SostInviz value. A tap on the catcher reads
 * that value: 11 closes the notes dialog and restores the groups, 21 ends the game. render polls
 * the HUD signal flags each frame to raise the guard dialog once.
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
import com.dorrinex.prison.utils.MonitLvl3;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;

public class Kuhny implements Screen {

    private String lname="Kuhny";

    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;

    private Stage stage;

    private Invent invent;

    private MonitLvl3 monitLvl3;

    private ButtonGame arStolov,listM;
    private DialogWind dialogWind;
    private InvizButon invizButon;
    private ListMal listMal;

    private Button2Texture home;

    private AnimObj animObj;

    private BackGround bg;

    private Pechater pechater;

    private Group group;

    private Group groupIntrf;

    private Group glGroup;

    private Sound rust,shag;

    public Kuhny(final EscapeFromPrison game) {
        this.game=game;
        gamecam=new OrthographicCamera();
        // The stage works in a fixed 854x480 world that is stretched to the window, so every
        // position below is in those units and x=854 lies just past the right edge.
        gameport=new StretchViewport(854,480,gamecam);
        stage=new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),1/4f);

        bg=new BackGround(Assets.manager.get("levels/c3/kuhn.jpg", Texture.class));

        pechater = new Pechater(game,game.myBundle.get("kuh"));
        pechater.textPosition="location";

        invent = new Invent(game);
        // 877-490 puts the inventory at y=387, near the top of the 480-high view.
        invent.setPosition(10,877-490);
        invent.setSlotItems(game);

        rust=Assets.manager.get("muz/rust.mp3", Sound.class);
        shag=Assets.manager.get("muz/shag.mp3", Sound.class);

        monitLvl3 = new MonitLvl3(game, 3);
        monitLvl3.setPosition(433,300);




        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);



        home = new Button2Texture(Assets.manager.get("home.png",Texture.class),Assets.manager.get("home1.png",Texture.class),game,"");
        home.setPosition(765,390);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Clearing the input processor blocks further taps during the 0.2 second delay
                // before the screen switch.
                Gdx.input.setInputProcessor(null);

                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        // The screen is disposed before the chapter's assets are unloaded and the
                        // level menu is created.
                        dispose();
                        Assets.UnLoadChapter3();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);

                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf = new Group();
        groupIntrf.addActor(invent);

        // Nafigate has to run before animObj is added, so the animation is added after the groups
        // it builds and draws over them.
        Nafigate();

        glGroup.addActor(animObj);

        stage.addActor(glGroup);

}

    private void Nafigate() {
        arStolov =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("arrow"), 300, 50  ,game);
        arStolov.setOrigin(arStolov.getWidth()/2,arStolov.getHeight()/2);
        arStolov.setRotation(0);
        // Over 9.9 seconds the arrow drops 10 units, from y=50 to y=40, with a bounce-in ease.
        arStolov.addAction(   Actions.moveTo(300,40, 9.9f, Interpolation.bounceIn));
        arStolov.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())shag.play();
                dispose();
                game.setScreen(new Stolov( game));
                return false;
            }
        });

        listM=new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("loopa"), 610, 210  ,game);
        listM.setOrigin(listM.getWidth()/2,listM.getHeight()/2);
        listM.setRotation(30);
        listM.addAction(   Actions.moveTo(610,200, 10.9f, Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())rust.play();

                groupIntrf.setPosition(0, 480);
                // group and invizButon are only assigned later in Nafigate, which is fine because
                // this listener runs only after a tap.
                group.setPosition(854,0);
                invizButon.setPosition(0,0);
                // 11 tells the invisible button's listener that the notes dialog is the one open.
                game.hud.setSostInviz(11);

                dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class), 0.2f, game.myBundle.get("barm"),game.myBundle.get("forki"));
                stage.addActor(dialogWind);

                listMal=new ListMal(game,10);
                stage.addActor(listMal);

                return false;
            }
        });

        // full-screen invisible button that closes the open dialog
        invizButon=new InvizButon(game);
        // At x=854 the catcher is off-screen and can't be touched; opening a dialog moves it to
        // (0,0).
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Each case undoes the dialog that set this value; any other value makes a tap do
                // nothing.
                switch (game.hud.getSostInviz()){
                    case 11:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854,0);
                        // The dialogWind and listMal created by the latest listM tap are the ones
                        // removed here.
                        dialogWind.remove();
                        group.setPosition(0,0);
                        listMal.remove();
                        break;

                    case 21:
                                dispose();
                                // Analytics are reported only when game.appmetrikaState is true,
                                // before the end screen is shown.
                                if (game.appmetrikaState) game.getActionResolver().yandexEvent("Смерть","{\"Глава3\":\"ОхранникЗастрелилКухню\"}");
                                game.setScreen(new End(game,game.myBundle.get("zaspripop")));

                                break;
                }

                return false;
            }
        });
        group = new Group();
        group.addActor(arStolov);
        group.addActor(listM);
        glGroup.addActor(group);
        glGroup.addActor(monitLvl3);

        glGroup.addActor(groupIntrf);


        // The catcher goes straight onto the stage after glGroup, so it lies above every game
        // actor, while dialogs added later lie above it.
        stage.addActor(invizButon);

}


    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
        Gdx.input.setCatchBackKey(true);
        // Touches reach the stage only from here on, so the screen ignores input until it is
        // shown.
        Gdx.input.setInputProcessor(stage);

    }



    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0,0,0,0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK))
        {

        }


        // Raising the animation to the front each frame keeps it above dialogs and lists added to
        // the stage later.
        animObj.toFront();

        //вызов окна смерт при касании сигнала
        if (game.hud.getSignalLvl3() && !game.hud.getPoimLvl3()){

            game.hud.setPoimLvl3(true);
            // 21 makes the next tap on the catcher end the game with the guard's death message.
            game.hud.setSostInviz(21);

            group.setPosition(854, 0);
            groupIntrf.setPosition(0, 480);
            dialogWind=new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack",TextureAtlas.class),0.2f,game.myBundle.get("ohran"),game.myBundle.get("bezsegnal"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0,0);

        }

    }

    @Override
    public void resize(int width, int height) {
        // Only the viewport is updated; the stretch keeps the 854x480 world filling the window.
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
        // Inventory items go back to the HUD first, before the inventory actor is removed, so they
        // carry over to the next screen.
        invent.itemsToHUD(game);

        bg.remove();
        // Removing actors after stage.dispose only detaches them from their parents.
        stage.dispose();
        arStolov.remove();
        listM.remove();
        animObj.remove();
        pechater.remove();
        home.remove();

        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();
        monitLvl3.remove();
    }
}
