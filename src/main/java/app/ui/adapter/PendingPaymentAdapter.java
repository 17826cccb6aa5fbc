/*
 * Displays pending payments as tappable rows showing amount, date, item count and reference
 * number. Each bind reads one payment from pendingPayments and writes its fields into the row's
 * text views. It then attaches a PendingPaymentClickListener, which passes the payment object
 * itself, not its index, to onPaymentClick.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.PendingPayment;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class PendingPaymentAdapter extends RecyclerView.Adapter<PendingPaymentAdapter.PendingPaymentViewHolder> {
    public final Activity activity;
    public ArrayList<PendingPayment> pendingPayments;
    /**
     * Receives the model of the tapped payment.
     */
    public Function1<? super PendingPayment, Unit> onPaymentClick;

    public PendingPaymentAdapter(Activity activity, ArrayList<PendingPayment> arrayList, Function1<? super PendingPayment, Unit> onClick) {
        this.activity = activity;
        this.pendingPayments = arrayList;
        this.onPaymentClick = onClick;
    }

    @Override
    public int getItemCount() {
        return this.pendingPayments.size();
    }

    @Override
    public void onBindViewHolder(PendingPaymentViewHolder holder, int i) {
        View view = holder.itemView;
        // Holds the row's payment for the click listener.
        Ref.ObjectRef<PendingPayment> paymentRef = new Ref.ObjectRef<>();
        paymentRef.element = this.pendingPayments.get(i);
        MyTextViewRegular amountView = (MyTextViewRegular) view.findViewById(R.id.finalPayableAmountTxt);
        // The amount is the fixed currency prefix followed by the value's string form, so an
        // amount whose string form is 250 shows as "AED 250".
        StringBuilder amountPrefix = new StringBuilder().append("AED ");
        StringBuilder amountText = amountPrefix.append(String.valueOf(paymentRef.element.getTotalPayableAmount()));
        amountView.setText(amountText.toString());
        TextView textView = (MyTextViewRegular) view.findViewById(R.id.transactionDate);
        // The date string is shown exactly as the model provides it, without any formatting.
        textView.setText(paymentRef.element.getCreatedDate());
        TextView textView2 = (MyTextViewRegular) view.findViewById(R.id.totalItems);
        // Converted with String.valueOf because setText with an int would treat the number as a
        // resource id.
        textView2.setText(String.valueOf(paymentRef.element.getTotalItems()));
        MyTextViewRegular referenceView = (MyTextViewRegular) view.findViewById(R.id.txtRefenceNumberTitle);
        // The label is a localized resource string, then one space, then the payment's reference
        // number.
        StringBuilder referenceTitle = new StringBuilder().append(this.activity.getString(R.string.reference_number));
        StringBuilder referenceSeparator = referenceTitle.append(' ');
        StringBuilder referenceText = referenceSeparator.append(paymentRef.element.getPaymentRefNumber());
        referenceView.setText(referenceText.toString());
        // The whole row is the click target.
        view.setOnClickListener(new PendingPaymentClickListener(this, paymentRef));
    }

    @Override
    public PendingPaymentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PendingPaymentViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_pending_payment, viewGroup, false));
    }

    public final class PendingPaymentViewHolder extends RecyclerView.ViewHolder {
        public PendingPaymentViewHolder(View view) {
            super(view);
        }
    }
}
