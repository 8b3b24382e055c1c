/*
 * A libGDX scene2d actor for one inventory slot that holds an item id and can be dragged onto the
 * current screen to use that item. The slot's background is always drawn at its home point (Dx,
 * Dy), while the item picture follows the actor as it is dragged. When a drag ends, the current
 * screen class, the item id, a hud flag and the drop position pick one result: open a lock screen
 * (the old screen is disposed first), use up the item while setting hud flags and maybe playing a
 * sound, or snap back home. setGame and setDefXY must be called before the first drag ends,
 * because dragStop reads game and the snap-back goes to Dx, Dy.
 */
package com.dorrinex.prison.utils.invent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.lv.lv1.Camera1;
import com.dorrinex.prison.lv.lv1.Camera3;
import com.dorrinex.prison.lv.lv1.Lazar;
import com.dorrinex.prison.lv.lv1.ZamokLVL1;
import com.dorrinex.prison.lv.lv1.ZamokLVL11;
import com.dorrinex.prison.lv.lv2.Dush2;
import com.dorrinex.prison.lv.lv2.Dush3;
import com.dorrinex.prison.lv.lv2.Post;
import com.dorrinex.prison.lv.lv2.Vhod;
import com.dorrinex.prison.lv.lv2.ZamokLVL21;
import com.dorrinex.prison.lv.lv2.ZamokLVL22;
import com.dorrinex.prison.lv.lv2.ZamokLVL23;
import com.dorrinex.prison.lv.lv3.Korid;
import com.dorrinex.prison.lv.lv3.Prach;
import com.dorrinex.prison.lv.lv3.Stolov;
import com.dorrinex.prison.lv.lv3.ZamokLVL31;
import com.dorrinex.prison.lv.lv3.ZamokPashalka;
import com.dorrinex.prison.lv.lv4.Bibl2;
import com.dorrinex.prison.lv.lv4.KoridE2;
import com.dorrinex.prison.lv.lv4.NachKab;
import com.dorrinex.prison.lv.lv4.ZamokLVL41;
import com.dorrinex.prison.lv.lv4.ZamokLVL42;
import com.dorrinex.prison.lv.lv5.KoridE1;
import com.dorrinex.prison.lv.lv5.ZamokLVL51;
import com.dorrinex.prison.lv.level6.S3;
import com.dorrinex.prison.lv.level6.S4;
import com.dorrinex.prison.lv.level6.S7;
import com.dorrinex.prison.lv.level6.ZamokLVL61;

public class SlotActor extends Actor{
    /**
     * Item id in this slot; 0 means empty, the value emptSlotItem writes back. Other values are
     * compared against ItemList constants.
     */
    private int slotItem = 0;
    /**
     * Loaded when the field is initialised, so invent.png must already be loaded in Assets.manager
     * before any SlotActor is built, or AssetManager.get throws.
     */
    private Texture bg = Assets.manager.get("invent.png",Texture.class);
    /**
     * Atlas region for the held item; draw skips the item while this is null.
     */
    private TextureRegion item;
    private int slotNum;
    /**
     * Home position of the slot: the background is always drawn here, and the slot snaps back here
     * after an unused drop or after its item is used up.
     */
    public float Dx,Dy;
    private boolean draw;

	private EscapeFromPrison game;
    private Sound metal;
	private Sound stecl;
	private Sound bom;
	private Sound rust;
	/**
	 * Points to this actor, so the anonymous drag listener can move it and read its position.
	 */
	SlotActor invetDrag;

    public void setDefXY(float x,float y){
        Dx=x;
        Dy=y;
    }
	public SlotActor(){
		draw=draw;
		// The actor's size comes from the slot background texture. Its position is left as it is,
		// so setDefXY and setPosition decide where it appears.
		setBounds(getX(),getY(),bg.getHeight(),bg.getWidth());
		metal= Assets.manager.get("muz/stuk.mp3",Sound.class);
		stecl= Assets.manager.get("muz/stecl.mp3",Sound.class);
		bom= Assets.manager.get("muz/bom.mp3",Sound.class);
		rust= Assets.manager.get("muz/rust.mp3",Sound.class);
        // The origin is the centre of the slot, and draw rotates the item picture around it.
        setOrigin(bg.getHeight()/2,bg.getWidth()/2);


		invetDrag=this;
		addListener(new DragListener() {
			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				Gdx.app.log("Example", "drag started at (" + x + ", " + y+")");
				// The x and y here are local to the actor. Moving by them minus half the size
				// keeps the slot centred under the pointer. Example: with a 100x100 slot and the
				// pointer at local (80, 50), moveBy(30, 0) shifts the slot 30 units right.
				moveBy(x - (invetDrag.getWidth()/2), y - (invetDrag.getHeight()/2));
				System.out.println(invetDrag.getX()+" "+invetDrag.getY());

			}
			// The branches are tested top to bottom and only the first match runs. Positions are
			// the actor's bottom-left corner in parent coordinates after the drag. Example: on
			// Camera1 holding bulavka, a drop at (200, 0) is inside 120..325 and -285..90, so
			// ZamokLVL1 opens if getStDorCam1 is false.
			@Override
			public void dragStop(InputEvent event, float x, float y, int pointer) {
				//применяем предмет к зоне текущего экрана, иначе возвращаем слот на место
				if (game.getScreen() instanceof Camera1 && slotItem ==ItemList.bulavka && !game.hud.getStDorCam1() && invetDrag.getX()>120 && invetDrag.getX()<325 && invetDrag.getY()>-285 && invetDrag.getY()<90)
				{
					// The screen being left is disposed before the lock screen replaces it. The
					// new screen gets the same game so it can switch screens again.
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokLVL1(game));
				}
				else if(game.getScreen() instanceof Lazar && slotItem ==ItemList.bulavka && !game.hud.getNadHalat() && invetDrag.getX()>665 && invetDrag.getX()<780 && invetDrag.getY()>-250 && invetDrag.getY()<-140)
				{
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokLVL11(game));
				}
				else if (game.getScreen() instanceof Camera3 && slotItem==ItemList.shvabra)
				{
					// Sounds play only when the hud voice setting is on. The game state changes
					// either way.
					if (game.hud.getVoice()) {
						metal.play();
					}
					emptSlotItem();
					game.hud.dviSecur();
				}
				else if (game.getScreen() instanceof Vhod && slotItem ==ItemList.bulavka && !game.hud.getSefVhod() && invetDrag.getX()>54 && invetDrag.getX()<180 && invetDrag.getY()>-205 && invetDrag.getY()<-65)
				{
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokLVL22(game));
				}
				else if(game.getScreen() instanceof Vhod && slotItem ==ItemList.bulavka && !game.hud.getDorVrcam() && invetDrag.getX()>388 && invetDrag.getX()<480 && invetDrag.getY()>-314 && invetDrag.getY()<15)
				{
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokLVL21(game));
				}
				else if(game.getScreen() instanceof Dush2 && slotItem ==ItemList.kluch && !game.hud.getSlomRub() && invetDrag.getX()>130 && invetDrag.getX()<225 && invetDrag.getY()>-170 && invetDrag.getY()<-50)
				{
					emptSlotItem();
					game.hud.setPodchRub(true);
				}
				else if(game.getScreen() instanceof Dush3 && slotItem ==ItemList.masl && !game.hud.getKranSmaz() && invetDrag.getX()>565 && invetDrag.getX()<670 && invetDrag.getY()>-215 && invetDrag.getY()<-80)
				{
					emptSlotItem();
					game.hud.setKrSmazDial(true);
				}
				else if(game.getScreen() instanceof Post && slotItem ==ItemList.bulavka && !game.hud.getZamPot() && invetDrag.getX()>365 && invetDrag.getX()<430 && invetDrag.getY()>-190 && invetDrag.getY()<-105)
				{
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokLVL23(game));
				}
				else if(game.getScreen() instanceof Prach && slotItem ==ItemList.bulavka && !game.hud.getStAptecZam() && invetDrag.getX()>306 && invetDrag.getX()<394 && invetDrag.getY()>-256 && invetDrag.getY()<-169)
				{
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokLVL31(game));
				}
				else if(game.getScreen() instanceof Korid && slotItem ==ItemList.bulavka && !game.hud.getPashZam() && invetDrag.getX()>460 && invetDrag.getX()<560 && invetDrag.getY()>-240 && invetDrag.getY()<-160)
				{
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokPashalka(game));
				}
				else if(game.getScreen() instanceof Stolov && slotItem ==ItemList.rastv && !game.hud.getStolRastv() && invetDrag.getX()>378 && invetDrag.getX()<730 && invetDrag.getY()>-373 && invetDrag.getY()<-228)
				{
					game.hud.setStolRastv(true);
					if (game.hud.getVoice()) {
						rust.play();
					}
					emptSlotItem();
				}
				else if(game.getScreen() instanceof Stolov && slotItem ==ItemList.beliz && !game.hud.getStolBeliz() && invetDrag.getX()>378 && invetDrag.getX()<730 && invetDrag.getY()>-373 && invetDrag.getY()<-228)
				{
					game.hud.setStolBeliz(true);
					if (game.hud.getVoice()) {
						rust.play();
					}
					emptSlotItem();
				}
				else if(game.getScreen() instanceof Stolov && slotItem ==ItemList.apteca && !game.hud.getStolAptec() && invetDrag.getX()>378 && invetDrag.getX()<730 && invetDrag.getY()>-373 && invetDrag.getY()<-228)
				{
					game.hud.setStolAptec(true);
					if (game.hud.getVoice()) {
						rust.play();
					}
					emptSlotItem();
				}
				else if(game.getScreen() instanceof Stolov && slotItem ==ItemList.kisl && !game.hud.getDorPodsob() && invetDrag.getX()>-105 && invetDrag.getX()<190 && invetDrag.getY()>-505 && invetDrag.getY()<0)
				{
					if (game.hud.getVoice()) {
						stecl.play();
					}
					game.hud.setDorPodsob(true);
					game.hud.setDorPodsobDial(true);
					emptSlotItem();
				}
				else if(game.getScreen() instanceof Korid && slotItem==ItemList.boom && !game.hud.getPrimBom() && invetDrag.getX()>670 && invetDrag.getX()<790 && invetDrag.getY()>-300 && invetDrag.getY()<-150)
				{
					if (game.hud.getVoice()) {
						stecl.play();
					}
					if (game.hud.getVoice()) {
						bom.play();
					}
					game.hud.setPrimBom(true);
					game.hud.setPrimBomDial(true);
					emptSlotItem();
				}
				else if(game.getScreen() instanceof NachKab && slotItem ==ItemList.bulavka && !game.hud.getVzApt() && invetDrag.getX()>205 && invetDrag.getX()<285 && invetDrag.getY()>-245 && invetDrag.getY()<-160)
				{
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokLVL41(game));
				}
				else if(game.getScreen() instanceof NachKab && slotItem ==ItemList.bulavka && !game.hud.getOsmSignN() && invetDrag.getX()>440 && invetDrag.getX()<505 && invetDrag.getY()>-270 && invetDrag.getY()<-205)
				{
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokLVL42(game));
				}
				else if(game.getScreen() instanceof KoridE2 && slotItem ==ItemList.apteca && !game.hud.getCompon2() && invetDrag.getX()>-100 && invetDrag.getX()<100 && invetDrag.getY()>-355 && invetDrag.getY()<-255)
				{
					game.hud.setCompon2(true);
					game.hud.setComponDial(true);
					if (game.hud.getVoice()) {
						rust.play();
					}
					emptSlotItem();
				}
				else if(game.getScreen() instanceof Bibl2 && slotItem ==ItemList.otv && !game.hud.getPrimOtv() && invetDrag.getX()>-100 && invetDrag.getX()<100 && invetDrag.getY()>-285 && invetDrag.getY()<-155)
				{
					game.hud.setPrimOtv(true);
					game.hud.setPrimOtvDial(true);
					if (game.hud.getVoice()) {
						rust.play();
					}
					emptSlotItem();
				}
				else if(game.getScreen() instanceof Bibl2 && slotItem ==ItemList.kisl && game.hud.getPrimOtv() && !game.hud.getPrimKisl() && invetDrag.getX()>-100 && invetDrag.getX()<100 && invetDrag.getY()>-285 && invetDrag.getY()<-155)
				{
					game.hud.setPrimKisl(true);
					game.hud.setPrimKislDial(true);
					if (game.hud.getVoice()) {
						rust.play();
					}
					emptSlotItem();
				}
				else if(game.getScreen() instanceof KoridE1 && slotItem ==ItemList.bulavka && !game.hud.getZam51() && invetDrag.getX()>688 && invetDrag.getX()<820 && invetDrag.getY()>-296 && invetDrag.getY()<-190)
				{
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokLVL51(game));
				}
				else if(game.getScreen() instanceof S3 && slotItem ==ItemList.bulavka && !game.hud.getShitOtk7() && invetDrag.getX()<200){
					game.getScreen().dispose();//Удаление прошлой сцены
					game.setScreen(new ZamokLVL61(game));
				}
				else if(game.getScreen() instanceof S7 && slotItem ==ItemList.key && !game.hud.getElectrShit() && invetDrag.getX()>360 && invetDrag.getX()<500 && invetDrag.getY()>-260 && invetDrag.getY()<130)
				{
					emptSlotItem();
					if (game.hud.getVoice()) {
						rust.play();
					}
					game.hud.setElectrShit(true);
				}
				else if(game.getScreen() instanceof S4 && slotItem ==ItemList.kanistr && !game.hud.getZalilBenz() && invetDrag.getX()>480)
				{
					emptSlotItem();
					if (game.hud.getVoice()) {
						rust.play();
					}
					game.hud.setZalilBenz(true);
				}

				else invetDrag.setPosition(Dx,Dy);//возвращаем слот на позицию.
			}
		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
	    super.draw(batch, parentAlpha);

		// The background is drawn at the home point rather than at the actor's position, so the
		// empty slot frame stays in place while the item is dragged.
		batch.draw(bg,this.Dx,this.Dy);
		if (item != null)
			batch.draw(item, this.getX(), this.getY(),this.getOriginX(),this.getOriginY(),this.getWidth(),this.getHeight(),this.getScaleX(),this.getScaleY(),90f,true);// отрисовка предмета в слоте

	}

	@Override
	public boolean remove() {
		return super.remove();
	}

	public int getSlotItem() {
		return slotItem;
	}


	/**
	 * Stores the id and looks up its picture in the img/itemLvl1.pack atlas. The checks are
	 * separate ifs, and an id that matches none of them, 0 included, leaves item holding its
	 * earlier region.
	 */
	public void setSlotItem(int slotItem) {
		this.slotItem = slotItem;
		if(slotItem==ItemList.bulavka)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("bulav");
		}
		if(slotItem==ItemList.shvabra)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("svab");
		}
		if(slotItem==ItemList.halat)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("halat");
		}
		if(slotItem==ItemList.masl)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("masl");
		}
		if(slotItem==ItemList.kluch)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("kluch");
		}
		if(slotItem==ItemList.beliz)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("beliz");
		}
		if(slotItem==ItemList.rastv)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("rast");
		}
		if(slotItem==ItemList.apteca)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("aptek");
		}
		if(slotItem==ItemList.kisl)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("kisl");
		}
		if(slotItem==ItemList.boom)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("bum");
		}
		if(slotItem==ItemList.otv)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("otv");
		}
		if(slotItem==ItemList.key)
		{
			item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("key");
		}
        if(slotItem==ItemList.kanistr)
        {
            item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("canis");
        }
        if(slotItem==ItemList.perch)
        {
            item=Assets.manager.get("img/itemLvl1.pack",TextureAtlas.class).findRegion("perch");
        }
	}
	/**
	 * Called by each drag rule that uses the item up. It empties the slot so only the background
	 * is drawn, then snaps the actor back home.
	 */
	public void emptSlotItem() {
		this.slotItem = 0;//Убираем предмет из слота.
		item=null;
        invetDrag.setPosition(Dx,Dy);//возвращаем слот на позицию.
	}

	/**
	 * Must be called before any drag ends, since dragStop reads game.getScreen() and game.hud.
	 */
	public void setGame(EscapeFromPrison game) {
		this.game = game;
	}

	public int getSlotNum() {
		return slotNum;
	}

	/**
	 * Stored for callers to read back; nothing in this class uses the number itself.
	 */
	public void setSlotNum(int slotNum) {
		this.slotNum = slotNum;
	}
}
