/*
 * Builds a new PhenotypeFlags2 from five flag providers on every get. Each build also replaces the
 * static instance that PhenotypeFlags2.getInstance returns.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class PhenotypeFlagsFactory implements Provider {
    public PhenotypeFlagsFactory(Provider flagOneProvider, Provider flagTwoProvider, Provider flagThreeProvider, Provider flagFourProvider, Provider flagFiveProvider) {
        this.flagOneProvider=flagOneProvider;
        this.flagTwoProvider=flagTwoProvider;
        this.flagThreeProvider=flagThreeProvider;
        this.flagFourProvider=flagFourProvider;
        this.flagFiveProvider = flagFiveProvider;
    }

    @Override
	public final Object get()
    {
        // The providers are read in order one to five and their results are passed by position, so
        // swapping providers changes which field each flag lands in. Each result must be a
        // SafePhenotypeFlag or the cast throws.
        SafePhenotypeFlag flagOne= (SafePhenotypeFlag) flagOneProvider.get();
        SafePhenotypeFlag flagTwo= (SafePhenotypeFlag) flagTwoProvider.get();
        SafePhenotypeFlag flagThree= (SafePhenotypeFlag) flagThreeProvider.get();
        SafePhenotypeFlag flagFour= (SafePhenotypeFlag) flagFourProvider.get();
        SafePhenotypeFlag flagFive= (SafePhenotypeFlag) flagFiveProvider.get();
        return new PhenotypeFlags2(flagOne, flagTwo, flagThree, flagFour, flagFive);
    }


    private final Provider flagFourProvider;
    private final Provider flagFiveProvider;
    private final Provider flagOneProvider;
    private final Provider flagThreeProvider;
    private final Provider flagTwoProvider;
}
