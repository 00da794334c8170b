/*
 * Wraps a handler's answer so a null result can mean declined while an accepted answer still
 * carries its value.
 */
package icons;

public class HandlerResult {
    public final Object value;

    public HandlerResult(Object value) {
        this.value = value;
    }
}
