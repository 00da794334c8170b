package icons;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JSeparator;

/**
 * <b>InstantGeneratorMenu</b> extends <code>MnemonicMenu</code> to form a new
 * menu component.
 *
 */
public class InstantGeneratorMenu extends MnemonicMenu {

    /**
     * Constructor.
     */
    public InstantGeneratorMenu() {
        // Holds the main Instant Generator item, if visible, followed by one item per generator
        // descriptor.
        super(Messages.getInstance().getString("Instant Generator"));

        // Set menu's icon
        setIcon(IconLoader.getIcon("icons/VPUML/toolbar/InstantGenerator.png"));

        // Set mnemonic character.
        setMnemonicChar('G');

        MenuPreferences menuPreferences = MenuPreferences.getInstance(true);

        // The separator is added only together with the main item, so a hidden main item leaves no
        // leading separator.
        if (menuPreferences
                .isVisible(
                        "Menu/Tools/Code Engineering/Instant Generator/Instant Generator")) {
            // Adds the Instant Generator Menu item.
            add(new InstantGenerateAction());

            // Add a separator
            add(new JSeparator());
        }

        GeneratorDescriptor[] gDescriptors = GeneratorDescriptor.getAll();

        // A null descriptor array is treated as empty. Items follow the order returned by getAll.
        int len = (gDescriptors == null) ? 0 : gDescriptors.length;

        for (int i = 0; i < len; i++) {
            GeneratorItemAction action = new GeneratorItemAction(gDescriptors[i]
                    .getName());
            add(action);
        }
    }

    /**
     * Check if the menu is enabled.
     *
     * @return <code>true</code> if the menu is enabled; <code>false</code>
     *         otherwise.
     */
    @Override
    public boolean isEnabled() {
        // Querying the enabled state also refreshes each child button from its action as a side
        // effect. Children without an action are left untouched.
        Component[] sub = getMenuComponents();
        int len = (sub == null) ? 0 : sub.length;

        for (int i = 0; i < len; i++) {
            if (sub[i] instanceof AbstractButton) {
                AbstractButton button = (AbstractButton) sub[i];
                Action action = button.getAction();
                if (action != null) {
                    button.setEnabled(action.isEnabled());
                }
            }
        }

        return super.isEnabled();
    }
}
