/*
 * Runs one level-1 location as a libGDX screen. It builds a stage with a background, inventory,
 * home button and hint icons, and each tap either opens a dialog window or switches to another
 * screen. The screens share state through game.hud: setStCamera1 stores a code for the open dialog
 * (11, 12 or 13), and a tap on invizButon acts on that code to close the dialog, end the game or
 * finish the chapter. render also polls hud flags set elsewhere (getPoimal, getOtkrskaf) and opens
 * dialogs when they change. Actors are hidden by moving them just past the 854x480 view rather
 * than removing them.
 */
package com.dorrinex.prison.lv.lv1;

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
import com.dorrinex.prison.Load;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;
import com.dorrinex.prison.utils.invent.ItemList;

public class Lazar implements  Screen{

    private String lname = "Lazar";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private ButtonGame arrowOhrana, tolChok, krovat;

    private AnimObj animObj;
    private Invent invent;
    private BackGround bg;
    private Sound shag;
    private Pechater pechater;
    private Button2Texture home;
    private DialogWind dialogWind;
    private InvizButon invizButon;

    public Lazar(EscapeFromPrison game) {
        this.game = game;

        // Records this location's name as the player position, which poimalSec compares with the
        // guard position.
        this.game.hud.setPositionPlayerLVL1(lname);


        gamecam = new OrthographicCamera();
        // The virtual world is 854x480, so the positions x=854 and y=480 used below sit just
        // outside the visible area.
        gameport = new StretchViewport(854f, 480f, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);

        bg = new BackGround(Assets.manager.get("levels/c1/lazar.jpg", Texture.class));
        invent = new Invent(this.game);
        invent.setPosition(10f, 387f);
        // Inventory slots are filled from game here, and dispose writes them back with itemsToHUD.
        invent.setSlotItems(game);

        shag = Assets.manager.get("muz/shag.mp3", Sound.class);

        pechater = new Pechater(game, game.myBundle.get("lazar"));
        pechater.textPosition = "location";

        // glGroup must exist before geroi runs, because geroi and its listeners add actors to it.
        glGroup = new Group();
        glGroup.addActor(bg);
        glGroup.addActor(pechater);


        home = new Button2Texture(Assets.manager.get("home.png",Texture.class),Assets.manager.get("home1.png",Texture.class),game,"");
        home.setPosition(765f,390f);
        // Clearing the input processor blocks further taps during the 0.2 s delay. After the delay
        // the task resets hud, disposes this screen, unloads the chapter-1 assets and opens
        // LevelSelect.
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
                        Assets.UnLoadChapter1();
                        game.setScreen(new LevelSelect(game));
                    }
                },0.2f);
                return false;
            }
        });
        glGroup.addActor(home);


        groupIntrf = new Group();
        groupIntrf.addActor(invent);
        glGroup.addActor(groupIntrf);

        // Runs after groupIntrf exists, because geroi's listeners move it.
        geroi();

        // Added after the other children of glGroup so the animation draws above them; render also
        // moves it to the front of glGroup every frame.
        glGroup.addActor(animObj);


        stage.addActor(glGroup);
    }

    /**
     * Builds the three tap icons and the invisible dismiss button. Every icon handler sets a
     * camera code before showing a dialog, and invizButon later acts on that code.
     */
    private void geroi() {
        // стрелочки

        arrowOhrana = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class)
                .findRegion("arrow"), 320, 50, game);
        arrowOhrana.setOrigin(arrowOhrana.getWidth()/2, arrowOhrana.getHeight()/2);
        arrowOhrana.setRotation(0);
        // Moves the icon 10 units down over 9.9 s with a bouncing ease, as a visual hint.
        arrowOhrana.addAction(Actions.moveTo(320, 40, 9.9f, Interpolation.bounceIn));
        arrowOhrana.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
                if(game.hud.getVoice()){shag.play();}
                dispose();
                game.setScreen(new Ohrana(game));
                return false;
            }
        });

        tolChok =  new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class)
                .findRegion("arrow"), 50, 80, game);
        tolChok.setOrigin(tolChok.getWidth()/2, tolChok.getHeight()/2);
        tolChok.setRotation(295);
        tolChok.addAction(Actions.moveTo(50, 60, 10.9f, Interpolation.bounceIn));
        tolChok.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
                // Checks the hud flags in order, and the first false one wins. Example: door flag
                // true, robe flag true, pomils flag false gives code 11 with the "vonzav" dialog,
                // and the next tap on invizButon ends the game. If all three flags are true, the
                // code is 13 and the chapter is completed.
                if(!game.hud.getStDoorUr4()){
                    game.hud.setStCamera1(12);

                    //глоб интерфейс
                    groupIntrf.setPosition(0,480);
                    // Hides the icons by pushing them past the right edge while the dialog is
                    // open.
                    group.setPosition(854, 0);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f,
                            game.myBundle.get("barm"), game.myBundle.get("dorlock"));
                    glGroup.addActor(dialogWind);
                    // Brings the invisible button back to the origin so the next tap on it runs
                    // the switch on the camera code.
                    invizButon.setPosition(0,0);
                } else if (!game.hud.getNadHalat()){
                    game.hud.setStCamera1(11);

                    // The guard branches leave groupIntrf in place, so the inventory stays visible
                    // during these dialogs.
                    group.setPosition(854, 0);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f,
                            game.myBundle.get("ohran"), game.myBundle.get("nachto"));
                    glGroup.addActor(dialogWind);
                    invizButon.setPosition(0,0);
                } else if (!game.hud.getPomils()){
                    game.hud.setStCamera1(11);

                    group.setPosition(854, 0);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f,
                            game.myBundle.get("ohran"), game.myBundle.get("vonzav"));
                    glGroup.addActor(dialogWind);
                    invizButon.setPosition(0,0);
                } else {
                    game.hud.setStCamera1(13);

                    //глоб интерфейс
                    groupIntrf.setPosition(0,480);
                    group.setPosition(854, 0);
                    dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f,
                            game.myBundle.get("barm"), game.myBundle.get("proh"));
                    glGroup.addActor(dialogWind);
                    invizButon.setPosition(0,0);
                }
                return false;
            }
        });

        krovat =  new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class)
                .findRegion("loopa"), 690, 160, game);
        krovat.setOrigin(krovat.getWidth()/2, krovat.getHeight()/2);
        krovat.setRotation(125);
        krovat.addAction(Actions.moveTo(690, 150, 10.9f, Interpolation.bounceIn));
        krovat.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
                // This icon is on screen only when getOtkrskaf() returned 1 while the screen was
                // being built.
                game.hud.setStCamera1(12);

                //глоб интерфейс
                groupIntrf.setPosition(0,480);
                group.setPosition(854, 0);
                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f,
                        game.myBundle.get("barm"), game.myBundle.get("skafzak"));
                glGroup.addActor(dialogWind);

                invizButon.setPosition(0,0);
                return false;
            }
        });

        // Starts at x=854, outside the view, until a dialog needs it.
        invizButon = new InvizButon(game);
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
                // Only codes 11, 12 and 13 do anything; any other code, such as 15, ignores the
                // tap.
                switch (game.hud.getStCamera1()){
                    // Code 11 is a guard dialog and leads to the End screen. The analytics event
                    // is sent only when appmetrikaState is set.
                    case 11:
                        dispose();
                        if (game.appmetrikaState){ EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава1\":\"ОхранникЗастрелилЛазарет\"}");}
                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;
                    // Code 12 undoes the hiding: the inventory and icons return to the origin,
                    // invizButon moves off screen again, and the dialog is removed.
                    case 12:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();

                        group.setPosition(0,0);
                        break;
                    case 13:
                        // Switching to 15 makes any tap during the 2 s exit animation fall through
                        // the switch, so the exit cannot be started twice.
                        game.hud.setStCamera1(15);
                        //убрали интерфейс перед переходом
                        groupIntrf.remove();
                        group.remove();

                        // The origin 427,240 is the centre of the 854x480 world, so the scene
                        // shrinks to nothing around the screen centre over 1.5 s.
                        glGroup.setOrigin(427, 240);
                        glGroup.addAction(Actions.scaleTo(0,0,1.5f));

                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                dispose();
                                game.hud.setTimeLVL(2);
                                Assets.UnLoadChapter1();

                                //открываем следующий уровень
                                if (game.hud.getLvl()<2){
                                    game.hud.setLvl(2);
                                }
                                if (game.appmetrikaState){EscapeFromPrison.getActionResolver().yandexEvent("Пройдено", "{\"Глава1\":\"5этаж\"}");}
                                game.setScreen(new Load(game));
                            }
                        }, 2);
                        break;
                }
                return false;
            }
        });
        group = new Group();
        group.addActor(arrowOhrana);
        group.addActor(tolChok);
        // Once the robe has been taken, the value is 3 (set in render), so this icon is not added
        // when the screen is built again.
        if (game.hud.getOtkrskaf()==1) {
            group.addActor(krovat);
        }
        glGroup.addActor(group);

        // Added after group, so within glGroup it draws above the icons.
        glGroup.addActor(invizButon);
    }

    // поимка диалог если поймали и мы тут же. lvl 1
    private void poimalSec() {
        // Fires only when the player and the guard are at the same location and the caught flag is
        // set. Clearing the flag makes it fire once, and code 11 makes the next tap end the game.
        if (game.hud.getPositionPlayerLVL1()==game.hud.getPositionSecLVL1() && game.hud.getPoimal()){
            game.hud.setPoimal(false);
            game.hud.setStCamera1(11);
            group.setPosition(854, 0);
            groupIntrf.setPosition(0,480);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f,
                    game.myBundle.get("ohran"), game.myBundle.get("bezsegnal"));
            // This dialog goes on the stage itself, outside glGroup, unlike the dialogs opened
            // from the icons.
            stage.addActor(dialogWind);
            invizButon.setPosition(0,0);
        }
    }

    private Group groupIntrf;
    private Group glGroup;
    private Group group;


    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        // Stage input starts only when the screen is shown; the home button clears it again while
        // leaving.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        // очистка дисплея
        Gdx.gl.glClearColor(0,0,0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // back
        }

        // toFront works only within the parent, so animObj rises above later children of glGroup
        // such as dialogs, but not above actors added directly to the stage.
        animObj.toFront();

        if (game.hud.getPoimal()){
            poimalSec();
        }

        // A value of 2 means the robe has just been obtained. Setting it to 3 at once makes this
        // block run for a single frame, and setNadHalat(true) moves the tolChok checks past their
        // second branch.
        if (game.hud.getOtkrskaf()==2) {
            game.hud.setOtkrskaf(3);
            invent.getItem(ItemList.halat);
            game.hud.setNadHalat(true);
            game.hud.setStCamera1(12);

            //глоб интерфейс
            groupIntrf.setPosition(0,480);
            group.setPosition(854, 0);
            dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f,
                    game.myBundle.get("barm"), game.myBundle.get("nadhal"));
            stage.addActor(dialogWind);
            invizButon.setPosition(0,0);
        }
    }


    @Override
    public void resize(int width, int height) {
        // StretchViewport scales the fixed 854x480 world to the window size without letterboxing.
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
        // Copies the inventory back to hud before anything is torn down. The tap handlers call
        // dispose just before setScreen, so the next screen sees the current items.
        invent.itemsToHUD(game);

        bg.remove();
        stage.dispose();
        gamecam = null;
        gameport = null;
        arrowOhrana.remove();
        tolChok.remove();
        krovat.remove();

        animObj.remove();
        pechater.remove();
        home.remove();

        group.remove();
        groupIntrf.remove();
        glGroup.remove();

        invent.remove();
        // dialogWind stays null until some dialog has been opened.
        if (dialogWind != null) {
            dialogWind.remove();
        }
        invizButon.remove();

        shag = null;
    }
}
