/*
 * Static facade that forwards sign-in, realtime database and remote config calls to
 * FirebaseSdkAgent and returns its results unchanged. Callers pass this package's listener
 * interfaces, each of which extends a data-layer callback type that FirebaseSdkAgent accepts. The
 * Google and Facebook sign-in calls each pair with a matching OnActivityResult method, which
 * forwards the request code, result code and intent.
 */
package com.my.cooking.chef.kitchen.craze.fever.firebase;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.my.cooking.chef.kitchen.craze.fever.data.firebase.FirebaseSdkAgent;
import com.my.cooking.chef.kitchen.craze.fever.data.modle.CurrentUser;

import java.util.Map;

public class FirebaseAgent {

    /**
     * Returns null when FirebaseSdkAgent has no current user. Otherwise it copies only uid,
     * display name, email and phone number into a new FireUser.
     */
    public static FireUser getCurrentUser(){
        CurrentUser currentUser = FirebaseSdkAgent.getCurrentUser();
        if (currentUser == null)
            return null;
        FireUser fireUser = new FireUser();
        fireUser.uid = currentUser.uid;
        fireUser.displayName = currentUser.displayName;
        fireUser.email = currentUser.email;
        fireUser.phoneNumber = currentUser.phoneNumber;
        return fireUser;
    }

    public static void signOut(){
        FirebaseSdkAgent.signOut();
    }

    public static void createUserWithEmailAndPassword(@NonNull String email, @NonNull String pwd,@NonNull SignListener listener){
        FirebaseSdkAgent.createUserWithEmailAndPassword(email,pwd,listener);
    }
    public static void signInWithEmailAndPassword(@NonNull String email, @NonNull String pwd,@NonNull SignListener listener){
        FirebaseSdkAgent.signInWithEmailAndPassword(email,pwd,listener);
    }

    /**
     * Passes on the boolean returned by FirebaseSdkAgent unchanged, along with the listener.
     */
    public static boolean writeCurrentUserConfigs(@NonNull Object data, @NonNull RDBSaveListener listener){
        return FirebaseSdkAgent.writeCurrentUserConfigs(data, listener);
    }

    /**
     * The Class overload passes clazz through for the result type, while the overload below passes
     * only the listener.
     */
    public static <T> void getCurrentUserConfigs(@NonNull Class<T> clazz, @NonNull RDBQueryListener listener){
        FirebaseSdkAgent.getCurrentUserConfigs(clazz, listener);
    }

    public static void getCurrentUserConfigs(@NonNull RDBQueryListener listener){
        FirebaseSdkAgent.getCurrentUserConfigs(listener);
    }

    /**
     * key and uid pick the record to write, while the CurrentUser variants take no uid at all.
     */
    public static boolean writeDBConfigs(@NonNull String key,@NonNull String  uid, @NonNull Object data, @NonNull RDBSaveListener listener){
        return FirebaseSdkAgent.writeConfigs(key, uid,data,listener);
    }

    public static <T> void getDBConfigs(@NonNull String key, @NonNull String  uid,@NonNull Class<T> clazz,@NonNull RDBQueryListener listener){
        FirebaseSdkAgent.getConfigs(key,uid, clazz,listener);
    }

    public static void getDBConfigs(@NonNull String key, @NonNull String  uid,@NonNull RDBQueryListener listener){
        FirebaseSdkAgent.getConfigs(key,uid,listener);
    }

    public static void signInWithGoogle(
            @NonNull Activity act, @NonNull SignListener signListener){
        FirebaseSdkAgent.signInWithGoogle(act, signListener);
    }

    /**
     * Forwards the activity's onActivityResult arguments after signInWithGoogle has started from
     * that Activity.
     */
    public static void signInWithGoogleOnActivityResult(int requestCode, int resultCode, Intent data){
        FirebaseSdkAgent.signInWithGoogleOnActivityResult(requestCode, resultCode, data);
    }

    public static void signInWithFacebook(
            @NonNull Activity act, @NonNull SignListener signListener){
        FirebaseSdkAgent.signInWithFacebook(act, signListener);
    }

    public static void signInWithFacebookOnActivityResult(int requestCode, int resultCode, Intent data){
        FirebaseSdkAgent.signInWithFacebookOnActivityResult( requestCode,  resultCode,  data);
    }

    /**
     * These names keep FirebaseSdkAgent's "Cofigs" spelling, and since they are public, renaming
     * them changes every caller.
     */
    public static boolean initRemoteCofigs( @NonNull Map<String, Object> configs){
        return FirebaseSdkAgent.initRemoteCofigs(configs);
    }

    public static void getRemoteCofigs(@NonNull RemoteConfigCallBack callBack){
        FirebaseSdkAgent.getRemoteCofigs(callBack);
    }
}
