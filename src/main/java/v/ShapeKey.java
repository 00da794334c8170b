/*
 * A value key pairing a master id with a shape id for use in hash maps; equals and hashCode both
 * treat a null id as equal only to another null.
 */
package v;

/**
 * Identifies a master's shape: the master's id together with the shape's id within it.
 */
public class ShapeKey {

    private final String masterId;
    private final String shapeId;

    public ShapeKey(String masterId, String shapeId) {
        this.masterId = masterId;
        this.shapeId = shapeId;
    }

    public String getMasterId() {
        return masterId;
    }

    public String getShapeId() {
        return shapeId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShapeKey)) {
            return false;
        }
        ShapeKey other = (ShapeKey) o;
        return same(masterId, other.masterId) && same(shapeId, other.shapeId);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as the master hash times 31 plus the shape hash, with null
        // counting as 0, so equal keys hash alike.
        return (masterId == null ? 0 : masterId.hashCode()) * 31 + (shapeId == null ? 0 : shapeId.hashCode());
    }

    @Override
    public String toString() {
        // A null id prints as "null", for example "null/3".
        return masterId + "/" + shapeId;
    }
}
