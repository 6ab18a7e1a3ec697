package com.jalvirex.fxc.open.base.tools;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Checks the microphone before recording by opening it and reading a little audio.
 */
public final class AudioRecordUtils {

    public static final int STATE_SUCCESS = 0;
    /** The microphone could not be opened: no permission. */
    public static final int STATE_NO_PERMISSION = 1;
    /** The microphone opened but gives no audio: another app holds it. */
    public static final int STATE_RECORDING = 2;

    private AudioRecordUtils() {
    }

    public static int getRecordState() {
        int minBuffer = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minBuffer <= 0) {
            minBuffer = 4096;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minBuffer);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return STATE_NO_PERMISSION;
            }
            record.startRecording();
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return STATE_RECORDING;
            }
            short[] buffer = new short[minBuffer];
            if (record.read(buffer, 0, buffer.length) <= 0) {
                return STATE_RECORDING;
            }
            return STATE_SUCCESS;
        } catch (Exception e) {
            return STATE_NO_PERMISSION;
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (Exception ignored) {
                    // was not recording
                }
                record.release();
            }
        }
    }
}
