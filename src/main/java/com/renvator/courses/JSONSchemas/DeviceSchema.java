/*
 * Wraps the connected-devices reply: the list of devices plus one load time.
 */
package com.renvator.courses.JSONSchemas;

import com.renvator.courses.Models.Device;

import java.util.List;

public class DeviceSchema {
    public List<Device> devices_list;
    public String load_time;
}
