/*
 * Builds and runs one playable location as a libGDX screen: a stage in an 854x480 stretched world
 * holds a background, an animated overlay, a text printer, an inventory bar, a home button and a
 * row of tap targets. Each navigation target disposes this screen and hands control to another
 * screen, while item, diary and warning actions hide the buttons and bring an invisible
 * full-screen InvizButon forward. The shared game.hud state ties these together: its SostInviz
 * code decides what the next tap on InvizButon does, and its player and monster positions drive
 * the monster check that runs each time the screen is shown.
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

/**
 * Screen for location number 6; show() records 6 as the player's position in game.hud.
 */
public class S6 implements Screen {
    EscapeFromPrison game;
    /**
     * Only used as the tag in the log line written by show().
     */
    private String lname="S6";
    /**
     * Tap targets built in Nafigate(); takeBenz is only added to the scene while the hud says the
     * canister has not been taken yet.
     */
    private ButtonGame toS3Button,toS5Button,toS9Button,kran,takeBenz,diaryButton;
    private AnimObj animObj;
    private Stage stage;
    /**
     * group holds the navigation and action buttons, groupIntrf holds the inventory, and glGroup
     * is the single root added to the stage, so removing glGroup detaches the whole scene.
     */
    private Group group,glGroup,groupIntrf;
    private BackGround background;
    private Pechater pechater;
    private DialogWind dialogWind;
    private Button2Texture home;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Invent invent;
    private MonsPo monsPo;
    private InvizButon invizButon;
    private Dnevnik diary;
    /**
     * shag is played on every move to another location when game.hud.getVoice() is true.
     */
    private  Sound shag, rust;

    /**
     * The order matters: groupIntrf must exist before Nafigate() runs, because Nafigate() adds it
     * to glGroup, and animObj is added last so it is drawn above everything else in glGroup.
     */
    public S6(EscapeFromPrison game) {
        this.game = game;

        //Камера для отрисовки объектов сцены
        gamecam=new OrthographicCamera();
        //Для масштабирования изображения
        gameport=new StretchViewport(854,480,gamecam);
        //stage используются для содержания актеров
        stage = new Stage(gameport);

        //Key fonPack обычно это анимированный задний фон
        animObj=new AnimObj(Assets.manager.get("fonPack/fon.pack",TextureAtlas.class),0.25f);

        // Assets are fetched from the shared Assets.manager, so they must already be loaded for
        // this chapter before the screen is built.
        background=new BackGround(Assets.manager.get("levels/c6/6.jpg",Texture.class));

        // The printer starts with the location text under key "sl6"; the diary replaces it with
        // another text, and case 1 of InvizButon restores it.
        pechater=new Pechater(game,game.myBundle.get("sl6"));
        pechater.textPosition="location";
        invent=new Invent(game);
        // Places the inventory near the top-left corner of the 854x480 world.
        invent.setPosition(10,387);
        invent.setSlotItems(game);

        shag =Assets.manager.get("muz/hlup.mp3",Sound.class);
        rust=Assets.manager.get("muz/rust.mp3",Sound.class);

        // scene2d draws children in the order they were added, so the background comes first and
        // sits under every later actor.
        glGroup=new Group();
        glGroup.addActor(background);
        glGroup.addActor(pechater);


        home=new Button2Texture(Assets.manager.get("home.png",Texture.class),Assets.manager.get("home1.png",Texture.class),game,"");
        home.setPosition(765,390);
        // Home returns to level selection after a 0.2 second delay that lets the pressed texture
        // show.
        home.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.setState(false);
                // Clearing the input processor blocks any further taps while the delayed task is
                // pending, so the screen cannot be left twice.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        home.setState(true);
                        game.hud.ResetParam();
                        dispose();
                        // The chapter's assets are unloaded only after dispose(), because this
                        // screen's actors still refer to them until then.
                        Assets.UnLoadChapter6();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                // Returning false means the listener does not claim the touch, so no touchUp or
                // drag events follow for it.
                return false;
            }
        });
        glGroup.addActor(home);

        groupIntrf=new Group();
        groupIntrf.addActor(invent);
        // ******************************************** Навигация по локации
        Nafigate();
        glGroup.addActor(animObj);// должно быть в самом конце
        //Добовляем в stage всю группу
        stage.addActor(glGroup);
    }
    /**
     * Creates every tap target and the InvizButon, then wires them into glGroup in this order:
     * group, then groupIntrf, then InvizButon on top. Listeners may refer to group and invizButon
     * before those fields are assigned, because they only run after construction has finished.
     */
    private void Nafigate(){
        //******************************************************************
        //                          Кнопка выхода
        toS3Button =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("arrow"),270,260,game);
        //Задает смещение для установки центра вращения , о центра будет вычисляться вращение
        toS3Button.setOrigin(toS3Button.getWidth()/2,toS3Button.getHeight()/2);
        // Rotation is applied around the centre set just above, which turns the arrow to point
        // toward its destination.
        toS3Button.setRotation(260);
        // Each button starts 10 units higher and falls to its final spot over 9.9 seconds: here
        // from y=260 to y=250 with bounceIn easing.
        toS3Button.addAction(Actions.moveTo(270,250,9.9f, Interpolation.bounceIn));
        toS3Button.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())shag.play();
                // dispose() runs before the next screen is created, so this screen's inventory is
                // copied into the hud before the new location builds its own.
                dispose();
                game.setScreen(new S3(game));
                return false;
            }
        });
        //******************************************************************
        //                          Кнопка выхода
        toS5Button =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("arrow"),380,55,game);
        toS5Button.setOrigin(toS5Button.getWidth()/2,toS5Button.getHeight()/2);
        toS5Button.setRotation(0);
        toS5Button.addAction(Actions.moveTo(380,45,9.9f, Interpolation.bounceIn));
        toS5Button.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())shag.play();
                dispose();
                game.setScreen(new S5(game));
                return false;
            }
        });
        //******************************************************************
        //                          Кнопка выхода
        toS9Button =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("arrow"),520,295,game);
        toS9Button.setOrigin(toS9Button.getWidth()/2,toS9Button.getHeight()/2);
        toS9Button.setRotation(150);
        toS9Button.addAction(Actions.moveTo(520,285,9.9f, Interpolation.bounceIn));
        toS9Button.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (game.hud.getVoice())shag.play();
                dispose();
                game.setScreen(new S9(game));

                return false;
            }
        });
        //------------------------------------------------------------------
        kran =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"),730,110,game);
        kran.setOrigin(kran.getWidth()/2,kran.getHeight()/2);
        kran.setRotation(130);
        kran.addAction(Actions.moveTo(730,100,9.9f, Interpolation.bounceIn));
        kran.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                game.setScreen(new K65(game));
                return false;
            }
        });

        //******************************************************************
        //  взять бензин
        takeBenz =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("hand"),600,50,game);
        takeBenz.setOrigin(takeBenz.getWidth()/2,takeBenz.getHeight()/2);
        takeBenz.setRotation(340);
        takeBenz.addAction(Actions.moveTo(600,40,9.9f, Interpolation.bounceIn));
        takeBenz.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                takeBenz.remove();
                game.hud.setVzCanis(true);
                invent.getItem(ItemList.kanistr);
                groupIntrf.setVisible(false);
                group.setVisible(false);
                // Moving InvizButon from x=854, just past the right edge, to (0,0) lets it cover
                // the view and catch the next tap.
                invizButon.setPosition(0,0);
                // Code 7 makes the next InvizButon tap close the dialog and show the buttons
                // again.
                game.hud.setSostInviz(7);
                // The dialog is added to the stage rather than to glGroup, so it is drawn above
                // the whole scene.
                dialogWind =new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("cang"));
                stage.addActor(dialogWind);

                return false;
            }
        });
        //******************************************************************
        //дневник
        diaryButton =new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("loopa"),140,110,game);
        diaryButton.setOrigin(diaryButton.getWidth()/2,diaryButton.getHeight()/2);
        diaryButton.setRotation(20);
        diaryButton.addAction(Actions.moveTo(140,100,9.9f, Interpolation.bounceIn));
        diaryButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Opens the diary: hides the buttons and inventory, swaps the printer text for the
                // "stranic" text and sets code 1 so that a tap restores the location.
                groupIntrf.setVisible(false);
                group.setVisible(false);
                pechater.remove();
                game.hud.setSostInviz(1);
                // The diary is added to glGroup after InvizButon, so InvizButon is moved to the
                // front below to stay on top and keep receiving taps.
                diary=new Dnevnik(game,8);
                glGroup.addActor(diary);
                pechater=new Pechater(game,game.myBundle.get("stranic"));
                pechater.textPosition="location";
                glGroup.addActor(pechater);
                invizButon.setPosition(0,0);
                invizButon.toFront();
                return false;
            }
        });
        invizButon=new InvizButon(game);
        // Parked at x=854, outside the 854-wide world, so it takes no taps until an action moves
        // it to (0,0).
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The action that is open sets the hud code, and this switch closes that action
                // and parks the button again where needed.
                switch(game.hud.getSostInviz()){

                    // Code 0 also adds the bulavka item to the inventory and re-adds group and
                    // groupIntrf, which moves them to the end of glGroup.
                    case 0:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        glGroup.addActor(group);
                        glGroup.addActor(groupIntrf);
                        group.setPosition(0,0);
                        invent.getItem(ItemList.bulavka);
                        break;
                    // Code 1 closes the diary and recreates the printer with the "sl6" location
                    // text.
                    case 1:
                        pechater.remove();
                        pechater=new Pechater(game,game.myBundle.get("sl6"));
                        pechater.textPosition="location";

                        glGroup.addActor(pechater);
                        groupIntrf.setVisible(true);
                        diary.remove();
                        invizButon.setPosition(854,0);
                        diary.remove();
                        group.setVisible(true);
                        break;
                    // Code 7 closes a dialog opened by takeBenz or by the monster warning in
                    // MostrContact().
                    case 7:
                        groupIntrf.setVisible(true);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setVisible(true);
                        break;
                    // Code 12 ends the game with the "zaspripop" text, reporting an analytics
                    // event first when game.appmetrikaState is true.
                    case 12:
                        dispose();
                        //  ====================================   Яндекс
                        if(game.appmetrikaState){
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава6\":\"Охрана\"}");
                        }
                        game.setScreen(new End(game,game.myBundle.get("zaspripop")));
                        break;
                    // Code 666 is set while the monster scene plays, so taps do nothing until the
                    // timed switch to End.
                    case 666:
                        break;
                }
                return false;
            }
        });

        //*******************************************************************
        //помещаем все кнопки
        group=new Group();
        group.addActor(toS3Button);
        group.addActor(toS5Button);
        group.addActor(toS9Button);
        group.addActor(diaryButton);

        group.addActor(kran);


        // The canister button is added only if the hud says it has not been taken yet.
        if(!game.hud.getVzCanis())group.addActor(takeBenz);
        glGroup.addActor(group);
        glGroup.addActor(groupIntrf);
        glGroup.addActor(invizButon);
    }

    /**
     * Runs once per show(). It either starts the death sequence when the monster shares the
     * player's position, or counts one more move toward the monster changing position, or warns
     * the player when the monster is at position 3, 5 or 9.
     */
    private void MostrContact(){
        // Needs show() to have set the player's position to 6 first.
        if(game.hud.getPositionPlayer()==game.hud.monster.getMpos()){
            System.out.println("-----------------------------------------------------------------------------------------");
            System.out.println("ВАС СОЖРАЛ МОНСТР");
            System.out.println("-----------------------------------------------------------------------------------------");
            groupIntrf.setVisible(false);
            group.setVisible(false); pechater.setVisible(false); home.setVisible(false);
            // Hides all controls and darkens the background before the monster actor plays.
            background.setStDark(3);
            invizButon.setPosition(0,0);
            // Code 666 leaves InvizButon covering the view but makes its taps do nothing.
            game.hud.setSostInviz(666);
            monsPo=new MonsPo(game);
            stage.addActor(monsPo);
            monsPo.ScrPlay();
            //*****************************************************************************
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    //  ====================================   Яндекс
                    if(game.appmetrikaState){
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть","{\"Глава6\":\"Монстр\"}");
                    }
                    game.setScreen(new End(game,game.myBundle.get("mons")));
                }
            }, 4f);
        }else{
            // Counts moves since the monster last changed position. For example, if
            // getPredelPered() is 3, the third move without contact calls NewMonstr() and resets
            // the counter to 0.
            game.hud.setDviMonstr(game.hud.getDviMonstr()+1);
            //           Условие смены позиции монстра
            if(game.hud.getDviMonstr()==game.hud.getPredelPered()){
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("Монстр изменил положение");
                System.out.println("-----------------------------------------------------------------------------------------");
                // Passes both the previous and the current player position so the monster's new
                // position can depend on where the player came from.
                game.hud.monster.NewMonstr(game.hud.getOldPositionPlayer(),game.hud.getPositionPlayer());
                game.hud.setDviMonstr(0);
            }else{
                //          Условие что монстр находится в соседней позиции
                if(game.hud.monster.getMpos()==3 || game.hud.monster.getMpos()==5 || game.hud.monster.getMpos()==9){
                    System.out.println("-----------------------------------------------------------------------------------------");
                    System.out.println("МОНСТР РЯДОМ");
                    System.out.println("-----------------------------------------------------------------------------------------");
                    groupIntrf.setVisible(false);
                    group.setVisible(false);invizButon.setPosition(0,0);game.hud.setSostInviz(7);
                    dialogWind =new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("mrad"));
                    stage.addActor(dialogWind);
                }
            }
        }
    }


    @Override
    public void show() {
        Gdx.app.log("Set screen - ",lname);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        //--------------------------------------------------------------
        game.hud.setOldPositionPlayer(game.hud.getPositionPlayer());
        game.hud.setPositionPlayer(6);
        MostrContact();
        //---------------------------------------------------------------
    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Uses the frame delta from Gdx.graphics; it is the same value the render loop passes in
        // as delta.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }
        // Keeps the animated overlay last in glGroup even after the diary or printer are added
        // later, so it is always drawn above them.
        animObj.toFront();
    }
    @Override
    public void resize(int width, int height) {
        // StretchViewport always shows the full 854x480 world, scaled to the window without
        // keeping its aspect ratio.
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
        // Copies the inventory into the hud before the inventory actor is removed, so the next
        // screen can restore the items.
        invent.itemsToHUD(game);
        background.remove();
        // Disposing the stage frees its batch; the textures and atlases stay loaded in
        // Assets.manager until a chapter unload.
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
