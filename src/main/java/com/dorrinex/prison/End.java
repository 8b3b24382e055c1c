/*
 * Game-over screen. It resets the HUD state, plays a scream if voice is on, and draws a
 * background, a heading, the death text passed in, a continue label and an animation on an 854x480
 * stretched stage. The screen is its own input processor. A touch may first ask for an
 * interstitial when the full version is not owned, then restarts the level chosen by the HUD's
 * time-level value, disposing this screen first. Texts come from the game's i18n bundle; fonts,
 * textures and sounds come from the shared asset manager.
 */
package com.dorrinex.prison;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.lv.lv1.Camera1;
import com.dorrinex.prison.lv.lv2.Vhod;
import com.dorrinex.prison.lv.lv3.Korid;
import com.dorrinex.prison.lv.lv4.KoridE2;
import com.dorrinex.prison.lv.lv5.KoridE1;
import com.dorrinex.prison.lv.level6.S1;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;

public class End implements Screen, InputProcessor {

    /**
     * txt holds the death message drawn by DeadText; lname is used only in the log line in show.
     */
    private String txt, lname = "End";
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Sound scream;
    private BitmapFont mySmallFont;
    private Label.LabelStyle ls;
    private BitmapFont mySmallFont1;
    private Label.LabelStyle ls1;
    private Label labelLevel;
    private DeadText deadText;
    private Label prod;

    EscapeFromPrison game;


    public End(EscapeFromPrison game, String deatdText){
        game.hud.ResetParam();
        this.game = game;
        txt = deatdText;

        gamecam = new OrthographicCamera();
        // Virtual 854x480 world: StretchViewport scales it to fill any window, so every position
        // and size below is in these units.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);

        bg = new BackGround(Assets.manager.get("img/endf.png", Texture.class));
        bg.setStDark(3);

        scream = Assets.manager.get("muz/scream.mp3", Sound.class);

        if(game.hud.getVoice())
        scream.play();

        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        ls = new Label.LabelStyle(mySmallFont, Color.FOREST);


        mySmallFont1 = Assets.manager.get("osnov.ttf", BitmapFont.class);
        // The colour is set on the font itself because DeadText draws through the font directly,
        // not through a LabelStyle.
        mySmallFont1.setColor(Color.FOREST);
        ls1 = new Label.LabelStyle(mySmallFont1, Color.FOREST);

        labelLevel = new Label(game.myBundle.get("endtext"), ls);
        labelLevel.setWidth(854);
        labelLevel.setHeight(50);
        labelLevel.setAlignment(Align.center);
        // At y 413 with height 50 the heading reaches 463 of the 480-unit height, centred across
        // the full 854 width.
        labelLevel.setPosition(0, 413);

        deadText = new DeadText();

        prod = new Label(game.myBundle.get("prodol"), ls);
        prod.setWidth(315);
        prod.setHeight(50);
        prod.setAlignment(Align.center);
        // Bottom-right placement: x 520 plus width 315 ends at 835, which is 19 units inside the
        // right edge.
        prod.setPosition(520, 21);

        // Actors draw in the order they were added, so the background goes first and the animation
        // is drawn over everything else.
        stage.addActor(bg);
        stage.addActor(labelLevel);
        stage.addActor(deadText);
        stage.addActor(prod);
        stage.addActor(animObj);
    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key keeps Android from closing the activity when back is pressed on
        // this screen.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(this);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // stage.act advances the actors, including the animation frames of animObj, before they
        // are drawn.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)){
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
        // Assets taken from Assets.manager, such as the fonts and the scream sound, are only
        // dropped as references here and not disposed, so other screens can still use them.
        bg.remove();
        stage.dispose();
        gamecam = null;
        gameport = null;
        animObj.remove();
        labelLevel.remove();
        prod.remove();
        ls = null;
        ls1 = null;
        scream = null;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        // "full" is the preference that is written when the full version is bought or restored.
        // Without it, every touch requests an interstitial, which may start a load instead of
        // showing one.
        if (!game.getPrefs().getBoolean("full")){
            game.getActionResolver().showOrLoadInterstital();
        }

        // The HUD's time level picks the level to restart: 1 to 6 open Camera1, Vhod, Korid,
        // KoridE2, KoridE1 and S1. Any other value leaves this screen up. Each branch resets the
        // HUD and disposes this screen before it switches.
        if(game.hud.getTimeLVL() == 1){
            game.hud.ResetParam();
            dispose();
            game.setScreen(new Camera1(game));
        }
        if(game.hud.getTimeLVL() == 2){
            game.hud.ResetParam();
            dispose();
            game.setScreen(new Vhod(game));
        }
        if(game.hud.getTimeLVL() == 3){
            game.hud.ResetParam();
            dispose();
            game.setScreen(new Korid(game));
        }
        if(game.hud.getTimeLVL() == 4){
            game.hud.ResetParam();
            dispose();
            game.setScreen(new KoridE2(game));
        }
        if(game.hud.getTimeLVL() == 5){
            game.hud.ResetParam();
            dispose();
            game.setScreen(new KoridE1(game));
        }
        if(game.hud.getTimeLVL() == 6){
            game.hud.ResetParam();
            dispose();
            game.setScreen(new S1(game));
        }

        return false;
    }

    /**
     * Actor used only to draw txt with mySmallFont1, because a plain font draw gives word wrapping
     * at a fixed width inside the stage's draw pass.
     */
    private class DeadText extends Actor{

        @Override
        public void draw(Batch batch, float alpha) {
            super.draw(batch, alpha);
            // With x offset 17 and wrap width 820, the text spans 17 to 837 and leaves 17 units on
            // each side of the 854 width. It starts at y 345 and wraps downward, centred on each
            // line.
            mySmallFont1.draw(batch, txt, 17 + getX(), 345 + getY(), 820, Align.center, true);
        }
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
