// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// the look-ahead did not match.
package com.metamata.parse;

public final class GuessFail extends GuessComplete
{
   GuessFail()
   {
   }
}
