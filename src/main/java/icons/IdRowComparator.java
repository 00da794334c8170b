/*
 * Orders table rows by the resolved labels of their element names, ignoring case. This order is
 * the table's display order and decides where insertSorted places a new row.
 */
package icons;

import java.util.Comparator;

class IdRowComparator implements Comparator {
    final IdGeneratorPanel owner;
    
    IdRowComparator(IdGeneratorPanel owner) {
        this.owner = owner;
    }
    
    public int compare(Object o1, Object o2) {
        try {
            IdEntry row1 = (IdEntry) o1;
            IdEntry row2 = (IdEntry) o2;
            
            BpmnIconFactory bif = BpmnIconFactory.getInstance();
            String label1 = bif.resolveName(row1.getElementName(), true);
            String label2 = bif.resolveName(row2.getElementName(), true);
            
            return label1.compareToIgnoreCase(label2);
        } catch (Exception e) {
            // A failed cast or label lookup is logged and the two rows count as equal, so a sort
            // still completes.
            ErrorLogger.log(e);
        }
        return 0;
    }
}
