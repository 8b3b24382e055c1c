/*
 * Builds and runs one location of chapter six as a libGDX screen. A fixed 854x480 stage shows a
 * background, a text printer, a home button, the inventory and a group of tap targets: two arrows
 * lead to S4 and S8, one icon opens K66, one shows a diary page and one works a switch. On show
 * the screen records the player at position 7 and checks the monster held in the shared HUD, which
 * can end the game, move the monster or raise a warning. Dialogs and the diary hide the buttons
 * and bring InvizButon on screen, and a numeric state kept in the HUD tells InvizButon's listener
 * which overlay to close. Every route off the screen calls dispose before the next screen is set.
 */
package com.dorrinex.prison.lv.level6;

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
import com.dorrinex.prison.utils.Dnevnik;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.MonsPo;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;
import com.dorrinex.prison.utils.invent.ItemList;

public class S7 implements Screen {


    private com.dorrinex.prison.utils.InvizButon InvizButon;
    /**
     * Name written to the log when the screen is shown.
     */
    private String lname = "S7";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;

    private AnimObj animObj;
    private BackGround bg;

    private Pechater pechater;


    private Invent invent;

    private Sound shag;
    private Sound rust;

    private Group glGr;
    private Button2Texture home;

    private Group groupInter;

    public S7(EscapeFromPrison game) {
        this.game = game;
        gamecam = new OrthographicCamera();
        // The stretch viewport maps an 854x480 world onto any window, so every position below is
        // in these units and x=854 lies just past the right edge.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);

        animObj = new AnimObj( Assets.manager.get("fonPack/fon.pack", TextureAtlas.class),0.25f);


        bg = new BackGround (Assets.manager.get("levels/c6/7.jpg", Texture.class));

        // The printer starts with the bundle text "sl7"; the diary and its close handler each
        // replace it with a new instance, so this field does not keep one object.
        pechater = new Pechater(game, game.myBundle.get("sl7" ));
        pechater.textPosition = "location";


        invent = new Invent(game);
        invent.setPosition(10, 387);
        invent.setSlotItems(game);



        // shag is played on each move to a neighbouring screen, but only while the HUD voice flag
        // is on.
        shag = Assets.manager.get("muz/hlup.mp3", Sound.class);
        rust = Assets.manager.get("muz/rust.mp3", Sound.class);


        //initiate load buttons for the scene
        glGr = new Group();
        // Children of glGr draw in the order they are added, so the background goes first and
        // everything added later appears on top of it.
        glGr.addActor(bg);
        glGr.addActor(pechater);

        home = new Button2Texture(Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        home.setPosition(765f, 390f);
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                home.setState(false);
                // Clearing the input processor stops further taps on the stage during the
                // 0.2-second delay before leaving.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task(){

                                   @Override
                                   public void run() {
                                       home.setState(true);



                                       // Order on leaving: HUD parameters are reset, this screen
                                       // is disposed, chapter six assets are unloaded, then
                                       // LevelSelect is set.
                                       game.hud.ResetParam();
                                       dispose();
                                       Assets.UnLoadChapter6();

                                       game.setScreen(new LevelSelect(game));
                                   }

                               },
                        0.2f);
                // Returning false means this listener gets no touchUp for the press; every
                // listener here does the same.
                return false;
            }
        });
        glGr.addActor(home);
        groupInter = new Group();
        // groupInter holds only the inventory and is hidden and shown together with group whenever
        // an overlay opens or closes.
        groupInter.addActor(invent);

        // Nafigate has to run after bg, pechater and home are in glGr, because it adds group,
        // groupInter and InvizButon on top of them.
        Nafigate();

    // animObj is added last so it draws over everything else in glGr; render keeps it in that
    // place.
    glGr.addActor(animObj);
        stage.addActor(glGr);



    }

    // ****************************************************************** Карта действий  ***********************************************************
    private ButtonGame goS4; // S7 в 4
    private ButtonGame goS8; // S7 в 8

    private ButtonGame kran; // игра с краном

    private ButtonGame elec; // рубильник

    private ButtonGame dnev; // дневник

    /**
     * Each button is created 10 units above its rest point and moves down to it over 9.9 seconds
     * with bounceIn easing. Its origin is set to its centre first, so the rotation turns the icon
     * in place. Example: goS4 starts at (350, 55), turned 40 degrees, and settles at (350, 45).
     */
    private void Nafigate() {

        goS4 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),350f,55f, game);
        goS4.setOrigin(goS4.getWidth()/2, goS4.getHeight()/2);
        goS4.setRotation(40f);
        goS4.addAction(Actions.moveTo(350f, 45f, 9.9f, Interpolation.bounceIn));
        goS4.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                if (game.hud.getVoice()) {
                    shag.play();
                }

                // dispose runs before setScreen, so this screen's stage is released before S4 is
                // built.
                dispose();

                game.setScreen(new S4(game));
                return false;
            }
        });
        // End goS4

        // goS8  На 8
        goS8 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 60f,210f, game);
        goS8.setOrigin(goS8.getWidth()/2, goS8.getHeight()/2);
        goS8.setRotation(230f);
        goS8.addAction(Actions.moveTo(60f, 200f, 9.9f, Interpolation.bounceIn));
        goS8.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                if (game.hud.getVoice()) {
                    shag.play();
                }
                dispose();
                game.setScreen(new S8(game));
                return false;
            }
        });
        // End goS8

        // kran
        kran = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),740f,190f, game);
        kran.setOrigin(kran.getWidth()/2, kran.getHeight()/2);
        kran.setRotation(140f);
        kran.addAction(Actions.moveTo(740f, 180f, 9.9f, Interpolation.bounceIn));



        kran.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Unlike the two arrows, opening K66 plays no step sound.
                dispose();
                game.setScreen(new K66(game));
                return false;
            }
        });
        // End kran

        //====================
        elec = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),420f,150f, game);
        elec.setOrigin(elec.getWidth()/2, elec.getHeight()/2);
        elec.setRotation(140f);
        elec.addAction(Actions.moveTo(420f, 140f, 9.9f, Interpolation.bounceIn));
        elec.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Three outcomes are checked in order. Without the ElectrShit flag the "nukl" text
                // shows. With it but without GenerPer the "shobe" text shows. With both, the
                // switch is removed, Electr7 is set and "electrv" shows. Each branch hides the
                // buttons, brings InvizButon to the origin and sets state 7, so the next tap
                // closes the dialog.
                if(!game.hud.getElectrShit()) {
                    groupInter.setVisible(false);
                    group.setVisible(false);
                    InvizButon.setPosition(0f, 0f);
                    game.hud.setSostInviz(7);

                    dialogWind = new DialogWind(game,
                            Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                            0.2f,
                            game.myBundle.get("barm"),
                            game.myBundle.get("nukl")

                    );

                    // The dialog goes onto the stage rather than into glGr, so it draws above
                    // glGr, animObj included.
                    stage.addActor(dialogWind);
                }else if(!game.hud.getGenerPer()){

                    groupInter.setVisible(false);
                    group.setVisible(false);
                    InvizButon.setPosition(0f, 0f);
                    game.hud.setSostInviz(7);

                    dialogWind = new DialogWind(game,
                            Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                            0.2f,
                            game.myBundle.get("barm"),
                            game.myBundle.get("shobe")

                    );

                    stage.addActor(dialogWind);


                }else {

                    // Removing elec and setting Electr7 together keep the switch off this screen
                    // now and on later visits, since Nafigate adds elec only while Electr7 is
                    // false.
                    elec.remove();
                    game.hud.setElectr7(true);


                    groupInter.setVisible(false);
                    group.setVisible(false);
                    InvizButon.setPosition(0f, 0f);
                    game.hud.setSostInviz(7);

                    dialogWind = new DialogWind(game,
                            Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                            0.2f,
                            game.myBundle.get("barm"),
                            game.myBundle.get("electrv") );

                    stage.addActor(dialogWind);


                }


                return false;
            }
        });
        //=====

        dnev = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),170f,140f, game);
        dnev.setOrigin(dnev.getWidth()/2, dnev.getHeight()/2);
        dnev.setRotation(320f);
        dnev.addAction(Actions.moveTo(170f, 130f, 9.9f, Interpolation.bounceIn));
        dnev.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                groupInter.setVisible(false);
                group.setVisible(false);

                // The old printer is removed and a new one with the "stranic" text is added; state
                // 1 in InvizButon's listener reverses this.
                pechater.remove();
                game.hud.setSostInviz(1);

                dnevnik = new Dnevnik(game,2);
                glGr.addActor(dnevnik);


                pechater =  new Pechater(game,  game.myBundle.get("stranic" ));
                pechater.textPosition = "location";
                glGr.addActor(pechater);


                InvizButon.setPosition(0f, 0f);
                // toFront places InvizButon after dnevnik and the new printer in glGr, so a tap
                // reaches it first and closes the diary.
                InvizButon.toFront();

                return false;
            }
        });


        InvizButon = new InvizButon(game);
        // Parked at x=854, just outside the visible width, until an overlay moves it to the
        // origin.
        InvizButon.setPosition(854f, 0f);  //854
        InvizButon.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // The HUD state chooses what a tap does. State 0 gives the bulavka item and
                // re-adds the button groups; 1 closes the diary and restores the "sl7" text; 7
                // closes a dialog; 12 ends the game through End. Any other value, such as the 666
                // set by the monster scene, matches no case, so the tap does nothing.
                switch (game.hud.getSostInviz()){

                    // осмотр
                    case 0:{

                        groupInter.setPosition(0f, 0f);
                        InvizButon.setPosition(854f, 0f);
                        dialogWind.remove();
                        glGr.addActor(group);
                        glGr.addActor(groupInter);
                        group.setPosition(0f, 0f);

                        invent.getItem(ItemList.bulavka);


                        break;
                    }

                    case 1:{

                         pechater.remove();
                        pechater = new Pechater(game, game.myBundle.get("sl7"));
                        pechater.textPosition = "location";
                        glGr.addActor(pechater);


                        groupInter.setVisible(true);
                        dnevnik.remove();

                        InvizButon.setPosition(854f, 0f);

                        dnevnik.remove();

                        group.setVisible(true);

                        break;
                    }

                    //====================================
                    case 7:{
                        groupInter.setVisible(true);
                        InvizButon.setPosition(854f, 0f);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    }

                    case 12:{
                        dispose();

                        if(game.appmetrikaState) {
                            // The death event is sent through the action resolver only when
                            // appmetrikaState is set.
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Охрана\"}");
                        }
                        game.setScreen(new End(game,
                                game.myBundle.get("zaspripop") ));

                        break;
                    }

                }


                return false;
            }
        });


        // group is made after all its buttons exist; the order they are added sets their draw
        // order within it.
        group = new Group();

        group.addActor(goS4);
        group.addActor(goS8);
        group.addActor(dnev);
        group.addActor(kran);
        // Electr7 is kept in the HUD, so once the switch has been used it stays gone on every
        // later visit.
        if(!game.hud.getElectr7()) {
            group.addActor(elec);
        }

        glGr.addActor(group);
        glGr.addActor(groupInter);
        glGr.addActor(InvizButon);
    }
    private Group group; //  Группа кнопок

    private DialogWind dialogWind;

    private Dnevnik dnevnik;
    private MonsPo monsPo;

    /**
     * Decides the monster outcome from the positions written in show. If the monster's position
     * equals the player's, the death scene plays. Otherwise a move counter in the HUD goes up.
     * When the counter reaches getPredelPered, the monster is moved using the old and new player
     * positions and the counter goes back to 0. Only if it did not move and sits at 4 or 8, the
     * two screens the arrows lead to, does a warning dialog show. Example: with a limit of 3, a
     * counter of 2 becomes 3, so the monster moves and no warning appears on this visit.
     */
    private void MostrContact() {

        /////////-----------------------------------------
        if(game.hud.getPositionPlayer()==game.hud.monster.getMpos()){
            // Спалил !
            System.out.println("-----------------------------------------------------------------------------------------");
            System.out.println("ВАС СОЖРАЛ МОНСТР");
            System.out.println("-----------------------------------------------------------------------------------------");
            groupInter.setVisible(false);
            group.setVisible(false);
            pechater.setVisible(false);
            home.setVisible(false);
            bg.setStDark(3);


            InvizButon.setPosition(0f, 0f);
            // State 666 has no case in InvizButon's listener, so taps do nothing while the timer
            // below runs.
            game.hud.setSostInviz(666);// мен Сжирает




            monsPo = new MonsPo(game);
            stage.addActor(monsPo);
            monsPo.ScrPlay();
            /////



            Timer.schedule(new Timer.Task() {

                @Override
                public void run() {
                    // After 4 seconds the screen disposes itself, reports the death when the flag
                    // allows, and shows End with the "mons" text.
                    dispose();


                    if(game.appmetrikaState) {
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Монстр\"}");
                    }

                    game.setScreen(new End(game,
                            game.myBundle.get("mons")  ));

                }
            }, 4);

        }else{
            game.hud.setDviMonstr(game.hud.getDviMonstr() + 1);


            if (game.hud.getDviMonstr() == game.hud.getPredelPered()) {

                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("Монстр изменил положение");
                System.out.println("-----------------------------------------------------------------------------------------");
                game.hud.monster.NewMonstr(game.hud.getOldPositionPlayer(), game.hud.getPositionPlayer());
                game.hud.setDviMonstr(0);


                ///4 Либо 8
            }else if (game.hud.monster.getMpos()==4 || game.hud.monster.getMpos()==8 ) {
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("МОНСТР РЯДОМ");
                System.out.println("-----------------------------------------------------------------------------------------");
                groupInter.setVisible(false);
                group.setVisible(false);
                InvizButon.setPosition(0f, 0f);
                game.hud.setSostInviz(7);

                dialogWind = new DialogWind(game,
                        Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        0.2f,
                        game.myBundle.get("barm"),
                        game.myBundle.get("mrad")
                );
                stage.addActor(dialogWind);



            }

        }
        //////------------------------------------------

    }
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey(true);
        // The stage takes input from here on; the home button clears this processor before
        // leaving.
        Gdx.input.setInputProcessor(stage);
        ////////////////////////////////////////////////////////////////////////////////  Строго обязательные параметры


       game.hud.setOldPositionPlayer( game.hud.getPositionPlayer());
        // The previous position must be saved before 7 is written, because MostrContact and
        // NewMonstr read both values. Since this happens in show, each entry to the screen counts
        // as one move.
        game.hud.setPositionPlayer(7); // куда пришёл

        ///////////////////////////////////////////////////////////////////////////////////
        MostrContact();

    }

    @Override
    public void render(float delta) {


        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Advancing the stage runs the buttons' bounce actions and any dialog or animation on it.
        stage.act(Gdx.graphics.getDeltaTime());

        stage.draw();


        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
        // Moves animObj to the end of glGr's children each frame, because the diary handler adds
        // dnevnik and a new printer to glGr after it.
        animObj.toFront();

    }



    @Override
    public void resize(int width, int height) {
        // Keeps the stretch viewport matched to the current window size.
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
        // itemsToHUD runs first, while the inventory is still attached; after it the stage is
        // disposed and the main actors are taken out of their parents.
        invent.itemsToHUD(game);
        bg.remove();
        stage.dispose();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupInter.remove();
        glGr.remove();
        InvizButon.remove();
    }
}
