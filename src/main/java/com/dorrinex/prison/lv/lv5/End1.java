/*
 * Plays a scripted closing scene as a libGDX screen: alternating dialogue windows between two
 * speakers, a zoom-out to a second backdrop midway, and a final zoom-out that records level
 * progress and opens a Load screen. Progress is kept in game.hud's inviz state, which each tap on
 * a full-view invisible button reads in a switch and advances from 100 through 108. Timer tasks
 * drive the timed parts: the opening reveal after five seconds and both transitions. All scene
 * actors live in glGroup, so the whole scene can be scaled in and out around the centre of the 854
 * by 480 view.
 */
package com.dorrinex.prison.lv.lv5;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.Load;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.Pechater;

public class End1 implements Screen {
    /**
     * Screen name written to the log in show.
     */
    private String lname = "End1";
    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;

    private Stage stage;

    private AnimObj animObj;

    private BackGround bg;
    private Pechater pechater;

    private Group glGroup;
    private Group groupIntrf;

    private DialogWind dialogWind;

    private InvizButon invizButon;
    private Group group;

    public End1(final EscapeFromPrison game) {
        this.game = game;

        gamecam = new OrthographicCamera();
        // Fixed 854 by 480 world stretched to any window; the hard-coded coordinates below assume
        // this size: x 854 is just off-screen right, y 480 just off-screen top, and 427,240 is the
        // centre.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c5/korid.jpg", Texture.class));

        // Location caption shown on entry. It sits directly on the stage, outside glGroup, so it
        // stays visible while glGroup is hidden for the first five seconds; the opening timer in
        // Nafigate removes it.
        pechater = new Pechater(game, game.myBundle.get("cpos"));
        pechater.textPosition = "location";

        glGroup = new Group();
        glGroup.addActor(bg);

        groupIntrf = new Group();

        // Nafigate runs before animObj is added, so the button and the two groups are already
        // children of glGroup by then.
        Nafigate();

        glGroup.addActor(animObj);

        // glGroup is added before pechater, so the caption draws over the scene.
        stage.addActor(glGroup);
        stage.addActor(pechater);
    }

    /**
     * Builds the tap handler and the opening timer. The button is parked at x 854 between steps
     * and moved to 0,0 when the next tap should be accepted.
     */
    private void Nafigate() {
        invizButon = new InvizButon(game);
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // each tap advances the dialogue to its next state
                switch (game.hud.getSostInviz()) {
                    // Cases 100 to 103 and 105 to 107 share one shape. Each drops the current
                    // dialogue window and re-adds group and groupIntrf, which moves them to the
                    // end of glGroup's children. It then leaves them off-screen at 854,0 and
                    // 0,480; the earlier position call in each pair is overridden before any draw.
                    // Finally it stores the next state and shows the next line. For example, state
                    // 100 shows key orl1 and stores 101, so the next tap shows ohrd2.
                    case 100:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        groupIntrf.setPosition(0, 480);
                        // The state is written inside the same handler call, so the following tap
                        // always sees the new value.
                        game.hud.setSostInviz(101);

                        group.setPosition(854, 0);
                        dialogWind = new DialogWind(game,
                                Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class), 0.2f, game.myBundle.get("orlova"),
                                game.myBundle.get("orl1"));
                        // Some windows go onto the stage and others into glGroup; only those
                        // inside glGroup are affected by glGroup's scale actions.
                        stage.addActor(dialogWind);
                        invizButon.setPosition(0, 0);
                        break;
                    case 101:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        groupIntrf.setPosition(0, 480);
                        game.hud.setSostInviz(102);

                        group.setPosition(854, 0);
                        dialogWind = new DialogWind(game,
                                Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f, game.myBundle.get("ohran"),
                                game.myBundle.get("ohrd2"));
                        stage.addActor(dialogWind);
                        invizButon.setPosition(0, 0);
                        break;
                    case 102:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        groupIntrf.setPosition(0, 480);
                        game.hud.setSostInviz(103);

                        group.setPosition(854, 0);
                        dialogWind = new DialogWind(game,
                                Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class), 0.2f, game.myBundle.get("orlova"),
                                game.myBundle.get("orl2"));
                        stage.addActor(dialogWind);
                        invizButon.setPosition(0, 0);
                        break;
                    case 103:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        groupIntrf.setPosition(0, 480);
                        game.hud.setSostInviz(104);

                        group.setPosition(854, 0);
                        dialogWind = new DialogWind(game,
                                Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f, game.myBundle.get("ohran"),
                                game.myBundle.get("ohrd3"));
                        // Added to glGroup, so this window shrinks with the scene when the next
                        // tap starts the zoom-out in case 104.
                        glGroup.addActor(dialogWind);
                        invizButon.setPosition(0, 0);
                        break;
                    // Scene change. State 200 matches no case, so taps during the transition do
                    // nothing even though the button still covers the view. Timeline: zoom out
                    // over 1.5 s; at 2 s, swap the backdrop and show the camera1 caption; at 7 s,
                    // restore the scene and zoom back in with the dialogue for state 105.
                    case 104:
                        game.hud.setSostInviz(200);
                        // 427,240 is half of 854 by 480, so the scaling runs about the middle of
                        // the view.
                        glGroup.setOrigin(427, 240);
                        glGroup.addAction(Actions.scaleTo(0, 0, 1.5f));
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                glGroup.setVisible(false);
                                // Removes the ohrd3 window that shrank along with glGroup.
                                dialogWind.remove();
                                bg.remove();
                                bg = new BackGround(Assets.manager.get("levels/c1/kamera.jpg", Texture.class));
                                glGroup.addActor(bg);
                                // toBack puts the new backdrop below the children already in
                                // glGroup; addActor alone would place it on top of them.
                                bg.toBack();
                                // The constructor's caption was already removed by the opening
                                // timer, so the field is simply reassigned to the new one.
                                pechater = new Pechater(game, game.myBundle.get("camera1"));
                                pechater.textPosition = "location";

                                stage.addActor(pechater);
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        pechater.remove();
                                        // glGroup still has scale 0 from the zoom-out, so making
                                        // it visible shows nothing until the scaleTo below grows
                                        // it back over 1.5 s.
                                        glGroup.setVisible(true);

                                        groupIntrf.setPosition(0, 480);
                                        game.hud.setSostInviz(105);
                                        group.setPosition(854, 0);
                                        dialogWind = new DialogWind(game,
                                                Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f, game.myBundle.get("ohran"),
                                                game.myBundle.get("ohrd4"));
                                        glGroup.addActor(dialogWind);
                                        glGroup.addAction(Actions.scaleTo(1f, 1f, 1.5f));
                                        invizButon.setPosition(0, 0);
                                    }
                                }, 5);
                            }
                        }, 2);
                        break;
                    case 105:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        groupIntrf.setPosition(0, 480);
                        game.hud.setSostInviz(106);

                        group.setPosition(854, 0);
                        dialogWind = new DialogWind(game,
                                Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class), 0.2f, game.myBundle.get("orlova"),
                                game.myBundle.get("orl3"));
                        stage.addActor(dialogWind);
                        invizButon.setPosition(0, 0);
                        break;
                    case 106:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        groupIntrf.setPosition(0, 480);
                        game.hud.setSostInviz(107);

                        group.setPosition(854, 0);
                        dialogWind = new DialogWind(game,
                                Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f, game.myBundle.get("ohran"),
                                game.myBundle.get("ohrd5"));
                        glGroup.addActor(dialogWind);
                        invizButon.setPosition(0, 0);
                        break;
                    case 107:
                        groupIntrf.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0, 0);
                        groupIntrf.setPosition(0, 480);
                        game.hud.setSostInviz(108);

                        group.setPosition(854, 0);
                        dialogWind = new DialogWind(game,
                                Assets.manager.get("animation/orlovaAnim.pack", TextureAtlas.class), 0.2f, game.myBundle.get("orlova"),
                                game.myBundle.get("orl4"));
                        glGroup.addActor(dialogWind);
                        invizButon.setPosition(0, 0);
                        break;
                    // Final step. State 260 matches no case, so later taps do nothing. The groups
                    // are detached, the scene shrinks over 1.5 s, and after 2 s the screen is torn
                    // down and replaced.
                    case 108:
                        game.hud.setSostInviz(260);
                        groupIntrf.remove();
                        group.remove();
                        glGroup.setOrigin(427, 240);
                        glGroup.addAction(Actions.scaleTo(0, 0, 1.5f));
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                // dispose runs inside the timer, after the shrink action has had
                                // time to finish.
                                dispose();

                                Assets.UnLoadChapter5();
                                // Raises the stored level only when it is below 6, while the time
                                // level is set to 6 unconditionally.
                                if (game.hud.getLvl() < 6)
                                    game.hud.setLvl(6);
                                game.hud.setTimeLVL(6);

                                // The analytics event is sent only when game.appmetrikaState is
                                // true.
                                if (game.appmetrikaState)
                                    EscapeFromPrison.getActionResolver().yandexEvent("Пройдено","{\"Глава6\":\"Этап0\"}");

                                game.setScreen(new Load(game));
                            }
                        }, 2);
                        break;
                }
                // Returning false leaves the touch unhandled, so this listener gets no touchUp or
                // drag for that pointer.
                return false;
            }
        });
        // Child order sets draw and hit order. invizButon, added last, sits above both groups
        // until a case re-adds the groups after it.
        group = new Group();
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(invizButon);
        // Hidden while the location caption is shown; the timer below reveals it.
        glGroup.setVisible(false);
        // Opening reveal after 5 s. It removes the caption, calls setFirStLvl5(false) and stores
        // state 100. It then shows the first line, ohrd1, moves the button over the view and grows
        // glGroup from nothing.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                pechater.remove();
                glGroup.setVisible(true);

                game.hud.setFirStLvl5(false);

                game.hud.setSostInviz(100);

                dialogWind = new DialogWind(game,
                        Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f, game.myBundle.get("ohran"),
                        game.myBundle.get("ohrd1"));
                glGroup.addActor(dialogWind);
                invizButon.setPosition(0, 0);
                // Scale is set to 0 before the action starts, so the group begins collapsed and
                // grows to full size in 1.5 s around the centre.
                glGroup.setScale(0, 0);
                glGroup.setOrigin(427, 240);
                glGroup.addAction(Actions.scaleTo(1f, 1f, 1.5f));
            }
        }, 5);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // The back key is caught so the platform does not handle it itself.
        Gdx.input.setCatchBackKey(true);
        // The stage receives all input, which is how taps reach invizButon.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(
                0,
                0,
                0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }

        // Moves animObj to the end of glGroup's children every frame, so it draws over windows and
        // backdrops added to glGroup later.
        animObj.toFront();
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
        // Detaches actors and disposes the stage. The textures and atlases were obtained from
        // Assets.manager; case 108 unloads chapter 5 through Assets after calling this.
        bg.remove();
        stage.dispose();
        animObj.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();

    }
}
