import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Settings, best times and the unfinished race, kept in the phone's record store: record 1 holds
 * the settings, record 2 the best times and the race.
 */
public class GameData {

    static final String STORE_NAME = "BadhaDaud";
    boolean hasSavedGame = false;
    boolean soundOff = false;
    boolean vibrationOff = false;
    boolean destroying = false;
    String[] bestNames = new String[5];
    /** Best time in seconds for each level; 0 while nobody has cleared the level. */
    int[] bestTimes = new int[5];
    /** The race: its level (0 to 4), its time in game steps, and the distance run on the track. */
    int level = 0;
    int raceTime = 0;
    int position = 0;

    /**
     * Reads everything stored; on a first start, with no store yet, the defaults stay: sound and
     * vibration on, no saved race, and no best times.
     */
    public void load() {
        for (int i = 0; i < bestNames.length; i++) {
            bestNames[i] = "NONE";
        }
        try {
            RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
            try {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                soundOff = in.readBoolean();
                vibrationOff = in.readBoolean();
                in = new DataInputStream(new ByteArrayInputStream(store.getRecord(2)));
                for (int i = 0; i < bestNames.length; i++) {
                    bestNames[i] = in.readUTF();
                    bestTimes[i] = in.readInt();
                }
                hasSavedGame = in.readBoolean();
                level = in.readInt();
                raceTime = in.readInt();
                position = in.readInt();
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
        }
    }

    public void saveSettings() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeBoolean(soundOff);
            out.writeBoolean(vibrationOff);
            write(1, bytes.toByteArray());
        } catch (Exception e) {
        }
    }

    public void save() {
        saveSettings();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (int i = 0; i < bestNames.length; i++) {
                out.writeUTF(bestNames[i]);
                out.writeInt(bestTimes[i]);
            }
            out.writeBoolean(hasSavedGame);
            out.writeInt(level);
            out.writeInt(raceTime);
            out.writeInt(position);
            write(2, bytes.toByteArray());
        } catch (Exception e) {
        }
    }

    /**
     * Both records are created on the first write, so their ids are always 1 and 2.
     */
    void write(int record, byte[] data) throws Exception {
        RecordStore store = RecordStore.openRecordStore(STORE_NAME, true);
        try {
            while (store.getNumRecords() < 2) {
                store.addRecord(null, 0, 0);
            }
            store.setRecord(record, data, 0, data.length);
        } finally {
            store.closeRecordStore();
        }
    }

    /** The next race is at this level (0 to 4), from its start. */
    public void selectLevel(int level) {
        this.level = level;
        raceTime = 0;
        position = 0;
    }

    /** No saved race, and the next race is level 1 from its start. */
    public void clearProgress() {
        hasSavedGame = false;
        selectLevel(0);
    }

    /** True when the time, in seconds, beats the level's best or the level has none yet. */
    boolean isBest(int level, int time) {
        return bestTimes[level] == 0 || time < bestTimes[level];
    }

    /** Stores name and time as the level's best, unless the stored best is faster. */
    void recordTime(int level, String name, int time) {
        if (isBest(level, time)) {
            bestNames[level] = name;
            bestTimes[level] = time;
        }
    }
}
