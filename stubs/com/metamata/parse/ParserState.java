// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// the state of a parser: the last token consumed and, while guessing (look-ahead), the last token looked at.
// Tokens read while looking ahead stay linked, so that the real pass consumes the same ones.
package com.metamata.parse;

public class ParserState
{
   /** The last token consumed. */
   public Token token;

   /** True while looking ahead. */
   public boolean guessing;

   /** Tokens matched so far by the look-ahead, and its limit: it succeeds when token lamax + 1 matches. */
   public int la;
   public int lamax;

   /** The last token matched by the look-ahead. */
   public Token laToken;

   private Scanner scanner;

   public void initialize(Scanner scanner)
   {
      this.scanner = scanner;
      token = new Token();
      guessing = false;
      la = 0;
   }

   /** Consumes and returns the next token. */
   public Token getNextToken()
   {
      token = next(token);
      return token;
   }

   /** Returns the index-th token after the current one, without consuming it. */
   public Token getToken(int index)
   {
      Token t = guessing ? laToken : token;
      for (int i = 0; i < index; i++) {
         t = next(t);
      }
      return t;
   }

   /**
    * Matches the next token against kind. While guessing, a mismatch throws GuessComplete.failure and
    * reaching the look-ahead limit GuessComplete.success; otherwise a mismatch is a ParseException.
    */
   public Token ematch(int kind) throws ParseException
   {
      if (guessing) {
         Token t = next(laToken);
         if (t.kind != kind) {
            throw GuessComplete.failure;
         }
         laToken = t;
         if (la == lamax) {
            throw GuessComplete.success;
         }
         la++;
         return t;
      }
      Token t = next(token);
      if (t.kind != kind) {
         throw new ParseException("Encountered " + (t.kind == 0 ? scanner.tokenImage(0)
               : "\"" + Utils.addEscapes(t.image) + "\"") + " at line " + t.beginLine + ", column "
               + t.beginColumn + ". Was expecting: " + scanner.tokenImage(kind));
      }
      token = t;
      return t;
   }

   private Token next(Token t)
   {
      if (t.next == null) {
         t.next = scanner.getNextToken();
      }
      return t.next;
   }
}
