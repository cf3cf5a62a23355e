// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// thrown to end a look-ahead, with success or failure. Unchecked and preallocated, without stack trace.
package com.metamata.parse;

public abstract class GuessComplete extends Error
{
   public static final GuessSucc success = new GuessSucc();
   public static final GuessFail failure = new GuessFail();

   GuessComplete()
   {
      super(null, null, false, false);
   }
}
