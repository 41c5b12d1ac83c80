/*
 * Drives a card-payment waiting screen. onCreateView inflates the layout and binds the widget
 * fields. onViewCreated then fills in the amount and the operation label from the host activity's
 * bundle, starts the icon animations and wires the stop button. It also sets up an optional manual
 * card-entry mode and builds a grid of accepted-brand logos from a content provider. In manual
 * mode, text watchers are attached to the four card EditTexts, and updateBrandAndConfirm reads
 * those fields, shows a brand logo and, once number and expiry pass its checks, opens a dialog
 * that writes them into the host's bundle and restarts the payment. The presenter is cast to
 * PaymentActivity throughout, so it must be one.
 */
package app.calratec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import unnamed.DateUt;

/**
 * Widget fields are bound in onCreateView and read both here and by the listener classes. The
 * state fields (motoMode, the dialogs, cancelConfirmed) are shared with those listeners.
 */
public final class CalraTecFragment extends Fragment {
    public ViewGroup positionContainer;
    public ProgressBar progressBar;
    public ImageView arrowTopIcon;
    public TextView statusText;
    public TextView amountText;
    public TextView typeText;
    public Button stopButton;
    public ImageView resultIcon;
    public ImageView terminalIcon;
    public ImageView cardIcon;
    public ImageView paySystemLogo;

    public CardView motoCard;

    public EditText panInput;
    public EditText panExtraInput;
    public EditText expMonthInput;
    public EditText expYearInput;

    /**
     * Every use casts this to PaymentActivity, so passing any other PaymentHost fails with
     * ClassCastException once the view is created.
     */
    public final PaymentHost presenter;
    @Nullable
    public Currency selectedCurrency;
    @Nullable
    public AlertDialog cancelDialog = null;
    public AlertDialog motoDialog = null;
    /**
     * Set to true by ConfirmCancelListener. Because the field is volatile, that write is visible
     * to any thread that reads it.
     */
    public volatile boolean cancelConfirmed = false;

    public ImageView qrRightIcon;
    public MaterialCardView qrRightCard;
    public ImageView qrCenterIcon;
    public MaterialCardView qrCenterCard;
    public boolean motoMode = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CalraTecFragment(PaymentHost presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * Slot i holds the bitmap decoded from column i of the logo provider's first row. There are 16
     * slots, so a cursor with more columns throws while filling them.
     */
    public final Bitmap[] logoBitmaps = new Bitmap[16];


    public TableLayout logoTable;
    /**
     * Row layout params used by addLogoIcons and replaceLogoIcon. onViewCreated picks them by logo
     * count before either of those runs.
     */
    public TableLayout.LayoutParams logoParams;

    /**
     * Zero until addDefaultLogos reads the display density. The dp sizes in that method are
     * multiplied by it.
     */
    public float density = 0;

    @SuppressLint("LongLogTag")
    public final void addLogoIcons(final int bitmap_count) {
        TableRow tr0 = null;
        int row_index = -1;
        for (int i = 0; i < bitmap_count; i++) {
            final int remainder = (i % 3);
            if (remainder != 0) {
                // When i is not a multiple of 3, the row was already inserted on the previous
                // iteration. It is fetched, given another cell, and then removed and re-added at
                // the same index below.
                tr0 = (TableRow) logoTable.getChildAt(row_index);
            } else {
                // Each multiple of 3 starts a new row and moves row_index to it.
                tr0 = new TableRow(requireContext());
                row_index++;
            }
            tr0.setLayoutParams(logoParams);
            final ImageView cardIconMastercard = new ImageView(requireContext());
            cardIconMastercard.setLayoutParams(new TableRow.LayoutParams(-2, -2));
            try {
                cardIconMastercard.setImageBitmap(logoBitmaps[i]);
            } catch (Exception e) {
                Log.e("SSPAAR SkyCalraTecFragm", "Could not set bitmap logo" + i + " : ", e);
                cardIconMastercard.setImageResource(R.drawable.elnodex_logo_mir);
            }
            tr0.setGravity(Gravity.CENTER_HORIZONTAL);
            tr0.addView(cardIconMastercard);
            if (remainder != 0) {
                logoTable.removeViewAt(row_index);
            }
            logoTable.addView(tr0, row_index);
        }
    }

    /**
     * Draws a fixed set of six logos as two rows of three icons, each 30dp square. For example, at
     * density 2.0 each icon is 60px and the second row has a 48px top margin and a 32px right
     * margin. Used when the provider returns no columns or logo loading throws.
     */
    public final void addDefaultLogos() {
        density = requireContext().getResources().getDisplayMetrics().density;
        TableRow tr0 = new TableRow(requireContext());
        final TableLayout.LayoutParams logoParams = new TableLayout.LayoutParams(-1, -2);
        logoParams.setMargins(0, 0, (int) (16 * this.density), 0);
        final ImageView cardIconMastercard = new ImageView(requireContext());
        cardIconMastercard.setLayoutParams(new TableRow.LayoutParams((int) (30 * this.density), (int) (30 * this.density)));
        cardIconMastercard.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cardIconMastercard.setImageResource(R.drawable.elnodex_logo_master);
        tr0.addView(cardIconMastercard);
        final ImageView cardIconMir = new ImageView(requireContext());
        cardIconMir.setLayoutParams(new TableRow.LayoutParams((int) (30 * this.density), (int) (30 * this.density)));
        cardIconMir.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Loads this resource through VectorDrawableCompat, while the other five icons use
        // setImageResource.
        cardIconMir.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.elnodex_logo_mir, null));
        tr0.addView(cardIconMir);
        final ImageView cardIconVisa = new ImageView(requireContext());
        cardIconVisa.setLayoutParams(new TableRow.LayoutParams((int) (30 * this.density), (int) (30 * this.density)));
        cardIconVisa.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cardIconVisa.setImageResource(R.drawable.elnodex_logo_visa);
        tr0.addView(cardIconVisa);
        logoTable.addView(tr0);

        tr0 = new TableRow(requireContext());
        final TableLayout.LayoutParams logoParams1 = new TableLayout.LayoutParams(-1, -2);
        logoParams1.setMargins(0, (int) (24F * this.density), (int) (16 * this.density), 0);
        tr0.setLayoutParams(logoParams1);
        final ImageView cardIconGPay = new ImageView(requireContext());
        cardIconGPay.setLayoutParams(new TableRow.LayoutParams((int) (30 * this.density), (int) (30 * this.density)));
        cardIconGPay.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cardIconGPay.setImageResource(R.drawable.elnodex_logo_gpay);
        tr0.addView(cardIconGPay);
        final ImageView cardIconAPay = new ImageView(requireContext());
        cardIconAPay.setLayoutParams(new TableRow.LayoutParams((int) (30 * this.density), (int) (30 * this.density)));
        cardIconAPay.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cardIconAPay.setImageResource(R.drawable.elnodex_logo_apay);
        tr0.addView(cardIconAPay);
        final ImageView cardIconSaPay = new ImageView(requireContext());
        cardIconSaPay.setLayoutParams(new TableRow.LayoutParams((int) (30 * this.density), (int) (30 * this.density)));
        cardIconSaPay.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cardIconSaPay.setImageResource(R.drawable.elnodex_logo_sampay);
        tr0.addView(cardIconSaPay);
        logoTable.addView(tr0);

    }

    /**
     * Inserts logoBitmaps[index] into row rowIndex at position cellIndex, shifting later cells
     * right, so nothing is removed despite the name. The row is then reseated at the same index in
     * logoTable. The row must already exist, so addLogoIcons has to run first.
     */
    public final void replaceLogoIcon(final int index, final int rowIndex, final int cellIndex) {
        final TableRow tr = (TableRow) logoTable.getChildAt(rowIndex);
        tr.setLayoutParams(logoParams);
        final ImageView cardIconMastercard = new ImageView(requireContext());
        cardIconMastercard.setLayoutParams(new TableRow.LayoutParams(-2, -2));
        cardIconMastercard.setImageBitmap(logoBitmaps[index]);
        tr.setGravity(Gravity.CENTER_HORIZONTAL);
        // Position 0 prepends a cell. Position 4 appends to a row that already holds four cells
        // after an earlier prepend.
        tr.addView(cardIconMastercard, cellIndex);
        logoTable.removeViewAt(rowIndex);
        logoTable.addView(tr, rowIndex);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setTransitionName(positionContainer, "clPos");
        final NumberFormat nf_out = NumberFormat.getCurrencyInstance();
        // The bundle's currencyCode string is matched against each known Currency with
        // Objects.equals, and the first match becomes selectedCurrency.
        final String currencyCode = ((PaymentActivity) this.presenter).params.bundle.getString("currencyCode");
        final ArrayList<Currency> currencies = ((PaymentActivity) this.presenter).currencies;
        for (final Currency currency : currencies) {
            if (Objects.equals(currency.getCurrencyCode(), currencyCode)) {
                selectedCurrency = currency;
                amountText.setText(nf_out.format((BigDecimal) ((PaymentActivity) this.presenter).params.bundle.getSerializable("amount")));
                break;
            }
        }
        if (selectedCurrency != null) {
            // When a currency matched, this overwrites the locale-formatted text set in the loop
            // with the raw BigDecimal followed by the currency caption, separated by a space.
            amountText.setText(String.format("%s %s", (BigDecimal) ((PaymentActivity) presenter).params.bundle.getSerializable("amount"), selectedCurrency.getCurrencyCaption()));
        } else {
            // Without a match, the device-locale currency format gets a currency. On API 24 and up
            // it comes from the numeric code, which must then be a decimal string because
            // Integer.parseInt throws uncaught here. A null code falls back to 643 on API 24 and
            // up. Below API 24 the format always uses RUB, whatever the code.
            if (currencyCode != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                nf_out.setCurrency(PaymentUtils.findCurrencyByNumericCode(Integer.parseInt(currencyCode)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                nf_out.setCurrency(PaymentUtils.findCurrencyByNumericCode(643));
            } else {
                nf_out.setCurrency(java.util.Currency.getInstance("RUB"));
            }
            amountText.setText(nf_out.format((BigDecimal) ((PaymentActivity) this.presenter).params.bundle.getSerializable("amount")));
        }

        // The terminal, card and arrow icons start hidden, while the stop button is shown.
        progressBar.setVisibility(View.GONE);
        terminalIcon.setVisibility(View.GONE);
        cardIcon.setVisibility(View.GONE);
        arrowTopIcon.setVisibility(View.GONE);
        final Drawable arrowTopDrawable = arrowTopIcon.getDrawable();
        // A drawable is started only when it is Animatable, so a static drawable is left as it is
        // instead of failing the cast.
        if (arrowTopDrawable instanceof Animatable) {
            ((Animatable) arrowTopDrawable).start();
        }
        if (((PaymentActivity) this.presenter).motoAllowed)
            cardIcon.setImageResource(R.drawable.elnodex_anim_card_pulse);
        else
            cardIcon.setImageResource(R.drawable.elnodex_anim_card);
        final Drawable cardDrawable = cardIcon.getDrawable();
        if (cardDrawable instanceof Animatable) {
            ((Animatable) cardDrawable).start();
        }
        final Drawable terminalDrawable = terminalIcon.getDrawable();
        if (terminalDrawable instanceof Animatable) {
            ((Animatable) terminalDrawable).start();
        }
        stopButton.setVisibility(View.VISIBLE);

        // A non-null operationName takes priority. Otherwise the label comes from paymentType, and
        // an unlisted type keeps the layout's text. paymentType must not be null, because a switch
        // on a null String throws NullPointerException.
        if (((PaymentActivity) this.presenter).operationName != null) {
            typeText.setText(((PaymentActivity) this.presenter).operationName);
        } else {
            switch (((PaymentActivity) this.presenter).paymentType) {
                case "payment": {
                    typeText.setText(R.string.elnodex_type_payment);
                    break;
                }
                case "refund": {
                    typeText.setText(R.string.elnodex_type_refund);
                    break;
                }
                case "preAuth": {
                    typeText.setText(R.string.elnodex_type_pre_auth);
                    break;
                }
                case "preAuthConfirm": {
                    typeText.setText(R.string.elnodex_type_pre_auth_confirm);
                    break;
                }
                case "qrPayment": {
                    typeText.setText(R.string.elnodex_type_fps_payment);
                    break;
                }
                case "cancel": {
                    typeText.setText(R.string.elnodex_type_cancel);
                    break;
                }
                case "ecomPayment": {
                    typeText.setText(R.string.elnodex_type_ecom_payment);
                    break;
                }
            }
        }

        // Tapping the card icon switches to manual card entry. It is wired only when the host
        // allows it.
        if (((PaymentActivity) this.presenter).motoAllowed) {

            cardIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A "cancel" operation is labelled as a refund while in manual mode.
                    // CancelButtonListener restores the cancel label when leaving that mode.
                    if (((PaymentActivity) CalraTecFragment.this.presenter).paymentType.equals("cancel"))
                        typeText.setText(R.string.elnodex_type_refund);
                    ((PaymentActivity) CalraTecFragment.this.presenter).motoPending = true;

                    ((PaymentActivity) CalraTecFragment.this.presenter).cancelCardReading();
                    Log.e("SSPAAR SkyCalraTecFragm", "Wait MOTO params");

                    // The one-element array is a mutable counter shared by the three watchers. The
                    // list passes them the four fields in a fixed order: number, extra digits,
                    // month, year.
                    final int counter[] = new int[1];
                    final List<EditText> fields = new ArrayList<EditText>(6);
                    fields.add(0, panInput);
                    fields.add(1, panExtraInput);
                    fields.add(2, expMonthInput);
                    fields.add(3, expYearInput);

                    // Focus is moved to the number field before the keyboard is requested for it.
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    final InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    panInput.requestFocus();
                    imm.showSoftInput(panInput, 1);
                    panInput.addTextChangedListener(new CardNumberWatcher(CalraTecFragment.this, counter, fields));
                    panExtraInput.addTextChangedListener(new FocusBackWatcher(CalraTecFragment.this, counter, fields));
                    expMonthInput.addTextChangedListener(new FocusForwardWatcher(CalraTecFragment.this, counter, fields));
                    expYearInput.addTextChangedListener(new TextChangeListener(CalraTecFragment.this));

                    // Shows the entry form and hides the waiting icons. motoMode is what
                    // CancelButtonListener checks to choose between leaving manual mode and asking
                    // to cancel.
                    motoCard.setVisibility(View.VISIBLE);

                    statusText.setText(R.string.elnodex_title_moto);
                    arrowTopIcon.setVisibility(View.GONE);
                    cardIcon.setVisibility(View.GONE);
                    qrRightCard.setVisibility(View.GONE);
                    terminalIcon.setVisibility(View.GONE);
                    motoMode = true;
                    stopButton.setText(R.string.elnodex_title_back_to_wait_card);
                    stopButton.setTextSize(20F);

                }
            });
        }
        // The stop button either leaves manual mode or opens the cancel dialog; see
        // CancelButtonListener.
        stopButton.setOnClickListener(new CancelButtonListener(CalraTecFragment.this));
        int length = 0;
        try {
            // The logo provider's column count is taken as the number of logos. A null cursor
            // gives 0, which leads to the default logos.
            final Uri uri = Uri.parse("content://com.dorrania.smartskyposservice.LogoContentProvider");
            final Cursor cursor = requireContext().getContentResolver().query(uri, null, null, null, null);
            length = cursor != null ? cursor.getColumnCount() : 0;
            try {
                if (length > 0) {
                    // Only the first row is read. Column i's blob is decoded into logoBitmaps[i],
                    // and BitmapFactory returns null for undecodable bytes, leaving that slot
                    // empty.
                    cursor.moveToFirst();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        logoBitmaps[i] = BitmapFactory.decodeByteArray(cursor.getBlob(i), 0, cursor.getBlob(i).length);
                    }
                }
            } finally {
                // The finally block closes the cursor even when a decode or an array index throws.
                if (cursor != null)
                    cursor.close();
            }
            logoTable = view.findViewById(R.id.tlLogoIcons);
            // The row weight depends on the logo count: no weight for 1–3 logos, 0.5 for 4–6, and
            // 0.3 otherwise.
            if (length >= 1 && length <= 3) {
                logoParams = new TableLayout.LayoutParams(-2, -2);
            } else if (length >= 4 && length <= 6) {
                logoParams = new TableLayout.LayoutParams(-2, -2, 0.5f);
            } else {
                logoParams = new TableLayout.LayoutParams(-2, -2, 0.3f);
            }
            if (length == 0) {
                addDefaultLogos();
            } else if (length > 0 && length < 10) {
                addLogoIcons(length);
            } else { // ten or more logos
                // With ten or more logos, nine are laid out as three rows of three, then the
                // extras are inserted at the front or end of the rows. For length 12, row 0 gets
                // bitmap 9 in front and 10 at the end (five cells), row 1 gets 11 in front (four
                // cells), and row 2 keeps three. Fifteen or more gives rows of 5/5/5, and bitmaps
                // past index 14 are not shown.
                addLogoIcons(9);
                replaceLogoIcon(9, 0, 0);
                if (length != 10) {
                    replaceLogoIcon(10, 0, 4);
                    if (length != 11) {
                        replaceLogoIcon(11, 1, 0);
                        if (length != 12) {
                            if (length == 13) {
                                replaceLogoIcon(12, 1, 4);
                            } else if (length == 14) {
                                replaceLogoIcon(12, 1, 4);
                                replaceLogoIcon(13, 2, 0);
                            } else { // other logos
                                replaceLogoIcon(12, 1, 4);
                                replaceLogoIcon(13, 2, 0);
                                replaceLogoIcon(14, 2, 4);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the query, decoding or layout lands here. logoTable is looked up
            // again because the failure may occur before it was assigned. Rows that addLogoIcons
            // added before a failure stay in place, and the defaults are added after them.
            logoTable = view.findViewById(R.id.tlLogoIcons);
            addDefaultLogos();
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // Binds every widget field from the inflated layout. onViewCreated and the listeners
        // dereference these fields, so this must run first.
        final View view = inflater.inflate(R.layout.elnodex_fragment_card_wait, container, false);
        positionContainer = view.findViewById(R.id.elnodexClPos2);
        progressBar = view.findViewById(R.id.elnodexProgressBar2);
        resultIcon = view.findViewById(R.id.elnodexIvResult2);
        terminalIcon = view.findViewById(R.id.elnodexIvTerminal);
        cardIcon = view.findViewById(R.id.elnodexIvCard);
        arrowTopIcon = view.findViewById(R.id.elnodexIvArrowTop);
        statusText = view.findViewById(R.id.elnodexTvStatus2);
        amountText = view.findViewById(R.id.elnodexTvAmount2);
        typeText = view.findViewById(R.id.elnodexTvType2);
        stopButton = view.findViewById(R.id.elnodexIbStop2);

        qrRightIcon = view.findViewById(R.id.ivQrFPSRight);
        qrRightCard = view.findViewById(R.id.ivQrFPSCardRight);

        qrCenterIcon = view.findViewById(R.id.ivQrFPSCenter);
        qrCenterCard = view.findViewById(R.id.ivQrFPSCardCenter);

        paySystemLogo = view.findViewById(R.id.ic_pay_sys_logo);

        motoCard = view.findViewById(R.id.cvMoto);

        panInput = view.findViewById(R.id.etPan);
        panExtraInput = view.findViewById(R.id.etPanExtra);
        expMonthInput = view.findViewById(R.id.etExpDate1);
        expYearInput = view.findViewById(R.id.etExpDate2);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Dismissing open dialogs here keeps them from outliving the view they were opened over.
        if (cancelDialog != null)
            cancelDialog.dismiss();

        if (motoDialog != null)
            motoDialog.dismiss();
    }

    /**
     * Checks the manual-entry fields, updates the brand logo and the expiry field colours, and
     * opens the confirmation dialog when both the number and the expiry pass.
     */
    public final void updateBrandAndConfirm() {
        // Spaces are stripped, so a grouped entry such as "4000 0000 0000 0000" counts as 16
        // digits.
        String panValue = panInput.getText().toString().replace(" ", "");
        String panExtraValue = panExtraInput.getText().toString();
        String expMonthValue = expMonthInput.getText().toString();
        String expYearValue = expYearInput.getText().toString();

        // The placeholder "0" never equals a four-digit prefix, so input shorter than four digits
        // skips the four-digit lists. Similarly, firstTwo stays "0" for a single digit.
        String firstFour = "0";
        if (!panValue.isEmpty()) {
            if (panValue.length() >= 4)
                firstFour = panValue.substring(0, 4);

            // payment holds a drawable resource id, and 0 means no brand was found. The checks run
            // in order, and the first match wins.
            int payment = 0;

            // Maestro BIN prefixes
            final List<String> maestroBins = new ArrayList<String>(9);
            maestroBins.add("5018");
            maestroBins.add("5020");
            maestroBins.add("5038");
            maestroBins.add("5893");
            maestroBins.add("6304");
            maestroBins.add("6759");
            maestroBins.add("6761");
            maestroBins.add("6762");
            maestroBins.add("6763");

            for (int i = 0; i < maestroBins.size(); i++) {
                if (maestroBins.get(i).equals(firstFour)) {
                    payment = R.drawable.elnodex_logo_maestro;
                    break;
                }
            }

            String firstTwo = "0";
            if (panValue.length() >= 2)
                firstTwo = panValue.substring(0, 2);

            firstFour = "0";
            if (panValue.length() >= 4)
                firstFour = panValue.substring(0, 4);

            if (payment == 0) {
                // Mastercard BINs: 2221-2720 and prefixes 51-55
                final List<String> masterBins = new ArrayList<String>(500);
                // Builds the strings "2221" through "2720" (500 entries) and compares each one
                // exactly. For example, "2720" matches and "2721" does not.
                for (int i = 2221; i < 2721; i++) {
                    masterBins.add(String.valueOf(i));
                }
                final List<String> masterBinsPrefixes = new ArrayList<
                        String>(5);
                masterBinsPrefixes.add("51");
                masterBinsPrefixes.add("52");
                masterBinsPrefixes.add("53");
                masterBinsPrefixes.add("54");
                masterBinsPrefixes.add("55");

                for (int i = 0; i < masterBins.size(); i++) {
                    if (masterBins.get(i).equals(firstFour)) {
                        payment = R.drawable.elnodex_logo_master;
                        break;
                    }
                }

                // The two-digit prefixes 51–55 are checked only when the four-digit range did not
                // match. Input such as "52" already matches here with two digits.
                if (payment == 0) {
                    for (int i = 0; i < masterBinsPrefixes.size(); i++) {
                        if (masterBinsPrefixes.get(i).equals(firstTwo)) {
                            payment = R.drawable.elnodex_logo_master;
                            break;
                        }
                    }
                }

                if (payment == 0) {
                    // A leading 4 matches at any length, even a single digit.
                    if (panValue.startsWith("4")) {
                        payment = R.drawable.elnodex_logo_visa;
                    }
                }

                // The prefixes 2200–2204 are checked last. They lie below 2221 and start with
                // "22", so no earlier check can claim them. For example, "2201…" ends up here.
                if (payment == 0) {
                    firstFour = "0";
                    if (panValue.length() >= 4)
                        firstFour = panValue.substring(0, 4);

                    // Mir BIN prefixes
                    List<String> mirBins = new ArrayList<String>(5);
                    mirBins.add("2200");
                    mirBins.add("2201");
                    mirBins.add("2202");
                    mirBins.add("2203");
                    mirBins.add("2204");

                    for (int i = 0; i < mirBins.size(); i++) {
                        if (mirBins.get(i).equals(firstFour)) {
                            payment = R.drawable.elnodex_logo_mir;
                            break;
                        }
                    }
                }
            }
            // The logo is shown only for a recognised brand and hidden otherwise, including when
            // the field is empty.
            if (payment != 0) {
                paySystemLogo.setVisibility(View.VISIBLE);
                paySystemLogo.setImageResource(payment);
            } else
                paySystemLogo.setVisibility(View.GONE);
        } else
            paySystemLogo.setVisibility(View.GONE);

        boolean b1 = false;
        boolean b3 = false;

        // The number must be exactly 16 digits. The extra field must then be exactly one space or
        // trim to three characters. An empty extra field fails both tests.
        if (panValue.length() == 16 && panExtraValue.equals(" ")) {
            b1 = true;
        } else if (panValue.length() == 16 && panExtraValue.trim().length() == 3) {
            b1 = true;
        }

        try {
            Calendar now = Calendar.getInstance();
            // The current year is reduced to two digits ("2025" becomes 25) to compare with the
            // two-digit entry. Calendar.MONTH is zero-based, hence the +1.
            int year = Integer.parseInt(String.valueOf(now.get(Calendar.YEAR)).substring(2, 4));
            int month = now.get(Calendar.MONTH) + 1;
            int month2 = 0;
            int year2 = 0;
            // expiry year equals the current year, so the month must not be in the past
            boolean sameYear = false;

            if (!expYearValue.isEmpty()) {
                // A year below the current two-digit year turns the field red and fails the check.
                // For example, "5" becomes 5, which is less than 25.
                if (Integer.parseInt(expYearValue) >= year) {
                    year2 = 1;
                    if (Integer.parseInt(expYearValue) == year) {
                        sameYear = true;
                    }
                    expYearInput.setTextColor(Color.rgb(62, 65, 77));
                } else {
                    year2 = 0;
                    expYearInput.setTextColor(Color.RED);
                }
            }

            if (!expMonthValue.isEmpty()) {
                // The month must be 1–12 and typed with at least two characters, so "01" passes
                // but "1", "00" and "13" fail. In the current year it must also not be earlier
                // than this month. For example, in June, "05" fails and "06" passes.
                if (Integer.parseInt(expMonthValue) <= 12 && Integer.parseInt(expMonthValue) != 0 && expMonthValue.length() >= 2) {
                    month2 = 1;
                    expMonthInput.setTextColor(Color.rgb(62, 65, 77));
                    if (sameYear) {
                        if (Integer.parseInt(expMonthValue) < month) {
                            month2 = 0;
                            expMonthInput.setTextColor(Color.RED);
                        } else {
                            expMonthInput.setTextColor(Color.rgb(62, 65, 77));
                        }
                    }
                } else {
                    month2 = 0;
                    expMonthInput.setTextColor(Color.RED);
                }
            }
            // An empty month or year leaves its flag at 0, so both fields must be filled for the
            // expiry to pass.
            if (year2 != 0 && month2 != 0) {
                b3 = true;
            }
        } catch (Throwable e) {
        }

        // A non-numeric field makes Integer.parseInt throw inside the try. The empty catch then
        // leaves b3 false, so no dialog opens, and colours set before the throw remain.
        if (b1 && b3) {
            // The full number is the 16 digits plus the trimmed extra field, giving either 16 or
            // 19 characters.
            final String fullPan = panValue + panExtraValue.trim();
            // The year and month strings are passed in that order to DateUt.concatTwo, and the
            // result is stored under "expiryDate".
            final String expiry = DateUt.concatTwo(expYearValue, expMonthValue);
            // Confirming writes "pan" and "expiryDate" into the host's bundle, hides the keyboard,
            // marks the host's transaction as manual and restarts the payment. The negative button
            // only closes the dialog.
            motoDialog = new MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.elnodex_dialog_moto_title).setMessage(R.string.elnodex_dialog_moto_message).setPositiveButton(R.string.elnodex_dialog_moto_positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int i) {
                    ((PaymentActivity) CalraTecFragment.this.presenter).params.bundle.putString("pan", fullPan);
                    ((PaymentActivity) CalraTecFragment.this.presenter).params.bundle.putString("expiryDate", expiry);
                    final InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(panInput.getWindowToken(), 0);
                    ((PaymentActivity) CalraTecFragment.this.presenter).motoTransaction = true;
                    ((PaymentActivity) CalraTecFragment.this.presenter).startPayment();
                    // The dialog is closed after startPayment has been called.
                    dialogInterface.cancel();
                }
            }).setNegativeButton(R.string.elnodex_dialog_moto_negative, new DismissDialogListener()).create();
            // Each call that passes both checks builds and shows a new dialog and overwrites the
            // reference in motoDialog.
            motoDialog.show();
        }
    }
}
