/*
 * Drives FirebaseAgent's sign-in, sign-out, user config, database config and remote-config calls
 * inside a Robolectric activity. Every listener appends its answer to one list: a CurrentUser,
 * "saved", a queried value or a "failed: " string. last() runs the main looper until it is idle
 * and then takes the newest entry, so each call must be made before last() reads its result.
 * Provider sign-in is completed by passing the request code of the started activity back through
 * the matching onActivityResult method, together with a chosen result code and intent.
 */
package com.my.cooking.chef.kitchen.craze.fever.firebase;

import android.app.Activity;
import android.content.Intent;

import com.my.cooking.chef.kitchen.craze.fever.UnityPlayerActivity;
import com.my.cooking.chef.kitchen.craze.fever.data.modle.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The stand-in keeps accounts for the whole run, so each test uses its own email. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseAgentTest {
    /**
     * All listeners share this list in order of arrival. Only the newest element is ever read, so
     * older answers never need clearing.
     */
    private final List<Object> answers = new ArrayList<>();
    private Activity activity;

    /**
     * A plain config object with a boolean and an int, used to check that both fields survive a
     * write followed by a typed read.
     */
    public static class Prefs {
        boolean music;
        int level;
    }

    /**
     * Failures are stored as strings with a "failed: " prefix, so a test tells success from
     * failure by the element's type or by that prefix.
     */
    private final SignListener sign = new SignListener() {
        public void onSuccess(CurrentUser user) { answers.add(user); }
        public void onFailed(String msg) { answers.add("failed: " + msg); }
    };
    private final RDBSaveListener save = new RDBSaveListener() {
        public void onSuccess() { answers.add("saved"); }
        public void onFailed(String msg) { answers.add("failed: " + msg); }
    };
    private final RDBQueryListener query = new RDBQueryListener() {
        public void onSuccess(Object value) { answers.add(value); }
        public void onFailed(String msg) { answers.add("failed: " + msg); }
    };

    @Before
    public void start() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    private Object last() {
        // Answers that arrive through the main looper are delivered by idling it first. If no new
        // answer came, this returns an older one, or throws when the list is empty.
        shadowOf(getMainLooper()).idle();
        return answers.get(answers.size() - 1);
    }

    private String signUp(String email) {
        FirebaseAgent.createUserWithEmailAndPassword(email, "pan-2025", sign);
        // Returns the new account's uid. The cast throws if sign-up failed and a string came back
        // instead.
        return ((CurrentUser) last()).uid;
    }

    @Test
    public void emailSignUpSignOutSignIn() {
        signUp("cook@example.com");
        // Sign-out clears the current user. A later sign-in with the same email and password
        // answers with that user and makes it current again.
        FirebaseAgent.signOut();
        assertNull(FirebaseAgent.getCurrentUser());
        FirebaseAgent.signInWithEmailAndPassword("cook@example.com", "pan-2025", sign);
        assertEquals("cook@example.com", ((CurrentUser) last()).email);
        assertEquals("cook@example.com", FirebaseAgent.getCurrentUser().email);
    }

    @Test
    public void wrongPasswordFailsAndLeavesNoUser() {
        signUp("chef@example.com");
        FirebaseAgent.signOut();
        // A different password for an existing account answers with a failure and leaves no
        // current user.
        FirebaseAgent.signInWithEmailAndPassword("chef@example.com", "pot-2024", sign);
        assertTrue(((String) last()).startsWith("failed: "));
        assertNull(FirebaseAgent.getCurrentUser());
    }

    @Test
    public void currentUserConfigsRoundTrip() {
        signUp("baker@example.com");
        Prefs prefs = new Prefs();
        prefs.music = true;
        prefs.level = 7;
        // The write returns true when it has started, and its "saved" answer arrives separately
        // through the listener.
        assertTrue(FirebaseAgent.writeCurrentUserConfigs(prefs, save));
        assertEquals("saved", last());
        FirebaseAgent.getCurrentUserConfigs(Prefs.class, query);
        Prefs back = (Prefs) last();
        assertTrue(back.music);
        assertEquals(7, back.level);
        // Reading the same configs as String cannot convert the stored object, so this query
        // answers with a failure.
        FirebaseAgent.getCurrentUserConfigs(String.class, query);
        assertTrue(((String) last()).startsWith("failed: "));
    }

    @Test
    public void userConfigsNeedASignedInUser() {
        FirebaseAgent.signOut();
        // With no signed-in user, the write returns false at once and the read answers with a
        // failure.
        assertFalse(FirebaseAgent.writeCurrentUserConfigs(new Prefs(), save));
        FirebaseAgent.getCurrentUserConfigs(query);
        assertTrue(((String) last()).startsWith("failed: "));
    }

    @Test
    public void dbConfigsRoundTrip() {
        String uid = signUp("grill@example.com");
        Map<String, String> scores = Collections.singletonMap("best", "1200");
        // The map is written under a table name and the user's uid, and a query with the same pair
        // returns an equal map.
        assertTrue(FirebaseAgent.writeDBConfigs("scores", uid, scores, save));
        assertEquals("saved", last());
        FirebaseAgent.getDBConfigs("scores", uid, query);
        assertEquals(scores, last());
    }

    private Object providerSignIn(boolean google, int resultCode, Intent result) {
        if (google)
            FirebaseAgent.signInWithGoogle(activity, sign);
        else
            FirebaseAgent.signInWithFacebook(activity, sign);
        // The sign-in starts an activity for result. Its request code is handed back so the agent
        // can match the result to the pending sign-in.
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        if (google)
            FirebaseAgent.signInWithGoogleOnActivityResult(requestCode, resultCode, result);
        else
            FirebaseAgent.signInWithFacebookOnActivityResult(requestCode, resultCode, result);
        return last();
    }

    @Test
    public void googleAndFacebookSignIn() {
        // The result intent's uid, email and displayName extras become the fields of the
        // CurrentUser.
        Intent google = new Intent().putExtra("uid", "g-1").putExtra("email", "cook@gmail.com");
        assertEquals("cook@gmail.com", ((CurrentUser) providerSignIn(true, Activity.RESULT_OK, google)).email);
        Intent facebook = new Intent().putExtra("uid", "fb-1").putExtra("displayName", "Chef");
        assertEquals("Chef", ((CurrentUser) providerSignIn(false, Activity.RESULT_OK, facebook)).displayName);
        // The later Facebook sign-in replaces the Google user as the current user.
        assertEquals("fb-1", FirebaseAgent.getCurrentUser().uid);
    }

    @Test
    public void cancelledProviderSignInFails() {
        // A cancelled result with no intent answers through onFailed.
        assertTrue(((String) providerSignIn(true, Activity.RESULT_CANCELED, null)).startsWith("failed: "));
    }

    @Test
    public void remoteConfigAnswersWithItsDefaults() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("daily_bonus", 50);
        // getRemoteCofigs answers with these defaults here, so daily_bonus reads back as 50.
        assertTrue(FirebaseAgent.initRemoteCofigs(defaults));
        FirebaseAgent.getRemoteCofigs(new RemoteConfigCallBack() {
            public void onSuccess(Map<String, Object> configs) { answers.add(configs.get("daily_bonus")); }
            public void onFailed(String msg) { answers.add("failed: " + msg); }
        });
        assertEquals(50, last());
    }
}
