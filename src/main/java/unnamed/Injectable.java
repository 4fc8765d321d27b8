package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** {@link javax.inject.Inject} under another name; kept at run time. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Injectable {}
