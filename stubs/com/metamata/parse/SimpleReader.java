// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// an MParseReader over a java.io.Reader. It keeps the characters of the current token, with their line and
// column, so that the scanner can back up and take the token's image.
package com.metamata.parse;

import java.io.IOException;
import java.io.Reader;

public class SimpleReader implements MParseReader
{
   private final Reader in;
   private char[] chars = new char[64];
   private int[] lines = new int[64];
   private int[] columns = new int[64];
   /** Characters kept from the token start (index 0), and the index of the last one delivered. */
   private int count = 0;
   private int pos = -1;
   private int line;
   private int column;
   private char last;

   public SimpleReader(Reader in, int startLine, int startColumn)
   {
      this.in = in;
      line = startLine;
      column = startColumn - 1;
      lines[0] = line;
      columns[0] = startColumn;
   }

   public char BeginToken() throws IOException
   {
      count -= pos + 1;
      System.arraycopy(chars, pos + 1, chars, 0, count);
      System.arraycopy(lines, pos + 1, lines, 0, count);
      System.arraycopy(columns, pos + 1, columns, 0, count);
      pos = -1;
      return readChar();
   }

   public char readChar() throws IOException
   {
      if (pos + 1 < count) {
         return chars[++pos];
      }
      int c = in.read();
      if (c == -1) {
         if (count == 0) {
            lines[0] = line;
            columns[0] = column + 1;
         }
         throw new IOException("end of input");
      }
      if (count == chars.length) {
         chars = java.util.Arrays.copyOf(chars, 2 * count);
         lines = java.util.Arrays.copyOf(lines, 2 * count);
         columns = java.util.Arrays.copyOf(columns, 2 * count);
      }
      if (last == '\n' || (last == '\r' && c != '\n')) {
         line++;
         column = 0;
      }
      last = (char) c;
      chars[count] = last;
      lines[count] = line;
      columns[count] = ++column;
      pos = count++;
      return last;
   }

   public void backup(int amount)
   {
      pos -= amount;
   }

   public String GetImage()
   {
      return new String(chars, 0, pos + 1);
   }

   public int getBeginLine()
   {
      return lines[0];
   }

   public int getBeginColumn()
   {
      return columns[0];
   }

   public int getEndLine()
   {
      return lines[Math.max(pos, 0)];
   }

   public int getEndColumn()
   {
      return columns[Math.max(pos, 0)];
   }
}
