/*
 * Builds and runs one libGDX scene of the sixth chapter: a stretched 854x480 stage whose gameGroup
 * holds the background, location text, home button, navigation and action buttons, inventory group
 * and a movable invisible button. Taps on buttons change HUD state and either switch screens, open
 * a diary page or open a dialog. Each overlay records a state code through game.hud.setSostInviz,
 * and the invisible button's listener reads that code to decide how to close the overlay. On show
 * the player's area is updated and MostrContact compares it with the monster's area, which can end
 * the game, move the monster or raise a warning. dispose passes the inventory to the HUD before
 * the stage is torn down.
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

public class S1 implements Screen{
    /**
     * Only used to label the log line written in show.
     */
    private String screenName = "S1";
    EscapeFromPrison game;
    private OrthographicCamera gameCamera;
    private Viewport gameViewport;
    private Stage stage;
    private AnimObj animatedObject;              //создаем анимированый объект
    private BackGround background;                         //объект фон
    private  Pechater textPrinter;                         //Создаем объект печатния текста

    private Invent inventory;                          //Объект инвентарь
    private Group interfaceGroup;                             //Группа интерфейса (инвентарь)
    private Group mainGroup;                             //группа кнопок перехода и действий


    //включаем дополнительные звуки
    private Sound stepSound;
    private Sound rustSound;

    //игров главноие гргуппы для работы с масштабом и другими присудствиями
    private Group gameGroup;

    //кнопки назадв домой
    private Button2Texture homeButton;

    //кнопки игры
    private ButtonGame exitOneButton;                       //Объект кнопка 1
    private ButtonGame roomFourButton;                  //Объект кнопка 2

    private ButtonGame diaryButton1;                       //кнопка дневник1
    private ButtonGame diaryButton2;                       //кнопка дневник2

    private ButtonGame waterButton;                       //кнопка вода

    private Dnevnik diary;                                 //Объект дневник

    private DialogWind dialogWindow;                          //Объект диалогового окна

    private InvizButon invisibleButton;                          //Объект невидимая кнопка

    private MonsPo monsterPopup;                                        //объект появление монстра




    /**
     * Order matters: interfaceGroup must exist before Nafigate runs, because Nafigate may add it
     * to gameGroup, and the animated object is added after Nafigate so it ends up above the
     * buttons.
     */
    public S1(final EscapeFromPrison game){


        this.game = game;
        gameCamera = new OrthographicCamera();
        // Scene coordinates are fixed at 854x480 and stretched to any window size, so every
        // position in this class is in that virtual space.
        gameViewport = new StretchViewport(854, 480, gameCamera);
        stage = new Stage(gameViewport);

        animatedObject = new AnimObj(Assets.manager.get("fonPack/fon.pack",TextureAtlas.class),0.25f);
        background = new BackGround(Assets.manager.get("levels/c6/1.jpg",Texture.class));

        //включаем печать текста локации
        textPrinter = new Pechater(game,game.myBundle.get("sl1"));
        textPrinter.textPosition = "location";

        inventory = new Invent(game);
        inventory.setPosition(10,387);
        inventory.setSlotItems(game);

        //включаем дополнительные звуки
        stepSound = Assets.manager.get("muz/hlup.mp3", Sound.class);
        rustSound = Assets.manager.get("muz/rust.mp3",Sound.class);

        //создание игровой группы
        gameGroup = new Group();
        gameGroup.addActor(background);
        gameGroup.addActor(textPrinter);

        //создание кнопки назад в меню
        homeButton = new Button2Texture(Assets.manager.get("home.png", Texture.class),Assets.manager.get("home1.png", Texture.class),game,"");
        homeButton.setPosition(765,390);
        // Home button listener: it first disables all input, then after a 0.2 second delay resets
        // HUD parameters, disposes this screen, unloads chapter 6 assets and opens level select.
        homeButton.addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                homeButton.setState(false);
                // Clearing the input processor stops any further taps from reaching this stage
                // during the 0.2 second delay before the screen changes.
                Gdx.input.setInputProcessor(null);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        homeButton.setState(true);
                        game.hud.ResetParam();
                        dispose();
                        Assets.UnLoadChapter6();
                        game.setScreen(new LevelSelect(game));
                    }
                }, 0.2f);
                // Returning false means this listener does not claim the touch, so it gets no
                // touchUp or drag events for it.
                return false;
            }
        });
        gameGroup.addActor(homeButton);

        //создание Группы интерфейса
        interfaceGroup = new Group();
        interfaceGroup.addActor(inventory);
        Nafigate();
        // Added after the groups built in Nafigate so it sits above them; render also calls
        // toFront every frame to keep it there.
        gameGroup.addActor(animatedObject);

        stage.addActor(gameGroup);
    }



    /**
     * Creates the action buttons and the invisible button, fills mainGroup, and chooses between a
     * normal entry and a first entry. Listeners may refer to invisibleButton and mainGroup before
     * those are assigned, because listeners only run later on a tap.
     */
    private void Nafigate(){
        exitOneButton = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("arrow"),380,200,game);
        exitOneButton.setOrigin(exitOneButton.getWidth()/2,exitOneButton.getHeight()/2);
        exitOneButton.setRotation(180);
        // Each action button starts 10 units above its target and drops into place with a bounce
        // over 9.9 seconds.
        exitOneButton.addAction(Actions.moveTo(380,190,9.9f, Interpolation.bounceIn));
        exitOneButton.addListener(new InputListener(){     //Делаем кнопку кликабельной
            public boolean touchDown(InputEvent event, float x , float y, int pointer, int button){
                // The step sound plays only when the HUD voice setting is on.
                if(game.hud.getVoice())stepSound.play();
                dispose();
                game.setScreen(new S2(game));
                return false;
            }
        });

        roomFourButton = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("arrow"),380,50,game);
        roomFourButton.setOrigin(roomFourButton.getWidth()/2,roomFourButton.getHeight()/2);
        roomFourButton.setRotation(0);
        roomFourButton.addAction(Actions.moveTo(380,40,9.9f, Interpolation.bounceIn));
        roomFourButton.addListener(new InputListener(){     //Делаем кнопку кликабельной
            public boolean touchDown(InputEvent event, float x , float y, int pointer, int button){
                if(game.hud.getVoice())stepSound.play();
                dispose();
                game.setScreen(new S4(game));
                return false;
            }
        });

        // The two diary buttons differ only in position, rotation and the page number passed to
        // Dnevnik (6 here, 10 below).
        diaryButton1 = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("loopa"),670,70,game);
        diaryButton1.setOrigin(diaryButton1.getWidth()/2,diaryButton1.getHeight()/2);
        diaryButton1.setRotation(20);
        diaryButton1.addAction(Actions.moveTo(670,60,9.9f, Interpolation.bounceIn));
        diaryButton1.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x , float y, int pointer, int button){
                interfaceGroup.setVisible(false);
                mainGroup.setVisible(false);
                textPrinter.remove();
                // State 1 tells the invisible button to close the diary, restore the sl1 text and
                // show the interface again.
                game.hud.setSostInviz(1); //меняем состояние видимости диалогового окна
                diary = new Dnevnik(game,6);
                gameGroup.addActor(diary);
                textPrinter = new Pechater(game,game.myBundle.get("stranic"));
                textPrinter.textPosition = "location";
                gameGroup.addActor(textPrinter);
                // Moving the invisible button to the origin and bringing it to the front puts it
                // over the diary, so the next tap closes the page.
                invisibleButton.setPosition(0,0);
                invisibleButton.toFront(); //Выпадает на передний план
                return false;
            }
        });

        diaryButton2 = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("loopa"),170,70,game);
        diaryButton2.setOrigin(diaryButton2.getWidth()/2,diaryButton2.getHeight()/2);
        diaryButton2.setRotation(320);
        diaryButton2.addAction(Actions.moveTo(170,60,9.9f, Interpolation.bounceIn));
        diaryButton2.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x , float y, int pointer, int button){
                interfaceGroup.setVisible(false);
                mainGroup.setVisible(false);
                textPrinter.remove();
                game.hud.setSostInviz(1); //меняем состояние видимости диалогового окна
                diary = new Dnevnik(game,10);
                gameGroup.addActor(diary);
                textPrinter = new Pechater(game,game.myBundle.get("stranic"));
                textPrinter.textPosition = "location";
                gameGroup.addActor(textPrinter);
                invisibleButton.setPosition(0,0);
                invisibleButton.toFront(); //Выпадает на передний план
                return false;
            }
        });

        // Water action: with no electricity it only shows a message, with the correct tap settings
        // it completes the puzzle, and with any other settings it ends the game.
        waterButton = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"),710,260,game);
        waterButton.setOrigin(waterButton.getWidth()/2,waterButton.getHeight()/2);
        waterButton.setRotation(70);
        waterButton.addAction(Actions.moveTo(710,250,9.9f, Interpolation.bounceIn));
        waterButton.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x , float y, int pointer, int button){
                // When getElectr7 is false the taps are never checked; a dialog opens with state
                // 7, so the next tap on the invisible button just closes it.
                if(!game.hud.getElectr7())
                {
                    interfaceGroup.setVisible(false);
                    mainGroup.setVisible(false);
                    invisibleButton.setPosition(0,0);
                    game.hud.setSostInviz(7);
                    dialogWindow = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("netelectr"));
                    stage.addActor(dialogWindow);
                }
                else if(game.hud.getKranSt1() == 3 && game.hud.getKranSt2() == 1 && game.hud.getKranSt3() == 5 && game.hud.getKranSt4() == 2 && game.hud.getKranSt5() == 3 && game.hud.getKranSt6() == 1 &&
                        game.hud.getKranSt7() == 4 && game.hud.getKranSt8() == 2){
                    waterButton.remove();

                    // Setting the passed flag also stops Nafigate from adding waterButton to
                    // mainGroup the next time this screen is built.
                    game.hud.setProshel(true);

                    interfaceGroup.setVisible(false);
                    mainGroup.setVisible(false);
                    invisibleButton.setPosition(0,0);
                    game.hud.setSostInviz(7);
                    dialogWindow = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("vodaprib"));
                    stage.addActor(dialogWindow);
                }
                else{
                    dispose();
                    // An analytics event is sent only when the game's analytics flag is on; the
                    // death screen opens either way.
                    if(game.appmetrikaState){
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть",  "{\"Глава6\":\"ЗаполниласьВодой\"}");
                    }
                    game.setScreen(new End(game,game.myBundle.get("deadvot")));
                }

                return false;
            }
        });


        // The invisible button is parked at x 854, the right edge of the virtual width and outside
        // the view, and moved to the origin whenever an overlay needs the next tap.
        invisibleButton = new InvizButon(game);
        invisibleButton.setPosition(854,0);
        invisibleButton.addListener(new InputListener(){
            public boolean touchDown(InputEvent event, float x , float y, int pointer, int button){

                // The state code set when an overlay was opened picks the closing action. Codes
                // with no case, such as 666 from MostrContact, leave the tap without effect.
                switch(game.hud.getSostInviz()){
                    case 0:
                        // State 0 ends the first-entry dialog: the first-entry flag is cleared,
                        // and mainGroup and interfaceGroup, never added on first entry, are added
                        // to gameGroup now.
                        game.hud.setFirStLvl5(false); //не первое состояние

                        //Закрываем диалоговое окно и возвращаем интерфейс
                        interfaceGroup.setPosition(0,0);
                        invisibleButton.setPosition(854,0);
                        dialogWindow.remove();
                        gameGroup.addActor(mainGroup);
                        gameGroup.addActor(interfaceGroup);
                        mainGroup.setPosition(0,0);

                        // The first-entry dialog gives one item, and only once, because the flag
                        // cleared above keeps the dialog from opening again.
                        inventory.getItem(ItemList.bulavka); //Добавляем предмет в инвентарь
                        break;
                    case 1:

                        // State 1 closes the diary overlay opened by either diary button and
                        // restores the normal location text.
                        textPrinter.remove();//Удаляем текст
                        textPrinter = new Pechater(game,game.myBundle.get("sl1"));
                        textPrinter.textPosition = "location";
                        gameGroup.addActor(textPrinter);

                        interfaceGroup.setVisible(true);
                        diary.remove();
                        invisibleButton.setPosition(854,0);
                        diary.remove();
                        mainGroup.setVisible(true);

                        break;
                    // State 7 closes any plain message dialog (no electricity, puzzle solved,
                    // monster near) and shows the interface and buttons again.
                    case 7:
                        interfaceGroup.setVisible(true);
                        invisibleButton.setPosition(854,0);
                        dialogWindow.remove();
                        mainGroup.setVisible(true);
                    break;
                    // State 12 ends the game with the guard death text, sending an analytics event
                    // only if the analytics flag is on.
                    case 12: //гибель от охраны
                        dispose();
                        if(game.appmetrikaState){
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть",  "{\"Глава6\":\"Охрана\"}");
                        }
                        game.setScreen(new End(game,game.myBundle.get("zaspripop")));

                        break;

                }

                return false;
            }
        });

        mainGroup = new Group();

                mainGroup.addActor(exitOneButton);
                mainGroup.addActor(roomFourButton);
                mainGroup.addActor(diaryButton1);
                mainGroup.addActor(diaryButton2);

                // The water button is left out once the puzzle has been passed.
                if(!game.hud.getProshel()){
                    mainGroup.addActor(waterButton);
                }

        //добавляем в основную игровую группу дополнительные группы
        if(!game.hud.getFirStLvl5()) {
            gameGroup.addActor(mainGroup);
            gameGroup.addActor(interfaceGroup);
        }
            // Added after the other groups so it draws above them when moved onto the screen.
            gameGroup.addActor(invisibleButton);


        // First entry: state 0 is set, the intro dialog opens with the invisible button already
        // over it, and the whole group grows from scale 0 to 1 over 1.5 seconds around 427,240,
        // the centre of 854x480.
        if(game.hud.getFirStLvl5()) {
            game.hud.setSostInviz(0);

            dialogWindow = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("vstp"));
            gameGroup.addActor(dialogWindow);
            invisibleButton.setPosition(0,0);


            gameGroup.setScale(0,0);
            gameGroup.setOrigin(427,240);
            gameGroup.addAction(Actions.scaleTo(1,1,1.5f));
        }

    }


    /**
     * Runs once per show, after the player's area has been set. If the monster is in the same area
     * it plays the monster scene and ends the game after 4 seconds; otherwise it counts a step and
     * may move the monster or warn the player.
     */
    private void MostrContact(){
        if(game.hud.getPositionPlayer() == game.hud.monster.getMpos()) //если область монстра и игрока в одном месте
        {
            System.out.println("-----------------------------------------------------------------------------------------");
            System.out.println("ВАС СОЖРАЛ МОНСТР");
            System.out.println("-----------------------------------------------------------------------------------------");
            interfaceGroup.setVisible(false);
            mainGroup.setVisible(false);
            textPrinter.setVisible(false);
            homeButton.setVisible(false);
            background.setStDark(3);
            invisibleButton.setPosition(0,0);
            // State 666 has no case in the invisible button's switch, so the button moved to the
            // origin just above swallows taps until the timer changes the screen.
            game.hud.setSostInviz(666);
            monsterPopup = new MonsPo(game);
            stage.addActor(monsterPopup);
            monsterPopup.ScrPlay();
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    dispose();
                    if(game.appmetrikaState){
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть",  "{\"Глава6\":\"Монстр\"}");
                    }
                    game.setScreen(new End(game,game.myBundle.get("mons")));
                }
            }, 4f);
        }
        else {
            // Each visit without contact adds one step to the monster movement counter kept in the
            // HUD.
            game.hud.setDviMonstr((game.hud.getDviMonstr() + 1)); //Добавляем шаг на единицу

            // When the counter reaches the HUD limit, the monster gets a new area from the
            // player's old and current areas and the counter returns to 0. For example, with a
            // limit of 3 and a counter of 2, this visit makes it 3, the monster moves, and the
            // count starts again from 0.
            if (game.hud.getDviMonstr() == game.hud.getPredelPered()) {
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("Монстр изменил положение");
                System.out.println("-----------------------------------------------------------------------------------------");
                game.hud.monster.NewMonstr(game.hud.getOldPositionPlayer(), game.hud.getPositionPlayer());
                game.hud.setDviMonstr(0); //обнуляем счетчик движения монстра
            } else if (!game.hud.getFirStLvl5() && (game.hud.monster.getMpos() == 2 || game.hud.monster.getMpos() == 4)) { //монстр в соседней области
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("МОНСТР РЯДОМ");
                System.out.println("-----------------------------------------------------------------------------------------");
                interfaceGroup.setVisible(false);
                mainGroup.setVisible(false);
                invisibleButton.setPosition(0, 0);
                game.hud.setSostInviz(7);
                dialogWindow = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f, game.myBundle.get("barm"), game.myBundle.get("mrad"));
                stage.addActor(dialogWindow);
            }
        }
    }






    /**
     * libGDX calls show after the screen is set, so the actors built in the constructor already
     * exist when the monster check runs.
     */
    @Override
    public void show() {
        Gdx.app.log("Set screen - ", screenName);
        // The Android back key is caught so it does not close the app while this screen is active.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);

        // The old area must be saved before the current one is set to 1, because the monster move
        // in MostrContact uses both values.
        game.hud.setOldPositionPlayer(game.hud.getPositionPlayer());
        game.hud.setPositionPlayer(1);
        MostrContact();


    }

    /**
     * Clears to black, advances actions by the frame time, draws the stage, then raises the
     * animated object above anything added to gameGroup since the last frame, such as a diary or
     * new text.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();




        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {

        }

        animatedObject.toFront();

    }

    /**
     * Lets the stretch viewport map the 854x480 scene to the new window size.
     */
    @Override
    public void resize(int width, int height) {
        gameViewport.update(width, height);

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
     * The inventory hands its items to the HUD first, so they carry over to the next screen. Every
     * path that leaves this screen calls this before setScreen.
     */
    @Override
    public void dispose() {

        inventory.itemsToHUD(game);
        background.remove();
        stage.dispose();

        animatedObject.remove();
        textPrinter.remove();
        homeButton.remove();
        inventory.remove();

        mainGroup.remove();
        interfaceGroup.remove();
        gameGroup.remove();
        invisibleButton.remove();

    }

}
