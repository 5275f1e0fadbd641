/*
 * Callbacks a screen model receives from its Activity, plus the ad placement it serves, such as
 * "offer" or "more".
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost.modelview;

import android.app.Activity;
import android.os.Bundle;

import com.common.utils.jsbridge.JsModel;

public interface BaseModelView extends JsModel {
    public void onCreate(Activity activity, Bundle savedInstanceState);

    public void onSaveInstanceState(Bundle outState);

    public void onDestroy();

    public boolean onBackPressed();

    public void onResume();

    public String getPlacementId();
}
