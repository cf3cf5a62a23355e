// Stand-in for the Metamata Parse runtime (com.metamata.parse), which the generated csfilter.FilterParser uses:
// helpers of the generated code.
package com.metamata.parse;

public final class Utils
{
   private Utils()
   {
   }

   /** Writes control characters, quotes and backslashes of str as Java escapes, for messages. */
   public static String addEscapes(String str)
   {
      StringBuffer result = new StringBuffer();
      for (int i = 0; i < str.length(); i++) {
         char ch = str.charAt(i);
         int escape = "\b\t\n\f\r\"'\\".indexOf(ch);
         if (escape >= 0) {
            result.append('\\').append("btnfr\"'\\".charAt(escape));
         }
         else if (ch < 0x20 || ch > 0x7e) {
            String hex = "0000" + Integer.toString(ch, 16);
            result.append("\\u").append(hex.substring(hex.length() - 4));
         }
         else {
            result.append(ch);
         }
      }
      return result.toString();
   }
}
