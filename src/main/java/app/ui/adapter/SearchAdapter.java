/*
 * Lists search results in a RecyclerView with a data-binding row layout. Each bind hands the
 * SearchModel to the binding, makes the row clickable through a SearchItemClickListener that reads
 * the holder's position at click time, hides the divider on the last row and, in an Arabic locale,
 * mirrors the navigation icon. Holders reach this adapter through their adapter field, and that is
 * how clicks reach onClickItem.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SearchServiceRowBinding;
import app.places.LocaleUtils;
import com.quasarex.model.SearchModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Activity activity;
    @NotNull
    public ArrayList<SearchModel> items;
    @NotNull
    public Function1<? super Integer, Unit> onClickItem;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        SearchHolder holder = (SearchHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A negative position skips the whole bind, so the row keeps showing whatever it showed
        // before.
        if (position < 0) {
            return;
        }

        Object item = this.items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "arrayModel[position]");
        SearchModel model = (SearchModel) item;
        Intrinsics.checkParameterIsNotNull(model, "model");
        holder.binding.setSearch(model);
        holder.binding.searchLayout.setOnClickListener((View.OnClickListener) (new SearchItemClickListener(holder)));
        View lineView = holder.binding.viewLine;
        Intrinsics.checkExpressionValueIsNotNull(lineView, "binding.viewLine");
        // This uses the holder's current adapter position, not the position argument: with 3
        // results, the row at 2 gets 8 (View.GONE) and the others get 0 (View.VISIBLE).
        boolean isLastItem = holder.getAdapterPosition() == (holder.adapter.getItemCount() - 1);
        lineView.setVisibility(isLastItem ? 8 : 0);
        if (LocaleUtils.INSTANCE.isArabicLocale()) {
            LocaleUtils.INSTANCE.mirrorImage(holder.binding.imgNavigate);
        }

        // Applies the bound values now instead of on the next frame, so a recycled row is not
        // drawn with the previous model's data.
        holder.binding.executePendingBindings();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The row is inflated through the generated binding class without attaching it to the
        // parent, and the holder keeps the binding for later binds.
        SearchServiceRowBinding binding = SearchServiceRowBinding.inflate(LayoutInflater.from(activity), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "RowSearchServiceBinding.…from(act), parent, false)");
        return new SearchHolder(binding);
    }

    public SearchAdapter(@NotNull Activity act, @NotNull ArrayList<SearchModel> arrayModel, @NotNull Function1<? super Integer, Unit> onClickItem) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(arrayModel, "arrayModel");
        Intrinsics.checkParameterIsNotNull(onClickItem, "onClickItem");
        this.activity = act;
        this.items = arrayModel;
        this.onClickItem = onClickItem;
    }

    public final class SearchHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final SearchServiceRowBinding binding;
        // The adapter this holder belongs to.
        public final SearchAdapter adapter = SearchAdapter.this;

        public SearchHolder(@NotNull SearchServiceRowBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }
    }
}
