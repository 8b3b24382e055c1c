/*
 * Asks the player whether to open the app's store page, using a wrapped question label and yes/no
 * labels over two button images. Both answers act 0.2 s after the tap through a Timer task that
 * first checks that gameport is still set, then dispose this screen and open LevelSelect. Yes on a
 * non-iOS device sets the hud visit counter to 5 and opens the market details link for this
 * package; on iOS it opens a web store link and leaves the counter alone. No increments the
 * counter while it is below 5, and LangScreen uses the counter to decide whether to show this
 * screen again.
 */
package com.dorrinex.prison;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;
import com.dorrinex.prison.utils.Pechater;

public class Ocenka implements Screen {
    private String lname = "Ocenka";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Button2Texture da,net,ftp;
    private Sound clic;
    /**
     * Package id appended to the market details URI in the yes handler.
     */
    private final String appPackageName = "com.dorrinex.prison";
    private BitmapFont mySmallFont;
    private Label.LabelStyle ls;
    private Label daL,neL,glT;
    private Pechater pechater;



    public Ocenka(EscapeFromPrison app) {

        game = app;


        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), .25f);
        bg = new BackGround(Assets.manager.get("intro.jpg", Texture.class));
        bg.setStDark(2);
        // pechater shows the vpp bundle text. It is added after the buttons and labels, so it
        // draws over them, with only animObj above it.
        pechater = new Pechater(game,app.myBundle.get("vpp"));
        pechater.textPosition="location";
        clic = Assets.manager.get("muz/clic.mp3", Sound.class);

        mySmallFont = Assets.manager.get("osnov.ttf", BitmapFont.class);
        ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        daL = new Label( game.myBundle.get("da") , ls);
        daL.setWidth(141);
        daL.setHeight(99);
        daL.setAlignment(Align.center);
        // daL and neL sit at the same positions as the da and net buttons and come after them in
        // draw order. Touches on a button area therefore reach the label, which is where the
        // listeners are attached.
        daL.setPosition(190.6f, 140f);

        neL = new Label( game.myBundle.get("net") , ls);
        neL.setWidth(141);
        neL.setHeight(99);

        neL.setAlignment(Align.center);
        neL.setPosition(522.3f,140f);

        glT = new Label( game.myBundle.get("oct") , ls);
        glT.setWidth(553);
        glT.setHeight(141);

        glT.setAlignment(Align.center);
        glT.setWrap(true);
        glT.setPosition(150.5f,255.5f);


        stage.addActor(bg);
        Nafigate();

        stage.addActor(pechater);
        stage.addActor(animObj);
    }

    private void Nafigate() {

        // ftp uses one texture for both states and has no listener. It sits behind the question
        // text at the same position as glT.
        ftp = new Button2Texture(Assets.manager.get("ftp.png", Texture.class), Assets.manager.get("ftp.png", Texture.class), game,"");
        ftp.setPosition(150.5f, 255.5f);

        da = new Button2Texture(Assets.manager.get("bto.png", Texture.class), Assets.manager.get("bto1.png", Texture.class), game,"");
        da.setPosition(190.6f, 140f);
        // The listener is on the label, but it drives the da button's pressed look through
        // setState.
        daL.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                da.setState(false);
                if (game.hud.getVoice()) clic.play();
                float delay = 0.2f; // seconds
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        // Once this screen is disposed, gameport is null, so a task queued by a
                        // second tap returns without switching screens again.
                        if (gameport == null) return;
                        da.setState(true);
                        // getStIOS() chooses the store link. Only the non-iOS branch sets visit to
                        // 5, which makes LangScreen send later visits straight to LevelSelect.
                        if (!game.hud.getStIOS()){
                            game.hud.setVisit(5);
                            Gdx.net.openURI("market://details?id=" + appPackageName);
                            dispose();
                            game.setScreen(new LevelSelect(game));
                        }else{
                            final String appPackageNameIOS = "https://itunes.apple.com/us/app/e-f-c-jailbreak/idYOUR_APP_ID";
                            Gdx.net.openURI(appPackageNameIOS);
                            dispose();
                            game.setScreen(new LevelSelect(game));
                        }

                    }
                }, delay);
                return false;

            }
        });

        net = new Button2Texture(Assets.manager.get("bto.png", Texture.class), Assets.manager.get("bto1.png", Texture.class), game,"");
        net.setPosition(522.3f, 140f);

        neL.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                net.setState(false);
                if (game.hud.getVoice()) clic.play();
                float delay = 0.2f; // seconds
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        if (gameport == null) return;
                        net.setState(true);
                        // Example: visit 2 becomes 3, 3 becomes 4 and 4 becomes 5, after which
                        // LangScreen goes straight to LevelSelect. A value already at 5 or above
                        // is left unchanged.
                        if (game.hud.getVisit()<5) {
                            game.hud.setVisit(game.hud.getVisit()+1);
                        }
                        dispose();
                        game.setScreen(new LevelSelect(game));

                    }
                }, delay);
                return false;

            }
        });



        // This order sets draw order and hit priority: the button images first, then the labels on
        // top of them.
        stage.addActor(ftp);
        stage.addActor(da);
        stage.addActor(net);
        stage.addActor(daL);
        stage.addActor(neL);
        stage.addActor(glT);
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

    }

    @Override
    public void resize(int width, int height) {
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
        // Disposes the stage and nulls gameport so queued tap tasks return early. The textures and
        // sound belong to the shared asset manager and are not disposed here.
        bg.remove();
        stage.dispose();
        gamecam = null;
        gameport = null;
        da.remove();
        net.remove();
        animObj.remove();
        clic=null;
        ftp.remove();
        pechater.remove();
        daL.remove();
        neL.remove();
        glT.remove();

    }
}
