/*
 * Drives MainActivity1 under Robolectric, opened the way a user reaches it: the @Before method
 * registers durations for two raw tracks, launches the main screen, calls bu1 and builds the track
 * list from the Intent that bu1 started. Tests then tap rows, buttons and menu items, or run
 * lifecycle steps, and check the shadow MediaPlayer's state, the seek bar, the time labels and
 * toasts. Looper time moves only when idle is called, but the activity's polling thread th runs in
 * real time. Tests that start it therefore wait for it with join, or let the track run out.
 */
package com.elrilia.eenglish4;

import static com.elrilia.eenglish4.MainActivityTest.assertAboutDialog;
import static com.elrilia.eenglish4.MainActivityTest.assertShare;
import static com.elrilia.eenglish4.MainActivityTest.assertView;
import static com.elrilia.eenglish4.MainActivityTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * What the track list and player do, on MainActivity1 as bu1 starts it. Robolectric decodes no
 * audio, so each test says what the device's decoder would: track a (row 0) lasts 65 s and track
 * aaaaaa (row 5) 125 s. As on a device, a call the first player's state doesn't allow puts it in
 * its error state, and a released player throws.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {
    /**
     * Kept so that a test can run the later lifecycle steps (pause, stop, destroy) on this same
     * activity.
     */
    private ActivityController<MainActivity1> screen;
    private MainActivity1 activity;

    @Before
    public void openTrackList() {
        // Each pair is a raw id and its length in ms. MediaInfo's second argument is a preparation
        // delay of 0, so prepare completes at once. Entries are keyed by the resource URI under
        // which the shadow identifies a raw track.
        for (int[] track : new int[][]{{R.raw.a, 65000}, {R.raw.aaaaaa, 125000}}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.elrilia.eenglish4/" + track[0]),
                    new MediaInfo(track[1], 0));
        }
        MainActivity main = MainActivityTest.launch();
        main.bu1(null);
        // getNextStartedActivity removes the Intent it returns. MainActivity1 therefore receives
        // exactly the extras and component that bu1 put in it.
        Intent toTrackList = shadowOf(main).getNextStartedActivity();
        // setup() runs create through resume, so the first player already exists when the next
        // line reaches it.
        screen = Robolectric.buildActivity(MainActivity1.class, toTrackList).setup();
        activity = screen.get();
        shadowOf(activity.sound).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
    }

    /**
     * Moves the main looper's clock forward by millis and runs whatever falls due. idle(0) only
     * runs work that is already posted, such as the polling thread's label updates.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Throws ClassCastException if id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads activity.sound at each call, so after a row tap it reports the new player, not the
     * released one.
     */
    private State state() {
        return shadowOf(activity.sound).getState();
    }

    private void assertPollingEnds() throws InterruptedException {
        // join returns quietly when the one second of real time runs out, so isAlive alone decides
        // the result.
        activity.th.join(1000);
        assertFalse(activity.th.isAlive());
    }

    @Test
    public void opensWith158RowsTheirImagesAndTheFirstTrackPrepared() {
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME) != 0);
        assertNotNull(((AdView) activity.findViewById(R.id.adView1)).getAdRequest());

        ListView list = activity.findViewById(R.id.listView2);
        assertEquals(158, list.getAdapter().getCount());
        View last = list.getAdapter().getView(157, null, list);
        assertEquals("Teacher Track - 158", ((TextView) last.findViewById(R.id.textView_title)).getText());
        ImageView image = last.findViewById(R.id.imageView);
        // The image can still be missing after getView returns. This gives it up to 50 × 100 ms =
        // 5 s of looper time before the assertion.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            idle(100);
        }
        assertNotNull(image.getDrawable());

        // Opening the screen loads track a and prepares it, but does not play it.
        assertEquals(R.raw.a, shadowOf(activity.sound).getSourceResId());
        assertEquals(State.PREPARED, state());
    }

    @Test
    public void tappingARowPlaysItsTrackAndTheSeekBarFollows() throws InterruptedException {
        MediaPlayer first = activity.sound;
        ListView list = activity.findViewById(R.id.listView2);
        // getChildAt counts the visible rows, so child 5 is row 5 only while the list is scrolled
        // to the top.
        list.performItemClick(list.getChildAt(5), 5, 5);

        // END means the old player was released when the tapped track replaced it.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(R.raw.aaaaaa, shadowOf(activity.sound).getSourceResId());
        assertTrue(activity.sound.isPlaying());
        assertEquals("Unit 1 Track - 06", text(R.id.tvTitle));
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals(125000, seekBar.getMax());
        // 125000 ms is 2 min 5 s. The labels put seconds first, giving "5 : 2".
        assertEquals("5 : 2", text(R.id.tvTotalTime));
        assertEquals("0 : 0", text(R.id.tvCurrentTime));

        // Advances the shadow player's position by 3000 ms. The labels change only after the
        // real-time thread reads that position and posts it.
        idle(3000);
        // The polling thread sleeps 100 ms of real time between reads, and posts its progress.
        for (int i = 0; i < 50 && !text(R.id.tvCurrentTime).equals("3 : 0"); i++) {
            Thread.sleep(20);
            idle(0);
        }
        // Progress is in ms: 3000 ms is 0 min 3 s, shown as "3 : 0".
        assertEquals(3000, seekBar.getProgress());
        assertEquals("3 : 0", text(R.id.tvCurrentTime));
        idle(125000); // the track ends, and with it the polling thread
    }

    @Test
    public void playStartsAndResumesFromThePause() {
        activity.findViewById(R.id.btn_play).performClick();
        assertTrue(activity.sound.isPlaying());
        idle(2000);
        activity.findViewById(R.id.btn_pause).performClick();
        // Looper time passes while paused, but the position stays at 2000, so play resumes there
        // rather than at 7000.
        idle(5000);
        activity.findViewById(R.id.btn_play).performClick();
        assertTrue(activity.sound.isPlaying());
        assertEquals(2000, activity.sound.getCurrentPosition());
        // Runs the 65 s track to its end, so its polling thread stops before the next test.
        idle(65000);
    }

    @Test
    public void pausePausesAndEndsThePolling() throws InterruptedException {
        activity.findViewById(R.id.btn_play).performClick();
        activity.findViewById(R.id.btn_pause).performClick();
        assertEquals(State.PAUSED, state());
        assertPollingEnds();
    }

    @Test
    public void stopStopsAndPlayThenStartsTheTrack() throws InterruptedException {
        activity.findViewById(R.id.btn_play).performClick();
        activity.findViewById(R.id.btn_stop).performClick();
        assertFalse(activity.sound.isPlaying());
        assertPollingEnds();
        // With EMULATE, start from STOPPED sends the player to its error state. isPlaying being
        // true therefore shows the activity readies the player, or a new one, before starting it.
        activity.findViewById(R.id.btn_play).performClick();
        assertTrue(activity.sound.isPlaying());
    }

    @Test
    public void leavingTheScreenReleasesThePlayerOnceThePollingEnds() throws InterruptedException {
        activity.findViewById(R.id.btn_play).performClick();
        // A one-slot array, because the lambda may only capture effectively final locals.
        Throwable[] pollingFailure = new Throwable[1];
        activity.th.setUncaughtExceptionHandler((thread, e) -> pollingFailure[0] = e);
        // destroy releases the player while th may still be polling. The handler catches any
        // exception th throws on a released player, which would otherwise end th unseen.
        screen.pause().stop().destroy();
        assertEquals(State.END, state());
        assertPollingEnds();
        assertNull(pollingFailure[0]);
    }

    @Test
    public void aUserSeekMovesPlaybackAndEveryChangeTheLabels() {
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // With a maximum of 65000, the key step is 65000 / 20 = 3250 ms.
        seekBar.setMax(65000); // as SoundTime sets it for the loaded track
        // A key press is a change from the user: it moves the bar by a twentieth of its maximum.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        idle(0);
        // 3250 ms reads as "3 : 0", and 65000 ms as 5 s and 1 min, "5 : 1".
        assertEquals(3250, activity.sound.getCurrentPosition());
        assertEquals("3 : 0", text(R.id.tvCurrentTime));
        assertEquals("5 : 1", text(R.id.tvTotalTime));

        // setProgress is not from the user. 61000 ms = 1 min 1 s updates the label to "1 : 1",
        // while the player stays at 3250.
        seekBar.setProgress(61000); // as the polling thread sets it: labels only, no seek
        idle(0);
        assertEquals(3250, activity.sound.getCurrentPosition());
        assertEquals("1 : 1", text(R.id.tvCurrentTime));
    }

    @Test
    public void menuLinksAndAboutWork() {
        assertView(menu(activity, R.id.item2), "mailto:developer@example.com?subject=  new صوتيات الرابع  ");
        assertView(menu(activity, R.id.item6), "https://play.google.com/store/apps/developer?id=Example-Developer");
        assertView(menu(activity, R.id.item10), "https://english4.example/privacy-policy");
        assertShare(menu(activity, R.id.item1), "https://play.google.com/store/apps/details?id=com.example.english4");
        // About is item4 on this screen, while on the main screen it is item3.
        assertAboutDialog(activity, R.id.item4);
    }

    @Test
    public void menuBackToTheMainScreenStopsPlayback() {
        activity.findViewById(R.id.btn_play).performClick();
        assertEquals(MainActivity.class.getName(), menu(activity, R.id.item).getComponent().getClassName());
        // Going back to the main screen stops the player without releasing it, so the state is
        // STOPPED, not END.
        assertEquals(State.STOPPED, state());
        assertEquals("القائمة الرئيسية", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuExitFinishesAndStopsPlayback() {
        activity.findViewById(R.id.btn_play).performClick();
        shadowOf(activity).clickMenuItem(R.id.item5);
        assertTrue(activity.isFinishing());
        assertEquals(State.STOPPED, state());
        assertEquals("اتمنى التطبيق نال اعجابكم ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backStartsTheMainScreenAndStopsPlayback() {
        activity.findViewById(R.id.btn_play).performClick();
        activity.onBackPressed();
        // Unlike the menu's item, back starts the main screen but leaves this activity running.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(State.STOPPED, state());
        assertEquals("القائمة الرئيسية", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
