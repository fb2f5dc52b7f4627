/*
 * Connects views of the product screen to ProductActivity. The constructor looks up each required
 * view by id and attaches a listener built from this binding and the activity. For the search
 * field it attaches a focus listener and a text watcher instead of a click listener. Each view is
 * recorded in a field. unbind walks the same fields, detaches every listener the constructor
 * attached and nulls the references before handing over to the base binding, so it can run only
 * once after construction.
 */
package com.belmero.czb.hd.product.activity;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SimpleListDataBaseActivity_ViewBinding;

/**
 * Wires the product screen's two add buttons, its reorder, enabled-filter and search buttons and its
 * search field to ProductActivity. Each view is kept in a field so unbind can detach its listener.
 */
public class ProductActivity_ViewBinding extends SimpleListDataBaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind, and doubles as the marker that unbind has already
     * run.
     */
    private ProductActivity activity;

    private View categoryButton;
    private View addButton;
    private View sortButton;
    private View filterButton;
    private View clearButton;
    private View searchEditText;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added.
     */
    private TextWatcher searchTextWatcher;

    @UiThread
    public ProductActivity_ViewBinding(ProductActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // target methods for that error message.
        View view = Utils.findRequiredView(source, R.id.product_add_text, "method 'onViewClicked'");
        categoryButton = view;
        view.setOnClickListener(new ProductProductAddClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.addText, "method 'onViewClicked'");
        addButton = view;
        view.setOnClickListener(new ProductAddClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.drag_view, "method 'onViewClicked'");
        sortButton = view;
        view.setOnClickListener(new ProductDragViewClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.tv_doc_type, "method 'onViewClicked'");
        filterButton = view;
        view.setOnClickListener(new ProductDocTypeClickListener(this, activity));

        view = Utils.findRequiredView(source, R.id.g6, "method 'onViewClicked'");
        clearButton = view;
        view.setOnClickListener(new ProductSearchClickListener(this, activity));

        // This view gets two listeners, so unbind has to remove both the focus listener and the
        // watcher.
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onSearchEtFocusChanged' and method 'onSearchEtTextChanged'");
        searchEditText = view;
        view.setOnFocusChangeListener(new ProductSearchFocusListener(this, activity));
        searchTextWatcher = new SupplierSelectedTextWatcher(this, activity);
        ((TextView) view).addTextChangedListener(searchTextWatcher);
    }

    @Override
    public void unbind() {

        // A second unbind call reaches this throw, because the first call cleared activity.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        categoryButton.setOnClickListener(null);
        categoryButton = null;

        addButton.setOnClickListener(null);
        addButton = null;

        sortButton.setOnClickListener(null);
        sortButton = null;

        filterButton.setOnClickListener(null);
        filterButton = null;

        clearButton.setOnClickListener(null);
        clearButton = null;

        searchEditText.setOnFocusChangeListener(null);

        ((TextView) searchEditText).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchEditText = null;

        // Runs last so the base binding clears its own views after this subclass has finished.
        super.unbind();
    }
}
