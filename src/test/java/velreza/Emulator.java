package velreza;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts VelreZa in MicroEmulator without a window, its record stores in memory, and reads what it
 * shows and stores.
 */
public class Emulator {

    /** Runs a fresh emulator; returns once startApp has returned. */
    public static VelreZa launch() {
        // The system class loader gives tests and MIDlet one copy of each class, so static fields
        // like TrialChecker's are shared.
        Headless.main(new String[] {"--appclassloader", "system", "velreza.VelreZa"});
        return (VelreZa) MIDletBridge.getCurrentMIDlet();
    }

    /** The current screen, once the switches queued before this call have been made. */
    public static Displayable shown(MIDlet midlet) throws InterruptedException {
        final Display display = Display.getDisplay(midlet);
        final Displayable[] current = new Displayable[1];
        final CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after the events already queued, so the read sees switches requested
        // earlier.
        display.callSerially(() -> {
            current[0] = display.getCurrent();
            done.countDown();
        });
        // If 10 seconds pass first, null is returned rather than failing.
        done.await(10, TimeUnit.SECONDS);
        return current[0];
    }

    /** The launch count in the newest record of MASAPPEXP. */
    public static int storedCount() throws Exception {
        RecordStore store = RecordStore.openRecordStore("MASAPPEXP", false);
        // getNextRecordID minus one is the ID of the most recently added record.
        byte[] record = store.getRecord(store.getNextRecordID() - 1);
        return new DataInputStream(new ByteArrayInputStream(record)).readInt();
    }
}
