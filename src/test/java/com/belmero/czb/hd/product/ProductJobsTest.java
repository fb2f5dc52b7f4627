/*
 * Robolectric tests that drive the screens behind the 更多 menu against a backend started once for
 * the class. The screens covered are the product list with its add and edit dialogs, categories,
 * stock query, stock count, gain/loss documents and profit. A test typically reaches the main
 * screen through AppRun, opens an entry with fromMore, and acts through dialogs and list rows. It
 * then checks the screen texts, the ProductDao store on the device, the printed lines or the
 * server's JSON. The server, the default EventBus, SpUtils preferences and the product store are
 * shared across tests, and AppRun moves the clock, so results of async work are awaited with
 * waitUntil instead of asserted at once.
 */
package com.belmero.czb.hd.product;

import static com.belmero.czb.hd.AppRun.http;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belmero.czb.hd.AppRun;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.TenantConfig;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.inventory.activity.InventoryDocNetDetailActivity;
import com.belmero.czb.hd.inventory.activity.TenantProfitSaleDetailActivtiy;
import com.belmero.czb.hd.inventory.activity.TenantProfitSupplyDetailActivtiy;
import com.belmero.czb.hd.login.activity.EmployeeLoginActivity;
import com.belmero.czb.hd.main.MainActivity;
import com.belmero.czb.hd.product.activity.ProductDragActivity;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.util.SpUtils;
import com.sunmi.peripheral.printer.InnerPrinterManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** Products, categories, stock query, stock count, gain/loss documents and profit, from 更多. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class ProductJobsTest {

  /**
   * Starts the backend once before any test of the class; every test then talks to the same server
   * through AppRun and the http helper.
   */
  @BeforeClass
  public static void server() {
    AppRun.startServer();
  }

  /** The screens of an earlier test stay subscribed to the process-wide bus: let them go. */
  @org.junit.After
  public void unsubscribe() throws ReflectiveOperationException {
    // The default EventBus lives for the whole process, so without this step an activity from an
    // earlier test would still receive events posted by the next one.
    org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
    // typesBySubscriber is EventBus's private map keyed by registered subscriber; it is read by
    // reflection because the bus offers no public list of subscribers.
    java.lang.reflect.Field f = bus.getClass().getDeclaredField("typesBySubscriber");
    f.setAccessible(true);
    // The keys are copied into a new list first, because unregister removes entries from the same
    // map and iterating it directly would fail.
    for (Object subscriber : new ArrayList<>(((java.util.Map<?, ?>) f.get(bus)).keySet())) bus.unregister(subscriber);
  }

  // ---- jobs ----

  @Test
  public void productsAddEditCostPriceAndDelete() {
    // Every product test starts here: main screen, then the 更多 entry item_priceAtM, which opens
    // the product list whose rows hold 苹果 and 香蕉 from the server's seed data.
    Activity a = fromMore(AppRun.startToMain(false), R.id.item_priceAtM);
    assertTrue(list(a).containsAll(List.of("苹果", "香蕉")));

    // a product by the piece, after the name left empty is refused
    View add = openAdd(a);
    // Saving with no name must be refused with a toast; openAdd reset the toasts, so the text read
    // here can only come from this save.
    AppRun.click(add, R.id.save_text_view);
    assertEquals("请填写商品名称", toast());
    // The product name goes into barcode_input and the package weight 5 into name_input, as the
    // later getPackageWeight of 5.0 confirms.
    AppRun.type(add, R.id.barcode_input, "葡萄");
    ((RadioGroup) add.findViewById(R.id.radio_group)).check(R.id.secondary_center_radio_button);
    AppRun.type(add, R.id.name_input, "5");
    AppRun.click(add, R.id.save_text_view);
    // Waits for the list to reload with the new row rather than asserting at once, since the save
    // goes to the server asynchronously.
    AppRun.waitUntil(() -> list(a).contains("葡萄"), 5000);
    // and one by weight
    add = openAdd(a);
    AppRun.type(add, R.id.barcode_input, "西瓜");
    ((RadioGroup) add.findViewById(R.id.radio_group)).check(R.id.primary_center_radio_button);
    AppRun.click(add, R.id.save_text_view);
    AppRun.waitUntil(() -> list(a).contains("西瓜"), 5000);
    // The secondary radio button (按件) stores supplyMode 2 and the primary one (称重) stores 1, as
    // these asserts pin down for 葡萄 and 西瓜.
    assertEquals(2, (int) product("葡萄").getSupplyMode());
    assertEquals(5.0, product("葡萄").getPackageWeight(), 0);
    assertEquals(1, (int) product("西瓜").getSupplyMode());
    assertTrue(list(a).containsAll(List.of("按件", "称重")));
    // The category row now counts 4 products: 苹果, 香蕉, 葡萄 and 西瓜.
    AppRun.waitUntil(() -> AppRun.texts(a.getWindow().getDecorView()).contains("水果 4"), 5000);

    // edit: the name, the stock limits and the cost price
    AppRun.advance(1000);
    // Opening the edit dialog is awaited until its name field shows 葡萄, so the edits below do not
    // land on a dialog still loading the product.
    AppRun.click(row(a, "葡萄"), R.id.product_detailBtn);
    AppRun.waitUntil(() -> frag(a, "ProductEditDialogFragment") != null
        && "葡萄".equals(((TextView) dialog(a, "ProductEditDialogFragment").findViewById(R.id.barcode_input)).getText().toString()), 5000);
    View edit = dialog(a, "ProductEditDialogFragment");
    // The cost price is edited through its own MaterialDialog; it has to close before the main
    // edit dialog is saved.
    AppRun.click(edit, R.id.edit_cost_clear_text);
    MaterialDialog cost = (MaterialDialog) ShadowDialog.getLatestDialog();
    ((TextView) cost.findViewById(R.id.caption_edit_text)).setText("3.5");
    positive(cost);
    AppRun.waitUntil(() -> !cost.isShowing(), 5000);
    AppRun.type(edit, R.id.barcode_input, "红葡萄");
    // price_input and count_input set the upper and lower stock limits, which the store reports as
    // maxInventoryCount 100 and minInventoryCount 5.
    AppRun.type(edit, R.id.price_input, "100");
    AppRun.type(edit, R.id.count_input, "5");
    AppRun.click(edit, R.id.save_text_view);
    // the list reloads from the server; the store gets the edit by the server's sync push
    AppRun.waitUntil(() -> list(a).contains("红葡萄")
        && ProductDao.create().findAll().stream().anyMatch(p -> "红葡萄".equals(p.getProductName())), 5000);
    Product grape = product("红葡萄");
    assertEquals(3.5, grape.getCostPrice(), 0);
    assertEquals(100, (int) grape.getMaxInventoryCount());
    assertEquals(5, (int) grape.getMinInventoryCount());

    // delete after the confirmation
    row(a, "西瓜").performLongClick();
    // A long click on a row does not delete at once; it shows a confirm dialog naming the product
    // with its code, here 西瓜(0005).
    MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("是否删除[西瓜(0005)]的商品？"));
    positive(confirm);
    AppRun.waitUntil(() -> !list(a).contains("西瓜"), 5000);
    // After the delete the category count falls from 4 to 3.
    AppRun.waitUntil(() -> AppRun.texts(a.getWindow().getDecorView()).contains("水果 3"), 5000);
    // the backend's push takes it off this device's products too (what the cashier's grid shows)
    AppRun.waitUntil(() -> ProductDao.create().findAll().stream().noneMatch(p -> "西瓜".equals(p.getProductName())), 8000);
  }

  /**
   * Covers the product's packaging material, the split rule from the advanced info dialog, and
   * drag reordering inside a category.
   */
  @Test
  public void productPackagingAdvancedInfoAndReorder() {
    Activity a = fromMore(AppRun.startToMain(false), R.id.item_priceAtM);
    View add = openAdd(a);
    AppRun.type(add, R.id.barcode_input, "橙子");
    ((RadioGroup) add.findViewById(R.id.radio_group)).check(R.id.secondary_center_radio_button);

    // packaging material: a new one, chosen from the list
    AppRun.click(add, R.id.barcode_clear_text);
    // The packaging and advanced dialogs are child fragments of the add dialog, so they are looked
    // up through its child fragment manager.
    View pack = childDialog(a, "ProductAddDialogFragment", "ProductPackageDialogFragment");
    AppRun.click(pack, R.id.add_button);
    MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
    positive(name);
    // An empty packaging name is refused with a toast and the name dialog stays usable for a
    // second try.
    assertEquals("包装材料名称不能为空", toast());
    name.getInputEditText().setText("纸箱");
    positive(name);
    RecyclerView packages = pack.findViewById(R.id.package_list);
    AppRun.waitUntil(() -> texts(packages).contains("纸箱"), 5000);
    tap(rowOf(packages, "纸箱"));
    // Tapping a packaging row picks it: the add dialog then shows its name in barcode_clear_text.
    assertEquals("纸箱", ((TextView) add.findViewById(R.id.barcode_clear_text)).getText().toString());

    // advanced info: split into 6 small pieces
    AppRun.click(add, R.id.advanced_attribute_text_view);
    View adv = childDialog(a, "ProductAddDialogFragment", "ProductInfoAdvDialogFragment");
    ((android.widget.CheckBox) adv.findViewById(R.id.split_check_box)).setChecked(true);
    AppRun.click(adv, R.id.btn_add);
    // Checking split without choosing a unit is refused; picking the package unit and a spec of 6
    // then gives the title 1大件 = 6小件.
    assertEquals("请选择拆分规则", toast());
    ((RadioGroup) adv.findViewById(R.id.granules_unit_radio_group)).check(R.id.granules_unit_package_radio_button);
    AppRun.type(adv, R.id.unpack_spec_edit_text, "6");
    AppRun.click(adv, R.id.btn_add);
    assertEquals("拆分小件: 1大件 = 6小件", ((TextView) add.findViewById(R.id.title_text)).getText().toString());
    AppRun.click(add, R.id.save_text_view);
    AppRun.waitUntil(() -> list(a).contains("橙子"), 5000);
    Product orange = product("橙子");
    assertTrue(orange.getEnableUnpack());
    assertEquals(6.0, orange.getUnpackSpec(), 0);
    // The saved product links its packaging through the productPackageToOne relation, so the name
    // is read from that target.
    assertEquals("纸箱", orange.productPackageToOne.getTarget().getProductPackageName());

    // reorder: 橙子 dragged from the end to the top of 水果
    AppRun.click(a.getWindow().getDecorView(), R.id.drag_view);
    ProductDragActivity drag = (ProductDragActivity) AppRun.follow();
    RecyclerView products = drag.findViewById(R.id.rv_sale_data);
    AppRun.waitUntil(() -> texts(products).contains("橙子"), 5000);
    // 橙子 is the third row (index 2) of 水果, after 苹果 and 香蕉; it is dragged to index 0.
    dragRow(products, 2, 0);
    AppRun.settle();
    AppRun.waitUntil(() -> names("11").indexOf("橙子") == 0, 5000);
    // Category 11 holds the fruit, so the server's order for it becomes 橙子, 苹果, 香蕉.
    assertEquals(List.of("橙子", "苹果", "香蕉"), names("11"));
    // and the push brings the new order to this device's products
    AppRun.waitUntil(() -> product("橙子").getPx() != null && product("苹果").getPx() != null && product("橙子").getPx() < product("苹果").getPx(), 8000);
  }

  /** 图片: the add dialog's picker → its camera button → a picture taken (by a stand-in camera app) and cropped → uploaded with the product. */
  @Test
  public void productImageTakenAndUploaded() throws Exception {
    // Covers the image path from the add dialog's picker through a camera capture to the upload
    // that goes with the product.
    Activity a = fromMore(AppRun.startToMain(false), R.id.item_priceAtM);
    android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
    camera.activityInfo = new android.content.pm.ActivityInfo();
    camera.activityInfo.packageName = "com.example.camera";
    camera.activityInfo.name = "com.example.camera.Capture";
    // Registers an activity for ACTION_IMAGE_CAPTURE so that the picker finds a camera to start
    // when its camera button is used.
    org.robolectric.Shadows.shadowOf(a.getPackageManager())
        .addResolveInfoForIntent(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);

    View add = openAdd(a);
    AppRun.type(add, R.id.barcode_input, "葡萄");
    ((RadioGroup) add.findViewById(R.id.radio_group)).check(R.id.secondary_center_radio_button);
    AppRun.click(add, R.id.product_icon);
    AppRun.settle();
    tap(a.getWindow().getDecorView().findViewById(R.id.pic_iv));
    AppRun.advance(1000);
    // The product icon opens a chooser whose pic_iv starts ImgSelActivity for a result; that
    // started intent is taken from the shadow and checked by class name.
    org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult();
    assertEquals(com.by.lcyg.lib_img_sel.ui.ImgSelActivity.class.getName(), pick.intent.getComponent().getClassName());

    // the picker asks the camera app for a picture into its file; the camera writes it there
    Activity picker = org.robolectric.Robolectric.buildActivity(com.by.lcyg.lib_img_sel.ui.ImgSelActivity.class, pick.intent).setup().get();
    org.robolectric.shadows.ShadowActivity.IntentForResult shot = org.robolectric.Shadows.shadowOf(picker).getNextStartedActivityForResult();
    android.net.Uri out = shot.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    // The file is placed in the pictures directory under the last segment of the EXTRA_OUTPUT URI,
    // the same name the picker expects to read.
    java.io.File taken = new java.io.File(picker.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), out.getLastPathSegment());
    try (java.io.FileOutputStream o = new java.io.FileOutputStream(taken)) {
      // A 600 by 400 bitmap written as JPEG at quality 90 gives the picker a real image to crop.
      android.graphics.Bitmap.createBitmap(600, 400, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
    }
    // Delivering RESULT_OK for the camera request makes the picker finish, and its own result code
    // and intent are then handed back to the product screen.
    org.robolectric.Shadows.shadowOf(picker).receiveResult(shot.intent, Activity.RESULT_OK, new android.content.Intent());
    assertTrue(picker.isFinishing());
    org.robolectric.Shadows.shadowOf(a).receiveResult(pick.intent, org.robolectric.Shadows.shadowOf(picker).getResultCode(),
        org.robolectric.Shadows.shadowOf(picker).getResultIntent());
    AppRun.settle();

    AppRun.click(add, R.id.save_text_view);
    AppRun.waitUntil(() -> list(a).contains("葡萄"), 5000);
    String url = product("葡萄").getImageUrl();
    // The server stores the upload under /files/ of its base URL, and fetching that path must
    // return a non-empty body.
    assertTrue(url, url.startsWith(BackendServer.baseUrl() + "/files/"));
    assertTrue(http("GET", url.substring(BackendServer.baseUrl().length()), null).length() > 0);
  }

  /**
   * The weight unit dialog must keep coming back until the shop picks a unit.
   */
  @Test
  public void measuringModeIsAskedUntilTheShopChoosesOne() {
    Activity main = AppRun.startToMain(false);
    TenantConfig unit = TenantConfigDao.getInstance().findByKey("PRODUCT_WEIGHT_UNIT");
    // PRODUCT_WEIGHT_UNIT set to 0 counts as no unit chosen, which makes the add dialog ask for
    // one.
    unit.setVal("0");
    TenantConfigDao.getInstance().saveConfig(unit);
    Activity a = fromMore(main, R.id.item_priceAtM);
    openAdd(a);
    DialogFragment ask = (DialogFragment) frag(a, "ProductAddDialogFragment").getChildFragmentManager()
        .findFragmentByTag("ProductWeightDialogFragment");
    MaterialDialog weight = (MaterialDialog) ask.getDialog();
    positive(weight);
    // Confirming without a choice leaves the dialog open; only a choice such as kg closes it.
    assertTrue(weight.isShowing());
    ((RadioGroup) weight.getCustomView().findViewById(R.id.weight_rgb)).check(R.id.weight_unit_kg);
    positive(weight);
    AppRun.waitUntil(() -> !weight.isShowing(), 5000);
    assertEquals("kg", com.belmero.czb.hd.util.AppHelper.getWeightUnit());
  }

  /**
   * Covers category add, rename, delete, reorder, and the cap from the shop config.
   */
  @Test
  public void categoriesAddEditDeleteWithinTheCap() {
    Activity main = AppRun.startToMain(false);
    // item_checkb opens the category list, which starts with 水果 and 蔬菜.
    Activity t = fromMore(main, R.id.item_checkb);
    AppRun.waitUntil(() -> list(t).contains("蔬菜"), 5000);

    AppRun.click(t.getWindow().getDecorView(), R.id.rl_category);
    MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
    positive(add);
    assertEquals("分类名称不能为空", toast());
    add.getInputEditText().setText("蔬菜");
    positive(add);
    // A name already in use, 蔬菜, is refused just like an empty one.
    assertEquals("分类名称已存在！", toast());
    add.getInputEditText().setText("干果");
    positive(add);
    AppRun.waitUntil(() -> list(t).contains("干果"), 5000);
    // The footer counts the categories: 水果, 蔬菜 and the new 干果 make 3; deleting 坚果 brings it back
    // to 2.
    assertEquals("分类: 3", ((TextView) t.findViewById(R.id.footer_text)).getText().toString());

    AppRun.click(row(t, "干果"), R.id.product_detailBtn);
    MaterialDialog edit = (MaterialDialog) ShadowDialog.getLatestDialog();
    edit.getInputEditText().setText("坚果");
    positive(edit);
    AppRun.waitUntil(() -> list(t).contains("坚果"), 5000);

    row(t, "坚果").performLongClick();
    positive((MaterialDialog) ShadowDialog.getLatestDialog());
    AppRun.waitUntil(() -> !list(t).contains("坚果"), 5000);
    assertEquals("分类: 2", ((TextView) t.findViewById(R.id.footer_text)).getText().toString());

    // reorder: 蔬菜 dragged above 水果, as the server then lists them
    assertTrue(list(t).indexOf("水果") < list(t).indexOf("蔬菜"));
    // 蔬菜 at index 1 moves to index 0; the outcome is checked in the server's listing, where 蔬菜
    // must now come before 水果.
    dragRow(t.findViewById(R.id.rv_sale_data), 1, 0);
    AppRun.waitUntil(() -> {
      String types = http("GET", "/api/tenant/product-types?pageIndex=1&pageSize=50", null);
      return types.indexOf("蔬菜") < types.indexOf("水果");
    }, 5000);
    t.finish();

    // the shop's config caps the categories at 2: a third is refused before the dialog
    TenantConfig cap = new TenantConfig();
    // MAX_PRODUCT_TYPE_COUNT of 2 equals the two categories left, so a third is refused.
    cap.setKey("MAX_PRODUCT_TYPE_COUNT");
    cap.setVal("2");
    TenantConfigDao.getInstance().saveConfig(cap);
    Activity capped = fromMore(main, R.id.item_checkb);
    AppRun.waitUntil(() -> list(capped).contains("蔬菜"), 5000);
    // The latest dialog is saved before the click; if it is still the latest afterwards, no add
    // dialog was opened, and only the toast showed.
    Dialog before = ShadowDialog.getLatestDialog();
    AppRun.advance(1000);
    AppRun.click(capped.getWindow().getDecorView(), R.id.rl_category);
    assertEquals("最多只能添加2个商品分类", toast());
    assertEquals(before, ShadowDialog.getLatestDialog());
  }

  /**
   * Stock query totals, the per-product stock limits, the stock filter, and blank limits for a
   * product without any.
   */
  @Test
  public void stockQueryListsStockAndFilters() {
    Activity q = fromMore(AppRun.startToMain(false), R.id.item_tableSale);
    AppRun.waitUntil(() -> list(q, R.id.rv_sale_data).contains("香蕉"), 5000);
    List<String> screen = AppRun.texts(q.getWindow().getDecorView());
    // 苹果 200斤 x 4.00 + 香蕉 15件 x 35.00
    assertTrue(screen.toString(), screen.containsAll(List.of("商品: 2", "件数: 35", "重量: 380斤", "金额: 1325.00")));
    assertTrue(list(q, R.id.rv_sale_data).containsAll(List.of("200斤", "15件", "800.00", "525.00")));
    // each product's stock limits (苹果 500斤/50斤 by weight, 香蕉 40件/5件 by the piece)
    assertTrue(list(q, R.id.rv_sale_data).toString(), list(q, R.id.rv_sale_data).containsAll(List.of("500斤", "50斤", "40件", "5件")));

    // 无库存 hides both in 水果, 有库存 brings them back; 蔬菜 lists 白菜
    AppRun.click(q.getWindow().getDecorView(), R.id.filter_text);
    clickPopupText(q, "无库存");
    // With 无库存 both stocked fruits drop out, leaving 商品: 0 and the empty-list message.
    AppRun.waitUntil(() -> AppRun.texts(q.getWindow().getDecorView()).contains("商品: 0"), 5000);
    assertTrue(AppRun.texts(q.getWindow().getDecorView()).contains("暂无库存数据"));
    AppRun.advance(1000);
    AppRun.click(q.getWindow().getDecorView(), R.id.filter_text);
    clickPopupText(q, "有库存");
    AppRun.waitUntil(() -> AppRun.texts(q.getWindow().getDecorView()).contains("商品: 2"), 5000);
    // 菠菜 has no stock limits: its limits stay blank
    http("POST", "/api/tenant/products", "{\"productName\":\"菠菜\",\"productTypeId\":\"12\",\"supplyMode\":2,\"inventoryCount\":8.0,\"enableFlag\":true}");
    tap(row(q, R.id.type_list, "蔬菜"));
    AppRun.waitUntil(() -> list(q, R.id.rv_sale_data).containsAll(List.of("白菜", "50件", "菠菜", "8件")), 5000);
    // A product without limits must not show the word null where its limits would be.
    assertFalse(list(q, R.id.rv_sale_data).toString(), list(q, R.id.rv_sale_data).toString().contains("null"));
  }

  /**
   * Stock count: a product never bought in is blocked, a count equal to stock is refused, and
   * submitting prints and updates the server.
   */
  @Test
  public void stockCountSubmitsAndPrints() {
    Activity main = AppRun.startToMain(false);
    // The count screen blocks products never supplied, so 苹果 and 香蕉 are given a last supply price
    // first; 白菜 is left out on purpose.
    supplied("苹果", "香蕉");
    // printMode 1 is set before the screen opens, and the submit is then expected to print.
    SpUtils.put("printMode", 1);
    Activity c = fromMore(main, R.id.item_tableCheck);
    AppRun.waitUntil(() -> list(c, R.id.item_list).contains("香蕉"), 5000);

    // 白菜 was never bought in: it can't be counted
    tap(row(c, R.id.checked_list, "蔬菜 1"));
    AppRun.waitUntil(() -> list(c, R.id.item_list).contains("白菜"), 5000);
    tap(row(c, R.id.item_list, "白菜"));
    assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[白菜]未进货 不能盘点"));
    ShadowDialog.getLatestDialog().dismiss();
    tap(row(c, R.id.checked_list, "水果 2"));
    AppRun.waitUntil(() -> list(c, R.id.item_list).contains("苹果"), 5000);

    count(c, "苹果", "190");
    View f = countDialog(c, "香蕉");
    AppRun.type(f, R.id.input_edit_text, "15");
    AppRun.click(f, R.id.confirm_btn);
    // 香蕉 stands at 15件, so a count of 15 is refused; 16 is accepted and the footer shows two
    // counted products.
    assertEquals("盘点件数与库存件数不能相同", toast());
    AppRun.type(f, R.id.input_edit_text, "16");
    AppRun.advance(1000);
    AppRun.click(f, R.id.confirm_btn);
    assertEquals("提交:2", ((TextView) c.findViewById(R.id.count_text)).getText().toString());

    // The printer record is cleared so the later check only sees lines printed by this submit.
    InnerPrinterManager.clearPrinted();
    AppRun.click(c.getWindow().getDecorView(), R.id.submit);
    positive((MaterialDialog) ShadowDialog.getLatestDialog());
    AppRun.waitUntil(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("盘点成功"), 5000);
    AppRun.waitUntil(() -> String.join("\n", InnerPrinterManager.getPrinted()).contains("香蕉"), 5000);
    // the server took the counted stock
    String stock = http("GET", "/api/tenant/products?pageIndex=1&pageSize=10&productTypeId=11&inventoryCount=", null);
    // Product type 11 on the server now holds 苹果 at 190 by weight and 香蕉 at 16 pieces.
    assertTrue(stock, stock.contains("\"inventoryWeight\":190") && stock.contains("\"inventoryCount\":16"));
  }

  /**
   * Gain/loss documents: two are made on the server, then the list totals, one document's detail
   * and its print are checked.
   */
  @Test
  public void gainLossDocumentsWithDetailAndPrint() {
    Activity main = AppRun.startToMain(false);
    // First document: 苹果 200→190 gives -10斤 x 4.00 = -40.00, 香蕉 15→16 gives +1件 x 35.00 = 35.00,
    // net -5.00.
    http("POST", "/api/tenant/inventories", "{\"productList\":[{\"productId\":\"31\",\"inventoryAfter\":190},"
        + "{\"productId\":\"32\",\"inventoryAfter\":16}]}");
    // Second document: 香蕉 16→18 gives +2件 x 35.00 = 70.00, so the two documents total 65.00.
    http("POST", "/api/tenant/inventories", "{\"productList\":[{\"productId\":\"32\",\"inventoryAfter\":18}]}");
    SpUtils.put("printMode", 1);
    Activity docs = fromMore(main, R.id.item_tableManage);
    AppRun.waitUntil(() -> AppRun.texts(docs.getWindow().getDecorView()).contains("单数: 2"), 5000);
    // -10斤 x 4.00 + 1件 x 35.00, then 2件 x 35.00
    assertTrue(AppRun.texts(docs.getWindow().getDecorView()).contains("盈亏金额: 65.00"));
    List<String> rows = list(docs);
    assertTrue(rows.toString(), rows.containsAll(List.of("-5.00", "70.00")));

    // The row with -5.00 is the first document; its detail shows the gain of 1件, the loss of 10斤
    // and both line amounts.
    tap(row(docs, "-5.00"));
    Activity detail = AppRun.follow();
    assertTrue(detail instanceof InventoryDocNetDetailActivity);
    AppRun.waitUntil(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("盈亏金额: -5.00"), 5000);
    List<String> shown = AppRun.texts(detail.getWindow().getDecorView());
    assertTrue(shown.toString(), shown.containsAll(List.of("盘盈: 1件", "盘亏: 10斤", "-40.00", "35.00")));
    InnerPrinterManager.clearPrinted();
    // share_button on the detail screen prints it, and the printed lines must name 苹果.
    AppRun.click(detail.getWindow().getDecorView(), R.id.share_button);
    AppRun.waitUntil(() -> String.join("\n", InnerPrinterManager.getPrinted()).contains("苹果"), 5000);
  }

  /**
   * Profit by sale and by supply: two sales and one expense, then the totals and both detail
   * screens.
   */
  @Test
  public void profitBySaleAndBySupply() {
    Activity main = AppRun.startToMain(false);
    // 苹果 20斤 for 130 (cost 20 x 4), 香蕉 1件 for 45 (cost 35); an expense of 50
    http("POST", "/api/tenant/sales", sale("31", "苹果", 2, 20, 6.5, 130));
    http("POST", "/api/tenant/sales", sale("32", "香蕉", 1, 12, 45, 45));
    // The expense is a ZC document of 50 paid in cash, recorded as -50 in the pay list.
    http("POST", "/api/tenant/sz-orders", "{\"documentType\":\"ZC\",\"szTypeId\":\"61\",\"payMoney\":50,\"payList\":[{\"payMode\":\"XJ\",\"money\":-50}]}");
    Activity p = fromMore(main, R.id.item_priceBack);
    AppRun.waitUntil(() -> AppRun.texts(p.getWindow().getDecorView()).contains("利润: 10.00"), 5000);
    assertTrue(AppRun.texts(p.getWindow().getDecorView()).containsAll(List.of("收入类: 60.00", "支出类: 50.00")));

    AppRun.advance(1000);
    tap(row(p, "销售"));
    Activity sales = AppRun.follow();
    assertTrue(sales instanceof TenantProfitSaleDetailActivtiy);
    // The sale detail lists each product's profit: 50.00 for 苹果 and 10.00 for 香蕉.
    AppRun.waitUntil(() -> list(sales).containsAll(List.of("50.00", "10.00")), 5000);
    AppRun.advance(20);
    assertTrue(AppRun.texts(sales.getWindow().getDecorView()).contains("50.00"));

    AppRun.advance(1000);
    tap(row(p, "支出"));
    Activity expense = AppRun.follow();
    assertTrue(expense instanceof TenantProfitSupplyDetailActivtiy);
    AppRun.waitUntil(() -> list(expense).contains("50.00"), 5000);
  }

  // ---- rules and error paths ----

  @Test
  /** 新增 in a shop without categories opens the add dialog (no type to preselect). */
  public void productAddOpensWithNoCategory() {
    // With both categories deleted on the server, the add button must still open the add dialog.
    Activity main = AppRun.startToMain(false);
    http("DELETE", "/api/tenant/product-types/11", null);
    http("DELETE", "/api/tenant/product-types/12", null);
    Activity a = fromMore(main, R.id.item_priceAtM);
    AppRun.advance(1000);
    AppRun.click(a.getWindow().getDecorView(), R.id.product_add_text);
    AppRun.settle();
    assertNotNull(frag(a, "ProductAddDialogFragment"));
  }

  /**
   * Only employee 0000 may open profit; here the login is as 0001 through the QR flow.
   */
  @Test
  public void profitIsForEmployee0000Only() {
    AppRun.startToMain(false);
    Activity employee = AppRun.open(EmployeeLoginActivity.class);
    AppRun.click(employee.getWindow().getDecorView(), R.id.btn_qr_login);
    // The QR ticket appears only once the login screen has asked the server for it.
    AppRun.waitUntil(() -> BackendServer.lastQrTicket() != null, 15000);
    BackendServer.confirmQrLogin(BackendServer.lastQrTicket(), "0001", "111111");
    AppRun.waitUntil(() -> {
      // The clock is moved 500 ms on each poll so the login screen's polling can see the confirmed
      // ticket and start the main screen.
      AppRun.advance(500);
      return AppRun.peekNext() != null;
    }, 20000);
    Activity main = AppRun.follow();
    assertTrue(main instanceof MainActivity);
    assertEquals("0001", SpUtils.getString("employeeCode"));
    showMore(main);
    AppRun.click(main.getWindow().getDecorView(), R.id.item_priceBack);
    // The profit entry shows a no-permission dialog, and peekNext returns null because no screen
    // was started.
    assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前用户无操作权限"));
    assertNull(AppRun.peekNext());
  }

  // ---- helpers ----

  /** Opens 更多 (the last entry of the main menu). */
  static void showMore(Activity main) {
    // Index -1 picks the last menu entry; the wait ends once 更多's entries, such as item_priceAtM,
    // are on screen.
    AppRun.menu(main, -1);
    AppRun.waitUntil(() -> main.findViewById(R.id.item_priceAtM) != null, 5000);
    AppRun.advance(20);
  }

  /** Opens 更多 and the screen of its entry. */
  static Activity fromMore(Activity main, int entry) {
    // The clock moves a second before the click; fromMore then follows the started activity and
    // settles it before it is returned.
    showMore(main);
    AppRun.advance(1000);
    AppRun.click(main.getWindow().getDecorView(), entry);
    Activity screen = AppRun.follow();
    assertNotNull(screen);
    AppRun.settle();
    return screen;
  }

  static View openAdd(Activity a) {
    AppRun.advance(1000);
    AppRun.click(a.getWindow().getDecorView(), R.id.addText);
    AppRun.settle();
    // Toasts are reset after the dialog opens, so toast() afterwards reports only toasts raised
    // inside that dialog.
    ShadowToast.reset();
    return dialog(a, "ProductAddDialogFragment");
  }

  static androidx.fragment.app.Fragment frag(Activity a, String tag) {
    return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
  }

  /** The view of the dialog fragment the screen shows under the tag (its class name). */
  static View dialog(Activity a, String tag) {
    // Fails with the tag as message if no fragment holds that tag; otherwise the dialog's decor
    // view is returned for finding and clicking views.
    DialogFragment f = (DialogFragment) frag(a, tag);
    assertNotNull(tag, f);
    return f.getDialog().getWindow().getDecorView();
  }

  static View childDialog(Activity a, String parent, String tag) {
    // Settling first lets a child dialog that a click just requested be attached before the child
    // fragment manager is searched.
    AppRun.settle();
    DialogFragment f = (DialogFragment) frag(a, parent).getChildFragmentManager().findFragmentByTag(tag);
    assertNotNull(tag, f);
    return f.getDialog().getWindow().getDecorView();
  }

  static String toast() {
    AppRun.settle();
    // Returns null when no toast was shown since the last reset; the toast view is taken to be a
    // TextView.
    return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
  }

  static void positive(MaterialDialog d) {
    AppRun.tap(d.getActionButton(DialogAction.POSITIVE));
  }

  /** The texts of every row of the screen's list, scrolled through. */
  static List<String> list(Activity a) {
    return list(a, R.id.rv_sale_data);
  }

  static List<String> list(Activity a, int listId) {
    return texts(a.findViewById(listId));
  }

  /** The texts of every row of the list, each row bound as the list binds it. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  static List<String> texts(RecyclerView rv) {
    // Binds a fresh view holder for each adapter position instead of reading attached rows, so
    // rows off screen are included too.
    List<String> out = new ArrayList<>();
    // A short clock step lets a pending adapter update run before the rows are read.
    AppRun.advance(20);
    RecyclerView.Adapter adapter = rv.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(i));
      adapter.bindViewHolder(h, i);
      out.addAll(AppRun.texts(h.itemView));
    }
    return out;
  }


  static View row(Activity a, String text) {
    return row(a, R.id.rv_sale_data, text);
  }

  static View row(Activity a, int listId, String text) {
    return rowOf(a.findViewById(listId), text);
  }

  /** The row of the list that shows the text (its whole text for a one-text row). */
  static View rowOf(RecyclerView rv, String text) {
    AppRun.advance(20);
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      View row = AppRun.row(rv, i);
      // Matches a row that has the text as one of its texts, or whose texts joined by spaces equal
      // it, such as 蔬菜 and 1 for 蔬菜 1.
      if ((AppRun.texts(row).contains(text) || String.join(" ", AppRun.texts(row)).equals(text))) return row;
    }
    // The error lists every row's texts, which shows what the list held when no row matched.
    throw new AssertionError(text + " not in " + texts(rv));
  }

  /** A drag of the row by its handle, as ItemTouchHelper reports it: start, one move, end. */
  static void dragRow(RecyclerView rv, int from, int to) {
    com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter<?, ?> adapter =
        (com.belmero.czb.hd.core.base.ByBaseItemDraggableAdapter<?, ?>) rv.getAdapter();
    // A row that is not laid out has no view holder; AppRun.row is called for that position and
    // the lookup is tried again.
    RecyclerView.ViewHolder source = rv.findViewHolderForAdapterPosition(from);
    if (source == null) {
      AppRun.row(rv, from);
      source = rv.findViewHolderForAdapterPosition(from);
    }
    // The adapter's start, moving and end callbacks are called in the same order as during a real
    // drag, so its reorder and save logic runs as in use.
    adapter.onItemDragStart(source);
    RecyclerView.ViewHolder target = rv.findViewHolderForAdapterPosition(to);
    adapter.onItemDragMoving(source, target);
    adapter.onItemDragEnd(source);
  }

  /** Clicks the item of the popup shown over the screen. */
  static void clickPopupText(Activity a, String text) {
    AppRun.settle();
    View v = AppRun.withText(a.getWindow().getDecorView(), text);
    // Fails at once if the popup has no such text, instead of tapping null.
    if (v == null) throw new AssertionError("no popup shows " + text);
    tap(v);
    AppRun.advance(1000);
  }

  static void tap(View v) {
    AppRun.tap(v);
  }

  static Product product(String name) {
    // The first product in the device's store with that name wins; a missing one fails the test
    // with its name.
    for (Product p : ProductDao.create().findAll()) if (name.equals(p.getProductName())) return p;
    throw new AssertionError("no product " + name);
  }

  /** The product names of a category, in the order the server lists them. */
  static List<String> names(String typeId) {
    // pageSize 50 covers any category in these tests, and the names come from the data array in
    // the server's order.
    String json = http("GET", "/api/tenant/products?pageIndex=1&pageSize=50&productTypeId=" + typeId, null);
    List<String> out = new ArrayList<>();
    for (Product p : com.belmero.czb.hd.util.JsonUtils.toList(
        com.alibaba.fastjson.JSON.parseObject(json).get("data"), Product.class)) {
      out.add(p.getProductName());
    }
    return out;
  }

  /** Marks the products as bought in before, as the purchase screen leaves them on this device. */
  static void supplied(String... names) {
    for (String name : names) {
      Product p = product(name);
      // The last supply price is set to the cost price and the product is put back into the store.
      p.setLastSupplyPrice(p.getCostPrice());
      ProductDao.create().put(p);
    }
  }

  static View countDialog(Activity c, String name) {
    AppRun.advance(1000);
    tap(row(c, R.id.item_list, name));
    // Toasts are reset after the count dialog opens, so toast() reports only what its confirm
    // button raised.
    ShadowToast.reset();
    return dialog(c, "InventoryCheckFragment");
  }

  static void count(Activity c, String name, String counted) {
    View f = countDialog(c, name);
    AppRun.type(f, R.id.input_edit_text, counted);
    AppRun.click(f, R.id.confirm_btn);
  }

  static String sale(String product, String name, double count, double weight, double price, double money) {
    // Product 31 gets saleMode 1 and any other id gets 2; the whole sale money is paid in cash as
    // the single pay entry.
    return "{\"documentType\":\"XS\",\"productList\":[{\"productId\":\"" + product + "\",\"productName\":\"" + name
        + "\",\"saleMode\":" + (product.equals("31") ? 1 : 2) + ",\"productCount\":" + count + ",\"productWeight\":" + weight
        + ",\"productPrice\":" + price + ",\"saleMoney\":" + money + "}],\"payList\":[{\"payMode\":\"XJ\",\"money\":" + money + "}]}";
  }

}
