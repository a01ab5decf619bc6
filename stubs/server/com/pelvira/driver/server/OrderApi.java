package com.pelvira.driver.server;

import com.google.gson.JsonObject;

/** Dictionaries, an order's details and its steps, each moving the order on from the states it allows. */
class OrderApi {
    private static final String[] STATES = {"已取消", "待发起协议", "协议待签", "补充协议待签", "已付定金", "已卸货", "卸货已确认",
            "回单已上传", "回单已确认", "定金已结算"};
    // path, name, the states it starts from, the state it leads to
    private static final String[] STEPS = {"cancelOrder 取消订单 123 0", "initiateProtocol 发起协议 1 2",
            "supplementalAgreement 补充协议 2 3", "payDeposit 支付定金 23 4", "refuseProtocol 拒签 23 1",
            "unloadOrder 卸货 4 5", "confirmUnloadOrder 确认卸货 5 6", "uploadReceipt 上传回单 6 7",
            "confirmReceipt 确认回单 7 8", "manageDeposit 退扣定金 8 9"};

    static void register(DriverServer server) {
        server.route("GET", "sys/dict/getDictItems", false, call -> {
            for (JsonObject dict : server.table("dicts")) {
                if (dict.get("dictCode").getAsString().equals(call.param("dictCode"))) return DriverServer.ok(dict.get("items"));
            }
            return DriverServer.fail("字典不存在");
        });
        server.route("GET", "ntocc/tmsOrder/queryDetailsById", true, call -> {
            JsonObject order = server.find("orders", call.param("id")).deepCopy();
            order.addProperty("statusName", STATES[order.get("orderStatus").getAsInt()]);
            return DriverServer.ok(order);
        });
        for (String line : STEPS) {
            String[] step = line.split(" ");
            server.route("PUT", "ntocc/tmsOrder/" + step[0], true, call -> {
                JsonObject order = server.find("orders", call.param("id"));
                int state = order.get("orderStatus").getAsInt();
                if (!step[2].contains("" + state)) return DriverServer.fail("订单" + STATES[state] + "，不能" + step[1]);
                for (String key : call.body.keySet()) order.add(key, call.body.get(key));
                order.addProperty("orderStatus", Integer.parseInt(step[3]));
                JsonObject answer = DriverServer.ok(null);
                answer.addProperty("message", step[1] + "成功");
                return answer;
            });
        }
    }
}
