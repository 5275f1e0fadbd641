// Stand-in for the Mintegral SDK's base JS bridge of a video page: no-op hooks that k overrides.
package com.mintegral.msdk.video.js.b;

public class e {
    public String a() {
        return "{}";
    }

    public void toggleCloseBtn(int state) {}

    public void a(String closeAlert) {}

    public void b(String orientation) {}
}
