/*
 * Tests StreamUtil's record store writes and its string splitting in a headless emulator. Writes
 * are checked by reopening the store and reading it back, and the splitters are checked on fixed
 * inputs, including ones with no separator.
 */
package app.trial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import velreza.Emulator;

public class StreamUtilTest {

    @BeforeClass
    public static void launch() {
        Emulator.launch();
    }

    @Test
    public void eachSaveAddsARecordOfTheTextsChars() throws Exception {
        StreamUtil.saveSubscriber("ab");
        StreamUtil.saveSubscriber("ab");
        // Two saves of the same text leave two records, so a save appends. Each char is stored as
        // two bytes, high byte first.
        RecordStore store = RecordStore.openRecordStore("SUBSCRIBER_RECORD", false);
        assertEquals(2, store.getNumRecords());
        assertArrayEquals(new byte[] {0, 'a', 0, 'b'}, store.getRecord(1));
    }

    @Test
    public void writeRecordCanDeleteTheOldRecordAfterAddingTheNew() throws Exception {
        RecordStore store = RecordStore.openRecordStore("REPLACED", true);
        int old = store.addRecord(new byte[] {1}, 0, 1);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(2);
        // With true and the old id, the new record is added before the old one is deleted, leaving
        // one record with the next id, old + 1.
        StreamUtil.writeRecord(baos, new DataOutputStream(baos), store, true, old);
        store = RecordStore.openRecordStore("REPLACED", false);
        assertEquals(1, store.getNumRecords());
        assertArrayEquals(new byte[] {2}, store.getRecord(old + 1));
    }

    @Test
    public void stripQueryAndQueryPartSplitAtTheFirstQuestionMark() {
        assertEquals("a", StreamUtil.stripQuery("a?b?c"));
        assertEquals("b?c", StreamUtil.queryPart("a?b?c").toString());
        assertEquals("http://host/path", StreamUtil.stripQuery("http://host/path"));
        assertNull(StreamUtil.queryPart("http://host/path"));
    }

    @Test
    public void parseSpecTakesTheValueAfterHashAndTheNameBeforeIt() {
        assertArrayEquals(new String[] {"1.2", "y"}, StreamUtil.parseSpec("x:y#1.2"));
        // Without #, the value falls back to 0.0 and the name to NONE. With no colon the name is
        // also NONE, and a colon after # stays in the value.
        assertArrayEquals(new String[] {"0.0", "NONE"}, StreamUtil.parseSpec("x:y"));
        assertArrayEquals(new String[] {"1:2", "NONE"}, StreamUtil.parseSpec("y#1:2"));
    }
}
