/*
 * Plays one stream URL at a time as a started and bound service. play, pause, resume and stop
 * drive a player built with ExoPlayer.Builder. playbackStatus holds a status string that the
 * player listener, pause and onCreate set, post on the EventBus and pass to the foreground
 * notification. Audio focus changes, phone call states, the becoming-noisy broadcast, media
 * session callbacks and start intents all route into those four methods. pause saves the position
 * in the default preferences, stop resets it to 0, and play seeks to it only for mp3 URLs.
 */
package com.sydenex.hablarcondios.player;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.sydenex.hablarcondios.R;
import com.sydenex.hablarcondios.application.ApplicationManager;

import org.greenrobot.eventbus.EventBus;

import notification.ForegroundNotifier;

import app.content3.AppState;

import com.google.android.exoplayer2.upstream.DefaultDataSource;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.video.VideoSize;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import n4.n2_2;
import n4.o0_2;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackException;
import n4.w0_2;
import n4.w1_2;
import com.google.android.exoplayer2.ExoPlayer;
import n4.y0_2;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;

public class RadioService extends Service implements AudioManager.OnAudioFocusChangeListener {
	/**
	 * Last URL passed to play; resume replays it and does nothing while it is null.
	 */
	public String streamUrl;
	/**
	 * Created in onCreate; play, pause, stop and the listener all assume onCreate has run.
	 */
	public o0_2 player;
	public AudioManager audioManager;
	public TelephonyManager telephonyManager;
	public WifiManager.WifiLock wifiLock;
	/**
	 * Set only when a call stopped playback, so the idle call state resumes just that playback and
	 * not one the user paused.
	 */
	public boolean pausedByCall;
	public MediaSessionCompat mediaSession;
	public MediaControllerCompat.TransportControls mediaController;
	/**
	 * One of the PlaybackStatus_ strings; isPlaying checks it, and onUnbind stops the service
	 * while it is IDLE.
	 */
	public String playbackStatus;
	public ForegroundNotifier foregroundNotifier;
	public final RadioBinder binder = new RadioBinder();
	
	/**
	 * Only the state callback onPlaybackStateChanged and the error callback onPlayerError do
	 * anything; every other callback is left empty.
	 */
	public final Player.Listener playerListener = new Player.Listener() {
		
		@Override
		public final void B(boolean playWhenReady, int reason) {
		
		}
		
		@Override
		public final void M() {
		
		}
		
		@Override
		public final void l(boolean loading) {
		
		}
		
		@Override
		public final void onPlaybackStateChanged(int state) {
			switch (state) {
				case 2:
					playbackStatus = "PlaybackStatus_LOADING";
					break;
				
				case 3:
					// State 3 is split into PLAYING or PAUSED by player.getPlayWhenReady(), so a ready
					// but not running player is reported as paused.
					playbackStatus = player.getPlayWhenReady() ? "PlaybackStatus_PLAYING" : "PlaybackStatus_PAUSED";
					break;
				
				case 1:
					playbackStatus = "PlaybackStatus_IDLE";
					break;
				
				case 4:
					playbackStatus = "PlaybackStatus_STOPPED";
					break;
				
				// Any other value keeps the previous status, which is still sent to the notifier
				// and posted below.
				default:
					break;
			}
			// IDLE is posted but never handed to the notifier from here; every other status
			// updates the notification first.
			if (!playbackStatus.equals("PlaybackStatus_IDLE")) {
				foregroundNotifier.update(playbackStatus);
			}
			
			EventBus.getDefault().post(playbackStatus);
		}
		
		@Override
		public final void onPlayerError(PlaybackException error) {
			// Only posts ERROR; playbackStatus keeps its last value, so isPlaying may still return
			// true after an error.
			EventBus.getDefault().post("PlaybackStatus_ERROR");
		}
		
		@Override
		public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
		
		}
		
		@Override
		public final void onTracksChanged(Tracks tracks) {
		
		}
		
		@Override
		public final void f0(MediaMetadata mediaMetadata) {
		
		}
		
		@Override
		public final void onSurfaceSizeChanged(int width, int height) {
		
		}
		
		@Override
		public final void m0(boolean isLoading) {
		
		}
		
		@Override
		public final void H(int repeatMode) {
		
		}
		
		@Override
		public final void Q(boolean shuffleModeEnabled) {
		
		}
		
		@Override
		public final void p() {
		
		}
		
		@Override
		public final void onPlayerErrorChanged(PlaybackException error) {
		
		}
		
		@Override
		public final void U(boolean playWhenReady, int playbackState) {
		
		}
		
		@Override
		public final void f() {
		
		}
		
		@Override
		public final void k() {
		
		}
		
		@Override
		public final void onCues(CueGroup cueGroup) {
		
		}
		
		@Override
		public final void onMetadata(Metadata metadata) {
		
		}
		
		@Override
		public final void j() {
		
		}
		
		@Override
		public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
		
		}
		
		@Override
		public final void onDeviceVolumeChanged(int volume, boolean muted) {
		
		}
		
		@Override
		public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
		
		}
		
		@Override
		public final void A(int playbackState) {
		
		}
		
		@Override
		public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
		
		}
		
		@Override
		public final void onVolumeChanged(float volume) {
		
		}
		
		@Override
		public final void onVideoSizeChanged(VideoSize videoSize) {
		
		}
		
		@Override
		public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
		
		}
		
		@Override
		public final void onCues(List cues) {
		
		}
	};
	
	public final void play(String streamUrl) {
		try {
			this.streamUrl = streamUrl;
			
			// Taken only when not held, so repeated play calls do not stack acquisitions on the
			// reference-counted lock; pause and stop release it.
			if ((wifiLock != null) && !wifiLock.isHeld())
				wifiLock.acquire();
			
			// Splits on literal dots, and the last piece decides the resume seek below. A URL
			// ending in live.mp3 gives the last piece mp3, so the saved position is used. A URL
			// ending in .aac gets no seek. A null URL throws here and lands in the catch.
			String[] urlParts = this.streamUrl.split("\\.");
			
			
			DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
			
			
			Uri uri = Uri.parse(streamUrl);
			MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
			mediaItemBuilder.b = Uri.parse(String.valueOf(uri));
			MediaItem mediaItem = mediaItemBuilder.build();
			ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
			// The source is set before the seek, since setting it resets the position.
			player.setMediaSource(mediaSource);
			
			// inicia la reproducción "desde la posición anterior"
			if (urlParts[urlParts.length - 1].contains("mp3")) {
				// Saved by pause; 0 when nothing has been stored yet or stop has cleared it.
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance);
				int position = sharedPreferences.getInt("resume_stream_position", 0);
				player.seekTo(position);
			}
			
			// Prepares and then starts once ready; the listener reports LOADING and then PLAYING
			// as those states arrive.
			player.prepare();
			player.setPlayWhenReady(true);
			
			AppState.instance.playerStarted = true;
		}
		catch (Exception e) {
			// Any failure is only printed. The status and playerStarted keep their earlier
			// values.
			e.printStackTrace();
		}
	}
	
	public final void pause() {
		player.setPlayWhenReady(false);
		// Gives up the focus requested in onStartCommand.
		audioManager.abandonAudioFocus(this);
		
		if ((wifiLock != null) && wifiLock.isHeld())
			wifiLock.release();
		
		// The long millisecond position is cast to int, which wraps only beyond about 24.8 days of
		// playback.
		int streamPos = (int) player.getCurrentPosition();
		// guarda la posición actual en SharedPreferences para "retomar la reproducción de donde se pausó"
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance);
		// Saved for every URL, though play reads it back only for mp3 ones.
		prefs.edit().putInt("resume_stream_position", streamPos).apply();
		
		// Set and posted here rather than left to the listener, so isPlaying is false as soon as
		// pause returns.
		playbackStatus = "PlaybackStatus_PAUSED";
		EventBus.getDefault().post(playbackStatus);
	}
	
	public final void resume() {
		// Replays from the source through play, which prepares it again; before any play call this
		// does nothing.
		if (streamUrl != null)
			play(streamUrl);
	}
	
	public final void stop() {
		// stop the player
		player.Q();
		player.Q();
		player.y.e(player.getPlayWhenReady(), 1);
		player.L(null);
		CueGroup emptyCues = CueGroup.w;
		EventBus.getDefault().post("PlaybackStatus_IDLE");
		
		// elimina la posición en SharedPreferences para "comenzar a reproducir desde el inicio de la transmisión"
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.instance);
		prefs.edit().putInt("resume_stream_position", 0).apply();
		
		// play requests no focus itself; only onStartCommand does, so focus stays given up until
		// the next start intent with an action.
		audioManager.abandonAudioFocus(this);
		
		if ((wifiLock != null) && wifiLock.isHeld())
			wifiLock.release();
		
		AppState.instance.playerStarted = false;
	}
	
	public final boolean isPlaying() {
		// Only PLAYING counts, so while the status is LOADING or PAUSED, a toggle from
		// RadioManager calls play again instead of pause.
		return playbackStatus.equals("PlaybackStatus_PLAYING");
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		String appName = getResources().getString(R.string.app_name);
		String liveBroadcast = getResources().getString(R.string.live_broadcast);
		
		pausedByCall = false;
		
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		foregroundNotifier = new ForegroundNotifier(this);
		
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "mcScPAmpLock");
		
		mediaSession = new MediaSessionCompat(RadioService.this, RadioService.class.getSimpleName());
		// Transport controls of the session's own controller. onStartCommand calls them, which
		// reaches mediaSessionCallback and so resume, pause or stop.
		mediaController = mediaSession.getController().getTransportControls();
		
		// activate the session and notify its listeners
		mediaSession.setActive(true);
		
		MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
		metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "...");
		metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, appName);
		metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, liveBroadcast);
		MediaMetadataCompat mediaMetadataCompat = metadataBuilder.build();
		
		mediaSession.setMetadata(mediaMetadataCompat);

		mediaSession.setCallback(mediaSessionCallback, null);
		
		// From API level 31 the telephony manager is never fetched, so telephonyManager stays null
		// and call handling is off.
		if (Build.VERSION.SDK_INT < 31)
			telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		
		if (telephonyManager != null)
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		// create an ExoPlayer
		ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(getApplicationContext());
		Assertions.checkState(!playerBuilder.p);
		playerBuilder.p = true;
		player = new o0_2(playerBuilder);
		
		player.addListener(playerListener);
		
		
		// react to BECOME_NOISY intents and pause playback
		registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		
		// Starts as IDLE, so a client that unbinds before anything plays makes onUnbind stop the
		// service.
		playbackStatus = "PlaybackStatus_IDLE";
		foregroundNotifier.update(playbackStatus);
	}
	
	@Override
	public void onDestroy() {
		// Runs first, while the player is still usable. It saves the position from
		// getCurrentPosition, releases focus and the Wi-Fi lock, and posts PAUSED.
		pause();
		
		// release the player
		o0_2 player = this.player;
		// Logs a release line with the player's identity hash, the library tag, device info and
		// the registered module names.
		StringBuilder releaseMessage = new StringBuilder().append("Release ")
				.append(Integer.toHexString(System.identityHashCode(player))).append(" [").append("ExoPlayerLib/2.18.1")
				.append("] [").append(Util.DEVICE_DEBUG_INFO).append("] [");
		HashSet<String> registeredModules = ExoPlayerLibraryInfo.a;
		String registeredModulesString;
		synchronized (ExoPlayerLibraryInfo.class) {
			registeredModulesString = ExoPlayerLibraryInfo.b;
		}
		com.google.android.exoplayer2.util.Log.i("ExoPlayerImpl", releaseMessage.append(registeredModulesString).append("]").toString());
		player.Q();
		if (Util.SDK_INT < 21) {
			AudioTrack audioTrack = player.L;
			if (audioTrack != null) {
				audioTrack.release();
				player.L = null;
			}
		}
		player.x.a();
		n2_2 volumeManager = player.z;
		n2_2.b_2 volumeReceiver = volumeManager.e;
		if (volumeReceiver != null) {
			try {
				volumeManager.a.unregisterReceiver(volumeReceiver);
			} catch (RuntimeException e) {
				// A failed unregister is only logged, so the rest of the teardown still runs.
				com.google.android.exoplayer2.util.Log.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
			}
			volumeManager.e = null;
		}
		player.A.b = false;
		player.B.b = false;
		n4.e_2 audioFocusManager = player.y;
		audioFocusManager.c = null;
		audioFocusManager.a();
		y0_2 internalPlayer = player.k;
		boolean released;
		synchronized (internalPlayer) {
			if (!internalPlayer.V && internalPlayer.E.isAlive()) {
				internalPlayer.D.e(7);
				internalPlayer.n0(new w0_2(internalPlayer), internalPlayer.R);
				released = internalPlayer.V;
			} else {
				released = true;
			}
		}
		if (!released) {
			player.l.d(10, n4.a0_2.x);
		}
		player.l.c();
		player.i.a();
		player.t.e(player.r);
		w1_2 idlePlaybackInfo = player.Z.e(1);
		player.Z = idlePlaybackInfo;
		w1_2 resetPlaybackInfo = idlePlaybackInfo.a(idlePlaybackInfo.b);
		player.Z = resetPlaybackInfo;
		resetPlaybackInfo.p = resetPlaybackInfo.r;
		player.Z.q = 0L;
		player.r.a();
		player.h.b();
		Surface surface = player.N;
		if (surface != null) {
			surface.release();
			player.N = null;
		}
		CueGroup emptyCues = CueGroup.w;
		
		// remove the player listener
		o0_2 currentPlayer = this.player;
		Player.Listener listener = playerListener;
		Objects.requireNonNull(listener);
		ListenerSet listenerSet = currentPlayer.l;
		// Removes each holder whose listener equals playerListener, detaching it from the player's
		// listener set.
		for (Iterator iterator = listenerSet.d.iterator(); iterator.hasNext();) {
			ListenerSet.c_2 holder = (ListenerSet.c_2) iterator.next();
			if (holder.a.equals(listener)) {
				ListenerSet.IterationFinishedEvent releasedEvent = listenerSet.c;
				holder.d = true;
				if (holder.c) {
					releasedEvent.b(holder.a, holder.b.b());
				}
				listenerSet.d.remove(holder);
			}
		}
		
		// Unregisters only when a listener was registered in onCreate, which happens below API
		// level 31.
		if (telephonyManager != null)
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		
		foregroundNotifier.service.stopForeground(true);
		
		// release the media session
		mediaSession.release();
		
		unregisterReceiver(noisyReceiver);
		
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// On a sticky restart the intent can be null; getAction then throws, the catch prints
			// it, and START_STICKY is returned.
			String action = intent.getAction();
			
			// An intent without an action, such as the one RadioManager.connect starts the service
			// with, returns here without asking for focus.
			if (TextUtils.isEmpty(action))
				return START_NOT_STICKY;
			
			// Focus is requested on every start intent that has an action.
			int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			
			// If focus is refused, playback is stopped and the system is told not to recreate the
			// service if it is killed.
			if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				stop();
				return START_NOT_STICKY;
			} else {
				
				// Actions compare case-insensitively and go through the session's transport
				// controls to mediaSessionCallback; an unknown action does nothing but keep the
				// focus.
				if (action.equalsIgnoreCase("com.sydenex.hablarcondios.player.ACTION_PLAY"))
					mediaController.play();
				else if (action.equalsIgnoreCase("com.sydenex.hablarcondios.player.ACTION_PAUSE"))
					mediaController.pause();
				else if (action.equalsIgnoreCase("com.sydenex.hablarcondios.player.ACTION_STOP"))
					mediaController.stop();
				
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return START_STICKY;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// The same binder goes to every client; RadioManager casts it to RadioBinder.
		return binder;
	}
	
	@Override
	public void onRebind(Intent intent) {
	
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		// Stops the service only while the status is IDLE; a playing or paused service stays alive
		// after its client unbinds.
		if (playbackStatus.equals("PlaybackStatus_IDLE"))
			stopSelf();
		return super.onUnbind(intent);
	}
	
	public final PhoneStateListener phoneListener = new PhoneStateListener() {
		
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
				case TelephonyManager.CALL_STATE_OFFHOOK:
				case TelephonyManager.CALL_STATE_RINGING:
					
					// Only a PLAYING stream is stopped; a call during LOADING or PAUSED leaves
					// everything as it is.
					if (!isPlaying())
						return;
					
					pausedByCall = true;
					
					// stop rather than pause, so the saved position is reset to 0 and resume
					// replays an mp3 stream from its start.
					stop();
					break;
				
				case TelephonyManager.CALL_STATE_IDLE:
					
					// Resumes only playback this listener stopped; the flag is cleared first, so a
					// second IDLE report does nothing.
					if (!pausedByCall)
						return;
					
					pausedByCall = false;
					
					resume();
					break;
			}
		}
	};
	
	@Override
	public void onAudioFocusChange(int focusChange) {
		switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				// Restores the volume after a duck to 0.8, not full volume. It then calls resume,
				// which replays streamUrl through play even when nothing was paused.
				player.setVolume(.8f);
				resume();
				break;
			
			case AudioManager.AUDIOFOCUS_LOSS:
				// Permanent loss uses stop, which resets the saved position and clears
				// playerStarted.
				stop();
				break;
			
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				// Transient loss pauses, saving the position, only when playing.
				if (isPlaying())
					pause();
				break;
			
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
				// Ducks to 0.1 only while playing; the next GAIN raises it back to 0.8.
				if (isPlaying())
					player.setVolume(.1f);
				break;
		}
	}
	
	public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Pauses on every becoming-noisy broadcast, even when not playing; pause still saves
			// the position and posts PAUSED.
			pause();
		}
	};
	
	public final MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
		
		// Here onPlay resumes, onPause pauses, and onStop stops and removes the foreground notification.
		@Override
		public void onPlay() {
			resume();
		}
		
		@Override
		public void onPause() {
			pause();
		}
		
		@Override
		public void onStop() {
			stop();
			
			// stop itself leaves the notification in place; this call removes it, which onPause
			// does not do.
			foregroundNotifier.service.stopForeground(true);
		}
		
	};
	
	public final class RadioBinder extends Binder {
		/**
		 * Package-private, so RadioManager.PlayerConnection in the same package reads the service
		 * from the binder.
		 */
		final RadioService service = RadioService.this;
	}
	
}
