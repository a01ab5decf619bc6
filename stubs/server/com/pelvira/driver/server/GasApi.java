package com.pelvira.driver.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.stream.Collectors;

/** The gas-card service (user token, stations) and the oil card (payment code, transfer, records). */
class GasApi {
    static void register(DriverServer server) {
        server.route("POST", "services/vp/openapi/getUserToken", false, call -> {
            if (!call.param("phone").matches("\\d{11}")) return DriverServer.fail("手机号不正确");
            String token = "czb" + call.param("phone");
            return DriverServer.ok(server.add("gasTokens", record(Map.of("id", token, "token", token))));
        });
        server.route("GET", "services/vp/openapi/queryStationList", false, call -> server.find("gasTokens", call.param("token")) == null
                ? DriverServer.fail("加油token无效") : DriverServer.ok(Map.of("searchList", server.table("gasStations"))));
        server.route("GET", "ntocc/oilCard/qrCode", false, call -> server.find("oilCards", call.param("id")) == null
                ? DriverServer.fail("油卡不存在") : DriverServer.ok(call.param("id") + System.currentTimeMillis() / 1000));
        server.route("POST", "ntocc/oilCard/transfer", true, call -> {
            JsonObject card = server.find("oilCards", call.param("id"));
            if (card == null || !card.get("phone").getAsString().equals(call.phone)) return DriverServer.fail("油卡不存在");
            double balance = card.get("balance").getAsDouble() - Double.parseDouble(call.param("amount"));
            if (balance < 0) return DriverServer.fail("余额不足，当前余额" + card.get("balance") + "元");
            card.addProperty("balance", balance);
            return DriverServer.ok(server.add("oilRecords", record(Map.of("phone", call.phone, "type", "1",
                    "amount", "-" + call.param("amount"), "stationName", "转让给" + call.param("phone"), "createTime", LocalDate.now().toString()))));
        });
        server.route("GET", "ntocc/oilCard/records", true, call -> DriverServer.page(server.table("oilRecords").stream()
                .filter(r -> r.get("phone").getAsString().equals(call.phone) && r.get("type").getAsString().equals(call.param("type")))
                .collect(Collectors.toList()), call));
    }

    private static JsonObject record(Map<String, String> fields) {
        return new Gson().toJsonTree(fields).getAsJsonObject();
    }
}
