package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class StatusBar extends JComponent {
   private static final int maxBadgeCount = 99;
   private static final int buttonGap = 5;
   private static final int barHeight = 25;
   private static final int borderWidth = 2;
   private static final int rightMargin = 15;
   private static final int toolbarHeight = 25;
   private static final int rowHeight = 25;
   private static final int iconSize = 18;
   private static final int smallIconSize = 18;
   private static final int spacing = 5;
   private static final int notifyButtonSize = 25;
   private static final int messageButtonSize = 25;
   private static final int menuIconSize = 18;
   private static final int menuIconSizeSmall = 18;
   private static final int rightPadding = 15;
   private static final int textGap = 10;
   private static final int textPadding = 10;
   private static final Paint backgroundPaint;
   private static final Paint baseFillPaint;
   private static final Font labelFont;
   private static final Paint errorPaint;
   private static final Paint textPaint;
   private static final Paint linkPaint;
   public static final String DESCRIPTION_PANE_PROPERTY = "showDescriptionPane";
   private final Rectangle2D scratchRect = new Rectangle2D.Float();
   private final StatusContext context;
   final IconToggleButton descriptionButton;
   final IconToggleButton messageButton;
   private static boolean suppressed;
   static int messageCount;
   static int notificationCount;
   private boolean updatingLayout;
   final PaneState controller;
   private MessageKind messageKind;
   private String detailText;
   private ClickAction messageAction;
   private Rectangle detailBounds;
   MessageKind pendingKind;
   String pendingText;
   ClickAction pendingAction;
   Runnable pendingTask;
   private String headlineText;
   private Rectangle headlineBounds;

   public StatusBar(StatusContext statusContext) {
      this.context = statusContext;
      this.setPreferredSize(new Dimension(10, barHeight));
      this.setLayout(null);
      ResizableIcon messageIcon = new MessageIcon();
      messageIcon.setDimension(new Dimension(iconSize, smallIconSize));
      this.messageButton = new IconToggleButton(new MessageCountButton(this, messageIcon));
      this.add(this.messageButton);
      ResizableIcon descriptionIcon = new DescriptionIcon();
      descriptionIcon.setDimension(new Dimension(iconSize, smallIconSize));
      this.descriptionButton = new IconToggleButton(descriptionIcon);
      this.add(this.descriptionButton);
      new StatusBarMouseListener(this, this.messageButton);
      this.messageButton.addToggleListener(new DockedStateListener(this));
      this.descriptionButton.addToggleListener(new DescriptionToggleListener(this));
      boolean wasUpdating = this.updatingLayout;

      try {
         this.updatingLayout = true;
         this.refreshMessageState();
      } finally {
         this.updatingLayout = wasUpdating;
      }

      this.controller = new PaneState(this.context);
      this.controller.addPropertyChangeListener(new DockStateChangeListener(this));
      this.updateDescriptionButton();
      this.addMouseListener(new IconClickListener(this));
      this.addMouseMotionListener(new CursorHoverListener(this));
   }

   public static void setSuppressed(boolean value) {
      suppressed = value;
   }

   public static boolean isSuppressed() {
      return suppressed;
   }

   public static void addMessage() {
      if (!isSuppressed()) {
         messageCount++;
         ApplicationController.getInstance().refreshMessageBadge();
      }
   }

   public static void clearMessages() {
      if (!isSuppressed()) {
         if (messageCount != 0) {
            messageCount = 0;
            ApplicationController.getInstance().refreshMessageBadge();
         }
      }
   }

   public static void setNotificationCount(int count) {
      if (notificationCount != count) {
         notificationCount = count;
         ApplicationController.getInstance().refreshMessageBadge();
      }
   }

   public void showSavingStatus() {
      this.showStatus(MessageKind.AD_HOC, (ClickAction)null, Messages.getInstance().translate("Saving at {0}", this.currentTimestamp()), false);
   }

   public void showSavedStatus() {
      this.showStatus(MessageKind.AD_HOC, (ClickAction)null, Messages.getInstance().translate("Saved at {0}", this.currentTimestamp()), false);
   }

   public void showAutoSavingStatus() {
      this.showStatus(MessageKind.AD_HOC, (ClickAction)null, Messages.getInstance().translate("Auto saving at {0}", this.currentTimestamp()), false);
   }

   public void showAutoSavedStatus() {
      this.showStatus(MessageKind.AD_HOC, (ClickAction)null, Messages.getInstance().translate("Auto saved at {0}", this.currentTimestamp()), false);
   }

   public void showSelection(Object selection) {
      PaneState pane = this.getController();
      Object selectedDiagram = null;
      ComponentState[] diagramElements = null;
      ModelElement2[] modelElements = null;
      if (selection == null) {
         selectedDiagram = null;
      } else {
         String name;
         if (selection instanceof Object[]) {
            Object[] items = (Object[])selection;
            if (items.length == 0) {
               selectedDiagram = null;
            } else {
               if (items.length == 1) {
                  selectedDiagram = items[0];
                  if (selectedDiagram instanceof DiagramElement3) {
                     DiagramElement3 diagram = (DiagramElement3)selectedDiagram;
                     name = DiagramNames2.getInstance().getDisplayName(diagram.getDiagramType());
                     Messages.getInstance().translate("Selected {0}", name);
                     if (diagram instanceof DiagramPackage) {
                        selectedDiagram = null;
                     } else {
                        selectedDiagram = diagram;
                     }
                  } else if (selectedDiagram instanceof ComponentState) {
                     ComponentState element = (ComponentState)selectedDiagram;
                     name = BpmnIconFactory.getInstance().getName(element.getShapeType());
                     Messages.getInstance().translate("Selected {0}", name);
                     if (!(element instanceof ComponentNode) && !(element instanceof AssociationConnection) && !(element instanceof DependencyLink)) {
                        selectedDiagram = null;
                        diagramElements = new ComponentState[]{element};
                     } else {
                        selectedDiagram = null;
                     }
                  } else if (selectedDiagram instanceof ModelElement2) {
                     ModelElement2 modelElement = (ModelElement2)selectedDiagram;
                     name = BpmnIconFactory.getInstance().getName(modelElement.getModelType());
                     Messages.getInstance().translate("Selected {0}", name);
                     selectedDiagram = null;
                     modelElements = new ModelElement2[]{modelElement};
                  } else {
                     selectedDiagram = null;
                  }
               } else {
                  boolean sameType;
                  if (items instanceof DiagramElement3[]) {
                     DiagramElement3[] diagrams = (DiagramElement3[])items;
                     sameType = true;
                     int total = diagrams.length;

                     for(int index = 0; index < total; ++index) {
                        DiagramElement3 diagram = diagrams[index];
                        if (!diagram.getDiagramType().equals(diagrams[0].getDiagramType())) {
                           sameType = false;
                           break;
                        }
                     }

                     if (sameType) {
                        name = DiagramNames2.getInstance().getDisplayName(diagrams[0].getDiagramType());
                        Messages.getInstance().translate("Selected {0} {1}", new String[]{String.valueOf(items.length), StringUtils.pluralize(name)});
                     } else {
                        Messages.getInstance().translate("Selected {0} diagrams", String.valueOf(items.length));
                     }

                     selectedDiagram = null;
                  } else if (items instanceof ComponentState[]) {
                     ComponentState[] elements = (ComponentState[])items;
                     sameType = true;
                     int total = elements.length;

                     for(int index = 0; index < total; ++index) {
                        ComponentState element = elements[index];
                        if (!element.getShapeType().equals(elements[0].getShapeType())) {
                           sameType = false;
                           break;
                        }
                     }

                     if (sameType) {
                        name = BpmnIconFactory.getInstance().getName(elements[0].getShapeType());
                        Messages.getInstance().translate("Selected {0} {1}", new String[]{String.valueOf(items.length), StringUtils.pluralize(name)});
                     } else {
                        Messages.getInstance().translate("Selected {0} diagram elements", String.valueOf(items.length));
                     }

                     selectedDiagram = null;
                     diagramElements = (ComponentState[])items;
                  } else if (items instanceof ModelElement2[]) {
                     ModelElement2[] models = (ModelElement2[])items;
                     sameType = true;
                     int total = models.length;

                     for(int index = 0; index < total; ++index) {
                        ModelElement2 modelElement = models[index];
                        if (!modelElement.getModelType().equals(models[0].getModelType())) {
                           sameType = false;
                           break;
                        }
                     }

                     if (sameType) {
                        name = BpmnIconFactory.getInstance().getName(models[0].getModelType());
                        Messages.getInstance().translate("Selected {0} {1}", new String[]{String.valueOf(items.length), StringUtils.pluralize(name)});
                     } else {
                        Messages.getInstance().translate("Selected {0} model elements", String.valueOf(items.length));
                     }

                     selectedDiagram = null;
                     modelElements = (ModelElement2[])items;
                  } else {
                     selectedDiagram = null;
                  }
               }
            }
         } else if (selection instanceof DiagramElement3) {
            DiagramElement3 diagram = (DiagramElement3)selection;
            name = DiagramNames2.getInstance().getDisplayName(diagram.getDiagramType());
            Messages.getInstance().translate("Selected {0}", name);
            if (diagram instanceof DiagramPackage) {
               selectedDiagram = null;
            } else {
               selectedDiagram = diagram;
            }
         } else if (selection instanceof ComponentState) {
            ComponentState element = (ComponentState)selection;
            name = BpmnIconFactory.getInstance().getName(element.getShapeType());
            Messages.getInstance().translate("Selected {0}", name);
            selectedDiagram = null;
            diagramElements = new ComponentState[]{element};
         } else if (selection instanceof ModelElement2) {
            ModelElement2 modelElement = (ModelElement2)selection;
            name = BpmnIconFactory.getInstance().getName(modelElement.getModelType());
            Messages.getInstance().translate("Selected {0}", name);
            selectedDiagram = null;
            modelElements = new ModelElement2[]{modelElement};
         } else {
            selectedDiagram = null;
         }
      }

      if (selectedDiagram != null) {
         pane.showDiagram((DiagramElement3)selectedDiagram);
      } else {
         pane.showElements(diagramElements, modelElements);
      }

      if (selection instanceof Object[]) {
         Object[] pair = (Object[])selection;
         if (pair.length == 2 && pair[0] instanceof ViewModel && pair[1] instanceof StatusContext) {
            pane.setView((ViewModel)pair[0], (StatusContext)pair[1]);
         }
      }

   }

   private String currentTimestamp() {
      return this.formatTimestamp(System.currentTimeMillis());
   }

   private String formatTimestamp(long millis) {
      DatePreferences preferences = AppContext2.getInstance().getDatePreferences();
      String datePattern = preferences.getDateFormat();
      String timePattern = preferences.getTimeFormat();
      String pattern = datePattern + " " + timePattern;
      return (new SimpleDateFormat(pattern)).format(new Date(millis));
   }

   public void showStatus(MessageKind kind, ClickAction action, String text, boolean notify) {
      if (action != null && !EnvironmentChecker.isInteractive()) {
         action.perform();
      } else if (MessageKind.AD_HOC == kind) {
         this.showTransientStatus(kind, action, text);
      } else if (MessageKind.PERMANENT == kind) {
         this.showPermanentStatus(kind, action, text);
      }

      if (notify) {
         NotificationMessage message = new NotificationMessage();
         message.setType(2);
         message.setText(text);
         EventDispatcher.getInstance().dispatch(message);
         MessagePane.getInstance().setActiveView(MessagePane.getInstance().getActiveView());
         if (!this.isMessageEnabled()) {
            addMessage();
         }
      }

   }

   private void showTransientStatus(MessageKind kind, ClickAction action, String text) {
      this.pendingTask = new DelayedRemoveTask(this);
      (new Thread(this.pendingTask)).start();
      this.setMessageKind(kind);
      this.setMessageAction(action);
      this.setDetailText(text);
   }

   private void showPermanentStatus(MessageKind kind, ClickAction action, String text) {
      this.pendingTask = null;
      this.pendingKind = kind;
      this.pendingAction = action;
      this.pendingText = text;
      this.setMessageKind(this.pendingKind);
      this.setMessageAction(this.pendingAction);
      this.setDetailText(text);
   }

   public void clearStatus() {
      this.pendingTask = null;
      this.pendingKind = null;
      this.pendingAction = null;
      this.pendingText = null;
      this.setMessageKind((MessageKind)null);
      this.setMessageAction((ClickAction)null);
      this.setDetailText((String)null);
      this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }

   public void showExceptionFound(Date date) {
      this.updateHeadline(ErrorLogger.formatDate(date) + "Exception Found!");
   }

   public void showHeadline(String text) {
      this.updateHeadline(text);
   }

   public void clearHeadlineIfMatches(String text) {
      if (this.getHeadlineText() != null && this.getHeadlineText().equals(text)) {
         this.updateHeadline((String)null);
      }

   }

   public void clearHeadline() {
      this.updateHeadline((String)null);
   }

   private void updateHeadline(String text) {
      if (this.headlineText != text && (this.headlineText == null || !this.headlineText.equals(text))) {
         this.headlineText = text;
         this.repaint();
      }

   }

   private String getHeadlineText() {
      return this.headlineText;
   }

   private void setHeadlineBounds(Rectangle bounds) {
      this.headlineBounds = bounds;
   }

   final Rectangle getHeadlineBounds() {
      return this.headlineBounds;
   }

   public void addDiagramListener(DiagramListener2 listener) {
      this.getController().addDiagramListener(listener);
   }

   public void removeDiagramListener(DiagramListener2 listener) {
      this.getController().removeDiagramListener(listener);
   }

   private void setMessageKind(MessageKind kind) {
      this.messageKind = kind;
   }

   /** Puts back the status icon of the kind (null for none), as when a transient message ends. */
   final void clearStatusIconByType(MessageKind kind) {
      this.setMessageKind(kind);
      this.repaint();
   }

   private MessageKind getMessageKind() {
      return this.messageKind;
   }

   final void setMessageAction(ClickAction action) {
      this.messageAction = action;
   }

   final ClickAction getMessageAction() {
      return this.messageAction;
   }

   final void setDetailText(String text) {
      if (this.detailText != text && (this.detailText == null || !this.detailText.equals(text))) {
         this.detailText = text;
         this.repaint();
      }

   }

   private String getDetailText() {
      return this.detailText;
   }

   private void setDetailBounds(Rectangle bounds) {
      this.detailBounds = bounds;
   }

   final Rectangle getDetailBounds() {
      return this.detailBounds;
   }

   public void enableMessageButton() {
      this.messageButton.setToggled(true);
   }

   public void enableMessageButtonQuietly() {
      this.enableMessageButtonSafely();
   }

   private void enableMessageButtonSafely() {
      boolean wasUpdating = this.updatingLayout;

      try {
         this.updatingLayout = true;
         this.enableMessageButton();
      } finally {
         this.updatingLayout = wasUpdating;
      }

   }

   public void disableMessageButton() {
      this.messageButton.setToggled(false);
   }

   public void hideMessageButtonQuietly() {
      this.disableMessageButtonSafely();
   }

   public void hideMessageButton() {
      this.disableMessageButtonSafely();
   }

   private void disableMessageButtonSafely() {
      boolean wasUpdating = this.updatingLayout;

      try {
         this.updatingLayout = true;
         this.disableMessageButton();
      } finally {
         this.updatingLayout = wasUpdating;
      }

   }

   public boolean isMessageEnabled() {
      return this.messageButton.isToggled();
   }

   void refreshMessageState() {
      this.updateMessageTooltip();
      if (!this.updatingLayout) {
         if (this.messageButton.isToggled()) {
            clearMessages();
            ApplicationController.getInstance().showMessagePane();
         } else {
            ApplicationController.getInstance().hideMessagePane();
         }
      }

   }

   private void updateMessageTooltip() {
      Messages messages = Messages.getInstance();
      String tooltip;
      if (!this.messageButton.isToggled()) {
         if (messageCount > 0 && notificationCount > 0) {
            tooltip = messages.translate("Show Message ({0}) / PostMania Notification ({1})", new String[]{String.valueOf(messageCount), String.valueOf(notificationCount)});
            this.messageButton.setToolTipText(tooltip);
         } else if (notificationCount > 0) {
            tooltip = messages.translate("PostMania Notification ({0})", String.valueOf(notificationCount));
            this.messageButton.setToolTipText(tooltip);
         } else {
            tooltip = messages.translate("Show Message");
            this.messageButton.setToolTipText(tooltip);
         }
      } else if (notificationCount > 0) {
         tooltip = messages.translate("Hide Message / PostMania Notification ({0})", String.valueOf(notificationCount));
         this.messageButton.setToolTipText(tooltip);
      } else {
         tooltip = messages.translate("Hide Message");
         this.messageButton.setToolTipText(tooltip);
      }

   }

   public void refreshTooltipAndRepaint() {
      this.updateMessageTooltip();
      this.repaint();
   }

   public void enableDescriptionButton() {
      this.descriptionButton.setToggled(true);
   }

   public void disableDescriptionButton() {
      this.descriptionButton.setToggled(false);
   }

   public boolean isDescriptionShown() {
      return this.descriptionButton.isToggled();
   }

   void updateDescriptionButton() {
      boolean shown = this.descriptionButton.isToggled();
      String tooltip = shown ? "Hide Description" : "Show Description";
      this.descriptionButton.setToolTipText(Messages.getInstance().translate(tooltip));
      this.firePropertyChange("showDescriptionPane", !shown, shown);
   }

   public PaneState getController() {
      return this.controller;
   }

   public void showControllerPopup() {
      PaneState pane = this.getController();
      Point location = new Point(this.descriptionButton.getWidth() - pane.getWidth(), -pane.getHeight());
      SwingUtilities.convertPointToScreen(location, this.descriptionButton);
      pane.showAt(location);
   }

   public void setControllerEnabled(boolean enabled) {
      this.getController().setActive(enabled);
   }

   @Override
   public void doLayout() {
      int height = this.getHeight();
      int x = this.getWidth() - rightMargin - messageButtonSize;
      int y = height > barHeight ? (int)((float)height / 2.0F - (float)messageButtonSize / 2.0F) : 0;
      this.descriptionButton.setBounds(x, y, messageButtonSize, messageButtonSize);
      x = this.descriptionButton.getX() - 5 - notifyButtonSize - buttonGap;
      y = height > barHeight ? (int)((float)height / 2.0F - (float)notifyButtonSize / 2.0F) : 0;
      this.messageButton.setBounds(x, y, notifyButtonSize + spacing, notifyButtonSize);
   }

   @Override
   protected void paintComponent(Graphics graphics) {
      if (graphics instanceof Graphics2D) {
         Graphics2D g2 = (Graphics2D)graphics;
         Paint oldPaint = g2.getPaint();
         Font oldFont = g2.getFont();
         Object oldAntialiasing = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);

         try {
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            int width = this.getWidth();
            int height = this.getHeight();
            this.scratchRect.setRect(0.0D, 0.0D, (double)width, (double)height);
            g2.setPaint(baseFillPaint);
            g2.fill(this.scratchRect);
            this.scratchRect.setRect(0.0D, 0.0D, (double)width, (double)(height - borderWidth));
            g2.setPaint(backgroundPaint);
            g2.fill(this.scratchRect);
            int textX = rightPadding;
            int textLimit = this.messageButton.getX() - textGap;
            String text = this.getHeadlineText();
            if (text != null && text.trim().length() > 0) {
               g2.setPaint(errorPaint);
               g2.setFont(labelFont);
               FontMetrics metrics = g2.getFontMetrics(labelFont);
               String fitted = TextFit.truncate(text, textLimit - textX, metrics);
               int textWidth = SwingUtilities.computeStringWidth(metrics, fitted);
               int textHeight = metrics.getHeight();
               int x = textX;
               int top = (this.getHeight() - textHeight) / 2;
               int baseline = top + metrics.getAscent();
               g2.drawString(fitted, x, baseline);
               g2.drawLine(x, baseline + 1, x + textWidth, baseline + 1);
               this.setHeadlineBounds(new Rectangle(x, top, textWidth, textHeight));
               textX += textWidth + textGap;
            } else {
               this.setHeadlineBounds((Rectangle)null);
            }

            ClickAction action = this.getMessageAction();
            text = this.getDetailText();
            if (text != null && text.trim().length() > 0) {
               ResourceEntry link = null;
               if (action != null) {
                  g2.setPaint(linkPaint);
                  // "\u0000" and "\u0001" enclose the clickable part of the text
                  int startIndex = text.indexOf("\u0000");
                  int endIndex = text.indexOf("\u0001");
                  if (startIndex >= 0 && endIndex >= 0 && startIndex < endIndex) {
                     String prefix = text.substring(0, startIndex);
                     String linkText = text.substring(startIndex + "\u0000".length(), endIndex);
                     String suffix = text.substring(endIndex + "\u0001".length());
                     text = prefix + linkText + suffix;
                     link = new ResourceEntry(this, prefix, linkText, suffix);
                  }
               } else {
                  g2.setPaint(textPaint);
               }

               g2.setFont(labelFont);
               FontMetrics metrics = g2.getFontMetrics(labelFont);
               String fitted = TextFit.truncate(text, textLimit - textX, metrics);
               int textWidth = SwingUtilities.computeStringWidth(metrics, fitted);
               int textHeight = metrics.getHeight();
               int x = textX;
               int top = (this.getHeight() - textHeight) / 2;
               int baseline = top + metrics.getAscent();
               if (link != null) {
                  int textEnd = x + textWidth;
                  int prefixWidth = SwingUtilities.computeStringWidth(metrics, link.label);
                  int linkWidth = SwingUtilities.computeStringWidth(metrics, link.iconName);
                  g2.setPaint(textPaint);
                  if (!fitted.startsWith(link.label)) {
                     g2.drawString(fitted, x, baseline);
                  } else {
                     g2.drawString(link.label, x, baseline);
                     g2.setPaint(linkPaint);
                     if (!fitted.startsWith(link.label + link.iconName)) {
                        g2.drawString(fitted.substring(link.label.length()), x + prefixWidth, baseline);
                     } else {
                        g2.drawString(link.iconName, x + prefixWidth, baseline);
                        g2.setPaint(textPaint);
                        g2.drawString(fitted.substring(link.label.length() + link.iconName.length()), x + prefixWidth + linkWidth, baseline);
                     }
                  }

                  if (x + prefixWidth >= textEnd) {
                     this.setDetailBounds((Rectangle)null);
                  } else {
                     g2.setPaint(linkPaint);
                     g2.drawLine(x + prefixWidth, baseline + 1, Math.min(textEnd, x + prefixWidth + linkWidth), baseline + 1);
                     int visibleLinkWidth;
                     if (x + prefixWidth + linkWidth > textEnd) {
                        visibleLinkWidth = textEnd - (x + prefixWidth);
                     } else {
                        visibleLinkWidth = linkWidth;
                     }

                     this.setDetailBounds(new Rectangle(x + prefixWidth, top, visibleLinkWidth, textHeight));
                  }
               } else {
                  g2.drawString(fitted, x, baseline);
                  if (action != null) {
                     g2.drawLine(x, baseline + 1, x + textWidth, baseline + 1);
                  }

                  this.setDetailBounds(new Rectangle(x, top, textWidth, textHeight));
               }

               int nextX = textX + textWidth + textPadding;
            } else {
               this.setDetailBounds((Rectangle)null);
            }
         } finally {
            g2.setFont(oldFont);
            g2.setPaint(oldPaint);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialiasing);
         }
      }

   }

   public void resetController() {
      this.getController().reset();
   }

   static {
      backgroundPaint = new GradientPaint(0.0F, 0.0F, new Color(252, 252, 252), 0.0F, (float)(barHeight - borderWidth), new Color(239, 240, 241));
      baseFillPaint = Color.WHITE;
      labelFont = new Font("Dialog", Font.BOLD, 11);
      errorPaint = Color.RED;
      textPaint = Color.BLACK;
      linkPaint = Color.BLUE;
   }
}
