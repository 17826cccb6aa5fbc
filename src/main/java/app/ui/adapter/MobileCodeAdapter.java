/*
 * Lists MyPlaceModel entries as one-line rows, each showing its trimmed place name. Tapping a
 * row's text sends its bind position to onItemClick through MobileCodeClickListener. The divider
 * under a row is hidden only on the last row.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.MyPlaceModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

public final class MobileCodeAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<MyPlaceModel> placeModels;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onItemClick;

    public MobileCodeAdapter(Activity activity, ArrayList<MyPlaceModel> arrayList, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onItemClick) {
        this.activity = activity;
        this.placeModels = arrayList;
        this.onItemClick = onItemClick;
    }

    public static final class MobileCodeViewHolder extends RecyclerView.ViewHolder {
        public MobileCodeViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.placeModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {
        MobileCodeViewHolder mobileCodeViewHolder = (MobileCodeViewHolder)d0Var;
        View view = mobileCodeViewHolder.itemView;
        Object obj = this.placeModels.get(i);
        MyPlaceModel myPlaceModel = (MyPlaceModel)obj;
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular)view.findViewById(ResourceIds.txtMobileCode);
        String str = myPlaceModel.getPlaceName();
        // A null place name stays null, which clears the text. Otherwise surrounding spaces are
        // removed, so " Spain " shows as Spain.
        myTextViewRegular.setText(str != null ? kotlin.text.StringsKt.trim(str).toString() : null);
        myTextViewRegular = (MyTextViewRegular)view.findViewById(ResourceIds.txtMobileCode);
        // The listener keeps the position i from this bind, so a tap reports where the row was
        // when it was last bound.
        myTextViewRegular.setOnClickListener(new MobileCodeClickListener(this, i));
        View view2 = view.findViewById(ResourceIds.viewBottomLine);
        // With 10 items, only position 9 hides its divider, so no line appears under the final
        // row. Visibility is set both ways because holders are recycled.
        view2.setVisibility(i == getItemCount() - 1 ? ViewGroup.GONE : ViewGroup.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        MobileCodeViewHolder mobileCodeViewHolder;
        Activity activity = this.activity;
        // All rows share the row_mobile_code layout, so the view type n is ignored.
        View inflateView = UiHelper.inflateView(activity, R.layout.row_mobile_code, viewGroup, false, "LayoutInflater.from(act)\u2026mobile_code,parent,false)");
        mobileCodeViewHolder = new MobileCodeViewHolder(inflateView);
        return mobileCodeViewHolder;
    }
}
