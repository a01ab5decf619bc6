package com.pelvira.driver.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Waybills: the list, urging, payees, appointing one, paying the deposit. */
class WaybillApi {
    static void register(DriverServer server) {
        server.route("GET", "ntocc/tmsTransportNote/queryList", true, call -> {
            List<JsonObject> found = new ArrayList<>(server.table("notes"));
            for (String filter : new String[]{"waybillType", "loadingName", "unloadName", "shipperName", "shipperPhone",
                    "companyName", "transportationNumber"}) {
                found.removeIf(note -> !FreightApi.has(note, filter, call.param(filter)));
            }
            return DriverServer.ok(Collections.singletonMap("records", found));
        });
        server.route("POST", "ntocc/tmsTransportNote/urge", true, call -> {
            server.find("notes", call.param("id")).addProperty("urged", true);
            return DriverServer.ok(null);
        });
        server.route("GET", "sys/user/payee", true, call -> {
            List<JsonObject> found = new ArrayList<>(server.table("payees"));
            found.removeIf(payee -> !FreightApi.has(payee, "realname", call.param("actualInfo")));
            return DriverServer.page(found, call);
        });
        server.route("PUT", "ntocc/tmsTransportNote/appointPayeeAgent", true, call -> {
            server.find("notes", call.param("id")).add("payeeId", server.find("payees", call.param("payeeId")).get("id"));
            return DriverServer.ok(null);
        });
        server.route("PUT", "ntocc/tmsTransportNote/depositBalancePayCreate", true, call -> {
            JsonObject order = new JsonObject();
            order.add("note", server.find("notes", call.param("id")).get("id"));
            order.add("payeeId", server.find("payees", call.param("payeeId")).get("id"));
            return DriverServer.ok(server.add("payOrders", order));
        });
        server.route("PUT", "ntocc/tmsTransportNote/payDeposit", true, call -> {
            JsonObject order = server.find("payOrders", call.param("id"));
            JsonObject note = server.find("notes", order.get("note").getAsString());
            if (note.has("depositPayeeId")) return DriverServer.fail("定金已支付，请勿重复支付");
            note.add("depositPayeeId", order.get("payeeId"));
            return DriverServer.ok(null);
        });
    }
}
