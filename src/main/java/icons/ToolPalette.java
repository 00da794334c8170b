/*
 * Builds a tool palette panel of 22-pixel buttons for a host. Each button is wired to a small
 * listener object that calls back into the matching dispatch method here, and that method forwards
 * the click to the registered ToolListeners. The constructor only creates the components, and
 * initComponents then sizes, wires and places them in one of two modes. In classic mode every
 * button is added on its own, together with a tool strip and a popup button. In sleek mode six
 * tool buttons are collected into a ToolButtonGroup, which updateButtonMode shows expanded or
 * collapsed. Icons come from the host's IconResources, and setSize and doLayout share the resizing
 * flag to refit the panel to its preferred size.
 */
package icons;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.border.EmptyBorder;

public class ToolPalette
  extends BasePanel
{
  // SIZES
  private final int buttonSize = 22;
  /**
   * Extra slack added to buttonSize in updateOrientation. A palette no wider than 22 + 4 = 26
   * pixels lays its tool strip out horizontally.
   */
  private final int buttonGap = 4;

  // COLORS
  private final Color background = new Color(239, 236, 222);

  // layout
  private final ToolPaletteLayout layout = new ToolPaletteLayout(0, 0);
  // resize
  private boolean resizing = false;

  // host
  private PaletteHost host;

  /**
   * Registered ToolListener objects, kept free of duplicates by addToolListener and notified in
   * insertion order by each dispatch method. Entries are cast on read because the Vector is raw.
   */
  private Vector listeners = new Vector();

  // UI components
  // arrow
  private ToolButton cursorButton;
  // lock
  private ToolButton lockButton;
  // hand
  private ToolButton handButton;
  // special resource
  private ToolButton specialButton;
  // check quality
  private IconButton qualityButton;

  /**
   * Eraser, sweeper, magnet and gesture are placed and labeled only in sleek mode. Classic mode
   * sizes and wires them but never adds them to the panel.
   */
  private ToolButton eraserButton;
  private ToolButton sweeperButton;
  private ToolButton magnetButton;
  private ToolButton gestureButton;

  // popup button
  private IconButton popupButton = new IconButton();
  // tool strip
  private ToolStrip toolLayout = new ToolStrip(buttonSize);

  /**
   * Holds the six switchable tool buttons in sleek mode. When tools are collapsed,
   * updateButtonMode shows the group in place of those buttons.
   */
  private ToolButtonGroup buttonGroup;

  /**
   * Constructor
   */
  protected ToolPalette(PaletteHost host)
  {
    super();
    this.host = host;
    // The six buttons that can join the group are PaletteButtons, so their repaints also refresh
    // the group. Lock and special are plain ToolButtons.
    cursorButton = new PaletteButton(this, this.host);
    lockButton = new ToolButton(this.host);
    handButton = new PaletteButton(this, this.host);
    specialButton = new ToolButton(this.host);
    qualityButton = new QualityCheckerButton(this.host);

    eraserButton = new PaletteButton(this, this.host);

    sweeperButton = new PaletteButton(this, this.host);

    magnetButton = new PaletteButton(this, this.host);

    gestureButton = new PaletteButton(this, this.host);

    // Created last, so any PaletteButton repaint triggered while the buttons are being built finds
    // a null group and skips the group repaint.
    buttonGroup = new ToolButtonGroup(this.host);
  }

  /**
   * callback for UI initialization
   */
  protected void initComponents()
  {
    // Must run after the constructor has built every button, because the setBackground override
    // below reaches the child buttons and makes them opaque with this fill.
    setOpaque(true);
    setBackground(background);
    // Each button gets a fixed 22 by 22 size and copies it as its preferred size, so the layout
    // manager keeps that square.
    getCursorButton().setSize(buttonSize, buttonSize);
    getCursorButton().setPreferredSize(getCursorButton().getSize());
    // Each action listener only calls back into the matching dispatch method of this palette.
    getCursorButton().addActionListener(
      new CursorActionListener(this));

    getLockButton().setSize(buttonSize, buttonSize);
    getLockButton().setPreferredSize(getLockButton().getSize());
    getLockButton().addActionListener(
      new LockActionListener(this));

    getHandButton().setSize(buttonSize, buttonSize);
    getHandButton().setPreferredSize(getHandButton().getSize());
    getHandButton().addActionListener(
      new HandActionListener(this));

    getSpecialButton().setSize(buttonSize, buttonSize);
    getSpecialButton().setPreferredSize(getSpecialButton().getSize());
    getSpecialButton().addActionListener(
      new SpecialActionListener(this));

    getQualityButton().setSize(buttonSize, buttonSize);
    getQualityButton().setPreferredSize(getQualityButton().getSize());
    getQualityButton().addActionListener(
      new QualityListener(this));

    getEraserButton().setSize(buttonSize, buttonSize);
    getEraserButton().setPreferredSize(getEraserButton().getSize());
    getEraserButton().addActionListener(
      new EraserActionListener(this));

    getSweeperButton().setSize(buttonSize, buttonSize);
    getSweeperButton().setPreferredSize(getSweeperButton().getSize());
    getSweeperButton().addActionListener(
      new SweeperActionListener(this));

    getMagnetButton().setSize(buttonSize, buttonSize);
    getMagnetButton().setPreferredSize(getMagnetButton().getSize());
    getMagnetButton().addActionListener(
      new MagnetActionListener(this));

    getGestureButton().setSize(buttonSize, buttonSize);
    getGestureButton().setPreferredSize(getGestureButton().getSize());
    getGestureButton().addActionListener(
      new GestureActionListener(this));

    getPopupButton().setSize(buttonSize, buttonSize);
    getPopupButton().setPreferredSize(getPopupButton().getSize());
    // The popup reacts to a mouse press rather than an action event, so it opens as soon as the
    // button goes down.
    getPopupButton().addMouseListener(
      new PopupMouseListener(this));

    // Starts vertical. On each resize or layout, updateOrientation switches the strip to
    // horizontal when the panel is narrow.
    getToolLayout().setOrientation("VERTICAL");
    if (getHost().isClassicLayout()) {
      setLayout(layout);
    } else {
      // The negative top inset pulls the sleek content up by 3 pixels. Sleek mode installs its own
      // ToolPaletteLayout instance instead of the layout field.
      setBorder(new EmptyBorder( -3, 0, 0, 0));
      ToolPaletteLayout layout = new ToolPaletteLayout(3, 0);
      layout.setMode("SLEEK_LAYOUT");
      setLayout(layout);
    }
    // Classic mode shows lock, special, quality, the tool strip and popup next to cursor and hand,
    // and registers only the cursor button with the host.
    if (getHost().isClassicLayout()) {
      add(getCursorButton());
      add(getLockButton());
      add(getHandButton());
      add(getSpecialButton());
      add(getQualityButton());
      add(getToolLayout());
      add(getPopupButton());

      getHost().registerButton(getCursorButton(), null);
    } else {
      // Sleek buttons carry text labels translated through Messages.
      getCursorButton().setText(Messages.getInstance().translate("Cursor"));
      getHandButton().setText(Messages.getInstance().translate("Hand"));
      getEraserButton().setText(Messages.getInstance().translate("Point Eraser"));
      getSweeperButton().setText(Messages.getInstance().translate("Sweeper"));
      getMagnetButton().setText(Messages.getInstance().translate("Magnet"));
      getGestureButton().setText(Messages.getInstance().translate("Gesture Pen"));
      // These casts hold because all six buttons were created as PaletteButton, a ToolButton
      // subclass.
      getButtonGroup().addButton( (ToolButton) getCursorButton());
      getButtonGroup().addButton( (ToolButton) getHandButton());
      getButtonGroup().addButton( (ToolButton) getEraserButton());
      getButtonGroup().addButton( (ToolButton) getSweeperButton());
      getButtonGroup().addButton( (ToolButton) getMagnetButton());
      getButtonGroup().addButton( (ToolButton) getGestureButton());
      getHost().registerButton(getCursorButton(), null);
      getHost().registerButton(getEraserButton(), null);
      getHost().registerButton(getSweeperButton(), null);
      getHost().registerButton(getMagnetButton(), null);
      getHost().registerButton(getGestureButton(), null);
      // Order matters here. updateLayoutMode casts getLayout() to ToolPaletteLayout, which is
      // installed just above, and updateButtonMode then adds either the six buttons or the filled
      // group, since sleek mode has added none of them yet.
      updateLayoutMode();
      updateButtonMode();
    }
  }

  /**
   * get UI: cursor button
   */
  protected AbstractButton getCursorButton()
  {
    return cursorButton;
  }

  /**
   * get UI: lock button
   */
  protected AbstractButton getLockButton()
  {
    return lockButton;
  }

  /**
   * get UI: hand button
   */
  public AbstractButton getHandButton()
  {
    return handButton;
  }

  /**
   * get UI: special resource button
   */
  protected AbstractButton getSpecialButton()
  {
    return specialButton;
  }

  /**
   * get UI: quality checker button
   */
  public IconButton getQualityButton()
  {
    return qualityButton;
  }

  protected AbstractButton getEraserButton()
  {
    return eraserButton;
  }

  protected AbstractButton getSweeperButton()
  {
    return sweeperButton;
  }

  protected AbstractButton getMagnetButton()
  {
    return magnetButton;
  }

  protected AbstractButton getGestureButton()
  {
    return gestureButton;
  }

  protected ToolStrip getToolLayout()
  {
    return toolLayout;
  }

  /**
   * popup button
   */
  protected IconButton getPopupButton()
  {
    return popupButton;
  }

  protected ToolButtonGroup getButtonGroup()
  {
    return buttonGroup;
  }

  @Override
  public void setBackground(Color bgr)
  {
    // A null color makes the panel and the children below transparent instead of painting a fill.
    // Any non-null color makes them opaque and passes the color on.
    setOpaque(bgr != null);
    super.setBackground(bgr);
    getCursorButton().setOpaque(bgr != null);
    getCursorButton().setBackground(bgr);
    getLockButton().setOpaque(bgr != null);
    getLockButton().setBackground(bgr);
    getHandButton().setOpaque(bgr != null);
    getHandButton().setBackground(bgr);
    getSpecialButton().setOpaque(bgr != null);
    getSpecialButton().setBackground(bgr);

    getEraserButton().setOpaque(bgr != null);
    getEraserButton().setBackground(bgr);

    getSweeperButton().setOpaque(bgr != null);
    getSweeperButton().setBackground(bgr);

    getMagnetButton().setOpaque(bgr != null);
    getMagnetButton().setBackground(bgr);

    getGestureButton().setOpaque(bgr != null);
    getGestureButton().setBackground(bgr);

    getToolLayout().setOpaque(bgr != null);
    getToolLayout().setBackground(bgr);
    getPopupButton().setOpaque(bgr != null);
    getPopupButton().setBackground(bgr);

    // The group is recolored even while it is off the panel, so it matches when updateButtonMode
    // swaps it in.
    getButtonGroup().setOpaque(bgr != null);
    getButtonGroup().setBackground(bgr);
  }

  @Override
  public void setSize(int width, int height)
  {
    // The requested size is applied first, so updateOrientation and the layout below see the new
    // width.
    super.setSize(width, height);
    // process resize events by calling doLayout
    if (!resizing) {
      // The flag guards against recursion: in classic mode doLayout calls setSize again, and with
      // the flag set that inner call only applies the size. Trace: setSize(30, 200) applies 30
      // wide, picks VERTICAL, lays out, then resizes to the preferred size.
      resizing = true;
      updateOrientation();
      // update layout
      doLayout();
      // update real size
      super.setSize(getPreferredSize());
      resizing = false;
    }
  }

  @Override
  public void doLayout()
  {
    // check orientation
    updateOrientation();
    // delegate
    super.doLayout();
    // In classic mode the panel grows or shrinks to what the layout wants. Called outside setSize,
    // this enters setSize once, and that call's nested doLayout reaches setSize while the flag is
    // set, so recursion stops after one extra level.
    if (getHost().isClassicLayout()) {
      setPreferredSize(getLayout().preferredLayoutSize(this));
      setSize(getPreferredSize());
    }
  }

  public void updateIcons()
  {
    // Does nothing without a host. Otherwise it pulls each button's icon, the popup's included,
    // from the host's IconResources by a fixed key, the same keys onResourceChanged matches.
    PaletteHost host = getHost();
    if (host != null) {
      IconResources layout = host.getIconResources();
      getCursorButton().setIcon(
        layout.getIcon("CURSOR_ICON"));
      getLockButton().setIcon(
        layout.getIcon("LOCK_ICON"));
      getHandButton().setIcon(
        layout.getIcon("HAND_ICON"));
      getSpecialButton().setIcon(
        layout.getIcon("SPECIAL_RESOURCE_ICON"));
      getQualityButton().setIcon(
        layout.getIcon("QUALITY_CHECKER_ICON"));
      getEraserButton().setIcon(
        layout.getIcon("ERASER_ICON"));
      getSweeperButton().setIcon(
        layout.getIcon("SWEEPER_ICON"));
      getMagnetButton().setIcon(
        layout.getIcon("MAGNET_ICON"));
      getGestureButton().setIcon(
        layout.getIcon("GESTURE_ICON"));
      getPopupButton().setIcon(
        layout.getIcon("SHOW_POPUP_ICON"));
    }
  }

  public void onRefresh()
  {
  }

  protected void updateOrientation()
  {
    // detect orientation
    if (getWidth() <= (buttonSize + buttonGap)) {
      // Example: with 22 + 4 = 26, a width of 26 gives HORIZONTAL and 27 gives VERTICAL. A zero
      // width before the first sizing also gives HORIZONTAL.
      toolLayout.setOrientation("HORIZONTAL");
    } else {
      toolLayout.setOrientation("VERTICAL");
    }
  }

  public PaletteHost getHost()
  {
    return host;
  }

  protected void onPopupPressed()
  {
    // Shows the popup through the host controller's popup manager, anchored on the popup button.
    // It needs a non-null host and controller, since neither is checked here.
    getHost().getController()
      .getPopupManager().showPopup(getPopupButton());
  }

  // ==========================================================
  // tool listener helpers
  // ==========================================================
  protected void addToolListener(ToolListener listener)
  {
    // Duplicate registrations are ignored, using equals through Vector.contains, so a listener is
    // notified once per click.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  protected boolean removeToolListener(ToolListener listener)
  {
    // Returns false when the listener was not registered.
    return listeners.remove(listener);
  }

  protected void dispatchCursorEvent(ActionEvent evt)
  {
    // Events whose source is not the cursor button are dropped without notifying anyone.
    if (evt.getSource() == getCursorButton()) {
      for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
        ToolListener listener = (ToolListener) iter.next();
        // Null entries are skipped instead of stopping the loop.
        if (listener != null) {
          // Passes the stored button, which after the identity check is the same object as the
          // event source. The other dispatch methods pass the source cast to AbstractButton
          // instead.
          listener.cursorActionPerformed(getCursorButton(), evt);
        }
      }
    }
  }

  protected void dispatchLockEvent(ActionEvent evt)
  {
    // Same pattern as the cursor dispatch: check the source by identity, then notify each non-null
    // listener in registration order.
    if (evt.getSource() == getLockButton()) {
      for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
        ToolListener listener = (ToolListener) iter.next();
        if (listener != null) {
          listener.lockActionPerformed( (AbstractButton) evt.getSource(), evt);
        }
      }
    }
  }

  protected void dispatchHandEvent(ActionEvent evt)
  {
    if (evt.getSource() == getHandButton()) {
      for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
        ToolListener listener = (ToolListener) iter.next();
        if (listener != null) {
          listener.handActionPerformed( (AbstractButton) evt.getSource(), evt);
        }
      }
    }
  }

  protected void dispatchSpecialEvent(ActionEvent evt)
  {
    if (evt.getSource() == getSpecialButton()) {
      for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
        ToolListener listener = (ToolListener) iter.next();
        if (listener != null) {
          listener.specialActionPerformed( (AbstractButton) evt.getSource(), evt);
        }
      }
    }
  }

  protected void dispatchQualityEvent(ActionEvent evt)
  {
    // The quality button is an IconButton, and it is matched by identity just like the others.
    if (evt.getSource() == getQualityButton()) {
      for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
        ToolListener listener = (ToolListener) iter.next();
        if (listener != null) {
          listener.qualityActionPerformed( (AbstractButton) evt.getSource(), evt);
        }
      }
    }
  }

  protected void dispatchEraserEvent(ActionEvent evt)
  {
    if (evt.getSource() == getEraserButton()) {
      for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
        ToolListener listener = (ToolListener) iter.next();
        if (listener != null) {
          listener.eraserActionPerformed( (AbstractButton) evt.getSource(), evt);
        }
      }
    }
  }

  protected void dispatchSweeperEvent(ActionEvent evt)
  {
    if (evt.getSource() == getSweeperButton()) {
      for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
        ToolListener listener = (ToolListener) iter.next();
        if (listener != null) {
          listener.sweeperActionPerformed( (AbstractButton) evt.getSource(), evt);
        }
      }
    }
  }

  protected void dispatchMagnetEvent(ActionEvent evt)
  {
    if (evt.getSource() == getMagnetButton()) {
      for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
        ToolListener listener = (ToolListener) iter.next();
        if (listener != null) {
          listener.magnetActionPerformed( (AbstractButton) evt.getSource(), evt);
        }
      }
    }
  }

  protected void dispatchGestureEvent(ActionEvent evt)
  {
    if (evt.getSource() == getGestureButton()) {
      for (Iterator iter = listeners.iterator(); iter.hasNext(); ) {
        ToolListener listener = (ToolListener) iter.next();
        if (listener != null) {
          listener.gestureActionPerformed( (AbstractButton) evt.getSource(), evt);
        }
      }
    }
  }

  /**
   * updates the matching button icon when an icon resource changes
   */
  protected void onResourceChanged(IconResources resource,
                                   String name,
                                   Object value, Object newValue)
  {
    // The constant sits on the left, so a null name matches nothing and is ignored, as is any
    // unknown key. newValue must be an Icon or null, or the cast throws ClassCastException.
    if ("CURSOR_ICON".equals(name)) {
      getCursorButton().setIcon( (Icon) newValue);
    } else if ("LOCK_ICON".equals(name)) {
      getLockButton().setIcon( (Icon) newValue);
    } else if ("HAND_ICON".equals(name)) {
      getHandButton().setIcon( (Icon) newValue);
    } else if ("SPECIAL_RESOURCE_ICON".equals(name)) {
      getSpecialButton().setIcon( (Icon) newValue);
    } else if ("QUALITY_CHECKER_ICON".equals(name)) {
      getQualityButton().setIcon( (Icon) newValue);
    } else if ("SHOW_POPUP_ICON".equals(name)) {
      getPopupButton().setIcon( (Icon) newValue);
    } else if ("ERASER_ICON".equals(name)) {
      getEraserButton().setIcon( (Icon) newValue);
    } else if ("SWEEPER_ICON".equals(name)) {
      getSweeperButton().setIcon( (Icon) newValue);
    } else if ("MAGNET_ICON".equals(name)) {
      getMagnetButton().setIcon( (Icon) newValue);
    } else if ("GESTURE_ICON".equals(name)) {
      getGestureButton().setIcon( (Icon) newValue);
    }
  }

  // TOOL GROUP MODE

  public void updateLayoutMode()
  {
    // Only sleek mode changes the layout mode. The cast relies on a ToolPaletteLayout being
    // installed, as initComponents does when the host is not in classic layout.
    if (getHost().isSleekLayout()) {
      ToolPaletteLayout layout = (ToolPaletteLayout) getLayout();
      // The host setting is read on every call, so this can be rerun after the host switches
      // between list and sleek modes.
      if (getHost().isListLayout()) {
        layout.setMode("LIST_LAYOUT");
      } else {
        layout.setMode("SLEEK_LAYOUT");
      }
    }
  }

  public void updateButtonMode()
  {
    if (getHost().isSleekLayout()) {
      // Expanded: the group is taken off the panel, the six buttons are added back in fixed order,
      // and the group's arrow is turned off.
      if (getHost().isExpandedTools()) {
        remove(getButtonGroup());
        add(getCursorButton());
        add(getHandButton());
        add(getEraserButton());
        add(getSweeperButton());
        add(getMagnetButton());
        add(getGestureButton());
        getButtonGroup().arrow.setActive(false);
      } else {
        // Collapsed: the six buttons leave the panel and the group stands in for them, showing a
        // single button.
        remove(getCursorButton());
        remove(getHandButton());
        remove(getEraserButton());
        remove(getSweeperButton());
        remove(getMagnetButton());
        remove(getGestureButton());
        ToolButton button = null;
        // The first selected button in cursor, hand, eraser, sweeper, magnet, gesture order wins;
        // for example, with the magnet selected the group shows the magnet. With none selected,
        // the group keeps its current button, or falls back to the cursor if it has none.
        if (getCursorButton().isSelected()) {
          button = (ToolButton) getCursorButton();
        } else if (getHandButton().isSelected()) {
          button = (ToolButton) getHandButton();
        } else if (getEraserButton().isSelected()) {
          button = (ToolButton) getEraserButton();
        } else if (getSweeperButton().isSelected()) {
          button = (ToolButton) getSweeperButton();
        } else if (getMagnetButton().isSelected()) {
          button = (ToolButton) getMagnetButton();
        } else if (getGestureButton().isSelected()) {
          button = (ToolButton) getGestureButton();
        } else {
          if (getButtonGroup().getCurrentButton() == null) {
            button = (ToolButton) getCursorButton();
          } else {
            button = getButtonGroup().getCurrentButton();
          }
        }
        getButtonGroup().setCurrentButton(button);
        add(getButtonGroup());
        getButtonGroup().arrow.setActive(true);
      }
      // Revalidates so the layout reflects the components just added and removed.
      validate();
    }
  }
}
