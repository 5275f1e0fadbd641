/*
 * Hosts one full-screen ad page. It picks a model view from the intent's view_type extra, then
 * hands creation, resume, destroy, state saving and back handling to that view. On create, the
 * orientation is locked to whichever of landscape or portrait the device shows at that moment. The
 * string constants name intent extras; the int constants are view type codes that select the model
 * view.
 */
package com.my.cooking.chef.kitchen.craze.fever.adboost;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.my.cooking.chef.kitchen.craze.fever.adboost.modelview.BaseModelView;
import com.my.cooking.chef.kitchen.craze.fever.adboost.modelview.DetailModelView;
import com.my.cooking.chef.kitchen.craze.fever.adboost.modelview.InterstitialModelView;
import com.my.cooking.chef.kitchen.craze.fever.adboost.modelview.MoreModelView;
import com.my.cooking.chef.kitchen.craze.fever.adboost.modelview.OfferModelView;
import com.my.cooking.chef.kitchen.craze.fever.adboost.modelview.WebviewModelView;

public class AdActivity extends Activity {
    public final static String AD_TASK_TYPE = "ad_task_type";
    public final static String PAGE = "page";
    public final static String VIEW_TYPE = "view_type";
    /**
     * View type codes read from VIEW_TYPE; 1 is also the default when the extra is missing.
     */
    public final static int INTERSTITAL = 1;
    public final static int OFFER = 2;
    public final static int OFFER_DETAIL = 3;
    public final static int MORE = 4;
    public final static int BROWSER = 5;
    /**
     * Further extra keys that this Activity never reads itself; they are for whoever builds the
     * intent or the model views.
     */
    public final static String UNIQUE_ID = "unique_id";
    public final static String ICON_SHOW = "icon_show";
    public final static String URL = "url";
    /**
     * Stays 0 when getIntent() returns null, a value that matches no case below.
     */
    private int viewType;
    /**
     * Chosen once in onCreate from viewType and then receives the later lifecycle calls.
     */
    private BaseModelView modelView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to the current orientation keeps the page from rotating while it is shown; an
        // undefined or square configuration locks to portrait.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getIntent() != null) {
            // A missing extra defaults to INTERSTITAL, so a launch without view_type shows the
            // interstitial view.
            this.viewType = getIntent().getIntExtra(VIEW_TYPE, INTERSTITAL);
        }
        // Example: view_type 3 builds a DetailModelView; a value outside 1 to 5 leaves modelView
        // unset.
        switch (viewType) {
            case INTERSTITAL:
                this.modelView = new InterstitialModelView();
                break;
            case OFFER:
                this.modelView = new OfferModelView();
                break;
            case OFFER_DETAIL:
                this.modelView = new DetailModelView();
                break;
            case MORE:
                this.modelView = new MoreModelView();
                break;
            case BROWSER:
                this.modelView = new WebviewModelView();
                break;
            default:
                break;
        }
        // The model view receives this Activity and the saved bundle, so it can restore what
        // onSaveInstanceState put there.
        this.modelView.onCreate(this, savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.modelView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The model view is torn down before the superclass finishes destroying the Activity.
        this.modelView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the superclass has saved, so the model view adds its entries to the same
        // bundle.
        this.modelView.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // The model view decides: true lets the default back handling close the Activity, false
        // keeps it open.
        if (this.modelView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
