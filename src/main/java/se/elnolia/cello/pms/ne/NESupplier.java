package se.elnolia.cello.pms.ne;

/**
 * Supplies the interface back to the instance of the NE. Used
 * for getting NE and SW Version information from the NE.
 *
 */

public class NESupplier
{
   private static NESupplier theOneAndOnly = new NESupplier();
   /**
    * getNE returns null until registerNE is called. Each later call replaces the previous NE.
    */
   private NEInfoSupplier ne = null;
   
   private NESupplier()
   {
   }

   public static NESupplier instance()
   {
      return theOneAndOnly;
   }

   public void registerNE(NEInfoSupplier anNE)
   {
      ne = anNE;
   }
   
   public NEInfoSupplier getNE()
   {
      return ne;
   }
}
