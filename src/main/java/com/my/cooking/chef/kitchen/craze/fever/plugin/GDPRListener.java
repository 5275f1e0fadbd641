/*
 * Two callbacks, one for each answer the player gives to the consent prompt.
 */
package com.my.cooking.chef.kitchen.craze.fever.plugin;

public interface GDPRListener {

    void agree();

    void disagree();
}
