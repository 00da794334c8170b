/*
 * Holds one editable row of ID settings: an element type name, a prefix, a digit count and a
 * suffix.
 */
package icons;

class IdEntry {
    private String elementName;
    private String prefix;
    /**
     * -1 means not fixed. An entry created without setDigits starts at 0, which the table also
     * shows as not fixed.
     */
    private int digits;
    private String suffix;
    final IdGeneratorPanel owner;
    
    IdEntry(IdGeneratorPanel owner1) {
        this.owner = owner1;
    }
    
    public String getElementName() {
        return elementName;
    }
    
    public void setElementName(String elementName) {
        this.elementName = elementName;
    }
    
    public String getPrefix() {
        // A null prefix reads as empty, so callers never receive null from getPrefix or getSuffix.
        if (prefix == null) {
            return "";
        }
        return prefix;
    }
    
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
    
    public int getDigits() {
        return digits;
    }
    
    public void setDigits(int digits) {
        this.digits = digits;
    }
    
    public String getSuffix() {
        if (suffix == null) {
            return "";
        }
        return suffix;
    }
    
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
