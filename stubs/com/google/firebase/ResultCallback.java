// Stand-in for the Firebase SDK's completion listener: one answer, value on success, error message on failure.
package com.google.firebase;

public interface ResultCallback<T> {
    /**
     * error is null on success.
     */
    void onResult(T value, String error);
}
