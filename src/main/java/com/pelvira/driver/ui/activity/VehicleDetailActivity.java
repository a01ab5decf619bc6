/*
 * Loading runs in a fixed order. initView reads the vehicle id and requests the form dictionaries;
 * only when they arrive is the vehicle itself requested, so the colour list is in place before a
 * saved colour is selected. Save and delete both use the id taken from the intent.
 */
package com.pelvira.driver.ui.activity;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvira.driver.R;
import com.pelvira.driver.bean.VehicleDetailBean;
import com.pelvira.driver.model.CheLiangInfo;
import com.pelvira.driver.presenter.VehicleDetailPresenter;
import com.pelvira.driver.ui.view.VehicleDetailView;

import java.util.Map;

/** One vehicle of the driver: shown in the form, saved, deleted. */
public class VehicleDetailActivity extends VehicleFormActivity<VehicleDetailPresenter> implements VehicleDetailView {
    public static final String EXTRA_ID = "id";
    /**
     * Set in initView from EXTRA_ID; if the extra is absent it stays null and is sent that way.
     */
    private String id;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_vehicle_detail;
    }

    @Override
    protected VehicleDetailPresenter createPresenter() {
        return new VehicleDetailPresenter();
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra(EXTRA_ID);
        presenter.CheLiangInfo();
    }

    @OnClick(R.id.btn_licence)
    void licence() {
        presenter.XingShiZheng(et_plate.getText().toString(), color());
    }

    @OnClick(R.id.btn_trailer_licence)
    void trailerLicence() {
        presenter.TrailerXingShiZheng(et_trailer_plate.getText().toString(), color());
    }

    @OnClick(R.id.btn_download)
    void download() {
        presenter.DownLoadVehicle(dicts.templateUrl, "车辆挂靠声明.doc");
    }

    @OnClick(R.id.btn_save)
    void save() {
        Map<String, String> map = form();
        // The id is added to the shared form fields so the save targets this vehicle, and the
        // whole map is sent as one JSON string.
        map.put("id", id);
        presenter.editVehicle(new Gson().toJson(map));
    }

    @OnClick(R.id.btn_delete)
    void delete() {
        presenter.deleteVehicle(id);
    }

    @Override
    public void getCarInfoSuccess(CheLiangInfo bean) {
        // super stores the dictionaries and sets the colour adapter. It must run before getData so
        // that getDataSuccess can find the saved colour in dicts.colors.
        super.getCarInfoSuccess(bean);
        presenter.getData(id);
    }

    @Override
    public void getDataSuccess(VehicleDetailBean bean) {
        VehicleDetailBean.Vehicle v = bean.result;
        et_plate.setText(v.plateNo);
        // indexOf gives -1 when the saved colour is not in the list.
        sp_color.setSelection(dicts.colors.indexOf(v.plateColor));
        et_owner.setText(v.owner);
        et_trailer_plate.setText(v.trailerPlateNo);
        et_trailer_owner.setText(v.trailerOwner);
    }

    @Override
    public void getDataFailed(String msg) {
        toast(msg);
    }

    @Override
    public void editSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void editFailed(String msg) {
        toast(msg);
    }

    @Override
    public void deleteSuccess(String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void deleteFailed(String msg) {
        toast(msg);
    }
}
