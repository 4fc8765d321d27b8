/*
 * Immutable set of 17 or more register values forming one frame during unwinding. Index 15 is read
 * as the program counter and index 13 is moved as the stack pointer; each change returns a new
 * instance built from a copy. Equality compares the value lists, which lets the unwinder detect a
 * repeated frame.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RegisterState {
    public final List<Long> registers;

    private RegisterState(List<Long> registers) {
        // unmodifiableList is a read-only view, so a list passed to of must not be changed
        // afterwards.
        this.registers = Collections.unmodifiableList(registers);
    }

    public static RegisterState of(List<Long> registers) {
        Checks.checkCondition(registers.size() >= 17);
        return new RegisterState(registers);
    }

    public final long getProgramCounter() {
        return ((Long) this.registers.get(15)).longValue();
    }

    final RegisterState advanceSp(int offset) {
        List arrayList = new ArrayList(this.registers);
        arrayList.set(13, Long.valueOf(((Long) arrayList.get(13)).longValue() + ((long) offset)));
        return of(arrayList);
    }

    public final RegisterState popFrame() {
        List arrayList = new ArrayList(this.registers);
        // The new program counter is register 14 minus 4, e.g. 0x1004 becomes 0x1000; register 14
        // itself is unchanged.
        arrayList.set(15, Long.valueOf(((Long) arrayList.get(14)).longValue() + -4));
        return of(arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof RegisterState ? ((RegisterState) obj).registers.equals(this.registers) : false;
    }

    @Override
    public final int hashCode() {
        return this.registers.hashCode();
    }
}
