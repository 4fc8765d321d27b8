// Stand-in for Play services' com.google.android.gms.phenotype.ExperimentTokens: the experiment
// tokens of a user for a package.
package com.google.android.gms.phenotype;

public final class ExperimentTokens {
    public final String user;
    public final byte[] directExperimentToken;

    public ExperimentTokens(String user, byte[] directExperimentToken) {
        this.user = user;
        this.directExperimentToken = directExperimentToken;
    }
}
