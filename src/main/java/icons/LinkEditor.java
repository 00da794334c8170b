/*
 * Works as an arrow label that shows a link button in place of a fixed caption. The button reveals
 * an editable link for a diagram element. Pressing it adds a text field holding the formatted link
 * and a go-to button, calls beginShowLink on the host, and, when the overlay option is on, covers
 * the frame's glass pane with a LinkOverlay. Children are placed by hand in doLayout because the
 * layout is null. Enter or the go-to button hands the text to LinkOpener; on success it fires
 * linkOpened on the host and closes the field. A permanent focus loss closes the field, and Escape
 * dismisses the overlay if there is one, otherwise it closes the field.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class LinkEditor extends ArrowLabel implements ActionListener, FocusListener, KeyListener, MouseListener {
   
   /**
    * fieldGap and innerPadding both equal gap (4); textOffset (5) sets the open button that far
    * left of the usual text start and sets the text that far right of the button.
    */
   private static final int iconSize = 16, gap = 4, fieldGap = gap, textOffset = 5, innerPadding = gap;

   private final JButton openButton;
   private final DiagramElement3 element;
   private final ProjectBrowserPane host;
   
   // paint no label while editing or while the link field is showing
   @Override protected void drawLabel(Graphics2D g, int width, int height) {
      if (!host.isEditing() && linkField == null) {
         super.drawLabel(g, width, height);
      }
   }

   public JButton getOpenButton() {
      return openButton;
   }

   public JTextField getLinkField() {
      return linkField;
   }

   public JButton getGotoButton() {
      return gotoButton;
   }

   public ProjectBrowserPane getHost() {
      return host;
   }

   /**
    * The cursor is reset to default because ArrowLabel sets a hand cursor; only the buttons get
    * the hand.
    */
   public LinkEditor(DiagramElement3 diagramElement, ProjectBrowserPane breadcrumb) {
      addMouseListener(this);
      element = diagramElement;
      host = breadcrumb;
      
      setCursor(Cursor.getDefaultCursor());
      
      setLayout(null);

      LinkIcon2 linkIcon = new LinkIcon2();
      linkIcon.setDimension(new Dimension(iconSize, iconSize));
      add(openButton = new JButton(linkIcon));
      // The button takes no focus, so clicking it does not move focus around.
      openButton.setFocusable(false);
      openButton.setContentAreaFilled(false);
      openButton.setBorder(null);
      openButton.setToolTipText(Messages.getInstance().translate("Show Link"));
      openButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      openButton.addActionListener(this);
   }
   
   
   @Override protected float getTextStart() {
      // The text starts 5 pixels right of the open button's laid-out right edge; before the first
      // layout the button bounds are zero, which gives 5.
      return openButton.getX() + openButton.getWidth() + textOffset;
   }

   @Override public Dimension getPreferredSize() {
      Dimension result;
      if (linkField != null) {
         int height = 22;
         // With the open button at x 15 and width 16, the text start is 36; with a 350-pixel field
         // and a go-to button 18 wide this gives 36 + 4 + 350 + 4 + 18 + 12 - 4 = 420, at a fixed
         // height of 22.
         int width0 = (int) (getTextStart() + innerPadding + linkField.getPreferredSize().width
               + innerPadding + gotoButton.getPreferredSize().width + tipWidth - innerPadding);
         result = new Dimension(width0, height);
      } else {
         result = super.getPreferredSize();
      }
      return result;
   }
   

   @Override public void doLayout() {
      
      super.doLayout();
      
      int width = getWidth();
      int height = getHeight();
      Dimension openButtonSize = openButton.getPreferredSize();
      // x is 8 + 12 - 5 = 15 when not flat and 8 - 5 = 3 when flat; the button is centred
      // vertically at its preferred size.
      openButton.setBounds(
            leftInset + (isFlat() ? 0 : tipWidth) - textOffset,
            (int) (height / 2F - openButtonSize.height / 2F), openButtonSize.width, openButtonSize.height);
      
      if (linkField != null) {
         Dimension fieldSize = linkField.getPreferredSize();
         // The field sits 4 pixels right of the open button, centred when it fits the height and
         // pinned to the top otherwise.
         linkField.setBounds(
               openButton.getX() + openButton.getWidth() + fieldGap,
               (int) (height >= fieldSize.height ? (height / 2F - fieldSize.height / 2F) : 0),
               fieldSize.width, fieldSize.height);

         Dimension gotoButtonSize = gotoButton.getPreferredSize();
         // The go-to button follows 4 pixels after the field, centred vertically.
         gotoButton.setBounds(
               linkField.getX() + linkField.getWidth() + fieldGap,
               (int) (height / 2F - gotoButtonSize.height / 2F),
               gotoButtonSize.width, gotoButtonSize.height);
      }
   }
   
   
   /**
    * linkField and gotoButton are created together in showLinkField and cleared together in
    * closeLinkField; a null linkField means the field is hidden, which drawLabel,
    * getPreferredSize, doLayout and keyPressed test.
    */
   private JTextField linkField = null;
   private JButton gotoButton = null;
   /**
    * Stays null unless the overlay option is on and the root is a JFrame whose glass pane is a
    * JComponent; LinkOverlay.dismiss clears it through clearOverlay.
    */
   private LinkOverlay overlay;


    public void actionPerformed(ActionEvent e) {
      Object src = e.getSource();
      if (src == openButton) {
         showLinkField();
      } else if (src == gotoButton) {
         followLink();
      } else if (src == linkField) {
          // pressing enter inside the link field will Go To the link
          followLink();
      }
   }
   
   public void showLinkField() {
      // The guard stops repeated presses from adding a second field or calling beginShowLink
      // twice.
      if (linkField == null) {
         host.beginShowLink();
         add(linkField = new JTextField());
         linkField.addActionListener(this);
         
         String linkTxt;
         if (element == null) {
            linkTxt = null;
         } else if (ProjectFiles.isSaved(element)) {
            linkTxt = NameFormatter2.format(element, false);
         } else {
            linkTxt = Messages.getInstance().translate("<Link is not available for unsaved project>");
         }
         linkField.setText(linkTxt);
         linkField.setBorder(new RoundedBorder(new Color(0x77, 0x77, 0x77), 2, .3f, 3, true, true, true, true));

         {
            int width = 350;
            // The preferred width is fixed at 350 pixels while the field keeps its natural height.
            linkField.setPreferredSize(new Dimension(width, linkField.getPreferredSize().height));
         }
         Color fg = new Color(0x68, 0x6d, 0x71);
         linkField.setForeground(fg);
         linkField.requestFocus();
         // All text is selected so the link can be copied or typed over at once.
         linkField.selectAll();
         linkField.addFocusListener(this);
         linkField.addKeyListener(this);
         
         ArrowIcon goToIcon = new GoToIcon(this);
         goToIcon.setDimension(new Dimension(18, 18));
         add(gotoButton = new JButton(goToIcon));
         gotoButton.setToolTipText(Messages.getInstance().translate("Go to Link"));
         gotoButton.setContentAreaFilled(false);
         gotoButton.setBorder(null);
         gotoButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
         gotoButton.addActionListener(this);
         // The go-to button takes no focus, so pressing it does not move focus out of the link
         // field; a permanent focus loss would close the field.
         gotoButton.setFocusable(false);
         
         // Validating this component runs doLayout, which places the newly added field and button.
         invalidate();
         validate();
         repaint();

         // LinkOverlay.dismiss turns this option off, so the overlay appears only until it is
         // dismissed once.
         if (AppContext2.getInstance().getOverlayOption().isEnabled()) {
            Component p = SwingUtilities.getRoot(this);
            if (p instanceof JFrame) {
               Component c = ((JFrame) p).getGlassPane();
               if (c instanceof JComponent) {
                  overlay = new LinkOverlay((JComponent) c, this);
               }
            }
         }
      }
   }


   private void followLink() {
      // The project is taken from the element when there is one, and from the host's context
      // otherwise.
      Project unit = element != null ? element.getProject().getProject() : host.getContext().getProject();
      // The field closes only when LinkOpener reports success; on failure it stays open with its
      // text.
      if (LinkOpener.open(linkField.getText(), SwingUtilities.getRoot(this), unit)) {
         host.firePropertyChange("linkOpened", false, true);
         // The check is repeated because the field may already be closed, for example by
         // focusLost, and closeLinkField dereferences linkField without checking it.
         if (linkField != null) {
            closeLinkField();
         }
      }
   }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
      Object src = e.getSource();
      // Temporary focus losses, such as those when the window is deactivated, leave the field
      // open.
      if (!e.isTemporary()) {
         if (src == linkField) {
            closeLinkField();
         }
      }
   }

   void clearOverlay() {
      this.overlay = null;
   }

   /**
    * Must only be called while the field is shown. It dismisses any overlay first, removes the
    * listeners and both components, and lays out the parent again because the preferred size
    * shrinks back.
    */
   protected void closeLinkField() {
      if (overlay != null) {
         overlay.dismiss();
      }
         linkField.removeFocusListener(this);
         linkField.removeActionListener(this);
         linkField.removeKeyListener(this);
         gotoButton.removeActionListener(this);
         remove(linkField);
         remove(gotoButton);
         linkField = null;
         gotoButton = null;
         Container parent = getParent();
         if (parent != null) {
            parent.invalidate();
            parent.validate();
            parent.repaint();
         }
         
      host.endShowLink();
   }


    public void mouseClicked(MouseEvent e) {
       // A left double-click starts editing in the host; while the host is editing, drawLabel
       // paints no text.
       if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
          host.startEditing();
       }
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void keyTyped(KeyEvent keyEvent) {
    }

    public void keyPressed(KeyEvent keyEvent) {
      // With an overlay, the first Escape only removes the overlay and a second Escape closes the
      // field.
      if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE && linkField != null) {
         if (linkField == keyEvent.getSource()) {
            if (overlay != null) {
               overlay.dismiss();
            } else {
               closeLinkField();
            }
         }
      }
    }

    public void keyReleased(KeyEvent keyEvent) {
    }


    @Override public void refresh() {
    }
}
