package com.welnelor.soundmeter;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records the microphone to an AMR file and reports the loudest level since the last call.
 */
public class MyMediaRecorder {
	private File myRecAudioFile;
	private MediaRecorder mMediaRecorder;
	private boolean isRecording = false;

	public void setMyRecAudioFile(File myRecAudioFile) {
		this.myRecAudioFile = myRecAudioFile;
	}

	/** Starts recording into the file; false if the recorder could not be set up. */
	public boolean startRecorder() {
		if (myRecAudioFile == null) {
			return false;
		}
		try {
			mMediaRecorder = new MediaRecorder();
			mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mMediaRecorder.setOutputFile(myRecAudioFile.getAbsolutePath());
			mMediaRecorder.prepare();
			mMediaRecorder.start();
			isRecording = true;
			return true;
		} catch (Exception e) {
			stopRecording();
			return false;
		}
	}

	/**
	 * Level in dB of the loudest sample since the last call: 20·log10 of the amplitude (0 to
	 * 32767), so full scale is about 90 dB. 0 while not recording or when all was silent.
	 */
	public float getMaxDiff() {
		if (mMediaRecorder == null || !isRecording) {
			return 0;
		}
		try {
			int amplitude = mMediaRecorder.getMaxAmplitude();
			return amplitude > 1 ? (float) (20 * Math.log10(amplitude)) : 0;
		} catch (IllegalStateException e) {
			return 0;
		}
	}

	/** Stops recording and deletes the file. */
	public void delete() {
		stopRecording();
		if (myRecAudioFile != null) {
			myRecAudioFile.delete();
			myRecAudioFile = null;
		}
	}

	private void stopRecording() {
		if (mMediaRecorder != null) {
			try {
				if (isRecording) {
					mMediaRecorder.stop();
				}
			} catch (RuntimeException e) {
				// stop() throws when nothing was recorded yet; the recorder is released anyway.
			}
			mMediaRecorder.release();
			mMediaRecorder = null;
		}
		isRecording = false;
	}
}
