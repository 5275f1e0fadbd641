/*
 * Lists two modes, NORMAL and GAME, carrying the int codes 0 and 1 that getType returns.
 */
package com.my.cooking.chef.kitchen.craze.fever;

public enum UmengType {

    /**
     * normal
     */
    NORMAL(0),

    /**
     * game
     */
    GAME(1);

    private int type = 0;

    UmengType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
