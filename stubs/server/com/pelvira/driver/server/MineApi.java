package com.pelvira.driver.server;

class MineApi {
    static void register(DriverServer server) {
    }
}
