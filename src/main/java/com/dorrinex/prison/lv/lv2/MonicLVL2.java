/*
 * Runs a terminal screen of 854x480 virtual units. A code-entry panel (group1) leads to a menu
 * panel (group2), whose two buttons open a text panel (group4). A panel is hidden by moving it to
 * x=854, which puts it just past the right edge. It is shown by moving it to x=0 and growing it
 * from scale 0 to 1 over 0.5 seconds around the point 427,240. The field stEx tells the exit
 * button whether to leave the screen or go back from group4 to group2. Two flags kept in game.hud
 * carry the unlock state and a toggled setting across instances of this screen.
 */
package com.dorrinex.prison.lv.lv2;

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
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;

/**
 * Комната с мониторами.
 */
public class MonicLVL2 implements Screen {

    /**
     * Used only as the tag text of the log line in show().
     */
    private String lname = "MonicLVL2";
    EscapeFromPrison game;

    private OrthographicCamera gamecam;
    private Viewport gameport;

    private Stage stage;
    private AnimObj animObj;

    private BackGround bg;

    private Label labelLevel, labelLevel1, lab1, str1, str2, str3, str4, str5, str6, str7, labEx;
    private Label razd1, razd2, razd3, razd4, razd5, razd6, razd7, razd8, razd9, razd10;
    private TextField.TextFieldStyle textS;
    private TextField pass;
    private ButtonGame okBut, exitBut, otkrBut, evakBut, e0308But;

    /**
     * False means exitBut leaves for a new Vhod screen; true means group4 is open and exitBut
     * returns to group2. The constructor sets it to false before any listener can read the boxed
     * value.
     */
    private Boolean stEx;
    /**
     * Each group moves all its children together, so one setPosition call hides or shows a whole
     * panel.
     */
    private Group group1, group2, group4;

    /**
     * Reassigned when a wrong code is entered, so the field always holds the instance currently on
     * the stage.
     */
    private Pechater pechater;
    private Sound eror;
/**Конструктор класса*/
    public MonicLVL2(EscapeFromPrison game) {
        this.game = game;

        gamecam = new OrthographicCamera();

        // растягиваем виртуальный экран 854x480 на весь дисплей
        gameport = new StretchViewport(854, 480, gamecam);
        // The stage draws and hit-tests through gameport, so every position below is in 854x480
        // units whatever the display size.
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("img/mon.jpg", Texture.class));
        bg.setPosition(66,0);
        stEx= false;

        pechater = new Pechater(game, game.myBundle.get("termin"));
        pechater.textPosition = "location";

        eror = Assets.manager.get("muz/error.mp3", Sound.class);

        group1 = new Group();
        if (game.hud.getStTermLvl2()) {
            group1.setPosition(854, 0);

        }
        group2 = new Group();
        group2.setPosition(854, 0);
        if (game.hud.getStTermLvl2()) {
            group2.setPosition(0, 0);
        }

        group4 = new Group();
        group4.setPosition(854, 0);

        stage.addActor(bg);
        stage.addActor(pechater);

        // Both methods add children to group1, group2 and group4, so the groups must exist first.
        // Actors added to the stage directly inside these calls come before the groups in draw
        // order, so the groups draw over them.
        Text();
        Buton();

        stage.addActor(group1);
        stage.addActor(group2);
        stage.addActor(group4);

        // Added last, so it is drawn above every other actor.
        stage.addActor(animObj);
    }

    /**
     * Creates five buttons from the same "use" region, each turned 295 degrees. okBut goes in
     * group1, three buttons go in group2, and exitBut goes on the stage itself, so it stays usable
     * whichever panel is showing.
     */
    private void Buton() {

        okBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 700, 260, game);
        // Puts the origin at the button's centre so the rotation pivots there instead of at the
        // lower-left corner.
        okBut.setOrigin(okBut.getWidth() / 2, okBut.getHeight() / 2);
        okBut.setRotation(295);
        okBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Each listener plays the sound loaded from muz/error.mp3 when the hud voice flag
                // is on, before doing its own work.
                if (game.hud.getVoice()) {
                    eror.play();
                }
                // Exact string match against the six characters allowed by pass.setMaxLength(6).
                // On a match, group1 leaves, group2 pops in and the hud flag is set, so later
                // instances start at group2.
                if (pass.getText().equals("389127")) {
                  group1.setPosition(854, 0);
                  group2.setPosition(0, 0);

                    // Scale 0 plus a centre origin makes the scaleTo action grow the panel outward
                    // from the middle of the screen; without the reset it would already be at full
                    // size.
                    group2.setScale(0,0);
                    group2.setOrigin(427, 240);

                    group2.addAction(Actions.scaleTo(1.0f, 1.0f , .5f ));

                    game.hud.setStTermLvl2(true);
                } else {
                    // The old message actor is removed before the new one with the "nevkod" text
                    // is added, so two messages never overlap. The typed text is left in pass.
                    pechater.remove();
                    pechater = new Pechater(game, game.myBundle.get("nevkod"));
                    pechater.textPosition = "location";
                    stage.addActor(pechater);
                }
                // Returning false means this listener does not take the touch, so it gets no
                // touchUp or drag events for it.
                return false;
            }
        });

        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 60, game);
        exitBut.setOrigin(exitBut.getWidth() / 2, exitBut.getHeight() / 2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    eror.play();
                }
                // The screen is disposed before the new Vhod screen is set.
                if (stEx == false){
                    dispose();
                    game.setScreen(new Vhod(game));
                }
                else {
                    // Back from group4: labEx goes back to the "exitt" text, stEx is cleared,
                    // group2 pops in again and group4 moves off screen.
                    labEx.setText(game.myBundle.get("exitt"));
                    stEx = false;
                    group2.setPosition(0, 0);

                    group2.setScale(0,0);
                    group2.setOrigin(427, 240);

                    group2.addAction(Actions.scaleTo(1.0f, 1.0f , .5f ));

                    group4.setPosition(854, 0);
                }return false;
            }
        });

        otkrBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 340, game);
        otkrBut.setOrigin(otkrBut.getWidth() / 2, otkrBut.getHeight() / 2);
        otkrBut.setRotation(295);
        otkrBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    eror.play();
                }
                game.hud.setDostup3et(!game.hud.getDostup3et());
                if (game.hud.getDostup3et() == false) {
                    str2.setText(game.myBundle.get("ope"));
                } else {str2.setText(game.myBundle.get("zacr"));}
                    return false;
            }
        });

        evakBut = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 260, game);
        evakBut.setOrigin(evakBut.getWidth() / 2, evakBut.getHeight() / 2);
        evakBut.setRotation(295);
        evakBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()) {
                    eror.play();
                }
                // Matches e0308But except for the str7 text ("avot" here, "vodp" there). Both hide
                // group2, switch labEx to "nazad" so exitBut reads as a back action, and pop
                // group4 in.
                stEx = true;
                group2.setPosition(854, 0);
                labEx.setText(game.myBundle.get("nazad"));

                str7.setText(game.myBundle.get("avot"));
                group4.setScale(0,0);
                group4.setPosition(0,0);
                group4.setOrigin(427, 240);

                group4.addAction(Actions.scaleTo(1.0f, 1.0f , .5f ));

                return false;
            }
        });

        e0308But = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 720, 180, game);
        e0308But.setOrigin(e0308But.getWidth() / 2, e0308But.getHeight() / 2);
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

                str7.setText(game.myBundle.get("vodp"));
                group4.setScale(0,0);
                group4.setPosition(0,0);
                group4.setOrigin(427, 240);

                group4.addAction(Actions.scaleTo(1.0f, 1.0f , .5f ));

                return false;
            }
        });

        // exitBut is the only button placed on the stage rather than in a group.
        group1.addActor(okBut);
        stage.addActor(exitBut);
        group2.addActor(otkrBut);
        group2.addActor(evakBut);
        group2.addActor(e0308But);
    }

    /**
     * Every label shares one style, built from the komp.ttf font in Color.FOREST. Labels added to
     * the stage are always visible; those in group1, group2 and group4 appear only with their
     * panel.
     */
    private void Text() {

        BitmapFont mySmallFont = Assets.manager.get("komp.ttf", BitmapFont.class);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        textS = new TextField.TextFieldStyle();
        textS.font = mySmallFont;
        textS.fontColor = Color.FOREST;
        // These textures are created directly rather than through Assets.manager, so dispose()
        // frees them itself.
        textS.cursor = new SpriteDrawable(new Sprite(new Texture("img/kursor.png")));
        textS.background = new SpriteDrawable(new Sprite(new Texture("img/bg.png")));

        // Empty at start; its text is read only by okBut's listener.
        pass = new TextField("", textS);
        pass.setPosition(372, 297);
        pass.setSize(130, 35);
        // libGDX Align constants: 1 is center, 8 is left and 16 is right, as used by the labels
        // below.
        pass.setAlignment(1);
        pass.setCursorPosition(1);
        pass.setMaxLength(6);

        // The separator rows are 40 units apart, from y=410 down to y=50. Each is 560 wide from
        // x=148, so it spans 148 to 708, about the middle of the 854-wide screen.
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
        lab1.setAlignment(16);
        lab1.setPosition(175, 260);

        labEx = new Label(game.myBundle.get("exitt"), ls);
        labEx.setWidth(520);
        labEx.setHeight(30);
        labEx.setAlignment(16);
        labEx.setPosition(175, 60);

        // razd1, razd9 and razd10 stay on every panel; razd2 to razd7 sit in group2 and vanish
        // with the menu.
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

        // The labels form pairs on one row: str1/str2 at y=340, str3/str5 at 260, str4/str6 at
        // 180. In each pair one label is left-aligned and one right-aligned in the same 560-wide
        // box, giving two columns.
        str1 = new Label(game.myBundle.get("3et"), ls);
        str1.setWidth(560);
        str1.setHeight(30);
        str1.setAlignment(8);
        str1.setPosition(148, 340);

        str2 = new Label(game.myBundle.get("ope"), ls);
        // Starts str2 from the stored hud flag, so a setting toggled earlier shows correctly when
        // the screen is rebuilt.
        if (game.hud.getDostup3et()) str2.setText(game.myBundle.get("zacr"));
        str2.setWidth(560);
        str2.setHeight(30);
        str2.setAlignment(16);
        str2.setPosition(148, 340);

        str3 = new Label(game.myBundle.get("avar"), ls);
        str3.setWidth(560);
        str3.setHeight(30);
        str3.setAlignment(8);
        str3.setPosition(148, 260);

        str5 = new Label(game.myBundle.get("look"), ls);
        str5.setWidth(560);
        str5.setHeight(30);
        str5.setAlignment(16);
        str5.setPosition(148, 260);

        str4 = new Label(game.myBundle.get("podvod"), ls);
        str4.setWidth(560);
        str4.setHeight(30);
        str4.setAlignment(8);
        str4.setPosition(148, 180);

        str6 = new Label(game.myBundle.get("look"), ls);
        str6.setWidth(560);
        str6.setHeight(30);
        str6.setAlignment(16);
        str6.setPosition(148, 180);

        group2.addActor(str1);
        group2.addActor(str2);
        group2.addActor(str3);
        group2.addActor(str4);
        group2.addActor(str5);
        group2.addActor(str6);

        // Wraps inside a 560x250 box. Its text is replaced by evakBut or e0308But just before
        // group4 pops in.
        str7 = new Label(game.myBundle.get("look"), ls);
        str7.setWidth(560);
        str7.setHeight(250);
        str7.setWrap(true);
        str7.setAlignment(1);
        str7.setPosition(148, 130);

        group4.addActor(str7);


    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // управление клавиш экрана
        Gdx.input.setCatchBackKey(true);
        // Routes touches to the stage so the buttons and the text field receive them.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // Clears to black each frame before drawing.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Applies the stretch viewport's projection before acting and drawing, so the 854x480
        // layout fills the window.
        stage.getViewport().apply();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch from 854x480 to the new window size.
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
        // Detaches each actor from its parent and frees the stage. The two textures made in Text()
        // are disposed, while the sound from Assets.manager is only dropped by setting eror to
        // null and stays with the manager.
        bg.remove();
        stage.dispose();
        animObj.remove();
        if (labelLevel != null) labelLevel.remove();
        if (labelLevel1 != null) labelLevel1.remove();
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
        // Cleared only after its cursor and background textures have been disposed through it on
        // the lines above.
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
        eror = null;

    }
}
