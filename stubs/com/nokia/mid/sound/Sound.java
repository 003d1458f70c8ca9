// Stand-in for the phone's Nokia UI API: a tone player that keeps its tone and gain and, on each
// play, prints one line to the console, which is the speaker here.
package com.nokia.mid.sound;

public class Sound {

    public static final int FORMAT_TONE = 1;

    private final byte[] tone;
    private int gain;

    public Sound(byte[] data, int type) {
        tone = data;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public void play(int loops) {
        System.out.println("Sound: tone of " + tone.length + " bytes, gain " + gain + ", loops " + loops);
    }

    public void stop() {
    }
}
