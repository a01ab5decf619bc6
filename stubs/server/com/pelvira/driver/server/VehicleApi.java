package com.pelvira.driver.server;

class VehicleApi {
    static void register(DriverServer server) {
    }
}
