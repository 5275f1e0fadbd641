/*
 * Connects a video ad's web page to the Activity and container view that host it. a() builds a
 * JSON string from the container's campaign, its unit id, an SDK info string, the unit settings,
 * device data and the app settings. toggleCloseBtn, a(String) and b(String) first call the
 * superclass version, then pass close-button and orientation requests to the container and the
 * Activity. Errors in these methods are caught and printed, never thrown. a() returns super.a()
 * when the container is null or a Throwable reaches its catch.
 */
package com.mintegral.msdk.video.js.b;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.m;
import com.mintegral.msdk.video.module.MintegralContainerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class k extends e {

    /**
     * Activity that a(String) finishes and b(String) reorients; when it is null, both methods do
     * nothing beyond their superclass call.
     */
    private Activity a_4;
    /**
     * Gives a() its campaign and unit id, and receives close-button toggles and triggers; it may
     * be null, so every use is guarded.
     */
    private MintegralContainerView b_3; // adcontainer

    /**
     * Stores both references as given; either may be null.
     */
    public k(Activity activity, MintegralContainerView containerView) {
        this.a_4 = activity;
        this.b_3 = containerView;
    }

    /**
     * Puts the container's single campaign in a list and looks up unit settings by app id and unit
     * id. It passes an empty JSONObject when no settings are found, then serializes everything
     * through the private a(...).
     */
    @Override
    public final String a() {
        if (this.b_3 != null) {
            try {
                ArrayList<CampaignEx> campaigns = new ArrayList<CampaignEx>();
                campaigns.add(this.b_3.getCampaign());
                String unit_id = this.b_3.getUnitID();
                com.mintegral.msdk.videocommon.e.c unitSetting;
                // A null settings holder leaves unitSetting null, so the empty JSONObject below is
                // used instead of N().
                if (com.mintegral.msdk.videocommon.e.b.a() == null) {
                    unitSetting = null;
                } else {
                    com.mintegral.msdk.videocommon.e.b.a();
                    unitSetting = com.mintegral.msdk.videocommon.e.b.a(
                            com.mintegral.msdk.base.controller.a.d().k(), unit_id);
                }
                return a(campaigns, unit_id, "MAL_9.10.21,3.0.1", unitSetting != null ? unitSetting.N() : new JSONObject());
            } catch (Throwable exception) {
                exception.printStackTrace();
            }
        } else {
            super.a();
        }
        // Reached when the container is null or a Throwable was caught above; the result then
        // comes from the superclass.
        return super.a();
    }

    /**
     * The superclass handles the switch state first, then the same int is passed unchanged to the
     * container if there is one.
     */
    @Override
    public final void toggleCloseBtn(int switchState) {
        super.toggleCloseBtn(switchState);
        if (b_3 != null) {
            b_3.toggleCloseBtn(switchState);
        }
    }

    /**
     * Only the exact, case-sensitive string "click" does anything: it triggers the container's
     * close button with that string and then finishes the Activity. Other values, an empty string
     * or a null Activity do nothing after the superclass call.
     */
    @Override
    public final void a(String closeAlert) {
        super.a(closeAlert);
        try {
            if (this.a_4 == null || TextUtils.isEmpty(closeAlert)) {
                return;
            }
            if (closeAlert.equals("click")) {
                if (this.b_3 != null) {
                    this.b_3.triggerCloseBtn(closeAlert);
                }
                // Runs even when the container is null, so a "click" always closes the Activity
                // once it has one.
                this.a_4.finish();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * "landscape" maps to 0 and "portrait" to 1, the values of
     * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE and SCREEN_ORIENTATION_PORTRAIT; any other string
     * leaves the orientation unchanged.
     */
    @Override
    public final void b(String orientation) {
        super.b(orientation);
        try {
            if (this.a_4 != null && !TextUtils.isEmpty(orientation)) {
                if (orientation.equals("landscape")) {
                    this.a_4.setRequestedOrientation(0);
                } else if (orientation.equals("portrait")) {
                    this.a_4.setRequestedOrientation(1);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Builds the JSON handed to the web page: campaigns, device info, unit and app settings.
     */
    private static String a(List<CampaignEx> list, String unitId, String sdkInfo,
            JSONObject unitSetting) {
        String jsonStr = null;
        try {
            // An empty list returns null, not an empty object; a() always passes one element.
            if (list.size() > 0) {
                // Device data is read fresh on each call, so it reflects the current orientation
                // and network at that moment.
                a deviceInfo = new a(com.mintegral.msdk.base.controller.a.d().i());
                JSONArray jSONListCamp = CampaignEx.parseCamplistToJson(list);
                JSONObject tempObj = new JSONObject();
                tempObj.put("campaignList", jSONListCamp);
                tempObj.put("device", deviceInfo.a());
                tempObj.put("unit_id", unitId);
                tempObj.put("sdk_info", sdkInfo);
                // org.json drops a key whose value is null, which is why a() passes an empty
                // object rather than null to keep "unitSetting" present.
                tempObj.put("unitSetting", unitSetting);
                // appSetting is added only when a stored string exists; if that string is not
                // valid JSON, the JSONException is caught below and the whole method returns null.
                if (com.mintegral.msdk.b.b.a() != null) {
                    com.mintegral.msdk.b.b.a();
                    String appSetting = com.mintegral.msdk.b.b
                            .c(com.mintegral.msdk.base.controller.a.d().k());
                    if (!TextUtils.isEmpty(appSetting)) {
                        tempObj.put("appSetting", new JSONObject(appSetting));
                    }
                }
                jsonStr = tempObj.toString();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return jsonStr;
    }

    /**
     * Device and app info, filtered by the granted authorities when serialized.
     */
    private static final class a {

        /**
         * Each field is a string captured once in the constructor; numeric readings are stored
         * through String.valueOf.
         */
        public String c;
        public String a_4;
        public String b;
        public String d_3;
        public String e;
        public String f;
        public String g;
        public String h;
        public String j;
        public String k;
        public String l;
        public String m_2;
        public String n;
        public String i;
        public String o;

        /**
         * Takes a snapshot at construction, so later changes such as rotation are not reflected in
         * this instance.
         */
        public a(Context context) {
            this.c = "android";
            this.a_4 = com.mintegral.msdk.base.utils.d.d();
            this.b = com.mintegral.msdk.base.utils.d.i();
            this.d_3 = com.mintegral.msdk.base.utils.d.b(context);
            this.e = com.mintegral.msdk.base.utils.d.c(context);
            this.f = com.mintegral.msdk.base.utils.d.k();
            // One network reading feeds both g and h, so the two fields always agree.
            int netType = com.mintegral.msdk.base.utils.d.o(context);
            this.g = String.valueOf(netType);
            this.h = com.mintegral.msdk.base.utils.d.a(context, netType);
            this.i = com.mintegral.msdk.base.utils.d.n(context);
            this.j = com.mintegral.msdk.base.controller.a.d().l();
            this.k = com.mintegral.msdk.base.controller.a.d().k();
            this.l = String.valueOf(m.i(context));
            this.m_2 = String.valueOf(m.h(context));
            this.o = String.valueOf(m.c(context));
            // Configuration.ORIENTATION_LANDSCAPE is 2; any other value, including undefined or
            // square, is reported as "portrait".
            int screenState = context.getResources().getConfiguration().orientation;
            if (screenState == 2) {
                this.n = "landscape";
            } else {
                this.n = "portrait";
            }

        }

        /**
         * Adds each group of identifiers only when the authority check for its key passes.
         * Platform, app key, app id, screen size, orientation and scale are always written.
         */
        public final JSONObject a() {
            JSONObject jsonObj = new JSONObject();

            try {
                com.mintegral.msdk.base.controller.authoritycontroller.a.a();
                if (com.mintegral.msdk.base.controller.authoritycontroller.a.a("authority_general_data")) {
                    jsonObj.put("device", this.a_4);
                    jsonObj.put("system_version", this.b);
                    jsonObj.put("network_type", this.g);
                    jsonObj.put("network_type_str", this.h);
                    jsonObj.put("device_ua", this.i);
                }

                jsonObj.put("plantform", this.c);
                com.mintegral.msdk.base.controller.authoritycontroller.a.a();
                if (com.mintegral.msdk.base.controller.authoritycontroller.a.a("authority_imei_mac")) {
                    jsonObj.put("device_imei", this.d_3);
                }

                com.mintegral.msdk.base.controller.authoritycontroller.a.a();
                if (com.mintegral.msdk.base.controller.authoritycontroller.a.a("authority_android_id")) {
                    jsonObj.put("android_id", this.e);
                }

                com.mintegral.msdk.base.controller.authoritycontroller.a.a();
                if (com.mintegral.msdk.base.controller.authoritycontroller.a.a("authority_device_id")) {
                    jsonObj.put("google_ad_id", this.f);
                }

                jsonObj.put("appkey", this.j);
                jsonObj.put("appId", this.k);
                jsonObj.put("screen_width", this.l);
                jsonObj.put("screen_height", this.m_2);
                jsonObj.put("orientation", this.n);
                jsonObj.put("scale", this.o);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            return jsonObj;
        }
    }
}
