/*
 * Holds a view setting's ID and an enabled flag that starts true, so a new setting is enabled
 * until setEnabled(false) is called.
 */
package icons;

public class ProcessViewSetting {
    private int id;
    private boolean enabled = true;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
