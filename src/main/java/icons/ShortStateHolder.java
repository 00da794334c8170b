/*
 * Contract for an object with a short state; STATE_OFF is 0 and STATE_ON is 1.
 */
package icons;

public interface ShortStateHolder {
    public static final short STATE_OFF = 0;
    public static final short STATE_ON = 1;

    short getState();
    void setState(short state);
}
