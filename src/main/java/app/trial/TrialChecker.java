/*
 * Enforces a launch limit kept as an int counter in a record store, and shows a form whose command
 * quits the MIDlet once the limit is reached. checkTrial must run before either show method,
 * because it stores the MIDlet they use. Separately, setScreen and setScreenWithAlert hold back
 * screen changes until showPendingScreen is called, and after that they switch at once. reset
 * returns to holding.
 */
package app.trial;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public class TrialChecker implements CommandListener {

    protected static final boolean debugEnabled = false;
    protected static String recordStoreName = "MASAPPEXP";
    protected static MIDlet midlet;
    protected static Command okCommand;
    protected static String lastMessage;

    private static Alert alertBox = null;
    private static Display display = null;
    private static Displayable pendingScreen = null;
    private static boolean dialogShown = false;

    /**
     * Both are copied from TrialConfig when this class initialises, so later changes to
     * TrialConfig fields do not reach them.
     */
    public static String expiredText = TrialConfig.expiredMessage;
    public static String titleText = TrialConfig.emptyText;

    public static void reset() {
        dialogShown = false;
        display = null;
        pendingScreen = null;
        alertBox = null;
    }

    /**
     * Any command on either form ends the application; the command and the screen are not checked.
     */
    public void commandAction(Command command, Displayable displayable) {
        midlet.notifyDestroyed();
    }

    public static void showTrialForm() {
        Form form = new Form("");
        form.append(expiredText);
        // showTrialForm keeps its command in okCommand, while showMessage does not keep its
        // command.
        okCommand = new Command("好的", Command.SCREEN, 1);
        form.addCommand(okCommand);
        form.setCommandListener(new TrialChecker());
        Display.getDisplay(midlet).setCurrent(form);
    }

    public static void showMessage(String message) {
        Form form = new Form("");
        System.out.println("dd");
        form.append(message);
        form.addCommand(new Command("好的", Command.SCREEN, 1));
        form.setCommandListener(new TrialChecker());
        Display.getDisplay(midlet).setCurrent(form);
    }

    public static boolean checkTrial(MIDlet midlet) {
        System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
        RecordStore store = null;
        TrialChecker.midlet = midlet;

        // A missing store is created empty. Any other failure, in either attempt, returns true as
        // if the limit were reached, and no message is shown.
        try {
            store = RecordStore.openRecordStore(recordStoreName, false);
            return checkRecordStore(store);
        } catch (RecordStoreNotFoundException notFound) {
            try {
                store = RecordStore.openRecordStore(recordStoreName, true);
                return checkRecordStore(store);
            } catch (Exception ignored) {
                return true;
            }
        } catch (Exception ignored) {
            return true;
        }
    }

    // Reads the launch counter from the last record; returns true once the allowed number of uses is reached.
    public static boolean checkRecordStore(RecordStore store) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(4);
        DataOutputStream out = new DataOutputStream(baos);

        try {
            // The counter sits in the newest record, because records get rising IDs and each
            // update adds before it deletes, so next ID minus one finds it. In a new store the
            // next ID is 1, so getRecord(0) throws InvalidRecordIDException and the first-launch
            // branch runs.
            int lastRecord = store.getNextRecordID() - 1;
            byte[] record = store.getRecord(lastRecord);
            ByteArrayInputStream bais = new ByteArrayInputStream(record);
            DataInputStream in = new DataInputStream(bais);
            int count = in.readInt();

            // With maxUses at 1, the first launch writes 1 and passes, and the second reads 1,
            // finds 1 >= 1 and is blocked. In general, maxUses launches pass and the next one is
            // stopped.
            if (!(count >= TrialConfig.maxUses)) {
                out.writeInt(count + 1);
                byte[] newData = baos.toByteArray();
                store.addRecord(newData, 0, newData.length);
                store.deleteRecord(lastRecord);
                store.closeRecordStore();
                return false;
            }

            store.closeRecordStore();
            String message = "本应用目前仍是试用版，已经超出了允许使用的次数，请您登录百宝箱平台重新下载，谢谢！";
            showMessage(message);
            return true;
        } catch (InvalidRecordIDException notFound) {
            // No counter yet: this is the first launch.
            try {
                out.writeInt(1);
                byte[] newData = baos.toByteArray();
                store.addRecord(newData, 0, newData.length);
            } catch (Exception ignored) {
            }

            try {
                store.closeRecordStore();
            } catch (Exception ignored) {
            }

            return false;
        } catch (Exception e) {
            // Other errors, such as a record shorter than four bytes making readInt fail, show the
            // exception text and count as expired.
            try {
                store.closeRecordStore();
            } catch (Exception ignored) {
            }

            showMessage(e.toString());
            return true;
        }
    }

    protected static void setLastMessage(String message) {
        lastMessage = message;
    }

    public static void setScreen(Display display, Displayable screen) {
        // While switching is held, only the latest request is kept, and a plain setScreen drops
        // any alert stored earlier.
        if (!dialogShown) {
            TrialChecker.display = display;
            TrialChecker.pendingScreen = screen;
            alertBox = null;
        } else {
            display.setCurrent(screen);
        }
    }

    public static void setScreenWithAlert(Display display, Alert alert, Displayable screen) {
        if (!dialogShown) {
            TrialChecker.display = display;
            TrialChecker.pendingScreen = screen;
            alertBox = alert;
        } else {
            display.setCurrent(alert, screen);
        }
    }

    // Shows the screen remembered while switching was held back; later calls switch immediately.
    public static void showPendingScreen() {
        if (!dialogShown && display != null && pendingScreen != null) {
            if (alertBox != null) {
                display.setCurrent(alertBox, pendingScreen);
            } else {
                display.setCurrent(pendingScreen);
            }
        }

        // This is set even when nothing was stored, so every later call switches immediately until
        // reset.
        dialogShown = true;
    }
}
