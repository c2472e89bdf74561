/*
 * Tests the radio feature from the station list down to RadioService's player, notification, media
 * session and audio focus handling. The shared base clears the RadioManager and AdsManager statics
 * before each test and stops the service afterwards, so each test stores the service it builds in
 * the service field. Streams come from the local server AppHarness starts on port 8765. Statuses
 * travel as strings: the service keeps the current one in playbackStatus and MainActivity receives
 * them through onEvent, so the tests compare the strings directly.
 */
package com.sydenex.hablarcondios;

import static com.sydenex.hablarcondios.AppHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.hablarcondios.activities.MainActivity;
import com.sydenex.hablarcondios.player.RadioManager;
import com.sydenex.hablarcondios.player.RadioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.List;

import ads.AdsManager;
import app.content.RadioFragment;
import app.content3.AppState;

@RunWith(RobolectricTestRunner.class)
public class RadioTest extends LaunchedAppTest {
    /**
     * The .mp3 suffix matters: the resume-position test shows only such URLs seek to the stored
     * position.
     */
    static final String STREAM = "http://127.0.0.1:8765/stream/station.mp3";
    /**
     * Prefix of the service's action strings; action() appends a name to it.
     */
    static final String P = "com.sydenex.hablarcondios.player.";
    static final String PLAYING = "PlaybackStatus_PLAYING", PAUSED = "PlaybackStatus_PAUSED", IDLE = "PlaybackStatus_IDLE";
    private final Application app = RuntimeEnvironment.getApplication();

    private int image() {
        // Gives the resource id the play button's drawable was created from, so the icon can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) main.findViewById(R.id.playTrigger)).getDrawable()).getCreatedFromResId();
    }

    private View subPlayer() {
        return main.findViewById(R.id.sub_player);
    }

    private Notification.Action[] actions() {
        // The service's notification is looked up under id 555; as the tests below show, action 0
        // is play or pause and action 1 is stop.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(555).actions;
    }

    private String notified(int action) {
        // The PendingIntent's saved intent carries the action the button would send to the
        // service.
        return shadowOf(actions()[action].actionIntent).getSavedIntent().getAction();
    }

    // Options menu radio -> stations by id -> tap -> RadioService plays; mini player, buttons, error toast
    @Test
    public void stationPlaysFromRadioScreen() throws Exception {
        main = AppHarness.launch();
        // Robolectric does not create bound services: the created one is handed to whoever binds
        service = Robolectric.buildService(RadioService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioService.class), service.onBind(null));
        shadowOf(main).clickMenuItem(R.id.radio);
        idleUntil(() -> true);
        RecyclerView list = ((RadioFragment) main.getSupportFragmentManager().findFragmentByTag("RadioFragment")).stationList;
        int exactly = View.MeasureSpec.EXACTLY;
        // The list is measured and laid out by hand at 480 by 2000 pixels, because RecyclerView
        // creates rows only during layout; without this getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly));
        list.layout(0, 0, 480, 2000);
        assertEquals(3, list.getChildCount());
        String[] names = {"First", "Second", "Third"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i] + " Station", ((TextView) list.getChildAt(i).findViewById(R.id.radio_name)).getText().toString());
        }
        list.getChildAt(0).performClick();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        assertEquals("started, then bound", 2, started.size());
        assertEquals(RadioService.class.getName(), started.get(0).getComponent().getClassName());
        // Waits until RadioManager holds the very service the test created and that service plays,
        // so the rest of the test acts on the same player.
        assertTrue(idleUntil(() -> RadioManager.service == service && service.isPlaying()));
        Dialog hud = ShadowDialog.getLatestDialog();
        assertNotNull("progress overlay shown while loading", hud);
        // The overlay was created while the stream loaded and is dismissed once it plays.
        assertFalse(hud.isShowing());
        assertEquals(View.VISIBLE, subPlayer().getVisibility());
        assertEquals("First Station", ((TextView) main.findViewById(R.id.channel_title)).getText().toString());
        ImageView logo = main.findViewById(R.id.iv_channel_thumbnail);
        assertTrue("logo", idleUntil(() -> logo.getDrawable() != null));
        // While playing, the button shows ic_pause, the action it would take next.
        assertEquals(R.drawable.ic_pause, image());

        View play = main.findViewById(R.id.playTrigger);
        play.performClick();
        // Pause is checked without waiting, so it updates the status at once, while resuming needs
        // idleUntil.
        assertEquals(PAUSED, service.playbackStatus);
        assertEquals(R.drawable.ic_play, image());
        play.performClick();
        assertTrue(idleUntil(service::isPlaying));
        assertEquals(R.drawable.ic_pause, image());
        main.findViewById(R.id.stopTrigger).performClick();
        assertEquals(View.GONE, subPlayer().getVisibility());
        // Stop hides the mini player and also clears the shared AppState flag.
        assertFalse(AppState.instance.playerStarted);

        // The third station gives the no_stream error, which ends with the mini player hidden and
        // the play icon.
        list.getChildAt(2).performClick();
        String noStream = main.getString(R.string.no_stream);
        assertTrue("error toast", idleUntil(() -> noStream.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(idleUntil(() -> subPlayer().getVisibility() == View.GONE));
        assertEquals(R.drawable.ic_play, image());
    }

    // onEvent: overlay, play image, toast and mini player for each status; the literal image ids are ic_pause / ic_play
    @Test
    public void onEventForEachStatus() throws Exception {
        // Pins both drawable ids to literal values, so a change in the generated resource ids
        // fails here first.
        assertEquals(0x7f080109, R.drawable.ic_pause);
        assertEquals(0x7f08010c, R.drawable.ic_play);
        main = AppHarness.launch();
        // Made visible first so the test can show that PAUSED leaves it visible.
        subPlayer().setVisibility(View.VISIBLE);
        main.onEvent("PlaybackStatus_LOADING");
        Dialog hud = ShadowDialog.getLatestDialog();
        // LOADING shows the overlay and sets the play icon.
        assertTrue(hud.isShowing());
        assertEquals(R.drawable.ic_play, image());
        main.onEvent(PLAYING);
        main.onEvent(PAUSED);
        assertEquals(R.drawable.ic_play, image());
        assertEquals(View.VISIBLE, subPlayer().getVisibility());
        main.onEvent("PlaybackStatus_LOADING");
        main.onEvent("PlaybackStatus_ERROR");
        // ERROR after LOADING dismisses the overlay and shows the no_stream toast.
        assertFalse(hud.isShowing());
        assertEquals(main.getString(R.string.no_stream), ShadowToast.getTextOfLatestToast());
        // Both STOPPED and IDLE hide the mini player and clear playerStarted; each pass restores
        // both first so each status is seen to do it on its own.
        for (String stop : new String[]{"PlaybackStatus_STOPPED", IDLE}) {
            subPlayer().setVisibility(View.VISIBLE);
            AppState.instance.playerStarted = true;
            main.onEvent(stop);
            assertEquals(View.GONE, subPlayer().getVisibility());
            assertFalse(AppState.instance.playerStarted);
        }
    }

    // RadioService: player states to statuses, and the foreground notification's play/pause/stop actions
    @Test
    public void statusMappingAndNotification() {
        service = Robolectric.buildService(RadioService.class).create().get();
        // A new service starts IDLE and already runs in the foreground with a notification whose
        // first action is play.
        assertEquals(IDLE, service.playbackStatus);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(P + "ACTION_PLAY", notified(0));
        assertEquals(P + "ACTION_STOP", notified(1));
        // The stop action is delivered to the service, not to an activity or receiver.
        assertTrue(shadowOf(actions()[1].actionIntent).isService());
        // Player state 2 maps to LOADING; 3 maps to PAUSED or PLAYING according to the player's
        // playWhenReady; 1 maps to IDLE; 4 maps to STOPPED; 7 leaves PLAYING as it was.
        service.playerListener.onPlaybackStateChanged(2);
        assertEquals("PlaybackStatus_LOADING", service.playbackStatus);
        service.playerListener.onPlaybackStateChanged(3);
        assertEquals(PAUSED, service.playbackStatus);
        service.player.setPlayWhenReady(true);
        service.playerListener.onPlaybackStateChanged(3);
        assertEquals(PLAYING, service.playbackStatus);
        // Once PLAYING, the first action becomes pause, with the pause title.
        assertEquals(P + "ACTION_PAUSE", notified(0));
        assertEquals(app.getString(R.string.action_pause), actions()[0].title.toString());
        service.playerListener.onPlaybackStateChanged(7);
        assertEquals(PLAYING, service.playbackStatus);
        service.playerListener.onPlaybackStateChanged(1);
        assertEquals(IDLE, service.playbackStatus);
        assertEquals("IDLE leaves the notification", P + "ACTION_PAUSE", notified(0));
        service.playerListener.onPlaybackStateChanged(4);
        assertEquals("PlaybackStatus_STOPPED", service.playbackStatus);
        // STOPPED, unlike IDLE, rebuilds the notification so its first action is play again.
        assertEquals(P + "ACTION_PLAY", notified(0));
    }

    // onStartCommand: the notification's actions play, pause and stop; no action or a denied focus do nothing / stop
    @Test
    public void startCommandActions() {
        service = Robolectric.buildService(RadioService.class).create().get();
        // The play, pause and stop actions reach the player through the media controller, so it is
        // rerouted before any action is sent.
        routeTransportControls();
        service.play(STREAM);
        assertTrue(idleUntil(service::isPlaying));
        // An intent with a known action returns START_STICKY.
        assertEquals(RadioService.START_STICKY, service.onStartCommand(action("ACTION_PAUSE"), 0, 1));
        assertTrue(idleUntil(() -> PAUSED.equals(service.playbackStatus)));
        service.onStartCommand(action("ACTION_PLAY"), 0, 2);
        assertTrue(idleUntil(service::isPlaying));
        // An intent without an action returns START_NOT_STICKY and leaves playback running; a null
        // intent returns START_STICKY.
        assertEquals(RadioService.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 3));
        assertTrue(service.isPlaying());
        assertEquals(RadioService.START_STICKY, service.onStartCommand(null, 0, 4));
        service.onStartCommand(action("ACTION_STOP"), 0, 5);
        assertTrue(idleUntil(() -> IDLE.equals(service.playbackStatus)));
        // Stop leaves the foreground as well as setting IDLE.
        assertTrue(shadowOf(service).isForegroundStopped());

        service.play(STREAM);
        assertTrue(idleUntil(service::isPlaying));
        // With the next focus request refused, the play action gives up: it returns
        // START_NOT_STICKY and the status ends IDLE although it was playing.
        shadowOf(app.getSystemService(AudioManager.class)).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertEquals(RadioService.START_NOT_STICKY, service.onStartCommand(action("ACTION_PLAY"), 0, 6));
        assertEquals(IDLE, service.playbackStatus);
    }

    /** Plays the platform's media-session service, absent here: the session controller's play/pause/stop reach the session callback. */
    private void routeTransportControls() {
        // The session token's binder is swapped for a proxy built on the same interfaces.
        Object token = service.mediaSession.getSessionToken().getToken();
        Object platform = ReflectionHelpers.getField(token, "mBinder");
        Object callback = ReflectionHelpers.getField(service.mediaSession.getMediaSession(), "mCbStub");
        // The proxy forwards every method to the original binder except play, pause and stop,
        // which it sends to the session callback stub's onPlay, onPause or onStop with the first
        // argument and two zero ints.
        ReflectionHelpers.setField(token, "mBinder", Proxy.newProxyInstance(platform.getClass().getClassLoader(),
                platform.getClass().getInterfaces(), (proxy, m, args) -> !m.getName().matches("play|pause|stop") ? m.invoke(platform, args)
                        : callback.getClass().getMethod("on" + m.getName().substring(0, 1).toUpperCase() + m.getName().substring(1),
                                String.class, int.class, int.class).invoke(callback, args[0], 0, 0)));
        // Built after the swap so its calls go through the proxy, and stored in the service so the
        // service's own transport calls take this route.
        service.mediaController = new MediaControllerCompat(service, service.mediaSession.getSessionToken()).getTransportControls();
    }

    private Intent action(String name) {
        // An explicit intent naming the service with a prefixed action, the same shape the
        // notification buttons send.
        return new Intent(app, RadioService.class).setAction(P + name);
    }

    // Audio focus loss/duck/gain, becoming-noisy pause, and the resume position kept for mp3 URLs only
    @Test
    public void focusNoisyAndResumePosition() {
        service = Robolectric.buildService(RadioService.class).create().get();
        service.play(STREAM);
        assertTrue(idleUntil(service::isPlaying));
        // Ducking lowers the volume to 0.1 without pausing.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, service.player.volume, 0f);
        // A transient loss pauses; a duck that follows still sets the volume.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(PAUSED, service.playbackStatus);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, service.player.volume, 0f);
        // Regaining focus restores the volume to 0.8 and resumes playback.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(0.8f, service.player.volume, 0f);
        assertTrue(idleUntil(service::isPlaying));
        // A permanent loss ends in IDLE, not PAUSED.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(IDLE, service.playbackStatus);

        service.play(STREAM);
        assertTrue(idleUntil(service::isPlaying));
        // The becoming-noisy broadcast reaches the receiver the running service listens with and
        // pauses playback.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertTrue(idleUntil(() -> PAUSED.equals(service.playbackStatus)));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Pausing stores the position in the default preferences under resume_stream_position.
        assertTrue("pause keeps the position", prefs.getInt("resume_stream_position", -1) >= 0);

        // A large stored position shows which URLs seek to it: the .aac stream starts below it,
        // and the .mp3 stream at or beyond it.
        prefs.edit().putInt("resume_stream_position", 500_000).commit();
        service.play("http://127.0.0.1:8765/stream/live.aac");
        assertTrue(service.player.getCurrentPosition() < 500_000);
        service.play(STREAM);
        assertTrue(service.player.getCurrentPosition() >= 500_000);
        service.stop();
        // Stop resets the stored position to 0, so the next mp3 starts from the beginning.
        assertEquals(0, prefs.getInt("resume_stream_position", -1));
    }
}
