/*
 * Lists NOC categories; each row has a trimmed title, an icon loaded by Glide and a drop-down
 * arrow. The icon address is a fixed base URL followed by the model's image path. Tapping a row's
 * container passes the row position to onItemClick. Under an Arabic locale the arrow is mirrored.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.NocCategoryModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NocCategoryAdapter extends RecyclerView.Adapter<NocCategoryAdapter.NocCategoryViewHolder> {
    public ArrayList<NocCategoryModel> items;

    public final Activity activity;
    public Function1<? super Integer, Unit> onItemClick;

    /**
     * Holds only the row view and needs no adapter state, hence static; each bind looks up
     * children by id.
     */
    public static final class NocCategoryViewHolder extends RecyclerView.ViewHolder {
        public NocCategoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    public NocCategoryAdapter(Activity activity,
                              ArrayList<NocCategoryModel> items,
                              Function1<? super Integer, Unit> onItemClick) {
        super();
        this.activity = activity;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NocCategoryViewHolder holder, int position) {
        View vi = holder.itemView;
        Object item = items.get(position);
        final NocCategoryModel model = (NocCategoryModel) item;
        TextView titleView = (MyTextViewRegular) vi.findViewById(ResourceIds.txtNocTitle);
        String title = model.getTitle();
        CharSequence trimmedTitle;
        // A null title stays null, so the text view shows nothing; otherwise leading and trailing
        // whitespace is removed.
        if (title != null) {
            trimmedTitle = StringsKt.trim(title).toString();
        } else {
            trimmedTitle = null;
        }

        titleView.setText(trimmedTitle);
        // Glide.with(vi) ties the request to the view's lifecycle, and loading into the same
        // ImageView replaces any earlier request left from a recycled row.
        Glide.with(vi).load("https://images.transport.example/" + model.getImageUrl()).into((ImageView) vi.findViewById(ResourceIds.imgNocIcon));

        ((RelativeLayout) vi.findViewById(ResourceIds.relItemNocCategory)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Uses the position given to this bind, not the row's position at tap time.
                onItemClick.invoke(position);
            }
        }));
        // The mirroring runs only under an Arabic locale; other locales leave the arrow untouched
        // here.
        if (LocaleUtils.INSTANCE.isArabicLocale()) {
            LocaleUtils.INSTANCE.mirrorImage((ImageView) vi.findViewById(ResourceIds.imgDropDown));
        }
    }

    @Override
    public NocCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NocCategoryViewHolder(UiHelper.inflateView(activity, R.layout.row_noc_category_list, parent, false,
                "LayoutInflater.from(act)\u2026gory_list, parent, false)"));
    }
}
