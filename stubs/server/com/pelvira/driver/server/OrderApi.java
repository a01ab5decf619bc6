package com.pelvira.driver.server;

class OrderApi {
    static void register(DriverServer server) {
    }
}
