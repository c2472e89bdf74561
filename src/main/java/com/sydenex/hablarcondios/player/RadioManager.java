/*
 * Gives callers a handle on RadioService. connect starts the service in the foreground when none
 * is stored and binds to it, and PlayerConnection stores the bound service in the static field
 * service. togglePlayback pauses or plays through that service, or connects first and lets the
 * connection callback toggle the current station's stream.
 */
package com.sydenex.hablarcondios.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.content2.RadioStation;

import app.content3.AppState;

public final class RadioManager {
	public static RadioManager instance;
	/**
	 * Static so the static PlayerConnection can write it; null until the first onServiceConnected,
	 * and this class never clears it.
	 */
	public static RadioService service;
	public Context context;
	public PlayerConnection connection = new PlayerConnection();
	
	public RadioManager(Context context) {
		this.context = context;
	}
	
	public final void connect() {
		// The same explicit intent, with no action, is used both to start and to bind;
		// onStartCommand returns early for an intent without an action.
		Intent intent = new Intent(context, RadioService.class);
		
		// start the service before binding to it
		if (service == null)
			androidx.core.content.ContextCompat.startForegroundService(context, intent);

		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

		// Binding finishes later, so right after a first connect service is still null here and
		// nothing is posted.
		if (service != null)
			org.greenrobot.eventbus.EventBus.getDefault().post(service.playbackStatus);
	}
	
	public final void togglePlayback(String streamUrl) {
		if (service != null) {
			if (service.isPlaying())
				service.pause();
			else
				service.play(streamUrl);
		} else {
			// Without a service, the first call only connects. onServiceConnected then starts the
			// stream of the current station.
			connect();
		}
	}
	
	public static final class PlayerConnection implements ServiceConnection {
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder iBinder) {
			// The cast relies on onBind returning a RadioBinder.
			service = ((RadioService.RadioBinder) iBinder).service;
			
			RadioStation station = AppState.instance.currentStation;
			
			if (station != null) {
				String streamUrl = station.getStreamingUrl();
				// With no current station, the connection only stores the service.
				if (service.isPlaying())
					service.pause();
				else
					service.play(streamUrl);
			}
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
		
		}
	}
	
}
