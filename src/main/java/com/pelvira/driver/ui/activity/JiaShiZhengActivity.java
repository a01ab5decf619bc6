/*
 * Edits the signed-in driver. On start the car-type dictionary is requested, and its success or
 * failure both trigger the driver load, so the spinner has its items before the driver's type is
 * selected. One Driver object is shared by all actions: the load replaces it, save copies the
 * fields into it, and remove and delete send it or its id. The OCR buttons fill name and ID
 * number, or the licence number, from the texts in the image fields. A removal reloads the form,
 * and a deletion closes the screen.
 */
package com.pelvira.driver.ui.activity;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.pelvira.driver.R;
import com.pelvira.driver.bean.DriverInfoDetailBean;
import com.pelvira.driver.bean.DriverLisenceResultBean;
import com.pelvira.driver.bean.IdCard;
import com.pelvira.driver.model.CheXing;
import com.pelvira.driver.presenter.DriverInfoDetailPresenter;
import com.pelvira.driver.ui.view.DriverInfoDetailView;

/** The signed-in driver and his vehicle. */
public class JiaShiZhengActivity extends BaseActivity<DriverInfoDetailPresenter> implements DriverInfoDetailView {
    @BindView(R.id.et_front)
    EditText et_front;
    @BindView(R.id.et_back)
    EditText et_back;
    @BindView(R.id.et_licence)
    EditText et_licence;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idno)
    EditText et_idno;
    @BindView(R.id.et_licenseno)
    EditText et_licenseno;
    @BindView(R.id.et_plateno)
    EditText et_plateno;
    @BindView(R.id.sp_cartype)
    Spinner sp_cartype;
    /**
     * Filled once from the dictionary. getDataSuccess finds the driver's type here by its text.
     */
    private ArrayAdapter<String> carTypes;
    /**
     * Starts empty so save, remove and delete have an object before any load. After a load it is
     * the server's object, so fields not on screen, such as id, go back unchanged.
     */
    private DriverInfoDetailBean.Driver driver = new DriverInfoDetailBean.Driver();

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_jiashizheng;
    }

    @Override
    protected DriverInfoDetailPresenter createPresenter() {
        return new DriverInfoDetailPresenter();
    }

    @Override
    protected void initView() {
        carTypes = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        sp_cartype.setAdapter(carTypes);
        presenter.getCarTypeDict();
    }

    private void load() {
        // Called after the dictionary answers and after a removal, to refresh the form.
        presenter.getData(null);
    }

    @OnClick(R.id.btn_idocr)
    public void idOCR() {
        presenter.cardOCR(et_front.getText().toString(), et_back.getText().toString());
    }

    @OnClick(R.id.btn_licenceocr)
    public void licenceOCR() {
        presenter.driverLisenceOCR(et_licence.getText().toString());
    }

    @OnClick(R.id.btn_save)
    public void save() {
        driver.name = et_name.getText().toString();
        driver.idNo = et_idno.getText().toString();
        driver.licenseNo = et_licenseno.getText().toString();
        driver.plateNo = et_plateno.getText().toString();
        // Car types are stored by their display text. If the dictionary failed the spinner is
        // empty and this is null.
        driver.carType = (String) sp_cartype.getSelectedItem();
        // Sends the whole driver as JSON, including loaded fields the form does not show.
        presenter.editDriverInfo(GsonUtils.toJson(driver));
    }

    @OnClick(R.id.btn_remove)
    public void remove() {
        presenter.removeDriver(GsonUtils.toJson(driver));
    }

    @OnClick(R.id.btn_delete)
    public void delete() {
        presenter.deleteDriver(driver.id);
    }

    @Override
    public void getDataSuccess(DriverInfoDetailBean bean) {
        driver = bean.result;
        et_name.setText(driver.name);
        et_idno.setText(driver.idNo);
        et_licenseno.setText(driver.licenseNo);
        et_plateno.setText(driver.plateNo);
        // getPosition returns -1 for an unknown or null type, and max turns that into the first
        // entry.
        sp_cartype.setSelection(Math.max(0, carTypes.getPosition(driver.carType)));
    }

    @Override
    public void getDataFailed(String msg) {
        toast(msg);
    }

    @Override
    public void OCRSuccess(IdCard idCard) {
        et_name.setText(idCard.result.name);
        et_idno.setText(idCard.result.idNo);
    }

    @Override
    public void OCRFailed(String msg) {
        toast(msg);
    }

    @Override
    public void driverOCRSuccess(DriverLisenceResultBean bean) {
        et_licenseno.setText(bean.result.licenseNo);
    }

    @Override
    public void driverOCRFailed(String msg) {
        toast(msg);
    }

    @Override
    public void getCarTypeDictSuccess(CheXing cheXing) {
        for (CheXing.Item item : cheXing.result) {
            // ArrayAdapter.add notifies the spinner by default, so the new items show without a
            // separate refresh.
            carTypes.add(item.itemText);
        }
        load();
    }

    @Override
    public void getCarTypeDictFailed(String msg) {
        toast(msg);
        // Loads anyway so the form still fills, but then no car type can be preselected.
        load();
    }

    @Override
    public void editDriverInfoSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void editDriverInfoFailed(String msg) {
        toast(msg);
    }

    @Override
    public void removeDriverSuccess(String msg) {
        toast(msg);
        // Reloads so the form shows the driver as the server now has it.
        load();
    }

    @Override
    public void removeDriverFailed(String msg) {
        toast(msg);
    }

    @Override
    public void deleteDriverSuccess(String msg) {
        toast(msg);
        // After a deletion there is nothing left to show, so the screen closes.
        finish();
    }

    @Override
    public void deleteDriverFailed(String msg) {
        toast(msg);
    }
}
