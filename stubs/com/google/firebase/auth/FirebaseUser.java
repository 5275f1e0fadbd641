// Stand-in for Firebase Authentication's signed-in account; each field is "" when unknown.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid, email, displayName, phoneNumber;

    FirebaseUser(String uid, String email, String displayName, String phoneNumber) {
        this.uid = uid;
        // Firebase returns null for an unknown email, name or phone; this stub returns "" instead.
        this.email = email == null ? "" : email;
        this.displayName = displayName == null ? "" : displayName;
        this.phoneNumber = phoneNumber == null ? "" : phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
