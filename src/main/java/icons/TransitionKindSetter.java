/*
 * Setter that turns a kind value into its scope code with ScopeNames and stores it as an int,
 * leaving other properties to the default.
 */
package icons;

public class TransitionKindSetter extends AbstractElementSetter {

    @Override
    protected void applyValue(String value, ModelProperty p, NodeAttribute na) {
        String name = p.getName();
        if ("kind".equals(name)) {
            int code = ScopeNames.getScopeValue(value);
            ((IntProperty)p).setIntValue(code);
        } else {
            super.applyValue(value, p, na);
        }
    }
}
