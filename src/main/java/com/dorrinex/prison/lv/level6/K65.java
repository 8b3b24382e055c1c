/*
 * Runs one puzzle screen in which tapping a handle turns it 72 degrees and steps a five-position
 * counter kept in game.hud, which sweeps back and forth between positions 1 and 5. The constructor
 * builds a scene2d stage of background, handle, text and exit actors. The handle's touch listener
 * starts the turn and schedules a timer task that, 2.2 seconds later, advances the position and
 * flips direction at either end. The fields stBut and oshib are shared by the listener, the timer
 * task and ActText, so input stays locked and a hint stays visible while a turn is pending.
 */
package com.dorrinex.prison.lv.level6;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.Pechater;

public class K65 implements Screen {
    private String lname="K65";
    //Игра, сцена и все для картинки.  
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    
    private Stage stage; 
    
    /**
     * Animated atlas actor added to the stage last, so it draws over every other actor.
     */
    private AnimObj animObj; 
    /**
     * Second animated actor, placed at (440, 85) and added right after Zadnik, so it sits behind
     * bg.
     */
    private AnimObj romm; 
   
    private BackGround bg;   

    //Кнопки
    private  ButtonGame exitBut;
    
    /**
     * Input lock for the handle. It is true when a tap is accepted and false from the tap until
     * the timer task ends. It is only ever assigned true or false, so unboxing it in the if never
     * meets null.
     */
    private Boolean stBut;
    /**
     * Turn flag read by ActText: 1 when idle, 2 while a turn is pending, and the extra hint text
     * is drawn only at 2.
     */
    private int oshib;
    
    private Pechater pechater;
    
    private ButtonGame kran;
    private Sound kranS;

    private ActText actText;
    private Zadnik zadnik;

    //Тексты
    private BitmapFont mySmallFont;
    
    private Label labEx;

    /**
     * Holds the exit button and its label, so both enter the stage as one unit between pechater
     * and kran in draw order.
     */
    private Group group1;

    public K65(final EscapeFromPrison mainGame) {
        game=mainGame;
        gamecam = new OrthographicCamera();
        // The world is fixed at 854 by 480 units and stretched to the window, so every position
        // and draw offset in this class is in that space.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
       
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        //Задняя стена камеры
        romm = new AnimObj(Assets.manager.get("animation/canalAtlas.pack", TextureAtlas.class), 1/2f);
        romm.setPosition(440, 85);
        
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        stBut=true;
        oshib=1;
        
        pechater=new Pechater(game,mainGame.myBundle.get("ven")+" 5");
        pechater.textPosition = "location"; 
                
        actText=new ActText();
        
        //Кран
        kranS= Assets.manager.get("muz/kran.mp3", Sound.class);  
        
            // The origin is set to the centre so rotation spins the handle in place. The starting
            // rotation is the angle saved in hud, so the handle reappears where it was left.
            kran = new ButtonGame(Assets.manager.get("img/itemsLvl2.pack",TextureAtlas.class).findRegion("kran"),86.5f,98.5f,game);
            kran.setOrigin(kran.getWidth()/2, kran.getHeight()/2);
            kran.setRotation(game.hud.getPoKran5());
            kran.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Taps are ignored while a turn is pending, because stBut stays false until
                    // the timer task runs.
                    if(stBut){
                        if(game.hud.getVoice()){ 
                            kranS.play();                  
                        } 
                    // The lock and flag are set before the rotation and the timer, so a second tap
                    // during the 2-second animation does nothing.
                    stBut=false;
                    oshib=2;
                     // Each branch from 1 to 5 applies the same rule: direction true subtracts 72
                     // degrees, false adds 72. A position outside 1 to 5 leaves the angle
                     // untouched but still schedules the timer. For example, angle 0 with
                     // direction true becomes -72.
                     if(game.hud.getKranSt5()==1) {
                        if(game.hud.getKrOr5()) {
                            // The saved angle is updated first, so rotateTo targets the new
                            // absolute angle over 2 seconds and the angle persists in hud.
                            game.hud.setPoKran5(game.hud.getPoKran5()-72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran5(),2));
                         }else{
                            game.hud.setPoKran5(game.hud.getPoKran5()+72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran5(),2));
                         }
                     }else if(game.hud.getKranSt5()==2) {
                         if(game.hud.getKrOr5()) {
                            game.hud.setPoKran5(game.hud.getPoKran5()-72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran5(),2));
                         }else{
                            game.hud.setPoKran5(game.hud.getPoKran5()+72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran5(),2));
                         }
                     }else if(game.hud.getKranSt5()==3) {
                         if(game.hud.getKrOr5()) {
                            game.hud.setPoKran5(game.hud.getPoKran5()-72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran5(),2));
                         }else{
                            game.hud.setPoKran5(game.hud.getPoKran5()+72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran5(),2));
                         }
                     }else if(game.hud.getKranSt5()==4) {    
                         if(game.hud.getKrOr5()) {
                            game.hud.setPoKran5(game.hud.getPoKran5()-72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran5(),2));
                         }else{
                            game.hud.setPoKran5(game.hud.getPoKran5()+72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran5(),2));
                         }
                     }else if(game.hud.getKranSt5()==5) {
                         if(game.hud.getKrOr5()) {
                            game.hud.setPoKran5(game.hud.getPoKran5()-72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran5(),2));
                         }else{
                            game.hud.setPoKran5(game.hud.getPoKran5()+72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran5(),2));
                         }
                     }
                      // The 2.2-second delay outlasts the 2-second rotation, so the position
                      // update and unlock happen after the animation ends.
                      float delay = 2.2f; 
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                // Transitions: 1 goes to 2; 2 goes to 3, or to 1 with direction
                                // set true; 3 goes to 4 or 2; 4 goes to 5 with direction set
                                // false, or to 3; 5 goes to 4. For example, from 4 with direction
                                // true, a tap turns -72 and then lands on 5 with direction false,
                                // so the next tap turns +72 and returns to 4.
                                if(game.hud.getKranSt5()==1) {
                                    game.hud.setKranSt5(2);	
                                }else if(game.hud.getKranSt5()==2) {
                                    if(game.hud.getKrOr5()) {
                                            game.hud.setKranSt5(3);	
                                    }else{
                                            game.hud.setKranSt5(1);
                                            game.hud.setKrOr5(true);
                                    }
                                }else if(game.hud.getKranSt5()==3) {
                                    if(game.hud.getKrOr5()) {
                                            game.hud.setKranSt5(4);	
                                    }else{
                                            game.hud.setKranSt5(2);	
                                    }
                                }else if(game.hud.getKranSt5()==4) {
                                    if(game.hud.getKrOr5()) {
                                            game.hud.setKranSt5(5);	
                                            game.hud.setKrOr5(false);
                                    }else{
                                            game.hud.setKranSt5(3);	
                                    }
                                }else if(game.hud.getKranSt5()==5) {
                                    game.hud.setKranSt5(4);	
                                }
                                // Unlocks the handle and hides the hint once the new position is
                                // stored.
                                stBut=true;
                                oshib=1;
                                // Prints direction, position and angle to standard output after
                                // each completed turn.
                                System.out.println("-----------------------------------------------------------------------------------------");
                                System.out.println("Ориентация вращения = "+game.hud.getKrOr5());
                                System.out.println("Полжение крана = "+game.hud.getKranSt5());
                                System.out.println("Положение в градусах = "+game.hud.getPoKran5());
                                System.out.println("-----------------------------------------------------------------------------------------");
                            }
                        }, delay);   
                    }
                    // Returning false tells the stage this listener does not take the rest of the
                    // touch, so no touchUp or touchDragged reaches it.
                    return false;
                }
            });   
            // Actors are added in draw order, so later ones paint over earlier ones: Zadnik is at
            // the bottom and animObj is on top.
            zadnik = new Zadnik();
        
            group1=new Group();
            //Добавляем все в сцену.
            stage.addActor(zadnik);
            stage.addActor(romm);
            stage.addActor(bg);
            stage.addActor(pechater);
            // Text also loads mySmallFont, which ActText.draw uses, so it has to run before the
            // first render.
            Buton();
            Text();
            stage.addActor(group1);
            stage.addActor(kran);
            stage.addActor(actText);
            stage.addActor(animObj);
    }
    private void Buton() {
        //Кнопка выхода с экрана.
        exitBut = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("use"),700,40,game);
        exitBut.setOrigin(exitBut.getWidth()/2, exitBut.getHeight()/2);
        // The exit icon is drawn rotated 295 degrees about its centre.
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener(){
        	@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Disposes this screen's stage before switching, then hands control to a new S6
				// built with the same game.
				dispose();
				game.setScreen(new S6(game));
				return false;
			}
		});
        group1.addActor(exitBut);
    }
    
    
     private void Text() {
        //Шрифт на экране
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class); 
        // The font is the instance held by Assets.manager, so this colour change applies wherever
        // that asset is used.
        mySmallFont.setColor(Color.FOREST);       
        //Стиль и размер поля.
        Label.LabelStyle ls = new Label.LabelStyle( mySmallFont, Color.FOREST);

        //Задаем надпись.
        labEx=new Label(game.myBundle.get("exxx"), ls);
        // The label is 380 wide, centred, and placed at x 448, so it spans 448 to 828 along the
        // bottom at y 25.
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448, 25);
        
        group1.addActor(labEx);
        
        
    }

    @Override
    public void show() {
        // Logs lname so the active screen can be seen in the application log.
        Gdx.app.log("Set screen - ", lname);
        //Перехват кнопки Back
        Gdx.input.setCatchBackKey(true);
         //в качестве обработчика событий был установлен объект stage,
        Gdx.input.setInputProcessor(stage);
         // Prints a hud value to standard output on every show.
         System.out.println(game.hud.getProvOtklSignalLVL11());
    }

    @Override
    public void render(float delta) {
        // Clears to black with zero alpha before the stage draws.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        //Рисуем все что нужно.
        stage.getViewport().apply();
        // Advances actor actions, including the handle's 2-second rotateTo, using the frame time
        // from Gdx.graphics.
        stage.act(Gdx.graphics.getDeltaTime());  
        stage.draw();
        
        //Обработка клавиш.    
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
        }             
    }

    @Override
    public void resize(int width, int height) {
        // Rescales the fixed 854 by 480 world to the new window size.
        gameport.update(width, height);
    }
    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void hide() {}

    @Override
    public void dispose() {
        // The stage is disposed first; the remove calls that follow only detach each actor from
        // its parent.
        bg.remove();
        stage.dispose(); 
        animObj.remove();       
        romm.remove();
        labEx.remove();
        exitBut.remove();
        kran.remove();
        group1.remove();             
        pechater.remove();       
        actText.remove();
        zadnik.remove();
    }

    /**
     * Draws the position counter, its caption, the turning hint and an image. It is added after
     * kran, so it paints over the handle.
     */
    private class ActText extends com.badlogic.gdx.scenes.scene2d.Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
                    
            // The current position from hud is drawn in a 100-wide centred box at x 730. The
            // caption box starts at 448 and is 275 wide, so it ends at 723, just left of the
            // number.
            mySmallFont.draw(batch,""+game.hud.getKranSt5(), 730+getX(),445+getY(),100, Align.center, true);
            mySmallFont.draw(batch,game.myBundle.get("polosh"), 448+getX(),445+getY(),275, Align.center, true);
            // The hint appears only between a tap and its timer task.
            if(oshib==2) {
                mySmallFont.draw(batch,game.myBundle.get("povor"), 448 +getX(), 370 +getY(), 380, Align.center,true);
            }
            // The texture is looked up in the asset manager on every frame and drawn at (210,
            // 220).
            batch.draw(Assets.manager.get("img/zag.png", Texture.class),210  + getX(), 220 +getY()); 
             
        }
        
    }
    
    /**
     * Draws a tiled image at (22, 18). It is added to the stage first, so it is the rearmost
     * layer.
     */
    private class Zadnik extends com.badlogic.gdx.scenes.scene2d.Actor{

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/plitka.png", Texture.class),22+getX(),18  + getY());
        }
         
    }
}
