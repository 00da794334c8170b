package icons;

import java.awt.Dimension;

import javax.swing.JTextField;

/**
 * A text field whose preferred width is the width of the rank combo, while its height stays at its natural height.
 */
class WidthMatchedTextField extends JTextField {

   final UseCaseEditPanel _rootPanel;

   WidthMatchedTextField(UseCaseEditPanel rootPanel) {
      super();

      this._rootPanel = rootPanel;
   }

   @Override
   public Dimension getPreferredSize() {
      // The width follows the rank combo's current width, which is 0 until the combo is laid out.
      // The height stays natural.
      return (new Dimension(this._rootPanel.m_rank.getWidth(), super.getPreferredSize().height));
   }
}
