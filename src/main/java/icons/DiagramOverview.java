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
   * A null factory is ignored, so the current factory stays in place.
   */
  public static void setFactory(OverviewFactory overvwfctry) {
    if (overvwfctry != null) {
      factory = overvwfctry;
    }
  }

  /**
   * i and j are the bottom-right corner; the window is placed up and left of it.
   */
  public DiagramOverview(Frame frame, DiagramHolder diagramholder, int i, int j,
                         OverviewSettings overvwstngs) {
    wasFocusable = false;
    focusable = false;
    focusListener = new OverviewFocusListener(this);
    this.frame = frame;
    owner = overvwstngs;
    layoutOverview(diagramholder, i, j, null);
  }

  /**
   * Saves the panel's focus flags before forcing focus on, so hide can restore them. Does nothing
   * after hide.
   */
  public void show() {
    if (view != null) {
      view.show(null);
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

  private void layoutOverview(DiagramHolder diagramholder, int i, int j,
                              String s) {
    if (EnvironmentChecker.isEnabled()) {
      DiagramContext diagramcontext = diagramholder.getDiagramContext();
      DiagramElement3 diagramelement3 = diagramcontext.getDiagram();
      // The window key joins the frame hash and the diagram id, so bounds are cached per frame and
      // diagram.
      String s1 = frame.hashCode() + diagramelement3.getId();
      DiagramSession diagramsession = diagramcontext.getSession();
      overviewPanel = diagramsession.createOverviewCanvas();
      Component component = diagramsession.getCanvasComponent();
      DockItem dockitem = new OverviewDockItem(this, null, Messages
          .getInstance().get("Diagram Overview"), component);
      view = new OverviewFloatingWindow(this, frame, dockitem.getPanel(),
          dockitem.getContentComponent(), s1);
      // Lays out at the 100x100 limit first, then sizes the window from the content's preferred
      // size.
      overviewPanel.setSize(sizeLimit);
      view.setSize(sizeLimit.width, sizeLimit.height);
      overviewPanel.updateLayout();
      int k = overviewPanel.getContentWidth();
      int l = overviewPanel.getContentHeight();
      overviewPanel.setPreferredSize(new Dimension(k, l));
      Dimension dimension = view.getPreferredSize();
      // The preferred size is cleared again, so it only drives this one measurement.
      overviewPanel.setPreferredSize(null);
      view.setSize(dimension.width, dimension.height);
      int i1 = i - view.getWidth();
      int j1 = j - view.getHeight();
      view.setLocation(i1, j1);
    } else {
      // Outside the enabled environment, a plain overview window from the factory is used instead.
      fallbackView = factory.createOverview(frame);
      overviewPanel = new DiagramOverviewCanvas(true, true);
      overviewPanel.setBorder(new LineBorder(Color.BLACK, 1));
      overviewPanel.source = diagramholder;
      overviewPanel.setSize(sizeLimit);
      fallbackView.embed(overviewPanel);
      fallbackView.setSize(sizeLimit.width, sizeLimit.height);
      overviewPanel.updateLayout();
      fallbackView.setSize(overviewPanel.getContentWidth(),
          overviewPanel.getContentHeight());
      int k1 = i - fallbackView.getWidth();
      int l1 = j - fallbackView.getHeight();
      fallbackView.setLocation(k1, l1);
    }
  }

  /**
   * Restores the focus flags saved by show and drops the window, so a later show does nothing.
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
   * Moves the focus listener so only one component carries it at a time; the same component is a
   * no-op.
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
   * Last bounds per window key, saved on hide and reapplied by OverviewFloatingWindow.show.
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
