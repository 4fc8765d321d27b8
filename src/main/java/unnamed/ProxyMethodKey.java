/*
 * Key used by ConfigPatcher for entries of a proxy's nativeMethods. Two keys are equal when the
 * names match and the parameter lists have the same length and pairwise equal value types. A
 * missing proxy method or value type counts as the default instance. hashCode uses only the name,
 * which equal keys always share, so same-named methods land in one bucket but stay distinct.
 */
package unnamed;

import com.google.android.instantapps.supervisor.proto.AidlServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.ServiceProxyMethodParameter;
import com.google.android.instantapps.supervisor.proto.ValueType;

import java.util.Objects;

public final class ProxyMethodKey {
    private final ProxyMethod proxyMethod;

    public ProxyMethodKey(AidlServiceProxyMethod method) {
        ProxyMethod proxyMethod = method.proxyMethod;
        // A missing proxyMethod becomes the default instance, so equals and hashCode never
        // dereference null here.
        this.proxyMethod = (proxyMethod == null) ? ProxyMethod.DEFAULT_INSTANCE : proxyMethod;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ProxyMethodKey)) {
            return false;
        }

        ProxyMethodKey other = (ProxyMethodKey) obj;
        if (!Objects.equals(this.proxyMethod.name, other.proxyMethod.name)) {
            return false;
        }

        if (this.proxyMethod.parameters.size() != other.proxyMethod.parameters.size()) {
            return false;
        }

        for (int i = 0; i < this.proxyMethod.parameters.size(); ++i) {
            ProtoHelper parameterType =
                    ((ServiceProxyMethodParameter) this.proxyMethod.parameters.get(i)).valueType;
            if (parameterType == null) {
                parameterType = ValueType.DEFAULT_INSTANCE;
            }

            ProtoHelper otherParameterType =
                    ((ServiceProxyMethodParameter) other.proxyMethod.parameters.get(i)).valueType;
            if (otherParameterType == null) {
                otherParameterType = ValueType.DEFAULT_INSTANCE;
            }

            // Parameters are compared position by position, so the same types in another order are
            // not equal.
            if (!parameterType.equals(otherParameterType)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.proxyMethod.name);
    }

    @Override
    public final String toString() {
        return proxyMethod.toString();
    }
}
