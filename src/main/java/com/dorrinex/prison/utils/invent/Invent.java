/*
 * Shows a row of item slots as a scene2d group and moves item ids between those slots and the
 * game's HUD. The constructor lays out five slots 90 units apart. setSlotItems loads ids from the
 * HUD, getItem drops a new id into the first empty slot, and itemsToHUD writes ids back.
 */
package com.dorrinex.prison.utils.invent;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.dorrinex.prison.EscapeFromPrison;

public class Invent extends Group {
    SlotActor slot1 = new SlotActor();
    SlotActor slot2;
    SlotActor slot3;
    SlotActor slot4;
    SlotActor slot5;
    /**
     * A new Group sits at 0,0, so getX and getY here give 0 and the slots land at 0, 90, 180, 270
     * and 360 in group coordinates. slot1 gets only setDefXY and no setPosition call.
     */
    public Invent(EscapeFromPrison game){

        slot1.setDefXY(this.getX(), this.getY());
        slot1.setGame(game);

        slot2 = new SlotActor();
        slot2.setPosition(this.getX() + 90, this.getY());
        slot2.setDefXY(this.getX() + 90, this.getY());
        slot2.setGame(game);

        slot3 = new SlotActor();
        slot3.setPosition(this.getX()+180, this.getY());
        slot3.setDefXY(this.getX()+180, this.getY());
        slot3.setGame(game);

        slot4 = new SlotActor();
        slot4.setPosition(this.getX()+270, this.getY());
        slot4.setDefXY(this.getX()+270, this.getY());
        slot4.setGame(game);

        slot5 = new SlotActor();
        slot5.setPosition(this.getX()+360, this.getY());
        slot5.setDefXY(this.getX()+360, this.getY());
        slot5.setGame(game);

        // only the first four slots are shown
        this.addActor(slot1);
        this.addActor(slot2);
        this.addActor(slot3);
        this.addActor(slot4);
    }

    /**
     * Loads each slot from the HUD getter of the same number, so the HUD holds the ids while this
     * group is not in use.
     */
    public void setSlotItems(EscapeFromPrison game){
        slot1.setSlotItem(game.hud.getSlot1());
        slot2.setSlotItem(game.hud.getSlot2());
        slot3.setSlotItem(game.hud.getSlot3());
        slot4.setSlotItem(game.hud.getSlot4());
        slot5.setSlotItem(game.hud.getSlot5());
    }

    /**
     * An id of 0 marks a slot as empty, so the new id goes to the lowest-numbered empty slot. For
     * example, slots holding 4, 0 and 7 send it to slot2; when no slot holds 0 the id is not
     * stored.
     */
    public void getItem(int ItemName){
        if (slot1.getSlotItem() == 0){
            slot1.setSlotItem(ItemName);
        } else
        if (slot2.getSlotItem() == 0){
            slot2.setSlotItem(ItemName);
        } else
        if (slot3.getSlotItem() == 0){
            slot3.setSlotItem(ItemName);
        } else
        if (slot4.getSlotItem() == 0){
            slot4.setSlotItem(ItemName);
        } else
        if (slot5.getSlotItem() == 0){
            slot5.setSlotItem(ItemName);
        }
    }

    /**
     * Writes the ids of slots one to four to the HUD setters of the same number.
     */
    public void itemsToHUD(EscapeFromPrison game){
        game.hud.setSlot1(slot1.getSlotItem());
        game.hud.setSlot2(slot2.getSlotItem());
        game.hud.setSlot3(slot3.getSlotItem());
        game.hud.setSlot4(slot4.getSlotItem());
    }


}
