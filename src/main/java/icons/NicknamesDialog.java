/*
 * Builds the nickname configuration dialog from a JList whose model holds a fixed "Original" entry
 * followed by the repository's nickname sets. Add and Remove change only that list model. After
 * OK, the repository's NicknameList is brought in line with it and the selected entry becomes the
 * active nickname. Cancel discards every edit.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lets the user manage the nickname sets of a model (see {@link NicknameList}): add and remove
 * sets, and choose the one the elements are shown by ("Original" for their real names). The
 * changes take effect when the dialog is confirmed.
 */
final class NicknamesDialog {

    /**
     * The display entry for real names. It always sits at index 0 and is never stored as a set.
     */
    private static final String ORIGINAL = "Original";

    private NicknamesDialog() {
    }

    /** Shows the dialog for the model, over the active window. */
    static void show(ModelRepository repository) {
        show(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), repository);
    }

    static void show(Component parent, ModelRepository repository) {
        final Messages messages = Messages.getInstance();
        final DefaultListModel<String> names = new DefaultListModel<String>();
        // Entry 0 is reserved for ORIGINAL, so the stored sets start at index 1.
        names.addElement(ORIGINAL);
        for (String name : repository.getNicknames().toArray()) {
            names.addElement(name);
        }
        final JList<String> list = new JList<String>(names);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        String current = repository.getNickname();
        // An active real-name nickname is shown by selecting the Original entry.
        list.setSelectedValue(ModelRepository.REAL_NAME_NICKNAME.equals(current) ? ORIGINAL : current, true);

        JButton add = new JButton(messages.get("Add..."));
        add.addActionListener(e -> {
            String name = JOptionPane.showInputDialog(list, messages.get("Nickname"));
            if (name != null) {
                name = name.trim();
                // Refuses blank names, the two reserved names and duplicates. A name like "  Fr "
                // is stored as "Fr".
                if (name.length() > 0 && !ORIGINAL.equals(name) && !ModelRepository.REAL_NAME_NICKNAME.equals(name)
                        && !names.contains(name)) {
                    names.addElement(name);
                    list.setSelectedValue(name, true);
                }
            }
        });
        JButton remove = new JButton(messages.get("Remove"));
        remove.addActionListener(e -> {
            int index = list.getSelectedIndex();
            // Index 0 guards the Original entry, and -1, meaning nothing is selected, is refused
            // as well.
            if (index > 0) {
                names.remove(index);
                // The next entry is selected, or the last one when the removed entry was at the
                // end: removing index 3 of four entries leaves three, and index 2 is selected.
                list.setSelectedIndex(Math.min(index, names.size() - 1));
            }
        });

        JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 4));
        buttons.add(add);
        buttons.add(remove);
        JPanel east = new JPanel(new BorderLayout());
        east.add(buttons, BorderLayout.NORTH);
        JPanel panel = new JPanel(new BorderLayout(8, 0));
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        panel.add(east, BorderLayout.EAST);

        int answer = JOptionPane.showConfirmDialog(parent, panel, messages.get("Configure Nicknames"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Anything but OK leaves the repository unchanged.
        if (answer != JOptionPane.OK_OPTION) {
            return;
        }
        NicknameList sets = repository.getNicknames();
        // toArray returns a copy, so removing from the sets while looping is allowed.
        for (String name : sets.toArray()) {
            if (!names.contains(name)) {
                sets.remove(name);
            }
        }
        // Starting at 1 skips ORIGINAL. NicknameList.add ignores names it already holds, so only
        // new ones are added.
        for (int i = 1; i < names.size(); i++) {
            sets.add(names.get(i));
        }
        String selected = list.getSelectedValue();
        // When nothing is selected, ORIGINAL is passed, as if the Original entry had been chosen.
        repository.setNickname(selected == null ? ORIGINAL : selected);
    }
}
