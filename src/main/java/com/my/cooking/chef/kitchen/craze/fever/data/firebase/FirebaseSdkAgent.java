/*
 * Wraps sign-in, Realtime Database reads and writes, and Remote Config behind static methods. init
 * must run first, because every other method uses the auth, database and remoteConfig fields that
 * it sets. Each service answer arrives as a value and an error, and a null error is turned into
 * the listener's onSuccess while anything else goes to onFailed. Google and Facebook sign-in are
 * split in two: the start method keeps the callback and launches the sign-in activity, and the
 * host activity must pass its results to the matching OnActivityResult method, which finishes the
 * sign-in and then drops the callback.
 */
package com.my.cooking.chef.kitchen.craze.fever.data.firebase;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.common.utils.DLog;
import com.google.firebase.ResultCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.my.cooking.chef.kitchen.craze.fever.data.modle.CurrentUser;

import java.util.Map;

/**
 * Sign-in, Realtime Database and Remote Config; every answer comes through the given callback.
 */
public class FirebaseSdkAgent {
    /**
     * These request codes tell the two providers' results apart in onActivityResult, so they must
     * not clash with codes the host activity uses for anything else.
     */
    private static final int RC_GOOGLE = 9101, RC_FACEBOOK = 9102;
    /**
     * Each user's data is stored under the path users/<uid>.
     */
    private static final String USER_CONFIGS = "users";
    private static FirebaseAuth auth;
    private static FirebaseDatabase database;
    private static FirebaseRemoteConfig remoteConfig;
    /**
     * A callback is kept from startActivityForResult until its result arrives; null means no
     * sign-in with that provider is pending.
     */
    private static SignCallBack googleCallBack, facebookCallBack;

    public static void init() {
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        DLog.d("FirebaseSdkAgent init");
    }

    /**
     * null when no one is signed in.
     */
    public static CurrentUser getCurrentUser() {
        return toUser(auth.getCurrentUser());
    }

    public static void signOut() {
        auth.signOut();
    }

    public static void createUserWithEmailAndPassword(String email, String pwd, SignCallBack callBack) {
        auth.createUserWithEmailAndPassword(email, pwd, answer(callBack));
    }

    public static void signInWithEmailAndPassword(String email, String pwd, SignCallBack callBack) {
        auth.signInWithEmailAndPassword(email, pwd, answer(callBack));
    }

    /**
     * false (and no callback) when no one is signed in.
     */
    public static boolean writeCurrentUserConfigs(Object data, RealtimeDBSaveListener listener) {
        FirebaseUser user = auth.getCurrentUser();
        // The && stops writeConfigs from running when no one is signed in, so in that case the
        // listener is never called.
        return user != null && writeConfigs(USER_CONFIGS, user.getUid(), data, listener);
    }

    public static <T> void getCurrentUserConfigs(Class<T> clazz, RealtimeDBQueryListener listener) {
        FirebaseUser user = auth.getCurrentUser();
        // Unlike a write, a read reports a missing user through the listener instead of returning
        // a value.
        if (user == null)
            listener.onFailed("no signed-in user");
        else
            getConfigs(USER_CONFIGS, user.getUid(), clazz, listener);
    }

    public static void getCurrentUserConfigs(RealtimeDBQueryListener listener) {
        getCurrentUserConfigs(Object.class, listener);
    }

    /**
     * Stores data under key/uid; false (and no callback) when key or uid is empty.
     */
    public static boolean writeConfigs(String key, String uid, Object data, final RealtimeDBSaveListener listener) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(uid))
            return false;
        // The path joins key and uid, so key "users" with uid "abc" writes to "users/abc".
        database.setValue(key + "/" + uid, data, (v, error) -> {
            if (error == null)
                listener.onSuccess();
            else
                listener.onFailed(error);
        });
        return true;
    }

    public static <T> void getConfigs(String key, String uid, Class<T> clazz, final RealtimeDBQueryListener listener) {
        // The read uses the same key/uid path as writeConfigs, so the data written there can be
        // read back with the matching class.
        database.getValue(key + "/" + uid, clazz, (value, error) -> {
            if (error == null)
                listener.onSuccess(value);
            else
                listener.onFailed(error);
        });
    }

    public static void getConfigs(String key, String uid, RealtimeDBQueryListener listener) {
        getConfigs(key, uid, Object.class, listener);
    }

    public static void signInWithGoogle(Activity act, SignCallBack callBack) {
        googleCallBack = callBack;
        // Calling this again before the result comes replaces the stored callback, and the earlier
        // callback is then never answered.
        act.startActivityForResult(auth.getSignInIntent("google.com"), RC_GOOGLE);
    }

    public static void signInWithGoogleOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored, so the host can pass every activity result
        // to both provider methods.
        if (requestCode == RC_GOOGLE) {
            onSignInResult("google.com", googleCallBack, resultCode, data);
            // The callback is cleared after one result, so a repeated result finds no callback and
            // goes nowhere.
            googleCallBack = null;
        }
    }

    public static void signInWithFacebook(Activity act, SignCallBack callBack) {
        facebookCallBack = callBack;
        act.startActivityForResult(auth.getSignInIntent("facebook.com"), RC_FACEBOOK);
    }

    public static void signInWithFacebookOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_FACEBOOK) {
            onSignInResult("facebook.com", facebookCallBack, resultCode, data);
            facebookCallBack = null;
        }
    }

    /**
     * Sets the defaults a fetch answers with until the server sends values; false for null.
     */
    public static boolean initRemoteCofigs(Map<String, Object> configs) {
        if (configs == null)
            return false;
        // Later fetches answer with these values for any key the server does not send.
        remoteConfig.setDefaults(configs);
        return true;
    }

    public static void getRemoteCofigs(final RemoteConfigs.FetchConfigBack callBack) {
        remoteConfig.fetch((configs, error) -> {
            if (error == null)
                callBack.onSuccess(configs);
            else
                callBack.onFailed(error);
        });
    }

    private static void onSignInResult(String provider, SignCallBack callBack, int resultCode, Intent data) {
        // With no pending callback, the result is dropped and the sign-in is not completed.
        if (callBack == null)
            return;
        // Any result other than RESULT_OK, whether the user cancelled or the activity failed, is
        // reported with the same cancellation message.
        if (resultCode != Activity.RESULT_OK)
            callBack.onFailed(provider + " sign-in was cancelled");
        else
            auth.signInWithResult(provider, data, answer(callBack));
    }

    /**
     * Every sign-in path shares this one adapter, so the success and failure handling is the same
     * for email, Google and Facebook.
     */
    private static ResultCallback<FirebaseUser> answer(final SignCallBack callBack) {
        return (user, error) -> {
            if (error == null)
                callBack.onSuccess(toUser(user));
            else
                callBack.onFailed(error);
        };
    }

    /**
     * Copies the four account fields into a new CurrentUser; a null user gives null.
     */
    private static CurrentUser toUser(FirebaseUser user) {
        if (user == null)
            return null;
        CurrentUser current = new CurrentUser();
        current.uid = user.getUid();
        current.displayName = user.getDisplayName();
        current.email = user.getEmail();
        current.phoneNumber = user.getPhoneNumber();
        return current;
    }
}
