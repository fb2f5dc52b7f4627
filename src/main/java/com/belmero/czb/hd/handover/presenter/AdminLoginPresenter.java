package com.belmero.czb.hd.handover.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.handover.dao.ShiftManager;
import com.belmero.czb.hd.handover.view.EmployeeListView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.shift.bean.Shift;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.SpUtils;

import java.util.Date;
import java.util.List;

/**
 * 交接班. The shift of the logged-in employee runs from "handoverStartTime" (stored at login) to
 * "handoverEndTime" (the server time of the latest response). resumeHandover records it as a
 * Shift in the local store; handover submits every stored shift once a login holds a token.
 */
public class AdminLoginPresenter extends ViewPresenter<EmployeeListView> {

    public AdminLoginPresenter(EmployeeListView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 记录未交班的班次. Nothing is recorded when neither time is stored; a missing side becomes
     * now. Both ids come from the end time, so the same shift is stored once.
     */
    public void resumeHandover() {
        String startTime = SpUtils.getString("handoverStartTime");
        String endTime = SpUtils.getString("handoverEndTime");
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            return;
        }
        String now = DateUtils.formatDateTime(new Date());
        if (TextUtils.isEmpty(startTime)) {
            startTime = now;
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = now;
        }
        Shift shift = new Shift();
        shift.setInnerId(DateUtils.toMillis(endTime));
        shift.setId(DateUtils.toId(endTime));
        // Still the outgoing employee: callers overwrite employeeID only after login.
        shift.setCreatedUser(SpUtils.getString("employeeID"));
        shift.setOnDutyTime(DateUtils.parse(startTime));
        shift.setOffDutyTime(DateUtils.parse(endTime));
        saveShift(shift);
    }

    /**
     * 保存并提交一条交班记录
     */
    public void submitShift(Shift shift) {
        saveShift(shift);
        handover(true);
    }

    /**
     * 提交本地保存的交班记录. Offline nothing is sent and the shifts stay stored; submitted shifts
     * are removed once the server accepts them.
     *
     * @param online 网络是否可用
     */
    public void handover(boolean online) {
        if (!online) {
            getView().onHandoverFailed();
            return;
        }
        List<Shift> shifts = ShiftManager.getInstance().getShifts();
        if (shifts.isEmpty()) {
            getView().onHandoverSuccess();
            return;
        }
        ApiClient.createDefault()
                .postJson("https://server.example/api/tenant/shifts", JsonUtils.toJson(shifts))
                .subscribe(new ShiftSubmitCallback(this, activity, shifts));
    }

    private void saveShift(Shift shift) {
        ShiftManager shiftManager = ShiftManager.getInstance();
        // innerId 0 (an unreadable end time) lets the store assign a new key.
        if (shift.getInnerId() == 0 || shiftManager.findByInnerId(shift.getInnerId()) == null) {
            shiftManager.save(shift);
        }
    }
}
