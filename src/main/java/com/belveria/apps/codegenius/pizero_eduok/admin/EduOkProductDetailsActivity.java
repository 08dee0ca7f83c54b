/*
 * Shows one product's rate, tax and total, and places an unpaid order for it. onCreate reads the
 * product and billing address, parses the first rate entry and shows a total at once with no tax.
 * TaxLoader then fetches the default tax in the background and calls showTotal again.
 * SubmitOrderTask sends whatever RATE, TAX_AMOUNT and TOTAL hold when it runs, so the order
 * carries tax only if TaxLoader finished first. A non-empty reply opens a bottom sheet whose
 * buttons close the screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.BottomsheetConfirmationOrderBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import network.Functions;
import network.SessionManager;
import ralrania.ApiGetBillingAddress;
import ralrania.ApiGetDefaultTax;
import ralrania.ApiGetEduOKProduct;
import ralrania.ApiSubmitOrder;

/**
 * One product of the price list (PRODUCT) with its rate, the default tax and the total, the
 * school's billing address (BILLING_ADDRESS, added through AddBillingAddressActivity) and Place
 * Order, which records the order as unpaid (no payment is taken in the app).
 */
public class EduOkProductDetailsActivity extends AppCompatActivity {

    static final String ORDER_TYPE_NEW = "New";
    static final String PAYMENT_PENDING = "Pending";
    /**
     * mRate and mTax start as empty maps, so lookups made before parsing or loading give null
     * instead of throwing; mProduct and mBillingAddress come from the intent.
     */
    HashMap<String, String> mProduct, mRate = new HashMap<>(), mTax = new HashMap<>(), mBillingAddress;
    /**
     * Set in onCreate and showTotal; RATE stays 0 if the rate chart fails to parse as JSON.
     */
    double RATE, TAX_AMOUNT, TOTAL;
    TextView tvTax, tvTotal;
    Button btnPlaceOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eduok_product_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTax = findViewById(R.id.tv_tax_product_details);
        tvTotal = findViewById(R.id.tv_total_product_details);
        btnPlaceOrder = findViewById(R.id.btn_place_order_product_details);

        mProduct = (HashMap<String, String>) getIntent().getSerializableExtra("PRODUCT");
        mBillingAddress = (HashMap<String, String>) getIntent().getSerializableExtra("BILLING_ADDRESS");
        // Without an address in the intent, the last entry of the app-wide list is used; with
        // neither, no address is shown and ordering stays off.
        if (mBillingAddress == null && !MyApplication.myBillingAddress.isEmpty()) {
            mBillingAddress = MyApplication.myBillingAddress.get(MyApplication.myBillingAddress.size() - 1);
        }
        getSupportActionBar().setTitle(mProduct.get(ApiGetEduOKProduct.KEY_product_name));
        ((TextView) findViewById(R.id.tv_product_name_product_details)).setText(mProduct.get(ApiGetEduOKProduct.KEY_product_name));
        ((TextView) findViewById(R.id.tv_description_product_details)).setText(mProduct.get(ApiGetEduOKProduct.KEY_product_description));
        try {
            // Only the first entry of the product's rate chart is read, and its rate is taken as a
            // decimal number.
            mRate = new Functions(this).getArrayFromString(mProduct.get(ApiGetEduOKProduct.KEY_rate_chart)).get(0);
            RATE = Double.parseDouble(mRate.get(ApiGetEduOKProduct.KEY_product_rate));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_rate_product_details)).setText("Rate: " + mRate.get(ApiGetEduOKProduct.KEY_currency) + " " + mRate.get(ApiGetEduOKProduct.KEY_product_rate)
                + "  Validity: " + mRate.get(ApiGetEduOKProduct.KEY_validity));
        if (mBillingAddress != null) {
            ((TextView) findViewById(R.id.tv_billing_address_product_details)).setText(addressText());
        }
        // Place Order is enabled only once a billing address is known, since SubmitOrderTask reads
        // the address id from mBillingAddress.
        btnPlaceOrder.setEnabled(mBillingAddress != null);
        findViewById(R.id.btn_billing_address_product_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product is passed on with the intent, and this screen finishes instead of
                // waiting for a result from the address screen.
                Intent intent = new Intent(EduOkProductDetailsActivity.this, AddBillingAddressActivity.class);
                intent.putExtra("PRODUCT", mProduct);
                startActivity(intent);
                finish();
            }
        });
        btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SubmitOrderTask().execute();
            }
        });
        // First pass with mTax still empty: the tax reads "-" and the total equals the rate until
        // TaxLoader supplies a tax.
        showTotal();
        new TaxLoader().execute();
    }

    /**
     * Builds the address block under its heading, one line per field in the fixed order of keys;
     * missing or empty fields are skipped, so no blank lines appear.
     */
    private String addressText() {
        StringBuilder text = new StringBuilder("Billing Address:");
        String[] keys = {ApiGetBillingAddress.KEY_school_name, ApiGetBillingAddress.KEY_address_one, ApiGetBillingAddress.KEY_address_two,
                ApiGetBillingAddress.KEY_landmark, ApiGetBillingAddress.KEY_city_name, ApiGetBillingAddress.KEY_state_name,
                ApiGetBillingAddress.KEY_pincode, ApiGetBillingAddress.KEY_contact_mobile};
        for (String key : keys) {
            String value = mBillingAddress.get(key);
            if (value != null && !value.isEmpty()) {
                text.append('\n').append(value);
            }
        }
        return text.toString();
    }

    /**
     * Tax is a percentage of the rate: with RATE 1000 and a percentage of 18, TAX_AMOUNT is 1000 *
     * 18 / 100 = 180 and TOTAL is 1180. With no percentage loaded, the tax is 0 and the total
     * equals the rate.
     */
    private void showTotal() {
        String percentage = mTax.get(ApiGetDefaultTax.KEY_tax_value_percentage);
        TAX_AMOUNT = percentage == null ? 0 : RATE * Double.parseDouble(percentage) / 100;
        TOTAL = RATE + TAX_AMOUNT;
        // Amounts are printed as plain doubles, so a tax of 180 shows as 180.0.
        tvTax.setText("Tax: " + (percentage == null ? "-" : mTax.get(ApiGetDefaultTax.KEY_tax_name) + " " + percentage + "% = " + TAX_AMOUNT));
        tvTotal.setText("Total: " + mRate.get(ApiGetEduOKProduct.KEY_currency) + " " + TOTAL);
    }

    /**
     * Fetches the default tax list off the main thread; a JSON failure yields an empty list, and
     * the tax then stays unset.
     */
    private class TaxLoader extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            try {
                return new ApiGetDefaultTax(EduOkProductDetailsActivity.this).getDefaultTax();
            } catch (JSONException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> taxes) {
            if (!taxes.isEmpty()) {
                // Only the first tax entry is applied.
                mTax = taxes.get(0);
                showTotal();
            }
        }
    }

    private class SubmitOrderTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... voids) {
            // Locale.ENGLISH keeps the date in ASCII digits whatever the device language.
            String orderDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            try {
                // The fields go in the positional order of submitOrder: the school code from the
                // session, the product code, the chart's rate and renewal rate, the computed rate
                // and total, the order type, the validity, the tax id, percentage and amount, then
                // fixed blanks and a zero, the address id, today's date and the pending payment
                // status.
                return new ApiSubmitOrder(EduOkProductDetailsActivity.this).submitOrder(
                        new SessionManager(EduOkProductDetailsActivity.this).getSchoolCode(),
                        mProduct.get(ApiGetEduOKProduct.KEY_product_code),
                        mRate.get(ApiGetEduOKProduct.KEY_product_rate), mRate.get(ApiGetEduOKProduct.KEY_renewal_rate),
                        String.valueOf(RATE), String.valueOf(TOTAL), ORDER_TYPE_NEW, mRate.get(ApiGetEduOKProduct.KEY_validity),
                        mTax.get(ApiGetDefaultTax.KEY_tax_id), mTax.get(ApiGetDefaultTax.KEY_tax_value_percentage), String.valueOf(TAX_AMOUNT),
                        "", "", "0", mBillingAddress.get(ApiGetBillingAddress.KEY_address_id), orderDate, "", "", PAYMENT_PENDING);
            } catch (JSONException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> order) {
            // An empty list, as after a JSON failure, leaves the screen as it is with no message.
            if (order.isEmpty()) {
                return;
            }
            final BottomSheetDialog dialog = new BottomSheetDialog(EduOkProductDetailsActivity.this, R.style.AppBottomSheetDialogTheme);
            BottomsheetConfirmationOrderBinding sheet = BottomsheetConfirmationOrderBinding.inflate(getLayoutInflater());
            dialog.setContentView(sheet.getRoot());
            sheet.tvTitleBottomsheetSettlementRequestUpdateConfirmation.setText("Order placed, payment pending");
            sheet.tvAmountBottomsheetOrderConfirmation.setText(mRate.get(ApiGetEduOKProduct.KEY_currency) + " " + TOTAL);
            // Done and the close icon share one listener, so either one dismisses the sheet and
            // ends this screen.
            View.OnClickListener close = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            };
            sheet.btnDoneBottomsheetOrderConfirmation.setOnClickListener(close);
            sheet.ivCloseBottomsheetOrderConfirmation.setOnClickListener(close);
            dialog.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
