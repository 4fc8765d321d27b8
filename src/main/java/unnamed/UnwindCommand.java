/*
 * One decoded unwind step: an opcode number and its integer argument.
 */
package unnamed;

final class UnwindCommand {
    public final int opcode;
    public final int argument;

    public UnwindCommand(int opcode, int argument) {
        this.opcode = opcode;
        this.argument = argument;
    }
}
