package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Displays the path of the current diagram as a row of navigation items,
 * along with the link controls to the right.
 */
public class ProjectBrowserPane extends JComponent
   implements ActionListener, FocusListener, KeyListener, PropertyChangeListener, DocumentListener, RepoListener, DiagramListener
{
   /**
    * Set to true once the popups have been hidden.
    */
   private boolean popupsHidden = false;

   /**
    * Hide any popups on screen.
    */
   public void hidePopups()
   {
      popupsHidden = true;
      if (linkBar != null)
         linkBar.setVisible(false);
      if (modelLink != null)
         modelLink.setVisible(false);
   }

   /**
    * Accessor for the items.
    */
   public ArrowLabel[] getItems()
   {
      return this.items;
   }

   /**
    * Stores the last pane width.
    */
   private int lastWidth = 0;
   /**
    * The button shown in place of the items that do not fit.
    */
   private final ArrowLabel ellipsisButton;
   /**
    * The width/height of the buttons.
    */
   final static int BUTTON_SIZE = 18; // pixels.
   /**
    * Property name for the link opened state.
    */
   public final static String LINK_OPENED = "linkOpened";
   /**
    * A collector object to create and add elements to the list of locations.
    */
   private PathCollector collector; // collector logic, used to build the link navigation items.

   /**
    * Called to resize the pane.
    *
    * @param x The x location
    * @param y The y location
    * @param width The component width.
    * @param height The component height
    */
   @Override
   public void setBounds(
      int x,
      int y,
      int width,
      int height)
   {
      super.setBounds(
         x,
         y,
         width,
         height);
      // Layout is redone only when the width changes; a height change alone keeps the current item
      // visibility.
      final int availWidth = this.getWidth();
      if (availWidth != this.lastWidth)
      {
         this.lastWidth = availWidth;
         this.layoutItems();
      }
   }

   /**
    * Performs layout for the items.
    */
   private void layoutItems()
   {
      // Stays true when everything fits or there are no items, so the ellipsis button is removed
      // below.
      boolean showButton = true; 
      boolean bFew = false;
      if (this.items != null && this.items.length > 0)
      {
         // Reserved space on the left, starting from LEFT_MARGIN (6).
         int maxWidth = 6;
         int totalWidth = this.lastWidth;
         if (this.showLinkItem != null && this.showLinkItem.isVisible())
         {
            // Mirrors doLayout, where the items start at 6 + 6 + the indicator width. For an
            // indicator 40 wide that reserves 52 pixels.
            maxWidth += maxWidth + this.showLinkItem.getPreferredSize().width;
         }
         if (this.linkBar != null)
            totalWidth -= (ProjectBrowserPane.RIGHT_MARGIN + this.linkBar.getPreferredSize().width);
            if (this.modelLink != null && this.modelLink.isVisible())
               totalWidth -= this.modelLink.getPreferredSize().width;
         // Space left for the items once the reserved left part and the right-hand controls are
         // taken off.
         int farMaxWidth = totalWidth - maxWidth; // set the limit to the largest size.

         int summedWidth = 0;
         // Clears any stretched width from an earlier pass so the natural width of the more item
         // is measured.
         this.moreItem.setPreferredSize(null);
         // cumulative width.
         final int last = this.items.length;
         for (int i = 0; i < last; ++i)
         {
            // Each item after the first overlaps its left neighbour by 12 pixels. Items of 80, 60
            // and 100 sum to 240 - 24 = 216.
            summedWidth += this.items[i].getPreferredSize().width; 
            if (i > 0) // overlaps 12 pixels.
               summedWidth -= 12;
         }
         // A single item is the more item alone, so there is nothing to hide behind an ellipsis.
         bFew = last == 1;
         if (summedWidth <= farMaxWidth)
         {
            for (final ArrowLabel item : this.items)
            {
               item.setVisible(true);
            }
         }
         else
         {
            final int iButtonWidth = bFew ? 0 : this.ellipsisButton.getPreferredSize().width;
            // The 12 pixels are added back because the first visible item overlaps the ellipsis
            // button. With 400 available and a 30-pixel button, 382 is left.
            final int requiredWidth = farMaxWidth - iButtonWidth + (bFew ? 0 : 12); // add it back in.
            int cumulativeWidth = 0;
            // Walks from the right end (the more item) toward the root, so the nearest entries
            // stay visible. Once one item does not fit, every item to its left is hidden.
            for (int i = last - 1; i >= 0; i--)
            {
               final ArrowLabel item = this.items[i];
               if (!showButton)
                  item.setVisible(false);
               else
               {
                  cumulativeWidth += item.getPreferredSize().width;
                  if (cumulativeWidth > requiredWidth)
                  {
                     showButton = false;
                     // The more item is never hidden. It is stretched to fill what is left
                     // instead.
                     if (item == this.moreItem)
                     {
                        item.setVisible(true);
                        // stretch the more item over the width of the button we'll use.
                        this.moreItem.setPreferredSize(new Dimension(totalWidth - (maxWidth + iButtonWidth - (bFew ? 0 : 12)), 22));
                     }
                     else
                        item.setVisible(false);
                  }
                  else
                     item.setVisible(true);
                  // Matches the 12-pixel overlap that doLayout applies between neighbours.
                  cumulativeWidth -= 12; // overlap.
               }
            }
         }
      }
      // The ellipsis is a child only while some items are hidden and there is more than one item.
      // doLayout positions it only while it is a child.
      if (showButton || bFew)
      {
         if (this.ellipsisButton.getParent() == this) // remove if necessary.
            this.remove(this.ellipsisButton);
      }
      else
      {
         if (this.ellipsisButton.getParent() != this)
            this.add(this.ellipsisButton);
      }
      // Visibility has changed, so doLayout must run again to place the visible items.
      this.invalidate();
      this.validate();
      this.repaint();
   }

   /**
    * Selects the given operation in the structure panel.
    *
    * @param cs The component state providing access to the view.
    * @param dm The model to operate on.
    */
   private static void selectOperationById(
      ComponentState cs,
      DiagramElement3 dm)
   {
      cs.getDiagramView().getSelectionModel().select(cs);
      if (dm != null)
      {
         if (cs instanceof ClassifierShapeBase)
         {
            final ModelElement2 me = cs.getModelElement();
            if (me instanceof AttributeKey)
            {
               final Iterator childIter = me.childIterator("Operation");
               if (childIter != null)
               {
                  FigureKey fig = null;
                  final String diagramID = dm.getId();
                  // Stops at the first match, so at most one figure is passed to the command.
                  while (fig == null && childIter.hasNext())
                  {
                     final Object chd = childIter.next();
                     if (chd instanceof FigureKey)
                     {
                        final FigureKey chdFig = (FigureKey)chd;
                        final ReferenceCollection refs = chdFig.getReferences();
                        if (refs != null)
                        {
                           final Iterator refIter = refs.metaModelElementIterator();
                           if (refIter != null)
                           {
                              while (fig == null && refIter.hasNext())
                              {
                                 final Object refObj = refIter.next();
                                 if (refObj instanceof ReferenceElement)
                                 {
                                    final ReferenceElement ref = (ReferenceElement)refObj;
                                    if (ref.getReferenceKind() == 2)
                                    {
                                       if (diagramID.equals(ref.getTargetId()))
                                          fig = chdFig;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
                  if (fig != null)
                  {
                     cs.runCommand("sSlSpMbs", new ModelElement2[]{
                        fig});
                  }
               }
            }
         }
      }
   }

   /**
    * Displays the element. This activates the view of the element.
    * 
    * @param me The element to switch to.
    * @param comp The component to use as a reference.
    * @param dm The diagram model to use in this element lookup.
    */
   private static void openModel(
      ModelElement2 me,
      Component comp,
      DiagramElement3 dm)
   {
      boolean bDone = false;
      if (me instanceof DialogModelElement)
      {
         DialogShower.show(
            SwingUtilities.getRoot(comp),
            new ElementDialog(
               (DialogModelElement)me));
         bDone = true;
      }
      else if (me instanceof UpdatableElement)
      {
         // applyUpdate returning false falls through to the normal opening path.
         bDone = ((UpdatableElement)me).applyUpdate(dm);
      }
      if (!bDone)
      {
         if (PaneFactory.getInstance().hasSchema(
            me.getModelType()))
         {
            final ModelLoadResult modelLoad = ModelLoader.getInstance().load(
               me,
               null);
            ModelLoader.getInstance().open(
               modelLoad,
               SwingUtilities.getRoot(comp),
               false);
         }
         else
         {
            final ModelRepository mr = me.getModelRepository();
            if (mr != null)
            {
               final DiagramProject dp = mr.getDiagramProject();
               if (dp != null)
                  dp.openElements(new ModelElement2[]{me});
            }
         }
      }
   }

   /**
    * Opens the selected item.
    *
    * @param me The model element to open.
    * @param cs The component state providing access to a view and the model.
    * @param comp The component to use as a visual reference.
    * @param dm The diagram container, when appropriate.
    * @param pane The pane to notify to clear after the switch occurs.
    */
   static void openTarget(
      ModelElement2 me,
      ComponentState cs,
      Component comp,
      DiagramElement3 dm,
      ProjectBrowserPane pane)
   {
      if (me == null)
      {
         if (cs != null)
            me = cs.getModelElement();
      }
      if (me != null)
      {
         if (ModelStructurePanel.isModelType(me.getModelType()))
         {
            final ModelElement2 me2 = me; // make final, pass along to the listener.
            pane.showLinkText("Model Structure");
            // This listener removes itself on the first PROJECT_BROWSER_PANE event, then selects
            // the element in the structure panel.
            pane.addPropertyChangeListener(
               ProjectBrowserPane.PROJECT_BROWSER_PANE,
               new ProjectBrowserPaneListener(me2));
         }
         else if (me instanceof UseCase)
         {
            ((Application.getInstance().getController())).openUseCase((UseCase)me);
         }
         else
         {
            ModelView[] targets = ViewUtil.getViews(
               me,
               null);
            int iSize = targets.length;
            // A state machine with no views of its own is shown through the first submachine state
            // that uses it. Direct "submachine" references are tried first, then a scan of stored
            // records.
            if (iSize == 0 && me instanceof StateMachine)
            {
               boolean bEnd = false;
               final Iterator iterator = me.referencedByIterator();
               if (iterator != null)
               {
                  while (!bEnd && iterator.hasNext())
                  {
                     final Object o = iterator.next();
                     if (o instanceof ElementReference)
                     {
                        final ElementReference ref = (ElementReference)o;
                        if ("submachine".equals(ref.getName()))
                        {
                           final ModelElement2 me2 = ref.getOwner();
                           if (me2 instanceof SubmachineState)
                           {
                              bEnd = true;
                              targets = ViewUtil.getViews(
                                 me2,
                                 null);
                              if (targets != null)
                                 iSize = targets.length;
                           }
                        }
                     }
                  }
               }
               if (!bEnd)
               {
                  final ModelRepository mr = me.getModelRepository();
                  if (mr != null)
                  {
                     final Project mel = mr.getProject();
                     final Transaction mdb = mel.getDataStore();
                     Transaction.Elements mp = mdb.getElements();
                     final ElementRecord[] ci = mp.findByType("SubmachineState2");
                     if (ci != null)
                     {
                        final int last = ci.length;
                        if (last > 0)
                        {
                           final String address = me.getAddress();
                           // The scan stops at the first record whose "submachine" text equals
                           // this element's address.
                           for (int i = 0; !bEnd && (i < last); ++i)
                           {
                              final ElementRecord el = ci[i];
                              final String details = el.getDetails();
                              if (details != null)
                              {
                                 try
                                 {
                                    final JsonObject jo = JsonParser.parse(
                                       details);
                                    if (jo != null)
                                    {
                                       final JsonValue val = jo.get(
                                          "submachine");
                                       if (val != null)
                                       {
                                          final Object value = val.getValue();
                                          if (value instanceof String)
                                          {
                                             final String addr = (String)value;
                                             if (address.equals(addr))
                                             {
                                                final ModelElement2 me2 = mr.findElement(
                                                   el.getElementId());
                                                if (me2 instanceof SubmachineState)
                                                {
                                                   targets = ViewUtil.getViews(
                                                      me2,
                                                      null);
                                                   if (targets != null)
                                                      iSize = targets.length;
                                                   bEnd = true;
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                                 catch (final JsonFormatException e)
                                 {
                                    // A record with unreadable details is logged and skipped, and
                                    // the scan moves on to the next record.
                                    ErrorLogger.log(
                                       e);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
            // No view opens the element itself. One view selects its owner state. Several views
            // let the user choose, with no automatic pick.
            if (iSize == 0)
               ProjectBrowserPane.openModel(
                  me,
                  comp,
                  dm);
            else
            {
               if (iSize == 1)
               {
                  ProjectBrowserPane.selectOperationById(
                     targets[0].getComponent(),
                     dm);
               }
               else
               {
                  ShowViewDialog.show(
                     comp,
                     me,
                     true,
                     4,
                     new DuplicateOptions());
               }
            }
         }
      }
      else if (cs != null)
      {
         // Reached only when no element was given and cs has no model element, so only the state
         // is selected.
         ProjectBrowserPane.selectOperationById(
            cs,
            dm);
      }
   }

   /**
    * Displays some text in the link navigator.
    *
    * @param text The text string to open.
    */
   void showLinkText(final String text)
   {
      this.linkBar.openBrowser(text);
   }

   /**
    * Paints the primary and supporting components.
    */
   @Override
   public void paint(final Graphics g)
   {
      if (g instanceof Graphics2D)
      {
         Graphics2D g2;
         // Works on a copy so the hints below do not stay on the caller's Graphics. The copy is
         // disposed in finally.
         g2 = (Graphics2D)((Graphics2D)g).create();
         try
         {
            g2.setRenderingHint(
               RenderingHints.KEY_ANTIALIASING,
               RenderingHints.VALUE_ANTIALIAS_ON);
            // Desktop font hints are added after antialiasing and take precedence over it for any
            // key both set.
            if (this.renderingHints != null)
               g2.addRenderingHints(
                  this.renderingHints);
            super.paint(
               g2);
         }
         finally
         {
            g2.dispose();
         }
      }
      else
         super.paint(
            g);
   }

   /**
    * The mouse listener attached to each navigation item.
    */
   private final MouseListener itemMouseListener = new ItemMouseHandler(this);
   /**
    * The component that provides a browser.
    */
   private ProjectBrowserButton linkBar;
   /**
    * This tracks the context and attached components.
    */
   private final PaneContext context;
   /**
    * The rendering hints to use.
    */
   private final Map renderingHints;

   /**
    * Provides access to the context.
    */
   public PaneContext getContext()
   {
      return this.context;
   }

   /**
    * The active model to track. 
    */
   final DiagramElement3 parentModel;
   /**
    * The item used to display references to the current model
    * item.
    */
   private ReferenceIndicator showLinkItem;
   /**
    * The tool button shown beside the link bar.
    */
   CreateToolButton modelLink;
   /**
    * This provides the property change target while using the structure type menu.
    */
   static final String PROJECT_BROWSER_PANE = "projectBrowserPane";

   /** Opened up so the pane's link bar can announce the pane to its listeners. */
   @Override
   public void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue)
   {
      super.firePropertyChange(propertyName, oldValue, newValue);
   }
   /**
    * Fired when the link mode ends.
    */
   public final static String END_SHOW_LINK = "endShowLink";
   /**
    * Property change used to show the link field.
    */
   private static final String SHOW_LINK = "showLink";

   /**
    * Constructor.
    *
    * @param c The context to use in the pane.
    */
   public ProjectBrowserPane(final PaneContext c)
   {
      super();
      // The pane listens to its own SHOW_LINK changes. propertyChange filters them by source.
      this.addPropertyChangeListener(
         SHOW_LINK,
         this);
      this.ellipsisButton = new ArrowLabel();
      this.ellipsisButton.setEnabled(false);
      this.ellipsisButton.setFlat(true);
      this.ellipsisButton.setLabel("...");
      // Desktop text-rendering hints from AWT. When the platform supplies none, only antialiasing
      // is applied in paint.
      final Object hints = Toolkit.getDefaultToolkit().getDesktopProperty(
         "awt.font.desktophints");
      if (hints instanceof Map)
         this.renderingHints = (Map)hints;
      else
         this.renderingHints = null;
      this.context = c;
      this.parentModel = this.context.getDiagram();
      // Without a diagram there is no reference indicator, link bar, tool button or collector, so
      // the pane shows only the more item.
      if (this.parentModel != null)
      {
         this.parentModel.addPropertyListener((PropertyChangeListener)this);
         this.parentModel.addDiagramListener((DiagramListener)this);
         this.add(this.showLinkItem = new ReferenceIndicator(
            this.parentModel));
         this.showLinkItem.setVisible(false);
      }
      this.add(this.moreItem = new LinkEditor(
         this.parentModel,
         this));
      this.updateLinkLabel();
      // Width 0 leaves the width to the parent. Only the height of 30 is requested.
      this.setPreferredSize(new Dimension(
         0,
         30));
      // With no layout manager, item positions come from the doLayout override.
      this.setLayout(null);
      this.setBackground(new Color(
         241,
         241,
         241));
      if (this.parentModel != null)
      {
         this.add(this.linkBar = new ProjectLinkBar(
            this,
            this.context.getProject(),
            this.parentModel));
         this.add(this.modelLink = new CreateToolButton(
            this.context));
         this.collector = new ModelCollector(
            this);
         this.collector.setRecursive(
            true);
         // Must run after the collector is created, since rebuildItems collects nothing without
         // one.
         this.rebuildItems();
         this.showLinkItem.loadReferences();
      }
      else
         this.rebuildItems();
      // Registered for nickname changes in any repository of the project. release removes it.
      this.context.getProject().getRepositoryEvents().addRepoListener((RepoListener)this);
   }

   /**
    * Set when the link mode is active.
    */
   private boolean showingLink = false;

   /**
    * Exits link mode.
    */
   public void endShowLink()
   {
      // Fires END_SHOW_LINK only on an actual change out of link mode. Repeated calls do nothing.
      if (this.showingLink)
      {
         this.showingLink = false;
         if (this.parentModel != null)
         {
            this.rebuildItems();
            this.showLinkItem.loadReferences();
         }
         this.firePropertyChange(
            END_SHOW_LINK,
            false,
            true);
      }
   }

   /**
    * Enters link mode.
    */
   public void beginShowLink()
   {
      // In link mode rebuildItems skips collection, so only the more item is shown and the
      // indicator is hidden.
      if (!this.showingLink)
      {
         this.showingLink = true;
         if (this.parentModel != null)
         {
            this.rebuildItems();
            this.showLinkItem.setVisible(false);
         }
      }
   }

   /**
    * Returns true if the user is editing the component.
    */
   boolean isEditing()
   {
      return this.editor != null;
   }

   /**
    * The text field used while editing; null otherwise.
    */
   JTextField editor = null;

   /**
    * Begins editing the display.
    */
   public void startEditing()
   {
      // A second call while editing does nothing. parentModel must be non-null here.
      if (this.editor == null)
      {
         // Index 0 puts the editor first in z-order, so it is drawn over the more item.
         this.add(
            this.editor = new JTextField(
               this.parentModel.getNickname()),
            0);
         this.editor.addKeyListener(
            this);
         // The document listener is added only when the field is editable. endEdit removes it
         // under the same condition.
         if (FeatureFlags.NICKNAME_EDITING && this.parentModel.isEditable())
            this.editor.getDocument().addDocumentListener(
               this);
         else
            this.editor.setEditable(
               false);
         this.editor.setUI(
            new GradientTextFieldUI(
               this));
         this.editor.setBorder(null);
         this.editor.setFont(this.moreItem.getFont());
         this.editor.setForeground(this.moreItem.getForeground());
         this.editor.selectAll();
         this.editor.requestFocus();
         this.editor.addActionListener(
            this);
         this.editor.addFocusListener(
            this);
         this.invalidate();
         this.validate();
         this.repaint();
         // Repaints once more after the focus and layout events already queued have been handled.
         SwingUtilities.invokeLater(
            new RepaintTask(
               this));
      }
   }

   /**
    * Updates the label for the link item.
    */
   private void updateLinkLabel()
   {
      this.moreItem.setLabel(
         this.parentModel != null ? PathCollector.getDiagramLabel(
            this.parentModel)
            : null);
   }

   /**
    * An array of items used to hold temp list of items.
    */
   ArrayList itemsBuffer = null;
   /**
    * The item to use for the more label.
    */
   private final LinkEditor moreItem;
   /**
    * The right margin of the link bar.
    */
   public static final int RIGHT_MARGIN = 15; // where the buttons go.

   /**
    * Updates the reference to the diagram model set by this
    * instance.
    */
   private void rebuildItems()
   {
      // we use an item buffer to build a link reference array.
      this.clearItems();
      // The buffer exists only during this call. ModelCollector writes into it, and it is nulled
      // again in finally.
      this.itemsBuffer = new ArrayList(20);
      try
      {
         if (!this.showingLink)
            if (this.collector != null)
               this.collector.collect(this.parentModel);
         int iSize = this.itemsBuffer.size();
         if (iSize > 0)
         {
            final ArrayList items = new ArrayList(iSize);
            ArrowLabel item;
            // The buffer is read back to front. Entries other than component states and model
            // elements get no item.
            for (int i = iSize - 1; i >= 0; i--)
            {
               item = null;
               final Object o = this.itemsBuffer.get(i);
               if (o instanceof ComponentState)
                  items.add(
                     item = new ComponentLink(
                        (ComponentState)o,
                        this.parentModel,
                        this));
               else if (o instanceof ModelElement2)
                  items.add(
                     item = new ElementLabel(
                        (ModelElement2)o,
                        this.parentModel,
                        this));
               if (item != null)
                  item.addMouseListener(
                     this.itemMouseListener);
            }
            items.add(
               this.moreItem);
            // The more item is drawn flat only when it is the sole item. Otherwise only the first
            // item is flat.
            this.moreItem.setFlat(false);
            this.items = (ArrowLabel[])items.toArray(
               new ArrowLabel[items.size()]);
            this.items[0].setFlat(true);
            for (final ArrowLabel item2 : this.items)
            {
               this.add(
                  item2);
            }
         }
         else
         {
            this.add(
               this.moreItem);
            this.moreItem.setFlat(true);
            this.items = new ArrowLabel[]{
               this.moreItem};
         }
      }
      finally
      {
         this.itemsBuffer = null;
      }
      this.layoutItems();
      this.invalidate();
      this.validate();
      this.repaint();
   }

   /**
    * Removes items from this component.
    */
   private void clearItems()
   {
      // Every item is released, unhooked and removed, the more item included. rebuildItems adds it
      // again.
      if (this.items != null)
      {
         if (this.items.length > 0)
         {
            ArrowLabel item;
            for (final ArrowLabel item2 : this.items)
            {
               item = item2;
               item.release();
               item.removeMouseListener(this.itemMouseListener);
               this.remove(
                  item);
            }
         }
         this.items = null;
      }
   }

   /**
    * The navigation items currently shown.
    */
   private ArrowLabel[] items = null;
   /**
    * Set while the entered nickname is being validated.
    */
   private boolean validating = false;
   /**
    * The left margin to use.
    */
   private final static int LEFT_MARGIN = 6;
   /**
    * The top margin to use.
    */
   private final static int TOP_MARGIN = 3;
   /**
    * The gap size between each item.
    */
   private final static int GAP = 5;
   /**
    * The minimum width required to show the edit cursor.
    */
   private final static int MIN_EDIT_WIDTH = 10;

   /**
    * Performs layout for this instance.
    */
   @Override
   public void doLayout()
   {
      // Running x position, starting at LEFT_MARGIN.
      final int xpos[] = {
         ProjectBrowserPane.LEFT_MARGIN};
      final int width = this.getWidth();
      final int height = this.getHeight();
      if (this.showLinkItem != null && this.showLinkItem.isVisible())
      {
         final Dimension d = this.showLinkItem.getPreferredSize();
         this.showLinkItem.setBounds(
            xpos[0],
            ProjectBrowserPane.TOP_MARGIN,
            d.width,
            d.height);
         // Adds the indicator's right edge to the current position, giving 6 + 6 + width.
         // layoutItems reserves the same amount.
         xpos[0] += this.showLinkItem.getX() + this.showLinkItem.getWidth();
      }
      if (this.ellipsisButton.getParent() == this)
      {
         final Dimension d = this.ellipsisButton.getPreferredSize();
         this.ellipsisButton.setBounds(
            xpos[0],
            ProjectBrowserPane.TOP_MARGIN,
            d.width,
            d.height);
         // The next item starts 12 pixels before this one ends, so the arrow shapes overlap.
         xpos[0] = this.ellipsisButton.getX() + this.ellipsisButton.getWidth() - 12;
      }
      if (this.items != null && this.items.length > 0)
      {
         for (final ArrowLabel item : this.items)
         {
            if (item.isVisible())
            {
               final Dimension d = item.getPreferredSize();
               item.setBounds(
                  xpos[0],
                  ProjectBrowserPane.TOP_MARGIN,
                  d.width,
                  d.height);
               xpos[0] = item.getX() + item.getWidth() - 12;
            }
         }
      }
      if (this.linkBar != null)
      {
         final Dimension d = this.linkBar.getPreferredSize();
         // Right-aligned RIGHT_MARGIN from the edge and centred vertically. Height 30 with an
         // 18-high bar gives y = 6.
         this.linkBar.setBounds(
            width - RIGHT_MARGIN - d.width,
            (int)(height / 2.0f - d.height / 2.0f),
            d.width,
            d.height);
      }
      if (this.modelLink != null && this.modelLink.isVisible())
      {
         final Dimension d = this.modelLink.getPreferredSize();
         // Placed directly left of the link bar. Both are created together in the constructor, so
         // linkBar is set whenever modelLink is.
         this.modelLink.setBounds(
            this.linkBar.getX() - d.width,
            this.linkBar.getY(),
            d.width,
            d.height);
      }
      if (this.editor != null)
      {
         final Dimension d = this.editor.getPreferredSize();
         if (d.width < ProjectBrowserPane.MIN_EDIT_WIDTH)
            d.width = ProjectBrowserPane.MIN_EDIT_WIDTH;
         // The editor sits over the text of the more item, at least MIN_EDIT_WIDTH wide. It grows
         // with its text because each document change triggers another layout.
         this.editor.setBounds(
            (int)(this.moreItem.getX() + this.moreItem.getTextStart()),
            this.moreItem.getY(),
            d.width,
            this.moreItem.getHeight());
      }
   }

   /**
    * Paints the background for this item.
    */
   @Override
   protected void paintComponent(final Graphics g)
   {
      if (g instanceof Graphics2D)
      {
         final Graphics2D g2 = (Graphics2D)g;
         final Color bgr = g2.getBackground();
         try
         {
            // Fills the whole area with the pane background, then restores the caller's background
            // colour.
            g2.setBackground(this.getBackground());
            g2.clearRect(
               0,
               0,
               this.getWidth(),
               this.getHeight());
         }
         finally
         {
            g2.setBackground(bgr);
         }
      }
   }

   /**
    * Clears references.
    */
   public void release()
   {
      this.clearItems();
      if (this.showLinkItem != null)
         this.showLinkItem.unregister();
      this.remove(
         this.moreItem);
      this.moreItem.release();
      if (this.parentModel != null)
      {
         this.parentModel.removeDiagramListener((DiagramListener)this);
         this.parentModel.removePropertyListener(
            (PropertyChangeListener)this);
      }
      this.context.getProject().getRepositoryEvents().removeRepoListener(
         (RepoListener)this);
   }

   /**
    * Captures the change in model, if any.
    */
   public void propertyChange(final PropertyChangeEvent evt)
   {
      final String prop = evt.getPropertyName();
      if ("parentModel".equals(
         prop))
      {
         this.rebuildItems();
      }
      else if (ProjectBrowserPane.SHOW_LINK.equals(
         prop))
      {
         // The diagram also sends property events to this pane, so only SHOW_LINK events from the
         // pane itself switch the link field.
         if (evt.getSource() == this)
            this.updateLinkState();
      }
   }

   //--------------------------------------------------------
   // Diagram listener methods
   //--------------------------------------------------------
   public void componentAdded(final DiagramElement3 dm, final ComponentState cs)
   {
   }

   public void componentRemoved(final DiagramElement3 dm, final ComponentState cs)
   {
   }

   /**
    * Updates the label of the link item.
    *
    * @param dm The diagram object to use.
    */
   public void diagramChanged(final DiagramElement3 dm)
   {
      // A diagram change relabels the more item only. The path items are not rebuilt.
      this.updateLinkLabel();
      this.invalidate();
      this.validate();
   }

   public void referenceChanged(final DiagramElement3 dm)
   {
   }

   public void ownerChanged(final DiagramElement3 dm)
   {
   }

   /**
    * Forces a refresh of the pane.
    */
   public void refresh()
   {
      this.rebuildItems();
      if (this.showLinkItem != null)
         this.showLinkItem.loadReferences();
      // After hidePopups, refresh no longer updates the tool button's visibility.
      if (!this.popupsHidden && this.modelLink != null)
         this.modelLink.updateVisibility();
   }

   //--------------------------------------------------------
   // Document listener methods.
   //--------------------------------------------------------
   /**
    * When the element name changes, this will re-layout this item.
    */
   public void insertUpdate(final DocumentEvent e)
   {
      this.onDocumentChanged(
         e);
   }

   /**
    * When the element name changes, this will re-layout this item.
    */
   public void removeUpdate(final DocumentEvent e)
   {
      this.onDocumentChanged(
         e);
   }

   /**
    * Called in response to a change to the document contents.
    *
    * @param e The document event.
    */
   private void onDocumentChanged(final DocumentEvent e)
   {
      if (this.editor != null)
      {
         final Document dx = this.editor.getDocument();
         // Re-layout lets the editor width follow the text.
         if (dx == e.getDocument()) // validate this document.
         {
            this.invalidate();
            this.validate();
         }
      }
   }

   public void changedUpdate(final DocumentEvent e)
   {
   }

   //--------------------------------------------------------
   // Focus listener interface methods
   //--------------------------------------------------------
   public void focusGained(final FocusEvent e)
   {
      // do nothing.
   }

   public void focusLost(final FocusEvent e)
   {
      if (this.editor != null && this.editor == e.getSource())
      {
         // after losing focus, remove listeners and remove view updates.
         if (e.getOppositeComponent() != null && !this.validating)
            this.endEdit(
               false,
               true);
      }
   }

   //---------------------------------------------------------
   // Action Listener interface methods
   //---------------------------------------------------------
   /**
    * Captures the Enter key and dismisses the text editor.
    */
   public void actionPerformed(final ActionEvent e)
   {
      if (this.editor != null && this.editor == e.getSource())
      {
         // Enter commits. If validation rejects the value, the editor stays open.
         this.endEdit(
            false,
            false);
      }
   }

   /**
    * Ends the edit session, applying the entered nickname unless cancelled.
    *
    * @param cancel Pass in true to avoid setting the label.
    * @param bFailedFocus Pass in true to end the edit even if the value is rejected.
    */
   private void endEdit(
      final boolean cancel,
      final boolean bFailedFocus)
   {
      if (this.editor != null)
      {
         boolean bEnd = true;
         if (!cancel)
         {
            if (this.editor.isEditable())
            {
               final String value = this.editor.getText();
               // The previous flag is restored in finally, so focusLost ignores focus moves caused
               // by validation even when it throws.
               final boolean oldValue = this.validating;
               this.validating = true;
               try
               {
                  // FocusTarget lets the validator return focus to the editor after reporting an
                  // error.
                  if (DiagramElement3.validateNickname(
                     value,
                     new FocusTarget(
                        this)))
                  {
                     // When modification is not allowed, the value is dropped but the editor still
                     // closes.
                     if (this.parentModel.isAllowModifyForLocked())
                     {
                        if (!TextUtil.isEqual(
                           value,
                           this.parentModel.getNickname()))
                        {
                           // include undo
                           final UndoManager mcc = UndoManager.getEditable();
                           // The undo entry is recorded before the nickname changes.
                           if (mcc != null)
                              mcc.record(
                                 new SettingChange(
                                    this.parentModel,
                                    "nickname",
                                    String.class));
                           this.parentModel.setNickname(
                              value);
                        }
                     }
                  }
                  else
                  {
                     bEnd = bFailedFocus;
                  }
               }
               finally
               {
                  this.validating = oldValue;
               }
            }
         }
         if (bEnd)
         {
            this.editor.removeActionListener(
               this);
            this.editor.removeFocusListener(
               this);
            if (this.editor.isEditable())
               this.editor.getDocument().removeDocumentListener(
                  this);
            this.remove(
               this.editor);
            this.invalidate();
            this.validate();
            this.editor = null;
            this.repaint();
         }
      }
   }

   //---------------------------------------------------------
   // Key Listener interface
   //---------------------------------------------------------
   public void keyTyped(final KeyEvent e)
   {
   }

   /**
    * Catch the escape key.
    */
   public void keyPressed(final KeyEvent e)
   {
      if (this.editor != null && this.editor == e.getSource())
      {
         // Key code 27 is the Escape key. It closes the editor without applying the text.
         if (e.getKeyCode() == KeyEvent.VK_ESCAPE) // escape
            this.endEdit(
               true,
               false);
      }
   }

   /**
    * Our implementation does nothing with this method.
    */
   public void keyReleased(final KeyEvent e)
   {
   }

   /**
    * Updates the visible state of the item.
    */
   public void updateLinkState()
   {
      if (this.moreItem != null)
         this.moreItem.showLinkField();
   }

   /**
    * Resets the visible state of the item.
    */
   public void resetLink()
   {
      if (this.moreItem != null)
         this.moreItem.closeLinkField();
   }

   //---------------------------------------------------------------
   // RepoListener methods
   //---------------------------------------------------------------
   public void propertyChanged(final ModelRepository mr, final String prop, final Object oldValue,
      final Object newValue)
   {
      // Nickname changes from any repository refresh every item label and redo the layout.
      if ("nickname".equals(
         prop))
      {
         this.updateLinkLabel();
         if (this.items != null && this.items.length > 0)
         {
            for (final ArrowLabel item : this.items)
            {
               item.refresh();
               this.invalidate();
               this.validate();
               this.repaint();
               this.layoutItems();
            }
         }
      }
   }

   public void elementAdded(final ModelRepository mr, final ModelElement2 me)
   {
   }

   public void elementRemoved(final ModelRepository mr, final ModelElement2 me)
   {
   }

   public void elementChanged(final ModelRepository mr, final ModelElement2 me)
   {
   }

   public void elementDeleted(final ModelRepository mr, final ModelElement2 me)
   {
   }

   public void elementMoved(final ModelRepository mr, final ModelElement2 me, final int oldIndex, final int newIndex)
   {
   }
}
