/*
 * Runs one corridor location of the fifth chapter as a libGDX screen: a stretched 854 by 480 stage
 * shows a background, an animation, a location caption, the inventory and a layer of arrow and
 * magnifier buttons. A tap on a button either disposes this screen and switches to another, or
 * opens a dialog window. Opening a dialog moves an invisible button into place to catch the next
 * tap, and an integer state stored on game.hud decides what that tap does. Each frame, render also
 * polls one-shot flags on game.hud and opens the matching dialog when one is set. On the chapter's
 * first visit the buttons are held back until an intro dialog is dismissed.
 */
package com.dorrinex.prison.lv.lv5;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.End;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.LevelSelect;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.ListMal;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;
import com.dorrinex.prison.utils.invent.ItemList;

/**
 * Actors sit in nested groups. glGroup is the only actor the constructor adds to the stage and
 * holds everything else. group holds the arrows and magnifiers, and groupIntrf holds the
 * inventory. Dialogs go onto the stage directly, except the intro dialog, which goes into glGroup.
 */
public class KoridE1 implements Screen {


    /**
     * Written to the log by show.
     */
    private String lname = "KoridE1";

    /**
     * Its hud holds the progress flags and the dialog state that every listener here reads and
     * writes, and myBundle supplies the dialog and caption strings by key.
     */
    EscapeFromPrison game;

    //подключаем 2D
    private Stage stage;
    private OrthographicCamera gamecam;
    /**
     * Stretches the fixed 854 by 480 world over the window, so all coordinates below are in that
     * space; x = 854 is just past the right edge and serves as the off-screen position.
     */
    private Viewport gameport;

    //задний фон
    private BackGround bg;
    private AnimObj animObj;
    //кнопка возврата к выбору уровня
    private Button2Texture home;
    //группа кнопок перехода в другие локации
    private Group group, groupIntrf,glGroup;

    /**
     * All are created and wired in Nafigate; the first six use the arrow region and the rest use
     * the loopa region of the same atlas.
     */
    private ButtonGame goK1,goK2,goK3,goK4,goPodval,goEx,sig,el1,el2,el3,el4,listM;

    private Pechater pechater;
    //сообщения выводимые на экран при прикосновении к объектам
    private DialogWind dialogWind;

    // инвентарь игрока
    private Invent invent;
    /**
     * Kept at x = 854, outside the world, while idle; each dialog-opening path moves it to 0,0 so
     * that it can take the tap that closes the dialog.
     */
    private InvizButon invizButon;
    /**
     * Created only together with setting state 1, because dismissing in state 1 calls
     * listMal.remove().
     */
    private ListMal listMal;

    /**
     * Every play of these sounds is gated on game.hud.getVoice().
     */
    private Sound shag,rust;

    /**
     * Assets.manager.get requires each named texture, atlas and sound to be loaded already when
     * this constructor runs.
     */
    public KoridE1(EscapeFromPrison game) {
        this.game = game;

        // настраиваем игровой экран
        gamecam = new OrthographicCamera();
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack",TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c5/korid.jpg", Texture.class));

        pechater = new Pechater(game, game.myBundle.get("kor"));
        pechater.textPosition = "location";

        invent = new Invent(game);
        invent.setPosition(10, 387);
        // Fills the slots from the game's stored items; dispose hands them back through
        // itemsToHUD.
        invent.setSlotItems(game);

        shag = Assets.manager.get("muz/shag.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);

        // glGroup's children are drawn in the order they are added: background, caption, home
        // button, then what Nafigate adds, then animObj last.
        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png",Texture.class), Assets.manager.get("home1.png",Texture.class), game, "");
        home.setPosition(765,390);
        // Clearing the input processor stops further taps during the 0.2 second delay. Afterwards
        // the timer resets the hud, disposes this screen, unloads the chapter 5 assets and opens
        // level selection. Returning false means this listener gets no touchUp for the touch.
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter5();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                return false;
            }
        });
        glGroup.addActor(home);
        groupIntrf = new Group();
        groupIntrf.addActor(invent);
        // Must come after groupIntrf is created, because Nafigate adds groupIntrf to glGroup;
        // animObj is added afterwards so that it ends up last.
        Nafigate();
        glGroup.addActor(animObj);
        stage.addActor(glGroup);
    }

    /**
     * Every button follows one pattern: it is created 10 units above its target, rotated about its
     * centre and dropped to the target with a bounceIn curve (goK1 goes from y 150 to 140 over 9.9
     * seconds). The listeners use group and invizButon, which are assigned further down; this
     * works because the listeners only run on later taps, after this method has finished.
     */
    private void Nafigate() {
        //настройка кнопок для перехода на другие уровни

        goK1= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("arrow"),580,140+10,game);
        // Centre origin so the rotation below turns the arrow in place.
        goK1.setOrigin(goK1.getWidth()/2,goK1.getHeight()/2);
        goK1.setRotation(120f);
        goK1.addAction(Actions.moveTo(580,140,9.9f,Interpolation.bounceIn));
        goK1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // With the door flag set, the screen is disposed before setScreen opens Karc1.
                // Otherwise it hides the interface and buttons, moves invizButon to 0,0 with state
                // 7 and shows the 'dorlo' dialog, which state 7 then simply closes.
                if(game.hud.getDor1()){
                    if (game.hud.getVoice()){
                        shag.play();
                    }
                    dispose();
                    game.setScreen(new Karc1(game));
                } else{
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0,0);
                    game.hud.setSostInviz(7);
                    dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("dorlo"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });
        // Same flow as goK1, gated on getDor2 and leading to Karc2.
        goK2= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("arrow"),510,170+10,game);
        goK2.setOrigin(goK2.getWidth()/2,goK2.getHeight()/2);
        goK2.setRotation(120f);
        goK2.addAction(Actions.moveTo(510,170,9.9f,Interpolation.bounceIn));
        goK2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getDor2()){
                    if (game.hud.getVoice()){
                        shag.play();
                    }
                    dispose();
                    game.setScreen(new Karc2(game));
                } else{
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0,0);
                    game.hud.setSostInviz(7);
                    dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("dorlo"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });
        // Same flow, gated on getDor3 and leading to Karc3.
        goK3= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("arrow"),460,210+10,game);
        goK3.setOrigin(goK3.getWidth()/2,goK3.getHeight()/2);
        goK3.setRotation(120f);
        goK3.addAction(Actions.moveTo(460,210,9.9f,Interpolation.bounceIn));
        goK3.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getDor3()){
                    if (game.hud.getVoice()){
                        shag.play();
                    }
                    dispose();
                    game.setScreen(new Karc3(game));
                } else{
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0,0);
                    game.hud.setSostInviz(7);
                    dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("dorlo"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });
        // Same flow, gated on getDor4 and leading to Karc4.
        goK4= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("arrow"),450,280+10,game);
        goK4.setOrigin(goK4.getWidth()/2,goK4.getHeight()/2);
        goK4.setRotation(50f);
        goK4.addAction(Actions.moveTo(450,280,9.9f,Interpolation.bounceIn));
        goK4.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(game.hud.getDor4()){
                    if (game.hud.getVoice()){
                        shag.play();
                    }
                    dispose();
                    game.setScreen(new Karc4(game));
                } else{
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0,0);
                    game.hud.setSostInviz(7);
                    dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("dorlo"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });
        goPodval= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("arrow"),120,40+10,game);
        goPodval.setOrigin(goPodval.getWidth()/2,goPodval.getHeight()/2);
        goPodval.setRotation(340f);
        goPodval.addAction(Actions.moveTo(120,40,9.9f,Interpolation.bounceIn));
        goPodval.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // No dialog on this path: with the flag set the step sound plays and Podval opens;
                // otherwise ZamokSimbol5 opens silently.
                if(game.hud.getZamPodval()){
                    if (game.hud.getVoice()){
                        shag.play();
                    }
                    dispose();
                    game.setScreen(new Podval(game));
                }else{
                    dispose();
                    game.setScreen(new ZamokSimbol5(game));
                }
                return false;
            }
        });
        // Instead of hiding the interface, this moves groupIntrf up to y 480 and group right to x
        // 854, both off-screen, and sets state 12. The tap that closes this dialog then disposes
        // the screen and opens End. render repeats these steps when the popals flag is set.
        goEx= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("arrow"),300,220+10,game);
        goEx.setOrigin(goEx.getWidth()/2,goEx.getHeight()/2);
        goEx.setRotation(250f);
        goEx.addAction(Actions.moveTo(300,220,9.9f,Interpolation.bounceIn));
        goEx.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                groupIntrf.setPosition(0,480);
                game.hud.setSostInviz(12);
                group.setPosition(854,0);
                dialogWind=new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack",TextureAtlas.class),0.2f,game.myBundle.get("ohran"),game.myBundle.get("oharanpoimal"));
                stage.addActor(dialogWind);
                invizButon.setPosition(0,0);
                return false;
            }
        });
        listM= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("loopa"),720,150+10,game);
        listM.setOrigin(listM.getWidth()/2,listM.getHeight()/2);
        listM.setRotation(60f);
        listM.addAction(Actions.moveTo(720,150,10.9f,Interpolation.bounceIn));
        // With getZam51 set, the 'zag' dialog opens together with a ListMal built with 21, under
        // state 1 so that dismissal removes both. Otherwise the 'zamd' dialog opens under state 7.
        listM.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getZam51()){
                    if (game.hud.getVoice()){
                        rust.play();
                    }
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(1);
                    dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("zag"));
                    stage.addActor(dialogWind);
                    listMal = new ListMal(game,21);
                    stage.addActor(listMal);
                } else{
                    groupIntrf.setVisible(false);
                    group.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(7);
                    dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("zamd"));
                    stage.addActor(dialogWind);
                }
                return false;
            }
        });

        sig= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("loopa"),650,230+10,game);
        sig.setOrigin(sig.getWidth()/2,sig.getHeight()/2);
        sig.setRotation(40f);
        sig.addAction(Actions.moveTo(650,230,9.9f,Interpolation.bounceIn));
        // The sig and el magnifiers switch screens directly with no hud check; whether they appear
        // at all is decided when group is filled below.
        sig.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new SignalLVL5(game));
                return false;
            }
        });

        el1= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("loopa"),40,240+10,game);
        el1.setOrigin(el1.getWidth()/2,el1.getHeight()/2);
        el1.setRotation(60f);
        el1.addAction(Actions.moveTo(40,240,9.9f,Interpolation.bounceIn));
        el1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new Electr1(game));
                return false;
            }
        });
        el2= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("loopa"),120,240+10,game);
        el2.setOrigin(el2.getWidth()/2,el2.getHeight()/2);
        el2.setRotation(300f);
        el2.addAction(Actions.moveTo(120,240,9.9f,Interpolation.bounceIn));
        el2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new Electr2(game));
                return false;
            }
        });
        el3= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("loopa"),40,170+10,game);
        el3.setOrigin(el3.getWidth()/2,el3.getHeight()/2);
        el3.setRotation(120f);
        el3.addAction(Actions.moveTo(40,170,9.9f,Interpolation.bounceIn));
        el3.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new Electr3(game));
                return false;
            }
        });
        el4= new ButtonGame(Assets.manager.get("img/icon.pack" ,TextureAtlas.class).findRegion("loopa"),120,170+10,game);
        el4.setOrigin(el4.getWidth()/2,el4.getHeight()/2);
        el4.setRotation(240f);
        el4.addAction(Actions.moveTo(120,170,9.9f,Interpolation.bounceIn));
        el4.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new Electr4(game));
                return false;
            }
        });



        invizButon = new InvizButon(game);
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Case 1 closes the dialog and the ListMal and restores visibility. Case 0 ends
                // the intro: it adds group and groupIntrf to glGroup, resets both to 0,0 and gives
                // the bulavka item. Case 7 only closes the dialog and restores visibility. Case 12
                // disposes the screen and opens End with the 'zaspripop' text. Any other value
                // does nothing and leaves the button in place.
                switch (game.hud.getSostInviz()){
                    case 1:
                        groupIntrf.setVisible(true);
                        listMal.remove();
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 0:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        // Added after invizButon, so from here on these groups come later than
                        // invizButon in glGroup. That is why each dialog path first hides group or
                        // moves it away.
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0,0);
                        invent.getItem(ItemList.bulavka);
                        break;
                    case 7:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    case 12:
                        dispose();
                        game.setScreen(new End(game,game.myBundle.get("zaspripop")));
                        break;
                }
                return false;
            }
        });

        group = new Group();
        group.addActor(goK1);
        group.addActor(goK2);
        group.addActor(goK3);
        group.addActor(goK4);
        group.addActor(goPodval);
        group.addActor(goEx);
        group.addActor(listM);
        // The el magnifiers and sig are included only while their flag is false. Because group is
        // built once per screen instance, a flag change takes effect the next time this screen is
        // constructed.
        if(!game.hud.getDor1())group.addActor(el1);
        if(!game.hud.getDor2())group.addActor(el2);
        if(!game.hud.getDor3())group.addActor(el3);
        if(!game.hud.getDor4())group.addActor(el4);
        if(!game.hud.getSignOkl4())group.addActor(sig);

        // On a normal visit both groups go straight into glGroup; on the first visit case 0 of
        // invizButon adds them after the intro dialog.
        if(!game.hud.getFirStLvl5()){
            glGroup.addActor(group);
            glGroup.addActor(groupIntrf);
        }
        glGroup.addActor(invizButon);
        // The flag is cleared so the intro runs once, and state 0 is set. The 'nach1' dialog is
        // added inside glGroup and invizButon is moved to 0,0. glGroup then grows from scale 0 to
        // 1 over 1.5 seconds around 427,240, the centre of the 854 by 480 world.
        if(game.hud.getFirStLvl5()){
            game.hud.setFirStLvl5(false);
            game.hud.setSostInviz(0);
            dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("nach1"));
            glGroup.addActor(dialogWind);
            invizButon.setPosition(0,0);
            glGroup.setScale(0,0);
            glGroup.setOrigin(427,240);
            glGroup.addAction(Actions.scaleTo(1,1,1.5f));
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        // Catching Back keeps the platform's default back handling from acting on that key while
        // this screen is shown.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Clears the screen, advances and draws the stage, then checks the hud flags. Each flag block
     * clears its flag first so its dialog opens once, then mirrors a button: zam51dial matches
     * listM's open branch, popals matches goEx, and zamkn1 to zamkn4 open the 'karot' dialogs
     * under state 7. Dialogs added here are first drawn on the next frame, because stage.draw has
     * already run.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        //событие нажатия на кнопку  BAck()
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }

        // Moves animObj to the end of glGroup each frame, so it stays above actors added later,
        // such as the groups added in case 0.
        animObj.toFront();

        if (game.hud.getZam51dial()){
            game.hud.setZam51dial(false);
            if (game.hud.getVoice()){
                rust.play();
            }
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(1);
            dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("zag"));
            stage.addActor(dialogWind);
            listMal = new ListMal(game,21);
            stage.addActor(listMal);
        }

        if (game.hud.getPopals()){
            game.hud.setPopals(false);
            groupIntrf.setPosition(0,480);
            game.hud.setSostInviz(12);
            group.setPosition(854,0);
            dialogWind=new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack",TextureAtlas.class),0.2f,game.myBundle.get("ohran"),game.myBundle.get("oharanpoimal"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0,0);
        }

        // The four zamkn blocks differ only in the text key, karot1 to karot4.
        if (game.hud.getZamkn1()){
            game.hud.setZamkn1(false);
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(7);
            dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("karot1"));
            stage.addActor(dialogWind);
        }
        if (game.hud.getZamkn2()){
            game.hud.setZamkn2(false);
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(7);
            dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("karot2"));
            stage.addActor(dialogWind);
        }
        if (game.hud.getZamkn3()){
            game.hud.setZamkn3(false);
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(7);
            dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("karot3"));
            stage.addActor(dialogWind);
        }
        if (game.hud.getZamkn4()){
            game.hud.setZamkn4(false);
            groupIntrf.setVisible(false);
            group.setVisible(false);
            invizButon.setPosition(0, 0);
            game.hud.setSostInviz(7);
            dialogWind=new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("karot4"));
            stage.addActor(dialogWind);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretched mapping for the new window size; without it the stage keeps
        // drawing and hit-testing with the old size.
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
     * Called by this screen's own listeners right before setScreen, in addition to any framework
     * call. The inventory is written back to game.hud first, while invent still holds its items.
     * The stage is then disposed, which frees the batch it created for itself, and the actors are
     * detached.
     */
    @Override
    public void dispose() {
        invent.itemsToHUD(game);
        bg.remove();
        stage.dispose();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();
    }
}
