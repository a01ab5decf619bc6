package com.pelvira.driver.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The freight center: orders posted by shippers, listed with the driver's filters; each driver's long routes. */
class FreightApi {
    static void register(DriverServer server) {
        server.route("POST", "ntocc/tmsOrder/add", true, call -> {
            if (call.param("loadingName").isEmpty() || call.param("unloadName").isEmpty()) {
                return DriverServer.fail("请填写装货地和卸货地");
            }
            JsonObject order = call.body.deepCopy();
            order.addProperty("shipperPhone", call.phone);
            order.addProperty("lineTitleLeft", call.param("loadingName"));
            order.addProperty("lineTitleRight", call.param("unloadName"));
            order.addProperty("orderStatus", 1);
            server.add("orders", order);
            return DriverServer.ok(order.get("id").getAsString());
        });
        server.route("GET", "ntocc/tmsOrder/queryMyList", true, call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : server.table("orders")) {
                if (has(order, "loadingName", call.param("shifadi")) && has(order, "unloadName", call.param("mudidi"))
                        && has(order, "goodsType", call.param("hdlx")) && has(order, "loadingDate", call.param("zhsj"))
                        && has(order, "carTypeName", call.param("chexingchechang"))
                        && (call.param("zuixiao").isEmpty() || number(order, "weightMax") >= Double.parseDouble(call.param("zuixiao")))
                        && (call.param("zuida").isEmpty() || number(order, "weightMin") <= Double.parseDouble(call.param("zuida")))) {
                    found.add(order);
                }
            }
            return DriverServer.page(found, call);
        });
        server.route("POST", "ntocc/tmsLongRoute/add", true, call -> {
            if (call.param("loadingName").isEmpty() || call.param("unloadName").isEmpty()) {
                return DriverServer.fail("请填写装货地区和卸货地区");
            }
            JsonObject route = call.body.deepCopy();
            route.addProperty("phone", call.phone);
            return DriverServer.ok(server.add("longRoutes", route));
        });
    }

    /** An empty filter matches all; else the field or its code (fieldCode) must contain the value. */
    static boolean has(JsonObject record, String field, String value) {
        if (value.isEmpty()) return true;
        String code = field.replace("Name", "Code");
        return text(record, field).contains(value) || text(record, code).contains(value);
    }

    static String text(JsonObject record, String field) {
        return record.has(field) ? record.get(field).getAsString() : "";
    }

    static double number(JsonObject record, String field) {
        return record.has(field) ? record.get(field).getAsDouble() : 0;
    }
}
