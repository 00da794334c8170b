/*
 * On each click, wraps the stored name as the text of a new CommandArgs and sets it as the value
 * of the project's "d1" handler.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StringCommandListener implements ActionListener {
    final ProjectContext2 source;
    final String name;

    StringCommandListener(ProjectContext2 source, String name){
        super();
        this.source = source;
        this.name = name;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ActionHandler2 handler = source.getActionHandler("d1");
        // instanceof is false for null too, so a missing handler and a handler that is not a
        // ValueSource are both ignored without error.
        if (handler instanceof ValueSource) {
            ValueSource sm = (ValueSource) handler;
            CommandArgs args = new CommandArgs();
            args.setText(name);
            sm.setValue(args);
        }
    }
}
