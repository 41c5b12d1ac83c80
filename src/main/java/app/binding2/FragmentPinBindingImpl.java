/*
 * Binds a PinViewModel and its PinState to the PIN entry screen: ten digit buttons, a backspace
 * image, a reset title, message and prompt texts, and two included layouts. setItem, and changes
 * in the observed PinState or the included bindings, OR bits into flagA. executeBindings takes and
 * clears those bits, re-reads only the state they cover, and sets texts and visibilities. It then
 * passes the model into both includes and runs their bindings. The subtitle and footer texts are
 * two-way: text watchers write edits back into PinState through messageListener and
 * promptListener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.melrinia.cashdesk.android.activity.R;

import app.pin.PinState;
import app.pin.PinViewModel;

public final class FragmentPinBindingImpl extends FragmentPinBinding {

    /**
     * includedLayouts tells mapBindings that the container at slot 3 includes the two pin-input
     * layouts, bound into slots 16 and 17. flagC adds the grid layout id at slot 18, out of 19
     * slots.
     */
    public static final @Nullable IncludedLayouts includedLayouts;
    public static final @Nullable SparseIntArray flagC;

    public @Nullable BackspaceListener backspaceListener;
    public @Nullable DigitListener digitListener;
    public @Nullable ResetListener resetListener;
    // Dirty bits: 0x1 grid include, 0x2 pin state, 0x4 toolbar include, 0x8 view model,
    // 0x10 prompt, 0x20 message, 0x40 entry-complete flag, 0x80 full rebind.
    public long flagA;

    static {
        includedLayouts = new IncludedLayouts(19);
        includedLayouts.setIncludes(3,
            new String[]{"include_first_pin_input", "include_second_pin_input"},
            new int[]{16, 17},
            new int[]{R.layout.include_first_pin_input, R.layout.include_second_pin_input});
        flagC = new SparseIntArray();
        flagC.put(R.id.gridLayout, 18);
    }

    public FragmentPinBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(
            component,
            view,
            ViewDataBinding.mapBindings(component, view, 19, includedLayouts, flagC)
        );
    }

    /**
     * Casts the slot entries to the view and binding types the base class expects. Slot 3, the
     * include container, is only untagged here.
     */
    private FragmentPinBindingImpl(@Nullable DataBindingComponent component, @NonNull View view,
                              @NonNull Object[] objects) {
        super(
            component,
            view,
            (Button) objects[4],
            (Button) objects[14],
            (Button) objects[5],
            (Button) objects[6],
            (Button) objects[7],
            (Button) objects[8],
            (Button) objects[9],
            (Button) objects[10],
            (Button) objects[11],
            (Button) objects[12],
            (ImageView) objects[15],
            (TextView) objects[13],
            (TextView) objects[2],
            (IncludeFirstPinInputBinding) objects[16],
            (TextView) objects[1],
            (IncludeSecondPinInputBinding) objects[17],
            (LinearLayout) objects[0]
        );

        // A value of -1 marks everything dirty until invalidateAll at the end of this constructor
        // narrows it to 0x80.
        flagA = -1;

        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);
        fourthButton.setTag(null);
        fifthButton.setTag(null);
        sixthButton.setTag(null);
        seventhButton.setTag(null);
        eighthButton.setTag(null);
        ninthButton.setTag(null);
        tenthButton.setTag(null);
        logoImage.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        // setContainedBinding registers each included binding as a child of this one.
        setContainedBinding(toolbarInclude);
        ((ConstraintLayout) objects[3]).setTag(null);
        footerText.setTag(null);
        setContainedBinding(gridInclude);
        contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in either included binding also counts, so callers see the state of the
        // whole tree.
        synchronized (this) {
            if (flagA != 0) {
                return true;
            }
        }

        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }

        if (gridInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x80 (full rebind) and invalidates both includes, so they
            // rebind as well.
            flagA = 128;
        }

        toolbarInclude.invalidateAll();
        gridInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that LiveData-based expressions inside the includes observe with the same
        // owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        gridInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // Slot 1 is the PinState registered in executeBindings. Slots 0 and 2 go to the two
        // include handlers, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstIncludeChange(fieldId);
            case 1 :
                return onPinChange(fieldId);
            case 2 :
                return onToolbarIncludeChange((IncludeFirstPinInputBinding) observable, fieldId);
        }

        return false;
    }

    /**
     * Only a whole-object change (field id 0) marks bit 0x1.
     */
    public final boolean onFirstIncludeChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            flagA |= 1;
            return true;
        }
    }

    /**
     * Maps PinState notifications to bits: 0 (whole object) to 0x2, 360 to 0x10 (prompt), 359 to
     * 0x20 (message) and 225 to 0x40 (entry-complete flag). Any other id is ignored.
     */
    public final boolean onPinChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                flagA |= 2;
                return true;
            }
        } else if (fieldId == 360) {
            synchronized (this) {
                flagA |= 16;
                return true;
            }
        } else if (fieldId == 359) {
            synchronized (this) {
                flagA |= 32;
                return true;
            }
        } else if (fieldId == 225) {
            synchronized (this) {
                flagA |= 64;
                return true;
            }
        }

        return false;
    }

    /**
     * Bits 0x1 and 0x4 appear in none of the masks in executeBindings. They only make
     * hasPendingBindings true and start a pass, whose include work is done by executeBindingsOn.
     */
    private boolean onToolbarIncludeChange(IncludeFirstPinInputBinding observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            flagA |= 4;
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variable, @Nullable Object value) {
        boolean variableSet = true;

        if (617 == variable) {
            setItem((PinViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setItem(@Nullable PinViewModel viewModel) {
        this.item = viewModel;

        synchronized (this) {
            flagA |= 8;
        }

        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flag;
        int messageVisibility = 0;
        String promptText = null;
        boolean entryComplete = false;
        int toolbarVisibility = 0;
        int gridVisibility = 0;
        int promptVisibility = 0;
        DigitListener digitListener = null;
        BackspaceListener backspaceListener = null;
        String messageText = null;
        ResetListener resetListener = null;

        // Copies and clears the flags under the lock. Changes that arrive mid-pass set fresh bits
        // for another pass.
        synchronized (this) {
            flag = flagA;
            flagA = 0;
        }

        PinViewModel viewModel = this.item;
        PinState pinState = null;

        // Mask 0xfa is every bit except the two include bits 0x1 and 0x4.
        if ((flag & 0xfa) != 0) {
            // The listeners are created once, cached in fields, and re-pointed at the new model.
            // With a null model they stay null, and the buttons lose their click listeners below.
            if (((flag & 0x88) != 0) && (viewModel != null)) {
                backspaceListener = this.backspaceListener;

                if (backspaceListener == null) {
                    backspaceListener = new BackspaceListener();
                    this.backspaceListener = backspaceListener;
                }

                backspaceListener.viewModel = viewModel;

                digitListener = this.digitListener;

                if (digitListener == null) {
                    digitListener = new DigitListener();
                    this.digitListener = digitListener;
                }

                digitListener.viewModel = viewModel;

                resetListener = this.resetListener;

                if (resetListener == null) {
                    resetListener = new ResetListener();
                    this.resetListener = resetListener;
                }

                resetListener.viewModel = viewModel;
            }

            if (viewModel != null) {
                pinState = viewModel.pinState;
            }

            // Registers the current PinState in slot 1, replacing any earlier one, so its
            // notifications reach onPinChange.
            updateRegistration(1, pinState);

            if ((flag & 0x9a) != 0) {
                if (pinState != null) {
                    promptText = pinState.prompt;
                }
            }

            // Example: entryComplete true makes the toolbar root GONE and the grid root VISIBLE.
            // entryComplete false, or a null state, leaves the toolbar at 0 (VISIBLE) and makes
            // the grid GONE.
            if ((flag & 0xca) != 0) {
                if (pinState != null) {
                    entryComplete = pinState.entryComplete;
                }

                if ((flag & 0xca) != 0) {
                    if (entryComplete) {
                        flag |= 34816l;
                    } else {
                        flag |= 17408l;
                    }
                }

                if (entryComplete) {
                    toolbarVisibility = View.GONE;
                }

                if (entryComplete) {
                    gridVisibility = View.VISIBLE;
                } else {
                    gridVisibility = View.GONE;
                }
            }

            if ((flag & 0xaa) != 0) {
                if (pinState != null) {
                    messageText = pinState.message;
                }

                // A null message counts as non-empty, so the subtitle stays VISIBLE and the footer
                // is hidden. An empty string hides the subtitle and leaves the footer at 0,
                // VISIBLE.
                boolean emptyMessage = false;

                if (messageText != null) {
                    emptyMessage = messageText.isEmpty();
                }

                if ((flag & 0xaa) != 0) {
                    if (emptyMessage) {
                        flag |= 8704l;
                    } else {
                        flag |= 4352l;
                    }
                }

                if (!emptyMessage) {
                    promptVisibility = View.GONE;
                }

                if (emptyMessage) {
                    messageVisibility = View.GONE;
                } else {
                    messageVisibility = View.VISIBLE;
                }

            }

        }

        // All ten digit buttons share one DigitListener, and PinViewModel.onDigitClicked receives
        // the tapped view. The logo acts as backspace and the title as reset.
        if ((flag & 0x88) != 0) {
            firstButton.setOnClickListener(digitListener);
            secondButton.setOnClickListener(digitListener);
            thirdButton.setOnClickListener(digitListener);
            fourthButton.setOnClickListener(digitListener);
            fifthButton.setOnClickListener(digitListener);
            sixthButton.setOnClickListener(digitListener);
            seventhButton.setOnClickListener(digitListener);
            eighthButton.setOnClickListener(digitListener);
            ninthButton.setOnClickListener(digitListener);
            tenthButton.setOnClickListener(digitListener);
            logoImage.setOnClickListener(backspaceListener);
            titleText.setOnClickListener(resetListener);

            // Both includes get the same model. Their own bindings then run at the end of this
            // method.
            toolbarInclude.setModel(viewModel);

            gridInclude.setItem(viewModel);

        }

        if ((flag & 0xaa) != 0) {
            TextViewBindingAdapter.setText(subtitleText, messageText);
            subtitleText.setVisibility(messageVisibility);
            footerText.setVisibility(promptVisibility);
        }

        // The watchers are attached only on a full rebind and stay on the views. After that, every
        // text change in the subtitle or footer is written back into PinState.
        if ((flag & 0x80) != 0) {
            TextViewBindingAdapter.setTextWatcher(subtitleText, null, null, null, messageListener);
            TextViewBindingAdapter.setTextWatcher(footerText, null, null, null, promptListener);
        }

        if ((flag & 0xca) != 0) {
            toolbarInclude.getRoot().setVisibility(toolbarVisibility);
            gridInclude.getRoot().setVisibility(gridVisibility);
        }

        if ((flag & 0x9a) != 0) {
            TextViewBindingAdapter.setText(footerText, promptText);
        }

        // These run after the parent has pushed its model into the includes, so the includes bind
        // against the current model.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(gridInclude);
    }

    /**
     * Forwards taps to the current view model. The viewModel field is set by executeBindings
     * before the listener is attached, and onClick throws NullPointerException if it is null.
     */
    public static final class DigitListener implements View.OnClickListener {
        public PinViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.onDigitClicked(view);
        }
    }

    /**
     * Forwards taps on the logo image to onBackspaceClicked. Like the other listeners, it needs
     * viewModel set first.
     */
    public static final class BackspaceListener implements View.OnClickListener {
        public PinViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.onBackspaceClicked(view);
        }
    }

    /**
     * Forwards taps on the title text to resetInput on the current view model.
     */
    public static final class ResetListener implements View.OnClickListener {
        public PinViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.resetInput(view);
        }
    }

    /**
     * Reads the subtitle text and stores it through PinState.setMessage. Nothing is stored when
     * the model or its state is null.
     */
    public final InverseBindingListener messageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(subtitleText);
            PinViewModel viewModel = FragmentPinBindingImpl.this.item;

            if (viewModel != null) {
                PinState pinState = viewModel.pinState;

                if (pinState != null) {
                    pinState.setMessage(text);
                }
            }
        }
    };

    /**
     * Reads the footer text and stores it through PinState.setPrompt. Nothing is stored when the
     * model or its state is null.
     */
    public final InverseBindingListener promptListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(footerText);
            PinViewModel viewModel = FragmentPinBindingImpl.this.item;

            if (viewModel != null) {
                PinState pinState = viewModel.pinState;

                if (pinState != null) {
                    pinState.setPrompt(text);
                }
            }
        }
    };
}
