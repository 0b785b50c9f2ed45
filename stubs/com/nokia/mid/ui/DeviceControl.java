package com.nokia.mid.ui;

/**
 * Stand-in for the phone's vibrator from the Nokia UI API, which no registry serves: it only
 * prints one line with the level and the duration, so a run shows each vibration.
 */
public class DeviceControl {

    public static void startVibra(int freq, long duration) {
        System.out.println("Vibration: level " + freq + ", " + duration + " ms");
    }
}
