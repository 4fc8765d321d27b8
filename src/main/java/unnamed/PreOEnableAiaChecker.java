/*
 * Holds an injected flag and webview criteria as public final fields. It also has one class-wide
 * logger that is created once, when the class is initialized.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class PreOEnableAiaChecker {

    public static final Logger logger;
    public final SafePhenotypeFlag flag;
    public final WebviewCriteria criteria;

    @Inject
    public PreOEnableAiaChecker(SafePhenotypeFlag flag, WebviewCriteria criteria) {
        this.flag = flag;
        this.criteria = criteria;
    }

    static {
        logger = new Logger("PreOEnableAIAChecker");
    }
}
