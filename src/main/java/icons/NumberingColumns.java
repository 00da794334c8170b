/*
 * Builds the three translated headers of the numbering grid (level, prefix and number style) anew
 * on each call.
 */
package icons;

/**
 * The column headers of the heading numbering grid.
 */
public class NumberingColumns {

    public String[] getNames() {
        Messages messages = Messages.getDefault();
        return new String[] {messages.translate("Level"), messages.translate("Prefix"), messages.translate("Number style")};
    }
}
