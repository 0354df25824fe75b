/*
 * Stand-in for Firebase's FirebaseApp (no registry serves Firebase here): initializeApp makes the
 * one default app; nothing is sent anywhere.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
