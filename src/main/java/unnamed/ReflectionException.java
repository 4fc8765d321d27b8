/*
 * Wraps the checked exceptions of reflective lookups and calls into one checked type, keeping the
 * original as the cause. The two-argument forms add a message.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectionException extends Exception {
    public ReflectionException(InstantiationException instantiationException) {
        super(instantiationException);
    }

    public ReflectionException(NoSuchFieldException nosuchfieldexception) {
        super(nosuchfieldexception);
    }

    public ReflectionException(ClassNotFoundException e) {
        super(e);
    }

    public ReflectionException(IllegalAccessException iae) {
        super(iae);
    }

    public ReflectionException(NoSuchMethodException nsme) {
        super(nsme);
    }

    /**
     * Only NoSuchMethodException and InvocationTargetException have message-taking forms; the
     * other forms take their message from the cause's text.
     */
    public ReflectionException(String s, NoSuchMethodException nsme) {
        super(s, nsme);
    }

    public ReflectionException(String s, InvocationTargetException ite) {
        super(s, ite);
    }

    public ReflectionException(InvocationTargetException ite) {
        super(ite);
    }
}
