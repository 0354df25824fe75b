/*
 * Launch screen that shows a terms dialog built from fixed lines. Accepting waits SPLASH_TIME_OUT
 * milliseconds, then opens MainActivity and closes the splash; declining closes the splash at once
 * and MainActivity never starts. The delay runs through a Handler owned by the activity, and
 * onDestroy clears that Handler.
 */
package com.pelrorex.cricketfever;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;

import net.khirr.android.privacypolicy.PrivacyPolicyDialog;

public class SplashScreen extends AppCompatActivity {
    public static String TAG = SplashScreen.class.getSimpleName();

    //Splash Screen Timing
    public int SPLASH_TIME_OUT = 3000;
    String wallet_balance, is_verified, strname;
    /**
     * Created with the activity on the main thread, so it is bound to the main looper and the
     * posted Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Makes sure the default FirebaseApp exists before MainActivity asks for
        // FirebaseAnalytics.
        FirebaseApp.initializeApp(this);

        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(SplashScreen.this, "", "");
        dialog.addPoliceLine("In order to use some features or Services, you must first agree to the Terms. You may not use these features or Services if you do not accept the Terms.");
        dialog.addPoliceLine("Users agree to abide by these Terms and Conditions and all other rules, regulations and terms of use of the App.");
        dialog.addPoliceLine("In the event User does not abide by these Terms and Conditions and all other rules, regulations and terms of use, Cricket may, at its sole and absolute discretion, take necessary remedial action, including but not limited to:\n" +
                "\n" +
                "    restricting, suspending, or terminating any User's access to all or any part of Cricket Services");

        dialog.setOnClickListener(new PrivacyPolicyDialog.OnClickListener() {
            // isFirstTime is ignored, so the same 3000 ms delay starts on every acceptance.
            @Override
            public void onAccept(boolean isFirstTime) {
                //Yes button clicked
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                                    // Cancelled in onDestroy if the user leaves during the delay.
                                    openMainActivity();

                    }
                }, SPLASH_TIME_OUT);

            }

            // Declining finishes the splash without starting MainActivity.
            @Override
            public void onCancel() {
                //No button clicked
                finish();
            }
        });
        // parseColor accepts the #RRGGBB form here. A malformed string would throw
        // IllegalArgumentException.
        dialog.setTitleTextColor(Color.parseColor("#222222"));
        dialog.setAcceptButtonColor(ContextCompat.getColor(this, R.color.colorAccent));

        dialog.show();

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed openMainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * finish removes the splash from the back stack, so pressing Back in MainActivity does not
     * return here.
     */
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }
}
