/*
 * Holds the binder transaction codes of the audio policy interface as int constants numbered 1 to
 * 45, in declaration order. AudioPolicyProxy passes this class to IPCTransactionCodes to build its
 * lookup table. It also compares each incoming code against GET_OUTPUT_FOR_ATTR, the one call it
 * rewrites before forwarding.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

// Each constant should correspond to a method in the IAudioPolicyService AIDL interface.
public class AudioPolicyProxy$TransactionCodes {

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private AudioPolicyProxy$TransactionCodes() {}

    /**
     * Each value is written out explicitly, so reordering the declarations changes nothing.
     * Editing a value changes which incoming call the proxy matches against that name.
     */
    public static final int SET_DEVICE_CONNECTION_STATE = 1;
    public static final int GET_DEVICE_CONNECTION_STATE = 2;
    public static final int SET_PHONE_STATE = 3;
    public static final int SET_RINGER_MODE = 4;
    public static final int SET_FORCE_USE = 5;
    public static final int GET_FORCE_USE = 6;
    public static final int GET_OUTPUT = 7;
    public static final int START_OUTPUT = 8;
    public static final int STOP_OUTPUT = 9;
    public static final int RELEASE_OUTPUT = 10;
    public static final int GET_INPUT_FOR_ATTR = 11;
    public static final int START_INPUT = 12;
    public static final int STOP_INPUT = 13;
    public static final int RELEASE_INPUT = 14;
    public static final int INIT_STREAM_VOLUME = 15;
    public static final int SET_STREAM_VOLUME = 16;
    public static final int GET_STREAM_VOLUME = 17;
    public static final int GET_STRATEGY_FOR_STREAM = 18;
    public static final int GET_OUTPUT_FOR_EFFECT = 19;
    public static final int REGISTER_EFFECT = 20;
    public static final int UNREGISTER_EFFECT = 21;
    public static final int IS_STREAM_ACTIVE = 22;
    public static final int IS_SOURCE_ACTIVE = 23;
    public static final int GET_DEVICES_FOR_STREAM = 24;
    public static final int QUERY_DEFAULT_PRE_PROCESSING = 25;
    public static final int SET_EFFECT_ENABLED = 26;
    public static final int IS_STREAM_ACTIVE_REMOTELY = 27;
    public static final int IS_OFFLOAD_SUPPORTED = 28;
    public static final int LIST_AUDIO_PORTS = 29;
    public static final int GET_AUDIO_PORT = 30;
    public static final int CREATE_AUDIO_PATCH = 31;
    public static final int RELEASE_AUDIO_PATCH = 32;
    public static final int LIST_AUDIO_PATCHES = 33;
    public static final int SET_AUDIO_PORT_CONFIG = 34;
    public static final int REGISTER_CLIENT = 35;
    /**
     * AudioPolicyProxy checks for exactly this value, 36, and rewrites the uid inside its parcel;
     * every other code is forwarded unchanged.
     */
    public static final int GET_OUTPUT_FOR_ATTR = 36;
    public static final int ACQUIRE_SOUNDTRIGGER_SESSION = 37;
    public static final int RELEASE_SOUNDTRIGGER_SESSION = 38;
    public static final int GET_PHONE_STATE = 39;
    public static final int REGISTER_POLICY_MIXES = 40;
    public static final int START_AUDIO_SOURCE = 41;
    public static final int STOP_AUDIO_SOURCE = 42;
    public static final int SET_AUDIO_PORT_CALLBACK_ENABLED = 43;
    public static final int SET_MASTER_MONO = 44;
    /**
     * Highest code defined here; a code above 45 has no name in this class.
     */
    public static final int GET_MASTER_MONO = 45;

}
