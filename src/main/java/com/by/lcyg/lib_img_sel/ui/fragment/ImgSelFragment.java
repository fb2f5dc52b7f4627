package com.by.lcyg.lib_img_sel.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.by.lcyg.lib_img_sel.adapter.ImageGridAdapter;
import com.by.lcyg.lib_img_sel.adapter.PreviewAdapter;
import com.by.lcyg.lib_img_sel.bean.ImageItem;
import com.by.lcyg.lib_img_sel.config.ListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The image list: a grid of the device's images, newest first (with a camera tile first when
 * the options ask for it), and a pager to preview them in multi-select. The host activity is the
 * {@link Listener}.
 */
public class ImgSelFragment extends Fragment {

    private static final String ARG_OPTIONS = "options";
    private static final String STATE_CAMERA_FILE = "camera_file";
    private static final int REQUEST_CAMERA = 1;

    /** What the host hears from the list. */
    public interface Listener {

        /** One image was picked (single select, or a picture just taken). */
        void onSingleImageSelected(String path);

        /** The preview shows image {@code index} of {@code total}, or was closed ({@code visible} false). */
        void onPreviewChanged(int index, int total, boolean visible);
    }

    ListConfig options;
    Listener listener;
    final List<ImageItem> imageList = new ArrayList<>();
    final List<ImageItem> selected = new ArrayList<>();
    ViewPager viewPager;
    PreviewAdapter previewAdapter;
    private ImageGridAdapter gridAdapter;
    private File cameraFile;

    public static ImgSelFragment newInstance(ListConfig options) {
        ImgSelFragment fragment = new ImgSelFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_OPTIONS, options);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_CAMERA_FILE) != null) {
            cameraFile = new File(savedInstanceState.getString(STATE_CAMERA_FILE));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getPath());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        options = (ListConfig) requireArguments().getSerializable(ARG_OPTIONS);
        if (options == null) {
            options = new ListConfig();
        }
        FrameLayout root = new FrameLayout(requireContext());

        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        gridAdapter = new ImageGridAdapter(imageList, selected, options.multiSelect);
        gridAdapter.setListener(new ImgSelFragmentListener(this));
        grid.setAdapter(gridAdapter);
        root.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        viewPager = new ViewPager(requireContext());
        viewPager.setId(View.generateViewId());
        viewPager.setVisibility(View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null && previewAdapter != null) {
                    listener.onPreviewChanged(position + 1, previewAdapter.getCount(), true);
                }
            }
        });
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        loadImages();
        return root;
    }

    /** Reads the device's images off the main thread, then shows them. */
    private void loadImages() {
        final android.content.Context context = requireContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<ImageItem> found = new ArrayList<>();
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).isFile()) {
                        found.add(new ImageItem(path));
                    }
                }
            } catch (RuntimeException e) {
                // No permission to read the images, or no media provider: the list stays empty.
            }
            main.post(() -> {
                imageList.clear();
                if (options.needCamera) {
                    imageList.add(null);
                }
                imageList.addAll(found);
                if (gridAdapter != null) {
                    gridAdapter.notifyDataSetChanged();
                }
            });
        }, "img-sel-load").start();
    }

    /** The images checked so far (multi-select), in the order they were checked. */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : selected) {
            paths.add(item.path);
        }
        return paths;
    }

    /** Whether the preview is open; closes it if so. */
    public boolean closePreview() {
        if (viewPager == null || viewPager.getVisibility() != View.VISIBLE) {
            return false;
        }
        viewPager.setVisibility(View.GONE);
        if (listener != null) {
            listener.onPreviewChanged(0, 0, false);
        }
        return true;
    }

    /** Takes a picture with the device's camera app; it comes back as a single pick. */
    void openCamera() {
        File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = requireContext().getFilesDir();
        }
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".file_provider",
                cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && cameraFile != null && cameraFile.isFile()) {
            if (listener != null) {
                listener.onSingleImageSelected(cameraFile.getPath());
            }
        } else if (cameraFile != null) {
            cameraFile.delete();
        }
    }

    /**
     * Checks or unchecks {@code item}; returns its place among the checked images, or -1 when
     * it is unchecked now (or could not be checked: at most {@code options.maxNum}).
     */
    static int resolvePosition(ImgSelFragment fragment, int viewPosition, ImageItem item) {
        return fragment.toggle(item);
    }

    private int toggle(ImageItem item) {
        if (item == null) {
            return -1;
        }
        int result;
        if (selected.remove(item)) {
            result = -1;
        } else if (selected.size() >= options.maxNum) {
            return -1;
        } else {
            selected.add(item);
            result = selected.size() - 1;
        }
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
        return result;
    }
}
