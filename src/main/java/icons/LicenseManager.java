/*
 * Tracks the trial period of the running product in a binary record file. load reads the record
 * table and checks it against a trailing digest. It recovers the trial start from the record for
 * the current edition and version, from an installation XML file, or from the oldest file time it
 * can find, and always saves back. Trial status compares the newest modification time found in
 * several directories, never less than the current time, against start plus 30 days, so setting
 * the clock back does not extend the trial. Licence keys, import and restart are passed on to
 * LicenseRegistry.
 */
package icons;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LicenseManager {
    /**
     * Static, so it is shared by every instance; set by recordAndGetDaysLeft or
     * setActivationAttempted.
     */
    private static boolean activationAttempted = false;
    private static final int TRIAL_DAYS = 30;

    /**
     * -1 means the trial has no start, and then getStartDate and getEndDate return null and
     * isTrialActive is false.
     */
    private long startTime = -1;

    private short licenseFlags = 0;

    /**
     * Maps code + label (edition char then version string, e.g. 'x' and "1" give "x1") to its
     * LicenseRecord.
     */
    private Map licenses = new HashMap();

    private static LicenseManager instance;

    private final FloatingServerManager serverManager = new FloatingServerManager();

    /** The trial record of the running product, read on first use. */
    public static synchronized LicenseManager getInstance() {
        // Lazy creation under the class lock, so concurrent first calls still build and load a
        // single instance.
        if (instance == null) {
            instance = new LicenseManager();
        }
        return instance;
    }

    /** The licence keys installed on this machine (see LicenseRegistry). */
    public KeyRepository getKeyRepository() {
        return LicenseRegistry.getInstance().getStore();
    }

    /** Imports a key file; 0 when it was imported (see LicenseRegistry.importFile). */
    public int importKey(File file) {
        return LicenseRegistry.getInstance().importFile(file);
    }

    /** The floating licence servers and the keys they lend. */
    public FloatingServerManager getServerManager() {
        return serverManager;
    }

    /** Starts the program again (see LicenseRegistry.restartApplication). */
    public static void restart() {
        LicenseRegistry.restartApplication();
    }

    /** Ends the program. */
    public static void shutdown() {
        AppContext2.getInstance().closeApplication();
    }

    /** Whether the product runs on its trial: no full licence is granted and the trial is active. */
    public static boolean isEvaluation() {
        // Both conditions must hold: a full licence ends evaluation even with time left, and an
        // expired trial ends it even without one.
        return LicenseRegistry.getInstance().getLicenseType() != LicenseRegistry.FULL && getInstance().isTrialActive();
    }

    /** When the trial started; null when it has not. */
    public Date getStartDate() {
        return startTime == -1 ? null : new Date(startTime);
    }

    /** When the trial ends; null when it has not started. */
    public Date getEndDate() {
        return startTime == -1 ? null : getExpiryDate();
    }

    /** The date the licence record runs until: the end of the trial (see getEndDate). */
    public Date getDate() {
        return getEndDate();
    }

    /** Whether the trial started and has ended. */
    public boolean isTrialExpired() {
        return startTime != -1 && !isTrialActive();
    }

    /** Whether an evaluation can be run now: the trial is active. */
    public boolean isAvailable() {
        return isTrialActive();
    }

    /** The edition code the trial runs (the edition in force). */
    public int getEditionCode() {
        return ProductInfo.licenseType;
    }

    /** Same as getEditionCode. */
    public int getCurrentEdition() {
        return getEditionCode();
    }

    /**
     * Loading happens at construction, so start time and flags are ready when getInstance returns.
     */
    public LicenseManager() {
        super();
        load();
    }

    /**
     * The record file holds an int count, a short format version, then per record a char code, a
     * UTF label, a long start time and, from format version 4 on, a short of flags, and finally a
     * 16-byte digest of everything before it. An IOException is only logged and leaves startTime
     * as it was, -1 unless already set.
     */
    private void load() {
        Date now = new Date();

        File uvsFile = FileNameBuilder.getFile(".license.dat");
        
        if(uvsFile.exists()) {
            try {
                ByteArrayOutputStream byteArrayOutputStream =
                    new ByteArrayOutputStream();
                // Routing reads through CapturingInputStream keeps the exact header and record
                // bytes, which the digest is checked against.
                CapturingInputStream capturingInputStream = new CapturingInputStream(new FileInputStream(uvsFile));
                DataInputStream dataInputStream = new DataInputStream(capturingInputStream);

                int n = dataInputStream.readInt();
                short version = dataInputStream.readShort();

                for (int i = 0; i < n; i++) {
                    LicenseRecord record = new LicenseRecord();
                    char code = dataInputStream.readChar();
                    record.setCode(code);
                    String label =
                        new String(dataInputStream.readUTF());
                    record.setLabel(label);
                    record.setTimestamp(dataInputStream.readLong());

                    // Files written in format 3 or earlier have no flags field, so their records
                    // keep flags 0.
                    if(version > 3) {
                        record.setFlags(dataInputStream.readShort());
                    }

                    licenses.put(code + label, record);
                }

                // The record data is followed by a 16-byte digest of it
                byte[] bytes = capturingInputStream.getCapturedBytes();
                byte[] digest = new byte[16];
                dataInputStream.readFully(digest);
                dataInputStream.close();
                byte[] wantedDigest = HashBuilder.digest(bytes);

                boolean match = false;

                // Byte-by-byte comparison; a digest of another length never matches.
                if (digest.length == wantedDigest.length) {
                    match = true;

                    for (int i = 0; i < digest.length; i++) {
                        if (digest[i] != wantedDigest[i]) {
                            match = false;
                            break;
                        }
                    }
                }

                if(match) {
                    // A valid file without a record for this edition and version starts a new
                    // trial now, so each new version gets a fresh period.
                    LicenseRecord record = (LicenseRecord) licenses.get(ProductInfo.edition + ProductInfo.version);
                    
                    if(record == null) {
                        startTime = now.getTime();
                        
                        save();
                    } else {
                        startTime = record.getTimestamp();
                        licenseFlags = record.getFlags();
                    }
                } else {
                    ErrorLogger.warn("Invalid license info");
                    // A failed digest falls back to the oldest file time found, which gives no
                    // more time than the file could have recorded.
                    startTime = getEarliestTimestamp().getTime();
                    
                    save();
                }
            } catch (IOException ex) {
                ErrorLogger.log(ex);
            }
        } else {
            File xmlFile =
                FileNameBuilder
                    .getFile(".vpsuite_installation.xml");

            if (xmlFile.exists()) {
                XmlDocument xmlDocument = new XmlDocument();
                xmlDocument.load(xmlFile);
                
                try {
                    // Without the record file, the start is read from the IDT value of the first
                    // child of the installation XML's root.
                    startTime =
                        xmlDocument.getRoot().firstChild().getLong("IDT");

                    // A start whose trial is already over is replaced by now, giving a full new
                    // period.
                    if (!isTrialActive()) {
                        startTime = now.getTime();
                    }
                } finally {
                    xmlDocument.close();
                }
            } else {
                // With neither file, the trial is taken to have started at the oldest timestamp
                // found on disk.
                startTime = getEarliestTimestamp().getTime();
            }
        }
        
        // A start time later than any observed file time falls back to 2000-01-01
        if (startTime > getLatestTimestamp().getTime()) {
            startTime = (new Date(100, 0, 1)).getTime();
        }
        
        // Always saved, so the record file exists and is written in the current format after every
        // load.
        save();
    }

    /**
     * The community edition adds and updates no record but still rewrites the file from the table
     * already loaded. Elsewhere, a missing record for this edition and version is created with the
     * current startTime; an existing record keeps its stored start time, and only its flags are
     * refreshed.
     */
    private void save() {
        if(!CommunityManager.isCommunityEdition()) {
            LicenseRecord record =
                (LicenseRecord) licenses.get(ProductInfo.edition
                    + ProductInfo.version);
            
            if (record == null) {
                record = new LicenseRecord();
                record.setCode(ProductInfo.edition);
                record.setLabel(ProductInfo.version);
                record.setTimestamp(startTime);
                licenses.put(ProductInfo.edition + ProductInfo.version,
                    record);
            }
            
            record.setFlags(licenseFlags);
        }
        
        File uvsFile =
            FileNameBuilder
                .getFile(".license.dat");
        
        // Creates the parent directory on first save; without it the FileOutputStream would fail.
        uvsFile.getParentFile().mkdirs();

        try {
            final ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream();
            final DataOutputStream dataOutputStream =
                new DataOutputStream(byteArrayOutputStream);
            dataOutputStream.writeInt(licenses.size());
            // The format version is always written as 4, so every record written has the flags
            // field that load reads only when the version is above 3.
            dataOutputStream.writeShort(4);

            for (final Iterator iterator = licenses.values().iterator(); iterator
                .hasNext();) {
                final LicenseRecord record =
                    (LicenseRecord) iterator.next();

                dataOutputStream.writeChar(record.getCode());
                dataOutputStream.writeUTF(record.getLabel());
                dataOutputStream.writeLong(record.getTimestamp());
                dataOutputStream.writeShort(record.getFlags());
            }
            // Closing flushes the data stream, so toByteArray holds every header and record byte
            // before hashing.
            dataOutputStream.close();
            final FileOutputStream fileOutputStream =
                new FileOutputStream(uvsFile);
            final byte[] bytes = byteArrayOutputStream.toByteArray();
            final byte[] hash = HashBuilder.digest(bytes);
            // Data and then digest, the layout load expects; load reads the digest as exactly 16
            // bytes.
            fileOutputStream.write(bytes);
            fileOutputStream.write(hash);
            fileOutputStream.close();
        } catch (IOException ex) {
            ErrorLogger.log(ex);
        }
    }

    public boolean isTrialActive() {
        if(startTime == -1) {
            return false;
        } else {
            // The latest timestamp is never earlier than now, so a clock set back cannot hide file
            // times written later.
            return getLatestTimestamp().getTime() < getExpiryDate().getTime();
        }
    }
    
    public Date getExpiryDate() {
        // 86,400,000 ms per day × 30 = 2,592,000,000 ms after the start.
        return new Date(startTime + 86400000L * TRIAL_DAYS);
    }

    public int recordAndGetDaysLeft() {
        // The flag is static, so it stays set for the whole run; the record is saved before the
        // count is returned.
        activationAttempted = true;
        
        save();
        
        return getDaysRemaining();
    }

    public int getDaysRemaining() {
        // Adds 1,800,000 ms (30 minutes) before integer division into days. E.g. 47 h 45 min left
        // becomes 48 h 15 min, or 2 days; 10 h past expiry becomes -9 h 30 min, which truncates
        // toward zero to 0.
        return (int) ((getExpiryDate().getTime() - getLatestTimestamp().getTime() + 1800000) / 24 / 60 / 60 / 1000);
    }

    public static boolean isActivationAttempted() {
        return activationAttempted;
    }

    /**
     * @param licenseFlags
     */
    public void setLicenseFlags(short licenseFlags) {
        this.licenseFlags = licenseFlags;
    }
    
    /**
     * @return Returns the licenseFlags.
     */
    public short getLicenseFlags() {
        return licenseFlags;
    }
    
    public static void setActivationAttempted(boolean activationAttempted) {
        LicenseManager.activationAttempted = activationAttempted;
    }

    /**
     * The minimum of now, the oldest times in the application directory and in two fixed folders
     * of the user's home, and a recursive scan of each filesystem root. Each scan gets its own
     * finder, so each has its own limit of about 100 files. Files that do not exist count as now,
     * so the result is never later than the current time.
     */
    private Date getEarliestTimestamp() {
        long earliestTimeStamp =
            Math.min(
                Math.min(
                    Math.min(
                        System.currentTimeMillis(),
                        new OldestModifiedFinder(this).findOldestModified(
                            FileNameBuilder
                                .getDirectory((String) null),
                            false)),
                    new OldestModifiedFinder(this).findOldestModified(new File(System
                        .getProperty("user.home"), "visualparadigm"),
                        false)),
                new OldestModifiedFinder(this).findOldestModified(new File(System
                    .getProperty("user.home"), ".vplls"), false));
        final File[] files = RootFiles.list();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                earliestTimeStamp =
                    Math.min(earliestTimeStamp, new OldestModifiedFinder(this)
                        .findOldestModified(files[i], true));
            }
        }

        return new Date(earliestTimeStamp);
    }

    /**
     * The maximum of now, the newest times in the temp directory, the application directory, the
     * two home folders and the parent of the base directory, and a recursive scan of each
     * filesystem root. Because now is included, the result is never earlier than the current time.
     */
    public Date getLatestTimestamp() {
        long newestTimeStamp =
            Math.max(Math.max(Math.max(Math.max(
                Math.max(
                    System.currentTimeMillis(),
                    new NewestModifiedFinder(this).findNewestModified(new File(System
                        .getProperty("java.io.tmpdir")), false)),
                new NewestModifiedFinder(this).findNewestModified(FileNameBuilder
                    .getDirectory((String) null), false)),
                new NewestModifiedFinder(this).findNewestModified(new File(System
                    .getProperty("user.home"), "visualparadigm"), false)),
                new NewestModifiedFinder(this).findNewestModified(new File(System
                    .getProperty("user.home"), ".vplls"), false)),
                new NewestModifiedFinder(this).findNewestModified(new File(
                    AppLocation.getBaseDir())
                    .getParentFile(), false));
        final File[] files = RootFiles.list();

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                newestTimeStamp =
                    Math.max(newestTimeStamp, new NewestModifiedFinder(this)
                        .findNewestModified(files[i], true));
            }
        }

        return new Date(newestTimeStamp);
    }
}
