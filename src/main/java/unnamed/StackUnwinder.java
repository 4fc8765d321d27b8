/*
 * Builds a call stack from a dump. Each exception-table entry found by UnwindTables.buildUnwindMap
 * is decoded from raw opcode bytes into UnwindCommand lists keyed by the same address, and those
 * commands are replayed on RegisterState copies, one state per frame. The first frame uses the
 * commands for the program counter and each later frame uses those for register 14. Command
 * numbers 1 to 7 follow the name table in applyCommands, with 7 meaning a refused entry. Unwinding
 * stops at the first repeated state or the first ConfigException; without initial registers the
 * result is empty.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StackUnwinder {
    private static final Logger LOGGER = new Logger("MicrodumpStackUnwinder");

    public static List<RegisterState> unwindStack(UnwindTables unwindTables) {
        RegisterState registerState = unwindTables.initialRegs;
        if (registerState == null) {
            return Collections.emptyList();
        }
        Map<Long, List<UnwindCommand>> hashMap = new HashMap();
        for (Map.Entry<Long, UnwindEntry> entry : unwindTables.buildUnwindMap().entrySet()) {
            List<UnwindCommand> list;
            try {
                List<Byte> opcodes = entry.getValue().getOpcodes();
                // Copies the boxed bytes into an array; getClass() dereferences each element, so a
                // null entry throws NullPointerException here.
                Object[] toArray = opcodes.toArray();
                byte[] bArr = new byte[toArray.length];
                for (int i = 0; i < bArr.length; i++) {
                    Object obj = toArray[i];
                    obj.getClass();
                    bArr[i] = ((Number) obj).byteValue();
                }
                ByteBuffer byteBuffer = ByteBuffer.wrap(bArr);
                list = new ArrayList();
                while (byteBuffer.remaining() > 0) {
                    int readUnsignedByte = readUnsignedByte(byteBuffer);
                    UnwindCommand unwindCommand;
                    // The top two bits pick the family: 0x00-0x3F adds (low six bits << 2) + 4 to
                    // the stack pointer, e.g. 0x05 gives 24, and 0x40-0x7F subtracts the same
                    // amount, e.g. 0x45 gives -24.
                    int highBits = readUnsignedByte & 192;
                    if (highBits == 0) {
                        unwindCommand = new UnwindCommand(2, ((readUnsignedByte & 63) << 2) + 4);
                    } else if (highBits == 64) {
                        unwindCommand = new UnwindCommand(2, (-((readUnsignedByte & 63) << 2)) - 4);
                    } else {
                        int highNibble = readUnsignedByte & 240;
                        // 0x80-0x8F read a second byte and form a 12-bit mask for registers 4 to
                        // 15: 0x80 0x01 gives 0x10, register 4, while 0x80 0x00 becomes the
                        // refused command.
                        if (highNibble == 128) {
                            int nextByte = readUnsignedByte(byteBuffer);
                            if (readUnsignedByte == 128 && nextByte == 0) {
                                unwindCommand = new UnwindCommand(7, 0);
                            } else {
                                unwindCommand = new UnwindCommand(3, (((readUnsignedByte & 15) << 8) | nextByte) << 4);
                            }
                        } else if (highNibble == 144) {
                            // 0x90-0x9F copy the register named by the low nibble into the stack
                            // pointer, except 0x9D and 0x9F, which are reserved.
                            if (readUnsignedByte != 157 && readUnsignedByte != 159) {
                                unwindCommand = new UnwindCommand(4, readUnsignedByte & 15);
                            } else {
                                unwindCommand = new UnwindCommand(6, 0);
                            }
                        } else if (highNibble == 160) {
                            // 0xA0-0xAF pop registers 4 through 4 + n, where n is the low three
                            // bits, plus register 14 when bit 3 is set: 0xA2 gives 0x70 (registers
                            // 4 to 6), and 0xAA also sets 0x4000.
                            int registerMask = ((1 << ((readUnsignedByte & 7) + 1)) - 1) << 4;
                            if ((readUnsignedByte & 8) != 0) {
                                registerMask |= 16384;
                            }
                            unwindCommand = new UnwindCommand(3, registerMask);
                        } else if (readUnsignedByte == 176) {
                            // 0xB0 ends the entry; moving the position to capacity drops any bytes
                            // after it.
                            unwindCommand = new UnwindCommand(1, 0);
                            ((Buffer) byteBuffer).position(byteBuffer.capacity());
                        } else if (readUnsignedByte == 177) {
                            // 0xB1 uses its second byte as a mask for registers 0 to 3; a zero
                            // byte or any high-nibble bit makes it reserved.
                            int nextByte = readUnsignedByte(byteBuffer);
                            if (nextByte != 0 && (nextByte & 240) == 0) {
                                unwindCommand = new UnwindCommand(3, nextByte & 15);
                            } else {
                                unwindCommand = new UnwindCommand(6, 0);
                            }
                        } else if (readUnsignedByte == 178) {
                            // ULEB128-encoded stack offset
                            int offset = 0;
                            int shift = 0;
                            int nextByte;
                            do {
                                nextByte = readUnsignedByte(byteBuffer);
                                offset |= (nextByte & 127) << shift;
                                shift += 7;
                            } while ((nextByte & 128) != 0 && byteBuffer.remaining() > 0);
                            // The decoded value is scaled by 4 and 516 is added, so a single byte
                            // 0x01 gives 520. The loop also stops at the end of the buffer while
                            // the continuation bit is still set.
                            unwindCommand = new UnwindCommand(2, (offset << 2) + 516);
                        } else if (readUnsignedByte != 179 && readUnsignedByte != 200 && readUnsignedByte != 201) {
                            int prefix = readUnsignedByte & 248;
                            // 0xB8-0xBF and 0xD0-0xD7 put the count in the low three bits with
                            // start register 8, and the 0xD0 group also sets 0x20000; any other
                            // byte, such as 0xB4 or 0xC0, is reserved.
                            if (prefix != 184 && prefix != 208) {
                                unwindCommand = new UnwindCommand(6, 0);
                            } else {
                                int registers = (readUnsignedByte & 7) | 128;
                                if (prefix == 208) {
                                    registers |= 131072;
                                }
                                unwindCommand = new UnwindCommand(5, registers);
                            }
                        } else {
                            int registers = readUnsignedByte(byteBuffer);
                            if (readUnsignedByte == 200) {
                                registers |= 65536;
                            }
                            if (readUnsignedByte != 179) {
                                registers |= 131072;
                            }
                            unwindCommand = new UnwindCommand(5, registers);
                        }
                    }
                    list.add(unwindCommand);
                }
            } catch (MalformedDumpException e) {
                // A malformed entry, such as 0x80 as the last byte with no second byte, becomes a
                // single refused command, so replaying it raises ConfigException.
                list = Collections.singletonList(new UnwindCommand(7, 0));
            }
            // Keys are the addresses found by buildUnwindMap, so a later lookup succeeds only on
            // an exact match.
            hashMap.put((Long) entry.getKey(), list);
        }
        List<RegisterState> arrayList = new ArrayList();
        arrayList.add(registerState);
        try {
            registerState = applyCommands(registerState, hashMap.get(Long.valueOf(registerState.getProgramCounter())), unwindTables);
            // contains relies on RegisterState.equals, so a step that reproduces any earlier state
            // ends the loop, even when the commands leave the registers unchanged.
            while (!arrayList.contains(registerState)) {
                arrayList.add(registerState);
                registerState = applyCommands(registerState, hashMap.get(registerState.registers.get(14)), unwindTables);
            }
        } catch (ConfigException e) {
            // registerState is still the last successful state here; a guessed caller frame is
            // added only when no frame beyond the initial one was found.
            if (arrayList.size() == 1) {
                arrayList.add(registerState.popFrame());
            }
            LOGGER.logf("Could not unwind the given registers due to %s", e.getMessage());
        }
        return arrayList;
    }

    private static int readUnsignedByte(ByteBuffer byteBuffer) throws MalformedDumpException {
        try {
            // Masking maps signed bytes to 0-255; running out of bytes becomes
            // MalformedDumpException, which the decoding loop's catch handles.
            return byteBuffer.get() & 255;
        } catch (BufferUnderflowException e) {
            throw new MalformedDumpException("ByteBuffer get operation reaches buffer limit.");
        }
    }

    /**
     * Replays one entry's commands on copies of the state and ends with popFrame, so the returned
     * program counter is register 14 minus 4. A missing list or a reserved or refused command
     * throws ConfigException.
     */
    private static RegisterState applyCommands(RegisterState registerState, List<UnwindCommand> list, UnwindTables unwindTables) throws ConfigException {
        if (list == null) {
            throw new ConfigException("Cannot find register PC address in addressToExtabCommandMap");
        }
        RegisterState current = registerState;
        for (UnwindCommand unwindCommand : list) {
            switch (unwindCommand.opcode) {
                case 1:
                    // Finish does nothing here because the decoder already stopped reading after
                    // it.
                    break;
                case 2:
                    current = current.advanceSp(unwindCommand.argument);
                    break;
                case 3:
                    // Registers are popped in ascending order, each from the stack word at (sp -
                    // stackBase) / 4, and sp grows by 4 per pop; mask 0x4010 reads register 4,
                    // then register 14.
                    for (int i = 0; i < 16; i++) {
                        if ((unwindCommand.argument & (1 << i)) != 0) {
                            List<Long> registers = new ArrayList(current.registers);
                            long stackOffset = registers.get(13) - unwindTables.stackBase;
                            // A stack pointer below stackBase or past the captured words ends
                            // unwinding instead of reading out of range.
                            if (stackOffset < 0 || stackOffset / 4 >= unwindTables.stackWords.size()) {
                                throw new ConfigException("Stack pointer is outside the captured stack words");
                            }
                            registers.set(i, unwindTables.stackWords.get((int) (stackOffset / 4)));
                            registers.set(13, registers.get(13) + 4L);
                            current = RegisterState.of(registers);
                        }
                    }
                    break;
                case 4: {
                    List<Long> registers = new ArrayList(current.registers);
                    registers.set(13, registers.get(unwindCommand.argument));
                    current = RegisterState.of(registers);
                    break;
                }
                case 5: {
                    // Adds 8 bytes for each register from the high-nibble start through start plus
                    // the low nibble, plus 4 unless 0x20000 is set: 0xB8 gives 8 + 4 = 12 bytes,
                    // and 0xD1 gives 16.
                    int popSize = 0;
                    int register = extractHighNibble(unwindCommand.argument);
                    while (register <= extractHighNibble(unwindCommand.argument) + (unwindCommand.argument & 15)) {
                        popSize += 8;
                        register++;
                    }
                    if ((unwindCommand.argument & 131072) == 0) {
                        popSize += 4;
                    }
                    current = current.advanceSp(popSize);
                    break;
                }
                // Reached by 6 (reserved), 7 (refused) and any other number; the message names the
                // command.
                default:
                    String str;
                    switch (unwindCommand.opcode) {
                        case 1:
                            str = "ARM_EXIDX_CMD_FINISH";
                            break;
                        case 2:
                            str = "ARM_EXIDX_CMD_ADD_TO_VSP";
                            break;
                        case 3:
                            str = "ARM_EXIDX_CMD_REG_POP";
                            break;
                        case 4:
                            str = "ARM_EXIDX_CMD_REG_TO_SP";
                            break;
                        case 5:
                            str = "ARM_EXIDX_CMD_VFP_POP";
                            break;
                        case 6:
                            str = "ARM_EXIDX_CMD_RESERVED";
                            break;
                        default:
                            str = "ARM_EXIDX_CMD_REFUSED";
                            break;
                    }
                    StringBuilder stringBuilder = new StringBuilder(str.length() + 20);
                    stringBuilder.append("Unsupported Command ");
                    stringBuilder.append(str);
                    throw new ConfigException(stringBuilder.toString());
            }
        }
        return current.popFrame();
    }

    /**
     * For example, 0x81 gives 8.
     */
    private static int extractHighNibble(int value) {
        return (value >> 4) & 15;
    }
}
