/*
 * Callback for direct and super element uses, with an enabled flag.
 */
package icons;

interface UsageListener {

    public void addDirectUse(ElementRecord element);

    void addSuperUse(ElementRecord element);

    boolean isEnabled();
}
