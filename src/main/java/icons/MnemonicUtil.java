/*
 * Sets or clears keyboard mnemonics on buttons and labels. Whether the platform is a Mac is read
 * once, when the class loads, and decides which method acts: applyMnemonics acts only off a Mac.
 * clearMnemonics acts only on a Mac, where it walks the whole component tree and sets each
 * button's and label's mnemonic to the zero character.
 */
package icons;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class MnemonicUtil
{
  private static final boolean mnemonicsActive = !(OsUtil.isMac());

  public static final void clearMnemonics(Component c) {
    if (!(mnemonicsActive))
      clearMnemonicTree(c);
  }

  public static final void applyMnemonics(Component c, char mnemonic) {
    if (mnemonicsActive)
      applyMnemonic(c, mnemonic);
  }

  private static final void clearMnemonicTree(Component c) {
    applyMnemonic(c, '\000');
    if ((c instanceof Container)) {
      Container cont = (Container)c;
      Component[] components = cont.getComponents();
      if (components != null)
        for (Component cc : components)
          clearMnemonicTree(cc);
    }
  }

  private static final void applyMnemonic(Component c, char mnemonic)
  {
    // Components that are neither buttons nor labels are left alone, and any exception thrown by
    // the setter is swallowed.
    try {
      if ((c instanceof AbstractButton))
      {
        AbstractButton button = (AbstractButton)c;
        button.setMnemonic(mnemonic);
      } else if ((c instanceof JLabel))
      {
        JLabel l = (JLabel)c;
        l.setDisplayedMnemonic(mnemonic);
      }
    }catch (Exception e) {
    }
  }
}
