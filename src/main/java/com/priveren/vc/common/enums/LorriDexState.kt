/*
 * LorriDex states, each with a string in type. The strings mix PascalCase and camelCase, and
 * IS_CONNECTED_DATA_RECEIVED_STATE maps to isConnectedDataReceived with no State suffix.
 */
package com.priveren.vc.common.enums

enum class LorriDexState(val type: String) {
    PRE_INJECTION_STATE("PreInjectionState"),

    INJECTING_STATE("InjectingState"),

    INJECTION_ERROR_STATE("InjectionErrorState"),

    DEVICE_ERROR_STATE("DeviceErrorState"),

    API_FAILURE_STATE("ApiFailureState"),

    SUCCESS_STATE("SuccessState"),

    IS_CONNECTED_DATA_RECEIVED_STATE("isConnectedDataReceived"),

    OFFLINE("Offline"),

    UnKnown("Unknown"),

    DECRYPTION_ERROR("decryptionError"),
}
