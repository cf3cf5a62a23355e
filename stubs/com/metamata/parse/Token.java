// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// a token delivered by the scanner, linked to the next one so that the parser can look ahead and back up.
package com.metamata.parse;

public class Token
{
   public int kind;
   public String image;
   public int beginLine;
   public int beginColumn;
   public int endLine;
   public int endColumn;

   /** The token after this one, once it has been read. */
   public Token next;

   public static Token newToken(int kind)
   {
      return new Token();
   }
}
