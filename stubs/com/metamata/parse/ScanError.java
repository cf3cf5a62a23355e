// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// the error of the scanner on input it cannot read as a token.
package com.metamata.parse;

public class ScanError extends Error
{
   public ScanError()
   {
   }

   public ScanError(String message)
   {
      super(message);
   }
}
