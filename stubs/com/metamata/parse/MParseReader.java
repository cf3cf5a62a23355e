// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// the character source of a generated scanner. The end of the input is an IOException, every time.
package com.metamata.parse;

import java.io.IOException;

public interface MParseReader
{
   /** Marks the start of a token and returns its first character. */
   char BeginToken() throws IOException;

   /** Returns the next character, first those backed up. */
   char readChar() throws IOException;

   /** Gives back the last amount characters read. */
   void backup(int amount);

   /** The text from the start of the token to the last character read. */
   String GetImage();

   int getBeginLine();

   int getBeginColumn();

   int getEndLine();

   int getEndColumn();
}
