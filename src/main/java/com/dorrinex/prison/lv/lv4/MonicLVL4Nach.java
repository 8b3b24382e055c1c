/*
 * Builds a libGDX terminal screen on a fixed 854 by 480 stretched viewport. Its panels are plain
 * Groups, shown by placing them at x 0 and hidden by moving them to x 854, just past the right
 * edge. Text() puts the labels and the code field onto the stage and into group1, group2 and
 * group4, and Buton() wires the touch listeners that switch between those panels. group1 holds the
 * code entry, group2 the menu that a correct code unlocks, and group4 a message panel opened from
 * that menu. The stEx flag records whether group4 is open, and the unlock and toggle states are
 * kept in game.hud so the screen reopens in the same state.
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

public class MonicLVL4Nach implements Screen {
    /**
     * Tag written to the log by show(); it is only a label and selects nothing.
     */
    private String lname = "MonicLVL1";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    private AnimObj animObj;
    private BackGround bg;


    private ButtonGame okBut, exitBut, otkrBut, evakBut, e0308But;
    private Label labelLevel, labelLevel1, lab1, labEx;
    private Label razd1, razd2, razd3, razd4, razd5, razd6, razd7, razd8, razd9, razd10;
    private  Label str1, str2, str3, str4, str5, str6, str7;
    private TextField.TextFieldStyle textS;
    /**
     * True while the group4 message panel is open. evakBut and e0308But set it and exitBut clears
     * it, and exitBut reads it to choose between going back to the menu and leaving the screen.
     */
    private Boolean stEx;

    private TextField pass;
    /**
     * Replaced rather than updated when a wrong code is entered, so this field always refers to
     * the instance currently on the stage, and dispose() removes that one.
     */
    private Pechater pechater;
    private Sound eror;
    private Group group1, group2, group4;


    public MonicLVL4Nach(EscapeFromPrison escapeGame) {
        game = escapeGame;

        gamecam = new OrthographicCamera();
        // 854 and 480 are the virtual width and height. Every position in this class is in these
        // units, including the off-screen x of 854 and the scale origin 427, 240, which is half of
        // each.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("img/mon.jpg", Texture.class));
        bg.setPosition(66 , 0);

        stEx = false;
        pechater = new Pechater(game, escapeGame.myBundle.get("termin"));
        pechater.textPosition = "location";

        eror = Assets.manager.get("muz/error.mp3", Sound.class);

        // groups are hidden by moving them off-screen to the right
        group1 = new Group();
        // With the unlock flag already set in hud, the code panel starts hidden and the menu
        // starts visible, so a player who entered the code before is not asked again.
        if(escapeGame.hud.getStTermLvl2())
            group1.setPosition(854,0);
        group2 = new Group();
        group2.setPosition(854, 0);
        if(escapeGame.hud.getStTermLvl2())
            group2.setPosition(0,0);
        group4 = new Group();
        group4.setPosition(854, 0);

        // The order of addActor sets the draw order: background first, then pechater and the loose
        // labels, then the three groups, and animObj last so it is drawn over everything. The
        // groups must exist before Text() runs because it adds actors into them.
        stage.addActor(bg);
        stage.addActor(pechater);
        Text();
        Buton();

        stage.addActor(group1);
        stage.addActor(group2);
        stage.addActor(group4);
        stage.addActor(animObj);
    }

    private void Buton() {
        // Each button turns 295 degrees about its own centre, so setOrigin has to come before
        // setRotation. With the default origin of 0, 0 it would pivot on the lower-left corner
        // instead.
        okBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 260, game);
        okBut.setOrigin(okBut.getWidth() / 2.0f, okBut.getHeight() / 2.0f);
        okBut.setRotation(295);
        okBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The error sound plays on every press while voice is on, whether or not the code
                // is right.
                if (game.hud.getVoice()) {
                    eror.play();
                }
                // Exact string match against the expected code. The field accepts at most six
                // characters, so a longer entry can never reach this check.
                if (pass.getText().equals("631785")) {
                    group1.setPosition(854, 0);
                    group2.setPosition(0, 0);
                    // Scale is set to zero before the action, so the menu grows from nothing to
                    // full size over half a second around the centre 427, 240. group2 and group4
                    // use the same pop-in pattern below.
                    group2.setScale(0, 0);
                    group2.setOrigin(427, 240);
                    group2.addAction(Actions.scaleTo(1, 1, .5f));
                    // The constructor reads this stored flag to open straight on the menu next
                    // time.
                    game.hud.setStTermLvl2(true);
                } else {
                    // The old pechater is removed before the new one is added; otherwise each
                    // wrong code would stack another one on the stage.
                    pechater.remove();
                    pechater = new Pechater(game, game.myBundle.get("nevkod"));
                    pechater.textPosition = "location";

                    stage.addActor(pechater);
                }

                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // touchDragged for this pointer.
                return false;
            }
        });

        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 60, game);
        exitBut.setOrigin(exitBut.getWidth() / 2.0f, exitBut.getHeight() / 2.0f);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    eror.play();
                }

                // When stEx is false, the code panel or the menu is showing and exit leaves for
                // NachKab. When it is true, group4 is open and exit returns to the menu instead.
                if (stEx == false) {

                    dispose();
                    game.setScreen(new NachKab(game));
                } else {
                    // Restores the exit caption that evakBut and e0308But swapped for the back
                    // caption.
                    labEx.setText(game.myBundle.get("exitt"));
                    stEx = false;
                    group2.setPosition(0, 0);
                    group2.setScale(0, 0);
                    group2.setOrigin(427, 240);
                    group2.addAction(Actions.scaleTo(1, 1, .5f));
                    group4.setPosition(854, 0);
                }
                return false;
            }
        });

        otkrBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 340, game);
        otkrBut.setOrigin(otkrBut.getWidth() / 2.0f, otkrBut.getHeight() / 2.0f);
        otkrBut.setRotation(295);
        otkrBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    eror.play();
                }
                // Flips the hud flag; the ternary is the same as a negation. str2 then shows the
                // open text when the flag is false and the closed text when it is true, matching
                // the first choice made in Text().
                game.hud.setZam2(game.hud.getZam2() ? false:true);
                if (game.hud.getZam2()==false) {
                    str2.setText(game.myBundle.get("ope"));

                } else
                {
                    str2.setText(game.myBundle.get("zacr"));
                }
                return false;
            }
        });

        evakBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 260, game);
        evakBut.setOrigin(evakBut.getWidth() / 2.0f, evakBut.getHeight() / 2.0f);
        evakBut.setRotation(295);
        evakBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    eror.play();
                }
                // Hides the menu and pops in group4 with the text keyed by stert. e0308But does
                // the same with another key, and both write into the one str7 label, so the last
                // button pressed decides the text.
                stEx = true;
                group2.setPosition(854, 0);
                labEx.setText(game.myBundle.get("nazad"));
                str7.setText(game.myBundle.get("stert"));
                group4.setScale(0, 0);
                group4.setPosition(0, 0);
                group4.setOrigin(427, 240);
                group4.addAction(Actions.scaleTo(1, 1, .5f));
                return false;
            }
        });

        e0308But = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 180, game);
        e0308But.setOrigin(e0308But.getWidth() / 2.0f, e0308But.getHeight() / 2.0f);
        e0308But.setRotation(295);
        e0308But.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    eror.play();
                }

                stEx = true;
                group2.setPosition(854, 0);
                labEx.setText(game.myBundle.get("nazad"));
                str7.setText(game.myBundle.get("rashv"));
                group4.setScale(0, 0);
                group4.setPosition(0, 0);
                group4.setOrigin(427, 240);
                group4.addAction(Actions.scaleTo(1, 1, .5f));


                return false;
            }
        });

        group1.addActor(okBut);
        // exitBut goes on the stage directly, not into a group, so it stays visible in every panel
        // state.
        stage.addActor(exitBut);

        group2.addActor(otkrBut);
        group2.addActor(evakBut);
        group2.addActor(e0308But);
    }

    private void Text() {

        // One font and one green style are shared by every label and by the text field.
        BitmapFont mySmallFont = Assets.manager.get("komp.ttf", BitmapFont.class);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        textS = new TextField.TextFieldStyle();
        textS.font = mySmallFont;
        textS.fontColor = (Color.FOREST);
        // These two textures are created directly, not through Assets.manager, so this screen owns
        // them and dispose() has to release them.
        textS.cursor = new SpriteDrawable(new Sprite(new Texture("img/kursor.png")));
        textS.background = new SpriteDrawable(new Sprite(new Texture("img/bg.png")));

        pass = new TextField("", textS);
        // 372 is the row start 148 plus 224, which puts the 130-wide field close to the middle of
        // the 560-wide rows that run from 148 to 708.
        pass.setPosition(215 + 157, 297);
        pass.setSize(130, 35);
        pass.setAlignment(Align.center);
        pass.setCursorPosition(1);
        pass.setMaxLength(6);


        // Separator rows are 560 wide, start at x 148 and step down by 40, from y 410 to y 50.
        razd1 = new Label("-------------------------------------", ls);
        razd1.setWidth(560);
        razd1.setHeight(10);
        razd1.setAlignment(Align.center);
        razd1.setPosition(215 - 67, 410);

        razd2 = new Label("-------------------------------------", ls);
        razd2.setWidth(560);
        razd2.setHeight(10);
        razd2.setAlignment(Align.center);
        razd2.setPosition(215 - 67, 370);

        razd3 = new Label("-------------------------------------", ls);
        razd3.setWidth(560);
        razd3.setHeight(10);
        razd3.setAlignment(Align.center);
        razd3.setPosition(215 - 67, 330);


        razd4 = new Label("-------------------------------------", ls);
        razd4.setWidth(560);
        razd4.setHeight(10);
        razd4.setAlignment(Align.center);
        razd4.setPosition(215 - 67, 290);


        razd5 = new Label("-------------------------------------", ls);
        razd5.setWidth(560);
        razd5.setHeight(10);
        razd5.setAlignment(Align.center);
        razd5.setPosition(215 - 67, 250);

        razd6 = new Label("-------------------------------------", ls);
        razd6.setWidth(560);
        razd6.setHeight(10);
        razd6.setAlignment(Align.center);
        razd6.setPosition(215 - 67, 210);


        razd7 = new Label("-------------------------------------", ls);
        razd7.setWidth(560);
        razd7.setHeight(10);
        razd7.setAlignment(Align.center);
        razd7.setPosition(215 - 67, 170);


        razd8 = new Label("-------------------------------------", ls);
        razd8.setWidth(560);
        razd8.setHeight(10);
        razd8.setAlignment(Align.center);
        razd8.setPosition(215 - 67, 130);


        razd9 = new Label("-------------------------------------", ls);
        razd9.setWidth(560);
        razd9.setHeight(10);
        razd9.setAlignment(Align.center);
        razd9.setPosition(215 - 67, 90);


        razd10 = new Label("-------------------------------------", ls);
        razd10.setWidth(560);
        razd10.setHeight(10);
        razd10.setAlignment(Align.center);
        razd10.setPosition(215 - 67, 50);


        labelLevel = new Label(game.myBundle.get("termup"), ls);
        labelLevel.setWidth(560);
        labelLevel.setHeight(30);
        labelLevel.setAlignment(Align.center);
        labelLevel.setPosition(215 - 67, 420);

        labelLevel1 = new Label(game.myBundle.get("vvedkod"), ls);
        labelLevel1.setWidth(560);
        labelLevel1.setHeight(30);
        labelLevel1.setAlignment(Align.center);
        labelLevel1.setPosition(215 - 67, 340);

        lab1 = new Label(game.myBundle.get("prinat"), ls);
        lab1.setWidth(520);
        lab1.setHeight(30);
        lab1.setAlignment(Align.right);
        lab1.setPosition(215 - 40, 260);

        labEx = new Label(game.myBundle.get("exitt"), ls);
        labEx.setWidth(520);
        labEx.setHeight(30);
        labEx.setAlignment(Align.right);
        labEx.setPosition(215 - 40, 60);


        // The title, the exit caption and the top and bottom separators sit on the stage directly,
        // so they show in every state. The middle separators belong to the menu and hide with it.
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

        // str1 and str2 share the same bounds but use left and right alignment, so they read as a
        // caption and its value on one row. str3 with str5 and str4 with str6 form the two rows
        // below it.
        str1 = new Label(game.myBundle.get("2zam"), ls);
        str1.setWidth(560);
        str1.setHeight(30);
        str1.setAlignment(Align.left);
        str1.setPosition(215 - 67, 340);

        str2 = new Label(game.myBundle.get("ope"), ls);
        str2.setWidth(560);
        str2.setHeight(30);
        str2.setAlignment(Align.right);
        str2.setPosition(215 - 67, 340);
        // Picks the first lock text from hud, so the screen shows the state left by an earlier
        // visit.
        if (game.hud.getZam2()==false) {
            str2.setText(game.myBundle.get("ope"));

        } else
        {
            str2.setText(game.myBundle.get("zacr"));
        }

        str3 = new Label(game.myBundle.get("spis"), ls);
        str3.setWidth(560);
        str3.setHeight(30);
        str3.setAlignment(Align.left);
        str3.setPosition(215 - 67, 260);
        str5 = new Label(game.myBundle.get("look"), ls);
        str5.setWidth(560);
        str5.setHeight(30);
        str5.setAlignment(Align.right);
        str5.setPosition(215 - 67, 260);


        str4 = new Label(game.myBundle.get("cpec"), ls);
        str4.setWidth(560);
        str4.setHeight(30);
        str4.setAlignment(Align.left);
        str4.setPosition(215 - 67, 180);
        str6 = new Label(game.myBundle.get("look"), ls);
        str6.setWidth(560);
        str6.setHeight(30);
        str6.setAlignment(Align.right);
        str6.setPosition(215 - 67, 180);

        group2.addActor(str1);
        group2.addActor(str2);
        group2.addActor(str3);
        group2.addActor(str4);
        group2.addActor(str5);
        group2.addActor(str6);

        // The message text wraps inside a 560 by 250 box. evakBut or e0308But replaces it each
        // time before group4 opens.
        str7 = new Label(game.myBundle.get("look"), ls);
        str7.setWidth(560);
        str7.setHeight(250);
        str7.setWrap(true);
        str7.setAlignment(Align.center);
        str7.setPosition(215 - 67, 130);
        group4.addActor(str7);

    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key stops the Android back button from closing the app while this
        // screen holds input.
        Gdx.input.setCatchBackKey(true);
        // The stage must be the input processor, or none of the button listeners fire.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Applying the viewport sets the GL viewport to this stretched view before drawing, which
        // matters after a resize.
        stage.getViewport().apply();

        // act advances the scale actions started by the buttons; without it a panel would stay at
        // scale zero and never appear.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
    }

    @Override
    public void resize(int width, int height) {
        // Only the viewport is updated: the StretchViewport stretches the 854 by 480 world over
        // the whole window, so every position stays in the same units.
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
        // Removing actors after stage.dispose only detaches them from their parents. The textures
        // created in Text() are released here.
        bg.remove();
        stage.dispose();
        animObj.remove();
        if (labelLevel != null) {
            labelLevel.remove();
        }
        if (labelLevel1 != null) {
            labelLevel1.remove();
        }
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


        // The style's drawables now hold textures that were just released.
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

        // Only the reference is cleared; the sound was loaded through Assets.manager, which keeps
        // ownership of it.
        eror =null;

    }
}
