// Stand-in for the LAME MP3 encoder wrapper's builder (not served here): keeps the settings the
// recorder sets and builds the stand-in encoder.
package com.naman14.androidlame;

public class LameBuilder {
    int inSampleRate = 44100;
    int outSampleRate = 44100;
    int outChannels = 2;
    int outBitrate = 128;

    public LameBuilder setInSampleRate(int inSampleRate) {
        this.inSampleRate = inSampleRate;
        return this;
    }

    public LameBuilder setOutSampleRate(int outSampleRate) {
        this.outSampleRate = outSampleRate;
        return this;
    }

    public LameBuilder setOutChannels(int outChannels) {
        this.outChannels = outChannels;
        return this;
    }

    public LameBuilder setOutBitrate(int outBitrate) {
        this.outBitrate = outBitrate;
        return this;
    }

    public AndroidLame build() {
        return new AndroidLame(this);
    }
}
