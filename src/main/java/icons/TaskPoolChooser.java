/*
 * Holds the name of the linked pool and a LinkActionHandler that does the actual opening and
 * clearing. A click on the label runs openPool, which opens through the handler and then sends an
 * ActionEvent to every selection listener. The × button clears through the handler, but only while
 * the chooser is both editable and enabled. setActionsEnabled greys out both controls and blocks
 * both actions, whereas setEditable only hides the clear button.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/**
 * Shows the task pool a use case or story is linked to as a link label, with a small button that
 * removes the link. Clicking the label asks the link action to open the pool and then tells the
 * selection listeners; the remove button asks the link action to clear the link. The remove
 * button is shown only while the chooser is editable.
 */
public class TaskPoolChooser extends JPanel {
   private static final Color LINK_COLOR = new Color(0x1F, 0x5F, 0xB0);

   private final JLabel poolLabel = new JLabel();
   /**
    * The text is the multiplication sign ×, used as a close mark.
    */
   private final JButton clearButton = new JButton("\u00D7");
   private final EventListenerList selectionListeners = new EventListenerList();
   private LinkActionHandler linkAction;
   private String poolName;
   private boolean editable = true;
   private boolean actionsEnabled = true;

   public TaskPoolChooser() {
      super(new FlowLayout(FlowLayout.LEADING, 2, 0));
      setOpaque(false);
      poolLabel.setForeground(LINK_COLOR);
      poolLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      // The listener is on the label, not on the panel, so clicks on the empty area or on the
      // button do not open the pool.
      poolLabel.addMouseListener(new MouseAdapter() {
         @Override
         public void mouseClicked(MouseEvent e) {
            openPool();
         }
      });
      clearButton.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
      clearButton.setContentAreaFilled(false);
      clearButton.setFocusable(false);
      clearButton.setToolTipText(Messages.getInstance().translate("Detach from Task Pool"));
      clearButton.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            // All three conditions are checked at click time, so a button made visible or enabled
            // by other code still does nothing while the chooser is not editable.
            if (linkAction != null && editable && actionsEnabled) {
               linkAction.clearLink();
            }
         }
      });
      add(poolLabel);
      add(clearButton);
   }

   /** Opens the pool through the link action, then notifies the selection listeners. */
   void openPool() {
      // The listeners are still told even when no link action is set. Only a disabled chooser
      // skips both the action and the listeners.
      if (!actionsEnabled) {
         return;
      }
      if (linkAction != null) {
         linkAction.openLink();
      }
      // The command string is the pool name, which is null if no name has been set.
      ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, poolName);
      for (ActionListener l : selectionListeners.getListeners(ActionListener.class)) {
         l.actionPerformed(event);
      }
   }

   public void setLinkAction(LinkActionHandler linkAction) {
      this.linkAction = linkAction;
   }

   public LinkActionHandler getLinkAction() {
      return linkAction;
   }

   public void setPoolName(String name) {
      this.poolName = name;
      // The name is escaped before being wrapped in underlined HTML, so a name such as "A<B" shows
      // literally and does not break the markup. Null shows an empty label.
      poolLabel.setText(name == null ? "" : "<html><u>" + escape(name) + "</u></html>");
      poolLabel.setToolTipText(name);
      revalidate();
      repaint();
   }

   public void setTaskPoolName(String name) {
      setPoolName(name);
   }

   public String getTaskPoolName() {
      return poolName;
   }

   public void setEditable(boolean editable) {
      this.editable = editable;
      // Hiding the button lets the FlowLayout close the gap, so the label stands alone.
      clearButton.setVisible(editable);
   }

   public boolean isEditable() {
      return editable;
   }

   /** Enables or disables both opening and clearing the link. */
   public void setActionsEnabled(boolean enabled) {
      this.actionsEnabled = enabled;
      // Disabling the label greys out the text; the click guard itself is the actionsEnabled check
      // in openPool.
      poolLabel.setEnabled(enabled);
      clearButton.setEnabled(enabled);
   }

   public boolean isActionsEnabled() {
      return actionsEnabled;
   }

   public void addSelectionListener(ActionListener l) {
      selectionListeners.add(ActionListener.class, l);
   }

   public void removeSelectionListener(ActionListener l) {
      selectionListeners.remove(ActionListener.class, l);
   }

   private static String escape(String s) {
      // "&" is replaced first, so the "&" of "&lt;" and "&gt;" added later is not escaped again.
      return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
   }
}
