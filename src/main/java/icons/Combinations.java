/*
 * Steps through every r-element combination of the indices 0 to n-1 in lexicographic order. It
 * counts down from the binomial total so that hasNext knows when all have been handed out. The
 * constructor computes the total and calls reset. next then changes and returns one shared index
 * array, so a caller must copy it to keep a combination past the next call.
 */
package icons;

import java.math.BigInteger;

//------------------------------------------------------------------------------
public class Combinations
extends Object
{
   private int[]          indices;
   private int            n;
   private int            r;
   private BigInteger     current;
   private BigInteger     total;

   final DiagramPanel project;
   

   public Combinations(final DiagramPanel project, final int n,
                                                  final int r)
   {
       this.project = project;
   
       this.n = n;
       this.r = r;

       indices = new int[r];

       // The total is n! / (r! (n-r)!). For n = 4 and r = 2 that is 24 / (2 * 2) = 6.
       total = factorial(n).divide(
               factorial(r).multiply(factorial(n-r)));
               
       reset();
   }
   
   

   //---------------------------------------------------------------------------
   public void reset()
   {
       // Starts from the smallest combination; for r = 2 that is [0, 1].
       for (int i = 0; i < indices.length; i++)
       {
           indices[i] = i;
       } //for...

       // current counts the combinations not yet returned. Setting it equal to total makes the
       // next call to next the first one.
       current = new BigInteger(total.toString());
   } //reset()



   //---------------------------------------------------------------------------
   public BigInteger getCurrent()
   {
       return(current);
   } //getCurrent()



   //---------------------------------------------------------------------------
   public boolean hasNext()
   {
       // True while at least one combination remains, because BigInteger.compareTo returns 1 only
       // when current is above zero.
       return(current.compareTo(BigInteger.ZERO) == 1);
   } //hasNext()



   //---------------------------------------------------------------------------
   public BigInteger getTotal()
   {
       return(total);
   } //getTotal()



   //---------------------------------------------------------------------------
   private BigInteger factorial(int x)
   {
       BigInteger factorial = BigInteger.ONE;

       // Multiplies from x down to 2. For x of 0 or 1 the loop is skipped and the result is 1.
       for (int i = x; i > 1; i--)
       {
           factorial = factorial.multiply(
                   new BigInteger(Integer.toString(i)));
       } //for ...

       return(factorial);
   } //factorial(int)



   //---------------------------------------------------------------------------
   public int[] next()
   {
       // The first call hands out the initial combination unchanged.
       if (current.equals(total))
       {
           current = current.subtract(BigInteger.ONE);
           return(indices);
       } //if ...
       
       // Finds the rightmost index that is below its highest allowed value, n - r + i. For n = 4
       // and r = 2, the array [0, 3] gives i = 0, because index 1 already holds 3.
       int i = r - 1;

       while (indices[i] == n - r + i)
       {
           i--;
       } //while ...

       indices[i] += 1;

       // Sets every index to the right of i to consecutive values after it, so [0, 3] becomes [1,
       // 2].
       for (int j = i + 1; j < r; j++)
       {
           indices[j] = indices[i] + j - i;
       } //for ...
   
       current = current.subtract(BigInteger.ONE);

       return(indices);
   } //next()

} //public class Combinations

//------------------------------------------------------------------------------
