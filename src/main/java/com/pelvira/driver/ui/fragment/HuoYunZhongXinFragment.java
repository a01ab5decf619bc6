/*
 * Shows a refreshable list of cargo records that a driver can filter by origin, destination and
 * the options returned from a filter screen, and checks the driver's certification statuses before
 * opening a record or calling its shipper. Filter choices come back through onActivityResult into
 * string fields. Each pull-to-refresh copies them into inherited query fields and asks the
 * presenter for page 1, and gethyzxSuccess or gethyzxerror ends the refresh. refreshOwnData runs
 * on resume and when the fragment is shown again; it starts that refresh and also requests the
 * driver's own profile. successown caches the profile through LssUserUtil and copies its status
 * values into fields, which onItemClick, the phone callback and the two overlay buttons read to
 * choose between opening the detail screen, dialing, or showing the rl_zhifu overlay.
 */
package com.pelvira.driver.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvira.driver.R;
import com.pelvira.driver.model.HuoYunZhongXin;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.LSSOwn;
import com.pelvira.driver.presenter.HuoYunZhongXinPresenter;
import com.pelvira.driver.ui.activity.BidPoolActivity;
import com.pelvira.driver.ui.activity.JiaShiZhengActivity;
import com.pelvira.driver.ui.activity.LssCitySelectActivity;
import com.pelvira.driver.ui.activity.LssHuoYuanXiangQingActivity;
import com.pelvira.driver.ui.activity.LssMyChangFaZhuanQuActivity;
import com.pelvira.driver.ui.activity.LssMyGeRenRenZhengActivity;
import com.pelvira.driver.ui.activity.LssShaiXuanActivity;
import com.pelvira.driver.ui.activity.MainActivity;
import com.pelvira.driver.ui.adapter.HuoYunZhongXinItemAdapter;
import com.pelvira.driver.ui.fragment.base.RecyclerViewFragment;
import com.pelvira.driver.ui.view.HuoYunZhongXinView;
import com.pelvira.driver.utils.LssUserUtil;

/**
 * The type arguments give the presenter, the adapter and the record class the list shows; page,
 * count and the query fields assigned in onRefresh are inherited from RecyclerViewFragment.
 */
public class HuoYunZhongXinFragment extends RecyclerViewFragment<HuoYunZhongXinPresenter, HuoYunZhongXinItemAdapter, HuoYunZhongXin.ResultBean.RecordsBean> implements HuoYunZhongXinView {


    @BindView(R.id.tv_shifadi)
    TextView tv_shifadi;
    @BindView(R.id.tv_mudidi)
    TextView tv_mudidi;

    @BindView(R.id.ll_shifadi)
    LinearLayout ll_shifadi;
    @BindView(R.id.ll_mudidi)
    LinearLayout ll_mudidi;
    @BindView(R.id.ll_changpaozhuanqu)
    LinearLayout ll_changpaozhuanqu;
    @BindView(R.id.ll_shaixuan)
    LinearLayout ll_shaixuan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_bid)
    TextView tvBid;
    /**
     * Overlay shown when a certification check blocks an action; tv_jaige holds its message, and
     * tv_quedingn and tv_close are its two buttons.
     */
    @BindView(R.id.rl_zhifu)
    RelativeLayout rl_zhifu;
    @BindView(R.id.tv_jaige)
    TextView tv_jaige;
    @BindView(R.id.tv_quedingn)
    TextView tv_quedingn;
    @BindView(R.id.tv_close)
    TextView tv_close;

    /**
     * Origin and destination filters sent to getData. They can hold the Hawk city, an address code
     * from the city picker, or area text from the long-route screen, and czclick resets them to
     * empty.
     */
    String shifadi = "";
    String mudidi = "";
    /**
     * Filter-screen values, filled from the reply to request 30003 and handed back to that screen
     * by shaixuanclick.
     */
    String hdlx = "";
    String zhsj = "";
    String chexingchechang = "";
    String zuixiao = "";
    String zuida = "";

    HuoYunZhongXin huoyundata;
    //renzhengzhuantai 认证状态
    int renzhengzhuantai = 0;
    //实名认证 gerenrenzheng
    int gerenrenzheng = 0 ;
    //车辆认证状态
    Integer cheliangzhuangtai = 0 ;
    /**
     * Record last tapped in the list or through its phone button; tv_closeclick opens it when
     * skipping is allowed.
     */
    HuoYunZhongXin.ResultBean.RecordsBean itmbean;
    //是否未认证单
    int isUncertifiedOrders =0;
    /**
     * Profile from the last successown; the same object is persisted through LssUserUtil, which is
     * the copy callPhone reads.
     */
    LSSOwn lssown;
    // 是否抢多单
    int isMultOrders =0 ;

    /**
     * The button is visible only when the profile's driver-bidding flag is nonzero, as set in
     * successown.
     */
    @OnClick(R.id.tv_bid)
    public void bidclick(){
        startActivity(BidPoolActivity.class);
    }

    @OnClick(R.id.tv_close)
    public void tv_closeclick(){
        // Both branches hide the overlay. Only when the profile allows uncertified orders, where
        // onItemClick labels this button 跳过, does closing it go on to open the record stored in
        // itmbean.
        if(isUncertifiedOrders==0){
            rl_zhifu.setVisibility(View.GONE);
        }else{
            rl_zhifu.setVisibility(View.GONE);
            xiangqinginfo(itmbean);
        }
    }

    @OnClick(R.id.tv_quedingn)
    public void tv_quedingnclick(){
        // Routing follows the stored statuses. Example: gerenrenzheng 2, renzhengzhuantai 7 and
        // cheliangzhuangtai 999 match neither toast case, so the driver-licence screen opens;
        // gerenrenzheng 1 always leads to the personal certification screen.
        if(gerenrenzheng!=2){
            rl_zhifu.setVisibility(View.GONE);
            startActivity(LssMyGeRenRenZhengActivity.class);
        }else{
            if(renzhengzhuantai==1&&(cheliangzhuangtai==0||cheliangzhuangtai==1)) {
                rl_zhifu.setVisibility(View.GONE);
                toast("证件认证中,无需再次认证");
            }else if(renzhengzhuantai==7&&cheliangzhuangtai==0) {
                rl_zhifu.setVisibility(View.GONE);
                toast("证件认证中,无需再次认证");
            }else{
                rl_zhifu.setVisibility(View.GONE);
                startActivity(JiaShiZhengActivity.class);
            }
        }
    }

    @OnClick(R.id.ll_shifadi)
    public void fahuodiclick(){
        Bundle bundle = new Bundle();
        bundle.putString("jsonStr","fahuodi");
        // The picker is told which end it is choosing through jsonStr. Its reply to request 30001
        // sets shifadi to the returned address code, while the label shows the area name.
        startActivityForResult(new Intent(getContext(), LssCitySelectActivity.class).putExtra("data", bundle), 30001);
    }

    @OnClick(R.id.ll_mudidi)
    public void mudidi(){
        Bundle bundle = new Bundle();
        bundle.putString("jsonStr","mudidi");
        startActivityForResult(new Intent(getContext(), LssCitySelectActivity.class).putExtra("data", bundle), 30002);

    }
    /**
     * Long-route screen; only a reply with result code 30301 changes origin and destination, and
     * both are set to the returned area text.
     */
    @OnClick(R.id.ll_changpaozhuanqu)
    public void cpzqclick(){
        Bundle bundle = new Bundle();
        bundle.putString("jsonStr","ksfh");
        startActivityForResult(new Intent(getContext(), LssMyChangFaZhuanQuActivity.class).putExtra("data", bundle), 10209);
    }

    @OnClick(R.id.ll_shaixuan)
    public void shaixuanclick(){
        Bundle bundle = new Bundle();
        bundle.putString("hdlx",hdlx);
        bundle.putString("zhsj",zhsj);
        bundle.putString("chexingchechang",chexingchechang);
        bundle.putString("zuixiao",zuixiao);
        bundle.putString("zuida",zuida);
        startActivityForResult(new Intent(getContext(), LssShaiXuanActivity.class).putExtra("data", bundle), 30003);
    }
    @OnClick(R.id.tv_chongzhi)
    public void czclick(){
        // Resetting is refused while a refresh is running. Otherwise the cleared filters take
        // effect through autoRefresh, which onRefresh turns into a page-1 query.
        if (refreshLayout.getState() == RefreshState.None) {
            shifadi= "";
            mudidi= "";
            tv_shifadi.setText("始发地");
            tv_mudidi.setText("目的地");
            hdlx= "";
            zhsj= "";
            chexingchechang= "";
            zuixiao= "";
            zuida= "";
            showDialog();
            refreshLayout.autoRefresh();
        } else {
            toast("您操作太频繁，请稍后再试");
        }

    }

    @Override
    public void initListeners() {
        refreshLayout.setDragRate(0.8f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setHeaderHeight(50);
        refreshLayout.setHeaderMaxDragRate(2f);
        refreshLayout.setHeaderTriggerRate(1f);//触发刷新距离 与 HeaderHeight 的比率

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh starts again at page 1. The current filters are copied into the
                // inherited query fields so those fields match the request sent here.
                page = 1;
                from = shifadi;
                to = mudidi;
                goodsType = hdlx;
                loadTime = zhsj;
                carType = chexingchechang;
                minTons = zuixiao;
                maxTons = zuida;
                presenter.getData(page, count, shifadi, mudidi,
                        hdlx, zhsj, chexingchechang, zuixiao, zuida);
            }
        });
    }

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // The phone button remembers the record and sets the overlay's close label from
        // isUncertifiedOrders at tap time, because callPhone may show that overlay instead of
        // dialing.
        adapter.onPhoneClick = (v, position, item) -> {
            itmbean = item;
            tv_close.setText(isUncertifiedOrders == 0 ? "取消" : "跳过");
            callPhone(item.getShipperPhone());
        };
        Log.d("高德定位1 Fragment",Hawk.get("city")+"");
        // A city cached in Hawk under "city" prefills both the origin label and the origin filter
        // with the same value, whereas the city picker stores a code in the filter.
        if(!StringUtils.isEmpty(Hawk.get("city"))){
            tv_shifadi.setText(Hawk.get("city"));
            shifadi = Hawk.get("city").toString();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads both the list and the profile, as onResume does.
        if(!hidden){
            refreshOwnData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOwnData();
    }

    @Override
    public HuoYunZhongXinPresenter createPresenter() {
        return new HuoYunZhongXinPresenter();
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_friends;
    }

    @Override
    protected String provideTitle() {
        return "wdyd";
    }

    @Override
    protected com.pelvira.driver.ui.adapter.HuoYunZhongXinItemAdapter provideAdapter() {
        return new HuoYunZhongXinItemAdapter(getContext(),presenter);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void gethyzxSuccess(HuoYunZhongXin data) {
        huoyundata=data;
        bindData(data.getResult().getRecords());
        // Both list callbacks end the pull-to-refresh and close the dialog, so czclick, which
        // needs RefreshState.None, can run again.
        refreshLayout.finishRefresh();
        dismissDialog();
    }

    @Override
    public void gethyzxerror(String msg) {
        refreshLayout.finishRefresh();
        dismissDialog();
        toast(msg);
    }

    @Override
    public void successown(LSSOwn lssown) {

        dismissDialog();
        // Requires the host activity to be MainActivity; otherwise the cast throws.
        MainActivity main =  (MainActivity)getActivity();
        main.jianchabanben();
        try {
            // An unread count above 0 is passed on, and anything else becomes 0. An exception from
            // these getters is swallowed so the rest of the method still runs.
            if(lssown.getResult().getUnreadNumber()>0){
                main.isvisiblenotice(lssown.getResult().getUnreadNumber());
            }else{
                main.isvisiblenotice(0);
            }
        }catch (Exception e){}
        this.lssown = lssown;
        LssUserUtil lssUserUtil = new LssUserUtil(getContext());
        // callPhone reads this persisted copy, so its check follows the latest profile.
        lssUserUtil.putOwn(lssown);
        if (lssown.getResult().getIsDriverBidding() == 0) {
            tvBid.setVisibility(View.GONE);
        } else {
            tvBid.setVisibility(View.VISIBLE);
        }
        try {
            this.renzhengzhuantai = lssown.getResult().getAttestationStatus();
            this.gerenrenzheng= lssown.getResult().getAuditStatus();
            // A missing vehicle bean or a missing vehicle audit status both map to 999, which
            // never passes the check for 1 in onItemClick.
            if(lssown.getResult().getTmsVehicleBean()!=null){
                if(lssown.getResult().getTmsVehicleBean().getAuditStatus()!=null){
                    this.cheliangzhuangtai = lssown.getResult().getTmsVehicleBean().getAuditStatus();
                }else{
                    this.cheliangzhuangtai = 999;
                }
            }else{
                this.cheliangzhuangtai = 999;
            }

            // If a getter in this block throws, the fields assigned before it keep their new
            // values and the rest keep their previous ones.
            this.isUncertifiedOrders = lssown.getResult().getIsUncertifiedOrders();
            this.isMultOrders = lssown.getResult().getIsMultOrders();
        }catch (Exception e){

        }
    }

    @Override
    public void errorown(String msg) {
        dismissDialog();
        toast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 0 is Activity.RESULT_CANCELED, so a cancelled screen leaves the filters
        // unchanged. Nothing here reloads the list; a later refresh, such as the one
        // refreshOwnData starts, uses the new values.
        if (resultCode == 0) return;
        if(requestCode==10209){
            if(resultCode==30301){
                tv_shifadi.setText(data.getStringExtra("zhuanghuodiqu1"));
                tv_mudidi.setText(data.getStringExtra("xiehuodiqu1"));
                shifadi = data.getStringExtra("zhuanghuodiqu1");
                mudidi = data.getStringExtra("xiehuodiqu1");
            }
        }else if(requestCode==30001){
            tv_shifadi.setText(data.getStringExtra("addressNameQu"));
            shifadi=data.getStringExtra("addressCode");
        }else if(requestCode==30002){
            tv_mudidi.setText(data.getStringExtra("addressNameQu"));
            mudidi=data.getStringExtra("addressCode");
        }else if(requestCode==30003){
            hdlx=data.getStringExtra("hdlx");
            zhsj= data.getStringExtra("zhsj");
            chexingchechang= data.getStringExtra("chexingchechang");
            zuixiao= data.getStringExtra("zuixiao");
            zuida= data.getStringExtra("zuida");
        }
    }
    public void callPhone(String phoneNumber){
        try {
            LssUserUtil lssUserUtil = new LssUserUtil(getContext());
            // An attestation status below 2 shows the overlay instead of dialing. ACTION_DIAL only
            // opens the dialer with the number filled in and does not place the call. Any
            // exception here is caught, and then nothing is shown.
            if(lssUserUtil.getOwn().getResult().getAttestationStatus()<2){
                rl_zhifu.setVisibility(View.VISIBLE);
            }else{
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + phoneNumber);
                intent.setData(uri);
                startActivity(intent);
            }
        }catch (Exception e){}
    }

    @Override
    public void onItemClick(View view, int position, HuoYunZhongXin.ResultBean.RecordsBean itmbean) {
        this.itmbean = itmbean;
        // The detail screen opens directly only when gerenrenzheng is 2, renzhengzhuantai is 7 and
        // cheliangzhuangtai is 1. Example: 2, 7, 0 enters this block with the vehicle message.
        // With isUncertifiedOrders 0, a waybill type 2 record still opens, and any other type
        // shows the overlay.
        if(gerenrenzheng!=2||renzhengzhuantai!=7||cheliangzhuangtai!=1){
            if(gerenrenzheng!=2){
                tv_jaige.setText("您还未进行实名认证，请前往认证");
            }else{
                tv_jaige.setText("您尚未完成车辆认证，请前往认证");
            }
            if(isUncertifiedOrders==0){
                try {
                    tv_close.setText("取消");
                    // Waybill type 2 lets a driver with real-name status 2 through even without
                    // vehicle certification.
                    if(itmbean.getWaybillType()==2){
                        if(gerenrenzheng==2){
                            xiangqinginfo(itmbean);
                        }else{
                            rl_zhifu.setVisibility(View.VISIBLE);
                        }
                    }else{
                        rl_zhifu.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){

                }

            }else{
                // When uncertified orders are allowed, the overlay is shown with a skip button,
                // and tv_closeclick turns that button into opening itmbean.
                rl_zhifu.setVisibility(View.VISIBLE);
                tv_close.setText("跳过");
            }
            return;
        }
        xiangqinginfo(itmbean);
    }

    public void refreshOwnData(){
        // Whichever of the list and profile callbacks returns first closes the dialog, since both
        // call dismissDialog. autoRefresh fires onRefresh for the list, and the profile query
        // needs the stored login token.
        showDialog();
        refreshLayout.autoRefresh();
        LssUserUtil userUtil = new LssUserUtil(getContext());
        LSSLogin user = userUtil.getUser();
        presenter.QueryShipperInfo(user.getResult().getToken());
    }
    public void xiangqinginfo( HuoYunZhongXin.ResultBean.RecordsBean itmbean){
        // Closes the loading dialog in case it is still showing, then copies the record's fields
        // into one bundle under the data extra for the detail screen.
        dismissDialog();

        String summary;
        // An empty goods type gives an empty prefix for the summary.
        if(itmbean.getGoodsType().length()<1){
            summary="";
        }else{
            summary = itmbean.getGoodsType();
        }
        String weight = "  ";
        try {
            // Example: min 10, max 20 and unit t give "  10 - 20t"; min 0 and max 30 give "  30t".
            // If a getter throws, weight stays as two spaces.
            if (itmbean.getWeightMin() == itmbean.getWeightMax()) {
                weight = "  " + itmbean.getWeightMin() + itmbean.getGoodsUntis();
            } else if (itmbean.getWeightMin() == 0) {
                weight = "  " + itmbean.getWeightMax() + itmbean.getGoodsUntis();
            } else {
                weight = "  " + itmbean.getWeightMin() + " - " + itmbean.getWeightMax() + itmbean.getGoodsUntis();
            }
        }catch (Exception e){

        }
        // Example: goods type A, name B and weight "  30t" give "A  B  30t", passed as dfj.
        summary = summary + "  " + itmbean.getGoodsName() + weight;

        Bundle bundle = new Bundle();
        bundle.putString("loadingName",itmbean.getLineTitleLeft());
        bundle.putString("unloadName",itmbean.getLineTitleRight());

        bundle.putString("shipperName",itmbean.getShipperName());
        bundle.putString("companyName",itmbean.getCompanyName());

        bundle.putString("loadingAddress",itmbean.getLoadingAddress());
        bundle.putString("unloadAddress",itmbean.getUnloadAddress());

        // Combines the transport count and praise value into one display string, so the detail
        // screen receives text rather than numbers.
        bundle.putString("jiaoyiliang","交易量"+itmbean.getTransportCount()+"单" +"    "+"好评率  " +itmbean.getPraiseNumber());

        bundle.putString("loadingDate",itmbean.getLoadingDate()+"  "+itmbean.getLoadingTime());
        bundle.putString("unloadingData",itmbean.getUnloadingData()+"  "+itmbean.getUnloadingTime());

        bundle.putString("goodsName",itmbean.getGoodsType()+"  "+itmbean.getGoodsName());
        bundle.putString("freightHope",""+itmbean.getFreightHope());
        bundle.putString("deliveryFreight",""+itmbean.getDeliveryFreight());
        bundle.putString("carTypeName",itmbean.getCarTypeName());
        bundle.putString("remarks",itmbean.getRemarks());
        bundle.putString("serviceRequire",itmbean.getServiceRequire());

        bundle.putString("phone",itmbean.getShipperPhone());
        bundle.putString("dingdanid",itmbean.getId());
        bundle.putString("avatar",itmbean.getCreaterAvatar());

        bundle.putString("shif",itmbean.getLoadingName());
        bundle.putString("mud",itmbean.getUnloadName());

        // Type and flag values are passed as ints, unlike the prices and freight, which go as
        // strings.
        bundle.putInt("waybillType",itmbean.getWaybillType());
        bundle.putInt("isLongOrder",itmbean.getIsLongOrder());

        bundle.putString("dfj",summary);

        bundle.putString("transportationUnitPrice",itmbean.getTransportationUnitPrice());
        bundle.putString("unitPrice",itmbean.getUnitPrice());
        bundle.putString("goodsUntis",itmbean.getGoodsUntis());
        bundle.putInt("transportationModeId",itmbean.getTransportationModeId());
        // The three visibility flags are copied unchanged, so the detail screen decides what to
        // hide.
        bundle.putInt("isShowPhone",itmbean.getIsShowPhone());  //是否展示号码
        bundle.putInt("isShowCompany",itmbean.getIsShowCompany());   //是否展示公司名称
        bundle.putInt("isShowName",itmbean.getIsShowName()); //是否展示个人名称
        startActivity(new Intent(getContext(), LssHuoYuanXiangQingActivity.class).putExtra("data", bundle));

    }
}
