package icons;

/// Holds a key and a value for its owning writer.
/////////////////////////////////////////////////////////

class KeyValue {

    private final String key;
    private final String value;

    /**
     * Package-visible for the owning writer; key and value are fixed at construction.
     */
    final CommentsSheetWriter owner;

    public KeyValue(CommentsSheetWriter owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;

    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
