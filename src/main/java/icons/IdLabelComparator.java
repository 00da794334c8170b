/*
 * Orders raw element type names by their resolved display labels, ignoring case; used to sort the
 * picker's choice list.
 */
package icons;

import java.util.Comparator;

class IdLabelComparator implements Comparator {
    final IdGeneratorPanel owner;
    
    IdLabelComparator(IdGeneratorPanel owner) {
        this.owner = owner;
    }
    
    public int compare(Object o1, Object o2) {
        try {
            BpmnIconFactory bif = BpmnIconFactory.getInstance();
            String label1 = bif.resolveName(o1.toString(), true);
            String label2 = bif.resolveName(o2.toString(), true);
            
            return label1.compareToIgnoreCase(label2);
        } catch (Exception e) {
            // Any failure is logged and the pair is treated as equal, so sorting still finishes.
            ErrorLogger.log(e);
        }
        return 0;
    }
}
