package com.dorrinex.prison.lv.lv4;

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
 * Drives one location screen: a stage shows the background, caption, inventory and tappable
 * buttons. Each button either switches to another screen or opens a dialog. The full-screen
 * invizButon then closes that dialog in a way chosen by game.hud.getSostInviz().
 */
public class Priem implements Screen{
    /**
     * Used only in the log line written by show().
     */
    private String lname ="Priem";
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
	/**
	 * Root group. The order in which children are added sets the draw order: bg, pechater, home,
	 * group, groupIntrf, invizButon, then animObj.
	 */
	private Group glGroup;
	private Button2Texture home;
	private Group groupIntrf;
	private ButtonGame goNach;
	private ButtonGame goPost;
	private ButtonGame listM;
	private ButtonGame list1;
	private ButtonGame rub;
	private ListMal listMal;
	private Group group;
	private DialogWind dialogWind;
	/**
	 * Kept at x=854, just past the right edge of the 854-wide viewport, while idle. It moves to
	 * (0,0) to catch the next tap anywhere while a dialog is open.
	 */
	private InvizButon invizButon;

    public Priem(final EscapeFromPrison game) {	
    	this.game = game; 
		// Stores this screen's position as "priem". poimalSec compares it with the guard's
		// position.
		game.hud.setPlayerPoslvl4("priem");		
        gamecam = new OrthographicCamera();
        // Every coordinate in this class is in these 854x480 virtual units, stretched to the
        // window.
        gameport = new StretchViewport(854, 480, gamecam);
        stage = new Stage(gameport); 
        animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack", TextureAtlas.class), 0.25f);
        bg = new BackGround(Assets.manager.get("levels/c4/priem.jpg", Texture.class));
        pechater = new Pechater(game, game.myBundle.get("priem"));
        pechater.textPosition = "location";        
        //Инвентарь
		invent = new Invent(game);
		invent.setPosition(10, 387);
		// Fills the slots from game. dispose writes them back with itemsToHUD, so the inventory
		// carries across screens.
		invent.setSlotItems(game);	
		shag = Assets.manager.get("muz/shag.mp3", Sound.class);
		rust = Assets.manager.get("muz/rust.mp3", Sound.class);
		////////////Сделать группы
		glGroup = new Group();
		glGroup.addActor(bg);
		glGroup.addActor(pechater);
		//Кнопка Дом
		home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game,
				"");
		home.setPosition(765, 390);
		home.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Input is switched off during the 0.2 s delay, so no other button can react
				// before the screen changes.
				home.setState(false);					
				Gdx.input.setInputProcessor(null);
				Timer.schedule(new Timer.Task(){
					  @Override
					  public void run() {
						home.setState(true);
						game.hud.ResetParam();
						// The screen is disposed, which saves the inventory, before chapter 4
						// assets are unloaded and LevelSelect is built.
						dispose();
						Assets.UnLoadChapter4();
						game.setScreen(new LevelSelect(game));
					  }
					}, 0.2f);
				// Returning false means this listener does not receive touchUp for this touch.
				return false;
			}
		});
		glGroup.addActor(home);			
		groupIntrf = new Group();
		groupIntrf.addActor(invent);
		//////////////////////////Основные элементы
		Nafigate();
	    glGroup.addActor(animObj);
	    stage.addActor(glGroup);	   
	}

	/**
	 * Each button is created 10 units above its final spot and drifts down with bounceIn over
	 * about 10 s. For example, goNach goes from (350,50) to (350,40) in 9.9 s.
	 */
	private void Nafigate() {	
		//goNach
		goNach = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 350, 50, game);	
		goNach.setOrigin(goNach.getWidth()/2, goNach.getHeight()/2);
		goNach.setRotation(0);
		goNach.addAction(Actions.moveTo(350, 40, 9.9f, Interpolation.bounceIn));
		goNach.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {				
				if(game.hud.getVoice())
					shag.play();
    			// dispose runs before the next screen is constructed, so the inventory is already
    			// saved to hud when NachKab is created.
    			dispose();
				game.setScreen(new NachKab(game));
				return false;
			}
		});
		//goPost
		goPost = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"), 30, 250, game);	
		goPost.setOrigin(goPost.getWidth()/2, goPost.getHeight()/2);
		goPost.setRotation(270);
		goPost.addAction(Actions.moveTo(30, 240, 9.9f, Interpolation.bounceIn));
		goPost.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {				
				if(game.hud.getVoice())
					shag.play();
    			dispose();
				game.setScreen(new PostOh(game));
				return false;
			}
		});
		//rub
		rub = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("use"), 430, 350, game);	
		rub.setOrigin(rub.getWidth()/2, rub.getHeight()/2);
		rub.setRotation(20);
		rub.addAction(Actions.moveTo(430, 340, 9.9f, Interpolation.bounceIn));
		rub.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Three outcomes. Without electr, a "netel" dialog opens with state 7. With electr
				// and all of Rub1 to Rub5 set, Rub6 is set and a "poslr" dialog opens with state
				// 2. With electr but any of Rub1 to Rub5 missing, the game ends on End with
				// "tokd". In both electr branches rub is removed first.
				if(game.hud.getElectr()){
					rub.remove();
					if(game.hud.getRub1() && game.hud.getRub2() && game.hud.getRub3() && game.hud.getRub4() && game.hud.getRub5()){
						game.hud.setRub6(true);
						// Hiding groupIntrf and group leaves only the dialog and invizButon able
						// to react. The state value tells invizButon's listener how to undo this.
						groupIntrf.setVisible(false);
						group.setVisible(false);
						invizButon.setPosition(0, 0);
						game.hud.setSostInviz(2);
						dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f,  
								game.myBundle.get("barm"), game.myBundle.get("poslr"));
						stage.addActor(dialogWind);
					}else{
						dispose();
						game.setScreen(new End(game, game.myBundle.get("tokd")));
					}
				}else{
					groupIntrf.setVisible(false);
					group.setVisible(false);
					invizButon.setPosition(0, 0);
					game.hud.setSostInviz(7);
					dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f,  
							game.myBundle.get("barm"), game.myBundle.get("netel"));
					stage.addActor(dialogWind);
				}
				return false;
			}
		});
		//listM
		listM = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 530, 220, game);	
		listM.setOrigin(listM.getWidth()/2, listM.getHeight()/2);
		listM.setRotation(320);
		listM.addAction(Actions.moveTo(530, 210, 10.9f, Interpolation.bounceIn));
		listM.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {				
				if(game.hud.getVoice())
					rust.play();
				groupIntrf.setVisible(false);
				group.setVisible(false);
				invizButon.setPosition(0, 0);
				game.hud.setSostInviz(4);	
				dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f,  
						game.myBundle.get("barm"), game.myBundle.get("ssis"));
				stage.addActor(dialogWind);				
				// Besides the dialog, a ListMal is shown with 14 here (19 for list1). Case 4 of
				// invizButon removes it again.
				listMal = new ListMal(game, 14);
				stage.addActor(listMal);	
				return false;
			}
		});
		//list1
		list1 = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("loopa"), 150, 240, game);	
		list1.setOrigin(list1.getWidth()/2, list1.getHeight()/2);
		list1.setRotation(170);
		list1.addAction(Actions.moveTo(150, 230, 10.9f, Interpolation.bounceIn));
		list1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {			
				if(game.hud.getVoice())
					rust.play();
				groupIntrf.setVisible(false);
				group.setVisible(false);
				invizButon.setPosition(0, 0);
				game.hud.setSostInviz(4);
				dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack", TextureAtlas.class), 0.2f,  
						game.myBundle.get("barm"), game.myBundle.get("zaf"));
				stage.addActor(dialogWind);				
				listMal = new ListMal(game, 19);
				stage.addActor(listMal);
				return false;
			}
		});
		//////////////Невидимая кнопка
		invizButon = new InvizButon(game);
		invizButon.setPosition(854, 0);
		invizButon.addListener(new InputListener() {	
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// A state with no case here makes the tap do nothing, and the dialog stays open.
				switch(game.hud.getSostInviz()){
					case 0:
						//Поднятие предмета
						groupIntrf.setPosition(0, 0);
						invizButon.setPosition(854, 0);
						dialogWind.remove();
						// Re-adding group and groupIntrf moves them to the end of glGroup's
						// children, so they draw after invizButon.
						glGroup.addActor(group);
						glGroup.addActor(groupIntrf);
						group.setPosition(0, 0);
						invent.getItem(ItemList.bulavka);
						break;
					case 2:						
						groupIntrf.setVisible(true);
						invizButon.setPosition(854, 0);
						dialogWind.remove();
						group.setVisible(true);
						// Unlike case 7, closing the state-2 dialog also calls dviSecurLvl4 with
						// this screen's position.
						game.hud.dviSecurLvl4("priem");
						break;				
				
					case 7:						
						groupIntrf.setVisible(true);
						invizButon.setPosition(854, 0);
						dialogWind.remove();
						group.setVisible(true);						
						break;
					case 4:						
						groupIntrf.setVisible(true);
						listMal.remove();	
						invizButon.setPosition(854, 0);
						dialogWind.remove();
						group.setVisible(true);
						break;
					// In this class, state 12 is set only by poimalSec. The tap that closes the
					// guard dialog ends the game.
					case 12:
						//Поймали
						//Переход
						dispose();
						game.setScreen(new End(game, game.myBundle.get("zaspripop")));
						break;
				}
				return false;
			}
		});		
		// The listeners above use group and invizButon, which are only assigned below. That works
		// because they run on a touch, after the constructor has finished.
		group = new Group();
		group.addActor(goNach);
		group.addActor(goPost);
		group.addActor(listM);
		group.addActor(list1);		
		// Once Rub6 is set, rub is left out when this screen is built again, so it does not come
		// back.
		if(!game.hud.getRub6())
			group.addActor(rub);
		glGroup.addActor(group);
		glGroup.addActor(groupIntrf);
		glGroup.addActor(invizButon);
	}
	
	/**
	 * Called from render every frame while getPoimal() is true. It acts only when the player's and
	 * the guard's positions compare equal with ==; until then poimal stays set and the check
	 * repeats.
	 */
	private void poimalSec() {
		if(game.hud.getPlayerPoslvl4() == game.hud.getOhrPoslvl4()){
			if(game.hud.getPoimal()){
				// Clearing the flag right away means the guard dialog is created only once.
				game.hud.setPoimal(false);
				// Moves groupIntrf 480 up and group 854 right, both out of the viewport, instead
				// of hiding them. Case 0 sets them back to (0,0).
				groupIntrf.setPosition(0, 480);
				game.hud.setSostInviz(12);
				group.setPosition(854, 0);
				dialogWind = new DialogWind(game, Assets.manager.get("animation/ohranAtlas.pack", TextureAtlas.class), 0.2f,  
						game.myBundle.get("ohran"), game.myBundle.get("oharanpoimal"));
				stage.addActor(dialogWind);
				invizButon.setPosition(0, 0);
			}
		}
	}

	@Override
	public void show() {
    	Gdx.app.log("Set screen - ", lname);
        Gdx.input.setCatchBackKey( true );
        // The stage takes input. The home listener clears the processor before it leaves this
        // screen.
        Gdx.input.setInputProcessor(stage);   
	}

	@Override
	public void render(float delta) {
     Gdx.gl.glClearColor(0, 0, 0, 0);
     Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
     stage.act(Gdx.graphics.getDeltaTime());
	 stage.draw();
	 if (Gdx.input.isKeyPressed(Input.Keys.BACK)){}
	 // Runs after stage.draw, so a capture found in this frame shows its dialog from the next
	 // frame.
	 if(game.hud.getPoimal())
		 poimalSec();
	 // toFront only reorders inside glGroup. animObj is drawn above group and groupIntrf even
	 // after case 0 re-adds them, but below dialogWind and listMal, which sit directly on the
	 // stage.
	 animObj.toFront();
	}

	@Override
	public void resize(int width, int height) {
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
		//Инвентарь сохранение
		invent.itemsToHUD(game);
		bg.remove();
		// The stage is disposed before the actors are removed, so the removals that follow only
		// unlink the actors from their groups.
		stage.dispose();				
		goNach.remove();
		goPost.remove();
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
