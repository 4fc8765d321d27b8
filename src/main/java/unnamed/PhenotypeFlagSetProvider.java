/*
 * Collects flag names from SharedPhenotypeFlagModule into a set. A single PhenotypeFlagFactory is
 * passed through 37 calls in turn, and after each call buildFlagName is read from that same
 * factory and added to the set. The order of the calls, and the interleaving of each call with its
 * read, decides what each read sees. No injected dependencies are used; a new factory and a new
 * set are made on every get.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

/**
 * Takes no constructor arguments because everything it needs is created inside get.
 */
public final class PhenotypeFlagSetProvider implements Provider {
    @Override
    public final Object get() {
        // A HashSet is used, so repeated names collapse into one entry; the result can hold fewer
        // than 37 names, and its iteration order is not the call order.
        Set hashSet = new HashSet();
        // This one factory instance is shared by every call below, so any state a call leaves on
        // it is still there for the next buildFlagName read.
        PhenotypeFlagFactory phenotypeFlagFactory = new PhenotypeFlagFactory();
        // Each module call is followed at once by its buildFlagName read. If a read were moved
        // after a later call, it would see the factory as that later call left it, not as this
        // call left it.
        SharedPhenotypeFlagModule.h(phenotypeFlagFactory);
        // The name is taken right after the call that prepared the factory, and before the next
        // call receives the same factory.
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.b(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.m(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.d(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.l(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.p(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.q(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.c(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.I(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.g(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.s(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.y(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.i(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.a(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.w(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.D(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.H(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.F(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.J(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.G(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.u(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.v(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.r(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.C(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.A(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.x(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.B(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.n(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.j(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.E(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.t(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.f(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.k(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.o(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.e(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.K(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        SharedPhenotypeFlagModule.z(phenotypeFlagFactory);
        hashSet.add(phenotypeFlagFactory.buildFlagName());
        // The raw Set is returned as an Object to match the untyped Provider interface.
        return hashSet;
    }
}
