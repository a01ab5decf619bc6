/*
 * Retrofit interface whose methods each describe one HTTP call relative to Net.BASE_URL;
 * Net.getService builds its implementation. Each call returns an RxJava Observable that sends
 * nothing until subscribed, so presenters pass it to BasePresenterImp.requestInterface, which
 * subscribes on the io scheduler. Gson maps JSON replies onto the model and bean classes by field
 * name and also writes the Map bodies as JSON; calls typed ResponseBody skip that mapping and hand
 * the caller the raw body to parse.
 */
package com.pelvira.driver.network;

import com.pelvira.driver.bean.BaseData;
import com.pelvira.driver.bean.OrderInfo;
import com.pelvira.driver.bean.Res;
import com.pelvira.driver.model.BanBenHao;
import com.pelvira.driver.model.ErWeiMa;
import com.pelvira.driver.model.GongYong;
import com.pelvira.driver.model.HuoYunZhongXin;
import com.pelvira.driver.model.LSSBeiZhu;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.LSSOwn;
import com.pelvira.driver.model.LSSRegister;
import com.pelvira.driver.model.LSSRes;
import com.pelvira.driver.model.RenZheng;
import com.pelvira.driver.model.TouBao;
import com.pelvira.driver.model.XiaoFeiJiLu;
import com.pelvira.driver.model.XingShiZheng;
import com.pelvira.driver.model.ZhiFuDingJin;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The platform's REST calls. Every call but the dictionaries, the version, the SMS code,
 * registration, the oil-card code and the licence lookup carries the login token.
 */
public interface Api {
    String TOKEN = "X-Access-Token";

    /**
     * Same endpoint as QueryLists; this one maps the reply into LSSBeiZhu.
     */
    @GET("sys/dict/getDictItems")
    Observable<LSSBeiZhu> QueryList(@Query("dictCode") String dictCode, @Query("dictKey") String dictKey, @Query("pageSize") int pageSize);

    /**
     * Raw body for callers that parse a shape other than LSSBeiZhu from the same dictionary
     * lookup.
     */
    @GET("sys/dict/getDictItems")
    Observable<ResponseBody> QueryLists(@Query("dictCode") String dictCode, @Query("dictKey") String dictKey, @Query("pageSize") int pageSize);

    /**
     * Creates an order from the map's keys sent as JSON; the reply holds only code and message.
     */
    @POST("ntocc/tmsOrder/add")
    Observable<BaseData> TmsorderAdd(@Header(TOKEN) String token, @Body Map map);

    /**
     * OrderInfo.result is null when the server sends no result for that id.
     */
    @GET("ntocc/tmsOrder/queryDetailsById")
    Observable<OrderInfo> queryDetailsById(@Header(TOKEN) String token, @Query("id") String id);

    /**
     * This and the PUT calls down to cancelOrder each send a JSON map and get back only code and
     * message; which keys a map needs is not checked on this side.
     */
    @PUT("ntocc/tmsOrder/initiateProtocol")
    Observable<Res> initiateProtocol(@Header(TOKEN) String token, @Body Map map);

    @PUT("ntocc/tmsOrder/supplementalAgreement")
    Observable<Res> supplementalAgreement(@Header(TOKEN) String token, @Body Map map);

    @PUT("ntocc/tmsOrder/refuseProtocol")
    Observable<Res> JuQian(@Header(TOKEN) String token, @Body Map map);

    @PUT("ntocc/tmsOrder/uploadReceipt")
    Observable<Res> uploadReceipt(@Header(TOKEN) String token, @Body Map map);

    @PUT("ntocc/tmsOrder/confirmReceipt")
    Observable<Res> confirmReceipt(@Header(TOKEN) String token, @Body Map map);

    @PUT("ntocc/tmsOrder/manageDeposit")
    Observable<Res> manageDeposit(@Header(TOKEN) String token, @Body Map map);

    @PUT("ntocc/tmsOrder/unloadOrder")
    Observable<Res> unloadOrder(@Header(TOKEN) String token, @Body Map map);

    @PUT("ntocc/tmsOrder/confirmUnloadOrder")
    Observable<Res> confirmUnloadOrder(@Header(TOKEN) String token, @Body Map map);

    @PUT("ntocc/tmsOrder/cancelOrder")
    Observable<Res> cancelOrder(@Header(TOKEN) String token, @Body Map map);

    /**
     * Same kind of PUT, but parsed into ZhiFuDingJin, whose fields are private with getters.
     */
    @PUT("ntocc/tmsOrder/payDeposit")
    Observable<ZhiFuDingJin> ZhiFuDingJin(@Header(TOKEN) String token, @Body Map map);

    /**
     * DriverInfo and QueryAuthorizeInfo share the LSSOwn shape though they hit different paths.
     */
    @GET("ntocc/tmsDriver/queryOwnInfo")
    Observable<LSSOwn> DriverInfo(@Header(TOKEN) String token);

    @GET("ntocc/tmsDriver/queryAuthorizeInfo")
    Observable<LSSOwn> QueryAuthorizeInfo(@Header(TOKEN) String token);

    /**
     * Paged list: pageNo, pageSize and seven string filters go as query parameters. Retrofit omits
     * any filter passed as null, so pass null rather than "" to leave one out.
     */
    @GET("ntocc/tmsOrder/queryMyList")
    Observable<HuoYunZhongXin> OrderQueryMyList(@Header(TOKEN) String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                @Query("shifadi") String shifadi, @Query("mudidi") String mudidi, @Query("hdlx") String hdlx,
                                                @Query("zhsj") String zhsj, @Query("chexingchechang") String chexingchechang,
                                                @Query("zuixiao") String zuixiao, @Query("zuida") String zuida);

    /**
     * Sent without the token header.
     */
    @POST("sys/sms")
    Observable<LSSRes> getVerifyCode(@Body Map map);

    /**
     * Posts to the phone-login path and returns LSSLogin, whose result holds the token the other
     * calls send.
     */
    @POST("sys/phoneLogin")
    Observable<LSSLogin> LSSRegister(@Body Map map);

    /**
     * No body: both password values travel as query parameters.
     */
    @PUT("sys/user/changePassword")
    Observable<GongYong> ChangeLogPassword(@Header(TOKEN) String token, @Query("password") String newpsw, @Query("confirmPassword") String surepsw);

    /**
     * New phone and captcha go as query parameters; the reply is code and message only.
     */
    @PUT("sys/user/changePhone")
    Observable<LSSRegister> ChangePhone(@Header(TOKEN) String token, @Query("phone") String newtele, @Query("captcha") String code);

    /**
     * No token; BanBenHao.result holds an int versionCode and a versionName.
     */
    @GET("sys/version")
    Observable<BanBenHao> BanBenHao();

    /**
     * The contract query parameter takes the hetong argument.
     */
    @GET("esign/detail")
    Observable<RenZheng> EsignDetail(@Header(TOKEN) String token, @Query("contract") String hetong);

    /**
     * These POST calls all return GongYong, so callers learn only the code and message, not any
     * created id.
     */
    @POST("ntocc/tmsTransportNote/urge")
    Observable<GongYong> CuiKuan(@Header(TOKEN) String token, @Body Map map);

    @POST("ntocc/tmsFleet/apply")
    Observable<GongYong> ShenQingCheDui(@Header(TOKEN) String token, @Body Map map);

    @POST("ntocc/oilCard/transfer")
    Observable<GongYong> OilZhuanRang(@Header(TOKEN) String token, @Body Map map);

    @POST("ntocc/tmsLongRoute/add")
    Observable<GongYong> XinZengChangPao(@Header(TOKEN) String token, @Body Map map);

    @POST("ntocc/tmsVehicle/add")
    Observable<GongYong> XinZengCheLiang(@Header(TOKEN) String token, @Body Map map);

    /**
     * Paged by pageNo and pageSize; type is dropped from the URL when null.
     */
    @GET("ntocc/oilCard/records")
    Observable<XiaoFeiJiLu> XiaoFeiJiLu(@Header(TOKEN) String token, @Query("pageNo") int page, @Query("pageSize") int count, @Query("type") String type);

    /**
     * Sent without the token; the reply's result is a single string.
     */
    @GET("ntocc/oilCard/qrCode")
    Observable<ErWeiMa> OilErWeiMa(@Query("id") String id);

    /**
     * Returns the created record's id and premium as strings.
     */
    @POST("ntocc/insurance/add")
    Observable<TouBao> TouBao(@Header(TOKEN) String token, @Body Map map);

    /**
     * dictId is an int here; the raw body is left to the caller to parse.
     */
    @GET("sys/dictItem/queryByDictId")
    Observable<ResponseBody> BaoZhuang(@Header(TOKEN) String token, @Query("dictId") int id);

    /**
     * Raw body rather than CheLiangInfo, so the caller does its own parsing.
     */
    @GET("ntocc/tmsVehicle/dicts")
    Observable<ResponseBody> CheLiangInfo(@Header(TOKEN) String token);

    /**
     * Lookup by plate number and plate colour, sent without the token header.
     */
    @GET("ntocc/tmsVehicle/drivingLicence")
    Observable<XingShiZheng> XingShiZheng(@Query("plateNo") String plateNo, @Query("plateColor") String plateColor);
}
