package com.pelvira.driver.server;

class CertBidApi {
    static void register(DriverServer server) {
    }
}
