/*
 * Abstract 24x24 Swing component that paints one current Icon and stores three icon names: normal,
 * rollover and pressed. An IconButtonMouseListener, given this button and the controller, is
 * attached at construction; the package-visible name getters serve it. setEnabled greys or
 * restores the icon, and subclasses supply performAction.
 */
package icons;

import java.awt.Graphics;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * A 24x24 button painted from a single icon that its mouse listener swaps; subclasses supply the
 * click behaviour through performAction.
 */
abstract class PlaybackIconButton extends JComponent {
  public PlaybackIconButton(
    PlaybackController editor, String imageNameNormal, String imageNameRollover, String imageNamePressed)
  {
    this.editor = editor;
    setNormalIconName(imageNameNormal);
    setRolloverIconName(imageNameRollover);
    setPressedIconName(imageNamePressed);
    // The names must be set before this line, because the first icon is loaded from the normal
    // name.
    setIcon(IconLoader.loadIcon(getNormalIconName()));
    // The size is set directly; getPreferredSize is not overridden here.
    setSize(24, 24);
    addMouseListener(new IconButtonMouseListener(this,editor));
  }
  protected final void setNormalIconName(String imageNameNormal) {
    this.normalIconName = imageNameNormal;
  }
  String getNormalIconName() {
    return normalIconName;
  }
  protected final void setRolloverIconName(String imageNameRollover) {
    this.rolloverIconName = imageNameRollover;
  }
  String getRolloverIconName() {
    return rolloverIconName;
  }
  protected final void setPressedIconName(String imageNamePressed) {
    this.pressedIconName = imageNamePressed;
  }
  final String getPressedIconName() {
    return pressedIconName;
  }
  protected abstract void performAction();
  /**
   * Replaces the icon without repainting; callers repaint themselves, as setEnabled does.
   */
  protected final void setIcon(Icon imgIcon) {
    this.icon = imgIcon;
  }
  private Icon getIcon() {
    return icon;
  }
  @Override
  public void setEnabled(boolean enable) {
    // Only a real change is handled. Disabling replaces an ImageIcon with a gray copy, and
    // enabling restores the normal icon.
    if (enable != isEnabled()) {
      super.setEnabled(enable);
      if (!enable) {
        Icon imgIcon = getIcon();
        // Only an ImageIcon can be greyed. Any other Icon keeps its look while disabled, and no
        // repaint is triggered here.
        if (imgIcon instanceof ImageIcon) {
          ImageIcon imgIconTmp = (ImageIcon)imgIcon;
          setIcon(
            new ImageIcon(
              GrayFilter.createDisabledImage(
                imgIconTmp.getImage())));
          repaint();
        }
      } else {
        // Enabling reloads from the normal name, so a rollover or pressed icon that was showing
        // before disabling is not restored.
        setIcon(IconLoader.loadIcon(getNormalIconName()));
        repaint();
      }
    }
  }
  @Override
  protected void paintComponent(Graphics g) {
    // The icon is drawn unscaled at the top-left corner.
    getIcon().paintIcon(this,g,0,0);
  }
  /**
   * Written by the protected final setters, which subclasses may call after construction; changing
   * the normal name does not reload the icon already shown.
   */
  private String normalIconName, rolloverIconName, pressedIconName;
  private Icon icon;
  final PlaybackController editor;
}
