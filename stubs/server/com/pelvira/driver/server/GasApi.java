package com.pelvira.driver.server;

class GasApi {
    static void register(DriverServer server) {
    }
}
