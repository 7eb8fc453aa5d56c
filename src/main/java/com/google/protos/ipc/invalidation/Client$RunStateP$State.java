/*
 * Names three run states, each with a fixed wire number from 1 to 3, and maps numbers to constants
 * and back.
 */
package com.google.protos.ipc.invalidation;

import com.google.protobuf.Internal$EnumLite;

public enum Client$RunStateP$State implements Internal$EnumLite {
    NOT_STARTED(1),
    STARTED(2),
    STOPPED(3);

    private final int number;

    static {
        new Client$RunStateP$State$1();
    }

    private Client$RunStateP$State(int number) {
        this.number = number;
    }

    /**
     * Numbers outside 1 to 3, such as 0 or 4, return null, so callers must check the result, as
     * the run-state builder does while reading.
     */
    public static Client$RunStateP$State fromNumber(int number) {
        switch (number) {
            case 1:
                return Client$RunStateP$State.NOT_STARTED;
            case 2:
                return Client$RunStateP$State.STARTED;
            case 3:
                return Client$RunStateP$State.STOPPED;
            default:
                return null;
        }
    }

    /**
     * Returns the number given in the constructor; for example, STOPPED gives 3.
     */
    public final int a() {
        return this.number;
    }
}
