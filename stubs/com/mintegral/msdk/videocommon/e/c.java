// Stand-in for the Mintegral SDK's unit setting.
package com.mintegral.msdk.videocommon.e;

import org.json.JSONObject;

public class c {
    public JSONObject N() {
        return new JSONObject();
    }
}
