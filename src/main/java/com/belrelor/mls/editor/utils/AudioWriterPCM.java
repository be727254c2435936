package com.belrelor.mls.editor.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes recorded 16-bit samples as raw little-endian PCM to "<directory>/<sessionId>.pcm".
 * Write errors close the file and drop the rest of the session.
 */
public class AudioWriterPCM {

    private final String directory;
    private OutputStream output;

    public AudioWriterPCM(String directory) {
        this.directory = directory;
    }

    /**
     * Starts a new file for the session, closing any file still open.
     */
    public void open(String sessionId) {
        close();
        File dir = new File(directory);
        dir.mkdirs();
        try {
            output = new BufferedOutputStream(new FileOutputStream(new File(dir, sessionId + ".pcm")));
        } catch (IOException e) {
            output = null;
        }
    }

    public void write(short[] samples) {
        if (output == null) {
            return;
        }
        byte[] bytes = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            bytes[i * 2] = (byte) samples[i];
            bytes[i * 2 + 1] = (byte) (samples[i] >> 8);
        }
        try {
            output.write(bytes);
        } catch (IOException e) {
            close();
        }
    }

    public void close() {
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                // the file keeps what was written before the failure
            }
            output = null;
        }
    }
}
