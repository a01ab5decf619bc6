package com.pelvira.driver.server;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/** Vehicles, their choices, driving licences (id: plate and colour), fleets and templates. */
class VehicleApi {
    static void register(DriverServer server) {
        server.route("GET", "ntocc/tmsVehicle/dicts", true, call -> {
            JsonObject dicts = server.table("vehicleDicts").get(0).deepCopy();
            dicts.addProperty("templateUrl", call.request.getRequestUrl().resolve("/jeecg-boot/ntocc/template?name=车辆挂靠声明").toString());
            return DriverServer.ok(dicts);
        });
        server.route("GET", "ntocc/template", true, call -> new MockResponse().setBody(call.param("name") + "（模板）"));
        server.route("GET", "ntocc/tmsVehicle/drivingLicence", false, call -> {
            JsonObject licence = server.find("licences", call.param("plateNo") + call.param("plateColor"));
            return licence == null ? DriverServer.fail("未查询到行驶证") : DriverServer.ok(licence);
        });
        server.route("POST", "ntocc/tmsVehicle/add", true, call -> {
            JsonObject vehicle = server.add("vehicles", call.body.deepCopy());
            vehicle.addProperty("auditStatus", 0);
            call.user().add("tmsVehicleBean", vehicle);
            return DriverServer.ok(vehicle.get("id"));
        });
        server.route("GET", "ntocc/tmsVehicle/queryById", true, call -> {
            JsonObject vehicle = server.find("vehicles", call.param("id"));
            return vehicle == null ? DriverServer.fail("未找到该车辆") : DriverServer.ok(vehicle);
        });
        server.route("PUT", "ntocc/tmsVehicle/edit", true, call -> server.table("vehicles").remove(server.find("vehicles",
                call.param("id"))) ? DriverServer.ok(server.add("vehicles", call.body.deepCopy())) : DriverServer.fail("未找到该车辆"));
        server.route("DELETE", "ntocc/tmsVehicle/delete", true, call -> server.table("vehicles")
                .remove(server.find("vehicles", call.param("id"))) ? DriverServer.ok(null) : DriverServer.fail("未找到该车辆"));
        server.route("POST", "ntocc/tmsFleet/apply", true, call -> server.find("fleets", call.param("fleetCode")) == null
                ? DriverServer.fail("未找到该车队") : DriverServer.ok(null));
    }
}
