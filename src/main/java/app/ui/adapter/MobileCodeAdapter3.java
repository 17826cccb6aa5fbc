/*
 * Lists address entries as one-line text rows in a RecyclerView and reports taps by index. Each
 * bind trims the entry's text and attaches a MobileCodeClickListener2 carrying the index to the
 * text view. It also hides the divider on the last row. Clicks reach the caller through
 * onItemClick.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.CustomAddressModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MobileCodeAdapter3 extends RecyclerView.Adapter<MobileCodeAdapter3.MobileCodeViewHolder> {
    public Activity activity;
    public ArrayList<CustomAddressModel> addressModels;
    /**
     * Receives the index of the tapped row, as captured when the row was bound.
     */
    public Function1<? super Integer, Unit> onItemClick;

    public static final class MobileCodeViewHolder extends RecyclerView.ViewHolder {
        public MobileCodeViewHolder(View view) {
            super(view);
        }
    }

    public MobileCodeAdapter3(Activity activity, ArrayList<CustomAddressModel> arrayList, Function1<? super Integer, Unit> onClickItem) {
        this.activity = activity;
        this.addressModels = arrayList;
        this.onItemClick = onClickItem;
    }

    @Override
    public int getItemCount() {
        return this.addressModels.size();
    }

    @Override
    public void onBindViewHolder(MobileCodeViewHolder holder, int i) {
        String str;
        View view = holder.itemView;
        CustomAddressModel customAddressModel = this.addressModels.get(i);
        TextView textView = (MyTextViewRegular) view.findViewById(R.id.txtMobileCode);
        String addressText = customAddressModel.getAddressText();
        if (addressText != null) {
            str = StringsKt.trim(addressText).toString();
        } else {
            // A missing address becomes an empty string, so the row is blank; a present one is
            // trimmed, e.g. "  Block A " becomes "Block A".
            str = "";
        }
        textView.setText(str);
        ((MyTextViewRegular) view.findViewById(R.id.txtMobileCode)).setOnClickListener(new MobileCodeClickListener2(this, i));
        View bottomLine = view.findViewById(R.id.viewBottomLine);
        // With 5 entries, only index 4 hides its divider.
        bottomLine.setVisibility(i == getItemCount() + -1 ? 8 : 0);
    }

    @Override
    public MobileCodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MobileCodeViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_mobile_code, viewGroup, false));
    }
}
