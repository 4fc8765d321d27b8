/*
 * Holds the context, logging context, flag and reflection helper used for WebView checks, plus a
 * supplier of the WebView version code wrapped by Memoizer.memoize. The supplier reads these
 * fields back through this object.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

public final class WebviewCriteria {
   /**
    * Shared logger; WebviewVersionSupplier also writes to it.
    */
   public static final Logger LOG = new Logger("WebviewCriteria");
   public final Context context;
   public final BaseLoggingContext loggingContext;
   public final SafePhenotypeFlag flag;
   public final ReflectionUtils reflectionUtils;
   public final Provider2 webviewVersionSupplier;

   @Injected
   public WebviewCriteria(Context context, BaseLoggingContext loggingContext, SafePhenotypeFlag flag, ReflectionUtils reflectionUtils) {
      this.context = context;
      this.loggingContext = loggingContext;
      this.flag = flag;
      this.reflectionUtils = reflectionUtils;
      // The supplier keeps a reference to this object before construction finishes. It reads the
      // fields only when get runs, and they are all assigned by then.
      WebviewVersionSupplier provider = new WebviewVersionSupplier(this);
      this.webviewVersionSupplier = Memoizer.memoize(provider);
   }
}
