package com.belmero.czb.hd.handover.dao;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.shift.bean.Shift;

import io.objectbox.Box;

import java.util.List;

/**
 * Local store of the shifts (交班记录) not yet submitted, kept in the ObjectBox box for Shift.
 * innerId is the box key and is assigned by the caller.
 */
public class ShiftManager {

    private Box<Shift> shiftBox;

    /**
     * Each call builds a new instance and looks the box up again; no instance is shared.
     */
    public static ShiftManager getInstance() {
        return new ShiftManager();
    }

    private ShiftManager() {
        shiftBox = ObjectBoxManager.getBoxStore().boxFor(Shift.class);
    }

    public Shift findByInnerId(long innerId) {
        return shiftBox.get(innerId);
    }

    public void save(Shift shift) {
        shiftBox.put(shift);
    }

    public List<Shift> getShifts() {
        return shiftBox.getAll();
    }

    public void remove(List<Shift> shifts) {
        shiftBox.remove(shifts);
    }
}
