/*
 * Holds one buffering rule: a compiled URL regex with its buffer size, parsed from a config
 * string. Every format error comes out of parse as an IllegalArgumentException that keeps the
 * underlying cause.
 */
package unnamed;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

final class BufferStrategyRule {
   final Pattern urlPattern;
   final int bufferSize;

   // Parses a rule of the form "<bufferSize>:<downloadUrl pattern>".
   public static BufferStrategyRule parse(String config) {
      int separatorIndex = config.indexOf(58);
      // Rejects strings with no colon (-1) and strings with an empty size before the colon (0).
      if(separatorIndex <= 0) {
         String message = "Malformed configuration, failed to find separator (:)";
         throw new IllegalArgumentException(message);
      } else {
         String sizeText = config.substring(0, separatorIndex);

         int bufferSize;
         try {
            // parseInt also accepts a sign, so a string like -1:.* parses to size -1.
            bufferSize = Integer.parseInt(sizeText);
         } catch (NumberFormatException e) {
            String prefix = "Malformed buffer size: ";
            String value = String.valueOf(sizeText);
            String message;
            if(value.length() != 0) {
               message = prefix.concat(value);
            } else {
               message = new String(prefix);
            }

            IllegalArgumentException exception = new IllegalArgumentException(message, e);
            throw exception;
         }

         int patternStart = separatorIndex + 1;
         String patternText = config.substring(patternStart);

         try {
            // Compiling here makes a bad regex fail at parse time, where the caller can drop the
            // rule, rather than at match time.
            Pattern pattern = Pattern.compile(patternText);
            return new BufferStrategyRule(pattern, bufferSize);
         } catch (PatternSyntaxException e) {
            String prefix = "Malformed downloadUrl pattern: ";
            String value = String.valueOf(patternText);
            String message;
            if(value.length() != 0) {
               message = prefix.concat(value);
            } else {
               message = new String(prefix);
            }

            IllegalArgumentException exception = new IllegalArgumentException(message, e);
            throw exception;
         }
      }
   }

   public BufferStrategyRule(Pattern urlPattern, int bufferSize) {
      this.urlPattern = urlPattern;
      this.bufferSize = bufferSize;
   }

}
