/*
 * A style editor whose widgets show one style at a time; edits pile up in two maps keyed by style
 * name. Selecting a style in the list calls showStyle, which fills the widgets from the edited
 * font or else the document's. Widget changes call recordFont or chooseColor, which store the
 * current style's new font or colour and refresh the preview. The showing flag keeps showStyle's
 * own widget updates from being taken as edits, and nothing reaches the document until apply runs.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Edits the text styles of the document shown in a viewer (Configure Formatting on the document
 * toolbar): for each style its font family, size, bold, italic and colour. Changes are kept per
 * style until OK writes the changed styles to the document; Cancel drops them.
 */
public class FormattingDialog extends DialogContent {
    private final ViewerController document;
    private final JList styleList;
    /**
     * Lists every font family installed on the machine, read once when the dialog is made.
     */
    private final JComboBox familyBox = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    /**
     * Starts at 10 and allows sizes from 4 to 96 in steps of 1.
     */
    private final JSpinner sizeSpinner = new JSpinner(new SpinnerNumberModel(10, 4, 96, 1));
    private final JCheckBox boldBox;
    private final JCheckBox italicBox;
    private final JButton colorButton;
    private final JLabel preview = new JLabel("AaBbCc 123", JLabel.CENTER);
    /** Fonts and colours edited so far, by style name. */
    private final Map<String, Font> fonts = new LinkedHashMap<String, Font>();
    private final Map<String, Color> colors = new LinkedHashMap<String, Color>();
    /**
     * The style the widgets show. It is null when the list is empty or nothing is selected, and
     * then edits are ignored.
     */
    private String current;
    /** Set while the widgets show a style, so their listeners don't record it as an edit. */
    private boolean showing;

    /**
     * @param selectedStyle the style shown first; null (or an unknown name) shows the first one
     */
    public FormattingDialog(ViewerController document, String selectedStyle) {
        this.document = document;
        Messages messages = Messages.getInstance();
        setTitle(messages.translate("Configure Formatting"));
        boldBox = new JCheckBox(messages.translate("Bold"));
        italicBox = new JCheckBox(messages.translate("Italic"));
        colorButton = new JButton(messages.translate("Color..."));

        // A null list of names from the document is taken as no styles.
        String[] names = document.getStyleNames();
        styleList = new JList(names == null ? new String[0] : names);
        styleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        styleList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Skips the events fired while a selection is still changing, so each change shows
                // its style once.
                if (!e.getValueIsAdjusting()) {
                    showStyle((String) styleList.getSelectedValue());
                }
            }
        });

        // One listener serves the family, bold and italic widgets: any change rebuilds the whole
        // font from all the widgets.
        ActionListener edit = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                recordFont();
            }
        };
        familyBox.addActionListener(edit);
        boldBox.addActionListener(edit);
        italicBox.addActionListener(edit);
        sizeSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                recordFont();
            }
        });
        colorButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chooseColor();
            }
        });

        JPanel fields = new JPanel(new GridLayout(0, 2, 6, 6));
        fields.add(new JLabel(messages.translate("Font:")));
        fields.add(familyBox);
        fields.add(new JLabel(messages.translate("Size:")));
        fields.add(sizeSpinner);
        fields.add(boldBox);
        fields.add(italicBox);
        fields.add(new JLabel(messages.translate("Color:")));
        fields.add(colorButton);
        JPanel editor = new JPanel(new BorderLayout(0, 8));
        editor.add(fields, BorderLayout.NORTH);
        preview.setBorder(BorderFactory.createEtchedBorder());
        editor.add(preview, BorderLayout.CENTER);

        JPanel buttons = createOkCancelButtons(() -> {
            // The OK callback is the only place apply is called, so until then no edit reaches the
            // document.
            apply();
            return true;
        });

        setLayout(new BorderLayout(8, 8));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        add(new JScrollPane(styleList), BorderLayout.WEST);
        add(editor, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);

        // The listeners are in place before the first selection, so that selection shows its
        // style. When the given name is null or not in the list, nothing gets selected and the
        // first style is taken instead.
        if (styleList.getModel().getSize() > 0) {
            styleList.setSelectedValue(selectedStyle, true);
            if (styleList.getSelectedIndex() < 0) {
                styleList.setSelectedIndex(0);
            }
        } else {
            // With no styles the editor stays disabled and current stays null.
            setEditorEnabled(false);
        }
    }

    /** The font of a style: as edited here, else the document's. */
    private Font fontOf(String style) {
        Font font = fonts.get(style);
        if (font == null) {
            font = document.getStyleFont(style);
        }
        // Falls back to the preview label's font when neither an edit nor the document gives one,
        // so the widgets always have a font to show.
        return font != null ? font : preview.getFont();
    }

    private Color colorOf(String style) {
        Color color = colors.get(style);
        if (color == null) {
            color = document.getStyleColor(style);
        }
        // Black when neither an edit nor the document gives a colour.
        return color != null ? color : Color.black;
    }

    void showStyle(String style) {
        current = style;
        setEditorEnabled(style != null);
        if (style == null) {
            return;
        }
        Font font = fontOf(style);
        // Setting the combo box and spinner fires their listeners, and the flag makes recordFont
        // return at once instead of storing the shown font as an edit.
        showing = true;
        try {
            familyBox.setSelectedItem(font.getFamily());
            sizeSpinner.setValue(Integer.valueOf(font.getSize()));
            boldBox.setSelected(font.isBold());
            italicBox.setSelected(font.isItalic());
        } finally {
            // The flag is cleared even if a setter throws, so later edits are still recorded.
            showing = false;
        }
        updatePreview();
    }

    /** Takes the font shown in the widgets as the current style's font. */
    void recordFont() {
        if (showing || current == null) {
            return;
        }
        // Bold and italic both ticked give Font.BOLD | Font.ITALIC; neither ticked gives 0, the
        // same as Font.PLAIN.
        int style = (boldBox.isSelected() ? Font.BOLD : 0) | (italicBox.isSelected() ? Font.ITALIC : 0);
        // Every change stores a complete new font, so the map holds the last state of all four
        // fields, not only the one that changed.
        fonts.put(current, new Font((String) familyBox.getSelectedItem(), style, ((Number) sizeSpinner.getValue()).intValue()));
        updatePreview();
    }

    void chooseColor() {
        if (current == null) {
            return;
        }
        // The chooser starts at the style's present colour and returns null on cancel, which
        // leaves the colours unchanged.
        Color color = JColorChooser.showDialog(this, Messages.getInstance().translate("Color"), colorOf(current));
        if (color != null) {
            colors.put(current, color);
            updatePreview();
        }
    }

    private void updatePreview() {
        preview.setFont(fontOf(current));
        preview.setForeground(colorOf(current));
    }

    private void setEditorEnabled(boolean enabled) {
        familyBox.setEnabled(enabled);
        sizeSpinner.setEnabled(enabled);
        boldBox.setEnabled(enabled);
        italicBox.setEnabled(enabled);
        colorButton.setEnabled(enabled);
    }

    /** Writes every style whose font or colour was edited. */
    void apply() {
        // The union of both maps, so a style whose font and colour both changed is written once.
        // Font edits come first in the order they were first made, then styles that were only
        // recoloured.
        Set<String> edited = new LinkedHashSet<String>(fonts.keySet());
        edited.addAll(colors.keySet());
        for (String style : edited) {
            // Each write sends both values, taking the unedited one from the document or the
            // fallback. A style with only a new colour goes back with its existing font.
            document.setStyle(style, fontOf(style), colorOf(style));
        }
    }
}
