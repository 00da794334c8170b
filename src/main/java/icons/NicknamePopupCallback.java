/*
 * Builds a popup for choosing the repository's nickname set. It holds a configure entry, a
 * separator, an "Original" toggle whose command is "Realname", and one toggle per nickname, sorted
 * without regard to case. The button matching the repository's current nickname is preselected and
 * gets no listener. Every other button carries its nickname as the action command and shares one
 * NicknameSelectListener, which applies the choice.
 */
package icons;

import java.awt.event.ActionListener;
import java.util.Arrays;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandToggleMenuButton;
import org.pushingpixels.flamingo.api.common.model.ActionButtonModel;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class NicknamePopupCallback implements PopupPanelCallback {
  final RibbonMenuBuilder owner;
  final ProjectContext2 model;

  NicknamePopupCallback(RibbonMenuBuilder owner, ProjectContext2 model) {
    this.owner = owner;
    this.model = model;
  }

  public JPopupPanel getPopupPanel(JCommandButton commandButton) {
    JCommandPopupMenu menu = RibbonMenuBuilder.createPopupMenu();
    
    Messages messages = Messages.getInstance();
    MenuPreferences prefs = MenuPreferences.getInstance();

    // Enabled by a static feature flag rather than a constructor field, so it is read each time
    // the popup is built.
    owner.addMenuItem(model, menu, messages, prefs, FeatureFlags.configureNicknames, null,
        "Configure Nicknames...", null, "b27");
    
    menu.addMenuSeparator();
        
    ModelRepository rep = model.getProject().getRepository();
    String[] nicknames = rep.getNicknames().toArray();
    // Sorting is skipped for zero or one nickname, since the order cannot change.
    if (nicknames.length > 1)
    {
      Arrays.sort(nicknames, new CaseInsensitiveComparator( this));
    }
   
    String current = rep.getNickname();
    ActionListener listener = new NicknameSelectListener( this);
    // The label comes from the message bundle, but the command "Realname" is what gets compared
    // with the current nickname; the "Original" button is selected only when the repository
    // reports exactly that value.
    addNicknameButton( menu, current, listener, Messages.getInstance().getString( "Original"), "Realname");

    for (String nick : nicknames)
    {
      addNicknameButton( menu, current, listener, nick, nick);
    }

    menu.applyComponentOrientation(commandButton
        .getComponentOrientation());

    return menu;
  }

  private void addNicknameButton( JCommandPopupMenu menu, String current, ActionListener listener, String text, String cmd)
  {
    JCommandToggleMenuButton button = new JCommandToggleMenuButton(text,null);
    menu.addMenuButton( button);
    ActionButtonModel model = button.getActionModel();
    // If current is null, equals returns false, so no button is preselected and every button,
    // including "Original", gets the listener.
    if ( cmd.equals( current))
    {
      model.setSelected( true);
    }
    else
    {
      // The selected button is left without a command or listener, so clicking it again does
      // nothing.
      model.setActionCommand( cmd);
      button.addActionListener( listener);                    
    }
  }


}
