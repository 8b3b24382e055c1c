/*
 * Picks a random monster cell from 1 to 9 that differs from the player's previous and current
 * cells, storing all three values and logging them to standard output.
 */
package com.dorrinex.prison.utils;

public class Monster {

    private int oldpos;
    private int pos;
    private int mpos;


    /**
     * Both player positions are stored before MonPos runs, because MonPos reads them through the
     * getters to exclude them.
     */
    public void NewMonstr(int playerPosOld, int playerPos)
    {
        this.setOldpos(playerPosOld);
        this.setPos(playerPos);
        System.out.println("-----------------------------------------------------------------------------------------");
        System.out.println("Предущая позиция игрока = " + this.getOldpos());
        System.out.println("Текущая позиция игрока = " + this.getPos());
        MonPos();
        System.out.println("-----------------------------------------------------------------------------------------");
    }

    private void MonPos()
    {
        // Math.random is in [0,1), so multiplying by 9 and truncating gives 0 to 8, and adding 1
        // gives 1 to 9.
        this.setMpos((int)(Math.random() * 9.0) + 1);
        System.out.println("Текущая позиция монстра = " + this.getMpos());
        // Rerolls until neither player cell matches; with old 2 and current 5, seven of the nine
        // values are accepted.
        while (this.getMpos() == this.getOldpos()||this.getMpos() == this.getPos())
        {
            this.setMpos((int)(Math.random() * 9.0) + 1);
            System.out.println("(дубль)Новая позиция монстра = " + this.getMpos());

        }

    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getOldpos() {
        return oldpos;
    }

    public void setOldpos(int oldpos) {
        this.oldpos = oldpos;
    }

    public int getMpos() {
        return mpos;
    }

    public void setMpos(int mpos) {
        this.mpos = mpos;
    }
}
