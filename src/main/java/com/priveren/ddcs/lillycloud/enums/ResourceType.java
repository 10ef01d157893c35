/*
 * Kinds of resource, with @Json names giving Moshi their JSON form; the stored value repeats that
 * same name.
 */
package com.priveren.ddcs.lillycloud.enums;

import com.squareup.moshi.Json;

public enum ResourceType {
    @Json(name = "Device")
    DEVICE("Device"),
    @Json(name = "DeviceEvent")
    DEVICE_EVENT("DeviceEvent"),
    @Json(name = "Condition")
    CONDITION("Condition");

    private String value;

    ResourceType(String string){
        this.value = string;
    }
}
