/*
 * Contract the activation reminder calls back into: activate reports whether activation is done,
 * and remindLater defers it.
 */
package icons;

public interface ActivationCallback {
    public boolean activate();

    public void remindLater();
}
