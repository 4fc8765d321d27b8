/*
 * Holds five injected flags and publishes the most recently constructed instance through a static
 * field, which getInstance reads.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class PhenotypeFlags2 {
    @Inject
    public PhenotypeFlags2(SafePhenotypeFlag flagOne, SafePhenotypeFlag flagTwo, SafePhenotypeFlag flagThree, 
            SafePhenotypeFlag flagFour, SafePhenotypeFlag flagFive) {
        this.flagOne=flagOne;
        this.flagTwo=flagTwo;
        this.flagThree=flagThree;
        this.flagFour=flagFour;
        this.flagFive = flagFive;
        // Every construction overwrites the static field, so getInstance returns whichever
        // instance was built last.
        instance = this;
    }

    public static PhenotypeFlags2 getInstance() {
        PhenotypeFlags2 phenotypeflags = instance;
        // Throws NullPointerException if no instance has been constructed yet.
        if(phenotypeflags == null)
            throw new NullPointerException();
        else return phenotypeflags;
    }

    public static PhenotypeFlags2 instance;

    public final SafePhenotypeFlag flagOne;

    public final SafePhenotypeFlag flagTwo;

    public final SafePhenotypeFlag flagThree;

    public final SafePhenotypeFlag flagFour;

    public final SafePhenotypeFlag flagFive;
}
