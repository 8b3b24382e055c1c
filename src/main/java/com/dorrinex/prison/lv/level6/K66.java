/*
 * Runs a second handle puzzle in which each tap turns the handle 72 degrees and steps a
 * five-position counter stored in game.hud under the 6-suffixed fields. The position bounces 1 to
 * 5 and back, and the direction flips at the ends. The constructor assembles the stage. The
 * handle's listener locks input, rotates the handle and schedules a timer task that, after 2.2
 * seconds, updates the position and unlocks. ActText reads the same lock-related flag to show a
 * hint while the turn runs. The exit button disposes this screen and opens S7.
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

public class K66 implements Screen {
    private String lname="K66";
    //Игра, сцена и все для картинки.  
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
        
    private Stage stage; 
    
    /**
     * Animated atlas actor added to the stage last, so it covers all other layers.
     */
    private AnimObj animObj; 
    /**
     * Animated actor placed at (440, 85) and drawn just above Zadnik, beneath bg.
     */
    private AnimObj romm; 
   
    private BackGround bg;   

    //Кнопки
    private  ButtonGame exitBut;
    
    /**
     * Set false when a tap is accepted and back to true only by the timer task, so one turn
     * completes before the next can start.
     */
    private Boolean stBut;
    /**
     * Set to 2 for the duration of a turn and reset to 1 after it; ActText draws its extra text
     * only when the value is 2.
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
     * Groups the exit button with its label so both share one slot in the stage's draw order.
     */
    private Group group1;

    public K66(final EscapeFromPrison mainGame) {
        game=mainGame;
        gamecam = new OrthographicCamera();
        // All coordinates below are in an 854 by 480 world that is stretched to fill the window.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport);
        //Анимация фона
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        //Задняя стена камеры
        romm = new AnimObj(Assets.manager.get("animation/canalAtlas.pack", TextureAtlas.class), 1/2f);
        romm.setPosition(440, 85);
        
        bg = new BackGround(Assets.manager.get("img/fonzam.png", Texture.class));
        bg.setPosition(0, 0);
        bg.setStDark(4);

        stBut=true;
        oshib=1;
        
        pechater=new Pechater(game,mainGame.myBundle.get("ven")+" 6");
        pechater.textPosition = "location"; 
                
        actText=new ActText();
        
        //Кран
        kranS= Assets.manager.get("muz/kran.mp3", Sound.class); 
        
            // Rotation is about the handle's centre. The initial angle is read from hud, so the
            // handle keeps its orientation across visits.
            kran = new ButtonGame(Assets.manager.get("img/itemsLvl2.pack",TextureAtlas.class).findRegion("kran"),86.5f,98.5f,game);
            kran.setOrigin(kran.getWidth()/2, kran.getHeight()/2);
            kran.setRotation(game.hud.getPoKran6());
            kran.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Only one turn runs at a time; further taps fall through until stBut is
                    // restored.
                    if(stBut){
                        if(game.hud.getVoice()){ 
                            kranS.play();                  
                        } 
                    // Locking happens before the rotate action and the timer are created, so rapid
                    // taps cannot queue extra turns.
                    stBut=false;
                    oshib=2;
                     // All five branches do the same thing: direction true lowers the stored angle
                     // by 72, false raises it by 72. Any other position value skips rotation but
                     // still schedules the timer.
                     if(game.hud.getKranSt6()==1) {
                        if(game.hud.getKrOr6()) {
                            // Writing the angle to hud before rotateTo makes the 2-second
                            // animation aim at the new absolute value. For example, -72 with
                            // direction true becomes -144.
                            game.hud.setPoKran6(game.hud.getPoKran6()-72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran6(),2));
                         }else{
                            game.hud.setPoKran6(game.hud.getPoKran6()+72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran6(),2));
                         }
                     }else if(game.hud.getKranSt6()==2) {
                         if(game.hud.getKrOr6()) {
                            game.hud.setPoKran6(game.hud.getPoKran6()-72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran6(),2));
                         }else{
                            game.hud.setPoKran6(game.hud.getPoKran6()+72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran6(),2));
                         }
                     }else if(game.hud.getKranSt6()==3) {
                         if(game.hud.getKrOr6()) {
                            game.hud.setPoKran6(game.hud.getPoKran6()-72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran6(),2));
                         }else{
                            game.hud.setPoKran6(game.hud.getPoKran6()+72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran6(),2));
                         }
                     }else if(game.hud.getKranSt6()==4) {    
                         if(game.hud.getKrOr6()) {
                            game.hud.setPoKran6(game.hud.getPoKran6()-72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran6(),2));
                         }else{
                            game.hud.setPoKran6(game.hud.getPoKran6()+72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran6(),2));
                         }
                     }else if(game.hud.getKranSt6()==5) {
                         if(game.hud.getKrOr6()) {
                            game.hud.setPoKran6(game.hud.getPoKran6()-72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran6(),2));
                         }else{
                            game.hud.setPoKran6(game.hud.getPoKran6()+72);
                            kran.addAction(Actions.rotateTo(game.hud.getPoKran6(),2));
                         }
                     }
                      // The 2.2-second wait is longer than the 2-second rotation, so the state
                      // changes only after the handle stops moving.
                      float delay = 2.2f; 
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                // Position steps up while direction is true and down while it is
                                // false. Reaching 5 from 4 sets direction false, and reaching 1
                                // from 2 sets it true. Position 1 always goes to 2 and 5 always
                                // goes to 4. For example, 3 with direction false goes to 2.
                                if(game.hud.getKranSt6()==1) {
                                    game.hud.setKranSt6(2);	
                                }else if(game.hud.getKranSt6()==2) {
                                    if(game.hud.getKrOr6()) {
                                            game.hud.setKranSt6(3);	
                                    }else{
                                            game.hud.setKranSt6(1);
                                            game.hud.setKrOr6(true);
                                    }
                                }else if(game.hud.getKranSt6()==3) {
                                    if(game.hud.getKrOr6()) {
                                            game.hud.setKranSt6(4);	
                                    }else{
                                            game.hud.setKranSt6(2);	
                                    }
                                }else if(game.hud.getKranSt6()==4) {
                                    if(game.hud.getKrOr6()) {
                                            game.hud.setKranSt6(5);	
                                            game.hud.setKrOr6(false);
                                    }else{
                                            game.hud.setKranSt6(3);	
                                    }
                                }else if(game.hud.getKranSt6()==5) {
                                    game.hud.setKranSt6(4);	
                                }
                                // Reopens the handle to taps and hides the hint.
                                stBut=true;
                                oshib=1;
                                // Writes direction, position and angle to standard output after
                                // each turn.
                                System.out.println("-----------------------------------------------------------------------------------------");
                                System.out.println("Ориентация вращения = "+game.hud.getKrOr6());
                                System.out.println("Полжение крана = "+game.hud.getKranSt6());
                                System.out.println("Положение в градусах = "+game.hud.getPoKran6());
                                System.out.println("-----------------------------------------------------------------------------------------");
                            }
                        }, delay);   
                    }
                    // Returning false declines the rest of the touch, so this listener receives no
                    // touchUp for it.
                    return false;
                }
            });   
            // Stage order sets layering: Zadnik at the back, then romm, bg, pechater, the group,
            // kran and ActText, with animObj in front.
            zadnik = new Zadnik();
        
            group1=new Group();
            //Добавляем все в сцену.
            stage.addActor(zadnik);
            stage.addActor(romm);
            stage.addActor(bg);
            stage.addActor(pechater);
            Buton();
            // Text assigns mySmallFont, which ActText.draw needs, so it must run before the first
            // frame is drawn.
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
        // The exit icon is turned to 295 degrees about its own centre.
        exitBut.setRotation(295);
        exitBut.addListener(new InputListener(){
        	@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Tears down this screen's stage and then replaces the screen with a new S7
				// sharing the same game object.
				dispose();
				game.setScreen(new S7(game));
				return false;
			}
		});
        group1.addActor(exitBut);
    }
    
    
     private void Text() {
        //Шрифт на экране
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class); 
        // Because the font comes from Assets.manager, this colour is set on the shared instance.
        mySmallFont.setColor(Color.FOREST);       
        //Стиль и размер поля.
        Label.LabelStyle ls = new Label.LabelStyle( mySmallFont, Color.FOREST);

        //Задаем надпись.
        labEx=new Label(game.myBundle.get("exxx"), ls);
        // A 380-wide label at x 448 with centred text, covering 448 to 828 at the bottom edge.
        labEx.setWidth(380);
        labEx.setHeight(40);
        labEx.setAlignment(Align.center);
        labEx.setPosition(448, 25);
        
        group1.addActor(labEx);
        
        
    }

    @Override
    public void show() {
        // Writes lname to the application log when the screen becomes active.
        Gdx.app.log("Set screen - ", lname);
        //Перехват кнопки Back
        Gdx.input.setCatchBackKey(true);
         //в качестве обработчика событий был установлен объект stage,
        Gdx.input.setInputProcessor(stage);
        
         // Prints a hud value to standard output each time the screen is shown.
         System.out.println(game.hud.getProvOtklSignalLVL11());
    }

    @Override
    public void render(float delta) {
        // Clears the frame to black with zero alpha.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        //Рисуем все что нужно.
        stage.getViewport().apply();
        // Steps all actor actions, which drives the handle's rotateTo animation, using
        // Gdx.graphics' frame time.
        stage.act(Gdx.graphics.getDeltaTime());  
        stage.draw();
        
        //Обработка клавиш.    
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)){
            
        }
        
        
        
    }

    @Override
    public void resize(int width, int height) {
        // Fits the 854 by 480 world to the new window dimensions.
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
        // After stage.dispose, each remove call only detaches the actor from its parent group or
        // stage.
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
     * Text and image overlay drawn above the handle, showing the hud position, a caption and the
     * turn hint.
     */
    private class ActText extends com.badlogic.gdx.scenes.scene2d.Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
                    
            // The number sits in a centred 100-wide box at x 730, to the right of the 275-wide
            // caption box that runs from 448 to 723 on the same line at y 445.
            mySmallFont.draw(batch,""+game.hud.getKranSt6(), 730+getX(),445+getY(),100, Align.center, true);
            mySmallFont.draw(batch,game.myBundle.get("polosh"), 448+getX(),445+getY(),275, Align.center, true);
            // Shown only while oshib is 2, that is, between a tap and its timer task.
            if(oshib==2) {
                mySmallFont.draw(batch,game.myBundle.get("povor"), 448 +getX(), 370 +getY(), 380, Align.center,true);
            }
            // Fetches the texture from the asset manager each frame and draws it at (210, 220).
            batch.draw(Assets.manager.get("img/zag.png", Texture.class),210  + getX(), 220 +getY()); 
             
        }
        
    }
    
    /**
     * Rearmost layer, a single tiled texture drawn at (22, 18) offset by the actor's own position.
     */
    private class Zadnik extends com.badlogic.gdx.scenes.scene2d.Actor{

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            batch.draw(Assets.manager.get("img/plitka.png", Texture.class),22+getX(),18  + getY());
        }
         
    }
}
