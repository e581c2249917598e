/*
 * Lists audio tracks, each with an image and a title, and plays the tapped track through one
 * shared MediaPlayer while a seekbar and two labels follow its position. Rows are built in
 * onCreate by pairing entries of three parallel arrays by index. Tapping a row stops and releases
 * the current player and creates one for that row's raw resource. The play, pause and stop buttons
 * act on that same player, and each start spawns a thread that polls the position every 100 ms
 * into the seekbar, whose listener seeks on drags and refreshes the labels. The th field holds the
 * latest poller, which is joined before a new one starts or the player is released; an options
 * menu and the back key navigate away, open pages, share a link or show a dialog.
 */
package com.elrilia.eenglish4;

import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity1 extends  AppCompatActivity {
    /**
     * This empty player is released and replaced in onCreate by one prepared for the first track,
     * so play works before any row is tapped.
     */
    MediaPlayer sound = new MediaPlayer();
    /**
     * The latest polling thread. It ends once the player is not playing, and is waited for before
     * another starts or the player is released, so no thread polls a released player.
     */
    Thread th;
    private StartAppAd startAppAd = new StartAppAd(this);
    ListView listView;
    TextView tvTitle, tvCurrentTime, tvTotalTime;
    ImageButton btn_play, btn_pause, btn_stop;
    private SeekBar seekBar; // to track Progress Bar

    /**
     * One entry per list row, in display order. The adapter shares this same list, and the click
     * handler looks rows up by position, so entry i here is row i on screen.
     */
    ArrayList<listitem> listitems = new ArrayList<>();
    /**
     * Entry i of Photos, Titles and MP3Sounds together make row i. onCreate loops up to
     * Photos.length and indexes the other two with the same i, so all three must stay the same
     * length: a shorter Titles or MP3Sounds throws ArrayIndexOutOfBoundsException, and a longer
     * one leaves its extra entries out of the list.
     */
    int[] Photos = {R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali, R.drawable.ali,
            R.drawable.ali, R.drawable.ali
    };
    /**
     * Row text for the list, also copied into tvTitle when a row is tapped.
     */
    String[] Titles = {"Track  - 01",
            "Unit 1 Track  - 02",
            "Unit 1  Track  - 03",
            "Unit 1 Track - 04",
            " Unit 1  Track - 05",
            "Unit 1 Track - 06",
            "Unit 1 Track - 07",
            "Unit 1 Track - 08",
            "Unit 1 Track - 09",
            "Unit 1 Track - 10",
            "Unit 1 Track - 11 ",
            "Unit 1 Track - 12 ",
            "Unit 1 Track - 13",
            "Unit 1 Track - 14",
            "Unit 1 Track - 15",
            "Unit 1 Track - 16",
            "Unit 1 Track - 17",
            "Unit 1 Track - 18",
            "Unit 1 Track - 19",
            "Unit 1 Track - 20",
            "Unit 1 Track - 21",
            "Unit 1 Track - 22",
            "Unit 1 Track - 23",
            "Unit 1 Track - 24",
            "Unit 1 Track - 25",
            "Unit 1 Track - 26",
            "Unit 1 Track - 27",
            "Unit 2 Track - 28",
            "Unit 2  Track - 29",
            "Unit 2  Track - 30",
            "Unit 2  Unit 2   - 31",
            "Unit 2  Unit 2  Track - 32",
            "Unit 2  Unit 2  Track - 33",
            "Unit 2  Unit 2  Track - 34",
            "Unit 2  Track - 35",
            "Unit 2  Track - 36",
            "Unit 2  Track - 37",
            "Unit 2  Track - 38",
            "Unit 2  Track - 39",
            "Unit 2  Track - 40",
            "Unit 2  Track - 41",
            "Unit 2  Track - 42",
            " Unit 2 Track - 43",
            "Unit 2  Track - 44",
            "Unit 2  Track - 45",
            "Unit 2  Track - 46",
            "Unit 3 Track - 47",
            "Unit 3 Track - 48",
            "Unit 3 Track - 49",
            "Unit 3 Track - 50",
            "Unit 3 Track - 51",
            "Unit 3 Track - 52",
            "Unit 3 Track - 53",
            "Unit 3 Track - 54",
            "Unit 3 Track - 55",
            "Unit 3 Track - 56",
            "Unit 3 Track - 57",
            "Unit 3 Track - 58",
            "Unit 3 Track - 59",
            "Unit 3 Track - 60",
            "Unit 3 Track - 61",
            "Unit 3 Track - 62",
            "Unit 3 Track - 63",
            "Unit 3 Track - 64",
            "Unit 3 Track - 65",
            "Unit 3 Track - 66",
            "Unit 3 Track - 67",
            "Unit 4 Track - 68",
            "Unit 4 Track - 69",
            "Unit 4 Track - 70",
            "Unit 4 Track - 71",
            "Unit 4 Track - 72",
            "Unit 5 Track - 73",
            "Unit 5 Track - 74",
            "Unit 5 Track - 75",
            "Unit 5 Track - 76",
            "Unit 5 Track - 77",
            "Unit 5 Track - 78",
            "Unit 5 Track - 79",
            "Unit 5 Track - 80",
            "Unit 5 Track - 81",
            "Unit 5 Track - 82",
            "Unit 5 Track - 83",
            "Unit 5 Track - 84",
            "Unit 5 Track - 85",
            "Unit 5 Track - 86",
            "Unit 5 Track - 87",
            "Unit 5 Track - 88",
            "Unit 5 Track - 89",
            "Unit 5 Track - 90",
            "Unit 5 Track - 91",
            "Unit 5 Track - 92",
            "Unit 5 Track - 93",
            "Unit 5 Track - 94",
            "Unit 5 Track - 95",
            "Unit 5 Track - 96",
            "Unit 5 Track - 97",
            "Unit 5 Track - 98",
            "Unit 5 Track - 99",
            "Unit 6 Track - 100",
            "Unit 6 Track - 101",
            "Unit 6 Track - 102",
            "Unit 6 Track - 103",
            "Unit 6 Track - 104",
            "Unit 6 Track - 105",
            "Unit 6 Track - 106",
            "Unit 6 Track - 107",
            "Unit 6 Track - 108",
            "Unit 6 Track - 109",
            "Unit 6 Track - 110",
            "Unit 6 Track - 111",
            "Unit 6 Track - 112",
            "Unit 6 Track - 113",
            "Unit 6 Track - 114",
            "Unit 6 Track - 115",
            "Track - 116",
            "Unit 6 Track - 117",
            "Unit 6 Track - 118",
            "Unit 6 Track - 119",
            "Unit 7 Track - 120",
            "Unit 7 Track - 121",
            "Unit 7 Track - 122",
            "Unit 7 Track - 123",
            "Unit 7 Track - 124",
            "Unit 7 Track - 125",
            "Unit 7 Track - 126",
            "Unit 7 Track - 127",
            "Unit 7 Track - 128",
            "Unit 7 Track - 129",
            "Unit 7 Track - 130",
            "Unit 7 Track - 131",
            "Unit 7 Track - 132",
            "Unit 7 Track - 133",
            "Unit 7 Track - 134",
            "Unit 7 Track - 135",
            "Unit 7 Track - 136",
            "Unit 7 Track - 137",
            "Unit 7 Track - 138",
            "Unit 7 Track - 139",
            "Unit 7 Track - 140",
            "Unit 7 Track - 141",
            "Unit 7 Track - 142",
            "Unit 7 Track - 143",
            "Unit 7 Track - 144",
            "Unit 7 Track - 145",
            "Unit 7 Track - 146",
            "Unit 8 Track - 147",
            "Unit 8 Track - 148",
            "Unit 8 Track - 149",
            "Unit 8 Track - 150",
            "Unit 8 Track - 151",
            "Teacher  Track - 152",
            "Teacher Track - 153",
            "Teacher Track - 154",
            "Teacher Track - 155",
            "Teacher Track - 156",
            "Teacher Track - 157",
            "Teacher Track - 158"};
    /**
     * Raw audio resource ids, one per row; entry 0 is loaded at startup so play works before any
     * tap.
     */
    int[] MP3Sounds = {R.raw.a, R.raw.aa,
            R.raw.aaa,
            R.raw.aaaa,
            R.raw.aaaaa,
            R.raw.aaaaaa,
            R.raw.aaaaaaa,
            R.raw.aaaaaaaa,
            R.raw.aaaaaaaaa,
            R.raw.aaaaaaaaaa,
            R.raw.s,
            R.raw.ss,
            R.raw.sss,
            R.raw.ssss,
            R.raw.sssss,
            R.raw.ssssss,
            R.raw.sssssss,
            R.raw.ssssssss,
            R.raw.sssssssss,
            R.raw.ssssssssss,
            R.raw.q,
            R.raw.qq,
            R.raw.qqq,
            R.raw.qqqq,
            R.raw.qqqqq,
            R.raw.qqqqqq,
            R.raw.qqqqqqq,
            R.raw.qqqqqqqq,
            R.raw.qqqqqqqqq,
            R.raw.qqqqqqqqqq,
            R.raw.z,
            R.raw.zz,
            R.raw.zzz,
            R.raw.zzzz,
            R.raw.zzzzz,
            R.raw.zzzzzz,
            R.raw.zzzzzzz,
            R.raw.zzzzzzzz,
            R.raw.zzzzzzzzz,
            R.raw.zzzzzzzzzz,
            R.raw.c,
            R.raw.cc,
            R.raw.ccc,
            R.raw.cccc,
            R.raw.ccccc,
            R.raw.cccccc,
            R.raw.ccccccc,
            R.raw.cccccccc,
            R.raw.ccccccccc,
            R.raw.cccccccccc,
            R.raw.x,
            R.raw.xx,
            R.raw.xxx,
            R.raw.xxxx,
            R.raw.xxxxx,
            R.raw.xxxxxx,
            R.raw.xxxxxxx,
            R.raw.xxxxxxxx,
            R.raw.xxxxxxxxx,
            R.raw.xxxxxxxxxx,
            R.raw.b,
            R.raw.bb,
            R.raw.bbb,
            R.raw.bbbb,
            R.raw.bbbbb,
            R.raw.bbbbbb,
            R.raw.bbbbbbb,
            R.raw.bbbbbbbb,
            R.raw.bbbbbbbbb,
            R.raw.bbbbbbbbbb,
            R.raw.t,
            R.raw.tt,
            R.raw.ttt,
            R.raw.tttt,
            R.raw.ttttt,
            R.raw.tttttt,
            R.raw.ttttttt,
            R.raw.tttttttt,
            R.raw.ttttttttt,
            R.raw.tttttttttt,
            R.raw.m,
            R.raw.mm,
            R.raw.mmm,
            R.raw.mmmm,
            R.raw.mmmmm,
            R.raw.mmmmmm,
            R.raw.mmmmmmm,
            R.raw.mmmmmmmm,
            R.raw.mmmmmmmmm,
            R.raw.mmmmmmmmmm,
            R.raw.v,
            R.raw.vv,
            R.raw.vvv,
            R.raw.vvvv,
            R.raw.vvvvv,
            R.raw.vvvvvv,
            R.raw.vvvvvvv,
            R.raw.vvvvvvvv,
            R.raw.vvvvvvvvv,
            R.raw.vvvvvvvvvv,
            R.raw.u,
            R.raw.uu,
            R.raw.uuu,
            R.raw.uuuu,
            R.raw.uuuuu,
            R.raw.uuuuuu,
            R.raw.uuuuuuu,
            R.raw.uuuuuuuu,
            R.raw.uuuuuuuuu,
            R.raw.uuuuuuuuuu,
            R.raw.f,
            R.raw.ff,
            R.raw.fff,
            R.raw.ffff,
            R.raw.fffff,
            R.raw.ffffff,
            R.raw.fffffff,
            R.raw.ffffffff,
            R.raw.fffffffff,
            R.raw.ffffffffff,
            R.raw.w,
            R.raw.ww,
            R.raw.www,
            R.raw.wwww,
            R.raw.wwwww,
            R.raw.wwwwww,
            R.raw.wwwwwww,
            R.raw.wwwwwwww,
            R.raw.wwwwwwwww,
            R.raw.wwwwwwwwww,
            R.raw.d,
            R.raw.dd,
            R.raw.ddd,
            R.raw.dddd,
            R.raw.ddddd,
            R.raw.dddddd,
            R.raw.ddddddd,
            R.raw.dddddddd,
            R.raw.ddddddddd,
            R.raw.dddddddddd,
            R.raw.h,
            R.raw.hh,
            R.raw.hhh,
            R.raw.hhhh,
            R.raw.hhhhh,
            R.raw.hhhhhh,
            R.raw.hhhhhhh,
            R.raw.hhhhhhhh,
            R.raw.hhhhhhhhh,
            R.raw.hhhhhhhhhh,
            R.raw.y,
            R.raw.yy,
            R.raw.yyy,
            R.raw.yyyy,
            R.raw.yyyyy,
            R.raw.yyyyyy,
            R.raw.yyyyyyy,
            R.raw.yyyyyyyy,


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true); // show or hide the default home button
        actionBar.setIcon(R.mipmap.ic_launcher);
        // The ads SDK is initialised before the banner in adView1 sends its first request.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView adView = findViewById(R.id.adView1);
        AdRequest ads = new AdRequest.Builder().build();
        adView.loadAd(ads);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        listView = findViewById(R.id.listView2);
        seekBar = findViewById(R.id.seekBar);
        btn_play = findViewById(R.id.btn_play);
        btn_pause = findViewById(R.id.btn_pause);
        btn_stop = findViewById(R.id.btn_stop);
        tvTitle = findViewById(R.id.tvTitle);
        tvCurrentTime = findViewById(R.id.tvCurrentTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);

        // Builds one row per index; see the note on Photos for the length rule.
        for (int i = 0; i < Photos.length; i++) {
            listitems.add(new listitem(Titles[i], Photos[i], MP3Sounds[i]));
        }
        listAdapter ca = new listAdapter(listitems);
        listView.setAdapter(ca);
        sound.release();
        // MediaPlayer.create returns a player that is already prepared, so btn_play can start it
        // directly.
        sound = MediaPlayer.create(MainActivity1.this, MP3Sounds[0]);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row as selected.
                view.setSelected(true);
                // The current player is stopped, reset and, once its polling thread has ended,
                // released before the field is pointed at a new one, so the old track goes silent
                // first.
                sound.stop();
                sound.reset();
                waitForPolling();
                sound.release();
                // listitems was filled in array order, so this position also selects
                // MP3Sounds[position].
                sound = MediaPlayer.create(MainActivity1.this, listitems.get(position).sound);
                tvTitle.setText(listitems.get(position).getTitle());
                // Sets the seekbar maximum to the new duration and refreshes the labels; the
                // progress still holds the previous track's position until the first poll
                // overwrites it.
                SoundTime();
                // A player fresh from MediaPlayer.create is prepared but not started, so this
                // branch runs on each tap.
                if (!sound.isPlaying()) {
                    // Polls the position every 100 ms and mirrors it on the seekbar until it
                    // reaches the duration or playback stops. For example, a 30000 ms track gives
                    // about 300 updates.
                    th = new Thread() {
                        @Override

                        public void run() {
                            // Duration and position are in milliseconds, so the seekbar's range is
                            // the track length in ms.
                            int totaltime = sound.getDuration();
                            seekBar.setMax(totaltime);
                            int currenttime = 0;
                            // The loop ends when the position reaches the duration, or when pause,
                            // stop, a row tap or onDestroy makes isPlaying false; waitForPolling
                            // relies on that exit.
                            while (currenttime < totaltime && sound.isPlaying()) {
                                try {
                                    sleep(100);
                                    currenttime = sound.getCurrentPosition();
                                    seekBar.setProgress(currenttime);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                        }


                    };
                    // The player starts before the thread so that isPlaying is already true at the
                    // first loop check; in the other order the loop could exit at once and the
                    // seekbar would not move.
                    sound.start();
                    th.start();
                }
            }
        });
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when the player is stopped or paused, so repeated taps during playback
                // do not start a second poller.
                if (!sound.isPlaying()) {
                    // The player is not playing here, so the previous poller leaves its loop after
                    // its current sleep and the join returns.
                    waitForPolling();
                    th = new Thread() {
                        @Override

                        public void run() {
                            int totaltime = sound.getDuration();
                            seekBar.setMax(totaltime);
                            int currenttime = 0;
                            while (currenttime < totaltime && sound.isPlaying()) {
                                try {
                                    sleep(100);
                                    currenttime = sound.getCurrentPosition();
                                    seekBar.setProgress(currenttime);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                        }


                    };
                    // Resumes from the paused position, or from the start after stop or a fresh
                    // row tap.
                    sound.start();
                    th.start();
                }
            }
        });
        // Stop, unlike pause, stops the player, which is then prepared again so that play and the
        // seekbar work without a row tap.
        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After stop the player is in the Stopped state, where start is not allowed until
                // prepare runs again; the poller ends because isPlaying turns false.
                sound.stop();
                try {
                    // prepare runs synchronously. If it throws IOException, the trace is printed
                    // and the player stays unprepared until a row tap replaces it.
                    sound.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        btn_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause keeps the position, so play resumes there; the poller exits at its next
                // check, and play starts a new one.
                sound.pause();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is true only for drags, so the poller's own setProgress calls do not
                // trigger seeks.
                if (fromUser) {
                    sound.seekTo(progress);
                }
                // Runs for both drags and poller updates, so the time labels follow the seekbar.
                SoundTime();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Syncs the seekbar maximum with the player's duration, then writes total and current times
     * from the seekbar's max and progress, in whole seconds truncated by integer division.
     */
    private void SoundTime() {

        seekBar.setMax(sound.getDuration());
        // For example, a 125400 ms track gives totalseconds 125, totalmin 2 and totalsec 5, and
        // the label below then reads "5 : 2", seconds before minutes.
        int totalseconds = seekBar.getMax() / 1000;
        int totalmin = totalseconds / 60;
        int totalsec = totalseconds % 60;

        // The current time comes from the seekbar's progress, not from the player, so it shows
        // whatever the poller or a drag last set.
        int currentseconds = seekBar.getProgress() / 1000;
        int currentmin = currentseconds / 60;
        int currentsec = currentseconds % 60;


        tvTotalTime.setText(totalsec + " : " + totalmin);
        tvCurrentTime.setText(currentsec + " : " + currentmin);
    }

    /**
     * Waits for the polling thread, which ends at its next poll once the player is not playing.
     */
    private void waitForPolling() {
        if (th != null) {
            try {
                // join blocks the calling UI thread until the poller ends. Each caller first stops
                // or resets the player, or checks that it is not playing, so the loop can exit.
                th.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stop, wait and release run in that order, so the poller has exited before the player it
        // reads is freed.
        super.onDestroy();
        sound.stop();
        waitForPolling();
        sound.release();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main1, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    /**
     * Adapter over the shared listitems list; each row shows the item's title and image.
     */
    class listAdapter extends BaseAdapter {
        ArrayList<listitem> lis = new ArrayList<>();

        public listAdapter(ArrayList<listitem> lis) {
            // Keeps the caller's list reference, so the adapter reads the same list as the
            // activity.
            this.lis = lis;
        }

        @Override
        public int getCount() {
            return lis.size();
        }

        @Override
        public Object getItem(int position) {
            return lis.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a fresh row rather than reusing convertView.
            View row = getLayoutInflater().inflate(R.layout.row_itme, null);
            ImageView imageView = row.findViewById(R.id.imageView);
            TextView textView = row.findViewById(R.id.textView_title);
            textView.setText(lis.get(position).getTitle());
            // Picasso loads the item's drawable resource id into the row's image.
            Picasso.with(MainActivity1.this).load(lis.get(position).getImg()).into(imageView);

            return row;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {


            // Opens the main activity, stops playback, then finishes this activity through
            // super.onBackPressed, which bypasses this class's own onBackPressed override.
            case R.id.item:
                startActivity(new Intent(MainActivity1.this, MainActivity.class));
                sound.stop();
                Toast.makeText(getApplicationContext(), "القائمة الرئيسية", Toast.LENGTH_SHORT).show();
                // Passes the back event to the StartApp SDK before the activity finishes.
                StartAppAd.onBackPressed(this);
                super.onBackPressed();

                return true;
            // Shows Popmenuclass as a dialog through the framework FragmentManager, which matches
            // its android.app.DialogFragment base.
            case R.id.item4:
                FragmentManager fragmentManager = getFragmentManager();
                Popmenuclass menu = new Popmenuclass();
                menu.show(fragmentManager, null);

                return true;
            case R.id.item2:
                // Opens an email draft with a preset subject through a mailto URI, handled by any
                // app that accepts ACTION_VIEW for it.
                Uri uri = Uri.parse("mailto:developer@example.com?subject=  new صوتيات الرابع  ");
                Intent izan = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(izan);
                return true;
            case R.id.item6:
                // Opens the developer's store page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example-Developer")));
                return true;
            case R.id.item10:
                // Opens the privacy policy page.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://english4.example/privacy-policy")));
                return true;
            case R.id.item1:
                try {
                    // Shares a text with the store link through the system chooser. Any exception
                    // is caught, so the item is still reported as handled.
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, " انكليزي 4 ");
                    i.putExtra(Intent.EXTRA_TEXT, "\n صوتيات الرابع    \n\n" + "https://play.google.com/store/apps/details?id=com.example.english4");
                    startActivity(Intent.createChooser(i, "اختار "));
                } catch (Exception e) {
                    e.toString();
                }
                return true;
            case R.id.item5:
                // finishAffinity finishes this activity and those below it in the same task; the
                // player is stopped here but released only when onDestroy runs.
                finishAffinity();
                sound.stop();
                Toast.makeText(getApplicationContext(), "اتمنى التطبيق نال اعجابكم ", Toast.LENGTH_SHORT).show();

                return true;
            default:
                // Other ids, such as the home button, get the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(MainActivity1.this, MainActivity.class));
        sound.stop();

        Toast.makeText(getApplicationContext(), "القائمة الرئيسية", Toast.LENGTH_SHORT).show();
    }
}
