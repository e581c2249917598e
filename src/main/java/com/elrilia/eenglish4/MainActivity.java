/*
 * Main screen that loads three banner ads and an interstitial, runs the options menu, and opens
 * the next screen from a button. onCreate starts both ad SDKs, loads the banners, creates the
 * interstitial and requests its first ad. When that ad is closed, its listener requests a fresh
 * one, so one can be ready for each later bu1 tap. Menu items share text, open mail or web pages,
 * show a dialog, or close the task.
 */
package com.elrilia.eenglish4;

import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity {
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Assigned only in onCreate and then used by requestNewInterstitial and bu1, so those methods
     * rely on onCreate having run first.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //////////////START Apps aNDROID
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        /////////////aDMOB///////////////////////////////
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        // The layout must contain adView1, adView2 and adView3: findViewById returns null for a
        // missing id, and the following loadAd call would then throw.
        AdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView adView2 = findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView adView3 = findViewById(R.id.adView3);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        adView3.loadAd(adRequest3);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The close listener is attached before the first load, so even the first ad shown is
        // followed by a new request.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // A shown interstitial cannot be shown again, so closing it immediately queues the
                // next request.
                requestNewInterstitial();

            }
        });
        requestNewInterstitial();

    }




   @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Each handled id returns true to consume the click, and any other id goes to the default
        // branch.
        switch (id){

            case R.id.item1 :

                try {
                    // ACTION_SEND with type text/plain lets any app that accepts plain text
                    // receive the subject and body extras.
                    Intent ia = new Intent(Intent.ACTION_SEND);
                    ia.setType("text/plain");

                    ia.putExtra(Intent.EXTRA_SUBJECT, " انكليزي 4 ");

                    ia.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n " + "صوتيات الرابع   " + "\n"
                                    + "\n" +
                                    "https://play.google.com/store/apps/details?id=com.example.eenglish4"
                    );
                    // createChooser shows the picker every time, even if the user has set a
                    // default sharing app.
                    startActivity(Intent.createChooser(ia, "اختار ")); //Choose application to send

                } catch (Exception e) {
                    e.toString();
                }
                return true;
            case  R.id.item2 :
                //أرسل رسالة لمطور البرنامج
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:developer@mail.example?subject=  new صوتيات الرابع ")));

                return true;
            case R.id.item3 :

                FragmentManager fm =getFragmentManager();

                Popmenuclass popme = new Popmenuclass();

                // The dialog is shown with a null tag, so it cannot later be found through
                // findFragmentByTag.
                popme.show(fm,null);
                return true;
            case R.id.item6 :
                //الى قوقل بلاي
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example-Developer")));
                return true;

            case R.id.item4 :
                // أغلاق البرنامج
                finishAffinity();
                // finishAffinity closes this activity and those below it in the task. The toast
                // uses the application context, so it can still appear after the activity
                // finishes.
                Toast.makeText(getApplicationContext(), "اتمنى التطبيق نال اعجابكم", Toast.LENGTH_SHORT).show();

                return true;
            case R.id.item10 :
                // صفحه الخصوصيه

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://english4.example/privacy-policy")));
                return true;

            default:
                // Unhandled ids go to the superclass, which returns false for items it does not
                // know.
                return super.onOptionsItemSelected(item);
        }





    }



    /**
     * Builds a new request on each call: once at startup and again after every close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void bu1(View view) {
        Intent ali = new Intent(this, MainActivity1.class);
        startActivity(ali);

        // If no interstitial has finished loading, the tap only opens MainActivity1, with no ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBackPressed() {
        // Back press behaves like the exit menu item and closes the whole task, not just this
        // screen.
        finishAffinity();
        Toast.makeText(getApplicationContext(), "اتمنى نال اعجابكم", Toast.LENGTH_SHORT).show();

    } //// back press

}
