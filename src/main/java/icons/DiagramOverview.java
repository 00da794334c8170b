/*
 * Shows a small overview window for a diagram, built by the constructor with its lower-right
 * corner at the given point. When EnvironmentChecker is enabled, the window is a floating dock
 * window over the session's overview canvas. Otherwise the static factory makes a window that
 * holds a bordered DiagramOverviewCanvas. show saves the canvas's focus flags and then focuses it;
 * hide restores the flags and drops the window, so calling show after hide does nothing.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.FocusListener;
import java.util.WeakHashMap;

import javax.swing.border.LineBorder;

public class DiagramOverview {
  /**
   * Null is ignored, so factory is never null when the fallback path uses it.
   */
  public static void setFactory(OverviewFactory overviewFactory) {
    if (overviewFactory != null) {
      factory = overviewFactory;
    }
  }

  public DiagramOverview(Frame frame, DiagramHolder holder, int i, int j,
                         OverviewSettings settings) {
    wasFocusable = false;
    focusable = false;
    focusListener = new OverviewFocusListener(this);
    this.frame = frame;
    owner = settings;
    layoutOverview(holder, i, j, null);
  }

  public void show() {
    if (view != null) {
      view.show(null);
      // wasFocusable keeps the focus-lock flag and focusable keeps the focusable flag, for hide to
      // restore, before both flags are forced on.
      wasFocusable = overviewPanel.isFocusLocked();
      focusable = overviewPanel.isFocusable();
      overviewPanel.setFocusLocked(true);
      overviewPanel.setFocusable(true);
      overviewPanel.requestFocus();
      setFocusOwner(overviewPanel);
    } else if (fallbackView != null) {
      fallbackView.show();
      wasFocusable = overviewPanel.isFocusLocked();
      focusable = overviewPanel.isFocusable();
      overviewPanel.setFocusLocked(true);
      overviewPanel.setFocusable(true);
      overviewPanel.requestFocus();
      setFocusOwner(overviewPanel);
    }
  }

  private void layoutOverview(DiagramHolder holder, int i, int j,
                              String s) {
    if (EnvironmentChecker.isEnabled()) {
      DiagramContext context = holder.getDiagramContext();
      DiagramElement3 diagram = context.getDiagram();
      // The frame's hash code is joined with the diagram id as text, e.g. 1234 and "d7" give
      // "1234d7", so each frame and diagram pair keeps its own bounds.
      String key = frame.hashCode() + diagram.getId();
      DiagramSession session = context.getSession();
      overviewPanel = session.createOverviewCanvas();
      Component component = session.getCanvasComponent();
      DockItem dockItem = new OverviewDockItem(this, null, Messages
          .getInstance().get("Diagram Overview"), component);
      view = new OverviewFloatingWindow(this, frame, dockItem.getPanel(),
          dockItem.getContentComponent(), key);
      // The order matters: lay out at the 100 by 100 limit, let the canvas's content size drive
      // the window's preferred size, then clear the canvas's preferred size and use the window's
      // size.
      overviewPanel.setSize(sizeLimit);
      view.setSize(sizeLimit.width, sizeLimit.height);
      overviewPanel.updateLayout();
      int width = overviewPanel.getContentWidth();
      int height = overviewPanel.getContentHeight();
      overviewPanel.setPreferredSize(new Dimension(width, height));
      Dimension dimension = view.getPreferredSize();
      overviewPanel.setPreferredSize(null);
      view.setSize(dimension.width, dimension.height);
      // E.g. a 100 by 80 window with i=500 and j=400 lands at (400, 320).
      int x = i - view.getWidth();
      int y = j - view.getHeight();
      view.setLocation(x, y);
    } else {
      fallbackView = factory.createOverview(frame);
      overviewPanel = new DiagramOverviewCanvas(true, true);
      overviewPanel.setBorder(new LineBorder(Color.BLACK, 1));
      overviewPanel.source = holder;
      overviewPanel.setSize(sizeLimit);
      fallbackView.embed(overviewPanel);
      fallbackView.setSize(sizeLimit.width, sizeLimit.height);
      overviewPanel.updateLayout();
      fallbackView.setSize(overviewPanel.getContentWidth(),
          overviewPanel.getContentHeight());
      int x = i - fallbackView.getWidth();
      int y = j - fallbackView.getHeight();
      fallbackView.setLocation(x, y);
    }
  }

  /**
   * Called before show, this writes the constructor's false values into both canvas flags.
   */
  public void hide() {
    if (view != null) {
      overviewPanel.setFocusable(focusable);
      overviewPanel.setFocusLocked(wasFocusable);
      setFocusOwner((Component) null);
      view.hide(null);
      view = null;
    } else if (fallbackView != null) {
      overviewPanel.setFocusable(focusable);
      overviewPanel.setFocusLocked(wasFocusable);
      setFocusOwner((Component) null);
      fallbackView.hide();
      fallbackView = null;
    }
  }

  /**
   * Keeps the one focus listener on the current owner only; passing the same owner again changes
   * nothing.
   */
  public void setFocusOwner(Component component) {
    if (focusOwner != component) {
      if (focusOwner != null)
        focusOwner.removeFocusListener(focusListener);
      focusOwner = component;
      if (component != null)
        component.addFocusListener(focusListener);
    }
  }

  private static OverviewFactory factory = new OverviewFactory();
  private static final Dimension sizeLimit = new Dimension(100, 100);
  /**
   * Holds window bounds by key; OverviewFloatingWindow reads them on show and writes them on hide.
   */
  static final WeakHashMap boundsCache = new WeakHashMap();
  private DiagramOverviewCanvas overviewPanel;
  FloatingWindow view;
  private boolean wasFocusable;
  private boolean focusable;
  Component focusOwner;
  private OverviewSettings owner;
  OverviewWindow fallbackView;
  private Frame frame;
  private FocusListener focusListener;

}
