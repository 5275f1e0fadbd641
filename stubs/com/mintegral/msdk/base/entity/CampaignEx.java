// Stand-in for the Mintegral SDK's campaign: the id and unit of one loaded ad.
package com.mintegral.msdk.base.entity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignEx {
    public final String id, unitId;

    public CampaignEx(String id, String unitId) {
        this.id = id;
        this.unitId = unitId;
    }

    public static JSONArray parseCamplistToJson(List<CampaignEx> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (CampaignEx c : list) array.put(new JSONObject().put("id", c.id).put("unit_id", c.unitId));
        return array;
    }
}
