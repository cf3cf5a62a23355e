// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// the look-ahead matched as far as it had to.
package com.metamata.parse;

public final class GuessSucc extends GuessComplete
{
   GuessSucc()
   {
   }
}
