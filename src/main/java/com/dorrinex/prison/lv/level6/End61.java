/*
 * Plays an end-of-chapter cutscene as a libGDX screen driven entirely by taps. A stretched 854x480
 * stage holds one root group, glGroup, with the background, a full-screen narration label, an
 * invisible tap button and an animation overlay. Each tap on the button advances the integer step
 * in sost through a switch: step 0 shrinks the root group, swaps background and narration while it
 * is invisible, then grows it back, and later steps show a run of dialog windows fed from the
 * game's text bundle. The last step resets the HUD, disposes this screen, unloads chapter 6 assets
 * and opens level select.
 */
package com.dorrinex.prison.lv.level6;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.LevelSelect;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;

/**
 * One screen instance runs the cutscene from its first tap to its last. The constructor wires
 * every actor, and show later hands the stage the input.
 */
public class End61 implements Screen{
    /**
     * Used only as the tag text in the log line written by show.
     */
    private String lname = "end61";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BitmapFont mySmallFont;
    private Label.LabelStyle ls;
    private InvizButon invizButon;
    private BackGround bg;
    // current step of the ending sequence; 666 blocks taps while the scene is switching
    private int sost;

    private Group group;
    private Group groupIntrf;
    private Group glGroup;
    private DialogWind dialogWind;

    private Label label;
    /**
     * Order matters here: Nafigate adds the sub-groups and the tap button to glGroup before the
     * label and animObj are added, so both of those start out drawn above the button.
     */
    public End61(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        // All layout uses this fixed virtual size, scaled to fill any window. Half of it, 427 by
        // 240, is the centre used as the scale origin in Nafigate.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);

        bg = new BackGround(Assets.manager.get("levels/c6/en1.jpg", Texture.class));
        bg.setStDark(5);

        mySmallFont = Assets.manager.get("osnov.ttf", BitmapFont.class);
        mySmallFont.setColor(Color.FOREST);
        // The font is fetched already loaded from the shared asset manager, so setColor here
        // changes that shared font object as well as this style.
        ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        glGroup = new Group();
        glGroup.addActor(bg);
        groupIntrf = new Group();

        label = new Label(game.myBundle.get("endex1"),ls);
        // Sizing the label to the whole virtual screen, with wrap and centre alignment, keeps each
        // narration text centred however long it is.
        label.setWidth(854f);
        label.setHeight(480f);
        label.setAlignment(Align.center);
        label.setWrap(true);
        label.setPosition(0,0);

        Nafigate();
        glGroup.addActor(label);

        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }
    /**
     * Creates the tap button and its step listener, then attaches the groups and starts the 1.5 s
     * grow-in of glGroup. The constructor must call it before show, because show moves invizButon
     * to the front.
     */
    private void Nafigate() {
        invizButon = new InvizButon(game);
        invizButon.setPosition(0, 0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("ok");
                // sost starts at the int default 0. Cases 1 to 23 each advance it by one step per
                // tap.
                switch (sost) {
                    case 0:
                        // 666 matches no case, so taps during the 1.5 s transition fall through
                        // the switch and change nothing.
                        sost = 666;
                        glGroup.addAction(Actions.scaleTo(0, 0, 1.5f));
                        // The delay equals the 1.5 s shrink duration, so the background swap runs
                        // only once glGroup has scaled to zero and nothing is visible.
                        Timer.schedule(new Timer.Task(){
                            @Override
                            public void run() {
                                bg.remove();
                                bg = new BackGround(Assets.manager.get("levels/c6/en2.jpg", Texture.class));
                                bg.setStDark(5);
                                glGroup.addActor(bg);
                                // addActor puts the new background on top of the group, so toBack
                                // is needed to draw it beneath the label and the button again.
                                bg.toBack();
                                label.setText(game.myBundle.get("endex2"));
                                glGroup.addAction(Actions.scaleTo(1, 1, 1.5f));
                                // Taps work again right away, while the 1.5 s grow-back is still
                                // running.
                                sost = 1;
                            }
                        }, 1.5f);
                        break;
                    // Dialog windows go on the stage itself, not into glGroup, so the group's
                    // scale actions never affect them.
                    case 1:
                        label.setText("");
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("endex3"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    // Closes the first dialog and shows narration again. Step 3 therefore needs no
                    // remove call of its own.
                    case 2:
                        dialogWind.remove();
                        label.setText(game.myBundle.get("endex4"));
                        sost++;
                        break;
                    // Steps 3 to 22 alternate between two speakers. Odd steps use the orlovaAnim
                    // atlas with keys orlova1 to orlova10, and even steps use the animBarmen atlas
                    // with keys barm1 to barm10. For example, at sost 5 a tap removes the barm1
                    // window, opens orlova2 and sets sost to 6.
                    case 3:
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class),0.2f,game.myBundle.get("orlova"),game.myBundle.get("orlova1"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    // From here on, every case removes the current window before creating the
                    // next, so only one dialog is on the stage at a time.
                    case 4:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("barm1"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 5:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class),0.2f,game.myBundle.get("orlova"),game.myBundle.get("orlova2"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 6:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("barm2"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 7:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class),0.2f,game.myBundle.get("orlova"),game.myBundle.get("orlova3"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 8:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("barm3"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 9:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class),0.2f,game.myBundle.get("orlova"),game.myBundle.get("orlova4"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 10:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("barm4"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 11:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class),0.2f,game.myBundle.get("orlova"),game.myBundle.get("orlova5"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 12:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("barm5"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 13:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class),0.2f,game.myBundle.get("orlova"),game.myBundle.get("orlova6"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 14:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("barm6"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 15:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class),0.2f,game.myBundle.get("orlova"),game.myBundle.get("orlova7"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 16:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("barm7"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 17:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class),0.2f,game.myBundle.get("orlova"),game.myBundle.get("orlova8"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 18:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("barm8"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 19:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class),0.2f,game.myBundle.get("orlova"),game.myBundle.get("orlova9"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 20:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("barm9"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 21:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class),0.2f,game.myBundle.get("orlova"),game.myBundle.get("orlova10"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    case 22:
                        dialogWind.remove();
                        dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("barm10"));
                        stage.addActor(dialogWind);
                        sost++;
                        break;
                    // Closes the last dialog (barm10) and shows the closing narration text.
                    case 23:
                        dialogWind.remove();
                        label.setText(game.myBundle.get("ennnn"));
                        sost++;
                        break;
                    // The final tap leaves sost unchanged. It resets the HUD, disposes this
                    // screen's stage and actors before chapter 6 assets are unloaded, then opens
                    // level select.
                    case 24:
                        game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter6();
                        game.setScreen(new LevelSelect(game));
                        break;

                }
                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // drag for that pointer.
                return false;
            }
        });
        // group and groupIntrf are added to glGroup empty. They sit below the tap button in draw
        // order.
        group = new Group();

        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(invizButon);
        // glGroup starts at zero scale around the screen centre (427, 240), so the scaleTo action
        // grows the whole scene from the middle over 1.5 s.
        glGroup.setScale(0, 0);
        glGroup.setOrigin(427, 240);
        glGroup.addAction(Actions.scaleTo(1, 1, 1.5f));
    }

    @Override
    public void show() {
        // The analytics event is sent only when appmetrikaState is on. Otherwise show only logs
        // and sets up input.
        if(game.appmetrikaState) {
       	    EscapeFromPrison.getActionResolver().yandexEvent("Пройдено", "{\"Глава6\":\"Подвал\"}");
        }
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key stops the Android back button from closing the app while the
        // cutscene runs.
        Gdx.input.setCatchBackKey(true);
        // The stage gets every input event, which is how taps reach the listener on invizButon.
        Gdx.input.setInputProcessor(stage);
        // Raising the button above the label and animObj, which were added after it, lets taps
        // reach it instead of those actors.
        invizButon.toFront();

    }

    @Override
    public void render(float delta) {
        // Clears to black so the areas outside glGroup stay black while it is shrunk or growing.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Advances all actor actions, including the scale transitions, by the frame time before
        // drawing.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }
        // Run every frame, this keeps animObj drawn above everything else in glGroup, including a
        // background added later.
        animObj.toFront();
    }

    @Override
    public void resize(int width, int height) {
        // Rescales the 854x480 virtual area to the new window size. StretchViewport fills the
        // whole window, even if that distorts the aspect ratio.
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
     * Step 24 calls this from inside the tap listener, before the screen is switched. The stage is
     * disposed first, and then each held actor is detached from its parent.
     */
    @Override
    public void dispose() {
        bg.remove();
        stage.dispose();
        animObj.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();
    }
}
