/*
 * Shows one stored image in a dialog under a title picked by an upload type, and lets the user
 * replace it from the camera or the gallery. newInstance packs the type and image URL into
 * arguments, onCreate reads them into fields, and initViews uses them to set the title and load
 * the image. Tapping the image opens a two-button popup that starts either the camera or a
 * single-image list with request codes 104 and 105. onActivityResult matches those codes, takes
 * the returned path and hands the file to Luban for compression, with a callback that holds this
 * fragment.
 */
package com.belmero.czb.hd.setting.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.popup.ProductImagePopup;
import com.belmero.czb.hd.core.base.BaseDialogFragment;
import com.belmero.czb.hd.databinding.DialogSettingShowQrCodeBinding;
import com.by.lcyg.lib_img_sel.ImageSelector;
import com.by.lcyg.lib_img_sel.config.CameraConfig;
import com.by.lcyg.lib_img_sel.config.ListConfig;
import com.by.lcyg.lib_img_sel.utils.ImageCacheUtils;
import com.belmero.czb.hd.util.FileUtils;
import com.belmero.czb.hd.util.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;

public class SettingShowQrCodeFragment extends BaseDialogFragment<DialogSettingShowQrCodeBinding> {

    /** 1：支付宝，2：微信，4：店铺LOGO，其他：银联 */
    private int uploadType;
    /**
     * Read from the IMAGE_URL argument; stays null when arguments or the key are missing, and is
     * passed unchanged to ImageLoader.
     */
    private String imageUrl;
    /**
     * Created in initViews and used by showImageChooser, so the chooser must not open before
     * initViews has run.
     */
    private XPopup.Builder popupBuilder;
    FileSelectListener listener;

    @Override
    public Dialog createDialog(@Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initArguments(Bundle args, Bundle instance) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_setting_show_qr_code;
    }

    @Override
    public void initViews() {
        popupBuilder = new XPopup.Builder(activity).watchView(binding.qrCodeImageView);
        // Example: uploadType 1, 2 and 4 each get their own title; any other value, including the
        // 0 left when arguments are missing, falls through to the last branch.
        if (uploadType == 1) {
            binding.textView.setText("支付宝收款码(个人)");
        }else if (uploadType == 2) {
            binding.textView.setText("微支付收款码(个人)");
        }else if (uploadType == 4) {
            binding.textView.setText("店铺LOGO");
        }else {
            binding.textView.setText("银联卡收款码(个人)");
        }
        ImageLoader.loadImage(activity, imageUrl, binding.qrCodeImageView);
    }

    @Override
    public void initData(@Nullable Bundle savedInstance) {

    }

    /**
     * Routes both clicks by view id; cancel closes with dismissAllowingStateLoss, so closing does
     * not throw if the state has already been saved.
     */
    @OnClick({R.id.cancelBtn, R.id.qr_code_image_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr_code_image_view:
                showImageChooser();
                break;
            case R.id.cancelBtn:
                dismissAllowingStateLoss();
                break;
        }
    }
    public interface FileSelectListener {
        void onFileSelected(File file);
    }
    public void setListener(FileSelectListener listener) {
        this.listener = listener;
    }

    private void showImageChooser() {
        // Set on the shared builder before asCustom wraps the popup below, so the popup is created
        // with focus requests off.
        popupBuilder.isRequestFocus(false);
        BasePopupView popup =
                new ProductImagePopup(activity)
                        .setClickListener(view -> {
                            switch (view.getId()) {
                                // The popup's first button (pic_iv) opens the camera, its second the gallery.
                                case R.id.pic_iv:
                                    // The 104 passed here must match the camera branch in
                                    // onActivityResult; changing one without the other drops the
                                    // photo.
                                    CameraConfig chooseOptions = new CameraConfig.Builder().build();

                                    ImageSelector.getInstance().openCamera(this, chooseOptions, 104);

                                    break;
                                case R.id.pic_delete_iv:
                                    // Single selection only, so onActivityResult reads just the
                                    // first path of the returned list; the list screen's own
                                    // camera entry is turned off.
                                    ListConfig options = new ListConfig.Builder()
                                            .multiSelect(false)
                                            .statusBarColor(getResources().getColor(R.color.colorStatusBar))
                                            .backResId(R.drawable.common_back_button)
                                            .title("选择图片")
                                            .titleColor(Color.WHITE)
                                            .titleBgColor(getResources().getColor(R.color.colorStatusBar))
                                            .allImagesText("所有图片")
                                            .needCamera(false)
                                            .build();

                                    ImageSelector.getInstance().openImageList(this, options, 105);

                                    break;
                            }
                        });
        popupBuilder.asCustom(popup);
        popup.show();
    }


    @Override
    public void onStart() {
        super.onStart();
        // On every start, the window is given a fixed size from the dp_278 and dp_320 dimension
        // resources, replacing the layout's own size.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = activity.getResources().getDimensionPixelSize(R.dimen.dp_278);
            lp.height = activity.getResources().getDimensionPixelSize(R.dimen.dp_320);
            window.setAttributes(lp);
        }
    }

    /**
     * The keys written here are the ones onCreate reads back, so both must stay in step; a missing
     * type reads as 0.
     */
    public static SettingShowQrCodeFragment newInstance(int uploadType, String imgUrl) {
        SettingShowQrCodeFragment fragment = new SettingShowQrCodeFragment();
        Bundle args = new Bundle();
        args.putInt("UPLOAD_TYPE", uploadType);
        args.putString("IMAGE_URL", imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uploadType = getArguments().getInt("UPLOAD_TYPE", 0);
            imageUrl = getArguments().getString("IMAGE_URL");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: one path string under the result extra; an empty or missing path ends
        // handling without compressing.
        if (requestCode == 104 && data != null) {
            String path = data.getStringExtra("result");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            // ignoreBy(300) makes Luban leave files of 300 KB or less uncompressed; output goes to
            // the image cache directory, created if needed, and the outcome is delivered to the
            // callback.
            Luban.with(activity)
                    .load(file)
                    .ignoreBy(300)
                    .setTargetDir(ImageCacheUtils.ensureDir(FileUtils.getImageCacheDir(activity)))
                    .setCompressListener(new ShowQrCodeCompressCallback(this))
                    .launch();

        } else if (requestCode == 105) {
            // Gallery result: a list under the same result extra; a null intent, a null or empty
            // list, or an empty first path all return early.
            if (data == null) return;
            ArrayList<String> list = data.getStringArrayListExtra("result");
            if (list == null || list.isEmpty()) {
                return;
            }
            String path = list.get(0);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            Luban.with(activity)
                    .load(file)
                    .ignoreBy(300)
                    .setTargetDir(ImageCacheUtils.ensureDir(FileUtils.getImageCacheDir(activity)))
                    .setCompressListener(new ShowQrCodeCompressListener(this))
                    .launch();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
