package com.pelvira.driver.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/** Insurance with its dictionaries, and the bank cards. */
class MineApi {
    static void register(DriverServer server) {
        server.route("GET", "sys/dictItem/queryByDictId", true,
                call -> DriverServer.ok(server.find("dictsById", call.param("dictId")).get("items")));
        server.route("POST", "ntocc/insurance/add", true, call -> {
            if (!call.param("amount").matches("[1-9]\\d*(\\.\\d+)?")) return DriverServer.fail("请输入正确的保险金额");
            JsonObject policy = server.add("insurances", call.body.deepCopy());
            policy.addProperty("premium", String.format("%.2f", Double.parseDouble(call.param("amount")) * 0.0003));
            return DriverServer.ok(policy);
        });
        server.route("GET", "ntocc/tmsBankCard/list", true, call -> DriverServer.page(cards(server, call), call));
        server.route("DELETE", "ntocc/tmsBankCard/delete", true, call -> {
            JsonObject card = server.find("bankCards", call.param("id"));
            if (!cards(server, call).contains(card)) return DriverServer.fail("银行卡不存在");
            if (card.get("isDefault").getAsInt() == 1) return DriverServer.fail("默认银行卡不能删除");
            server.table("bankCards").remove(card);
            return DriverServer.ok(null);
        });
        server.route("PUT", "ntocc/tmsBankCard/setDefaultBankCard", true, call -> {
            for (JsonObject card : cards(server, call)) {
                card.addProperty("isDefault", card.get("id").getAsString().equals(call.param("id")) ? 1 : 0);
            }
            return DriverServer.ok(null);
        });
    }

    private static List<JsonObject> cards(DriverServer server, DriverServer.Call call) {
        return server.table("bankCards").stream().filter(c -> c.get("phone").getAsString().equals(call.phone)).collect(Collectors.toList());
    }
}
