/*
 * Tests TrialChecker's launch counter in MASAPPEXP, its expired form and its held-back screen
 * switches, all on one shared emulator launch. storeCounter replaces the store with one chosen
 * record, and shownText reads the first item of the form on screen.
 */
package app.trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.EOFException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import velreza.Emulator;
import velreza.VelreZa;

public class TrialCheckerTest {
    private static VelreZa game;

    @BeforeClass
    public static void launch() {
        game = Emulator.launch();
    }

    private static void storeCounter(byte[] record) throws Exception {
        RecordStore.deleteRecordStore("MASAPPEXP");
        RecordStore.openRecordStore("MASAPPEXP", true).addRecord(record, 0, record.length);
    }

    private static String shownText() throws Exception {
        return ((StringItem) ((Form) Emulator.shown(game)).get(0)).getText();
    }

    @Test
    public void aCountBelowTheLimitIsRaisedAndAllowed() throws Exception {
        // A four-byte zero counter is read as an int. checkTrial returns false to allow the launch
        // and stores the raised count, 1.
        storeCounter(new byte[] {0, 0, 0, 0});
        assertFalse(TrialChecker.checkTrial(game));
        assertEquals(1, Emulator.storedCount());
    }

    @Test
    public void aCounterThatCannotBeReadOrAStoreThatCannotBeOpenedRefuses() throws Exception {
        // One byte is too short for the counter, so reading it throws EOFException, and the
        // refusal form shows that exception's text.
        storeCounter(new byte[] {1});
        assertTrue(TrialChecker.checkTrial(game));
        assertEquals(new EOFException().toString(), shownText());

        // A null store name makes opening fail. The finally restores the static field, which the
        // other tests share.
        TrialChecker.recordStoreName = null;
        try {
            assertTrue(TrialChecker.checkTrial(game));
        } finally {
            TrialChecker.recordStoreName = "MASAPPEXP";
        }
    }

    @Test
    public void theExpiredFormShowsItsTextAndOk() throws Exception {
        TrialChecker.showTrialForm();
        assertEquals(TrialChecker.expiredText, shownText());
        assertEquals("好的", TrialChecker.okCommand.getLabel());
    }

    @Test
    public void switchesWaitForShowPendingScreenUntilReset() throws Exception {
        Display display = Display.getDisplay(game);
        Displayable before = Emulator.shown(game);
        Form first = new Form("first");
        Form second = new Form("second");
        Alert alert = new Alert("alert");

        // After reset, setScreenWithAlert holds its switch back, and a later setScreen only
        // replaces the pending target. showPendingScreen then shows the latest target, and after
        // that setScreen switches at once.
        TrialChecker.reset();
        TrialChecker.setScreenWithAlert(display, alert, first);
        TrialChecker.setScreen(display, second);
        assertSame(before, Emulator.shown(game));
        TrialChecker.showPendingScreen();
        assertSame(second, Emulator.shown(game));
        TrialChecker.setScreen(display, first);
        assertSame(first, Emulator.shown(game));

        TrialChecker.reset();
        // A pending alert switch shows the alert itself when it is released.
        TrialChecker.setScreenWithAlert(display, alert, second);
        assertSame(first, Emulator.shown(game));
        TrialChecker.showPendingScreen();
        assertSame(alert, Emulator.shown(game));
    }
}
