/*
 * Declares what a menu target must offer: a name, a component, a label setter, and attach and
 * detach.
 */
package icons;

import java.awt.Component;

public interface CompartmentMenuTarget {
    public String getName();

    public Component getComponent();

    public void attach(ModelElement4 compartmentMenu, String name);

    public void detach();

    public void setLabel(String label);
}
