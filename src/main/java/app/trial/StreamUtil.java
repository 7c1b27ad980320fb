/*
 * Static helpers that close I/O objects while swallowing errors, write a byte buffer as a new
 * record-store record, and split URL and spec strings. saveSubscriber builds the bytes and hands
 * them to writeRecord, which stores them and then closes the store and both streams.
 */
package app.trial;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.rms.RecordStore;

public class StreamUtil {

    /**
     * Null-safe, and any exception from close is ignored; the two stream closers below behave the
     * same way.
     */
    public static void closeConnection(Connection connection) {
        try {
            if (connection != null) {
                connection.close();
            }

            connection = null;
        } catch (Exception ignored) {
        }
    }

    public static void closeStream(InputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }

            stream = null;
        } catch (Exception ignored) {
        }
    }

    public static void closeOutputStream(OutputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }

            stream = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * writeChars stores two bytes per character with no length prefix, so "ab" becomes 4 bytes.
     * Each call appends another record because deleteOld is false, and errors are dropped.
     */
    public static void saveSubscriber(String subscriber) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(4);
            DataOutputStream out = new DataOutputStream(baos);
            RecordStore store = RecordStore.openRecordStore("SUBSCRIBER_RECORD", true);
            out.writeChars(subscriber);
            writeRecord(baos, out, store, false, 0);
        } catch (Exception ignored) {
        }
    }

    public static void writeRecord(ByteArrayOutputStream baos, DataOutputStream out,
                                   RecordStore store, boolean deleteOld, int recordId) {
        try {
            // The new record is added before the old one is deleted, so a failed add leaves the
            // previous record in place. Any exception skips every later step, including closing
            // the store.
            byte[] data = baos.toByteArray();
            store.addRecord(data, 0, data.length);

            if (deleteOld) {
                store.deleteRecord(recordId);
            }

            store.closeRecordStore();
            closeOutputStream(baos);
            closeOutputStream(out);
        } catch (Exception ignored) {
        }
    }

    public static String stripQuery(String url) {
        // Keeps the text before the first '?', or the whole URL if there is none:
        // "a?b?c" gives "a".
        int queryIndex = url.indexOf('?');
        return url.substring(0, queryIndex != -1 ? queryIndex : url.length());
    }

    public static StringBuffer queryPart(String url) {
        StringBuffer result = null;
        // Uses the first '?', as stripQuery does: "a?b?c" gives "b?c". Returns null when there is
        // no '?'.
        int queryIndex = url.indexOf('?');

        if (queryIndex != -1) {
            result = new StringBuffer(256);
            result.append(url.substring(queryIndex + 1));
        }

        return result;
    }

    public static void placeholder() {
    }

    public static String[] parseSpec(String spec) {
        // When there is a '#', the text after it becomes result[0], trimmed, and a ':' before the
        // '#' fills result[1] untrimmed. For example, "x:AB#1.2 " yields {"1.2","AB"}, while "1.2"
        // with no '#' keeps the defaults.
        String[] result = {"0.0", "NONE"};
        int hashIndex = spec.indexOf("#");
        int colonIndex = spec.indexOf(":");

        if (hashIndex > -1) {
            result[0] = spec.substring(hashIndex + 1).trim();

            if (colonIndex > -1 && hashIndex > colonIndex) {
                result[1] = spec.substring(colonIndex + 1, hashIndex);
            }
        }

        return result;
    }
}
