/*
 * Shows a small note card: every draw paints the "img/list.png" background and then adds either a
 * line of text or an extra picture, chosen by the state number given to the constructor. Text
 * comes from fixed literals, from the language bundle in state 9, or from values read live from
 * game.hud on each frame, so changes there appear without rebuilding the actor. States 1 to 26
 * each have a case; any other value shows the bare card.
 */
package com.dorrinex.prison.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.prison.Assets;
import com.dorrinex.prison.EscapeFromPrison;

//небольшой класс для промежуточных сообщений
public class ListMal extends Actor {
    private EscapeFromPrison game;
    /**
     * Fixed at construction with no setter, so showing a different note means creating another
     * ListMal.
     */
    private int state;
    private BitmapFont mySmallFont;
    private BitmapFont myS;
    public ListMal (EscapeFromPrison ggame, int st) {
        game = ggame;
        state = st;
        /*
        * 1- номер уровня
        * 2- картинка cvet
        * 3- два номера уровней
        * 4- надпись симв = 1  симв = 2
        * 5- надпись симв = 3  симв = 4
        * 6- надпись симв = 5  симв = 6
        * 7- надпись 2 , 4 , 1
        * 8- картинка simv
        * 9- надпись perech из ресурсов
        * 10- надпись 5 , 7 , 8
        * 11- надпись 3 , 1 , 4
        * 12- картинка pash
        * 13- надпись-подсказка для кода выхода
        * 14- sinna
        * 15- sibl
        * 16- cib
        * 17 - s1
        * 18 - s2
        * 19 - s3
        * 20 - s4
        * 21 - zag1
        * 22 - zag2
        * 23 - zag3
        * 24 - zag4
        * 25 - код из символов
        * 26 - zaen1*/

        //получаем шрифты
        mySmallFont = Assets.manager.get("osn.ttf", BitmapFont.class);
        // Fonts come from the shared asset manager, so the black colour set here applies to those
        // font objects for any other actor drawing with them, until something sets another colour.
        mySmallFont.setColor(Color.BLACK);//чёрный

        myS = Assets.manager.get("my4.ttf", BitmapFont.class);
        myS.setColor(Color.BLACK);//чёрный
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        //задаём постоянную фоновую текстуру
        batch.draw(Assets.manager.get("img/list.png", Texture.class), getX()+202, getY()+270);

        // In the text cases BitmapFont.draw takes a target width, alignment 1 (centre) and
        // wrapping, so the string is centred in a box starting at the given x; in state 1 the box
        // spans x+380 to x+480, so the number is centred near x+430, and the y value is the top of
        // the text.
        switch (state) {
            case (1):
                //отрисовываем номер уровня (по скольку он начинается с 0)
                mySmallFont.draw(batch, (game.hud.getProvOtklSignalLVL11()+1)+"", getX()+380, getY()+390, 100, 1, true);
                break;
            case (2):
                batch.draw(Assets.manager.get("img/cvet.png", Texture.class), getX()+262, getY()+350);
                break;
            case (3):
                //отрисовываем номера уровней (по скольку они начинаются с 0)
                mySmallFont.draw(batch, (game.hud.getProvotklSigLVL21()+1) + " , " + (game.hud.getProvotklSigLVL22()+1), getX() + 380, getY() + 390, 100, 1, true);
                break;
            case (4):
                //сим = 1  сим = 2
                mySmallFont.draw(batch, "!=1   \"=2", getX()+320, getY()+390, 200, 1, true);
                break;
            case (5):
                //сим = 3  сим = 4
                mySmallFont.draw(batch, "-=3   +=4", getX()+320, getY()+390, 200, 1, true);
                break;
            case (6):
                //сим = 5  сим = 6
                mySmallFont.draw(batch, "?=5   :=6", getX()+320, getY()+390, 200, 1, true);
                break;
            case (7):
                //подсказка 2 , 4 , 1
                mySmallFont.draw(batch, "2 , 4 , 1", getX()+355, getY()+390, 150, 1, true);
                break;
            case (8):
                // This picture and the one in state 12 are anchored at their own offsets rather
                // than at the card's corner, unlike the overlays of states 14 to 24 and 26.
                batch.draw(Assets.manager.get("img/simv.png", Texture.class), getX()+220, getY()+250);
                break;
            case (9):
                // Only this case uses the second font and the bundle, so its text follows the
                // chosen language, and the 450-wide box lets it wrap over several lines.
                myS.draw(batch, game.myBundle.get("perech"), getX()+200, getY()+390, 450, 1, true);
                break;
            case (10):
                //подсказка 5 , 7 , 8
                mySmallFont.draw(batch, "5 , 7 , 8", getX()+355, getY()+390, 150, 1, true);
                break;
            case (11):
                //подсказка 3 , 1 , 4
                mySmallFont.draw(batch, "3 , 1 , 4", getX()+355, getY()+390, 150, 1, true);
                break;
            case (12):
                batch.draw(Assets.manager.get("img/pash.png", Texture.class), getX()+200, getY()+270);
                break;
            case (13):
                //подсказка для кода выхода
                mySmallFont.draw(batch,  "4235791103", getX()+330, 420+getY(), 200, 1, true);
                mySmallFont.draw(batch,  ".3.8..1.5..9..6", getX()+275, 380+getY(), 300, 1, true);
                break;
            case (14):
                // From here each state draws its image over the card at the same offset as the
                // background, so both share a lower-left corner.
                batch.draw(Assets.manager.get("img/sinna.png", Texture.class), getX()+202, getY()+270);
                break;
            case (15):
                batch.draw(Assets.manager.get("img/sibl.png", Texture.class), getX()+202, getY()+270);
                break;
            case (16):
                batch.draw(Assets.manager.get("img/cib.png", Texture.class), getX()+202, getY()+270);
                break;
            case (17):
                batch.draw(Assets.manager.get("img/s1.png", Texture.class), getX()+202, getY()+270);
                break;
            case (18):
                batch.draw(Assets.manager.get("img/s2.png", Texture.class), getX()+202, getY()+270);
                break;
            case (19):
                batch.draw(Assets.manager.get("img/s3.png", Texture.class), getX()+202, getY()+270);
                break;
            case (20):
                batch.draw(Assets.manager.get("img/s4.png", Texture.class), getX()+202, getY()+270);
                break;
            case (21):
                batch.draw(Assets.manager.get("img/zag1.png", Texture.class), getX()+202, getY()+270);
                break;
            case (22):
                batch.draw(Assets.manager.get("img/zag2.png", Texture.class), getX()+202, getY()+270);
                break;
            case (23):
                batch.draw(Assets.manager.get("img/zag3.png", Texture.class), getX()+202, getY()+270);
                break;
            case (24):
                batch.draw(Assets.manager.get("img/zag4.png", Texture.class), getX()+202, getY()+270);
                break;
            case (25):
                //код из символов
                mySmallFont.draw(batch,  game.hud.getSymKod1() + " " + game.hud.getSymKod2()+" " + game.hud.getSymKod3()+" "+
                        game.hud.getSymKod4()+" " + game.hud.getSymKod5()+" " + game.hud.getSymKod6(), getX()+330, 400+getY(), 200, 1, true);
                break;
            case (26):
                batch.draw(Assets.manager.get("img/zaen1.png", Texture.class), getX()+202, getY()+270);
            break;
        }

    }

}
