package app.di;

import com.melrinia.cashdesk.android.activity.enter.EnterActivity;
import com.melrinia.cashdesk.android.activity.main.MainActivity;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

/**
 * Activity-level injector: fills fields on the two activities and hands out the view-model and
 * fragment factories, all from the two components passed in.
 */
public final class HiltActivityComponent extends BaseComponent {

  /**
   * Self-reference handed to every fragment component this activity creates, so they share one
   * activity scope.
   */
  public final HiltActivityComponent activityImpl = this;

  public final AppComponent2 appComponent;

  /**
   * Despite the name, this is an AppComponent that supplies the repository and OkHttp providers
   * used below.
   */
  public final AppComponent activityComponent;

  public HiltActivityComponent(AppComponent2 appComponent,
      AppComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(MainActivity mainActivity) {
    // Each field gets whatever its provider returns at injection time; whether that is a shared or
    // a fresh instance depends on the provider's scoping.
    mainActivity.userContext = appComponent.userContext.get();
    mainActivity.contextStore = appComponent.contextStore.get();
    mainActivity.prefs = appComponent.preferencesProvider.get();
    // The field name and provider name differ; the assignment goes by the provider, so keep the
    // field type in step with notificationRepositoryProvider.
    mainActivity.settingsHelper = activityComponent.notificationRepositoryProvider.get();
    // Same mismatch as above: deviceHelper is filled from organizationRepositoryProvider.
    mainActivity.deviceHelper = activityComponent.organizationRepositoryProvider.get();
    mainActivity.okHttpClient = activityComponent.okHttpClientProvider.get();
  }

  @Override
  public final void injectEnterActivity(EnterActivity enterActivity) {
    // Enter activity needs only the context store and HTTP client, a subset of what the main
    // activity gets.
    enterActivity.contextStore = appComponent.contextStore.get();
    enterActivity.okHttpClient = activityComponent.okHttpClientProvider.get();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Class names of the view models this component can create.
    ImmutableMap<String, Boolean> map = ImmutableMap.<String, Boolean>builderWithExpectedSize(235)
        .put("p0.e", true).put("o0.c", true).put("y1.h", true).put("s6.d", true).put("c3.d", true)
        .put("t1.b", true).put("q8.g", true).put("x2.h", true).put("a2.h", true).put("s8.e", true).put("d9.f", true)
        .put("e8.c", true).put("p2.a", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio.NorleVioViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.a", true).put("l7.e", true)
        .put("g2.h", true).put("k2.d", true).put("w8.c", true).put("y8.d", true).put("x8.e", true).put("v8.d", true)
        .put("z8.d", true).put("v7.d", true).put("q7.g", true).put("a4.d", true).put("z3.d", true).put("b4.c", true)
        .put("g5.c", true).put("i6.w", true).put("x5.k", true).put("x5.p", true).put("r9.a", true).put("u1.f", true)
        .put("ga.b", true).put("s9.e", true).put("t9.b", true).put("a7.d", true).put("a9.e", true).put("s7.b", true)
        .put("r7.b", true).put("z.g", true).put("t7.b", true).put("k4.b", true).put("g4.b", true).put("a5.b", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel", true)
        .put("u.e", true).put("h0.g", true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.a", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel", true)
        .put("k3.c", true).put("p1.c", true).put("m7.c", true).put("u9.c", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.a", true)
        .put("r0.d", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.b", true)
        .put("s0.e", true).put("o8.d", true).put("h7.d", true).put("c4.c", true).put("y2.i", true).put("s4.b", true)
        .put("d4.n", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel", true)
        .put("n2.d", true).put("u2.b", true).put("v9.b", true).put("b3.d", true).put("v2.b", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.calretec.features.a", true).put("n7.d", true)
        .put("w4.d", true).put("com.melrinia.cashdesk.android.activity.main.ui.process.kkm.h", true).put("w9.b", true)
        .put("t4.d", true).put("n4.d", true).put("m4.f", true).put("v.c", true).put("r9.e", true).put("d7.d", true)
        .put("x0.f", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.a", true)
        .put("z0.d", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.b", true)
        .put("p8.g", true).put("x3.m", true).put("h5.d", true).put("t6.h", true).put("i2.g", true).put("l2.i", true)
        .put("k8.b", true).put("r.h", true).put("w2.h", true).put("z4.f", true).put("b5.c", true).put("d5.d", true)
        .put("k0.u", true).put("a3.d", true).put("z7.d", true).put("d6.d", true).put("y7.g", true).put("x9.e", true)
        .put("z5.n", true).put("o3.g", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.a", true).put("x4.e", true)
        .put("a0.d", true).put("e1.g", true).put("d1.e", true).put("i3.d", true).put("j3.k", true).put("l3.f", true)
        .put("j4.f", true).put("h4.c", true).put("l4.f", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.a", true).put("u3.d", true)
        .put("t3.d", true).put("i5.c", true).put("j5.c", true).put("k5.c", true).put("l5.c", true).put("c6.j", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.c", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.map.d", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.a", true).put("v3.i", true)
        .put("u4.j", true).put("b7.c", true).put("h2.d", true).put("j2.f", true).put("x.f", true).put("e3.f", true)
        .put("t5.k", true).put("i6.c0", true).put("y9.c", true).put("e7.e", true).put("z9.d", true).put("c0.e", true)
        .put("f6.k", true).put("g6.l", true).put("f7.e", true).put("h6.g", true).put("c7.c", true).put("ba.e", true)
        .put("aa.f", true).put("ca.d", true).put("m3.d", true).put("da.c", true).put("r8.g", true).put("u6.g", true)
        .put("j6.d", true).put("y.f", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.a", true)
        .put("h1.d", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.c", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.a", true)
        .put("f1.f", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.a", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.a", true)
        .put("n1.g", true).put("e4.e", true).put("w6.d", true).put("x6.g", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel", true)
        .put("p4.h", true).put("b8.k", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.send.a", true)
        .put("o6.e", true).put("n6.t", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.a", true)
        .put("q6.l0", true).put("l6.d", true).put("k6.i", true).put("y6.g", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel", true)
        .put("e0.g", true).put("d0.e", true).put("p3.e", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel", true).put("q2.c", true)
        .put("r4.b", true).put("d3.d", true).put("c8.f", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.EvveVexViewModel", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.reports.s", true).put("b0.g", true).put("n5.d", true)
        .put("o5.e", true).put("e6.j", true).put("y5.n", true).put("u5.m", true).put("fa.e", true).put("y3.c", true)
        .put("o7.f", true).put("p7.s", true).put("i7.d", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel", true).put("j7.m", true)
        .put("t8.f", true).put("u8.e", true).put("x7.d", true).put("c5.f", true).put("w7.c", true).put("b9.d", true)
        .put("p5.f", true).put("s.j", true).put("com.melrinia.cashdesk.android.activity.enter.ui.evnevex.a", true)
        .put("d8.d", true).put("f0.d", true).put("g7.g", true).put("g7.i", true).put("m2.g", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.b", true)
        .put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.a", true)
        .put("w1.d", true).put("x1.o", true).put("s1.e", true).put("ea.e", true).put("ha.e", true).put("q5.e", true)
        .put("r5.e", true).put("f2.c", true).put("c9.g", true).put("g3.e", true).put("s5.e", true).put("y4.f", true)
        .put("k7.d", true).put("i0.g", true).put("e9.d", true).put("o4.i", true).put("f9.h", true).build();
    // The key map says which view-model class names this factory can build; ViewModelCBuilder does
    // the building from the same two components. A class left out of the map is not created
    // through this factory, so adding a view model means adding its class name here as well.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(map), new ViewModelCBuilder(appComponent, activityComponent));
  }

  @Override
  public final FragmentComponentImpl fragmentComponentBuilder() {
    // Passing activityImpl lets fragment-level bindings reach this activity component.
    return new FragmentComponentImpl(appComponent, activityComponent, activityImpl);
  }

  /**
   * Holds a single constant, 0, with no other members.
   */
  public static final class Defaults {
    public static final int initialValue = 0;
  }
}
