/*
 * Binds a create-organization form layout to a CreateOrganizationViewModel and to its formState
 * ViewState, in both directions. setState or setVariable stores the view model, sets a dirty bit
 * and requests a rebind, and onFieldChange turns property ids from the observed formState into
 * more dirty bits. executeBindings takes a snapshot of the bits, clears them, and reads only the
 * values whose masks are dirty. It then writes texts, error lines, an icon, visibilities and three
 * click listeners into the views. Seven inverse listeners carry user edits from the text views
 * back into formState setters. Every dirty-flag update happens under the binding's own lock.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.format.BindingAdapters;
import app.nav.organization.CreateOrganizationViewModel;
import app.nav.organization.ViewState;
import com.melrinia.cashdesk.android.activity.BR;
import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Two-way form for creating an organization: six inputs write back into formState, and the bound
 * ViewState drives texts, errors, icons and visibilities.
 */
public final class FragmentCreateOrganizationBindingSw720dpLandImpl extends FragmentCreateOrganizationBinding {
    /**
     * Each of the seven inverse listeners is built once in the constructor and attached as a text
     * watcher only during a full rebind. None keeps its own copy of the view model; each reads the
     * binding's state at the moment of the edit.
     */
    public final InverseBindingListener addressChangeListener;
    public final InverseBindingListener cityChangeListener;
    public final InverseBindingListener emailChangeListener;
    /**
     * Stays null until the first pass that sees a non-null state. After that the same object is
     * reused and only its value is replaced.
     */
    public FirstClickListener firstListener;
    public final InverseBindingListener nameChangeListener;
    public final InverseBindingListener noteChangeListener;
    public final InverseBindingListener phoneChangeListener;
    public SecondClickListener secondListener;
    public ThirdClickListener thirdListener;
    public final InverseBindingListener zipChangeListener;

    /**
     * Maps view ids to slots in the array that mapBindings fills. Here it holds only the title
     * entry, added by the static initializer below.
     */
    @Nullable
    public static final SparseIntArray bindingIds;
    /**
     * All bits set until invalidateAll narrows it to the full-rebind bit.
     */
    public long dirtyFlags = -1;

    /**
     * The three listeners are cached and only their value is swapped, so views keep the same
     * listener objects across rebinds.
     */
    public static final class FirstClickListener implements View.OnClickListener {
        /**
         * Assigned in executeBindings just before the listener is attached to a view, so onClick
         * always uses the state from the most recent state change. The shown code only ever
         * assigns it a non-null view model.
         */
        public CreateOrganizationViewModel value;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // This listener is attached to submitButton, so a tap on that button calls
            // onCreateClick with the tapped view.
            this.value.onCreateClick(view);
        }
    }

    public static final class SecondClickListener implements View.OnClickListener {
        public CreateOrganizationViewModel value;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // This listener is attached to scanIcon, so a tap on that icon calls onBackClick.
            this.value.onBackClick(view);
        }
    }

    public static final class ThirdClickListener implements View.OnClickListener {
        public CreateOrganizationViewModel value;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // This listener is attached to searchIcon, so a tap on that icon calls onCancelClick.
            this.value.onCancelClick(view);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        bindingIds = sparseIntArray;
        // Maps the title view into slot 21 even though it has no expression.
        sparseIntArray.put(R.id.title, 21);
    }

    /**
     * Entry point used at inflation. mapBindings walks the view tree once and fills the slot array
     * that the private constructor reads.
     */
    public FragmentCreateOrganizationBindingSw720dpLandImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Twenty-two slots: 0 is the root and 1 to 21 are the views cast below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, null, bindingIds));
    }

    private FragmentCreateOrganizationBindingSw720dpLandImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Each cast fixes the view type of one slot. If the layout placed a different class in a
        // slot, construction fails here with ClassCastException, before any listener exists.
        super(dataBindingComponent, view, (EditText) mapBindings[12], (EditText) mapBindings[14], (EditText) mapBindings[4],
                (EditText) mapBindings[16], (EditText) mapBindings[10], (EditText) mapBindings[18], (ImageView) mapBindings[7],
                (ImageView) mapBindings[1], (ImageView) mapBindings[2], (LinearLayout) mapBindings[6], (ProgressBar) mapBindings[19],
                (ProgressBar) mapBindings[5], (Button) mapBindings[20], (TextView) mapBindings[8], (TextInputLayout) mapBindings[11],
                (TextInputLayout) mapBindings[13], (TextInputLayout) mapBindings[3], (TextInputLayout) mapBindings[15],
                (TextInputLayout) mapBindings[9], (TextInputLayout) mapBindings[17]);
        ConstraintLayout titleLayout = (ConstraintLayout) mapBindings[21];
        // Each inverse listener copies its view's current text back into one formState property.
        // With no state or no formState, the edit is dropped.
        this.nameChangeListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                // getTextString reads the view's current text, so the value is the edit that fired
                // the watcher, not a value handed to the listener.
                String textString = TextViewBindingAdapter.getTextString(FragmentCreateOrganizationBindingSw720dpLandImpl.this.nameInput);
                // state is read when the edit happens, not captured earlier. After setState, the
                // next keystroke goes to the new view model.
                CreateOrganizationViewModel boundValue = FragmentCreateOrganizationBindingSw720dpLandImpl.this.state;
                if (boundValue != null) {
                    // getFormState is called on every edit, so a replaced formState gets later
                    // edits. With no formState the edit is dropped here and lives only in the
                    // view.
                    ViewState viewState = boundValue.getFormState();
                    if (viewState != null) {
                        // nameInput text becomes the caption. executeBindings writes caption back
                        // into nameInput when bit 12 (fieldId 22) or either of bits 0 and 1 is
                        // dirty.
                        viewState.setCaption(textString);
                    }
                }
            }
        };
        this.phoneChangeListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                // codeInput feeds body, which is written back to codeInput under mask 0x104003.
                String textString = TextViewBindingAdapter.getTextString(FragmentCreateOrganizationBindingSw720dpLandImpl.this.codeInput);
                CreateOrganizationViewModel boundValue = FragmentCreateOrganizationBindingSw720dpLandImpl.this.state;
                if (boundValue != null) {
                    ViewState viewState = boundValue.getFormState();
                    if (viewState != null) {
                        viewState.setBody(textString);
                    }
                }
            }
        };
        this.emailChangeListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                // priceInput feeds title, which is written back to priceInput under mask 0x100013.
                String textString = TextViewBindingAdapter.getTextString(FragmentCreateOrganizationBindingSw720dpLandImpl.this.priceInput);
                CreateOrganizationViewModel boundValue = FragmentCreateOrganizationBindingSw720dpLandImpl.this.state;
                if (boundValue != null) {
                    ViewState viewState = boundValue.getFormState();
                    if (viewState != null) {
                        viewState.setTitle(textString);
                    }
                }
            }
        };
        this.addressChangeListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                // quantityInput feeds footer, which is written back to quantityInput under mask
                // 0x110003.
                String textString = TextViewBindingAdapter.getTextString(FragmentCreateOrganizationBindingSw720dpLandImpl.this.quantityInput);
                CreateOrganizationViewModel boundValue = FragmentCreateOrganizationBindingSw720dpLandImpl.this.state;
                if (boundValue != null) {
                    ViewState viewState = boundValue.getFormState();
                    if (viewState != null) {
                        viewState.setFooter(textString);
                    }
                }
            }
        };
        this.cityChangeListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                // noteInput feeds detail, which is written back to noteInput under mask 0x100403.
                String textString = TextViewBindingAdapter.getTextString(FragmentCreateOrganizationBindingSw720dpLandImpl.this.noteInput);
                CreateOrganizationViewModel boundValue = FragmentCreateOrganizationBindingSw720dpLandImpl.this.state;
                if (boundValue != null) {
                    ViewState viewState = boundValue.getFormState();
                    if (viewState != null) {
                        viewState.setDetail(textString);
                    }
                }
            }
        };
        this.zipChangeListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                // searchInput feeds hint, which is written back to searchInput under mask
                // 0x140003.
                String textString = TextViewBindingAdapter.getTextString(FragmentCreateOrganizationBindingSw720dpLandImpl.this.searchInput);
                CreateOrganizationViewModel boundValue = FragmentCreateOrganizationBindingSw720dpLandImpl.this.state;
                if (boundValue != null) {
                    ViewState viewState = boundValue.getFormState();
                    if (viewState != null) {
                        viewState.setHint(textString);
                    }
                }
            }
        };
        this.noteChangeListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                // The text source here is errorView, so edits to that view land in the message
                // property.
                String textString = TextViewBindingAdapter.getTextString(FragmentCreateOrganizationBindingSw720dpLandImpl.this.errorView);
                // message is written back to errorView under mask 0x100103, where bit 8 stands for
                // fieldId 259.
                CreateOrganizationViewModel boundValue = FragmentCreateOrganizationBindingSw720dpLandImpl.this.state;
                if (boundValue != null) {
                    ViewState viewState = boundValue.getFormState();
                    if (viewState != null) {
                        viewState.setMessage(textString);
                    }
                }
            }
        };
        // Clears the view tags after mapBindings has used them to fill the slots. The root view is
        // cleared in the same run below.
        this.nameInput.setTag(null);
        this.codeInput.setTag(null);
        this.priceInput.setTag(null);
        this.quantityInput.setTag(null);
        this.noteInput.setTag(null);
        this.searchInput.setTag(null);
        this.clearIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.scanIcon.setTag(null);
        this.buttonsRow.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.saveProgress.setTag(null);
        this.loadProgress.setTag(null);
        this.submitButton.setTag(null);
        this.errorView.setTag(null);
        this.nameLayout.setTag(null);
        this.codeLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.quantityLayout.setTag(null);
        this.noteLayout.setTag(null);
        this.searchLayout.setTag(null);
        // setRootTag ties the root view to this binding object.
        setRootTag(view);
        // The first pass runs with only bit 20 set. It attaches all seven watchers and writes
        // every value; while state is null that means null texts and GONE visibilities.
        invalidateAll();
    }

    /**
     * Null is accepted. The next pass then clears the button label and removes all three click
     * listeners.
     */
    @Override // app.binding2.FragmentCreateOrganizationBinding
    public final void setState(@Nullable CreateOrganizationViewModel CreateOrganizationViewModel) {
        // Bit 2 marks the state as changed, which rewires the click listeners and the action
        // label.
        this.state = CreateOrganizationViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 617 is the same id that setVariable accepts, so observers of this binding learn that the
        // state variable changed.
        notifyPropertyChanged(617);
        // Requests a pass instead of binding now, so several setter calls made before the pass
        // merge into one dirty snapshot.
        super.requestRebind();
    }

    /**
     * Each value is read under one mask and written under the same mask. A single property change
     * therefore touches only its own views, plus whatever bits 0, 1 and 20 cover.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock. A change that arrives
            // during the pass sets fresh bits for a later pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every value in this pass comes from the same view model.
        CreateOrganizationViewModel boundValue = this.state;
        String body;
        String footerError;
        String hintError;
        String detailError;
        boolean detailErrorEnabled;
        boolean footerErrorEnabled;
        boolean hintErrorEnabled;
        String caption;
        boolean titleErrorEnabled;
        String titleError;
        String message;
        boolean captionErrorEnabled;
        String captionError;
        boolean bodyErrorEnabled;
        String bodyError;
        FirstClickListener firstClickListener;
        String actionLabel;
        SecondClickListener secondClickListener;
        ThirdClickListener thirdClickListener;
        String title;
        String hint;
        Drawable icon;
        String detail;
        String footer;
        int completeBarVisibility;
        int loadingBarVisibility;
        int buttonsRowVisibility;
        int searchIconVisibility;
        // 0x1fffff covers bits 0 to 20, which are every flag set by setState, onFieldChange or
        // invalidateAll.
        if ((0x1fffffL & dirty) != 0L) {
            // 0x100002 is a full rebind or a state change; a null state leaves all three listeners
            // and the label null.
            if ((dirty & 0x100002L) != 0L && boundValue != null) {
                // Created lazily on the first pass that has a non-null state, then reused on later
                // passes.
                firstClickListener = this.firstListener;
                if (firstClickListener == null) {
                    firstClickListener = new FirstClickListener();
                    this.firstListener = firstClickListener;
                }
                firstClickListener.value = boundValue;
                // actionLabel is read only under mask 0x100002, and the view model itself is not
                // observed. A label change inside it appears only after setState or invalidateAll.
                actionLabel = boundValue.getActionLabel();
                secondClickListener = this.secondListener;
                if (secondClickListener == null) {
                    secondClickListener = new SecondClickListener();
                    this.secondListener = secondClickListener;
                }
                secondClickListener.value = boundValue;
                thirdClickListener = this.thirdListener;
                if (thirdClickListener == null) {
                    thirdClickListener = new ThirdClickListener();
                    this.thirdListener = thirdClickListener;
                }
                thirdClickListener.value = boundValue;
            } else {
                // With a null state all three listeners stay null. Passing null to the views below
                // removes any earlier click handlers.
                firstClickListener = null;
                actionLabel = null;
                secondClickListener = null;
                thirdClickListener = null;
            }
            // With a null state viewState stays null. Each dirty property then falls back to null
            // text, GONE visibility, or an enabled error line with null text.
            ViewState viewState;
            if (boundValue != null) {
                // The formState is fetched on every dirty pass. A new formState object returned by
                // the same state is picked up even when only a property bit is set.
                viewState = boundValue.getFormState();
            } else {
                viewState = null;
            }
            // Local field 0 observes the current formState. Re-registering drops the old one, so
            // its changes stop arriving in onFieldChange.
            updateRegistration(0, viewState);
            // Every property mask is built the same way: its own field bit plus 0x3 (formState
            // replaced or state replaced) plus 0x100000 (full rebind). For example, 0x108003 adds
            // bit 15 for the footer error.
            if ((dirty & 0x108003L) != 0L) {
                // getPendingFooter supplies the quantityLayout error. Bit 15 comes from fieldId
                // 273 or BR.hint.
                if (viewState != null) {
                    footerError = viewState.getPendingFooter();
                } else {
                    footerError = null;
                }
                // A non-null empty string disables the error line; any other non-empty value
                // enables it.
                footerErrorEnabled = !(footerError != null ? footerError.isEmpty() : false);
            } else {
                footerError = null;
                footerErrorEnabled = false;
            }
            long searchIconDirty = dirty & 0x100007L;
            if (searchIconDirty != 0L) {
                boolean searchIconVisible;
                if (viewState != null) {
                    // selected is read as a field, not through a getter. Bit 2 comes from fieldId
                    // 249 or BR.modeEditLand.
                    searchIconVisible = viewState.selected;
                } else {
                    searchIconVisible = false;
                }
                if (searchIconDirty != 0L) {
                    // After this, the visibility-result bits above bit 20 are only read through
                    // masks that also hold bit 20 or bits 0 to 2.
                    dirty |= searchIconVisible ? 67108864L : 33554432L;
                }
                // Example: selected true gives 0 and the icon shows. selected false, or no
                // formState at all, gives 8.
                if (!searchIconVisible) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so a hidden icon takes no layout
                    // space.
                    searchIconVisibility = 8;
                } else {
                    searchIconVisibility = 0;
                }
            } else {
                // This default is never applied, because the visibility write below tests the same
                // mask that was just found clean.
                searchIconVisibility = 0;
            }
            // title goes to priceInput. Bit 4 comes from fieldId 260.
            title = (dirty & 0x100013L) != 0L && viewState != null ? viewState.getTitle() : null;
            if ((dirty & 0x120003L) != 0L) {
                if (viewState != null) {
                    hintError = viewState.getPendingHint();
                } else {
                    hintError = null;
                }
                // Example: "" gives false and "Too long" gives true. null also gives true because
                // the isEmpty check is skipped, so the layout is error-enabled with null text.
                hintErrorEnabled = !(hintError != null ? hintError.isEmpty() : false);
            } else {
                hintError = null;
                hintErrorEnabled = false;
            }
            if ((dirty & 0x100203L) != 0L) {
                if (viewState != null) {
                    // getPendingDetail supplies the noteLayout error. Bit 9 comes from fieldId 306
                    // or BR.caption.
                    detailError = viewState.getPendingDetail();
                } else {
                    detailError = null;
                }
                detailErrorEnabled = !(detailError != null ? detailError.isEmpty() : false);
            } else {
                detailError = null;
                detailErrorEnabled = false;
            }
            long completeBarDirty = dirty & 0x180003L;
            if (completeBarDirty != 0L) {
                boolean completeBarVisible;
                if (viewState != null) {
                    // expanded decides whether saveProgress shows. Bit 19 comes from fieldId 398.
                    completeBarVisible = viewState.expanded;
                } else {
                    completeBarVisible = false;
                }
                if (completeBarDirty != 0L) {
                    dirty |= completeBarVisible ? 268435456L : 134217728L;
                }
                if (!completeBarVisible) {
                    completeBarVisibility = 8;
                } else {
                    completeBarVisibility = 0;
                }
            } else {
                completeBarVisibility = 0;
            }
            long loadingBarDirty = dirty & 0x100023L;
            if (loadingBarDirty != 0L) {
                boolean loadingBarVisible;
                if (viewState != null) {
                    // enabled decides whether loadProgress shows: true shows the bar and false
                    // hides it. Bit 5 comes from fieldId 400 or BR.disabledLoading.
                    loadingBarVisible = viewState.enabled;
                } else {
                    loadingBarVisible = false;
                }
                if (loadingBarDirty != 0L) {
                    dirty |= loadingBarVisible ? 16777216L : 8388608L;
                }
                if (!loadingBarVisible) {
                    loadingBarVisibility = 8;
                } else {
                    loadingBarVisibility = 0;
                }
            } else {
                loadingBarVisibility = 0;
            }
            // detail goes to noteInput. Bit 10 comes from fieldId 305.
            detail = (dirty & 0x100403L) != 0L && viewState != null ? viewState.getDetail() : null;
            if ((dirty & 0x101003L) != 0L && viewState != null) {
                // caption goes to nameInput. Bit 12 comes from fieldId 22.
                caption = viewState.getCaption();
            } else {
                caption = null;
            }
            if ((dirty & 0x110003L) != 0L && viewState != null) {
                // footer goes to quantityInput. Bit 16 comes from fieldId 272.
                footer = viewState.getFooter();
            } else {
                footer = null;
            }
            if ((dirty & 0x10000bL) != 0L) {
                if (viewState != null) {
                    // getSubtitle supplies the priceLayout error text. Bit 3 comes from fieldId
                    // 262 or BR.errors.
                    titleError = viewState.getSubtitle();
                } else {
                    titleError = null;
                }
                titleErrorEnabled = !(titleError != null ? titleError.isEmpty() : false);
            } else {
                titleError = null;
                titleErrorEnabled = false;
            }
            if ((dirty & 0x100103L) != 0L && viewState != null) {
                // message goes to errorView. Bit 8 comes from fieldId 259.
                message = viewState.getMessage();
            } else {
                message = null;
            }
            if ((dirty & 0x100803L) != 0L) {
                if (viewState != null) {
                    // getPendingCaption supplies the nameLayout error. Bit 11 comes from fieldId
                    // 23 or BR.helper.
                    captionError = viewState.getPendingCaption();
                } else {
                    captionError = null;
                }
                captionErrorEnabled = !(captionError != null ? captionError.isEmpty() : false);
            } else {
                captionError = null;
                captionErrorEnabled = false;
            }
            if ((dirty & 0x140003L) != 0L && viewState != null) {
                // hint goes to searchInput. Bit 18 comes from fieldId 333.
                hint = viewState.getHint();
            } else {
                hint = null;
            }
            if ((dirty & 0x100083L) != 0L && viewState != null) {
                // icon is read as a field and goes to clearIcon. Bit 7 comes from fieldId 255.
                icon = viewState.icon;
            } else {
                icon = null;
            }
            if ((dirty & 0x102003L) != 0L) {
                if (viewState != null) {
                    // getPendingBody supplies the codeLayout error. Bit 13 comes from fieldId 198
                    // or BR.submit.
                    bodyError = viewState.getPendingBody();
                } else {
                    bodyError = null;
                }
                bodyErrorEnabled = !(bodyError != null ? bodyError.isEmpty() : false);
            } else {
                bodyError = null;
                bodyErrorEnabled = false;
            }
            long buttonsRowDirty = dirty & 0x100043L;
            if (buttonsRowDirty != 0L) {
                boolean buttonsRowVisible;
                if (viewState != null) {
                    // visible decides whether buttonsRow shows, with the same rule: true shows it
                    // and false hides it. Bit 6 comes from fieldId 277.
                    buttonsRowVisible = viewState.visible;
                } else {
                    buttonsRowVisible = false;
                }
                if (buttonsRowDirty != 0L) {
                    dirty |= buttonsRowVisible ? 4194304L : 2097152L;
                }
                if (buttonsRowVisible) {
                    buttonsRowVisibility = 0;
                } else {
                    buttonsRowVisibility = 8;
                }
            } else {
                buttonsRowVisibility = 0;
            }
            if ((dirty & 0x104003L) != 0L && viewState != null) {
                // body goes to codeInput. Bit 14 comes from fieldId 197.
                body = viewState.getBody();
            } else {
                body = null;
            }
        } else {
            // These defaults never reach a view. Every write below tests a mask inside 0x1fffff,
            // and this branch runs only when none of those bits is set.
            body = null;
            caption = null;
            footer = null;
            hint = null;
            icon = null;
            secondClickListener = null;
            thirdClickListener = null;
            title = null;
            buttonsRowVisibility = 0;
            detail = null;
            firstClickListener = null;
            actionLabel = null;
            searchIconVisibility = 0;
            titleError = null;
            bodyError = null;
            captionError = null;
            message = null;
            loadingBarVisibility = 0;
            completeBarVisibility = 0;
            captionErrorEnabled = false;
            bodyErrorEnabled = false;
            titleErrorEnabled = false;
            footerErrorEnabled = false;
            detailErrorEnabled = false;
            hintErrorEnabled = false;
            footerError = null;
            hintError = null;
            detailError = null;
        }
        // Each write tests exactly the mask its value was read under. If the read mask and the
        // write mask ever differ, a write can run with the null default instead of the real value.
        if ((dirty & 0x101003L) != 0L) {
            // TextViewBindingAdapter.setText skips unchanged text, so writing back what a watcher
            // just reported does not loop.
            TextViewBindingAdapter.setText(this.nameInput, caption);
        }
        // Text watchers are attached only on a full rebind, so each view gets its inverse listener
        // once.
        if ((dirty & 0x100000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.phoneChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.errorView, null, null, null, this.noteChangeListener);
            // On the first pass nameInput already holds its text before its watcher is attached.
            // The other six views get their text after their watchers exist.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, this.cityChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.priceInput, null, null, null, this.emailChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, null, null, null, this.addressChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.zipChangeListener);
        }
        if ((dirty & 0x104003L) != 0L) {
            // codeInput's watcher is already attached at this point. If this write changes the
            // text, the change can flow back into setBody.
            TextViewBindingAdapter.setText(this.codeInput, body);
        }
        if ((dirty & 0x100013L) != 0L) {
            TextViewBindingAdapter.setText(this.priceInput, title);
        }
        if ((dirty & 0x110003L) != 0L) {
            TextViewBindingAdapter.setText(this.quantityInput, footer);
        }
        if ((dirty & 0x100403L) != 0L) {
            TextViewBindingAdapter.setText(this.noteInput, detail);
        }
        if ((dirty & 0x140003L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, hint);
        }
        if ((0x100083L & dirty) != 0L) {
            // A null icon clears the image in clearIcon.
            ImageViewBindingAdapter.setImageDrawable(this.clearIcon, icon);
        }
        // Click listeners and the button label change only when the state itself changes, not when
        // its formState fields change.
        if ((dirty & 0x100002L) != 0L) {
            // searchIcon cancels, scanIcon goes back and submitButton creates. All three listeners
            // hold the same view model.
            this.searchIcon.setOnClickListener(thirdClickListener);
            this.scanIcon.setOnClickListener(secondClickListener);
            TextViewBindingAdapter.setText(this.submitButton, actionLabel);
            this.submitButton.setOnClickListener(firstClickListener);
        }
        if ((dirty & 0x100007L) != 0L) {
            this.searchIcon.setVisibility(searchIconVisibility);
        }
        if ((0x100043L & dirty) != 0L) {
            this.buttonsRow.setVisibility(buttonsRowVisibility);
        }
        if ((dirty & 0x180003L) != 0L) {
            // saveProgress follows expanded and loadProgress follows enabled. Both are GONE when
            // there is no formState.
            this.saveProgress.setVisibility(completeBarVisibility);
        }
        if ((dirty & 0x100023L) != 0L) {
            this.loadProgress.setVisibility(loadingBarVisibility);
        }
        if ((dirty & 0x100103L) != 0L) {
            // errorView also has a text watcher, so this write can flow back into setMessage
            // through noteChangeListener.
            TextViewBindingAdapter.setText(this.errorView, message);
        }
        if ((dirty & 0x100803L) != 0L) {
            // The error is enabled or disabled before its text is bound, so an empty message hides
            // the error line.
            this.nameLayout.setErrorEnabled(captionErrorEnabled);
            BindingAdapters.bindErrorText(this.nameLayout, captionError);
        }
        if ((0x102003L & dirty) != 0L) {
            // The same enable-then-text order applies here: an empty pending body turns off the
            // codeLayout error line.
            this.codeLayout.setErrorEnabled(bodyErrorEnabled);
            BindingAdapters.bindErrorText(this.codeLayout, bodyError);
        }
        if ((dirty & 0x10000bL) != 0L) {
            this.priceLayout.setErrorEnabled(titleErrorEnabled);
            BindingAdapters.bindErrorText(this.priceLayout, titleError);
        }
        if ((dirty & 0x108003L) != 0L) {
            this.quantityLayout.setErrorEnabled(footerErrorEnabled);
            BindingAdapters.bindErrorText(this.quantityLayout, footerError);
        }
        if ((dirty & 0x100203L) != 0L) {
            this.noteLayout.setErrorEnabled(detailErrorEnabled);
            BindingAdapters.bindErrorText(this.noteLayout, detailError);
        }
        if ((dirty & 0x120003L) != 0L) {
            this.searchLayout.setErrorEnabled(hintErrorEnabled);
            BindingAdapters.bindErrorText(this.searchLayout, hintError);
        }
    }

    /**
     * Any bit left set counts as pending, including bit 20 after invalidateAll. Only
     * executeBindings clears the bits.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 20 alone marks everything dirty, because every mask in executeBindings includes
            // 0x100000.
            this.dirtyFlags = 1048576L;
        }
        // Schedules a pass instead of binding now.
        requestRebind();
    }

    /**
     * Maps a formState property id to one dirty bit and reports whether anything changed.
     * Returning true is what lets the base class schedule a pass.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // formState is the only object registered, under local field 0, so ids from any other
        // local field are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 means every property changed and sets bit 1, which every mask includes.
        if (fieldId == 0) {
            // Each known fieldId sets the single bit that its mask in executeBindings tests; an
            // unknown id returns false and schedules nothing.
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 249 || fieldId == BR.modeEditLand) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 262 || fieldId == BR.errors) {
            // Bit 3 reaches only the priceLayout error.
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 260) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 400 || fieldId == BR.disabledLoading) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 277) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 255) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 259) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 306 || fieldId == BR.caption) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 305) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 23 || fieldId == BR.helper) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 198 || fieldId == BR.submit) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 197) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 273 || fieldId == BR.hint) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 272) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 334) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == 333) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
            return true;
        } else if (fieldId != 398) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // 617 is the only accepted variable id, and it binds the state.
        if (617 == i) {
            // Null is accepted and clears the state. An object of any other type throws
            // ClassCastException here.
            setState((CreateOrganizationViewModel) obj);
            return true;
        }
        // Any other variable id is rejected and the state is left as it was.
        return false;
    }
}
