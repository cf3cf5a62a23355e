// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// the scanner that a generated parser reads its tokens from.
package com.metamata.parse;

public abstract class Scanner
{
   /** Reads the next token; at the end of the input an EOF token (kind 0), again and again. */
   public abstract Token getNextToken();

   /** The image of a token kind, for messages. */
   public abstract String tokenImage(int kind);
}
