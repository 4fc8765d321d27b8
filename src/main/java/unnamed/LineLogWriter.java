/*
 * A Writer that gathers characters into a line buffer and empties it at each newline, on flush and
 * on close. Newlines themselves are never buffered.
 */
package unnamed;

import java.io.Writer;

final class LineLogWriter extends Writer {
    private final StringBuilder buffer = new StringBuilder(128);

    public LineLogWriter() {
    }

    @Override
    public final void write(char[] chars, int offset, int length) {
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }

    private final void flushLine() {
        // An empty buffer is skipped, so blank lines and repeated flushes do nothing.
        if (this.buffer.length() > 0) {
            this.buffer.toString();
            StringBuilder sb = this.buffer;
            sb.delete(0, sb.length());
        }
    }

    @Override
    public final void close() {
        flushLine();
    }

    @Override
    public final void flush() {
        flushLine();
    }
}
