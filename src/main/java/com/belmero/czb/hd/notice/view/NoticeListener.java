/*
 * onNoticeList receives the parsed notices. The loading and toast calls come through BaseCallback.
 */
package com.belmero.czb.hd.notice.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.notice.bean.Notice;

import java.util.List;

/**
 * Receives the loaded notices (NoticeCountPresenter).
 */
public interface NoticeListener extends BaseCallback {

    void onNoticeList(List<Notice> notices);
}
