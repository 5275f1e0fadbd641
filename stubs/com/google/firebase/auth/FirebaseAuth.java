// Stand-in for Firebase Authentication and the Google / Facebook sign-in screens: email accounts are kept in
// memory; a provider sign-in reads the account the sign-in screen returns as the extras "uid", "email" and
// "displayName" of its result Intent. Answers come through the main looper.
package com.google.firebase.auth;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.ResultCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser current;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return current;
    }

    public synchronized void signOut() {
        current = null;
    }

    public synchronized void createUserWithEmailAndPassword(String email, String pwd, ResultCallback<FirebaseUser> cb) {
        // Only emptiness is checked; Firebase also rejects malformed emails and passwords shorter
        // than six characters.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(pwd)) {
            answer(null, "email and password must not be empty", cb);
        } else if (accounts.containsKey(email)) {
            answer(null, "the email address is already in use", cb);
        } else {
            passwords.put(email, pwd);
            accounts.put(email, current = new FirebaseUser(UUID.randomUUID().toString(), email, null, null));
            answer(current, null, cb);
        }
    }

    public synchronized void signInWithEmailAndPassword(String email, String pwd, ResultCallback<FirebaseUser> cb) {
        if (pwd == null || !pwd.equals(passwords.get(email))) {
            answer(null, "the email or password is wrong", cb);
        } else {
            answer(current = accounts.get(email), null, cb);
        }
    }

    /**
     * The Intent that opens the sign-in screen of a provider ("google.com", "facebook.com").
     */
    public Intent getSignInIntent(String provider) {
        return new Intent("com.google.firebase.auth.SIGN_IN").putExtra("provider", provider);
    }

    /**
     * Signs in with the account in the sign-in screen's result Intent.
     */
    public synchronized void signInWithResult(String provider, Intent data, ResultCallback<FirebaseUser> cb) {
        String uid = data == null ? null : data.getStringExtra("uid");
        if (TextUtils.isEmpty(uid)) {
            answer(null, provider + " returned no account", cb);
        } else {
            current = new FirebaseUser(uid, data.getStringExtra("email"), data.getStringExtra("displayName"), null);
            answer(current, null, cb);
        }
    }

    private static <T> void answer(final T value, final String error, final ResultCallback<T> cb) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(value, error));
    }
}
