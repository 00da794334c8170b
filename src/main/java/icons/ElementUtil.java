package icons;

/**
 * Owner of the recorded selection actions: the element whose selection steps are kept by id and
 * replayed.
 */
public class ElementUtil implements Element4 {
}
