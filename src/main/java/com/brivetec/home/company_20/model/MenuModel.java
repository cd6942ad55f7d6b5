/*
 * Describes one entry of the menu list: an id, a name and a lock state, or a bare ad marker that
 * keeps the defaults. getMenus2 builds the starting list that Menu2Adapter renders.
 */
package com.brivetec.home.company_20.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable because lists of it are saved through Hawk.
 */
public class MenuModel implements Serializable {

    private int id;
    private String name = "";
    private boolean unlock = true;
    /**
     * An ad marker keeps these defaults: empty name, unlocked and id 0.
     */
    private boolean isAds = false;

    public MenuModel() {
    }

    public MenuModel(int id, String name, boolean unlock) {
        this.id = id;
        this.name = name;
        this.unlock = unlock;
    }

    /**
     * Entry that marks an ad slot.
     */
    public MenuModel(boolean isAds) {
        this.isAds = isAds;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isUnlock() {
        return unlock;
    }

    /**
     * The lock state is the only field that can change after construction, so unlocking alters the
     * entry in place.
     */
    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public boolean isAds() {
        return isAds;
    }

    /**
     * The default menus: five entries with an ad marker after the second; the last two start
     * locked.
     */
    public List<MenuModel> getMenus2() {
        List<MenuModel> list = new ArrayList<>();
        list.add(new MenuModel(1, "Menu 1", true));
        list.add(new MenuModel(2, "Menu 2", true));
        // After the marker at index 2, list positions no longer equal id minus one; Menu 3 sits at
        // position 3.
        list.add(new MenuModel(true));
        list.add(new MenuModel(3, "Menu 3", true));
        list.add(new MenuModel(4, "Menu 4", false));
        list.add(new MenuModel(5, "Menu 5", false));
        return list;
    }
}
