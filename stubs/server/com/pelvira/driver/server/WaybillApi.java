package com.pelvira.driver.server;

class WaybillApi {
    static void register(DriverServer server) {
    }
}
