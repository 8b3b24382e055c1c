/*
 * Runs an in-game terminal screen on a libGDX Stage with a fixed 854 by 480 stretched viewport.
 * Three actor groups act as pages. Each is hidden by moving it to x = 854, just past the right
 * edge, and revealed by moving it to 0 and scaling it up from zero about the screen centre. group1
 * asks for a code, group2 lists door and alarm entries, and group4 shows one message. Unlock and
 * door state live in game.hud, so they carry over when the screen is left and built again.
 */
package com.dorrinex.prison.lv.lv1;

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

public class MonicLVL1 implements Screen {
    private Group group1, group2, group4;
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private AnimObj animObj;
    private BackGround bg;
    /**
     * True while the group4 message page is open; it makes the exit button go back to the group2
     * menu instead of leaving the screen.
     */
    private Boolean stEx;
    private Pechater pechater;
    private Stage stage;
    private String lname="MonicLVL1";
    /**
     * Only some of these labels sit in a group; the rest are added straight to the stage and stay
     * visible on every page.
     */
    private Label labEx, labelLevel1, str1,str2,str3,str4,str5,str6,str7, labelLevel, acceptLabel, razd1, razd2,razd3,razd4,razd5,razd6,razd7,razd8,razd9,razd10;
    private TextField pass;
    private ButtonGame exitBut, okBut, otkrBut, evakBut, dangerBut;
    private TextField.TextFieldStyle textS;
    /**
     * Every button listener below plays this sound when game.hud.getVoice() is true, whatever the
     * button does.
     */
    private Sound eror;

    public MonicLVL1(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();// создаем камеру
        // All positions in this class are in these 854 by 480 world units; the stretch viewport
        // scales them to any window without keeping the aspect ratio.
        gameport = new StretchViewport(854, 480, gamecam); //вьюпорт
        stage = new Stage(gameport); // сцена
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("img/mon.jpg", Texture.class));
        bg.setPosition(66,0);
        stEx=false;
        // The first printed message; Buton() swaps it for another Pechater when a wrong code is
        // entered.
        pechater=new Pechater(game,  game.myBundle.get("termin"));
        pechater.textPosition="location";
        eror=Assets.manager.get("muz/error.mp3",Sound.class);


        // The groups must exist before Text() and Buton() run, because both add actors into them.
        group1=new Group ();

        // When the terminal was unlocked on an earlier visit, the code page starts off screen and
        // the menu starts at x = 0, so the code is asked for only once.
        if(game.hud.getStTermlvl1()){
            group1.setPosition(854,0);
        }

        group2=new Group ();
        group2.setPosition(854,0);
        if(game.hud.getStTermlvl1()){
            group2.setPosition(0,0);
        }

        group4=new Group ();
        group4.setPosition(854,0);

        // The stage draws actors in the order they are added, so the background is drawn first and
        // animObj, added last, is drawn over every page and label.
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
        okBut =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"), 700, 260, game);
        okBut.setOrigin(okBut.getWidth()/2,okBut.getHeight()/2);
        okBut.setRotation(295);
        okBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) {eror.play();}
                // The typed text is compared with a fixed six-character code; setMaxLength(6) in
                // Text() lets the player type exactly that many characters.
                if (pass.getText().equals("493178")) {
                    group1.setPosition(854, 0);
                    group2.setPosition(0,0);
                    // Scale is set to 0 and then animated back to 1 over half a second about (427,
                    // 240), the centre of the 854 by 480 view, so the menu grows out from the
                    // middle of the screen.
                    group2.setScale(0,0);
                    group2.setOrigin(427,240);
                    group2.addAction(Actions.scaleTo(1,1,0.5f));
                    // Stored in game.hud so that the constructor opens straight on the menu next
                    // time.
                    game.hud.setStTermlvl1(true);
                }
                else {
                    // The old message is removed before the new one is added, so only one Pechater
                    // is on the stage at a time. Added last, the new one is drawn above every
                    // other actor, including animObj.
                    pechater.remove();
                    pechater = new Pechater(game, game.myBundle.get("nevkod"));
                    pechater.textPosition = "location";
                    stage.addActor(pechater);
                }
                // Returning false from touchDown means this listener is not given the touchUp or
                // touchDragged events of the same touch.
                return false;
            } });

        exitBut =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"), 720, 60, game);
        exitBut.setOrigin(exitBut.getWidth()/2,exitBut.getHeight()/2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) {eror.play();}
                // With no message page open the button leaves the screen; otherwise it acts as a
                // back button and reopens the menu.
                if (!stEx){
                    // dispose() frees this screen's stage and textures before setScreen shows the
                    // next screen, so nothing on this screen may be used after this call.
                    dispose();

                    game.setScreen(new Ohrana(game));}
                else {
                    // Undoes what the evacuation and danger buttons did: the label goes back to
                    // its exit text, the message page moves off screen and the menu grows back in.
                    labEx.setText(game.myBundle.get("exitt"));
                    stEx=false;
                    group2.setPosition(0,0);
                    group2.setScale(0,0);
                    group2.setOrigin(427,240);
                    group2.addAction(Actions.scaleTo(1,1,0.5f));
                    group4.setPosition(854, 0);
                } return false;
            }
        });



        otkrBut =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"), 720, 340, game);
        otkrBut.setOrigin(otkrBut.getWidth()/2,otkrBut.getHeight()/2);
        otkrBut.setRotation(295);
        otkrBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) {eror.play();}
                // Flips the door flag kept in game.hud. str2 then shows "ope" when the flag is
                // false and "zacr" when it is true, the same mapping Text() uses on start.
                game.hud.setStDoorUr4(!game.hud.getStDoorUr4());
                if (!game.hud.getStDoorUr4()) { str2.setText(game.myBundle.get("ope"));
                } else { str2.setText(game.myBundle.get("zacr")); }
                return false;
            }
        });
        evakBut =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"), 720, 260, game);
        evakBut.setOrigin(evakBut.getWidth()/2,evakBut.getHeight()/2);
        evakBut.setRotation(295);
        evakBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) {eror.play();}
                // Opens the message page: the menu moves off screen, the exit label changes to its
                // back text and str7 gets the evacuation message.
                stEx=true;
                group2.setPosition(854, 0);
                labEx.setText(game.myBundle.get("nazad"));
                str7.setText(game.myBundle.get("evac"));
                group4.setScale(0,0);
                group4.setPosition(0,0);
                group4.setOrigin(427,240);
                group4.addAction(Actions.scaleTo(1,1,0.5f));
                return false;
            }
        });
        // Works like the evacuation button, but fills str7 with a different message.
        dangerBut =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"), 720, 180, game);
        dangerBut.setOrigin(dangerBut.getWidth()/2,dangerBut.getHeight()/2);
        dangerBut.setRotation(295);
        dangerBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getVoice()) {eror.play();}
                stEx=true;
                group2.setPosition(854, 0);
                labEx.setText(game.myBundle.get("nazad"));
                str7.setText(game.myBundle.get("opaszac"));
                group4.setScale(0,0);
                group4.setPosition(0,0);
                group4.setOrigin(427,240);
                group4.addAction(Actions.scaleTo(1,1,0.5f));
                return false;
            }
        });

        // okBut is in group1 and the three menu buttons are in group2, so they move with their
        // page. exitBut sits on the stage itself and stays usable on every page.
        group1.addActor(okBut);
        stage.addActor(exitBut);
        group2.addActor(otkrBut);
        group2.addActor(evakBut);
        group2.addActor(dangerBut);
    }


    private void Text(){
        // The font belongs to Assets.manager, so dispose() does not free it.
        BitmapFont mySmallFont = Assets.manager.get("komp.ttf",BitmapFont.class);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);
        textS = new TextField.TextFieldStyle();
        textS.font = mySmallFont;
        textS.fontColor = Color.FOREST;
        // These textures are created directly instead of through Assets.manager, so dispose()
        // frees them itself.
        textS.cursor = new SpriteDrawable(new Sprite(new Texture("img/kursor.png")));
        textS.background = new SpriteDrawable(new Sprite(new Texture("img/bg.png")));
        // pass starts empty and is centred in a 130 by 35 box over the kursor and bg images.
        pass = new TextField("", textS);
        pass.setPosition(372,297);
        pass.setSize(130, 35);
        pass.setAlignment(Align.center);
        pass.setCursorPosition(1);
        pass.setMaxLength(6);

        // The ten separator rows are 40 units apart, from y = 410 down to 50, across a 560-wide
        // band starting at x = 148, so that band is centred on the 854-wide screen.
        razd1=new Label("-------------------------------------",ls);
        razd1.setWidth(560);
        razd1.setHeight(10);
        razd1.setAlignment(Align.center);
        razd1.setPosition(148,410);

        razd2=new Label("-------------------------------------",ls);
        razd2.setWidth(560);
        razd2.setHeight(10);
        razd2.setAlignment(Align.center);
        razd2.setPosition(148,370);

        razd3=new Label("-------------------------------------",ls);
        razd3.setWidth(560);
        razd3.setHeight(10);
        razd3.setAlignment(Align.center);
        razd3.setPosition(148,330);

        razd4=new Label("-------------------------------------",ls);
        razd4.setWidth(560);
        razd4.setHeight(10);
        razd4.setAlignment(Align.center);
        razd4.setPosition(148,290);

        razd5=new Label("-------------------------------------",ls);
        razd5.setWidth(560);
        razd5.setHeight(10);
        razd5.setAlignment(Align.center);
        razd5.setPosition(148,250);

        razd6=new Label("-------------------------------------",ls);
        razd6.setWidth(560);
        razd6.setHeight(10);
        razd6.setAlignment(Align.center);
        razd6.setPosition(148,210);

        razd7=new Label("-------------------------------------",ls);
        razd7.setWidth(560);
        razd7.setHeight(10);
        razd7.setAlignment(Align.center);
        razd7.setPosition(148,170);

        razd8=new Label("-------------------------------------",ls);
        razd8.setWidth(560);
        razd8.setHeight(10);
        razd8.setAlignment(Align.center);
        razd8.setPosition(148,130);

        razd9=new Label("-------------------------------------",ls);
        razd9.setWidth(560);
        razd9.setHeight(10);
        razd9.setAlignment(Align.center);
        razd9.setPosition(148,90);

        razd10=new Label("-------------------------------------",ls);
        razd10.setWidth(560);
        razd10.setHeight(10);
        razd10.setAlignment(Align.center);
        razd10.setPosition(148,50);


        labelLevel = new Label(game.myBundle.get("termup"),ls);
        labelLevel.setWidth(560);
        labelLevel.setHeight(30);
        labelLevel.setAlignment(Align.center);
        labelLevel.setPosition(148,420);


        labelLevel1 = new Label(game.myBundle.get("vvedkod"),ls);
        labelLevel1.setWidth(560);
        labelLevel1.setHeight(30);
        labelLevel1.setAlignment(Align.center);
        labelLevel1.setPosition(148,340);

        acceptLabel = new Label(game.myBundle.get("prinat"),ls);
        acceptLabel.setWidth(520);
        acceptLabel.setHeight(30);
        acceptLabel.setAlignment(Align.right);
        acceptLabel.setPosition(175,260);

        labEx = new Label(game.myBundle.get("exitt"),ls);
        labEx.setWidth(520);
        labEx.setHeight(30);
        labEx.setAlignment(Align.right);
        labEx.setPosition(175,60);

        // razd1, razd9, razd10 and the two header labels are on the stage and show on every page.
        // razd2 to razd7 belong to the menu page, and the code prompt, its label and the field
        // belong to the code page.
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
        group1.addActor(acceptLabel);
        group1.addActor(pass);


        str1 = new Label(game.myBundle.get("4et"),ls);
        str1.setWidth(560);
        str1.setHeight(30);
        str1.setAlignment(Align.left);
        // str1 and str2 share one 560-wide row at y = 340, one aligned left and one aligned right,
        // so each menu row reads as a name on the left and a status on the right; str3 with str5
        // and str4 with str6 form the rows at 260 and 180.
        str1.setPosition(148,340);

        str2 = new Label(game.myBundle.get("ope"),ls);
        str2.setWidth(560);
        str2.setHeight(30);
        str2.setAlignment(Align.right);
        str2.setPosition(148,340);
        // Sets the door status from game.hud at start, using the same mapping as the toggle in
        // Buton().
        if (!game.hud.getStDoorUr4()) { str2.setText(game.myBundle.get("ope"));
        } else { str2.setText(game.myBundle.get("zacr")); }

        str3 = new Label(game.myBundle.get("otcev"),ls);
        str3.setWidth(560);
        str3.setHeight(30);
        str3.setAlignment(Align.left);
        str3.setPosition(148,260);

        str5 = new Label(game.myBundle.get("look"),ls);
        str5.setWidth(560);
        str5.setHeight(30);
        str5.setAlignment(Align.right);
        str5.setPosition(148,260);

        str4 = new Label(game.myBundle.get("otce03"),ls);
        str4.setWidth(560);
        str4.setHeight(30);
        str4.setAlignment(Align.left);
        str4.setPosition(148,180);

        str6 = new Label(game.myBundle.get("look"),ls);
        str6.setWidth(560);
        str6.setHeight(30);
        str6.setAlignment(Align.right);
        str6.setPosition(148,180);




        group2.addActor(str1);
        group2.addActor(str2);
        group2.addActor(str3);
        group2.addActor(str4);
        group2.addActor(str5);
        group2.addActor(str6);

        str7 = new Label(game.myBundle.get("look"),ls);
        str7.setWidth(560);
        str7.setHeight(250);
        // Wrapping inside a 250-high box lets the long evacuation or danger texts break over
        // several lines in the centre of the message page.
        str7.setWrap(true);
        str7.setAlignment(Align.center);
        str7.setPosition(148,130);
        group4.addActor(str7);

    }



    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching the back key keeps the Android back button from closing the app while this
        // screen is open; the stage then receives all input.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        // act() runs the page scale actions and other actor updates before draw() shows the
        // result.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)){

        }
    }

    @Override
    public void resize(int width, int height) {
        // The stretch viewport maps the 854 by 480 world onto the new window size; without this,
        // input and drawing would stop matching after a resize.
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
        // Stage.dispose() frees the stage's own batch; the remove() calls after it only detach
        // actors from their parents.
        stage.dispose();
        animObj.remove();
        if (labelLevel!=null) labelLevel.remove();
        if (labelLevel1!=null) labelLevel1.remove();
        acceptLabel.remove();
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
        // The two textures made with new Texture in Text() belong to this screen, unlike the ones
        // loaded through Assets.manager, so they are freed here.
        textS=null;
        pass.remove();

        okBut.remove();
        exitBut.remove();
        otkrBut.remove();
        evakBut.remove();
        dangerBut.remove();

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

        // Only the reference is cleared; the sound itself belongs to Assets.manager.
        eror=null;
    }}
