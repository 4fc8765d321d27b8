/*
 * Names the transaction codes of the audio flinger binder interface. AudioFlingerProxy hands this
 * class to IPCTransactionCodes.readStaticIntegerFieldsFromClass to build its TRANSACTION_CODE_MAP,
 * so each public static int here feeds that map. The 54 constants are listed by name, not by
 * value, and together they cover the values 1 to 54 with each value used exactly once.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

/**
 * Holds constants only. Keep every field public static int with a distinct value when adding a
 * code, as the reflective read in AudioFlingerProxy takes the fields as they stand.
 */
public class AudioFlingerProxy$TransactionCodes {
    public static final int ACQUIRE_AUDIO_SESSION_ID = 35;
    public static final int CLOSE_INPUT = 29;
    public static final int CLOSE_OUTPUT = 25;
    public static final int CREATE_AUDIO_PATCH = 48;
    public static final int CREATE_EFFECT = 40;
    /**
     * CREATE_TRACK is the only code AudioFlingerProxy.onTransact rewrites. That method compares
     * against the literal 1, not this constant, so changing the value here alone would not move
     * the special handling.
     */
    public static final int CREATE_TRACK = 1;
    public static final int FORMAT = 5;
    public static final int FRAME_COUNT = 6;
    public static final int FRAME_COUNT_HAL = 54;
    public static final int GET_AUDIO_HW_SYNC = 52;
    public static final int GET_AUDIO_PORT = 47;
    public static final int GET_EFFECT_DESCRIPTOR = 39;
    public static final int GET_INPUTBUFFERSIZE = 22;
    public static final int GET_INPUT_FRAMES_LOST = 33;
    public static final int GET_MIC_MUTE = 18;
    public static final int GET_PARAMETERS = 20;
    public static final int GET_PRIMARY_OUTPUT_FRAME_COUNT = 44;
    public static final int GET_PRIMARY_OUTPUT_SAMPLING_RATE = 43;
    public static final int GET_RENDER_POSITION = 32;
    public static final int INVALIDATE_STREAM = 30;
    public static final int LATENCY = 7;
    public static final int LIST_AUDIO_PATCHES = 50;
    public static final int LIST_AUDIO_PORTS = 46;
    public static final int LOAD_HW_MODULE = 42;
    public static final int MASTER_MUTE = 11;
    public static final int MASTER_VOLUME = 10;
    public static final int MOVE_EFFECTS = 41;
    public static final int NEW_AUDIO_SESSION_ID = 34;
    public static final int OPEN_DUPLICATE_OUTPUT = 24;
    public static final int OPEN_INPUT = 28;
    public static final int OPEN_OUTPUT = 23;
    public static final int OPEN_RECORD = 2;
    public static final int QUERY_EFFECT = 38;
    public static final int QUERY_NUM_EFFECTS = 37;
    public static final int REGISTER_CLIENT = 21;
    public static final int RELEASE_AUDIO_PATCH = 49;
    public static final int RELEASE_AUDIO_SESSION_ID = 36;
    public static final int RESERVED = 4;
    public static final int RESTORE_OUTPUT = 27;
    public static final int SAMPLE_RATE = 3;
    public static final int SET_AUDIO_PORT_CONFIG = 51;
    public static final int SET_LOW_RAM_DEVICE = 45;
    public static final int SET_MASTER_MUTE = 9;
    public static final int SET_MASTER_VOLUME = 8;
    public static final int SET_MIC_MUTE = 17;
    public static final int SET_MODE = 16;
    public static final int SET_PARAMETERS = 19;
    public static final int SET_STREAM_MUTE = 13;
    public static final int SET_STREAM_VOLUME = 12;
    public static final int SET_VOICE_VOLUME = 31;
    public static final int STREAM_MUTE = 15;
    public static final int STREAM_VOLUME = 14;
    public static final int SUSPEND_OUTPUT = 26;
    public static final int SYSTEM_READY = 53;

    /**
     * The private constructor keeps the class from being instantiated; it is only ever used as a
     * Class object.
     */
    private AudioFlingerProxy$TransactionCodes() {
    }
}
