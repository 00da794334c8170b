package icons;

import java.util.LinkedHashMap;

/**
 * The map the flow helpers build their tables in: it keeps entries in the order they were put.
 */
public class RowMap extends LinkedHashMap {
}
