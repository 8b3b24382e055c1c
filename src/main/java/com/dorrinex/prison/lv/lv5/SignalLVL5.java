/*
 * Runs a wire-cutting puzzle in which five wires must be cut in a fixed order to switch off an
 * alarm. Each wire is a ProvodButon whose touch handler marks its wire cut in game.hud and checks
 * the sig flags of the wires cut before it, so the only working order is p2, p4, p3, p1, p5. The
 * handlers only set the fields oshib and proval and the hud progress value, and render polls these
 * each frame. On success or failure render hides the controls and, after a 2 second Timer delay,
 * opens KoridE1 or the End screen. Wire state lives in game.hud, so cut wires stay cut when this
 * screen is built again.
 */
package com.dorrinex.prison.lv.lv5;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.End;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.ProvodButon;

public class SignalLVL5 implements Screen {
    private String lname = "SignalLVL5";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;// сцена
    private AnimObj animObj;
    private AnimObj romm;
    private BackGround bg;
    /**
     * Result shown to the player: 1 before any cut, 2 after a correct cut and 3 after a wrong one;
     * ActText and render both branch on it.
     */
    private int oshib;
    private Pechater pechater;
    /**
     * Drawn as text by ActText; nothing in this class changes it from 3.
     */
    private int hp;
    private int zam;
    private ActText actText;
    private ButtonGame exitBut;
    private BitmapFont mySmallFont;
    private Sound rezat;
    private Sound signal;
    private Label labEx;
    /**
     * Set by a wrong cut and cleared by render on the next frame, so the alarm sound and the End
     * transition are scheduled only once.
     */
    private Boolean proval;
    private ProvodButon p1;
    private ProvodButon p2;
    private ProvodButon p3;
    private ProvodButon p4;
    private ProvodButon p5;
    private Zadnik zadnik;
    /**
     * Holds the exit button, the wires and the exit label, so a single setPosition call can move
     * all of them off screen.
     */
    private Group group1;

    public SignalLVL5(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        // World units are a fixed 854x480, stretched to the window; all positions below use these
        // units.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);

        romm = new AnimObj(Assets.manager.get("animation/atlKor.pack", TextureAtlas.class),0.5f);
        romm.setPosition(440,85);

        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);
        oshib = 1;
        pechater = new Pechater(game,game.myBundle.get("otklsig"));
        pechater.textPosition = "location";

        hp = 3;
        zam = 0;
        actText = new ActText();
        rezat = Assets.manager.get("muz/rezat.mp3", Sound.class);
        signal = Assets.manager.get("muz/signal.mp3", Sound.class);
        proval = false;
        zadnik = new Zadnik();

        // Add order sets draw order: the zadnik backdrop first, then the room animation and
        // background, the wires above them, and animObj last so it covers everything.
        group1 = new Group();
        stage.addActor(zadnik);
        stage.addActor(romm);
        stage.addActor(bg);
        stage.addActor(pechater);
        Buton();
        Text();
        stage.addActor(group1);
        stage.addActor(actText);
        stage.addActor(animObj);

    }

    /**
     * Creates the exit button and the five wire buttons with their listeners, but adds to group1
     * only the wires whose hud flag says they are still uncut.
     */
    private void Buton() {
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 40, game);
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Dispose runs before setScreen, so nothing on this screen may be used after this
                // call.
                dispose();
                game.setScreen(new KoridE1(game));
                return false;
            }
        });

        p1 = new ProvodButon(game);
        p1.setPosition(19,380);
        p1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The button is removed and the wire is marked cut before the order check, so even
                // a wrong cut leaves the wire drawn as cut.
                p1.remove();
                if (game.hud.getVoice()){rezat.play();}
                game.hud.setP11(false);
                // Fourth in the order: succeeds only if p2, p4 and p3 are already cut. For
                // example, cutting p1 right after p2 fails because sig4 is still false.
                if (game.hud.getSig2()&&game.hud.getSig4()&&game.hud.getSig3()){
                    oshib = 2;
                    game.hud.setSig1(true);
                }else {
                    oshib=3;
                    proval = true;

                }
                return false;
            }
        });
        // First in the order: it has no prerequisite, so this cut always succeeds.
        p2 = new ProvodButon(game);
        p2.setPosition(19,292);
        p2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p2.remove();
                if (game.hud.getVoice()){rezat.play();}
                game.hud.setP12(false);
                 oshib = 2;
                 game.hud.setSig2(true);

                return false;
            }
        });
        p3 = new ProvodButon(game);
        p3.setPosition(19,204);
        p3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p3.remove();
                if (game.hud.getVoice()){rezat.play();}
                game.hud.setP13(false);
                // Third in the order: needs p2 and p4 already cut.
                if (game.hud.getSig2()&&game.hud.getSig4()){
                    oshib = 2;
                    game.hud.setSig3(true);
                }else {
                    oshib=3;
                    proval = true;
                }
                return false;
            }
        });
        p4 = new ProvodButon(game);
        p4.setPosition(19,116);
        p4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p4.remove();
                if (game.hud.getVoice()){rezat.play();}
                game.hud.setP14(false);
                // Second in the order: needs only p2 already cut.
                if (game.hud.getSig2()){
                    oshib = 2;
                    game.hud.setSig4(true);
                }else {
                    oshib=3;
                    proval = true;
                }
                return false;
            }
        });
        p5 = new ProvodButon(game);
        p5.setPosition(19,28);
        p5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                p5.remove();
                if (game.hud.getVoice()){rezat.play();}
                game.hud.setP15(false);
                // Last in the order: succeeds only if the other four are already cut, and then
                // raises the progress value to 3, which render turns into the exit to KoridE1.
                if (game.hud.getSig2()&&game.hud.getSig4()&&game.hud.getSig3()&&game.hud.getSig1()){
                    oshib = 2;
                    game.hud.setSig5(true);
                    game.hud.setProgrSignllvl2(3);
                }else {
                    oshib=3;
                    proval = true;
                }
                return false;
            }
        });

        // Wires cut on an earlier visit are not added, so they cannot be tapped again; ActText
        // still draws them as cut from the same hud flags.
        group1.addActor(exitBut);
        if (game.hud.getP11()){
            group1.addActor(p1);
        }
        if (game.hud.getP12()){
            group1.addActor(p2);
        }
        if (game.hud.getP13()){
            group1.addActor(p3);
        }
        if (game.hud.getP14()){
            group1.addActor(p4);
        }
        if (game.hud.getP15()){
            group1.addActor(p5);
        }
    }

    /**
     * Builds the exit caption as a centered 380x40 label placed beside the exit button.
     */
    private void Text() {
        mySmallFont =  Assets.manager.get("osn.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        labEx = new Label(game.myBundle.get("exxx"), ls);
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition( 448,25);
        group1.addActor(labEx);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Keeps the Android back key from reaching the system, and routes all touches to the stage
        // and its listeners.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        System.out.println(game.hud.getProvotklSigLVL21());
        System.out.println(game.hud.getProvotklSigLVL22());
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f/255.0f, 0.0f/255.0f, 0.0f/255.0f, 0.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }

        // The font comes from Assets.manager and is shared, and this color change happens after
        // stage.draw, so it shows from the next frame on, wherever that font is drawn.
        if (oshib ==3){
            mySmallFont.setColor(Color.FIREBRICK);
        }
        if (oshib ==2){
            mySmallFont.setColor(Color.FOREST);

        }
        // Resetting the value to 10 right away makes this branch run once, even though the task
        // fires 2 seconds later.
        if (game.hud.getProgrSignllvl2()==3){
            game.hud.setProgrSignllvl2(10);
            // Moving the group 854 units to the right, the full world width, takes the wires and
            // the exit button off screen, so they cannot be tapped during the delay.
            group1.setPosition(854,0);

            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.hud.setSignOkl4(true);
                    dispose();
                    game.setScreen(new KoridE1(game));
                }
            }, 2f);
        }
        if (proval){
            proval = false;
            if (game.hud.getVoice()){signal.play();}
            group1.setPosition(854,0);
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    // Reports the death event through the action resolver only when
                    // game.appmetrikaState is set.
                    if (game.appmetrikaState) {
                        EscapeFromPrison.getActionResolver().
                                yandexEvent("Смерть", "{\"Глава4\":\"СработалаСигнализация\"}");
                    }
                    game.setScreen(new End(game, game.myBundle.get("srabsignal")));
                }
            }, 2f);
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

    /**
     * Removes each actor from its parent and disposes the stage. It is called from listeners and
     * Timer tasks just before the screen changes, so it must not be run twice.
     */
    @Override
    public void dispose() {
        bg.remove();
        stage.dispose();
        animObj.remove();
        romm.remove();
        labEx.remove();
        exitBut.remove();
        group1.remove();
        pechater.remove();
        actText.remove();
        p1.remove();
        p2.remove();
        p3.remove();
        p4.remove();
        p5.remove();
        zadnik.remove();
        // Only the references are cleared; the sounds are not disposed here, so the loaded assets
        // stay with Assets.manager.
        rezat = null;
        signal = null;
    }
    /**
     * Draws the alarm panel image offset by 22 and 18 from its own position. It sets no size, so
     * under the default scene2d hit test it catches no touches.
     */
    private class Zadnik extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/signl.png", Texture.class),getX()+22,getY()+18);
        }
    }
    /**
     * Draws the texts and the wire images over the wire buttons. With no size set it catches no
     * touches, so taps still reach group1 below it.
     */
    private class ActText extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            mySmallFont.draw(batch, "" + hp, 730 + getX(), 445 + getY(), 100, Align.center, true);
            mySmallFont.draw(batch, game.myBundle.get("perez"), getX()+448, 445 + getY(), 275, Align.center, true);
            // At most one result message shows at a time, because oshib holds a single value.
            if (oshib ==3){
                mySmallFont.draw(batch, game.myBundle.get("proval"), getX()+448, getY()+370, 380, Align.center, true);
            }
            if (oshib ==2){
                mySmallFont.draw(batch, game.myBundle.get("uspeh"), getX()+448, getY()+370, 380, Align.center, true);
            }
            if (zam==11) {
                mySmallFont.draw(batch, game.myBundle.get("otkluch"), getX()+448, getY()+370, 380, Align.center, true);
            }
            // Each wire is drawn either intact or cut, chosen by its hud flag, at the same x of 19
            // and the same y as its button; the rows are 88 units apart, from 380 down to 28.
            if (game.hud.getP11()){
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("r1"),getX()+19,getY()+380);
            }
            if (!game.hud.getP11()){
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("r2"),getX()+19,getY()+380);
            }
            if (game.hud.getP12()){
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("b1"),getX()+19,getY()+292);
            }
            if (!game.hud.getP12()){
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("b2"),getX()+19,getY()+292);
            }
            if (game.hud.getP13()){
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("e1"),getX()+19,getY()+204);
            }
            if (!game.hud.getP13()){
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("e2"),getX()+19,getY()+204);
            }
            if (game.hud.getP14()){
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("g1"),getX()+19,getY()+116);
            }
            if (!game.hud.getP14()){
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("g2"),getX()+19,getY()+116);
            }
            if (game.hud.getP15()){
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("p1"),getX()+19,getY()+28);
            }
            if (!game.hud.getP15()){
                batch.draw(Assets.manager.get("img/provodAtlas.pack", TextureAtlas.class).findRegion("p2"),getX()+19,getY()+28);
            }
        }
    }
}
