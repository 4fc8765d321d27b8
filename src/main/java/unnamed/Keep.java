package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** {@link android.support.annotation.Keep} under another name; kept at run time. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Keep {}
