/*
 * Runs one location screen of a point-and-click prison escape, built on a libGDX Stage that the
 * constructor fills with nested actor groups. The constructor and Nafigate build the scene, and
 * show() then records the player's move here and runs MostrContact against the shared game.hud
 * state. Every tap that opens an overlay stores a code with hud.setSostInviz and moves the
 * full-screen invizButon into view. The next tap on that button restores the view according to the
 * stored code. Leaving the screen always calls dispose() first, which copies the inventory back to
 * the hud before the new screen is set.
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
 * Screen for location S3; all persistent progress lives in game.hud, so each visit rebuilds this
 * screen's actors from scratch.
 */
public class S3 implements Screen {

    /**
     * Used only as the tag text in the log call in show().
     */
    private String levelName = "S3";

    EscapeFromPrison game;

    private OrthographicCamera gameCamera;
    private Viewport gameViewport;
    private Stage stage;

    private AnimObj animObj;
    private BackGround background;
    private Pechater pechater;
    private Invent invent;

    private Button2Texture homeButton;

    private Group mainGroup, interfaceGroup, itemsGroup;
    private ButtonGame diaryButton, barmenButton, craneButton, toS2Button, toS6Button;
    private InvizButon invizButon;
    private Dnevnik diary;
    private DialogWind dialogWind ;
    private MonsPo monsPo;

    private Sound stepSound, rustSound;


    public S3(EscapeFromPrison app) {
        game = app;

        gameCamera = new OrthographicCamera();
        // StretchViewport keeps an 854x480 world whatever the window shape, so every hard-coded
        // position in this file is in those units.
        gameViewport = new StretchViewport(854, 480, gameCamera);
        stage = new Stage(gameViewport);


        //=====================================================================================
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        background = new BackGround(Assets.manager.get("levels/c6/3.jpg", Texture.class));

        // ----------------------подключаем объект класс печати-----------------------
        pechater = new Pechater(game, app.myBundle.get("sl3"));

        // Стили текста у нас разные в поле стоит "текст в имени файла"+генератор шрифтов
        // внутреннего класса + его стили и соответственно имя под это дело
        pechater.textPosition = "location";

        // инвентарь
        invent = new Invent(game);
        // Puts the inventory near the top-left: y=387 of a 480-high world.
        invent.setPosition(10, 387); // абсолютная позиция
        invent.setSlotItems(game);

        stepSound = Assets.manager.get("muz/hlup.mp3", Sound.class);
        rustSound = Assets.manager.get("muz/rust.mp3", Sound.class);


        // ------------------------------------------------------------------

        mainGroup = new Group();
        mainGroup.addActor(background);
        mainGroup.addActor(pechater);

        homeButton = new Button2Texture(
                Assets.manager.get("home.png", Texture.class),
                Assets.manager.get("home1.png", Texture.class), game, "");
        homeButton.setPosition(765, 390);
        homeButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // -----------------------------------------------------------
                homeButton.setState(false);
                // Clearing the input processor blocks further taps during the 0.2 s delay, so a
                // second tap cannot schedule the task twice; the next screen's show() installs its
                // own processor.
                Gdx.input.setInputProcessor(null);

                // таймером задерживаем
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        homeButton.setState(true);
                        game.hud.ResetParam();
                        // Disposes this screen before the chapter assets are unloaded and the
                        // level selection screen is set.
                        dispose();
                        Assets.UnLoadChapter6();
                        game.setScreen(new LevelSelect(game));
                    }
                }, .2f);

                // Returning false means the listener does not claim the touch, so it gets no
                // touchUp or drag events for it; every listener in this file does the same.
                return false;
            }
        });
        mainGroup.addActor(homeButton);

        interfaceGroup = new Group();
        interfaceGroup.addActor(invent);
        // Runs after interfaceGroup exists and before animObj is added, so the navigation actors
        // are drawn under the animation layer.
        Nafigate();

        // эффект анимации
        mainGroup.addActor(animObj);

        stage.addActor(mainGroup);


    }


    /**
     * Creates the tappable hotspots and the invizButon, then adds itemsGroup, interfaceGroup and
     * invizButon to mainGroup in that order. Listeners may refer to invizButon and itemsGroup
     * before they are assigned further down, because they only run on a later tap.
     */
    private void Nafigate() {
        toS2Button = new ButtonGame(
                Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),
                380f, 50f, game);
        toS2Button.setOrigin(toS2Button.getWidth() / 2f, toS2Button.getHeight() / 2f);
        toS2Button.setRotation(0);

        // Slides the arrow from the y given to its constructor down to y=40 over 9.9 seconds with
        // bounceIn easing; each hotspot below uses the same 10-unit drop.
        toS2Button.addAction(Actions.moveTo(380f, 40f, 9.9f, Interpolation.bounceIn));
        toS2Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The step sound plays only when the hud voice setting is on. Sound.play is not
                // tied to this screen, so it keeps playing after the switch.
                if ( game.hud.getVoice())  stepSound.play();

                // Disposes before the new screen is built, so this screen's inventory is written
                // to the hud before S2 is created.
                dispose();
                // ++++++++++++++++++++++++++
                game.setScreen(new S2(game));
                return false;
            }
        });
// ----------------------------------
        toS6Button = new ButtonGame(
                Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),
                150f, 250f, game);
        toS6Button.setOrigin(toS6Button.getWidth() / 2f, toS6Button.getHeight() / 2f);
        toS6Button.setRotation(200);

        toS6Button.addAction(Actions.moveTo(150f, 240f, 9.9f, Interpolation.bounceIn));
        toS6Button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if ( game.hud.getVoice()) stepSound.play();
                dispose();
                game.setScreen(new S6(game));
                return false;
            }
        });


        // -----------------------диари
        diaryButton = new ButtonGame(
                Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),
                170f, 70f, game);
        diaryButton.setOrigin(diaryButton.getWidth() / 2f, diaryButton.getHeight() / 2f);
        diaryButton.setRotation(20);

        diaryButton.addAction(Actions.moveTo(170f, 60f, 9.9f, Interpolation.bounceIn));
        diaryButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Hides both button groups and the current text so only the diary shows; case 1 of
                // the invizButon listener shows them again.
                interfaceGroup.setVisible(false);
                itemsGroup.setVisible(false);
                pechater.remove();

                // Code 1 tells the invizButon listener to close the diary on the next tap.
                game.hud.setSostInviz(1);
                diary = new Dnevnik(game,4);
                mainGroup.addActor(diary);

                // ----------------------подключаем объект класс печати-----------------------
                pechater = new Pechater(game, game.myBundle.get("stranic"));
                pechater.textPosition="location";
                mainGroup.addActor(pechater);

                // At (0,0) the invizButon is brought back from x=854, its off-screen spot just
                // past the right edge of the 854-wide world.
                invizButon.setPosition(0, 0);
                // toFront keeps the invizButon above the diary and the new text, both added to
                // mainGroup after it, so it receives the closing tap.
                invizButon.toFront();
                return false;
            }
        });

        // ------------------бармен--------------------------
        barmenButton = new ButtonGame(
                Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"),
                40f, 180f, game);
        barmenButton.setOrigin(barmenButton.getWidth() / 2f, barmenButton.getHeight() / 2f);
        barmenButton.setRotation(240);

        barmenButton.addAction(Actions.moveTo(40f, 170f, 9.9f, Interpolation.bounceIn));
        barmenButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                interfaceGroup.setVisible(false);
                itemsGroup.setVisible(false);
                // Unlike the diary, the text stays visible here and the invizButon is not moved to
                // the front. The dialog window is added straight to the stage above mainGroup, so
                // it draws over everything in mainGroup.
                invizButon.setPosition(0, 0);
                // статус невизибалити
                game.hud.setSostInviz(7);

                dialogWind = new DialogWind(
                        game,
                        Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                        0.2f,
                        game.myBundle.get("barm"), game.myBundle.get("kont"));
                stage.addActor(dialogWind);


                return false;
            }
        });

        // ------------------кран--------------------------
        craneButton = new ButtonGame(
                Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"),
                730f, 120f, game);
        craneButton.setOrigin(craneButton.getWidth() / 2f, craneButton.getHeight() / 2f);
        craneButton.setRotation(140);

        craneButton.addAction(Actions.moveTo(730f, 110f, 9.9f, Interpolation.bounceIn));
        craneButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Leaves through dispose() like the arrows, but without a step sound.
                dispose();
                game.setScreen(new K62(game));

                return false;
            }
        });

        // =========ГЛОБАЛЬНАЯ ЗАГЛУШКА=======================
        // невизебалити используем глобальный  в иннер классе меняем задачи в зависимости от статуса
        invizButon = new InvizButon(game);
        // Starts off screen at x=854 and is only moved to (0,0) while an overlay waits for a tap
        // to close it.
        invizButon.setPosition(854, 0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Branches on the code last stored with setSostInviz. This file stores 1, 7 and
                // 666. Code 666 matches no case, so taps during the monster sequence do nothing.
                switch (game.hud.getSostInviz()) {
                    case 0:
                        interfaceGroup.setPosition(0, 0);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();

                        // логика добавления предметов инвентарь и прочее
                        mainGroup.addActor(itemsGroup);
                        // addActor on an actor that already has a parent detaches it and appends
                        // it to the end. This puts itemsGroup and then interfaceGroup on top of
                        // mainGroup's other children.
                        mainGroup.addActor(interfaceGroup);
                        itemsGroup.setPosition(0, 0);
                        // Adds the bulavka item to the inventory; dispose() later passes it on to
                        // the hud through itemsToHUD.
                        invent.getItem(ItemList.bulavka);
                        break;

                    case 1:

                        // Swaps the diary text back for a fresh location text, keyed "sl3" as in
                        // the constructor, so the screen looks as it did before the diary opened.
                        pechater.remove();
                        pechater = new Pechater(game, game.myBundle.get("sl3"));
                        pechater.textPosition="location";
                        mainGroup.addActor(pechater);

                        interfaceGroup.setVisible(true);
                        diary.remove();
                        invizButon.setPosition(854, 0);
                        diary.remove();
                        itemsGroup.setVisible(true);


                        break;

                    // Closes any dialog window opened with code 7: the barmen button, the warning
                    // in MostrContact and the last dialog in show().
                    case 7:
                        interfaceGroup.setVisible(true);
                        invizButon.setPosition(854, 0);
                        dialogWind.remove();

                        itemsGroup.setVisible(true);
                        break;

                    // Ends the game: disposes, sends the event only when game.appmetrikaState is
                    // true, and opens the End screen with the "zaspripop" text.
                    case 12:
                        dispose();
                        if (game.appmetrikaState == true) {
                            EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Охрана\"}");
                        }

                        game.setScreen(new End(game, game.myBundle.get("zaspripop")));
                        break;

                }
                return false;
            }
        });

        // группа подгруппа с элементами меню навигации к которой привязаны кнопки.
        itemsGroup = new Group();
        itemsGroup.addActor(toS2Button);
        itemsGroup.addActor(toS6Button);
        itemsGroup.addActor(diaryButton);
        itemsGroup.addActor(craneButton);

        // кнопка бармена, пока он не открыл
        if (!game.hud.getShitOtk7()) {
            // The barmen hotspot is only added while hud.getShitOtk7() is false, so it stays out
            // of itemsGroup once that flag is set.
            itemsGroup.addActor(barmenButton);
        }

        mainGroup.addActor(itemsGroup);// подгруппу в общую группу
        mainGroup.addActor(interfaceGroup);

        // Added last among Nafigate's actors, so the invizButon sits above both groups when moved
        // to (0,0).
        mainGroup.addActor(invizButon);

    }

    // тут проверки на позы

    private void MostrContact() {

        // Same position as the monster means death. Otherwise the move counter steps and may
        // trigger a monster move or a warning. Only one of the three outcomes happens per call.
        if (game.hud.getPositionPlayer() == game.hud.monster.getMpos()) {

            System.out.println("-----------------------------------------------------------------------------------------");
            System.out.println("ВАС СОЖРАЛ МОНСТР");
            System.out.println("-----------------------------------------------------------------------------------------");
            interfaceGroup.setVisible(false);
            itemsGroup.setVisible(false);
            pechater.setVisible(false);
            homeButton.setVisible(false);
            background.setStDark(3);
            invizButon.setPosition(0, 0);
            // Code 666 has no case in the invizButon listener, so the button placed at (0,0) just
            // swallows taps until the timer fires.
            game.hud.setSostInviz(666);
            monsPo = new MonsPo(game);

            stage.addActor(monsPo);
            monsPo.ScrPlay();

            // через 4 секунды экран конца игры
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    // Runs 4 seconds after the monster animation starts; it disposes and then
                    // shows the End screen with the "mons" text.
                    dispose();
                    if (game.appmetrikaState==true) {
                        EscapeFromPrison.getActionResolver().yandexEvent("Смерть", "{\"Глава6\":\"Монстр\"}");
                    }
                    game.setScreen(new End(game, game.myBundle.get("mons")));

                }
            }, 4);
        } else {

            // Counts moves toward hud.getPredelPered(). For example, with the counter at 2 and a
            // limit of 3, this step makes it 3, the monster is moved and the counter goes back to
            // 0.
            game.hud.setDviMonstr( game.hud.getDviMonstr() + 1);// позиция +

            // Uses ==, so the monster only moves when the counter hits the limit exactly; the
            // reset below restarts the count.
            if (game.hud.getDviMonstr() == game.hud.getPredelPered()) {
                System.out.println("-----------------------------------------------------------------------------------------");
                System.out.println("Монстр изменил положение");
                System.out.println("-----------------------------------------------------------------------------------------");

                /******************************************************************************
                 * ДВИЖЕНИЕ МОНСТРА
                 * *******************************************************************************/
                game.hud.monster.NewMonstr(game.hud.getOldPositionPlayer(), game.hud.getPositionPlayer());
                // Resets the counter after the monster is given a new position from the player's
                // old and current positions.
                game.hud.setDviMonstr(0); // сброс затыка


            // появление в локвции монстра в радиусе 1 клетки
            } else if (game.hud.monster.getMpos() == 2 || game.hud.monster.getMpos() == 6) {

                // Positions 2 and 6 show a warning dialog unless hud.getShitOtk7Dial() is set.
                // That flag is the same one show() checks and clears after this call.
                if (!game.hud.getShitOtk7Dial()) {
                    // сначала интерфейс отключаем
                    System.out.println("-----------------------------------------------------------------------------------------");
                    System.out.println("МОНСТР РЯДОМ");
                    System.out.println("-----------------------------------------------------------------------------------------");
                    interfaceGroup.setVisible(false);
                    itemsGroup.setVisible(false);
                    invizButon.setPosition(0, 0);
                    game.hud.setSostInviz(7);

                    dialogWind = new DialogWind(
                            game,
                            Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                            0.2f,
                            game.myBundle.get("barm"),
                            game.myBundle.get("mrad"));
                    stage.addActor(dialogWind);
                }
            }
        }
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", levelName);
        // Stops the Android back key from doing its default action while this screen is shown.
        Gdx.input.setCatchBackKey(true);
        // ЕДИНЫЙ ПРОЦЕССОР ввода. Все слои привязываются к стейжу, и этот же процессор обрабатывает их клики.
        Gdx.input.setInputProcessor(stage);
        // ЕСЛИ ЗАШЛА ПРОВЕРКА ПОЗИЦИОНИРОВАНИЯ

        game.hud.setOldPositionPlayer(game.hud.getPositionPlayer());
        // The old position must be saved before it is overwritten with 3, so the monster move in
        // MostrContact gets both the previous and the current position.
        game.hud.setPositionPlayer(3);

        // Runs before the barmen check below. If the monster catches the player, that dialog can
        // still be created, but input is already taken by the invizButon set to code 666.
        MostrContact();



        // The flag is used only once: it is cleared here, setPerch7 is set and the perch item is
        // added, so the next visit does not repeat this.
        if (game.hud.getShitOtk7Dial()) { // прошел последний диалог общения с бармен
            game.hud.setShitOtk7Dial(false);
            game.hud.setPerch7(true);
            // The item goes into this screen's inventory and reaches the hud when dispose() calls
            // itemsToHUD.
            invent.getItem(ItemList.perch);

            interfaceGroup.setVisible(false);
            itemsGroup.setVisible(false);
            invizButon.setPosition(0, 0);
            // статус невизибалити
            game.hud.setSostInviz(7);

            dialogWind = new DialogWind(
                    game,
                    Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class),
                    0.2f,
                    game.myBundle.get("barm"),
                    game.myBundle.get("rezpe"));
            stage.addActor(dialogWind);
        }


    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // Advances all actions, such as the 9.9-second button drops and the dialog animations, by
        // the frame time before drawing.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
        }

        // Moves animObj to the end of mainGroup each frame, so it stays above actors added later,
        // such as the diary or a new text. Because it runs after draw, it takes effect from the
        // next frame.
        animObj.toFront();

    }




    @Override
    public void resize(int width, int height) {
        // Applies the window size to the stretch viewport; the world stays 854x480.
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

    @Override
    public void dispose() {
        // Runs first, while the inventory actor still exists, so items gained on this screen reach
        // the hud before the next screen is created.
        invent.itemsToHUD(game);
        background.remove();
        stage.dispose();
        animObj.remove();
        pechater.remove();
        homeButton.remove();
        invent.remove();
        itemsGroup.remove();
        interfaceGroup.remove();
        mainGroup.remove();
        invizButon.remove();
    }
}
