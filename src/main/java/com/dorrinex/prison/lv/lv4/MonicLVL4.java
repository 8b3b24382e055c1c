/*
 * Shows a terminal screen on a fixed 854×480 stretched stage: first a six-character code entry,
 * then, once the right code is typed, a panel of three status rows, each with a tilted button,
 * plus a detail view that two of those rows open. The three panels are scene2d Groups, shown by
 * moving them to x 0 and hidden by moving them to x 854, just past the right edge; each reveal
 * scales the group from 0 to 1 around the stage centre (427, 240) over half a second. Whether the
 * code was accepted and whether the first lock is closed are kept as flags on game.hud and read
 * back when the screen is built, while stEx only records whether the detail view is open. The
 * constructor builds the labels, then the buttons, and only then adds the groups to the stage, so
 * the groups draw above the fixed labels and exit button, with animObj added last and drawn over
 * them.
 */
package com.dorrinex.prison.lv.lv4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;

public class MonicLVL4 implements Screen {
    private ButtonGame okBut ,exitBut, otkrBut, evakBut, e0308But;
    private TextField pass;
    private TextField.TextFieldStyle textS;
    private String lname ="MonicLVL1";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    /**
     * True while the detail view (group4) is open; the exit button reads it to decide between
     * going back to the button panel and leaving the screen.
     */
    private Boolean stEx;
    private Pechater pechater;
    private Label labelLevel,labelLevel1, lab1 ,
             labEx, razd1,razd2,razd3,razd4,razd5,razd6,razd7,
            razd8,razd9,razd10 ,str1, str2, str3, str4, str5, str6, str7;
    private Sound eror;
    /**
     * group1 holds the code entry, group2 the three status rows with their buttons, group4 the
     * wrapped detail text; razd8 is in none of them and is never added to the stage.
     */
    private Group group1, group2, group4;

    public MonicLVL4(EscapeFromPrison game) {
        this.game = game;
        gamecam =new OrthographicCamera();
        // All positions below are in this 854×480 world space, which the StretchViewport scales to
        // any window size without letterboxing.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("img/mon.jpg", Texture.class));
        bg.setPosition(66,0);
        stEx =false;
        // Shows the text stored under the "termin" bundle key; the wrong-code branch later
        // replaces this actor.
        pechater = new Pechater(game, game.myBundle.get("termin"));
        pechater.textPosition ="location";
        eror = Assets.manager.get("muz/error.mp3", Sound.class);
        // group1 - группа ввода кода
        group1 = new Group();
        // group1 stays at its default (0, 0) unless the code was already accepted earlier, in
        // which case it starts hidden.
        if(game.hud.getStTermlvl1()) group1.setPosition(854,0);

        //group2 - группа кнопок терминала
        group2 = new Group();
        group2.setPosition(854,0);
        // This is the reverse of group1: the button panel starts hidden and is shown straight away
        // only when game.hud says the code was accepted.
        if(game.hud.getStTermlvl1()) group2.setPosition(0,0);

        //group4 - группа выход назад
        group4 = new Group();
        group4.setPosition(854,0);


        // Scene2d draws actors in the order they are added, so the background goes first and
        // everything else is layered above it.
        stage.addActor(bg);
        stage.addActor(pechater);
        Text();
        Buton();
        stage.addActor(group1);
        stage.addActor(group2);
        stage.addActor(group4);
        stage.addActor(animObj);
    }

    /**
     * Creates the five tilted buttons and their touch handlers; okBut goes into group1, the three
     * panel buttons into group2, and exitBut onto the stage so it stays visible whatever panel is
     * shown.
     */
    private void Buton() {
        okBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 260,game);
        okBut.setOrigin(okBut.getWidth()/2, okBut.getHeight()/2);//берем центр кнопки
        // Rotating about the centre set just above makes the icon tilt in place rather than swing
        // around its lower-left corner.
        okBut.setRotation(295f);
        okBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Every handler in this method starts by playing the same sound, and only when
                // game.hud reports voice on.
                if (game.hud.getVoice()) eror.play();
                // The comparison is exact, so leading or trailing spaces fail, and setMaxLength(6)
                // on the field keeps input no longer than this code.
                if(pass.getText().equals("313727")){
                    group1.setPosition(854, 0);
                    group2.setPosition(0,0);
                    // Scale is set to 0 and the origin to the stage centre before the action, so
                    // the panel grows out from the middle of the screen instead of from its
                    // corner.
                    group2.setScale(0,0);
                    group2.setOrigin(427, 240);
                    group2.addAction(Actions.scaleTo(1,1, 0.5f));
                    // Storing acceptance on game.hud makes the constructor open straight onto the
                    // button panel the next time this screen is built with the same game.
                    game.hud.setStTermlvl1(true);
                }

                else{
                    // The old message actor is removed before a new one is made, so only one
                    // message is ever on the stage; the new one is added after animObj and so
                    // draws above it.
                    pechater.remove();
                    pechater = new Pechater(game, game.myBundle.get("nevkod"));
                    pechater.textPosition ="location";
                    stage.addActor(pechater);
                }
                return false;
            }
        });
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 60,game);
        exitBut.setOrigin(exitBut.getWidth()/2, exitBut.getHeight()/2);//берем центр кнопки
        exitBut.setRotation(295f);
        exitBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) eror.play();
                // With the detail view closed, the button leaves the screen: this screen's stage
                // is disposed first, then PostOh takes over.
                if(!stEx) {
                    dispose();
                    game.setScreen(new PostOh(game));
                }
                else {
                    // Going back restores the exit caption, clears stEx, reveals group2 with the
                    // same grow-in animation and pushes group4 off-screen, undoing what evakBut
                    // and e0308But did.
                    labEx.setText(game.myBundle.get("exitt"));
                    stEx = false;
                    group2.setPosition(0,0);
                    group2.setScale(0,0);
                    group2.setOrigin(427, 240);
                    group2.addAction(Actions.scaleTo(1,1, 0.5f));
                    group4.setPosition(854,0);
                }

                return false;
            }

        });
        otkrBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 340,game);
        otkrBut.setOrigin(otkrBut.getWidth()/2, otkrBut.getHeight()/2);//берем центр кнопки
        otkrBut.setRotation(295f);
        otkrBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) eror.play();
                // Flips the first-lock flag on game.hud; because the flag lives there, the next
                // construction of this screen shows the same state.
                game.hud.setZam1(game.hud.getZam1() ? false : true);
                // A false flag shows the "ope" text and a true flag the "zacr" text, the same
                // mapping the label gets when it is first built in Text().
                if(!game.hud.getZam1()) {
                    str2.setText(game.myBundle.get("ope"));
                }
                else {
                    str2.setText(game.myBundle.get("zacr"));
                }
                return false;
            }
        });
        evakBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 260,game);
        evakBut.setOrigin(evakBut.getWidth()/2, evakBut.getHeight()/2);//берем центр кнопки
        evakBut.setRotation(295f);
        evakBut.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) eror.play();
                // Opening the detail view hides group2, relabels exit as "nazad" and fills str7
                // with this row's text before group4 grows in.
                stEx =true;
                group2.setPosition(854,0);
                labEx.setText(game.myBundle.get("nazad"));
                str7.setText(game.myBundle.get("p5697"));
                group4.setScale(0,0);
                group4.setPosition(0,0);
                group4.setOrigin(427, 240);
                group4.addAction(Actions.scaleTo(1,1, 0.5f));
                return false;
            }
        });
        e0308But = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 180,game);
        e0308But.setOrigin(e0308But.getWidth()/2, e0308But.getHeight()/2);//берем центр кнопки
        e0308But.setRotation(295f);
        e0308But.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) eror.play();
                stEx =true;
                group2.setPosition(854,0);
                labEx.setText(game.myBundle.get("nazad"));
                // Identical to evakBut's handler apart from the bundle key shown in str7.
                str7.setText(game.myBundle.get("p0000"));
                group4.setScale(0,0);
                group4.setPosition(0,0);
                group4.setOrigin(427, 240);
                group4.addAction(Actions.scaleTo(1,1, 0.5f));
                return false;
            }
        });
        // Each panel button sits at x 720 beside its row, level with that row's labels: otkrBut at
        // y 340 with str1/str2, evakBut at 260 with str3/str5, e0308But at 180 with str4/str6.
        group1.addActor(okBut);
        stage.addActor(exitBut);
        group2.addActor(otkrBut);
        group2.addActor(evakBut);
        group2.addActor(e0308But);
    }

    /**
     * Builds every label and the code field with one font in FOREST green, and puts each actor on
     * the stage or in the group whose visibility it should follow.
     */
    private void Text() {

        BitmapFont mySmallFont = Assets.manager.get("komp.ttf", BitmapFont.class);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        textS = new TextField.TextFieldStyle();
       textS.font = mySmallFont;
        textS.fontColor = Color.FOREST;
        // These textures are created directly rather than through the asset manager, so dispose()
        // frees them itself.
        textS.cursor = new SpriteDrawable(new Sprite(new Texture("img/kursor.png")));
       textS.background = new SpriteDrawable(new Sprite(new Texture("img/bg.png")));

       pass = new TextField("", textS);
       pass.setPosition(372, 297);
       pass.setSize(130,35);
       // Alignment 1 is Align.center, so typed digits stay centred in the 130-pixel-wide box.
       pass.setAlignment(1);
       pass.setCursorPosition(1);
       pass.setMaxLength(6);

        // The divider lines are spaced 40 units apart, from y 410 down to y 50.
        razd1 = new Label("-------------------------------------", ls);
        razd1.setWidth(560);
        razd1.setHeight(10);
        razd1.setAlignment(1);
        razd1.setPosition(148, 410);

        razd2 = new Label("-------------------------------------", ls);
        razd2.setWidth(560);
        razd2.setHeight(10);
        razd2.setAlignment(1);
        razd2.setPosition(148, 370);

        razd3 = new Label("-------------------------------------", ls);
        razd3.setWidth(560);
        razd3.setHeight(10);
        razd3.setAlignment(1);
        razd3.setPosition(148, 330);

        razd4 = new Label("-------------------------------------", ls);
        razd4.setWidth(560);
        razd4.setHeight(10);
        razd4.setAlignment(1);
        razd4.setPosition(148, 290);

        razd5 = new Label("-------------------------------------", ls);
        razd5.setWidth(560);
        razd5.setHeight(10);
        razd5.setAlignment(1);
        razd5.setPosition(148, 250);

        razd6 = new Label("-------------------------------------", ls);
        razd6.setWidth(560);
        razd6.setHeight(10);
        razd6.setAlignment(1);
        razd6.setPosition(148, 210);

        razd7 = new Label("-------------------------------------", ls);
        razd7.setWidth(560);
        razd7.setHeight(10);
        razd7.setAlignment(1);
        razd7.setPosition(148, 170);

        razd8 = new Label("-------------------------------------", ls);
        razd8.setWidth(560);
        razd8.setHeight(10);
        razd8.setAlignment(1);
        razd8.setPosition(148, 130);

        razd9 = new Label("-------------------------------------", ls);
        razd9.setWidth(560);
        razd9.setHeight(10);
        razd9.setAlignment(1);
        razd9.setPosition(148, 90);

        razd10 = new Label("-------------------------------------", ls);
        razd10.setWidth(560);
        razd10.setHeight(10);
        razd10.setAlignment(1);
        razd10.setPosition(148, 50);

        labelLevel = new Label(game.myBundle.get("termup"), ls);
        labelLevel.setWidth(560);
        labelLevel.setHeight(30);
        labelLevel.setAlignment(1);
        labelLevel.setPosition(148, 420);

        labelLevel1 = new Label(game.myBundle.get("vvedkod"), ls);
        labelLevel1.setWidth(560);
        labelLevel1.setHeight(30);
        labelLevel1.setAlignment(1);
        labelLevel1.setPosition(148, 340);

        lab1 = new Label(game.myBundle.get("prinat"), ls);
        lab1.setWidth(520);
        lab1.setHeight(30);
        lab1.setAlignment(Align.right);
        lab1.setPosition(175, 260);

        labEx = new Label(game.myBundle.get("exitt"), ls);
        labEx.setWidth(520);
        labEx.setHeight(30);
        labEx.setAlignment(Align.right);
        labEx.setPosition(175, 60);

        // razd1, razd9, razd10, the heading and the exit caption go straight onto the stage and
        // stay visible on every panel; razd2 to razd7 appear only with the button panel.
        stage.addActor(labelLevel);
        stage.addActor(labEx);
        stage.addActor(razd1);
        group2.addActor(razd2);
        group2.addActor(razd3);
        group2.addActor(razd4);
        group2.addActor(razd5);
        group2.addActor(razd6);
        group2.addActor(razd7);
        stage.addActor(razd9);
        stage.addActor(razd10);
        group1.addActor(labelLevel1);
        group1.addActor(lab1);
        group1.addActor(pass);

        // Each row is two labels sharing the same 560-wide box and y, one left-aligned and one
        // right-aligned, so one text sits on the left edge and its status on the right.
        str1 = new Label(game.myBundle.get("1zam"), ls);
        str1.setWidth(560);
        str1.setHeight(30);
        str1.setAlignment(Align.left);
        str1.setPosition(148, 340);

        str2 = new Label(game.myBundle.get("ope"), ls);
        str2.setWidth(560);
        str2.setHeight(30);
        str2.setAlignment(Align.right);
        str2.setPosition(148, 340);
        // Re-reads the lock flag so a rebuilt screen shows the stored state rather than the
        // default "ope" text.
        if(!game.hud.getZam1()){
            str2.setText(game.myBundle.get("ope"));
        }
        else {
            str2.setText(game.myBundle.get("zacr"));
        }

        str3 = new Label(game.myBundle.get("prik"), ls);
        str3.setWidth(560);
        str3.setHeight(30);
        str3.setAlignment(Align.left);
        str3.setPosition(148, 260);

        str5 = new Label(game.myBundle.get("look"), ls);
        str5.setWidth(560);
        str5.setHeight(30);
        str5.setAlignment(Align.right);
        str5.setPosition(148, 260);

        str4 = new Label(game.myBundle.get("prk"), ls);
        str4.setWidth(560);
        str4.setHeight(30);
        str4.setAlignment(Align.left);
        str4.setPosition(148, 180);

        str6 = new Label(game.myBundle.get("look"), ls);
        str6.setWidth(560);
        str6.setHeight(30);
        str6.setAlignment(Align.right);
        str6.setPosition(148, 180);

        group2.addActor(str1);
        group2.addActor(str2);
        group2.addActor(str3);
        group2.addActor(str4);
        group2.addActor(str5);
        group2.addActor(str6);

        // Wrapping inside a 250-high box starting at y 130 lets the detail text run over several
        // lines between y 130 and y 380, and the centre alignment keeps it in the middle of the
        // screen.
        str7 = new Label(game.myBundle.get("look"), ls);
        str7.setWidth(560);
        str7.setHeight(250);
        str7.setWrap(true);
        str7.setAlignment(Align.center);
        str7.setPosition(148, 130);

        group4.addActor(str7);



    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key stops the Android Back button from being handled by the system
        // while this screen is active.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Applying the viewport before drawing makes the stage render with this screen's stretched
        // 854×480 projection.
        stage.getViewport().apply();//для масштабирования
        // Acting before drawing lets running actions, such as the group grow-in, advance by this
        // frame's time before the frame is drawn.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch so the same 854×480 layout fills the new window size.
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
        bg.remove();
        // Disposing the stage frees its batch.
        stage.dispose();
        animObj.remove();
        if(labelLevel  != null) labelLevel.remove();
        if(labelLevel1  != null) labelLevel1.remove();
        lab1.remove();
        labEx.remove();
        razd1.remove();
        razd2.remove();
        razd3.remove();
        razd4.remove();
        razd5.remove();
        razd6.remove();
        razd7.remove();
        razd8.remove();
        razd9.remove();
        razd10.remove();

        ((SpriteDrawable) textS.cursor).getSprite().getTexture().dispose();
        ((SpriteDrawable) textS.background).getSprite().getTexture().dispose();
        // Clearing the style drops its reference to the two freed cursor and background drawables.
        textS = null;
        pass.remove();

        okBut.remove();
        exitBut.remove();
        otkrBut.remove();
        evakBut.remove();
        e0308But.remove();

        group1.remove();
        group2.remove();
        group4.remove();

        pechater.remove();

        str1.remove();
        str2.remove();
        str3.remove();
        str4.remove();
        str5.remove();
        str6.remove();
        str7.remove();

        // The sound came from Assets.manager, so this screen only drops its reference and does not
        // dispose it.
        eror = null;

    }
}
