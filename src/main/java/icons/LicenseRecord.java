/*
 * Mutable holder for one entry of the trial record file: edition code, version label, trial start
 * time and flags, written and read by LicenseManager.
 */
package icons;

class LicenseRecord {
    /**
     * Edition character; together with label it forms the LicenseManager map key.
     */
    private char code;

    private String label;

    /**
     * Trial start in epoch milliseconds.
     */
    private long timestamp;

    /**
     * Read from the file only when its format version is above 3; otherwise left at 0.
     */
    private short flags;

    /**
     * @return Returns the code.
     */
    public char getCode() {
        return code;
    }
    /**
     * @param code The code to set.
     */
    public void setCode(char code) {
        this.code = code;
    }
    /**
     * @return Returns the label.
     */
    public String getLabel() {
        return label;
    }
    /**
     * @param label The label to set.
     */
    public void setLabel(String label) {
        this.label = label;
    }
    /**
     * @return Returns the timestamp.
     */
    public long getTimestamp() {
        return timestamp;
    }
    /**
     * @param timestamp The timestamp to set.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    /**
     * @return Returns the flags.
     */
    public short getFlags() {
        return flags;
    }
    
    /**
     * @param flags The flags to set.
     */
    public void setFlags(short flags) {
        this.flags = flags;
    }
}
