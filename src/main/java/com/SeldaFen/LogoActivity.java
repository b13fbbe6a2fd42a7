/*
 * Shows the full-screen landscape start screen, restores the sound, music and guest-button states
 * from stored settings, and opens the next screen when a login button is released. At creation it
 * asks the Wyx SDK for user info, and only a non-empty reply lets either login button proceed;
 * until then both show a network dialog that leads to the wireless settings and ends the process.
 * Stored values reach the views by posting Messages to three Handlers, with the value itself
 * carried in the what field. The public statics main and util are set in onCreate, so they are
 * null until an instance has been created. finishAll and exit close every registered activity.
 */
package com.SeldaFen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.weiyouxi.android.sdk.Wyx;
import com.weiyouxi.android.sdk.util.WyxAsyncRunner;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Start screen with two login buttons, sound and music toggles, and an exit prompt on the back
 * key. Settings are kept through SharedPreferencesUtils under "setting_name". Keys used: is_state
 * for sound, is_state1 for music, is_state2 for the guest button, is_state5 for the first-run flag.
 */
public class LogoActivity extends Activity implements
        android.view.View.OnClickListener {

    /**
     * Each LogoActivity adds itself in onCreate; finishAll finishes every entry and then empties
     * the list.
     */
    public static LinkedList<Activity> sAllActivitys = new LinkedList<Activity>();

    ImageView guestlogin = null;

    ImageView sinalogin = null;

    public MediaPlayer mplay;

    /**
     * Static music toggle: 1 shows the music_x image and 0 the music_o image, and onClick flips it
     * on each tap of im2.
     */
    public static int music = 0;

    /**
     * Static sound toggle, kept the same way as music but shown on im1 and stored under is_state.
     */
    public static int sound = 0;

    public int count = 0;

    public ImageView im1, im2;

    /**
     * Opened on the "setting_name" preferences in onCreate; being static, it holds the instance
     * made by the most recent onCreate.
     */
    public static SharedPreferencesUtils util;

    int sdkVersion;

    /**
     * Set to the newest instance in onCreate; the login paths use it as the context of the intents
     * they start.
     */
    public static LogoActivity main = null;

    /**
     * 0 after the guest path, 1 after a Wyx login that reports success; it is set before the next
     * screen is started.
     */
    public static int sina_login = 0;

    /**
     * whatsNewSeen is reread from the settings at each login; networkReachable is set only by the
     * showUserInfo callback and is not cleared anywhere in this class.
     */
    public boolean whatsNewSeen, networkReachable;

    /**
     * Applies a sound state: what 0 only shows sound_o, while what 1 and 2 set sound to 1 or 0,
     * show the matching image and store the value under is_state. Any other what value changes
     * nothing.
     */
    Handler mhandler = new Handler()

    {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                im1.setBackgroundResource(R.drawable.sound_o);
            }
            if (msg.what == 1) {
                LogoActivity.sound = 1;
                im1.setBackgroundResource(R.drawable.sound_x);
                util.commitInt("is_state", LogoActivity.sound);
            }

            else if (msg.what == 2) {
                LogoActivity.sound = 0;
                im1.setBackgroundResource(R.drawable.sound_o);
                util.commitInt("is_state", LogoActivity.sound);

            }
        }
    };

    

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them afterwards
        // makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        main = this;
        // util must exist before the Messages posted at the end of onCreate are handled, because
        // the handlers write through it.
        util = new SharedPreferencesUtils(this, "setting_name");
        setContentView(R.layout.main);
        sAllActivitys.add(this);
        sdkVersion = Build.VERSION.SDK_INT;
        // The SDK is initialised here before showUserInfo is called on it.
        Wyx.getInstance().init(this, "YOUR_APP_KEY",
                "YOUR_APP_SECRET", "YOUR_APP_ID");
        Wyx.getInstance().showUserInfo("YOUR_USER_ID",
                new WyxAsyncRunner.RequestListener() {
                    // Any non-empty response marks the network as reachable. Until that response
                    // arrives, and also if it is empty, networkReachable stays false and both
                    // buttons show the network dialog instead.
                    public void onComplete(String response) {
                        if (!response.equals(""))
                            networkReachable = true;
                    }
                });
        guestlogin = (ImageView) findViewById(R.id.bt_qugame);
        sinalogin = (ImageView) findViewById(R.id.bt_sinalogin);
        guestlogin.setOnTouchListener(new View.OnTouchListener() {

            // Down shows the pressed image, and up restores it and acts. Returning true consumes
            // the touch, so the click listener set on the guest button later is never reached.
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    guestlogin.setBackgroundResource(R.drawable.quite_2);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    guestlogin.setBackgroundResource(R.drawable.quite_1);
                    if (networkReachable) {
                        // Read at each release, so the value stored at the moment of the tap
                        // decides the target: true opens SeldaFen, while false or no stored value
                        // opens TestWeiXinWhatsNewActivity.
                        whatsNewSeen = util.getBoolean("is_state5", false);
                        sina_login = 0;
                        if (whatsNewSeen) {
                            Intent intent = new Intent();
                            intent.setClass(LogoActivity.main, SeldaFen.class);
                            LogoActivity.this.startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(LogoActivity.main,
                                    TestWeiXinWhatsNewActivity.class);
                            LogoActivity.this.startActivity(intent);
                        }
                    } else {
                        // Built with one neutral button; the dialog text is fixed and not taken
                        // from any state.
                        new AlertDialog.Builder(LogoActivity.this)
                                .setTitle("\u7f51\u7edc\u6545\u969c")
                                .setMessage(
                                        "\u60a8\u5f53\u524d\u7684\u7f51\u7edc\u6709\u70b9\u4e0d\u7ed9\u529b\u554a\uff01\n\u8bf7\u5148\u9000\u51fa\u6e38\u620f\uff0c\u5230\u7f51\u7edc\u8bbe\u7f6e\u91cc\u67e5\u770b\u4e00\u4e0b\u5427!")
                                .setNeutralButton("\u786e\u8ba4",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                // The wireless settings screen is requested first,
                                                // then this activity finishes and System.exit(0)
                                                // ends the process.
                                                startActivityForResult(
                                                        new Intent(
                                                                Settings.ACTION_WIRELESS_SETTINGS),
                                                        1);
                                                LogoActivity.this.finish();
                                                System.exit(0);
                                            }
                                        }).create().show();
                    }
                }

                return true;
            }

        });

        sinalogin.setOnTouchListener(new View.OnTouchListener() {

            // Same press handling as guestlogin. Consuming the touch also bypasses the click
            // listener set on sinalogin.
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sinalogin.setBackgroundResource(R.drawable.sina_2);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    sinalogin.setBackgroundResource(R.drawable.sina_1);
                    if (networkReachable) {
                        // The SDK reports the login result to this Handler: what 1 is treated as
                        // success and any other value shows a failure toast without leaving this
                        // screen.
                        Wyx.getInstance().openLoginWebView(
                                new Handler() {
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        switch (msg.what) {
                                            case 1:
                                                whatsNewSeen = util.getBoolean("is_state5",
                                                        false);
                                                sina_login = 1;
                                                if (whatsNewSeen) {
                                                    // Storing 3 in is_state2 makes the next onCreate
                                                    // hide the guest button through mhandler2.
                                                    util.commitInt("is_state2", 3);
                                                    Intent intent = new Intent();
                                                    intent.setClass(LogoActivity.main,
                                                            SeldaFen.class);
                                                    LogoActivity.main
                                                            .startActivity(intent);
                                                } else {
                                                    sina_login = 1;
                                                    Intent intent = new Intent();
                                                    intent.setClass(LogoActivity.main,
                                                            TestWeiXinWhatsNewActivity.class);
                                                    LogoActivity.this
                                                            .startActivity(intent);
                                                }
                                                break;

                                            default:
                                                Toast.makeText(LogoActivity.main,
                                                        "登陆失败", Toast.LENGTH_LONG)
                                                        .show();
                                                break;
                                        }
                                    }

                                });

                    } else {
                        new AlertDialog.Builder(LogoActivity.this)
                                .setTitle("\u7f51\u7edc\u6545\u969c")
                                .setMessage(
                                        "\u60a8\u5f53\u524d\u7684\u7f51\u7edc\u6709\u70b9\u4e0d\u7ed9\u529b\u554a\uff01\n\u8bf7\u5148\u9000\u51fa\u6e38\u620f\uff0c\u5230\u7f51\u7edc\u8bbe\u7f6e\u91cc\u67e5\u770b\u4e00\u4e0b\u5427!")
                                .setNeutralButton("\u786e\u8ba4",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                startActivityForResult(
                                                        new Intent(
                                                                Settings.ACTION_WIRELESS_SETTINGS),
                                                        1);
                                                LogoActivity.this.finish();
                                                System.exit(0);
                                            }
                                        }).create().show();
                    }
                }
                return true;
            }

        });

        // im1 is the sound toggle and im2 the music toggle, as onClick handles them.
        im1 = (ImageView) findViewById(R.id.imageView1);
        im2 = (ImageView) findViewById(R.id.imageView2);
        sinalogin.setOnClickListener(this);
        guestlogin.setOnClickListener(this);
        im1.setOnClickListener(this);
        im2.setOnClickListener(this);
        // Each stored value is posted with itself as what, so it is applied by a handler after
        // onCreate returns, on the main thread. For example, a stored is_state of 1 posts what 1,
        // which sets sound to 1, shows sound_x and writes 1 back.
        Message msg = new Message();

        // The default is the current static sound, so on a first run with nothing stored the
        // posted value is 0 and only the sound_o image is set.
        msg.what = util.getInt("is_state", LogoActivity.sound);

        mhandler.sendMessage(msg);

        Message msg1 = new Message();

        // With nothing stored, the current static music is posted; a stored 0, 1 or 2 restores the
        // music image as in mhandler1.
        msg1.what = util.getInt("is_state1", LogoActivity.music);

        mhandler1.sendMessage(msg1);

        Message msg2 = new Message();

        // The default 1 leaves the guest button visible; only a stored 3 hides it.
        msg2.what = util.getInt("is_state2", 1);

        mhandler2.sendMessage(msg2);

    }

    /**
     * Applies a music state the same way mhandler does for sound, storing under is_state1; what 3
     * instead acts on the guest button.
     */
    Handler mhandler1 = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                im2.setBackgroundResource(R.drawable.music_o);
            }
            if (msg.what == 1) {
                LogoActivity.music = 1;
                im2.setBackgroundResource(R.drawable.music_x);

                util.commitInt("is_state1", LogoActivity.music);

            }

            else if (msg.what == 2) {
                LogoActivity.music = 0;
                im2.setBackgroundResource(R.drawable.music_o);

                util.commitInt("is_state1", LogoActivity.music);

            } else if (msg.what == 3) {

                // what 3 shows the guest button. It is reached only if is_state1 holds 3.
                guestlogin.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Only what 3 acts here; View.GONE also removes the button's space from the layout, unlike
     * INVISIBLE.
     */
    Handler mhandler2 = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 3) {
                guestlogin.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Each tap of im1 or im2 flips its toggle through the matching handler. Worked example for
     * sound starting at 0: the first tap makes it 1, plays the changecolor clip and posts 1, so
     * sound_x is shown and 1 is stored; the second tap makes it 2 and posts 2, which resets sound
     * to 0 and stores 0; the third tap makes it 1 again.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView1:

                sound++;

                if (sound == 1) {
                    // A new MediaPlayer is created on each such tap, and the field points at the
                    // newest one; the previous one is released first.
                    if (mplay != null)
                        mplay.release();
                    mplay = MediaPlayer.create(this, R.raw.changecolor);
                    mplay.start();
                    Message msg = new Message();
                    msg.what = 1;
                    mhandler.sendMessage(msg);
                }

                else {
                    Message msg = new Message();
                    msg.what = 2;
                    mhandler.sendMessage(msg);

                }

                break;

            case R.id.imageView2:

                // Music taps share mplay with sound taps, so turning one toggle on releases a clip
                // the other one may still be playing.
                music++;

                if (music == 1) {
                    if (mplay != null)
                        mplay.release();
                    mplay = MediaPlayer.create(this, R.raw.changecolor);
                    mplay.start();
                    Message msg = new Message();
                    msg.what = 1;
                    mhandler1.sendMessage(msg);
                }

                else {
                    Message msg = new Message();
                    msg.what = 2;
                    mhandler1.sendMessage(msg);
                }

                break;
        }

    }

    /**
     * For the first back press, returning false without calling super keeps the default back
     * handling from starting on key down; onKeyUp shows the exit dialog instead.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {

            // 여기에 백버튼 이벤트
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Returning false without calling super stops the default back action, so the activity
        // stays open until the dialog's positive button ends it. The neutral button has no
        // listener and only closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 안드로이드 백버튼
                                                // 키코드값
            AlertDialog.Builder m_ab = new AlertDialog.Builder(this)
                    .setTitle("\u786e\u8ba4\u9000\u51fa")
                    .setMessage("\u786e\u5b9a\u9000\u51fa\u5417\uff1f")
                    .setCancelable(false) // 버튼으로만 종료하게끔
                    .setPositiveButton("\u786e\u8ba4",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {

                                    LogoActivity.this.finish();
                                    System.exit(0);
                                }
                            }).setNeutralButton("\u5426", null);
            m_ab.show();
            return false;
        }

        else
            return super.onKeyUp(keyCode, event);
    }

    /**
     * Writes a newly allocated 16-byte array to login.dat in the app's private files folder,
     * replacing any earlier content; errors are logged through MyLog rather than thrown.
     */
    public void SaveConfigFile() {
        try {
            FileOutputStream fos = openFileOutput("login.dat", MODE_WORLD_READABLE);

            byte[] bTemp = new byte[16];

            fos.write(bTemp);
            fos.close();
        } catch (FileNotFoundException e) {
            MyLog.d("SeldaFen", e.toString());
        } catch (Exception e) {
            MyLog.d("SeldaFen", e.toString());
        }
    }

    /**
     * Reads login.dat into a buffer sized by fis.available(); a missing file or a read error is
     * logged through MyLog rather than thrown.
     */
    public void LoadConfigFile() {

        try {
            FileInputStream fis = openFileInput("login.dat");
            byte[] data = new byte[fis.available()];

            while (fis.read(data) != -1) {

            }

            fis.close();

        } catch (FileNotFoundException e) {
            MyLog.d("SeldaFen", e.toString());
        } catch (Exception e) {
            MyLog.d("SeldaFen", e.toString());
        }
    }

    /**
     * Finishes each registered activity, then clears the list so the finished activities are no
     * longer referenced here.
     */
    public static void finishAll() {
        Iterator<Activity> i = sAllActivitys.iterator();
        while (i.hasNext()) {
            Activity act = i.next();
            act.finish();
        }
        sAllActivitys.clear();
    }

    /**
     * Finishes every registered activity first, then ends the whole process with System.exit(0).
     */
    public static void exit() {
        finishAll();
        System.exit(0);
    }
}
