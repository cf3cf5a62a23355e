// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// the syntax error thrown when the input does not match the grammar.
package com.metamata.parse;

public class ParseException extends Exception
{
   public ParseException(String message)
   {
      super(message);
   }
}
