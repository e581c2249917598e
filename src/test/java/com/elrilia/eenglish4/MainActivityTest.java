/*
 * Checks MainActivity under Robolectric and also holds the static helpers that MainActivity1Test
 * imports. launch starts the app from the package's launcher Intent. The menu, link, share and
 * About-dialog assertions serve both screens. Each test launches a fresh activity, then clicks a
 * menu item or a view. It then reads the Intent that Robolectric recorded as started, the stub ad
 * objects or the latest toast.
 */
package com.elrilia.eenglish4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the main screen does, from the activity that the manifest launches.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does; the README's start command runs it through the open test. */
    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher Intent comes from the manifest. The next assertion fails early if the
        // manifest launches another activity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Opens the menu item and returns the Intent that the activity started. */
    static Intent menu(android.app.Activity activity, int itemId) {
        // Runs the activity's menu handling for itemId. The next call returns null if nothing was
        // started, and it removes the Intent it returns, so each Intent is read only once.
        shadowOf(activity).clickMenuItem(itemId);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertView(Intent intent, String uri) {
        // Only the action and the data string are compared; the component and any extras are not
        // checked.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    static void assertShare(Intent chooser, String link) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the Intent it offers under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(" انكليزي 4 ", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is matched, so any message before the link passes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
    }

    /** The About dialog shows, and its cancel button dismisses it. */
    static void assertAboutDialog(android.app.Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        // Idling runs the posted work of showing the dialog before getLatestDialog and isShowing
        // read it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bucancel).performClick();
        // Dismissing also goes through the looper, so it is idled before the dialog is checked
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void opensWithThreeBannersAndAnInterstitialRequest() {
        MainActivity activity = launch();
        for (int id : new int[]{R.id.adView1, R.id.adView2, R.id.adView3}) {
            assertNotNull(((AdView) activity.findViewById(id)).getAdRequest());
        }
        // With the stub SDK, isLoaded only means that loadAd received a request.
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void bu1OpensTheTrackListShowsTheInterstitialAndRequestsANewOne() {
        MainActivity activity = launch();
        AdRequest first = activity.mInterstitialAd.getAdRequest();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();

        assertEquals(MainActivity1.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stub's show() clears the request and calls onAdClosed. isLoaded being true again,
        // with a different request object, shows that a new request was loaded after the ad was
        // shown.
        assertTrue(activity.mInterstitialAd.isLoaded());
        assertNotSame(first, activity.mInterstitialAd.getAdRequest());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() {
        assertShare(menu(launch(), R.id.item1),
                "https://play.google.com/store/apps/details?id=com.example.eenglish4");
    }

    @Test
    public void mailOpensTheMailtoUri() {
        assertView(menu(launch(), R.id.item2), "mailto:developer@mail.example?subject=  new صوتيات الرابع ");
    }

    @Test
    public void aboutShowsTheDialogAndCancelDismissesIt() {
        // About is item3 here, but item4 on the track list.
        assertAboutDialog(launch(), R.id.item3);
    }

    @Test
    public void storePageOpensTheDeveloperPage() {
        assertView(menu(launch(), R.id.item6), "https://play.google.com/store/apps/developer?id=Example-Developer");
    }

    @Test
    public void privacyOpensThePolicyPage() {
        assertView(menu(launch(), R.id.item10), "https://english4.example/privacy-policy");
    }

    @Test
    public void exitFinishesWithAToast() {
        MainActivity activity = launch();
        // item4 here is exit, while on the track list it opens About.
        shadowOf(activity).clickMenuItem(R.id.item4);
        assertTrue(activity.isFinishing());
        assertEquals("اتمنى التطبيق نال اعجابكم", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishesWithAToast() {
        MainActivity activity = launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back uses its own toast text, which differs from the exit item's, and both are compared
        // exactly.
        assertEquals("اتمنى نال اعجابكم", ShadowToast.getTextOfLatestToast());
    }
}
