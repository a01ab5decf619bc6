/*
 * Base for a fragment that holds a paged list. It creates and attaches the presenter and wires the
 * RecyclerView, the adapter and the SmartRefreshLayout. A load-more gesture calls
 * presenter.getData for the next page, and the page then returns through bindData. noMore and
 * hasMore switch load-more off and on, and the presenter is detached when the view is destroyed.
 */
package com.pelvira.driver.ui.fragment.base;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvira.driver.R;
import com.pelvira.driver.presenter.RecyclerViewPresenter;
import com.pelvira.driver.ui.adapter.base.BaseAdapter;
import com.pelvira.driver.ui.view.base.LoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

/**
 * A paged list in a SmartRefreshLayout (R.id.refreshLayout) around a RecyclerView
 * (R.id.recyclerView). from..maxTons keep the filters of the last refresh; load-more asks for
 * page + 1 with them.
 */
public abstract class RecyclerViewFragment<P extends RecyclerViewPresenter, A extends BaseAdapter<?, D, P>, D>
        extends Fragment implements LoadMoreView {
    protected P presenter;
    protected A adapter;
    protected RecyclerView recyclerView;
    /**
     * The last page shown. It starts at 1 and grows only when a load-more page is appended.
     */
    protected int page = 1;
    /**
     * The page size sent with every request.
     */
    protected int count = 10;
    protected String from = "", to = "", goodsType = "", loadTime = "", carType = "", minTons = "", maxTons = "";
    private SmartRefreshLayout loadLayout;
    private ProgressDialog dialog;

    public abstract P createPresenter();

    public abstract int provideLayoutId();

    protected abstract String provideTitle();

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    public abstract void onItemClick(View view, int position, D item);

    public void initListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(provideLayoutId(), container, false);
        // Binds any ButterKnife fields of the concrete subclass. recyclerView and loadLayout are
        // found by id in initThings instead.
        ButterKnife.bind(this, view);
        // The presenter exists and is attached before initThings and initListeners, so
        // provideAdapter and the listener setup can already use it.
        presenter = createPresenter();
        presenter.attachView(this);
        initThings(view);
        initListeners();
        return view;
    }

    protected void initThings(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(provideLayoutManager());
        adapter = provideAdapter();
        // Row taps from the adapter go to this fragment's abstract onItemClick.
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        loadLayout = view.findViewById(R.id.refreshLayout);
        // With page at 1, a pull asks for page 2 with the current filters. page itself stays 1
        // until bindData receives that answer.
        loadLayout.setOnLoadMoreListener(layout ->
                presenter.getData(page + 1, count, from, to, goodsType, loadTime, carType, minTons, maxTons));
    }

    /** A page that came for a load-more is appended; any other replaces the list. */
    public void bindData(List<D> list) {
        // While the layout is still Loading, page grows by one and finishLoadMore ends the footer.
        // A first load or a refresh leaves page unchanged.
        if (loadLayout.getState() == RefreshState.Loading) {
            page++;
            adapter.addData(list);
            loadLayout.finishLoadMore();
        } else {
            adapter.setData(list);
        }
    }

    @Override
    public void noMore() {
        // Once disabled, no further next-page requests are made until hasMore turns load-more back
        // on.
        loadLayout.setEnableLoadMore(false);
    }

    @Override
    public void hasMore() {
        loadLayout.setEnableLoadMore(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView.
        presenter.detachView();
    }

    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showDialog() {
        // Created once on first use and reused afterwards; dismissDialog does nothing before that.
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void startActivity(Class<?> cls) {
        // Fulfils BaseView's start-by-class with an explicit Intent built from this fragment's
        // context.
        startActivity(new Intent(getContext(), cls));
    }
}
