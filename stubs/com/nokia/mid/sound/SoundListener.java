// Stand-in for the phone's Nokia UI API: the listener that ATPartyPack implements.
package com.nokia.mid.sound;

public interface SoundListener {

    void soundStateChanged(Sound sound, int event);
}
