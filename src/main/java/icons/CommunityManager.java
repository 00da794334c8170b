/*
 * Holds the community edition's reminder preference, the last saved version and a registration
 * email in a properties file, and coordinates the background reminder thread. One instance is
 * created on class load; its constructor reads the file, and each setter writes the whole file
 * back. The package-private finished, activated and threadRunning flags are the state it shares
 * with ActivationThread and ActivationRunnable, and INSTANCE doubles as the monitor that
 * wakeReminderThread uses to cut the first reminder wait short.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class CommunityManager {
    private static final String DONT_REMIND_KEY = "dont_remind";
    private static final String VERSION_KEY = "version";
    private static final String REGISTER_EMAIL_KEY = "register_email_address";
    private static final String PROPERTIES_FILE_NAME = "community.properties";
    
    /**
     * Also the lock object ActivationThread waits on and wakeReminderThread notifies.
     */
    static CommunityManager INSTANCE = new CommunityManager();

    public static CommunityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stored inverted under dont_remind. If the properties file is missing, this stays false.
     */
    private boolean remindEnabled = false;
    private String version;
    private String registerEmail;
    
    public static boolean isCommunityEdition() {
        // True only for edition 'u' when a community marker file exists at one of three locations:
        // two relative to the working directory and one under the application base directory.
        return (ProductInfo.edition == 'u')
            && ( ( new File("../resources/community.txt") ).exists()
                || ( new File("sde/community.txt") ).exists()
                || ( new File(AppLocation.getBaseDir() + "sde/community.txt")
                     )
                        .exists()
            );
    }
    
    public static boolean hasCommunityBackup() {
        return ( new File("../resources/community.txt.bak") ).exists();
    }

    /**
     * Ends the ActivationThread loop once true; set through setFinished or by ActivationRunnable
     * from the callback's result.
     */
    boolean finished = false;
    /**
     * While true, ActivationThread keeps looping but shows no prompt.
     */
    boolean activated = false;

    boolean threadRunning = false;

    /**
     * Singleton constructor
     */
    private CommunityManager() {
        // Reading errors are only logged, so a missing or unreadable file leaves the defaults:
        // reminders off, no version and no email.
        final File file = FileNameBuilder.getFile(PROPERTIES_FILE_NAME);
        
        //Load properties
        if(file.exists()) {
            try {
                Properties properties = new Properties();
                FileReader reader = new FileReader(file);
                
                try {
                    properties.load(reader);
                    
                    // A missing dont_remind key reads as "false", which enables reminders. Only
                    // the exact value "true" disables them.
                    remindEnabled =
                        !properties.getProperty(
                            DONT_REMIND_KEY,
                            "false")
                            .equals("true");
                    
                    version = properties.getProperty(VERSION_KEY);

                    registerEmail = properties
                        .getProperty(REGISTER_EMAIL_KEY);
                } finally {
                    reader.close();
                }
            } catch (IOException ex) {
                ErrorLogger.log(ex);
            }
        }
    }

    public void setDontRemind(boolean dontRemind) {
        this.remindEnabled = !dontRemind;
        
        save();
    }
    
    private void save() {
        Properties properties = new Properties();
        // Writes dont_remind as the inverse of remindEnabled, so setDontRemind(true) stores
        // "true".
        properties.setProperty(DONT_REMIND_KEY, String.valueOf(!remindEnabled));
        // Stores the running product version, not the one read at load, so every save records the
        // current version.
        properties.setProperty(VERSION_KEY, ProductInfo.version);

        // Properties rejects null values, so the email key is written only when one is set.
        if(registerEmail != null) {
            properties.setProperty(REGISTER_EMAIL_KEY, registerEmail);
        }

        File file = FileNameBuilder.getFile(PROPERTIES_FILE_NAME);
        
        try {
            FileWriter writer = new FileWriter(file);
            
            try {
                // Rewrites the whole file with an empty comment header; a write failure is logged
                // and the settings stay only in memory.
                properties.store(writer, "");
            } finally {
                writer.close();
            }
        } catch (IOException ex) {
            ErrorLogger.log(ex);
        }
    }

    public boolean isRemindEnabled() {
        return remindEnabled;
    }

    /**
     * @param activated
     *            the activated to set
     */
    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    /**
     * @param finished
     *            the finished to set
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void startActivationThread(Component parentComponent,
            ActivationCallback callback) {
        // Starts a thread only for the community edition, and only when no loop has set
        // threadRunning yet.
        if(isCommunityEdition() && !threadRunning) {
            Thread thread =
                new ActivationThread(
                    this,
                    "Activate Community Edition Thread",
                    parentComponent,
                    callback);
            // Daemon, so a reminder loop still running does not keep the JVM alive at exit.
            thread.setDaemon(true);
            thread.start();
        }
    }

    public String getVersion() {
        return version;
    }

    public String getRegisterEmail() {
        return registerEmail;
    }

    public void setRegisterEmail(String registerEmail) {
        this.registerEmail = registerEmail;
        
        save();
    }
    
    /**
     * Wakes only the reminder thread's first timed wait; after that the thread sleeps and does not
     * listen for notifications.
     */
    public void wakeReminderThread() {
        if (isCommunityEdition() && threadRunning) {
            synchronized (INSTANCE) {
                INSTANCE.notifyAll();
            }
        }
    }
}
