package com.melrinia.cashdesk.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.AdditionalSettingItemBinding;
import app.binding2.AgreementBinding;
import app.binding2.AlcoholCategoriesBinding;
import app.binding2.AnalogGoodItemBinding;
import app.binding2.BoxOrderItemBinding2;
import app.binding2.CardTextBinding;
import app.binding2.CashAmountBinding;
import app.binding2.CheckBoxBinding2;
import app.binding2.DisplacementDocumentBinding3;
import app.binding2.DocumentEditBinding;
import app.binding2.DocumentsListBinding;
import app.binding2.EmployeeCardBinding;
import app.binding2.EmptyListBinding;
import binding.FirstPinInputBinding;
import app.binding2.FragmentRemoveInvalidItemsBinding;
import app.binding2.FragmentScanLorreRenBinding;
import app.binding2.FragmentSearchOrdersBinding;
import app.binding2.FragmentTerminalsBinding;
import app.binding2.FragmentUnassignedOrdersBinding;
import app.binding2.IconStatusBinding;
import app.binding2.ItemEditBinding;
import app.binding2.ItemEditBinding2;
import app.binding2.ItemLayoutAnalogueBinding;
import app.binding2.ItemListBinding;
import app.binding2.ItemListBinding5;
import app.binding2.ItemTitleBinding;
import app.binding2.ListBinding;
import app.binding2.ListBinding2;
import app.binding2.ListItemBinding;
import app.binding2.ListScreenBinding4;
import app.binding2.MarkInputBinding;
import app.binding2.NomenclatureListBinding2;
import app.binding2.PagerBinding;
import app.binding2.ParamsScreenBinding;
import app.binding2.PinEntryBinding;
import app.binding2.PinSetupBinding;
import app.binding2.PinSetupFormBinding;
import app.binding2.ProfileBinding;
import app.binding2.ReceiptBinding;
import app.binding2.ReceiptItemBinding4;
import app.binding2.ReceiptTypeBindingImpl;
import app.binding2.RecipeItemBindingImpl;
import app.binding2.RecyclerListBinding;
import app.binding2.EvveVexBinding2;
import app.binding2.ReportsFragmentBinding;
import app.binding2.ReportsFragmentBinding2;
import app.binding2.ReportsFragmentBindingImpl;
import app.binding2.LorreRenBinding;
import app.binding2.LorreRenOrdersBinding;
import app.binding2.ScanPreviewBinding3;
import app.binding2.ScanResultBinding;
import app.binding2.ScannerBinding2;
import app.binding2.SearchListBinding;
import app.binding2.SimpleTextBinding;
import app.binding2.SingleTextBindingImpl;
import app.binding2.SortableListBinding;
import app.binding2.TextInputFormBinding;
import app.binding2.EvneVexBinding;
import app.binding2.EvneVexListBinding2;
import app.binding2.EvneVexListBinding3;
import app.binding2.UnitNomenclatureBinding;
import app.binding2.UtmFormBinding;
import app.binding2.WorkplaceFormBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Maps layout indexes to generated ViewDataBinding subclasses. Each index stands for one layout
 * name. Several resource-qualifier variants of that layout can share the index, and the view's tag
 * tells them apart.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout indexes 201-250, picking the layout variant by the view's tag.
    public static ViewDataBinding createBindingForLayouts201To250(DataBindingComponent component, View view, int layoutIndex, Object tag) {
        // An index outside 201-250 falls through to the default and returns null. It does not
        // throw, so the caller can try another range or treat the layout as unbound. For an index
        // inside the range, a tag that matches no variant throws IllegalArgumentException. A null
        // tag also throws, because every check calls equals on the literal and never on the tag.
        switch (layoutIndex) {
            case 201:
                // Each single-variant index accepts exactly one tag and rejects everything else.
                // This catches a view inflated from a layout that does not match the index.
                if (!"layout/fragment_recipe_enter_0".equals(tag)) {
                    String message = "The tag for fragment_recipe_enter is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new RecipeItemBindingImpl(view, component);
            case 202:
                // Three variants share index 202: default, sw720dp and sw720dp-land. Each gets its
                // own binding class, because the view sets differ by configuration. The last
                // variant is checked negatively, so any unknown tag ends in the exception.
                if ("layout-sw720dp/fragment_registration_0".equals(tag)) {
                    return new PinEntryBinding(view, component);
                }
                if ("layout/fragment_registration_0".equals(tag)) {
                    return new PinSetupFormBinding(view, component);
                }
                if (!"layout-sw720dp-land/fragment_registration_0".equals(tag)) {
                    String message = "The tag for fragment_registration is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new PinSetupBinding(view, component);
            case 203:
                if (!"layout/fragment_related_goods_0".equals(tag)) {
                    String message = "The tag for fragment_related_goods is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new NomenclatureListBinding2(view, component);
            case 204:
                if (!"layout/fragment_remove_invalid_items_0".equals(tag)) {
                    String message = "The tag for fragment_remove_invalid_items is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentRemoveInvalidItemsBinding(view, component);
            case 205:
                if (!"layout/fragment_remove_mark_codes_0".equals(tag)) {
                    String message = "The tag for fragment_remove_mark_codes is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new EvveVexBinding2(view, component);
            case 206:
                // This follows the same three-variant pattern as index 202. Adding a qualifier
                // folder for this layout requires a new equals branch before the final check, or
                // that variant will throw.
                if ("layout-sw720dp/fragment_reports_0".equals(tag)) {
                    return new ReportsFragmentBinding2(view, component);
                }
                if ("layout/fragment_reports_0".equals(tag)) {
                    return new ReportsFragmentBinding(view, component);
                }
                if (!"layout-sw720dp-land/fragment_reports_0".equals(tag)) {
                    String message = "The tag for fragment_reports is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ReportsFragmentBindingImpl(view, component);
            case 207:
                // Three variants map to three unrelated-looking binding classes. The tag alone
                // decides which class is built.
                if ("layout-sw720dp/fragment_reset_password_0".equals(tag)) {
                    return new ReceiptBinding(view, component);
                }
                if ("layout/fragment_reset_password_0".equals(tag)) {
                    return new ScanResultBinding(view, component);
                }
                if (!"layout-sw720dp-land/fragment_reset_password_0".equals(tag)) {
                    String message = "The tag for fragment_reset_password is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new TextInputFormBinding(view, component);
            case 208:
                if (!"layout/fragment_retail_oism_check_0".equals(tag)) {
                    String message = "The tag for fragment_retail_oism_check is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ReceiptTypeBindingImpl(view, component);
            case 209:
                if (!"layout/fragment_route_sheet_0".equals(tag)) {
                    String message = "The tag for fragment_route_sheet is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new LorreRenOrdersBinding(view, component);
            case 210:
                if (!"layout/fragment_route_sheets_0".equals(tag)) {
                    String message = "The tag for fragment_route_sheets is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new LorreRenBinding(view, component);
            case 211:
                if (!"layout/fragment_sales_0".equals(tag)) {
                    String message = "The tag for fragment_sales is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new SortableListBinding(view, component);
            case 212:
                if (!"layout/fragment_sales_group_filter_fragment_0".equals(tag)) {
                    String message = "The tag for fragment_sales_group_filter_fragment is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new EmptyListBinding(view, component);
            case 213:
                if (!"layout/fragment_scan_add_device_0".equals(tag)) {
                    String message = "The tag for fragment_scan_add_device is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ScanPreviewBinding3(view, component);
            case 214:
                if (!"layout/fragment_scan_barcode_0".equals(tag)) {
                    String message = "The tag for fragment_scan_barcode is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ScannerBinding2(view, component);
            case 215:
                if (!"layout/fragment_scan_route_sheet_0".equals(tag)) {
                    String message = "The tag for fragment_scan_route_sheet is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentScanLorreRenBinding(view, component);
            case 216:
                if (!"layout/fragment_scanner_connection_0".equals(tag)) {
                    String message = "The tag for fragment_scanner_connection is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemListBinding5(view, component);
            case 217:
                if (!"layout/fragment_scanner_image_step_0".equals(tag)) {
                    String message = "The tag for fragment_scanner_image_step is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemEditBinding2(view, component);
            case 218:
                if (!"layout/fragment_search_orders_0".equals(tag)) {
                    String message = "The tag for fragment_search_orders is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentSearchOrdersBinding(view, component);
            case 219:
                // fragment_settings has four variants, including sw720dp-port. The order of the
                // checks does not matter, because each tag matches exactly one literal.
                if ("layout-sw720dp/fragment_settings_0".equals(tag)) {
                    return new ListBinding(view, component);
                }
                if ("layout-sw720dp-port/fragment_settings_0".equals(tag)) {
                    return new ListItemBinding(view, component);
                }
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new ItemListBinding(view, component);
                }
                if (!"layout-sw720dp-land/fragment_settings_0".equals(tag)) {
                    String message = "The tag for fragment_settings is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new RecyclerListBinding(view, component);
            case 220:
                if (!"layout/fragment_statistics_0".equals(tag)) {
                    String message = "The tag for fragment_statistics is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new PagerBinding(view, component);
            case 221:
                if (!"layout/fragment_strong_alcohol_opening_fragment_0".equals(tag)) {
                    String message = "The tag for fragment_strong_alcohol_opening_fragment is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new MarkInputBinding(view, component);
            case 222:
                if (!"layout/fragment_supply_box_0".equals(tag)) {
                    String message = "The tag for fragment_supply_box is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new DocumentEditBinding(view, component);
            case 223:
                if (!"layout/fragment_supply_document_0".equals(tag)) {
                    String message = "The tag for fragment_supply_document is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemEditBinding(view, component);
            case 224:
                if (!"layout/fragment_supply_documents_0".equals(tag)) {
                    String message = "The tag for fragment_supply_documents is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new DocumentsListBinding(view, component);
            case 225:
                if (!"layout/fragment_tare_opening_0".equals(tag)) {
                    String message = "The tag for fragment_tare_opening is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new AlcoholCategoriesBinding(view, component);
            case 226:
                if (!"layout/fragment_terminals_0".equals(tag)) {
                    String message = "The tag for fragment_terminals is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentTerminalsBinding(view, component);
            case 227:
                if (!"layout/fragment_terminals_add_0".equals(tag)) {
                    String message = "The tag for fragment_terminals_add is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ParamsScreenBinding(view, component);
            case 228:
                // fragment_trade_objects uses a port variant and has no land variant. A landscape
                // sw720dp tag would throw here.
                if ("layout-sw720dp/fragment_trade_objects_0".equals(tag)) {
                    return new EvneVexListBinding3(view, component);
                }
                if ("layout/fragment_trade_objects_0".equals(tag)) {
                    return new EvneVexListBinding2(view, component);
                }
                if (!"layout-sw720dp-port/fragment_trade_objects_0".equals(tag)) {
                    String message = "The tag for fragment_trade_objects is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new EvneVexBinding(view, component);
            case 229:
                if (!"layout/fragment_trade_objects_management_0".equals(tag)) {
                    String message = "The tag for fragment_trade_objects_management is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ListScreenBinding4(view, component);
            case 230:
                if (!"layout/fragment_unassigned_orders_0".equals(tag)) {
                    String message = "The tag for fragment_unassigned_orders is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new FragmentUnassignedOrdersBinding(view, component);
            case 231:
                if (!"layout/fragment_user_profile_0".equals(tag)) {
                    String message = "The tag for fragment_user_profile is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ProfileBinding(view, component);
            case 232:
                // The default variant is checked first here, unlike the other multi-variant cases.
                // This has no effect, because the tags are mutually exclusive.
                if ("layout/fragment_users_0".equals(tag)) {
                    return new ListBinding2(view, component);
                }
                if ("layout-sw720dp-land/fragment_users_0".equals(tag)) {
                    return new AgreementBinding(view, component);
                }
                if (!"layout-sw720dp/fragment_users_0".equals(tag)) {
                    String message = "The tag for fragment_users is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new SearchListBinding(view, component);
            case 233:
                if (!"layout/fragment_utm_0".equals(tag)) {
                    String message = "The tag for fragment_utm is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new UtmFormBinding(view, component);
            case 234:
                // This literal has to match the layout file name exactly as spelled, or every
                // inflation of it will throw.
                if (!"layout/fragment_without_change_payment_retal_cash_0".equals(tag)) {
                    String message = "The tag for fragment_without_change_payment_retal_cash is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new CashAmountBinding(view, component);
            case 235:
                // As at index 234, the name must match the resource file as spelled.
                if (!"layout/fragment_worklace_0".equals(tag)) {
                    String message = "The tag for fragment_worklace is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new WorkplaceFormBinding(view, component);
            case 236:
                {
                    // Cases that build the binding inline use the same tag guard before any view
                    // lookup. A mismatched layout is then rejected before the casts can fail with
                    // ClassCastException.
                    if (!"layout/include_first_pin_input_0".equals(tag)) {
                        String message = "The tag for include_first_pin_input is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
                    // Nothing here reads the tag of the binding's own root view, so 5 must equal
                    // the number of bound views in include_first_pin_input. It covers the
                    // container at slot 0 and four images at slots 1-4. Any other count shifts the
                    // casts below or goes out of bounds.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
                    ConstraintLayout container = (ConstraintLayout) bindings[0];
                    ImageView firstImage = (ImageView) bindings[1];
                    ImageView secondImage = (ImageView) bindings[2];
                    ImageView thirdImage = (ImageView) bindings[3];
                    ImageView fourthImage = (ImageView) bindings[4];
                    FirstPinInputBinding binding = new FirstPinInputBinding(component, view, container, firstImage, secondImage, thirdImage, fourthImage);
                    // -1L sets every bit of the dirty mask, so the first executePendingBindings
                    // pass re-evaluates all expressions.
                    binding.dirtyFlags = -1L;
                    // Tags are cleared once mapBindings has found the views. Any later tag lookup
                    // on these views then sees null, not the layout's binding marker.
                    binding.container.setTag(null);
                    binding.firstImage.setTag(null);
                    binding.secondImage.setTag(null);
                    binding.thirdImage.setTag(null);
                    binding.fourthImage.setTag(null);
                    // Registers this binding on the root view. A later lookup from the view
                    // returns this instance and does not inflate a new binding.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
            case 237:
                {
                    if (!"layout/include_second_pin_input_0".equals(tag)) {
                        String message = "The tag for include_second_pin_input is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
                    // This block has the same slot layout as case 236: container at 0 and images
                    // at 1-4. The two include layouts must stay structurally identical for the
                    // shared casts to hold.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
                    ConstraintLayout container = (ConstraintLayout) bindings[0];
                    ImageView firstImage = (ImageView) bindings[1];
                    ImageView secondImage = (ImageView) bindings[2];
                    ImageView thirdImage = (ImageView) bindings[3];
                    ImageView fourthImage = (ImageView) bindings[4];
                    IconStatusBinding binding = new IconStatusBinding(component, view, container, firstImage, secondImage, thirdImage, fourthImage);
                    binding.dirtyFlags = -1L;
                    binding.container.setTag(null);
                    binding.firstImage.setTag(null);
                    binding.secondImage.setTag(null);
                    binding.thirdImage.setTag(null);
                    binding.fourthImage.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
            case 238:
                if (!"layout/item_cz_check_0".equals(tag)) {
                    String message = "The tag for item_cz_check is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ReceiptItemBinding4(view, component);
            case 239:
                if (!"layout/item_employee_0".equals(tag)) {
                    String message = "The tag for item_employee is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new EmployeeCardBinding(view, component);
            case 240:
                if (!"layout/item_layout_add_box_item_0".equals(tag)) {
                    String message = "The tag for item_layout_add_box_item is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new SimpleTextBinding(view, component);
            case 241:
                if (!"layout/item_layout_additional_setting_0".equals(tag)) {
                    String message = "The tag for item_layout_additional_setting is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new AdditionalSettingItemBinding(view, component);
            case 242:
                if (!"layout/item_layout_analogue_0".equals(tag)) {
                    String message = "The tag for item_layout_analogue is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new ItemLayoutAnalogueBinding(view, component);
            case 243:
                if (!"layout/item_layout_bank_0".equals(tag)) {
                    String message = "The tag for item_layout_bank is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new CheckBoxBinding2(view, component);
            case 244:
                {
                    if (!"layout/item_layout_beer_opening_0".equals(tag)) {
                        String message = "The tag for item_layout_beer_opening is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
                    // This local is never read afterwards. The same static field is passed
                    // directly to mapBindings below.
                    Object viewsWithIds = UnitNomenclatureBinding.viewsWithIds;
                    // The viewsWithIds table supplies the id-only views that fill slots beyond the
                    // tagged ones. The view in slot 4 is fetched but not passed to the constructor
                    // or cleared. It is needed only so the 5-slot array is filled to the expected
                    // size.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, UnitNomenclatureBinding.viewsWithIds);
                    // The array order follows the layout's binding indexes, not constructor order.
                    // The image sits at slot 3, although it is the first constructor argument.
                    SimpleDraweeView image = (SimpleDraweeView) bindings[3];
                    ConstraintLayout container = (ConstraintLayout) bindings[0];
                    TextView firstText = (TextView) bindings[1];
                    TextView secondText = (TextView) bindings[2];
                    View extraView = (View) bindings[4];
                    UnitNomenclatureBinding binding = new UnitNomenclatureBinding(component, view, image, container, firstText, secondText);
                    binding.dirtyFlags = -1L;
                    // Only the four views handed to the binding have their tags cleared. Slot 4
                    // keeps whatever tag it had.
                    binding.image.setTag(null);
                    binding.container.setTag(null);
                    binding.firstText.setTag(null);
                    binding.secondText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
            case 245:
                if (!"layout/item_layout_box_0".equals(tag)) {
                    String message = "The tag for item_layout_box is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new BoxOrderItemBinding2(view, component);
            case 246:
                if (!"layout/item_layout_box_item_0".equals(tag)) {
                    String message = "The tag for item_layout_box_item is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new SingleTextBindingImpl(view, component);
            case 247:
                if (!"layout/item_layout_box_order_0".equals(tag)) {
                    String message = "The tag for item_layout_box_order is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new CardTextBinding(view, component);
            case 248:
                {
                    if (!"layout/item_layout_client_loyalty_card_0".equals(tag)) {
                        String message = "The tag for item_layout_client_loyalty_card is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
                    // The array has three slots: container at 0 and two texts at 1-2.
                    // ItemTitleBinding takes its arguments in a different order from the slots:
                    // view, texts, then container. The caller has to keep that order.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                    ConstraintLayout container = (ConstraintLayout) bindings[0];
                    TextView firstText = (TextView) bindings[1];
                    TextView secondText = (TextView) bindings[2];
                    ItemTitleBinding binding = new ItemTitleBinding(view, firstText, secondText, container, component);
                    binding.dirtyFlags = -1L;
                    binding.firstText.setTag(null);
                    binding.secondText.setTag(null);
                    binding.container.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
            case 249:
                if (!"layout/item_layout_composite_good_0".equals(tag)) {
                    String message = "The tag for item_layout_composite_good is invalid. Received: " + tag;
                    throw new IllegalArgumentException(message);
                }
                return new AnalogGoodItemBinding(view, component);
            case 250:
                {
                    if (!"layout/item_layout_displacement_0".equals(tag)) {
                        String message = "The tag for item_layout_displacement is invalid. Received: " + tag;
                        throw new IllegalArgumentException(message);
                    }
                    // This local is never read. The static table is passed straight to
                    // mapBindings.
                    Object viewsWithIds = DisplacementDocumentBinding3.viewsWithIds;
                    // The array has six slots. Texts come from slots 2, 4, 1 and 3 in that order,
                    // so "first" through "fourth" do not follow slot numbers. Slot 5 is an image
                    // cast here but not given to the binding, so it keeps its tag.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DisplacementDocumentBinding3.viewsWithIds);
                    ImageView image = (ImageView) bindings[5];
                    ConstraintLayout container = (ConstraintLayout) bindings[0];
                    TextView firstText = (TextView) bindings[2];
                    TextView secondText = (TextView) bindings[4];
                    TextView thirdText = (TextView) bindings[1];
                    TextView fourthText = (TextView) bindings[3];
                    DisplacementDocumentBinding3 binding = new DisplacementDocumentBinding3(component, view, container, firstText, secondText, thirdText, fourthText);
                    binding.dirtyFlags = -1L;
                    // As in the other hand-built cases, clearing the tags of every view handed to
                    // the binding keeps a later tag lookup from treating them as unbound layout
                    // roots.
                    binding.container.setTag(null);
                    binding.firstText.setTag(null);
                    binding.secondText.setTag(null);
                    binding.thirdText.setTag(null);
                    binding.fourthText.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
            default:
                return null;
        }
    }
}
