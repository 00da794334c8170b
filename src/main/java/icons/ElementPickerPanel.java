/*
 * Popup content for adding an element type: a search field above a scrolling list. The choice list
 * is built once from the ID panel, leaving out types already in the table, and is kept in
 * allNames. applyFilter rebuilds the list model from that array each time it runs, so filtering
 * never loses entries.
 */
package icons;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

class ElementPickerPanel extends JPanel {
    private JTextField searchField;
    ElementList3 elementList;
    private String[] allNames;
    final IdGeneratorPanel owner;
    
    public ElementPickerPanel(IdGeneratorPanel owner1, JPopupMenu menu, Collection excluded) {
        super();
        this.owner = owner1;
        List names = owner1.buildChoiceList(excluded);
        this.allNames = (String[]) names.toArray(new String[names.size()]);
        this.searchField = new SearchField3(this);
        this.elementList = new ElementList3(this, menu, allNames);
        setLayout(new BorderLayout());
        add(searchField, BorderLayout.NORTH);
        add(new JScrollPane(elementList), BorderLayout.CENTER);
    }
    
    final void applyFilter() {
        String text = searchField.getText().trim();
        // A blank field and the grey hint text both count as no filter and restore the full list.
        if (!"".equals(text) && !IdGeneratorPanel.SEARCH_HINT.equals(text)) {
            text = text.toLowerCase();
            
            DefaultListModel model = new DefaultListModel();
            int len = allNames.length;
            for (int i = 0; i < len; i++) {
                String name = allNames[i];
                // The separator has no label of its own, so it is kept only when the text is part
                // of "bpmnelement", e.g. "elem".
                if ("".equals(name)) {
                    if ("BPMNElement".toLowerCase().indexOf(text) != -1) {
                        model.addElement(name);
                    }
                    continue;
                }
                
                BpmnIconFactory biconf = BpmnIconFactory.getInstance();
                String resolved = biconf.resolveName(name, true);
                // Matching is a case-insensitive substring test on the displayed label, not on the
                // raw type name.
                if (resolved.toLowerCase().indexOf(text) != -1) {
                    model.addElement(name);
                }
            }
            
            // A fresh model replaces the old one, which also clears the list's selection.
            elementList.setModel(model);
        } else {
            elementList.setModel(new NamesListModel(this, allNames));
        }
    }
}
