package unnamed;

import com.google.common.util.concurrent.AsyncCallable;

/** Guava's {@link AsyncCallable} under another name. */
public interface HygieneJobContract extends AsyncCallable<Object> {}
