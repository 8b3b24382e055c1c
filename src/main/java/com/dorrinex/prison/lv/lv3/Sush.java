/*
 * Runs one libGDX location screen of chapter 3. The constructor builds the scene on an 854×480
 * stage, and Nafigate adds three tappable icons. The arrow disposes this screen and opens Prach.
 * The hand and magnifier icons each open a dialog. While a dialog is open, the regular buttons are
 * moved off-screen and a full-screen InvizButon takes the next tap. That button's listener reads a
 * numeric code stored in game.hud to decide what to close. game.hud also remembers whether the
 * hand item was taken, which decides if its icon is built on later visits.
 */
package com.dorrinex.prison.lv.lv3;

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
import com.dorrinex.prison.EscapeFromPrison;
import com.dorrinex.prison.LevelSelect;
import com.dorrinex.prison.utils.AnimObj;
import com.dorrinex.prison.utils.BackGround;
import com.dorrinex.prison.utils.Button2Texture;
import com.dorrinex.prison.utils.ButtonGame;
import com.dorrinex.prison.utils.DialogWind;
import com.dorrinex.prison.utils.InvizButon;
import com.dorrinex.prison.utils.ListMal;
import com.dorrinex.prison.utils.MonitLvl3;
import com.dorrinex.prison.utils.Pechater;
import com.dorrinex.prison.utils.invent.Invent;
import com.dorrinex.prison.utils.invent.ItemList;

public class Sush implements Screen {
    /**
     * Only used as the label in the log call in show.
     */
    private String lname = "Sush";
    EscapeFromPrison game;
    private OrthographicCamera gamecam;
    private Viewport gameport;
    private Stage stage;
    private AnimObj animObj;
    private BackGround bg;
    private Pechater pechater;
    private Invent invent;
    private Sound rust,shag;
    private MonitLvl3 monitLvl3;

    private ButtonGame arPrach,listM,arRastv;
private Group glGroup,group,groupIntrf;
private Button2Texture home;
    private DialogWind dialogWind;
    private InvizButon invizButon;
    private ListMal listMal;


    public Sush(EscapeFromPrison game){
this.game = game;
 gamecam =new OrthographicCamera();
// The 854×480 virtual size is the coordinate space used throughout: x=854 is just past the right
// edge and y=480 just past the top, which is how elements are hidden.
gameport = new StretchViewport(854,480,gamecam);
stage = new Stage(gameport);
animObj = new AnimObj(Assets.manager.get("fonPack/fon.pack",TextureAtlas.class),0.25f);    
bg = new BackGround(Assets.manager.get("levels/c3/sushilca.jpg",Texture.class));
pechater = new Pechater(game,game.myBundle.get("sush"));
pechater.textPosition = "location";
invent = new Invent(game);
// Places the inventory near the top-left; it lives in groupIntrf so it can be hidden together with
// other interface parts.
invent.setPosition(10,387);
invent.setSlotItems(game);
rust = Assets.manager.get("muz/rust.mp3", Sound.class);
shag = Assets.manager.get("muz/shag.mp3", Sound.class);
// The integer passed here differs per location (Umivalnik passes 5).
monitLvl3 = new MonitLvl3(game, 4);
monitLvl3.setPosition(400,300);

glGroup = new Group();
glGroup.addActor(bg);
glGroup.addActor(pechater);

home = new Button2Texture(Assets.manager.get("home.png", Texture.class), Assets.manager.get("home1.png", Texture.class), game,"");
home.setPosition(765,390);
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
                               Assets.UnLoadChapter3();
                               game.setScreen(new LevelSelect(game));
                           }
                       },0.2f
        );

        // Returning false leaves the touch unclaimed, so this listener gets no touchUp or drag for
        // it; the same holds for every listener in this class.
        return false;
    }
});
        glGroup.addActor(home);
        groupIntrf = new Group();
        groupIntrf.addActor(invent);

        // Must run after groupIntrf exists, because Nafigate attaches it to glGroup. animObj is
        // added after Nafigate, so it starts above everything else in glGroup.
        Nafigate();

glGroup.addActor(animObj);
stage.addActor(glGroup);
}

    /**
     * Listeners here refer to group and invizButon, which are assigned further down. That works
     * only because the listeners run on a later touch, after this method has finished.
     */
    private void Nafigate(){
        arPrach = new ButtonGame(Assets.manager.get("img/icon.pack", TextureAtlas.class).findRegion("arrow"),400,50, game);
        arPrach.setOrigin(arPrach.getWidth()/2, arPrach.getHeight()/2);
        arPrach.setRotation(0);
        // The icon starts at y=50 and drifts to y=40 over 9.9 s, so it moves 10 px with a bouncing
        // ease.
        arPrach.addAction(Actions.moveTo(400,40,9.9f, Interpolation.bounceIn));
        arPrach.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.hud.getVoice()) {
                    shag.play();
                }

                // Disposes the stage and detaches actors before switching. The Prach screen built
                // next gets its own stage.
                dispose();
                game.setScreen(new Prach(game));
                return false;
            }
        });

        arRastv = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("hand"),620,110, game);
        arRastv.setOrigin(arRastv.getWidth()/2, arRastv.getHeight()/2);
        arRastv.setRotation(130);
        arRastv.addAction(Actions.moveTo(620,100,9.9f, Interpolation.bounceIn));
        arRastv.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.hud.getVoice()) {
                    rust.play();
                }

                // Hides the normal interface: groupIntrf goes above the view, group goes right of
                // the view, and invizButon covers the screen to catch the dismissing tap.
                groupIntrf.setPosition(0,480);
                group.setPosition(854,0);
                invizButon.setPosition(0,0);
                // Code 2 selects the matching case in the invizButon handler, which removes
                // arRastv when the dialog closes.
                game.hud.setSostInviz(2);
                invent.getItem(ItemList.rastv);
                // Once this flag is true, the check near the end of Nafigate stops arRastv from
                // being added on later visits.
                game.hud.setStRastv(true);

                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("rastv"));
                stage.addActor(dialogWind);
                return false;
            }
        });




        listM = new ButtonGame(Assets.manager.get("img/icon.pack",TextureAtlas.class).findRegion("loopa"),230,160, game);
        listM.setOrigin(listM.getWidth()/2, listM.getHeight()/2);
        listM.setRotation(320);
        listM.addAction(Actions.moveTo(230,150,10.9f, Interpolation.bounceIn));
        listM.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(game.hud.getVoice()) {
                    rust.play();
                }

                groupIntrf.setPosition(0,480);
                group.setPosition(854,0);
                invizButon.setPosition(0,0);
                // Code 10 pairs with case 10 below, which removes listMal as well as the dialog.
                game.hud.setSostInviz(10);

                dialogWind = new DialogWind(game, Assets.manager.get("animation/animBarmen.pack",TextureAtlas.class),0.2f,game.myBundle.get("barm"),game.myBundle.get("indas"));
                stage.addActor(dialogWind);

                listMal = new ListMal(game, 9);
                stage.addActor(listMal);

                return false;
            }
        });


        invizButon = new InvizButon(game);
        // Parked at x=854, just outside the view, until a dialog needs it.
        invizButon.setPosition(854,0);
        invizButon.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Each case restores groupIntrf and group to the origin, parks invizButon again
                // and removes the dialog plus the element tied to its code. Any other code matches
                // no case, so the overlay stays in place.
                switch (game.hud.getSostInviz()){

                    case 2:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        // The hand icon is detached for the rest of this visit. The HUD flag keeps
                        // it away on return.
                        arRastv.remove();


                        break;
                    case 10:
                        groupIntrf.setPosition(0,0);
                        invizButon.setPosition(854,0);
                        dialogWind.remove();
                        group.setPosition(0,0);
                        listMal.remove();

                        break;

                }


                return false;
            }
        });


        group = new Group();
        group.addActor(arPrach);
        group.addActor(listM);
        // Example: first visit, getStRastv() is false, so arRastv is added. After the hand icon
        // has been tapped, the flag is true and the icon is skipped.
        if(!game.hud.getStRastv()) {
            group.addActor(arRastv);
        }
        glGroup.addActor(group);
        glGroup.addActor(monitLvl3);
        glGroup.addActor(groupIntrf);
        // Added straight to the stage, before glGroup is added in the constructor, so it sits
        // outside the groups that get slid off-screen.
        stage.addActor(invizButon);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", lname );
        // Catching the back key stops the platform from handling it; the check in render then does
        // nothing with it.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Advances actions with the frame time from Gdx.graphics rather than the delta parameter.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if(Gdx.input.isKeyPressed(Input.Keys.BACK)) { //If "back" button is pressed
        }
        // Moving animObj to the end of glGroup's children every frame keeps it drawn over the
        // background and buttons, even if actors are added to glGroup later.
        animObj.toFront();
    }

    @Override
    public void resize(int width, int height) {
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
        invent.itemsToHUD(game);
        invent.itemsToHUD(game);
        bg.remove();
        // The stage is disposed first; the remove calls that follow only detach the
        // already-disposed actors from their parents.
        stage.dispose();
        arPrach.remove();
        arRastv.remove();
        listM.remove();
        animObj.remove();
        pechater.remove();
        home.remove();
        invent.remove();
        group.remove();
        groupIntrf.remove();
        glGroup.remove();
        invizButon.remove();
        monitLvl3.remove();
    }
}
