/*
 * Lists payments, showing for each one its amount in AED, payment number, transaction date, fine
 * section and a result badge, plus a voucher link when a voucher path exists. setPayments swaps in
 * a new list and redraws it, and onBindViewHolder fills one row from the model at its position. A
 * tap on the voucher link goes through PaymentVoucherClickListener, which reads the row's model
 * from a Ref and passes it to onClick.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.MyPaymentModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

public final class PaymentAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public ArrayList<MyPaymentModel> payments;
    /**
     * Receives the payment whose voucher link was tapped. PaymentVoucherClickListener calls it
     * only when that payment's voucher path is non-empty.
     */
    public kotlin.jvm.functions.Function1<? super MyPaymentModel, kotlin.Unit> onClick;

    public PaymentAdapter(Activity act, ArrayList<MyPaymentModel> myPayments, kotlin.jvm.functions.Function1<? super MyPaymentModel, kotlin.Unit> onClick) {
        activity = act;
        payments = myPayments;
        this.onClick = onClick;
    }

    /**
     * Replaces the list reference, and notifyDataSetChanged makes every visible row rebind against
     * the new list.
     */
    public final void setPayments(ArrayList<MyPaymentModel> typeList) {
        payments = typeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentAdapter.PaymentViewHolder paymentHolder = (PaymentAdapter.PaymentViewHolder) holder;
        View itemView = paymentHolder.itemView;
        // The model is placed in paymentRef.element so the voucher listener reads the same row's model
        // when clicked.
        kotlin.jvm.internal.Ref.ObjectRef paymentRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        Object item = payments.get(position);
        paymentRef.element = (MyPaymentModel) item;

        // String.valueOf turns a null grand total into "null", so a missing total is shown as "AED
        // 0" rather than "AED null".
        if (String.valueOf(((MyPaymentModel) paymentRef.element).getGrandTotal()).equals("null")) {
            MyTextViewRegular amountView = (MyTextViewRegular) itemView.findViewById(ResourceIds.amount);
            amountView.setText("AED 0");
        } else {
            MyTextViewRegular amountView = (MyTextViewRegular) itemView.findViewById(ResourceIds.amount);
            // Otherwise the string form of the total is appended to the builder that
            // UiHelper.appendedBuilder returns for the "AED " text.
            amountView.setText(UiHelper.appendedBuilder(amountView, "vi.amount", "AED ").append(String.valueOf(((MyPaymentModel) paymentRef.element).getGrandTotal())).toString());
        }

        TextView transactionNumberView = (MyTextViewRegular) itemView.findViewById(ResourceIds.transactionNumber);
        transactionNumberView.setText(((MyPaymentModel) paymentRef.element).getPaymentNumber());

        TextView transactionDateView = (MyTextViewRegular) itemView.findViewById(ResourceIds.transactionDate);
        transactionDateView.setText(((MyPaymentModel) paymentRef.element).getTransactionDate());

        String fineSection;
        // For the "Ar" language code the date aligns to Gravity.START (8388611), and in every
        // other case to Gravity.END (8388613). START and END follow the layout direction.
        if (LocaleUtils.INSTANCE.getLanguageCode().equals("Ar")) {
            TextView dateView = (MyTextViewRegular) itemView.findViewById(ResourceIds.transactionDate);
            dateView.setGravity(8388611);
        } else {
            TextView dateView = (MyTextViewRegular) itemView.findViewById(ResourceIds.transactionDate);
            dateView.setGravity(8388613);
        }

        TextView statusView = (MyTextViewRegular) itemView.findViewById(ResourceIds.btnStatus);
        statusView.setText(((MyPaymentModel) paymentRef.element).getResultText());

        fineSection = ((MyPaymentModel) paymentRef.element).getFineSection();
        TextView fineSectionView = (MyTextViewRegular) itemView.findViewById(ResourceIds.fineSectionName);
        fineSectionView.setText(fineSection);

        int result = ((MyPaymentModel) paymentRef.element).getResult();
        // Only a result of exactly 1 gets the success background; any other value, 0 or negative
        // included, gets the failed one.
        if (result == 1) {
            MyTextViewRegular statusButton = (MyTextViewRegular) itemView.findViewById(ResourceIds.btnStatus);
            statusButton.setBackgroundResource(R.drawable.btn_successfully);
        } else {
            MyTextViewRegular statusButton = (MyTextViewRegular) itemView.findViewById(ResourceIds.btnStatus);
            statusButton.setBackgroundResource(R.drawable.btn_failed);
        }

        String voucherPath = ((MyPaymentModel) paymentRef.element).getPaymentVoucherPath();
        boolean hasVoucher;
        // The voucher section is shown only when the voucher path is non-empty. The voucher link
        // still gets a new listener on every bind, which replaces the one left from the row's
        // previous model, and that listener repeats this check on click.
        if (voucherPath.length() > 0) {
            hasVoucher = true;
        } else {
            hasVoucher = false;
        }

        LinearLayout voucherLayout;
        if (hasVoucher) {
            voucherLayout = (LinearLayout) itemView.findViewById(ResourceIds.paymentVoucherLayout);
            voucherLayout.setVisibility(0);
        } else {
            voucherLayout = (LinearLayout) itemView.findViewById(ResourceIds.paymentVoucherLayout);
            voucherLayout.setVisibility(8);
        }

        ((MyTextViewRegular) itemView.findViewById(ResourceIds.paymentVoucher)).setOnClickListener(new PaymentVoucherClickListener(this, paymentRef));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_payments and the plain PaymentViewHolder, which the cast in
        // onBindViewHolder depends on.
        return new PaymentAdapter.PaymentViewHolder(UiHelper.inflateView(activity, R.layout.item_payments, parent, false, "LayoutInflater.from(act)\u2026_payments, parent, false)"));
    }

    public final class PaymentViewHolder extends RecyclerView.ViewHolder {
        public PaymentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
