// Stand-in for the LAME MP3 encoder wrapper (not served here): no MP3 codec; encode() writes the
// left-channel PCM through as 16-bit little-endian bytes, flush() has nothing left to write.
package com.naman14.androidlame;

public class AndroidLame {
    private final LameBuilder settings;
    private boolean closed;

    AndroidLame(LameBuilder settings) {
        this.settings = settings;
    }

    /** Returns the number of bytes written to mp3buf, or -1 when it is too small or closed. */
    public int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        if (closed || samples * 2 > mp3buf.length) return -1;
        for (int i = 0; i < samples; i++) {
            mp3buf[2 * i] = (byte) bufferLeft[i];
            mp3buf[2 * i + 1] = (byte) (bufferLeft[i] >> 8);
        }
        return samples * 2;
    }

    public int flush(byte[] mp3buf) {
        return 0;
    }

    public void close() {
        closed = true;
    }
}
