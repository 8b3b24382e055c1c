/*
 * Shows a terminal screen on an 854 by 480 stretched stage where the player types a code to unlock
 * a monitor panel, switches the monitor state, or leaves for the Umivalnik screen. The constructor
 * builds the background, a Pechater message and the labels and buttons, and sorts them into
 * groups. A group is shown by moving it to x 0 and hidden by parking it at x 854, just past the
 * right edge of the viewport. The unlock flag and the monitor state live in game.hud, so they
 * outlast this screen and decide which group shows when it is built again.
 */
package com.dorrinex.prison.lv.lv3;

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

public class MonicLVL3 implements Screen {
    private String lname="MonicLVL3";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Sound eror;



    private ButtonGame okBut;
    private ButtonGame otkrBut;
    private ButtonGame exitBut;

    private TextField pass;

    private Label labelLevel;
    private Label labelLevel1;
    private Label str1;
    private Label str2;
    private Label str3;
    private Label str4;
    private Label str5;
    private Label str6;
    private Label str7;
    private Label razd1;
    private Label razd2;
    private Label razd3;
    private Label razd4;
    private Label razd5;
    private Label razd6;
    private Label razd7;
    private Label razd8;
    private Label razd9;
    private Label razd10;
    private Label lab1;
    private Label labEx;

    /**
     * Picks the exit button's branch: false disposes the screen and opens Umivalnik, true hides
     * group4 and brings group2 back instead.
     */
    private Boolean stEx;

    private TextField.TextFieldStyle textS;

    /**
     * group1 holds the code entry (prompt, text field, accept button), group2 the unlocked monitor
     * panel, and group4 the wrapped text label str7.
     */
    private Group group1;
    private Group group2;
    private Group group3;
    private Group group4;

    public MonicLVL3(EscapeFromPrison game){
        this.game=game;
        gamecam= new OrthographicCamera();
        // Every position in this class is in these 854 by 480 virtual units, which the
        // StretchViewport scales to the real window.
        gameport=new StretchViewport(854,480,gamecam);
        stage = new Stage(gameport);

        animObj=new AnimObj(Assets.manager.get("fonPack/fon.pack",TextureAtlas.class),0.25f);
        bg=new BackGround(Assets.manager.get("img/mon.jpg", Texture.class));
        bg.setPosition(66,0);
        stEx=false;
        pechater=new Pechater(game,game.myBundle.get("termin"));
        pechater.textPosition="location";

        eror=Assets.manager.get("muz/error.mp3",Sound.class);

        group1= new Group();
        // Once the code has been accepted on an earlier visit, the entry group is parked off
        // screen and the next line shows the panel at once.
        if(game.hud.getDostTerm3()){
            group1.setPosition(854,0);
        }
        group2= new Group();
        group2.setPosition(854,0);
        if(game.hud.getDostTerm3()){group2.setPosition(0,0);}
        group4= new Group();
        // group4 always starts hidden; only the exit button's stEx branch moves it again.
        group4.setPosition(854,0);


        // Actors draw in the order they are added, so the background and the first message sit
        // under the groups, and animObj, added last, draws over everything.
        stage.addActor(bg);
        stage.addActor(pechater);



        // Both methods fill group1, group2 and group4, so the groups must already exist; they are
        // added to the stage only afterwards.
        Text();
        Buton();


        stage.addActor(group1);
        stage.addActor(group2);
        stage.addActor(group4);
        stage.addActor(animObj);


    }


    /**
     * Builds the three buttons from the same "use" atlas region, each turned to 295 degrees about
     * its centre, and wires their touch handlers.
     */
    private void Buton(){
        okBut=new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"),700,260,game);

        okBut.setOrigin(okBut.getWidth()/2,okBut.getHeight()/2);
        okBut.setRotation(295);
        okBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The sound plays on every press, before the code is checked, whenever
                // game.hud.getVoice() is true.
                if (game.hud.getVoice()){eror.play();}
                // Only an exact match with the hard-coded code unlocks; the field is capped at six
                // characters, so longer input cannot be typed.
                if(pass.getText().equals("713289")){
                    group1.setPosition(854,0);
                    group2.setPosition(0,0);
                    // Scaling from 0 to 1 about (427, 240), the middle of the 854 by 480 view,
                    // makes the panel grow out from the screen centre over half a second.
                    group2.setScale(0,0);
                    group2.setOrigin(427,240);
                    group2.addAction(Actions.scaleTo(1,1,0.5f));

                    // Stored in the hud, so a later MonicLVL3 starts with the panel open (see the
                    // constructor).
                    game.hud.setDostTerm3(true);
                }else{
                    // The old message actor is removed and a new one carrying the "nevkod" text is
                    // added; being added last, it draws above the groups but below animObj.
                    pechater.remove();
                    pechater=new Pechater(game,game.myBundle.get("nevkod"));
                    pechater.textPosition="location";
                    stage.addActor(pechater);
                }
                return false;
            }
        });
        exitBut=new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"),720,60,game);
        exitBut.setOrigin(exitBut.getWidth()/2,exitBut.getHeight()/2);
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()){eror.play();}
                if (!stEx){
                    // dispose() runs before the screen switch, so nothing of this screen may be
                    // used after this line.
                    dispose();
                    game.setScreen(new Umivalnik(game));
                }else{
                    labEx.setText(game.myBundle.get("exitt"));
                    stEx=false;
                    // Same half-second grow-from-centre animation as after a correct code, then
                    // group4 is parked off screen again.
                    group2.setPosition(0,0);
                    group2.setScale(0,0);
                    group2.setOrigin(427,240);
                    group2.addAction(Actions.scaleTo(1,1,0.5f));
                    group4.setPosition(854,0);
                }



                return false;
            }
        });

        otkrBut=new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"),720,340,game);
        otkrBut.setOrigin(otkrBut.getWidth()/2,otkrBut.getHeight()/2);
        otkrBut.setRotation(295);
        otkrBut.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice()){eror.play();}

                // Flips the hud flag first, then sets the label from the new value: off shows the
                // "vkl" text, on shows "vikl", the same mapping Text() uses when building str2.
                game.hud.setVkMon(!game.hud.getVkMon());
                if(!game.hud.getVkMon()){

                    str2.setText(game.myBundle.get("vkl"));

                }else{str2.setText(game.myBundle.get("vikl"));}


                return false;
            }
        });


        // The exit button goes straight onto the stage, so it stays reachable whichever group is
        // shown.
        group1.addActor(okBut);
        stage.addActor(exitBut);
        group2.addActor(otkrBut);


    }
    /**
     * Creates the text field and every label with one green font style, then attaches each to the
     * stage or to the group that controls whether it is visible.
     */
    private void Text(){

        BitmapFont mySmallFont = Assets.manager.get("komp.ttf",BitmapFont.class);
        Label.LabelStyle ls = new Label.LabelStyle(mySmallFont, Color.FOREST);

        textS=new TextField.TextFieldStyle();
        textS.font=mySmallFont;
        textS.fontColor=Color.FOREST;
        // These two textures are loaded directly rather than through Assets.manager, so this
        // screen owns them and releases them in dispose().
        textS.cursor=new SpriteDrawable(new Sprite(new Texture("img/kursor.png")));
        textS.background=new SpriteDrawable(new Sprite(new Texture("img/bg.png")));
        pass= new TextField("",textS);
        pass.setPosition(372,297);
        pass.setSize(130,35);
        // Alignment 1 is libGDX's centre flag; 8 is left and 16 is right in the labels below.
        pass.setAlignment(1);
        pass.setCursorPosition(1);
        pass.setMaxLength(6);

        // Each separator row is 560 wide starting at x 148, so it spans x 148 to 708, and the rows
        // step down by 40 units from y 410 to y 50.
        razd1=new Label("-------------------------------------",ls);
        razd1.setWidth(560);
        razd1.setHeight(10);
        razd1.setAlignment(1);
        razd1.setPosition(148,410);
        razd2=new Label("-------------------------------------",ls);
        razd2.setWidth(560);
        razd2.setHeight(10);
        razd2.setAlignment(1);
        razd2.setPosition(148,370);
        razd3=new Label("-------------------------------------",ls);
        razd3.setWidth(560);
        razd3.setHeight(10);
        razd3.setAlignment(1);
        razd3.setPosition(148,330);
        razd4=new Label("-------------------------------------",ls);
        razd4.setWidth(560);
        razd4.setHeight(10);
        razd4.setAlignment(1);
        razd4.setPosition(148,290);
        razd5=new Label("-------------------------------------",ls);
        razd5.setWidth(560);
        razd5.setHeight(10);
        razd5.setAlignment(1);
        razd5.setPosition(148,250);
        razd6=new Label("-------------------------------------",ls);
        razd6.setWidth(560);
        razd6.setHeight(10);
        razd6.setAlignment(1);
        razd6.setPosition(148,210);
        razd7=new Label("-------------------------------------",ls);
        razd7.setWidth(560);
        razd7.setHeight(10);
        razd7.setAlignment(1);
        razd7.setPosition(148,170);
        razd8=new Label("-------------------------------------",ls);
        razd8.setWidth(560);
        razd8.setHeight(10);
        razd8.setAlignment(1);
        razd8.setPosition(148,130);
        razd9=new Label("-------------------------------------",ls);
        razd9.setWidth(560);
        razd9.setHeight(10);
        razd9.setAlignment(1);
        razd9.setPosition(148,90);
        razd10=new Label("-------------------------------------",ls);
        razd10.setWidth(560);
        razd10.setHeight(10);
        razd10.setAlignment(1);
        razd10.setPosition(148,50);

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

        lab1= new Label(game.myBundle.get("prinat"),ls);
        lab1.setWidth(520);
        lab1.setHeight(30);
        // Right-aligned in a 520-wide box from x 175, so the text ends at x 695, next to the
        // buttons at x 700 and above.
        lab1.setAlignment(16);
        lab1.setPosition(175,260);

        labEx= new Label(game.myBundle.get("exitt"),ls);
        labEx.setWidth(520);
        labEx.setHeight(30);
        labEx.setAlignment(16);
        labEx.setPosition(175,60);

        // Labels added directly to the stage stay visible in every state; those put in group1 or
        // group2 move off screen with their group.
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

        str1= new Label(game.myBundle.get("mont"),ls);
        str1.setWidth(560);
        str1.setHeight(30);
        str1.setAlignment(8);
        // str1 and str2 share one 560-wide row at y 340; str1 is left-aligned and str2
        // right-aligned, so they read as a caption and its value.
        str1.setPosition(148,340);

        str2= new Label(game.myBundle.get("vkl"),ls);
        // Starts from the stored hud state so the label matches the monitor when the screen is
        // opened again.
        if (game.hud.getVkMon()) str2.setText(game.myBundle.get("vikl"));
        str2.setWidth(560);
        str2.setHeight(30);
        str2.setAlignment(16);
        str2.setPosition(148,340);
        group2.addActor(str1);
        group2.addActor(str2);

        str7= new Label(game.myBundle.get("look"),ls);
        str7.setWidth(560);
        str7.setHeight(250);
        // With wrap on, the long text breaks inside the 560 by 250 box instead of running off the
        // screen.
        str7.setWrap(true);
        str7.setAlignment(1);
        str7.setPosition(148,130);
        group4.addActor(str7);




    }


    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
        // Keeps the Android back key from going to the system, and routes all touches to the stage
        // so the button listeners receive them.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.getViewport().apply();
        // The stage advances by the frame time read from Gdx.graphics, which drives the scale
        // animations and animObj.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }


    }

    @Override
    public void resize(int width, int height) {
        // Keeps the 854 by 480 virtual area stretched over the new window size.
        gameport.update(width,height);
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
        // Releases the stage's own resources; the actor removals after it only detach actors from
        // their parents.
        stage.dispose();
        animObj.remove();
        if(labelLevel!=null){labelLevel.remove();}
        if(labelLevel1!=null){labelLevel1.remove();}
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

        // The textures made with new Texture in Text() for the cursor and background are
        // disposed here, as nothing else holds them.
        ((SpriteDrawable) textS.cursor).getSprite().getTexture().dispose();
        ((SpriteDrawable) textS.background).getSprite().getTexture().dispose();
        // After the textures are disposed the style is dropped, so later code must not read textS.
        textS=null;
        pass.remove();


        okBut.remove();
        exitBut.remove();
        otkrBut.remove();

        group1.remove();
        group2.remove();

        group4.remove();

        pechater.remove();

        str1.remove();
        str2.remove();

        str7.remove();


        eror=null;

    }
}
