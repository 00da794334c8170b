/*
 * Write target for one tool frame's saved position, size, visibility and maximized flag. Each
 * implementation maps these six calls onto its own UserSettings fields.
 */
package icons;

interface FrameStateSetter {
    public void setX(UserSettings settings, int value);

    public void setY(UserSettings settings, int value);

    public void setWidth(UserSettings settings, int value);

    public void setHeight(UserSettings settings, int value);

    public void setVisible(UserSettings settings, boolean value);

    public void setMaximized(UserSettings settings, boolean value);
}
