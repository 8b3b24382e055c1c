package com.dorrinex.prison.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

//Класс для области нажатия кнопки, размеры которой зависят от номера кнопки
public class ButSbrosHim extends Actor {
    int str;//Переменная, в которой хранится номер используемой на сцене кнопки

    /**
     * Only 1 and 2 set a size; any other number leaves a zero-size area that can never be hit.
     */
    public ButSbrosHim (int st) {
     str = st;
        if(str == 1){//в зависимости от номера кнопки изменяем её размеры
            // getX() and getY() are still 0 here, so the area starts at the origin until the
            // caller moves it.
            setBounds(getX(), getY(), 380, 70);//Устанавливаем границы актёру, для обработки нажатий в этих границах
        }
        //и выставляем координаты-точки, от которых эти границы будут отсчитываться
        if(str == 2){//в зависимости от номера кнопки изменяем её размеры
            setBounds(getX(), getY(), 230, 170);//Устанавливаем границы актёру, для обработки нажатий в этих границах
        }
    }

}
