/*
 * Pushes a CreateOrganizationViewModel and its ViewState into the form views and writes edits
 * back. Changes are recorded as bits in mDirtyFlags: setState marks the state variable,
 * onFieldChange marks one bit per ViewState property, and invalidateAll marks a full rebind, and
 * each of these then requests a rebind. executeBindings takes and clears those bits under a lock,
 * reads only the values whose bits are set, and updates only the views that depend on them. Text
 * edits in seven views go back through InverseBindingListener watchers into setters on the form
 * state, and three cached click listeners forward clicks to the model.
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

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds a {@link CreateOrganizationViewModel} and its {@link ViewState} to the form views.
 */
public final class FragmentCreateOrganizationBindingImpl extends FragmentCreateOrganizationBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // Gives the one view id that has no field here slot 21 of the bindings array, so
        // mapBindings still collects it; slot 21 is also the last of the 22 slots the constructor
        // asks for.
        VIEW_ID_MAP.put(R.id.title, 21);
    }

    /**
     * The three click listener objects are created on the first bind with a non-null state and
     * then reused; later rebinds only change the model they forward to.
     */
    public FragmentCreateOrganizationBindingImpl.SubmitClickListener mSubmitButtonOnClickListener;

    public FragmentCreateOrganizationBindingImpl.NextClickListener mSearchIconOnNextClickListener;

    public FragmentCreateOrganizationBindingImpl.BackClickListener mScanIconOnBackClickListener;

    // Two-way bindings: each watcher writes the edited text back into the form state.
    public final InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // getTextString reads the view's current text as a String. Because of the nested null
            // checks, edits made while no state or form state is attached are stored nowhere,
            // though they stay visible in the view.
            String text = TextViewBindingAdapter.getTextString(nameInput);
            CreateOrganizationViewModel state = FragmentCreateOrganizationBindingImpl.this.state;
            if (state != null) {
                ViewState formState = state.getFormState();
                if (formState != null) {
                    formState.setCaption(text);
                }
            }
        }
    };

    public final InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // codeInput text goes to the form state's body, the property executeBindings writes
            // back into codeInput.
            String text = TextViewBindingAdapter.getTextString(codeInput);
            CreateOrganizationViewModel state = FragmentCreateOrganizationBindingImpl.this.state;
            if (state != null) {
                ViewState formState = state.getFormState();
                if (formState != null) {
                    formState.setBody(text);
                }
            }
        }
    };

    public final InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // priceInput text is stored as title, the same property that sets priceInput's
            // displayed text in executeBindings.
            String text = TextViewBindingAdapter.getTextString(priceInput);
            CreateOrganizationViewModel state = FragmentCreateOrganizationBindingImpl.this.state;
            if (state != null) {
                ViewState formState = state.getFormState();
                if (formState != null) {
                    formState.setTitle(text);
                }
            }
        }
    };

    public final InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // quantityInput text is written to footer, which executeBindings also reads back into
            // quantityInput.
            String text = TextViewBindingAdapter.getTextString(quantityInput);
            CreateOrganizationViewModel state = FragmentCreateOrganizationBindingImpl.this.state;
            if (state != null) {
                ViewState formState = state.getFormState();
                if (formState != null) {
                    formState.setFooter(text);
                }
            }
        }
    };

    public final InverseBindingListener noteWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // noteInput text is stored as detail, the property that feeds noteInput's text.
            String text = TextViewBindingAdapter.getTextString(noteInput);
            CreateOrganizationViewModel state = FragmentCreateOrganizationBindingImpl.this.state;
            if (state != null) {
                ViewState formState = state.getFormState();
                if (formState != null) {
                    formState.setDetail(text);
                }
            }
        }
    };

    public final InverseBindingListener priceWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // searchInput text is stored as hint, which executeBindings writes back into
            // searchInput.
            String text = TextViewBindingAdapter.getTextString(searchInput);
            CreateOrganizationViewModel state = FragmentCreateOrganizationBindingImpl.this.state;
            if (state != null) {
                ViewState formState = state.getFormState();
                if (formState != null) {
                    formState.setHint(text);
                }
            }
        }
    };

    public final InverseBindingListener searchWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // This watcher reads errorView, a plain TextView, and stores its text as message, the
            // property executeBindings shows in that same view.
            String text = TextViewBindingAdapter.getTextString(errorView);
            CreateOrganizationViewModel state = FragmentCreateOrganizationBindingImpl.this.state;
            if (state != null) {
                ViewState formState = state.getFormState();
                if (formState != null) {
                    formState.setMessage(text);
                }
            }
        }
    };

    // Bit 0: form state object, bit 1: state variable, bits 2-20: form state properties,
    // bit 21: full rebind.
    public long mDirtyFlags = -1L;

    /**
     * The data binding library uses this constructor. mapBindings walks the inflated hierarchy and
     * collects 22 views into an array indexed by their layout binding tags, with VIEW_ID_MAP
     * adding the tagless view at slot 21.
     */
    public FragmentCreateOrganizationBindingImpl(
            @NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, VIEW_ID_MAP));
    }

    /**
     * Unpacks the array by index into the base constructor. Each view's index is fixed by the
     * layout, so the casts depend on the layout keeping these positions.
     */
    private FragmentCreateOrganizationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (EditText) bindings[12] /* nameInput */,
                (EditText) bindings[14] /* codeInput */,
                (EditText) bindings[4] /* priceInput */,
                (EditText) bindings[16] /* quantityInput */,
                (EditText) bindings[10] /* noteInput */,
                (EditText) bindings[18] /* searchInput */,
                (ImageView) bindings[7] /* clearIcon */,
                (ImageView) bindings[1] /* searchIcon */,
                (ImageView) bindings[2] /* scanIcon */,
                (LinearLayout) bindings[6] /* buttonsRow */,
                (ProgressBar) bindings[19] /* saveProgress */,
                (ProgressBar) bindings[5] /* loadProgress */,
                (Button) bindings[20] /* submitButton */,
                (TextView) bindings[8] /* errorView */,
                (TextInputLayout) bindings[11] /* nameLayout */,
                (TextInputLayout) bindings[13] /* codeLayout */,
                (TextInputLayout) bindings[3] /* priceLayout */,
                (TextInputLayout) bindings[15] /* quantityLayout */,
                (TextInputLayout) bindings[9] /* noteLayout */,
                (TextInputLayout) bindings[17] /* searchLayout */);
        final ConstraintLayout title = (ConstraintLayout) bindings[21];
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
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
        // Slot 0 holds the root layout, which also carries a binding tag to clear.
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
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
        // Links the root view back to this binding, so the binding can later be found from the
        // view.
        setRootTag(view);
        // Schedules the first pass. It runs with only the full-rebind bit set, so every view is
        // written and the text watchers are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x200000 is bit 21, and every mask tested in
            // executeBindings contains it, so this bit alone refreshes every view. Bits set
            // earlier are dropped, but the full pass covers them.
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work. That includes the initial -1,
            // although the constructor replaces it at once through invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 617 is the only variable id accepted here; setState reports the same id through
        // notifyPropertyChanged. Other ids return false to signal the variable was not applied. A
        // value of the wrong type fails the cast with ClassCastException.
        if (617 == variableId) {
            setState((CreateOrganizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable CreateOrganizationViewModel state) {
        // The model is stored before bit 1 is set, so the next pass reads the new value. Bit 1 is
        // in every mask except the watcher setup, so replacing the model refreshes listeners,
        // texts, visibilities and errors.
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under id 617 to observers of this binding, then requests a pass.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass, rather than being wiped
            // when this pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final CreateOrganizationViewModel state = this.state;
        String fvBody;
        String fvPendingFooter;
        String fvPendingHint;
        String fvPendingDetail;
        boolean fvPendingDetailErrorEnabled;
        boolean fvPendingFooterErrorEnabled;
        boolean fvPendingHintErrorEnabled;
        String fvCaption;
        boolean fvSubtitleErrorEnabled;
        String fvSubtitle;
        String fvMessage;
        boolean fvPendingCaptionErrorEnabled;
        String fvPendingCaption;
        boolean fvSelected;
        boolean fvPendingBodyErrorEnabled;
        FragmentCreateOrganizationBindingImpl.SubmitClickListener submitClickListener;
        FragmentCreateOrganizationBindingImpl.NextClickListener nextClickListener;
        FragmentCreateOrganizationBindingImpl.BackClickListener backClickListener;
        String fvTitle;
        int fvVisibleVisibility;
        String fvHint;
        Drawable fvIcon;
        String fvPendingBody;
        String fvDetail;
        String fvFooter;
        int fvEnabledVisibility;
        int fvExpandedVisibility;
        int fvActiveVisibility;
        String fvActionLabel;
        // 0x3fffff covers bits 0 to 21. If none is set, nothing is read and the else branch gives
        // every local a null, false, 0 or VISIBLE default.
        if ((dirtyFlags & 0x3fffffL) != 0L) {
            // The listeners and action label depend only on bit 1 (state replaced) or bit 21 (full
            // rebind), not on form state properties. With a null state, all four values become
            // null.
            if ((dirtyFlags & 0x200002L) != 0L && state != null) {
                // read state::onCreateClick
                submitClickListener = mSubmitButtonOnClickListener;
                // Created lazily on first need; later passes keep the same object.
                if (submitClickListener == null) {
                    submitClickListener = new FragmentCreateOrganizationBindingImpl.SubmitClickListener();
                    mSubmitButtonOnClickListener = submitClickListener;
                }
                // Changing the target of the cached listener redirects views that already hold it
                // to the new model, even before the setters below run again.
                submitClickListener.value = state;
                // read state.actionLabel
                fvActionLabel = state.getActionLabel();
                // read state::onCancelClick
                nextClickListener = mSearchIconOnNextClickListener;
                if (nextClickListener == null) {
                    nextClickListener = new FragmentCreateOrganizationBindingImpl.NextClickListener();
                    mSearchIconOnNextClickListener = nextClickListener;
                }
                nextClickListener.value = state;
                // read state::onBackClick
                backClickListener = mScanIconOnBackClickListener;
                if (backClickListener == null) {
                    backClickListener = new FragmentCreateOrganizationBindingImpl.BackClickListener();
                    mScanIconOnBackClickListener = backClickListener;
                }
                backClickListener.value = state;
            } else {
                submitClickListener = null;
                fvActionLabel = null;
                nextClickListener = null;
                backClickListener = null;
            }

            final ViewState formState;
            if (state != null) {
                // read state.formState
                formState = state.getFormState();
            } else {
                formState = null;
            }
            // Registers formState as observed object 0 and drops any registration for a previous
            // form state, so property changes reach onFieldChange with local id 0. A null value
            // only removes the old registration.
            updateRegistration(0, formState);

            // Each property mask follows one pattern: bit 21, bits 0 and 1, plus that property's
            // own bit. Here 0x210003 adds bit 16, which onFieldChange sets for pendingFooter.
            if ((dirtyFlags & 0x210003L) != 0L) {
                if (formState != null) {
                    // read formState.pendingFooter
                    fvPendingFooter = formState.pendingFooter;
                } else {
                    fvPendingFooter = null;
                }
                // The error display is on unless the text is exactly empty. For example, null
                // gives !(false) = true, "" gives !(true) = false, and "abc" gives true.
                fvPendingFooterErrorEnabled = !(fvPendingFooter != null ? fvPendingFooter.isEmpty() : false);
            } else {
                fvPendingFooter = null;
                fvPendingFooterErrorEnabled = false;
            }
            // 0x200007 adds bit 2 (active) to the shared bits; the searchIcon visibility setter
            // checks the same mask.
            final long activeFlags = dirtyFlags & 0x200007L;
            if (activeFlags != 0L) {
                boolean active;
                if (formState != null) {
                    // read formState.active
                    active = formState.active;
                } else {
                    active = false;
                }
                if (activeFlags != 0L) {
                    dirtyFlags |= active ? 134217728L : 67108864L;
                }
                if (!active) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so a missing form state hides
                    // searchIcon. When this group is clean, the default 0 is never applied,
                    // because the setter tests the same mask.
                    fvActiveVisibility = 8;
                } else {
                    fvActiveVisibility = 0;
                }
            } else {
                fvActiveVisibility = 0;
            }
            // read formState.title
            fvTitle = (dirtyFlags & 0x200023L) != 0L && formState != null ? formState.title : null;
            if ((dirtyFlags & 0x240003L) != 0L) {
                if (formState != null) {
                    // read formState.pendingHint
                    fvPendingHint = formState.pendingHint;
                } else {
                    fvPendingHint = null;
                }
                fvPendingHintErrorEnabled = !(fvPendingHint != null ? fvPendingHint.isEmpty() : false);
            } else {
                fvPendingHint = null;
                fvPendingHintErrorEnabled = false;
            }
            if ((dirtyFlags & 0x200403L) != 0L) {
                if (formState != null) {
                    // read formState.pendingDetail
                    fvPendingDetail = formState.pendingDetail;
                } else {
                    fvPendingDetail = null;
                }
                fvPendingDetailErrorEnabled = !(fvPendingDetail != null ? fvPendingDetail.isEmpty() : false);
            } else {
                fvPendingDetail = null;
                fvPendingDetailErrorEnabled = false;
            }
            // 0x300003 carries bit 20 (enabled), which decides whether saveProgress is shown.
            final long enabledFlags = dirtyFlags & 0x300003L;
            if (enabledFlags != 0L) {
                boolean enabled;
                if (formState != null) {
                    // read formState.enabled
                    enabled = formState.enabled;
                } else {
                    enabled = false;
                }
                if (enabledFlags != 0L) {
                    dirtyFlags |= enabled ? 536870912L : 268435456L;
                }
                if (!enabled) {
                    fvEnabledVisibility = 8;
                } else {
                    fvEnabledVisibility = 0;
                }
            } else {
                fvEnabledVisibility = 0;
            }
            // expanded (bit 6) controls loadProgress in the same GONE/VISIBLE way.
            final long expandedFlags = dirtyFlags & 0x200043L;
            if (expandedFlags != 0L) {
                boolean expanded;
                if (formState != null) {
                    // read formState.expanded
                    expanded = formState.expanded;
                } else {
                    expanded = false;
                }
                if (expandedFlags != 0L) {
                    dirtyFlags |= expanded ? 33554432L : 16777216L;
                }
                if (!expanded) {
                    fvExpandedVisibility = 8;
                } else {
                    fvExpandedVisibility = 0;
                }
            } else {
                fvExpandedVisibility = 0;
            }
            // read formState.detail
            fvDetail = (dirtyFlags & 0x200803L) != 0L && formState != null ? formState.detail : null;
            if ((dirtyFlags & 0x202003L) != 0L && formState != null) {
                // read formState.caption
                fvCaption = formState.caption;
            } else {
                fvCaption = null;
            }
            if ((dirtyFlags & 0x220003L) != 0L && formState != null) {
                // read formState.footer
                fvFooter = formState.footer;
            } else {
                fvFooter = null;
            }
            // subtitle (bit 3) does not fill any edit field; it is the error text under
            // priceLayout.
            if ((dirtyFlags & 0x20000bL) != 0L) {
                if (formState != null) {
                    // read formState.subtitle
                    fvSubtitle = formState.subtitle;
                } else {
                    fvSubtitle = null;
                }
                fvSubtitleErrorEnabled = !(fvSubtitle != null ? fvSubtitle.isEmpty() : false);
            } else {
                fvSubtitle = null;
                fvSubtitleErrorEnabled = false;
            }
            if ((dirtyFlags & 0x200203L) != 0L && formState != null) {
                // read formState.message
                fvMessage = formState.message;
            } else {
                fvMessage = null;
            }
            if ((dirtyFlags & 0x201003L) != 0L) {
                if (formState != null) {
                    // read formState.pendingCaption
                    fvPendingCaption = formState.pendingCaption;
                } else {
                    fvPendingCaption = null;
                }
                fvPendingCaptionErrorEnabled = !(fvPendingCaption != null ? fvPendingCaption.isEmpty() : false);
            } else {
                fvPendingCaption = null;
                fvPendingCaptionErrorEnabled = false;
            }
            if ((dirtyFlags & 0x280003L) != 0L && formState != null) {
                // read formState.hint
                fvHint = formState.hint;
            } else {
                fvHint = null;
            }
            // selected (bit 4) becomes priceInput's enabled state; with no form state the field is
            // disabled.
            if ((dirtyFlags & 0x200013L) != 0L && formState != null) {
                // read formState.selected
                fvSelected = formState.selected;
            } else {
                fvSelected = false;
            }
            if ((dirtyFlags & 0x200103L) != 0L && formState != null) {
                // read formState.icon
                fvIcon = formState.icon;
            } else {
                fvIcon = null;
            }
            if ((dirtyFlags & 0x204003L) != 0L) {
                if (formState != null) {
                    // read formState.pendingBody
                    fvPendingBody = formState.pendingBody;
                } else {
                    fvPendingBody = null;
                }
                fvPendingBodyErrorEnabled = !(fvPendingBody != null ? fvPendingBody.isEmpty() : false);
            } else {
                fvPendingBody = null;
                fvPendingBodyErrorEnabled = false;
            }
            // visible (bit 7) decides whether buttonsRow is shown.
            final long visibleFlags = dirtyFlags & 0x200083L;
            if (visibleFlags != 0L) {
                boolean visible;
                if (formState != null) {
                    // read formState.visible
                    visible = formState.visible;
                } else {
                    visible = false;
                }
                if (visibleFlags != 0L) {
                    dirtyFlags |= visible ? 8388608L : 4194304L;
                }
                // This group uses the View constants directly, but the result matches the others:
                // a missing form state gives GONE.
                fvVisibleVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                fvVisibleVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x208003L) != 0L && formState != null) {
                // read formState.body
                fvBody = formState.body;
            } else {
                fvBody = null;
            }
        }
        else {
            fvBody = null;
            fvCaption = null;
            fvFooter = null;
            fvHint = null;
            fvIcon = null;
            nextClickListener = null;
            backClickListener = null;
            fvTitle = null;
            fvActiveVisibility = 0;
            fvDetail = null;
            submitClickListener = null;
            fvActionLabel = null;
            fvSelected = false;
            fvSubtitle = null;
            fvPendingBody = null;
            fvPendingCaption = null;
            fvMessage = null;
            fvExpandedVisibility = 0;
            fvEnabledVisibility = 0;
            fvVisibleVisibility = View.VISIBLE;
            fvPendingCaptionErrorEnabled = false;
            fvPendingBodyErrorEnabled = false;
            fvSubtitleErrorEnabled = false;
            fvPendingFooterErrorEnabled = false;
            fvPendingDetailErrorEnabled = false;
            fvPendingHintErrorEnabled = false;
            fvPendingFooter = null;
            fvPendingHint = null;
            fvPendingDetail = null;
        }
        // From here on, each setter is guarded by the same mask that produced its value, so a
        // default value computed for a clean group is never written.
        if ((dirtyFlags & 0x202003L) != 0L) {
            // The adapter's setText skips the write when the text already matches, so the watcher
            // does not echo an unchanged value back into the form state.
            TextViewBindingAdapter.setText(this.nameInput, fvCaption);
        }
        if ((dirtyFlags & 0x200000L) != 0L) {
            // Watchers are attached only on a full rebind; the adapter replaces any watcher it
            // attached before, so repeated full passes do not stack them.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, secondFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.priceInput, null, null, null, amountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, null, null, null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, noteWatcher);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, priceWatcher);
            TextViewBindingAdapter.setTextWatcher(this.errorView, null, null, null, searchWatcher);
        }
        if ((dirtyFlags & 0x208003L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, fvBody);
        }
        if ((dirtyFlags & 0x200013L) != 0L) {
            // priceInput's enabled state comes from selected (bit 4) and its text from title (bit
            // 5), so each updates without the other.
            this.priceInput.setEnabled(fvSelected);
        }
        if ((dirtyFlags & 0x200023L) != 0L) {
            TextViewBindingAdapter.setText(this.priceInput, fvTitle);
        }
        if ((dirtyFlags & 0x220003L) != 0L) {
            TextViewBindingAdapter.setText(this.quantityInput, fvFooter);
        }
        if ((dirtyFlags & 0x200803L) != 0L) {
            TextViewBindingAdapter.setText(this.noteInput, fvDetail);
        }
        if ((dirtyFlags & 0x280003L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, fvHint);
        }
        if ((dirtyFlags & 0x200103L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.clearIcon, fvIcon);
        }
        // Click listeners go on searchIcon (back), scanIcon (cancel) and submitButton (create).
        // With a null state they are set to null, which removes the click handling.
        if ((dirtyFlags & 0x200002L) != 0L) {
            this.searchIcon.setOnClickListener(backClickListener);
            this.scanIcon.setOnClickListener(nextClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setText(this.submitButton, fvActionLabel);
        }
        // searchIcon's visibility follows the active property through fvActiveVisibility.
        if ((dirtyFlags & 0x200007L) != 0L) {
            // The active flag drives the scan icon's visibility; enabled drives saveProgress,
            // expanded drives loadProgress, and visible drives buttonsRow.
            this.searchIcon.setVisibility(fvActiveVisibility);
        }
        // buttonsRow follows the visible property.
        if ((dirtyFlags & 0x200083L) != 0L) {
            this.buttonsRow.setVisibility(fvVisibleVisibility);
        }
        // saveProgress follows the enabled property.
        if ((dirtyFlags & 0x300003L) != 0L) {
            this.saveProgress.setVisibility(fvEnabledVisibility);
        }
        // loadProgress follows the expanded property.
        if ((dirtyFlags & 0x200043L) != 0L) {
            this.loadProgress.setVisibility(fvExpandedVisibility);
        }
        // errorView shows message, and searchWatcher writes edits of that text back to message.
        if ((dirtyFlags & 0x200203L) != 0L) {
            TextViewBindingAdapter.setText(this.errorView, fvMessage);
        }
        if ((dirtyFlags & 0x201003L) != 0L) {
            // The error display is switched first, then bindErrorText receives the raw pending
            // text, null included.
            this.nameLayout.setErrorEnabled(fvPendingCaptionErrorEnabled);
            BindingAdapters.bindErrorText(this.nameLayout, fvPendingCaption);
        }
        if ((dirtyFlags & 0x204003L) != 0L) {
            this.codeLayout.setErrorEnabled(fvPendingBodyErrorEnabled);
            BindingAdapters.bindErrorText(this.codeLayout, fvPendingBody);
        }
        if ((dirtyFlags & 0x20000bL) != 0L) {
            this.priceLayout.setErrorEnabled(fvSubtitleErrorEnabled);
            BindingAdapters.bindErrorText(this.priceLayout, fvSubtitle);
        }
        if ((dirtyFlags & 0x210003L) != 0L) {
            this.quantityLayout.setErrorEnabled(fvPendingFooterErrorEnabled);
            BindingAdapters.bindErrorText(this.quantityLayout, fvPendingFooter);
        }
        if ((dirtyFlags & 0x200403L) != 0L) {
            this.noteLayout.setErrorEnabled(fvPendingDetailErrorEnabled);
            BindingAdapters.bindErrorText(this.noteLayout, fvPendingDetail);
        }
        if ((dirtyFlags & 0x240003L) != 0L) {
            this.searchLayout.setErrorEnabled(fvPendingHintErrorEnabled);
            BindingAdapters.bindErrorText(this.searchLayout, fvPendingHint);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only the form state is observed, under local id 0, so any other id is ignored and no
        // rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        // The cast follows the only registration, made in updateRegistration(0, formState).
        final ViewState formState = (ViewState) object;
        switch (fieldId) {
        // Field id 0 means the whole object reported a change. It sets bit 0, which is in every
        // form state mask, so every form-dependent view refreshes.
        case 0: // whole form state
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            break;
        case 249: // active
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            break;
        case 262: // subtitle
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            break;
        case 261: // selected
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            break;
        case 260: // title
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            break;
        case 400: // expanded
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            break;
        case 277: // visible
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            break;
        case 255: // icon
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            break;
        case 259: // message
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            break;
        case 306: // pendingDetail
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            break;
        case 305: // detail
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            break;
        case 23: // pendingCaption
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            break;
        case 22: // caption
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            break;
        case 198: // pendingBody
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            break;
        case 197: // body
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            break;
        case 273: // pendingFooter
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            break;
        case 272: // footer
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            break;
        case 334: // pendingHint
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            break;
        case 333: // hint
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            break;
        case 398: // enabled
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            break;
        // An unknown property id returns false, so the base class schedules no rebind for it.
        default:
            return false;
        }
        // Returning true makes the base class request a rebind, which picks up the bit just set.
        return true;
    }

    /**
     * value is set in executeBindings before the listener is put on any view; onClick relies on
     * that.
     */
    public final static class BackClickListener implements View.OnClickListener {
        public CreateOrganizationViewModel value;

        @Override
        public final void onClick(View view) {
            // Forwards to onBackClick; executeBindings attaches this listener to searchIcon.
            this.value.onBackClick(view);
        }
    }

    public final static class NextClickListener implements View.OnClickListener {
        public CreateOrganizationViewModel value;

        @Override
        public final void onClick(View view) {
            // Forwards to onCancelClick; executeBindings attaches this listener to scanIcon.
            this.value.onCancelClick(view);
        }
    }

    public final static class SubmitClickListener implements View.OnClickListener {
        public CreateOrganizationViewModel value;

        @Override
        public final void onClick(View view) {
            // Forwards to onCreateClick from submitButton, whose label comes from the model's
            // actionLabel.
            this.value.onCreateClick(view);
        }
    }
}
