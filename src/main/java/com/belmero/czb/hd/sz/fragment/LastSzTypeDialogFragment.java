/*
 * Dialog that lists recently used SzType entries and reports the one picked. newInstance puts the
 * list into the fragment arguments under "DATA", and initArguments reads it back. initViews shows
 * the list in a RecentSzTypeAdapter. Tapping a row passes that SzType to the listener set with
 * setOnSzTypeSelectListener, then closes the dialog.
 */
package com.belmero.czb.hd.sz.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.shared.listener.EmployeeSelectListener;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogLastUseBinding;
import com.belmero.czb.hd.sz.adapter.RecentSzTypeAdapter;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.util.ScreenUtils;

import java.io.Serializable;
import java.util.List;

public class LastSzTypeDialogFragment extends BaseDialogFragment<DialogLastUseBinding> {

    private List<SzType> szTypes;

    /**
     * Held only in this field and not in the arguments.
     */
    private EmployeeSelectListener<SzType> listener;

    public static LastSzTypeDialogFragment newInstance(List<SzType> szTypes){
        Bundle bundle = new Bundle();
        // The cast needs the list object itself to be Serializable, such as an ArrayList; other
        // List types throw ClassCastException here.
        bundle.putSerializable("DATA", (Serializable) szTypes);

        LastSzTypeDialogFragment fragment = new LastSzTypeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_last_use;
    }

    @Override
    protected void initArguments(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        // With no arguments, szTypes stays null.
        if(arguments != null)
            szTypes = (List<SzType>) arguments.getSerializable("DATA");
    }

    @Override
    protected int getDialogHeight() {
        // 80% of the screen height, cut down to an int; for example, 1920 px gives 1536.
        return (int) (ScreenUtils.getScreenHeight(activity) * 0.8);
    }

    @Override
    protected int getDialogWidth() {
        return activity.getResources().getDimensionPixelSize(R.dimen.width550);
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

        // The adapter and the click handler below both use the same szTypes list read in
        // initArguments, so a row position indexes that list directly.
        BaseQuickAdapter adapter = new RecentSzTypeAdapter(activity, szTypes);
        adapter.bindToRecyclerView(binding.recyclerView);
        // The listener is called before the dismiss; with no listener, a tap only closes the
        // dialog.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null)
                listener.onSelected(szTypes.get(position));
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Returns this so it can be chained onto newInstance.
     */
    public LastSzTypeDialogFragment setOnSzTypeSelectListener(EmployeeSelectListener<SzType> listener){
        this.listener = listener;
        return this;
    }

}
