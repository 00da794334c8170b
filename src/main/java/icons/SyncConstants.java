/*
 * Integer codes for sync mode (off, on, both) and on/off defaults, inherited by SyncModel.
 */
package icons;

public interface SyncConstants {

    public final static int MODE_OFF = 0;
    public final static int MODE_ON = 1;
    public final static int MODE_BOTH = 3;
    public final static int DEFAULT_OFF = 0;
    public final static int DEFAULT_ON = 1;
}
