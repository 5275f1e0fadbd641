/*
 * Exposes the plugin's consent callbacks, agree and disagree, in the app package.
 */
package com.my.cooking.chef.kitchen.craze.fever;

public interface GDPRListener extends com.my.cooking.chef.kitchen.craze.fever.plugin.GDPRListener {

    @Override
    void agree();

    @Override
    void disagree();

}
