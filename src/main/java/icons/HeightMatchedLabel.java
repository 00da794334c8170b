package icons;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * A label whose preferred height is that of the link button.
 */
class HeightMatchedLabel extends JLabel {

   final UseCaseEditPanel _rootPanel;

   HeightMatchedLabel(UseCaseEditPanel rootPanel, String text) {
      super(text);

      this._rootPanel = rootPanel;
   }

   @Override
   public Dimension getPreferredSize() {
      Dimension size = super.getPreferredSize();

      // The height is taken from the link button so that the label and button line up. The width
      // stays natural.
      size.height = this._rootPanel.m_autoLinkButton.getPreferredSize().height;
      return (size);
   }
}
