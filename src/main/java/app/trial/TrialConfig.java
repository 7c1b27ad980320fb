/*
 * Mutable static settings. TrialChecker reads maxUses and copies expiredMessage and emptyText,
 * while the other fields only hold their defaults here.
 */
package app.trial;

public class TrialConfig {
    public static String encoding = null;
    public static String recordName = null;
    public static String pendingValue = null;
    public static String nullText = null;

    /**
     * Number of launches allowed before checkRecordStore blocks; at 1, only the first launch
     * passes.
     */
    public static int maxUses = 1;
    public static long lastCheck = -1L;
    public static String expiredMessage = "This trial application has expired. Please download the full version";
    public static String emptyText = "";
    public static String voidText = null;
    public static String trialText = null;
    public static int failureCode = -1;
    public static String fallbackText = null;
    public static int noneCode = -1;
    public static String countText = null;
    public static String retryText = null;
    public static String headerText = null;
}
