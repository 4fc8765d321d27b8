// Stand-in for Play services' com.google.android.gms.phenotype.Flag: one named flag value
// (Long, Boolean, Double, String or byte[]).
package com.google.android.gms.phenotype;

public final class Flag {
    public final String name;
    public final Object value;

    public Flag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
