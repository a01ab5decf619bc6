/*
 * Holds the vehicle fields shared by the add and detail screens and builds the request map from
 * them. It also fills the colour spinner and the owner fields from presenter results. dicts is the
 * one piece of shared state: subclasses read its template URL and colours, and it is replaced when
 * the dictionaries load.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.pelvira.driver.R;
import com.pelvira.driver.model.CheLiangInfo;
import com.pelvira.driver.model.XingShiZheng;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.adapter.SpinnerAdapter;

import java.util.HashMap;
import java.util.Map;

/** The vehicle form of the add and detail screens: plate colours and licence lookups. */
public abstract class VehicleFormActivity<P extends BasePresenterImp> extends DownloadActivity<P> {
    @BindView(R.id.et_plate)
    EditText et_plate;
    @BindView(R.id.sp_color)
    Spinner sp_color;
    @BindView(R.id.et_owner)
    EditText et_owner;
    @BindView(R.id.et_trailer_plate)
    EditText et_trailer_plate;
    @BindView(R.id.et_trailer_owner)
    EditText et_trailer_owner;
    /**
     * Starts as an empty result, so code that reads dicts before the dictionaries load does not
     * meet a null dicts.
     */
    CheLiangInfo.Result dicts = new CheLiangInfo.Result();

    String color() {
        // String.valueOf turns a missing selection into the text "null", which is then sent as the
        // colour.
        return String.valueOf(sp_color.getSelectedItem());
    }

    Map<String, String> form() {
        // Every field is read as typed, including empty text. Both the add and the save requests
        // use these five keys.
        Map<String, String> map = new HashMap<>();
        map.put("plateNo", et_plate.getText().toString());
        map.put("plateColor", color());
        map.put("owner", et_owner.getText().toString());
        map.put("trailerPlateNo", et_trailer_plate.getText().toString());
        map.put("trailerOwner", et_trailer_owner.getText().toString());
        return map;
    }

    public void getCarInfoSuccess(CheLiangInfo bean) {
        dicts = bean.result;
        sp_color.setAdapter(new SpinnerAdapter<>(this, R.layout.row_spn_dropdown, dicts.colors));
    }

    public void getCarInfoFailed(String msg) {
        toast(msg);
    }

    public void XingShiZhengSuccess(XingShiZheng xingShiZheng) {
        et_owner.setText(xingShiZheng.result.owner);
    }

    public void XingShiZhengError() {
        toast("未查到行驶证");
    }

    public void TrailerXingShiZhengSuccess(XingShiZheng xingShiZheng) {
        et_trailer_owner.setText(xingShiZheng.result.owner);
    }

    public void TrailerXingShiZhengError() {
        toast("未查到挂车行驶证");
    }
}
