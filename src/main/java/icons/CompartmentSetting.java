package icons;

/**
 * Provides the keys, labels and values of a compartment setting, and reads and writes
 * that setting on a block element.
 * 
 */
interface CompartmentSetting {
    String getKey();
    
    String getLabel();
    
    String getTitle();
    
    String getPreferenceName();
    
    void setValue(BlockElement element, int state);
    
    int getValue(BlockElement element);
    
    /**
     * Each choice pairs a menu key with an int; the shown settings use 1, 2 and 3.
     */
    String getYesKey();
    
    int getYesValue();
    
    int getNoValue();
    
    String getYesWithInheritedKey();
    
    int getYesWithInheritedValue();
    
    String getNoKey();
}
