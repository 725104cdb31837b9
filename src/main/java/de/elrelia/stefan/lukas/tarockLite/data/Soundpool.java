/*
 * Loads six short sound resources into one SoundPool when constructed and plays them by name at a
 * volume matching the current music-stream level. Requests are skipped until the load listener has
 * fired, and release() ends all playback.
 */
package de.elrelia.stefan.lukas.tarockLite.data;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import de.elrelia.stefan.lukas.tarockLite.R;

public class Soundpool {
	private SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	private int karteID;
	private int stichID;
	private int mischenID;
	private int gewinnerID;
	private int schleckenID;
	private int clickID;
	/**
	 * Set by the first finished load of any sample, whatever its status, so later samples may
	 * still be loading when play requests start arriving.
	 */
	boolean loaded = false;
	
	public Soundpool(Activity spiel){
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				loaded = true;
				
			}
		});
		karteID = soundPool.load(spiel, R.raw.karte, 1);
		stichID = soundPool.load(spiel, R.raw.stich, 1);
		mischenID = soundPool.load(spiel, R.raw.mischen, 1);
		gewinnerID = soundPool.load(spiel, R.raw.gewinner, 1);
		schleckenID = soundPool.load(spiel, R.raw.schlecken, 1);
		clickID = soundPool.load(spiel, R.raw.click, 1);
		
	}
	
	/**
	 * Volume is the music stream's current level over its maximum, for example 6 of 15 gives 0.4
	 * on both channels. A name outside the six known ones plays nothing, and a null name throws in
	 * equals.
	 */
	public void playSound(Context spiel, String sound){
		AudioManager mgr = (AudioManager) spiel.getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float volume = streamVolumeCurrent / streamVolumeMax;
		
		if(sound.equals("karte")){
			if(loaded==true){
	    		soundPool.play(karteID, volume, volume, 1, 0, 1f);
	    	}
		}else if(sound.equals("stich")){
			if(loaded==true){
		    	soundPool.play(stichID, volume, volume, 1, 0, 1f);
		    }
		}else if(sound.equals("mischen")){
			if(loaded==true){
		    	soundPool.play(mischenID, volume, volume, 1, 0, 1f);
		    }
		}else if(sound.equals("gewinner")){
			if(loaded==true){
		    	soundPool.play(gewinnerID, volume, volume, 1, 0, 1f);
		    }
		}else if(sound.equals("schlecken")){
			if(loaded==true){
		    	soundPool.play(schleckenID, volume, volume, 1, 0, 1f);
		    }
		}else if(sound.equals("click")){
			if(loaded==true){
		    	soundPool.play(clickID, volume, volume, 1, 0, 1f);
		    }
		}
	}
	
	/**
	 * Frees the pool and its samples; nothing plays afterwards.
	 */
	public void release(){
		soundPool.release();
	}
	
}
