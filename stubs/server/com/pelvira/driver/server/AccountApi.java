package com.pelvira.driver.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;
import java.util.UUID;

/** SMS codes, sign-up, sign-in and account changes, the driver's own info and the app version. */
class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(DriverServer server) {
        server.route("POST", "sys/sms", false, call -> {
            String mobile = call.param("mobile");
            if (!mobile.matches("1\\d{10}")) return DriverServer.fail("请输入正确的手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            server.codes.put(mobile, code);
            // The code is only printed and stored in codes; no text message is sent, unlike with a
            // real SMS gateway.
            System.out.println("[短信] " + mobile + " 验证码 " + code);
            return DriverServer.ok(null);
        });
        server.route("POST", "sys/phoneLogin", false, call -> {
            String mobile = call.param("mobile");
            JsonObject user = server.users.get(mobile);
            if (call.param("captcha").isEmpty()) {
                if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                    return DriverServer.fail("手机号或密码错误");
                }
            } else if (!call.param("captcha").equals(server.codes.get(mobile))) {
                return DriverServer.fail("验证码错误");
            } else {
                if (user == null && call.param("password").isEmpty()) return DriverServer.fail("请设置密码");
                server.codes.remove(mobile);
                if (user == null) user = newUser(server, mobile, call.param("password"));
            }
            String token = UUID.randomUUID().toString();
            server.tokens.put(token, mobile);
            JsonObject result = new JsonObject();
            result.addProperty("token", token);
            return DriverServer.ok(result);
        });
        server.route("PUT", "sys/user/changePassword", true, call -> {
            if (!call.param("password").equals(call.param("confirmPassword"))) return DriverServer.fail("两次输入的密码不一致");
            call.user().addProperty("password", call.param("password"));
            return DriverServer.ok(null);
        });
        server.route("PUT", "sys/user/changePhone", true, call -> {
            String phone = call.param("phone");
            if (!call.param("captcha").equals(server.codes.get(phone))) return DriverServer.fail("验证码错误");
            if (server.users.containsKey(phone)) return DriverServer.fail("该手机号已注册");
            server.codes.remove(phone);
            JsonObject user = server.users.remove(call.phone);
            user.addProperty("phone", phone);
            server.users.put(phone, user);
            server.tokens.replaceAll((token, owner) -> owner.equals(call.phone) ? phone : owner);
            return DriverServer.ok(null);
        });
        server.route("GET", "ntocc/tmsDriver/queryOwnInfo", true, call -> DriverServer.ok(call.user()));
        server.route("GET", "ntocc/tmsDriver/queryAuthorizeInfo", true, call -> DriverServer.ok(call.user()));
        server.route("GET", "sys/version", false, call -> {
            List<JsonObject> versions = server.table("version");
            return DriverServer.ok(versions.get(versions.size() - 1));
        });
    }

    private static JsonObject newUser(DriverServer server, String mobile, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", mobile);
        user.addProperty("phone", mobile);
        user.addProperty("password", password);
        for (String state : new String[]{"unreadNumber", "isDriverBidding", "attestationStatus", "auditStatus",
                "isUncertifiedOrders", "isMultOrders"}) {
            user.addProperty(state, 0);
        }
        server.users.put(mobile, user);
        return user;
    }
}
